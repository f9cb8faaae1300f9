/*
 * Resolves the likely folder of the phone's built-in voice recorder from Build.MANUFACTURER and a
 * fixed candidate list per maker, checking each candidate on disk under the external storage root.
 */
package com.mimeza.voicetool.homePage;

import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * Knows where each phone maker's recorder app keeps its recordings under external storage.
 */
public class RomUtils {

    /**
     * 系统录音文件夹: the first folder of this maker's list that exists, else the first of the list.
     */
    public static String getSystemRecord() {
        String[] dirs;
        // A null manufacturer becomes an empty string, which matches no brand and falls through to
        // the generic list. The first matching branch wins.
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (brand.contains("xiaomi") || brand.contains("redmi")) {
            dirs = new String[]{"MIUI/sound_recorder", "Recordings"};
        } else if (brand.contains("huawei") || brand.contains("honor")) {
            dirs = new String[]{"Sounds", "record", "Recordings"};
        } else if (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus")) {
            dirs = new String[]{"Music/Recordings", "Recordings", "Recordings/Standard Recordings"};
        } else if (brand.contains("vivo")) {
            dirs = new String[]{"Record", "Recordings"};
        } else if (brand.contains("samsung")) {
            dirs = new String[]{"Recordings/Voice Recorder", "Voice Recorder", "Recordings"};
        } else if (brand.contains("meizu")) {
            dirs = new String[]{"Recorder", "Recordings"};
        } else {
            dirs = new String[]{"Recordings", "Record", "Recorder"};
        }
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        for (String dir : dirs) {
            // For example, a samsung device without Recordings/Voice Recorder but with Voice
            // Recorder gets root + "Voice Recorder".
            if (new File(root + dir).isDirectory()) {
                return root + dir;
            }
        }
        // Reached when no candidate exists. The returned path may not exist, so callers must check
        // it.
        return root + dirs[0];
    }
}
