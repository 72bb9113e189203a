/*
 * Mutable notification record whose title, body, navigationPage and dateTime are set by either
 * constructor, while the other properties start null and are filled in by assignment.
 */
package net.solroza.airtelsc.model.notification

class NotificationModel {
    var id: Int? = null
    /**
     * These four non-null properties have no initializer, so each constructor must assign all of
     * them.
     */
    var title: String
    var body: String
    var navigationPage: String
    var dateTime: Long
    var planId: String? = null

    var action: String? = null
    var date: String? = null
    var message: String? = null
    var distanceOfTimeInWords: String? = null
    var read: Boolean? = null

    /**
     * The short form leaves id and planId null.
     */
    constructor(title: String, body: String, navigationPage: String, dateTime: Long) {
        this.title = title
        this.body = body
        this.navigationPage = navigationPage
        this.dateTime = dateTime
    }

    /**
     * Like the short form, but also sets id and planId, and either may be null.
     */
    constructor(
        id: Int?,
        title: String,
        body: String,
        navigationPage: String,
        dateTime: Long,
        planId: String?
    ) {
        this.id = id
        this.title = title
        this.body = body
        this.navigationPage = navigationPage
        this.dateTime = dateTime
        this.planId = planId
    }
}
