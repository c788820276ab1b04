/*
 * Shows a list of products, each row counting down to its product's expirationTime in minutes,
 * seconds and hundredths. A Timer thread, started in the constructor, posts a Runnable to a
 * Handler every 10 ms, and that Runnable redraws the text of every ViewHolder that getView has
 * created, using one shared current time. A holder is added once, when its row view is first
 * inflated, and is rebound to a new Product when the view is reused. Unregistering a
 * DataSetObserver stops the timer, and the next registration starts it again.
 */
package com.garvonix.qlbuy.func.demo;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garvonix.qlbuy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CountDownAdapter extends ArrayAdapter<Product> {

    /**
     * Bound to the looper of the thread that constructs the adapter, so the redraw Runnable runs
     * on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Null while stopped; registerDataSetObserver starts a new timer only when this is null.
     */
    private Timer tmr;
    private LayoutInflater lf;
    /**
     * One entry per inflated row view, never removed. getView adds to it and the Runnable reads
     * it, both under this list's own lock.
     */
    private List<ViewHolder> lstHolders;

    public CountDownAdapter(Context context, List<Product> objects) {
        super(context, 0, objects);
        lf = LayoutInflater.from(context);
        lstHolders = new ArrayList<ViewHolder>();
        startUpdateTimer();
    }

    /**
     * The first run comes after 1000 ms, then one every 10 ms. The TimerTask runs on the Timer's
     * own thread, so it only posts the Runnable and does not touch views there.
     */
    private void startUpdateTimer() {
        tmr = new Timer();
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

    /**
     * Reads the clock once per tick, so all visible rows show times taken at the same instant.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (lstHolders) {
                long currentTime = System.currentTimeMillis();
                for (ViewHolder holder : lstHolders) {
                    holder.updateTimeRemaining(currentTime);
                }
            }
        }
    };


    /**
     * A null convertView means a new row: inflate it, attach a fresh holder as its tag and
     * register that holder for ticks. A recycled view keeps its holder, and setData rebinds it and
     * redraws at once instead of waiting for the next tick.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = lf.inflate(R.layout.demo_item, parent, false);
            holder.tvTimeRemaining = (TextView) convertView.findViewById(R.id.time_text1);
            convertView.setTag(holder);

            synchronized (lstHolders) {
                lstHolders.add(holder);
            }
        } else {
            holder = (CountDownAdapter.ViewHolder) convertView.getTag();
        }

        holder.setData(getItem(position));
        return convertView;
    }

    class ViewHolder {
        Product mProduct;
        TextView tvProduct;
        TextView tvTimeRemaining;

        public void setData(Product item){
            mProduct = item;
            updateTimeRemaining(System.currentTimeMillis());
        }

        /**
         * Splits the remaining milliseconds into minutes, seconds and a two-digit hundredths part.
         * For 125345 ms left: minute = 2, second = 5345 / 1000 = 5, milliSecond = 345, shown as
         * "02 分 05秒34".
         */
        public void updateTimeRemaining(long currentTime) {
            long timeDiff = mProduct.expirationTime - currentTime;
            if (timeDiff > 0) {
                int ss=1000;
                int mi=ss * 60;

                long minute = timeDiff / (mi);
                long second = (timeDiff - mi * minute)/ ss;
                long milliSecond= timeDiff - mi * minute - ss * second;

                String strMinute = null;
                String strSecond = null;
                String strMilliSecond = null;
                if (minute < 10){
                    strMinute = "0" + minute;
                } else {
                    strMinute = "" + minute;
                }
                if (second < 10){
                    strSecond = "0" + second;
                } else {
                    strSecond = "" + second;
                }
                if (milliSecond < 10){
                    strMilliSecond = "0" + milliSecond;
                } else {
                    strMilliSecond = "" + milliSecond;
                }

                // Show only two digits of the milliseconds
                if (milliSecond >= 100){
                    // Three digits lose the last one, so "345" becomes "34".
                    strMilliSecond = strMilliSecond.substring(0, strMilliSecond.length() - 1);
                } else {
                    // Under 100 ms the hundredths part is one digit padded with a zero: 57 ms
                    // gives "05" and 8 ms gives "00".
                    strMilliSecond = "0" + milliSecond / 10;
                }

                tvTimeRemaining.setText(strMinute + " 分 " + strSecond + "秒" + strMilliSecond);
            } else {
                // Zero or negative time left: the row shows the end text in place of digits.
                tvTimeRemaining.setText("结束!!");
            }
        }
    }
}
