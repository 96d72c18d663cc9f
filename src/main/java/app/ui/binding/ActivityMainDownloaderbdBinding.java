/*
 * Holds the views of the downloader's main screen, each found once in the constructor under a root
 * that must itself be the drawer. inflate builds the layout with no parent, and no variables are
 * bound, so the rebind methods do nothing and hasPendingBindings always reports false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.sytenix.magicvdoedit.R;

/** Binding of the downloader's main screen (activity_main_downloaderbd): the drawer and its parts. */
public class ActivityMainDownloaderbdBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final ListView serviceList;

    public ActivityMainDownloaderbdBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is cast, not searched, so this throws ClassCastException unless the layout's
        // top element is a DrawerLayout.
        drawerLayout = (DrawerLayout) root;
        // findViewById searches the root and its descendants and gives null when no view has the
        // id.
        navView = root.findViewById(R.id.navView);
        serviceList = root.findViewById(R.id.serviceList);
    }

    @NonNull
    public static ActivityMainDownloaderbdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false inflates the layout without attaching it to any parent.
        return inflateInternal(inflater, R.layout.activity_main_downloaderbd, null, false, null);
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
