/*
 * Binds the list of voice hosts, each with a preview button and a use button. At most one row is
 * tracked as playing through `sPlayingItem`/`sPlayingIndex`, which all holders share. Each play
 * button's tag holds its row position, so a recycled holder can tell on rebind whether its row is
 * the playing one. `refresh` stops playback and clears that tracking before swapping data, and the
 * use button reports the host's name and voice code to `IChangeHost`.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.minelio.fast.FastAdapter;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.ItemChoseHostBinding;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.MediaPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class AdapterChoseHost extends FastAdapter {

    /**
     * `show` is the tip text under the name, and `voiceCode` is what the delegate receives when
     * the host is chosen.
     */
    public static class Info {
        String head;
        String nickName;
        String url;
        String show;
        String voiceCode;
    }

    public interface IChangeHost {
        void onChange(String name, String voiceCode);
    }

    protected ArrayList<Info> _data = new ArrayList<Info>();
    protected IChangeHost _delegate = null;

    public AdapterChoseHost(Context context) {
        super(context);
    }

    public void setDelegate(IChangeHost delegate) {
        this._delegate = delegate;
    }

    /**
     * Playback is stopped first, so no preview keeps running for a row that no longer exists.
     */
    public void refresh(List<Info> data) {
        MediaPlayerManager.getInstance().stop();
        sPlayingItem = null;
        sPlayingIndex = -1;
        resetState();
        _data.clear();
        if (data != null && data.size() > 0) {
            _data.addAll(data);
        } else {
            // With null or empty data a single blank row is added and its index recorded in
            // `_noDataIndex`, so the list shows one placeholder entry instead of nothing.
            _noDataIndex.add(0);
            _data.add(new Info());
        }
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChoseHostBinding binding = DataBindingUtil.inflate(LayoutInflater.from(_context), R.layout.item_chose_host, parent, false);
        return new HolderItem(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < _data.size()) {
            Info data = _data.get(position);
            ((HolderItem) holder).setInfo(data, position);
        }
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    /**
     * Shared by every holder: the holder and position of the row whose preview is playing, or null
     * and -1 when none is.
     */
    protected HolderItem sPlayingItem = null;
    protected int sPlayingIndex = -1;

    class HolderItem extends RecyclerView.ViewHolder {
        protected ItemChoseHostBinding _bind;
        protected Info _info;
        protected boolean _isPlaying = false;

        public HolderItem(final ItemChoseHostBinding viewBinding) {
            super(viewBinding.getRoot());
            _bind = viewBinding;
        }

        public void setInfo(Info info, int index) {
            _info = info;
            // The tag records this holder's current position; the click handler and `setPlaying`
            // compare it with `sPlayingIndex`.
            _bind.btPlay.setTag(index);

            DataManager.getInstance().setAssetImg(_bind.head, info.head, _context);
            _bind.nickName.setText(info.nickName);
            _bind.tip.setText(info.show);
            _bind.btUse.setOnClickListener(v -> {
                if (_delegate != null) {
                    _delegate.onChange(_info.nickName, _info.voiceCode);
                }
            });
            _bind.btPlay.setOnClickListener(v -> {
                // Tapping a different row resets the previously playing row's icon before this row
                // starts.
                if (sPlayingItem != null && sPlayingIndex != (int) _bind.btPlay.getTag()) {
                    sPlayingItem.setPlaying(false);
                }
                // A second tap on a playing row stops it and clears the shared tracking.
                if (_isPlaying) {
                    sPlayingItem = null;
                    sPlayingIndex = -1;

                    setPlaying(false);
                    MediaPlayerManager.getInstance().stop();
                } else {
                    setPlaying(true);
                    // The preview file is looked up by the host's nickname.
                    String host_url = Tools.getHostVoice(_info.nickName);
                    // When playback completes, the holder that shows the playing row now (it may
                    // have been rebound while scrolling) is reset and the tracking cleared.
                    MediaPlayerManager.getInstance().setMediaPlayer(host_url, isFinish -> {
                        if (sPlayingItem != null) {
                            sPlayingItem.setPlaying(false);
                        }
                        sPlayingItem = null;
                        sPlayingIndex = -1;
                    });
                }
            });

            // Restores the right icon after recycling, e.g. a holder rebound to position 4 while
            // row 4 is playing shows the playing icon again.
            int taggedIndex = (int) _bind.btPlay.getTag();
            if (taggedIndex == sPlayingIndex) {
                setPlaying(true);
            } else {
                setPlaying(false);
            }
        }

        /**
         * Passing true also claims the shared tracking for this holder; passing false only changes
         * the icon and flag, so callers clear `sPlayingItem`/`sPlayingIndex` themselves.
         */
        protected void setPlaying(boolean bPlaying) {
            if (bPlaying) {
                sPlayingIndex = (int) _bind.btPlay.getTag();
                sPlayingItem = HolderItem.this;
                _bind.btPlay.setImageResource(R.drawable.music_playing);
            } else {
                _bind.btPlay.setImageResource(R.drawable.home_bt_2);
            }
            _isPlaying = bPlaying;
        }
    }
}
