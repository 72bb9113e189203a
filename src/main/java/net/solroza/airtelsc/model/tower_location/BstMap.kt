package net.solroza.airtelsc.model.tower_location

/** A tower on the tower-location map. */
class BstMap
