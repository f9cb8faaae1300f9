package com.mimeza.voicetool.bean;

/**
 * A folder of the file library: name is its full path, time its last change.
 */
public class DirectoryBean {
    private String name;
    private long time;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
