/*
 * Reads a text file from the app's assets into one string.
 */
package com.mimeza.voicetool.baidu;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LocalLanguageJson {

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getResources().getAssets();
            BufferedReader bf = null;
            InputStream is = null;
            bf = new BufferedReader(new InputStreamReader(is = assetManager.open(fileName)));
            String line;
            // Lines are appended without separators, so line breaks are dropped. On an IOException
            // the text read so far is returned, which is an empty string if the file could not be
            // opened.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();

            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
