/*
 * Turns an inflated activity_chose_host tree into ActivityChoseHostBinding. Fourteen view ids are
 * assigned slots 1 to 14, and mapBindings fills a 15-slot array with those views and the root. The
 * private constructor casts them into the parent's fields and then marks the binding dirty.
 * Rebinding leaves the views untouched and only clears mDirtyFlags.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.voicetool.R;

/**
 * Binding that maps fourteen views and keeps one dirty bit. There are no variables or observed
 * fields.
 */
public class ActivityChoseHostBindingImpl extends ActivityChoseHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 13 alternate tab and t ids, from tab1 at 2 and t1 at 3 through tab6 at 12 and
        // t6 at 13; recyclerView takes slot 14.
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.tab1, 2);
        sViewsWithIds.put(R.id.t1, 3);
        sViewsWithIds.put(R.id.tab2, 4);
        sViewsWithIds.put(R.id.t2, 5);
        sViewsWithIds.put(R.id.tab3, 6);
        sViewsWithIds.put(R.id.t3, 7);
        sViewsWithIds.put(R.id.tab4, 8);
        sViewsWithIds.put(R.id.t4, 9);
        sViewsWithIds.put(R.id.tab5, 10);
        sViewsWithIds.put(R.id.t5, 11);
        sViewsWithIds.put(R.id.tab6, 12);
        sViewsWithIds.put(R.id.t6, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChoseHostBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is the highest slot, 14, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChoseHostBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. recyclerView, from slot 14, comes second,
        // then t1 to t6 from slots 3 to 13, then tab1 to tab6 from slots 2 to 12.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the views are assigned and the root is tagged before the first rebind is
        // scheduled.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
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
