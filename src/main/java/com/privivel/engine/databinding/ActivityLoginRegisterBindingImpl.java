/*
 * Concrete binding that connects the login and register TextViews to click commands taken from a
 * LoginRegisterViewModel. setViewModel raises dirty bit 0x1, invalidateAll raises 0x2, and the
 * base class's rebind then calls executeBindings. executeBindings takes and clears the mask under
 * the lock. If either bit was set, it rereads both commands from the current model and attaches
 * them, passing null commands when no model is set.
 */
package com.privivel.engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.BR;
import com.privivel.engine.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityLoginRegisterBindingImpl extends ActivityLoginRegisterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar needs an id entry, at slot 3. loginView and registerView come back in
        // slots 1 and 2 without one.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView loginView;
    @NonNull
    public final android.widget.TextView registerView;

    public ActivityLoginRegisterBindingImpl(@Nullable DataBindingComponent bindable, @NonNull View root) {
        // Four slots cover indices 0 through 3, so bindings[1], [2] and [3] are all valid.
        this(bindable, root, mapBindings(bindable, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityLoginRegisterBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        super(bindable, root, 0);
        this.loginView = (android.widget.TextView) bindings[1];
        this.loginView.setTag(null);
        this.registerView = (android.widget.TextView) bindings[2];
        this.registerView.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((com.privivel.engine.viewmodel.LoginRegisterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.privivel.engine.viewmodel.LoginRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privivel.engine.viewmodel.LoginRegisterViewModel viewModel = mViewModel;
        // 0x3 covers both the model bit and the invalidation bit, so either a new model or a full
        // invalidation attaches both commands again. After construction the mask is 0x2, so the
        // first pass enters this block even with no model.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both commands are null, and null is what the adapter receives for
            // each view.
            BindingCommand<Object> loginOnClick = viewModel != null ? viewModel.getLoginOnClick() : null;
            ViewAdapter.onClickCommand(this.loginView, loginOnClick, false);
            BindingCommand<Object> registerOnClick = viewModel != null ? viewModel.getRegisterOnClick() : null;
            ViewAdapter.onClickCommand(this.registerView, registerOnClick, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
