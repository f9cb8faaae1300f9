/*
 * Builds the select_speed_view binding. mapBindings walks the inflated tree once into an 8-slot
 * array, with slot 0 for the root LinearLayout and slots 1 to 7 from the id table filled in the
 * static block. The private constructor casts every slot after the root to TextView for the
 * parent's fields. The one mutable value is mDirtyFlags: construction sets it to 1 and requests a
 * rebind, and executeBindings resets it to 0 without updating any view.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeza.voicetool.R;

public class SelectSpeedViewBindingImpl extends SelectSpeedViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are assigned in this static block, so they are ready before any constructor
        // runs. A null include table means no nested binding layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // speed1 to speed6 take indexes 1 to 6 and cancel takes 7; the constructor reads these
        // exact numbers.
        sViewsWithIds.put(R.id.speed1, 1);
        sViewsWithIds.put(R.id.speed2, 2);
        sViewsWithIds.put(R.id.speed3, 3);
        sViewsWithIds.put(R.id.speed4, 4);
        sViewsWithIds.put(R.id.speed5, 5);
        sViewsWithIds.put(R.id.speed6, 6);
        sViewsWithIds.put(R.id.cancel, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SelectSpeedViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is the root slot plus seven ids; a smaller size could not hold index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectSpeedViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cancel comes first because the parent's parameters are alphabetical, so bindings[7] is
        // passed before bindings[1] through bindings[6].
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root is VoiceSpeedDialog itself, which inflates the layout into itself.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root LinearLayout's tag is cleared, setRootTag records this binding on root so
        // it can be found again from that view.
        setRootTag(root);
        // This replaces the all-ones field initializer with 0x1 and schedules one rebind pass.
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
            // No expressions exist, so a rebind only resets the flag; holding the lock keeps it
            // consistent with hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
