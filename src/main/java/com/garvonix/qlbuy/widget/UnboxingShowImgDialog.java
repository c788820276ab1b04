/*
 * Shows a full-window image previewer. The arguments carry a list of image URLs ("unboxingImgs")
 * and a start index ("unboxingImgPosition", default 0). onCreateDialog stretches the window to the
 * screen, then initViewPager builds one pager page per image, loads each image with ImageLoader,
 * and shows a "current/total" counter that the page listener keeps up to date. Tapping any image
 * dismisses the fragment.
 */
package com.garvonix.qlbuy.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvonix.qlbuy.R;
import com.garvonix.qlbuy.common.ImageLoader;
import com.garvonix.qlbuy.common.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 晒单预览
 */
public class UnboxingShowImgDialog extends DialogFragment {

    private ViewPager mViewPager;
    private List<View> itemViews;
    private List<String> mDatas;
    private Context mContext;
    private TextView mTextView;
    private int imgPosition;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogHaveTitleBar);
        dialog.setContentView(R.layout.dialog_unboxing_show_img);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Clearing the decor padding and setting MATCH_PARENT width and height lets the content
        // fill the whole window instead of the default inset dialog size.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        mViewPager = (ViewPager) dialog.findViewById(R.id.dialog_unboxing_show_img_view_pager);
        mTextView = (TextView) dialog.findViewById(R.id.dialog_unboxing_show_img_text_pos);
        // mContext and these fields must be set before initViewPager is called, because it reads
        // all of them.
        mDatas = getArguments().getStringArrayList("unboxingImgs");
        imgPosition = getArguments().getInt("unboxingImgPosition", 0);
        initViewPager();
        return dialog;
    }

    public void initViewPager() {
        // With a null or empty list, the pager gets no adapter and the counter text is never set.
        if (mDatas != null && mDatas.size() > 0) {
            itemViews = new ArrayList<>();
            for (int x = 0; x < mDatas.size(); x++) {
                // Each image is inflated without a parent, so every page has its own view instance
                // to give to the adapter.
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unboxing_show_img_item, null);
                ImageView mImageView = (ImageView) view.findViewById(R.id.dialog_unboxing_show_img_item_img);
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                ImageLoader.load(mContext, mDatas.get(x), mImageView);
                itemViews.add(view);
            }
            mViewPager.setAdapter(new ViewPagerAdapter(mContext, itemViews));
            // With the off-screen limit equal to the page count, every page stays alive, so no
            // image is reloaded while swiping; the cost is that all of them are held in memory.
            mViewPager.setOffscreenPageLimit(itemViews.size());
            mViewPager.setCurrentItem(imgPosition);
            // The counter is 1-based: start index 2 in a list of 5 shows "3/5".
            mTextView.setText((imgPosition + 1) + "/" + mDatas.size());

                    mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Uses the same 1-based format as the initial text, so swiping back to
                            // page 0 shows "1/N".
                            mTextView.setText((position + 1) + "/" + mDatas.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
        }
    }
}
