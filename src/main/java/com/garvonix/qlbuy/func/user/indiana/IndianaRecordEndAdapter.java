/*
 * Fills each row of the finished purchase-record list from one record bean: a product block at the
 * top and a draw-result block below. Images load through ImageLoader, with the crop variant used
 * for the winner's head picture. Texts are built by joining fixed labels with bean fields. Rows
 * are reused by the list, so every text and the show-all visibility are set again on each call.
 */
package com.garvonix.qlbuy.func.user.indiana;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.IndianaRecordEndBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.widget.ShowAllRecordDialog;

import java.util.ArrayList;
import java.util.List;

public class IndianaRecordEndAdapter extends CommonAdapter<IndianaRecordEndBean.DataBean>{
    /**
     * Used only to show the dialog that lists all of a record's codes.
     */
    private FragmentManager mFragmentManager;

    public IndianaRecordEndAdapter(Context context, int layoutId, List<IndianaRecordEndBean.DataBean> datas,FragmentManager fragmentManager) {
        super(context, layoutId, datas);
        this.mFragmentManager = fragmentManager;
    }

    @Override
    protected void convert(ViewHolder holder, final IndianaRecordEndBean.DataBean t, int position) {
        // 商品相关信息
        ImageView mImage=holder.getView(R.id.include_frg_indiana_list_going_item_info_img);
        ImageLoader.load(mContext,t.getCover(),mImage);
        holder.setText(R.id.include_frg_indiana_list_going_item_info_title,t.getTitle());
        holder.setText(R.id.include_frg_indiana_list_going_item_info_the_num,"商品期数：第"+t.getIssue()+"期");
        holder.setText(R.id.include_frg_indiana_list_going_item_info_buy_times,"本期购买次数："+t.getTimes()+"次");
        StringBuilder mLuckyNum = new StringBuilder();
        mLuckyNum.append("趣乐码：");
        // 列表中只显示第一个趣乐码
        int minNum=0;
        if (t.getLuckyarray()!=null && t.getLuckyarray().size()>0){
            minNum=1;
        }
        for (int j = 0; j <minNum ; j++) {
            mLuckyNum.append(t.getLuckyarray().get(j)+" ");
        }
        holder.setText(R.id.include_frg_indiana_list_going_item_info_lucky_no,mLuckyNum.toString());

        // The show-all link is hidden only when there is exactly one code. Setting visibility in
        // both branches resets reused rows that last showed another record.
        if (t.getLuckyarray()!=null && t.getLuckyarray().size()==1){
            holder.setVisible(R.id.include_frg_indiana_list_going_item_info_show_all,false);
        }else {
            holder.setVisible(R.id.include_frg_indiana_list_going_item_info_show_all,true);
            TextView mShowAll=holder.getView(R.id.include_frg_indiana_list_going_item_info_show_all);
            // The listener captures this row's record t, so a reused row opens the dialog for the
            // record it currently shows.
            mShowAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowAllRecordDialog mShowAllRecordDialog = new ShowAllRecordDialog();
                    Bundle mBundle = new Bundle();
                    // The cast to ArrayList is needed because Bundle stores string lists only as
                    // ArrayList.
                    mBundle.putStringArrayList("indianaRecordList", (ArrayList<String>) t.getLuckyarray());
                    mShowAllRecordDialog.setArguments(mBundle);
                    mShowAllRecordDialog.show(mFragmentManager,"record");
                }
            });
        }

        // 开奖详情
        ImageView mHeadImage=holder.getView(R.id.frg_indiana_list_end_item_head_img);
        ImageLoader.loadCrop(mContext,t.getHeadpic(),mHeadImage);
        holder.setText(R.id.frg_indiana_list_end_item_user_name,"幸运会员："+t.getNickname());
        holder.setText(R.id.frg_indiana_list_end_item_lucky_num,"幸运趣乐码："+t.getLuckyno());
        holder.setText(R.id.frg_indiana_list_end_item_the_number,"商品期数：第"+t.getIssue()+"期");
        holder.setText(R.id.frg_indiana_list_end_item_the_times,"本期购买次数："+t.getJoinintimes()+"次");
        holder.setText(R.id.frg_indiana_list_end_item_date,"揭晓时间："+t.getOpened_at());
    }
}
