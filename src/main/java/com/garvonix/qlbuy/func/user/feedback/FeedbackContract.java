/*
 * Groups the feedback screen's three roles: the presenter takes the text, the model returns an
 * Observable reply, and the view gets either the reply or a failure message.
 */
package com.garvonix.qlbuy.func.user.feedback;

import com.garvonix.qlbuy.bean.BaseRequestBean;

import rx.Observable;

public class FeedbackContract {

    public interface IView{
        void getFeedBackDataSuccess(BaseRequestBean bean);
        void getFeedBackDataFail(String msgInfo);
    }
    public interface IPresenter{
        void getFeedBackData(String content);
    }
    public interface IModel{
        Observable<BaseRequestBean> feedBack(String content);
    }
}
