package com.elvotec.bingemini.model.customer

import com.elvotec.bingemini.model.ActiveSubscription

/** status_id: 0 new, 1 pending, 2 subscribed. */
data class Customer(
    var id: Int = 0,
    var msisdn: String? = null,
    var status_id: Int = 0,
    var tvod_ids: List<Int>? = null,
    var tvod_products: List<Int>? = null,
    var tvod_tv_channels: List<Int>? = null,
    var active_subscriptions: List<ActiveSubscription>? = null
)
