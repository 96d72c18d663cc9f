/*
 * Shows a message and a picture, loaded through Glide from the image string, in onCreate. OK only
 * calls the listener and leaves the dialog open. Cancel only dismisses.
 */
package app.video.core.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.sytenix.magicvdoedit.R

/** Asks before unfollowing a user, showing the user's picture. */
class ConfirmFollowDialog(context: Context, private val text: String, private val image: String) : Dialog(context) {
    /**
     * Must be set before OK is tapped; an unset lateinit throws at that tap.
     */
    lateinit var listener: Listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_follow)
        findViewById<TextView>(R.id.tvDialogMessage).text = text
        Glide.with(context).load(image).into(findViewById<ImageView>(R.id.ivUser))
        findViewById<TextView>(R.id.btnOk).setOnClickListener { listener.onConfirmFollow() }
        // Closes without telling the listener.
        findViewById<TextView>(R.id.btnCancel).setOnClickListener { dismiss() }
    }

    interface Listener {
        fun onConfirmFollow()
    }
}
