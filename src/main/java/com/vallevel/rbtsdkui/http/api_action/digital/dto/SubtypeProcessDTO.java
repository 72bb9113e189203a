/*
 * Wraps a single type string that AssetProcessDTO nests under its "subtype" JSON key.
 */
package com.vallevel.rbtsdkui.http.api_action.digital.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubtypeProcessDTO{
	@SerializedName("type")
	@Expose
	private String type;

	public final void setType(String type){
		this.type = type;
	}
}
