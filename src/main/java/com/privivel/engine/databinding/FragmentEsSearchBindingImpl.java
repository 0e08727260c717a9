/*
 * Binds a fragment layout that is just a root LinearLayout with no bound expressions. Since
 * viewIds is null, mapBindings fills a one-slot array with the root alone. An EsSearchViewModel
 * can be stored through setVariable or setViewModel without triggering a rebind. invalidateAll
 * sets the single dirty bit, and executeBindings clears it.
 */
package com.privivel.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.viewmodel.EsSearchViewModel;

public class FragmentEsSearchBindingImpl extends FragmentEsSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // No child view needs to be found by id, so no lookup table is built.
        viewIds = null;
    }

    @NonNull
    public final LinearLayout rootLayout;

    // bits: 0x1 invalidate all
    public long dirtyFlags = -1;

    public FragmentEsSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includedLayouts, viewIds));
    }

    public FragmentEsSearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole field with 0x1, discarding the initial all-bits value of -1.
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
            setViewModel((EsSearchViewModel) variable);
        }
        else {
            // Any variable id other than BR.viewModel returns false, so the caller learns the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EsSearchViewModel ViewModel) {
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
