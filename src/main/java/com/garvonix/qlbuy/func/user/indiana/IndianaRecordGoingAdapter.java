/*
 * Fills each ongoing-record row with cover, title, issue, purchase count, the first lucky code and
 * the draw progress with a styled percentage. The row has two click targets. The show-all button
 * opens a dialog of every lucky code through IndianaRecordGoingShowAllListener. The buy-more
 * button passes the row position to OnItemFunClickListener through
 * IndianaRecordGoingBuyMoreListener. Both listener classes read the fragment manager and item
 * listener from this adapter's package-visible fields.
 */
package com.garvonix.qlbuy.func.user.indiana;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.IndianaRecordGoingBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.util.StringUtil;

import java.util.List;

public class IndianaRecordGoingAdapter extends CommonAdapter<IndianaRecordGoingBean.DataBean> {
    
    /**
     * Read by IndianaRecordGoingShowAllListener to show the dialog.
     */
    FragmentManager mFragmentManager;

    /**
     * May be null; the buy-more listener checks for null before calling it.
     */
    OnItemFunClickListener mOnItemFunClickListener;

    public IndianaRecordGoingAdapter(Context context, int layoutId, List<IndianaRecordGoingBean.DataBean> datas, FragmentManager fragmentManager, OnItemFunClickListener onItemFunClickListener) {
        super(context, layoutId, datas);
        this.mFragmentManager = fragmentManager;
        this.mOnItemFunClickListener = onItemFunClickListener;
    }

    static {
        fixHelper.fixfunc(new int[]{285, 286, 287});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    @Override
    protected void convert(ViewHolder holder, IndianaRecordGoingBean.DataBean dataBean, int position) {
        // 商品相关信息，与已揭晓纪录相同
        ImageView mImage = holder.getView(R.id.include_frg_indiana_list_going_item_info_img);
        ImageLoader.load(mContext, dataBean.getCover(), mImage);
        holder.setText(R.id.include_frg_indiana_list_going_item_info_title, dataBean.getTitle());
        holder.setText(R.id.include_frg_indiana_list_going_item_info_the_num, "商品期数：第" + dataBean.getIssue() + "期");
        holder.setText(R.id.include_frg_indiana_list_going_item_info_buy_times, "本期购买次数：" + dataBean.getTimes() + "次");
        // 列表中只显示第一个趣乐码
        List<String> luckyArray = dataBean.getLuckyarray();
        // Example: for codes ["A", "B"] the text is the label followed by "A ". For a null or
        // empty list only the label appears.
        holder.setText(R.id.include_frg_indiana_list_going_item_info_lucky_no,
                "趣乐码：" + (luckyArray != null && luckyArray.size() > 0 ? luckyArray.get(0) + " " : ""));
        // The show-all button is hidden only when exactly one code exists. A null, empty or longer
        // list takes the else branch and shows it.
        if (luckyArray != null && luckyArray.size() == 1) {
            holder.setVisible(R.id.include_frg_indiana_list_going_item_info_show_all, false);
        } else {
            holder.setVisible(R.id.include_frg_indiana_list_going_item_info_show_all, true);
            // A new listener per bind captures this row's item, so a recycled row never opens the
            // previous item's codes.
            holder.setOnClickListener(R.id.include_frg_indiana_list_going_item_info_show_all, new IndianaRecordGoingShowAllListener(this, dataBean));
        }

        // 开奖进度
        holder.setProgress(R.id.frg_indiana_list_going_item_progress_bar, dataBean.getPercent());
        String progress1 = "开奖进度：";
        String progressAll = progress1 + dataBean.getPercent() + "%";
        TextView progressText = holder.getView(R.id.frg_indiana_list_going_item_progress_text);
        // The styled range runs from the label's length to the whole string's length. For percent
        // 45, "开奖进度：45%" gives 5 to 8, so only "45%" gets size 11 and the red colour.
        progressText.setText(StringUtil.setDifferentTextSizeColor(progressAll, progress1.length(), progressAll.length(), 11, true,
                mContext.getResources().getColor(R.color.red_deep)));

        // 追加购买
        holder.setOnClickListener(R.id.frg_indiana_list_going_item_buy_more, new IndianaRecordGoingBuyMoreListener(this, position));
    }

    /**
     * Implemented by the host to handle a buy-more tap for the given row position.
     */
    public interface OnItemFunClickListener {
        void onItemFunClick(int position);
    }
}
