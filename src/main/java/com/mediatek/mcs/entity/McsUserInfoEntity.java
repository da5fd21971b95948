/*
 * Holds a user's profile: nickname, id, timezone, email, language, image URL, plan type id, a
 * device count and a nested Plan with its own name and counts. Every field has only a getter.
 */
package com.mediatek.mcs.entity;

public class McsUserInfoEntity extends McsEntity {

	private String nickname;
	private String userId;
	private String timezone;
	private String email;
	private String language;
	private String userImageURL;
	/**
	 * Integer wrappers here and in Plan, so a missing count reads as null rather than 0.
	 */
	private Integer planTypeId;
	/**
	 * Separate from Plan.deviceCount; nothing here relates the two values.
	 */
	private Integer deviceCount;
	private Plan plan;

	public String getUserImageURL() {
		return userImageURL;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUserId() {
		return userId;
	}

	public String getTimezone() {
		return timezone;
	}

	public String getEmail() {
		return email;
	}

	public String getLanguage() {
		return language;
	}

	public Integer getPlanTypeId() {
		return planTypeId;
	}

	public Integer getDeviceCount() {
		return deviceCount;
	}

	public Plan getPlan() {
		return plan;
	}

	public static class Plan {
		private String name;
		private Integer deviceCount;
		private Integer dataPointCount;
		private Integer emailCount;

		public String getName() {
			return name;
		}

		public Integer getDeviceCount() {
			return deviceCount;
		}

		public Integer getDataPointCount() {
			return dataPointCount;
		}

		public Integer getEmailCount() {
			return emailCount;
		}
	}
}
