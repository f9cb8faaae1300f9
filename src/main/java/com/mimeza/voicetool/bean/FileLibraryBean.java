/*
 * Plain holder for one file record: each field is private with a plain getter, and all but
 * voiceState and voiceName also have a setter. The fileTrans fields group the state of a file
 * transcription task next to the file's own data, and the text and translate fields hold the
 * results.
 */
package com.mimeza.voicetool.bean;

/**
 * An audio file: a row of the file library or of the outside voices (DbHelper), also passed
 * between screens as JSON. name is the full path, time the last change in ms, len the length in
 * seconds, dir the library folder it sits in ("" or null at the root). playing, key and position
 * are for the lists only.
 */
public class FileLibraryBean {
    private int id;
    private String name;
    /**
     * Milliseconds need a long: an int would overflow after about 24.8 days of ms, long before any
     * epoch time.
     */
    private long time;
    private long size;
    /**
     * len is an int of whole seconds, so any fraction of a second is lost; size is kept as a long.
     */
    private int len;
    private String language;
    private String text;
    private String translate;
    private String dir;
    private int type;
    private String nickName;
    private String fileTransTaskId;
    private long fileTransStartTime;
    private float fileTransSpeed;
    private int fileTransTotal;
    /**
     * Kept as an int, and isFileTransIsRunning turns it into a boolean: 1 or -1 reads as true, and
     * only 0 reads as false.
     */
    private int fileTransIsRunning;
    /**
     * voiceState and voiceName have no setter, so they get values only when a bean is built from
     * JSON.
     */
    private String voiceState;
    private String voiceName;
    /**
     * These three start as false, null and 0 on a new bean and are set only by the lists that show
     * it.
     */
    private boolean playing;
    private String key;
    private int position;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFileTransTaskId() {
        return fileTransTaskId;
    }

    public void setFileTransTaskId(String fileTransTaskId) {
        this.fileTransTaskId = fileTransTaskId;
    }

    public long getFileTransStartTime() {
        return fileTransStartTime;
    }

    public void setFileTransStartTime(long fileTransStartTime) {
        this.fileTransStartTime = fileTransStartTime;
    }

    public float getFileTransSpeed() {
        return fileTransSpeed;
    }

    public void setFileTransSpeed(float fileTransSpeed) {
        this.fileTransSpeed = fileTransSpeed;
    }

    public int getFileTransTotal() {
        return fileTransTotal;
    }

    public void setFileTransTotal(int fileTransTotal) {
        this.fileTransTotal = fileTransTotal;
    }

    public boolean isFileTransIsRunning() {
        return fileTransIsRunning != 0;
    }

    /**
     * The setter takes the raw int, so callers store, for example, 1 to mark the task running and
     * 0 to clear it.
     */
    public void setFileTransIsRunning(int fileTransIsRunning) {
        this.fileTransIsRunning = fileTransIsRunning;
    }

    public String getVoiceState() {
        return voiceState;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
