package com.jalbero.library_base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

public class FileUtils {

    /**
     * Where downloads are kept: /download on the shared storage.
     */
    public static String DownLoadFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";

    static {
        new File(DownLoadFilePath).mkdirs();
    }

    private FileUtils() {
    }

    /**
     * The extension of the last path segment without the dot, e.g. "pdf"; "" when it has none.
     */
    public static String getFileType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * The single preview copy for a file type, in the app's cache.
     */
    public static File getDownLoadFile(Context context, String type) {
        return new File(context.getCacheDir(), "preview." + type);
    }

    /**
     * Writes the body to getDownLoadFile(context, type).
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, Context context, String type) {
        File file = getDownLoadFile(context, type);
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            LogUtils.e("file", "write " + file + " failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Opens the file with whatever app handles its type, through the app's FileProvider.
     */
    public static void openFileInSystem(String path) {
        Context context = ApplicationUtils.getApplication();
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileType(path).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean checkIsExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * A byte count as B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static boolean deleteNorFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Closes a stream left open by a failed copy; a null stream or a failing close is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
