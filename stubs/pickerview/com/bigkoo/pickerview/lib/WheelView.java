// Stand-in for the picker-view library (not served by any registry): a wheel that shows the selected
// item between its neighbours; dragging up or down moves the selection by whole rows.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;

public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private float downY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        rowHeight = textSize * 2;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            currentItem = 0;
        } else if (cyclic) {
            currentItem = ((item % count) + count) % count;
        } else {
            currentItem = Math.max(0, Math.min(count - 1, item));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float centerY = getHeight() / 2f;
        // Rows are drawn as flat text in two colours, without the divider lines and the curved,
        // scaled outer rows of the library's wheel.
        for (int row = -VISIBLE_ROWS / 2; row <= VISIBLE_ROWS / 2; row++) {
            int index = currentItem + row;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            float y = centerY + row * rowHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            // The selection moves only when the finger lifts, by the drag rounded to whole rows;
            // the library's wheel instead scrolls along with the finger and carries on after a
            // fling.
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                int rows = Math.round(dy / rowHeight);
                if (rows == 0) {
                    // a tap above or below the middle row selects that neighbour
                    rows = event.getY() < getHeight() / 2f - rowHeight / 2 ? 1
                            : event.getY() > getHeight() / 2f + rowHeight / 2 ? -1 : 0;
                }
                setCurrentItem(currentItem - rows);
                return true;
            default:
                return true;
        }
    }
}
