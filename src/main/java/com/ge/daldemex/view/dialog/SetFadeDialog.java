/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a title, one wheel picker
 * filled from the set_fade_time string array, and confirm and cancel buttons. Only the
 * one-argument constructor builds the content. After that, callers may set the title and the
 * preselected index, then show the dialog with showSetCookTimeDialog to attach their button
 * listeners. They read the chosen index back with getFadeTime.
 */
package com.ge.daldemex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.ge.daldemex.R;

import java.util.ArrayList;

/**
 * @Package: com.ge.daldemex.view.dialog
 * @ClassName: SetFadeDialog
 * @Description: 设置渐变
 */
public class SetFadeDialog extends Dialog{
    private Context mContext;
    private WheelView settime;
    private Button bt_dialog_settime_sure;
    private Button bt_dialog_settime_cancel;
    private TextView dialog_title;

    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> mins = new ArrayList<>();

    public SetFadeDialog(Context context) {
        // The content view is built first. The window is then stretched to full width, wraps its
        // height and is anchored to the bottom edge.
        super(context, R.style.notitleDialogstyle2);
        mContext = context;
        initDialog();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // A touch outside the dialog does not close it, so the user leaves through the buttons or
        // the system back action.
        setCanceledOnTouchOutside(false);
    }

    /**
     * These two constructors skip initDialog, so the picker, buttons and title stay null. The
     * other methods here need the one-argument constructor.
     */
    public SetFadeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SetFadeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setDialog_title(String tips){
        dialog_title.setText(tips);
    }

    private void initDialog() {

        View mView = LayoutInflater.from(getContext()).inflate(
                R.layout.view_dialog_setfade, null);
        settime = (WheelView) mView
                .findViewById(R.id.activity_set_starttime_picker_hour);
        bt_dialog_settime_sure = (Button) mView
                .findViewById(R.id.diaglog_bt_sure);
        bt_dialog_settime_cancel = (Button) mView
                .findViewById(R.id.dialog_bt_cancel);
        dialog_title = mView
                .findViewById(R.id.dialog_title);

        // The wheel's item positions follow the resource array's order, so the selected position
        // is an index into that array.
        String[] time = getContext().getResources().getStringArray(R.array.set_fade_time);
        ArrayList<String> time_array = new ArrayList<>();
        for(int i=0;i<time.length;i++){
            time_array.add(time[i]);
        }
        settime.setAdapter(new ArrayWheelAdapter<>(time_array));

        super.setContentView(mView);
    }

    /**
     * Returns the zero-based position in set_fade_time, not the label text.
     */
    public int getFadeTime() {
        return settime.getCurrentItem();
    }

    public void setFadetime(int position){
        settime.setCurrentItem(position);
    }

    public void showSetFadeDialog() {
        show();
    }

    /**
     * The first listener goes to the confirm button and the second to the cancel button.
     * showSetFadeDialog shows the dialog without attaching either.
     */
    public void showSetCookTimeDialog(
            android.view.View.OnClickListener readDataBtnOnClick,
            android.view.View.OnClickListener btOnClickStart) {
        bt_dialog_settime_sure.setOnClickListener(readDataBtnOnClick);
        bt_dialog_settime_cancel
                .setOnClickListener(btOnClickStart);
        show();
    }

    /**
     * hide() only hides the window, so the wheel position is kept for the next show.
     */
    public void hideSetCookTimeDialog() {
        hide();
    }

}
