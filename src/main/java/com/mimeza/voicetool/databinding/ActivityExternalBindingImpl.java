/*
 * Concrete binding for activity_external: one pass over the inflated tree fills a 21-slot array
 * with the root RelativeLayout and twenty identified views. The private constructor casts these
 * and passes them to the abstract parent. The layout has no variables and no observed fields, so
 * the only state is a dirty flag. The constructor's invalidateAll sets bit 0 and asks the base
 * class to schedule a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * that clear has happened yet.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.voicetool.R;

public class ActivityExternalBindingImpl extends ActivityExternalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers differ from the parent's parameter order; slot 0 is kept for the root, so
        // twenty ids need the 21 slots requested below.
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.fileInput, 2);
        sViewsWithIds.put(R.id.editQuery, 3);
        sViewsWithIds.put(R.id.scanLoading, 4);
        sViewsWithIds.put(R.id.gifView, 5);
        sViewsWithIds.put(R.id.scanShow, 6);
        sViewsWithIds.put(R.id.tab1, 7);
        sViewsWithIds.put(R.id.wxNumber, 8);
        sViewsWithIds.put(R.id.tabBg1, 9);
        sViewsWithIds.put(R.id.tab2, 10);
        sViewsWithIds.put(R.id.qqNumber, 11);
        sViewsWithIds.put(R.id.tabBg2, 12);
        sViewsWithIds.put(R.id.tab3, 13);
        sViewsWithIds.put(R.id.systemNumber, 14);
        sViewsWithIds.put(R.id.tabBg3, 15);
        sViewsWithIds.put(R.id.tab4, 16);
        sViewsWithIds.put(R.id.otherNum, 17);
        sViewsWithIds.put(R.id.tabBg4, 18);
        sViewsWithIds.put(R.id.rvFile, 19);
        sViewsWithIds.put(R.id.loading, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityExternalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityExternalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its own slot, because the parent takes views in name order: loading
        // is the fifth argument but slot 20, and tab1 is the twelfth but slot 7. A slot changed
        // above without the matching cast here passes the wrong view. Where neighbouring types
        // agree, as with the four tabs, no ClassCastException reveals it.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[5]
            , (pl.droidsonroids.gif.GifImageView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty as the last step, after every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist here; any id is accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
