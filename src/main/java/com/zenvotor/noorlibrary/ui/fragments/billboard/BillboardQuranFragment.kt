/*
 * Shows one billboard item: newInstance stores a Data in the arguments bundle, onCreate reads it
 * back and takes the host activity as MainCallback, onCreateView inflates the layout and binds its
 * views, and onViewCreated loads the image, fills the two date texts and wires a tap that opens
 * the item's category. onViewCreated relies on both earlier steps, since mData and every view are
 * lateinit and must be set before it runs.
 */
package com.zenvotor.noorlibrary.ui.fragments.billboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.MainCallback
import com.zenvotor.noorlibrary.model.billboard.Data
import com.zenvotor.noorlibrary.ui.adapter.CategoryHelper
import com.zenvotor.noorlibrary.util.DateFormatter
import com.zenvotor.noorlibrary.util.ImageLoader
import com.zenvotor.noorlibrary.util.onClick

class BillboardQuranFragment : Fragment() {

    /**
     * Only set when arguments exist, so the fragment must be built through newInstance or any
     * later read of mData throws.
     */
    private lateinit var mData: Data
    private lateinit var mCallback: MainCallback

    private lateinit var imgBillboard: AppCompatImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvDateHeader: AppCompatTextView
    private lateinit var tvDateArabic: AppCompatTextView

    companion object {
        @JvmStatic
        fun newInstance(data: Data): BillboardQuranFragment {
            return BillboardQuranFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in onCreate.
                    putSerializable("billboradData", data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mData = it.getSerializable("billboradData") as Data
        }
        // The host activity must implement MainCallback; otherwise this cast throws
        // ClassCastException.
        mCallback = requireActivity() as MainCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragment_billboard_quran, container, false)
        bindViews(view)
        return view
    }

    /**
     * Each ID must exist in the inflated layout for the typed lookups below to work.
     */
    private fun bindViews(view: View) {
        imgBillboard  = view.findViewById(ViewIds.imgBillboard)
        progressBar   = view.findViewById(ViewIds.progressBar)
        tvDateHeader  = view.findViewById(ViewIds.tvDateHeader)
        tvDateArabic  = view.findViewById(ViewIds.tvDateArabic)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load billboard image
        ImageLoader.load(imgBillboard, mData.fullImageUrl, progressBar, "1_1")

        // Set dates
        tvDateHeader.text = DateFormatter.headerDate
        tvDateArabic.text = DateFormatter.arabicDate

        imgBillboard.onClick {
            // Built but never used
            val label = "ss${mData.categoryName.trim()}"
            // The category name is trimmed before lookup, and when resolveTitle returns null the
            // tap ends here without opening anything.
            mCallback.openCategory(CategoryHelper.resolveTitle(mData.categoryName.trim(), requireContext()) ?: return@onClick)
        }
    }
}
