/*
 * Holds the views of a creator's profile header, each found once by id under the given root.
 * ActivityUserPostBdBinding builds it on the view whose id is actionBar. No variables are bound,
 * so the rebind methods are empty and hasPendingBindings always reports false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sytenix.magicvdoedit.R;

/** Binding of a creator's profile header (app_bar_with_profile). */
public class AppBarWithProfileBinding extends ViewDataBinding {
    public final View headerLayout;
    /**
     * Each typed field needs the view with that id to be of that type or a subclass, or the
     * assignment throws ClassCastException.
     */
    public final ImageView ivCoverImage;
    public final View profileInfoLayout;
    public final ImageView ivProfileImage;
    public final TextView tvUserName;
    public final View followMainLayout;
    public final View followersLayout;
    public final TextView tvFollowersCount;
    public final View followingsLayout;
    public final TextView tvFollowingsCount;
    /**
     * The view with id btnFollow must be a Button or a subclass of it.
     */
    public final Button btnFollow;
    public final View progress;
    public final View btnMessage;
    public final View btnSortBy;
    public final View btnMore;
    public final View notificationLayoutSub;
    /**
     * Any CompoundButton, such as a Switch, fits this field. Its id in the layout is
     * switch_notify, not the field's name.
     */
    public final CompoundButton switchNotify;
    public final View progressNotify;
    public final View socialLayout;
    public final ImageView ivInstagram;
    public final ImageView ivFacebook;
    public final ImageView ivYoutube;

    /**
     * root must not be null, since every lookup runs against it. An id missing from the layout
     * leaves its field null rather than failing here.
     */
    public AppBarWithProfileBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        headerLayout = root.findViewById(R.id.headerLayout);
        ivCoverImage = root.findViewById(R.id.ivCoverImage);
        profileInfoLayout = root.findViewById(R.id.profileInfoLayout);
        ivProfileImage = root.findViewById(R.id.ivProfileImage);
        tvUserName = root.findViewById(R.id.tvUserName);
        followMainLayout = root.findViewById(R.id.followMainLayout);
        followersLayout = root.findViewById(R.id.followersLayout);
        tvFollowersCount = root.findViewById(R.id.tvFollowersCount);
        followingsLayout = root.findViewById(R.id.followingsLayout);
        tvFollowingsCount = root.findViewById(R.id.tvFollowingsCount);
        btnFollow = root.findViewById(R.id.btnFollow);
        progress = root.findViewById(R.id.progress);
        btnMessage = root.findViewById(R.id.btnMessage);
        btnSortBy = root.findViewById(R.id.btnSortBy);
        btnMore = root.findViewById(R.id.btnMore);
        notificationLayoutSub = root.findViewById(R.id.notificationLayoutSub);
        // The id's spelling differs from the field's name, so search for switch_notify when
        // matching the layout.
        switchNotify = root.findViewById(R.id.switch_notify);
        progressNotify = root.findViewById(R.id.progressNotify);
        socialLayout = root.findViewById(R.id.socialLayout);
        ivInstagram = root.findViewById(R.id.ivInstagram);
        ivFacebook = root.findViewById(R.id.ivFacebook);
        ivYoutube = root.findViewById(R.id.ivYoutube);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
