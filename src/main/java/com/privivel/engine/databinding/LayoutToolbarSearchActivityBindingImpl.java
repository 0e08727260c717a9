/*
 * Concrete binding for layout_toolbar_search_activity, with no variables to bind. mapBindings
 * gathers the layout's views into a two-slot array, and the constructor casts them into the
 * Toolbar and SearchView fields. dirtyFlags tracks whether a rebind is pending: invalidateAll sets
 * the flag and requests a rebind, and executeBindings has nothing to update, so it only clears the
 * flag.
 */
package com.privivel.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.R;

public class LayoutToolbarSearchActivityBindingImpl extends LayoutToolbarSearchActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Looked up by id into slot 1; the constructor casts slot 0 to Toolbar.
        viewIds.put(R.id.toolSearchView, 1);
    }

    // bits: 0x1 invalidate all
    public long dirtyFlags = -1;

    public LayoutToolbarSearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewIds));
    }

    public LayoutToolbarSearchActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (SearchView) bindings[1], (Toolbar) bindings[0]);
        // Clears the tag on the toolbar view, then setRootTag tags the root view with this
        // binding. dirtyFlags starts at -1, so hasPendingBindings already reports true before
        // invalidateAll runs.
        this.toolbar.setTag(null);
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
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
