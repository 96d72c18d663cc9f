/*
 * Shows a screen of other apps as icon grids, together with a native ad. onCreate loads the ad,
 * styles the title, wires the back button and fills the grids from app lists held statically by
 * HomeActivity. topMoreApps always goes into the first grid, and otherMoreApps fills a second grid
 * only when HomeActivity.moreApps holds more than six entries. Each grid is backed by AppAdapter,
 * which binds a name and icon per row and hands the row's position to MoreAppOpenClickListener for
 * clicks.
 */
package com.ixviro.videoeditor.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.nativeview.AdManager;
import app.ui.callbacks.BackClickListener;
import app.ui.callbacks.MoreAppOpenClickListener;
import app.editor.core.model.AppInfo;
import editor.utils.EditorHelper;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MoreAppActivity extends AppCompatActivity {
    public Context context;
    public ImageView backButton;
    public LinearLayout contentLayout;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_more_app);
        AdManager adManager = new AdManager();
        SharedPreferences sharedPreferences = getSharedPreferences("EASYMONEY", 0);
        sharedPreferences.edit();
        // Installer package names that count as a store install for the ad id check below.
        List<String> installers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // getInstallerPackageName returns null when no installer is recorded, and the null check
        // below then sends a null ad id.
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // The stored native ad id is only used when the app was installed from the store
        String nativeAdId = installerPackageName != null && installers.contains(installerPackageName)
                && sharedPreferences.getString("nadId", null) != null ? sharedPreferences.getString("nadId", null)
                : null;
        // Both callbacks are empty, so a failed or successful ad load changes nothing else on this
        // screen.
        adManager.loadNativeAd(this, nativeAdId, (FrameLayout) findViewById(R.id.banner_container), true, 11,
                (ImageView) findViewById(R.id.Image_overViewOne), new NativeAdListener() {
            @Override
            public void setNativeFailed() {}

            @Override
            public void setNativeSuccess() {}
        });
        // Set before the grids get adapters, because getView hands this context to Glide for every
        // row.
        context = this;
        backButton = (ImageView) findViewById(R.id.imageBack);
        contentLayout = (LinearLayout) findViewById(R.id.layout);
        TextView titleView = (TextView) findViewById(R.id.textTitle);
        titleView.getPaint().setShader(EditorHelper.getInstance().createTextGradient(titleView));

        backButton.setOnClickListener(new BackClickListener(this));
        // With seven apps the second grid is shown and filled; with six or fewer its layout is
        // removed and only the top grid appears.
        if (HomeActivity.moreApps.size() > 6) {
            contentLayout.setVisibility(View.VISIBLE);
            loadGrid();
            GridView innerGridView = (GridView) findViewById(R.id.gridview2);
            innerGridView.setAdapter(new AppAdapter(getApplicationContext(), HomeActivity.otherMoreApps));
        } else {
            contentLayout.setVisibility(View.GONE);
            loadGrid();
        }
    }

    /**
     * Fills the top grid from HomeActivity.topMoreApps; onCreate calls it in both branches.
     */
    public void loadGrid() {
        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(new AppAdapter(getApplicationContext(), HomeActivity.topMoreApps));
    }

    /**
     * The list is kept in apps rather than passed to super, so the overridden getCount is what
     * sizes the grid.
     */
    public class AppAdapter extends ArrayAdapter<AppInfo> {
        public List<AppInfo> apps;
        public MoreAppActivity activity = MoreAppActivity.this;

        public AppAdapter(Context context, List<AppInfo> list) {
            super(context, R.layout.more_app_item);
            this.apps = list;
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            View row;
            if (view == null) {
                viewHolder = new ViewHolder();
                row = LayoutInflater.from(getContext()).inflate(R.layout.more_app_item, viewGroup, false);
                viewHolder.nameView = (TextView) row.findViewById(R.id.tv_name);
                viewHolder.iconView = (ImageView) row.findViewById(R.id.iv_icon);
                viewHolder.progressView = (ImageView) row.findViewById(R.id.progress);
                row.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
                row = view;
            }
            // A failure while binding is printed and the row is still returned, so one bad entry
            // does not stop the grid from drawing.
            try {
                viewHolder.nameView.setText(apps.get(i).appName);
                // DiskCacheStrategy.DATA keeps the downloaded icon data on disk for later loads.
                Glide.with(MoreAppActivity.this.context).load(R.drawable.progree).into(viewHolder.progressView);
                Glide.with(MoreAppActivity.this.context).load(apps.get(i).iconUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(viewHolder.iconView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A recycled row gets a new listener each time, so a click always carries the
                // position this row was last bound to.
                row.setOnClickListener(new MoreAppOpenClickListener(this, i));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return row;
        }

        /**
         * Stored as the row's tag so the three findViewById lookups run only when a row is first
         * inflated.
         */
        public class ViewHolder {
            public ImageView iconView;
            public ImageView progressView;
            public TextView nameView;

            public ViewHolder() {
            }
        }
    }
}
