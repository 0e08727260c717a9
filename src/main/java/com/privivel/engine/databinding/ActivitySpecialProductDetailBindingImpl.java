/*
 * Fills a product detail screen from a SpecialProductDetailViewModel. Twelve text views show
 * product, contact and department fields, a department row gets a click command, and four
 * inherited image views show up to four pictures. Setting the view model or invalidating marks
 * dirty bits and requests a rebind. executeBindings then snapshots and clears the bits under the
 * lock, reads the current product from the view model's productDetail value, and pushes formatted
 * strings and images into the views. A null view model or null product leaves every value null, so
 * the views are bound with nulls and the row gets a null command.
 */
package com.privivel.engine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.bean.network.SpecialProductModel;
import com.privivel.engine.viewmodel.SpecialProductDetailViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ImageViewBindingAdapter;
import unnamed.ViewBindingAdapter;

public class ActivitySpecialProductDetailBindingImpl extends ActivitySpecialProductDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Only the toolbar is found by id. It is stored in slot 18, after the tagged views in
        // slots 0 to 17.
        viewIds.put(R.id.toolbar, 18);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView productNameTv;

    @NonNull
    public final TextView productModelTv;

    @NonNull
    public final TextView brandTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView deliveryTv;

    @NonNull
    public final TextView modelContentTv;

    @NonNull
    public final LinearLayout deptLayout;

    @NonNull
    public final TextView deptNameTv;

    @NonNull
    public final TextView linkManTv;

    @NonNull
    public final TextView linkPhoneTv;

    @NonNull
    public final TextView linkEmailTv;

    @NonNull
    public final TextView linkWechatTv;

    @NonNull
    public final TextView linkOthersTv;

    // bits: 0x1 view model, 0x2 invalidate all
    public long dirtyFlags = -1;

    public ActivitySpecialProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View view) {
        // 19 slots: 0 is the root, 1 to 13 are the text views and department row, 14 to 17 are the
        // four picture views, and 18 is the toolbar.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, includedLayouts, viewIds));
    }

    public ActivitySpecialProductDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The picture views are handed to the parent class, which owns the ivPic1 to ivPic4 fields
        // whose tags are cleared below.
        super(bindingComponent, view, 0, (ImageView) bindings[14], (ImageView) bindings[15],
                (ImageView) bindings[16], (ImageView) bindings[17]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[18];
        this.productNameTv = (TextView) bindings[1];
        this.productNameTv.setTag(null);
        this.productModelTv = (TextView) bindings[2];
        this.productModelTv.setTag(null);
        this.brandTv = (TextView) bindings[3];
        this.brandTv.setTag(null);
        this.priceTv = (TextView) bindings[4];
        this.priceTv.setTag(null);
        this.deliveryTv = (TextView) bindings[5];
        this.deliveryTv.setTag(null);
        this.modelContentTv = (TextView) bindings[6];
        this.modelContentTv.setTag(null);
        this.deptLayout = (LinearLayout) bindings[7];
        this.deptLayout.setTag(null);
        this.deptNameTv = (TextView) bindings[8];
        this.deptNameTv.setTag(null);
        this.linkManTv = (TextView) bindings[9];
        this.linkManTv.setTag(null);
        this.linkPhoneTv = (TextView) bindings[10];
        this.linkPhoneTv.setTag(null);
        this.linkEmailTv = (TextView) bindings[11];
        this.linkEmailTv.setTag(null);
        this.linkWechatTv = (TextView) bindings[12];
        this.linkWechatTv.setTag(null);
        this.linkOthersTv = (TextView) bindings[13];
        this.linkOthersTv.setTag(null);
        // These fields are assigned by the super constructor, so their tags can only be cleared
        // after it has returned.
        this.ivPic1.setTag(null);
        this.ivPic2.setTag(null);
        this.ivPic3.setTag(null);
        this.ivPic4.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit. Together with the view model bit 0x1 it forms
                // the 0x3 mask tested in executeBindings.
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
            setViewModel((SpecialProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpecialProductDetailViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending invalidate-all bit. After the constructor (0x2), a call here
            // leaves 0x3 until the next executeBindings.
            dirtyFlags |= 0x1L;
        }
        // Listeners of the bindable viewModel property are notified before the rebind is
        // scheduled.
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
            // Copying and then clearing inside one lock means a bit set while binding runs stays
            // in the field and triggers the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SpecialProductDetailViewModel localViewModel = mViewModel;
        BindingCommand<View> deptOnClick = null;
        SpecialProductModel product = null;
        String productName = null;
        String productModel = null;
        String displayBrand = null;
        String prices = null;
        String deliveries = null;
        String modelContent = null;
        String deptName = null;
        String displayName = null;
        String displayPhone = null;
        String displayEmail = null;
        String displayWechat = null;
        String displayOther = null;
        String pic1 = null;
        String pic2 = null;
        String pic3 = null;
        String pic4 = null;

        // Either bit (0x1 from setViewModel, 0x2 from invalidateAll) makes the mask nonzero, so
        // any rebind refreshes every view at once.
        if ((dirtyFlags & 0x3L) != 0L && localViewModel != null) {
            deptOnClick = localViewModel.getDeptOnClick();
            // viewModel.productDetail is set by the activity before the first rebind runs
            product = localViewModel.getProductDetail().getValue();
        }
        // Example: price from 100 and to 200, with delivery from 3 to 7, yields the price label
        // followed by 100-200 and the delivery label followed by 3 - 7. The price has no spaces
        // around the dash; the delivery has.
        if (product != null) {
            productName = product.getProductName();
            productModel = "型号：" + product.getProductModel();
            displayBrand = product.getDisplayBrand();
            prices = "价位：" + product.getPriceFrom() + "-" + product.getPriceTo();
            deliveries = "货期：" + product.getDeliveryFrom() + " - " + product.getDeliveryTo();
            modelContent = product.getModelContent();
            deptName = product.getDeptName();
            displayName = product.getDisplayName();
            displayPhone = product.getDisplayPhone();
            displayEmail = product.getDisplayEmail();
            displayWechat = product.getDisplayWechat();
            displayOther = product.getDisplayOther();
            pic1 = product.getPic1();
            pic2 = product.getPic2();
            pic3 = product.getPic3();
            pic4 = product.getPic4();
        }
        // Same mask as above, so views are written only when something was marked dirty. With a
        // null product they receive null text and the row a null command.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.productNameTv, productName);
            TextViewBindingAdapter.setText(this.productModelTv, productModel);
            TextViewBindingAdapter.setText(this.brandTv, displayBrand);
            TextViewBindingAdapter.setText(this.priceTv, prices);
            TextViewBindingAdapter.setText(this.deliveryTv, deliveries);
            TextViewBindingAdapter.setText(this.modelContentTv, modelContent);
            TextViewBindingAdapter.setText(this.deptNameTv, deptName);
            TextViewBindingAdapter.setText(this.linkManTv, displayName);
            TextViewBindingAdapter.setText(this.linkPhoneTv, displayPhone);
            TextViewBindingAdapter.setText(this.linkEmailTv, displayEmail);
            TextViewBindingAdapter.setText(this.linkWechatTv, displayWechat);
            TextViewBindingAdapter.setText(this.linkOthersTv, displayOther);
            ViewBindingAdapter.onClickViewCommand(this.deptLayout, deptOnClick, false);
            bindPic(this.ivPic1, pic1);
            bindPic(this.ivPic2, pic2);
            bindPic(this.ivPic3, pic3);
            bindPic(this.ivPic4, pic4);
        }
    }

    /**
     * Passes true to isVisible only when url is non-null and non-empty, as judged by
     * TextUtils.isEmpty. It then hands url to setImageUri together with the bg_default_product
     * drawable and three fixed flags.
     */
    private static void bindPic(ImageView imageView, String url) {
        ViewBindingAdapter.isVisible(imageView, !TextUtils.isEmpty(url));
        ImageViewBindingAdapter.setImageUri(imageView, url, ViewDataBinding.getDrawableFromResource(imageView, R.drawable.bg_default_product), false, true, true);
    }
}
