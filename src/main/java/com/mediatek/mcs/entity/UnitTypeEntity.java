/*
 * Pairs a unit type id with its name; both are read-only and may be null.
 */
package com.mediatek.mcs.entity;

public class UnitTypeEntity extends McsEntity {
	private Integer unitTypeId;
	private String name;

	public Integer getUnitTypeId() {
		return unitTypeId;
	}

	public String getName() {
		return name;
	}
}
