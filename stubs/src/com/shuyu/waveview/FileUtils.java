// Stand-in for com.shuyu.waveview.FileUtils (GSYRecordWave), which is not served here. Written
// from the app's call site (ActivitySmarterRecorder).
package com.shuyu.waveview;

import java.io.File;

public class FileUtils {
    /** Deletes the file at the path, if there is one. */
    public static void deleteFile(String filePath) {
        if (filePath != null) {
            new File(filePath).delete();
        }
    }
}
