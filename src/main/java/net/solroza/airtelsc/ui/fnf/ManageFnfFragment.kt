/*
 * Lists the user's fnf numbers and lets them add or remove entries, all through a
 * ManageFnfViewModel shared with the host activity. setupData subscribes three observers, then
 * setupObservers shows the loader and requests the list. Each response handler first dismisses the
 * loader, stops unless shouldProceedToSuccess passes, and acts only on success. Adding goes
 * through AddFnfDialog, whose confirm callback chooses one of three addFnf calls, and removing
 * goes through a confirmation popup. A successful add refetches the list at once, a successful
 * delete refetches when its popup button is pressed, and each list response rebuilds the
 * RecyclerView adapter.
 */
package net.solroza.airtelsc.ui.fnf

import net.solroza.airtelsc.core.shouldProceedToSuccess

import net.solroza.airtelsc.extension.showToast
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import net.solroza.airtelsc.databinding.ManageFnfBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.core.showDialog
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import androidx.appcompat.app.AppCompatActivity
import net.solroza.airtelsc.custom_view.RecyclerDividerDecoration
import net.solroza.airtelsc.extension.formatDate
import net.solroza.airtelsc.extension.isExpired
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.maskNumber
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.extension.normalizeMsisdn
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.fnfdetails.FNFDetails
import net.solroza.airtelsc.model.fnfdetails.FnfList
import net.solroza.airtelsc.model.fnfdetails.FnfSuccess
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.Utils
import java.io.ByteArrayOutputStream

/**
 * Acts as the ManageFnfAdapter Callback, so row actions and the add request from the list come
 * back here.
 */
