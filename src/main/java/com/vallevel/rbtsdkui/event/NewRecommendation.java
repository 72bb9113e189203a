/*
 * Holds no data or behaviour, so an instance is told apart only by its class.
 */
package com.vallevel.rbtsdkui.event;

public class NewRecommendation {
}
