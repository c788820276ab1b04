/*
 * Reply bean whose data is a list of rows, each holding just an int type.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class PayWayBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;

        public int getType() {
            return type;
        }
    }
}
