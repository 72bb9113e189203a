/*
 * Shows live TV as a row of category chips above a vertical list with one row per category, each
 * row holding a grid of that category's channels. onCreateView wires the views and calls
 * showTvChannelList. When the network is up, that path observes the category fetch from
 * LiveTvViewModel. A successful result builds the chips and the adapter in showCategoryList, and
 * any other result opens an error dialog. Chips and rows share one index per category, so checking
 * a chip scrolls the list to that category's row.
 */
package com.elvotec.bingemini.screen.live_tv

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.model.tv_category.Category
import com.elvotec.bingemini.screen.dashboard.DashBoard
import com.elvotec.bingemini.screen.movie_details.FetchingDialog
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant

class LiveTvFragment : Fragment() {

    lateinit var recyler: RecyclerView
    lateinit var chipsGroup: ChipGroup
    lateinit var recylerWishlist: RecyclerView
    lateinit var tvWishList: TextView
    lateinit var tvAllCategoryAdapter: TvAllCategoryAdapter
    lateinit var dialog: FetchingDialog
    lateinit var watchtvStatusTv: TextView
    private var mContext: Context? = null
    lateinit var liveTvViewModel: LiveTvViewModel
    lateinit var layoutManger: LinearLayoutManager
    /**
     * Category names in chip order. Index i is both the chip id and the list row for that
     * category, so indexOf maps a checked chip's text to its row. Only showCategoryList sets it.
     */
    lateinit var name: ArrayList<String>

    private val TAG: String = "WatchTvFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applies AppTheme2 with force set, so its values replace existing ones. It runs before
        // inflation so the inflated views pick it up.
        context?.theme?.applyStyle(R.style.AppTheme2, true)
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_live_tv, container, false)

        liveTvViewModel = ViewModelProvider(this)[LiveTvViewModel::class.java]
        // Hands the context to the view model before loadTvList observes fetchTvChannelCategory.
        // It is skipped when the fragment has no context.
        context?.let { liveTvViewModel.initTvChannelCategory(it) }

        chipsGroup = view.findViewById(R.id.chipsgroup)
        recylerWishlist = view.findViewById(R.id.recylerView_wishlist)
        tvWishList = view.findViewById(R.id.tv_wishlist)

        // Scroll the category list to the category of the checked chip
        chipsGroup.setOnCheckedChangeListener { chipGroup, i ->
            try {
                // Chip ids equal category indexes (see showCategoryList), so the checked id finds
                // the chip. If name is not yet set or the cast fails, the exception is caught and
                // printed and the list does not move.
                val chip = chipGroup.findViewById<View>(i) as Chip
                val currentItemPos = name.indexOf(chip.text.toString())
                layoutManger
                    .scrollToPositionWithOffset(currentItemPos, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Assigned after the chip listener is registered. The listener only runs once chips exist,
        // and they are created later, after this line.
        layoutManger = LinearLayoutManager(context)
        layoutManger.isSmoothScrollbarEnabled = true
        recyler = view.findViewById(R.id.recylerView) as RecyclerView
        recyler.layoutManager = layoutManger

        createFetchDialog()

        watchtvStatusTv = view.findViewById(R.id.watchtvStatusTv) as TextView

        // Runs last because the fetched result fills the chip group and the recycler set up above.
        showTvChannelList()

        return view
    }

    /**
     * With no network, the host activity must be a DashBoard, or the cast throws.
     */
    private fun showTvChannelList() {
        if (AppUtils.isNetworkAvailable(context)) {
            (loadTvList())
        } else {
            (activity as DashBoard).showMessageDialog(
                getString(R.string.no_internet),
                getString(R.string.no_internet_msg)
            )
        }
    }

    /**
     * Builds one checkable chip per category with id and tag equal to its index, then checks chip
     * 0. That fires the chip listener and scrolls to row 0. An empty category list returns before
     * any chip or adapter is made. Errors are caught and printed, which can leave the screen
     * partly built.
     */
    fun showCategoryList(response: AllTvCategoryModel) {
        name= ArrayList()
        try {
            if (response.categories.size == 0) {
                return
            }
            for (i in 0 until response.categories.size) {
                val chip = Chip(chipsGroup.context)
                chip.text = response.categories[i].name
                name.add(response.categories[i].name)
                chip.setTextColor(Color.WHITE)

                val context1: Context? = requireActivity()
                val colors =
                    context1?.resources?.getColorStateList(R.color.chip_color_state_list)
                chip.chipBackgroundColor = colors
                chip.id = i
                chip.chipEndPadding = 12f
                chip.tag = i
                chip.isCheckedIconVisible = false
                chip.isCheckable = true
                chipsGroup.addView(chip)
            }

            chipsGroup.invalidate()
            chipsGroup.findViewById<Chip>(0).isChecked = true

            chipsGroup.setOnClickListener {
            }
            tvAllCategoryAdapter =
                object : TvAllCategoryAdapter(requireContext(), response) {
                    override fun loadCategoryTVProducts(
                        position: Int,
                        category: Category,
                        itemViewHolder: ViewHolderGeneralTV?
                    ) {

                        context?.let {
                            liveTvViewModel.initCategoryTv(category, it)
                        }


                        // The observer is bound to the view lifecycle, so it stops when the view
                        // is destroyed. Each value it receives is drawn into the holder captured
                        // for this call.
                        liveTvViewModel.categoryTV.observe(viewLifecycleOwner) {
                            tvAllCategoryAdapter.showCategoryProducts(itemViewHolder, it, category)
                        }
                    }
                }

            recyler.adapter = tvAllCategoryAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns null and builds nothing when the fragment has no context. The dialog cannot be
     * cancelled, so only the OK button closes it, and a null heading hides the header view. If the
     * activity is finishing, the dialog is built and returned but not shown.
     */
    fun showMessageDialog(headingText: String?, message: String): Dialog? {
        val context = context
        val messageDialog: Dialog? = if (context != null) Dialog(context) else null
        if (messageDialog != null) {
            messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            messageDialog.setContentView(R.layout.dialog_message)
            messageDialog.setCancelable(false)
            val text = messageDialog.findViewById<View>(R.id.messageText) as TextView
            text.text = message
            if (headingText != null) {
                (messageDialog.findViewById<View>(R.id.headerText) as TextView).text = headingText
            } else {
                (messageDialog.findViewById<View>(R.id.headerText) as TextView).visibility = View.GONE
            }
            val button = messageDialog.findViewById<View>(R.id.btnOK) as Button
            button.setOnClickListener {
                try {
                    messageDialog.dismiss()
                } catch (e: Exception) {
                }
            }
            messageDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            if (!requireActivity().isFinishing) {
                messageDialog.show()
            }
        }
        return messageDialog
    }

    private fun createFetchDialog() {
        dialog = FetchingDialog(requireActivity())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
    }

     fun loadTvList() {
        // Observing with viewLifecycleOwner means each call adds an observer that lasts until the
        // view is destroyed.
        liveTvViewModel.fetchTvChannelCategory().observe(viewLifecycleOwner,  { model ->
            try {
                // A null model (a failed request) or any value other than Constant.RESULT_TRUE is
                // treated as a failure and shows the generic error dialog.
                if (model?.is_success == Constant.RESULT_TRUE) {

                    showCategoryList(model)

                } else {
                    showMessageDialog(Constant.ERROR_HEADER, Constant.ERROR_DESCRIPTION)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

}
