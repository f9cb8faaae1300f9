/*
 * Gives each RecyclerView item a bottom offset of mSpace pixels and the same offset on top of
 * adapter position 0, so items are evenly spaced, including above the first.
 */
package com.mimeza.voicetool.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * recyclerView item间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    int mSpace;

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //设置底部的间距
        outRect.bottom = mSpace;
        //第一个item额外设置顶部间距
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.top = mSpace;
        }
    }

    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }
}
