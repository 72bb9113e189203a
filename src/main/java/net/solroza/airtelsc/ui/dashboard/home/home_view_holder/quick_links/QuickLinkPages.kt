package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.quick_links

import net.solroza.airtelsc.model.quick_link_model.QuickLink

/** The home page's quick links split into pages of up to eight, in the server's order. */
data class QuickLinkPages(val pages: ArrayList<ArrayList<QuickLink>?>)
