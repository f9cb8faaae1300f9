/*
 * Parsed feedback list: each entry holds the user's content and, in fbaItemList, the replies,
 * which may be empty or null.
 */
package com.mimeza.voicetool.bean;

import java.util.List;

/**
 * Reply of GetMyFeedback: the user's feedback, each with the system's answers.
 */
public class MyFeedbackBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        private List<FbaItemListBean> fbaItemList;

        public String getContent() {
            return content;
        }

        public List<FbaItemListBean> getFbaItemList() {
            return fbaItemList;
        }

        /**
         * A reply carries only its content text.
         */
        public static class FbaItemListBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
