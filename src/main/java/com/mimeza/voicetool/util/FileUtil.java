package com.mimeza.voicetool.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtil {
    /**
     * Writes content as UTF-8 to dirPath + fileName (dirPath ends with "/"), replacing any old file,
     * and returns that path.
     */
    public static String writeTxtToFile(String content, String dirPath, String fileName) {
        String path = dirPath + fileName;
        new File(dirPath).mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(path), "UTF-8")) {
            w.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }
}
