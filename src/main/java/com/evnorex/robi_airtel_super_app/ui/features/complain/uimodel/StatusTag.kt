package com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel

/** The state of a complaint or feedback, as its status tag shows it. */
enum class StatusTag {
    OPEN,
    IN_PROGRESS,
    COMPLETED,
    CLOSED,
    CANCEL,
}
