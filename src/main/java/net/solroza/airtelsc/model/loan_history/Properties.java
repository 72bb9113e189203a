/*
 * Declares an empty final class with no fields or methods.
 */
package net.solroza.airtelsc.model.loan_history;

public final class Properties {
}
