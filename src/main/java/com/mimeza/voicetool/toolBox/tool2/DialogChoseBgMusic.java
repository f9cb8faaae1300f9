/*
 * Provides the content view of a bottom-sheet picker for background music loaded from the server.
 * Construction starts the request immediately, and each returned entry becomes an `ItemChoseMusic`
 * row. Every row copies the dialog and delegate held at the moment the response arrives, so
 * `setDialog` and `setDelegate` must be called right after construction. The back button dismisses
 * the dialog given to `setDialog`.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.ChoseMusicBean;
import com.mimeza.voicetool.bean.RetTextBean;
import com.mimeza.voicetool.databinding.DialogChoseMusicBinding;
import com.mimeza.voicetool.manager.ConfigManager;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DialogChoseBgMusic extends LinearLayout {

    protected View view;
    protected DialogChoseMusicBinding _binding;
    protected Context context;

    protected BottomSheetDialog _dlg = null;
    protected ItemChoseMusic.IchoseMusic _callBack = null;

    public DialogChoseBgMusic(Context context) {
        super(context);
        initView(context);
    }

    public DialogChoseBgMusic(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DialogChoseBgMusic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        this.context = context;
        view = inflate(context, R.layout.dialog_chose_music, this);
        // The tag is the key `DataBindingUtil.bind` uses to match an inflated view with its
        // generated binding class.
        view.setTag("layout/dialog_chose_music_0");
        _binding = DataBindingUtil.bind(view);

        _binding.btRet.setOnClickListener(v -> {
            _dlg.dismiss();
        });

        NetManager.getInstance().create(Net.Req.class).GetMusicList().enqueue(new NetManager.CallbackEx<RetTextBean>() {
            @Override
            public void onOk(Call<RetTextBean> call, Response<RetTextBean> response) {
                RetTextBean data = response.body();
                try {
                    // Clears the shared playing-row reference before new rows are created, so no
                    // new row is treated as already playing.
                    ItemChoseMusic.nowPlaying = null;
                    Gson gson = new Gson();
                    ChoseMusicBean musicBean = gson.fromJson(data.getObj(), ChoseMusicBean.class);
                    List<ChoseMusicBean.ListDTO> listDTOS = musicBean.getList();
                    for (ChoseMusicBean.ListDTO info : listDTOS) {
                        ItemChoseMusic itemChoseMusic = new ItemChoseMusic(context);
                        itemChoseMusic.setDialog(_dlg);
                        itemChoseMusic.setDelegate(_callBack);
                        // Server paths are made absolute before being handed to the row for
                        // playback.
                        itemChoseMusic.referesh(info.getName(), ConfigManager.getInstance().getFullUrl(info.getPath()));
                        _binding.content.addView(itemChoseMusic);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    public void setDelegate(ItemChoseMusic.IchoseMusic callBack) {
        this._callBack = callBack;
    }

    public void setDialog(BottomSheetDialog dlg) {
        this._dlg = dlg;
    }
}
