/*
 * Shows a vertical list of audio files through a FileAdapter, with a back button that closes the
 * screen. refresh relies on _binding, which initView sets from the data-bound layout. refresh
 * builds the adapter with no data, attaches it to the RecyclerView and registers the child-click
 * listener. One MediaPlayer is created with the activity and released in onDestroy.
 */
package com.mimeza.voicetool.toolBox.tool6;

import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.minelio.fast.FastActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.databinding.ActivityFormatBinding;
import com.mimeza.voicetool.tabFile.FileAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityFormat extends FastActivity {
    protected ActivityFormatBinding _binding;
    MediaPlayer mediaPlayer = new MediaPlayer();
    private int curPosition = 0;
    private FileAdapter fileAdapter;
    private List<FileLibraryBean> list = new ArrayList<>();
    private List<FileLibraryBean> tab1List = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_format);
    }

    @Override
    protected void refresh() {
        // Null data starts the list empty; rows use the item_format_conversion layout.
        fileAdapter = new FileAdapter(R.layout.item_format_conversion, null, false);
        initRecyclerView(_binding.rvAudio, fileAdapter, LinearLayoutManager.VERTICAL);
        openMusic();
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 播放音频
     */
    private void openMusic() {
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
            }
        });
    }


    /**
     * The orientation argument is applied to a plain LinearLayoutManager. setHasFixedSize(false)
     * lets the RecyclerView measure itself again whenever the items change.
     */
    private void initRecyclerView(RecyclerView view, BaseQuickAdapter adapter, int orientation) {
        view.setHasFixedSize(false);
        LinearLayoutManager manager = new LinearLayoutManager(ActivityFormat.this);
        manager.setOrientation(orientation);
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // release frees the player's native resources, and the object must not be used after that.
        if (mediaPlayer != null) mediaPlayer.release();
    }
}
