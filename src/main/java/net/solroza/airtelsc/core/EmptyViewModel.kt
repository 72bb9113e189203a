package net.solroza.airtelsc.core

/** The view model of the screens that keep no state of their own. */
class EmptyViewModel : BaseViewModel()
