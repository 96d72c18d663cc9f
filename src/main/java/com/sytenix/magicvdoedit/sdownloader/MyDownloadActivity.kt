/*
 * Lists every .mp4 file found at any depth under VideoDownloader on external storage, newest
 * modification first, and opens a tapped one in a video player. The list is built once in
 * onCreate, so files saved later show only when the screen is recreated.
 */
package com.sytenix.magicvdoedit.sdownloader

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.sytenix.magicvdoedit.R
import java.io.File

/** The videos downloaded so far (VideoDownloader/<service>/), newest first; a tap plays one. */
class MyDownloadActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_download)
        // isFile drops folders and a missing root, leaving an empty list so emptyView shows.
        val files = File(Environment.getExternalStorageDirectory(), "VideoDownloader")
            .walk().filter { it.isFile && it.name.endsWith(".mp4") }.sortedByDescending { it.lastModified() }.toList()
        val list = findViewById<ListView>(R.id.downloadList)
        list.emptyView = findViewById(R.id.emptyView)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, files.map { it.name })
        // position indexes files, which the names were mapped from in the same order. The
        // authority must match the manifest's FileProvider, or getUriForFile throws.
        list.setOnItemClickListener { _, _, position, _ ->
            val uri = FileProvider.getUriForFile(this, "com.sytenix.magicvdoedit.provider", files[position])
            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
    }
}
