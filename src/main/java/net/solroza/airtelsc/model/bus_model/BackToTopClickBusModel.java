/*
 * Field-less type whose instances carry meaning only through their class.
 */
package net.solroza.airtelsc.model.bus_model;

public final class BackToTopClickBusModel {
    public static final int $stable = 0;
}
