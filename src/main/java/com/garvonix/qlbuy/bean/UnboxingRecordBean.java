package com.garvonix.qlbuy.bean;

import java.util.List;

/**
 * The user's own unboxing posts: rows of the same shape as the unboxing square's.
 */
public class UnboxingRecordBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends UnboxingListBean.DataBean {
    }
}
