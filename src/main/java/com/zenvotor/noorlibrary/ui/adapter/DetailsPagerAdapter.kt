/*
 * Feeds a view pager for the Hajj pre-registration. The tab count is fixed when the adapter is
 * built, and every page is a new HajjPersonalInfoFragment. Because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.zenvotor.noorlibrary.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.ui.fragments.hajj.preregistration.HajjPersonalInfoFragment

/** The steps of the Hajj pre-registration; numOfTabs of them are open. */
class DetailsPagerAdapter(
    fm: FragmentManager,
    private val numOfTabs: Int,
    private val detailsCallback: DetailsCallBack?,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = numOfTabs

    override fun getItem(position: Int): Fragment = HajjPersonalInfoFragment()
}
