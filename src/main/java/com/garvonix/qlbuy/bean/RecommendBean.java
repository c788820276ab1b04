package com.garvonix.qlbuy.bean;

import java.util.List;

/**
 * Recommended commodities: rows of the same shape as the commodity list.
 */
public class RecommendBean extends BaseRequestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends CommodityListBean.DataBean {
    }
}
