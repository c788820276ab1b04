/*
 * Holds the redPacketCount reply: data.count is how many red packets the server reports as usable
 * for the given amount and gpid.
 */
package com.garvonix.qlbuy.bean;

public class RedPacketCountBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
