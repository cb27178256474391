/*
 * Adds an animated dropdown panel of entries to a page and opens another screen when an entry is
 * tapped. A subclass calls setTopContentView once its layout exists. That call inflates the panel,
 * wires a toggle view and the entries, and 500 ms later sends this page's name under the token
 * "BaseJsbChildActivity". Every instance registered in initData gets such names and finishes
 * itself when the name differs from its own, so a newly opened page of this kind closes the
 * others. The toggle runs showTopSelect or hideTopSelect while animationShowing blocks overlap. An
 * entry tap hides the panel, and when the hide animation ends skipOtherPage calls the goTo method
 * chosen by the tapped view id, using the book read from BaseJsbChildDateManager.
 */
package com.jalbero.library_base.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.binding.command.BindingConsumer;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.R;

public abstract class BaseJsbChildActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseReactiveActivity<V, VM> {
    /**
     * Inflated panel whose children are rows (LinearLayout) of TextView entries; null until
     * setTopContentView runs, which show and hide both rely on.
     */
    protected LinearLayout topSelect;
    private View bottomView;
    /**
     * Fades for the bottom view, created in setTopContentView, lasting 500 ms like the panel's
     * AnimatorSets.
     */
    private AlphaAnimation showBottomAnimation;
    private AlphaAnimation hideBottomAnimation;
    /**
     * Built on the first hide or show and reused afterwards, so the panel height is read only
     * once.
     */
    private AnimatorSet hideTopAnimation;
    private AnimatorSet showTopAnimation;
    /**
     * True from the start of a show or hide AnimatorSet until its end; the toggle ignores taps
     * while it is set, but entry taps do not check it.
     */
    private boolean animationShowing = false;
    /**
     * Set by an entry tap so the end of the hide animation navigates; setTopContentView resets it
     * to false.
     */
    private boolean showGo = false;
    private static final String TAG = "BaseJsbChildActivity";
    /**
     * Id of the last tapped entry, read by skipOtherPage after the hide animation.
     */
    private int clickViewId;
    /**
     * Book copied from BaseJsbChildDateManager in setTopContentView; it stays null if the manager
     * held no book.
     */
    private TeacherBook.Date.ChildBeanX childBeanX;

