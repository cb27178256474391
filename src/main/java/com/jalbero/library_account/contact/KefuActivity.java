/*
 * Customer-service contact screen. Tapping the download view asks for write-storage permission. If
 * it is granted, the content layout is rendered to a bitmap, inserted into the system image store
 * through MediaStore, and passed to a media scan, and a toast confirms the save. If permission is
 * denied, or the insert returns null, nothing is shown.
 */
package com.jalbero.library_account.contact;

import android.Manifest;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbero.library_account.R;
import com.jalbero.library_base.base.BaseSimpleActivity;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.ViewUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class KefuActivity extends BaseSimpleActivity {

    private ImageView down;

    @Override
    protected void initDate() {
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText("添加客服微信号");
        findViewById(R.id.iv_toolbar).setOnClickListener(v -> finish());

        down = findViewById(R.id.down);
        down.setOnClickListener(v -> {
            // The permission object is created on each tap, and the subscriber receives a single
            // Boolean for the one requested permission.
            RxPermissions rxPermissions = new RxPermissions(KefuActivity.this);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // A denial ends here with no message to the user.
                            if (aBoolean) {
                                LinearLayout linearLayout = findViewById(R.id.content);
                                Bitmap bitmap = ViewUtils.viewConversionBitmap(linearLayout);
                                //保存图片
                                if (bitmap.getByteCount() > 0) {
                                    // Uses the title and description strings given here. It
                                    // returns the new entry's location as a string, or null when
                                    // the insert fails.
                                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "lxy", "添加客服微信号");
                                    LogUtils.i("image", "insert path " + path);
                                    // The scan and the toast run only when the insert produced a
                                    // location.
                                    if (path != null) {
                                        MediaScannerConnection.scanFile(KefuActivity.this, new String[]{path}, null, null);
                                        ToastUtils.showShort("图片已保存");
                                    }
                                }
                            }
                        }
                    });

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_kefu;
    }
}
