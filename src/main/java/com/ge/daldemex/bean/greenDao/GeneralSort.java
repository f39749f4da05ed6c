/*
 * Plain data holder pairing an id with a text, a meshAddress, a generalType code and a Type
 * string, exposed only through constructors, getters and setters.
 */
package com.ge.daldemex.bean.greenDao;

public class GeneralSort {
    private Long id;

    private String text;

    /**
     * Boxed Integers, so both can be null, as after the no-argument or id-only constructor.
     */
    private Integer meshAddress;
    private Integer generalType;

    private String Type;

    public GeneralSort() {
    }

    public GeneralSort(Long id) {
        this.id = id;
    }

    /**
     * Assigns all five fields directly, with no checks.
     */
    public GeneralSort(Long id, String text, Integer meshAddress,
            Integer generalType, String Type) {
        this.id = id;
        this.text = text;
        this.meshAddress = meshAddress;
        this.generalType = generalType;
        this.Type = Type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getMeshAddress() {
        return meshAddress;
    }

    public void setMeshAddress(Integer meshAddress) {
        this.meshAddress = meshAddress;
    }

    public Integer getGeneralType() {
        return generalType;
    }

    public void setGeneralType(Integer generalType) {
        this.generalType = generalType;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
