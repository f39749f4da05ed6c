/*
 * Wraps one BuriedDataPointBean as data alongside owner_id, create_time and encode strings. Unlike
 * the record it wraps, this class is not Serializable, and none of its fields carry the
 * GsonTransient marker.
 */
package com.ge.daldemex.bean;

public class PostBuriedDataPointBean {

    private String owner_id;
    private String create_time;//创建时间
    private String encode;
    private BuriedDataPointBean data;

    public PostBuriedDataPointBean() {
    }

    /**
     * The data argument is stored by reference, so edits to that BuriedDataPointBean after
     * construction show up here.
     */
    public PostBuriedDataPointBean(String owner_id, String create_time, String encode, BuriedDataPointBean data) {
        this.owner_id = owner_id;
        this.create_time = create_time;
        this.encode = encode;
        this.data = data;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEncode() {
        return encode;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    public BuriedDataPointBean getData() {
        return data;
    }

    public void setData(BuriedDataPointBean data) {
        this.data = data;
    }
}
