/*
 * Drives the Indiana screen. Each method asks IndianaModel for an Observable, applies
 * RxSchedulersUtil.applyComputationSchedulers(), subscribes, and turns the response into an IView
 * callback. A response counts as success only when its code is 200; otherwise its message goes to
 * the matching fail callback. Every Subscription is handed to the base class's addSubscrebe.
 * getData is the involved path: it sends four requests at once and reports success only after all
 * of them have succeeded.
 */
package com.garvonix.qlbuy.func.indiana;

import android.content.Context;

import com.garvonix.qlbuy.base.BasePresenter;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.bean.CommodityDetailBean;
import com.garvonix.qlbuy.bean.CommodityListBean;
import com.garvonix.qlbuy.bean.IndianaBannerBean;
import com.garvonix.qlbuy.bean.IndianaRollMsgBean;
import com.garvonix.qlbuy.bean.MenuListBean;
import com.garvonix.qlbuy.bean.PreLoadBean;
import com.garvonix.qlbuy.bean.RedPacketCountBean;
import com.garvonix.qlbuy.util.RxSchedulersUtil;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class IndianaPresenter extends BasePresenter implements IndianaContract.IPresenter {
    private IndianaContract.IView mView;
    private IndianaContract.IModel mModel;
    /**
     * Commodity rows from the latest load of a page beyond the first; each such load overwrites
     * it.
     */
    private List<CommodityListBean.DataBean> moreDatas;

    /**
     * The model is always a new IndianaModel built here, so each presenter has its own model and
     * cached database helper.
     */
    public IndianaPresenter(IndianaContract.IView view) {
        mView = view;
        mModel = new IndianaModel();
    }

    @Override
    public List<PreLoadBean.DataBean.FdataBean> getPreLoadData(Context context) {
        return mModel.getPreLoadDb(context).findAllPreLoadData();
    }


    @Override
    public void getData(final int page, int cat, int cond, int cf) {
        Observable<IndianaBannerBean> bannerObservable = mModel.getBanner();

        Observable<IndianaRollMsgBean> msgObservable = mModel.getRoll();

        Observable<CommodityListBean> commodityObservable = mModel.getCommodityList(page, cat, cond, cf);

        Observable<MenuListBean> menuListObservable = mModel.menuList();

        // Report success only once all four requests have returned code 200
        Subscription subscription = Observable.merge(bannerObservable, msgObservable, commodityObservable, menuListObservable)
                .compose(RxSchedulersUtil.<Object>applyComputationSchedulers())
                .subscribe(new Action1<Object>() {
                    // These flags and beans belong to this one Action1, which is built fresh for
                    // every getData call, so results from one call cannot mix with another's.
                    private boolean bannerOk;
                    private boolean rollMsgOk;
                    private boolean commodityOk;
                    private boolean menuListOk;
                    private IndianaBannerBean indianaBannerBean;
                    private IndianaRollMsgBean indianaRollMsgBean;
                    private CommodityListBean commodityListBean;
                    private MenuListBean menuListBean;

                    @Override
                    public void call(Object o) {
                        // Each branch stores its bean even on failure and reports the failure
                        // straight away, so one getData call can produce several getDataFail
                        // calls, one per failed request.
                        if (o instanceof IndianaBannerBean) {
                            indianaBannerBean = (IndianaBannerBean) o;
                            if (indianaBannerBean.getCode() == 200) {
                                bannerOk = true;
                            } else {
                                mView.getDataFail(indianaBannerBean.getMessage());
                            }
                        } else if (o instanceof IndianaRollMsgBean) {
                            indianaRollMsgBean = (IndianaRollMsgBean) o;
                            if (indianaRollMsgBean.getCode() == 200) {
                                rollMsgOk = true;
                            } else {
                                mView.getDataFail(indianaRollMsgBean.getMessage());
                            }
                        } else if (o instanceof CommodityListBean) {
                            commodityListBean = (CommodityListBean) o;
                            if (commodityListBean.getCode() == 200) {
                                commodityOk = true;
                            } else {
                                mView.getDataFail(commodityListBean.getMessage());
                            }
                        } else if (o instanceof MenuListBean) {
                            menuListBean = (MenuListBean) o;
                            if (menuListBean.getCode() == 200) {
                                menuListOk = true;
                            } else {
                                mView.getDataFail(menuListBean.getMessage());
                            }
                        }

                        // This is checked after every item, so success fires on the arrival that
                        // completes the set. Example: banner, roll message and menu arrive with
                        // code 200, then the commodity list with 200; only that fourth call sees
                        // all four flags true.
                        if (bannerOk && rollMsgOk && commodityOk && menuListOk) {
                            // For a page above 1 only the commodity list is used; a null or empty
                            // data list is reported as a load-more failure with the server's
                            // message.
                            if (page > 1) {
                                moreDatas = commodityListBean.getData();
                                if (moreDatas != null && moreDatas.size() > 0) {
                                    mView.getDataLoadMoreSuccess(moreDatas);
                                } else {
                                    mView.getDataLoadMoreFail(commodityListBean.getMessage());
                                }
                            } else {
                                mView.getDataSuccess(indianaBannerBean, indianaRollMsgBean, commodityListBean, menuListBean);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error from any of the four requests ends the merged stream and goes
                        // to getDataFail with the Throwable's message.
                        mView.getDataFail(throwable.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void checkIn() {
        // Code 200 gives checkInSuccess with the server's message, and any other code gives
        // checkInFail. Stream errors go to the base class's showNetWorkError rather than to the
        // view.
        Subscription subscription = mModel.checkIn()
                .compose(RxSchedulersUtil.<BaseRequestBean>applyComputationSchedulers())
                .subscribe(new Action1<BaseRequestBean>() {
                    @Override
                    public void call(BaseRequestBean baseRequestBean) {
                        if (baseRequestBean.getCode() == 200) {
                            mView.checkInSuccess(baseRequestBean.getMessage());
                        } else {
                            mView.checkInFail(baseRequestBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void buyMore(int sp, int amount) {
        // On success the whole CommodityDetailBean goes to the view, not just its message.
        Subscription subscription = mModel.buyMore(sp, amount)
                .compose(RxSchedulersUtil.<CommodityDetailBean>applyComputationSchedulers())
                .subscribe(new Action1<CommodityDetailBean>() {
                    @Override
                    public void call(CommodityDetailBean buyMoreBean) {
                        if (buyMoreBean.getCode() == 200) {
                            mView.buyMoreSuccess(buyMoreBean);
                        } else {
                            mView.buyMoreFail(buyMoreBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getRedPacketCount(final int amount, final int code, final int count, final String title) {
        Subscription subscription = mModel.redPacketCount(amount, code)
                .compose(RxSchedulersUtil.<RedPacketCountBean>applyComputationSchedulers())
                .subscribe(new Action1<RedPacketCountBean>() {
                    @Override
                    public void call(RedPacketCountBean redPacketCountBean) {
                        if (redPacketCountBean.getCode() == 200) {
                            mView.getRedPacketCountSuccess(redPacketCountBean, amount, code, count, title);
                        } else {
                            mView.getRedPacketCountFail(redPacketCountBean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetWorkError(throwable);
                    }
                });
        addSubscrebe(subscription);
    }
}
