/*
 * The fields of a new comment: category, content id and message text.
 */
package com.zenvotor.noorlibrary.model.khatam

import androidx.annotation.Keep

@Keep
data class AddCommentPayload(
    val categoryId: String,
    val textContentId: String,
    val message: String
)
