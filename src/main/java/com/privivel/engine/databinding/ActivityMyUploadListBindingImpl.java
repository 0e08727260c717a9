/*
 * Concrete binding for the upload-list screen: toolbar, search view, swipe-refresh layout and two
 * recycler views under a LinearLayout root. mapBindings gathers the views into an array in the
 * short constructor. The long constructor hands them to ActivityMyUploadListBinding in the
 * parent's parameter order, then clears the root's tag and requests the first rebind. No
 * expression is bound to the views, so the dirty-flag word is the only state, and every access to
 * it is guarded by the object's lock.
 */
package com.privivel.engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.BR;
import com.privivel.engine.R;

public class ActivityMyUploadListBindingImpl extends ActivityMyUploadListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root, so the five ids map to slots 1 through 5 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.swipeLayout, 3);
        sViewsWithIds.put(R.id.recView, 4);
        sViewsWithIds.put(R.id.searchRecView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityMyUploadListBindingImpl(@Nullable DataBindingComponent bindable, @NonNull View root) {
        // Array size 6 covers the root plus the five mapped views.
        this(bindable, root, mapBindings(bindable, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityMyUploadListBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // The count of zero means no observable listeners are set up, which matches onFieldChange
        // returning false.
        super(bindable, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.privivel.engine.widget.ProductSearchView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared once mapping is done, and setRootTag then links the
        // root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the invalidate-all bit, overwriting the previous word before
                // requestRebind schedules a pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Passing an object of another type throws ClassCastException here; any id other than
            // viewModel returns false.
            setViewModel((com.privivel.engine.viewmodel.MyUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privivel.engine.viewmodel.MyUploadViewModel ViewModel) {
        // Only stores the model, with no dirty bit and no rebind, because executeBindings reads
        // nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all the pass does, so hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // nothing is bound in this layout
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
