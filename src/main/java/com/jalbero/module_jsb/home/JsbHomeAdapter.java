/*
 * Lays out the home list rows from a list that the activity fills through clearAll and addBean, or
 * swaps with setDates. Each row shows its unit name as a header when showTitle is set, along with
 * the lesson name, a number and a circle that is hidden while showPlay is set. A tap passes the
 * row and its bound position to the one OnAdapterClickListener. setShowPlay and setPause change
 * row flags and then redraw the whole list.
 */
package com.jalbero.module_jsb.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.module_jsb.R;

import java.util.ArrayList;
import java.util.List;

public class JsbHomeAdapter extends RecyclerView.Adapter<JsbHomeAdapter.VH> {


    private Context context;

    /**
     * List order is display order. setDates replaces this reference, so later addBean and clearAll
     * calls change the caller's list.
     */
    private List<TeacherBook.Date.ChildBeanX> beanXES = new ArrayList<>();
    private OnAdapterClickListener<TeacherBook.Date.ChildBeanX> adapterClickListener;


    private String type;

    public JsbHomeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jsb_home_item, parent, false);
        VH vh = new VH(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // The row object and position are captured at bind time; a click reports them even if rows
        // move later, until the next rebind.
        final TeacherBook.Date.ChildBeanX childBeanX = beanXES.get(position);
        holder.title.setText(childBeanX.getDanyuanname());
        holder.content.setText(childBeanX.getKewenname());

        // Rows with index -1, the unit writing rows, show no number.
        holder.index.setText(childBeanX.getIndex() > -1 ? String.valueOf(childBeanX.getIndex()) : "");

        holder.titleLayout.setVisibility(childBeanX.isShowTitle() ? View.VISIBLE : View.GONE);
        holder.subContent.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the circle's space, so the text does not shift when
        // play is shown.
        holder.circle.setVisibility(childBeanX.isShowPlay() ? View.INVISIBLE : View.VISIBLE);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterClickListener != null) {
                    adapterClickListener.onAdapterClick(childBeanX, position);
                }

            }
        });

        // Colours are set on every bind because holders are reused and any earlier colour would
        // carry over.
        holder.content.setTextColor(Color.parseColor("#454545"));
        holder.index.setTextColor(Color.parseColor("#454545"));
    }

    public void setAdapterClickListener(OnAdapterClickListener<TeacherBook.Date.ChildBeanX> adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemCount() {
        return beanXES.size();
    }

    /**
     * Only the row at position ends with showPlay true; a position out of range clears every row.
     */
    public void setShowPlay(int position) {
        for (int i = 0; i < beanXES.size(); i++) {
            if (i == position) {
                beanXES.get(i).setShowPlay(true);
            } else {
                beanXES.get(i).setShowPlay(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the row at position changes, and the other rows keep their pause state. Every row still
     * redraws.
     */
    public void setPause(int position, boolean pause) {
        for (int i = 0; i < beanXES.size(); i++) {
            if (i == position) {
                beanXES.get(i).setPause(pause);
            }
        }
        notifyDataSetChanged();
    }

    public TeacherBook.Date.ChildBeanX getItem(int position) {
        // Returns a row only for positions 0 through getItemCount() - 1. Every other position
        // gives null.
        if(position > -1 && position < getItemCount()){
            return beanXES.get(position);
        }
        return null;
    }

    public class VH extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView index;
        private TextView content;
        private TextView subContent;
        private LinearLayout titleLayout;
        private LinearLayout layout;
        private View circle;

        public VH(View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            layout = itemView.findViewById(R.id.layout);
            title = itemView.findViewById(R.id.title);
            index = itemView.findViewById(R.id.index);
            content = itemView.findViewById(R.id.content);
            subContent = itemView.findViewById(R.id.sub_content);
            circle = itemView.findViewById(R.id.circle);
        }
    }

    public void clearAll(){
        beanXES.clear();
        notifyDataSetChanged();
    }

    public void addBean(TeacherBook.Date.ChildBeanX bean){
        beanXES.add(bean);
        // New rows always go at the end, so the insert is reported at the last index.
        notifyItemInserted(beanXES.size() - 1);
    }

    public void setDates(List<TeacherBook.Date.ChildBeanX> date) {
        this.beanXES = date;
        notifyDataSetChanged();
    }
}
