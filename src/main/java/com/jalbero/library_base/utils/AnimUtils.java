/*
 * Animates a new "1" label, sized like the start view, from the start view's screen position to a
 * target position, then removes the label. ViewAnimator runs the motion, hiding the start view
 * when it starts and calling the optional callback when it stops.
 */
package com.jalbero.library_base.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbero.library_base.R;
import com.jalbero.library_base.callBack.AnimationListener;
import com.jalbero.library_base.ui.anim.ViewAnimator;
import com.jalbero.library_res.callback.AnimCallBack;

public class AnimUtils {

    /**
     * finalLocation must have at least two entries, x then y, in the same screen coordinates as
     * getLocationOnScreen. rootView must be laid out so the label can be added to it.
     */
    public static void addTvAnim(View startView, int[] finalLocation, Context context, RelativeLayout rootView, AnimCallBack callBack) {
        final TextView tv = new TextView(context);
        int[] startLocation = new int[2];

        startView.getLocationOnScreen(startLocation);

        startView.getTop();
        Path path = new Path();


        LogUtils.d("anim", "from:" + startLocation[0] + "," + startLocation[1] + "   to:" + finalLocation[0] + "," + finalLocation[1]);
        path.moveTo(startLocation[0], startLocation[1]);
        // The control point equals the start point, so the curve stays on the straight segment
        // from start to end.
        path.quadTo(startLocation[0], startLocation[1], finalLocation[0], finalLocation[1]);

        tv.setBackgroundResource(R.drawable.down_task_item);

        tv.setText("1");
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        rootView.addView(tv, new RelativeLayout.LayoutParams(startView.getWidth(), startView.getHeight()));


        ViewAnimator.animate(tv).
                path(path)
                .accelerate()
                .duration(400)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        // The start view is not made visible again here; the caller must restore
                        // it if needed.
                        startView.setVisibility(View.INVISIBLE);
                    }
                })
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // The label is removed before the callback runs, so the callback sees
                        // rootView without it.
                        rootView.removeView(tv);
                        if (callBack != null) callBack.animEnd();
                    }
                })
                .start();
    }


}
