/*
 * Lists the music items of one category for the user to pick, taking the category from the
 * "position" and "categoryTitle" arguments and its items from EditorHelper.musicItems. For the
 * "Offline" category an item's title is a local path that is used directly. Other categories look
 * for the title as a file name in the private OnlineSongs folder. Cached files are played; if the
 * file is missing and the network is available, a premium dialog is shown whose watch button goes
 * to NetworkAdClickListener. Playing shows an interstitial through AdManager.showAd with a trim
 * callback. DownloadTask copies a URL into a file behind a progress dialog, then plays the file
 * named by EditorHelper.songPath. A successful result for request 4444 is passed on to the host
 * activity, which then finishes.
 */
package app.media.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviro.videoeditor.Activity.MusicTabActivity;
import com.sytenix.magicvdoedit.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.adapter.NativeAdAdapter;
import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import app.editor.core.model.MusicData.MusicCategory;
import editor.utils.EditorHelper;
import app.helpers.ShapeHelper;

/**
 * downloadActive, categoryTitle and the size constants are shared by MusicAdapter and DownloadTask
 * through the outer instance.
 */
public class MusicFragment extends Fragment {

    public Context context;
    public Activity activity;
    public RecyclerView recyclerView;
    public LinearLayout layoutNoData;
    public TextView textAdd, textDismiss, textCancelDownload, textLoader;

    /**
     * Static and replaced in onViewCreated by the chosen category's list; MusicAdapter works on
     * its own copy.
     */
    public static List<MusicCategory.MusicItem> songs = new ArrayList<MusicCategory.MusicItem>();
    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 1536 bytes / KILOBYTE
     * formats as "1.5".
     */
    public DecimalFormat twoDecimals = new DecimalFormat("#.##");
    public long MEGABYTE = 1024L * 1024L;
    public long KILOBYTE = 1024L;
    public ProgressBar progressBar;
    public TextView progressText, progressEndText, cancelText, titleText;
    /**
     * DownloadTask's read loop stops once this is false. onPostExecute sets it back to true after
     * any run that did not succeed, so the next download starts enabled.
     */
    public boolean downloadActive = true;
    /**
     * Must be set before any row is bound, because onBindViewHolder calls equalsIgnoreCase on it;
     * "Offline" in any case switches rows to local-path mode.
     */
    public String categoryTitle;

    public AdManager adManager = null;
    public NativeAdAdapter nativeMusicAdapter = null;

    public MusicAdapter musicAdapter;

    public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * A private copy filled by the constructor, so later changes to songs do not reach an
         * existing adapter.
         */
        public List<MusicCategory.MusicItem> items;
        public Dialog progressDialog;
        public MusicFragment fragment = MusicFragment.this;

        /** The row whose premium dialog leads to a download. */
        public class DialogHolder {
            public MusicAdapter adapter = MusicAdapter.this;
        }

        public class MusicAdHolder extends RecyclerView.ViewHolder {
            public FrameLayout adLayer;

            public MusicAdHolder(View view) {
                super(view);
                TextView txtNoSpace = (TextView) itemView.findViewById(R.id.txtNoSpace);
                adLayer = (FrameLayout) itemView.findViewById(R.id.banner_container);

            }
        }

        public class MusicHolder extends RecyclerView.ViewHolder {
            public TextView textMusicDuration, textAdd, textMusicName;

            public MusicHolder(View v) {
                super(v);
                this.textAdd = (TextView) v.findViewById(R.id.textAdd);
                this.textMusicDuration = (TextView) v.findViewById(R.id.textMusicDuration);
                this.textMusicName = (TextView) v.findViewById(R.id.textMusicName);

            }
        }

        public MusicAdapter(List<MusicCategory.MusicItem> list) {
            items = new ArrayList<MusicCategory.MusicItem>();
            this.items.clear();
            this.items.addAll(list);
        }

