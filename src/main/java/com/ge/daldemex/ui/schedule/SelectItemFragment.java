/*
 * Lets the user choose which scenes or groups belong to the schedule being edited in
 * AddNewScheduleActivity. onResume fills an expandable list with the candidate scenes or groups,
 * marks the ones already in the schedule and keeps a copy of those marks. doneClick compares the
 * adapter's selection with that copy, then removes and adds ScheduleItem entries on the schedule.
 * Each item is identified by a string key made of its type digit followed by its id.
 */
package com.ge.daldemex.ui.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.SelectItemsAdapter;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectItemFragment extends BaseFragment {
    private View view;
    @Bind(R.id.list_action)
    ExpandableListView listView;
    @Bind(R.id.select_item_tips)
    TextView selectItemTips;
    private SelectItemsAdapter selectItemsAdapter;
    private List<String> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.activity_select_items, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<Integer, List<?>> data = new HashMap<>();
        // Trigger type 0 lists only scenes whose sceneID is at most 50; any other trigger type
        // lists every group.
        if (getAct().schedule.getTriggerType() == 0) {
            List<Scene> scenes = new ArrayList<>();
            for (int i = 0; i < Scenes.getInstance().get().size(); i++) {
                if (Scenes.getInstance().get().get(i).sceneID <= 50) {
                    scenes.add(Scenes.getInstance().get().get(i));
                }
            }
            data.put(0, scenes);
        } else {
            data.put(0, Groups.getInstance().get());
        }
        ArrayList<String> selectedList = new ArrayList<>();
        for (int i = 0; i < getAct().schedule.getScheduleItems().size(); i++) {
            // The key is the type followed by the id, for example type 1 with id 12 gives "112".
            selectedList.add("" + getAct().schedule.getScheduleItems().get(i).getItemType() + getAct().schedule.getScheduleItems().get(i).getId());
        }
        // save the original.
        list = (List<String>) selectedList.clone();
        selectItemsAdapter = new SelectItemsAdapter(getAct(), data, selectedList);
        selectItemsAdapter.setType(getAct().schedule.getTriggerType());
        listView.setAdapter(selectItemsAdapter);
        for (int i = 0; i < selectItemsAdapter.getGroupCount(); ++i) {
            listView.expandGroup(i);
        }
        // let parent perform nothing .
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View v, int i, long l) {
                return true;
            }
        });
        setTips();
        selectItemsAdapter.setOnChangeListener(new SelectItemsAdapter.OnChangeListener() {
            @Override
            public void onChange() {
                setTips();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean back() {
        // Goes back to the add-schedule screen without applying the selection.
        getAct().openAddSmartControlFg();
        return super.back();
    }

    @Override
    public void doneClick(View v) {
        List<String> selectedList = selectItemsAdapter.getSelectedList();
        List<String> add = new ArrayList<>();
        List<String> delete = new ArrayList<>();
        // Keys that were selected at first but are no longer selected become removals.
        for (int i = 0; i < list.size(); i++) {
            if (!selectedList.contains(list.get(i))) {
                delete.add(list.get(i));
            }
        }
        // The keys left after removing the original ones are the new additions.
        selectedList.removeAll(list);
        add.addAll(selectedList);
        for (int i = 0; i < delete.size(); i++) {
            ScheduleItem smartControlItem = new ScheduleItem();
            // The first character is read as the type and the rest as the id, for example "112"
            // gives type 1 and id 12. This reading holds only for one-digit types.
            smartControlItem.setItemType(Integer.parseInt(delete.get(i).substring(0, 1)));
            smartControlItem.setId(Integer.parseInt(delete.get(i).substring(1, delete.get(i).length())));
            smartControlItem.setSmartControlId(getAct().schedule.getId());
            getAct().schedule.getScheduleItems().remove(smartControlItem);
        }
        for (int i = 0; i < add.size(); i++) {
            ScheduleItem smartControlItem = new ScheduleItem();
            smartControlItem.setItemType(Integer.parseInt(add.get(i).substring(0, 1)));
            smartControlItem.setId(Integer.parseInt(add.get(i).substring(1, add.get(i).length())));
            smartControlItem.setSmartControlId(getAct().schedule.getId());
            getAct().schedule.getScheduleItems().add(smartControlItem);
        }
        getAct().openAddSmartControlFg();
        super.doneClick(v);
    }

    private AddNewScheduleActivity getAct() {
        return (AddNewScheduleActivity) getActivity();
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        selectItemTips.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_other_add_text));
    }

    private void setTips() {
        // Counts the selected keys that start with "0" as scenes for trigger type 0, and keys that
        // start with "1" as groups for other types.
        if (getAct().schedule.getTriggerType() == 0) {
            int sceneCount = 0;
            for (int i = 0; i < selectItemsAdapter.getSelectedList().size(); i++) {
                if (selectItemsAdapter.getSelectedList().get(i).startsWith("0")) {
                    sceneCount++;
                }
            }
            selectItemTips.setText(getString(R.string.select_scene_tips, "" + sceneCount));
        } else {
            int groupCount = 0;
            for (int i = 0; i < selectItemsAdapter.getSelectedList().size(); i++) {
                if (selectItemsAdapter.getSelectedList().get(i).startsWith("1")) {
                    groupCount++;
                }
            }
            selectItemTips.setText(getString(R.string.select_groups_tips, "" + groupCount));
        }
    }
}
