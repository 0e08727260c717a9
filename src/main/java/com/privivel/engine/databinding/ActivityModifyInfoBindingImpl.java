/*
 * Concrete binding that keeps editText in two-way sync with the model's ObservableField content
 * and wires clearView to the model's clear command. Three dirty bits drive executeBindings: 0x1
 * when content changes, 0x2 when a new model is set, and 0x4 on invalidateAll. Each pass registers
 * a listener on the current content field, pushes its string into editText, and re-attaches the
 * text watcher and click command when their bits are set. Text typed into editText flows back
 * through editTextandroidTextAttrChanged, which writes it into the same content field.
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

public class ActivityModifyInfoBindingImpl extends ActivityModifyInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is found by id at slot 3. rootLayout, editText and clearView take slots 0, 1
        // and 2.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView clearView;

    public ActivityModifyInfoBindingImpl(@Nullable DataBindingComponent bindable, @NonNull View root) {
        this(bindable, root, mapBindings(bindable, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityModifyInfoBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // The 1 makes the base class track one observed field. That field is local field 0, the id
        // used for viewModel.content in updateRegistration and onFieldChange.
        super(bindable, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // editText is assigned in the superclass constructor, so its tag can only be cleared after
        // super returns.
        this.editText.setTag(null);
        this.clearView = (android.widget.ImageView) bindings[2];
        this.clearView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that re-attaches the text watcher, so a full invalidation
                // must set it. It also falls inside the 0x7 and 0x6 masks, so the text and the
                // click command are rebound as well.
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
            setViewModel((com.privivel.engine.viewmodel.ModifyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privivel.engine.viewmodel.ModifyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread both content and the clear command from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot under which executeBindings registers viewModel.content; no
        // other id is observed here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports its change with BR._all, so only that id marks content
            // dirty. Returning true tells the base class to request a rebind.
            case BR._all: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privivel.engine.viewmodel.ModifyInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        BindingCommand<Object> viewModelClearUserNameOnClickCommand = null;

        // 0x7 matches any bit, so a changed field, a new model or a full invalidation each refresh
        // the content read.
        if ((dirtyFlags & 0x7L) != 0) {


            // The clear command is reread only for 0x2 or 0x4, because bit 0x1 alone signals just
            // a content change.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearUserNameOnClickCommand
                        viewModelClearUserNameOnClickCommand = viewModel.getClearUserNameOnClickCommand();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // Registering the current field, even a null one, swaps the observer off the
                // previous model's content. Later changes on a replaced model's field therefore no
                // longer mark this binding dirty.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, if content holds "abc" and bit 0x1 fired, setText receives "abc"; with
            // no model or no field it receives null. The adapter leaves the view alone when the
            // text already matches, which stops the round trip through the inverse listener from
            // repeating.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation, because the listener object never changes. The
            // null before, on and after callbacks mean only the inverse listener is hooked.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model passes a null command to the adapter.
            ViewBindingAdapter.onClickCommand(this.clearView, viewModelClearUserNameOnClickCommand, false);
        }
    }
    // Listener Stub Implementations
    public androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // Uses the model current at edit time and drops the text if there is no model or no
            // content field. Setting content notifies back through onChangeViewModelContent, which
            // marks bit 0x1 and triggers a rebind that writes the same text again.
            com.privivel.engine.viewmodel.ModifyInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelContent_0 = viewModel.getContent();
                if (viewModelContent_0 != null) {
                    viewModelContent_0.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
