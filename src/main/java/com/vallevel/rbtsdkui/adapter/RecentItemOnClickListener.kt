package com.vallevel.rbtsdkui.adapter

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
interface RecentItemOnClickListener
