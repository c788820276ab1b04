/*
 * Shows a list of winning entries in which each row counts down to its item's deadline. getView
 * inflates rows and keeps each new row's holder in a shared list. A Timer starts after 1 s and
 * then fires every 10 ms, and each run posts a Runnable to the Handler. That Runnable reads the
 * clock once and refreshes every kept holder with that time. The timer runs from construction and
 * is stopped and restarted as observers are unregistered and registered. The holder list is shared
 * between getView and the Runnable, and both lock it before use.
 */
package com.garvonix.qlbuy.func.winning;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.WinningBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WinningListViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<WinningBean.DataBean> mDatas;
    /**
     * One holder per inflated row, not per item. Recycled rows keep their holder, so the list
     * grows only when a new row is inflated, and this code never removes entries.
     */
    private List<ItemViewHolder> mHolders;
    /**
     * Created on the thread that builds the adapter, so posted refreshes and their TextView
     * updates run on that thread.
     */
    private  Handler mHandler=new Handler();
    private Timer tmr;


    private Runnable updateRemainingTimeRunnable=new Runnable() {
        @Override
        public void run() {
            synchronized (mHolders){
                // The clock is read once per pass, so every row in one refresh subtracts from the
                // same time.
                long currentTime=System.currentTimeMillis();
                for (ItemViewHolder holder : mHolders){
                    holder.updateTimeRemaining(currentTime);
                }
            }
        }
    };

    public WinningListViewAdapter(Context ctx, List<WinningBean.DataBean> datas){
        mContext = ctx;
        mDatas = datas;
        mHolders = new ArrayList<ItemViewHolder>();
        startUpdateTimer();
    }

    private void startUpdateTimer() {
        tmr = new Timer();
        // This is a fixed-delay schedule: the first run comes after 1000 ms, then 10 ms after each
        // run. A run only posts the Runnable, so all text updates happen on the Handler's thread.
        tmr.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 1000, 10);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // The list shows this adapter again: its rows count down again.
        if (tmr == null) {
            startUpdateTimer();
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        // The list has let the adapter go or left its window: the timer thread ends.
        if (tmr != null) {
            tmr.cancel();
            tmr = null;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (mDatas == null) ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // Only a freshly inflated row gets a new holder that joins the refresh list; a recycled
        // row takes back the holder stored in its tag.
        if (convertView == null){
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.frg_winning_item,parent,false);
            holder.mTheNum = (TextView) convertView.findViewById(R.id.frg_winning_item_the_number);
            holder.mName = (TextView) convertView.findViewById(R.id.frg_winning_item_name);
            holder.mJoinNum = (TextView) convertView.findViewById(R.id.frg_winning_item_join_num);
            holder.mTime = (TextView) convertView.findViewById(R.id.frg_winning_item_time);
            convertView.setTag(holder);
            // The lock is needed because the posted Runnable walks this same list.
            synchronized (mHolders){
                mHolders.add(holder);
            }
        }else{
            holder = (ItemViewHolder) convertView.getTag();
        }

        // Rebinding replaces the holder's item, so from the next tick a recycled row counts down
        // for its new entry.
        holder.setData(mDatas.get(position));
        return convertView;
    }

    private class ItemViewHolder {
        TextView mTheNum; // 期号
        TextView mName; // 名称
        TextView mJoinNum; // 参与人数
        TextView mTime; // 倒计时

        WinningBean.DataBean mDataBean;
        /**
         * Shows the title and the current countdown at once, instead of leaving the old text until
         * the next tick.
         */
        public void setData(WinningBean.DataBean data) {
            mDataBean = data;
            mName.setText(data.getGtitle());
            updateTimeRemaining(System.currentTimeMillis());
        }

		public void updateTimeRemaining(long currentTime) {

			// getCountDownTime is used as an absolute deadline in epoch milliseconds, since the
			// current time is subtracted from it.
			long leftTime = mDataBean.getCountDownTime()-currentTime;

			// At exactly zero or past the deadline the row shows the ended text.
			if (leftTime <= 0)
				mTime.setText("结束!!");

			else {

				// For example, leftTime 125678 gives 2, 5 and 678, shown as "02 分 05秒67". Minutes are not
				// capped, so 90 minutes shows as "90".
				int ss = 1000;
				int mi = ss * 60;
				long minute = leftTime / mi;
				long second = (leftTime - minute * mi) / ss;
				long milliSecond = leftTime - minute * mi - second * ss;

				String strMinute = minute < 10 ? "0" + minute : "" + minute;
				String strSecond = second < 10 ? "0" + second : "" + second;
                String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;

                // 毫秒只显示前两位
                if(milliSecond>=100){
                    // Shows hundredths: 678 becomes "67", 45 becomes "04" and 5 becomes "00".
                    strMilliSecond = strMilliSecond.substring(0,strMilliSecond.length() - 1);
                }else {
                    strMilliSecond = "0" + milliSecond / 10;
                }

                mTime.setText(strMinute + " 分 " + strSecond + "秒" + strMilliSecond);
			}
		}

    }
}
