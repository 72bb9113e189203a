/*
 * Pages through banners, creating a new BannerFragment for each position with the caller source
 * and that position's BannerDTO as arguments. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
 * visible page reach RESUMED, and as a FragmentStatePagerAdapter it may destroy off-screen pages
 * and call getItem again for them.
 */
package com.vallevel.rbtsdkui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallevel.rbtsdkui.fragment.BannerFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.BannerDTO;

import java.util.List;

public class BannerPagerAdapter extends FragmentStatePagerAdapter {

    public final String callerSource;

    public final List<BannerDTO> banners;


    public BannerPagerAdapter(String callerSource, FragmentManager fragmentManager,
                              List<BannerDTO> bannerDTOS) {

        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.callerSource = callerSource;
        this.banners = bannerDTOS;
    }

    @Override
    public int getCount() {

        return banners.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        BannerDTO model = banners.get(position);

        Fragment fragment = new BannerFragment();

        Bundle bundle = new Bundle();
        bundle.putString("key:intent-caller-source", callerSource);
        // The DTO goes in through putSerializable under "Tab", so BannerDTO has to be Serializable
        // for this call to compile.
        bundle.putSerializable("Tab", model);

        fragment.setArguments(bundle);
        return fragment;
    }
}
