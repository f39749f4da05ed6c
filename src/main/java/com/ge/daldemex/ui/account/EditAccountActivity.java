/*
 * Screen for editing one account property, chosen by the Type intent extra: a display name, an
 * email label, or a password change. onCreate inflates the layout, binds the views, reads the mode
 * and then builds the widgets for that mode. In name mode the title bar's Save button validates
 * the name and sends a rename request. In password mode the submit button runs resetPasswordTips
 * and then resetPassword, while two text watchers and a focus listener keep the tip banner in step
 * with typing. Both request flows parse non-200 responses into an error entity and map known error
 * codes to localized messages.
 */
package com.ge.daldemex.ui.account;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.LoadingWindow;
import com.ge.daldemex.view.MyTitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.Request;

public class EditAccountActivity extends BaseActivity {

    /**
     * Intent extra key for the mode. The caller must put one of the three values below under it,
     * because initWidget compares the mode with equals before anything else.
     */
    public static final String Type = "Type";
    public static final String ResetPassword = "ResetPassword";
    public static final String ResetEmail = "ResetEmail";
    public static final String ResetName = "ResetName";

    @Bind(R.id.act_edit_account_mytitle)
    MyTitleBar myTitleBar;

    @Bind(R.id.act_edit_account_tips)
    TextView titleTips;
    @Bind(R.id.fgt_account_reset_name)
    TextView resetName1;
    @Bind(R.id.fgt_account_reset_edit)
    EditText resetEdit1;
    @Bind(R.id.fgt_account_reset_name2)
    TextView resetName2;
    @Bind(R.id.fgt_account_reset_edit2)
    EditText resetEdit2;
    @Bind(R.id.fgt_account_reset_name3)
    TextView confirmText;
    @Bind(R.id.fgt_account_reset_edit3)
    EditText editConfirm;
    @Bind(R.id.act_edit_accout_password_v)
    View showPasswordView;
    @Bind(R.id.act_edit_show_password_check)
    CheckBox checkBox;
    @Bind(R.id.act_edit_show_password_text)
    TextView showpasswordText;
    @Bind(R.id.fgt_create_account_respassword)
    TextView resetPassword;
    @Bind(R.id.act_edit_accout_button)
    Button submit;

    /**
     * Progress popup for the password request: its view 1 is shown while waiting and its view 2 on
     * success, and its OK button closes the screen.
     */
    private LoadingWindow loadingWindow;

    /**
     * Mode read from the intent in initData; it decides which widgets initWidget shows and which
     * listeners it installs.
     */
    private String curType;
    /**
     * Raw text of the first and second edit fields, captured when Save is tapped in name mode.
     */
    private String msg1;
    private String msg2;

