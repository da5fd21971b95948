/*
 * Describes one data channel with its type, format, unit, latest data point and alert, and prints
 * itself as JSON through the inherited toString. Only the data point and the alert can be replaced
 * once the object exists. Every other field has just a getter, so nothing in this class changes
 * it, and it reads as null, or false for the two flags, if never filled.
 */
package com.mediatek.mcs.entity;

import com.mediatek.mcs.entity.api.DeviceInfoEntity;

import java.util.List;

public class DataChannelEntity extends McsEntity {
	private String dataChnId;
	private String name;
	private String description;
	private ChannelType channelType;
	private Format format;
	private boolean isHidden;
	private boolean isControllable;
	private UnitTypeEntity unitType;
	private DataPointEntity dataPoint;
	/**
	 * The type is declared inside DeviceInfoEntity, so the alert's shape comes from that API
	 * entity.
	 */
	private DeviceInfoEntity.Alert alert;

	public String getDataChnId() {
		return dataChnId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public ChannelType getChannelType() {
		return channelType;
	}

	public Format getFormat() {
		return format;
	}

	public boolean isHidden() {
		return isHidden;
	}

	public boolean isControllable() {
		return isControllable;
	}

	public UnitTypeEntity getUnitType() {
		return unitType;
	}

	public DataPointEntity getDataPoint() {
		return dataPoint;
	}

	/**
	 * Stores the given reference as is, so later changes to that DataPointEntity show up here;
	 * null clears it.
	 */
	public void setDataPoint(DataPointEntity dataPoint) {
		this.dataPoint = dataPoint;
	}

	public DeviceInfoEntity.Alert getAlert() {
		return alert;
	}

	public void setAlert(DeviceInfoEntity.Alert alert) {
		this.alert = alert;
	}

	/**
	 * Non-static inner class, so each instance carries a reference to an enclosing
	 * DataChannelEntity.
	 */
	public class ChannelType {
		private Integer dataChnTypeId;
		private String name;

		public Integer getDataChnTypeId() {
			return dataChnTypeId;
		}

		public String getName() {
			return name;
		}
	}

	public class Format {
		public class Result {
			private String name;
			private String value;

			public String getName() {
				return name;
			}

			public String getValue() {
				return value;
			}
		}

		/**
		 * Integer here, while the Format in DeviceNotifEntity keeps unitTypes as a String.
		 */
		private Integer unitTypes;
		private Float lowerbound;
		private Float upperbound;
		private Boolean showCurrent;
		private List<Result> results;
		private String up;
		private String right;
		private String down;
		private String left;
		private String actionA;
		private String actionB;

		public Integer getUnitTypes() {
			return unitTypes;
		}

		public Float getLowerbound() {
			return lowerbound;
		}

		public Float getUpperbound() {
			return upperbound;
		}

		/**
		 * Returns the internal list itself, so a caller that modifies it changes this format.
		 */
		public List<Result> getResults() {
			return results;
		}

		public Boolean getShowCurrent() {
			return showCurrent;
		}

		public String getUp() {
			return up;
		}

		public String getRight() {
			return right;
		}

		public String getDown() {
			return down;
		}

		public String getLeft() {
			return left;
		}

		public String getActionA() {
			return actionA;
		}

		public String getActionB() {
			return actionB;
		}
	}
}
