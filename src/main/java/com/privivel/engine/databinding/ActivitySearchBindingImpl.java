/*
 * Binds the search layout without reading anything from its view model. A static table gives three
 * view ids their slots, and the constructor hands them to the base class as a filter TextView, a
 * SearchListView and a RecyclerView. setViewModel and invalidateAll set bits in one dirty-flag
 * word and request a rebind. executeBindings only clears those bits, which ends the pending state
 * that hasPendingBindings reports.
 */
package com.privivel.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.privivel.engine.widget.SearchListView;

import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.viewmodel.SearchViewModel;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.filterTv, 1);
        viewIds.put(R.id.searchCompanyView, 2);
        // Slot 0 is the root; the filter text, search view and recycler view take slots 1 to 3 in
        // that order.
        viewIds.put(R.id.recView, 3);
    }

    @NonNull
    public final View rootLayout;

    // bits: 0x1 view model, 0x2 invalidate all
    public long dirtyFlags = -1;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View view) {
        // The slot count is 4: the root plus the three ids in viewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIds));
    }

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the slot numbers from viewIds. A view of a different type at a slot
        // would throw ClassCastException here.
        super(bindingComponent, view, 0, (TextView) bindings[1], (SearchListView) bindings[2], (RecyclerView) bindings[3]);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Called after all fields are set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment: it replaces the initial -1 with only the
                // invalidate-all bit.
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
        // Any id other than viewModel returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of the @Bindable viewModel property are notified before the rebind that clears
        // 0x1.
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
            // No view reads the model, so a rebind only resets the flags to 0.
            dirtyFlags = 0L;
        }
    }
}
