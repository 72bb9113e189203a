package com.zenvotor.noorlibrary.callbacks

/** The three action buttons of the page toolbar, left to right. */
enum class ActionButtonType {
    ActionButtonOne,
    ActionButtonTwo,
    ActionButtonThree
}

/** What an action button does; its icon follows from it. */
object ActionButtonTags {
    const val more = "more"
    const val favorite = "favorite"
    const val favoriteFilled = "favoriteFilled"
    const val notification = "notification"
    const val share = "share"
}
