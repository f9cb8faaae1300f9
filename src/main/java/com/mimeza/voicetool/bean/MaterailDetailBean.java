/*
 * The obj JSON string is parsed again into this shape: a list of groups, each with a type label
 * and its entries.
 */
package com.mimeza.voicetool.bean;

import java.util.List;

/**
 * The obj of GetSellList read as texts, grouped by type.
 */
public class MaterailDetailBean {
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
         * Each entry is a name with its text content; both are read-only and null when absent.
         */
        public static class ListBean {
            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
