package net.solroza.airtelsc.core

/** The view model of the pages whose state lives in their host. */
class DummyViewModel : BaseViewModel()
