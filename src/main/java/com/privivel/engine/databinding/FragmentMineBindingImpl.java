/*
 * Concrete binding for fragment_mine that keeps the views in step with a MineViewModel. Changes
 * arrive by several routes. setViewModel marks the view-model bit. Listeners on three observables
 * (isLogin, isNeedUpdate, userInfo) call onFieldChange, which marks one bit each, and a true
 * result makes the library schedule a rebind. invalidateAll marks everything. executeBindings then
 * takes and clears dirtyFlags under the object's lock and redoes only the view updates whose mask
 * overlaps the taken bits. The constructor ends with invalidateAll so the first pass fills every
 * view.
 */
package com.privivel.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.bean.network.UserInfoResult;
import com.privivel.engine.viewmodel.MineViewModel;
import com.privivel.engine.widget.MineIconContentView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ImageViewBindingAdapter;
import unnamed.ViewBindingAdapter;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Views without a binding tag are found by id and placed at these slots of the 19-slot
        // array; the other slots, 0 to 16, are filled from the views' binding tags.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.line_df, 17);
        viewIds.put(R.id.spaceLayout, 18);
    }

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout uploadLayout;

    @NonNull
    public final LinearLayout pcLayout;

    @NonNull
    public final MineIconContentView feedbackView;

    @NonNull
    public final MineIconContentView shareView;

    @NonNull
    public final MineIconContentView privacyView;

    @NonNull
    public final MineIconContentView unsubscribeView;

    @NonNull
    public final RelativeLayout notLoginLayout;

    @NonNull
    public final RelativeLayout loggedInLayout;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final LinearLayout collectLayout;

    // bits: 0x1 isLogin, 0x2 isNeedUpdate, 0x4 userInfo, 0x8 view model, 0x10 invalidate all
    public long dirtyFlags = -1;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View view) {
        // mapBindings walks the view tree into an array of 19 slots, one for each index the
        // constructor below reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view,19, includedLayouts, viewIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of the updateRegistration calls in
        // executeBindings: 0 is login, 1 is need-update and 2 is user info.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLogin(((ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeViewModelIsNeedUpdate(((ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeViewModelUserInfo(((ObservableField<UserInfoResult>) object), fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MineViewModel localViewModel = mViewModel;
        BindingCommand<View> privacyOnClick = null;
        BindingCommand<Object> mineInfoOnClick = null;
        BindingCommand<Object> mineCollectOnClick = null;
        BindingCommand<Object> mineFeedbackOnClick = null;
        BindingCommand<View> accountUnsubscribeOnClick = null;
        BindingCommand<Object> mineUploadOnClick = null;
        BindingCommand<View> minePcOnClick = null;
        BindingCommand<View> shareOnClick = null;
        BindingCommand<Object> mineDownloadOnClick = null;
        BindingCommand<View> versionOnClick = null;
        boolean isLogin = false;
        boolean notLogin = false;
        boolean isNeedUpdate = false;
        String localUserInfoProfessional = null;
        String localUserInfoMemberName = null;
        String localUserInfoCompanyName = null;
        String localUserInfoHeadImage = null;

        // Each mask combines one source bit with 0x8 (view model replaced) and 0x10 (invalidate
        // all). For example, if only isNeedUpdate fired, the taken flags are 0x2. Masks 0x1f and
        // 0x1a overlap it while 0x18, 0x19 and 0x1c do not, so only the startCount call runs.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Click commands come from plain getters, not observables, so they are reread only
            // when the view model changes or everything is invalidated. With no view model they
            // stay null, and null is passed to the adapters.
            if ((dirtyFlags & 0x18L) != 0L && localViewModel != null) {
                privacyOnClick = localViewModel.getPrivacyOnClick();
                mineInfoOnClick = localViewModel.getMineInfoOnClick();
                mineCollectOnClick = localViewModel.getMineCollectOnClick();
                mineFeedbackOnClick = localViewModel.getMineFeedbackOnClick();
                accountUnsubscribeOnClick = localViewModel.getAccountUnsubscribeOnClick();
                mineUploadOnClick = localViewModel.getMineUploadOnClick();
                minePcOnClick = localViewModel.getMinePcOnClick();
                shareOnClick = localViewModel.getShareOnClick();
                mineDownloadOnClick = localViewModel.getMineDownloadOnClick();
                versionOnClick = localViewModel.getVersionOnClick();
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableBoolean loginState = localViewModel != null ? localViewModel.isLogin() : null;
                // Registers the listener for local field 0 on the current observable; passing
                // null, as when there is no view model, drops any earlier registration.
                updateRegistration(0, loginState);
                if (loginState != null) {
                    isLogin = loginState.get();
                }
                // With no view model or no observable, isLogin stays false, so notLogin is true.
                notLogin = !isLogin;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableBoolean needUpdateState = localViewModel != null ? localViewModel.isNeedUpdate() : null;
                updateRegistration(1, needUpdateState);
                if (needUpdateState != null) {
                    isNeedUpdate = needUpdateState.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableField<UserInfoResult> localUserInfoField = localViewModel != null ? localViewModel.getUserInfo() : null;
                updateRegistration(2, localUserInfoField);
                // A null view model, observable or value leaves all four strings null, and null is
                // what the text views and the image adapter receive.
                UserInfoResult localUserInfo = localUserInfoField != null ? localUserInfoField.get() : null;
                if (localUserInfo != null) {
                    localUserInfoProfessional = localUserInfo.getProfessional();
                    localUserInfoMemberName = localUserInfo.getMemberName();
                    localUserInfoCompanyName = localUserInfo.getCompanyName();
                    localUserInfoHeadImage = localUserInfo.getHeadImage();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.companyName, localUserInfoCompanyName);
            ImageViewBindingAdapter.setImageUri(this.headImage, localUserInfoHeadImage, ViewDataBinding.getDrawableFromResource(this.headImage, R.drawable.icon_def_head), false, ViewDataBinding.safeUnbox(Boolean.TRUE), ViewDataBinding.safeUnbox(Boolean.TRUE));
            TextViewBindingAdapter.setText(this.professional, localUserInfoProfessional);
            TextViewBindingAdapter.setText(this.memberName, localUserInfoMemberName);
        }
        // Runs when the view model is set or everything is invalidated, reattaching all ten click
        // commands. View-typed commands go through onClickViewCommand and Object-typed ones
        // through onClickCommand.
        if ((dirtyFlags & 0x18L) != 0L) {
            ViewBindingAdapter.onClickCommand(this.infoLayout, mineInfoOnClick, false);
            ViewBindingAdapter.onClickCommand(this.uploadLayout, mineUploadOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.pcLayout, minePcOnClick, false);
            ViewBindingAdapter.onClickCommand(this.feedbackView, mineFeedbackOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.shareView, shareOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.privacyView, privacyOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.unsubscribeView, accountUnsubscribeOnClick, false);
            ViewBindingAdapter.onClickCommand(this.downloadLayout, mineDownloadOnClick, false);
            ViewBindingAdapter.onClickCommand(this.collectLayout, mineCollectOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.versionView, versionOnClick, false);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // unsubscribeView and loggedInLayout follow isLogin and notLoginLayout follows its
            // inverse, so the two login layouts always get opposite values.
            ViewBindingAdapter.isVisible(this.unsubscribeView, isLogin);
            ViewBindingAdapter.isVisible(this.notLoginLayout, notLogin);
            ViewBindingAdapter.isVisible(this.loggedInLayout, isLogin);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            MineIconContentView.startCount(this.versionView, isNeedUpdate);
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
                // Assigns rather than ORs: 0x10 alone passes every mask test in executeBindings,
                // so the other bits are not needed.
                dirtyFlags = 0x10l;
        }
        requestRebind();
    }

    private boolean onChangeViewModelUserInfo(ObservableField<UserInfoResult> ViewModelUserInfo, int fieldId) {
        // Only a whole-object change, reported as BR._all, marks bit 0x4; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsNeedUpdate(ObservableBoolean ViewModelIsNeedUpdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLogin(ObservableBoolean ViewModelIsLogin, int fieldId) {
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
        // Only the viewModel variable belongs to this layout; any other id returns false and
        // leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {

        // Bit 0x8 is inside every mask in executeBindings, so replacing the view model redoes all
        // bindings and moves the three observable registrations to the new model's fields.
        mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 3 as the local field count, matching the three observables handled in
        // onFieldChange; each view argument is cast from the bindings slot that mapBindings filled
        // for it.
        super(bindingComponent, view, 3, (TextView) bindings[6], (ImageView) bindings[2], (TextView) bindings[7],
                (LinearLayout) bindings[18], (TextView) bindings[5], (TextView) bindings[17],
                (MineIconContentView) bindings[14]);
        // Clearing each bound view's tag removes the binding tag used to find it; setRootTag then
        // stores this binding on the root view.
        this.companyName.setTag(null);
        this.headImage.setTag(null);
        this.professional.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.infoLayout = (LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.uploadLayout = (LinearLayout) bindings[10];
        this.uploadLayout.setTag(null);
        this.pcLayout = (LinearLayout) bindings[11];
        this.pcLayout.setTag(null);
        this.feedbackView = (MineIconContentView) bindings[12];
        this.feedbackView.setTag(null);
        this.shareView = (MineIconContentView) bindings[13];
        this.shareView.setTag(null);
        this.privacyView = (MineIconContentView) bindings[15];
        this.privacyView.setTag(null);
        this.unsubscribeView = (MineIconContentView) bindings[16];
        this.unsubscribeView.setTag(null);
        this.notLoginLayout = (RelativeLayout) bindings[3];
        this.notLoginLayout.setTag(null);
        this.loggedInLayout = (RelativeLayout) bindings[4];
        this.loggedInLayout.setTag(null);
        this.downloadLayout = (LinearLayout) bindings[8];
        this.downloadLayout.setTag(null);
        this.collectLayout = (LinearLayout) bindings[9];
        this.collectLayout.setTag(null);
        this.memberName.setTag(null);
        this.versionView.setTag(null);
        setRootTag(view);
        // Sets 0x10 and schedules the first executeBindings, which fills every view.
        invalidateAll();
    }
}
