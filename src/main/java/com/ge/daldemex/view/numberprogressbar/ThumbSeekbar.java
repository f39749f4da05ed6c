/*
 * Draws a horizontal slider whose bitmap thumb shows the current step number, and turns drags into
 * step values reported to a ProgressChangeListener. Position is kept as a float in units of
 * multiple (10), so step n is (n-1)*10. The default maximum of 90 therefore gives steps 1 to 10.
 * setCurProgress, getCurProgress and setMaxProgress convert between steps and this scale.
 * onTouchEvent writes the raw position and invalidates, and onDraw then paints the track, the fill
 * up to the thumb, and the labelled thumb, using the size stored by onLayout.
 */
package com.ge.daldemex.view.numberprogressbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ge.daldemex.R;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class ThumbSeekbar extends View {
    /**
     * 进度thumb的背景图
     */
    private Bitmap thumbBackgound;

    /**
     * 背景线进度和背景线的颜色
     */
    private int progressColor, backgroundColor,progressSideColor;

    private Paint paint;
    /**
     * 当前进度值与最大进度值
     */
    private float curProgress,maxProgress;
    /**
     * Internal units per step; every conversion between step numbers and curProgress or
     * maxProgress multiplies or divides by it.
     */
    private float multiple = 10;

    /**
     * 背景线的高度
     */
    private int barSize;
    /**
     * Thickness of the gray border drawn around the filled part of the bar.
     */
    private int progressSideSize;

    /**
     * thumb上数值大小
     */
    private int thumbTextSize;

    /**
     * Cached view size, set in onLayout and filled again in onDraw if it is still zero.
     */
    private int width, height;
    /**
     * 背景线的rect
     */
    private RectF mUnreachedRectF = new RectF(0, 0, 0, 0);

    /**
     * Read only by onTouchEvent, so drawing and setCurProgress still work while disabled.
     */
    private boolean enable = true;

    private ProgressChangeListener changeListener;

    /**
     * The default range is 0 to 90 internal units, which is steps 1 to 10, starting at step 2 (10
     * units).
     */
    public ThumbSeekbar(Context context) {
        super(context);
        maxProgress = 100 - multiple;
        curProgress = 10;
        init();
    }

    public ThumbSeekbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maxProgress = 100 - multiple;
        curProgress = 10;
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width always takes the parent's size. Height uses an exact spec if given, or else the
        // thumb bitmap's height.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int h;
        if (heightMode == MeasureSpec.EXACTLY) {
            h = heightSize;
        } else {
            h = thumbBackgound.getHeight();
        }
        setMeasuredDimension(widthSize, h);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, the event goes to View's default handling and no listener is called.
        if (!enable) {

            return super.onTouchEvent(event);
        } else {

            // 拖动设定进度
            curProgress =
                    ((event.getX() - thumbBackgound.getWidth() / 2) / (width - thumbBackgound.getWidth())) * maxProgress;

            // The mapping makes the thumb's center follow the finger. With a 500 px view and a 100
            // px thumb, x=50 gives 0 and x=450 gives maxProgress. x=250 gives 45, which
            // getCurProgress reports as 5 because Math.rint rounds 4.5 to the even 4. Positions
            // beyond either end are clamped here.
            if (curProgress < 0) {
                curProgress = 0;
            }
            if (curProgress > maxProgress) {
                curProgress = maxProgress;
            }
            invalidate(); // 刷新视图
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops the parent from intercepting the rest of this drag, for example to
                    // scroll, until UP or CANCEL releases it.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    if (changeListener != null) {
                        changeListener.onStartTrackingTouch(this, getCurProgress());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (changeListener != null) {
                        changeListener.onProgressChanged(this, getCurProgress());
                    }
                    break;
                // curProgress stays at the unrounded drag position, so the thumb rests where the
                // finger lifted while the listener receives the rounded step.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (changeListener != null) {
                        changeListener.onStopTrackingTouch(this, getCurProgress());
                    }
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return true;
        }
    }

    /**
     * The thumb bitmap's size is used by onMeasure and by every drawing and touch calculation, so
     * it is loaded here before the view can be measured.
     */
    private void init() {
        progressSideColor = getContext().getResources().getColor(R.color.gray_dae0e2);
        progressColor = Color.WHITE;
        backgroundColor = getContext().getResources().getColor(R.color.color_font4);
        barSize = (int) getContext().getResources().getDimension(R.dimen.barSize);
        progressSideSize = (int) getContext().getResources().getDimension(R.dimen.progressSideSize);
        thumbTextSize = (int) getContext().getResources().getDimension(R.dimen.thumbTextSize);
        thumbBackgound = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.seekbar_thumb);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtils.load(this.getContext().getAssets(), "fonts/HurmeDesign-HurmeGeometricSans3Bold.otf"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Falls back to the current size if drawing happens before onLayout has stored it.
        if (height == 0 || width == 0) {
            width = getWidth();
            height = getHeight();
        }

        // Each layer paints over the one before. All of them share one Paint, so each step sets
        // its color before drawing.
        drawBackground(canvas);

        drawProgress(canvas);

        drawThumb(canvas);

    }

    /**
     * 绘制背景
     *
     * @param canvas
     */
    public void drawBackground(Canvas canvas) {

        // The track is inset by a fifth of the thumb width on both sides and is 2*barSize tall,
        // centered vertically; the one RectF is reused for every shape.
        mUnreachedRectF.left = thumbBackgound.getWidth() / 5;
        mUnreachedRectF.right = width - thumbBackgound.getWidth() / 5;
        mUnreachedRectF.top = height / 2 - barSize;
        mUnreachedRectF.bottom = height / 2 + barSize;
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(mUnreachedRectF, 9999, 9999, paint);
    }

    /**
     * 绘制进度条
     *
     * @param canvas
     */
    public void drawProgress(Canvas canvas) {

        // A side-colored pill, taller by progressSideSize at top and bottom, runs to the thumb
        // center at (curProgress/maxProgress)*(width-thumbWidth)+thumbWidth/2. A white pill with
        // the same right edge is then drawn inside it, inset on the left, top and bottom, which
        // leaves a gray border.
        mUnreachedRectF.left = thumbBackgound.getWidth() / 5;
        mUnreachedRectF.right =
                (curProgress / maxProgress) * (width - thumbBackgound.getWidth()) + thumbBackgound.getWidth() / 2;
        mUnreachedRectF.top = height / 2 - barSize-progressSideSize;
        mUnreachedRectF.bottom = height / 2 + barSize+progressSideSize;
        paint.setColor(progressSideColor);
        canvas.drawRoundRect(mUnreachedRectF, 9999, 9999, paint);

        mUnreachedRectF.left = thumbBackgound.getWidth() / 5+progressSideSize;
        mUnreachedRectF.top = height / 2 - barSize;
        mUnreachedRectF.bottom = height / 2 + barSize;
        paint.setColor(progressColor);
        canvas.drawRoundRect(mUnreachedRectF, 9999, 9999, paint);
    }

    /**
     * 绘制thumb
     *
     * @param canvas
     */
    public void drawThumb(Canvas canvas) {
        // left runs from 0 to width minus the thumb width, so the bitmap stays inside the view;
        // drawProgress uses the same fraction for the end of the fill.
        float left = (curProgress / maxProgress) * (width - thumbBackgound.getWidth());

        float top = height / 2 - thumbBackgound.getWidth() / 2;
        canvas.drawBitmap(thumbBackgound, left, top, paint);

        paint.setTextSize(thumbTextSize);
        paint.setColor(0xff000000);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // FontMetricsInt.top is negative and bottom is positive, so this baseline centers the
        // text's full height within the view height.
        int baseline = (height - fontMetrics.bottom - fontMetrics.top) / 2;
        String text = "" + getCurProgress();
        canvas.drawText(text, left + (thumbBackgound.getWidth() / 2), baseline, paint);
    }

    /**
     * 设置当前进度
     *
     * @param curProgress 当前进度
     */
    public void setCurProgress(int curProgress) {
        // Nothing happens if the rounded step already matches, so a drag's unrounded position is
        // kept. Otherwise step n becomes (n-1)*multiple, for example 5 becomes 40, clamped to 0 to
        // maxProgress.
        if (curProgress != getCurProgress()) {
            this.curProgress = (curProgress - 1) * multiple;

            if (this.curProgress < 0) {
                this.curProgress = 0;
            } else if (this.curProgress > maxProgress) {
                this.curProgress = maxProgress;
            }
            invalidate();
        }
    }

    /**
     * Reduces to rint(curProgress/multiple)+1, rounding half to even: 0 gives 1, 90 gives 10, and
     * 25 gives 3.
     */
    public int getCurProgress() {
        return (int) Math.rint((curProgress * (maxProgress / multiple)) / maxProgress) + 1;
    }

    /**
     * 设置最大进度
     *
     * @param maxProgress 最大进度
     */
    public void setMaxProgress(float maxProgress) {

        // Takes the highest step number, so 10 gives 90 units. curProgress is neither clamped nor
        // redrawn here.
        this.maxProgress = (maxProgress - 1) * multiple;
    }

    public void setProgressChangeListener(ProgressChangeListener progressChangeListener) {
        this.changeListener = progressChangeListener;
    }

    /**
     * 设置是否可滑动
     *
     * @param enable
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
