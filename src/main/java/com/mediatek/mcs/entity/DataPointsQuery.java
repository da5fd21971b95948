/*
 * Collects the parameters of a history request for one channel of one device: paging by offset and
 * limit, plus an optional start and end.
 */
package com.mediatek.mcs.entity;

import com.mediatek.mcs.net.RequestApi;

public class DataPointsQuery {
	private String deviceId;
	private String channelId;

	private Integer offset = 0;
	/**
	 * Stays RequestApi.HISTORY_LIMIT until setOffsetLimit replaces it; setOffset alone keeps it.
	 */
	private Integer limit = RequestApi.HISTORY_LIMIT;
	private Long start;
	private Long end;

	public String getDeviceId() {
		return deviceId;
	}

	public String getChannelId() {
		return channelId;
	}

	public DataPointsQuery(String deviceId, String channelId) {
		this.deviceId = deviceId;
		this.channelId = channelId;
	}

	public Integer getOffset() {
		return offset;
	}

	public Integer getLimit() {
		return limit;
	}

	public Long getStart() {
		return start;
	}

	public Long getEnd() {
		return end;
	}

	public DataPointsQuery setOffset(int offset) {
		this.offset = offset;
		return this;
	}

	public DataPointsQuery setOffsetLimit(int offset, int limit) {
		this.offset = offset;
		this.limit = limit;
		return this;
	}

	/**
	 * Either bound may be null, which is also its value if this is never called; returns this so
	 * calls can be chained.
	 */
	public DataPointsQuery setStartEnd(Long start, Long end) {
		this.start = start;
		this.end = end;
		return this;
	}
}
