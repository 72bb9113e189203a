/*
 * Defines a class without fields or methods, so instances convey nothing but their type.
 */
package com.vallevel.rbtsdkui.event;

public class RefreshStoreEvent {
}
