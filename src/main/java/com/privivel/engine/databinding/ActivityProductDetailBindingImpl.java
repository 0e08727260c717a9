/*
 * Binds a product detail screen's action views to a ProductDetailViewModel. Six views get the
 * model's BindingCommands as click handlers, and four are shown or hidden according to the model's
 * productState ObservableInt. The dirty-flag word ties this together. A productState change
 * arriving through onFieldChange sets 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings takes and clears the word under the lock, then refreshes visibility for any bit
 * but click commands only for 0x2 or 0x4. Each pass also re-registers the productState observer,
 * so the listener follows whichever model is current.
 */
package com.privivel.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.bean.ui.ProductDownInfo;
import com.privivel.engine.viewmodel.ProductDetailViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ViewBindingAdapter;

public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Slots 8 to 14 are views looked up by id; lower slots are the root and the views this
        // class binds.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 8);
        viewIds.put(R.id.image, 9);
        viewIds.put(R.id.nameTv, 10);
        viewIds.put(R.id.companyTv, 11);
        viewIds.put(R.id.classTv, 12);
        viewIds.put(R.id.formatTv, 13);
        viewIds.put(R.id.dateTv, 14);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView downloadTv;

    @NonNull
    public final TextView openTv;

    @NonNull
    public final TextView failTv;

    @NonNull
    public final TextView shareTv;

    @NonNull
    public final TextView emailTv;

    // bits: 0x1 productState, 0x2 view model, 0x4 invalidate all
    public long dirtyFlags = -1;

    public ActivityProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View view) {
        // Array size 15: the root at 0, seven bound views at 1 to 7 found by their layout tags,
        // and the seven ids from viewIds at 8 to 14.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, includedLayouts, viewIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the productState observable registered in executeBindings; a true
        // result from its handler makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductState(((ObservableInt) object), fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Reads the model once, so the whole pass works on one instance.
        ProductDetailViewModel localViewModel = mViewModel;
        BindingCommand<View> downloadOnClick = null;
        BindingCommand<View> openOnClick = null;
        BindingCommand<View> failOnClick = null;
        BindingCommand<View> collectOnClick = null;
        BindingCommand<View> shareOnClick = null;
        BindingCommand<View> sendEmailOnClick = null;
        int state = 0;

        // Example: only productState changed, so the flags are 0x1. The state is re-read here, but
        // 0x1 & 0x6 is 0, so the commands stay null and the click block below is skipped, leaving
        // the current listeners in place.
        if ((dirtyFlags & 0x7L) != 0L) {
            if ((dirtyFlags & 0x6L) != 0L && localViewModel != null) {
                downloadOnClick = localViewModel.getDownloadOnClick();
                openOnClick = localViewModel.getOpenOnClick();
                failOnClick = localViewModel.getFailOnClick();
                collectOnClick = localViewModel.getCollectOnClick();
                shareOnClick = localViewModel.getShareOnClick();
                sendEmailOnClick = localViewModel.getSendEmailOnClick();
            }
            // Registering on every pass moves the listener to the current model's productState, or
            // clears it when there is none.
            ObservableInt productState = localViewModel != null ? localViewModel.getProductState() : null;
            updateRegistration(0, productState);
            // With no model or no productState, state stays 0 and the visibilities are computed
            // for state 0.
            if (productState != null) {
                state = productState.get();
            }
        }
        // Each view's flag is true only when state equals its constant; a value equal to none of
        // the four constants passes false for all four.
        if ((dirtyFlags & 0x7L) != 0L) {
            // 0 已完成 -> 打开, 1 失败 -> 失败, 2 下载中 -> 进度, 3 未下载 -> 下载
            ViewBindingAdapter.isVisible(this.openTv, state == ProductDownInfo.STATE_SUCCESS);
            ViewBindingAdapter.isVisible(this.failTv, state == ProductDownInfo.STATE_FAILED);
            ViewBindingAdapter.isVisible(this.progressTv, state == ProductDownInfo.STATE_DOWNLOADING);
            ViewBindingAdapter.isVisible(this.downloadTv, state == ProductDownInfo.STATE_NOT_DOWNLOAD);
        }
        // Entered when the model was replaced or everything was invalidated; with a null model all
        // six commands are passed as null.
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewBindingAdapter.onClickViewCommand(this.downloadTv, downloadOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.openTv, openOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.failTv, failOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.collectTv, collectOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.shareTv, shareOnClick, false);
            ViewBindingAdapter.onClickViewCommand(this.emailTv, sendEmailOnClick, false);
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
                // Setting 0x4 passes both the 0x7 and 0x6 tests, so the next pass rebinds state
                // and all six click commands.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelProductState(ObservableInt ViewModelProductState, int fieldId) {
        // ObservableInt reports a value change with BR._all; any other id leaves the flags
        // untouched and returns false, so no rebind is triggered.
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
            // A variable of another type makes this cast throw; an unknown id returns false.
            setViewModel((ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductDetailViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new model's commands and productState;
            // notifyPropertyChanged tells observers of this binding that viewModel changed.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ActivityProductDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the productState observable. progressTv
        // and collectTv, cleared below, are fields inherited from the parent class.
        super(bindingComponent, view, 1, (ImageView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[5], (TextView) bindings[4], (Toolbar) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapping is done, so it no longer looks like an
        // unmapped binding tag.
        this.rootLayout.setTag(null);
        this.downloadTv = (TextView) bindings[1];
        this.downloadTv.setTag(null);
        this.openTv = (TextView) bindings[2];
        this.openTv.setTag(null);
        this.failTv = (TextView) bindings[3];
        this.failTv.setTag(null);
        this.progressTv.setTag(null);
        this.collectTv.setTag(null);
        this.shareTv = (TextView) bindings[6];
        this.shareTv.setTag(null);
        this.emailTv = (TextView) bindings[7];
        this.emailTv.setTag(null);
        setRootTag(view);
        // Leaves only bit 0x4 set, so the first pass binds both visibility and click commands.
        invalidateAll();
    }
}
