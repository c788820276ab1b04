/*
 * Feedback screen where the user types text and taps submit, the presenter sends it, and the reply
 * comes back through the two IView callbacks. initView builds the presenter and sets up a title
 * bar whose back action closes the screen. A successful reply shows its message and closes the
 * screen. A failure only shows the message, so the typed text stays for another try.
 */
package com.garvonix.qlbuy.func.user.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BaseActivity;
import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.util.ToastUtil;
import com.garvonix.qlbuy.widget.TitleBar;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.IView {

    @Bind(R.id.act_feedback_title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.act_feedback_content)
    EditText mContent;
    @Bind(R.id.act_feedback_submit)
    Button mSubmit;


    @Override
    protected int getContentView() {
        return R.layout.act_feedback;
    }

    @Override
    protected void initView() {
        // The presenter keeps this activity as its IView, so replies land in the two callbacks
        // below.
        mPresenter = new FeedbackPresenter(this);
        mTitleBar.setShowBackTitleClickCallback("意见反馈",false,null, new TitleBar.TitleClickCallback() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getFeedBackDataSuccess(BaseRequestBean bean) {
        ToastUtil.showShort(bean.getMessage());
        finish();
    }

    @Override
    public void getFeedBackDataFail(String msgInfo) {
        ToastUtil.showShort(msgInfo);
    }

    @OnClick(R.id.act_feedback_submit)
    public void onClick(View v) {
        // Sends the text exactly as typed, with no trimming or empty check on this side.
        mPresenter.getFeedBackData(mContent.getText().toString());
    }
}
