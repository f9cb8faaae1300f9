/*
 * Binds each FileLibraryBean to an item_deal_audio_item row, and the type given at construction
 * sets the action button's label and which fields fill the name and time views. Types other than 4
 * show the time as "MM-dd HH:mm" and the short name from ScanManager.getLastName, colored by
 * Tools.changeColor when Tool.isOkStr accepts the item's key. Type 4 shows the voice state and
 * voice name instead. The play icon follows the item's playing flag, which the activity sets
 * before each redraw.
 */
package com.mimeza.voicetool.toolBox;

import com.minelio.fast.Tool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.ScanManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DealWithAudioAdapter extends BaseQuickAdapter<FileLibraryBean, BaseViewHolder> {
    private int type;

    public DealWithAudioAdapter(int layoutResId, List<FileLibraryBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileLibraryBean item) {
        if (type == 1) {
            helper.setText(R.id.btnDo, "格式转换");
        } else if (type == 2) {
            helper.setText(R.id.btnDo, "去裁剪");
        } else if (type == 3) {
            helper.setText(R.id.btnDo, "去分割");
        } else if (type == 4) {
            helper.setText(R.id.btnDo, "选择");
        }
        if (type == 4) {
            helper.setText(R.id.fileTime, item.getVoiceState());
            helper.setText(R.id.fileName, item.getVoiceName());
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.getTime());
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");  //设置日期格式
            helper.setText(R.id.fileTime, format.format(calendar.getTime()));
            if (Tool.isOkStr(item.getKey())) {
                helper.setText(R.id.fileName, Tools.changeColor(ScanManager.getLastName(item.getName()),item.getKey()));
            } else {
                helper.setText(R.id.fileName, ScanManager.getLastName(item.getName()));
            }
        }
        // These registrations are what let the activity's setOnItemChildClickListener receive taps
        // on the three views.
        helper.addOnClickListener(R.id.openMusic)
                .addOnClickListener(R.id.item)
                .addOnClickListener(R.id.btnDo);
        if (item.isPlaying()) {
            helper.setBackgroundRes(R.id.openMusic, R.drawable.music_playing);
        } else {
            helper.setBackgroundRes(R.id.openMusic, R.drawable.cz_file6);
        }
    }
}
