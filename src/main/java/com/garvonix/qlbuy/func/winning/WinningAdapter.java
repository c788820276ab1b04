/*
 * Shows a two-column list of draws, each either counting down to its draw or showing its winner,
 * and keeps every countdown moving. A java.util.Timer fires every 10 ms after a 1 s delay and
 * posts one Runnable to a Handler. That Runnable walks all ItemHolders created so far and redraws
 * each one's remaining time from its bean's countdown deadline. When a status-4 row reaches zero
 * it reports its position and gp_id through OnFinishCountDownListener, and it does so again on
 * every tick until the row is rebound with another status. setThreadRun stops and restarts the
 * ticking.
 */
package com.garvonix.qlbuy.func.winning;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.bean.WinningBean;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WinningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so rows appended to it by the owner
     * appear after a data-set notification.
     */
    private List<WinningBean.DataBean> mDatas;
    private Context mContext;
    /**
     * Called from updateTimeRemaining when a status-4 row's deadline has passed; null means the
     * timeout is only shown as text.
     */
    private OnFinishCountDownListener mOnFinishCountDownListener;
    private OnItemClickLitener mOnItemClickLitener;

    //定时刷新所有条目的倒计时显示
    private Handler mHandler = new Handler();
    /**
     * Every holder made by onCreateViewHolder is added here, and ticks update each one with
     * whatever bean it was last bound to; access is synchronized on the list itself.
     */
    private List<ItemHolder> lstHolders;
    /**
     * Read by each tick; cleared and set only through setThreadRun.
     */
    private boolean isThreadRun = true;
    private Timer timer;
    /**
     * Runs on the Handler's thread, not the Timer thread, so the TextViews are touched where the
     * Handler was created.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (lstHolders) {
                // A tick already posted when isThreadRun turned false does nothing.
                if (isThreadRun) {
                    // One timestamp per tick, so all rows are measured against the same instant.
                    long currentTimeMillis = System.currentTimeMillis();
                    for (ItemHolder itemHolder : lstHolders) {
                        itemHolder.updateTimeRemaining(currentTimeMillis);
                    }
                }
            }
        }
    };

    /**
     * The countdown starts as soon as the adapter exists, before any row is bound.
     */
    public WinningAdapter(Context context, List<WinningBean.DataBean> datas) {
        mDatas = datas;
        mContext = context;
        lstHolders = new ArrayList<>();
        startUpTimer();
    }

    private void startUpTimer() {
        timer = new Timer();
        // First run after 1000 ms, then every 10 ms; the period matches the hundredths shown by
        // updateTimeRemaining.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the view work is handed over to the
                // Handler instead of done here.
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 1000, 10);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.frg_winning_item, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        synchronized (lstHolders) {
            // Registered at creation rather than at bind, so a recycled holder is never added
            // twice.
            lstHolders.add(itemHolder);
        }
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemHolder) {
            WinningBean.DataBean dataBean = mDatas.get(position);
            ((ItemHolder) holder).setData(dataBean, position);

            //设置item的点击事件
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not captured at bind time,
                        // so it follows the row if items moved since binding.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                });
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnFinishCountDownListener(OnFinishCountDownListener onFinishCountDownListener) {
        mOnFinishCountDownListener = onFinishCountDownListener;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }


    public boolean isThreadRun() {
        return isThreadRun;
    }

    /**
     * Only the stop branch cancels, and a start only happens when no timer is held, so repeated
     * calls with the same value leave a single timer.
     */
    public void setThreadRun(boolean threadRun) {
        isThreadRun = threadRun;
        // Stopping ends the timer thread; running again starts a new one.
        if (!threadRun && timer != null) {
            timer.cancel();
            timer = null;
        } else if (threadRun && timer == null) {
            startUpTimer();
        }
    }


    private class ItemHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        ImageView mTagImageView;
        TextView mTheNum;
        TextView mName;
        TextView mJoinNum;
        TextView mTime;
        LinearLayout mWinningLayout;
        LinearLayout mTimelayout;
        TextView mWinningUser;
        TextView mWinningNum;
        TextView mWinningDate;

        /**
         * Copied from the bean in setData; updateTimeRemaining acts only while it is 4.
         */
        int status; //已结束:4   已中奖:5
        /**
         * The bound position, passed to the finish listener as the row index.
         */
        int mPosition;
        WinningBean.DataBean mDataBean;

        public ItemHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.frg_winning_item_image);
            mTagImageView = (ImageView) itemView.findViewById(R.id.frg_winning_item_tag);
            mTheNum = (TextView) itemView.findViewById(R.id.frg_winning_item_the_number);
            mName = (TextView) itemView.findViewById(R.id.frg_winning_item_name);
            mJoinNum = (TextView) itemView.findViewById(R.id.frg_winning_item_join_num);
            mTime = (TextView) itemView.findViewById(R.id.frg_winning_item_time);
            mWinningLayout = (LinearLayout) itemView.findViewById(R.id.frg_winning_item_winning_layout);
            mTimelayout = (LinearLayout) itemView.findViewById(R.id.frg_winning_item_time_layout);

            mWinningUser = (TextView) itemView.findViewById(R.id.frg_winning_item_winning_user);
            mWinningNum = (TextView) itemView.findViewById(R.id.frg_winning_item_winning_num);
            mWinningDate = (TextView) itemView.findViewById(R.id.frg_winning_item_winning_date);
        }

        /**
         * Must run before the first tick reaches this holder, because updateTimeRemaining reads
         * mDataBean without a null check.
         */
        public void setData(WinningBean.DataBean dataBean, int position) {
            mDataBean = dataBean;
            mPosition = position;

            ImageLoader.load(mContext, dataBean.getGthumbimg(), mImageView);
            mName.setText(dataBean.getGtitle());
            String theNum1 = "[";
            // The span indices pick out the middle part. For issue 12 the text is "[第12期]", start
            // is 1 and end is 1 + 4 = 5, covering "第12期".
            String theNum2 = "第" + dataBean.getIssue() + "期";
            String theNum3 = "]";
            String theNumAll = theNum1 + theNum2 + theNum3;
            mTheNum.setText(StringUtil.setDifferentTextSizeColor
                    (theNumAll, theNum1.length(), theNum1.length() + theNum2.length(), 14, true,
                            mContext.getResources().getColor(R.color.red_deep)));
            String joinStr1 = "本期参与人次：";
            // Here the span runs from the end of the label to the end of the string, so only the
            // count is styled.
            String joinStr2 = dataBean.getJoinintimes() + "次";
            String joinStrAll = joinStr1 + joinStr2;
            mJoinNum.setText(StringUtil.setDifferentTextSizeColor
                    (joinStrAll, joinStr1.length(), joinStrAll.length(), 11, true,
                            mContext.getResources().getColor(R.color.blue_deep_black)));

            status = dataBean.getStatus();

            // Any status other than 4 or 5 changes no visibility, so the row keeps the layout from
            // its previous binding.
            switch (status) {
                case 4: {//已结束
                    mWinningLayout.setVisibility(View.INVISIBLE);
                    mTimelayout.setVisibility(View.VISIBLE);

                    //倒计时
                    mTagImageView.setVisibility(View.VISIBLE);

                    break;
                }
                // The winner, lucky number and opening time each get the same
                // label-plus-styled-value treatment as the join count.
                case 5: {//已中奖
                    mWinningLayout.setVisibility(View.VISIBLE);
                    mTimelayout.setVisibility(View.INVISIBLE);
                    mTagImageView.setVisibility(View.INVISIBLE);
                    String winningUser1 = "幸运会员：";
                    String winningUser2 = dataBean.getNickname();
                    String winningUserAll = winningUser1 + winningUser2;
                    mWinningUser.setText(
                            StringUtil.setDifferentTextSizeColor
                                    (winningUserAll, winningUser1.length(),
                                            winningUserAll.length(),
                                            11, true,
                                            mContext.getResources().getColor(R.color.blue_deep_black)));

                    String winningNum1 = "幸运趣乐码：";
                    String winningNum2 = dataBean.getLuckyno();
                    String winningNumAll = winningNum1 + winningNum2;
                    mWinningNum.setText(
                            StringUtil.setDifferentTextSizeColor
                                    (winningNumAll, winningNum1.length(),
                                            winningNumAll.length(),
                                            11, true,
                                            mContext.getResources().getColor(R.color.blue_deep_black)));

                    String winningDate1 = "揭晓时间：";
                    String winningDate2 = dataBean.getOpened_at();
                    String winningDateAll = winningDate1 + winningDate2;
                    mWinningDate.setText(
                            StringUtil.setDifferentTextSizeColor
                                    (winningDateAll, winningDate1.length(),
                                            winningDateAll.length(),
                                            11, true,
                                            mContext.getResources().getColor(R.color.blue_deep_black)));
                    break;
                }
                default:
                    break;
            }

            // Draws the time at once, so a freshly bound row does not wait for the next tick (or
            // the first one, 1 s after creation).
            updateTimeRemaining(System.currentTimeMillis());

        }

        /**
         * update time remaining based on system current timeMillis.<br>
         * once time remaining reaches zero, notify the OnFinishCountDownListener
         *
         * @param currentTime current system time in milliseconds
         */
        public void updateTimeRemaining(long currentTime) {

            // Negative once the deadline has passed. Rows with status 5 compute this too but
            // change nothing.
            long timeDiff = mDataBean.getCountDownTime() - currentTime;
            if (timeDiff > 0 && status == 4) {
                // calculate the minute
                int ms = 1000;
                int mi = ms * 60;
                // Example: timeDiff 125456 gives minute 125456 / 60000 = 2, second (125456 −
                // 120000) / 1000 = 5 and milliSecond 456, shown as "02 : 05 : 45". Minutes above
                // 99 print in full.
                long minute = timeDiff / (mi);
                long second = (timeDiff - minute * mi) / ms;
                long milliSecond = timeDiff - minute * mi - second * ms;
                String strMinute = "", strSecond = "", strMilliSecond = "";
                if (minute < 10) {
                    strMinute = "0" + minute;
                } else {
                    strMinute = minute + "";
                }
                if (second < 10) {
                    strSecond = "0" + second;
                } else {
                    strSecond = second + "";
                }
                if (milliSecond < 10) {
                    strMilliSecond = "0" + milliSecond;
                } else {
                    strMilliSecond = milliSecond + "";
                }
                // Hundredths are shown: 456 as "45" and 45 as "04".
                if (milliSecond >= 100) {
                    strMilliSecond = strMilliSecond.substring(0, strMilliSecond.length() - 1);
                } else {
                    strMilliSecond = "0" + milliSecond / 10;
                }
                mTime.setText(strMinute + " : " + strSecond + " : " + strMilliSecond);

            } else if ((timeDiff <= 0) && (status == 4)) {
                // countdown finished, notify the listener
                mTime.setText("正在计算中...");
                if (null != mOnFinishCountDownListener) {
                    // The second argument is the bean's gp_id, not the issue number.
                    mOnFinishCountDownListener.onFinishCountDown(mPosition, mDataBean.getGp_id());
                }

            }

        }

    }

    /**
     * Receives the clicked row view and its layout position at click time.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * position is the bound row index and theNum is the bean's gp_id.
     */
    public interface OnFinishCountDownListener {
        void onFinishCountDown(int position, int theNum);
    }

}
