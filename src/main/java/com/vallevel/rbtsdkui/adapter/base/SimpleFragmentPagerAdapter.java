package com.vallevel.rbtsdkui.adapter.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.fragment.base.BaseFragment;

import java.util.ArrayList;

/**
 * Simple API to work with FragmentStatePagerAdapter
 * Fill the titles and fragments lists before setting the adapter on the ViewPager
 * to avoid an empty ViewPager
 * 
 * @param <T> the fragment type shown in the pages
 */
public class SimpleFragmentPagerAdapter<T extends BaseFragment> extends FragmentStatePagerAdapter {

    public final ArrayList<String>     titles    = new ArrayList<String>();
    public final ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();

    public SimpleFragmentPagerAdapter(final FragmentManager fragmentManager) {
        // Behavior 0 keeps the older setUserVisibleHint mode rather than capping off-screen pages
        // at STARTED.
        super(fragmentManager, 0);
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        // Titles must hold an entry for every fragment position, or this throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }

    @Override
    public final int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public final BaseFragment getItem(final int position) {
        return fragments.get(position);
    }
    
    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The base class saves the page state first; removal only follows for positions past the
        // end of the list.
        super.destroyItem(container, position, object);
       
        // Fragments for positions no longer in the list are removed from their manager
        if (position >= getCount()) {
            final FragmentManager manager = ((Fragment) object).getFragmentManager();
            // A fragment no longer attached has no manager, so there is nothing to remove.
            if(manager != null) {
                final FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                trans.commitAllowingStateLoss();
            }
        }
    }
}
