/*
 * Lets the user rename one bulb, identified by the mesh address passed in the fragment arguments.
 * newInstance stores that address and a type flag. initView points the activity's shared next
 * button at the save listener, looks up the Light and prefills its name. On save, the name is
 * checked against edit permission, emptiness and duplicates, and then stored, persisted and
 * uploaded. A rename command is also sent when the current place is in Wi-Fi mode. Both save and
 * back then leave the screen: they finish the activity when the type is 1 and otherwise open the
 * add-bulbs fragment at this bulb's index.
 */
package com.ge.daldemex.ui.bulbs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.MaxLimitTextWatcher;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.view.CustomDialog;

public class RenameBulbFragment extends BaseFragment {
    /**
     * Argument keys read back in initView, the save listener and back().
     */
    public static String EXDATA = "EXDATA_MeshAddress";
    public static String TYPE = "EXDATA_TYPE";
    @Bind(R.id.view_new_bulb_et)
    EditText mNewName;

    @Bind(R.id.fgt_bulbs_rename_tips)
    TextView mTips;

    private int meshAddress;
    private Light light;

    /**
     * The type decides where save and back go: 1 finishes the activity, and any other value
     * returns to the add-bulbs list.
     */
    public static RenameBulbFragment newInstance(int meshAddress, int type) {
        RenameBulbFragment fr = new RenameBulbFragment();
        Bundle b = new Bundle();
        b.putInt(EXDATA, meshAddress);
        b.putInt(TYPE, type);
        fr.setArguments(b);
        return fr;
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == view)
            view = inflater.inflate(R.layout.fragment_bulbs_rename, container, false);

        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent)
            parent.removeView(view);

        return view;
    }

    @Override
    protected void initView(View view) {
        // Replaces the listener on the activity's shared next button, so the button saves this
        // bulb only while this fragment's initView has been the last to run.
        getAct().nextButton.setOnClickListener(onSaveClick);
        meshAddress = getArguments().getInt(EXDATA);
        // light stays null when no light has this mesh address; save then writes nothing but still
        // hides the keyboard and navigates away.
        light = Lights.getInstance().getByMeshAddress(meshAddress);
        if (light != null)
            mNewName.setText(light.displayName);
        // Attaches a MaxLimitTextWatcher with a limit of 30 to the name field.
        mNewName.addTextChangedListener(new MaxLimitTextWatcher(mNewName, 30));
        mTips.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        view.findViewById(R.id.fgt_bulbs_rename_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        mTips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        mNewName.setBackground(getThemeDrawable(R.drawable.edit_gray_bg));

    }

    @Override
    protected void initData() {

    }

    View.OnClickListener onSaveClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When the current place cannot be edited, shows the offline dialog and leaves the
            // name untouched.
            if (!Places.getInstance().isCanEditData()) {
                MyApp.getApp().showOfflineCantControlDialog();
                return;
            }
            // The trimmed text is used only for the empty check. The duplicate check and the
            // stored name use the raw text, so "  " is rejected but " Lamp " is saved with its
            // spaces.
            String updateName = mNewName.getText().toString().trim();
            if (TextUtils.isEmpty(updateName)) {
                // The dialog is stored in the tipsDialog field before it is shown, which lets the
                // inner listener dismiss it through that field.
                tipsDialog = CustomDialog.createTipsDialog(getAct(), getString(R.string.hint), getString(R.string.bulb_name_empty_hint), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();

                    }
                });
                tipsDialog.show();
            } else if (!isRepeatName(mNewName.getText() + "")) {
                if (null != light) {
                    light.displayName = mNewName.getText() + "";
                    // The new name is first set in memory, then saved to the database, then
                    // uploaded to the host; only after that does a Wi-Fi place receive the rename
                    // command.
                    Lights.getInstance().saveToDatabase();
                    DataToHostManage.upAllDataToHost();
                    if (Places.getInstance().isCurPlaceWifiMode())
                        Places.getInstance().getCurPlace().CMDRenameBulb(light, getAct().pipeListener);
                }
                // Hides the soft keyboard before leaving, using the activity window's token.
                InputMethodManager imm = (InputMethodManager) getAct().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(getAct().getWindow().getDecorView().getWindowToken(), 0);
                if (getArguments().getInt(TYPE, 0) == 1)
                    getAct().finish();
                else {
                    // openAddBulbsFg takes a list index, so the mesh address is first converted to
                    // one.
                    int index = getAct().getMeshAddressOfIndex(meshAddress);
                    getAct().openAddBulbsFg(index);
                }
            } else {
                // For a duplicate name, shows a notice and stays on this screen with nothing
                // saved.
                tipsDialog = CustomDialog.createNoticeDialog(getContext(), getString(R.string.error), getResources().getString(R.string.name_had));
                tipsDialog.show();
            }
        }
    };

    CustomDialog tipsDialog;

    private AddBulbActivity getAct() {
        return (AddBulbActivity) getActivity();
    }

    /**
     * Compares newName by exact, case-sensitive equals against each light's displayName, skipping
     * any light whose deviceID equals meshAddress. It returns true on the first match and false
     * for an empty list.
     */
    private boolean isRepeatName(String newName) {
        for (int i = 0; i < Lights.getInstance().get().size(); i++) {
            if (newName.equals(Lights.getInstance().get(i).displayName) && Lights.getInstance().get(i).deviceID != meshAddress)
                return true;
        }
        return false;
    }

    @Override
    public boolean back() {
        // Type 1 finishes the activity and reports the press as handled. Any other type opens the
        // add-bulbs fragment at this bulb's index and returns whatever the base back() returns.
        if (getArguments().getInt(TYPE, 0) == 1) {
            getAct().finish();
        } else {
            int index = getAct().getMeshAddressOfIndex(meshAddress);
            getAct().openAddBulbsFg(index);
            return super.back();
        }
        return true;
    }
}
