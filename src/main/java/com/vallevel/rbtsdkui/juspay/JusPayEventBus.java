/*
 * Declares an empty public class with no fields or methods.
 */
package com.vallevel.rbtsdkui.juspay;

public class JusPayEventBus {
}
