// Stand-in for com.piterwilson.audio.MP3RadioStreamPlayer (MP3RadioStreamPlayer), which is not
// served here. MediaPlayerManager only declares a field of this type, never assigns it, and calls
// release() when it is set: an instance holds nothing, so release has nothing to free.
package com.piterwilson.audio;

public class MP3RadioStreamPlayer {
    public void release() {
    }
}
