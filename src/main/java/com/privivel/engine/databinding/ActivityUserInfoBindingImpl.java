/*
 * Wires click handling for the user profile screen. Each of seven profile item views gets a
 * BindingCommand<View> from UserInfoViewModel, and the logout text view gets a
 * BindingCommand<Object>. The constructor maps ten views, clears their tags, marks everything
 * dirty and requests a rebind. setViewModel stores the model, sets bit 0x1, notifies and rebinds.
 * executeBindings takes and clears mDirtyFlags under the lock, gathers the commands and applies
 * them. No text is bound here.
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
import unnamed.ViewBindingAdapter;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id rather than a binding tag, so it lands in slot 9. That comes after
        // the root (0), the seven items (1 to 7) and the logout view (8).
        sViewsWithIds.put(R.id.toolbar, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView logoutView;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindable, @NonNull View root) {
        // Ten slots, matching indices 0 to 9 used by the constructor below.
        this(bindable, root, mapBindings(bindable, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityUserInfoBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        super(bindable, root, 0
            , (com.privivel.engine.widget.ImgContentView) bindings[1]
            , (com.privivel.engine.widget.TitleContentView) bindings[2]
            , (com.privivel.engine.widget.TitleContentView) bindings[3]
            , (com.privivel.engine.widget.TitleContentView) bindings[4]
            , (com.privivel.engine.widget.TitleContentView) bindings[5]
            , (com.privivel.engine.widget.TitleContentView) bindings[6]
            , (com.privivel.engine.widget.TitleContentView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The item fields were assigned by the super constructor, so their tags are cleared only
        // after it returns.
        this.itemHead.setTag(null);
        this.itemMemberName.setTag(null);
        this.itemEmail.setTag(null);
        this.itemCompanyName.setTag(null);
        this.itemProfessional.setTag(null);
        this.itemIndustry.setTag(null);
        this.itemNickName.setTag(null);
        this.logoutView = (android.widget.TextView) bindings[8];
        this.logoutView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 from the flag mapping at the end of the class. Assigning rather
                // than ORing is enough, because the 0x3 mask treats it like the view model bit.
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
            setViewModel((com.privivel.engine.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privivel.engine.viewmodel.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps any pending 0x2 bit. Both bits fall inside the 0x3 mask, so either one
            // triggers a full rebind.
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
            // Snapshot and clear happen in one lock, so a bit set after this stays in mDirtyFlags
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privivel.engine.viewmodel.UserInfoViewModel viewModel = mViewModel;
        BindingCommand<View> viewModelHeadOnClick = null;
        BindingCommand<View> viewModelNameOnClick = null;
        BindingCommand<View> viewModelEmailOnClick = null;
        BindingCommand<View> viewModelCompanyOnClick = null;
        BindingCommand<View> viewModelJobOnClick = null;
        BindingCommand<View> viewModelIndustryOnClick = null;
        BindingCommand<View> viewModelWeChatChangeOnClick = null;
        BindingCommand<Object> viewModelLogoutOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all eight commands stay null and are still passed to the
                // adapters below.
                if (viewModel != null) {
                    viewModelHeadOnClick = viewModel.getHeadOnClick();
                    viewModelNameOnClick = viewModel.getNameOnClick();
                    viewModelEmailOnClick = viewModel.getEmailOnClick();
                    viewModelCompanyOnClick = viewModel.getCompanyOnClick();
                    viewModelJobOnClick = viewModel.getJobOnClick();
                    viewModelIndustryOnClick = viewModel.getIndustryOnClick();
                    viewModelWeChatChangeOnClick = viewModel.getWeChatChangeOnClick();
                    viewModelLogoutOnClick = viewModel.getLogoutOnClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.onClickViewCommand(this.itemHead, viewModelHeadOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.itemMemberName, viewModelNameOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.itemEmail, viewModelEmailOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.itemCompanyName, viewModelCompanyOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.itemProfessional, viewModelJobOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.itemIndustry, viewModelIndustryOnClick, false);
            // The nickname item is bound to the view model's WeChat change command.
            ViewBindingAdapter.onClickViewCommand(this.itemNickName, viewModelWeChatChangeOnClick, false);
            // logoutView takes a BindingCommand<Object>, so it goes through onClickCommand rather
            // than onClickViewCommand.
            ViewBindingAdapter.onClickCommand(this.logoutView, viewModelLogoutOnClick, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
