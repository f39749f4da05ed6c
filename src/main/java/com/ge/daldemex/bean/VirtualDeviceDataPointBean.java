package com.ge.daldemex.bean;

import java.util.List;

/**
 * Data points of a virtual cloud device, found by its mac: a mesh place keeps its mesh password
 * string in data point 0.
 */
public class VirtualDeviceDataPointBean {
    private String mac;
    private List<DataPoint> datapoints;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public List<DataPoint> getDatapoints() {
        return datapoints;
    }

    public void setDatapoints(List<DataPoint> datapoints) {
        this.datapoints = datapoints;
    }

    public static class DataPoint {
        private int index;
        private String value;

        public DataPoint(int index, String value) {
            this.index = index;
            this.value = value;
        }

        public int getIndex() {
            return index;
        }

        public String getValue() {
            return value;
        }
    }
}
