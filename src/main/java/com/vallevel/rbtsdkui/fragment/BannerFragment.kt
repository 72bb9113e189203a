/*
 * Shows one banner image and, when it is tapped, fetches that banner's content and passes the
 * result to a BannerFragmentCallback. readArguments fills bannerDto, and bindContentView finds the
 * image and overlay views. initViews dereferences bannerDto and bannerImage with !!, so both
 * earlier steps must have set them first. A tap shows bannerLayout as a clickable overlay while
 * the request runs, and the callback hides it again.
 */
package com.vallevel.rbtsdkui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.activities.base.BaseActivity
import com.vallevel.rbtsdkui.fragment.base.BaseFragment
import com.vallevel.rbtsdkui.http.api_action.dtos.BannerDTO
import com.vallevel.rbtsdkui.util.AppUtils
import com.vallevel.rbtsdkui.util.loadImageWithOptions

open class BannerFragment : BaseFragment() {
    @JvmField var callerSource: String? = null
    @JvmField var bannerDto: BannerDTO? = null
    var bannerImage: ImageView? = null
    @JvmField var bannerLayout: RelativeLayout? = null

    override fun bindContentView(view: View) {
        bannerImage = view.findViewById(R.id.banner_image)
        bannerLayout = view.findViewById(R.id.banner_layout)
    }

    override fun readArguments(bundle: Bundle?) {
        if (bundle != null) {
            callerSource = bundle.getString("key:intent-caller-source")
            // A missing or null "Tab" entry leaves bannerDto null, and initViews then throws on
            // bannerDto!!.
            bannerDto = bundle.getSerializable("Tab") as BannerDTO?
        }
    }

    override fun getLayoutId() = R.layout.fragment_content_banner

    override fun initViews(view: View) {
        val imageURL = bannerDto!!.image

        // placeholder_banner is used for both drawable slots, and the size hint is half the screen
        // width, for example 1080 px gives 540.
        bannerImage!!.loadImageWithOptions(imageURL, R.drawable.placeholder_banner,
            R.drawable.placeholder_banner,
            (AppUtils.getScreenWidth(activity) / 2.0f).toInt(),
            true,
            false,
            true,
            false
        )
        bannerImage?.setOnClickListener {
            if (getActivity() is BaseActivity) {
                // Making the overlay clickable as well as visible lets it take touches until the
                // callback sets it back to GONE.
                bannerLayout?.isClickable = true
                bannerLayout?.visibility = View.VISIBLE
                val connector = AppManager.getInstance().connector
                // The callback holds this fragment and checks isAdded before touching it, so a
                // late reply does not reach a detached fragment.
                connector.fetchContent(bannerDto?.id, null, false, BannerFragmentCallback(this))
            }
        }
    }


    override fun initData() {
        if (activity is BaseActivity) {

        }
    }

    override fun getDefaultScreenName(): String = "BannerFragment"

}
