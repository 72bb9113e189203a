package com.elvotec.bingemini.screen.movie_details

/** Receives the number the customer typed in the phone-number dialog. */
interface CustomerPhoneNumberAddInterface {
    fun getPhoneNumberFromDialog(phone: String, countryNameCode: String)
}
