/*
 * Two-way binds the forgot-password form to a ForgetPasswordViewModel. Four edit texts show and
 * write back the phone, code and two password ObservableFields. The CountDownTextView receives
 * startCount and the verify-code command, and the submit view receives the init-password command.
 * The five observables are local fields 0 to 4 with dirty bits 0x1 to 0x10; a new model is 0x20
 * and invalidateAll is 0x40. Each block in executeBindings tests its own bit together with 0x60.
 * Typing flows back through the four InverseBindingListener fields, which executeBindings attaches
 * as text watchers only when 0x40 is set.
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

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar at slot 7 is found by id; slots 0 to 6 are found through binding tags.
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText phoneEdit;
    @NonNull
    public final android.widget.EditText codeEdit;
    @NonNull
    public final android.widget.EditText firstPasswordEdit;
    @NonNull
    public final android.widget.EditText secondPasswordEdit;
    @NonNull
    public final com.privivel.engine.widget.CountDownTextView countDownTextView;
    @NonNull
    public final android.widget.TextView submitView;

    public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindable, @NonNull View root) {
        // 8 covers slots 0 to 7.
        this(bindable, root, mapBindings(bindable, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityForgetPasswordBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // Five local fields, matching the switch cases of onFieldChange and the updateRegistration
        // slots 0 to 4.
        super(bindable, root, 5
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[2];
        this.codeEdit.setTag(null);
        this.firstPasswordEdit = (android.widget.EditText) bindings[4];
        this.firstPasswordEdit.setTag(null);
        this.secondPasswordEdit = (android.widget.EditText) bindings[5];
        this.secondPasswordEdit.setTag(null);
        // The countdown view sits at slot 3, between the code edit and the two password edits.
        this.countDownTextView = (com.privivel.engine.widget.CountDownTextView) bindings[3];
        this.countDownTextView.setTag(null);
        this.submitView = (android.widget.TextView) bindings[6];
        this.submitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls in every mask, including the text-watcher block that only this bit
                // opens.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit awaits executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id so the caller knows the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.privivel.engine.viewmodel.ForgetPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.privivel.engine.viewmodel.ForgetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 falls in every 0x6x mask, so all five observables are re-read and re-registered
            // and both commands are rebound, while the watchers are left as they are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each local id passes its own dirty bit to markDirty.
                return onChangeViewModelPhone(fieldId, 0x1L);
            case 1 :
                return onChangeViewModelCode(fieldId, 0x2L);
            case 2 :
                return onChangeViewModelFirstPassword(fieldId, 0x4L);
            case 3 :
                return onChangeViewModelSecondPassword(fieldId, 0x8L);
            case 4 :
                return onChangeViewModelStartCount(fieldId, 0x10L);
        }
        return false;
    }
    /**
     * All five handlers differ only in the flag their caller passes.
     */
    private boolean onChangeViewModelPhone(int fieldId, long flag) { return markDirty(fieldId, flag); }
    private boolean onChangeViewModelCode(int fieldId, long flag) { return markDirty(fieldId, flag); }
    private boolean onChangeViewModelFirstPassword(int fieldId, long flag) { return markDirty(fieldId, flag); }
    private boolean onChangeViewModelSecondPassword(int fieldId, long flag) { return markDirty(fieldId, flag); }
    private boolean onChangeViewModelStartCount(int fieldId, long flag) { return markDirty(fieldId, flag); }
    private boolean markDirty(int fieldId, long flag) {
        // Only BR._all, the id ObservableField.set and ObservableInt.set notify with, marks the
        // bit; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so a change that lands during
            // binding sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privivel.engine.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;

        // 0x7f is the union of all seven bits, so any dirty flag enters.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: the user types in the phone edit, phoneAttrChanged sets viewModel.phone,
            // and onFieldChange(0) marks 0x1. The next pass then runs only this block and writes
            // the same text back; TextViewBindingAdapter.setText does nothing when the text is
            // unchanged.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhone = viewModel != null ? viewModel.getPhone() : null;
                // Re-points slot 0 at the current phone field, dropping any earlier one; with a
                // null model it is unregistered.
                updateRegistration(0, viewModelPhone);
                java.lang.String viewModelPhoneGet = viewModelPhone != null ? viewModelPhone.get() : null;
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCode = viewModel != null ? viewModel.getCode() : null;
                updateRegistration(1, viewModelCode);
                java.lang.String viewModelCodeGet = viewModelCode != null ? viewModelCode.get() : null;
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // The password fields follow the phone pattern with slots 2 and 3 and bits 0x4 and
                // 0x8; this block runs on 0x4, 0x20 or 0x40.
                androidx.databinding.ObservableField<java.lang.String> viewModelFirstPassword = viewModel != null ? viewModel.getFirstPassword() : null;
                updateRegistration(2, viewModelFirstPassword);
                java.lang.String viewModelFirstPasswordGet = viewModelFirstPassword != null ? viewModelFirstPassword.get() : null;
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstPasswordEdit, viewModelFirstPasswordGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSecondPassword = viewModel != null ? viewModel.getSecondPassword() : null;
                updateRegistration(3, viewModelSecondPassword);
                java.lang.String viewModelSecondPasswordGet = viewModelSecondPassword != null ? viewModelSecondPassword.get() : null;
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondPasswordEdit, viewModelSecondPasswordGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // startCount is an ObservableInt; a null model or field passes 0 to
                // CountDownTextView.startCount.
                androidx.databinding.ObservableInt viewModelStartCount = viewModel != null ? viewModel.getStartCount() : null;
                updateRegistration(4, viewModelStartCount);
                com.privivel.engine.widget.CountDownTextView.startCount(this.countDownTextView, viewModelStartCount != null ? viewModelStartCount.get() : 0);
            }
            if ((dirtyFlags & 0x60L) != 0) {
                // Commands are read only when the model changed or all was invalidated, not when a
                // single field changed.
                BindingCommand<Object> getVerifyCodeOnClickCommand = viewModel != null ? viewModel.getGetVerifyCodeOnClickCommand() : null;
                BindingCommand<Object> initPasswordOnClickCommand = viewModel != null ? viewModel.getInitPasswordOnClickCommand() : null;
                // Both commands share the 0x60 mask, so they are always bound together.
                ViewAdapter.onClickCommand(this.countDownTextView, getVerifyCodeOnClickCommand, false);
                ViewAdapter.onClickCommand(this.submitView, initPasswordOnClickCommand, false);
            }
        }
        // Watchers are attached only on the first pass after invalidateAll. They read mViewModel
        // when the text changes, so they keep working after setViewModel without being attached
        // again.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstPasswordEdit, null, null, null, firstPasswordAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondPasswordEdit, null, null, null, secondPasswordAttrChanged);
        }
    }
    // Listener Stub Implementations
    public androidx.databinding.InverseBindingListener phoneAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get() is viewModel.phone.set(text)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // The model is read at change time; with no model or no phone field the typed text is
            // not stored.
            com.privivel.engine.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getPhone() != null) {
                viewModel.getPhone().set(callbackArg_0);
            }
        }
    };
    public androidx.databinding.InverseBindingListener codeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get() is viewModel.code.set(text)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            com.privivel.engine.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getCode() != null) {
                viewModel.getCode().set(callbackArg_0);
            }
        }
    };
    public androidx.databinding.InverseBindingListener firstPasswordAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstPassword.get() is viewModel.firstPassword.set(text)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstPasswordEdit);
            com.privivel.engine.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getFirstPassword() != null) {
                viewModel.getFirstPassword().set(callbackArg_0);
            }
        }
    };
    public androidx.databinding.InverseBindingListener secondPasswordAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.secondPassword.get() is viewModel.secondPassword.set(text)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondPasswordEdit);
            com.privivel.engine.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getSecondPassword() != null) {
                viewModel.getSecondPassword().set(callbackArg_0);
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-3 (0x1L-0x8L): viewModel.phone, code, firstPassword, secondPassword
        flag 4 (0x10L): viewModel.startCount
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
