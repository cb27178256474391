/*
 * Shows course ware in three ways: an HtmlTextView fed with filePath, a RecyclerView of images
 * through CourseWareAdapter, and a TbsReaderView that opens a downloaded copy of the file.
 * setFilePath must come before onActivityCreated, which hands filePath to the html view, and
 * setList only after it, since the adapter is created there. downLoadFile fetches the file,
 * writeFile copies it to local storage on a background thread, and writeFile then posts message 0
 * on success or 1 on failure to uiHandler. The handler closes the loading dialog and, for 0, calls
 * previewDoc to show the local copy.
 */
package com.jalbero.module_teacher.course_ware;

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
import com.jalbero.module_teacher.R;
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

public class CourseWareFragment extends Fragment {

    private RecyclerView recyclerView;

    private CourseWareAdapter adapter;

    /**
     * Static, so one value is shared by every instance of this fragment; here it is only read for
     * logging.
     */
    public static String type;

    private MaterialDialog loadingDialog;

    /**
     * Bound to the Looper of the thread that constructs the fragment, so the background download
     * and write steps reach the dialog and reader view through it. Message 0 means the file was
     * written; any other value only dismisses the dialog. Returning false lets Handler also call
     * its own handleMessage.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            dismissDialog();
            if (message.what == 0){
                previewDoc();
            }
            return false;
        }
    });


    public static String getType() {
        return type;
    }

    public static void setType(String type) {
        CourseWareFragment.type = type;
    }

    private String filePath;
    private TbsReaderView mTbsReaderView;
    private LinearLayout view;
    private HtmlTextView html;

    /**
     * filePath is also used to build the download url and, through FileUtils.getFileType, to pick
     * the local file name and the reader's file type.
     */
    public void setFilePath(String path) {
        LogUtils.v("file","fragment path = " + path + " " + type);
        filePath = path;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is kept as a LinearLayout because previewDoc adds the reader view to it as a
        // child.
        view = (LinearLayout) inflater.inflate(R.layout.teacher_fragment_course_ware, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads from the inflated root stored in the field, not from a method parameter.
        html = view.findViewById(R.id.html);
        html.setHtml(filePath);
        recyclerView = view.findViewById(R.id.list);
        adapter = new CourseWareAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Needs the adapter created in onActivityCreated; calling earlier, or with a null list,
     * throws.
     */
    public void setList(List<CourseDetail.Data> list) {
        LogUtils.v("date","fragment get data " + list.size());
        adapter.setList(list);
    }

    private Disposable downLoadDisposable;

    private void initData() {
    }

    /**
     * Writes the body to disk with FileUtils.writeResponseBodyToDisk on an io thread, then
     * previews on the main thread in onComplete; errors are only logged and no dialog is involved.
     */
    private void downLoad() {
        RetrofitFactory.getRetrofit().create(RequestApi.class)
                .downLoadFile(GlideUtils.getImageUrl(filePath))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        FileUtils.writeResponseBodyToDisk(responseBody,getContext(),FileUtils.getFileType(filePath));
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
                        LogUtils.v("file","complete ");
                        previewDoc();
                    }
                });
    }

    private void downLoadFile(){
        // The dialog is created and shown only when the field is still null; later calls reuse it
        // without showing it again.
        if (loadingDialog == null){
            loadingDialog = MaterialDialogUtils.showIndeterminateProgressDialog(getContext(),"正在加载文件，请稍候",true).show();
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
                    public void accept(InputStream inputStream) throws Exception {
                        LogUtils.e("file", "get stream ");
                        // The target comes from the same FileUtils.getDownLoadFile call that
                        // previewDoc uses, so the reader opens the file written here.
                        writeFile(inputStream, FileUtils.getDownLoadFile(getContext(),FileUtils.getFileType(filePath)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Message 1 dismisses the loading dialog without opening a preview.
                        uiHandler.sendEmptyMessage(1);
                        LogUtils.e("file", ""+throwable.getMessage());
                    }
                });
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; a 2500-byte stream is written as 1024,
     * 1024 and 452 bytes. On any exception both streams are closed quietly and message 1 is sent
     * instead of 0.
     */
    private void writeFile(InputStream is, File file) {
        LogUtils.e("file", "writeFile  "+ file.isDirectory());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            int len = 0;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            is.close();
            fos.close();
            // Sent only after both streams are closed, so previewDoc opens a fully written file.
            uiHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            FileUtils.closeQuietly(fos);
            FileUtils.closeQuietly(is);
            uiHandler.sendEmptyMessage(1);
            LogUtils.e("file", "OkHttp file path " + filePath + "  " + e.getMessage());
        }
    }

    private void dismissDialog(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    private void previewDoc() {
        // Stops when the fragment is no longer attached to a context.
        if (getContext() == null)return;
        // The reader view is created once and added to fill the root layout; later calls reuse it.
        if(mTbsReaderView == null){
            mTbsReaderView = new TbsReaderView(getContext(),new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer o, Object o1, Object o2) {

                }
            });
            view.addView(mTbsReaderView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        String bsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
        Bundle bundle = new Bundle();
        bundle.putString("filePath",FileUtils.getDownLoadFile(getContext(),FileUtils.getFileType(filePath)).getAbsolutePath());
        bundle.putString("tempPath", bsReaderTemp);
        // preOpen is given the type taken from filePath; if it returns false the file is not
        // opened and only an error is logged.
        if(mTbsReaderView.preOpen(FileUtils.getFileType(filePath), false)) {
            mTbsReaderView.openFile(bundle);
        }
        else{
            LogUtils.e("file", "打开文档失败");
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwards onStop to the reader view only if a preview was ever opened.
        if (mTbsReaderView != null){
            mTbsReaderView.onStop();
            mTbsReaderView.destroyDrawingCache();
        }
    }
}
