/*
 * Holds one record of a user interaction together with the phone's SIM, network cell, signal,
 * location and device details, with every value kept as a string.
 */
package net.solroza.airtelsc.model

/**
 * Every property is a mutable String that defaults to empty, so a record can be built with no
 * arguments and filled in field by field. As a data class, it compares, hashes and copies by all
 * of these values.
 */
data class UserInteractionData(
    var section: String = "",
    var event: String = "",
    var mobileNumber: String = "",
    var operatorSim1: String = "",
    var operatorSim2: String = "",
    var isWifi: String = "",
    var network: String = "",
    var mcc: String = "",
    var mnc: String = "",
    var accuracy: String = "",
    var altitude: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var noOfSim: String = "",
    var lac: String = "",
    var psc: String = "",
    var cellId: String = "",
    var versionBrand: String = "",
    var versionDevice: String = "",
    var versionManufacturer: String = "",
    var versionModel: String = "",
    var pci: String = "",
    var tac: String = "",
    var rsrp: String = "",
    var cqi: String = "",
    var cellSignalStrength: String = "",
    var echno: String = "",
    var rssnr: String = "",
    var rscp: String = "",
    var dataNetworkName: String = "",
)
