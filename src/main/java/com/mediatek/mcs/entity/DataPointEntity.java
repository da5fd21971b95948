/*
 * Holds one recorded data point: a timestamp and a Values object. Which of Values' fields are set
 * depends on its constructor: a plain value, a value with a period, or geographic coordinates.
 */
package com.mediatek.mcs.entity;

import com.mediatek.mcs.domain.McsGeoPoint;

public class DataPointEntity extends McsEntity {
	private Long recordedAt;

	private Values values;

	public Long getRecordedAt() {
		return recordedAt;
	}

	public Values getValues() {
		return values;
	}

	public static class Values {
		private String value;
		private Integer status;
		private String period;
		private Double latitude;
		private Double longitude;
		private Double altitude;

		public String getValue() {
			return value;
		}

		public Integer getStatus() {
			return status;
		}

		public String getPeriod() {
			return period;
		}

		public Double getLatitude() {
			return latitude;
		}

		public Double getLongitude() {
			return longitude;
		}

		public Double getAltitude() {
			return altitude;
		}

		/**
		 * Leaves period, status and all three coordinates null.
		 */
		public Values(String value) {
			this.value = value;
		}

		public Values(String value, String period) {
			this.value = value;
			this.period = period;
		}

		/**
		 * Copies the three coordinates and leaves value null; a null point throws
		 * NullPointerException on the first getter call.
		 */
		public Values(McsGeoPoint point) {
			latitude = point.getLatitude();
			longitude = point.getLongitude();
			altitude = point.getAltitude();
		}
	}
}
