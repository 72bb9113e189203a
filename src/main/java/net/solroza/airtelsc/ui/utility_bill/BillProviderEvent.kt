package net.solroza.airtelsc.ui.utility_bill

import billing.BillProvider

/** Posted when a utility is tapped in the provider list. */
class BillProviderEvent(val bill: BillProvider)
