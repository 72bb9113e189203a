package net.solroza.airtelsc.ui.airtel_treat.treat_status

/** One treat category of the benefits list: its name, its benefits (name to included?) and whether they are shown. */
data class BenefitItem(
    val category: String,
    val benefits: Map<String, Boolean?>?,
    var isExpanded: Boolean
)
