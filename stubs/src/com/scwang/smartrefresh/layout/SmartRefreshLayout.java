// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served: only the members
// MyFragment calls, pull-to-refresh done by the support library's SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SmartRefreshLayout extends SwipeRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There is no pull-up (load more) gesture here, so the flag has nothing to switch.
     */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    /**
     * Named in full: inside this class the simple name is SwipeRefreshLayout's own listener type.
     */
    public SmartRefreshLayout setOnRefreshListener(
            com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        setRefreshing(false);
        return this;
    }
}
