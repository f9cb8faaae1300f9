// Robolectric shadow for android.media.MediaPlayer: Robolectric's own ShadowMediaPlayer plus the
// playback parameters (speed), which it lacks (getPlaybackParams answered null from the unshadowed
// native method, so every caller setting a speed failed before playing). Keeps the last params set,
// speed 1 at first. Registered in src/test/resources/robolectric.properties (shadows=).
package com.mimeza.voicetool.shadow;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

@Implements(MediaPlayer.class)
public class ShadowPlaybackMediaPlayer extends ShadowMediaPlayer {
    private PlaybackParams params = new PlaybackParams().setSpeed(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }
}
