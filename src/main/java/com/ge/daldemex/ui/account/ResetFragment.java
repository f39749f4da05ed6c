/*
 * Shows one email field and sends a password-reset request for it. ClickButton validates the text,
 * then forgetPasswd hides the keyboard, opens the host activity's loading window and sends the
 * request through HttpManage. One second after the response arrives, the code either advances the
 * loading window to page 2, or hides it and shows a failure dialog. Every step casts getActivity()
 * to CreateAccountActivity, so the fragment only works inside that activity. In this file,
 * curType, set by the constructor, only changes the button label.
 */
package com.ge.daldemex.ui.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.CustomDialog;

import okhttp3.Request;

@SuppressLint("ValidFragment")
public class ResetFragment extends BaseFragment {
    /**
     * Value of curType that relabels the button in initView.
     */
    public static final String ResetPassword = "ResetPassword";
    @Bind(R.id.fgt_account_reset_bg)
    View bgView;
    @Bind(R.id.fgt_create_account_reseterror)
    TextView resetError;
    @Bind(R.id.fgt_account_reset_name)
    TextView resetTips;
    @Bind(R.id.fgt_account_reset_edit)
    EditText resetEdit;
    @Bind(R.id.fgt_account_reset_button)
    Button button;

    private CustomDialog dialog;
    CustomDialog customDialog;
    /**
     * email holds the address last accepted by ClickButton, which the dialog and loading-window
     * listeners read later; the constructor always replaces the empty default of curType.
     */
    private String email,curType = "";
    private View mView;

    /**
     * The lint warning is suppressed because this fragment takes its argument through a
     * constructor rather than a Bundle.
     */
    @SuppressLint("ValidFragment")
    public ResetFragment(String curType) {
        this.curType = curType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in mView, so later calls return the same hierarchy.
        if(mView == null)
            mView = inflater.inflate(R.layout.fgt_account_reset,container,false);

        // A cached view may still be attached to its old container, and a view with a parent
        // cannot be added to another one, so it is detached first.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if(parent != null){
            parent.removeView(mView);
        }
        return mView;
    }

    @Override
    protected void initView(View v) {
        if(curType.equals(ResetPassword)){
            button.setText("Reset Password");
        }
        // Prefills the field from the host activity; onResume repeats this, so each return to the
        // page restores that email.
        resetEdit.setText(((CreateAccountActivity)getActivity()).getLoginEmail());

    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // changeSkin recolours the page from the current theme and can run again whenever the skin
        // changes.
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        resetTips.setTextColor(getThemeColor(R.color.theme_item_title_text));
        resetEdit.setBackground(getThemeDrawable(R.drawable.edit_gray_bg));


    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        resetEdit.setText(getAct().getLoginEmail());
    }

    @OnClick(R.id.fgt_account_reset_button)
    void ClickButton(){
        // Empty input is checked before format, so a blank field gets the empty tip; "abc" passes
        // the first check, fails checkEmail and gets the format tip. Only valid input hides the
        // error and continues.
        email = resetEdit.getText().toString();
        if(TextUtils.isEmpty(email)){
            showErrorTips(getString(R.string.valid_email_empty_tips));
            return;
        }else if(!XlinkUtils.checkEmail(email)){
            showErrorTips(getString(R.string.email_wrong_tips));
            return;
        } else {
            resetError.setVisibility(View.GONE);
        }
        forgetPasswd(email);


    }

    /**
     * 请求忘记密码
     *
     * @param email
     */
    public void forgetPasswd(final String email) {
        closeInputMethod(getActivity());
        // Runs 100 ms after the keyboard is hidden; the fragment may have been detached in that
        // time, hence the activity check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                // 发送忘记密码的请求
                ((CreateAccountActivity) getActivity()).setSuccessTips(getString(R.string.reset_success_tips1), getString(R.string.reset_success_tips2));
                ((CreateAccountActivity)getActivity()).showLoadingWindow("Resetting password...","Done!", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(CreateAccountActivity.Type_Password.equals(getAct().getCurType())){
                            getAct().finish();
                        } else{
                            ((CreateAccountActivity)getActivity()).hidLoadingWindow();
                            ((CreateAccountActivity)getActivity()).goLogin();
                            ((CreateAccountActivity)getActivity()).setLoginEmail(email);
                        }
                    }
                });
                // The request is sent only after the loading window is showing, so every result
                // path below has a window to hide or advance.
                HttpManage.getInstance().forgetPasswd(email, new HttpHelper.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A page the user has left has no view, or no activity, to show it in
                        if (isAdded()) {
                            showErrorTips(getString(R.string.network_error));
                        }
                        // The loading window is hidden one second after the failure.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    ((CreateAccountActivity)getActivity()).hidLoadingWindow();
                                }

                            }
                        }, 1000);
                    }

                    @Override
                    public void onResponse(final int code, final String responseText) {
                        Log.v("cjh", responseText);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() == null) {
                                    return;
                                }
                                // Only 200 counts as success; any other code, such as 400, hides
                                // the window and shows a dialog whose button only dismisses it,
                                // since isSuccess is false.
                                if (code == 200) {
                                    ((CreateAccountActivity)getActivity()).setLoadingWindowPager(2);
                                } else {
                                    ((CreateAccountActivity)getActivity()).hidLoadingWindow();
                                    showDialog(getString(R.string.reset_password_fail_title),getString(R.string.reset_password_fail_tips),getString(R.string.ok),false);
                                }
                            }
                        }, 1000);
                    }
                });

            }
        }, 100);

    }

    private void showDialog(String title,String text,String button,final boolean isSuccess){
        // Any visible dialog is dismissed first so only one tip dialog is ever on screen; the
        // listener dismisses whichever dialog the field currently holds.
        if(customDialog!=null&&customDialog.isShowing()){
            customDialog.dismiss();
        }
        customDialog = CustomDialog.createTipsDialog(getActivity(),title,text,button,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                if(isSuccess){
                    // 跳到登录界面，并设置邮箱地址
                    ((CreateAccountActivity)getActivity()).goLogin();
                    ((CreateAccountActivity)getActivity()).setLoginEmail(email);
                }
            }
        });
        customDialog.show();
    }
    private void showOwnDialog(String text) {
        dialog = CustomDialog.createNoticeDialog(getActivity(), text);
        dialog.show();

    }

    /**
     * The red, padded styling is reapplied on every call, so the tip looks the same however the
     * view was styled before.
     */
    private void showErrorTips(String tips) {
        if (resetError.getVisibility() != View.VISIBLE) {
            resetError.setVisibility(View.VISIBLE);
        }
        resetError.setText(tips);
        resetError.setBackgroundResource(R.drawable.red_radius_bg);
        resetError.setTextColor(Color.WHITE);
        int padding = (int) getResources().getDimension(R.dimen.margin_dimen_10);
        resetError.setPadding(padding, padding, padding, padding);

    }

    public void closeInputMethod(Activity context) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null when nothing has focus; the resulting exception is
            // caught and the keyboard is left as it was.
            inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    private CreateAccountActivity getAct() {
        // Unchecked cast; it throws ClassCastException if the host is any other activity.
        return (CreateAccountActivity) getActivity();
    }
}
