/*
 * Lets a user enter a name, email and password, checks them locally, and sends a register-by-mail
 * request through HttpManage. ClickButton stops at the first failed rule and shows it in the tips
 * view; otherwise registerUser opens the activity's loading window and sends the request. The
 * callbacks wait one second, then either move the loading window to its success page or map the
 * server's error code to a message or dialog. Each path back to the login screen passes the last
 * submitted email to CreateAccountActivity, and isClick blocks a second request until a callback
 * clears it.
 */
package com.ge.daldemex.ui.account;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.more.WebActivity;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

public class CreateAccountFragment extends BaseFragment {
    @Bind(R.id.fgt_creat_account_bg)
    View bg;
    @Bind(R.id.fgt_create_account_tips)
    TextView tips;

    @Bind(R.id.fgt_create_account_name_text)
    TextView nameView;
    @Bind(R.id.fgt_create_account_name_edit)
    EditText nameEdit;
    @Bind(R.id.fgt_create_account_email_text)
    TextView emailView;
    @Bind(R.id.fgt_create_account_email_edit)
    EditText emailEdit;
    @Bind(R.id.fgt_create_account_password_text)
    TextView passwordView;
    @Bind(R.id.fgt_create_account_password_edit)
    EditText passwordEdit;
    @Bind(R.id.fgt_create_account_button)
    Button button;
    @Bind(R.id.fgt_create_account_tips2)
    TextView tips2;
    @Bind(R.id.fgt_create_account_login)
    TextView login;
    @Bind(R.id.fgt_create_account_tips3)
    TextView tips3;

    @Bind(R.id.fgt_create_accout_password_v)
    LinearLayout showpasswordView;
    @Bind(R.id.fgt_creat_show_password_check)
    CheckBox checkBox;
    @Bind(R.id.fgt_creat_show_password_text)
    TextView showpasswordText;

    /**
     * Hold the values read on the last submit; email is reused later by the listeners that prefill
     * the login screen.
     */
    private String name;
    private String email;
    private String password;
    private View mView;

    /**
     * True from a submitted request until one of its callbacks resets it; while true, registerUser
     * does nothing.
     */
    private boolean isClick = false;
    /**
     * Time of the last accepted button press, in milliseconds; starting at 0 means the first press
     * always passes the one-second check.
     */
    private long clickTime = 0;

