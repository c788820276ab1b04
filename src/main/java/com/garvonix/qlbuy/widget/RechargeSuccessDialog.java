/*
 * Shows a full-screen dialog after a top-up, choosing between two layouts depending on whether the
 * user already has a payment password. Every button first dismisses the dialog. It then calls
 * App.finishActivityExcepteOne, starts the next screen and finishes the current activity. The sure
 * and again buttons go back to MainActivity on its coin tab, and the set button opens
 * PayPasswordActivity.
 */
package com.garvonix.qlbuy.widget;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvonix.qlbuy.App;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.func.main.MainActivity;
import com.garvonix.qlbuy.func.password.PayPasswordActivity;

/**
 * desc: 充值成功弹窗
 */
public class RechargeSuccessDialog extends DialogFragment implements View.OnClickListener {
    private TextView mStatus;//状态
    private LinearLayout mSetLayout;//设置支付密码布局
    private Button mToSet;//去设置
    private Button mSure, mNext;//确定,再次

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFullscreen);
        dialog.setContentView(R.layout.dialog_recharge_success);

        mStatus = (TextView) dialog.findViewById(R.id.dialog_recharge_success_status);
        mSetLayout = (LinearLayout) dialog.findViewById(R.id.dialog_recharge_success_set_layout);
        mToSet = (Button) dialog.findViewById(R.id.dialog_recharge_success_to_set);
        mNext = (Button) dialog.findViewById(R.id.dialog_recharge_success_next);
        mSure = (Button) dialog.findViewById(R.id.dialog_recharge_success_sure);

        mSure.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mToSet.setOnClickListener(this);

        // A value of exactly 1 shows the confirm button. Any other value hides it and shows the
        // set-password section instead.
        if (App.getInstance().getAppBean().isHavePayPassword() == 1) {
            mSure.setVisibility(View.VISIBLE);
            mSetLayout.setVisibility(View.GONE);
            mStatus.setText("充值已入袋，立即投币购物");
        } else {
            mSure.setVisibility(View.GONE);
            mSetLayout.setVisibility(View.VISIBLE);
            mStatus.setText("您还未设置支付密码");
        }

        // Tapping outside or pressing back closes the dialog without any navigation.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before navigating, so the dialog is gone whichever button was pressed.
        dismiss();
        switch (v.getId()) {
            case R.id.dialog_recharge_success_sure:
            // Falls through, so confirm and again both return to the coin tab.
            case R.id.dialog_recharge_success_next:
                jumpBack();
                break;
            case R.id.dialog_recharge_success_to_set:
                // getActivity() must still be non-null here. The current activity is finished only
                // after the new one has been started.
                App.getInstance().finishActivityExcepteOne(getActivity().getClass(), MainActivity.class);
                getActivity().startActivity(new Intent(getActivity(), PayPasswordActivity.class));
                getActivity().finish();
                break;
        }
    }

    /**
     * 跳回投币
     */
    private void jumpBack() {
        // Same sequence as the set-password branch, but the target is MainActivity with an index
        // extra.
        App.getInstance().finishActivityExcepteOne(getActivity().getClass(), MainActivity.class);
        Intent intentMain = new Intent(getActivity(), MainActivity.class);
        intentMain.putExtra("mainIndex", 1);//主页跳转到投币
        getActivity().startActivity(intentMain);
        getActivity().finish();
    }
}
