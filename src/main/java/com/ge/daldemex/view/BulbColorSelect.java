/*
 * Three-tab selector that maps tabs tv_am, tv_day and tv_pm to indices 0 to 2, plus two divider
 * views whose visibility follows the selection. Taps go through onClickListener, which calls
 * setSelectIndex and then reports the index to the OnColorSelectListener, and setEnable(false)
 * makes taps do nothing. setSelectIndex also sets the tab from code, and it does not call the
 * listener.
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

public class BulbColorSelect extends LinearLayout {

    /**
     * Starts at 0, but no tab is marked selected and both dividers keep their layout visibility
     * until setSelectIndex runs.
     */
    private int selectIndex;
    private boolean isEnable = true;

    private TextView tvAM;
    private TextView tvDAY;
    private TextView tvPM;
    private View divide_am;
    private View divide_pm;

    private OnColorSelectListener onColorSelectListener;

    public BulbColorSelect(Context context) {
        super(context);
        init();
    }

    public BulbColorSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BulbColorSelect(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Each case selects one tab, deselects the others and sets both dividers. With 0, divide_am is
     * hidden and divide_pm shown; with 1, both are hidden; with 2, divide_am is shown and
     * divide_pm hidden. Values outside 0 to 2 are stored but change no view.
     */
    public void setSelectIndex(int select) {
        this.selectIndex = select;
        switch (select) {
            case 0:
                tvAM.setSelected(true);
                divide_am.setVisibility(View.GONE);
                divide_pm.setVisibility(View.VISIBLE);
                tvDAY.setSelected(false);
                tvPM.setSelected(false);
                break;
            case 1:
                tvDAY.setSelected(true);
                tvAM.setSelected(false);
                tvPM.setSelected(false);
                divide_am.setVisibility(View.GONE);
                divide_pm.setVisibility(View.GONE);
                break;
            case 2:
                tvPM.setSelected(true);
                tvDAY.setSelected(false);
                tvAM.setSelected(false);
                divide_am.setVisibility(View.VISIBLE);
                divide_pm.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * onClickListener is already non-null here because field initializers run before the
     * constructor body calls init. The dividers must be found here, before any setSelectIndex call
     * uses them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bulb_color_tab, this);
        tvAM = (TextView) findViewById(R.id.tv_am);
        tvDAY = (TextView) findViewById(R.id.tv_day);
        tvPM = (TextView) findViewById(R.id.tv_pm);

        tvDAY.setOnClickListener(onClickListener);
        tvPM.setOnClickListener(onClickListener);
        tvAM.setOnClickListener(onClickListener);
        
        divide_am = findViewById(R.id.divide_am);
        divide_pm = findViewById(R.id.divide_pm);
        
        tvDAY.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bulb_color_tab_mid_selector));
        tvPM.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bulb_color_tab_right_selector));
        tvAM.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bulb_color_tab_left_selector));
      
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Disabled taps return before any selection change or callback.
            if (!isEnable) return;
            switch (v.getId()) {
                case R.id.tv_am:
                    setSelectIndex(0);
                    break;
                case R.id.tv_day:
                    setSelectIndex(1);
                    break;
                case R.id.tv_pm:
                    setSelectIndex(2);
                    break;
            }

            // Runs after the selection is applied, so the listener sees the new index.
            if (onColorSelectListener != null) {
                onColorSelectListener.onColorSelect(selectIndex);
            }
        }
    };

    public void setOnColorSelectListener(OnColorSelectListener onColorSelect) {
        this.onColorSelectListener = onColorSelect;
    }


    public interface OnColorSelectListener {

        void onColorSelect(int index);

    }


}
