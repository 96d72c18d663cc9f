/*
 * Groups editor helpers on one lazily created instance. fetchMusicData caches the raw music JSON
 * and the fetch date in the USER_PREF preferences, and parseMusicData groups that JSON into
 * musicItems by song type. When the request fails or returns no body, the cached JSON is parsed
 * instead, and either way the calling MusicTabActivity reloads its tabs. For images,
 * saveBitmapToFile calls loadScaledBitmap, which scales the image and then applies rotateBitmap.
 * The rest builds playback media sources, loads them in the background, animates views, makes text
 * gradients and checks connectivity.
 */
package editor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixviro.videoeditor.Activity.MusicTabActivity;
import com.ixviro.videoeditor.Api.ApiService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.editor.core.model.MusicData;
import editor.model.MusicCategory;
import editor.model.PhotoItem;
import app.network.auth.AuthHeaderInterceptor;
import editor.video.VideoItem;
import web.api.ApiClient;

import app.ui.callbacks.SpeedVideoLoadedCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import net.protyposis.android.mediaplayer.MediaSource;
import net.protyposis.android.mediaplayer.UriSource;
import net.protyposis.android.mediaplayer.dash.DashSource;
import net.protyposis.android.mediaplayer.dash.SimpleRateBasedAdaptationLogic;

import androidx.exifinterface.media.ExifInterface;

import okhttp3.OkHttpClient;

public class EditorHelper {
    /**
     * Set by the first getInstance call and returned after that. It is volatile so other threads
     * see the stored reference.
     */
    public static volatile EditorHelper instance;
    /**
     * Song categories built by parseMusicData. The list is replaced as a whole only when a parse
     * succeeds; otherwise it is left as it was.
     */
    public List<MusicData.MusicCategory> musicItems = new ArrayList<>();

    /**
     * Gets one PhotoItem per song from each response body that fetchMusicData receives. Items are
     * appended, never replaced.
     */
    public ArrayList<PhotoItem> songs = new ArrayList<>();
    public static ArrayList<VideoItem> videoItems = new ArrayList<>();
    public static ArrayList<String> songTitles = new ArrayList<>();
    public static ArrayList<String> songPaths = new ArrayList<>();

    public int mode;
    public String songPath;
    public File file;
    /**
     * Used by bounceView. It runs past the end value and settles back, which gives the bounce.
     */
    public Interpolator bounceInterpolator = new OvershootInterpolator();

    public static EditorHelper getInstance() {
        if (instance == null) {
            instance = new EditorHelper();
        }
        return instance;
    }

    /**
     * Builds a MediaSource for the first URI off the main thread, then reports it on the main
     * thread. The callback must also implement SpeedVideoLoadedCallback, because onPostExecute
     * casts to it.
     */
    public static class VideoLoadTask extends AsyncTask<Uri, Void, MediaSource> {
        public Context context;
        public LoadCallback callback;
        public MediaSource mediaSource;
        public Exception loadError;

        public VideoLoadTask(Context context, LoadCallback callback) {
            this.context = context;
            this.callback = callback;

        }

        @Override
        public MediaSource doInBackground(Uri... uris) {
            // Any failure, including an empty URI array, is kept in loadError and does not crash
            // the worker thread.
            try {
                mediaSource = createMediaSource(context, uris[0]);
            } catch (Exception e) {
                loadError = e;
            }
            return mediaSource;
        }

        @Override
        public void onPostExecute(MediaSource mediaSource) {
            // On error only a log entry is written, and the callback is never called.
            if (loadError != null) {
                Log.e("VideoSpeedActivity", "error loading video", loadError);
            } else {
                ((SpeedVideoLoadedCallback) callback).onVideoLoaded(this.mediaSource);
            }
        }

    }

    /**
     * Has no methods; it only types the callback handed to VideoLoadTask.
     */
    public interface LoadCallback {
    }

