/*
 * Shows one text box for naming a scene, with a tips label above it. The layout is inflated once
 * and reused whenever the view is recreated. initView applies typeface 2 to both views and
 * attaches a length watcher with a limit of 30, and changeSkin recolours the views from the
 * current theme. Callers read the entry through getName, which gives null when nothing usable was
 * typed, and can test a name against the stored scenes with isNameHad. The fragment registers for
 * "StringEvent" when created.
 */
package com.ge.daldemex.ui.scene;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.MaxLimitTextWatcher;
import com.ge.daldemex.utils.TypefaceUtils;
import com.telink.util.Event;

public class NewNameFragment extends BaseFragment {
    @Bind(R.id.fg_scene_name_edittext)
    EditText mNewName;
    @Bind(R.id.fgt_new_scene_name_tips)
    TextView tips;

    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.getInstance().addEventListener("StringEvent", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field so later calls reuse it. Android rejects adding a
        // view that still has a parent, so the view is first removed from any old container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_scene_name, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        tips.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        mNewName.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        mNewName.addTextChangedListener(new MaxLimitTextWatcher(mNewName, 30));
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        view.findViewById(R.id.fgt_new_scene_name_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        mNewName.setBackground(getThemeDrawable(R.drawable.edit_gray_bg));
    }

    /**
     * Returns null before the edit box is bound and when the text is empty or only whitespace. For
     * example "  " trims to "" and gives null, while " Lab " gives "Lab".
     */
    public String getName() {
        String s = null;
        if (mNewName != null) {
            s = mNewName.getText().toString().trim();
            if (s.length() <= 0) {
                s = null;
            }
        }
        return s;
    }

    /**
     * Scans every scene in the Scenes singleton and stops at the first displayName that equals
     * name exactly, so the match is case-sensitive. A null name yields false.
     */
    public boolean isNameHad(String name) {
        boolean isNameHad = false;
        Scenes scenes = Scenes.getInstance();

        for (Scene s : scenes.get()) {
            if (s.displayName.equals(name)) {
                isNameHad = true;
                break;
            }
        }
        return isNameHad;
    }

    @Override
    public void performed(Event<String> event) {
        switch (event.getType()) {
            case "StringEvent":
                break;
        }
    }
}
