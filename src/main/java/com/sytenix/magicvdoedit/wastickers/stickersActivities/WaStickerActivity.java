/*
 * Hosts the sticker section: a bottom navigation whose choices go to BottomNavListener, and a
 * banner layout that both takes clicks and holds a banner ad.
 */
package com.sytenix.magicvdoedit.wastickers.stickersActivities;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytenix.magicvdoedit.R;

import javax.inject.Inject;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import app.ui.stickers.listeners.BottomNavListener;
import app.ui.stickers.listeners.NoOpAdmobCloseListener;
import app.ui.stickers.listeners.WaStickerClickListener;

/**
 * Home of the WhatsApp stickers: its bottom navigation opens the sticker packs and the
 * create-own-sticker screen.
 */
public class WaStickerActivity extends Hilt_WaStickerActivity {
    @Inject
    AdConfig adConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wa_sticker);
        BottomNavigationView bottomNavigation = findViewById(R.id.sticker_bottom_nav);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavListener(this));
        LinearLayout banner = findViewById(R.id.sticker_banner);
        banner.setOnClickListener(WaStickerClickListener.INSTANCE);
        // adConfig is usable here because Hilt injects the activity's fields during
        // super.onCreate; the banner layout is passed as the ad's container.
        new AdManager().loadBanner(this, new NoOpAdmobCloseListener(), adConfig.getBannerAdId(), banner, null);
    }
}
