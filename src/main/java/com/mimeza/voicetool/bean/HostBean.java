/*
 * Holds the parsed host list, where each entry is one voice with its code, type, state, support
 * and show strings.
 */
package com.mimeza.voicetool.bean;

import java.util.List;

/**
 * Voice hosts read from the asset host.json: {"hostData":[{"name":..,"voiceCode":..,...}]}.
 */
public class HostBean {
    private List<HostDataBean> hostData;

    public List<HostDataBean> getHostData() {
        return hostData;
    }

    public static class HostDataBean {
        private String name;
        private String voiceCode;
        private String voiceType;
        private String voiceState;
        /**
         * support and show are strings, not booleans, so callers have to compare their text.
         */
        private String support;
        private String show;
        /**
         * playing is not one of the asset's keys. It starts false, and it is the only field with a
         * setter, so it is the only one that changes after parsing.
         */
        private boolean playing;

        public String getName() {
            return name;
        }

        public String getVoiceCode() {
            return voiceCode;
        }

        public String getVoiceType() {
            return voiceType;
        }

        public String getVoiceState() {
            return voiceState;
        }

        public String getSupport() {
            return support;
        }

        public String getShow() {
            return show;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }
    }
}
