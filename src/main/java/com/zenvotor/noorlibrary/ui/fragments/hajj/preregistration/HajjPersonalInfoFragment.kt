/*
 * Collects the pilgrim's name, email, NID and passport number and sends them, with the stored user
 * number, to registerHajjPackage. The button stays disabled while the request runs. The reply's
 * message, or the error's message, goes into the tracking-number view and to the host's
 * showMessage.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajj.preregistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.model.hajjpackage.HajjpackageRegPayload
import com.zenvotor.noorlibrary.util.RepositoryProvider
import kotlinx.coroutines.launch

/** First step of the Hajj pre-registration: the pilgrim's details, registered with the user's number. */
class HajjPersonalInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_hajj_personal_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are read when the button is tapped, so the payload holds what was typed at
        // that moment.
        view.findViewById<View>(ViewIds.btnSubmit).setOnClickListener { button ->
            val payload = HajjpackageRegPayload(
                name = view.findViewById<EditText>(ViewIds.etName).text.toString(),
                msisdn = AppPreference.userNumber,
                email = view.findViewById<EditText>(ViewIds.etEmail).text.toString(),
                nid = view.findViewById<EditText>(ViewIds.etNid).text.toString(),
                passportNo = view.findViewById<EditText>(ViewIds.etPassport).text.toString(),
            )
            // Disabled until the request ends, so repeated taps cannot start a second registration
            // in the meantime.
            button.isEnabled = false
            viewLifecycleOwner.lifecycleScope.launch {
                // Any exception becomes its message, so the rest of the handler runs the same way
                // on success and on failure.
                val message = try {
                    RepositoryProvider.getRepository().registerHajjPackage(null, payload).message
                } catch (e: Exception) {
                    e.message
                }
                // Runs after both outcomes, so the user can submit again after a failure.
                button.isEnabled = true
                view.findViewById<TextView>(ViewIds.tvTrackingNo).text = message
                // The host shows the message only when it is not null and the activity is a
                // DetailsCallBack.
                message?.let { (activity as? DetailsCallBack)?.showMessage(it) }
            }
        }
    }
}
