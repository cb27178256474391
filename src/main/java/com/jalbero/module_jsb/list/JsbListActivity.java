/*
 * Shows the current book as a list: a header row with a three-column grid of entry points that
 * route to other screens, followed by one row per JsbListBean that can play a video. A single
 * DefineVideoView is shared by the whole screen. It moves between a row's container and
 * tiny_layout as the playing row scrolls off and back on screen, and mPosition records which
 * adapter position owns it. A scroll listener adds up the scroll offset and switches the toolbar
 * and status bar between a transparent and a solid style. Rows are filled through setDates, which
 * must be called after initData has created the adapter.
 */
package com.jalbero.module_jsb.list;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.base.BaseJsbChildDateManager;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.model.JsbListBean;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityListBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/jsb/list")
public class JsbListActivity extends BaseReactiveActivity<JsbActivityListBinding, JsbListViewModel> {
    /**
     * Holds the same object as the inherited viewModel field; it is assigned at the start of
     * initData.
     */
    private JsbListViewModel jsbListViewModel;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.jsb_activity_list;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    /**
     * Running sum of every vertical scroll delta since the listener was added; only onScrolled
     * changes it.
     */
    int mScrollY = 0;
    private JsbListAdapter jsbListAdapter;
    private String title, id_2;
    private String sub;
    private String albumId;
    private String poster;
    private String description;
    /**
     * The adapter keeps this same list instance, so adapter position i shows jsbListBeans.get(i -
     * 1), and position 0 is the header.
     */
    private List<JsbListBean> jsbListBeans=new ArrayList<>();
    /**
     * Adapter position of the row that last started playback. List rows start at position 1 and a
     * holder's position defaults to 0, so -1 matches no holder.
     */
    private int mPosition =-1;
    private RelativeLayout toolbar;
    /**
     * Records which toolbar style is applied, so the scroll listener restyles only when the
     * threshold is crossed.
     */
    private boolean white = true;

    @Override
    public void initData() {
        super.initData();
        jsbListViewModel = viewModel;
        jsbListViewModel.setJsbListActivity(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarColor(com.jalbero.library_res.R.color.bg_white)
                .navigationBarDarkIcon(true)
                .init();

        tiny_layout = findViewById(R.id.tiny_layout);
        listView = findViewById(R.id.list);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar background starts fully transparent, which matches the initial white state.
        toolbar.getBackground().setAlpha(0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // The top margin equals the status bar height, so the toolbar sits just below the
        // transparent status bar.
        layoutParams.topMargin = ViewUtils.getStatusBarByReflex(this);
        toolbar.setLayoutParams(layoutParams);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollY += dy;
                int min = mScrollY > 255 ? 255 : mScrollY;//判断计算透明度，不能大于255
                // The style changes when the clamped offset reaches 200. At mScrollY 150, min is
                // 150 and the light style stays. At 300, min is 255 and the dark style applies.
                boolean white = min < 200;
                LogUtils.e("scroll", "" + mScrollY + "," + min + "," + white);
                // Each branch also checks the field, so ImmersionBar and the view model are
                // updated once per crossing, not on every scroll event.
                if (white && !JsbListActivity.this.white) {
                    jsbListViewModel.color.set(Color.parseColor("#ffffff"));
                    ImmersionBar.with(JsbListActivity.this)
                            .transparentStatusBar()
                            .statusBarDarkFont(false).init();
                    jsbListViewModel.showCenter.set(View.GONE);
                    JsbListActivity.this.toolbar.getBackground().setAlpha(0);
                    JsbListActivity.this.white = true;
                } else if (!white && JsbListActivity.this.white) {
                    jsbListViewModel.color.set(Color.parseColor("#000000"));
                    ImmersionBar.with(JsbListActivity.this)
                            .statusBarColor(com.jalbero.module_jsb.R.color.white)
                            .statusBarDarkFont(true).init();
                    jsbListViewModel.showCenter.set(View.VISIBLE);
                    JsbListActivity.this.toolbar.getBackground().setAlpha(255);
                    JsbListActivity.this.white = false;
                }
            }
        });
        // The title color starts white to match the transparent toolbar.
        jsbListViewModel.color.set(Color.parseColor("#ffffff"));

