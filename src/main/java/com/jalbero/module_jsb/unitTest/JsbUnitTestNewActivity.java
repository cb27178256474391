/*
 * Shows a RecyclerView whose first row is a header and whose other rows each show one JsbListBean,
 * and plays row videos through a single shared DefineVideoView. That player moves between a row's
 * container and the floating tiny_layout. initData reads the intent extras and passes them to the
 * view model, which requests the list and later calls setDates. It also wires a scroll listener
 * that switches the toolbar between transparent and opaque. A tap on a row's play button goes
 * through OnAdapterPositionCallBack, which takes the player back, attaches it to that row and
 * records mPosition. The child attach/detach listener then parks the player in tiny_layout when
 * that row scrolls away and puts it back when the row returns. onPause and onDestroy find the
 * player wherever it sits before pausing or releasing it.
 */
package com.jalbero.module_jsb.unitTest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.model.JsbListBean;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityUnitTestNewBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/jsb/unitTest")
public class JsbUnitTestNewActivity extends BaseReactiveActivity<JsbActivityUnitTestNewBinding, JsbUnitTestViewModel> {
    /**
     * Running sum of the vertical scroll deltas; the toolbar state is derived from it.
     */
    int mScrollY = 0;
    private JsbUnitTestViewModel jsbListViewModel;
    private RelativeLayout toolbar;
    private RelativeLayout tiny_layout;
    private RecyclerView listView;
    private String title;
    private String sub;
    private String danyuan;
    private String nianji;
    /**
     * The adapter keeps this same list instance, so its setDates clears and refills the list that
     * the play callback indexes here.
     */
    private List<JsbListBean> jsbListBeans = new ArrayList<>();
    private JsbUnitListAdapter jsbUnitListAdapter;
    private DefineVideoView defineVideoView;
    /**
     * Adapter position of the row whose play button was last pressed, or -1 before any press.
     * Because of the header row it is one more than the bean's index.
     */
    private int mPosition = -1;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.jsb_activity_unit_test_new;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarColor(com.jalbero.library_res.R.color.bg_white)
                .navigationBarDarkIcon(true)
                .init();
        // Missing extras leave these fields null; bookName and sub are only set when non-empty,
        // but toolbarCenter below receives title as it is.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        sub = intent.getStringExtra("sub");
        danyuan = intent.getStringExtra("danyuan");
        nianji = intent.getStringExtra("nianji");
        LogUtils.e("title", "" + title + "," + sub);
        // Falls back to the inherited viewModel field the first time.
        if (null == jsbListViewModel) {
            jsbListViewModel = viewModel;
        }
        // Context and activity are handed over before setDate, because setDate sends the request
        // whose response calls back setDates on this activity.
        jsbListViewModel.setContext(this);
        jsbListViewModel.setJsbUnitTestNewActivity(this);
        jsbListViewModel.setDate(nianji, danyuan);
        if (!TextUtils.isEmpty(title)) jsbListViewModel.bookName.set(title);
        if (!TextUtils.isEmpty(sub)) jsbListViewModel.sub.set(sub);
        toolbar = findViewById(R.id.toolbar);
        //noinspection ConstantConditions
        toolbar.getBackground().setAlpha(0);
        toolbar.getBackground().setAlpha(0);

        // The status bar is transparent, so the toolbar is pushed down by the status bar height.
        // The cast assumes the toolbar's parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.topMargin = ViewUtils.getStatusBarByReflex(this);
        toolbar.setLayoutParams(layoutParams);

