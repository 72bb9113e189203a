/*
 * A genre by id and optional name; getGenreDetail also returns it directly.
 */
package com.elvotec.bingemini.model.genre

data class Genre(
    var id: Int = 0,
    var name: String? = null
)
