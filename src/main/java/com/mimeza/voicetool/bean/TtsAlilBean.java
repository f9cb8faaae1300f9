/*
 * Builds the request body for a text-to-speech task. A caller fills a context with the device id,
 * a header with appkey and token, and a payload with the notify settings and tts_request, then the
 * whole object is serialized. Field names are the JSON keys, so renaming any field changes the
 * request.
 */
package com.mimeza.voicetool.bean;

/**
 * Request body of the Aliyun text-to-speech task, sent as JSON.
 */
public class TtsAlilBean {
    private ContextBean context;
    private HeaderBean header;
    private PayloadBean payload;

    /**
     * All three parts start null, and with Gson's default settings null fields are left out, so a
     * part that is never set is missing from the JSON.
     */
    public void setContext(ContextBean context) {
        this.context = context;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class ContextBean {
        private String device_id;

        /**
         * device_id is set only through the constructor and has no getter or setter.
         */
        public ContextBean(String device_id) {
            this.device_id = device_id;
        }
    }

    public static class HeaderBean {
        private String appkey;
        private String token;

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    public static class PayloadBean {
        /**
         * enable_notify starts false and notify_url starts null until their setters are called.
         */
        private boolean enable_notify;
        private String notify_url;
        private TtsRequestBean tts_request;

        public void setEnable_notify(boolean enable_notify) {
            this.enable_notify = enable_notify;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public void setTts_request(TtsRequestBean tts_request) {
            this.tts_request = tts_request;
        }

        public static class TtsRequestBean {
            private String voice;
            private String text;
            /**
             * oldText sits beside text in the request and is serialized with it whenever it is
             * set.
             */
            private String oldText;
            private String format;
            /**
             * sample_rate is a string while volume and speech_rate are ints. An unset int is still
             * sent as 0, whereas unset strings are left out.
             */
            private String sample_rate;
            private int volume;
            private int speech_rate;

            public String getVoice() {
                return voice;
            }

            public void setVoice(String voice) {
                this.voice = voice;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getOldText() {
                return oldText;
            }

            public void setOldText(String oldText) {
                this.oldText = oldText;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            /**
             * Setter only: the value is written to the JSON but never read back in Java.
             */
            public void setSample_rate(String sample_rate) {
                this.sample_rate = sample_rate;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public void setSpeech_rate(int speech_rate) {
                this.speech_rate = speech_rate;
            }
        }
    }
}
