/*
 * Has no fields, so every instance is alike and only its type matters.
 */
package net.solroza.airtelsc.model.bus_model;

public final class HomePageScrollToTopBusModel {
    public static final int $stable = 0;
}
