/*
 * Shows one bulb, chosen by a mesh address passed as an intent extra, by hosting a BulbFragment
 * under a title bar that carries the bulb's name. onCreate binds the views and adds a back button.
 * When the current place allows editing, it also adds a menu button; it then reads the address,
 * looks the light up in Lights and opens the fragment. onResume looks the light up again, so the
 * title and menu use the current Lights entry. The menu offers add, group, firmware and delete
 * entries, with a shorter list for device type 80, and showFTSLoading covers the screen with a
 * loading GIF for 2.5 seconds before it reports the fragment's result.
 */
package com.ge.daldemex.ui.bulbs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.PopWindowAdapter;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.ui.group.AddBulbToGroupsActivity;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.MyPopupWindow;
import com.ge.daldemex.view.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BulbActivity extends BaseFragmentActivity {

    /**
     * The four views stay null until ButterKnife.bind in onCreate, and unbind in onDestroy sets
     * them back to null.
     */
    @Bind(R.id.xlink_act_main)
    View mainView;
    @Bind(R.id.act_bulb_loading)
    View loadingView;
    @Bind(R.id.act_bulb_loading_gif)
    GifImageView gifImageView;
    @Bind(R.id.act_bulb_loading_text)
    TextView loadingText;

    /**
     * Extras key for the mesh address: BulbsListFragment sends it to this activity under this key,
     * and openBulbFg passes it on in BulbFragment's arguments.
     */
    public static final String PARAMDATA = "MESH_ADDRESS";
    private MyTitleBar myTitleBar;
    MyPopupWindow popupWindow;
    /**
     * Null when the extra is missing or no light matches; the title then shows empty and the menu
     * button returns without opening a menu.
     */
    private Light light;

    /**
     * Stays 0 when the extra is absent or reading the extras throws, and is still passed to
     * openBulbFg in that case.
     */
    private int meshAddress;

    /**
     * Created once and reused by openBulbFg; showFTSLoading reads its success flag and error text.
     */
    private BulbFragment bulbFragment;

    /**
     * customDialog holds the FTS error tip so that showDialog can skip opening a second one while
     * it is showing; fwVersionDialog is rebuilt on every firmware menu pick.
     */
    CustomDialog customDialog;
    CustomDialog fwVersionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlink_activity_main);
        ButterKnife.bind(this);
        myTitleBar = (MyTitleBar) findViewById(R.id.title_bar);
        // The title back button, like the hardware back key in onKeyDown, is handed to the
        // fragment currently shown instead of finishing the activity.
        myTitleBar.addBackTextButton(getString(R.string.bulb_acitvity_back), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseFragment) currentViewFr).back();
            }
        });
        // The menu button is added only when the current place allows editing, so without it none
        // of the add, group or delete actions can be reached.
        if (Places.getInstance().isCanEditData()) {
            myTitleBar.addRightButton(R.mipmap.icon_header_more, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (light == null) {
                        return;
                    }
                    // device type 80 gets the menu without firmware and delete entries
                    if (light.deviceType == 80) {
                        showNotDeleteBulbPopMenu();
                    } else {
                        showBulbPopMenu();
                    }

                }
            });
        }
        // Any exception while reading the extras or looking up the light is swallowed, leaving
        // meshAddress at 0 and light null, and the fragment is still opened.
        try {

            meshAddress = getIntent().getExtras().getInt(PARAMDATA);

            light = Lights.getInstance().getByMeshAddress(meshAddress);
        } catch (Exception e) {
        }
        openBulbFg(meshAddress);
    }

    /**
     * Sets the title from light, gives the shared BulbFragment a fresh argument bundle with the
     * address, shows it through replaceViewFragment2 tagged by its class name, and returns it.
     */
    public BaseFragment openBulbFg(int meshAddress) {
        myTitleBar.setTitle((light == null ? "" : light.displayName));

        if (bulbFragment == null) {
            bulbFragment = new BulbFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMDATA, meshAddress);

        bulbFragment.setArguments(bundle);

        replaceViewFragment2(bulbFragment, bulbFragment.getClass().getName());

        return bulbFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The light is looked up again on every resume, so the title and menu reflect the Lights
        // entry as it stands when returning from a screen started from the menu.
        this.light = Lights.getInstance().getByMeshAddress(meshAddress);
        myTitleBar.setTitle((light == null ? "" : light.displayName));
        myTitleBar.setTitleLength(200.0F);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the GIF drawable to release its resources before the views are unbound; the
        // cast relies on the image being a GifDrawable, as changeSkin sets it.
        if(gifImageView != null && gifImageView.getDrawable() != null)
            ((GifDrawable)gifImageView.getDrawable()).recycle();
        if(gifImageView != null) {
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }
        ButterKnife.unbind(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed and passed to the current fragment; because super is skipped,
        // the activity's default back handling never starts for this key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ((BaseFragment) currentViewFr).back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        loadingView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        // The light-theme GIF is used only when the skin name is exactly "Theme_Light"; any other
        // skin gets the dark GIF.
        if(SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        ((GifDrawable)gifImageView.getDrawable()).setLoopCount(0);
        loadingText.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    /**
     * Hides the main view behind the loading GIF for a fixed 2500 ms, then restores it. If the
     * fragment then reports that the FTS change failed, its error text is shown in a dialog. The
     * fragment's result is read only once when the timer fires, so it must be set within that
     * delay.
     */
    public void showFTSLoading() {
        mainView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the activity is destroyed; returning early avoids
                // touching views or opening a dialog on a finished activity.
                if(isDestroyed())
                    return;
                mainView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                if(!bulbFragment.isSetFTSisSuccess()) {
                    showDialog(bulbFragment.getErrorText());
                }
            }
        }, 2500);
    }

    /**
     * A new tip dialog opens only when none exists or the previous one is closed, so repeated
     * failures do not stack dialogs.
     */
    private void showDialog(String msg){
        if (customDialog == null || !customDialog.isShowing()) {
                customDialog = CustomDialog.createTipsDialog(this,
                    getString(R.string.fts_change_error),
                    msg,
                    getString(R.string.definite_text), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
            customDialog.show();
        }
    }

    private void showFwVersionDialog(String msg) {
        fwVersionDialog = CustomDialog.createTipsDialog(this,
                getString(R.string.pop_bulb_acitvity_menu_5),
                msg,
                getString(R.string.close), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fwVersionDialog.dismiss();
                    }
                });
        fwVersionDialog.show();
    }

    /**
     * Three entries for device type 80: add bulb and add to groups, then a third entry whose
     * position 2 falls to default and only closes the menu.
     */
    private void  showNotDeleteBulbPopMenu() {

        List<String> strings = new ArrayList<String>();
        strings.add(getResources().getString(R.string.pop_bulb_acitvity_menu_1_sol));
        strings.add(getResources().getString(R.string.pop_bulb_acitvity_menu_2));
        strings.add(getResources().getString(R.string.pop_bulb_acitvity_menu_4));

        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions follow the order in which the strings were added; both actions pass
                // light.deviceID under their extra keys.
                switch (position) {
                    case 0:
                        Intent addBulbIntent = new Intent(BulbActivity.this, AddBulbActivity.class);
                        addBulbIntent.putExtra("Light_EXDATA", light.deviceID);
                        startActivity(addBulbIntent);
                        break;
                    case 1:
                        Intent intent = new Intent(BulbActivity.this, AddBulbToGroupsActivity.class);
                        intent.putExtra("Bulb_MeshAddress", light.deviceID);
                        intent.putExtra("Style", "Style_No_New_Group");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                popupWindow.myDismiss();
            }
        });
        popupWindow.showAtLocation(myTitleBar, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Positions 0 to 3 open add bulb, add to groups, the firmware version and delete, in the order
     * the strings are added; position 4 falls to default and only closes the menu.
     */
    private void showBulbPopMenu() {

        List<String> strings = new ArrayList<String>();
        strings.add(getResources().getString(R.string.pop_bulb_acitvity_menu_1));
        strings.add(getResources().getString(R.string.pop_bulb_acitvity_menu_2));
        strings.add(getResources().getString(R.string.pop_bulb_acitvity_menu_5));
        strings.add(getResources().getString(R.string.pop_bulb_acitvity_menu_3));
        strings.add(getResources().getString(R.string.pop_bulb_acitvity_menu_4));

        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        Intent addBulbIntent = new Intent(BulbActivity.this, AddBulbActivity.class);
                        addBulbIntent.putExtra("Light_EXDATA", light.deviceID);
                        startActivity(addBulbIntent);
                        break;
                    case 1:
                        Intent intent = new Intent(BulbActivity.this, AddBulbToGroupsActivity.class);
                        intent.putExtra("Bulb_MeshAddress", light.deviceID);
                        intent.putExtra("Style", "Style_No_New_Group");
                        startActivity(intent);
                        break;
                    case 2:
                        if (light != null) {
                            // Removes every upper- and lower-case V from the version before
                            // display, so "V1.2" is shown as "1.2".
                            showFwVersionDialog(light.firmwareVersion.replaceAll("V", "").replaceAll("v", ""));
                        }
                        break;
                    case 3:
                        Intent deleteIntent = new Intent(BulbActivity.this, DeleteBulbActivity.class);
                        deleteIntent.putExtra("Light_MeshAddress", light.deviceID);
                        // Started for a result so that onActivityResult can close this screen once
                        // the delete screen returns result code 1.
                        startActivityForResult(deleteIntent, 1000);
                        break;
                    default:
                        break;
                }
                // The popup is dismissed after every pick, including positions that have no
                // action.
                popupWindow.myDismiss();
            }
        });
        popupWindow.showAtLocation(myTitleBar, Gravity.BOTTOM, 0, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the result code is checked, whatever the request code: 1 finishes this screen, and
        // any other code leaves it open.
        switch (resultCode) {
            case 1:
                finish();
                break;
            default:
                break;
        }
    }

}
