package com.mimeza.voicetool.bean;

/**
 * Reply of the backend's CreateTrans call. No field of it is read.
 */
public class AliMp3CreateRep {
}
