package com.vallevel.rbtsdkui.application

/**
 * A list holding the given song id.
 */
internal class RbtConnector59 constructor(val connector: RbtConnector, songId: String) : ArrayList<String>() {

    /**
     * The list always starts with exactly one entry, the song id.
     */
    init {
        add(songId)
    }
}
