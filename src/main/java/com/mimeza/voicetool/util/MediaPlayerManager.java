/*
 * Keeps one Android MediaPlayer alive at a time through a lazily created singleton. Each play call
 * stops and releases the previous player, then builds a new one from a path or URL. The new player
 * is prepared asynchronously, started once ready, and reports the end of playback through a
 * CallBack. playWxVoice first converts its input with VxVoice into an MP3 in the app cache and
 * plays that file. stop, pause, reset and seek act on whichever player is current, and release
 * frees it.
 */
package com.mimeza.voicetool.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.util.Log;

import com.baidu.speech.audio.MicrophoneServer;
import com.mimeza.voicetool.toolBox.tool45.VxVoice;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.io.File;

public class MediaPlayerManager {

    public interface CallBack {
        void mediaBack(boolean isFinish);
    }

    // Alias name ActivityWx/ActivityQq use for CallBack.
    public interface OnPlayFinishCallback extends CallBack {
        void onFinishPlay(boolean finished);
        default void mediaBack(boolean isFinish) { onFinishPlay(isFinish); }
    }

    public interface CallBackWave {
        void onSendData(short[] buff, int size);
    }
    public static Object CallBack;
    private MediaPlayer mediaPlayer;
    public MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    private static MediaPlayerManager ourInstance;

    public static MediaPlayerManager getInstance() {
        if (ourInstance == null)
            ourInstance = new MediaPlayerManager();
        return ourInstance;
    }

    public void setMediaPlayer(String pathUrl, final CallBack call) {
        // Plays at speed 1.0 from the beginning, because a seek of 0 is skipped.
        setMediaPlayer(pathUrl, call, 1f,0);
    }

    public void setMediaPlayer(String pathUrl, final CallBack call, float speed, int seek) {
        try {

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(pathUrl);
            mediaPlayer.prepareAsync();
            // PlaybackParams exists only from API 23 (M); on older devices the speed argument is
            // ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                params.setSpeed(speed);// 默认1.0
                mediaPlayer.setPlaybackParams(params);
            }
            // start and seek run only after prepareAsync completes; e.g. seek 5000 jumps 5000 ms
            // in right after starting. The completion listener is attached only here, so only a
            // prepared player can fire the callback.
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();
                if (seek > 0)
                    mediaPlayer.seekTo(seek);
                mediaPlayer.setOnCompletionListener(mp1 -> {
                    if (call != null)
                        call.mediaBack(true);
                });
            });
        } catch (Exception ignored) {
        }
    }
    public void setSeekVoice(int seek) {
        if (mediaPlayer != null)
            mediaPlayer.seekTo(seek);
    }
    public void playWxVoice(String path, Context context, CallBack call, float speed) {
        try {
            File cacheDir = context.getCacheDir();
            File mp3File = new File(cacheDir, "hello8850.mp3");
            File scratchFile = new File(cacheDir, "hello.mp3");
            // The output goes to a fixed cache file name, so each call overwrites the previous
            // conversion.
            int result = VxVoice.convert(path, mp3File.getAbsolutePath(), scratchFile.getAbsolutePath());
            // Only a converter result of 1 leads to playback; any other result leaves the current
            // player as it was and makes no callback.
            if (1 == result) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mp3File.getPath());
                mediaPlayer.prepareAsync();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PlaybackParams params = mediaPlayer.getPlaybackParams();
                    params.setSpeed(speed);// 默认1.0
                    mediaPlayer.setPlaybackParams(params);
                }
                mediaPlayer.setOnPreparedListener(mp -> {
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(mp1 -> {
                        if (call != null)
                            call.mediaBack(true);
                    });
                });
            }
        } catch (Exception ignored) {
        }
    }

    private Visualizer mVisualizer;

    public void playMp3WithWave(String path, Context context, CallBack call, float speed) {
    }

    /**
     * MediaPlayer.stop throws IllegalStateException in states such as idle, so errors are
     * swallowed here.
     */
    public void stop() {
        try {
            if (mediaPlayer != null)
                mediaPlayer.stop();
        } catch (Exception ignored) {
        }
    }

    public void pause() {
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }
    public void reset(){
        if(mediaPlayer != null)
        mediaPlayer.reset();
    }
    /**
     * Returns true only when the params were applied on API 23+; returns false on older versions,
     * or when applying fails, after logging the error.
     */
    private boolean setPlaySpeed(float speed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                params.setSpeed(speed);// 默认1.0
                mediaPlayer.setPlaybackParams(params);
                return true;
            } catch (Exception e) {
                Log.e(MicrophoneServer.TAG, "setPlaySpeed: ", e);
                return false;
            }
        } else return false;

    }

    private MP3RadioStreamPlayer player;

    /**
     * Frees native resources and nulls both players, so later pause, seek and stop calls do
     * nothing until a play call builds a new player.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
