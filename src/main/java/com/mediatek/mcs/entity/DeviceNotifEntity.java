/*
 * Models a device's notification settings as a list of groups. Each group has an id, a name,
 * activation flags, a list of criteria and a list of methods. A criterion names a stream, an
 * operand and a threshold, and may carry a unit type and a format whose results are name and value
 * pairs. UpdateCriterion and Update carry only an id, a stream and a new threshold per criterion,
 * plus one activation flag, and are filled only through their constructors.
 */
package com.mediatek.mcs.entity;

import java.util.List;

public class DeviceNotifEntity extends McsEntity {
    /**
     * Has a getter but no setter, so no code in this class assigns the group list.
     */
    private List<NotifGroup> deviceNtfCritGrps;

    public List<NotifGroup> getDeviceNtfCritGrps() {
        return deviceNtfCritGrps;
    }

    /**
     * method数据结构类
     */
    public static class Method {
        /**
         * Has only getters, so a Method's name, title and content cannot be set through this
         * class.
         */
        private String name;
        private String title;
        private String content;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    public static class NotifGroup {
        /**
         * Boolean wrappers, so an unset flag is null rather than false, and unboxing it would
         * throw.
         */
        private Boolean isDeviceActivated;
        private Boolean isProdActivated;
        private String name;
        private String ntfCritGrpId;
        private List<Criterion> ntfcrits;
        private List<Method> ntfmths;

        public void setIsDeviceActivated(Boolean isDeviceActivated) {
            this.isDeviceActivated = isDeviceActivated;
        }

        public void setIsProdActivated(Boolean isProdActivated) {
            this.isProdActivated = isProdActivated;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNtfCritGrpId(String ntfCritGrpId) {
            this.ntfCritGrpId = ntfCritGrpId;
        }

        /**
         * Stores the caller's list itself, not a copy, and getNtfcrits returns that same list, so
         * changes made through either side are shared.
         */
        public void setNtfcrits(List<Criterion> ntfcrits) {
            this.ntfcrits = ntfcrits;
        }

        public void setNtfmths(List<Method> ntfmths) {
            this.ntfmths = ntfmths;
        }

        public String getName() {
            return name;
        }

        public List<Criterion> getNtfcrits() {
            return ntfcrits;
        }

        public List<Method> getNtfmths() {
            return ntfmths;
        }

        public String getNtfCritGrpId() {
            return ntfCritGrpId;
        }

        public Boolean getIsProdActivated() {
            return isProdActivated;
        }

        public Boolean getIsDeviceActivated() {
            return isDeviceActivated;
        }
    }

    /**
     * alert 数据结构类
     */
    public static class Criterion {
        private Integer streamTypeId;
        private Integer streamId;
        private UnitTypeEntity unitType;
        private String operand;
        private String name;
        /**
         * Both thresholds are Strings, with the current one kept apart from the default and each
         * given its own setter.
         */
        private String thresholdValue;
        private String defaultThresholdValue;
        private Format format;
        private Integer ntfCritId;

        public void setDefaultThresholdValue(String defaultThresholdValue) {
            this.defaultThresholdValue = defaultThresholdValue;
        }

        public void setFormat(Format format) {
            this.format = format;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNtfCritId(Integer ntfCritId) {
            this.ntfCritId = ntfCritId;
        }

        public void setOperand(String operand) {
            this.operand = operand;
        }

        public void setStreamId(Integer streamId) {
            this.streamId = streamId;
        }

        public void setStreamTypeId(Integer streamTypeId) {
            this.streamTypeId = streamTypeId;
        }

        public void setThresholdValue(String thresholdValue) {
            this.thresholdValue = thresholdValue;
        }

        public void setUnitType(UnitTypeEntity unitType) {
            this.unitType = unitType;
        }

        public Format getFormat() {
            return format;
        }

        public String getThresholdValue() {
            return thresholdValue;
        }

        public String getDefaultThresholdValue() {
            return defaultThresholdValue;
        }

        public String getOperand() {
            return operand;
        }

        public String getName() {
            return name;
        }

        public UnitTypeEntity getUnitType() {
            return unitType;
        }

        public Integer getStreamTypeId() {
            return streamTypeId;
        }

        public Integer getNtfCritId() {
            return ntfCritId;
        }

        public Integer getStreamId() {
            return streamId;
        }
    }

    /**
     * Unlike DataChannelEntity.Format, unitTypes here is a String and the results are FormatResult
     * objects.
     */
    public static class Format {
        private String unitTypes;
        private List<FormatResult> results;

        public List<FormatResult> getResults() {
            return results;
        }

        public String getUnitTypes() {
            return unitTypes;
        }
    }

    public static class FormatResult {
        private String name;
        private String value;

        public FormatResult(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns only the name, so anything that shows results through toString shows names and
         * not values; a null name gives null.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Has no getters: its three values are set once in the constructor and cannot be changed or
     * read through this class afterwards.
     */
    public static class UpdateCriterion {
        private Integer ntfCritId;
        private Integer streamId;
        private String thresholdValue;

        public UpdateCriterion(Integer ntfCritId, Integer streamId, String thresholdValue) {
            this.ntfCritId = ntfCritId;
            this.streamId = streamId;
            this.thresholdValue = thresholdValue;
        }
    }

    /**
     * Does not extend McsEntity, so its toString is Object's default; the list passed in is stored
     * by reference, not copied.
     */
    public static class Update {

        private Boolean isActivated;
        private List<UpdateCriterion> ntfcrits;

        public Update(Boolean isActivated, List<UpdateCriterion> ntfcrits) {
            this.isActivated = isActivated;
            this.ntfcrits = ntfcrits;
        }
    }
}
