/*
 * Empty type with no state; an instance stands for itself through its class alone.
 */
package net.solroza.airtelsc.model.bus_model;

public final class OnQuickLinkViewMoreClickBusModel {
    public static final int $stable = 0;
}
