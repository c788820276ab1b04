/*
 * Reply bean whose data is a list of rows, each carrying only a content string.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class IndianaRollMsgBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
