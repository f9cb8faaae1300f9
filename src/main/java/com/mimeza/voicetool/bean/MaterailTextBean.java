package com.mimeza.voicetool.bean;

/**
 * Reply of GetSellList and GetHotMusic: obj is itself a JSON string.
 */
public class MaterailTextBean {
    private String obj;

    public String getObj() {
        return obj;
    }
}
