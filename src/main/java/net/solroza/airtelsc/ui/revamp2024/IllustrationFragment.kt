/*
 * Shows one image that fills the page, loaded by Glide from the banner of the parcelable argument.
 */
package net.solroza.airtelsc.ui.revamp2024

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel

/** One slide of the login/onboarding pager: the banner of the illustration in KEY_ILLUSTRATION. */
class IllustrationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            // Fills the pager page; FIT_CENTER scales the image to fit without cropping.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // BundleCompat reads the typed parcelable on every API level. Missing arguments or a
        // missing entry give null.
        val illustration = arguments?.let {
            BundleCompat.getParcelable(it, "KEY_ILLUSTRATION", AppNavigationSettingsResponseModel.Illustrations::class.java)
        }
        // A missing banner leaves the image empty. Glide.with(this) ties the load to the
        // fragment's lifecycle.
        illustration?.banner?.let { Glide.with(this).load(it).into(view as ImageView) }
    }
}
