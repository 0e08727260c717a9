/*
 * Binds a layout whose root FrameLayout holds a PhotoView, and accepts a CommonViewModel without
 * binding any of its values. The constructor maps the inflated views into a two-slot array and
 * keeps the root and the photo view. It then marks everything dirty and schedules a rebind, and
 * executeBindings only clears that mark. Reads and writes of dirtyFlags are guarded by
 * synchronizing on the binding itself.
 */
package com.privivel.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.app.CommonViewModel;

public class ActivitySimpleImageBindingImpl extends ActivitySimpleImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The photo view carries a plain id rather than a binding tag, so this entry tells
        // mapBindings to store it in slot 1 of the bindings array.
        viewIds.put(R.id.photoView, 1);
    }

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final PhotoView photoView;

    // bits: 0x1 invalidate all
    public long dirtyFlags = -1;

    public ActivitySimpleImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot 0 receives the root view and slot 1 the PhotoView, hence an array size of 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewIds));
    }

    public ActivitySimpleImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag the inflated layout used to mark the root for mapping.
        this.rootLayout.setTag(null);
        this.photoView = (PhotoView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommonViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since nothing
        // in the layout reads the view model.
        mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // nothing in this layout is bound to the view model
    }
}