    CustomDialog customDialog;
    CustomDialog hadCreat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so typed text and bound widgets
        // survive the fragment's view being rebuilt.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_create_account, container, false);
        }
        // A cached view may still belong to an old container, and Android refuses to add a view
        // that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    @Override
    protected void initView(View view) {
        showpasswordView.setVisibility(View.VISIBLE);
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching to the visible-password input type shows the typed characters; the
                // password variation masks them again.
                if(isChecked)
                {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    checkBox.setBackgroundResource(R.mipmap.icon_checkmark_selected);
                    passwordEdit.setTypeface(TypefaceUtils.getInstance().getTypeface(1));
                }else
                {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    checkBox.setBackgroundResource(R.mipmap.icon_checkmark_unselected);
                }
            }
        });
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // Theme colors and drawables are fetched once and shared by several views; the edit fields
        // all get the same gray background.
        int color = getThemeColor(R.color.theme_tips_color_1);
        int colorTitle = getThemeColor(R.color.theme_item_title_text);
        Drawable drawable = getThemeDrawable(R.drawable.edit_gray_bg);
        Drawable line = getThemeDrawable(R.drawable.account_bottom_line);

        bg.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips.setTextColor(getThemeColor(R.color.theme_more_item_text));

        nameView.setTextColor(colorTitle);
        emailView.setTextColor(colorTitle);
        passwordView.setTextColor(colorTitle);

        login.setBackground(line);
        tips3.setBackground(line);

        nameEdit.setBackground(drawable);
        emailEdit.setBackground(drawable);
        passwordEdit.setBackground(drawable);

        tips2.setTextColor(color);
        login.setTextColor(color);
        tips3.setTextColor(color);
        showpasswordText.setTextColor(color);
    }


    @Override
    protected void initData() {


    }

    @OnClick(R.id.fgt_create_account_button)
    void ClickButton() {
        // Presses within 1000 ms of the last accepted one are dropped, e.g. a second tap at 400 ms
        // returns here without validating.
        if (System.currentTimeMillis() - clickTime < 1000)
            return;

        // The tips view is reset before validating, so a message left from the previous attempt
        // does not stay on screen.
        errorTipsReset();
        clickTime = System.currentTimeMillis();

        name = nameEdit.getText().toString();
        email = emailEdit.getText().toString();
        password = passwordEdit.getText().toString();

        // The checks run in a fixed order and only the first failing one is shown, e.g. an empty
        // name hides any email problem.
        if (TextUtils.isEmpty(name)) {
            showErrorTips(getString(R.string.creat_empty_name));
        } else if (name.length() < 2) {
            showErrorTips(getString(R.string.creat_short_name));
        } else if (name.length() > 32) {
            showErrorTips(getString(R.string.creat_long_name));
        } else if (TextUtils.isEmpty(email)) {
            showErrorTips(getString(R.string.creat_empty_email));
        } else if (!XlinkUtils.checkEmail(email)) {
            showErrorTips(getString(R.string.valid_email_tips));
        } else if (TextUtils.isEmpty(password)) {
            showErrorTips(getString(R.string.creat_empty_password));
        } else if (password.length() < 6) {
            showErrorTips(getString(R.string.creat_short_password));
        } else if (password.length() > 16) {
            showErrorTips(getString(R.string.creat_long_password));
        } else if (password.equals(email)) {
            showErrorTips(getString(R.string.password_equals_email));
        } else if (password.equals(name)) {
            showErrorTips(getString(R.string.password_equals_nickname));
        } else if (!isDifPassword(password)) {
            showErrorTips(getString(R.string.password_too_sample));
        } else {
            // isClick is raised only after registerUser returns, so this call still sees it false
            // and sends the request.
            registerUser(email, name, password, false);
            isClick = true;
        }
    }

    @OnClick(R.id.fgt_create_account_login)
    void ClickLogin() {
        getCreateAccountActivity().goLogin();
    }

    @OnClick(R.id.fgt_create_account_tips3)
    void ClickTips3() {
        // Opens WebActivity with the GESupport value as its Parameter extra.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra(WebActivity.Parameter, WebActivity.GESupport);
        startActivity(intent);
    }

    private CreateAccountActivity getCreateAccountActivity() {
        return (CreateAccountActivity) getActivity();
    }

    /**
     * Sends the registration with uid as the account id; ClickButton passes the email there. The
     * resend flag is not read in this method.
     */
    public void registerUser(String uid, String name, String pwd, final boolean resend) {
        if (!isClick) {
            getCreateAccountActivity().setSuccessTips(getString(R.string.creat_success_tips1), getString(R.string.creat_success_tips2));
            // The loading window's listener returns to login and prefills it with the email field,
            // not the uid argument.
            getCreateAccountActivity().showLoadingWindow("Creating account...", getString(R.string.creat_success_title), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCreateAccountActivity().hidLoadingWindow();
                    getCreateAccountActivity().goLogin();
                    getCreateAccountActivity().setLoginEmail(email);
                }
            });

            HttpManage.getInstance().registerUserByMail(uid, name, pwd, new HttpHelper.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // The fragment may have been detached while the request ran, and getString or
                    // getActivity would then fail.
                    if (!isAdded()) {
                        return;
                    }
                    showErrorTips(getString(R.string.netword_error));
                    isClick = false;
                    // The loading window stays up for one second after the error is shown, and is
                    // hidden only if the fragment is still attached.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                getCreateAccountActivity().hidLoadingWindow();
                            }
                        }
                    }, 1000);
                }

                @Override
                public void onResponse(final int code, final String response) {
                    // Every response is handled one second later, with isClick cleared first so
                    // the user can retry whatever the outcome.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClick = false;
                            // The user may have left the screen during the request or this delay
                            if (!isAdded()) {
                                return;
                            }
                            // On 200 the tips line is hidden, the activity's static success flag
                            // is set, and the loading window switches to page 2 instead of
                            // closing.
                            if (code == 200) {
                                tips.setVisibility(View.GONE);
                                CreateAccountActivity.isCreatAccountSuccess = true;
                                getCreateAccountActivity().setLoadingWindowPager(2);
                            } else {
                                getCreateAccountActivity().hidLoadingWindow();
                                // This local String hides the tips field inside the else block;
                                // showErrorTips still writes to the field.
                                String tips;
                                Gson gson = new Gson();

                                HttpManage.ErrorEntity entity = null;
                                // A body that is not valid JSON leaves entity null, as does an
                                // empty body, and both fall back to the network error message.
                                try {
                                    entity = gson.fromJson(response, HttpManage.ErrorEntity.class);
                                } catch (JsonParseException e) {
                                }
                                if (entity == null) {
                                    showErrorTips(getString(R.string.netword_error));
                                    return;
                                }

                                // Known error codes pick a specific message; any other code gets
                                // the network error text.
                                switch (entity.getCode()) {
                                    case 4001001:
                                        tips = getString(R.string.valid_email_hint);
                                        break;

                                    // For this code the dialog is opened instead of the tips line,
                                    // so the method returns before showErrorTips.
                                    case 4001006:
                                        tips = getString(R.string.email_use_err_hint);
                                        showHadCreatDialog();
                                        return;

                                    case 4001007:
                                    case 4001008:
                                        tips = getString(R.string.name_err_hint);
                                        break;

                                    case 5031001:
                                        tips = getString(R.string.service_err_hint);
                                        break;

                                    default:
                                        tips = getString(R.string.netword_error);
                                        break;
                                }

                                if (!TextUtils.isEmpty(tips))
                                    showErrorTips(tips);
                            }
                        }
                    }, 1000);
                }
            });
        }
    }

    /**
     * Turns the tips line into an error banner with red background, white text and padding from
     * margin_dimen_10 on all four sides.
     */
    private void showErrorTips(String text) {
        if (tips.getVisibility() != View.VISIBLE) {
            tips.setVisibility(View.VISIBLE);
        }
        tips.setText(text);
        tips.setBackgroundResource(R.drawable.red_radius_bg);
        tips.setTextColor(Color.WHITE);
        int padding = (int) getResources().getDimension(R.dimen.margin_dimen_10);
        tips.setPadding(padding, padding, padding, padding);
    }

    /**
     * The null check lets clearText call this when the views are not bound, since unbind sets tips
     * to null.
     */
    private void errorTipsReset() {
        if (tips != null) {
            tips.setBackgroundColor(Color.TRANSPARENT);
            tips.setTextColor(getThemeColor(R.color.theme_more_item_text));
            tips.setText(R.string.create_account_tips1);
        }
    }

    /**
     * A new dialog is built only when none exists or the last one has closed, so repeated calls do
     * not stack dialogs.
     */
    private void showDialog(String text) {
        if (customDialog == null || !customDialog.isShowing()) {
            customDialog = CustomDialog.createTipsDialog(getActivity(), getString(R.string.reg_send_mail_success_title),
                    text, getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();

                            getCreateAccountActivity().goLogin();
                            getCreateAccountActivity().setLoginEmail(email);
                        }
                    });
            customDialog.show();
        }
    }

    private void showHadCreatDialog() {
        // The first listener closes the dialog and goes to login with the submitted email; the
        // second only closes it.
        hadCreat = CustomDialog.createHadCreat(getActivity(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hadCreat.dismiss();
                        getCreateAccountActivity().goLogin();
                        getCreateAccountActivity().setLoginEmail(email);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hadCreat.dismiss();
                    }
                });
        hadCreat.show();
    }

    /**
     * Static and independent of the fields. The first lookahead fails on text with no ASCII letter
     * and the second on text with no digit; e.g. "abc123" matches, "abcdef" and "123456" do not,
     * and "a1" is too short.
     */
    public static boolean isDifPassword(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        // at least one letter and one digit, 6 to 16 characters
        Pattern p = Pattern.compile("^(?![^a-zA-Z]+$)(?!\\D+$).{6,16}$");
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }

    /**
     * Empties the three inputs and restores the default tips text; each field is checked because
     * unbind may already have nulled it.
     */
    public void clearText()
    {
        if (nameEdit != null) {
            nameEdit.setText("");
        }
        if (emailEdit != null) {
            emailEdit.setText("");
        }
        if (passwordEdit != null) {
            passwordEdit.setText("");
        }
        errorTipsReset();
    }

}
