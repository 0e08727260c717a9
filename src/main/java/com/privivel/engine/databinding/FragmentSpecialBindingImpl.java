/*
 * Maps the special layout's views into a 13-slot array, keeps the root and toolbar itself and
 * passes slots 2 to 12 to the base class constructor. A single dirty bit records a pending rebind:
 * the constructor sets it, and executeBindings clears it. Nothing in the layout reads the view
 * model, so setVariable and setViewModel only store it.
 */
package com.privivel.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.viewmodel.SpecialViewModel;
import com.youth.banner.Banner;

public class FragmentSpecialBindingImpl extends FragmentSpecialBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Each view id maps to its slot in the bindings array; slot 0 is the root, so numbering
        // starts at 1, and the 13 passed to mapBindings is these 12 ids plus the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.common_toolbar, 1);
        viewIds.put(R.id.searchEt, 2);
        viewIds.put(R.id.banner, 3);
        viewIds.put(R.id.filterLl, 4);
        viewIds.put(R.id.arrowIv1, 5);
        viewIds.put(R.id.priceLl, 6);
        viewIds.put(R.id.priceTv, 7);
        viewIds.put(R.id.arrowIv2, 8);
        viewIds.put(R.id.dateLl, 9);
        viewIds.put(R.id.dateTv, 10);
        viewIds.put(R.id.arrowIv3, 11);
        viewIds.put(R.id.recView, 12);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Toolbar commonToolbar;

    // bits: 0x1 invalidate all
    public long dirtyFlags = -1;

    public FragmentSpecialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings finds the views and fills the 13-slot array that the other constructor casts
        // slot by slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, includedLayouts, viewIds));
    }

    public FragmentSpecialBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (EditText) bindings[2], (Banner) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10], (ImageView) bindings[11], (RecyclerView) bindings[12]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done, and setRootTag then ties the view
        // to this binding.
        this.rootLayout.setTag(null);
        this.commonToolbar = (Toolbar) bindings[1];
        setRootTag(view);
        // Sets the dirty bit and requests a rebind, so executeBindings runs once after
        // construction.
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
            // Any nonzero value counts as pending; the field starts at -1 and the constructor's
            // invalidateAll sets it to 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((SpecialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpecialViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, because no binding expression reads the
        // view model.
        mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit under the same lock that hasPendingBindings uses makes it report
            // false after this pass.
            dirtyFlags = 0L;
        }
        // nothing in this layout is bound to the view model
    }
}
