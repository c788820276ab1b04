/*
 * Shows a fixed list of prebuilt views as ViewPager pages. Each page's key object is the View
 * itself, added to the container when a page is created and removed when it is destroyed.
 */
package com.garvonix.qlbuy.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * The adapter keeps the caller's list as given, so the caller owns it.
     */
    private List<View> mViews;

    public ViewPagerAdapter(Context context, List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view must not already have a parent here. destroyItem removing it first is what allows
        // a page to be created again.
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
