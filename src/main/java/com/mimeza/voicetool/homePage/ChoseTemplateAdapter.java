/*
 * Shows template rows, each with a title, a head image and voice and music credits, plus buttons
 * to preview or use the template. Previewing streams the template's url through the shared
 * MediaPlayerManager. sPlayingItem and sPlayingIndex are shared by every holder and mark the
 * playing row, and each play button's tag holds its bound position so a recycled holder shows the
 * right state when bound again. Using a template asks for storage permission and then opens
 * ActivityTextVoice with the Info as JSON.
 */
package com.mimeza.voicetool.homePage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.minelio.fast.FastAdapter;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.ItemChoseTemplateBinding;
import com.mimeza.voicetool.manager.ConfigManager;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.toolBox.tool2.ActivityTextVoice;
import com.mimeza.voicetool.util.MediaPlayerManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChoseTemplateAdapter extends FastAdapter {
    /**
     * Template data; the import button serializes the whole object with Gson, so these fields are
     * what ActivityTextVoice receives.
     */
    static public class Info {
        public String title;
        public String head;
        public String bg;
        public String nickName;
        public String content;
        public String url;
        public String bgUrl;
        public String voiceCode;
    }
    protected ArrayList<Info> _data = new ArrayList<Info>();
    protected HolderItem sPlayingItem = null;
    protected int sPlayingIndex = -1;
    public ChoseTemplateAdapter(Context context) {
        super(context);
    }

    /**
     * Swaps in new data. A null or empty list becomes one blank Info, with index 0 recorded in
     * _noDataIndex, so getItemCount returns 1, not 0.
     */
    public void refresh(List<Info> data) {
        resetState();
        // The playing row leaves with the old data, so its audio stops and no new row inherits
        // its index.
        if(sPlayingIndex != -1)
            MediaPlayerManager.getInstance().stop();
        sPlayingItem = null;
        sPlayingIndex = -1;
        _data.clear();
        if(data != null && data.size() > 0)
            _data.addAll(data);
        else {
            _noDataIndex.add(0);
            _data.add(new Info());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChoseTemplateBinding bind = DataBindingUtil.inflate(LayoutInflater.from(_context), R.layout.item_chose_template, parent, false);
        return new HolderItem(bind);
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ignores positions beyond the data.
        if(position < _data.size()) {
            Info info = _data.get(position);
            HolderItem itemHolder = (HolderItem)holder;
            itemHolder.setInfo(info, position);
        }
    }

    class HolderItem extends RecyclerView.ViewHolder {
        protected ItemChoseTemplateBinding _bind;
        protected Info _info;
        protected boolean _isPlaying = false;
        public HolderItem(ItemChoseTemplateBinding bind) {
            super(bind.getRoot());
            _bind = bind;
        }
        public void setInfo(Info info, int position) {
            // The tag records the bound position; clicks and setPlaying read it back instead of
            // using a captured index.
            _bind.btPlay.setTag(position);
            _bind.title.setText(info.title);
            _info = info;

            DataManager.getInstance().setAssetImg(_bind.head, info.head, _context);
            String person = String.format("配音:%s   音乐:%s", info.nickName, info.bg);
            _bind.person.setText(person);
            _bind.btImport.setOnClickListener(v -> {
                Tool.getPermission((Activity)_context, 6, () -> {
                    Intent intent = new Intent(_context, ActivityTextVoice.class);
                    intent.putExtra("tempInfo",new Gson().toJson(_info));
                    _context.startActivity(intent);
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            });
            _bind.btPlay.setOnClickListener(v -> {
                // Another row was playing, so its display is reset here before this row takes
                // over.
                if(sPlayingItem != null && sPlayingIndex != (Integer)_bind.btPlay.getTag()) {
                    //stop old
                    sPlayingItem.setPlaying(false);
                }
                // A second tap on the playing row stops it and clears the shared state.
                if(this._isPlaying){
                    sPlayingItem = null;
                    sPlayingIndex = -1;
                    setPlaying(false);
                    //暂停操作
                    MediaPlayerManager.getInstance().stop();
                }else{
                    setPlaying(true);

                    String url = ConfigManager.getInstance().getFullUrl(_info.url);
                    // On completion this row goes back to idle and the shared state is cleared.
                    MediaPlayerManager.getInstance().setMediaPlayer(url, mp -> {
                        sPlayingItem = null;
                        sPlayingIndex = -1;
                        setPlaying(false);
                    });
                }
            });
            // When a recycled holder is bound again, only the row whose position matches
            // sPlayingIndex shows as playing.
            if((int)_bind.btPlay.getTag() == sPlayingIndex)
                setPlaying(true);
            else
                setPlaying(false);
        }
        /**
         * Turning on records this holder and its tagged position as the shared playing row;
         * turning off changes only this holder's look and flag and leaves the shared fields to the
         * caller.
         */
        protected void setPlaying(boolean isPlaying) {
            if(isPlaying) {
                sPlayingIndex = (int) _bind.btPlay.getTag();
                sPlayingItem = this;
                _bind.imgPlay.setImageResource(R.drawable.music_playing);
                _bind.textPlay.setText("暂停");
            }else{
                _bind.imgPlay.setImageResource(R.drawable.home_bt_2);
                _bind.textPlay.setText("播放");
            }
            _isPlaying = isPlaying;
        }
    }
}
