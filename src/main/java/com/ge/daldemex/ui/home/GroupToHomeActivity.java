/*
 * Lets the user choose which groups show on the home screen, with a header row that selects or
 * clears all of them. initData copies each group's name, flag and id into GroupShowOnHome items,
 * and the adapter works on those items. Save writes each flag back to its group by groupID, saves
 * to the database and uploads all data. Cancel and back both call getGroupsByDb. isCheck records
 * whether every item is selected and keeps the header's checkmark in step with the list.
 */
package com.ge.daldemex.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.EditGroupAdapter;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.GroupShowOnHome;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.viewpager.HeadView;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

public class GroupToHomeActivity extends BaseActivity {


    @Bind(R.id.act_edit_group_titlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_edit_group_listview)
    ListView listView;
    @Bind(R.id.act_edit_group_tips)
    TextView tips;

    private EditGroupAdapter groupAdapter;
    private List<GroupShowOnHome> groups;
    private List<Integer> integers = new ArrayList<>();
    private HeadView headView;
    /**
     * True when every copy has showOnHome set. It decides whether a header tap selects all or
     * clears all.
     */
    private boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        ButterKnife.bind(this);
        // initData must run before initWidget, because initWidget hands groupAdapter to the list
        // and attaches listeners to it.
        initData();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the closing animation on every finish, including Cancel and Save.
        overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
    }

    @Override
    public void initWidget() {
        headView = new HeadView(this);
        headView.setText("Select All Groups");
        headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_unselected));
        tips.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        // The header is added before setAdapter, so the select-all row sits above the group rows.
        listView.addHeaderView(headView);
        listView.setAdapter(groupAdapter);
        myTitleBar.setTitle(R.string.edit_group_title);
        myTitleBar.addBackTextNoImage(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reloads Groups through getGroupsByDb before closing, as onBackPressed also does,
                // so both exits that do not save take the same path.
                Groups.getInstance().getGroupsByDb();
                finish();
            }
        });
        myTitleBar.addRightTextButton(getResources().getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without edit rights nothing is written or uploaded, and the screen stays open
                // behind the offline dialog.
                if (!Places.getInstance().isCanEditData()) {
                    MyApp.getApp().showOfflineCantControlDialog();
                } else {
                    // The choices were made on copies; each is written back to its group by
                    // groupID. Data is stored locally first, then all data is uploaded, then the
                    // screen closes.
                    for (GroupShowOnHome choice : groups) {
                        Group group = Groups.getInstance().getByMeshAddress(choice.groupID);
                        // A null lookup means no group has that id, and that choice is skipped.
                        if (group != null) {
                            group.showOnHome = choice.showOnHome;
                        }
                    }
                    Groups.getInstance().saveToDatabase();
                    DataToHostManage.upAllDataToHost();
                    finish();
                }
            }
        });
        // isCheck was set by initData, so the header starts checked only if all groups already
        // show on home. For example, 3 groups with one hidden start unchecked.
        if (isCheck == true) {
            headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_selected));
        } else {
            headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_unselected));
        }
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap switches between clear-all and select-all, then inverts isCheck to
                // match the new header image.
                if (isCheck == true) {
                    groupAdapter.clearSelects();
                    headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_unselected));
                } else {
                    groupAdapter.selectAll();
                    headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_selected));
                }
                isCheck = !isCheck;//改变状态
            }
        });

        groupAdapter.setOnSelectChangeListener(new EditGroupAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChangeListener() {
                // Rechecks all copies after each item change. The first hidden item unchecks the
                // header and returns early, and only when every item shows is the header checked.
                // For example, with 4 groups all ticked, the header becomes checked.
                for (GroupShowOnHome group : groups) {
                    if (!group.showOnHome) {
                        headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_unselected));
                        isCheck = false;
                        return;
                    }
                }
                headView.setLeftImage(getThemeDrawable(R.mipmap.icon_checkmark_selected));
                isCheck = true;
                groupAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reloads Groups after the default back handling closes the screen, the same as Cancel.
        Groups.getInstance().getGroupsByDb();
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // Reapplies theme colors to the root background and the tips text.
        findViewById(R.id.act_edit_group_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    private void initData() {
        groupAdapter = new EditGroupAdapter(this);
        groups = new ArrayList<>();
        // Copies displayName, showOnHome and groupID in the same order as Groups, so list order
        // matches group order.
        for (int i = 0; i < Groups.getInstance().get().size(); i++) {
            groups.add(new GroupShowOnHome(Groups.getInstance().get().get(i).displayName, Groups.getInstance().get().get(i).showOnHome, Groups.getInstance().get().get(i).groupID));
        }

        // Starts true and becomes false at any hidden group. An empty group list leaves it true.
        isCheck = true;
        for (GroupShowOnHome group : groups) {
            if (!group.showOnHome) {
                isCheck = false;
            }
        }

        groupAdapter.setData(groups);
    }

    @Override
    public void performed(Event event) {
        super.performed(event);
    }
}
