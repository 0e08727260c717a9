/*
 * Binds the phone login layout to a LoginByPhoneViewModel. Its phone and code fields flow both
 * ways with two EditTexts, its startCount value is passed to the countdown view, and two click
 * commands are attached. Changes are tracked in the mDirtyFlags bitmask: setters and field
 * callbacks set bits under a lock and request a rebind. executeBindings takes and clears the bits
 * and updates only the views they cover.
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

public class ActivityLoginByPhoneBindingImpl extends ActivityLoginByPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.privacyView, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText phoneEditText;
    @NonNull
    public final android.widget.EditText codeEditText;
    @NonNull
    public final com.privivel.engine.widget.CountDownTextView countDownTextView;
    @NonNull
    public final android.widget.TextView loginView;

    /**
     * Fills a 7-slot array: slot 0 is the root, 1 to 4 hold the bound views, and 5 and 6 come from
     * sViewsWithIds.
     */
    public ActivityLoginByPhoneBindingImpl(@Nullable DataBindingComponent bindable, @NonNull View root) {
        this(bindable, root, mapBindings(bindable, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityLoginByPhoneBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // A count of 3 matches the observables watched under local ids 0 (startCount), 1 (phone)
        // and 2 (code).
        super(bindable, root, 3
            , (com.privivel.engine.ui.view.PrivacyView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEditText = (android.widget.EditText) bindings[1];
        this.phoneEditText.setTag(null);
        this.codeEditText = (android.widget.EditText) bindings[2];
        this.codeEditText.setTag(null);
        this.countDownTextView = (com.privivel.engine.widget.CountDownTextView) bindings[3];
        this.countDownTextView.setTag(null);
        this.loginView = (android.widget.TextView) bindings[4];
        this.loginView.setTag(null);
        setRootTag(root);
        // Field initializers, including the two inverse listeners, have run by now, so the setup
        // pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setup bit 0x10 appears in every mask in executeBindings, so assigning it alone refreshes
        // every view and attaches the text watchers.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has taken every pending bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.privivel.engine.viewmodel.LoginByPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privivel.engine.viewmodel.LoginByPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches masks 0x19, 0x1a, 0x1c and 0x18, so all three fields and both
            // commands are read again. The text watchers are not reattached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids come from the updateRegistration calls in executeBindings. Each id routes to a
        // handler that sets one bit, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartCount(androidx.databinding.ObservableInt ViewModelStartCount, int fieldId) {
        // Only a BR._all report from the ObservableInt sets bit 0x1.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        // Sets bit 0x4 for a BR._all report from the code field.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps changes that arrive mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model or no startCount field, the count stays 0 and the texts stay null.
        int viewModelStartCountGet = 0;
        com.privivel.engine.viewmodel.LoginByPhoneViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableInt viewModelStartCount = null;
        java.lang.String viewModelCodeGet = null;
        BindingCommand<Object> getVerifyCodeOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        BindingCommand<Object> loginOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is startCount 0x1 plus viewModel 0x8 plus setup 0x10. A phone edit leaves 0x2,
            // and 0x2 & 0x19 = 0, so the countdown is not restarted by typing.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startCount
                        viewModelStartCount = viewModel.getStartCount();
                    }
                    // Watches startCount under id 0, even when it is null, so later sets reach
                    // onChangeViewModelStartCount.
                    updateRegistration(0, viewModelStartCount);


                    if (viewModelStartCount != null) {
                        // read viewModel.startCount.get()
                        viewModelStartCountGet = viewModelStartCount.get();
                    }
            }
            // 0x1a is phone 0x2 plus viewModel and setup.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // Commands are not observed, so they are read only on setup or when the view model is
            // replaced (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVerifyCodeOnClickCommand
                        getVerifyCodeOnClickCommand = viewModel.getGetVerifyCodeOnClickCommand();
                        // read viewModel.loginOnClickCommand
                        loginOnClickCommand = viewModel.getLoginOnClickCommand();
                    }
            }
            // 0x1c is code 0x4 plus viewModel and setup. The field is registered under id 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateRegistration(2, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
        }
        // Runs again after each keystroke, because phoneAttrChanged sets the field, which sets bit
        // 0x2 through onFieldChange.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneGet);
        }
        // Watchers are attached once. Their listeners read mViewModel when they fire, so they keep
        // working across view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the value read from startCount, or 0 when it could not be read, to the
            // countdown view.
            com.privivel.engine.widget.CountDownTextView.startCount(this.countDownTextView, viewModelStartCountGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The countdown view doubles as the button that runs the verify-code command.
            ViewAdapter.onClickCommand(this.countDownTextView, getVerifyCodeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.loginView, loginOnClickCommand, false);
        }
    }
    // Listener Stub Implementations
    public androidx.databinding.InverseBindingListener phoneAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull_0 = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone_0 = null;
            // viewModel
            com.privivel.engine.viewmodel.LoginByPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull_0 = false;



            viewModelJavaLangObjectNull_0 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull_0) {



                viewModelPhone_0 = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull_0 = (viewModelPhone_0) != (null);
                if (viewModelPhoneJavaLangObjectNull_0) {




                    viewModelPhone_0.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as phoneAttrChanged, from the code EditText into viewModel.code.
     */
    public androidx.databinding.InverseBindingListener codeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull_0 = false;
            // viewModel.code
            androidx.databinding.ObservableField<java.lang.String> viewModelCode_0 = null;
            // viewModel
            com.privivel.engine.viewmodel.LoginByPhoneViewModel viewModel = mViewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull_0 = false;



            viewModelJavaLangObjectNull_0 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull_0) {



                viewModelCode_0 = viewModel.getCode();

                viewModelCodeJavaLangObjectNull_0 = (viewModelCode_0) != (null);
                if (viewModelCodeJavaLangObjectNull_0) {




                    viewModelCode_0.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startCount
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
