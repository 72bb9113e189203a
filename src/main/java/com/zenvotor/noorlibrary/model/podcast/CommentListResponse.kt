/*
 * Gson-mapped envelope for a comment list reply. It carries the status, message, untyped error,
 * page and record totals, and a nullable list of Data entries, one per comment. Every envelope
 * field is nullable, so a reply missing any key still parses, and callers must null-check each
 * value.
 */
package com.zenvotor.noorlibrary.model.podcast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Comment list response
 *
 */
@Keep
data class CommentListResponse(
    @field:SerializedName("data")
    val data: List<Data>?,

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
) {
    /**
     * One comment entry, including its like, favorite and reply counts. Because every parameter
     * defaults to null, Kotlin also generates a no-argument constructor. commentLike and
     * totalCommentLike are the only var fields, so a like state and its count can be changed on
     * the existing object after parsing.
     */
    data class Data(

        @field:SerializedName("adminUserType")
        val adminUserType: String? = null,

        @field:SerializedName("categoryId")
        val categoryId: String? = null,

        @field:SerializedName("commentFavorite")
        val commentFavorite: Boolean? = null,

        @field:SerializedName("commentId")
        val commentId: String? = null,

        @field:SerializedName("commentLike")
        var commentLike: Boolean? = null,

        @field:SerializedName("createdOn")
        val createdOn: String? = null,

        @field:SerializedName("currentPage")
        val currentPage: Int? = null,

        @field:SerializedName("imageUrl")
        val imageUrl: String? = null,

        @field:SerializedName("message")
        val message: String? = null,

        @field:SerializedName("textContentId")
        val textContentId: String? = null,

        @field:SerializedName("totalComment")
        val totalComment: Int? = null,

        @field:SerializedName("totalCommentFavorite")
        val totalCommentFavorite: Int? = null,

        @field:SerializedName("totalCommentLike")
        var totalCommentLike: Int? = null,

        @field:SerializedName("totalPage")
        val totalPage: Int? = null,

        @field:SerializedName("totalReply")
        val totalReply: Int? = null,

        @field:SerializedName("userName")
        val userName: String? = null
    )
}
