/*
 * Binds each FileLibraryBean to one list row: the nickname, a line with the file's time and
 * formatted size, and a play button whose background shows whether that item is playing. Taps on
 * the play button, the edit control and the whole row all go to the adapter's child-click
 * listener.
 */
package com.mimeza.voicetool.toolBox.tool45;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.tools.Tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TencentVoiceAdapter extends BaseQuickAdapter<FileLibraryBean, BaseViewHolder> {

    public TencentVoiceAdapter(int layoutResId, List<FileLibraryBean> file) {
        super(layoutResId, file);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileLibraryBean item) {
        // getTime is read as epoch milliseconds and shown as month-day hour:minute in the default
        // time zone, followed by the size, with runs of spaces as separators.
        Calendar timeNow = Calendar.getInstance();
        timeNow.setTimeInMillis(item.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String size = sdf.format(timeNow.getTime()) + "    " + Tools.formatFileSize(item.getSize()) + "    ";
        helper.setText(R.id.fileName, item.getNickName());
        helper.setText(R.id.fileTime, size);
        helper.addOnClickListener(R.id.openMusic).addOnClickListener(R.id.edit).addOnClickListener(R.id.item);
        // The icon is set on every bind in both branches, so a recycled row never keeps another
        // item's playing image.
        if (item.isPlaying()) {
            helper.setBackgroundRes(R.id.openMusic, R.drawable.music_playing);
        } else {
            helper.setBackgroundRes(R.id.openMusic, R.drawable.cz_file6);
        }
    }
}
