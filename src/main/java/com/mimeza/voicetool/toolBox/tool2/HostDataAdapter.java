/*
 * Binds host entries for a `BaseQuickAdapter` list: name, state and type text, a select button,
 * and a play icon that reflects each bean's playing flag. The owning screen reacts to the play
 * icon, the row and the select button through the adapter's child-click listener.
 */
package com.mimeza.voicetool.toolBox.tool2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.HostBean;

import java.util.List;

public class HostDataAdapter extends BaseQuickAdapter<HostBean.HostDataBean, BaseViewHolder> {


    public HostDataAdapter(int layoutResId, List<HostBean.HostDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HostBean.HostDataBean item) {
        helper.setText(R.id.btnDo, "选择");
        helper.setText(R.id.fileTime, item.getVoiceState() + "    " + item.getVoiceType());
        helper.setText(R.id.fileName, item.getName());
        // Registering these ids is what routes their taps to the adapter's child-click listener.
        helper.addOnClickListener(R.id.openMusic)
                .addOnClickListener(R.id.item)
                .addOnClickListener(R.id.btnDo);
        // The icon follows the bean's flag, so the owner changes `isPlaying` and rebinds the row
        // to switch it.
        if (item.isPlaying()) {
            helper.setBackgroundRes(R.id.openMusic, R.drawable.music_playing);
        } else {
            helper.setBackgroundRes(R.id.openMusic, R.drawable.cz_file6);

        }
    }


}
