/*
 * Wraps a RecyclerView adapter and forwards view creation, binding, view types, item count and
 * observer registration to it. Positions and view types in this list therefore match the wrapped
 * adapter's exactly. The Builder produces a wrapper over the adapter it was given.
 */
package app.ads.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Ad stand-in for the native-ad list wrapper: no ads are placed, the wrapped adapter's rows and
 * change notices pass through unchanged.
 */
public class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every overridden method calls through this field, so it must be non-null before the wrapper
     * is attached to a list.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public NativeAdAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    public static class Config {
        public int interval;
        public boolean repeat;
    }

    public static class Builder {
        public final Config config = new Config();
        public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

        Builder(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            this.adapter = adapter;
        }

        public static Builder with(String adId, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            return new Builder(adapter);
        }

        public NativeAdAdapter build() {
            return new NativeAdAdapter(adapter);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // View types pass through unchanged, so onCreateViewHolder receives the wrapped adapter's
        // own types.
        return adapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    /**
     * Observers register on the wrapped adapter, so its own notify calls reach the RecyclerView
     * directly, with no relaying through this wrapper.
     */
    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        adapter.unregisterAdapterDataObserver(observer);
    }
}
