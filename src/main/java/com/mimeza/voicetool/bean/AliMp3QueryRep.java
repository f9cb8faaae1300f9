package com.mimeza.voicetool.bean;

import java.util.List;

/**
 * Reply of the backend's CheckTrans call: error 0 when the transcription is done, msg the key of
 * the uploaded file, obj the transcription result.
 */
public class AliMp3QueryRep {
    private int error;
    private String msg;
    private ObjBean obj;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private List<SentencesBean> sentences;

            public List<SentencesBean> getSentences() {
                return sentences;
            }

            public static class SentencesBean {
                private String text;

                public String getText() {
                    return text;
                }
            }
        }
    }
}
