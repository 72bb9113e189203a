/*
 * Turns a roaming status response into one parcelable snapshot that the roaming screens can pass
 * between each other. The companion's from() reads four parts of the response: status, roaming
 * info, request and preferences. Each nested part is left null when its source is missing.
 * PlanLimits folds the prepaid and postpaid preferences into one set of limits, and from() always
 * leaves paymentGateway null.
 */
package net.solroza.airtelsc.ui.roaming.roaming_status

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.solroza.airtelsc.model.roaming.RoamingStatusResponse
import net.solroza.airtelsc.utils.ConnectionType

/** The roaming state the roaming screens pass to each other, read from the roaming status response. */
@Parcelize
data class RoamingStatus(
    val connectionType: ConnectionType? = null,
    val balance: Amount? = null,
    val billInfo: Amount? = null,
    val dueInfo: DueInfo? = null,
    val planLimits: PlanLimits? = null,
    val paymentGateway: PaymentGateway? = null
) : Parcelable {

    /**
     * Keeps the amount as the server's string, without parsing it.
     */
    @Parcelize
    data class Amount(val amount: String?) : Parcelable

    /** The roaming request on file: the roamer's details and the deposit asked for. */
    @Parcelize
    data class DueInfo(
        val number: String?,
        val name: String?,
        val expiryDate: String?,
        val nationality: String?,
        val email: String?,
        val dueAmount: Double?
    ) : Parcelable

    /**
     * The limits come from both preference blocks at once: the minimum recharge and activation
     * amounts come from prepaid, and the minimum payment comes from postpaid.
     */
    @Parcelize
    data class PlanLimits(
        val label: String?,
        val minRecharge: Int?,
        val activationRecharge: Int?,
        val minPayment: Int?
    ) : Parcelable {
        /**
         * A recharge uses minRecharge and any other prepaid top-up uses activationRecharge; either
         * is null when the prepaid preference lacked it.
         */
        fun minPrepaidAmount(isRecharge: Boolean): Int? = if (isRecharge) minRecharge else activationRecharge
        fun minPostpaidDeposit(): Int? = minPayment
    }

    @Parcelize
    data class PaymentGateway(val code: String?) : Parcelable

    companion object {
        fun from(response: RoamingStatusResponse): RoamingStatus {
            val status = response.status
            // The employee flag outranks the type: when it is true the result is ROBI_EMPLOYEE
            // whatever the type says. Otherwise the type is matched to an enum name ignoring case,
            // so "prepaid" gives PREPAID, and an unmatched or null type gives null.
            val connectionType = if (status?.employee == true) ConnectionType.ROBI_EMPLOYEE
            else ConnectionType.entries.firstOrNull { it.name.equals(status?.type, true) }
            val request = response.request
            val prepaid = response.preferences?.prepaid
            val postpaid = response.preferences?.postpaid
            // planLimits is null only when both preference blocks are missing. The label is the
            // matching block's currency and falls back to prepaid's; for example, POSTPAID with
            // only prepaid preferences takes the prepaid currency and has a null minPayment.
            return RoamingStatus(
                connectionType = connectionType,
                balance = response.roamingInfo?.balanceInfo?.balanceAmt?.let { Amount(it) },
                billInfo = response.roamingInfo?.balanceSummary?.totalOutstandingAmt?.let { Amount(it) },
                dueInfo = request?.let {
                    DueInfo(it.msisdn, it.cardHolderName, it.passportExpiryDate, it.nationality, it.email, it.depositAmt)
                },
                planLimits = if (prepaid == null && postpaid == null) null else PlanLimits(
                    (if (connectionType == ConnectionType.PREPAID) prepaid?.currency else postpaid?.currency) ?: prepaid?.currency,
                    prepaid?.minRecharge, prepaid?.activationRecharge, postpaid?.minPayment
                ),
                paymentGateway = null
            )
        }
    }
}
