/*
 * Draws a 24-hour clock dial: a ring of dots, hour labels around it, four coloured arcs for the
 * AM, day, PM and sleep periods, and a spoke plus marker dot at each period boundary. onMeasure
 * derives all geometry and reads colours and sizes from resources into fields. onDraw layers the
 * four draw helpers over that cached state, and setAmDayPm stores the four boundary angles and
 * requests a redraw. Angles are Canvas degrees, 0 at the right and growing clockwise. The labels
 * therefore put 6 PM at 0, 12 AM at 90, 6 AM at 180 and 12 PM at 270, which is 15 degrees per
 * hour.
 */
package com.ge.daldemex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ge.daldemex.R;
import com.ge.daldemex.utils.TypefaceUtils;

public class FollowSunView extends View {

    private int colorWake;
    private int colorAM;
    private int colorDay;
    private int colorPM;
    private int arcWidth;
    /**
     * Measured size in pixels, refreshed on every measure pass; every coordinate used in drawing
     * is derived from these two values.
     */
    private float viewW;
    private float viewH;
    /**
     * Radius of the dotted ring; sunLeft and sunTop are the top-left corner of the ring's bounding
     * square, centred in the view.
     */
    private float sunR;
    private float sunLeft;
    private float sunTop;
    /**
     * Period boundaries in Canvas degrees, set only through setAmDayPm. They start at 0, which
     * makes every sweep in drawArc 0 and therefore a full circle.
     */
    private float dayAngle;
    private float amAngle;
    private float pmAngle;
    private float sleepAngle;
    /**
     * Dot radii in raw pixels; bigCircleR also sizes the boundary markers and the centre dot.
     */
    private float smallCircleR;
    private float bigCircleR;
    /**
     * Length of the ring, used to space the stamped dots evenly along it.
     */
    private float Circumference;
    private int smallTextSize;
    private int bigTextSize;
    private int smallTextColor;
    private int colorBlack;
    private int textMargin;
    /**
     * Horizontal and vertical offset of a point at 45 degrees on the ring, used to place the
     * diagonal hour labels.
     */
    private float sinLine;

    /**
     * Bounds of the circle the period arcs follow, filled in onMeasure and reused on every draw.
     */
    private RectF mArcRectF = new RectF();

    public FollowSunView(Context context) {
        super(context);
    }

    public FollowSunView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowSunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the measured size first; the lines below read it back.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewW = getMeasuredWidth();
        viewH = getMeasuredHeight();

        // Example: a 540 px high view gives sunR 200. With a 600 px width, sunLeft = (600 - 400) /
        // 2 = 100 and sunTop = (540 - 400) / 2 = 70.
        sunR = viewH / 2.7f;
        sunLeft = (viewW - sunR * 2) / 2;
        sunTop = (viewH - sunR * 2) / 2;

        // sin 45 degrees is about 0.707, so sunR 200 gives about 141.4.
        sinLine = (float) (sunR * Math.sin(Math.PI / 4));

        Circumference = (float) (sunR * 2 * Math.PI);

        smallCircleR = 10 * 0.5f;

        bigCircleR = 24 * 0.5f;

        // Dimensions come back in pixels and are truncated to int; all of these resources are
        // reread on every measure pass.
        smallTextSize = (int) getContext().getResources().getDimension(R.dimen.text_size_1);
        bigTextSize = (int) getContext().getResources().getDimension(R.dimen.text_size_2);
        textMargin = (int) getContext().getResources().getDimension(R.dimen.sun_text_margin);

        colorWake = getContext().getResources().getColor(R.color.color_wake);
        colorAM = getContext().getResources().getColor(R.color.color_am);
        colorDay = getContext().getResources().getColor(R.color.color_day);
        colorPM = getContext().getResources().getColor(R.color.color_pm);

        arcWidth = (int) getContext().getResources().getDimension(R.dimen.sun_arc_width);

        smallTextColor = getContext().getResources().getColor(R.color.gray_9b9b9b);
        colorBlack = getContext().getResources().getColor(R.color.color_font1);

        // Insets the ring's square by arcWidth / 1.2 on each side, so the arcs follow a circle of
        // radius sunR - arcWidth / 1.2 inside the dots. For example, sunR 200 and arcWidth 24 give
        // an inset of 20 and an arc radius of 180. Both sides shrink by the same amount, so the
        // oval stays a circle.
        int left = (int) (sunLeft + arcWidth / 1.2);
        int right = (int) (viewW - sunLeft - arcWidth / 1.2);
        int top = (int) (sunTop + arcWidth / 1.2);
        int bottom = (int) (viewH - sunTop - arcWidth / 1.2);

