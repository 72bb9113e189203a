/*
 * A genre of the detailed product; its name is empty by default, not null.
 */
package com.elvotec.bingemini.model.productdetails

data class Genre(
    var id: Int = 0,
    var name: String = ""
)
