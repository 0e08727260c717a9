/*
 * Abstract binding base for the activity_pdf layout. It exposes the PDFView supplied by a subclass
 * constructor and holds a bindable PDFViewModel. Static inflate and bind overloads without a
 * component use DataBindingUtil's default and delegate to deprecated versions. Those versions call
 * ViewDataBinding.inflateInternal or bind with the activity_pdf id. setViewModel is abstract, so
 * the effect of a new model is decided by the subclass.
 */
package com.privivel.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.viewmodel.PDFViewModel;

public abstract class ActivityPdfBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;
    /**
     * Set by the subclass's setViewModel and returned by getViewModel; it is null until a model is
     * given.
     */
    @Bindable
    public PDFViewModel mViewModel;

    public ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.barteksc.pdfviewer.PDFView pdfView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The local field count lets the base class allocate that many observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfView = pdfView;
    }

    public abstract void setViewModel(@Nullable PDFViewModel viewModel);

    @Nullable
    public PDFViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app installed one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false: the result is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_pdf, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout becomes a child of root.
        return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, com.privivel.engine.R.layout.activity_pdf, root, attachToRoot, bindingComponent);
    }
    public static ActivityPdfBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPdfBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is valid only for a view inflated from activity_pdf, since that layout id
        // selects the binding class that is built.
        return (ActivityPdfBinding)bind(bindingComponent, view, com.privivel.engine.R.layout.activity_pdf);
    }
}
