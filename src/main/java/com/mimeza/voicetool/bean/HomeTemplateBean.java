/*
 * The JSON string carried in the reply's obj is parsed a second time into this shape: a data list
 * of groups, each with its type label and its templates.
 */
package com.mimeza.voicetool.bean;

import java.util.List;

/**
 * The obj of GetSellList read as voice templates, grouped by type.
 */
public class HomeTemplateBean {
    /**
     * data stays null when the key is missing, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private List<ListBean> list;

        public String getType() {
            return type;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One template: name, person, url, content and two background values, bg and bgUrl. All
         * are read-only strings, and any missing key reads as null.
         */
        public static class ListBean {
            private String name;
            private String person;
            private String url;
            private String content;
            private String bg;
            private String bgUrl;

            public String getName() {
                return name;
            }

            public String getPerson() {
                return person;
            }

            public String getUrl() {
                return url;
            }

            public String getContent() {
                return content;
            }

            public String getBg() {
                return bg;
            }

            public String getBgUrl() {
                return bgUrl;
            }
        }
    }
}
