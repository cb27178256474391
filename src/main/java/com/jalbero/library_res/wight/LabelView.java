/*
 * Draws a label badge in one of two forms: a single gradient-filled shape with centered text (type
 * Normal), or two adjoining shapes split by a slanted joint, each with its own text. init reads
 * the XML attributes and creates the paints. onMeasure builds the rects, paths and gradient
 * shaders from the measured size. onDraw fills the paths and then draws the text, so it depends on
 * onMeasure having run for the current type. setYouxuan, setFufei and setTwoLabel switch between
 * preset texts and colors, change the layout width and call requestLayout so the shapes are
 * rebuilt before drawing.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.jalbero.library_res.R;
import com.jalbero.library_res.SizeUtils;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.library_res.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelView extends View {

    /**
     * Gradient colors for the left and right halves of the two-part layout. Zero means the
     * attribute was absent, and onMeasure installs a gradient only when the start color is
     * nonzero.
     */
    private int labelBgStartLeftColor;
    private int labelBgEndLeftColor;
    private int labelBgColor;
    private String labelText;
    private int labelBgStartColor;
    private int labelBgEndColor;

    private int labelBgStartRightColor;
    private int labelBgEndRightColor;
    private float labelRadius;

    /**
     * Preset texts and two-stop gradient colors that setFufei, setYouxuan and setTwoLabel copy
     * into the label fields. drawText also compares labelText against youxuan to choose
     * youxuanTextColor.
     */
    private String fufei = "付费";
    private int[] fufeiColors = new int[]{Color.parseColor("#ff5724"), Color.parseColor("#ff9b58")};

    private String youxuan = "优选";
    private int[] youxuanColors = new int[]{Color.parseColor("#282957"), Color.parseColor("#495086")};
    private int youxuanTextColor = Color.parseColor("#ffd8bd");

    private int labelTextColor = Color.WHITE;

    /**
     * Size in pixels of the rounded bottom-right corner. Each bottom edge runs straight to width -
     * 2 * 10 - 10 = width - 30 before curving up to the top-right corner.
     */
    private float rightBottomRadius = 10;

    private String labelLeftText;
    private String labelRightText;

    /**
     * drawText and drawPath compare type with "Normal" ignoring case. They treat every other
     * string, such as the "Double" set by setTwoLabel, as the two-part layout. NORMAL supplies the
     * default when no label_type attribute is given.
     */
    public enum TYPE {
        NORMAL("Normal"),
        LEFT("Left"),
        RIGHT("Right");

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        TYPE(String value) {
            this.value = value;
        }
    }


    /**
     * Only setTwoLabel assigns labelLeftTextColor. labelRightTextColor is fixed to white in init,
     * and it is also the text color for a single label whose text is not youxuan.
     */
    private int labelLeftTextColor;
    private int labelRightTextColor;
    private float labelTextSize;
    private String type;

    /**
     * Paint, rect and path for the single label. The rect and path are rebuilt on every onMeasure
     * call, so they stay null until the first measure.
     */
    private Paint mBgPaint;
    private Paint pathPaint;
    private RectF mBgRect;
    private Path mBgPath;

    /**
     * Left and right counterparts used when type is not Normal; onMeasure builds these as well.
     */
    private Paint mBgLeftPaint;
    private Paint pathLeftPaint;
    private RectF mBgLeftRect;
    private Path mBgLeftPath;
    private Paint mBgRightPaint;
    private Paint pathRightPaint;
    private RectF mBgRightRect;
    private Path mBgRightPath;

    private Paint mTextPaint;

    public LabelView(Context context) {
        this(context, null);

    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    /**
     * Prefix for the log lines this view writes.
     */
    private String TAG = "Label";

    public void setTAG(String tag) {
        this.TAG = tag;
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads the LabelView styleable attributes and creates every paint. Colors default to 0, text
     * size to 10 px, text color to white and type to Normal. Paths and shaders depend on the
     * view's size, so they are left to onMeasure.
     */
    public void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        labelBgColor = typedArray.getColor(R.styleable.LabelView_label_bg_color, 0);

        labelBgEndLeftColor = typedArray.getColor(R.styleable.LabelView_label_bg_end_left_color, 0);
        labelBgEndRightColor = typedArray.getColor(R.styleable.LabelView_label_bg_end_right_color, 0);
        labelBgStartLeftColor = typedArray.getColor(R.styleable.LabelView_label_bg_start_left_color, 0);
        labelBgStartRightColor = typedArray.getColor(R.styleable.LabelView_label_bg_start_right_color, 0);
        labelBgStartColor = typedArray.getColor(R.styleable.LabelView_label_bg_start_color, 0);
        labelBgEndColor = typedArray.getColor(R.styleable.LabelView_label_bg_end_color, 0);
        labelRadius = typedArray.getDimension(R.styleable.LabelView_label_radius, 0);

        labelText = typedArray.getString(R.styleable.LabelView_label_text);
        labelLeftText = typedArray.getString(R.styleable.LabelView_label_text_left);

        labelRightText = typedArray.getString(R.styleable.LabelView_label_text_right);

        labelTextSize = typedArray.getDimension(R.styleable.LabelView_label_text_size, 10);
        labelTextColor = typedArray.getColor(R.styleable.LabelView_label_text_color, labelTextColor);
        type = typedArray.getString(R.styleable.LabelView_label_type);
        if (type == null) type = TYPE.NORMAL.getValue();

        labelRightTextColor = Color.WHITE;

        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        pathPaint = new Paint();
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setAntiAlias(true);

        // Without label_bg_color the fill paint keeps its default color. A gradient set later in
        // onMeasure takes over the fill either way.
        if (labelBgColor != 0) mBgPaint.setColor(labelBgColor);

        mBgLeftPaint = new Paint();
        mBgLeftPaint.setStyle(Paint.Style.FILL);
        mBgLeftPaint.setAntiAlias(true);

        pathLeftPaint = new Paint();
        pathLeftPaint.setStyle(Paint.Style.STROKE);
        pathLeftPaint.setAntiAlias(true);

        mBgRightPaint = new Paint();
        mBgRightPaint.setStyle(Paint.Style.FILL);
        mBgRightPaint.setAntiAlias(true);

        pathRightPaint = new Paint();
        pathRightPaint.setStyle(Paint.Style.STROKE);
        pathRightPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        // Fake bold combined with FILL_AND_STROKE thickens the glyphs drawn on the gradient.
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setColor(labelTextColor);
        mTextPaint.setTextSize(labelTextSize);

        // Recycling returns the TypedArray to the pool, so it must not be read after this.
        typedArray.recycle();
    }

    /**
     * Only stores the value. The radius shapes the top-left arc and the text offset on the next
     * onMeasure and onDraw.
     */
    public void setLabelRadius(float labelRadius) {
        this.labelRadius = labelRadius;
    }


    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public void setLabelTextSize(float labelTextSize) {
        this.labelTextSize = labelTextSize;
    }

    /**
     * Backgrounds are drawn before the text so the text lies on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPath(canvas);
        drawText(canvas);
    }

    /**
     * Centers text in its background rect, shifted left by half the radius. The baseline is
     * centerY - (top + bottom) / 2 from the font metrics, which puts the middle of the glyph box
     * on the middle of the rect. For example, centerY 20, top -12 and bottom 3 give 20 + 6 - 1.5 =
     * 24.5, truncated to 24.
     */
    private void drawText(Canvas canvas) {
        if ("Normal".equalsIgnoreCase(type)) {
            if (null == labelText) {
                // A null text hides the whole view instead of drawing an empty background.
                setVisibility(GONE);
            } else {
                if (youxuan.equalsIgnoreCase(labelText)) {
                    mTextPaint.setColor(youxuanTextColor);
                } else {
                    mTextPaint.setColor(labelRightTextColor);
                }
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
                float xPos = mBgRect.centerX() - labelRadius / 2;
                float yPos = (int) ((mBgRect.centerY() - metrics.top / 2 - metrics.bottom / 2));
                canvas.drawText(labelText, xPos, yPos, mTextPaint);
            }
        } else {
            // In the two-part layout a null left text hides the view, while a null right text only
            // skips the right label.
            if (null == labelLeftText) {
                setVisibility(GONE);
            } else {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
                float xPos2 = mBgLeftRect.centerX() - labelRadius / 2;
                float yPos2 = (int) ((mBgLeftRect.centerY() - metrics.top / 2 - metrics.bottom / 2));

                mTextPaint.setColor(labelLeftTextColor);
                canvas.drawText(labelLeftText, xPos2, yPos2, mTextPaint);

                mTextPaint.setColor(labelRightTextColor);
                // The right rect starts radius pixels left of the middle to cover the slanted
                // joint, which moves its center left by radius / 2.
                float xPos3 = mBgRightRect.centerX() - labelRadius / 2;
                float yPos3 = (int) ((mBgRightRect.centerY() - metrics.top / 2 - metrics.bottom / 2));
                if (labelRightText != null) canvas.drawText(labelRightText, xPos3, yPos3, mTextPaint);
            }
        }
    }

    private void drawPath(Canvas canvas) {

        if ("Normal".equalsIgnoreCase(type)) {
            canvas.drawPath(mBgPath, mBgPaint);
        } else {
            canvas.drawPath(mBgLeftPath, mBgLeftPaint);
            canvas.drawPath(mBgRightPath, mBgRightPaint);

        }
    }

    /**
     * Builds paths, rects and gradient shaders from the spec sizes for the current type. The
     * setters change type and width, then call requestLayout so this runs again before the next
     * draw.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        switch (type) {
            case "Normal":
                mBgRect = new RectF(0, 0, mWidth, mHeight);
                mBgPath = new Path();
                // Single-label outline: it starts at the top-right corner and runs left to x =
                // radius. A 105-degree counter-clockwise arc then goes from the top of the radius
                // circle to just past its leftmost point. From there the outline drops straight to
                // a square bottom-left corner and runs along the bottom. With width 90, height 40
                // and radius 10, the bottom line ends at x = 60.
                mBgPath.moveTo(mWidth, 0);

                mBgPath.lineTo(labelRadius, 0);
                RectF oval;
                oval = new RectF(0, 0, labelRadius * 2, labelRadius * 2);
                mBgPath.arcTo(oval, -90, -105);

                mBgPath.lineTo(0, mHeight);

                mBgPath.lineTo(mWidth - rightBottomRadius * 2 - 10, mHeight);

                // bottom-right corner is smoothed with cubic Bezier segments
                List<PointF> points = new ArrayList<>();
                PointF point = new PointF();
                point.set(mWidth - rightBottomRadius * 2, mHeight);
                points.add(point);
                PointF point3 = new PointF();
                point3.set(mWidth - rightBottomRadius, mHeight - rightBottomRadius);
                points.add(point3);
                PointF point4 = new PointF();
                point4.set(mWidth, 0);
                points.add(point4);
                // Each loop step uses three returned points as the two control points and the end
                // point of one cubicTo. It starts at index 1 and stops once fewer than three
                // points remain. The three anchors run from (width - 20, height) through (width -
                // 10, height - 10) to the top-right corner.
                List<PointF> pointFS = ViewUtils.getThirdBeisLines(points, 0.3f);
                for (int i = 1; i < pointFS.size() - 2; i = i + 3) {
                    mBgPath.cubicTo(pointFS.get(i).x, pointFS.get(i).y, pointFS.get(i + 1).x, pointFS.get(i + 1).y, pointFS.get(i + 2).x, pointFS.get(i + 2).y);
                }

                LogUtils.e(TAG + ":是不是付费背景色 normal ：" + labelText + "," + (labelBgStartColor == fufeiColors[0]) + "：：" + Integer.toHexString(System.identityHashCode(this)));
                if (labelBgStartColor != 0) {
                    // Horizontal gradient across the full width at mid-height, clamped at both
                    // ends. Without a start color the paint keeps its solid color.
                    LinearGradient shader = new LinearGradient(0, mHeight / 2, mWidth, mHeight / 2, labelBgStartColor, labelBgEndColor, Shader.TileMode.CLAMP);
                    mBgPaint.setShader(shader);
                }
                break;
            default:
                // Two-part layout: the left rect covers the left half, and the right rect begins
                // radius pixels earlier so it overlaps the slanted joint.
                mBgLeftRect = new RectF(0, 0, mWidth / 2, mHeight);
                mBgRightRect = new RectF(mWidth / 2 - labelRadius, 0, mWidth, mHeight);

                mBgLeftPath = new Path();

                // Left shape: it has the same rounded top-left as the single label. Its bottom
                // edge stops at width / 2 - radius, and a diagonal returns to (width / 2, 0),
                // giving a slanted right edge. width / 2 is integer division, so an odd width of
                // 117 gives 58.
                mBgLeftPath.moveTo(mWidth / 2, 0);
                mBgLeftPath.lineTo(labelRadius, 0);
                RectF leftOval;
                leftOval = new RectF(0, 0, labelRadius * 2, labelRadius * 2);
                mBgLeftPath.arcTo(leftOval, -90, -105);

                mBgLeftPath.lineTo(0, mHeight);

                mBgLeftPath.lineTo(mWidth / 2 - labelRadius, mHeight);

                mBgLeftPath.lineTo(mWidth / 2, 0);
                if (labelBgStartLeftColor != 0) {
                    // The left gradient spans only the left half.
                    LinearGradient leftShader = new LinearGradient(0, mHeight / 2, mWidth / 2, mHeight / 2, labelBgStartLeftColor, labelBgEndLeftColor, Shader.TileMode.CLAMP);
                    mBgLeftPaint.setShader(leftShader);
                }


                mBgRightPath = new Path();
                mBgRightPath.moveTo(mWidth, 0);

                // The right shape begins on the same diagonal, from (width / 2, 0) down to (width
                // / 2 - radius, height), so the two shapes meet with no gap. It then shares the
                // single label's curved bottom-right corner.
                mBgRightPath.lineTo(mWidth / 2, 0);
                mBgRightPath.lineTo(mWidth / 2 - labelRadius, mHeight);
                mBgRightPath.lineTo(mWidth - rightBottomRadius * 2 - 10, mHeight);

                List<PointF> points2 = new ArrayList<>();
                PointF point5 = new PointF();
                point5.set(mWidth - rightBottomRadius * 2, mHeight);
                points2.add(point5);
                PointF point7 = new PointF();
                point7.set(mWidth - rightBottomRadius, mHeight - rightBottomRadius);
                points2.add(point7);
                PointF point8 = new PointF();
                point8.set(mWidth, 0);
                points2.add(point8);
                List<PointF> pointFS2 = ViewUtils.getThirdBeisLines(points2, 0.3f);
                for (int i = 1; i < pointFS2.size() - 2; i = i + 3) {
                    mBgRightPath.cubicTo(pointFS2.get(i).x, pointFS2.get(i).y, pointFS2.get(i + 1).x, pointFS2.get(i + 1).y, pointFS2.get(i + 2).x, pointFS2.get(i + 2).y);
                }
                LogUtils.e(TAG + ":是不是付费背景色 two ：" + labelLeftText + "," + (labelBgStartLeftColor == fufeiColors[0]) + ";" + labelRightText + "," + (labelBgStartRightColor == fufeiColors[0]) + "：：" + Integer.toHexString(System.identityHashCode(this)));
                if (labelBgStartRightColor != 0) {
                    // This gradient spans the full width, so only its right portion colors the
                    // right shape.
                    LinearGradient rightShader = new LinearGradient(0, mHeight / 2, mWidth, mHeight / 2, labelBgStartRightColor, labelBgEndRightColor, Shader.TileMode.CLAMP);
                    mBgRightPaint.setShader(rightShader);
                }
                break;

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        LogUtils.e("是不是 onSizeChanged : " + type);
    }

    /**
     * Switches to a single 30 dp label with the youxuan text and colors; passing false returns
     * without undoing anything. getLayoutParams must be non-null, so the view needs layout params
     * first. requestLayout reruns onMeasure to rebuild the path and gradient, and invalidate
     * redraws.
     */
    public void setYouxuan(boolean youxuan) {
        LogUtils.e(TAG + ":是不是 setYouxuan " + youxuan + "：：,");
        if (!youxuan) return;
        labelText = this.youxuan;
        type = "Normal";
        labelBgStartColor = youxuanColors[0];
        labelBgEndColor = youxuanColors[1];
        labelTextColor = youxuanTextColor;
        getLayoutParams().width = SizeUtils.dp2px(getContext(), 30);
        requestLayout();
        invalidate();
    }

    /**
     * Works like setYouxuan but uses the fufei text and colors. The text stays white, because
     * drawText uses youxuanTextColor only for the youxuan text.
     */
    public void setFufei(boolean fufei) {
        LogUtils.e(TAG + ":是不是 setFufei " + fufei + ",");
        if (!fufei) return;
        labelText = this.fufei;
        type = "Normal";
        labelBgStartColor = fufeiColors[0];
        labelBgEndColor = fufeiColors[1];
        getLayoutParams().width = SizeUtils.dp2px(getContext(), 30);
        requestLayout();
        invalidate();
    }

    /**
     * Passing true shows youxuan on the left and fufei on the right in a 58 dp width. Passing
     * false switches back to Normal at 30 dp without resetting labelText or the gradient colors.
     * The single label then shows whatever was last set, or hides itself if labelText is null.
     */
    public void setTwoLabel(boolean isShow) {
        LogUtils.e(TAG + ":是不是 setTwoLabel " + isShow + "，");
        if (isShow) {
            type = "Double";
            labelLeftText = youxuan;
            labelBgStartLeftColor = youxuanColors[0];
            labelBgEndLeftColor = youxuanColors[1];
            labelLeftTextColor = youxuanTextColor;

            labelRightText = fufei;
            labelBgStartRightColor = fufeiColors[0];
            labelBgEndRightColor = fufeiColors[1];
            getLayoutParams().width = SizeUtils.dp2px(getContext(), 58);
            requestLayout();
            invalidate();
            LogUtils.e(TAG + ":是不是 setTwoLabel  invalidate ");
        } else {
            type = "Normal";
            getLayoutParams().width = SizeUtils.dp2px(getContext(), 30);
            requestLayout();
        }
    }

}
