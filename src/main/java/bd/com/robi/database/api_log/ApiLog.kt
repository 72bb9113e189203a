package bd.com.robi.database.api_log

/**
 * One logged API call, as the dashboard sends it to the server's response-time log: the method and
 * endpoint, when it ran, how long the answer took (ms) and the error it ended with, if any.
 */
data class ApiLog(
    val apiName: String,
    val apiTag: String,
    val timestamp: Long?,
    val delayTime: Int? = null,
    val errorMessage: String? = null,
)
