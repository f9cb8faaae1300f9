// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh), which is not
// served: called with the layout when the user pulls down.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
