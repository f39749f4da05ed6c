/*
 * Shows a first-run choice between creating an account and going straight to the main screen.
 * Either button first stores the choice under LAST_CHOSE_GUIDE_PGAE: 1 for create account, 2 for
 * not now. It then opens the chosen screen and finishes this one, so back does not return here.
 */
package com.ge.daldemex.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.account.CreateAccountActivity;
import com.ge.daldemex.utils.SharedPreferencesUtil;
import com.ge.daldemex.utils.TypefaceUtils;

public class GuidePagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_create_account);
        ButterKnife.bind(this);
        initWidget();
    }

    /**
     * Applies typeface 2 from TypefaceUtils to the four account text views in the layout.
     */
    @Override
    public void initWidget() {
        ((TextView) findViewById(R.id.tv_create_an_account1)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) findViewById(R.id.tv_create_an_account2)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) findViewById(R.id.tv_create_an_account3)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        ((TextView) findViewById(R.id.tv_create_an_account4)).setTypeface(TypefaceUtils.getInstance().getTypeface(2));
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.btn_create_account:
                Intent it = new Intent(this, CreateAccountActivity.class);
                // The Type extra opens CreateAccountActivity in its create-account mode.
                it.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_CreateAccount);
                SharedPreferencesUtil.keepShared("LAST_CHOSE_GUIDE_PGAE", 1);
                startActivity(it);
                finish();
                break;
            case R.id.btn_not_now:
                SharedPreferencesUtil.keepShared("LAST_CHOSE_GUIDE_PGAE", 2);
                openActivity(MainActivity.class);
                finish();
                break;
            // Taps on any other view are ignored.
            default:
                break;
        }
    }
}
