package com.elvotec.bingemini.model

/** Event: a purchase succeeded, lists should be loaded again. */
data class Success(val text: String = "")
