/*
 * Shows one essay from the Parcelable data extra. The toolbar shows its filename, the back icon
 * finishes the page, and a JsbYzwFragment given the neirong path fills the container.
 */
package com.jalbero.module_jsb.yzw;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.model.LxyYzw;
import com.jalbero.module_jsb.R;

/**
 * One essay of 乐小语优作文 (Parcelable extra data), shown by JsbYzwFragment.
 */
@Route(path = "/jsb/yzwDetail")
public class JsbYzwDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jsb_activity_yzw_detail);
        // The page needs the data extra, since the next line reads it at once.
        LxyYzw.Data data = getIntent().getParcelableExtra("data");
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText(data.getFilename());
        findViewById(R.id.iv_toolbar).setOnClickListener(v -> finish());
        // On recreation the fragment manager restores the fragment it already holds, so the
        // fragment is added only on the first creation.
        if (savedInstanceState == null) {
            JsbYzwFragment fragment = new JsbYzwFragment();
            fragment.setFilePath(data.getNeirong());
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
