/* Stand-in for the Wi-Fi device SDK's data point (io.xlink.wifi.sdk.bean.DataPoint): index, type code and value. */
package io.xlink.wifi.sdk.bean;

public class DataPoint {
    private int index;
    private int type;
    private Object value;

    public DataPoint(int index, int type) {
        this.index = index;
        this.type = type;
    }

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }

    @Override
    public String toString() {
        return "DataPoint(index=" + index + ", type=" + type + ", value=" + value + ")";
    }
}
