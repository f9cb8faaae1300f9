/*
 * Parsed from the obj JSON string: an all list of groups, each a type label with its tracks as
 * name and path pairs.
 */
package com.mimeza.voicetool.bean;

import java.util.List;

/**
 * The obj of GetHotMusic: music grouped by type.
 */
public class HotMusicBean {
    /**
     * all stays null when the key is missing, so check it before iterating.
     */
    private List<AllBean> all;

    public List<AllBean> getAll() {
        return all;
    }

    public static class AllBean {
        private String type;
        private List<ListBean> list;

        public String getType() {
            return type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String path;

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
