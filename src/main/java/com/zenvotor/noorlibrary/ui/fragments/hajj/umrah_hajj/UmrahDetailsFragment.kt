/*
 * Shows one Umrah package passed in through the fragment arguments, fills the detail views from
 * it, and lets the user open the dialer for the contact number or move on to the personal info
 * step. newInstance stores the package as a Parcelable under a key that onCreate reads back, and
 * onCreate also casts the host activity to DetailsCallBack, which every toolbar and navigation
 * call goes through. onCreateView binds the views before onViewCreated fills them. After the views
 * are filled, a coroutine gets the repository, builds the tracking view model and passes the user
 * id and package name to it.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajj.umrah_hajj

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenvotor.noorlibrary.DrawableIds
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.ActionButtonType
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.umrah_hajj.UmrahHajjData
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.formatAmount
import com.zenvotor.noorlibrary.util.handleClickEvent
import com.zenvotor.noorlibrary.util.loadImage
import com.zenvotor.noorlibrary.viewModel.AddUserTrackigViewModel
import kotlinx.coroutines.launch

class UmrahDetailsFragment : Fragment() {

    private var callback: DetailsCallBack? = null
    private lateinit var packageData: UmrahHajjData
    private lateinit var repository: RestRepository
    private lateinit var userTrackingModel: AddUserTrackigViewModel

    private lateinit var nextButton: AppCompatButton
    private lateinit var packImage: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var title: TextView
    private lateinit var priceView: TextView
    private lateinit var subHeadingView: TextView
    private lateinit var detailsView: TextView
    private lateinit var includedFeaturesView: TextView
    private lateinit var totalCostView: TextView
    private lateinit var contactView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host activity does not implement
        // DetailsCallBack, so after this line callback is never null.
        callback = requireActivity() as DetailsCallBack
        // If arguments is null, packageData stays uninitialized and the first read in
        // onViewCreated throws. If the key is missing, the !! in either branch throws.
        arguments?.let {
            // API 33 and above use the typed overload. Older versions fall back to the untyped
            // call, which is deprecated there.
            packageData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_UMRAH_DATA, UmrahHajjData::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_UMRAH_DATA)!!
            }
        }
    }

    /**
     * bindViews runs before the view is returned, so every lateinit view field is set before
     * onViewCreated reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_umrah_details, container, false).also { bindViews(it) }

    /**
     * When the view goes away, the host's toolbar icons stay hidden and action button three comes
     * back with the payment history icon.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        callback?.toggleToolBarActionIconsVisibility(false)
        callback?.updateActionButton(true, ActionButtonType.ActionButtonThree, DrawableIds.ic_payment_history)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callback?.setToolBarTitle(resources.getString(StringIds.cat_umrah_details))
        callback?.toggleToolBarActionIconsVisibility(false)
        packImage.loadImage(packageData.image, progressBar, "16_9")
        title.text = packageData.packageName
        priceView.text = packageData.packagePrice
        subHeadingView.text = packageData.packageDescription?.subHeading
        detailsView.text = packageData.packageDescription?.description
        includedFeaturesView.text = packageData.packageDescription?.includedFeatures
        contactView.text = packageData.packageDescription?.contactDetails

        // If the fragment has no context or bookingMoney is null, the safe calls carry null
        // forward instead of throwing.
        totalCostView.text = context?.getString(StringIds.hajj_total_booking_format)?.format(packageData.bookingMoney?.formatAmount())

        contactView.handleClickEvent {
            // Only digits survive, so "+1 (555) 010-2000" becomes "15550102000" and the plus sign
            // is dropped. ACTION_DIAL only opens the dialer with the number filled in.
            val phoneNumber = contactView.text.filter(Char::isDigit)
            val callIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            startActivity(callIntent)
        }

        nextButton.handleClickEvent {
            callback?.toggleToolBarActionIconsVisibility(false)
            // Both values go through string templates, so a null id or booking money reaches the
            // next fragment as the text "null".
            callback?.addFragment(UmrahPersonalInfoFragment.newInstance("${packageData.umrahPackageId}", "${packageData.bookingMoney}"))
        }

        // This coroutine follows the fragment's lifecycle, while the observer below uses
        // viewLifecycleOwner, so the observer is removed when the view is destroyed.
        lifecycleScope.launch {
            // The repository has to be ready before the tracking view model is created.
            val job = launch {
                repository = RepositoryProvider.getRepository()
            }
            // join suspends until the child launch has assigned repository, because the factory on
            // the next line reads it.
            job.join()
            userTrackingModel = ViewModelProvider(this@UmrahDetailsFragment, AddUserTrackigViewModel.FACTORY(repository))[AddUserTrackigViewModel::class.java]

            // The tracking request is sent only when both the stored user id and the package name
            // are non-null.
            AppPreference.userId?.let { value ->
                packageData.packageName?.let {
                    userTrackingModel.addTrackDataUser(value, it)
                }
            }
            userTrackingModel.trackUser.observe(viewLifecycleOwner) { status ->
                handleStatus(status)
            }
        }
    }

    private fun handleStatus(resource: Resource<*>) {
        when(resource.status){

            Status.Loading -> {

            }

            Status.Success -> {

            }

            Status.Error -> {

            }

        }
    }

    /**
     * Looks up each view once by id. It must run before any of these fields is read.
     */
    private fun bindViews(view: View) {
        nextButton = view.findViewById(ViewIds.btnNext)
        packImage = view.findViewById(ViewIds.pack_img)
        progressBar = view.findViewById(ViewIds.progressBar)
        title = view.findViewById(ViewIds.titile)
        priceView = view.findViewById(ViewIds.packPrice)
        subHeadingView = view.findViewById(ViewIds.packDes)
        detailsView = view.findViewById(ViewIds.description)
        includedFeaturesView = view.findViewById(ViewIds.includeFeature)
        totalCostView = view.findViewById(ViewIds.total_cost)
        contactView = view.findViewById(ViewIds.contactInfo)
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and reading in onCreate.
         */
        private const val ARG_UMRAH_DATA = "umrahHajjData"

        @JvmStatic
        fun newInstance(packageData: UmrahHajjData): UmrahDetailsFragment {
            return UmrahDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_UMRAH_DATA, packageData)
                }
            }
        }
    }
}
