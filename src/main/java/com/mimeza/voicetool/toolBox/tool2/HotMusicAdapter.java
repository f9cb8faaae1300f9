/*
 * A RecyclerView adapter that lists titled music URLs, each with a play toggle and a
 * download-or-use button. Holders share the adapter fields sPlayingItem and sPlayingIndex, so only
 * one row shows the playing icon while MediaPlayerManager plays its URL. The download button
 * starts an Aria download to the path from Tools.getBgMp3SavePath. Registering with Aria sends
 * each completion to taskComplete, which rebinds every row so refreshState sees the new file. Once
 * a row is available, the button reports its URL and title to the delegate. A null or empty list
 * produces one placeholder row.
 */
package com.mimeza.voicetool.toolBox.tool2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.minelio.fast.FastAdapter;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.databinding.ItemHotMusicBinding;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.MediaPlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HotMusicAdapter extends FastAdapter {

    /**
     * Fields are package-private and filled by callers in this package; the placeholder Info has
     * both fields null.
     */
    public static class Info {
        String url;
        String title;
    }

    public class HolderItem extends RecyclerView.ViewHolder {
        protected ItemHotMusicBinding _bind;
        protected Info _info;
        protected boolean _isPlaying = false;
        /**
         * True when the audio can be used as it is, which switches the download button from
         * downloading to reporting the choice.
         */
        boolean bDown = false;

        public HolderItem(ItemHotMusicBinding bind) {
            super(bind.getRoot());
            _bind = bind;

        }

        /**
         * The position is kept as the play button's tag. Holders are reused for different
         * positions, so comparing it with sPlayingIndex tells whether this holder currently shows
         * the playing row.
         */
        public void setInfo(Info info, int pos) {
            _bind.btPlay.setTag(pos);
            this._info = info;
            _bind.name.setText(info.title);
            this._bind.btPlay.setOnClickListener(view -> {
                // Only a different row's icon is reset here; clicking the playing row itself falls
                // through to the stop branch below.
                if (sPlayingItem != null && sPlayingIndex != (int) _bind.btPlay.getTag()) {
                    sPlayingItem.setPlaying(false);
                }
                if (_isPlaying) {
                    sPlayingItem = null;
                    sPlayingIndex = -1;
                    setPlaying(false);
                    MediaPlayerManager.getInstance().stop();
                } else {
                    // This records this holder and its position as the shared playing row before
                    // playback starts.
                    setPlaying(true);
                    String url = _info.url;

                    // When playback ends, the holder that shows the playing row now (it may have
                    // been rebound while scrolling) is reset and the shared playing state cleared.
                    MediaPlayerManager.getInstance().setMediaPlayer(url, isFinish -> {
                        if (sPlayingItem != null) {
                            sPlayingItem.setPlaying(false);
                        }
                        sPlayingItem = null;
                        sPlayingIndex = -1;
                    });
                }
            });
            _bind.btDownload.setOnClickListener(view -> {
                // A row not yet downloaded starts an Aria download, and its completion reaches
                // taskComplete. A downloaded row passes the original URL and title to the
                // callback, not the saved file path.
                if (!bDown) {
                    String s = Tools.getBgMp3SavePath(_info.url, _context);
                    Aria.download(HotMusicAdapter.this).load(_info.url).setFilePath(s).create();
                } else {
                    if (_callBack != null) {
                        _callBack.onChose(info.url, info.title);
                    }
                }
            });
            // Runs on every bind, so a reused holder recomputes bDown for its new URL.
            refreshState();
            // This restores the playing icon when the playing position is rebound. Because
            // setPlaying(true) also moves sPlayingItem to this holder, later stop and finish
            // callbacks reach the holder now on screen.
            if ((Integer) _bind.btPlay.getTag() == sPlayingIndex) {
                setPlaying(true);
            } else {
                setPlaying(false);
            }
        }

        /**
         * setPlaying(false) leaves sPlayingIndex and sPlayingItem untouched; only the click and
         * finish handlers clear them. For example, binding row 3 while row 5 plays keeps the index
         * at 5.
         */
        protected void setPlaying(boolean play) {
            if (play) {
                sPlayingIndex = (Integer) _bind.btPlay.getTag();
                sPlayingItem = this;
                _bind.btPlay.setImageResource(R.drawable.playing_big);
            } else {
                _bind.btPlay.setImageResource(R.drawable.real_record2);
            }
            _isPlaying = play;
        }

        public void refreshState() {
            bDown = false;
            // URLs containing "music-cdn" or "http" count as remote and become usable only once
            // their save file exists. Any other URL counts as usable at once. For example, an
            // undownloaded http URL shows "下载", while a plain file path shows "使用".
            if (_info.url.contains("music-cdn") || _info.url.contains("http")) {
                String s = Tools.getBgMp3SavePath(_info.url, _context);
                File file = new File(s);
                if (file.exists()) {
                    bDown = true;
                }
            } else {
                bDown = true;
            }
            if (bDown) {
                _bind.btDownload.setText("使用");
                _bind.btDownload.setBackground(_context.getResources().getDrawable(R.drawable.round_rect_line_blue, null));
                _bind.btDownload.setTextColor(_context.getResources().getColor(R.color.baseColor, null));
            } else {
                _bind.btDownload.setText("下载");
                _bind.btDownload.setBackground(_context.getResources().getDrawable(R.drawable.round_rect_light_blue, null));
                _bind.btDownload.setTextColor(_context.getResources().getColor(R.color.white, null));
            }
        }
    }

    protected ArrayList<Info> _data = new ArrayList<>();
    protected ItemChoseMusic.IchoseMusic _callBack = null;
    /**
     * These hold the holder and position that show the playing row, with -1 meaning none. They are
     * per-adapter fields, not static ones.
     */
    protected HotMusicAdapter.HolderItem sPlayingItem = null;
    protected int sPlayingIndex = -1;

    public HotMusicAdapter(Context context) {
        super(context);
        // Registration makes the generated proxy deliver completions to taskComplete.
        Aria.download(this).register();
    }

    public void setDelegate(ItemChoseMusic.IchoseMusic i) {
        this._callBack = i;
    }

    public void refresh(List<Info> data) {
        resetState();
        _data.clear();
        // Null or empty input leaves a single empty Info at position 0 and records index 0 in
        // _noDataIndex, so the list shows one placeholder row.
        if (data != null && data.size() > 0) {
            _data.addAll(data);
        } else {
            _noDataIndex.add(0);
            _data.add(new Info());
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemHotMusicBinding bind = DataBindingUtil.inflate(LayoutInflater.from(_context),
                R.layout.item_hot_music, viewGroup, false);
        return new HotMusicAdapter.HolderItem(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Binds only positions that have data; the no-data placeholder, whose fields are null,
        // stays as inflated.
        if (i < _data.size() && getItemViewType(i) != NODATA) {
            Info v = _data.get(i);
            HotMusicAdapter.HolderItem holderItem = (HotMusicAdapter.HolderItem) viewHolder;
            holderItem.setInfo(v, i);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the placeholder, so an empty list still reports 1.
        return _data.size();
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        notifyDataSetChanged();
    }
}
