/*
 * Base RecyclerView adapter that maps each position to a header, title, no-data or normal view
 * type by looking it up in three position lists. The lists are protected for subclasses to fill,
 * and resetState empties all three before a rebuild.
 */
package com.minelio.fast;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class FastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEADER = 0;
    public static final int NORMAL = 1;
    public static final int TITLE = 2;
    public static final int NODATA = 3;

    protected Context _context;
    protected List<Integer> _headIndex = new ArrayList<Integer>();
    protected List<Integer> _titleIndex = new ArrayList<Integer>();
    protected List<Integer> _noDataIndex = new ArrayList<Integer>();

    public FastAdapter(Context context) {
        _context = context;
    }

    protected void resetState() {
        _headIndex.clear();
        _titleIndex.clear();
        _noDataIndex.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order, so a position in more than one list takes the first match: one
        // in both _headIndex and _titleIndex yields HEADER, and one in none of the lists yields
        // NORMAL.
        if (_headIndex.contains(position)) {
            return HEADER;
        } else if (_titleIndex.contains(position)) {
            return TITLE;
        } else if (_noDataIndex.contains(position)) {
            return NODATA;
        } else {
            return NORMAL;
        }
    }
}
