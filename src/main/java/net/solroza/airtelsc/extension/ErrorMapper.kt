/*
 * Converts failed network calls into what the rest of the app uses: a Throwable into an ApiError
 * kind, and an error ResponseBody into the server's message text. The logic lives in
 * ErrorMapper.map(Throwable) and ErrorMapper.message. Every other ErrorMapper method, and every
 * top-level function here except Throwable.toMessage, forwards to one of these or to
 * ResponseBodyParser.parse. That parser does the Gson reading both for message and for the typed
 * parse helpers. Reading a body consumes it, so each body should be parsed once.
 */
package net.solroza.airtelsc.extension

import com.google.gson.Gson
import com.google.gson.JsonParseException
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.utils.ApiError
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns a failed call into what the screens show: an exception into an ApiError kind (no
 * connection → NETWORK, a server or parse failure → COMMON, anything else → OTHERS), an error body
 * into the server's message (FailedResponseModel.reason, else detail).
 */
object ErrorMapper {

    /**
     * Cases are checked top to bottom. Retrofit's HttpException is not an IOException, so an error
     * reply from the server gives COMMON. Timeouts and unknown hosts are IOExceptions, so they
     * give NETWORK, and a null error falls through to OTHERS.
     */
    fun map(error: Throwable?): ApiError = when (error) {
        is IOException -> ApiError.NETWORK
        is HttpException, is JsonParseException -> ApiError.COMMON
        else -> ApiError.OTHERS
    }

    /**
     * The ResponseBody overload of map, returning the message text instead of an ApiError.
     */
    fun map(errorBody: ResponseBody?): String? = message(errorBody)

    /** The server's message in an error body, or null when there is none or it doesn't parse. */
    fun message(errorBody: ResponseBody?): String? {
        val model = ResponseBodyParser.parse(errorBody, FailedResponseModel::class.java)
        // reason is used whenever it is non-null, even if it is empty; detail is used only when
        // reason is null, and a null model gives null.
        return model?.reason ?: model?.detail
    }

    fun toApiError(exception: Throwable?): ApiError = map(exception)
    fun mapToApiError(exception: Throwable?): ApiError = map(exception)
    fun mapError(exception: Throwable?): ApiError = map(exception)
    fun mapException(exception: Throwable?): ApiError = map(exception)
    fun fromException(exception: Throwable?): ApiError = map(exception)
    fun fromThrowable(exception: Throwable?): ApiError = map(exception)
    fun handle(exception: Throwable?): ApiError = map(exception)

    fun getErrorMessage(errorBody: ResponseBody?): String? = message(errorBody)
    fun parseErrorMessage(errorBody: ResponseBody?): String? = message(errorBody)
    fun parseErrorBody(errorBody: ResponseBody?): String? = message(errorBody)
    fun fromErrorBody(errorBody: ResponseBody?): String? = message(errorBody)
    fun parseError(errorBody: ResponseBody?): String? = message(errorBody)
    fun toErrorMessage(errorBody: ResponseBody?): String? = message(errorBody)
    fun mapErrorBody(errorBody: ResponseBody?): String? = message(errorBody)
    fun toMessage(errorBody: ResponseBody?): String? = message(errorBody)
    fun mapErrorMessage(errorBody: ResponseBody?): String? = message(errorBody)
    fun errorMessage(errorBody: ResponseBody?): String? = message(errorBody)
    fun extractErrorMessage(errorBody: ResponseBody?): String? = message(errorBody)
    fun convert(errorBody: ResponseBody?): String? = message(errorBody)
}

/** Reads a JSON body (usually an error body) into the given class; null when it can't. */
object ResponseBodyParser {

    /**
     * Gson is thread-safe, so one shared instance serves every call.
     */
    private val gson = Gson()

    fun <T> parse(body: ResponseBody?, clazz: Class<T>): T? = try {
        // charStream decodes with the charset from the body's content type, and use closes it
        // afterwards, so the same body cannot be read again.
        body?.charStream()?.use { gson.fromJson(it, clazz) }
    } catch (e: Exception) {
        null
    }

    fun <T> parseBody(body: ResponseBody?, clazz: Class<T>): T? = parse(body, clazz)
    fun <T> parseAs(body: ResponseBody?, clazz: Class<T>): T? = parse(body, clazz)
}

