package com.zenvotor.noorlibrary

/** The part's resources by kind, as the screens name them. */
typealias ViewIds = R.id
typealias LayoutIds = R.layout
typealias StringIds = R.string
typealias DrawableIds = R.drawable
typealias ColorRes = R.color
typealias StyleIds = R.style
