/*
 * Binds the article detail layout's like row, comment text and share text to click commands from
 * an ArticleDetailViewModel. No observables are watched, so only a new view model (bit 0x1) or
 * invalidateAll (bit 0x2) makes executeBindings do work. That work is to read the three commands
 * and hand them to the click adapters. The resize layout, progress view, web view, bottom bar and
 * comment button go to the superclass, while this class keeps the toolbar and the three clickable
 * views.
 */
package com.privivel.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.viewmodel.ArticleDetailViewModel;
import com.privivel.engine.widget.ResizeLinearLayout;
import com.privivel.engine.widget.WebProgress;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import unnamed.ViewBindingAdapter;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slots 4 to 8 are found by id; slots 0 to 3 are found by binding tag.
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.progressView, 5);
        viewIds.put(R.id.webView, 6);
        viewIds.put(R.id.bottomLl, 7);
        viewIds.put(R.id.commentBtn, 8);
    }

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final TextView commentView;

    @NonNull
    public final TextView shareView;

    // bits: 0x1 view model, 0x2 invalidate all
    public long dirtyFlags = -1;

    public ActivityArticleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includedLayouts, viewIds));
    }

    public ActivityArticleDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, matching onFieldChange always returning false.
        super(bindingComponent, view, 0, (ResizeLinearLayout) bindings[0], (WebProgress) bindings[5],
                (WebView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8]);
        this.resizeLayout.setTag(null);
        // The toolbar is found by id, so it has no binding tag to clear.
        this.toolbar = (Toolbar) bindings[4];
        this.likeLayout = (LinearLayout) bindings[1];
        this.likeLayout.setTag(null);
        this.commentView = (TextView) bindings[2];
        this.commentView.setTag(null);
        this.shareView = (TextView) bindings[3];
        this.shareView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls in the 0x3 mask, so the first pass binds all three commands.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ArticleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleDetailViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 also falls in the 0x3 mask, so a new model rebinds every command.
            dirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ArticleDetailViewModel localViewModel = mViewModel;
        BindingCommand<Object> likeOnClick = null;
        BindingCommand<Object> commentOnClick = null;
        BindingCommand<View> shareOnClick = null;

        // With a null model the commands stay null and are still passed to the adapters below.
        if ((dirtyFlags & 0x3L) != 0L && localViewModel != null) {
            likeOnClick = localViewModel.getLikeOnClick();
            commentOnClick = localViewModel.getCommentOnClick();
            shareOnClick = localViewModel.getShareOnClick();
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            ViewAdapter.onClickCommand(this.likeLayout, likeOnClick, false);
            ViewAdapter.onClickCommand(this.commentView, commentOnClick, false);
            // The share command is typed BindingCommand<View> and goes through a separate adapter
            // from the two Object commands.
            ViewBindingAdapter.onClickViewCommand(this.shareView, shareOnClick, false);
        }
    }
}
