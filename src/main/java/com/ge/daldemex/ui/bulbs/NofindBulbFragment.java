/*
 * Shows the screen for when no bulbs were found, offering a retry of the scan and, for users who
 * are not logged in, a way to log in. onCreateView inflates the layout once and reuses it on later
 * calls. initView sets the fonts and hides the login area for logged-in users, and changeSkin
 * recolours the views from the current theme. The retry click, the login click and the back key
 * all act on the host, which must be an AddBulbActivity.
 */
package com.ge.daldemex.ui.bulbs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.eventbus.StringEvent;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.account.CreateAccountActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.utils.UserUtil;

public class NofindBulbFragment extends BaseFragment {

	@Bind(R.id.fgt_bulb_no_find_bulbs_title)
	TextView title;

        @Bind(R.id.bt_no_find_bulbs_try_conncet)
        protected TextView btNoFind;

        @Bind(R.id.fgt_bulbs_no_find_tips1)
        TextView viewTips1;

        @Bind(R.id.fgt_bulbs_no_find_tips2)
        TextView viewTips2;

        @Bind(R.id.act_guide_tv_login)
        TextView login;

        @Bind(R.id.act_guide_ral_login)
        View loginView;

        /**
         * Cached root view, kept across onCreateView calls so the layout is inflated only once per
         * fragment instance.
         */
        private View view;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                if (null == view)
                        view = inflater.inflate(R.layout.fragment_bulbs_no_find_bulbs, container, false);

                // A view can have only one parent, so a cached view still attached to an earlier
                // container is detached first; otherwise adding it again would throw.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (null != parent)
                        parent.removeView(view);

                return view;
        }

        @OnClick(R.id.bt_no_find_bulbs_try_conncet)
        void noFindClick() {
                // Retry returns to the scan fragment, the same step that back() takes.
                getAct().openScanBulbFg();
        }

        @OnClick(R.id.act_guide_tv_login)
        void onLoginClick() {
                // Not logged in: opens the login flow in a new task that clears the current one,
                // and dispatches a FINISH_SELECT_DEVICE string event.
                if (!UserUtil.isLogin()) {
                        Intent intent = new Intent(getActivity(), CreateAccountActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_Login);
                        startActivity(intent);
                        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(getAct(), "StringEvent", "FINISH_SELECT_DEVICE"));
                }
                // Runs in both cases, so the activity finishes even when the user is already
                // logged in.
                getAct().finish();
        }

        private AddBulbActivity getAct() {
                // Casts the host activity; hosting this fragment in any other activity would throw
                // ClassCastException here.
                return (AddBulbActivity) getActivity();
        }

	@Override
	protected void initView(View view) {
		viewTips1.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
		viewTips2.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
                login.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
                // When not logged in, the login area keeps the visibility set in the layout.
                if (UserUtil.isLogin()) {
                        loginView.setVisibility(View.GONE);
                }
	}

        @Override
        public void changeSkin() {
                super.changeSkin();
                // Reads the cached root view, so this relies on onCreateView having already run.
                view.findViewById(R.id.layout_content).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
                title.setTextColor(getThemeColor(R.color.theme_more_item_text));
                viewTips1.setTextColor(getThemeColor(R.color.theme_tips_color_1));
                viewTips2.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        }

	@Override
	protected void initData() {
	}

	@Override
	public boolean back() {
		getAct().openScanBulbFg();
		// Returning true marks the back press as handled after switching to the scan fragment.
		return true;
	}
}
