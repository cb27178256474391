/*
 * A RelativeLayout whose children form two columns: the first half by index is tagged left and the
 * second half right. The user drags a line from a child in one column to a child in the other.
 * Each touch first captures child bounds through checkChild. It is then hit-tested by
 * locationPoint, which records the hit child in the shared rectIndex. The in-progress linePoints
 * either follows the finger or snaps to a target child, and on ACTION_UP it is committed to
 * linePointsList and records. onDraw paints the committed lines plus the current drag, and a child
 * stays selected while some committed line uses it.
 */
package com.jalbero.module_metaphoricalsentence.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbero.library_base.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 连线图
 */
public class SentencePressLinesView extends RelativeLayout {
    private static final String TAG = "PressLinesView";
    /**
     * Bounds of the start child (downRectF) and of the current target child (moveRectF); upRectF
     * is declared here but not used in the code below.
     */
    private RectF downRectF, moveRectF, upRectF;
    private TextView logTextView;

    private int rectIndex = -1;//不同的边界的编号，左边[0,child.size/2] 右边[child.size/2,child.size]
    private int downIndex = -1;//起始点
    private int moveIndex = -1;//移动点
    private int upIndex = -1;//结束点
    private SentenceLinePoints linePoints;//线段

    private List<SentenceLinePoints> linePointsList = new ArrayList<>();//画线集合
    private HashMap<Integer,Integer> records = new HashMap<>();
    private String LEFT = "left";
    private String RIGHT = "right";
    /**
     * Filled only while empty, so the bounds captured on the first touch or draw stay in use
     * afterwards.
     */
    private List<SentenceTagRectF> childRect = new ArrayList<>();

    public SentencePressLinesView(Context context) {
        super(context);
        init();
    }


