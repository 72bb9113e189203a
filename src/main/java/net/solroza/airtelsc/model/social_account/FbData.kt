/*
 * Holds a user id, token and nickname as three mutable strings.
 */
package net.solroza.airtelsc.model.social_account

class FbData(
    var uId: String,
    var token: String,
    var nickName: String
)
