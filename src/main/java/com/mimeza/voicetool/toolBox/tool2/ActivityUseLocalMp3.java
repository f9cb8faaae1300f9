/*
 * Lists the MP3 files found on the device and returns the one the user picks as background music.
 * `Tools.getAllMp3` supplies the entries, which are mapped into `HotMusicAdapter.Info` rows; this
 * activity is the adapter's delegate. A chosen track is forwarded to
 * `DialogChoseBgSetting.sDlgChose`, and the activity then finishes with result code 1. Leaving the
 * screen stops the shared media player.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.minelio.fast.FastActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.ActivityUseLocalMp3Binding;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.mimeza.voicetool.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityUseLocalMp3 extends FastActivity implements ItemChoseMusic.IchoseMusic {

    ActivityUseLocalMp3Binding _bind;

    @Override
    protected void initView(Bundle savedInstanceState) {

        _bind = DataBindingUtil.setContentView(this, R.layout.activity_use_local_mp3);

    }

    @Override
    protected void refresh() {
        _bind.btBack.setOnClickListener(v -> finish());

        // An empty result just leaves the list without rows.
        List<Tools.Mp3Entity> mp3_data = Tools.getAllMp3(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ActivityUseLocalMp3.this);
        _bind.recyclerView.setLayoutManager(mLayoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration((int) getResources().getDimension(R.dimen.y3));
        _bind.recyclerView.addItemDecoration(spaceItemDecoration);
        HotMusicAdapter adapter = new HotMusicAdapter(this);
        _bind.recyclerView.setAdapter(adapter);
        // Row taps come back through `onChose` below.
        adapter.setDelegate(this);
        List<HotMusicAdapter.Info> data = new ArrayList<HotMusicAdapter.Info>();
        for (int i = 0; i < mp3_data.size(); i++) {
            HotMusicAdapter.Info info = new HotMusicAdapter.Info();
            info.title = mp3_data.get(i).title;
            // The file path is stored as the row's url, so the consumer receives a local path
            // rather than a web address.
            info.url = mp3_data.get(i).path;
            data.add(info);
        }
        adapter.refresh(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any preview started from this list, because the player is a shared singleton that
        // would keep playing after the screen closes.
        MediaPlayerManager.getInstance().stop();
    }

    @Override
    public void onChose(String url, String title) {

        try {
            // The settings dialog registers itself here before opening a music picker; when it is
            // null the pick is not forwarded and only the result code reaches the caller.
            if (DialogChoseBgSetting.sDlgChose != null) {
                DialogChoseBgSetting.sDlgChose.onChose(url, title);
            }

            Intent intent = new Intent();
            setResult(1, intent);
            finish();
        } catch (Exception ee) {

        }
    }
}
