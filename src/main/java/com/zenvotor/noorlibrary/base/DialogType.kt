package com.zenvotor.noorlibrary.base

/** The dialogs the page host can show. */
enum class DialogType {
    DialogTypeConfirm,
    DialogTypeAlert,
    DivisionList
}
