package net.solroza.airtelsc.model.support

/** The user's open customer-service tickets. */
class ActiveTicketResponse
