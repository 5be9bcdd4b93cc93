// Stand-in for the Tuya (Thing) smart-home SDK: the parameters of a timer to add.
package com.thingclips.smart.android.device.builder;

import com.thingclips.smart.android.device.enums.TimerDeviceTypeEnum;

public class ThingTimerBuilder {
    private final Builder b;

    private ThingTimerBuilder(Builder b) {
        this.b = b;
    }

    public String getTaskName() {
        return b.taskName;
    }

    public String getDevId() {
        return b.devId;
    }

    public TimerDeviceTypeEnum getDeviceType() {
        return b.deviceType;
    }

    public String getActions() {
        return b.actions;
    }

    public String getLoops() {
        return b.loops;
    }

    public String getAliasName() {
        return b.aliasName;
    }

    public int getStatus() {
        return b.status;
    }

    public boolean isAppPush() {
        return b.appPush;
    }

    public static class Builder {
        private String taskName;
        private String devId;
        private TimerDeviceTypeEnum deviceType;
        private String actions;
        private String loops;
        private String aliasName;
        private int status;
        private boolean appPush;

        public Builder taskName(String taskName) {
            this.taskName = taskName;
            return this;
        }

        public Builder devId(String devId) {
            this.devId = devId;
            return this;
        }

        public Builder deviceType(TimerDeviceTypeEnum deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder actions(String actions) {
            this.actions = actions;
            return this;
        }

        public Builder loops(String loops) {
            this.loops = loops;
            return this;
        }

        public Builder aliasName(String aliasName) {
            this.aliasName = aliasName;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }

        public Builder appPush(boolean appPush) {
            this.appPush = appPush;
            return this;
        }

        public ThingTimerBuilder build() {
            return new ThingTimerBuilder(this);
        }
    }
}
