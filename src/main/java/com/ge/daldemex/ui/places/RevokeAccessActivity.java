/*
 * Shows one share entry, looked up by the invite code in the launching intent, and lets the user
 * revoke it in two steps. The screen starts in a compact state where the cancel button is labelled
 * as the revoke action. Pressing it switches to a confirm state that shows the name, the warning
 * text and the confirm button, and pressing it again switches back. Confirming sends a
 * cancel-share request and, only after a 200 response, a delete-share request; a second 200
 * removes the entry from the shared Shares list and closes the screen, while an exception from
 * either request shows a short toast.
 */
package com.ge.daldemex.ui.places;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.bean.ShareBean;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.model.Shares;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.view.MyTitleBar;

import okhttp3.Request;

public class RevokeAccessActivity extends BaseActivity {
    /**
     * Intent extra key under which the launcher must pass the invite code; initData reads it
     * before any view is filled.
     */
    public static final String Share_InviteCode = "Share_InviteCode";
    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;

    @Bind(R.id.act_group_delete_titleimage)
    ImageView imageView;

    @Bind(R.id.act_group_delete_group_name)
    TextView goupName;

    @Bind(R.id.tv_deleteing)
    TextView tvDeleteing;

    @Bind(R.id.act_group_delete_tips)
    TextView tips;

    @Bind(R.id.activity_group_delete_cancel)
    Button cancel;

    @Bind(R.id.activity_group_delete_sure)
    Button sure;

    @Bind(R.id.lay_delete)
    View layDelete;

    @Bind(R.id.lay_deleteing)
    View layDeleteIng;

    private String inviteCode;
    /**
     * Resolved in initData and read by initWidget, changeAccess and ClickSure; it stays null when
     * the intent carries no invite code.
     */
    private ShareBean shareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_delete);
        // Binding comes before initData and initWidget because initWidget writes straight into the
        // bound views.
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void initData() {
        inviteCode = getIntent().getStringExtra(Share_InviteCode);
        if (inviteCode != null) {
            shareBean = Shares.getInstance().getByInviteCode(inviteCode);
        }
    }

    @Override
    public void initWidget() {
        //设置title 左侧按钮
        myTitleBar.addBackTextNoImage(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageView.setImageDrawable(getThemeDrawable(R.mipmap.icon_avatar));
        goupName.setText(shareBean.getTo_user());
        // For a recipient "bob" this reads "Are you sure you want to revoke bob access".
        tips.setText(("Are you sure you want to revoke " + shareBean.getTo_user()) + ((" access")));
        sure.setText(getString(R.string.share_revoke_access_sure));
        // initWidget ends in the compact state, so the confirm controls start hidden.
        changeAccess();
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        imageView.setImageDrawable(getThemeDrawable(R.mipmap.icon_avatar));
        findViewById(R.id.act_group_delete_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        cancel.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        cancel.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        goupName.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
    }

    @Override
    public void onClickListener(View v) {
    }

    /**
     * The revoke label set on cancel here is the value ClickCancel compares against to tell which
     * state is showing.
     */
    private void changeAccess() {
        myTitleBar.setTitle(shareBean.getTo_user());
        cancel.setText(getString(R.string.share_revoke_access));
        goupName.setVisibility(View.GONE);
        tips.setVisibility(View.GONE);
        sure.setVisibility(View.GONE);
    }

    /**
     * Restores the plain cancel label, so the next ClickCancel sees a label other than the revoke
     * one and calls changeAccess.
     */
    private void changeEnter() {
        myTitleBar.setTitle(getString(R.string.share_revoke_access));
        cancel.setText(getString(R.string.cancel));
        goupName.setVisibility(View.VISIBLE);
        tips.setVisibility(View.VISIBLE);
        sure.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.activity_group_delete_cancel)
    void ClickCancel() {
        // The state is read from the button's current label rather than from a flag, so
        // changeAccess and changeEnter must keep setting these exact strings for the toggle to
        // work.
        if (cancel.getText().equals(getString(R.string.share_revoke_access))) {
            changeEnter();
        } else {
            changeAccess();
        }
    }

    @OnClick(R.id.activity_group_delete_sure)
    void ClickSure() {
        // Uses the invite code stored on the bean, not the intent extra.
        cancelShare(shareBean.getInvite_code());
    }

    public void cancelShare(final String inviteCode) {
        HttpManage.getInstance().cancelShare(inviteCode, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(RevokeAccessActivity.this, "Revoke access failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(int code, String json) {
                // A non-200 response that arrives without an exception shows nothing: deleteShare
                // is not called and the screen stays open.
                if (code == 200) {
                    deleteShare(inviteCode);
                }
            }
        });
    }

    public void deleteShare(final String inviteCode) {
        HttpManage.getInstance().deleteShare(inviteCode, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(RevokeAccessActivity.this, "Revoke access failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(int code, String json) {
                if (code == 200) {
                    // The same shareBean instance that was looked up in initData is removed from
                    // the shared Shares model, so other screens reading Shares no longer list it.
                    Shares.getInstance().remove(shareBean);
                    finish();
                }
            }
        });
    }


}
