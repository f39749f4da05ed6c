/*
 * Offers a three-row list of shortcut kinds and, when a row is tapped, opens the matching editor
 * activity and closes itself.
 */
package com.ge.daldemex.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseActivity;

/**
 * Chooses which kind of home-screen shortcut to edit: bulbs, groups or scenes.
 */
public class ShortcutToHomeActivity extends BaseActivity {

    /**
     * The order must match the labels given to the adapter below, because a tapped row's position
     * indexes this array directly; adding a label without a class here would overflow it.
     */
    private static final Class<?>[] TARGETS = {LightToHomeActivity.class, GroupToHomeActivity.class, SceneToHomeActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{getString(R.string.main_tab_tiem_bulbs_text), "Groups", getString(R.string.main_tab_tiem_scenes_text)}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the bulb editor, 1 the group editor and 2 the scene editor.
                openActivity(TARGETS[position]);
                // Closing the chooser means Back from the chosen editor skips this list.
                finish();
            }
        });
        // Called only to satisfy BaseActivity, since the whole layout is built above.
        initWidget();
    }

    @Override
    public void initWidget() {
    }

    @Override
    public void onClickListener(View v) {
    }
}
