/*
 * Binds audio file rows: time, formatted size and duration, the name with the search key
 * highlighted when the bean has one, and a play button whose background follows the bean's playing
 * flag. Taps on play, more, share and the whole row are registered as child clicks, which the host
 * handles by view id. When isHome is true the more and share buttons are hidden.
 */
package com.mimeza.voicetool.tabFile;

import android.support.annotation.Nullable;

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
import java.util.Date;
import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileLibraryBean, BaseViewHolder> {
    private boolean isHome = false;

    public FileAdapter(int layoutResId, @Nullable List<FileLibraryBean> data, boolean isHome) {
        super(layoutResId, data);
        this.isHome = isHome;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileLibraryBean item) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(item.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        Date d = c.getTime();
        String t = sdf.format(d);
        // Duration is read from the file itself on every bind rather than taken from the bean.
        t += "    " + Tools.formatFileSize(item.getSize()) + "    " + ToolsUtil.secToTime(ToolsUtil.GetFileMP3Time(item.getName()));
        helper.setText(R.id.fileTime, t);

        if (Tool.isOkStr(item.getKey())){
            helper.setText(R.id.fileName, Tools.changeColor(ScanManager.getLastName(item.getName()), item.getKey()));
        }else {
            helper.setText(R.id.fileName, ScanManager.getLastName(item.getName()));
        }

        helper.addOnClickListener(R.id.openMusic).
            addOnClickListener(R.id.more).
            addOnClickListener(R.id.share).
            addOnClickListener(R.id.item);
        // setGone takes a visibility flag, so more and share appear only when isHome is false.
        helper.setGone(R.id.more, !isHome);
        helper.setGone(R.id.share, !isHome);
        if (item.isPlaying()){
            helper.setBackgroundRes(R.id.openMusic, R.drawable.music_playing);
        }else {
            helper.setBackgroundRes(R.id.openMusic, R.drawable.cz_file6);
        }
    }
}
