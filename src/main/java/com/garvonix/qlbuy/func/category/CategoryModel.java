/*
 * Supplies the category request by returning the API helper's Observable directly, with no
 * scheduling or mapping added.
 */
package com.garvonix.qlbuy.func.category;

import com.garvonix.qlbuy.bean.CategorysBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class CategoryModel implements CategoryContract.IModel {
    @Override
    public Observable<CategorysBean> categorys() {
        return HttpHelper.getApiHelper().categorys();
    }
}
