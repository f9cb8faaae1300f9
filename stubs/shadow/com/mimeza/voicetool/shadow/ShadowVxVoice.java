// Robolectric shadow that replaces the native library "silkx" behind the app's own
// com.mimeza.voicetool.toolBox.tool45.VxVoice, which cannot load in this JVM. The static
// initializer (System.loadLibrary("silkx")) is skipped, and convert hands the file to the
// machine's ffmpeg, which writes the output in the format its name gives (.mp3 in the app).
// WeChat/QQ voice files (.amr, .slk) are really SILK-encoded, which ffmpeg cannot decode: this
// shadow treats its input as any audio ffmpeg can read, so the tests make those files with
// ffmpeg. Registered in src/test/resources/robolectric.properties (shadows=).
package com.mimeza.voicetool.shadow;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.mimeza.voicetool.toolBox.tool45.VxVoice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = VxVoice.class, isInAndroidSdk = false)
public class ShadowVxVoice {

    @Implementation
    protected static void __staticInitializer__() {
    }

    /**
     * Converts file_input into file_output; the third argument, a scratch file of the native
     * code, is not needed. Returns 1 on success as the native code did, 0 otherwise.
     */
    @Implementation
    protected static int convert(String file_input, String file_output, String sampleRate) {
        int rc = FFmpeg.execute(String.format("-y -i \"%s\" \"%s\"", file_input, file_output));
        return rc == 0 ? 1 : 0;
    }
}
