/*
 * Keeps the register screen's views and a RegisterViewModel in step in both directions. The view
 * model's observable fields are registered by slot, and their change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits, re-reads
 * only the values whose bits are set, and pushes them into the edit texts, countdown view, privacy
 * view and click commands. In the other direction, four inverse listeners copy text or the check
 * state from the views back into the matching view-model fields. Every flag change holds the
 * binding's own lock, and the constructor's invalidateAll makes the first pass bind everything,
 * including the listeners.
 */
package com.privivel.engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privivel.engine.BR;
import com.privivel.engine.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression; the toolbar and text-input layout land in slots 7 and 8, after the six bound
     * views in slots 0 to 6.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.til, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Two-way bound to viewModel.phone: setText writes from the field, and phoneAttrChanged copies
     * edits back into it.
     */
    @NonNull
    public final android.widget.EditText phoneEdit;
    /**
     * Two-way bound to viewModel.code in the same way, through codeAttrChanged.
     */
    @NonNull
    public final android.widget.EditText codeEdit;
    /**
     * Receives viewModel.startCount through startCount, and the verify-code command as its click
     * handler.
     */
    @NonNull
    public final com.privivel.engine.widget.CountDownTextView countDownView;
    /**
     * Two-way bound to viewModel.isCheckPrivacy through setIsCheck and privacyAttrChanged.
     */
    @NonNull
    public final com.privivel.engine.widget.PrivacyChooseView privacyView;
    /**
     * Receives viewModel.loginOnClickCommand as its click handler.
     */
    @NonNull
    public final android.widget.TextView loginButton;
    // listeners
    public androidx.databinding.InverseBindingListener passwordAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the password edit's current text into viewModel.password. If the view model or
        // that field is null, the text is dropped and nothing is written. A successful set makes
        // the field notify, which marks bit 0x10 through onFieldChange and schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel
            com.privivel.engine.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener phoneAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the phone edit and viewModel.phone; a successful set marks bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.privivel.engine.viewmodel.RegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener codeAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the code edit and viewModel.code; a successful set marks bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // viewModel
            com.privivel.engine.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.code
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener privacyAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the check state through PrivacyChooseView.getCheck and stores it in the
        // ObservableBoolean isCheckPrivacy, so the value is a primitive and never null; a
        // successful set marks bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.isCheckPrivacy.get()
            //         is viewModel.isCheckPrivacy.set((boolean) callbackArg_0)
            boolean callbackArg_0 = com.privivel.engine.widget.PrivacyChooseView.getCheck(privacyView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.privivel.engine.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.isCheckPrivacy
            androidx.databinding.ObservableBoolean viewModelIsCheckPrivacy = null;
            // viewModel.isCheckPrivacy != null
            boolean viewModelIsCheckPrivacyJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsCheckPrivacy = viewModel.isCheckPrivacy();

                viewModelIsCheckPrivacyJavaLangObjectNull = (viewModelIsCheckPrivacy) != (null);
                if (viewModelIsCheckPrivacyJavaLangObjectNull) {




                    viewModelIsCheckPrivacy.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Holds one pending-change bit per source, as listed in the flag mapping at the end of the
     * class. It starts at -1, so every bit is set, until the constructor's invalidateAll replaces
     * it with 0x40.
     */
    public  long mDirtyFlags = -1L;

    /**
     * Builds a 9-slot bindings array from the root view hierarchy, using sViewsWithIds for the two
     * id-only views, and hands it to the array constructor.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange and
        // updateRegistration; the password edit, text-input layout and toolbar come from slots 2,
        // 8 and 7.
        super(bindingComponent, root, 5
                , (android.widget.EditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                );
        // Each bound view's tag is cleared once the view has been found in the bindings array.
        this.passwordEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[3];
        this.codeEdit.setTag(null);
        this.countDownView = (com.privivel.engine.widget.CountDownTextView) bindings[4];
        this.countDownView.setTag(null);
        this.privacyView = (com.privivel.engine.widget.PrivacyChooseView) bindings[5];
        this.privacyView.setTag(null);
        this.loginButton = (android.widget.TextView) bindings[6];
        this.loginButton.setTag(null);
        // Links the root view to this binding, so a later lookup from the root finds it.
        setRootTag(root);
        // Sets only bit 0x40 and requests a rebind, so the first executeBindings writes every
        // value and also attaches the text watchers and the privacy listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x40 alone passes every mask in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, meaning a recorded change has not yet been consumed by
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, so the caller knows the
        // variable is not part of this layout. A value of the wrong type for viewModel fails at
        // the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.privivel.engine.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privivel.engine.viewmodel.RegisterViewModel ViewModel) {
        // The model is stored before its flag is set, so the next pass reads the new model. Bit
        // 0x20 passes 0x61, 0x60, 0x62, 0x64, 0x68 and 0x70 but not 0x40. So a model swap re-reads
        // and rewrites every value while the already attached listeners are left alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that viewModel changed, before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateRegistration in executeBindings: 0
        // isCheckPrivacy, 1 code, 2 startCount, 3 phone, 4 password. An unknown slot returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCheckPrivacy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStartCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true, which lets the binding
     * schedule a rebind; notifications for any other field id are ignored. The four handlers below
     * follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelIsCheckPrivacy(androidx.databinding.ObservableBoolean ViewModelIsCheckPrivacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartCount(androidx.databinding.ObservableInt ViewModelStartCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model or a field is null: false, 0 or null.
        boolean viewModelIsCheckPrivacyGet = false;
        java.lang.String viewModelCodeGet = null;
        int viewModelStartCountGet = 0;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelPasswordGet = null;
        com.privivel.engine.viewmodel.RegisterViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Object> viewModelLoginOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        androidx.databinding.ObservableInt viewModelStartCount = null;
        androidx.databinding.ObservableBoolean viewModelIsCheckPrivacy = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<android.view.View> viewModelGetVerifyCodeOnClickCommand = null;

        // 0x7f covers all seven bits; the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the privacy bit 0x1 plus model bit 0x20 and invalidate bit 0x40. Each later
            // mask pairs one field's bit with those same two, so a new model or a full invalidate
            // re-reads every field.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheckPrivacy
                        viewModelIsCheckPrivacy = viewModel.isCheckPrivacy();
                    }
                    // Moves slot 0's listener to the current ObservableBoolean and drops the one
                    // on any previous object; with a null model the slot is registered to null and
                    // stops listening.
                    updateRegistration(0, viewModelIsCheckPrivacy);


                    if (viewModelIsCheckPrivacy != null) {
                        // read viewModel.isCheckPrivacy.get()
                        viewModelIsCheckPrivacyGet = viewModelIsCheckPrivacy.get();
                    }
            }
            // The commands are plain properties, not observables, so they are read only when the
            // model itself changes or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginOnClickCommand
                        viewModelLoginOnClickCommand = viewModel.getLoginOnClickCommand();
                        // read viewModel.getVerifyCodeOnClickCommand
                        viewModelGetVerifyCodeOnClickCommand = viewModel.getGetVerifyCodeOnClickCommand();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateRegistration(1, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startCount
                        viewModelStartCount = viewModel.getStartCount();
                    }
                    // Example: a startCount change marks 0x4, so dirtyFlags 0x4 passes only mask
                    // 0x64, and just the countdown view is updated.
                    updateRegistration(2, viewModelStartCount);


                    if (viewModelStartCount != null) {
                        // read viewModel.startCount.get()
                        viewModelStartCountGet = viewModelStartCount.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(3, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // All writes come after all reads, and each write is gated by the same mask as its read,
        // so a view is touched only when its source was re-read.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        // The listeners are fixed objects of this binding, so they are attached only on a full
        // invalidate.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeAttrChanged);
            com.privivel.engine.widget.PrivacyChooseView.setCheckAttrChanged(this.privacyView, privacyAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Passes the current startCount value, or 0 when the model or field is null.
            com.privivel.engine.widget.CountDownTextView.startCount(this.countDownView, viewModelStartCountGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With a null model, both commands passed here are null.
            unnamed.ViewBindingAdapter.onClickViewCommand(this.countDownView, viewModelGetVerifyCodeOnClickCommand, false);
            unnamed.ViewBindingAdapter.onClickCommand(this.loginButton, viewModelLoginOnClickCommand, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Pushes the check state last; a model swap or full invalidate also resets it, to
            // false when no field is present.
            com.privivel.engine.widget.PrivacyChooseView.setIsCheck(this.privacyView, viewModelIsCheckPrivacyGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isCheckPrivacy
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.startCount
        flag 3 (0x8L): viewModel.phone
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
