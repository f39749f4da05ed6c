/*
 * Four-tab selector that maps tabs tv_2400, tv_2700, tv_3000 and tv_5000 to indices 0 to 3. A tap
 * runs through onClickListener, which marks the tapped tab selected and clears the other three via
 * setSelectIndex, then reports the index to the registered OnColorSelectListener. After
 * setEnable(false), taps are ignored and the current selection stays, while setSelectIndex still
 * works for changes from code. Tab backgrounds come from SkinManager.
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

public class Br30BulbColorSelect extends LinearLayout {

    /**
     * Index of the selected tab, 0 to 3. It starts at 0, but no tab is marked selected until
     * setSelectIndex runs.
     */
    private int selectIndex;
    private boolean isEnable = true;

    private TextView tv2400;
    private TextView tv2700;
    private TextView tv3000;
    private TextView tv5000;
    private View divide_2400;
    private View divide_2700;
    private View divide_3000;

    private OnColorSelectListener onColorSelectListener;

    public Br30BulbColorSelect(Context context) {
        super(context);
        init();
    }

    public Br30BulbColorSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Br30BulbColorSelect(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Stores select before touching the tabs. A value outside 0 to 3 is still stored and returned
     * by getSelectIndex, but it leaves every tab state unchanged. Example: setSelectIndex(2)
     * selects tv_3000 and deselects the other three.
     */
    public void setSelectIndex(int select) {
        this.selectIndex = select;
        switch (select) {
            case 0:
                tv2400.setSelected(true);
                tv2700.setSelected(false);
                tv3000.setSelected(false);
                tv5000.setSelected(false);
                break;
            case 1:
                tv2700.setSelected(true);
                tv2400.setSelected(false);
                tv3000.setSelected(false);
                tv5000.setSelected(false);
                break;
            case 2:
                tv3000.setSelected(true);
                tv2400.setSelected(false);
                tv2700.setSelected(false);
                tv5000.setSelected(false);
                break;
            case 3:
                tv5000.setSelected(true);
                tv2400.setSelected(false);
                tv2700.setSelected(false);
                tv3000.setSelected(false);
                break;
        }
    }

    /**
     * Inflates view_br30_bulb_color_tab with this as parent, so the tabs become children that
     * findViewById can reach. onClickListener is already assigned here because field initializers
     * run before the constructor body calls init.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_br30_bulb_color_tab, this);
        tv2400 = (TextView) findViewById(R.id.tv_2400);
        tv2700 = (TextView) findViewById(R.id.tv_2700);
        tv3000 = (TextView) findViewById(R.id.tv_3000);
        tv5000 = (TextView) findViewById(R.id.tv_5000);

        tv2400.setOnClickListener(onClickListener);
        tv2700.setOnClickListener(onClickListener);
        tv3000.setOnClickListener(onClickListener);
        tv5000.setOnClickListener(onClickListener);
        
        divide_2400 = findViewById(R.id.divide_2400);
        divide_2700 = findViewById(R.id.divide_2700);
        divide_3000 = findViewById(R.id.divide_3000);
        
        tv2400.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bulb_color_tab_left_selector));
        tv2700.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bulb_color_tab_mid_selector));
        tv3000.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bulb_color_tab_mid_selector));
        tv5000.setBackground(SkinManager.getInstance().getDrawable(R.drawable.bulb_color_tab_right_selector));
      
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // When disabled, the tap returns before any selection change or callback.
            if (!isEnable) return;
            switch (v.getId()) {
                case R.id.tv_2400:
                    setSelectIndex(0);
                    break;
                case R.id.tv_2700:
                    setSelectIndex(1);
                    break;
                case R.id.tv_3000:
                    setSelectIndex(2);
                    break;
                case R.id.tv_5000:
                    setSelectIndex(3);
                    break;
            }

            // The callback fires after the selection is applied, so getSelectIndex inside it
            // already returns the new index.
            if (onColorSelectListener != null) {
                onColorSelectListener.onColorSelect(selectIndex);
            }
        }
    };

    public void setOnColorSelectListener(OnColorSelectListener onColorSelect) {
        this.onColorSelectListener = onColorSelect;
    }


    /**
     * Called for user taps only, so setSelectIndex called from code never invokes it.
     */
    public interface OnColorSelectListener {

        void onColorSelect(int index);

    }


}
