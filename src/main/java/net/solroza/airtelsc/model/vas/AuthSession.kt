package net.solroza.airtelsc.model.vas

/** The session the VAS partner pages open with; the app only keeps it. */
class AuthSession
