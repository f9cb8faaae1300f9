// Robolectric shadow for android.media.audiofx.Visualizer: Robolectric's own ShadowVisualizer plus
// the two static native queries it lacks (they answered null and 0 here): the capture sizes a
// device offers (128..1024 bytes, as Android's audio effect framework gives) and the fastest capture
// rate (20000 mHz). Registered in src/test/resources/robolectric.properties (shadows=).
package com.mimeza.voicetool.shadow;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

@Implements(Visualizer.class)
public class ShadowVisualizerRanges extends ShadowVisualizer {

    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[]{128, 1024};
    }

    @Implementation
    protected static int getMaxCaptureRate() {
        return 20000;
    }
}
