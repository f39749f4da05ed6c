/*
 * Holds a single list of ShareBean objects behind a getter and setter, and is Serializable so the
 * wrapper can be passed as one object.
 */
package com.ge.daldemex.bean;

import java.io.Serializable;
import java.util.List;

public class ShareListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ShareBean> shareBeanList;

    public List<ShareBean> getShareBeanList() {
        return shareBeanList;
    }

    public void setShareBeanList(List<ShareBean> shareBeanList) {
        this.shareBeanList = shareBeanList;
    }

}
