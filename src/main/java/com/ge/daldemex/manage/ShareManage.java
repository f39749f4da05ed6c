/*
 * Fetches every share from the cloud, keeps those still pending and addressed to the signed-in
 * account, then walks them with ask, one dialog at a time. It moves to the next share only after
 * the previous dialog is cancelled or its accept request returns. Callers hear about it through
 * the single ShareAcceptListener: onCheckListener once the fetch ends, onAcceptListener for each
 * accepted share, and onAnswerListener once no share is left. The singleton holds the context for
 * the dialogs and the pending list that ask indexes into.
 */
package com.ge.daldemex.manage;

import android.content.Context;
import android.view.View;

import com.ge.daldemex.bean.ShareBean;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Places other users shared with the signed-in user: getSharePlace fetches the shares, asks the
 * user about each pending one (one dialog at a time) and accepts those the user takes.
 */
public class ShareManage {

    public interface ShareAcceptListener {
        /** The share list was fetched (true) or could not be (false). */
        void onCheckListener(boolean isCheckFinish);

        /** isEmpty: no share was waiting for an answer; isAnswerFinish: every one was answered. */
        void onAnswerListener(boolean isEmpty, boolean isAnswerFinish);

        /** The share at position was accepted; isLast when it was the last one asked about. */
        void onAcceptListener(int position, boolean isLast);
    }

    private static ShareManage instance;
    private Context context;
    private ShareAcceptListener listener;
    /**
     * Pending shares of the latest successful fetch, in server order; ask's position indexes into
     * it, and it is rebuilt only when a fetch returns 200.
     */
    private final List<ShareBean> pending = new ArrayList<>();

    /**
     * Each call replaces the stored context with the given one, so dialogs are built on the latest
     * caller's context.
     */
    public static synchronized ShareManage getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManage();
        }
        instance.context = context;
        return instance;
    }

    public void setShareAcceptListener(ShareAcceptListener listener) {
        this.listener = listener;
    }

    public void getSharePlace() {
        // With no signed-in user nothing is fetched and no listener method is called.
        if (UserUtil.getUser() == null) {
            return;
        }
        HttpManage.getInstance().getAllShare(new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (listener != null) {
                    listener.onCheckListener(false);
                }
            }

            @Override
            public void onResponse(int code, String response) {
                if (code != 200) {
                    if (listener != null) {
                        listener.onCheckListener(false);
                    }
                    return;
                }
                // Gson yields null for an empty body, hence the null check below.
                List<ShareBean> shares = new Gson().fromJson(response, new TypeToken<List<ShareBean>>() {
                }.getType());
                pending.clear();
                // If the user signed out meanwhile, me is null and equalsIgnoreCase(null) is
                // false, so no share is kept.
                String me = UserUtil.getUser() == null ? null : UserUtil.getUser().getAccount();
                if (shares != null) {
                    for (ShareBean share : shares) {
                        // A share is kept only when its state is exactly "pending" and to_user
                        // matches the account ignoring case; to_user "ABC" matches account "abc".
                        if ("pending".equals(share.getState()) && share.getTo_user() != null && share.getTo_user().equalsIgnoreCase(me)) {
                            pending.add(share);
                        }
                    }
                }
                if (listener != null) {
                    listener.onCheckListener(true);
                }
                // onAnswerListener(true, true) means there was nothing to ask; otherwise the chain
                // starts at the first pending share.
                if (pending.isEmpty()) {
                    if (listener != null) {
                        listener.onAnswerListener(true, true);
                    }
                } else {
                    ask(0);
                }
            }
        });
    }

    /**
     * Every way out of the dialog (accept reply, accept error, cancel) calls ask(position + 1).
     * With three shares the calls run ask(0), ask(1), ask(2), ask(3), and ask(3) ends the chain
     * with onAnswerListener(false, true).
     */
    private void ask(final int position) {
        if (position >= pending.size()) {
            if (listener != null) {
                listener.onAnswerListener(false, true);
            }
            return;
        }
        final ShareBean share = pending.get(position);
        // With three pending shares only position 2 has isLast true.
        final boolean isLast = position == pending.size() - 1;
        // The one-slot array lets the click listener reach the dialog that is created in this same
        // statement.
        final CustomDialog[] dialog = new CustomDialog[1];
        dialog[0] = CustomDialog.createTipsDialog(context, share.getDevice_name(),
                share.getFrom_user() + " shared the place \"" + share.getDevice_name() + "\" with you.", "Accept",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the request, so the next share's dialog does
                        // not stack on it.
                        dialog[0].dismiss();
                        HttpManage.getInstance().acceptShare(share.getInvite_code(), new HttpHelper.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // A failed request skips the share without telling the listener.
                                ask(position + 1);
                            }

                            @Override
                            public void onResponse(int code, String response) {
                                // Only a 200 reply counts as accepted; any other code also moves
                                // on without a callback.
                                if (code == 200 && listener != null) {
                                    listener.onAcceptListener(position, isLast);
                                }
                                ask(position + 1);
                            }
                        });
                    }
                });
        // Cancelling the dialog leaves the share unanswered here and moves to the next one.
        dialog[0].setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface d) {
                ask(position + 1);
            }
        });
        dialog[0].show();
    }
}
