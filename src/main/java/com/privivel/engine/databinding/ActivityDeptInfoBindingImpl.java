/*
 * Builds the department info binding from the root layout, the toolbar and seven BorderImageView
 * pictures, which go to the superclass. Nothing in the layout reads the DeptInfoViewModel, so
 * setViewModel only stores it and executeBindings only clears the dirty flags.
 */
package com.privivel.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.viewmodel.DeptInfoViewModel;
import com.privivel.engine.widget.BorderImageView;

public class ActivityDeptInfoBindingImpl extends ActivityDeptInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The toolbar at slot 1 and the pictures at slots 2 to 8 are found by id; the root at slot
        // 0 is found by tag.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.picIv1, 2);
        viewIds.put(R.id.picIv2, 3);
        viewIds.put(R.id.picIv3, 4);
        viewIds.put(R.id.picIv4, 5);
        viewIds.put(R.id.picIv5, 6);
        viewIds.put(R.id.picIv6, 7);
        viewIds.put(R.id.picIv7, 8);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    // bits: 0x1 invalidate all
    public long dirtyFlags = -1;

    public ActivityDeptInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 covers slots 0 to 8.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includedLayouts, viewIds));
    }

    public ActivityDeptInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, since no observable is watched.
        super(bindingComponent, view, 0, (BorderImageView) bindings[2], (BorderImageView) bindings[3], (BorderImageView) bindings[4], (BorderImageView) bindings[5], (BorderImageView) bindings[6], (BorderImageView) bindings[7], (BorderImageView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll still requests a rebind, though the pass it schedules only resets
                // the flags.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DeptInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeptInfoViewModel ViewModel) {
        // No dirty bit, notifyPropertyChanged or rebind follows, so listeners for BR.viewModel
        // hear nothing of the new model.
        mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing here makes hasPendingBindings return false after each pass.
            dirtyFlags = 0L;
        }
        // nothing in this layout is bound to the view model
    }
}
