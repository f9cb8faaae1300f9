/*
 * Binds one FileLibraryBean to each row: a display name, a bottom line with date, size and, for
 * types other than 1 and 2, duration, and a play icon that follows isPlaying. Child clicks are
 * registered here and handled by ActivityExternal's child-click listener.
 */
package com.mimeza.voicetool.homePage;

import com.minelio.fast.Tool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.ScanManager;
import com.mimeza.voicetool.util.ToolsUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 导入外部数据
 */
public class ExternalAdapter extends BaseQuickAdapter<FileLibraryBean, BaseViewHolder> {

    public ExternalAdapter(int layoutResId, List<FileLibraryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileLibraryBean item) {
        // The date is formatted as MM-dd HH:mm in the device's default time zone, for example
        // 03-14 09:05.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(item.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String bottomText = sdf.format(calendar.getTime()) + "    " + Tools.formatFileSize(item.getSize()) + "    ";
        // A non-empty key means a search result: the file name, or for types 1 and 2 the user name
        // taken from it, goes through Tools.changeColor with the key. Otherwise the stored
        // nickname is shown.
        if (Tool.isOkStr(item.getKey())) {
            if (item.getType() == 1 || item.getType() == 2) {
                helper.setText(R.id.fileName, Tools.changeColor(ScanManager.getWxUserName(ScanManager.getLastName(item.getName())), item.getKey()));
            } else {
                helper.setText(R.id.fileName, Tools.changeColor(ScanManager.getLastName(item.getName()), item.getKey()));
                bottomText += ToolsUtil.secToTime(ToolsUtil.GetFileMP3Time(item.getName()));
            }
        } else {
            if (item.getType() == 1 || item.getType() == 2) {
                helper.setText(R.id.fileName, item.getNickName());
            } else {
                helper.setText(R.id.fileName, item.getNickName());
                bottomText += ToolsUtil.secToTime(ToolsUtil.GetFileMP3Time(item.getName()));
            }
        }
        helper.setText(R.id.fileTime, bottomText)
                .addOnClickListener(R.id.openMusic)
                .addOnClickListener(R.id.formatConversion)
                .addOnClickListener(R.id.more)
                .addOnClickListener(R.id.item);
        if (item.isPlaying())
            helper.setBackgroundRes(R.id.openMusic, R.drawable.music_playing);
        else
            helper.setBackgroundRes(R.id.openMusic, R.drawable.cz_file6);
        // setGone with false hides the share and more views in every row.
        helper.setGone(R.id.share, false);
        helper.setGone(R.id.more, false);
    }
}
