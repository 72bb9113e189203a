/*
 * Handles the reply to the banner content fetch. Every outcome first hides bannerLayout and makes
 * it unclickable, which undoes the overlay BannerFragment shows on tap. On success it opens
 * PreBuyActivity with a one-item list built from the fetched tone. failure and blocked show the
 * message in a failure snack bar. Each handler does nothing once the fragment is no longer added.
 */
package com.vallevel.rbtsdkui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.vallevel.rbtsdkui.activities.PreBuyActivity
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.model.ListItem
import com.vallevel.rbtsdkui.sdkexception.AppBaselineContentPlanCallback
import com.vallevel.rbtsdkui.widget.AppSnackBar

class BannerFragmentCallback(@NonNull fragment: BannerFragment) :
    AppBaselineContentPlanCallback<Any?> {
    private var fragment: BannerFragment? = null

    init {
        this.fragment = fragment
    }

    override fun success(@Nullable data: Any?) {
        // data must be a RingBackToneDTO or null, and any other type throws ClassCastException
        // here.
        val dtoRingBackTone: RingBackToneDTO? = data as RingBackToneDTO?

        if (fragment != null && fragment!!.isAdded()) {
            fragment!!.bannerLayout!!.isClickable = false
            fragment!!.bannerLayout!!.visibility = View.GONE
            // The banner DTO seeds the ListItem, and the single fetched tone becomes both its
            // items and its bulk items, so position 0 below points at that tone.
            val listItem = ListItem(fragment!!.bannerDto)
            val ringBackToneDTOS = ArrayList<RingBackToneDTO?>()
            ringBackToneDTOS.add(dtoRingBackTone)
            listItem.setItems(ringBackToneDTOS)
            listItem.setBulkItems(ringBackToneDTOS)
            val bundle = Bundle()
            bundle.putSerializable("key:data-list-item", listItem)
            bundle.putInt("key:data-item-position", 0)
            bundle.putBoolean("key:transition-supported", false)
            // The caller source marks the launch as coming from a banner, and transitions are
            // turned off for this screen.
            bundle.putString("key:intent-caller-source", "Banner prebuy")
            fragment!!.getBaseActivity()
                .openActivity(PreBuyActivity::class.java, bundle, false, false)
        }
    }

    override fun failure(message: String?) {
        if (fragment != null && fragment!!.isAdded()) {
            fragment!!.bannerLayout!!.isClickable = false
            fragment!!.bannerLayout!!.visibility = View.GONE
            fragment!!.showSnackBar(AppSnackBar.Type.FAILURE, message)
        }
    }

    override fun blocked(message: String?) {
        if (fragment != null && fragment!!.isAdded()) {
            fragment!!.bannerLayout!!.isClickable = false
            fragment!!.bannerLayout!!.visibility = View.GONE
            fragment!!.showSnackBar(AppSnackBar.Type.FAILURE, message)
        }
    }
}
