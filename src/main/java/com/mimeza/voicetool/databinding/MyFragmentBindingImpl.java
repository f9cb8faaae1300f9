/*
 * Fills the 18 view fields of MyFragmentBinding from an inflated R.layout.my_fragment and keeps
 * one pending-rebind flag. mapBindings collects the views into a 19-slot array, and the private
 * constructor casts each slot and passes it up in the parent's parameter order. invalidateAll then
 * sets the flag and schedules executeBindings, which only resets it. No layout variables or
 * observed fields exist, so no view text or image is set by this class.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.voicetool.R;

/**
 * Its only state beyond the views is the dirty flag, read by hasPendingBindings.
 */
public class MyFragmentBindingImpl extends MyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow this table, 1 to 18, with slot 0 kept for the root. A view added to the
        // layout needs a new slot here and a larger count below.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.login, 2);
        sViewsWithIds.put(R.id.headImage, 3);
        sViewsWithIds.put(R.id.nickName, 4);
        sViewsWithIds.put(R.id.showVip, 5);
        sViewsWithIds.put(R.id.normalShow, 6);
        sViewsWithIds.put(R.id.vip1, 7);
        sViewsWithIds.put(R.id.vip2, 8);
        sViewsWithIds.put(R.id.vip3, 9);
        sViewsWithIds.put(R.id.buyVIP, 10);
        sViewsWithIds.put(R.id.tabHelp, 11);
        sViewsWithIds.put(R.id.tabFeed, 12);
        sViewsWithIds.put(R.id.tabContact, 13);
        sViewsWithIds.put(R.id.llComment, 14);
        sViewsWithIds.put(R.id.tabComment, 15);
        sViewsWithIds.put(R.id.tabAbout, 16);
        sViewsWithIds.put(R.id.tabPolice, 17);
        sViewsWithIds.put(R.id.tabUserS, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 19: the root in slot 0 plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MyFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameters. For example, buyVIP is first and
        // comes from slot 10, refreshLayout is seventh from slot 1, and vip1 to vip3 come from
        // slots 7 to 9. A wrong slot for the ImageView or the SmartRefreshLayout would make its
        // cast fail when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings, and the flag stays at 0x1 until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind has been requested and not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for every id.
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
            // Clearing the flag is all the rebind does, because no values are bound to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
