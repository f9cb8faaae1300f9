/*
 * Connects the dialog_bg_music_setting views to DialogBgMusicSettingBinding. mapBindings fills a
 * seventeen-slot array by id, with the root at slot 0 and sixteen views at slots 1 to 16. The
 * private constructor reorders those slots into the base's name-sorted parameters with the
 * matching casts. invalidateAll sets the single dirty bit and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.voicetool.R;

/**
 * Binding that maps sixteen views and keeps one dirty bit. Slot 0 is the DialogChoseBgSetting view
 * itself, which inflates this layout into itself, so the root is cast to its LinearLayout
 * superclass.
 */
public class DialogBgMusicSettingBindingImpl extends DialogBgMusicSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the order of registration here, not the field order. Each id must keep a
        // distinct slot below the count passed to mapBindings.
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.btSure, 2);
        sViewsWithIds.put(R.id.switchOpen, 3);
        sViewsWithIds.put(R.id.useNode, 4);
        sViewsWithIds.put(R.id.btChangeNode, 5);
        sViewsWithIds.put(R.id.musicName, 6);
        sViewsWithIds.put(R.id.seekBarVoice, 7);
        sViewsWithIds.put(R.id.voiceSeek, 8);
        sViewsWithIds.put(R.id.delay1Text1, 9);
        sViewsWithIds.put(R.id.btDec1, 10);
        sViewsWithIds.put(R.id.delay1Text2, 11);
        sViewsWithIds.put(R.id.btAdd1, 12);
        sViewsWithIds.put(R.id.delay2Text1, 13);
        sViewsWithIds.put(R.id.btDec2, 14);
        sViewsWithIds.put(R.id.delay2Text2, 15);
        sViewsWithIds.put(R.id.btAdd2, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBgMusicSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogBgMusicSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: btAdd1 comes first in the base's parameters and sits at slot 12, so
        // bindings[12] leads. cancel, registered first at slot 1, is the seventh argument.
        // Swapping two slots of the same type would compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.Switch) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag; setRootTag next keeps this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 is used. It is set under the lock before requestRebind, so
                // hasPendingBindings sees it.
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
            // Clearing the bit is the whole pass, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
