/*
 * Shows the essay list as one RecyclerView row per lesson, with the lesson's essays inflated as
 * TextViews into a nested LinearLayout at bind time. The page fills it through clearAll and
 * addBean and reads lessons back by position with getItem. Essay taps go to the listener set by
 * setAdapterClickListener.
 */
package com.jalbero.module_teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.model.JJEssayModel;
import com.jalbero.module_teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per lesson of the essay list: the unit name on a unit's first lesson, the lesson, and
 * its essays. A tap on an essay reports the essay and the position of its lesson's row.
 */
public class JJEssayAdapter extends RecyclerView.Adapter<JJEssayAdapter.VH> {

    private final Context context;
    private final List<JJEssayModel.DataBean.ChildBeanX> lessons = new ArrayList<>();
    /**
     * May stay null, and taps are then ignored; it is read when tapped, not when bound, so setting
     * it after rows are bound still takes effect.
     */
    private OnAdapterClickListener<JJEssayModel.DataBean.ChildBeanX.ChildBean> adapterClickListener;

    public JJEssayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.teacher_item_jj_essay, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        JJEssayModel.DataBean.ChildBeanX lesson = lessons.get(position);
        holder.title.setVisibility(lesson.isShowTitle() ? View.VISIBLE : View.GONE);
        holder.title.setText(lesson.getDanyuanName());
        holder.content.setText(lesson.getKewenname());
        // A recycled holder still holds the previous lesson's essay rows; clearing first keeps
        // them from piling up.
        holder.essays.removeAllViews();
        for (final JJEssayModel.DataBean.ChildBeanX.ChildBean essay : lesson.getChild()) {
            // Inflated with the container as parent but not attached, so the row gets the
            // container's layout params before it is added below.
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.teacher_item_jj_essay_file, holder.essays, false);
            row.setText(essay.getFilename());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterClickListener != null) {
                        // position is the one captured at bind time; addBean only appends and
                        // clearAll rebinds everything, so it still names this lesson's row.
                        adapterClickListener.onAdapterClick(essay, position);
                    }
                }
            });
            holder.essays.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    public void setAdapterClickListener(OnAdapterClickListener<JJEssayModel.DataBean.ChildBeanX.ChildBean> adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public JJEssayModel.DataBean.ChildBeanX getItem(int position) {
        return lessons.get(position);
    }

    public void clearAll() {
        lessons.clear();
        notifyDataSetChanged();
    }

    public void addBean(JJEssayModel.DataBean.ChildBeanX lesson) {
        lessons.add(lesson);
        // Notifies only the appended row, so rows already bound are not bound again.
        notifyItemInserted(lessons.size() - 1);
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final LinearLayout essays;

        VH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            essays = itemView.findViewById(R.id.list);
        }
    }
}
