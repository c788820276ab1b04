/*
 * Reply bean for categories: the code/message envelope plus a list of rows, each with an img
 * string, a cname and an int category_id.
 */
package com.garvonix.qlbuy.bean;

import java.util.List;

public class CategorysBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String cname;
        private int category_id;

        public String getImg() {
            return img;
        }

        public String getCname() {
            return cname;
        }

        public int getCategory_id() {
            return category_id;
        }
    }
}
