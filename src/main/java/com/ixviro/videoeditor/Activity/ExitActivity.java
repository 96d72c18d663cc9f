package com.ixviro.videoeditor.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sytenix.magicvdoedit.R;

/**
 * The goodbye screen after Home's exit dialog; closing it closes the app.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.textExitDone).setOnClickListener(v -> finishAffinity());
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
