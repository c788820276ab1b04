/*
 * Fetches the feedback reply by passing the text unchanged to the shared API helper's feedback
 * call and returning its Observable.
 */
package com.garvonix.qlbuy.func.user.feedback;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.common.HttpHelper;

import rx.Observable;

public class FeedbackModel implements FeedbackContract.IModel {
    @Override
    public Observable<BaseRequestBean> feedBack(String content) {
        return  HttpHelper.getApiHelper().feedback(content);
    }
}
