/*
 * Shows course content in a fragment: once the activity is created it hands the stored filePath to
 * an HtmlTextView, and it also holds a download-and-preview path for the same filePath. In that
 * path Retrofit fetches the file on an IO thread, writeFile streams it to a local file chosen by
 * FileUtils from the file type, and uiHandler closes the loading dialog and calls previewDoc,
 * which opens that local file in a TbsReaderView added to the root LinearLayout. filePath is the
 * shared state: it picks the remote URL, the file type and the local path. setFilePath must be
 * called before the view is created, or the HTML view gets null.
 */
package com.jalbero.module_jsb.yzw;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalbero.library_base.api.RequestApi;
import com.jalbero.library_base.api.RetrofitFactory;
import com.jalbero.library_base.model.CourseDetail;
import com.jalbero.library_base.ui.HtmlTextView;
import com.jalbero.library_base.utils.FileUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.utils.MaterialDialogUtils;
import com.jalbero.module_jsb.R;
import com.tencent.smtt.sdk.TbsReaderView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

public class JsbYzwFragment extends Fragment {

    /**
     * Set by the host through setType; setFilePath only logs it, so call setType first if the log
     * should show it.
     */
    private String type;
    private String filePath;

    private HtmlTextView html;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFilePath(String filePath) {
        LogUtils.v("file", "fragment path = " + filePath + " " + type);
        this.filePath = filePath;
    }

    private RecyclerView recyclerView;

    /**
     * Created with the fragment, so setList can be called before the view exists.
     */
    private JsbYzwAdapter adapter = new JsbYzwAdapter();

    private MaterialDialog loadingDialog;
    private TbsReaderView mTbsReaderView;

    // what == 0: file written, open preview; otherwise just close the loading dialog
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissDialog();
            if (msg.what == 0) {
                previewDoc();
            }
            // Returning false also lets the Handler's own handleMessage run; the default one does
            // nothing.
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs the layout root to be a LinearLayout; previewDoc relies on this field to
        // add the reader view.
        view = (LinearLayout) inflater.inflate(
                R.layout.jsb_fragment_yzw, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private LinearLayout view;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is created by now, so the lookup cannot miss. filePath is passed as stored, so
        // it must already be set.
        html = view.findViewById(R.id.html);
        html.setHtml(filePath);
    }

    public void setList(List<CourseDetail.Data> list) {
        LogUtils.v("date", "fragment get data " + list.size());
        // The adapter owns the list from here on; a null list fails at the size() log above.
        adapter.setList(list);
    }

    private void initData() {

    }

    private Disposable downLoadDisposable;

    private void downLoad() {
        RetrofitFactory.getRetrofit().create(RequestApi.class)
                .downLoadFile(GlideUtils.getImageUrl(filePath))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        FileUtils.writeResponseBodyToDisk(responseBody, getContext(),
                                FileUtils.getFileType(filePath));
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("file", "accept on error: " + throwable.getMessage());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("file", "Download center retrofit onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.v("file", "complete ");
                        previewDoc();
                    }
                });
    }

    private void downLoadFile() {
        // The dialog is built and shown only on the first call; later calls reuse the same
        // instance.
        if (loadingDialog == null) {
            loadingDialog = MaterialDialogUtils.
                    showIndeterminateProgressDialog(getContext(), "正在加载文件，请稍候", true).show();
        }

        downLoadDisposable = RetrofitFactory.getRetrofit().create(RequestApi.class)
                .downLoadFile(GlideUtils.getImageUrl(filePath))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())

                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .subscribe(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream stream) throws Exception {
                        LogUtils.e("file", "get stream ");
                        // The target file comes from the same FileUtils call and file type as
                        // previewDoc uses, so both refer to one local path.
                        writeFile(stream, FileUtils.getDownLoadFile(getContext(), FileUtils.getFileType(filePath)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Message 1 only closes the loading dialog, so a failed request leaves
                        // nothing to preview.
                        uiHandler.sendEmptyMessage(1);
                        LogUtils.e("file", "" + throwable.getMessage());
                    }
                });

    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. For example, a 2500-byte body
     * takes three reads of 1024, 1024 and 452 bytes.
     */
    private void writeFile(InputStream inputStream, File file) {

        LogUtils.e("file", "writeFile " + " " + file.isDirectory());
        FileOutputStream fileOutputStream = null;
        try {
            byte[] buf = new byte[1024];
            int len;

            fileOutputStream = new FileOutputStream(file);
            while ((len = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);

            }

            inputStream.close();
            fileOutputStream.close();
            // Sent only after both streams close without error, so previewDoc never opens a partly
            // written file from this path.
            uiHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            // Any read, write or open failure closes both streams quietly. Either may still be
            // null here, and message 1 skips the preview.
            FileUtils.closeQuietly(inputStream);
            FileUtils.closeQuietly(fileOutputStream);
            uiHandler.sendEmptyMessage(1);
            LogUtils.e("file", "OkHttp file path " + filePath + "  " + e.getMessage());
        }
    }

    private void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void previewDoc() {
        // Leaves early if the fragment is detached, since the reader and the file lookup both need
        // a Context.
        if (getContext() == null) {
            return;
        }
        // The reader is created and attached only once; later previews reuse it and do not add a
        // second view.
        if (mTbsReaderView == null) {
            mTbsReaderView = new TbsReaderView(getContext(), new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer num, Object o, Object o1) {

                }
            });
            view.addView(mTbsReaderView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // This folder is handed to the reader as its working directory, separate from the
        // downloaded file.
        String bsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
        Bundle bundle = new Bundle();
        bundle.putString("filePath", FileUtils.getDownLoadFile(getContext(),
                FileUtils.getFileType(filePath)).getAbsolutePath());
        bundle.putString("tempPath", bsReaderTemp);
        // preOpen is asked about the file type first; openFile runs only when preOpen returns
        // true.
        boolean b = mTbsReaderView.preOpen(FileUtils.getFileType(filePath), false);
        if (b) {
            mTbsReaderView.openFile(bundle);
        } else {
            LogUtils.e("file", "打开文档失败");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passes onStop on to the reader only if a preview has created it.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView.destroyDrawingCache();
        }
    }
}
