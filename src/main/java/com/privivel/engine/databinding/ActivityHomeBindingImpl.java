/*
 * Concrete binding for activity_home. It reads the tabLayout view from slot 1 of the mapped
 * bindings and tracks pending rebinds in a bitmask. setViewModel raises bit 0x1 and invalidateAll
 * sets bit 0x2, and both ask the base class to rebind. executeBindings then takes and clears the
 * mask but pushes no value into any view.
 */
package com.privivel.engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.BR;
import com.privivel.engine.R;


public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the tabLayout id to slot 1 of the array that mapBindings fills, which is why the
        // constructor reads bindings[1].
        sViewsWithIds.put(R.id.tabLayout, 1);
    }
    // views

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindable, @NonNull View root) {
        // A count of 2 sizes the bindings array so that index 1, where tabLayout lands, is valid.
        this(bindable, root, mapBindings(bindable, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityHomeBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        super(bindable, root, 0, (android.widget.LinearLayout) bindings[1]);
        setRootTag(root);
        // The dirty-flag field initializer has already set all 64 bits before this body runs.
        // invalidateAll narrows the mask to 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with just 0x2, and
                // hasPendingBindings still counts that as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((com.privivel.engine.app.CommonViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.privivel.engine.app.CommonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Takes the same lock that executeBindings uses to read and zero the mask. A bit set
            // here is therefore either caught by a pass already reading the mask or kept for the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock means hasPendingBindings returns false until a
            // setter or invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
