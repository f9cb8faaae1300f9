/*
 * Binds each FileLibraryBean to a row: the file's base name, a pick number and checkbox background
 * taken from getPosition, and a play icon taken from isPlaying. Clicks on checkClick and openMusic
 * are registered as child clicks for the owning screen's listener.
 */
package com.mimeza.voicetool.toolBox.tool9;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.util.ScanManager;

import java.util.List;

public class MergeAudioAdapter extends BaseQuickAdapter<FileLibraryBean, BaseViewHolder> {
    public MergeAudioAdapter(int layoutResId, List<FileLibraryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FileLibraryBean item) {
        holder.setText(R.id.fileName, ScanManager.getLastName(item.getName())).addOnClickListener(R.id.checkClick).addOnClickListener(R.id.openMusic);
        // A position of 0 means the row is not ticked, so the number is blanked and the unchecked
        // background is used.
        if (item.getPosition()==0){
            holder.setText(R.id.position,"");
            holder.setBackgroundRes(R.id.checkbox,R.drawable.cz_check_bg1);
        }else {
            holder.setText(R.id.position,item.getPosition()+"");
            holder.setBackgroundRes(R.id.checkbox,R.drawable.cz_check_bg2);
        }
        if (item.isPlaying()) {
            //文件正在播放
            holder.setBackgroundRes(R.id.openMusic, R.drawable.music_playing);
        } else {
            //文件未播放
            holder.setBackgroundRes(R.id.openMusic, R.drawable.cz_file6);
        }
    }
}
