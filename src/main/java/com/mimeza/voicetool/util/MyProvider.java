/*
 * Plain FileProvider subclass that adds no behavior of its own.
 */
package com.mimeza.voicetool.util;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
    public MyProvider() {
        super();
    }

}
