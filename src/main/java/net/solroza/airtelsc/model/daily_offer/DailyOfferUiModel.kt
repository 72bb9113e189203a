/*
 * Sealed root for daily-offer list rows, each one a ListItem.
 */
package net.solroza.airtelsc.model.daily_offer

import net.solroza.airtelsc.model.ListItem

sealed class DailyOfferUiModel : ListItem
