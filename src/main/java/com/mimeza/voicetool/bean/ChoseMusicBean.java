package com.mimeza.voicetool.bean;

import java.util.List;

/**
 * The obj of GetMusicList: background music, path relative to the server.
 */
public class ChoseMusicBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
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