// The same mappings as extension functions.
fun Throwable.toApiError(): ApiError = ErrorMapper.map(this)
/**
 * Each of these Throwable extensions is ErrorMapper.map under another name.
 */
fun Throwable.mapError(): ApiError = ErrorMapper.map(this)
fun Throwable.mapToApiError(): ApiError = ErrorMapper.map(this)
fun Throwable.asApiError(): ApiError = ErrorMapper.map(this)
/**
 * A property form of the same mapping, next to the function of the same name.
 */
val Throwable.asApiError: ApiError get() = ErrorMapper.map(this)
fun Throwable.map(): ApiError = ErrorMapper.map(this)
fun Throwable.getErrorType(): ApiError = ErrorMapper.map(this)
fun Throwable.mapException(): ApiError = ErrorMapper.map(this)
fun Throwable.mapApiException(): ApiError = ErrorMapper.map(this)
fun Throwable.fromThrowable(): ApiError = ErrorMapper.map(this)
fun Throwable.getApiError(): ApiError = ErrorMapper.map(this)
fun Throwable.mapToErrorRobust(): ApiError = ErrorMapper.map(this)
fun Throwable.toErrorMessage(): ApiError = ErrorMapper.map(this)
/**
 * Unlike the functions around it, this gives text rather than an ApiError: the localized message,
 * or the class's simple name (for example "SocketTimeoutException") when there is no message.
 */
fun Throwable.toMessage(): String = localizedMessage ?: javaClass.simpleName

/**
 * The receiver may be null, and a null body gives null.
 */
fun ResponseBody?.getErrorMessage(): String? = ErrorMapper.message(this)
fun ResponseBody?.errorReason(): String? = ErrorMapper.message(this)
fun ResponseBody?.parseErrorMessage(): String? = ErrorMapper.message(this)
fun ResponseBody?.extractMessage(): String? = ErrorMapper.message(this)
fun ResponseBody?.fromErrorBody(): String? = ErrorMapper.message(this)
fun ResponseBody?.processErrorBody(): String? = ErrorMapper.message(this)
fun ResponseBody?.mapErrorBody(): String? = ErrorMapper.message(this)
fun ResponseBody?.parseError(): String? = ErrorMapper.message(this)
/** The body as T, read by its reified type. */
inline fun <reified T> ResponseBody.parse(): T? = ResponseBodyParser.parse(this, T::class.java)
/**
 * In the Class-based forms only the raw class reaches Gson, so the type arguments of a generic
 * target such as a List are not kept.
 */
fun <T> ResponseBody.parse(clazz: Class<T>): T? = ResponseBodyParser.parse(this, clazz)
fun <T> ResponseBody.parseBody(clazz: Class<T>): T? = ResponseBodyParser.parse(this, clazz)
fun <T> ResponseBody.parseAs(clazz: Class<T>): T? = ResponseBodyParser.parse(this, clazz)
fun <T> ResponseBody.parseTo(clazz: Class<T>): T? = ResponseBodyParser.parse(this, clazz)
fun <T> ResponseBody.parseFrom(clazz: Class<T>): T? = ResponseBodyParser.parse(this, clazz)
fun <T> ResponseBody.parseMessage(clazz: Class<T>): T? = ResponseBodyParser.parse(this, clazz)
fun <T> ResponseBody.parseErrorBody(clazz: Class<T>): T? = ResponseBodyParser.parse(this, clazz)
fun <T> ResponseBody.parseResponseModel(clazz: Class<T>): T? = ResponseBodyParser.parse(this, clazz)

/**
 * Forms of map and message that take the value as an argument instead of a receiver.
 */
fun mapThrowable(error: Throwable): ApiError = ErrorMapper.map(error)
fun parseApiError(error: Throwable): ApiError = ErrorMapper.map(error)
fun parseErrorReason(errorBody: ResponseBody?): String? = ErrorMapper.message(errorBody)

/**
 * Takes a nullable body, unlike the receiver forms above, and gives null for it.
 */
fun <T> parseResponseBody(body: ResponseBody?, clazz: Class<T>): T? = ResponseBodyParser.parse(body, clazz)
