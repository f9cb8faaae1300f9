/*
 * Concrete binding for activity_chose_music that finds the root LinearLayout and five identified
 * views in one pass over the tree and hands them to the abstract parent. The layout has no
 * variables and no observed fields, so the rebind cycle tracks only one dirty bit. The constructor
 * sets it through invalidateAll, which asks the base class to schedule a rebind, and
 * executeBindings clears it so hasPendingBindings then reports false.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.voicetool.R;

public class ActivityChoseMusicBindingImpl extends ActivityChoseMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers in the array built by mapBindings; slot 0 is kept for the root, which is
        // why six slots are requested below for five ids.
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btRight, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChoseMusicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChoseMusicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in name order, not slot order, so each cast picks its own
        // slot: tab comes from slot 4 and title from slot 2. Editing a slot above without the
        // matching cast here passes the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
