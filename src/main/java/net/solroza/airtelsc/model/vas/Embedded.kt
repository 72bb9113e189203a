/*
 * Groups five optional lists of bundles and apps; each defaults to null, so an omitted list stays
 * null rather than empty.
 */
package net.solroza.airtelsc.model.vas

import net.solroza.airtelsc.model.data_pack.DataPackage

data class Embedded(

    val exclusive_bundles: List<DataPackage>? = null,
    val featured: List<Featured>? = null,
    val recommended_apps: List<RecommendedApp>? = null,
    val top_subscriptions: List<TopSubscription>? = null,
    val trending: List<App>? = null

)
