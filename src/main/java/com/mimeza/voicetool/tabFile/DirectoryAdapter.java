/*
 * Binds directory rows for a list: each row shows the last path segment of the directory as its
 * name and registers the more and item views as child-click targets for the host. The modification
 * time, formatted as month-day hour:minute, is written only when the bean's select flag is false.
 */
package com.mimeza.voicetool.tabFile;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.DirectoryBean;
import com.mimeza.voicetool.util.ScanManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DirectoryAdapter extends BaseQuickAdapter<DirectoryBean, BaseViewHolder> {
    public DirectoryAdapter(int layoutResId, @Nullable List<DirectoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectoryBean item) {
        // Selected rows skip the time write, so a recycled row view keeps whatever time text it
        // last showed.
        if (!item.isSelect()){
            Calendar c=Calendar.getInstance();
            c.setTimeInMillis(item.getTime());
            SimpleDateFormat sdf=new SimpleDateFormat("MM-dd HH:mm");
            Date d=c.getTime();
            String t=sdf.format(d);
            helper.setText(R.id.directoryTime,t);
        }
        helper.addOnClickListener(R.id.more);
        helper.addOnClickListener(R.id.item);
        helper.setText(R.id.directoryName, ScanManager.getLastName(item.getName()));
    }
}
