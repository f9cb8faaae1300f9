/*
 * Exposes two native conversions that return int codes; the silkx library loads when the class
 * initialises, before either call.
 */
package com.mimeza.voicetool.toolBox.tool45;

public class VxVoice {
    static {
        System.loadLibrary("silkx");
    }

    public static native int convert(String file_input, String file_output, String scratchFile);
    public static native int convertPcm(String file_input, String file_output);
}
