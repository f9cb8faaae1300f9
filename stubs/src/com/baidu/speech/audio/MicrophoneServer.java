// Stand-in for com.baidu.speech.audio.MicrophoneServer (Baidu speech SDK), which is not served here.
// The app only uses its TAG as a log tag (MediaPlayerManager).
package com.baidu.speech.audio;

public class MicrophoneServer {
    public static final String TAG = "MicrophoneServer";
}
