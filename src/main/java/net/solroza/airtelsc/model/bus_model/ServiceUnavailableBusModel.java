/*
 * Stateless type with no fields; its class alone identifies it.
 */
package net.solroza.airtelsc.model.bus_model;

public final class ServiceUnavailableBusModel {
    public static final int $stable = 0;
}
