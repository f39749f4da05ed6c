/*
 * Draws a stepped slider: a bordered bar with a dot at each interior step, and a bitmap thumb
 * labelled with the current step. Drags are reported to a SolProgressChangeListener. Steps use the
 * same internal scale as ThumbSeekbar, step n being (n-1)*multiple, but the default maximum of 50
 * gives steps 1 to 6. Dragging moves the thumb freely, and lifting or cancelling snaps it to the
 * nearest step before the final callback. onDraw paints only the bar, the dots and the thumb;
 * there is no fill.
 */
package com.ge.daldemex.view.solNumberprogressbar;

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

public class SolThumbSeekbar extends View {
    /**
     * 进度thumb的背景图
     */
    private Bitmap thumbBackgound;

    /**
     * 背景线进度和背景线的颜色
     */
    private int progressColor,progressSideColor, backgroundColor;

    private Paint paint;
    /**
     * 当前进度值与最大进度值
     */
    private float curProgress,maxProgress;
    /**
     * Internal units per step, which also sets the spacing between tick dots.
     */
    private float multiple = 10;

    /**
     * 背景线的高度
     */
    private int barSize;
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
     * Read only by onTouchEvent; drawing and setCurProgress still work while it is false.
     */
    private boolean enable = true;

    private SolProgressChangeListener changeListener;

    /**
     * The default range is 0 to 50 internal units, which is steps 1 to 6, starting at step 2.
     */
    public SolThumbSeekbar(Context context) {
        super(context);
        maxProgress = 60 - multiple;
        curProgress = 10;

        init();
    }

    public SolThumbSeekbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maxProgress = 60 - multiple;
        curProgress = 10;
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent. Height is the exact spec if given, or else the thumb
        // bitmap's height.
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

            // The thumb's center follows the finger. With a 500 px view, a 100 px thumb and
            // maxProgress 50, x=250 gives 25, which reads as step 3 because rint(2.5) is 2.
            // Positions beyond either end are clamped.
            if (curProgress < 0) {
                curProgress = 0;
            }
            if (curProgress > maxProgress) {
                curProgress = maxProgress;
            }
            invalidate(); // 刷新视图
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops the parent from intercepting the rest of this drag until UP or CANCEL
                    // releases it.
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
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps the thumb: the position is rounded to a step and written back as
                    // (step-1)*multiple, so the thumb lands on a dot and the listener gets that
                    // same step.
                    setCurProgress(getCurProgress());
                    invalidate(); // 刷新视图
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
     * The thumb bitmap's size is used by measuring, drawing and touch mapping, so it is loaded
     * here before the view can be measured.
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

        // The thumb is drawn last so it covers the bar and dots.
        drawBackground(canvas);

        drawThumb(canvas);

    }

    /**
     * 绘制背景
     *
     * @param canvas
     */
    public void drawBackground(Canvas canvas) {

        // The outer side-colored pill runs from the thumb center at the first step to the thumb
        // center at the last step. The white pill drawn next is inset by progressSideSize on every
        // side, leaving a gray outline.
        mUnreachedRectF.left = thumbBackgound.getWidth() / 2;
        mUnreachedRectF.right = width - thumbBackgound.getWidth() / 2;
        mUnreachedRectF.top = height / 2 - barSize-progressSideSize;
        mUnreachedRectF.bottom = height / 2 + barSize+progressSideSize;
        paint.setColor(progressSideColor);
        canvas.drawRoundRect(mUnreachedRectF, 9999, 9999, paint);

        mUnreachedRectF.left = thumbBackgound.getWidth() / 2+progressSideSize;
        mUnreachedRectF.right = width - thumbBackgound.getWidth() / 2-progressSideSize;
        mUnreachedRectF.top = height / 2 - barSize;
        mUnreachedRectF.bottom = height / 2 + barSize;
        paint.setColor(progressColor);
        canvas.drawRoundRect(mUnreachedRectF, 9999, 9999, paint);

        paint.setColor(progressSideColor);
        // Draws a dot at each interior step. With maxProgress 50 and multiple 10, i runs from 1 to
        // 4, and each x uses the same mapping as the thumb center, so the dots sit under steps 2
        // to 5. Steps 1 and 6 fall on the bar's rounded ends.
        for(int i=1;i<maxProgress/multiple;i++){
            float x = (i * multiple / (maxProgress)) * (width - thumbBackgound.getWidth()) + thumbBackgound.getWidth()/2;
            canvas.drawCircle(x,getHeight()/2,barSize,paint);

        }
    }

    /**
     * 绘制thumb
     *
     * @param canvas
     */
    public void drawThumb(Canvas canvas) {
        // left runs from 0 to width minus the thumb width, keeping the bitmap inside the view.
        float left = (curProgress / maxProgress) * (width - thumbBackgound.getWidth());

        float top = height / 2 - thumbBackgound.getWidth() / 2;
        canvas.drawBitmap(thumbBackgound, left, top, paint);

        paint.setTextSize(thumbTextSize);
        paint.setColor(0xff000000);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // FontMetricsInt.top is negative and bottom is positive, so this baseline centers the
        // number vertically in the view.
        int baseline = (height - fontMetrics.bottom - fontMetrics.top) / 2;
        String text = "" + getCurProgress();
        canvas.drawText(text, left + thumbBackgound.getWidth() / 2, baseline, paint);
    }

    /**
     * 设置当前进度
     *
     * @param curProgress 当前进度
     */
    public void setCurProgress(int curProgress) {

        // Writes every time, even for an unchanged step, which the snap on UP relies on. For
        // example, step 4 becomes 30, clamped to 0 to maxProgress.
        this.curProgress = (curProgress -1)* multiple;
        if (this.curProgress < 0) {
            this.curProgress = 0;
        } else if (this.curProgress > maxProgress) {
            this.curProgress = maxProgress;
        }
        invalidate();
    }

    public int getCurProgress() {
        // Reduces to rint(curProgress/multiple)+1, rounding half to even: 0 gives 1, 50 gives 6,
        // and 15 gives 3.
        return (int) Math.rint((curProgress * (maxProgress/multiple)) / maxProgress)+1;
    }

    /**
     * 设置最大进度
     *
     * @param maxProgress 最大进度
     */
    public void setMaxProgress(float maxProgress) {

        // Takes the highest step number, so 6 gives 50. This also sets how many dots
        // drawBackground places; curProgress is not clamped again here.
        this.maxProgress = (maxProgress -1)* multiple;
    }

    public void setProgressChangeListener(SolProgressChangeListener progressChangeListener) {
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
