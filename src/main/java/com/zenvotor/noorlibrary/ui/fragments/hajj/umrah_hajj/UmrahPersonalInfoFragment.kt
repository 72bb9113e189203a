/*
 * Takes the pilgrim's name, email and passport number for one Umrah package. It sends them with
 * the stored user number and the package id from the arguments to savePersonalUmrahInfo, and shows
 * the booking money it was given. The button stays disabled until the request ends, and the
 * resulting message goes to the host's showMessage.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajj.umrah_hajj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.model.umrah_hajj.UmrahHajjPersonalPostModel
import com.zenvotor.noorlibrary.ui.fragments.TitledPageFragment
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.setupRootView
import kotlinx.coroutines.launch

/** The pilgrim's details for booking an Umrah package; sent with the user's number. */
class UmrahPersonalInfoFragment : TitledPageFragment() {

    /**
     * The keys written here must match the ones read in onViewCreated and in the submit handler.
     */
    companion object {
        @JvmStatic
        fun newInstance(umrahPackageId: String, bookingMoney: String) = UmrahPersonalInfoFragment().apply {
            arguments = Bundle().apply {
                putString("umrahPackageId", umrahPackageId)
                putString("bookingMoney", bookingMoney)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_umrah_personal_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setupRootView()
        // Shows the booking money string exactly as it was passed; nothing is computed from it.
        view.findViewById<TextView>(ViewIds.tvBookingMoney).text = requireArguments().getString("bookingMoney")
        // The fields and the package id are read when the button is tapped.
        view.findViewById<View>(ViewIds.btnSubmit).setOnClickListener { button ->
            val info = UmrahHajjPersonalPostModel(
                name = view.findViewById<EditText>(ViewIds.etName).text.toString(),
                msisdn = AppPreference.userNumber,
                email = view.findViewById<EditText>(ViewIds.etEmail).text.toString(),
                passportNo = view.findViewById<EditText>(ViewIds.etPassport).text.toString(),
                umrahPackageId = requireArguments().getString("umrahPackageId"),
            )
            // Disabled while the request runs, so repeated taps cannot send the details twice.
            button.isEnabled = false
            viewLifecycleOwner.lifecycleScope.launch {
                // An exception turns into its message, so the button is enabled again on both
                // outcomes.
                val message = try {
                    RepositoryProvider.getRepository().savePersonalUmrahInfo(info).message
                } catch (e: Exception) {
                    e.message
                }
                button.isEnabled = true
                // The message is shown only when it is not null and the host is a DetailsCallBack.
                message?.let { detailsCallback?.showMessage(it) }
            }
        }
    }
}
