/*
 * Shows a text and its reference, both passed in the arguments by newInstance and copied into two
 * text views when the view is created.
 */
package com.zenvotor.noorlibrary.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.zenvotor.noorlibrary.R

/** A piece of content in full: its text and its reference. */
class DetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_content_details, container, false)
        // A missing argument or missing arguments give null, which leaves the view empty.
        view.findViewById<AppCompatTextView>(R.id.detailsText).text = arguments?.getString("Text")
        view.findViewById<AppCompatTextView>(R.id.detailsReference).text = arguments?.getString("Reference")
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(text: String, reference: String) = DetailsFragment().apply {
            arguments = Bundle().apply {
                putString("Text", text)
                putString("Reference", reference)
            }
        }
    }
}
