/*
 * Carries an asset's id, label name, title, type and nested subtype, filled only through setters;
 * Gson reads the private fields by reflection when it turns the object into JSON.
 */
package com.vallevel.rbtsdkui.http.api_action.digital.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetProcessDTO{
	/**
	 * Serialized as a nested JSON object; under Gson's default settings it is left out while null.
	 */
	@SerializedName("subtype")
	@Expose
	private SubtypeProcessDTO subtype;

	@SerializedName("id")
	@Expose
	private String id;

	@SerializedName("label_name")
	@Expose
	private String labelName;

	@SerializedName("title")
	@Expose
	private String title;

	@SerializedName("type")
	@Expose
	private String type;

	public final void setSubtype(SubtypeProcessDTO subtype){
		this.subtype = subtype;
	}

	public final void setId(String id){
		this.id = id;
	}

	public final void setLabelName(String labelName){
		this.labelName = labelName;
	}

	public final void setTitle(String title){
		this.title = title;
	}

	public final void setType(String type){
		this.type = type;
	}
}
