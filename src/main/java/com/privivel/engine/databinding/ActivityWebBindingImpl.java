/*
 * Binds the web screen layout. It maps eight views and passes the web container, WebView, error
 * layout, reload button, WebProgress and progress frame to the parent class, keeping only the root
 * itself. A WebViewModel can be set, which marks a dirty bit, notifies BR.viewModel and requests a
 * rebind. executeBindings only clears the bits, because the layout binds no expression.
 */
package com.privivel.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.privivel.engine.widget.WebProgress;

import com.privivel.engine.BR;
import com.privivel.engine.R;
import com.privivel.engine.viewmodel.WebViewModel;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // All seven child views are located by id. Their values are slots 1 to 7 in the bindings
        // array, with slot 0 being the root.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.webRl, 2);
        viewIds.put(R.id.webView, 3);
        viewIds.put(R.id.errorLl, 4);
        viewIds.put(R.id.reloadButton, 5);
        viewIds.put(R.id.progress, 6);
        viewIds.put(R.id.progressBar, 7);
    }

    @NonNull
    public final View rootLayout;

    // bits: 0x1 view model, 0x2 invalidate all
    public long dirtyFlags = -1;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View view) {
        // Eight slots: the root plus the seven id entries above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includedLayouts, viewIds));
    }

    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent receives slots 2 to 7 in layout order. The root stays in this class, typed
        // only as View.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[2], (WebView) bindings[3], (LinearLayout) bindings[4], (Button) bindings[5], (WebProgress) bindings[6], (FrameLayout) bindings[7]);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true until the next executeBindings clears it.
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
        // the layout binds no expression of the view model
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
