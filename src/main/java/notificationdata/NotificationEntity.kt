package notificationdata

/**
 * A push notification kept in the legacy app's inbox, per user (msisdn). The id is given by the
 * store on insert (0 until then); timestamp is in milliseconds.
 */
data class NotificationEntity @JvmOverloads constructor(
    val msisdn: String?,
    val title: String?,
    val body: String?,
    val pageNavigate: String?,
    val timestamp: Long,
    val isRead: Boolean,
    val image: String?,
    val buttonText: String?,
    val link: String?,
    val planId: String?,
    val id: Int = 0
)
