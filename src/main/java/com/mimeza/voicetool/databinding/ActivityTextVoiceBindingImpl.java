/*
 * Builds the text-to-voice binding by mapping eleven views into slots 1 to 11 of a twelve-slot
 * array, with the root LinearLayout in slot 0. The private constructor casts each slot to its view
 * type and hands them to the superclass in field order. It then untags the root, stores this
 * binding on it and requests a rebind. Because no variables exist, the rebind only clears the
 * dirty bit.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.voicetool.R;

/**
 * Binding that maps eleven views and keeps one dirty bit. There are no variables or observed
 * fields.
 */
public class ActivityTextVoiceBindingImpl extends ActivityTextVoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot order here is independent of the superclass field order. The private
        // constructor's casts connect the two.
        sViewsWithIds.put(R.id.btBack, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.hostNode, 3);
        sViewsWithIds.put(R.id.hostHead, 4);
        sViewsWithIds.put(R.id.hostName, 5);
        sViewsWithIds.put(R.id.editText, 6);
        sViewsWithIds.put(R.id.textCount, 7);
        sViewsWithIds.put(R.id.btSellText, 8);
        sViewsWithIds.put(R.id.btBgMusic, 9);
        sViewsWithIds.put(R.id.btVoiceSpeed, 10);
        sViewsWithIds.put(R.id.btConvert, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTextVoiceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 12, one more than the highest slot (11) so that slot 0 fits the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTextVoiceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into field order. btBgMusic (slot 9) follows btBack (slot 1), and
        // btConvert (slot 11) comes third. A wrong index would throw ClassCastException only if
        // the types differ, so check names as well as types.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag before setRootTag replaces it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is enough, because executeBindings does not test individual bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock, so a concurrent invalidateAll or executeBindings is seen
            // whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as set, with nothing stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
