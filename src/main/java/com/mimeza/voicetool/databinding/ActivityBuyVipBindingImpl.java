/*
 * Wires R.layout.activity_buy_vip into ActivityBuyVipBinding. sViewsWithIds gives each of the 23
 * view ids a slot, mapBindings walks the inflated tree into a 24-element array, and the private
 * constructor casts each slot into the parent's fields. The binding then marks itself dirty and
 * schedules a rebind, but executeBindings only clears the flag because this binding holds no
 * variables. Each read and write of mDirtyFlags happens while holding this object's monitor.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.voicetool.R;

public class ActivityBuyVipBindingImpl extends ActivityBuyVipBinding {

    /**
     * With no included layouts, mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 1 because slot 0 is the root. The highest slot, 23, sets the array size
        // passed to mapBindings below to 24.
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.nowPoit, 2);
        sViewsWithIds.put(R.id.tab1c1, 3);
        sViewsWithIds.put(R.id.tab1c2, 4);
        sViewsWithIds.put(R.id.type1Tip1, 5);
        sViewsWithIds.put(R.id.type1tip2, 6);
        sViewsWithIds.put(R.id.youhui1, 7);
        sViewsWithIds.put(R.id.tab2c1, 8);
        sViewsWithIds.put(R.id.tab2c2, 9);
        sViewsWithIds.put(R.id.type2Tip1, 10);
        sViewsWithIds.put(R.id.type2tip2, 11);
        sViewsWithIds.put(R.id.youhui2, 12);
        sViewsWithIds.put(R.id.tab3c1, 13);
        sViewsWithIds.put(R.id.tab3c2, 14);
        sViewsWithIds.put(R.id.type3Tip1, 15);
        sViewsWithIds.put(R.id.type3tip2, 16);
        sViewsWithIds.put(R.id.tip, 17);
        sViewsWithIds.put(R.id.payTab1, 18);
        sViewsWithIds.put(R.id.paySelectBg1, 19);
        sViewsWithIds.put(R.id.payTab2, 20);
        sViewsWithIds.put(R.id.paySelectBg2, 21);
        sViewsWithIds.put(R.id.youhuiView, 22);
        sViewsWithIds.put(R.id.buyVIP, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBuyVipBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityBuyVipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent's parameter type at that position. For example, buyVIP,
        // the second parameter, reads slot 23, and nowPoit, the third, reads slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 0 is the root LinearLayout. Clearing its tag removes the marker mapBindings used to
        // find it, and setRootTag then attaches this binding to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1L replaces the all-ones start value with one pending bit, so
                // hasPendingBindings reports true until executeBindings runs.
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
