package net.solroza.airtelsc.ui.roaming.roaming_transfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.DummyViewModel
import net.solroza.airtelsc.databinding.FragmentRoamingTransferSuccessBinding

/** What the success screen shows after a roaming pack was moved. */
@Parcelize
data class RoamingTransferSuccessFragmentData(
    val message: String?,
    val senderName: String,
    val receiverName: String,
    val senderNumber: String?,
    val receiverNumber: String?
) : Parcelable

/** The end of a roaming transfer: the server's message, then sender and receiver (name and number). */
class RoamingTransferSuccessFragment : CoreBaseFragment<DummyViewModel, FragmentRoamingTransferSuccessBinding>() {

    override fun createBinding() = FragmentRoamingTransferSuccessBinding.inflate(layoutInflater)

    override fun setupViews() {
        // RoamingTransferFragment puts the data under its class name.
        @Suppress("DEPRECATION")
        val data = arguments?.getParcelable<RoamingTransferSuccessFragmentData>("RoamingTransferSuccessFragmentData") ?: return
        binding.messageText.text = data.message
        binding.senderText.text = listOf(data.senderName, data.senderNumber).filterNot { it.isNullOrBlank() }.joinToString(" ")
        binding.receiverText.text = listOf(data.receiverName, data.receiverNumber).filterNot { it.isNullOrBlank() }.joinToString(" ")
    }
}
