/*
 * Concrete binding for the tool fragment's nine TextViews, tool1 to tool9. mapBindings fills a
 * ten-entry array, with slot 0 holding the LinearLayout root and slots 1 to 9 holding the tools in
 * id-table order, and the private constructor casts them straight into the parent's fields. The
 * layout binds no variables, so each rebind only clears the single dirty bit that invalidateAll
 * set.
 */
package com.mimeza.voicetool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mimeza.voicetool.R;

/**
 * Binding that maps nine views and keeps one dirty bit. There are no variables or observed fields.
 */
public class ToolFragmentBindingImpl extends ToolFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Here each slot number equals the tool's digit, so the constructor can pass slots 1 to 9
        // in sequence.
        sViewsWithIds.put(R.id.tool1, 1);
        sViewsWithIds.put(R.id.tool2, 2);
        sViewsWithIds.put(R.id.tool3, 3);
        sViewsWithIds.put(R.id.tool4, 4);
        sViewsWithIds.put(R.id.tool5, 5);
        sViewsWithIds.put(R.id.tool6, 6);
        sViewsWithIds.put(R.id.tool7, 7);
        sViewsWithIds.put(R.id.tool8, 8);
        sViewsWithIds.put(R.id.tool9, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ToolFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine tools.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToolFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root view, before setRootTag attaches this
        // binding to it.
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
        // Returns true for any id without storing anything, as there are no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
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
