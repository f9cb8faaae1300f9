package com.mimeza.voicetool.bean;

/**
 * Reply of GetMusicList: obj is itself a JSON string.
 */
public class RetTextBean {
    private String obj;

    public String getObj() {
        return obj;
    }
}
