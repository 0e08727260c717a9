/*
 * Binds the login layout's views to a LoginViewModel in both directions. The user name and
 * password ObservableFields are pushed into the two EditTexts, the view model's commands become
 * click and focus handlers, and typing in either EditText runs an inverse listener that writes the
 * text back into the matching field. All work is driven by the mDirtyFlags bitmask. Setters and
 * field callbacks set bits under a lock and request a rebind. executeBindings then takes and
 * clears the bits and refreshes only the views whose bits were set.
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

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by id alone, mapped to their slots in the bindings array: the toolbar to 10
     * and the privacy view to 11. The superclass constructor receives both, and no expression is
     * bound to either.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.privacyView, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText userNameEditText;
    @NonNull
    public final android.widget.ImageView clearUserNameView;
    @NonNull
    public final android.widget.TextView loginByPhoneView;
    @NonNull
    public final android.widget.TextView loginView;
    @NonNull
    public final android.widget.TextView forgetPasswordView;
    @NonNull
    public final android.widget.TextView registerView;
    @NonNull
    public final android.widget.LinearLayout wxLoginLayout;

    /**
     * Collects the layout's views into a 12-slot array, slots 0 to 9 for the bound views and 10
     * and 11 from sViewsWithIds, then passes it to the array constructor.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindable, @NonNull View root) {
        this(bindable, root, mapBindings(bindable, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // The local field count of 2 matches the two observables watched under ids 0 (user name)
        // and 1 (password). Slots 3, 4, 11 and 10 go to the superclass constructor, and the
        // password EditText and its clear button are then reached through inherited fields.
        super(bindable, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.privivel.engine.ui.view.PrivacyView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Each bound view's tag is cleared once the view has been taken from the array.
        this.passwordEditText.setTag(null);
        this.clearPassWordView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameEditText = (android.widget.EditText) bindings[1];
        this.userNameEditText.setTag(null);
        this.clearUserNameView = (android.widget.ImageView) bindings[2];
        this.clearUserNameView.setTag(null);
        this.loginByPhoneView = (android.widget.TextView) bindings[5];
        this.loginByPhoneView.setTag(null);
        this.loginView = (android.widget.TextView) bindings[6];
        this.loginView.setTag(null);
        this.forgetPasswordView = (android.widget.TextView) bindings[7];
        this.forgetPasswordView.setTag(null);
        this.registerView = (android.widget.TextView) bindings[8];
        this.registerView.setTag(null);
        this.wxLoginLayout = (android.widget.LinearLayout) bindings[9];
        this.wxLoginLayout.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Instance field initializers, including mDirtyFlags and both inverse listeners, run right
        // after super(...). They are therefore already set when this first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8 instead of OR-ing is enough for a full refresh. Every mask in
        // executeBindings (0xd, 0xe, 0xc, 0x8) contains bit 0x8, so all views are rewritten and
        // the text watchers are attached again.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, until executeBindings has taken and cleared
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // that is not a LoginViewModel makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.privivel.engine.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privivel.engine.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 alone matches masks 0xd, 0xe and 0xc, so a new view model, or null, re-reads
            // both fields and every command. Bit 0x8 stays clear, so the text watchers from the
            // setup pass are left in place.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a watched observable by the local id it was registered under in
        // executeBindings: 0 is the user name field and 1 the password field. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        // Only BR._all, the id an ObservableField reports when its value is set, marks bit 0x1 and
        // returns true. Other property ids leave the flags unchanged.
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
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Same as the user name handler, but for the password field and bit 0x2.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and is handled by a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Everything starts as null. With no view model, the EditTexts get null text and every
        // handler is bound with a null command.
        java.lang.String userNameGet = null;
        com.privivel.engine.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.String passwordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        BindingCommand<Object> clearUserNameOnClickCommand = null;
        BindingCommand<Object> clearUserPassWordOnClickCommand = null;
        BindingCommand<Object> forgetPassWordOnClickCommand = null;
        BindingCommand<Object> loginByPhoneOnClickCommand = null;
        BindingCommand<Object> wxOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        BindingCommand<Boolean> onNameFocusChangeCommand = null;
        BindingCommand<Object> loginOnClickCommand = null;
        BindingCommand<Boolean> onPassWordFocusChangeCommand = null;
        BindingCommand<Object> registerOnClickCommand = null;

        // 0xf covers all four bits; when none is set, no view model value is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is userName 0x1 plus viewModel 0x4 plus setup 0x8. For example, a set on the
            // user name field leaves 0x1, and 0x1 & 0xd = 0x1, so only this read and the user name
            // setText run while the password is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    // Registers the watch under local id 0 on whichever field the current view
                    // model returns, so its changes reach onChangeViewModelUserName. This runs
                    // with null too when there is no view model.
                    updateRegistration(0, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        userNameGet = viewModelUserName.get();
                    }
            }
            // 0xe is password 0x2 plus viewModel 0x4 plus setup 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Registers the password field under local id 1, which onFieldChange routes to
                    // onChangeViewModelPassword.
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        passwordGet = viewModelPassword.get();
                    }
            }
            // Commands are read only when the view model is replaced or on setup (mask 0xc)
            // because they are not observed. A command swapped inside the same view model shows up
            // only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearUserNameOnClickCommand
                        clearUserNameOnClickCommand = viewModel.getClearUserNameOnClickCommand();
                        // read viewModel.clearUserPassWordOnClickCommand
                        clearUserPassWordOnClickCommand = viewModel.getClearUserPassWordOnClickCommand();
                        // read viewModel.forgetPassWordOnClickCommand
                        forgetPassWordOnClickCommand = viewModel.getForgetPassWordOnClickCommand();
                        // read viewModel.loginByPhoneOnClickCommand
                        loginByPhoneOnClickCommand = viewModel.getLoginByPhoneOnClickCommand();
                        // read viewModel.wxOnClickCommand
                        wxOnClickCommand = viewModel.getWxOnClickCommand();
                        // read viewModel.onNameFocusChangeCommand
                        onNameFocusChangeCommand = viewModel.getOnNameFocusChangeCommand();
                        // read viewModel.loginOnClickCommand
                        loginOnClickCommand = viewModel.getLoginOnClickCommand();
                        // read viewModel.onPassWordFocusChangeCommand
                        onPassWordFocusChangeCommand = viewModel.getOnPassWordFocusChangeCommand();
                        // read viewModel.registerOnClickCommand
                        registerOnClickCommand = viewModel.getRegisterOnClickCommand();
                    }
            }
        }
        // This also runs after each keystroke. The inverse listener sets the field, the field
        // reports through onFieldChange, bit 0x2 is set, and the rebind reaches here with the text
        // just typed.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, passwordGet);
        }
        // Rebinds all nine handlers together: two focus-change commands on the EditTexts and seven
        // click commands, each from the getters read above.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onFocusChangeCommand(this.passwordEditText, onPassWordFocusChangeCommand);
            ViewAdapter.onClickCommand(this.clearPassWordView, clearUserPassWordOnClickCommand, false);
            ViewAdapter.onFocusChangeCommand(this.userNameEditText, onNameFocusChangeCommand);
            ViewAdapter.onClickCommand(this.clearUserNameView, clearUserNameOnClickCommand, false);
            ViewAdapter.onClickCommand(this.loginByPhoneView, loginByPhoneOnClickCommand, false);
            ViewAdapter.onClickCommand(this.loginView, loginOnClickCommand, false);
            ViewAdapter.onClickCommand(this.forgetPasswordView, forgetPassWordOnClickCommand, false);
            ViewAdapter.onClickCommand(this.registerView, registerOnClickCommand, false);
            ViewAdapter.onClickCommand(this.wxLoginLayout, wxOnClickCommand, false);
        }
        // Text watchers are attached on the setup pass only. They call the inverse listeners
        // below, which read mViewModel at call time, so they keep working across view model
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameEditText, userNameGet);
        }
    }
    // Listener Stub Implementations
    public androidx.databinding.InverseBindingListener passwordAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull_0 = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull_0 = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword_0 = null;
            // viewModel
            com.privivel.engine.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull_0 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull_0) {



                viewModelPassword_0 = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull_0 = (viewModelPassword_0) != (null);
                if (viewModelPasswordJavaLangObjectNull_0) {




                    viewModelPassword_0.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as passwordAttrChanged, from the user name EditText into viewModel.userName.
     */
    public androidx.databinding.InverseBindingListener userNameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull_0 = false;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull_0 = false;
            // viewModel.userName
            androidx.databinding.ObservableField<java.lang.String> viewModelUserName_0 = null;
            // viewModel
            com.privivel.engine.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull_0 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull_0) {



                viewModelUserName_0 = viewModel.getUserName();

                viewModelUserNameJavaLangObjectNull_0 = (viewModelUserName_0) != (null);
                if (viewModelUserNameJavaLangObjectNull_0) {




                    viewModelUserName_0.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