        /**
         * The file name is the text after the last "/", for example "/files/OnlineSongs/beat.mp3"
         * gives "beat.mp3". MusicTabActivity.isFromGif picks StartMusicTrimCallback or
         * StartMusicTrimForResultCallback. Both receive the adapter, full path and name, and are
         * handed to showAd with the interstitial id from AdConfig.
         */
        public static void playMusic(MusicAdapter adapter, String absoluteFilePath) {
            String str1 = absoluteFilePath;
            String lastfilename = str1.substring(str1.lastIndexOf("/") + 1);
            if (MusicTabActivity.isFromGif) {
                MusicFragment fragment = adapter.getFragment();
                AdManager adManager = fragment.adManager;
                Activity activity = fragment.activity;
                adManager.showAd(activity,
                        new StartMusicTrimCallback(adapter,absoluteFilePath,lastfilename),
                        new AdConfig(activity).getInterstitialAdId());
            } else {

                MusicFragment fragment = adapter.getFragment();
                AdManager adManager = fragment.adManager;
                Activity activity = fragment.activity;
                adManager.showAd(activity,
                        new StartMusicTrimForResultCallback(adapter,absoluteFilePath,lastfilename),
                        new AdConfig(activity).getInterstitialAdId());
            }
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // onBindViewHolder casts every holder to MusicHolder, which relies on every row
            // reporting type 1.
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    // Each holder is also stored as its view's tag.
                    View to_be_inflated0 = ShapeHelper.inflate(parent, R.layout.native_ad_list_layout, parent, false);
                    MusicAdHolder viewLayout = new MusicAdHolder(to_be_inflated0);

                    to_be_inflated0.setTag(viewLayout);
                    return viewLayout;
                case 1:
                    View to_be_inflated = ShapeHelper.inflate(parent, R.layout.item_music_tab, parent, false);
                    MusicHolder vh = new MusicHolder(to_be_inflated);
                    to_be_inflated.setTag(vh);

                    return vh;
                default:
                    return null;
            }
        }

        private MusicFragment getFragment() {
            return MusicFragment.this;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            MusicHolder musicHolder = (MusicHolder) holder;
            musicHolder.textMusicName.setText(this.items.get(i).title);
            // The duration value is formatted as a byte count. Both comparisons are strict:
            // 2,621,440 gives "2.5 MB", and exactly 1024 gives "1024 B", not "1 KB".
            double sizeBytes = this.items.get(i).duration.intValue();
            String sizeFile = sizeBytes > MusicFragment.this.MEGABYTE
                    ? MusicFragment.this.twoDecimals.format(sizeBytes / MusicFragment.this.MEGABYTE) + " MB" : sizeBytes > MusicFragment.this.KILOBYTE
                    ? MusicFragment.this.twoDecimals.format(sizeBytes / MusicFragment.this.KILOBYTE) + " KB" : MusicFragment.this.twoDecimals.format(sizeBytes) + " B";
            TextView textView = musicHolder.textMusicDuration;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.items.get(i).subTitle);
            stringBuilder.append(" | ");
            stringBuilder.append(sizeFile);
            textView.setText(stringBuilder.toString());
            // Offline titles are file paths, so the label is reduced to the last segment and the
            // button always reads "Use".
            if (MusicFragment.this.categoryTitle.equalsIgnoreCase("Offline")) {
                musicHolder.textAdd.setText("Use");

                File name = new File(this.items.get(i).title);
                musicHolder.textMusicName.setText(name.getName());
            } else {

                // Online items are cached under their title inside getSongDirectory(), and the
                // button says "Use" or "Add" depending on whether that file already exists.
                File output = new File(new File(MusicFragment.this.getSongDirectory()), items.get(i).title);
                if (output.exists()) {
                    musicHolder.textAdd.setText("Use");
                } else {
                    musicHolder.textAdd.setText("Add");
                }
                musicHolder.textMusicName.setText(this.items.get(i).title);
            }
            musicHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File output;
                    if (!MusicFragment.this.categoryTitle.equalsIgnoreCase("Offline")) {
                        // The title and duration are put into the EditorHelper singleton before
                        // anything else, because a finished DownloadTask finds its file through
                        // songPath.
                        EditorHelper.getInstance().songPath =items.get(i).title;

                        EditorHelper.getInstance().
                                mode=items.get(i).duration;

                        output = new File(new File(MusicFragment.this.getSongDirectory()), MusicAdapter.this.items.get(i).title);

                        // A cached file is played at once; otherwise the premium dialog needs a
                        // network connection, and without one a short toast (duration 0 is
                        // LENGTH_SHORT) is shown.
                        if (output.exists()) {
                            playMusic(MusicAdapter.this, output.getAbsolutePath());
                        } else if (EditorHelper.getInstance().isNetworkAvailable(MusicFragment.this.context)) {
                            Dialog dialog = new Dialog(MusicFragment.this.context);
                            // Feature 1 is FEATURE_NO_TITLE, -1 by -1 is MATCH_PARENT in both
                            // directions, and ColorDrawable(0) is transparent. Because the dialog
                            // is not cancelable, it closes only through the cancel icon or
                            // whatever the watch button does.
                            dialog.requestWindowFeature(1);
                            dialog.setContentView(R.layout.dialog_premium);
                            dialog.getWindow().setLayout(-1, -1);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            ImageView imgCancel = (ImageView) dialog.findViewById(R.id.imageCancel);
                            TextView tvText = (TextView) dialog.findViewById(R.id.textWatchNow);
                            TextView textTitle = (TextView) dialog.findViewById(R.id.textTitle);
                            TextView textSubTitle = (TextView) dialog.findViewById(R.id.textSubTitle);
                            textTitle.setText("Premium Music");
                            textSubTitle.setText("Please watch full video Ads to use this music");
                            imgCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            // A new DialogHolder gives NetworkAdClickListener a way back to this
                            // adapter, along with the dialog it may close.
                            tvText.setOnClickListener(new NetworkAdClickListener(new DialogHolder(),dialog));

                            dialog.show();
                        } else {
                            Toast.makeText(MusicFragment.this.context, "Check your internet connection.", 0).show();
                        }
                    } else {
                        // For offline items the title is itself the path that is played.
                        output = new File(MusicAdapter.this.items.get(i).title);
                        playMusic(MusicAdapter.this, output.getAbsolutePath());
                    }
                }
            });
        }


        /**
         * Copies url into filePath while showing progress in the given dialog and views.
         * total_size is the denominator for the percentage, so it should be the expected byte
         * length.
         */
        public class DownloadTask extends AsyncTask<String, String, String> {
            public String filePath;
            public ProgressBar progressBar;
            public String url;
            public TextView tvSize, tvPercentage;
            public int total_size;
            public Dialog progressDialog;
            public int lastRead;

            public DownloadTask(String url, String filePath, TextView tvPercentage, TextView tv_file_size,
                                ProgressBar progressBar, int total_size,
                                Dialog progressDialog) {
                this.filePath = filePath;
                this.url = url;
                this.progressBar = progressBar;
                this.tvPercentage = tvPercentage;
                this.total_size = total_size;
                this.tvSize = tv_file_size;
                this.progressDialog = progressDialog;
            }

            @Override
            public String doInBackground(String... aurl) {
                try {
                    URL url = new URL(this.url);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    // Output stream to write file
                    OutputStream output = new FileOutputStream(filePath);
                    // Data is read and written in 1 KB chunks.
                    byte data[] = new byte[1024];
                    long total = 0;

                    while ((lastRead = input.read(data)) != -1) {
                        // The flag is checked after a read, so on cancel the chunk just read is
                        // not written and lastRead stays positive, which onPostExecute treats as
                        // failure.
                        if (!downloadActive) {
                            break;
                        }
                        total += lastRead;
                        // The percentage uses long arithmetic, so total*100 does not overflow int:
                        // 524,288 bytes of a total_size of 1,048,576 gives 50. A total_size of 0
                        // throws ArithmeticException on the first chunk; the catch below logs it
                        // and the run counts as failed.
                        publishProgress("" + (int) ((total * 100) / total_size));
                        // writing data to file
                        output.write(data, 0, lastRead);
                    }
                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();
                } catch (Exception e) {
                    // Every failure is only logged, and the outcome is judged afterwards in
                    // onPostExecute from the file, downloadActive and lastRead.
                    Log.e("Error: ", e.getMessage());
                }
                return null;
            }

            @Override
            public void onPostExecute(String result) {
                // Success needs the file to exist, downloadActive still true, and the loop to have
                // ended at end of stream. Any other outcome resets the flag and the label,
                // deletes the partial file if there is one and closes the dialog.
                if (new File(filePath).exists() && downloadActive && lastRead == -1) {
                    // A fragment gone from its screen keeps the song, with no dialog or player.
                    if (!isAdded()) {
                        return;
                    }
                    try {
                        if (musicAdapter != null) {
                            musicAdapter.notifyDataSetChanged();
                        }
                        // The dialog is closed first, and the file to play is looked up by
                        // EditorHelper.songPath, which the row click set, rather than by filePath.
                        progressDialog.dismiss();
                        new File(getSongDirectory()).mkdirs();
                        File output = new File(new File(getSongDirectory()),
                                EditorHelper.getInstance().songPath);
                        if (output.exists()) {
                            playMusic(MusicAdapter.this, output.getAbsolutePath());
                        }
                    } catch (Error e) {
                        Log.e("IOEXCEPTION: ", e.toString());
                    }
                } else {
                    downloadActive = true;
                    tvPercentage.setText("0%");
                    new File(filePath).delete();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.show();
                    }
                });
            }

            @Override
            public void onProgressUpdate(String... values) {
                try {
                    // Values over 100, which occur when more bytes arrive than total_size (for
                    // example 1500 of 1000 gives 150), show "100%" but reset the bar to 0.
                    if (Integer.parseInt(values[0]) <= 100) {
                        tvPercentage.setText(Integer.parseInt(values[0]) + "%");
                        tvSize.setText(Integer.parseInt(values[0]) + "/" + "100");
                        progressBar.setProgress(Integer.parseInt(values[0]));
                    } else {
                        tvPercentage.setText("100%");
                        tvSize.setText("100" + "/" + "100");
                        progressBar.setProgress(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns filesDir + "/OnlineSongs/" with a trailing separator, creating the folder when it is
     * missing. It calls getContext(), so it needs the fragment to be attached.
     */
    public String getSongDirectory() {
        File output = new File(ShapeHelper.newBuilder(getContext().getFilesDir().getAbsolutePath()).append(File.separator).append("OnlineSongs").toString());
        if (!output.exists()) {
            output.mkdirs();
        }
        return output.getAbsolutePath() + File.separator;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK (-1) is ignored. For request 4444, a true "result" extra
        // is forwarded with its "title" as the host's RESULT_OK result, and the host finishes.
        if (resultCode != -1) {
            return;
        }
        if ((requestCode == 4444)) {
            boolean result = data.getBooleanExtra("result", false);
            String title = data.getStringExtra("title");
            if (result) {
                Intent intent = new Intent();
                intent.putExtra("result", true);
                intent.putExtra("title", title);
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }

    public String className = MusicFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music_tab, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // As in ImageGalleryFragment, the ad preload runs on each resume, and any exception is
            // swallowed.
            AdManager.preloadAd(requireActivity());
        } catch (Exception e) {
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.context = getContext();
        this.activity = getActivity();

        adManager = new AdManager();

        // The arguments must carry "position", an index into EditorHelper.musicItems, and
        // "categoryTitle"; without arguments getArguments() returns null and this line throws.
        int type = getArguments().getInt("position");
        categoryTitle = getArguments().getString("categoryTitle");
        songs = EditorHelper.getInstance().musicItems.get(type).items;

        layoutNoData = view.findViewById(R.id.layoutNoData);
        recyclerView = view.findViewById(R.id.recycleMusicList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // An empty category shows layoutNoData and sets no adapter.
        if (songs.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);

            musicAdapter = new MusicAdapter(songs);

            Context context = requireActivity();
            SharedPreferences sharedPref = context.getSharedPreferences("EASYMONEY", 0);
            SharedPreferences.Editor editor = sharedPref.edit();

            // The ad id from "nadId" is passed only when the installer is one of these two
            // packages and the key exists; otherwise the builder gets null.
            List<String> validInstallerPackageNames = new ArrayList<>(Arrays.asList("com.android.vending",
                    "com.google.android.feedback"));
            String installerPackageName = context.getPackageManager()
                    .getInstallerPackageName(context.getPackageName());
            boolean validInstaller = (installerPackageName != null
                    && validInstallerPackageNames.contains(installerPackageName));

            NativeAdAdapter.Builder builder =
                    NativeAdAdapter.Builder.with(
                            validInstaller && sharedPref.getString("nadId", null) != null
                                    ? sharedPref.getString("nadId", null) : null,
                            musicAdapter
                    );
            NativeAdAdapter.Config config = builder.config;
            // Both settings are put on builder.config before build() is called.
            config.interval = 4;
            config.repeat = false;
            nativeMusicAdapter = builder.build();

            // The list gets the wrapping NativeAdAdapter rather than musicAdapter itself.
            recyclerView.setAdapter(nativeMusicAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }
}
