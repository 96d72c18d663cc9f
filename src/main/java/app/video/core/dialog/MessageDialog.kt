/*
 * Builds its views in onCreate from the strings given at construction. Cancelling goes to
 * listener.onDismiss. The try-again and OK buttons call the listener and do not dismiss the dialog
 * themselves.
 */
package app.video.core.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.sytenix.magicvdoedit.R

/** A message with an OK button and, when its text is given, a try-again button. */
class MessageDialog(
    context: Context, private val title: String, private val message: String,
    private val tryAgain: String?, private val ok: String, cancelable: Boolean
) : Dialog(context) {
    lateinit var listener: Listener

    init {
        setCancelable(cancelable)
        // Runs on a back press or an outside touch, and only when cancelable is true. A plain
        // dismiss() call does not trigger it. The listener must be set before then.
        setOnCancelListener { listener.onDismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_message)
        findViewById<TextView>(R.id.tvDialogTitle).text = title
        findViewById<TextView>(R.id.tvDialogMessage).text = message
        val tryButton = findViewById<TextView>(R.id.btnTryAgain)
        tryButton.text = tryAgain
        // A null tryAgain hides the button entirely (GONE), so OK stands alone.
        tryButton.visibility = if (tryAgain == null) View.GONE else View.VISIBLE
        tryButton.setOnClickListener { listener.onTryAgain() }
        findViewById<TextView>(R.id.btnOk).text = ok
        // The listener decides whether to dismiss.
        findViewById<View>(R.id.btnOk).setOnClickListener { listener.onOk() }
    }

    interface Listener {
        fun onTryAgain()
        fun onDismiss()
        fun onConnectionSetting()
        fun onOk()
    }
}
