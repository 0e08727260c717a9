/*
 * Binds a list fragment layout holding a toolbar, a SwipeRefreshLayout and a RecyclerView. The
 * refresh layout and the recycler go to the parent class, while the root and the toolbar are kept
 * here. An ArticleListViewModel can be set, but it is only stored, since the layout binds nothing
 * from it. invalidateAll sets one dirty bit and requests a rebind, and executeBindings clears it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.viewmodel.ArticleListViewModel;

public class FragmentArticleListBindingImpl extends FragmentArticleListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.common_toolbar, 1);
        viewIds.put(R.id.swipeLayout, 2);
        // The toolbar, swipe layout and recycler map to slots 1, 2 and 3; slot 0 is the root.
        viewIds.put(R.id.recView, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Toolbar commonToolbar;

    // bits: 0x1 invalidate all
    public long dirtyFlags = -1;

    public FragmentArticleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: the root plus the three id entries.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIds));
    }

    public FragmentArticleListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order matters: the parent takes the RecyclerView (slot 3) before the
        // SwipeRefreshLayout (slot 2).
        super(bindingComponent, view, 0, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commonToolbar = (Toolbar) bindings[1];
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
            setViewModel((ArticleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleListViewModel ViewModel) {
        // Stored only. No dirty bit or rebind follows, so hasPendingBindings is unaffected.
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
