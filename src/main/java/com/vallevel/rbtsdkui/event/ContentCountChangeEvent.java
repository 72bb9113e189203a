/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.vallevel.rbtsdkui.event;

public class ContentCountChangeEvent {
}
