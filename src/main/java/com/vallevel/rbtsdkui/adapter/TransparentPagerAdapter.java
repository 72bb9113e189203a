/*
 * Pager adapter that fills each of pageCount pages with an empty transparent FrameLayout, so the
 * pager supplies swipe positions with nothing drawn. Both public fields must be set before the
 * pager queries it: activity supplies the context and colours, and pageCount the page total.
 */
package com.vallevel.rbtsdkui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

public class TransparentPagerAdapter extends PagerAdapter {

    public FragmentActivity activity;
    public int pageCount;


    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout mFrameLayout = new FrameLayout(activity);
        mFrameLayout.setBackgroundColor(activity.getColor(android.R.color.transparent));
        mFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(mFrameLayout);
        container.setBackgroundColor(activity.getColor(android.R.color.transparent));
        return mFrameLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the FrameLayout added in instantiateItem, so the cast to View holds.
        container.removeView((View) object);
    }
}
