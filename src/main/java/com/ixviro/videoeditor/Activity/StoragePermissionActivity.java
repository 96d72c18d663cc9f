/*
 * Asks for external storage read and write permission when the user taps Allow and, once it is
 * granted, opens IntroActivity and closes itself. The request code 111 links the request made in
 * the click handler to the check in onRequestPermissionsResult. A denial leaves the user on this
 * screen with a toast, so they can tap again.
 */
package com.ixviro.videoeditor.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.sytenix.magicvdoedit.R;

import editor.utils.EditorHelper;

public class StoragePermissionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // --- Making Screen on Always ---
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_storage_permission);


        TextView textAllow = findViewById(R.id.textAllow);
        // --- Allowing Permission ---
        textAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorHelper.getInstance().bounceView(v);
                // Write comes first, and only the first result is checked below, so granting write
                // is what lets the app continue.
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(StoragePermissionActivity.this,
                        permissions,111);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with any other request code are only logged.
        if (requestCode == 111) {
            // An empty result array, which the platform returns when the request is interrupted,
            // is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(StoragePermissionActivity.this, IntroActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so back from the intro does
                // not return here.
                finish();

            } else {
                Log.e("permission", "====>>>permission not granted...");
                Toast.makeText(StoragePermissionActivity.this, "Allow storage permission to access this app.", Toast.LENGTH_LONG).show();
            }
        } else {
            Log.e("else", "====>>>permission not granted...");
        }
    }
}
