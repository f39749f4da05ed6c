/*
 * Shows the user's name, account and password, and launches the screens that edit the account, log
 * out, delete it, or log in. onCreate binds views with ButterKnife and runs initWidget once, which
 * sets up the title bar and a three-item popup menu. onResume refills the fields from UserUtil
 * each time the screen comes back, and changeSkin recolours rows, labels and icons from the theme.
 * Logging out and deleting both start CancelAccountActivity with a Type extra and then finish this
 * activity. With no user, the main button opens CreateAccountActivity for login instead.
 */
package com.ge.daldemex.ui.account;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.PopWindowAdapter;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.MyPopupWindow;
import com.ge.daldemex.view.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

public class AccountActivity extends BaseActivity {

    @Bind(R.id.act_account_avatar)
    ImageView avatar;
    @Bind(R.id.act_account_mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_account_name_text)
    TextView nameView;
    @Bind(R.id.act_account_mail_text)
    TextView mailView;
    @Bind(R.id.act_account_password_text)
    EditText passwordView;
    @Bind(R.id.act_account_button)
    Button button;
    @Bind(R.id.act_account_bg)
    View bgView;

    /**
     * Popup labels whose order matches the positions handled in the popup listener: index 0 logs
     * out, 1 deletes, and 2 only closes the popup.
     */
    private List<String> strings = new ArrayList<>();
    private MyPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Binding must come before initWidget, which dereferences myTitleBar and passwordView.
        ButterKnife.bind(this);
        initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the fields show whatever UserUtil holds when returning from
        // another screen. Without a user the fields keep their layout text and only the button
        // label changes.
        if (UserUtil.getUser() != null) {
            nameView.setText(UserUtil.getUser().getName());
            mailView.setText(UserUtil.getUser().getAccount());
            passwordView.setText(UserUtil.getUser().getPassword());
        } else {
            button.setText(getString(R.string.log_in));
        }

        // The avatar background row has no bound field, so it is looked up by id on each resume.
        Drawable bg = getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp);

        ButterKnife.findById(this, R.id.act_account_avatar_bg)
                .setBackground(bg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is torn down.
        ButterKnife.unbind(this);
    }

    @Override
    public void initWidget() {
        myTitleBar.setTitle("Account");
        myTitleBar.addBackTextButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        myTitleBar.addRightButton(R.mipmap.icon_header_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popupWindow is created further down in initWidget, but this listener runs only
                // on a tap, after it has been set.
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        });

        strings.add("Log Out");
        strings.add(getString(R.string.delete_account_title));
        strings.add("Cancel");

        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 2, Cancel, matches no case and falls through to the dismiss.
                switch (position) {
                    case 0:
                        logoutOrCancel("Type_Logout");
                        break;
                    case 1:
                        logoutOrCancel("Type_Delete");
                        break;
                }
                popupWindow.myDismiss();
            }
        });

        // The password field is display-only; changing it goes through ClickPassword's edit
        // screen.
        passwordView.setFocusable(false);
        passwordView.setEnabled(false);
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        Drawable bg = getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp);
        Drawable icon = getThemeDrawable(R.mipmap.icon_toggle_rightarrow);
        int textColor = getThemeColor(R.color.theme_more_item_text);

        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        myTitleBar.setTitleColor(getThemeColor(R.color.theme_toptitle_center_text));
        avatar.setImageDrawable(getThemeDrawable(R.mipmap.icon_avatar));

        findViewById(R.id.act_account_name)
                .setBackground(bg);
        ButterKnife.findById(this, R.id.act_account_mail)
                .setBackground(bg);
        ButterKnife.findById(this, R.id.act_account_password)
                .setBackground(bg);

        ((TextView) ButterKnife.findById(this, R.id.act_account_name_name)).setTextColor(textColor);
        ((TextView) ButterKnife.findById(this, R.id.act_account_mail_mail)).setTextColor(textColor);
        ((TextView) ButterKnife.findById(this, R.id.act_account_password_password)).setTextColor(textColor);

        ((ImageView) ButterKnife.findById(this, R.id.act_account_name_image)).setImageDrawable(icon);
        ((ImageView) ButterKnife.findById(this, R.id.act_account_mail_image)).setImageDrawable(icon);
        ((ImageView) ButterKnife.findById(this, R.id.act_account_password_image)).setImageDrawable(icon);

        nameView.setTextColor(textColor);
        mailView.setTextColor(textColor);
        passwordView.setTextColor(textColor);
    }

    @OnClick(R.id.act_account_name)
    void ClickName() {
        // Name and password taps do nothing without a user; with one they open EditAccountActivity
        // with Type ResetName or ResetPassword.
        if (UserUtil.getUser() != null) {
            Intent intent = new Intent(this, EditAccountActivity.class);
            intent.putExtra("Type", "ResetName");
            startActivity(intent);
        }
    }

    @OnClick(R.id.act_account_mail)
    void ClickMail() {

    }

    @OnClick(R.id.act_account_password)
    void ClickPassword() {
        if (UserUtil.getUser() != null) {
            Intent intent = new Intent(this, EditAccountActivity.class);
            intent.putExtra("Type", "ResetPassword");
            startActivity(intent);
        }
    }

    @OnClick(R.id.act_account_button)
    void ClickButton() {
        // Acts as log in or log out: with no user it starts CreateAccountActivity in login mode,
        // otherwise it takes the same logout path as popup item 0.
        if (UserUtil.getUser() == null) {
            Intent intent = new Intent(this, CreateAccountActivity.class);
            intent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_Login);
            startActivity(intent);
        } else {
            logoutOrCancel("Type_Logout");
        }
    }

    /**
     * Finishes right after starting CancelAccountActivity, so going back from there does not
     * return here; the type, Type_Logout or Type_Delete, travels under the key Type.
     */
    private void logoutOrCancel(String type) {
        Intent intent = new Intent(this, CancelAccountActivity.class);
        intent.putExtra("Type", type);
        startActivity(intent);
        finish();
    }
}
