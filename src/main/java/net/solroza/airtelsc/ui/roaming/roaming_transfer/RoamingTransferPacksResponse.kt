package net.solroza.airtelsc.ui.roaming.roaming_transfer

/** The roaming packs that can be moved to another number. */
class RoamingTransferPacksResponse

/** The result of moving a roaming pack. */
class RoamingTransferPackResponse