    /**
     * Cancel text button created by initWidget. It is hidden while a password request is in flight
     * and shown again by loadingDiss when that request fails.
     */
    private TextView cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks views up in it, and initData
        // must run before initWidget because initWidget branches on curType.
        setContentView(R.layout.activity_edit_account);
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields once the activity is being torn down.
        ButterKnife.unbind(this);
    }

    private void initData() {
        curType = getIntent().getStringExtra(Type);
    }


    /**
     * 初始化界面
     */
    @Override
    public void initWidget() {
        // Name mode pre-fills the field with the cached user's name, or leaves it empty when no
        // user is cached, and adds a Save button that validates the name and sends the request.
        if (curType.equals(ResetName)) {
            resetName1.setText("NAME");
            myTitleBar.setTitle("Edit Name");
            resetEdit1.setText(UserUtil.getUser() != null ? UserUtil.getUser().getName()
                    : "");
            myTitleBar.addRightTextButton(getString(R.string.save), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Save handler re-checks curType, but only the name branch acts. It passes
                    // the cached user's uid as a string plus the new name, and sends nothing when
                    // tipsName rejects an empty name.
                    msg1 = resetEdit1.getText().toString();
                    msg2 = resetEdit2.getText().toString();
                    if (curType.equals(ResetName)) {
                        if (tipsName(msg1)) {
                            editName(UserUtil.getUser().getUid() + "", msg1);
                        }

                    } else if (curType.equals(ResetEmail)) {

                    } else if (curType.equals(ResetPassword)) {

                    }
                }
            });
        } else if (curType.equals(ResetEmail)) {
            // Email mode only relabels the first field and the title; no submit action is attached
            // for it here.
            resetName1.setText("EMAIL ADDRESS");
            myTitleBar.setTitle("Edit Email");
        } else if (curType.equals(ResetPassword)) {
            // Password mode masks the first field and reveals the hidden new and confirm fields,
            // the show-password row, the submit button and the reset link.
            resetName1.setText("CURRENT PASSWORD");
            resetName2.setText("NEW PASSWORD");
            confirmText.setText("CONFIRM NEW PASSWORD");
            myTitleBar.setTitle("Change Password");
            resetEdit1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            resetName2.setVisibility(View.VISIBLE);
            resetEdit2.setVisibility(View.VISIBLE);
            confirmText.setVisibility(View.VISIBLE);
            editConfirm.setVisibility(View.VISIBLE);
            showPasswordView.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            resetPassword.setVisibility(View.VISIBLE);
            // All three password fields use the same typeface, index 2 from TypefaceUtils.
            resetEdit1.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
            resetEdit2.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
            editConfirm.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
            // The watchers validate while the user types: watcher checks the new password with
            // isDifPassword, and confirmWatcher compares the confirmation with the new password.
            // Focus changes on any of the three fields hide the tip banner.
            resetEdit2.addTextChangedListener(watcher);
            editConfirm.addTextChangedListener(confirmWatcher);
            resetEdit1.setOnFocusChangeListener(onFocusChangeListener);
            resetEdit2.setOnFocusChangeListener(onFocusChangeListener);
            editConfirm.setOnFocusChangeListener(onFocusChangeListener);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Setting the counter to 2 makes the next two afterTextChanged calls, counted
                    // across both watchers, return early, so the input-type changes below are not
                    // treated as typing.
                    checkCauseTimes = 2;
                    if (isChecked) {
                        // Checked shows plain text in all three fields and swaps the checkbox
                        // image; unchecked masks them again.
                        resetEdit1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        resetEdit2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        editConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        checkBox.setBackgroundResource(R.mipmap.icon_checkmark_selected);
                    } else {
                        resetEdit1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        resetEdit2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        editConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        checkBox.setBackgroundResource(R.mipmap.icon_checkmark_unselected);
                    }
                }
            });
        }

        // Cancel and the loading window's OK button both just finish the activity, and both are
        // set up in every mode.
        cancelButton = myTitleBar.addBackTextNoImage(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadingWindow = new LoadingWindow(this);
        loadingWindow.setTips("updating account...", "Password Updated");
        loadingWindow.setOkListent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    /**
     * Recolors the screen from the current theme. Labels take the item title color, the edit
     * fields take the gray field background, and the reset link takes the bottom-line drawable.
     */
    @Override
    public void changeSkin() {
        super.changeSkin();
        Drawable accountBottonLine = getThemeDrawable(R.drawable.account_bottom_line);
        int titleColor = getThemeColor(R.color.theme_item_title_text);
        findViewById(R.id.act_edit_account_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        resetName1.setTextColor(titleColor);
        resetEdit1.setBackground(getThemeDrawable(R.drawable.edit_gray_bg));
        resetName2.setTextColor(titleColor);
        resetEdit2.setBackground(getThemeDrawable(R.drawable.edit_gray_bg));
        confirmText.setTextColor(titleColor);
        editConfirm.setBackground(getThemeDrawable(R.drawable.edit_gray_bg));
        showpasswordText.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        resetPassword.setBackground(accountBottonLine);
    }

    @Override
    public void onClickListener(View v) {

    }

    /**
     * Opens CreateAccountActivity in its password mode, passed through that activity's own Type
     * extra, with the clear-task flag added.
     */
    @OnClick(R.id.fgt_create_account_respassword)
    void OnClickRe() {
        Intent intent = new Intent(this, CreateAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_Password);
        startActivity(intent);
    }

    /**
     * Submit runs the local checks first and sends the request only when every check passes, using
     * the current and new password fields.
     */
    @OnClick(R.id.act_edit_accout_button)
    void ClickButton() {
        if (resetPasswordTips())
            resetPassword(resetEdit1.getText().toString(), resetEdit2.getText().toString());
    }


    /**
     * Returns false and shows a hint dialog when the name is null or empty; any non-empty text,
     * even only spaces, passes.
     */
    private boolean tipsName(String name) {
        boolean isOK = true;
        if (TextUtils.isEmpty(name)) {
            isOK = false;
            showDialog(getString(R.string.please_enter_name));
        }
        return isOK;
    }

    /**
     * customDialog backs the one-argument showDialog and customDialog2 backs the three-argument
     * one.
     */
    CustomDialog customDialog;
    CustomDialog customDialog2;


    /**
     * On 200 the cached user's name is updated and saved before the screen closes. Otherwise the
     * body is parsed as an error. An unparseable body gives the network-error toast, code 5031001
     * and codes 4001007/4001008 are replaced by localized hints, and any other code shows the
     * server's own message.
     */
    private void editName(String mail, final String name) {
        HttpManage.getInstance().reName(mail, name, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                XlinkUtils.shortTips(getString(R.string.netword_error));
            }

            @Override
            public void onResponse(int code, String response) {
                if (code == 200) {
                    UserUtil.getUser().setName(name);
                    UserUtil.updataUser();
                    finish();
                } else {
                    Gson gson = new Gson();
                    HttpManage.ErrorEntity errorEntity = parseError(gson, response);
                    if (errorEntity == null) {
                        XlinkUtils.shortTips(getString(R.string.netword_error));
                        return;
                    }
                    String tips = errorEntity.getMsg();
                    switch (errorEntity.getCode()) {
                        case 5031001:
                            tips = getString(R.string.service_err_hint);
                            break;
                        case 4001007:
                        case 4001008:
                            tips = getString(R.string.name_err_hint);
                            break;
                        default:
                            break;
                    }
                    XlinkUtils.shortTips(tips);
                }
            }
        });
    }


    /**
     * Checks run in a fixed order and only the first failure is shown, so an empty old password,
     * for example, hides every later problem. The new password must be 6 to 16 characters
     * inclusive: 'abc12' (5 characters) hits the short message, and 17 characters hit the long
     * one. Only a confirmation mismatch also turns the confirm field red.
     */
    private boolean resetPasswordTips() {
        boolean isOK = false;
        String oldPassword = resetEdit1.getText().toString();
        String password = resetEdit2.getText().toString();
        String confirmPassword = editConfirm.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            showErrorTips("Please enter your old password.", R.drawable.blue_radius_bg);
        } else if (TextUtils.isEmpty(password)) {
            showErrorTips("Please enter a new password.", R.drawable.blue_radius_bg);
        } else if (TextUtils.isEmpty(confirmPassword)) {
            showErrorTips("Please enter a confirm new password.", R.drawable.blue_radius_bg);
        } else if (password.length() < 6) {
            showErrorTips(getString(R.string.creat_short_password), R.drawable.blue_radius_bg);
        } else if (password.length() > 16) {
            showErrorTips((getString(R.string.creat_long_password)), R.drawable.blue_radius_bg);
        } else if (!CreateAccountFragment.isDifPassword(resetEdit2.getText().toString())) {
            showErrorTips(getString(R.string.password_too_sample), R.drawable.blue_radius_bg);
        } else if (!resetEdit2.getText().toString().equals(editConfirm.getText().toString())) {
            setEditBG(3, R.drawable.edit_red_bg);
            showErrorTips(getString(R.string.password_confirm_error), R.drawable.red_radius_bg);
        } else {
            isOK = true;
        }

        return isOK;
    }

    /********************************
     * 修改密码
     ***************************************/
    private void resetPassword(String oldPassword, final String newPassword) {
        // View 1 of the loading window is shown under the title bar and Cancel is hidden before
        // the request starts; loadingDiss undoes both on any failure.
        loadingWindow.setView(1);
        cancelButton.setVisibility(View.GONE);
        loadingWindow.showAsDropDown(myTitleBar, 1, 0, 0);
        HttpManage.getInstance().resetPassword(oldPassword, newPassword, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                loadingDiss();
                showErrorTips(getString(R.string.network_error), R.drawable.red_radius_bg);
            }

            @Override
            public void onResponse(final int code, final String response) {
                // The response is handled one second later through a delayed Handler post. On
                // success the loading window stays open and switches to view 2, whose OK button
                // finishes the activity.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 200) {
                            // The cached user keeps the new password and is saved.
                            UserUtil.getUser().setPassword(newPassword);
                            UserUtil.updataUser();
                            loadingWindow.setView(2);
                        } else {
                            // Failures close the loading window first and then report in a dialog.
                            // An unparseable body and unknown codes give the network-error text,
                            // 5031001 gives the service hint, and 4001007 gives a titled
                            // change-password error.
                            loadingDiss();
                            Gson gson = new Gson();
                            HttpManage.ErrorEntity errorEntity = parseError(gson, response);
                            if (errorEntity == null) {
                                showDialog(getString(R.string.network_error));
                                return;
                            }
                            String tips = errorEntity.getMsg();
                            switch (errorEntity.getCode()) {
                                case 5031001:
                                    tips = getString(R.string.service_err_hint);
                                    showDialog(tips);
                                    break;
                                case 4001007:
                                    showDialog(getString(R.string.change_password_err_title), getString(R.string.change_password_err_tips), getString(R.string.ok));
                                    break;
                                default:
                                    tips = getString(R.string.network_error);
                                    showDialog(tips);
                                    break;

                            }
                        }
                    }
                }, 1000);
            }
        });
    }


    /**
     * Builds a fresh tips dialog on every call and stores it in customDialog; its button dismisses
     * the dialog held in that field.
     */
    private void showDialog(String text) {
        customDialog = CustomDialog.createTipsDialog(this, getString(R.string.hint), text, getString(R.string.definite_text_get), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }


    /**
     * Dismisses a previous dialog of this kind that is still showing, so at most one of them is on
     * screen.
     */
    private void showDialog(String title, String text, String button) {
        if (customDialog2 != null && customDialog2.isShowing()) {
            customDialog2.dismiss();
        }
        customDialog2 = CustomDialog.createTipsDialog(this, title, text, button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog2.dismiss();
            }
        });
        customDialog2.show();
    }


    /**
     * Shows the tip banner with the given text and background in white text. Padding is applied
     * after the background because setting a background resource can replace a view's padding with
     * the drawable's own.
     */
    private void showErrorTips(String text, int bgType) {
        if (titleTips.getVisibility() != View.VISIBLE) {
            titleTips.setVisibility(View.VISIBLE);
        }
        titleTips.setText(text);
        titleTips.setBackgroundResource(bgType);
        titleTips.setTextColor(Color.WHITE);
        int padding = (int) (getResources().getDimension(R.dimen.margin_dimen_10));
        titleTips.setPadding(padding, padding, padding, padding);
    }

    /**
     * True when the new-password field passes CreateAccountFragment.isDifPassword; used by
     * watcher.
     */
    private boolean isAllDiff() {
        String mPassword = resetEdit2.getText().toString();
        return CreateAccountFragment.isDifPassword(mPassword);
    }

    /**
     * Index 1, 2 or 3 selects the current, new or confirm field; any other index changes nothing.
     */
    private void setEditBG(int index, int BG) {
        switch (index) {
            case 1:
                resetEdit1.setBackgroundResource(BG);
                break;
            case 2:
                resetEdit2.setBackgroundResource(BG);
                break;
            case 3:
                editConfirm.setBackgroundResource(BG);
                break;
        }
    }

    /**
     * Restores the Cancel button and closes the loading window after a failed password request.
     */
    private void loadingDiss() {
        cancelButton.setVisibility(View.VISIBLE);
        loadingWindow.dismiss();
    }

    /**
     * Returns null instead of throwing when the body is not valid JSON for ErrorEntity; both
     * request flows treat null as a network error.
     */
    private HttpManage.ErrorEntity parseError(Gson gson, String response) {
        try {
            return gson.fromJson(response, HttpManage.ErrorEntity.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Number of upcoming afterTextChanged calls to ignore, shared by both watchers. Only the
     * show-password toggle sets it, and each skipped call lowers it by one.
     */
    private int checkCauseTimes = 0;
    private TextWatcher confirmWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: after a toggle sets 2, two callbacks lower it to 1 and then 0 and return
            // early; the third is checked normally.
            if (checkCauseTimes != 0) {
                checkCauseTimes--;
                return;
            }
            // A mismatch is flagged only once the confirmation has 6 or more characters. Against a
            // new password of 'abc123', typing 'abc12' shows nothing, while 'abc124' shows the
            // mismatch tip and a red field.
            if (s.length() > 5) {
                if (!resetEdit2.getText().toString().equals(s.toString())) {
                    showErrorTips(getString(R.string.password_confirm_error), R.drawable.red_radius_bg);
                    setEditBG(3, R.drawable.edit_red_bg);
                }
            }
            // A match at any length hides the banner and restores the gray field, including when
            // both fields are empty.
            if (resetEdit2.getText().toString().equals(s.toString())) {
                titleTips.setVisibility(View.GONE);
                setEditBG(3, R.drawable.edit_gray_bg);
            }
        }
    };

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (checkCauseTimes != 0) {
                checkCauseTimes--;
                return;
            }
            // Each edit of the new password either clears the banner and gives the field the gray
            // style, or shows the too-simple tip in blue; the confirm field is not rechecked here.
            if (isAllDiff()) {
                titleTips.setVisibility(View.GONE);
                setEditBG(2, R.drawable.edit_gray_bg);
            } else {
                showErrorTips(getString(R.string.password_too_sample), R.drawable.blue_radius_bg);
                setEditBG(2, R.drawable.edit_blue_bg);
            }
        }
    };

    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Any focus gain or loss on the three password fields hides the tip banner.
            titleTips.setVisibility(View.GONE);
        }
    };

}
