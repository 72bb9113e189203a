/*
 * Declares an AirtelApiPaths holder and a nested NewSimOfferPaths class, both with private
 * constructors.
 */
package com.evnorex.robi_airtel_super_app.data.api

class AirtelApiPaths private constructor() {
    class NewSimOfferPaths private constructor()
}
