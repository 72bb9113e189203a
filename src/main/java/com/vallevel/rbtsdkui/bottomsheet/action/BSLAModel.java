/*
 * Immutable pair of an action id and the label shown for that action in the list.
 */
package com.vallevel.rbtsdkui.bottomsheet.action;

public class BSLAModel {


	public final int actionId;
	public final String text;


	public BSLAModel(int actionId, String text) {
		this.actionId = actionId;
		this.text = text;
	}
}
