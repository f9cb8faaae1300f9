/*
 * Parsed language table, where each entry pairs a display name in Chinese with its language code;
 * both are read-only strings.
 */
package com.mimeza.voicetool.bean;

import java.util.List;

/**
 * Language table read from an asset: {"language":[{"chineseName":..,"code":..}]}.
 */
public class LanguageBean {
    private List<LanguageDataBean> language;

    public List<LanguageDataBean> getLanguage() {
        return language;
    }

    public static class LanguageDataBean {
        private String chineseName;
        private String code;

        public String getChineseName() {
            return chineseName;
        }

        public String getCode() {
            return code;
        }
    }
}