        mArcRectF.set(left, top, right, bottom);
    }

    /**
     * Later layers paint over earlier ones: the arcs go over the dots and labels, and the spokes
     * and markers come last so they sit on top of the arcs.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        //画虚线圆
        drawBackgroud(canvas);

        //画时间刻度文字
        drawText(canvas);

        //画每个时间段的弧
        drawArc(canvas);

        //画每个时间段的分隔线及端点圆圈
        drawLines(canvas);

        super.onDraw(canvas);
    }

    /**
     * 画虚线圆
     */
    private void drawBackgroud(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(smallTextColor);
        paint.setStrokeWidth(bigCircleR * 2);

        //画背景刻度
        Path path = new Path();
        // Each stamp is a circle centred on the origin, so PathDashPathEffect puts its centre on
        // the ring at each advance.
        path.addCircle(0, 0, smallCircleR, Path.Direction.CW);
        // An advance of Circumference / 96 stamps 96 small dots, four per hour; phase 0 starts
        // them at the circle's start point.
        PathEffect effects = new PathDashPathEffect(path, Circumference / 96.0f, 0, PathDashPathEffect.Style.ROTATE);
        paint.setPathEffect(effects);
        canvas.drawCircle(viewW / 2, viewH / 2, sunR, paint);

        //画亮刻度
        Path path2 = new Path();
        path2.addCircle(0, 0, bigCircleR, Path.Direction.CW);
        // A second pass on the same circle stamps 24 larger dots, one per hour. Because both
        // passes start at phase 0, each large dot lands on every fourth small dot.
        PathEffect effects2 = new PathDashPathEffect(path2, Circumference / 24.0f, 0, PathDashPathEffect.Style.ROTATE);
        paint.setPathEffect(effects2);
        canvas.drawCircle(viewW / 2, viewH / 2, sunR, paint);
    }

    /**
     * 画时间刻度文字
     */
    private void drawText(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(smallTextColor);
        paint.setTextSize(smallTextSize);
        paint.setTypeface(TypefaceUtils.getInstance().getTypeface(1));
        paint.setTextAlign(Paint.Align.CENTER);

        // The drawText y is the baseline, so the top label sits textMargin above the ring's top
        // edge.
        canvas.drawText("12 PM", viewW / 2, sunTop - textMargin, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        // Diagonal labels are offset from the centre by sinLine, i.e. placed at 45 degrees on the
        // ring, and aligned so the text grows away from the ring.
        canvas.drawText("3 PM", viewW / 2 + sinLine + textMargin, viewH / 2 - sinLine, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("6 PM", viewW - sunLeft + textMargin, viewH / 2, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("9 PM", viewW / 2 + sinLine + textMargin, viewH / 2 + sinLine + textMargin, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        // The bottom label's baseline is pushed three margins below the ring, because text extends
        // upward from its baseline and would otherwise overlap the dots.
        canvas.drawText("12 AM", viewW / 2, viewH - sunTop + textMargin * 3, paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("3 AM", viewW / 2 - sinLine - textMargin, viewH / 2 + sinLine + textMargin, paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        // Adding half the text size lowers the baseline so the label is roughly centred on the
        // horizontal axis.
        canvas.drawText("6 AM", sunLeft - textMargin, viewH / 2 + smallTextSize / 2, paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("9 AM", viewW / 2 - sinLine - textMargin, viewH / 2 - sinLine, paint);
    }

    /**
     * 画每个时间段的弧
     */
    private void drawArc(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(arcWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTypeface(TypefaceUtils.getInstance().getTypeface(1));

        //画am到day之间
        paint.setColor(colorAM);
        // Each sweep runs clockwise from one boundary to the next, and a zero or negative
        // difference wraps by adding 360. Example: amAngle 300 and dayAngle 30 give 30 - 300 =
        // -270, so the sweep is 90. Equal angles give 360, a full ring.
        int sweep02 = (int) (dayAngle - amAngle);
        if (sweep02 <= 0) {
            sweep02 += 360;
        }
        // useCenter false draws only the stroked arc, with no wedge to the centre.
        canvas.drawArc(mArcRectF, amAngle, sweep02, false, paint);

        //画day到pm之间
        paint.setColor(colorDay);
        int sweep04 = (int) (pmAngle - dayAngle);
        if (sweep04 <= 0) {
            sweep04 += 360;
        }
        canvas.drawArc(mArcRectF, dayAngle, sweep04, false, paint);

        //画pm到睡觉之间
        paint.setColor(colorPM);
        int sweep06 = (int) (sleepAngle - pmAngle);
        if (sweep06 <= 0) {
            sweep06 += 360;
        }
        canvas.drawArc(mArcRectF, pmAngle, sweep06, false, paint);

        //画睡觉到am之间
        paint.setColor(colorWake);
        // Sleep to AM closes the circle, so when the angles are in the cyclic order am, day, pm,
        // sleep, the four sweeps add up to exactly 360.
        int sweep = (int) (amAngle - sleepAngle);
        if (sweep <= 0) {
            sweep += 360;
        }
        canvas.drawArc(mArcRectF, sleepAngle, sweep, false, paint);
    }

    /**
     * 画每个时间段的分隔线及端点圆圈
     */
    private void drawLines(Canvas canvas) {
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        // FILL lets the same paint draw solid marker dots; the stroke width of 5 only affects the
        // spokes drawn with drawLine.
        strokePaint.setStrokeWidth(5f);
        strokePaint.setTextSize(bigTextSize);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setTypeface(TypefaceUtils.getInstance().getTypeface(1));

        // Distance from the centre to the inner edge of the arc band. viewW / 2 - (sunLeft +
        // arcWidth / 1.2) is the arc radius, and half the stroke width is taken off so spokes stop
        // where the colour starts. Example: arc radius 180 and arcWidth 24 give 168.
        float lineW = (float) (viewW / 2 - (sunLeft + arcWidth / 1.2) - arcWidth / 2);

        //画AM
        strokePaint.setColor(Color.GRAY);
        // Degrees are converted to radians for Math.cos and Math.sin. Because y grows downward,
        // positive angles turn clockwise, matching drawArc.
        float amAngleHude = (float) (amAngle / 180 * Math.PI);
        float amstopX = (float) (viewW / 2 + lineW * Math.cos(amAngleHude));
        float amstopY = (float) (viewH / 2 + lineW * Math.sin(amAngleHude));
        canvas.drawLine(viewW / 2, viewH / 2, amstopX, amstopY, strokePaint);
        float amLineAngle;
        // Bisector of the AM period. When the period wraps past 360, the start is shifted back by
        // 360 before averaging. Example: am 300 and day 30 give (300 - 360 + 30) / 2 = -15, the
        // same direction as 345.
        if (dayAngle > amAngle) {
            amLineAngle = (dayAngle + amAngle) / 2;
        } else {
            amLineAngle = (amAngle - 360 + dayAngle) / 2;
        }
        if (amLineAngle > 450) {
            amLineAngle -= 360;
        }

        float amLineHude = (float) (amLineAngle / 180 * Math.PI);
        // Point on that bisector at sunR / 2.5 from the centre.
        float amtextX = (float) (viewW / 2 + (sunR / 2.5 * Math.cos(amLineHude)));
        float amtextY = (float) (viewH / 2 + (sunR / 2.5 * Math.sin(amLineHude)));

        float amCX_Hude = (float) (amAngle / 180 * Math.PI);
        // The marker sits on the dotted ring itself at radius sunR, not on the arc, at the
        // boundary angle.
        float amCircleX = (float) (viewW / 2 + sunR * Math.cos(amCX_Hude));
        float amCircleY = (float) (viewH / 2 + sunR * Math.sin(amCX_Hude));
        strokePaint.setColor(colorBlack);
        canvas.drawCircle(amCircleX, amCircleY, bigCircleR, strokePaint);

        //画DAY
        strokePaint.setColor(Color.GRAY);
        // Same steps for the day boundary, with the bisector taken toward pmAngle.
        float dayAngleHude = (float) (dayAngle / 180 * Math.PI);
        float daystopX = (float) (viewW / 2 + lineW * Math.cos(dayAngleHude));
        float daystopY = (float) (viewH / 2 + lineW * Math.sin(dayAngleHude));
        canvas.drawLine(viewW / 2, viewH / 2, daystopX, daystopY, strokePaint);
        float dayLineAngle;
        if (pmAngle > dayAngle) {
            dayLineAngle = (dayAngle + pmAngle) / 2;
        } else {
            dayLineAngle = (dayAngle - 360 + pmAngle) / 2;
        }
        if (dayLineAngle > 450) {
            dayLineAngle -= 360;
        }
        float dayLineHude = (float) (dayLineAngle / 180 * Math.PI);
        float daytextX = (float) (viewW / 2 + (sunR / 2.5 * Math.cos(dayLineHude)));
        float daytextY = (float) (viewH / 2 + (sunR / 2.5 * Math.sin(dayLineHude)));

        float dayCX_Hude = (float) (dayAngle / 180 * Math.PI);
        float dayCircleX = (float) (viewW / 2 + sunR * Math.cos(dayCX_Hude));
        float dayCircleY = (float) (viewH / 2 + sunR * Math.sin(dayCX_Hude));
        strokePaint.setColor(colorBlack);
        canvas.drawCircle(dayCircleX, dayCircleY, bigCircleR, strokePaint);

        //画PM
        strokePaint.setColor(Color.GRAY);
        // Same steps for the PM boundary, with the bisector taken toward sleepAngle.
        float pmAngleHude = (float) (pmAngle / 180 * Math.PI);
        float pmstopX = (float) (viewW / 2 + lineW * Math.cos(pmAngleHude));
        float pmstopY = (float) (viewH / 2 + lineW * Math.sin(pmAngleHude));
        canvas.drawLine(viewW / 2, viewH / 2, pmstopX, pmstopY, strokePaint);
        float pmLineAngle;
        if (sleepAngle > pmAngle) {
            pmLineAngle = (pmAngle + sleepAngle) / 2;
        } else {
            pmLineAngle = (pmAngle - 360 + sleepAngle) / 2;
        }
        if (pmLineAngle > 450) {
            pmLineAngle -= 360;
        }
        float pmLineHude = (float) (pmLineAngle / 180 * Math.PI);
        float pmtextX = (float) (viewW / 2 + (sunR / 2.5 * Math.cos(pmLineHude)));
        float pmtextY = (float) (viewH / 2 + (sunR / 2.5 * Math.sin(pmLineHude)));

        float pmCX_Hude = (float) (pmAngle / 180 * Math.PI);
        float pmCircleX = (float) (viewW / 2 + sunR * Math.cos(pmCX_Hude));
        float pmCircleY = (float) (viewH / 2 + sunR * Math.sin(pmCX_Hude));
        strokePaint.setColor(colorBlack);
        canvas.drawCircle(pmCircleX, pmCircleY, bigCircleR, strokePaint);

        //画睡觉
        strokePaint.setColor(Color.GRAY);
        float sleepAngleHude = (float) (sleepAngle / 180 * Math.PI);
        float sleepstopX = (float) (viewW / 2 + lineW * Math.cos(sleepAngleHude));
        float sleepstopY = (float) (viewH / 2 + lineW * Math.sin(sleepAngleHude));
        canvas.drawLine(viewW / 2, viewH / 2, sleepstopX, sleepstopY, strokePaint);
        float sleepLineAngle;
        // Bisector from sleep to AM, using the same wrap rule of shifting the start back by 360.
        if (amAngle > sleepAngle) {
            sleepLineAngle = (sleepAngle + amAngle) / 2;
        } else {
            sleepLineAngle = (sleepAngle - 360 + amAngle) / 2;
        }
        float sleepLineHude = (float) (sleepLineAngle / 180 * Math.PI);
        float sleeptextX = (float) (viewW / 2 + (sunR / 2.5 * Math.cos(sleepLineHude)));
        float sleeptextY = (float) (viewH / 2 + (sunR / 2.5 * Math.sin(sleepLineHude)));
        float sleepCX_Hude = (float) (sleepAngle / 180 * Math.PI);
        float sleepCircleX = (float) (viewW / 2 + sunR * Math.cos(sleepCX_Hude));
        float sleepCircleY = (float) (viewH / 2 + sunR * Math.sin(sleepCX_Hude));
        strokePaint.setColor(colorBlack);
        canvas.drawCircle(sleepCircleX, sleepCircleY, bigCircleR, strokePaint);

        // A gray dot at the centre covers the point where the four spokes meet.
        strokePaint.setColor(Color.GRAY);
        canvas.drawCircle(viewW / 2, viewH / 2, bigCircleR, strokePaint);
    }

    /**
     * Takes the four boundaries as Canvas degrees: 0 at 6 PM, 15 per hour, clockwise. Example: 7
     * AM is 13 hours after 6 PM, i.e. 195. invalidate schedules onDraw, so the change shows on the
     * next frame.
     */
    public void setAmDayPm(int amAngle, int dayAngle, int pmAngle, int sleepAngle) {
        this.amAngle = amAngle;
        this.dayAngle = dayAngle;
        this.pmAngle = pmAngle;
        this.sleepAngle = sleepAngle;
        invalidate();
    }
}
