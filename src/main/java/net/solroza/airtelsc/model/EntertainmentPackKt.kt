/*
 * Builds a key "identifier_lastUpdate", for example "abc_5"; null parts print as "null".
 */
@file:JvmName("EntertainmentPackKt")

package net.solroza.airtelsc.model

fun EntertainmentPack.uniqueIdentifier(): String {
    return "${this.identifier}_${this.lastUpdate}"
}
