/*
 * Each of the 13 pages is inflated from sticker_items and shows a four-column grid. The grid's
 * StickerGridAdapter gets that page's sticker list from ApiClient, plus the page index and the
 * EditImageActivity. A page is added to the container and returned as its own key, which
 * isViewFromObject relies on, and destroyItem removes that same view. Pages are rebuilt on every
 * instantiateItem call, and no view is cached.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixviro.videoeditor.Activity.EditImageActivity;
import com.sytenix.magicvdoedit.R;

import app.data.ApiClient;
import app.sticker.adapter.StickerGridAdapter;

// Sticker picker — packages the 13 sticker category grids into a ViewPager.
public class StickerPagerAdapter extends PagerAdapter {

    /**
     * Supplies the contexts for inflation and the grids, and is passed to each StickerGridAdapter.
     */
    public final EditImageActivity activity;

    public StickerPagerAdapter(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // This count must match the case branches in instantiateItem, 0 to 12; a larger count
        // would reach the default branch and show a grid with no adapter.
        return 13;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // This works because instantiateItem returns the inflated layout itself as the key.
        return v.equals(o);
    }

    /**
     * This uses the View-container overload and casts the container to ViewPager to remove the
     * page view.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout is inflated with a null parent and attachToRoot false, so the page is
        // attached only by the addView below.
        View layout = LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.sticker_items, null, false);
        RecyclerView recyclerView = layout.findViewById(R.id.rv);
        // Each row holds four stickers.
        recyclerView.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 4));
        StickerGridAdapter stickerGridAdapter;
        // The position picks which ApiClient list fills the grid; page 3, for example, uses
        // getStickers3.
        switch (position) {
            case 0:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers0(), position, activity);
                break;
            case 1:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers1(), position, activity);
                break;
            case 2:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers2(), position, activity);
                break;
            case 3:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers3(), position, activity);
                break;
            case 4:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers4(), position, activity);
                break;
            case 5:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers5(), position, activity);
                break;
            case 6:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers6(), position, activity);
                break;
            case 7:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers7(), position, activity);
                break;
            case 8:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers8(), position, activity);
                break;
            case 9:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers9(), position, activity);
                break;
            case 10:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers10(), position, activity);
                break;
            case 11:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers11(), position, activity);
                break;
            case 12:
                stickerGridAdapter = new StickerGridAdapter(activity.getApplicationContext(), ApiClient.getStickers12(), position, activity);
                break;
            default:
                // This branch is not reached while getCount returns 13; if it were, the page would
                // have no adapter.
                stickerGridAdapter = null;
                break;
        }
        if (stickerGridAdapter != null)
            recyclerView.setAdapter(stickerGridAdapter);
        // The page is put into the container before being returned, and the same view then serves
        // as its key.
        container.addView(layout);
        return layout;
    }
}
