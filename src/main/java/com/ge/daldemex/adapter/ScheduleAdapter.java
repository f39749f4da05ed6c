/*
 * Shows Schedule entries as list rows with a name, an optional status line and a themed arrow
 * icon. The constructor reads the system 12/24-hour setting once, and getView uses it to format
 * trigger times or on/off times. For on/off schedules it appends the work-day text from
 * XlinkUtils. An entry with id -1 becomes a fixed follow-the-sun row. The status line is visible
 * only when the adapter was built with a SceneControlActivity.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.scene.SceneControlActivity;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.XlinkUtils;

import java.util.List;

public class ScheduleAdapter extends BaseAdapter {

    private List<Schedule> smartControls;
    private Context context;
    private LayoutInflater inflater;
    private OnRightClickListener onRightClickListener;
    /**
     * Fallback format used when the system setting is unset.
     */
    private String default_time = "24";
    private String timeFormat;

    public ScheduleAdapter(Activity activity, List<Schedule> smartControls) {
        this.context = activity;
        this.inflater = activity.getLayoutInflater();
        this.smartControls = smartControls;
        // Read once here, so a change to the system setting reaches the rows only when a new
        // adapter is created.
        timeFormat = Settings.System.getString(activity.getContentResolver(), Settings.System.TIME_12_24);
        if (timeFormat == null) {
            timeFormat = default_time;
        }
    }

    public void setData(List<Schedule> smartControls) {
        this.smartControls = smartControls;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        return smartControls != null ? smartControls.size() : 0;
    }

    @Override
    public Schedule getItem(int i) {
        return smartControls != null ? smartControls.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Recycled rows skip inflation, but every child is looked up and restyled on each bind.
        if (view == null) {
            view = inflater.inflate(R.layout.view_smart_ctrl_item, null, false);
        }
        View bg=view.findViewById(R.id.view_smart_ctrl_item);
        bg.setBackground(SkinManager.getInstance().getDrawable(R.drawable.gray_bottom_line_thick_1dp));
        ImageView rightImage = (ImageView) view.findViewById(R.id.view_smart_ctrl_item_image);
        rightImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_toggle_rightarrow));
        TextView textView = (TextView) view.findViewById(R.id.view_smart_ctrl_item_text);
        TextView textViewStatus = (TextView)view.findViewById(R.id.view_smart_ctrl_item_status);

        textView.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
        textViewStatus.setTextColor(getThemeColor(R.color.theme_item_name_on_text));

        Schedule smartControl = getItem(position);
        // Id -1 marks the fixed follow-the-sun entry, which shows no status text.
        if (smartControl.getId() == -1) {
            textView.setText(R.string.settings_follow_the_sun);
            textView.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
            textViewStatus.setVisibility(View.GONE);
        } else {
            // Only "24" and "12" fill the status text. In 24-hour mode hours are not padded and
            // minutes are padded to two digits, so hour 7 and minute 5 give 7:05.
            if (timeFormat.equals("24")) {
                // Trigger type 0 shows a single trigger time; any other type lists whichever of
                // the turn-on and turn-off times are enabled.
                if (smartControl.getTriggerType() == 0) {
                    textViewStatus.setText("TRIGGER:" + smartControl.getSceneWorkHour() + ":" + String.format("%02d", smartControl.getSceneworkMinute()));
                } else {
                    String str = "";
                    if (smartControl.isTurnOn()) {
                        str = str + "TURN ON " + smartControl.getGroupTurnOnHour() + ":" + String.format("%02d", smartControl.getGroupTurnOnMinute());
                    }
                    if (smartControl.isTurnOff()) {
                        // The separator is added only when a turn-on part already exists, giving
                        // for example "TURN ON 7:05, TURN OFF 22:30".
                        if (!str.equals("")) str += ", ";
                        str = str + "TURN OFF " + smartControl.getGroupTurnOffHour() + ":" + String.format("%02d", smartControl.getGroupTurnOffMinute());
                    }
                    // The work-day value is narrowed to a byte, which keeps its low eight bits,
                    // before XlinkUtils turns it into text.
                    str = str + ", " + XlinkUtils.weekToString((byte)smartControl.getGroupWorkDay());
                    textViewStatus.setText(str);
                }
            } else if (timeFormat.equals("12")) {
                if (smartControl.getTriggerType() == 0) {
                    // 12-hour mode hands formatting to TimeUtils.timeToText.
                    textViewStatus.setText("TRIGGER:" + TimeUtils.timeToText(smartControl.getSceneWorkHour(), smartControl.getSceneworkMinute()));
                } else {
                    String str = "";
                    if (smartControl.isTurnOn()) {
                        str = str + "TURN ON " + TimeUtils.timeToText(smartControl.getGroupTurnOnHour(), smartControl.getGroupTurnOnMinute());
                    }
                    if (smartControl.isTurnOff()) {
                        if (!str.equals("")) str += ", ";
                        str = str + "TURN OFF " +  TimeUtils.timeToText(smartControl.getGroupTurnOffHour(), smartControl.getGroupTurnOffMinute());
                    }
                    str = str + ", " + XlinkUtils.weekToString((byte)smartControl.getGroupWorkDay());
                    textViewStatus.setText(str);
                }

            }
            // Status text is shown only inside SceneControlActivity; elsewhere it stays hidden
            // even though it was filled.
            if (context instanceof SceneControlActivity) {
                textViewStatus.setVisibility(View.VISIBLE);
            } else {
                textViewStatus.setVisibility(View.GONE);
            }
            // A disabled schedule greys its name with a plain resource colour rather than a skin
            // colour; the status colour is the same gray in both cases.
            if(!smartControl.isEnable()){
                textView.setTextColor(context.getResources().getColor(R.color.color_bbbdbf));
                textViewStatus.setTextColor(getThemeColor(R.color.gray_9b9b9b));
            }else {
                textView.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
                textViewStatus.setTextColor(getThemeColor(R.color.gray_9b9b9b));
            }

            textView.setText(smartControl.getName());
        }

        return view;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public interface OnRightClickListener {
        void onRightClick(View view, int position);
    }

    /**
     * Colours go through SkinManager, so the active skin decides them.
     */
    public int getThemeColor(int colorId) {
        return SkinManager.getInstance().getColor(colorId);
    }
    public Drawable getThemeDrawable(int drawableId) {
        return SkinManager.getInstance().getDrawable(drawableId);
    }
}
