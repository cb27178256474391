/*
 * Android Service that downloads one file for each start command into FileUtils.DownLoadFilePath
 * and reports over the Messenger bus under the "downLoad" token. onStartCommand reads the "url"
 * and "fileName" extras, clears the cancel flag and starts an RxJava chain on a newly built
 * Retrofit. The body is streamed to disk on an io thread, with a "download" DownloadInfo sent
 * after each chunk. On the main thread, completion stores a DownLoadRecord and sends "over", while
 * a failure sends "error". Bound clients reach the service through DownloadBinder and stop copying
 * with setCancel.
 */
package com.jalbero.library_base.api;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.jalbero.library_base.box.DownLoadRecordBox;
import com.jalbero.library_base.download.DownloadInfo;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.box.DownLoadRecord;
import com.jalbero.library_base.utils.FileUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.bus.Messenger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadService extends Service {
    public static final String TAG = "DownloadService";
    /**
     * Volatile because it is written from the caller's thread and read by the io-thread copy loop.
     * One flag serves every running download, so a cancel stops all of them and a new start
     * command clears it for all.
     */
    private volatile boolean isCancel;
    private DownloadBinder downloadBinder;
    private OkHttpClient client;
    @Override
    public IBinder onBind(Intent intent) {
        return downloadBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        client = new OkHttpClient();
        downloadBinder = new DownloadBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent !=null) {
            LogUtils.e(TAG, "startCommand " + flags+","+startId);
            String downLoadUrl = intent.getStringExtra("url");
            String fileName = intent.getStringExtra("fileName");
            // Reset so that a cancel left over from an earlier download does not abort this one at
            // its first chunk.
            isCancel = false;
            downloadFile(GlideUtils.getImageUrl(downLoadUrl), fileName);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadFile(final String downLoadUrl, final String fileName){
        // One-element arrays let the anonymous callbacks set values in doOnNext that onComplete
        // reads later.
        final String[] downloadPath = new String[1];
        final long[] downloadLength = new long[1];
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.api-a.example/api/v1/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomSimpleConverterFactory.create())
                .client(builder.build())
                .build();

        Observable<ResponseBody> observable = retrofit.create(RequestApi.class).downLoadFile(downLoadUrl);
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody response) throws Exception {
                        try{
                            File file = new File(FileUtils.DownLoadFilePath,fileName);
                            // An existing name gets the current milliseconds added before the
                            // extension, e.g. "report.pdf" becomes "report_<millis>.pdf". A name
                            // without a dot gets the suffix at its end.
                            if(file.exists()){
                                int dot = fileName.lastIndexOf(".") < 0 ? fileName.length() : fileName.lastIndexOf(".");
                                String fileName1 = fileName.substring(0,dot)+"_"+System.currentTimeMillis()
                                        +fileName.substring(dot,fileName.length());
                                file = new File(FileUtils.DownLoadFilePath,fileName1);
                            }
                            // The canonical-path check rejects names such as "../x" that would
                            // resolve outside the download directory, before any file is opened.
                            if(!isInDirectory(new File(FileUtils.DownLoadFilePath, "."), file)){
                                throw new IOException("invalid file name: " + fileName);
                            }
                            downloadPath[0] = file.getAbsolutePath();
                            byte[] fileChar = new byte[4096];
                            // contentLength() is -1 when the server gives no length, and every
                            // progress event then reports a total of -1.
                            downloadLength[0] = response.contentLength();
                            long downFileLength = 0;
                            InputStream inputStream = null;
                            FileOutputStream outputStream = null;
                            try{
                                inputStream = response.byteStream();
                                outputStream = new FileOutputStream(file);
                                // The loop ends at end of stream or on cancel. The flag is checked
                                // once per 4096-byte chunk, so a cancel takes effect after at most
                                // one more write.
                                while(!isCancel){
                                    int fileL = inputStream.read(fileChar);
                                    if( fileL== -1){
                                        break;
                                    }
                                    outputStream.write(fileChar,0,fileL);
                                    downFileLength+=fileL;
                                    //也可以把下面两个参数用event发送出去
                                    DownloadInfo info = new DownloadInfo(downLoadUrl,"download",fileName);
                                    info.setTotal(downloadLength[0]);
                                    info.setProgress(downFileLength);
                                    Messenger.getDefault().sendToTarget(info,"downLoad");
                                    LogUtils.d(TAG,"file download: " + downFileLength + " of " + downloadLength[0]);
                                }
                                if(isCancel){
                                    // Cancelling is turned into an IOException so the partial file
                                    // is deleted below and the chain ends in error rather than in
                                    // completion.
                                    throw new IOException("download cancelled");
                                }
                                outputStream.flush();
                            }catch(IOException e){
                                LogUtils.e(TAG,"file "+e.getMessage());
                                // Deleting on any read, write or cancel failure means no truncated
                                // file is left under the final name.
                                file.delete();
                                throw e;
                            }finally{
                                if(inputStream!=null){
                                    inputStream.close();
                                }
                                if(outputStream!=null){
                                    outputStream.close();
                                }
                            }
                        }catch (IOException e){
                            LogUtils.e(TAG,"file "+e.getMessage());
                            throw e;
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    // Runs on the io thread before the error reaches the main-thread observer,
                    // whose onError calls sendError as well.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        sendError(downLoadUrl,fileName);
                        LogUtils.e(TAG,"accept on error: "+throwable.getMessage());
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
                        sendError(downLoadUrl,fileName);
                        LogUtils.e(TAG,"Download center retrofit onError: "
                                +e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after doOnNext has returned normally. The record keeps the
                        // URL as its file path and the absolute local path as its file name, with
                        // status 4.
                        DownLoadRecord record = new DownLoadRecord();
                        record.setDownLoadUser(User.getInstance().hasUser() ? User.getInstance().getToken() : "");
                        record.setFilePath(downLoadUrl);
                        record.setFileName(downloadPath[0]);
                        record.setFileSize(String.valueOf(downloadLength[0]));
                        record.setDownloadStatus(4);
                        DownLoadRecordBox.getRecordBox().addDownLoadRecord(record);
                        // Looks up records by the URL and sets their file name to the saved local
                        // path.
                        DownLoadRecordBox.getRecordBox().updateRecordFileName(downLoadUrl, downloadPath[0]);
                        LogUtils.v(TAG,"complete ");
                        DownloadInfo info = new DownloadInfo(downLoadUrl,"over",fileName);
                        info.setTotal(downloadLength[0]);
                        Messenger.getDefault().sendToTarget(info,"downLoad");
                    }
                });
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The trailing separator keeps a sibling such
     * as "/data/dl2/x" from matching the directory "/data/dl".
     */
    private static boolean isInDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String targetPath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return targetPath.startsWith(prefix);
    }

    private void sendError(String downLoadUrl, String fileName) {
        // Error events carry only the URL and the requested file name, with no cause.
        DownloadInfo info = new DownloadInfo(downLoadUrl,"error",fileName);
        Messenger.getDefault().sendToTarget(info,"downLoad");
    }

    /**
     * Returns the service object itself, so this works only for clients in the same process.
     */
    public class DownloadBinder extends Binder{

        public DownloadService getService(){
            return DownloadService.this;
        }
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    /**
     * Decodes UTF-8 bytes into chars; Charset.decode replaces malformed input, and the result
     * array is sized to exactly the decoded characters.
     */
    public static char[] getChars(byte[] bytes) {
        Charset cs = Charset.forName("UTF-8");
        ByteBuffer bb = ByteBuffer.allocate(bytes.length);
        bb.put(bytes);
        bb.flip();
        CharBuffer cb = cs.decode(bb);

        char[] chars = new char[cb.remaining()];
        cb.get(chars);
        return chars;
    }
}
