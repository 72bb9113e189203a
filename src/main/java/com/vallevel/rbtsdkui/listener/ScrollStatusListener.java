/*
 * Declares an interface with no methods to implement.
 */
package com.vallevel.rbtsdkui.listener;

public interface ScrollStatusListener {
}
