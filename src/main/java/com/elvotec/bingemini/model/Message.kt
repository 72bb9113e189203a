package com.elvotec.bingemini.model

/** Event: the feed should be loaded again. */
data class Message(val text: String = "")
