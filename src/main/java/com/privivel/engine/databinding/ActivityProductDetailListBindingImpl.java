/*
 * Binds the product detail list layout without reading anything from its view model. A static
 * table gives five view ids their slots in the array that mapBindings fills. The constructor
 * passes slots 2 to 5 to the base class as the search view, the swipe layout and two recycler
 * views. One dirty-flag word tracks pending work: setViewModel and invalidateAll set bits and
 * request a rebind, and executeBindings only clears them. hasPendingBindings reports true until
 * that clear happens.
 */
package com.privivel.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.privivel.engine.widget.ProductSearchView;

import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.viewmodel.ProductDetailListViewModel;

public class ActivityProductDetailListBindingImpl extends ActivityProductDetailListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slot 0 is always the root. Slot 1 holds the toolbar, which the constructor maps but does
        // not pass on. Slots 2 to 5 reach the base class in the order listed here.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.searchView, 2);
        viewIds.put(R.id.swipeLayout, 3);
        viewIds.put(R.id.recView, 4);
        viewIds.put(R.id.searchRecView, 5);
    }

    @NonNull
    public final View rootLayout;

    // bits: 0x1 view model, 0x2 invalidate all
    public long dirtyFlags = -1;

    public ActivityProductDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View view) {
        // The slot count is 6: the root at index 0 plus the five ids in viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewIds));
    }

    public ActivityProductDetailListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ProductSearchView) bindings[2], (SwipeRefreshLayout) bindings[3], (RecyclerView) bindings[4], (RecyclerView) bindings[5]);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Called last, so every final view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. It replaces the initial -1 with only the
                // invalidate-all bit, so stale bits are dropped.
                dirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted. Any other id returns false and changes nothing. A
        // value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ProductDetailListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductDetailListViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of the @Bindable viewModel property are told first, then a rebind is scheduled
        // to clear the 0x1 bit.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout binds no expression of the view model
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
