package com.ixviro.videoeditor.Activity;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The photo picker (photos area). Only what the video screens read is here yet: the running
 * instance, which an export finishes.
 */
public class GalleryActivity extends AppCompatActivity {
    public static Activity instance;
}
