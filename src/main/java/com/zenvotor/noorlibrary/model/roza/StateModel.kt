package com.zenvotor.noorlibrary.model.roza

import androidx.annotation.Keep

/** A division: its key, its English (Bengali) label and its Bengali name. */
@Keep
data class StateModel(
    val state: String,
    val stateValue: String,
    val statebn: String
)
