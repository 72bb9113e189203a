/*
 * A category the detailed product belongs to, by id and name.
 */
package com.elvotec.bingemini.model.productdetails

data class Category(
    var id: Int = 0,
    var name: String = ""
)
