/*
 * Holds the views of a creator's profile-and-posts screen, each looked up by id once in the
 * constructor. The included profile header gets its own AppBarWithProfileBinding, registered as a
 * contained binding, and this binding's executeBindings runs that header's pass. No variables are
 * bound here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytenix.magicvdoedit.R;

/** Binding of a creator's profile and posts screen (activity_user_post_bd). */
public class ActivityUserPostBdBinding extends ViewDataBinding {
    public final AppBarWithProfileBinding actionBar;
    public final View users;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat llNodata;
    public final TextView nodata;
    public final LinearLayout adView;
    public final View bannerAdView;

    public ActivityUserPostBdBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The nested binding is built on the view with id actionBar, so that id must name the
        // included header's root. If the lookup gives null, the nested constructor throws at its
        // first findViewById call.
        actionBar = new AppBarWithProfileBinding(bindingComponent, root.findViewById(R.id.actionBar));
        // Registers the header as a binding contained in this one.
        setContainedBinding(actionBar);
        users = root.findViewById(R.id.users);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        llNodata = root.findViewById(R.id.llNodata);
        nodata = root.findViewById(R.id.nodata);
        adView = root.findViewById(R.id.adView);
        bannerAdView = root.findViewById(R.id.bannerAdView);
    }

    @NonNull
    public static ActivityUserPostBdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_user_post_bd, null, false, null);
    }

    @Override
    protected void executeBindings() {
        // Runs the header binding's pending work as part of this binding's own pass.
        executeBindingsOn(actionBar);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