        jsbListViewModel.setContext(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        jsbListAdapter = new JsbListAdapter(this, jsbListBeans);
        jsbListAdapter.setOnAdapterPositionCallBack(new OnAdapterPositionCallBack() {
            @Override
            public void onPosition(int posi, JsbListAdapter.JsbListViewHolder holder) {
                // Takes the shared player out of tiny_layout or any row container and makes that
                // row's play button and image visible again, so only one player exists.
                DefineVideoView defineVideoView = getDefineVideoView();
                // The old video is paused and released before the player is reused for another
                // URL.
                defineVideoView.pause();
                defineVideoView.release();
                ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Index 0 is where getDefineVideoView, isVideoPlaying and addViewView look for the
                // player in a container.
                holder.container.addView(defineVideoView, 0, layoutParams);
                // posi - 1 because adapter position 0 is the header row.
                JsbListBean jsbListBean = jsbListBeans.get(posi - 1);
                defineVideoView.setTitle(jsbListBean.getTitle());
                // A free bean plays with price 0. Otherwise the price string is parsed, and a
                // non-numeric price throws NumberFormatException.
                defineVideoView.setPrice(jsbListBean.isFree() ? 0 : Double.parseDouble(jsbListBean.getPrice()));
                defineVideoView.setVideoUrl(jsbListBean.getUrl());
                defineVideoView.start();
                // Recorded so the attach and detach listener below knows which row owns the
                // player.
                mPosition = posi;
            }
        });
        listView.setAdapter(jsbListAdapter);
        listView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // The holder constructor sets every item view's tag to its holder, so this cast
                // works for both the header and the list view types.
                JsbListAdapter.JsbListViewHolder tag = (JsbListAdapter.JsbListViewHolder) view.getTag();
                if (mPosition == tag.position) {
                    // removeVideoView returns null when tiny_layout is empty, and addViewView
                    // ignores null, so a row can come back without a player waiting.
                    tag.addViewView(removeVideoView());
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                JsbListAdapter.JsbListViewHolder tag = (JsbListAdapter.JsbListViewHolder) view.getTag();
                // The playing row left the screen, so the video moves to the small layout.
                if (mPosition == tag.position) {
                    // getDefineVideoView first detaches the player from the row and restores its
                    // overlay. addVideoView then places it into tiny_layout.
                    addVideoView(getDefineVideoView());
                }
            }
        });

        // The centered toolbar title starts hidden, because the toolbar starts in its transparent
        // style.
        jsbListViewModel.showCenter.set(View.GONE);
        //获取当前选中书
        TeacherBook.Date.ChildBeanX curBook = TeacherBookTemp.getInstance().getCurBook();
        //没有数据则关闭activity
        if (curBook == null) {
            finish();
            return;
        }
        // The book is handed to the manager before the early return below, so this happens even
        // when the view model is not refilled.
        BaseJsbChildDateManager.getManager().setBook(curBook);
        // The view model's bookName is only set further down, so a match means it was already
        // filled for a book with this name.
        if (jsbListViewModel.bookName.get() != null && curBook.getKewenname().equals(jsbListViewModel.bookName.get())) {
            //和之前展示的书相同，不需要再初始化数据
            return;
        }

        title = curBook.getKewenname();
        sub = curBook.getBookname();
        id_2 = curBook.getId();
        // When getLangdu is null, these fields become empty strings. Entry code 1 in the header
        // grid then shows a toast instead of navigating.
        albumId = curBook.getLangdu() == null ? "" : curBook.getLangdu().getAlbum_id();
        poster = curBook.getLangdu() == null ? "" : curBook.getLangdu().getPoster();
        description = curBook.getLangdu() == null ? "" : curBook.getLangdu().getDescription();

        jsbListViewModel = viewModel;
        jsbListViewModel.setContext(this);
        jsbListViewModel.setId(id_2);
        jsbListViewModel.bookName.set(title);
        jsbListViewModel.toolbarCenter.set(title);
        jsbListViewModel.sub.set(sub);

        // Finds any player already placed in tiny_layout or a row container and stores it in
        // defineVideoView before resuming it.
        mappingVideoView();
        if (defineVideoView != null) {
            defineVideoView.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Clearing tiny_layout keeps the player as its only child at index 0. The view is detached
     * from its old parent first, because addView throws IllegalStateException for a view that
     * already has a parent.
     */
    private void addVideoView(DefineVideoView defineVideoView) {
        if (defineVideoView == null) return;
        tiny_layout.removeAllViews();
        ViewParent parent = defineVideoView.getParent();
        if(null!=parent){
            ((ViewGroup) parent).removeView(defineVideoView);
        }
        tiny_layout.addView(defineVideoView, 0);
    }

    /**
     * getChildAt returns null for an empty tiny_layout, so this returns null when no player is
     * parked there.
     */
    private DefineVideoView removeVideoView() {
        DefineVideoView view = ((DefineVideoView) tiny_layout.getChildAt(0));
        if (view != null)
            tiny_layout.removeView(view);
        return view;
    }

    private RecyclerView listView;
    private RelativeLayout tiny_layout;

    /**
     * Adapter with one header row at position 0 and one row per bean after it. Every bound holder
     * is recorded in holders so the activity can search for the shared player.
     */
    public class JsbListAdapter extends RecyclerView.Adapter<JsbListAdapter.JsbListViewHolder> {
        private Context context;
        private List<JsbListBean> jsbListBeans;
        /**
         * A holder is appended on every bind, so the same holder can appear more than once. The
         * activity's player lookups scan the whole list.
         */
        private List<JsbListViewHolder> holders;

        public OnAdapterPositionCallBack getOnAdapterPositionCallBack() {
            return onAdapterPositionCallBack;
        }

        public void setOnAdapterPositionCallBack(OnAdapterPositionCallBack onAdapterPositionCallBack) {
            this.onAdapterPositionCallBack = onAdapterPositionCallBack;
        }

        private OnAdapterPositionCallBack onAdapterPositionCallBack;

        public JsbListAdapter(Context context, List<JsbListBean> jsbListBeans) {
            this.context = context;
            this.jsbListBeans = jsbListBeans;
            holders = new ArrayList<>();
        }

        /**
         * View type codes: top is used only for position 0, and list for every other position.
         */
        private int top = 1;
        private int list = 2;

        @Override
        public int getItemViewType(int position) {
            return position > 0 ? list : top;
        }

        /**
         * The index counts holders in the order they were bound. It returns null once the index
         * reaches the number of recorded binds.
         */
        public JsbListViewHolder getHolder(int position) {
            if (position >= holders.size()) return null;
            return holders.get(position);
        }

        @Override
        public JsbListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The view type picks the layout, so the header and list rows inflate different item
            // layouts.
            int layout = i == top ? R.layout.jsb_item_top_list : R.layout.jsb_item_home_list;
            View view = LayoutInflater.from(context).inflate(layout, viewGroup, false);

            return new JsbListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull JsbListAdapter.JsbListViewHolder jsbListViewHolder, final int i) {
            holders.add(jsbListViewHolder);
            LogUtils.e("dates", "onBindViewHolder " + i);
            int itemViewType = getItemViewType(i);
            if (itemViewType == top) {
                setTopDate(jsbListViewHolder);
            } else {
                setListDate(jsbListViewHolder, i);
            }
        }

        /**
         * Reads the current book again on every header bind and closes the activity if there is
         * none. It also refreshes title and sub, which the grid's navigation below reads.
         */
        private void setTopDate(@NonNull JsbListViewHolder jsbListViewHolder) {
            TeacherBook.Date.ChildBeanX curBook = TeacherBookTemp.getInstance().getCurBook();
            //没有数据则关闭activity
            if (curBook == null) {
                finish();
                return;
            }

            title = curBook.getKewenname();
            sub = curBook.getBookname();

            jsbListViewHolder.bookName.setText(title);
            jsbListViewHolder.sub.setText(sub);

            // The header's entry grid lays items out three per row.
            jsbListViewHolder.types.setLayoutManager(new GridLayoutManager(context, 3));
            jsbListViewHolder.types.setAdapter(new JsbListTypeAdapter(new OnAdapterClickListener<Integer>() {
                @Override
                public void onAdapterClick(Integer p, int posi) {
                    // p is the value the grid adapter reports for a tapped item. Each case opens a
                    // route with the book's title and id, and a value outside 0 to 6 does nothing.
                    switch (p) {
                        case 0:
                            ARouter.getInstance().build("/teacher/course")
                                    .withCharSequence("bookid", id_2 + "")
                                    .withCharSequence("title", title)
                                    .navigation();
                            break;
                        case 1:
                            if(TextUtils.isEmpty(albumId)){
                                ToastUtils.showShort("当前课文下暂无朗读资源");
                            }else {
                                ARouter.getInstance().build("/jsb/readAloud")
                                        .withCharSequence("id", "" + id_2)
                                        .withCharSequence("albumId", albumId)
                                        .withCharSequence("poster", poster)
                                        .withCharSequence("content", description)
                                        .withCharSequence("title", title)
                                        .navigation();
                            }
                            break;
                        case 2:
                            // This entry goes through ActivityManager with a map of extras instead
                            // of building the ARouter route directly.
                            ArrayMap<String, String> map = new ArrayMap<>();
                            map.put("title", title);
                            map.put("bookid", id_2);
                            ActivityManager.Instance().aRouterActivityPath("/jsb/reading", map);
                            break;
                        case 3:
                            ARouter.getInstance().build("/teacher/write")
                                    .withCharSequence("title", title)
                                    .withCharSequence("bookid", id_2)
                                    .navigation();
                            break;
                        case 4:
                            ARouter.getInstance().build("/jsb/ndws")
                                    .withCharSequence("title", title)
                                    .withCharSequence("bookid", id_2)
                                    .navigation();
                            break;
                        case 5:
                            ARouter.getInstance().build("/jsb/ztyd")
                                    .withCharSequence("title", title)
                                    .withCharSequence("bookid", id_2)
                                    .navigation();
                            break;
                        case 6:
                            ARouter.getInstance().build("/teacher/essay")
                                    .withCharSequence("title", title)
                                    .withCharSequence("bookid", id_2)
                                    .navigation();
                            break;
                    }
                }
            }, context));
        }

        private void setListDate(@NonNull JsbListViewHolder jsbListViewHolder, final int i) {
            // Shifted by one because position 0 is the header.
            JsbListBean jsbListBean = jsbListBeans.get(i - 1);
            // The top and bottom views are shown or hidden per bean.
            jsbListViewHolder.top.setVisibility(jsbListBean.isShowTop()?View.VISIBLE:View.GONE);
            jsbListViewHolder.bottom.setVisibility(jsbListBean.isShowBottom()?View.VISIBLE:View.GONE);
            jsbListViewHolder.type.setText(jsbListBean.getTypeName());
            jsbListViewHolder.typeSub.setText(jsbListBean.getTypeSub());
            GlideUtils.loadUrlForImageView(jsbListViewHolder.image, GlideUtils.getImageUrl(jsbListBean.getImage()));
            // A price that parses to zero, such as "0.00", shows the free label. "9.9" shows the
            // price with a currency suffix. A non-numeric price throws NumberFormatException.
            jsbListViewHolder.price.setText(Double.parseDouble(jsbListBean.getPrice()) == 0 ? "免费" : jsbListBean.getPrice() + "元");
            jsbListViewHolder.title.setText(jsbListBean.getTitle());
            // Stores the adapter position so the attach and detach listener can compare it with
            // mPosition.
            jsbListViewHolder.setPosition(i);

            // The click uses the i and holder from this bind, so the callback receives this row's
            // position and container.
            jsbListViewHolder.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAdapterPositionCallBack != null)
                        onAdapterPositionCallBack.onPosition(i, jsbListViewHolder);

                    // The cover image and play button are hidden so the player shows.
                    // getDefineVideoView makes them visible again when the player leaves.
                    jsbListViewHolder.play.setVisibility(View.GONE);
                    jsbListViewHolder.image.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Plus one for the header, so an empty bean list still gives a count of 1.
            return jsbListBeans.size() + 1;
        }

        /**
         * With the same number of beans as shown, this only updates the payment state of existing
         * rows. With a different number, the list is replaced. For example, 5 beans followed by
         * another 5 updates rows in place, while 5 followed by 6 rebuilds the list.
         */
        public void setDates(List<JsbListBean> list) {
            LogUtils.e("dates", "set dates " + list.size() + jsbListBeans.size());
            // The activity's adapter field must already be set, otherwise nothing changes.
            if (jsbListAdapter == null) return;
            if (jsbListBeans != null && jsbListBeans.size() == list.size()) {
                for (int i = 0; i < list.size(); i++) {
                    if (jsbListAdapter.getHolder(i) != null) {
                        // A row counts as free when StringUtils.isFree accepts its price string or
                        // when the incoming bean's own flag is true.
                        boolean free = StringUtils.isFree(list.get(i).getPrice());
                        if (list.get(i).isFree()) {
                            free = true;
                        }
                        // The player found in that holder's container is preferred, and the
                        // activity's shared player is the fallback.
                        DefineVideoView defineVideoView1 = jsbListAdapter.getHolder(i).getDefineVideoView();
                        if (defineVideoView1 != null) {
                            defineVideoView1.setPayed(free);
                        } else if (defineVideoView != null) {
                            defineVideoView.setPayed(free);
                        }
                        // Only the free flag is copied into the existing bean. Title, price and
                        // the other fields keep their old values.
                        jsbListAdapter.jsbListBeans.get(i).setFree(list.get(i).isFree());
                        notifyItemChanged(i);
                    } else return;
                }
            } else {
                // The old rows are cleared and reported before the new beans are added one by one,
                // each with its own insert notification.
                jsbListBeans.clear();
                notifyDataSetChanged();
                for (JsbListBean jsbListBean : list) {
                    jsbListBeans.add(jsbListBean);
                    notifyItemInserted(jsbListBeans.size() - 1);
                }
            }
        }

        public class JsbListViewHolder extends RecyclerView.ViewHolder {
            /**
             * Adapter position set on bind. It defaults to 0, which is the header's position,
             * until setPosition runs.
             */
            volatile int position = 0;
            RelativeLayout container;
            TextView type;
            TextView typeSub;
            TextView bookName;
            TextView sub;
            RecyclerView types;
            TextView title;
            ImageView image;
            ImageView play;
            TextView price;
            private View top;
            private View bottom;

            public JsbListViewHolder(@NonNull View itemView) {
                super(itemView);
                play = itemView.findViewById(R.id.play);
                title = itemView.findViewById(R.id.title);
                image = itemView.findViewById(R.id.image);
                container = itemView.findViewById(R.id.container);
                type = itemView.findViewById(R.id.type);
                typeSub = itemView.findViewById(R.id.sub);
                top = itemView.findViewById(R.id.top);
                bottom = itemView.findViewById(R.id.bottom);
                price = itemView.findViewById(R.id.price);
                types = itemView.findViewById(R.id.types);
                bookName = itemView.findViewById(R.id.bookName);
                sub = itemView.findViewById(R.id.sub);
                // The tag lets the activity's child attach and detach listener get this holder
                // back from the item view.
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
             * Reports playing only when the container's first child is a DefineVideoView that says
             * it is playing. In every other case the result is false.
             */
            public boolean isVideoPlaying() {
                boolean playing = false;
                if (container != null && container.getChildCount() > 0) {
                    if (container.getChildAt(0) instanceof DefineVideoView) {
                        playing = ((DefineVideoView) container.getChildAt(0)).isPlaying();
                    }
                }
                return playing;
            }

            public DefineVideoView getDefineVideoView() {
                if (container == null)
                    return null;
                View view = container.getChildAt(0);
                return view instanceof DefineVideoView ? (DefineVideoView) view : null;
            }

            /**
             * Any player already at index 0 is removed first, so the container holds at most one.
             * The play button and image are hidden so the returned player shows.
             */
            public void addViewView(DefineVideoView defineVideoView) {
                if (defineVideoView == null) return;
                LogUtils.e("video", "返回列表 ");
                //首先要判断是否有视频，切换视频
                View view = container.getChildAt(0);
                if (view instanceof DefineVideoView) {
                    container.removeView(view);
                }
                play.setVisibility(View.GONE);
                image.setVisibility(View.GONE);

                container.addView(defineVideoView, 0);
            }
        }
    }

    /**
     * Delegates to the adapter, so it needs initData to have run first, or jsbListAdapter is still
     * null.
     */
    public void setDates(List<JsbListBean> delist) {
        jsbListAdapter.setDates(delist);
    }

    /**
     * The shared player. It is created on first request and reused afterwards.
     */
    private DefineVideoView defineVideoView;

    //获取videoView
    public DefineVideoView getDefineVideoView() {
        if (defineVideoView == null) {
            defineVideoView = new DefineVideoView(this);
        } else {
            if (tiny_layout != null && tiny_layout.getChildCount() > 0) {
                if (tiny_layout.getChildAt(0) instanceof DefineVideoView) {
                    defineVideoView = (DefineVideoView) tiny_layout.getChildAt(0);
                    tiny_layout.removeViewAt(0);
                }
            }
            if (jsbListAdapter != null) {
                for (JsbListAdapter.JsbListViewHolder holder : jsbListAdapter.holders) {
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

    //从布局中找回当前的videoView
    public void mappingVideoView() {
        if (tiny_layout != null && tiny_layout.getChildCount() > 0) {
            if (tiny_layout.getChildAt(0) instanceof DefineVideoView) {
                defineVideoView = (DefineVideoView) tiny_layout.getChildAt(0);
            }
        }
        if (jsbListAdapter != null) {
            for (JsbListAdapter.JsbListViewHolder holder : jsbListAdapter.holders) {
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
        // The player is located first so it can be paused wherever it is currently attached.
        mappingVideoView();
        if (defineVideoView != null) {
            defineVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy the located player is stopped and released.
        mappingVideoView();
        if (defineVideoView != null) {
            defineVideoView.stop();
            defineVideoView.release();
        }
    }

    /**
     * Called by a row's play button with that row's adapter position and holder. The activity uses
     * it to attach and start the shared player there.
     */
    public interface OnAdapterPositionCallBack {
        void onPosition(int posi, JsbListAdapter.JsbListViewHolder jsbListViewHolder);
    }
}
