package com.zenvotor.noorlibrary.model.podcast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Add comment response
 *
 */
@Keep
data class AddCommentResponse(
    @field:SerializedName("data")
    val data: Any?,

    @field:SerializedName("error")
    val error: Any?,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("status")
    val status: Int?,

    @field:SerializedName("totalPage")
    val totalPage: Int?,

    @field:SerializedName("totalRecords")
    val totalRecords: Int?
)
