/*
 * The three states a Resource carries, set by its success, error and loading factories.
 */
package com.zenvotor.noorlibrary.data.rest

enum class Status {
    Success,
    Error,
    Loading
}
