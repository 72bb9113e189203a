/*
 * Folds the many constructor spellings into the five fields of ApiResponse<Any> and reads them
 * back under short names. Typed slots are filled by scanning a fixed list of loosely typed
 * arguments for the first value of the wanted type, so one argument can feed different slots
 * depending on what it holds: errorCode = 500 becomes the response code, while an ApiError passed
 * as errorCode becomes the error kind. For the body, the first non-null of data, response and the
 * other body spellings wins, and any is tried last.
 */
package net.solroza.airtelsc.model

import net.solroza.airtelsc.utils.ApiError

/**
 * The defaults describe a failed response with ApiError.OTHERS.
 *
 * The screens build it under several spellings of the same six values; each spelling is accepted
 * and lands on its value: whether it succeeded (success, isSuccess, status = true, …), the error
 * kind (apiError, error = ApiError, errorType, …), the message (message, errorMessage, error = text,
 * …), the body (data, response, responseBody, …), the HTTP code (code, responseCode, status = 404,
 * …) and the reason. A spelling given explicitly wins over the positional default.
 */
class LiveDataModel(
    success: Boolean = false,
    apiError: ApiError? = ApiError.OTHERS,
    message: String? = null,
    data: Any? = null,
    code: Int? = null,
    reason: String? = null,
    isSuccess: Boolean? = null,
    isSuccessful: Boolean? = null,
    successful: Boolean? = null,
    responseSuccess: Boolean? = null,
    isApiExecutedSuccessfully: Boolean? = null,
    status: Any? = null,
    error: Any? = null,
    errorType: Any? = null,
    errorEntity: Any? = null,
    errorThrowable: Any? = null,
    errorObject: Any? = null,
    failure: Any? = null,
    httpError: Any? = null,
    exception: Any? = null,
    customError: Any? = null,
    response: Any? = null,
    responseBody: Any? = null,
    responseData: Any? = null,
    responseModel: Any? = null,
    resultData: Any? = null,
    body: Any? = null,
    content: Any? = null,
    successResponse: Any? = null,
    imageLink: Any? = null,
    redirectUrl: Any? = null,
    recentRecharges: Any? = null,
    mergedOffersModel: Any? = null,
    customerTicketsResponseModel: Any? = null,
    tokenResponse: Any? = null,
    errorMessage: Any? = null,
    errorMsg: Any? = null,
    errMsg: Any? = null,
    responseMessage: Any? = null,
    requestFailedMsg: Any? = null,
    reasonMsg: Any? = null,
    failMessage: Any? = null,
    failureReason: Any? = null,
    errorReason: Any? = null,
    errorDescription: Any? = null,
    otherErrorMessage: Any? = null,
    apiResponseMessage: Any? = null,
    errorModel: Any? = null,
    errorResponse: Any? = null,
    errorResponseModel: Any? = null,
    errorBody: Any? = null,
    errorMessageBody: Any? = null,
    errorTitle: Any? = null,
    errorCode: Any? = null,
    statusCode: Int? = null,
    responseCode: Int? = null,
    httpCode: Int? = null,
    httpErrorCode: Int? = null,
    serverResponseCode: Int? = null,
    apiErrorCode: Any? = null,
    apiStatusCode: Int? = null,
    errorResponseCode: Int? = null,
    icode: Int? = null,
    any: Any? = null
) : ApiResponse<Any>(
    success = firstBoolean(isSuccess, isSuccessful, successful, responseSuccess, isApiExecutedSuccessfully, status) ?: success,
    apiError = firstOf<ApiError>(error, errorType, errorEntity, errorCode, apiErrorCode, errorThrowable, errorObject, failure,
        httpError, exception, customError) ?: apiError ?: ApiError.OTHERS,
    errorMessage = firstOf<String>(errorMessage, errorMsg, errMsg, responseMessage, requestFailedMsg, reasonMsg, failMessage,
        failureReason, errorReason, errorDescription, otherErrorMessage, apiResponseMessage, error, errorModel, errorResponse,
        errorResponseModel, errorBody, errorMessageBody, errorTitle) ?: message,
    response = data ?: response ?: responseBody ?: responseData ?: responseModel ?: resultData ?: body ?: content ?: successResponse
        ?: imageLink ?: redirectUrl ?: recentRecharges ?: mergedOffersModel ?: customerTicketsResponseModel ?: tokenResponse ?: any,
    responseCode = code ?: firstOf<Int>(status, errorCode) ?: statusCode ?: responseCode ?: httpCode ?: httpErrorCode
        ?: serverResponseCode ?: firstOf<Int>(apiErrorCode) ?: apiStatusCode ?: errorResponseCode ?: icode,
    errorAttribute = reason
) {
    // Returns the chosen body, whichever spelling supplied it.
    val data: Any? get() = response
    // Holds the first String among the message spellings, else the message argument, so
    // errorMessage = "a" with error = "b" gives "a", since error comes late in that list.
    val message: String? get() = errorMessage
    // The reason is stored as errorAttribute and comes only from the reason argument.
    val reason: String? get() = errorAttribute
}

/**
 * firstBoolean and firstOf skip values of other types, so status = 404 is ignored for success but
 * taken as the code. For LiveDataModel(status = 404, error = "timeout"), success stays false,
 * apiError falls back to ApiError.OTHERS, errorMessage is "timeout" and responseCode is 404. Input
 * that is all null or all of the wrong type returns null, which hands over to the plain default.
 */
private fun firstBoolean(vararg values: Any?): Boolean? = values.firstOrNull { it is Boolean } as Boolean?

private inline fun <reified T> firstOf(vararg values: Any?): T? = values.firstOrNull { it is T } as T?
