// Robolectric shadow for android.media.MediaPlayer: Robolectric's own ShadowMediaPlayer plus the
// playback parameters (speed), which it lacks. Without them getPlaybackParams() is the bare
// native method and answers null, so the app's MediaPlayerManager fails before it sets its
// prepared listener and nothing ever plays. Registered in src/test/resources/robolectric.properties
// (shadows=).
package com.mimeza.voicetool.shadow;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

@Implements(MediaPlayer.class)
public class ShadowPlaybackMediaPlayer extends ShadowMediaPlayer {
    private PlaybackParams params = new PlaybackParams().setSpeed(1f).setPitch(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }
}
