/*
 * Parsed reply of the goods list call, with error and msg at the top level and one ListBean per
 * offer.
 */
package com.mimeza.voicetool.bean;

import java.util.List;

/**
 * Reply of GetGoodsList: msg holds the buyTime string, list the VIP goods.
 */
public class GoodsBean {
    private int error;
    private String msg;
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One offer: tip, price, length in months, two display texts and a goodType code; missing
     * strings read as null and missing numbers as 0.
     */
    public static class ListBean {
        private String tip;
        /**
         * price is a double, so amounts such as 9.9 are inexact in binary; format it for display
         * rather than comparing it with ==.
         */
        private double price;
        private int month;
        private String decShow;
        private String huoDong;
        private int goodType;

        public String getTip() {
            return tip;
        }

        /**
         * Only tip, price and goodType have setters, so a caller can adjust them after parsing;
         * the other fields are read-only.
         */
        public void setTip(String tip) {
            this.tip = tip;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getMonth() {
            return month;
        }

        public String getDecShow() {
            return decShow;
        }

        public String getHuoDong() {
            return huoDong;
        }

        public int getGoodType() {
            return goodType;
        }

        public void setGoodType(int goodType) {
            this.goodType = goodType;
        }
    }
}
