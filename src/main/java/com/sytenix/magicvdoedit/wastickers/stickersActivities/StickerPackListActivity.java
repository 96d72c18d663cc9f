/*
 * Shows the sticker packs that a JSON server lists, in a vertical RecyclerView. onCreate wires the
 * list, adapter and a layout listener, reads the server address from the private "servers"
 * preferences and starts a thread running loadPacks. loadPacks fetches and parses the array off
 * the main thread, then posts the parsed packs to the UI thread, which appends them to the
 * adapter's list and refreshes it.
 */
package com.sytenix.magicvdoedit.wastickers.stickersActivities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.wastickers.Model.StickerPack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ui.stickers.adapter.StickerPackListAdapter;
import app.ui.stickers.listeners.PreviewSizeLayoutListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The sticker packs the sticker server lists (its address is the setting "stickerApiUrl").
 */
public class StickerPackListActivity extends Hilt_StickerPackListActivity {
    public static final String STICKER_API_URL_KEY = "stickerApiUrl";
    private static final String STICKER_API_URL = "https://stickers.example/packs";
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public StickerPackListAdapter adapter;
    /**
     * The list given to the adapter; loadPacks only appends to it, and only on the UI thread.
     */
    private final List<StickerPack> packs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        recyclerView = findViewById(R.id.sticker_pack_list);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StickerPackListAdapter(packs);
        recyclerView.setAdapter(adapter);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewSizeLayoutListener(this));
        // Falls back to the built-in address when the preference is unset; tests point
        // STICKER_API_URL_KEY at a local server instead.
        String url = getSharedPreferences("servers", MODE_PRIVATE).getString(STICKER_API_URL_KEY, STICKER_API_URL);
        // The request runs on a plain thread because Android rejects network calls on the main
        // thread.
        new Thread(() -> loadPacks(url)).start();
    }

    private void loadPacks(String url) {
        List<StickerPack> loaded = new ArrayList<>();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            JSONArray array = new JSONArray(response.body().string());
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                StickerPack pack = new StickerPack(json.getString("identifier"), json.getString("name"),
                        json.getString("publisher"), Uri.parse(json.getString("tray_image_file")), "", "", "", "", this, false);
                JSONArray stickers = json.getJSONArray("stickers");
                for (int j = 0; j < stickers.length(); j++) {
                    pack.addSticker(Uri.parse(stickers.getJSONObject(j).getString("image_file")), this, j);
                }
                loaded.add(pack);
            }
        } catch (Exception e) {
            // Any failure, a missing JSON key included, shows a toast, but the block below still
            // runs. Packs parsed before the failure are therefore shown: if the third object lacks
            // "stickers", the first two appear.
            runOnUiThread(() -> Toast.makeText(this, R.string.sticker_packs_failed, Toast.LENGTH_LONG).show());
        }
        // List and adapter change together on the UI thread, where RecyclerView reads them.
        runOnUiThread(() -> {
            packs.addAll(loaded);
            adapter.notifyDataSetChanged();
        });
    }
}