        tiny_layout = findViewById(R.id.tiny_layout);
        listView = findViewById(R.id.list);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling back up, so the sum falls again.
                mScrollY += dy;
                // The cap at 255 is only compared against 200; the toolbar is either fully
                // transparent or fully opaque, never faded. Example: after 150 px the first branch
                // applies; after 230 px the second.
                int alpha = Math.min(mScrollY, 255);
                // Near the top the view stays light: white text, transparent status bar with light
                // icons, centre title hidden.
                if (alpha < 200) {
                    jsbListViewModel.color.set(Color.parseColor("#ffffff"));
                    ImmersionBar.with(JsbUnitTestNewActivity.this)
                            .transparentStatusBar()
                            .statusBarDarkFont(false)
                            .init();
                    jsbListViewModel.showCenter.set(View.GONE);
                    //noinspection ConstantConditions
                    toolbar.getBackground().setAlpha(0);
                } else {
                    // Past the threshold: black text, a white status bar with dark icons, the
                    // centre title shown and an opaque toolbar.
                    jsbListViewModel.color.set(Color.parseColor("#000000"));
                    ImmersionBar.with(JsbUnitTestNewActivity.this)
                            .statusBarColor(R.color.white)
                            .statusBarDarkFont(true)
                            .init();
                    jsbListViewModel.showCenter.set(View.VISIBLE);
                    //noinspection ConstantConditions
                    toolbar.getBackground().setAlpha(255);
                }
            }
        });
        // The starting values mirror the near-the-top branch of the scroll listener.
        jsbListViewModel.toolbarCenter.set(title);
        jsbListViewModel.showCenter.set(View.GONE);
        jsbListViewModel.color.set(Color.parseColor("#ffffff"));
        listView.setLayoutManager(new LinearLayoutManager(this));
        jsbUnitListAdapter = new JsbUnitListAdapter(this, jsbListBeans);
        jsbUnitListAdapter.setOnAdapterPositionCallBack(new OnAdapterPositionCallBack() {
            @Override
            public void onPosition(int position, JsbUnitListAdapter.JsbListViewHolder holder) {
                // getDefineVideoView detaches the shared player from tiny_layout or from whichever
                // row holds it, and restores that row's play and image overlay. This keeps the
                // player in at most one place.
                DefineVideoView defineVideoView = getDefineVideoView();
                // Stops and releases the previous video before the player is reused for this row.
                defineVideoView.pause();
                defineVideoView.release();
                // -1 is MATCH_PARENT, so the player fills the row's container.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                // Index 0 matters: every lookup of the player checks only getChildAt(0) of a
                // container.
                holder.container.addView(defineVideoView, 0, layoutParams);
                // Subtracting one skips the header row; for example, position 3 plays the bean at
                // index 2.
                JsbListBean bean = jsbListBeans.get(position - 1);
                defineVideoView.setTitle(bean.getTitle());
                // Free items show a price of 0. Otherwise the price string is parsed, which throws
                // NumberFormatException if it is not numeric.
                defineVideoView.setPrice(bean.isFree() ? 0.00d : Double.parseDouble(bean.getPrice()));
                defineVideoView.setVideoUrl(bean.getUrl());
                defineVideoView.start();
                // Recorded so the attach/detach listener can recognise the playing row when it
                // leaves or returns.
                mPosition = position;
            }
        });
        listView.setAdapter(jsbUnitListAdapter);
        listView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {//监听 子View 的出现消失与隐藏移除
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // The tag is the holder itself, set in the ViewHolder constructor.
                JsbUnitListAdapter.JsbListViewHolder holder = (JsbUnitListAdapter.JsbListViewHolder) view.getTag();
                LogUtils.e("dates", "onChildViewAttachedToWindow " + holder.position + "," + mPosition);
                    // Rows are matched by adapter position, not by holder identity, so a different
                    // recycled holder that is bound to the playing position also receives the
                    // player. The header's holder keeps position 0, and mPosition starts at -1.
                    if (mPosition == holder.position) {//正在播放的这行回来了
                        // removeVideoView returns null when tiny_layout is empty, and addViewView
                        // ignores null.
                        DefineVideoView smallVideoView = removeVideoView();
                        holder.addViewView(smallVideoView);
                    }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                JsbUnitListAdapter.JsbListViewHolder holder = (JsbUnitListAdapter.JsbListViewHolder) view.getTag();
                LogUtils.e("dates", "onChildViewDetachedFromWindow " + holder.position + "," + mPosition);
                    if (mPosition == holder.position) {//正在播放的这行回去了
                        // Pulls the player out of whichever row holds it and parks it in
                        // tiny_layout, so it stays on screen while its row is away.
                        addVideoView(getDefineVideoView());
                    }
            }
        });
    }

    /**
     * Called by the view model when list data arrives.
     */
    public void setDates(List<JsbListBean> date) {
        jsbUnitListAdapter.setDates(date);
    }


    private void addVideoView(DefineVideoView defineVideoView) {
        if (defineVideoView == null) return;
        // Clearing first leaves the player as the only child at index 0, which removeVideoView and
        // getDefineVideoView read.
        tiny_layout.removeAllViews();
        //当前视图若存在父视图,则先从其父视图移除
        ViewGroup parent = (ViewGroup) defineVideoView.getParent();
        if (parent != null) {
            // A view that still has a parent cannot be added to another ViewGroup; addView would
            // throw IllegalStateException.
            parent.removeView(defineVideoView);
        }
        tiny_layout.addView(defineVideoView, 0);
    }

    private DefineVideoView removeVideoView() {
        // The cast assumes tiny_layout holds only the player. getChildAt returns null when it is
        // empty, so null is returned.
        DefineVideoView videoView = (DefineVideoView) tiny_layout.getChildAt(0);
        if (videoView != null) {
            tiny_layout.removeView(videoView);
        }
        return videoView;
    }

    // Takes the shared video view back from the floating layout or from any list row
    public DefineVideoView getDefineVideoView() {
        // The first call creates the player. Later calls take the existing one back from
        // tiny_layout and from every recorded row, so the caller receives a detached view.
        if (defineVideoView == null) {
            defineVideoView = new DefineVideoView(this);
        } else {
            if (tiny_layout != null && tiny_layout.getChildCount() > 0) {
                if (tiny_layout.getChildAt(0) instanceof DefineVideoView) {
                    defineVideoView = (DefineVideoView) tiny_layout.getChildAt(0);
                    tiny_layout.removeViewAt(0);
                }
            }
            if (jsbUnitListAdapter != null) {
                // Scans all holders recorded by the adapter. Each row found holding the player
                // gets its play button and cover image back and loses the player.
                for (JsbUnitListAdapter.JsbListViewHolder holder : jsbUnitListAdapter.holders) {
                    if (holder.container != null && holder.container.getChildCount() > 0) {
                        if (holder.container.getChildAt(0) instanceof DefineVideoView) {
                            defineVideoView = (DefineVideoView) holder.container.getChildAt(0);
                            holder.play.setVisibility(View.VISIBLE);
                            holder.image.setVisibility(View.VISIBLE);
                            holder.container.removeViewAt(0);
                        }
                    }
                }
            }
        }
        return defineVideoView;
    }

    /**
     * Like getDefineVideoView, but it only points the field at the player currently in a layout,
     * without detaching it or creating one.
     */
    public void mappingVideoView() {
        if (tiny_layout != null && tiny_layout.getChildCount() > 0) {
            if (tiny_layout.getChildAt(0) instanceof DefineVideoView) {
                defineVideoView = (DefineVideoView) tiny_layout.getChildAt(0);
            }
        }
        if (jsbUnitListAdapter != null) {
            for (JsbUnitListAdapter.JsbListViewHolder holder : jsbUnitListAdapter.holders) {
                if (holder.container != null && holder.container.getChildCount() > 0) {
                    if (holder.container.getChildAt(0) instanceof DefineVideoView) {
                        defineVideoView = (DefineVideoView) holder.container.getChildAt(0);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resolves the player wherever it is before pausing it.
        mappingVideoView();
        if (defineVideoView != null) defineVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mappingVideoView();
        // Null when no video has been played, because the player is created only on the first
        // play.
        if (defineVideoView != null) {
            defineVideoView.stop();
            defineVideoView.release();
        }
    }

    /**
     * A non-static inner class, so the header reads the activity's title, sub, danyuan and nianji
     * directly.
     */
    public class JsbUnitListAdapter extends RecyclerView.Adapter<JsbUnitListAdapter.JsbListViewHolder> {
        private Context context;
        /**
         * View type codes: position 0 uses top; every later position uses list.
         */
        private int top = 1;
        private int list = 2;
        private List<JsbListBean> jsbListBeans;
        /**
         * Every bound holder is appended here; the activity scans this list to find the shared
         * player.
         */
        private List<JsbListViewHolder> holders;
        private OnAdapterPositionCallBack onAdapterPositionCallBack;

        public JsbUnitListAdapter(Context context, List<JsbListBean> jsbListBeans) {
            this.context = context;
            this.jsbListBeans = jsbListBeans;
            holders = new ArrayList<>();
        }

        public OnAdapterPositionCallBack getOnAdapterPositionCallBack() {
            return onAdapterPositionCallBack;
        }

        public void setOnAdapterPositionCallBack(OnAdapterPositionCallBack onAdapterPositionCallBack) {
            this.onAdapterPositionCallBack = onAdapterPositionCallBack;
        }

        @Override
        public int getItemViewType(int position) {
            return position > 0 ? list : top;
        }

        /**
         * Indexes the bind-order holders list, not adapter positions; returns null past its end.
         */
        public JsbListViewHolder getHolder(int pos) {
            if (pos >= holders.size()) {
                return null;
            }
            return holders.get(pos);
        }

        @NonNull
        @Override
        public JsbListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == top ? R.layout.jsb_item_top_unit : R.layout.jsb_item_home_list;
            return new JsbListViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull JsbListViewHolder holder, int position) {
            // A holder is appended on every bind, so a rebound holder can appear more than once.
            // Lookups inspect container contents, so repeats only mean repeated checks.
            holders.add(holder);
            LogUtils.e("dates", "onBindViewHolder " + position);
            if (getItemViewType(position) == top) {
                setTopDate(holder);
            } else {
                setListDate(holder, position);
            }
        }

        private void setTopDate(JsbListViewHolder holder) {
            // The header shows activity fields rather than bean data.
            holder.bookName.setText(title);
            holder.sub.setText(sub);
            holder.jjzw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the same four extras this screen received to the /jsb/jjzw route.
                    ARouter.getInstance().build ("/jsb/jjzw")
                            .withCharSequence("title", title)
                            .withCharSequence ("sub", sub)
                            .withCharSequence("danyuan", danyuan)
                            .withCharSequence ("nianji", nianji)
                            .navigation ();
                }
            });

            holder.yzw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same four extras, sent to the /jsb/yzw route.
                    ARouter.getInstance ()
                            .build ("/jsb/yzw")
                            .withCharSequence ("title", title)
                            .withCharSequence ("sub", sub)
                            .withCharSequence ("danyuan", danyuan)
                            .withCharSequence ("nianji", nianji)
                            .navigation ();
                }
            });
        }

        private void setListDate(JsbListViewHolder holder, int position) {
            JsbListBean bean = jsbListBeans.get(position - 1);
            // The view model sets these flags so only the first bean shows top and only the last
            // shows bottom.
            holder.top.setVisibility(bean.isShowTop() ? View.VISIBLE : View.GONE);
            holder.bottom.setVisibility(bean.isShowBottom() ? View.VISIBLE : View.GONE);
            holder.type.setText(bean.getTypeName());
            holder.typeSub.setText(bean.getTypeSub());
            GlideUtils.loadUrlForImageView(holder.image, GlideUtils.getImageUrl(bean.getImage()));
            // A price that parses to zero shows the free label; otherwise the price gets a
            // currency suffix, for example "9.9" becomes "9.9元". A non-numeric price throws here.
            holder.price.setText(Double.parseDouble(bean.getPrice()) == 0d ? "免费" : bean.getPrice() + "元");
            holder.title.setText(bean.getTitle());
            // Stores the adapter position, including the header offset, so it can be compared with
            // mPosition.
            holder.setPosition(position);
            holder.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onAdapterPositionCallBack != null) {
                        // The callback runs first because getDefineVideoView inside it makes the
                        // overlay of any row holding the player visible again. That includes this
                        // row when it is tapped a second time. Hiding afterwards leaves this row's
                        // overlay hidden.
                        onAdapterPositionCallBack.onPosition(position, holder);
                    }
                    holder.play.setVisibility(View.GONE);
                    holder.image.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The extra item is the header, so an empty list still shows one row.
            int items = jsbListBeans.size();
            return items + 1;
        }

        public void setDates(List<JsbListBean> date) {
            // date must not be null.
            LogUtils.e("dates", "set dates " + date.size());
            // Clearing the shared list also empties the activity's jsbListBeans. The full change
            // notice is followed by one insert notice per added bean.
            jsbListBeans.clear();
            notifyDataSetChanged();
            for (JsbListBean bean : date) {
                jsbListBeans.add(bean);
                notifyItemInserted(jsbListBeans.size() - 1);
            }
        }


        /**
         * One holder class serves both layouts; a view missing from the inflated layout stays
         * null.
         */
        public class JsbListViewHolder extends RecyclerView.ViewHolder {
            ImageView play;
            TextView title;
            ImageView image;
            RelativeLayout container;
            DefineVideoView defineVideoView;
            TextView type;
            TextView typeSub;
            private View top;
            private View bottom;
            TextView price;
            LinearLayout yzw;
            LinearLayout jjzw;
            TextView bookName;
            TextView sub;
            /**
             * Starts at 0, the header's position, and is changed only by setPosition in
             * setListDate.
             */
            volatile int position = 0;

            public JsbListViewHolder(View itemView) {
                super(itemView);
                play = itemView.findViewById(R.id.play);
                title = itemView.findViewById(R.id.title);
                image = itemView.findViewById(R.id.image);
                container = itemView.findViewById(R.id.container);
                defineVideoView = itemView.findViewById(R.id.videoView);
                type = itemView.findViewById(R.id.type);
                typeSub = itemView.findViewById(R.id.sub);
                top = itemView.findViewById(R.id.top);
                bottom = itemView.findViewById(R.id.bottom);
                price = itemView.findViewById(R.id.price);
                yzw = itemView.findViewById(R.id.lxyyzw);
                jjzw = itemView.findViewById(R.id.jjzw);
                bookName = itemView.findViewById(R.id.bookName);
                sub = itemView.findViewById(R.id.sub);
                itemView.setTag(this);
            }

            public int getPosi() {
                return position;
            }

            public void setPosition(int position) {
                LogUtils.e("video", "set posi " + position);
                this.position = position;
            }

            /**
             * True only when the container's first child is a player that reports it is playing.
             */
            public boolean isVideoPlaying() {
                if (container != null && container.getChildCount() > 0) {
                    if (container.getChildAt(0) instanceof DefineVideoView) {
                        return ((DefineVideoView) container.getChildAt(0)).isPlaying();
                    }
                }
                return false;
            }

            /**
             * Any player already at index 0 is removed first, so the container holds at most one.
             * Play and image are hidden so the video shows.
             */
            public void addViewView(DefineVideoView videoView) {
                if (videoView == null) return;
                LogUtils.e("video", "返回列表 ");
                View view = container.getChildAt(0);
                if (view instanceof DefineVideoView) {
                    container.removeView(view);
                }
                play.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                container.addView(videoView, 0);
            }
        }

    }

    /**
     * Lets the activity react to a row's play button with the row's adapter position and holder.
     */
    public interface OnAdapterPositionCallBack {

        void onPosition(int position, JsbUnitListAdapter.JsbListViewHolder holder);
    }
}
