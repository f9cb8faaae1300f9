/*
 * Builds the show_file_activity binding. mapBindings walks the inflated tree once into a 26-slot
 * array, with slot 0 the root LinearLayout and slots 1 to 25 taken from the id table. The private
 * constructor casts each slot to its widget type and passes them positionally to the parent.
 * mDirtyFlags, read and written under the instance lock, is set to 1 with a rebind request at
 * construction and cleared by executeBindings, which changes no view.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.voicetool.R;

/**
 * Binding that maps 25 views and keeps one dirty bit. There are no variables or observed fields.
 */
public class ShowFileActivityBindingImpl extends ShowFileActivityBinding {

    /**
     * null tells mapBindings there are no nested binding layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each of indexes 1 to 25 is used once, and the constructor depends on every number; for
        // example, R.id.audioWave goes to 17, which becomes the AudioWaveView argument.
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.modifyTile, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.etShow, 5);
        sViewsWithIds.put(R.id.noText, 6);
        sViewsWithIds.put(R.id.noTextImage, 7);
        sViewsWithIds.put(R.id.noTextView, 8);
        sViewsWithIds.put(R.id.transView, 9);
        sViewsWithIds.put(R.id.close, 10);
        sViewsWithIds.put(R.id.transText, 11);
        sViewsWithIds.put(R.id.copy, 12);
        sViewsWithIds.put(R.id.trans, 13);
        sViewsWithIds.put(R.id.cut, 14);
        sViewsWithIds.put(R.id.voiceType, 15);
        sViewsWithIds.put(R.id.curTime2, 16);
        sViewsWithIds.put(R.id.audioWave, 17);
        sViewsWithIds.put(R.id.curTime, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
        sViewsWithIds.put(R.id.endTime, 20);
        sViewsWithIds.put(R.id.seekBack, 21);
        sViewsWithIds.put(R.id.btnStart, 22);
        sViewsWithIds.put(R.id.seekTo, 23);
        sViewsWithIds.put(R.id.setSpeed, 24);
        sViewsWithIds.put(R.id.speed, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShowFileActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 26 is the root slot plus 25 mapped ids; adding an id to the table also
        // needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ShowFileActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so the indexes jump:
        // audioWave takes bindings[17], btBack bindings[1] and btnStart bindings[22]. Swapping two
        // TextView slots would compile but wire the wrong views.
        super(bindingComponent, root, 0
            , (com.shuyu.waveview.AudioWaveView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first; setRootTag then records this binding on root so it can
        // be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones from its initializer, but the constructor's call
                // here sets it to 0x1 before any caller sees it. Only bit 0 is ever set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value means a scheduled rebind has not run yet.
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
        // No observable is registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only resets the flag, under the lock that
            // hasPendingBindings also takes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
