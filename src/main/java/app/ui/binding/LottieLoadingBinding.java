/*
 * Abstract binding for a loading layout made of an image, a message text, a Lottie animation view
 * and a progress bar. Its constructor forwards the binding component, root view and local field
 * count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLoadingBinding extends ViewDataBinding {

    public LottieLoadingBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ImageView imageView, @NonNull TextView msgTxt, @NonNull LottieAnimationView progessbar, @NonNull ProgressBar progessbarText) {
        super(bindingComponent, root, localFieldCount);
        }

    public static final int LAYOUT_ID = 0;


}