    @Override
    public void initData() {
        super.initData();
        // Payloads under this token are page names. The comparison ignores case, so an instance
        // receiving "Ztyd" while its name is "ZTYD" stays open, and the sender also keeps itself
        // open.
        Messenger.getDefault().register("BaseJsbChildActivity", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                LogUtils.e(TAG, "getTAg " + s + "," + getPageName());
                if (!s.equalsIgnoreCase(getPageName())) {
                    finish();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Name sent to and compared by other instances of this class; instances whose names match
     * ignoring case do not close each other.
     */
    protected abstract String getPageName();

    /**
     * The container must be a RelativeLayout, because the panel's params are cast to
     * RelativeLayout.LayoutParams. wenti is the row index and lishi the entry index of the current
     * page. ding is the id of the view the panel sits below. view is the toggle, and tv is faded
     * in and out together with the panel.
     */
    protected void setTopContentView(ViewGroup container, int addIndex, int wenti, int lishi, int ding, View view, View tv) {
        // Without a stored book the toggle is hidden, so the panel can only be opened by code.
        if (BaseJsbChildDateManager.getManager().getBook() == null) {
            view.setVisibility(View.GONE);

        } else {
            childBeanX = BaseJsbChildDateManager.getManager().getBook();
        }
        showGo = false;
        // Inflated with a null root, so addView gives it the container's default params; these are
        // the RelativeLayout params cast on the next lines.
        topSelect = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_jsb_top_select, null);
        bottomView = tv;
        container.addView(topSelect, addIndex);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topSelect.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.addRule(RelativeLayout.BELOW, ding);
        showBottomAnimation = new AlphaAnimation(0, 1);
        showBottomAnimation.setDuration(500);

        hideBottomAnimation = new AlphaAnimation(1, 0);
        hideBottomAnimation.setDuration(500);
        topSelect.setLayoutParams(params);

        // Starts hidden; the toggle listener treats GONE as "closed, so show".
        topSelect.setVisibility(View.GONE);

        // Marks the current page's entry. For example, wenti=1 and lishi=0 selects the first entry
        // of the second row.
        LinearLayout wentiLayout = (LinearLayout) topSelect.getChildAt(wenti);
        View textView = wentiLayout.getChildAt(lishi);
        textView.setSelected(true);
        // For an entry tap, clear the toggle's selection and start the hide; navigation waits for
        // the hide animation's end through showGo.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickViewId = v.getId();
                showGo = true;
                view.setSelected(false);
                hideTopSelect();
                tv.startAnimation(hideBottomAnimation);
            }
        };

        // Each row must be a LinearLayout and each entry a TextView. All entries except the
        // current one get the listener, so tapping the current page's entry does nothing.
        for (int i = 0; i < topSelect.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) topSelect.getChildAt(i);
            for (int j = 0; j < linearLayout.getChildCount(); j++) {
                if (i != wenti || j != lishi) {
                    TextView child = (TextView) linearLayout.getChildAt(j);
                    child.setOnClickListener(click);

                }
            }
        }
        // The panel's visibility decides between show and hide. Taps during a running animation
        // are dropped so the two AnimatorSets never run at once.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (animationShowing) {
                    return;
                }
                if (topSelect.getVisibility() == View.GONE) {
                    view.setSelected(true);
                    showTopSelect();
                    tv.startAnimation(showBottomAnimation);
                } else {
                    view.setSelected(false);
                    hideTopSelect();
                    tv.startAnimation(hideBottomAnimation);
                }

            }
        });
        // Sent 500 ms later through the toggle's handler; other instances that receive it finish.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                Messenger.getDefault().sendToTarget(getPageName(), "BaseJsbChildActivity");
            }
        }, 500);


    }

    /**
     * Hook run after the panel becomes visible and just before the show animation starts.
     */
    protected void showAnimStart() {

    }

    /**
     * The height is read on the first call, so the panel must already have been laid out. With a
     * height of 120 px it slides from translationY 0 to -120 over 500 ms. The alpha keyframes
     * 1,0,0,0 make it transparent within the first third of that time.
     */
    private void hideTopSelect() {

        if (hideTopAnimation == null) {
            hideTopAnimation = new AnimatorSet();
            int navigationBarHeight = topSelect.getHeight();
            ObjectAnimator aniAlpha1 = ObjectAnimator.ofFloat(topSelect, "alpha", 1, 0, 0, 0);
            ObjectAnimator aniTranslation1 = ObjectAnimator.ofFloat(topSelect, "translationY", 0, navigationBarHeight * -1);
            hideTopAnimation.playTogether(aniAlpha1, aniTranslation1);
            hideTopAnimation.setDuration(500);

            hideTopAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // GONE at the end, so the toggle's next tap shows the panel again.
                    topSelect.setVisibility(View.GONE);
                    animationShowing = false;
                    hideAnimEnd();
                    // Only an entry tap sets showGo; a hide started by the toggle only closes the
                    // panel.
                    if (showGo) {
                        skipOtherPage();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }

        // Set before start so toggle taps during the run are ignored; onAnimationEnd clears it.
        animationShowing = true;
        hideTopAnimation.start();
    }

    /**
     * Matches the tapped id against six entry ids, at most one of which can match; kwld leads to
     * goToJjld, and any other id navigates nowhere.
     */
    private void skipOtherPage() {
        if (clickViewId == R.id.kjxz) {
            goToKjxz();
        }
        if (clickViewId == R.id.jjyd) {
            goToJjyd();
        }
        if (clickViewId == R.id.jjxz) {
            goToJjxz();
        }
        if (clickViewId == R.id.ndws) {
            goToNdws();
        }
        if (clickViewId == R.id.ztyd) {
            goToZtyd();
        }
        if (clickViewId == R.id.kwld) {
            goToJjld();
        }
    }

    /**
     * Hook run after the panel is GONE and before any navigation.
     */
    protected void hideAnimEnd() {
    }

    /**
     * Returns silently without a book; otherwise it passes the text name as title and the book id.
     */
    protected void goToZtyd() {
        if (childBeanX == null) {
            return;
        }
        ARouter.getInstance().build("/jsb/ztyd")
                .withCharSequence("title", childBeanX.getKewenname())
                .withCharSequence("bookid", childBeanX.getId())
                .navigation();
    }

    protected void goToNdws() {
        if (childBeanX == null) {
            return;
        }
        ARouter.getInstance().build("/jsb/ndws")
                .withCharSequence("title", childBeanX.getKewenname())
                .withCharSequence("bookid", childBeanX.getId())
                .navigation();

    }

    /**
     * Reads childBeanX with no null check, so it needs setTopContentView to have found a book. It
     * opens the same route as goToKjxz.
     */
    protected void goToJjxz() {
        ARouter.getInstance().build("/teacher/write")
                .withCharSequence("title", childBeanX.getKewenname())
                .withCharSequence("bookid", childBeanX.getId())
                .navigation();
    }

    /**
     * Also reads childBeanX with no null check, so a stored book is required.
     */
    protected void goToJjyd() {
        ARouter.getInstance().build("/jsb/reading")
                .withCharSequence("title", childBeanX.getKewenname())
                .withCharSequence("bookid", childBeanX.getId())
                .navigation();

    }

    protected void goToKjxz() {
        if (childBeanX == null) {
            return;
        }
        ARouter.getInstance().build("/teacher/write")
                .withCharSequence("title", childBeanX.getKewenname())
                .withCharSequence("bookid", childBeanX.getId())
                .navigation();
    }

    /**
     * Without a book it does nothing. Without reading data it shows a short toast saying the
     * current text has no reading resource. Otherwise it passes the id as a string together with
     * the album, poster, description and title.
     */
    protected void goToJjld() {
        if (childBeanX == null) {
            return;
        }
        if (childBeanX.getLangdu()==null){
            ToastUtils.showShort("当前课文下暂无朗读资源");
            return;
        }
        ARouter.getInstance().build("/jsb/readAloud")
                .withCharSequence("id", childBeanX.getId() + "")
                .withCharSequence("albumId", childBeanX.getLangdu().getAlbum_id())
                .withCharSequence("poster", childBeanX.getLangdu().getPoster())
                .withCharSequence("content", childBeanX.getLangdu().getDescription())
                .withCharSequence("title", childBeanX.getKewenname())
                .navigation();
    }

    /**
     * The panel is made visible first, then measured at the parent's inner width with an
     * unspecified height, because it has not been laid out yet. That height is the slide distance,
     * from -height up to 0. The alpha keyframes 0,0,1 keep it transparent for the first 250 ms of
     * 500 ms and then fade it in.
     */
    private void showTopSelect() {
        topSelect.setVisibility(View.VISIBLE);
        if (showTopAnimation == null) {
            showTopAnimation = new AnimatorSet();
            ViewGroup parent = (ViewGroup) topSelect.getParent();
            topSelect.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int navigationBarHeight = topSelect.getMeasuredHeight();
            ObjectAnimator aniAlpha1 = ObjectAnimator.ofFloat(topSelect, "alpha", 0, 0, 1);
            ObjectAnimator aniTranslation1 = ObjectAnimator.ofFloat(topSelect, "translationY", navigationBarHeight * -1, 0);
            showTopAnimation.playTogether(aniAlpha1, aniTranslation1);
            showTopAnimation.setDuration(500);
            showTopAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only clears the flag; the panel stays visible until the next hide.
                    animationShowing = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animationShowing = true;
        showAnimStart();
        showTopAnimation.start();
    }
}
