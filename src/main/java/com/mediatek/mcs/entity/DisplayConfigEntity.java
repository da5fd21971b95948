/*
 * Holds display settings for a list of channel ids, with a nested Configs that has its own history
 * flag and a graph string.
 */
package com.mediatek.mcs.entity;

import java.util.List;

public class DisplayConfigEntity extends McsEntity {
    /**
     * Primitive ints and booleans, so unset values read as 0 or false and cannot be told apart
     * from real ones.
     */
    private int displayType;
    private int streamTypeId;
    private List<String> dataChnIds;
    private Object format;//不明
    private boolean showHistory;
    private int displayOrder;
    private Configs configs;

    public int getDisplayType() {
        return displayType;
    }

    public int getStreamTypeId() {
        return streamTypeId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public Configs getConfigs() {
        return configs;
    }

    public List<String> getDataChnIds() {
        return dataChnIds;
    }

    public Object getFormat() {
        return format;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    public class Configs {
        /**
         * Separate from showHistory in the outer class; no code here links the two flags.
         */
        private boolean histroy;
        private String graph;

        public String getGraph() {
            return graph;
        }

        public boolean isHistroy() {
            return histroy;
        }
    }
}
