/*
 * Shows a pack's details in an alert dialog with a single OK button. The secondary constructor
 * stores the values as fragment arguments, and onCreateDialog reads them back. The text is
 * therefore rebuilt correctly whenever the fragment is recreated.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatAmount

/** The details of the pack being confirmed: name as title; description, price, validity and category below. */
class PackDetailsDialog() : DialogFragment() {

    /**
     * The values go into arguments rather than fields because the system recreates a fragment
     * through its empty constructor and keeps only its arguments.
     */
    constructor(name: String, description: String, price: String, validity: String, category: String?) : this() {
        arguments = bundleOf(
            "name" to name, "description" to description, "price" to price,
            "validity" to validity, "category" to category
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This throws if the dialog was built with the empty constructor and no arguments were
        // set.
        val args = requireArguments()
        // Null and empty entries are dropped, so a missing value leaves no blank line. An empty
        // price is skipped before formatting; any other price is formatted and given a currency
        // sign.
        val lines = listOf(
            args.getString("description"),
            args.getString("price")?.takeIf { it.isNotEmpty() }?.let { "\u09f3" + formatAmount(it) },
            args.getString("validity"),
            args.getString("category")
        ).filterNot { it.isNullOrEmpty() }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("name"))
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton(R.string.okay, null)
            .create()
    }
}
