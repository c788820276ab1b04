/*
 * Lets the user choose how many units of a commodity to buy and hands that count to a submit
 * listener. count is the shared state: the quick-add grid, the minus, plus and clear buttons, a
 * delayed default and typed text all change it. Each of them writes it back into the EditText,
 * whose TextWatcher clamps it to restCount, shows the total of unitPrice times count and moves a
 * car icon by count's share of totalCount.
 */
package com.garvonix.qlbuy.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.base.BasePopupWindow;
import com.garvonix.qlbuy.common.adapter.recyclerview.CommonAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.garvonix.qlbuy.common.adapter.recyclerview.base.ViewHolder;
import com.garvonix.qlbuy.util.DensityUtil;
import com.garvonix.qlbuy.util.InputUtil;
import com.garvonix.qlbuy.util.StringUtil;
import com.garvonix.qlbuy.util.SystemUtil;
import com.garvonix.qlbuy.util.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class CommodityDetailBuyPopupWindow extends BasePopupWindow implements View.OnClickListener, TextWatcher,
        View.OnFocusChangeListener {
    private CommodityDetailBuySubmitListener mCommodityDetailBuySubmitListener;

    private ImageView  mClose;
    private ImageView  mSub;
    private EditText   mCount;
    private ImageView  mAdd;
    private TextView   mAveragePrice;
    private TextView   mTotalPrice;
    private Button     mSubmit;
    private RecyclerView mRecyclerView;
    /**
     * Price per unit; when zero, the minus, plus and clear buttons leave count unchanged.
     */
    private int        unitPrice;
    private TextView   mClear;
    private ImageView  mCar;

    private ImageView mHouse;

    private int commodityId;

    /**
     * Units chosen; kept at or below restCount and replaced about 300 ms after construction by the
     * default.
     */
    private int    count      = 1;
    /**
     * Upper bound for count, and the value the last quick-add entry selects.
     */
    private int    restCount;
    private Activity mContext;
    private String title;
    /**
     * Only used as the divisor for the car animation's progress ratio.
     */
    private int    totalCount;//商品总需人次

    public CommodityDetailBuyPopupWindow(final Activity context, final int commodityId, int unitPrice, int restCount, int totalCount,
                                         String title,CommodityDetailBuySubmitListener commodityDetailBuySubmitListener) {
        super(context);
        setAnimationStyle(android.R.style.Animation_Toast);

        mCommodityDetailBuySubmitListener = commodityDetailBuySubmitListener;
        this.commodityId = commodityId;
        this.unitPrice = unitPrice;
        this.restCount = restCount;
        this.mContext = context;
        this.title=title;
        this.totalCount=totalCount;

        mAveragePrice.setText(unitPrice + "趣乐币/人次");
        //total= 人次*unitPrice

        final ArrayList<Integer> mDatasMoney = new ArrayList<>();

        // Eight entries fill the decoration's two rows of four; the trailing -1 is a sentinel,
        // never added, that the adapter and click handler detect by position.
        mDatasMoney.add(10);
        mDatasMoney.add(25);
        mDatasMoney.add(100);
        mDatasMoney.add(500);
        mDatasMoney.add(1000);
        mDatasMoney.add(2000);
        mDatasMoney.add(5000);
        mDatasMoney.add(-1);

        mRecyclerView.addItemDecoration(new BuyPopWindowGridLayoutItemDecoration(DensityUtil.dp2px(mContext,6), 4));

        // Labels show "+ amount", except the last position, which gets a fixed label.
        CommonAdapter<Integer> commonAdapter = new CommonAdapter<Integer>(mContext, R.layout.pop_commodity_detail_buy_item,
                mDatasMoney) {
            @Override protected void convert(ViewHolder holder, Integer integer, int position) {
                if (position == mDatasMoney.size() - 1) {
                    holder.setText(R.id.pop_commodity_detail_buy_item_text, "包尾");
                } else {
                    holder.setText(R.id.pop_commodity_detail_buy_item_text, "+ " + integer);
                }
            }
        };


        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Quick-add caps at restCount: count 10, restCount 30 and +25 gives 35, so count
                // becomes 30.
                if (position == mDatasMoney.size() - 1) {
                    //包尾
                    count = restCount;
                } else {
                    //快速购买
                    if (count + mDatasMoney.get(position) <= restCount) {
                        count = count + mDatasMoney.get(position);
                    } else {
                        count = restCount;
                    }
                }
                // setText also fires afterTextChanged, which clamps again and animates the car;
                // setSelection keeps the cursor after the last digit.
                mCount.setText(String.valueOf(count));

                mCount.setSelection(mCount.getText().length());
                mTotalPrice.setText("总计：" + unitPrice * count + " 趣乐币");

            }

            @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRecyclerView.setAdapter(commonAdapter);

        mCount.addTextChangedListener(this);
        mCount.setOnFocusChangeListener(this);

        // The Handler binds to the constructing thread's Looper and, 300 ms later, sets the
        // default count to the smaller of restCount and 10, whose setText runs afterTextChanged.
        new Handler() {
            @Override public void handleMessage(Message msg) {
                if (restCount < 10) {
                    count = restCount;
                } else {
                    count = 10;
                }
                mCount.setText(String.valueOf(count));
                mTotalPrice.setText("总计：" + unitPrice * count + " 趣乐币");
            }
        }.sendEmptyMessageDelayed(0,300);


    }

    @Override protected int getContentViewId() {
        return R.layout.pop_commodity_detail_buy;
    }

    /**
     * Binds the layout views and routes close, clear, minus, plus and submit clicks to onClick;
     * the quick-add grid and text field are wired in the constructor.
     */
    @Override protected void initPopView(View rootview) {
        mClose = (ImageView) rootview.findViewById(R.id.pop_commodity_detail_buy_close);
        mSub = (ImageView) rootview.findViewById(R.id.pop_commodity_detail_buy_sub);
        mCount = (EditText) rootview.findViewById(R.id.pop_commodity_detail_buy_count);
        mAdd = (ImageView) rootview.findViewById(R.id.pop_commodity_detail_buy_add);
        mAveragePrice = (TextView) rootview.findViewById(R.id.pop_commodity_detail_buy_average_price);
        mTotalPrice = (TextView) rootview.findViewById(R.id.pop_commodity_detail_buy_total_price);
        mSubmit = (Button) rootview.findViewById(R.id.pop_commodity_detail_buy_submit);
        mRecyclerView = (RecyclerView) rootview.findViewById(R.id.pop_commodity_detail_buy_recycler_view);
        mClear = (TextView) rootview.findViewById(R.id.pop_commodity_detail_buy_clear);
        mCar = (ImageView) rootview.findViewById(R.id.pop_commodity_detail_buy_car);
        mHouse = (ImageView) rootview.findViewById(R.id.pop_commodity_detail_buy_house);

        mClose.setOnClickListener(this);
        mClear.setOnClickListener(this);
        mSub.setOnClickListener(this);
        mAdd.setOnClickListener(this);
        mSubmit.setOnClickListener(this);



    }

    @Override public void onClick(View view) {

        // Clears the field's focus before any button changes count.
        mCount.clearFocus();
        switch (view.getId()) {
            case R.id.pop_commodity_detail_buy_close:
                dismiss();
                break;
            case R.id.pop_commodity_detail_buy_sub:
                // Minus stops at 1 while plus stops at restCount; clear, below, is the only button
                // that reaches 0.
                if (0 != unitPrice && count > 1) {
                    count--;
                }
                break;
            case R.id.pop_commodity_detail_buy_add:
                if (0 != unitPrice && count < restCount) {
                    count++;
                }
                break;
            case R.id.pop_commodity_detail_buy_clear:
                if (0 != unitPrice && count > 0) {
                    count = 0;
                }
                break;
            case R.id.pop_commodity_detail_buy_submit:
                // Submit needs nonempty text and a positive count, and does not dismiss the popup;
                // otherwise it shows a toast and returns early, skipping the rewrite below.
                if (!StringUtil.isNull(mCount.getText().toString()) && count > 0) {
                    if(null!=mCommodityDetailBuySubmitListener){
                        mCommodityDetailBuySubmitListener.onSubmit(count);
                    }
                }else{
                    ToastUtil.showShort("请输入参与次数");
                    return;
                }
                break;
        }

        // Every other path, close included, rewrites the text and total, which runs
        // afterTextChanged again.
        mCount.setText(String.valueOf(count));
        mTotalPrice.setText("总计：" + unitPrice * count + " 趣乐币");

    }

    //获取焦点和失去焦点
    @Override public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Typed text drives count, and any value at or above restCount becomes restCount. Digits beyond
     * int range read as the largest int.
     */
    @Override public void afterTextChanged(Editable s) {
        if (!StringUtil.isNull(s.toString())) {
            // Parsing through Double accepts a decimal and truncates it: "3.9" gives 3.
            int tempCount = Double.valueOf(s.toString()).intValue();
            if (tempCount >= restCount) {
                count = restCount;
            } else {
                count = tempCount;
            }

            //动画车车前进效果
            final int width = SystemUtil.getScreenWidth(mContext) - mHouse.getWidth() - mCar.getWidth();

            // Each call supplies only one value, so the animation starts from the car's position
            // when start runs.
            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mCar, "translationX", mCar.getTranslationX());
            objectAnimator.setDuration(800);

            // Ratio is count over totalCount, rounded half-up to two places: 45 of 100 is 0.45, so
            // the car heads to 0.6 of the track; up to 0.3 targets 0.3, up to 0.98 targets 0.9,
            // and above 0.98 nothing starts.
            double ratio = new BigDecimal(count).divide(new BigDecimal(totalCount),2, RoundingMode.HALF_UP).doubleValue();
            if(ratio<=0.3){
                objectAnimator.setFloatValues((float) (width*0.3));
                objectAnimator.start();
            }else if (ratio>0.3 && ratio<=0.6){
                objectAnimator.setFloatValues((float) (width*0.6));
                objectAnimator.start();
            }else if(ratio>0.6 && ratio<=0.98){
                objectAnimator.setFloatValues((float) (width*0.9));
                objectAnimator.start();
            }

            // Total is recomputed here because count may have been clamped above.
            mTotalPrice.setText("总计：" + unitPrice * count + " 趣乐币");
            InputUtil.hideInput(mContext);
        } else {
            // Empty text sets count and total to zero without moving the car or hiding the
            // keyboard.
            count = 0;
            mTotalPrice.setText("总计：" + unitPrice * count + " 趣乐币");
        }

    }

   /**
    * Receives the chosen count on submit; count is always positive there.
    */
   public interface CommodityDetailBuySubmitListener{
        void onSubmit(int count);
    }
}
