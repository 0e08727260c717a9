/*
 * Binds the feedback screen to a FeedbackViewModel. The GetFeedbackResult held in viewModel.data
 * fills four text views and the QR image view, and the model's phone and email commands become
 * click handlers on their rows. Changes are tracked as bits in mDirtyFlags: 0x1 for a new value in
 * viewModel.data, 0x2 for a new view model and 0x4 for invalidateAll. setViewModel, onFieldChange
 * and invalidateAll set bits, and executeBindings takes and clears them under the lock, then
 * refreshes only the views whose mask matches. executeBindings also registers viewModel.data as
 * local field 0, so later set() calls on it mark 0x1.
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
import unnamed.ImageViewBindingAdapter;
import unnamed.ViewBindingAdapter;

public class AcitivityGetFeedbackBindingImpl extends AcitivityGetFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, at slot 8; slots 0 to 7 are found through their binding
        // tags, which the constructor clears with setTag(null).
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView firstDescTv;
    @NonNull
    public final android.widget.LinearLayout phoneLayout;
    @NonNull
    public final android.widget.TextView phoneTv;
    @NonNull
    public final android.widget.LinearLayout emailLayout;
    @NonNull
    public final android.widget.TextView emailTv;
    @NonNull
    public final android.widget.ImageView qrcodeIv;
    @NonNull
    public final android.widget.TextView secondDescTv;

    public AcitivityGetFeedbackBindingImpl(@Nullable DataBindingComponent bindable, @NonNull View root) {
        // 9 is the slot count, 0 to 8, that mapBindings fills.
        this(bindable, root, mapBindings(bindable, root, 9, sIncludes, sViewsWithIds));
    }
    public AcitivityGetFeedbackBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // One local field: the viewModel.data observable watched in slot 0.
        super(bindable, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstDescTv = (android.widget.TextView) bindings[1];
        this.firstDescTv.setTag(null);
        this.phoneLayout = (android.widget.LinearLayout) bindings[2];
        this.phoneLayout.setTag(null);
        this.phoneTv = (android.widget.TextView) bindings[3];
        this.phoneTv.setTag(null);
        this.emailLayout = (android.widget.LinearLayout) bindings[4];
        this.emailLayout.setTag(null);
        this.emailTv = (android.widget.TextView) bindings[5];
        this.emailTv.setTag(null);
        this.qrcodeIv = (android.widget.ImageView) bindings[6];
        this.qrcodeIv.setTag(null);
        this.secondDescTv = (android.widget.TextView) bindings[7];
        this.secondDescTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because 0x4 alone already falls in both masks of
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.privivel.engine.viewmodel.FeedbackViewModel) variable);
        }
        else {
            // Any other variable id is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privivel.engine.viewmodel.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in both masks, so a new model re-reads data and rebinds the click
            // commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot passed to updateRegistration for viewModel.data.
                return onChangeViewModelData((androidx.databinding.ObservableField<com.privivel.engine.bean.network.GetFeedbackResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.privivel.engine.bean.network.GetFeedbackResult> ViewModelData, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts, which is the id ObservableField.set notifies with; any other
            // field id is ignored.
            case BR._all: {
                synchronized(this) {
                        // 0x1 is in the 0x7 mask but not in 0x6, so a new result refreshes the
                        // texts and the image while the click handlers stay as they are.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privivel.engine.viewmodel.FeedbackViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.privivel.engine.bean.network.GetFeedbackResult> viewModelData = null;
        com.privivel.engine.bean.network.GetFeedbackResult viewModelDataGet = null;
        java.lang.String viewModelDataFirstDesc = null;
        java.lang.String viewModelDataPhone = null;
        java.lang.String viewModelDataEmail = null;
        java.lang.String viewModelDataQrcodeImage = null;
        java.lang.String viewModelDataSecondDesc = null;
        BindingCommand<Object> viewModelPhoneOnClick = null;
        BindingCommand<Object> viewModelEmailOnClick = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: with flags 0x1 this read is skipped, and the click block below is skipped
            // too, so the null commands are never applied.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneOnClick
                        viewModelPhoneOnClick = viewModel.getPhoneOnClick();
                        // read viewModel.emailOnClick
                        viewModelEmailOnClick = viewModel.getEmailOnClick();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Re-points slot 0 at the current data field, dropping any earlier one; with a
                // null model it is unregistered.
                updateRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }
                // With no result all five strings stay null, so the views are given null text and
                // a null image uri.
                if (viewModelDataGet != null) {
                    viewModelDataFirstDesc = viewModelDataGet.getFirstDesc();
                    viewModelDataPhone = viewModelDataGet.getPhone();
                    viewModelDataEmail = viewModelDataGet.getEmail();
                    viewModelDataQrcodeImage = viewModelDataGet.getQrcodeImage();
                    viewModelDataSecondDesc = viewModelDataGet.getSecondDesc();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstDescTv, viewModelDataFirstDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTv, viewModelDataPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTv, viewModelDataEmail);
            // The QR string goes to the ImageViewBindingAdapter together with the moren_image
            // drawable read from resources.
            ImageViewBindingAdapter.setImageUri(this.qrcodeIv, viewModelDataQrcodeImage, ViewDataBinding.getDrawableFromResource(this.qrcodeIv, R.drawable.moren_image), false, false, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondDescTv, viewModelDataSecondDesc);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.onClickCommand(this.phoneLayout, viewModelPhoneOnClick, false);
            ViewBindingAdapter.onClickCommand(this.emailLayout, viewModelEmailOnClick, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
