package com.mimeza.voicetool.bean;

/**
 * Reply of the backend's SendVoiceFile upload. No field of it is read.
 */
public class UploadMp3Bean {
}
