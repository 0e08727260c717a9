/*
 * Concrete binding for the PDF screen, whose LinearLayout root holds a toolbar and a PDFView. The
 * short constructor has mapBindings find these by id. The long constructor passes them to
 * ActivityPdfBinding, clears the root's tag and schedules a first rebind. Nothing is bound from
 * the view model, so each executeBindings pass only zeroes the dirty-flag word, which all methods
 * touch under the object's lock.
 */
package com.privivel.engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.BR;
import com.privivel.engine.R;

public class ActivityPdfBindingImpl extends ActivityPdfBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root, so toolbar and pdfView take slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pdfView, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityPdfBindingImpl(@Nullable DataBindingComponent bindable, @NonNull View root) {
        // The 3 is the array size: root plus two mapped views.
        this(bindable, root, mapBindings(bindable, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityPdfBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // The parent takes the PDFView before the toolbar, so slot 2 is passed first.
        super(bindable, root, 0
            , (com.github.barteksc.pdfviewer.PDFView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared after mapping, and setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1, the invalidate-all bit, is left set, replacing the initial all-ones
                // value or any earlier bits.
                mDirtyFlags = 0x2L;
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
            // A non-PDFViewModel argument makes this cast throw; an unknown id returns false
            // instead.
            setViewModel((com.privivel.engine.viewmodel.PDFViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privivel.engine.viewmodel.PDFViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, because no view
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass; hasPendingBindings stays false until
            // invalidateAll is called again.
            mDirtyFlags = 0;
        }
        // nothing is bound in this layout
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
