/*
 * Concrete binding for fragment_product that keeps two views' visibility in step with the view
 * model's state observable and sets up two list views on a full invalidation. setViewModel and the
 * state listener each set one dirty bit, and invalidateAll sets a third. executeBindings takes the
 * flags under lock, reads state, and updates only the views whose bits are set.
 */
package com.privivel.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.viewmodel.ProductViewModel;
import com.privivel.engine.widget.ProductSearchView;
import com.privivel.engine.widget.azlist.AZWaveSideBarView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import unnamed.ViewBindingAdapter;

public class FragmentProductBindingImpl extends FragmentProductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Views without binding tags are located by id into slots 5 to 9 of the ten-slot array;
        // slots 0 to 4 come from binding tags.
        viewIds.put(R.id.line_one, 5);
        viewIds.put(R.id.common_toolbar, 6);
        viewIds.put(R.id.search_view, 7);
        viewIds.put(R.id.side_bar, 8);
        viewIds.put(R.id.activity_product, 9);
    }

    @NonNull
    public final LinearLayout rootLayout;

    // bits: 0x1 state, 0x2 view model, 0x4 invalidate all
    public long dirtyFlags = -1;

    public FragmentProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view,10, includedLayouts, viewIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state observable, is watched, matching the count of 1 passed to
        // the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState(((ObservableField<Integer>) object), fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProductViewModel localViewModel = mViewModel;
        // Mask 7 covers state (0x1), view model (0x2) and invalidate all (0x4), so any of the
        // three causes state to be reread.
        long stateDirty = dirtyFlags & 7L;
        boolean isLoaded;
        boolean isNotLoaded;

        if (stateDirty != 0L) {
            ObservableField<Integer> localState = localViewModel != null ? localViewModel.getState() : null;
            // Moves the listener to the current state observable, or drops it when there is no
            // view model.
            updateRegistration(0, localState);
            Integer stateValue = localState != null ? localState.get() : null;
            // safeUnbox turns a null state into 0. State 2 makes isLoaded true, which hides
            // stateLayout and shows searchResultRecView; any other value, including the 0 from
            // null, does the opposite.
            int state = ViewDataBinding.safeUnbox(stateValue);
            isNotLoaded = state != 2;
            isLoaded = state == 2;
        } else {
            isLoaded = false;
            isNotLoaded = false;
        }
        if (stateDirty != 0L) {
            ViewBindingAdapter.isVisible(this.stateLayout, isNotLoaded);
            ViewBindingAdapter.isVisible(this.searchResultRecView, isLoaded);
        }
        // Bit 0x4 is set only by invalidateAll, so this runs on the first pass and on any later
        // full invalidation, never on a plain state or view model change. negationView gets a
        // horizontal, non-reversed linear layout manager and searchHistoryRecView is hidden.
        if ((dirtyFlags & 4) != 0) {
            ViewAdapter.setLayoutManager(this.negationView, LayoutManagers.linear(RecyclerView.HORIZONTAL, false));
            ViewBindingAdapter.isVisible(this.searchHistoryRecView, Boolean.FALSE);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which passes both tests in executeBindings.
                dirtyFlags = 0x4l;
        }
        requestRebind();
    }

    private boolean onChangeViewModelState(ObservableField<Integer> ViewModelState, int fieldId) {
        // Only BR._all marks bit 0x1; other field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductViewModel ViewModel) {

        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 7, so a new view model rereads state and re-registers the
            // listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public FragmentProductBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 matches the single state observable; each view is cast from its slot
        // in the bindings array.
        super(bindingComponent, view, 1, (AZWaveSideBarView) bindings[8], (RelativeLayout) bindings[3],
                (View) bindings[5], (RecyclerView) bindings[4], (RecyclerView) bindings[9],
                (RecyclerView) bindings[2], (RecyclerView) bindings[1], (ProductSearchView) bindings[7],
                (Toolbar) bindings[6]);
        // Clearing tags on the tagged views and then calling setRootTag ties this binding to the
        // root; invalidateAll schedules the first full pass.
        this.stateLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.negationView.setTag(null);
        this.searchHistoryRecView.setTag(null);
        this.searchResultRecView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
