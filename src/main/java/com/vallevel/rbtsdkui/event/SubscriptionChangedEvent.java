/*
 * A stateless class with no methods, so its type alone identifies its instances.
 */
package com.vallevel.rbtsdkui.event;

public class SubscriptionChangedEvent {
}
