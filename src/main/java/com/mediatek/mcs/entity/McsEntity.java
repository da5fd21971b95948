/*
 * Base class for these entities, giving them a pretty-printed JSON toString through Gson.
 */
package com.mediatek.mcs.entity;

import com.google.gson.GsonBuilder;

public class McsEntity {

	@Override
	public String toString() {
		String str;
		try {
			str = new GsonBuilder().setPrettyPrinting().create().toJson(this);
		} catch (Exception e) {
			str = "Illegal toString(), error: " + e.toString();
		}
		return str;
	}
}
