package net.solroza.airtelsc.model.shop_locator

/** Shops found near a place or by a search. */
class ShopLocatorSearchModel
