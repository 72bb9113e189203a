/*
 * Shows the Binge Original screen, which has a horizontal row of banners and a two-column grid of
 * products for the first category, both fed by LiveData on VMBingeOriginal. onCreateView creates
 * the view model, calls initK, sets up both lists and then calls initViewModel, which shows a
 * loading dialog and subscribes to banners and categories. When categories arrive, the first one
 * is passed to initOriginal, and only then is the category-products LiveData observed; its arrival
 * fills the grid and dismisses the dialog. Missing data on any path shows a non-cancelable error
 * dialog through showMessageDialog.
 */
package com.elvotec.bingemini.screen.bingeoriginal

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.banner_product.Product
import com.elvotec.bingemini.model.binge_original.OringinalModel
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.screen.movie_details.FetchingDialog
import com.elvotec.bingemini.uitility.Constant

class BingeOriginalFragment : Fragment() {

    private var mContext: Context? = null
    /**
     * These lateinit fields are set in onCreateView before initViewModel runs; reading any of them
     * earlier throws.
     */
    lateinit var featureContentList: RecyclerView
    lateinit var vmBO: VMBingeOriginal
    lateinit var tvAllCategoryAdapter: BingeOrginalAllCategoryAdapter
    lateinit var allContentList: RecyclerView
    lateinit var dialog: FetchingDialog

    /**
     * Call only after vmBO and both lists exist. The loading dialog is dismissed once products
     * for the first category arrive, or when the categories or their products are missing.
     */
    fun initViewModel() {
        // Kept in a field so the category observers can dismiss it later. Being cancelable lets
        // the user close it if no data ever comes.
        dialog = FetchingDialog(requireActivity(), getString(R.string.please_wait_msg))
            .setTransparentBackGroundResource()
        dialog.setCancelable(true)
        dialog.show()
        // The banner path never dismisses the loading dialog and on null only shows the error
        // dialog. Each emission builds a new AdapterBanner, which also replaces the shared banner
        // list.
        val featureObserver = Observer<List<Product>?> { banners ->
            banners?.let {
                featureContentList.adapter = context?.let { context -> AdapterBanner(context, it) }
            } ?: run {
                showMessageDialog(Constant.ERROR_HEADER, Constant.ERROR_DESCRIPTION)
            }
        }
        // Null when there is no context. In that case the category path neither starts loading
        // products nor observes them, so the loading dialog stays open.
        val observerProductFromCategory = context?.let { context ->
            Observer<OringinalModel?> { categories ->
                categories?.data?.let { data ->
                    val adapter = object : BingeOrginalAllCategoryAdapter(context, categories) {}
                    allContentList.adapter = adapter
                    dialog.dismiss()
                } ?: run {
                    dialog.dismiss()
                    showMessageDialog(Constant.ERROR_HEADER, Constant.ERROR_DESCRIPTION)
                }
            }
        }
        val categoryObserver = Observer<AllTvCategoryModel?> { filteredData ->
            if (filteredData != null && filteredData.categories.isNotEmpty()) {
                val id = filteredData.categories[0].category_id
                context?.let { vmBO.initOriginal(filteredData.categories[0], it) }

                if (observerProductFromCategory != null) {
                    // Observing starts only after initOriginal. A repeated category emission
                    // registers the same observer with the same owner again, which LiveData
                    // ignores, but initOriginal runs again each time.
                    vmBO.bingeCategoryFromProduct!!.observe(viewLifecycleOwner, observerProductFromCategory)
                }
            } else {
                dialog.dismiss()
                showMessageDialog(Constant.ERROR_HEADER, Constant.ERROR_DESCRIPTION)
            }
        }
     // Each !! throws a NullPointerException if the view model's LiveData field is still null at
     // this point.
     vmBO.bingeOriginalProduct!!.observe(viewLifecycleOwner, featureObserver)
        vmBO.bingeOriginalCategory!!.observe(viewLifecycleOwner, categoryObserver)
    }

   /**
    * Returns null and shows nothing when the fragment has no context. When a dialog is returned,
    * it is shown only if the activity is not finishing.
    */
   fun showMessageDialog(headingText: String?, message: String): Dialog? {
        var dialog: Dialog? = null

        context?.let {
            dialog = Dialog(it)
        }

        dialog?.apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setContentView(R.layout.dialog_message)
            // Back presses and outside taps cannot close it; only the OK button below dismisses
            // it.
            this.setCancelable(false)
            val messageTv = this.findViewById<TextView>(R.id.messageText)
            messageTv.text = message

            // A null heading hides the header view instead of leaving the text it has in the
            // layout.
            if (headingText != null) {
                val headerTv = this.findViewById<TextView>(R.id.headerText)
                headerTv.text = headingText
            } else {
                val headerTv = this.findViewById<TextView>(R.id.headerText)
                headerTv.visibility = View.GONE
            }

           this.findViewById<Button>(R.id.btnOK).setOnClickListener {
               try {
                   this.dismiss()
               } catch (e: Exception) {
               }
           }
            val window: Window? = this.window

            // A transparent window background leaves only the layout's own drawing visible around
            // the content.
            window?.setBackgroundDrawableResource(android.R.color.transparent)

            // Skips showing the dialog while the activity is finishing, since its window is going
            // away.
            if (!(requireActivity().isFinishing)) {
                this.show()
            }
        }

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_binge_original, container, false)
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with the activity.
        vmBO = ViewModelProvider(this).get(VMBingeOriginal::class.java)
        context?.let { vmBO.initK(it) }

        featureContentList = view.findViewById(R.id.feature_content)
        // Banners scroll horizontally in one row, while products below fill a grid two columns
        // wide.
        featureContentList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        allContentList = view.findViewById(R.id.all_content)
        allContentList.layoutManager = GridLayoutManager(context, 2)
        // Called last because it needs vmBO and both lists with their layout managers already set.
        initViewModel()
        return view
    }


}
