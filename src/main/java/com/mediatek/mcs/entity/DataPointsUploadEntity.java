/*
 * Bundles pairs of channel id and values into one list, kept in argument order.
 */
package com.mediatek.mcs.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataPointsUploadEntity extends McsEntity {
	private List<DataPoint> datapoints = new ArrayList<>();
	
	public DataPointsUploadEntity(DataPoint... datapoints) {
		// Copies the elements, so later changes to the varargs array do not reach the list; with
		// no arguments the list stays empty.
		Collections.addAll(this.datapoints, datapoints);
	}

	public static class DataPoint {
		private String dataChnId;
		private DataPointEntity.Values values;

		public DataPoint(String dataChnId, DataPointEntity.Values values) {
			this.dataChnId = dataChnId;
			this.values = values;
		}
	}

}
