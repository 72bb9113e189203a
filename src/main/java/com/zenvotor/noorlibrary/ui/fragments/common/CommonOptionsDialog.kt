/*
 * Shows one options dialog at a time and keeps it in the object's single dialog field. show first
 * closes any earlier dialog, then builds a list of option rows from options, shows it in an
 * AlertDialog and records it. A tap on an option passes that option and data to the fragment that
 * is current at tap time. When the context is a LifecycleOwner, its destruction closes the dialog,
 * but only if that dialog is still the recorded one.
 */
package com.zenvotor.noorlibrary.ui.fragments.common

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.model.common.OptionList
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import common.OptionSelectCallback

/**
 * The options of a content card (copy, share, ...) in a dialog; the picked option and the card go
 * to the page on screen (AppFragmentHolder), which must be an OptionSelectCallback.
 */
object CommonOptionsDialog {
    /**
     * Shared by every call, because this is an object; it holds only the dialog shown last.
     */
    private var dialog: Dialog? = null

    fun <T> show(context: Context, inflater: LayoutInflater, title: String, options: List<OptionList>, data: T) {
        // Closes and forgets any earlier dialog, so two option dialogs are never open at once.
        dismiss()
        val view = inflater.inflate(R.layout.dialog_common_options, null, false)
        view.findViewById<AppCompatTextView>(R.id.pageTitle).text = title
        view.findViewById<RecyclerView>(R.id.optionList).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_common_option, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val option = options[position]
                holder.itemView.findViewById<AppCompatImageView>(R.id.optionIcon).setImageResource(option.icon)
                holder.itemView.findViewById<AppCompatTextView>(R.id.optionTitle).text = option.title
                // The fragment is looked up when the tap happens, not when the dialog opens. If it
                // is not an OptionSelectCallback, the tap does nothing.
                holder.itemView.setOnClickListener {
                    (AppFragmentHolder.currentFragment as? OptionSelectCallback)?.onOptionSelected(option, data)
                }
            }

            override fun getItemCount(): Int = options.size
        }
        val shown = AlertDialog.Builder(context).setView(view).show()
        dialog = shown
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (dialog === shown) dismiss()
            }
        })
    }

    /**
     * Safe to call when no dialog is shown, because the null-safe call skips it. The field is
     * cleared either way.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
