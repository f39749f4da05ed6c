/*
 * Seven-day picker: tapping a day label toggles that day's bit in the week byte and reports the
 * new byte to an optional listener, while setWeek pushes a byte back into the labels' selected
 * states. init() skins the labels and picks a dark or light text color list from the current skin
 * name. After the first layout pass it also makes every label a square of Sunday's width.
 */
package com.ge.daldemex.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.XlinkUtils;

public class WeekSelectView extends LinearLayout {

    private View view;
    private TextView week_sunday,week_monday,week_tuesday,week_wednesday,week_thursday,week_friday,week_saturday;

    /**
     * week的存储方式
     * 0x01：周日
     * 0x02：周一
     * 0x04：周二
     * 0x08：周三
     * 0x10： 周四
     * 0x20：周五
     * 0x40：周六
     *
     * 0x7F：每天
     */
    private byte week;

    public WeekSelectView(Context context) {
        super(context);
        init(context);
    }

    public WeekSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeekSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init(Context context) {
        // With attachToRoot true, inflate returns this view, so view.findViewById and the plain
        // findViewById used for Sunday search the same tree.
        view = LayoutInflater.from(context).inflate(R.layout.view_week_select,this,true);
        week_sunday = (TextView) findViewById(R.id.week_sunday);
        week_monday = (TextView) view.findViewById(R.id.week_monday);
        week_tuesday = (TextView) view.findViewById(R.id.week_tuesday);
        week_wednesday = (TextView) view.findViewById(R.id.week_wednesday);
        week_thursday = (TextView) view.findViewById(R.id.week_thursday);
        week_friday = (TextView) view.findViewById(R.id.week_friday);
        week_saturday = (TextView) view.findViewById(R.id.week_saturday);

        week_sunday.setOnClickListener(clickListener);
        week_monday.setOnClickListener(clickListener);
        week_tuesday.setOnClickListener(clickListener);
        week_wednesday.setOnClickListener(clickListener);
        week_thursday.setOnClickListener(clickListener);
        week_friday.setOnClickListener(clickListener);
        week_saturday.setOnClickListener(clickListener);
        
        week_sunday.setBackground(SkinManager.getInstance().getDrawable(R.drawable.day_voal_bg));
        week_monday.setBackground(SkinManager.getInstance().getDrawable(R.drawable.day_voal_bg));
        week_tuesday.setBackground(SkinManager.getInstance().getDrawable(R.drawable.day_voal_bg));
        week_wednesday.setBackground(SkinManager.getInstance().getDrawable(R.drawable.day_voal_bg));
        week_thursday.setBackground(SkinManager.getInstance().getDrawable(R.drawable.day_voal_bg));
        week_friday.setBackground(SkinManager.getInstance().getDrawable(R.drawable.day_voal_bg));
        week_saturday.setBackground(SkinManager.getInstance().getDrawable(R.drawable.day_voal_bg));
        
        ColorStateList color ;
        // Only this exact skin name selects the dark color list; any other skin falls back to the
        // light one, and the choice is made once, at construction.
        if (SkinManager.getInstance().getmCurSkinName().equals("com.ge.daldemex.theme.dark")) {
        	color = getResources().getColorStateList(R.color.week_item_dark_text_color);
        }else {
        	color = getResources().getColorStateList(R.color.week_item_light_text_color);
        }
        week_sunday.setTextColor(color);
        week_monday.setTextColor(color);
        week_tuesday.setTextColor(color);
        week_wednesday.setTextColor(color);
        week_thursday.setTextColor(color);
        week_friday.setTextColor(color);
        week_saturday.setTextColor(color);
        
        // Sunday's width is only known after layout, so sizing waits for the first global layout
        // pass.
        week_sunday.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			@SuppressWarnings("deprecation")
			public void onGlobalLayout() {
				int width = week_sunday.getWidth();
				// Removed at once so that the setLayoutParams calls below, which request a new
				// layout, do not trigger this again and loop.
				week_sunday.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				
				// LayoutParams here resolves to LinearLayout.LayoutParams, so each day view's
				// parent in the inflated layout must be a LinearLayout or this cast throws.
				LayoutParams params = (LayoutParams) week_sunday.getLayoutParams();
				// Width and height both take Sunday's width, making every day a square of that
				// size, e.g. 96px by 96px if Sunday was laid out 96px wide.
				params.width = width;
				params.height = width;
				week_sunday.setLayoutParams(params);

				params = (LayoutParams) week_monday.getLayoutParams();
				params.width = width;
				params.height = width;
				week_monday.setLayoutParams(params);

				params = (LayoutParams) week_tuesday.getLayoutParams();
				params.width = width;
				params.height = width;
				week_tuesday.setLayoutParams(params);

				params = (LayoutParams) week_wednesday.getLayoutParams();
				params.width = width;
				params.height = width;
				week_wednesday.setLayoutParams(params);

				params = (LayoutParams) week_thursday.getLayoutParams();
				params.width = width;
				params.height = width;
				week_thursday.setLayoutParams(params);

				params = (LayoutParams) week_friday.getLayoutParams();
				params.width = width;
				params.height = width;
				week_friday.setLayoutParams(params);

				params = (LayoutParams) week_saturday.getLayoutParams();
				params.width = width;
				params.height = width;
				week_saturday.setLayoutParams(params);
			}
		});

    }

    OnWeekChangeListener onWeekChangeListener;
    /**
     * Initialized before the constructor body calls init(), so the day views receive a non-null
     * listener.
     */
    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.week_sunday:
                    // Reads the day's current bit and writes back its inverse at the same index, 0
                    // for Sunday through 6 for Saturday, so a second tap on a day restores the
                    // previous byte; the label's selected state mirrors the new bit.
                    boolean isSelect = XlinkUtils.readFlagsBit(week,0x00)?false:true;
                    week = XlinkUtils.setByteBit(0,week,isSelect);
                    week_sunday.setSelected(isSelect);
                    break;
                case R.id.week_monday:
                    isSelect = XlinkUtils.readFlagsBit(week,0x01)?false:true;
                    week = XlinkUtils.setByteBit(1,week,isSelect);
                    week_monday.setSelected(isSelect);
                    break;
                case R.id.week_tuesday:
                    isSelect = XlinkUtils.readFlagsBit(week,2)?false:true;
                    week = XlinkUtils.setByteBit(2,week,isSelect);
                    week_tuesday.setSelected(isSelect);
                    break;
                case R.id.week_wednesday:
                    isSelect = XlinkUtils.readFlagsBit(week,3)?false:true;
                    week = XlinkUtils.setByteBit(3,week,isSelect);
                    week_wednesday.setSelected(isSelect);
                    break;
                case R.id.week_thursday:
                    isSelect = XlinkUtils.readFlagsBit(week,4)?false:true;
                    week = XlinkUtils.setByteBit(4,week,isSelect);
                    week_thursday.setSelected(isSelect);
                    break;
                case R.id.week_friday:
                    isSelect = XlinkUtils.readFlagsBit(week,5)?false:true;
                    week = XlinkUtils.setByteBit(5,week,isSelect);
                    week_friday.setSelected(isSelect);
                    break;
                case R.id.week_saturday:
                    isSelect = XlinkUtils.readFlagsBit(week,6)?false:true;
                    week = XlinkUtils.setByteBit(6,week,isSelect);
                    week_saturday.setSelected(isSelect);
                    break;
                default:
                    break;
            }
            // Called after every click, with the already updated byte.
            if(onWeekChangeListener != null) {
                onWeekChangeListener.onChanged(week);
            }
        }
    };

    public byte getWeek() {
        return week;
    }

    /**
     * Replaces the whole byte and syncs all seven labels, but does not call onWeekChangeListener,
     * so only taps are reported.
     */
    public void setWeek(byte week) {
        this.week = week;
        week_sunday.setSelected(XlinkUtils.readFlagsBit(week, 0x00));
        week_monday.setSelected(XlinkUtils.readFlagsBit(week,0x01));
        week_tuesday.setSelected(XlinkUtils.readFlagsBit(week,2));
        week_wednesday.setSelected(XlinkUtils.readFlagsBit(week,3));
        week_thursday.setSelected(XlinkUtils.readFlagsBit(week,4));
        week_friday.setSelected(XlinkUtils.readFlagsBit(week,5));
        week_saturday.setSelected(XlinkUtils.readFlagsBit(week,6));
    }
    public void setOnWeekChangeListener(OnWeekChangeListener onWeekChangeListener) {
        this.onWeekChangeListener = onWeekChangeListener;
    }

    /**
     * Receives the full week byte after each tap, not just the day that changed.
     */
    public interface OnWeekChangeListener {
        void onChanged(byte week);
    }
}