    public SentencePressLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SentencePressLinesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // ViewGroups skip onDraw by default; without this the connecting lines would never be
        // painted.
        setWillNotDraw(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps scrolling parents from taking over the gesture mid-drag.
        requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        checkChild();//获取child的坐标信息
        float x = event.getX();
        float y = event.getY();
        // Besides returning the hit bounds, locationPoint writes the hit child's index into
        // rectIndex, which the branches below read.
        RectF pDown = locationPoint(x, y);//定位移动点
        Log.e(TAG, "on Touch " + event.getAction() + "," + x + "," + y + "," + pDown);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The start point sits on the child's inner edge, the right edge for a left child
                // and the left edge for a right child, halfway down; a child spanning top 100 to
                // bottom 160 gives y 130.
                if (pDown != null) {
                    downIndex = rectIndex;
                    moveIndex = -1;
                    rectIndex = -1;
                    getChildAt(downIndex).setSelected(true);
                    downRectF = childRect.get(downIndex).getRectF();
                    float endX = 0, endY = 0;
                    if (childRect.get(downIndex).getTag().equals(LEFT)) {
                        endX = downRectF.right;
                    } else {
                        endX = downRectF.left;
                    }
                    endY = downRectF.top + (downRectF.bottom - downRectF.top) / 2;
                    linePoints = new SentenceLinePoints(endX, endY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Move events count only after a down event landed on a child.
                if (downIndex > -1) {
                    if (linePoints != null) {
                        if (pDown == null) {//移动指针不在child边界上，移动端点
                            linePoints.setEndX(x);
                            linePoints.setEndY(y);
                        } else {
                            //起始点和移动点在一侧，移动端点
                            if (childRect.get(this.downIndex).getTag().equalsIgnoreCase(childRect.get(rectIndex).getTag())) {
                                linePoints.setEndX(x);
                                linePoints.setEndY(y);
                            } else {
                                // Sliding from one opposite-side child to another deselects the
                                // previous candidate, unless a committed line still uses it.
                                if (moveIndex != rectIndex) clearSelection(moveIndex);
                                moveIndex = rectIndex;//记录这个位置
                                rectIndex = -1;
                                getChildAt(moveIndex).setSelected(true);
                                moveRectF = childRect.get(moveIndex).getRectF();//获取当前控件的边界信息
                                float endX = 0, endY = 0;
                                //根据移动点所在的右侧还是左侧计算x轴坐标
                                if (childRect.get(moveIndex).getTag().equals(LEFT)) {
                                    endX = moveRectF.right;
                                } else {
                                    endX = moveRectF.left;
                                }
                                //y轴坐标在所在边距中间
                                endY = moveRectF.top + (moveRectF.bottom - moveRectF.top) / 2;
                                Log.e("get", "endX:" + endX + ",endY:" + endY + ",startX:" + linePoints.getStartX() + ",startY:" + linePoints.getStartY());
                                linePoints.setEndX(endX);
                                linePoints.setEndY(endY);
                            }
                        }
                        postInvalidate();//重新绘制
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //move的起始点大于-1表示连接线已经绘制，如果终点不在边界范围内，则清除本次绘制
                if (downIndex > -1) {
                    // Releasing outside every child, or on a child in the start child's own
                    // column, commits nothing; linePoints is nulled below, so the drag line
                    // disappears.
                    if (pDown == null) {
                    } else if (linePoints != null) {
                        if (childRect.get(downIndex).getTag().equals(childRect.get(rectIndex).getTag())) {
                        } else {
                            if (moveIndex != rectIndex) clearSelection(moveIndex);
                            moveIndex = rectIndex;
                            getChildAt(moveIndex).setSelected(true);
                            moveRectF = childRect.get(moveIndex).getRectF();
                            linePoints.setEndX(childRect.get(moveIndex).getTag().equals(LEFT) ? moveRectF.right : moveRectF.left);
                            linePoints.setEndY(moveRectF.top + (moveRectF.bottom - moveRectF.top) / 2);
                            // Copied into a new object with both child indices because linePoints
                            // is set to null at the end of this event.
                            SentenceLinePoints linePoints1 = new SentenceLinePoints(linePoints.getStartX(), linePoints.getStartY(), linePoints.getEndX(), linePoints.getEndY());
                            linePoints1.setStartIndex(downIndex);
                            linePoints1.setEndIndex(moveIndex);
                            LogUtils.e("line:","start: "+downIndex+", end:"+moveIndex);
                            //移除与本次连线共用端点的旧线
                            List<SentenceLinePoints> removed = new ArrayList<>();
                            Iterator<SentenceLinePoints> iterator = linePointsList.iterator();
                            while(iterator.hasNext()){
                                SentenceLinePoints linePoints = iterator.next();
                                // Each child keeps at most one line. For example, with 0→5 already
                                // committed, a new 0→6 removes 0→5, drops key 0 from records, and
                                // then stores 0→6.
                                if (linePoints.getStartIndex() == downIndex || linePoints.getEndIndex() == moveIndex || linePoints.getStartIndex() == moveIndex || linePoints.getEndIndex() == downIndex) {
                                    Log.e("index", linePoints.getStartIndex() + "," + linePoints.getEndIndex() + "," + downIndex + "," + moveIndex);
                                    // Uses the same smaller-index key that put uses below, so the
                                    // matching entry is removed.
                                    records.remove(Math.min(linePoints.getStartIndex(), linePoints.getEndIndex()));
                                    removed.add(linePoints);
                                    iterator.remove();
                                }
                            }
                            records.put(Math.min(downIndex,moveIndex),Math.max(downIndex,moveIndex));
                            linePointsList.add(linePoints1);
                            // Runs after the new line is added, so an old endpoint that the new
                            // line also uses stays selected.
                            for (SentenceLinePoints old : removed) {
                                clearSelection(old.getStartIndex());
                                clearSelection(old.getEndIndex());
                            }
                        }
                    }
                    // moveIndex may still be -1 here, which clearSelection ignores.
                    clearSelection(downIndex);
                    clearSelection(moveIndex);
                }


                linePoints = null;
                postInvalidate();
                break;

        }
        // Reset on every event so a hit from this event cannot leak into the next one.
        rectIndex = -1;
        return true;
    }

    /**
     * 检查child控件的坐标
     */
    private void checkChild() {
        // With an odd child count the right column gets the extra child; for example, 5 children
        // split into indices 0–1 on the left and 2–4 on the right.
        if (childRect.size() == 0) {//第一次获取坐标
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                RectF rectF = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                // The same column tag is also stored on the child view itself.
                view.setTag(i < getChildCount() / 2 ? LEFT : RIGHT);
                Log.e(TAG, "child rect:" + rectF.left + "," + rectF.top + "," + rectF.right + "," + rectF.bottom);
                childRect.add(new SentenceTagRectF(i < getChildCount() / 2 ? LEFT : RIGHT, rectF));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.e(TAG, "dispatch event " + ev.getAction());
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        checkChild();
        Log.e("onDraw", childRect.size() + "," + linePointsList.size() + "," + linePoints);
        // A new black 7-pixel anti-aliased paint is built on every draw.
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(7);
        //已经绘制的线
        for (SentenceLinePoints points: linePointsList) {
            canvas.drawLine(points.getStartX(), points.getStartY(), points.getEndX(), points.getEndY(), paint);
        }
        //正在绘制的线
        if (linePoints != null && linePoints.getEndY() > 0) {
            Log.e("draw", "draw ");
            canvas.drawLine(linePoints.getStartX(), linePoints.getStartY(), linePoints.getEndX(), linePoints.getEndY(), paint);

        }
    }

    /**
     * 定位当前点击点
     */
    private RectF locationPoint(float x, float y) {
        if (childRect.size() == 0) return null;
        // Each column's horizontal span is taken from its first child only, so children in one
        // column are expected to share the same left and right edges.
        RectF leftRectF = childRect.get(0).getRectF(), rightRectF = childRect.get(childRect.size() / 2).getRectF();
        // The row is found against left-column bounds only and then reused for the right column.
        // With 8 children, a touch in row 2 of the right column gives rectIndex 4 + 2 = 6.
        int index = getLocationPointY(y);
        if (index == -1) return null;
        // Strict comparisons exclude the edges themselves; a point outside both spans leaves
        // rectIndex at -1 and yields null.
        if (x > leftRectF.left && x < leftRectF.right) {
            rectIndex = index;
        }
        if (x > rightRectF.left && x < rightRectF.right) {
            rectIndex = childRect.size() / 2 + index;
        }
        if (rectIndex > -1) {

            return childRect.get(rectIndex).getRectF();
        }
        return null;
    }

    /**
     * Scans only the left half and returns the first row whose vertical span strictly contains y,
     * or -1 when none does.
     */
    private int getLocationPointY(float y) {
        for (int i = 0; i < childRect.size() / 2; i++) {
            RectF rectF = childRect.get(i).getRectF();
            if (y > rectF.top && y < rectF.bottom) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Negative indices are ignored, and a child stays selected as long as any committed line
     * starts or ends at it.
     */
    private void clearSelection(int index) {
        if (index < 0) return;
        for (SentenceLinePoints points : linePointsList) {
            if (points.getStartIndex() == index || points.getEndIndex() == index) return;
        }
        getChildAt(index).setSelected(false);
    }

    public void setLogTextView(final TextView textView) {
        this.logTextView = textView;
    }

    /**
     * True when exactly four lines are committed.
     */
    public boolean lineDown() {
        return linePointsList.size() == 4;
    }

    /**
     * Returns the map held by this view, so changes made by callers affect it directly.
     */
    public HashMap<Integer,Integer> getRecords(){
        return records;
    }
}
