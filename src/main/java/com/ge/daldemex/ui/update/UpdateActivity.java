/*
 * Hosts an update flow by switching one content container between the hub update,
 * UpdateDeviceFragment, success and fail fragments, and covers that container with a loading
 * overlay while work runs. The launching intent's UPDATE_HUB flag chooses which fragment is shown
 * first. Fragments call back into the public open, show and dismiss methods, and each of those
 * methods leaves the content area and the overlay in opposite visibility states. Result and error
 * dialogs share one field, so at most one of them is shown at a time.
 */
package com.ge.daldemex.ui.update;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.MyTitleBar;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class UpdateActivity extends BaseFragmentActivity {

    /**
     * Intent extra key; when the boolean under it is true the flow starts at UpdateHubFragement,
     * and a missing extra counts as false.
     */
    public static final String UPDATE_HUB = "update_hub";
    private boolean isUpdateHub;
    private MyTitleBar myTitleBar;

    private UpdateHubFragement updateHubFragement;

    private UpdateDeviceFragment updateListFragment;

    private UpdateHubSuccessFragment updateSuccessFragment;

    private UpdateHubFailFragment updateFailFragment;

    /**
     * Shared by both dialog methods; a new dialog is built only when this is null or no longer
     * showing.
     */
    CustomDialog customDialog;
    @Bind(R.id.realtabcontent)
    View realtabcontent;
    @Bind(R.id.act_bulb_loading_text)
    TextView actBulbLoadingText;
    @Bind(R.id.act_bulb_loading)
    RelativeLayout actBulbLoading;
    @Bind(R.id.act_bulb_loading_gif)
    GifImageView gifImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_update_bulb_list);
        // Must run after setContentView so the bound ids can be found in the inflated layout.
        ButterKnife.bind(this);

        isUpdateHub = getIntent().getBooleanExtra(UPDATE_HUB, false);
        myTitleBar = (MyTitleBar) findViewById(R.id.title_bar);

        // Cancel finishes the whole activity and skips any per-fragment back handling.
        myTitleBar.addBackTextNoImage(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 进行升级，先跳转固件升级界面
        if (isUpdateHub) {
            openUpdateHubFg();
        } else {
            openUpdateListFg();
        }

    }

    public BaseFragment openUpdateHubFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        // Place type 1 gets the hub title and type 2 the sol title; any other type, or no current
        // place, leaves the previous title in place.
        if (Places.getInstance().getCurPlace() != null) {
            if (Places.getInstance().getCurPlace().getPlaceType() == 1)
                myTitleBar.setTitle(getString(R.string.hub_update_title));
            else if (Places.getInstance().getCurPlace().getPlaceType() == 2)
                myTitleBar.setTitle(getString(R.string.sol_update_title));
        }

        // Created once and reused, so later calls show the same instance with its state.
        if (updateHubFragement == null) {
            updateHubFragement = new UpdateHubFragement();
        }

        replaceViewFragment2(updateHubFragement, updateHubFragement.getClass().getName());

        return updateHubFragement;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the GIF's frame memory before the view reference is dropped; ButterKnife.unbind
        // then clears the remaining bound fields.
        if (gifImageView != null && gifImageView.getDrawable() != null) {
            ((GifDrawable) gifImageView.getDrawable()).recycle();
        }
        if (gifImageView != null) {
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }

        ButterKnife.unbind(this);
    }

    /**
     * Switches to UpdateDeviceFragment first, then reports the counts: alreadCount 3 and
     * remainCount 0 gives the complete title with 3 succeeded and 0 failed, while remainCount 2
     * switches to the incomplete title.
     */
    public void showUpdateResultDialog(int alreadCount, int remainCount) {
        openUpdateListFg();
        String title;
        if (remainCount == 0) {
            title = getString(R.string.upgrade_complete);
        } else {
            title = getString(R.string.upgrade_incomplete);
        }
        String tipsStr = getString(R.string.upgrade_success_count, alreadCount + "") + "\n" + getString(R.string.upgrade_fail_count, remainCount + "");

        // If a dialog is already up, this call only switches the fragment and its counts are not
        // shown.
        if (customDialog == null || !customDialog.isShowing()) {
            customDialog = CustomDialog.createTipsDialog(
                    this
                    , title
                    , tipsStr
                    , "OK"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    }
            );
            customDialog.show();
            // Together with setCancelable(false), the dialog can be closed only through its OK
            // button.
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.setCancelable(false);
        }
    }

    public void showUpdateErrorDialog() {
        openUpdateListFg();
        if (customDialog == null || !customDialog.isShowing()) {
            String title;
            // Unlike openUpdateHubFg, a missing place or any type other than 1 falls to the sol
            // title here.
            if (Places.getInstance().getCurPlace() != null && Places.getInstance().getCurPlace().getPlaceType() == 1) {
                title = getString(R.string.hub_lost_network_connection_title);
            } else {
                title = getString(R.string.sol_lost_network_connection_title);
            }
            customDialog = CustomDialog.createTipsDialog(
                    this
                    , title
                    , getString(R.string.sol_lost_network_connection_tips)
                    , getString(R.string.definite_text_get)
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    }
            );
            customDialog.show();
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.setCancelable(false);
        }
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        findViewById(R.id.act_bulb_loading).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        String skin = SkinManager.getInstance().getSkin();
        // Any skin name other than "Theme_Light" gets the dark animation.
        if (skin.equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        GifDrawable gifDrawable = (GifDrawable) gifImageView.getDrawable();
        // In the GIF library a loop count of 0 means the animation repeats without end.
        gifDrawable.setLoopCount(0);
        actBulbLoadingText.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    /**
     * Reuses one UpdateDeviceFragment like openUpdateHubFg does, and always sets the firmware
     * update title.
     */
    public BaseFragment openUpdateListFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.firmware_update_title));


        if (updateListFragment == null) {
            updateListFragment = new UpdateDeviceFragment();
        }

        replaceViewFragment2(updateListFragment, updateListFragment.getClass().getName());


        return updateListFragment;
    }

    public void dismissLoadingProgress() {
        realtabcontent.setVisibility(View.VISIBLE);
        actBulbLoading.setVisibility(View.GONE);
    }

    /**
     * Shows the value as a percentage, so 42 becomes "42%", while hiding the content area.
     */
    public void showLoadingProgress(int process) {
        realtabcontent.setVisibility(View.GONE);
        actBulbLoading.setVisibility(View.VISIBLE);
        actBulbLoadingText.setText(process + "%");
    }

    public void showLoadingProgress(String s) {
        realtabcontent.setVisibility(View.GONE);
        actBulbLoading.setVisibility(View.VISIBLE);
        actBulbLoadingText.setText(s);
    }

    public void showRestart() {
        realtabcontent.setVisibility(View.GONE);
        actBulbLoading.setVisibility(View.VISIBLE);
        actBulbLoadingText.setText(getString(R.string.device_restart_text));
    }

    public void showWaitDialog() {
        realtabcontent.setVisibility(View.GONE);
        actBulbLoading.setVisibility(View.VISIBLE);
        actBulbLoadingText.setText(getString(R.string.wait_text));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled here; every other key goes to the default
        // handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While the hub fragment's isUpdate() is true, back does nothing; otherwise the
            // current fragment decides what back does.
            if (currentViewFr instanceof UpdateHubFragement) {
                if (!((UpdateHubFragement) currentViewFr).isUpdate())
                    ((BaseFragment) currentViewFr).back();
            } else {
                ((BaseFragment) currentViewFr).back();
            }

            // Returns false without calling super, so the activity's own back handling is not run
            // from here.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public BaseFragment openSuccessFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.update_success));

        actBulbLoading.setVisibility(View.GONE);
        realtabcontent.setVisibility(View.VISIBLE);

        // Unlike the hub and list fragments, success and fail fragments are created fresh on each
        // call.
        updateSuccessFragment = new UpdateHubSuccessFragment();

        replaceViewFragment2(updateSuccessFragment, updateSuccessFragment.getClass().getName());

        return updateSuccessFragment;
    }

    public BaseFragment openFailFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.update_error));

        actBulbLoading.setVisibility(View.GONE);
        realtabcontent.setVisibility(View.VISIBLE);

        updateFailFragment = new UpdateHubFailFragment();
        // Retry and continue both lead to UpdateDeviceFragment.
        updateFailFragment.setListener(new UpdateHubFailFragment.UpdateFailListener() {
            @Override
            public void resultRetry() {
                openUpdateListFg();
            }

            @Override
            public void resultContinue() {
                openUpdateListFg();
            }
        });

        replaceViewFragment2(updateFailFragment, updateFailFragment.getClass().getName());

        return updateFailFragment;
    }

}
