/*
 * Backs an expandable picker of scenes or groups, where ticked items are kept as string keys in a
 * shared selected list. setType picks the header label and icon, setData swaps both the item map
 * and the selected list, and each child bind reads the list to set its checkbox. A checkbox change
 * edits the list under two rules, one scene at a time and at most four groups, then refreshes the
 * rows and notifies the OnChangeListener. getSelectedList hands the list back sorted.
 */
package com.ge.daldemex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.CustomDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SelectItemsAdapter extends BaseExpandableListAdapter {

    private LayoutInflater layoutInflater;
    private Map<Integer, List<?>> data;
    /**
     * Shared by reference with the caller, so every tick edits the caller's list directly. Binding
     * tolerates null here, but the checkbox handlers read it without a check.
     */
    private List<String> selectedList;
    private Context context;
    /**
     * A value of 0 shows the SCENES header and 1 shows GROUPS; any other value leaves the header
     * as inflated or recycled.
     */
    private int triggetType;


    public SelectItemsAdapter(Context context, Map<Integer, List<?>> data, List<String> selectedList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
        this.selectedList = selectedList;
        this.context = context;
    }

    public void setData(Map<Integer, List<?>> data, List<String> selectedList) {
        this.data = data;
        this.selectedList = selectedList;
        this.notifyDataSetChanged();
    }

    public void setType(int type) {
        this.triggetType = type;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Falls back to 3 children when the map or the group's list is missing.
        return data != null && data.get(groupPosition) != null ? data.get(groupPosition).size() : 3;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data != null && data.get(groupPosition) != null ? data.get(groupPosition).get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_select_group, null);
        }

        ImageView imageView = (ImageView) XlinkUtils.getAdapterView(convertView, R.id.item_select_group_img);
        TextView nameView = (TextView) XlinkUtils.getAdapterView(convertView, R.id.item_select_group_name);
        if (triggetType == 0) {
            nameView.setText("SCENES");
            imageView.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.nav_sence));

        } else if (triggetType == 1) {
            nameView.setText("GROUPS");
            imageView.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.nav_group));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_select_child, null);
        }

        final Object object = getChild(groupPosition, childPosition);
        final CheckBox checkBox = (CheckBox) XlinkUtils.getAdapterView(convertView, R.id.item_select_child_checkBox);

        // Selection keys: "0" + sceneID for scenes, "1" + groupID for groups
        String key = "";
        if (object instanceof Scene) {
            key = "0" + ((Scene) object).sceneID;
        } else if (object instanceof Group) {
            key = "1" + ((Group) object).groupID;
        }
        final String selectionKey = key;
        // The listener is dropped before restoring the checked state, so rebinding a recycled row
        // does not run the previous item's handler and edit the list.
        checkBox.setOnCheckedChangeListener(null);
        if (selectedList != null && selectedList.contains(selectionKey)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Caps groups at four: when four keys starting with "1" are already present,
                // ticking a fifth shows the notice and unchecks the box. That unchecking re-enters
                // this handler with isChecked false, which only removes the absent key and
                // refreshes.
                if (object instanceof Group && isChecked) {
                    int num = 0;
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (selectedList.get(i).startsWith("1")) {
                            num++;
                        }
                    }
                    if (num == 4) {
                        showNoticeDialog();
                        buttonView.setChecked(false);
                        return;
                    }
                }
                // Scenes are exclusive: a change on a scene row first drops earlier scene keys, so
                // ticking scene 7 after scene 3 leaves only "07".
                if (object instanceof Scene) {
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (selectedList.get(i).startsWith("0")) {
                            selectedList.remove(i);
                        }
                    }
                }

                // The contains check keeps each key in the list at most once.
                if (isChecked && !selectedList.contains(selectionKey)) {
                    selectedList.add(selectionKey);
                } else if (!isChecked) {
                    selectedList.remove(selectionKey);

                }
                notifyDataSetChanged();
                if (onChangeListener != null) {
                    onChangeListener.onChange();
                }
            }
        });

        convertView.findViewById(R.id.item_select_child_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the row view flips the checkbox against the key's current membership,
                // which fires the handler above.
                checkBox.setChecked(!selectedList.contains(selectionKey));

            }
        });
        TextView nameView = (TextView) XlinkUtils.getAdapterView(convertView, R.id.item_select_child_name);
        nameView.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_name_on_text));
        if (object != null) {
            if (object instanceof Scene) {
                nameView.setText(((Scene) object).displayName);
            } else if (object instanceof Group) {
                nameView.setText(((Group) object).displayName);
            } else if (object instanceof Light) {
                nameView.setText(((Light) object).displayName);
            }
        }

        return convertView;
    }

    public List<String> getSelectedList() {
        // Sorts in place, so the caller's list is reordered too. As plain strings, scene keys
        // beginning "0" come before group keys beginning "1"; for example ["12", "05"] becomes
        // ["05", "12"].
        Collections.sort(selectedList);
        return selectedList;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    public interface OnChangeListener {
        void onChange();
    }


    CustomDialog dialog;

    /**
     * Each call builds and shows a new notice dialog and keeps it in the field.
     */
    private void showNoticeDialog() {
        dialog = CustomDialog.createNoticeDialog2(context, context.getString(R.string.notice_groups_text),
                context.getString(R.string.not_connect_btn3));
        dialog.show();

    }
}