class ManageFnfFragment : CoreBaseFragment<EmptyViewModel, ManageFnfBinding>(),
    ManageFnfAdapter.Callback {

    companion object {

        /**
         * Stores the callback on the instance; handleFnfListResponse calls it when the fnf limit
         * is 0, and a fragment built any other way leaves it uninitialized, which that method
         * checks before invoking.
         */
        fun newInstance(noFnf: () -> Unit): ManageFnfFragment {
            val fragment = ManageFnfFragment()
            fragment.noFnf = noFnf
            return fragment
        }
    }

    private lateinit var noFnf: () -> Unit
    /**
     * Set from each successful list response and null until then; the two limits below fall back
     * to 0 when the response lacks them.
     */
    private var fnfList: List<FnfList>? = null
    private var fnfLimit = 0
    private var partnerLimit = 0

    /**
     * Scoped to requireActivity(), so the view model and its LiveData outlive this fragment and
     * are shared within the activity; lazy creation happens on first use in setupData.
     */
    private val mViewModel: ManageFnfViewModel by lazy {
        ViewModelProvider(requireActivity())[ManageFnfViewModel::class.java]
    }

    override fun createBinding() = ManageFnfBinding.inflate(layoutInflater)

    override fun setupData() {
        super.setupData()
        // LiveData hands a newly added observer its current value if one is already set, so these
        // handlers can run for a response that was stored before this fragment subscribed.
        mViewModel.addFnfLiveData.observe(this, addFnfObserver)
        mViewModel.fnfListLiveData.observe(this, fnfListObserver)
        mViewModel.deleteFnfLiveData.observe(this, deleteFnfObserver)

    }

    override fun setupObservers() {
        showLoader()
        mViewModel.fetchFnfList()
        // Shows zero out of zero until handleFnfListResponse writes the real count and limit.
        binding.tvFnfCount.text = getString(R.string.your_fnf_numbers_x_out_of_5, 0, 0)
    }

    override fun onFnfSelect(fnf: FnfList, i: Int) {
        if (Utils.isRapidClick()) return
    }

    override fun onFnfEdit(fnf: FnfList, i: Int) {
        if (Utils.isRapidClick()) return
        // The edit action of a row goes through deleteFnf, so it removes the entry rather than
        // changing it in place.
        deleteFnf(fnf)
    }

    /*listen button click event*/
    override fun onAddRequested() {

        if (Utils.isRapidClick()) return

        // Despite the local name, this is the partner limit taken from the last list response held
        // by the view model. For example, a limit of 1 with one entry of type "partner" gives 1 <=
        // 1, so partnerLimitEnabled is true; with no list loaded yet both values are 0 and it is
        // also true.
        val fnfLimit = mViewModel.fnfListResponseModel?.embedded?.fnfLimits?.partner ?: 0
        val partnerCount = mViewModel.fnfListResponseModel
            ?.embedded?.fnfList
            ?.count { fnf ->
                fnf.type == "partner"
            } ?: 0

        // The confirm callback chooses one path: a non-null bitmap in uri comes first, then a
        // non-empty uri1 string, and otherwise only the number and type are sent.
        AddFnfDialog.create(
            partnerLimitEnabled = fnfLimit <= partnerCount,
            confirmListener = { msisdn, type, uri, uri1, r, uri2 ->
                showLoader()
                if (uri != null) {
                    try {
                        // The bitmap is compressed as JPEG at quality 10, which keeps the Base64
                        // payload small, and a data URI header is prefixed before it goes to
                        // addFnf.
                        val byteArrayOutputStream =
                            ByteArrayOutputStream();
                        uri.compress(
                            Bitmap.CompressFormat.JPEG,
                            10,
                            byteArrayOutputStream
                        );

                        val bytes = byteArrayOutputStream.toByteArray();
                        val encoded = "data:image/gif;base64," + Base64.encodeToString(
                            bytes,
                            Base64.DEFAULT
                        );
                        mViewModel.addFnf(
                            number = msisdn,
                            partner = type,
                            base64 = encoded,
                            filename = "Hello12323",
                            extension = "jpg",
                        );
                    } catch (ex: Exception) {
                    }
                } else if ((uri1 ?: "").isNotEmpty()) {
                    // uri1 is passed as content that is already encoded, with uri2 as the file
                    // name and r as the extension.
                    mViewModel.addFnf(
                        number = msisdn,
                        partner = type,
                        base64 = uri1,
                        filename = uri2,
                        extension = r,
                    );
                } else {
                    mViewModel.addFnf(
                        number = msisdn,
                        partner = type,
                    );
                }
            }
        ).show(childFragmentManager, "AddFnfDialog")
    }

    private val fnfListObserver =
        Observer<LiveDataModel> { handleFnfListResponse(it) }

    private val deleteFnfObserver =
        Observer<LiveDataModel> { onDeleteFnfResponse(it) }


    /**
     * isExpired(true) on changeAfter decides whether the entry may be removed yet; only then is
     * the confirmation popup shown, and its button starts the delete request.
     */
    private fun deleteFnf(fnf: FnfList) {
        if (fnf.changeAfter.isExpired(true)) {

            (activity as? AppCompatActivity)?.showSingleButtonPopUpDialog(
                title = getString(R.string.prompt_remove_fnf_number),
                description = getString(
                    R.string.prompt_remove_fnf_number_description,
                    fnf.msisdn?.normalizeMsisdn()?.maskNumber()
                ),
                buttonText = getString(R.string.btn_confirm),
                buttonAction = {
                    showLoader()
                    mViewModel.deleteFnfNumber(fnf.msisdn!!)
                },
                imageResId = R.drawable.img_illustrations_general_error
            )
        } else {
            // Otherwise the toast shows changeAfter converted from the "dd MMMM yyyy hh:mm:ss a"
            // pattern to "dd MMMM yyyy".
            val success = requireContext().getString(
                R.string.can_be_edited_after_x,
                fnf.changeAfter?.formatDate("dd MMMM yyyy hh:mm:ss a", "dd MMMM yyyy")
            )

            showToast(success)
        }
    }

    /**
     * The loader is dismissed before the shouldProceedToSuccess gate, so it does not stay on
     * screen when that gate stops the handler.
     */
    private fun onAddFnfResponse(response: LiveDataModel) {
        dismissLoader()
        if (this.shouldProceedToSuccess(response).not()) return

        if (response.success) {

            val fnfResponseModel = response.response as? FnfSuccess
            // the list and its count behind the dialog show the number added
            mViewModel.fetchFnfList()

            // The success popup appears only when the payload casts to FnfSuccess, and its button
            // leaves for DashboardActivity.
            fnfResponseModel?.let {
                (activity as? AppCompatActivity)?.showSingleButtonPopUpDialog(
                    title = getString(R.string.text_high_five),
                    description = getString(R.string.fnf_success_submitted, fnfResponseModel.embedded?.fnf),
                    buttonText = getString(R.string.btn_return_to_home),
                    buttonAction = {
                        navigateTo(DashboardActivity::class.java)
                    },
                    imageResId = R.drawable.success_animation
                )
            }
        }
    }

    private fun onDeleteFnfResponse(response: LiveDataModel) {
        logDebug("onDeleteFnfResponse ${response.success}", TAG)
        dismissLoader()
        if (this.shouldProceedToSuccess(response).not()) return

        if (response.success) {

            // The popup text is the "reason" field of the JSON payload, and the list is refetched
            // only when the popup button is pressed.
            val message =
                (response.response as JsonObject?)
                    ?.getAsJsonPrimitive("reason")?.asString

            (activity as? AppCompatActivity)?.showSingleButtonPopUpDialog(
                title = null,
                description = message,
                buttonAction = {
                    mViewModel.fetchFnfList()
                }
            )
        }
    }

    private val addFnfObserver =
        Observer<LiveDataModel> { onAddFnfResponse(it) }

    /**
     * Order matters here: a missing list shows an error popup and stops before any view is
     * touched; a limit of 0 hands off to noFnf and also stops, so the root visibility is left as
     * it was.
     */
    private fun handleFnfListResponse(response: LiveDataModel) {
        dismissLoader()
        if (this.shouldProceedToSuccess(response).not()) return

        if (response.success) {
            val fnfListResponseModel = response.response as FNFDetails?
            fnfListResponseModel?.let { fnf ->
                fnfList = fnf.embedded?.fnfList

                fnfLimit = fnf.embedded?.fnfLimits?.fnf ?: 0
                partnerLimit = fnf.embedded?.fnfLimits?.partner ?: 0

                if (fnfList == null) {
                    (activity as? AppCompatActivity)?.showSingleButtonPopUpDialog(
                        title = getString(R.string.something_went_wrong),
                        description = null
                    )
                    return
                }

                if (fnfLimit == 0) {
                    if (::noFnf.isInitialized) noFnf.invoke()
                    return
                }


                binding.root.visibility = View.VISIBLE

                // The arguments are the list size and the limit, for example 3 and 5 for three
                // entries out of a limit of five.
                binding.tvFnfCount.text =
                    getString(
                        R.string.your_fnf_numbers_x_out_of_5,
                        fnfList!!.size,
                        fnfLimit
                    )

                binding.rvFnf.run {
                    val layoutManager = LinearLayoutManager(requireContext())
                    // The divider is added only while the RecyclerView has no decoration yet, so
                    // repeated list responses do not stack dividers.
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.recyclerview_divider,
                        requireContext().theme
                    )?.takeIf { itemDecorationCount == 0 }?.run {
                        addItemDecoration(
                            RecyclerDividerDecoration(
                                this
                            )
                        )
                    }
                    setLayoutManager(layoutManager)

                    // A new adapter is built for every list response, with this fragment as its
                    // Callback, and it receives both the list and the limit.
                    val adapter1 = ManageFnfAdapter(this@ManageFnfFragment)
                    adapter = adapter1
                    adapter1.updateItems(fnfList!!, fnfLimit)
                }
            }
        }
    }
}
