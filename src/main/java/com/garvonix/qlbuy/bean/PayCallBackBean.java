/*
 * Reply bean whose data holds one int, set_paypwd; PayPasswordBean has the same shape.
 */
package com.garvonix.qlbuy.bean;

public class PayCallBackBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int set_paypwd;

        public int getSet_paypwd() {
            return set_paypwd;
        }
    }
}
