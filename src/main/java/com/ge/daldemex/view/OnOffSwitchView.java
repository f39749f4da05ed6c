/*
 * Shows a two-segment off/on switch from the view_bulb_switch_tab layout, with skinned left and
 * right selector backgrounds. When the view is enabled, a tap on either segment goes through
 * setSelectIndex, which marks that segment selected, and then reports the index to the
 * SwitchChangeListener: 0 for off, 1 for on. Calling setSelectIndex directly updates the look
 * without notifying the listener. After setEnable(false), taps do nothing.
 */
package com.ge.daldemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;

public class OnOffSwitchView extends LinearLayout {

    private View divide;
    private TextView tvOff;
    private TextView tvOn;
    private SwitchChangeListener onColorSelectListener;
    /**
     * Defaults to 0, but no segment looks selected until setSelectIndex is called.
     */
    private int selectIndex;
    private boolean isEnable = true;


    public OnOffSwitchView(Context context) {
        super(context);
        init();
    }

    public OnOffSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnOffSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getSelectIndex(){
        return selectIndex;
    }

    public void setEnable(boolean enable){
        this.isEnable=enable;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bulb_switch_tab, this);
        tvOff = (TextView) findViewById(R.id.tv_off);
        tvOn = (TextView) findViewById(R.id.tv_on);
        tvOff.setOnClickListener(onClickListener);
        tvOn.setOnClickListener(onClickListener);
        divide = findViewById(R.id.divide);
        tvOff.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bulb_color_tab_left_selector));
        tvOn.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bulb_color_tab_right_selector));
    }

    /**
     * Any value other than 0 or 1 is stored, but no segment's selection changes. The divider is
     * hidden in both handled cases.
     */
    public void setSelectIndex(int select) {
        this.selectIndex = select;
        switch (selectIndex) {
            case 0:
                tvOff.setSelected(true);
                divide.setVisibility(GONE);
                tvOn.setSelected(false);
                break;
            case 1:
                tvOff.setSelected(false);
                divide.setVisibility(GONE);
                tvOn.setSelected(true);
                break;
        }
    }

    /**
     * Field initialisers run before the constructor body, so this listener already exists when
     * init attaches it.
     */
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(isEnable) {
                switch (v.getId()) {
                    case R.id.tv_off:
                        setSelectIndex(0);
                        break;
                    case R.id.tv_on:
                        setSelectIndex(1);
                        break;
                }
                // The listener fires even when the tapped segment was already selected.
                if (onColorSelectListener != null) {
                    onColorSelectListener.onSwitched(selectIndex);
                }
            }
        }
    };

    public void setSwitchChangeListener(SwitchChangeListener onColorSelect) {
        this.onColorSelectListener = onColorSelect;
    }

    public interface SwitchChangeListener {
        void onSwitched(int index);
    }

}
