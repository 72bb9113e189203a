package net.solroza.airtelsc.model.app_guide

/** The app-guide pages. */
class AppGuidesResponse
