package net.solroza.airtelsc.model.support

/** The customer-service (Airtel Sheba) information page's data. */
class AirtelShebaInfoResponse
