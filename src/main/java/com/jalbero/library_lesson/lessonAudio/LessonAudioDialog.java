/*
 * Bottom-anchored playlist dialog that lists the rows of a LessonDialogBean in a RecyclerView.
 * Tapping an unlocked row sends its URL through Messenger to the "LessonAudioActivity" key and
 * closes the dialog. LessonAudioConfig keeps a weak reference to it and calls setPause to redraw
 * the playing row when playback pauses or resumes.
 */
package com.jalbero.library_lesson.lessonAudio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_lesson.R;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.SizeUtils;
import com.jalbero.library_res.wight.PlaySoundsView;

public class LessonAudioDialog extends Dialog {
    private Context mContext;
    private LessonDialogBean jsbDialogBean;
    /**
     * Created in onCreate, so setPause works only after show has created the dialog.
     */
    private ResListAdapter resListAdapter;

    public LessonAudioDialog(@NonNull Context context, LessonDialogBean jsbDialogBean) {
        super(context);
        mContext = context;
        this.jsbDialogBean = jsbDialogBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_audio_dialog);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(jsbDialogBean.getTitle());
        RecyclerView list = findViewById(R.id.list);
        resListAdapter = new ResListAdapter();
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(resListAdapter);
        Window dialogWindow = getWindow();
        // Transparent window background, so only the layout's own background shows.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Full display width, anchored at the bottom by the gravity set above.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // More than six rows caps the height at 400 dp and the list scrolls; six or fewer wraps
        // the content. The count is read straight from the bean, so it is known before any row is
        // bound.
        lp.height = resListAdapter.getItemCount() > 6 ? SizeUtils.dp2px(getContext(), 400) : WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Updates the first row whose URL matches and redraws only that row; a URL not in the list
     * changes nothing.
     */
    public void setPause(String url, boolean pause) {
        for (int i = 0; i < jsbDialogBean.getDataList().size(); i++) {
            LessonDialogBean.Data data = jsbDialogBean.getDataList().get(i);
            if (data.getUrl().equals(url)) {
                data.setPause(pause);
                resListAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public class ResListAdapter extends RecyclerView.Adapter<ResListAdapter.VH> {

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(mContext).inflate(R.layout.lesson_item_audio, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final VH vh, final int position) {
            final LessonDialogBean.Data data = jsbDialogBean.getDataList().get(position);
            // Rows are numbered from 1.
            vh.sort.setText("" + (position + 1));
            vh.title.setText(data.getName());
            // The playing row swaps the static play icon for the sound animation, which follows
            // the row's pause flag.
            vh.playIcon.setVisibility(data.isPlaying() ? View.GONE : View.VISIBLE);
            vh.playSoundsView.setShow(data.isPlaying());
            vh.playSoundsView.setPause(data.isPause());
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row plays if the whole lesson is unlocked or the track itself is free; the
                    // URL goes to the activity's "LessonAudioActivity" messenger key.
                    if (jsbDialogBean.isFree() || data.isFree()) {// 是免费课程
                        Messenger.getDefault().sendToTarget(data.getUrl(), "LessonAudioActivity");
                        dismiss();
                    } else {
                        ToastUtils.showShort("您尚未购买");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return jsbDialogBean.getDataList().size();
        }

        /**
         * Holds the row's views, looked up once per inflated row and reused on every bind.
         */
        public class VH extends RecyclerView.ViewHolder {


            TextView sort;
            TextView title;
            PlaySoundsView playSoundsView;
            ImageView playIcon;

            public VH(@NonNull View itemView) {
                super(itemView);
                sort = itemView.findViewById(R.id.index);
                title = itemView.findViewById(R.id.title);
                playSoundsView = itemView.findViewById(R.id.playSounds);
                playIcon = itemView.findViewById(R.id.play_icon);
            }
        }
    }
}
