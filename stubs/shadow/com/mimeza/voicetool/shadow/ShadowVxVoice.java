// Robolectric shadow that replaces the native library "silkx" behind the app's own
// com.mimeza.voicetool.toolBox.tool45.VxVoice, which cannot load in this JVM. The static
// initializer (System.loadLibrary("silkx")) is skipped. convert decodes the WeChat/QQ voice file
// (SILK) with stubs/shadow/silk.js, which runs the npm package silk-wasm (installed by the build),
// and hands the PCM to the machine's ffmpeg, which writes the output in the format its name gives
// (.mp3 in the app). Registered in src/test/resources/robolectric.properties (shadows=).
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
     * Converts the SILK file file_input into file_output; the third argument, the app's scratch
     * file, holds the decoded PCM. Returns 1 on success as the native code did, 0 when the input is
     * not SILK or a step fails.
     */
    @Implementation
    protected static int convert(String file_input, String file_output, String scratchFile) {
        try {
            if (new ProcessBuilder("node", "stubs/shadow/silk.js", "decode", file_input, scratchFile)
                    .inheritIO().start().waitFor() != 0) {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
        int rc = FFmpeg.execute(String.format("-y -f s16le -ar 24000 -ac 1 -i \"%s\" \"%s\"", scratchFile, file_output));
        return rc == 0 ? 1 : 0;
    }
}
