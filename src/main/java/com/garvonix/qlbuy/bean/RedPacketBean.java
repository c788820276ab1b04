/*
 * Holds a red packet list reply, which Gson fills by field name from the reply's data array. Each
 * row carries discount, minprice, title, end_at as the server's text, and coupon_id, the value
 * buyCommodity sends as coupon_id to spend that packet.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class RedPacketBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int discount;
        private int minprice;
        private String title;
        private String end_at;
        private int coupon_id;

        public int getDiscount() {
            return discount;
        }

        public int getMinprice() {
            return minprice;
        }

        public String getTitle() {
            return title;
        }

        public String getEnd_at() {
            return end_at;
        }

        public int getCoupon_id() {
            return coupon_id;
        }
    }
}
