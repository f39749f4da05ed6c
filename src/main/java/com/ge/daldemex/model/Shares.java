/*
 * Keeps a single app-wide store of ShareBean entries, with lookup by invite code and
 * insert-or-replace by invite code.
 */
package com.ge.daldemex.model;

import com.ge.daldemex.bean.ShareBean;

public class Shares extends DataStorageImpl<ShareBean> {
    private static Shares mThis;

    public static Shares getInstance() {
        if (mThis == null) {
            mThis = new Shares();
        }
        return mThis;
    }

    public ShareBean getByInviteCode(String inviteCode) {
        for (ShareBean bean : get()) {
            // Concatenating with an empty string turns the code into text, so a null code is
            // compared as the text null.
            String strCode = "" + bean.getInvite_code();
            if (inviteCode.equals(strCode)) {
                return bean;
            }
        }

        return null;
    }

    public void setShareBean(ShareBean shareBean) {
        for (int i = 0; i < get().size(); i++) {
            String oldCode = get().get(i).getInvite_code();
            String newCode =  shareBean.getInvite_code();
            // equals is called on the new bean's code, so that code must not be null. The first
            // stored bean with the same code is replaced; if none matches, the bean is appended.
            if (newCode.equals(oldCode)) {
                this.get().set(i, shareBean);
                return;
            }
        }

        this.get().add(shareBean);
    }
}
