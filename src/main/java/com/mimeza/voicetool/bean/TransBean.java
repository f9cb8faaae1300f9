/*
 * Parsed translation reply. getTrans_result is null when the reply has no trans_result key, so
 * check it before reading the first dst.
 */
package com.mimeza.voicetool.bean;

import java.util.List;

/**
 * Reply of Baidu's text translation.
 */
public class TransBean {
    private List<TransResultBean> trans_result;

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public static class TransResultBean {
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}