    /**
     * DASH sources (a ".mpd" file or a "dash://" prefix, which is stripped) get the DASH type,
     * everything else the plain one.
     */
    public static MediaSource createMediaSource(Context context, Uri uri) {

        if (uri.toString().startsWith("dash://")) {
            uri = Uri.parse(uri.toString().substring(7));
        } else if (!uri.toString().endsWith(".mpd")) {
            return new UriSource(context, uri);
        }
        return new DashSource(context, uri, new SimpleRateBasedAdaptationLogic());

    }

    /**
     * Null views are ignored. The view jumps to 90% scale and animates back to full size over 50
     * ms with the overshoot interpolator.
     */
    public void bounceView(View v) {
        if (v == null) {
            return;
        }
        v.setScaleY(0.9f);
        v.setScaleX(0.9f);
        v.animate().scaleY(1).scaleX(1).setDuration(50).setInterpolator(bounceInterpolator).start();
    }

    /**
     * Loads the image, scales it down so neither side exceeds 1000 px, then applies the EXIF
     * orientation. Returns null on IOException or when the image cannot be decoded.
     */
    public Bitmap loadScaledBitmap(String path, Activity activity) {
        Bitmap bmap = null;
        Uri photoUri = Uri.fromFile(new File(path));
        try {
            bmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), photoUri);
            if (bmap == null) {
                return null;
            }
            float realImageWidth = bmap.getWidth();
            float realImageHeight = bmap.getHeight();
            Log.e("asdsajhdhsadja", " ==== " + realImageWidth + " === " + realImageHeight);
            float DESIREDWIDTH = 1000;
            float DESIREDHEIGHT = 1000;
            // The larger side ratio sets the scale, so the aspect ratio is kept. 4000x3000 gives
            // max(4, 3) = 4 and becomes 1000x750. 800x600 gives 0.8 and is left as it is, so
            // images are never enlarged.
            float scale = Math.max(realImageWidth / DESIREDWIDTH, realImageHeight / DESIREDHEIGHT);
            if (scale > 1) {
                realImageWidth = realImageWidth / scale;
                realImageHeight = realImageHeight / scale;
                bmap = Bitmap.createScaledBitmap(bmap, (int) realImageWidth, (int) realImageHeight, false);
            }
            Log.e("asdsajhdhsadja", " === " + bmap.getWidth());
            ExifInterface ei = new ExifInterface(activity.getContentResolver().openInputStream(photoUri));
            // A second stream of the same file is read for the tag. When the tag is absent it
            // defaults to 1, which rotateBitmap returns unchanged.
            int orientation = ei.getAttributeInt("Orientation", 1);
            // rotateBitmap returns null when it runs out of memory, and this method then returns
            // that null.
            bmap = rotateBitmap(bmap, orientation);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bmap;
    }

    public String getDateString() {
        // Gives today's date in the default time zone as year/month/day. fetchMusicData stores it
        // next to the cached JSON.
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date();
        return df.format(date);
    }

    /**
     * Writes the scaled, oriented image as JPEG at quality 100 into StoragePaths.dir under a
     * millisecond-based name. The path is returned even if writing threw.
     * Returns null, writing nothing, when the image cannot be read.
     */
    public String saveBitmapToFile(String path, Activity activity) {
        Bitmap bitmap = loadScaledBitmap(path, activity);
        if (bitmap == null) {
            return null;
        }
        File direct = StoragePaths.dir;
        if (!direct.exists()) {
            direct.mkdirs();
        }
        OutputStream outStream;
        long millis = System.currentTimeMillis();

        // Two saves in the same millisecond get the same name, and the later one overwrites the
        // earlier file.
        String out_path = direct.getPath() + File.separator + String.valueOf(millis) + ".jpg";
        try {
            outStream = new FileOutputStream(out_path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The bitmap was made here, so its pixels are freed once compressed; only the path leaves
        // this method.
        bitmap.recycle();
        return out_path;
    }

    public void fetchMusicData(Activity musicDownloadActivity) {
        // The Retrofit client is built once and kept in ApiClient.retrofit. Its base URL comes
        // from the musicApiUrl entry of the servers preferences, with a fallback, so this method
        // ignores later changes to that entry once the client exists.
        if (ApiClient.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(musicDownloadActivity
                    .getSharedPreferences("servers", Context.MODE_PRIVATE).getString("musicApiUrl", "http://media-service.example/"));

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor();
            httpClient.interceptors().add(interceptor);
            // 100 second timeouts
            TimeUnit seconds = TimeUnit.SECONDS;
            httpClient.connectTimeout(100, seconds);
            httpClient.readTimeout(100, seconds);
            OkHttpClient client = httpClient.build();
            builder.client(client);

            // Gson maps the response body to MusicCategory.
            builder.addConverterFactory(GsonConverterFactory.create());
            ApiClient.retrofit = builder.build();
        }


        // The call is asynchronous, and onResponse or onFailure runs later. Each one ends by
        // reloading the activity's tabs, so the activity must be a MusicTabActivity.
        ApiClient.retrofit
                .create(ApiService.class)
                .getMusicData()
                .enqueue(new Callback<MusicCategory>() {
                    @Override
                    public void onResponse(Call<MusicCategory> call, Response<MusicCategory> response) {
                        // Unsuccessful HTTP responses have a null body, so they fall back to the
                        // cache the same way a network failure does.
                        if (response.body() != null) {

                            Gson gson = new Gson();
                            String saveMusicData = gson.toJson(response.body());
                            // The fresh JSON and today's date replace the cached copy that later
                            // failures fall back on.
                            musicDownloadActivity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit()
                                    .putString("song", getDateString()).putString("songRes", saveMusicData).apply();
                            MusicCategory musicListData = response.body();

                            List<MusicCategory.Song> songList = musicListData.getCategory();
                            for (int i = 0; i < songList.size(); i++) {
                                PhotoItem photoItem = new PhotoItem();
                                photoItem.setSongName(songList.get(i).getSongName());
                                photoItem.setSongType(songList.get(i).getSongType());
                                photoItem.setSongFile(songList.get(i).getSongFile());
                                photoItem.setArtistName(songList.get(i).getSongArtist());
                                photoItem.setSongFile(songList.get(i).getSongFile());
                                photoItem.setSongImage(songList.get(i).getSongFile());
                                photoItem.setSongURL(songList.get(i).getSongUrl());

                                songs.add(photoItem);
                            }
                            // Parsing the JSON just saved keeps musicItems in step with the cache.
                            parseMusicData(saveMusicData);
                        } else {
                            // With nothing cached this is an empty string, which parseMusicData
                            // ignores, so musicItems stays as it was.
                            parseMusicData(getSongResName(musicDownloadActivity));
                        }
                        musicDownloadActivity.runOnUiThread(((MusicTabActivity) musicDownloadActivity)::reloadTabs);


                    }

                    @Override
                    public void onFailure(Call<MusicCategory> call, Throwable t) {
                        parseMusicData(getSongResName(musicDownloadActivity));
                        musicDownloadActivity.runOnUiThread(((MusicTabActivity) musicDownloadActivity)::reloadTabs);

                    }
                });
    }

    /**
     * Returns the date string saved with the last successful fetch, or an empty string if there
     * was none.
     */
    public String getSongName(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        return pref.getString("song", "");
    }

    /**
     * Returns the cached music JSON, or an empty string when no fetch has succeeded.
     */
    public String getSongResName(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        return pref.getString("songRes", "");
    }

    public Shader createTextGradient(TextView text) {
        String txtToCreateGradient = text.getText().toString();
        float width = text.getPaint().measureText(txtToCreateGradient);
        float textSize = text.getTextSize(); // getting TextSize

        // creating a gradient shader with the given colors
        Shader textShader = new LinearGradient(0, 0, width, textSize,
                new int[]{
                        Color.parseColor("#14FAE2"),
                        Color.parseColor("#FF17A5")
                },
                null, Shader.TileMode.CLAMP
        );
        return textShader;
    }

    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final android.net.NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

        // An active network that is connected or connecting counts as available.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        } else if (activeNetwork != null && activeNetwork.isConnected() && connMgr.getActiveNetworkInfo().isAvailable()) {
            return true;
        } else if (activeNetwork != null && activeNetwork.isConnected()) {
            try {
                URL url = new URL("http://www.google.com");
                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                urlc.setConnectTimeout(3000);
                urlc.connect();
                return (urlc.getResponseCode() == 200);
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Reached when there is no active network, or it is neither connected nor connecting.
            // Any Wi-Fi or mobile network that is both connected and available still counts.
            android.net.NetworkInfo[] netInfo = connMgr.getAllNetworkInfo();
            for (android.net.NetworkInfo ni : netInfo) {
                System.out.println("get network type :::" + ni.getTypeName());
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected() && ni.isAvailable())
                        return true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected() && ni.isAvailable())
                        return true;
            }

        }
        return false;
    }

    public Bitmap rotateBitmap(Bitmap bitmap, int orientation) {

        Matrix matrix = new Matrix();
        // orientation is an EXIF orientation value
        switch (orientation) {
            case 1:
                return bitmap;
            case 2:
                matrix.setScale(-1, 1);
                break;
            case 3:
                matrix.setRotate(180);
                break;
            case 4:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case 5:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case 6:
                matrix.setRotate(90);
                break;
            case 7:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case 8:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        try {
            // On success the input is recycled, so callers must use only the returned bitmap. On
            // OutOfMemoryError null is returned and the input stays usable.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            bitmap.recycle();
            return rotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }

    }

    public void setIntroShown(Activity activity, Boolean isShown) {
        // apply writes the flag asynchronously. A null Boolean throws when it is unboxed for
        // putBoolean.
        SharedPreferences.Editor pref = activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit();
        pref.putBoolean("introShow", isShown);
        pref.apply();
    }

    /** Whether the intro was marked shown by setIntroShown. */
    public boolean isOpenIntro(Activity activity) {
        return activity.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getBoolean("introShow", false);
    }

    public void parseMusicData(String savedMusicData) {

        // Null or empty input returns at once and keeps the current musicItems.
        if (savedMusicData == null) {
            return;
        }

        if (savedMusicData.equals("")) {
            return;
        }

        try {
            com.google.gson.GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            MusicCategory innerMusicDataMainObject = gson.fromJson(savedMusicData, MusicCategory.class);
            // Gson gives null for blank JSON. This turns that into an exception, so the catch
            // handles it like malformed JSON.
            Objects.requireNonNull(innerMusicDataMainObject);

            // One tab per song type, in the order the types first appear.
            LinkedHashMap<String, MusicData.MusicCategory> categories = new LinkedHashMap<>();
            // For example, songs typed A, B, A give category A with two items, then B with one.
            // Each song's file becomes the item title, its artist the subtitle and its size the
            // duration. A null song list throws and is caught.
            for (MusicCategory.Song song : innerMusicDataMainObject.getCategory()) {
                MusicData.MusicCategory category = categories.get(song.getSongType());
                if (category == null) {
                    category = new MusicData.MusicCategory();
                    category.title = song.getSongType();
                    category.items = new ArrayList<>();
                    categories.put(category.title, category);
                }
                MusicData.MusicCategory.MusicItem item = new MusicData.MusicCategory.MusicItem();
                item.title = song.getSongFile();
                item.subTitle = song.getSongArtist();
                item.duration = song.getSongSize();
                category.items.add(item);
            }
            // Assigned only after every song is grouped, so a failure part-way leaves the previous
            // list in place.
            musicItems = new ArrayList<>(categories.values());
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

}
