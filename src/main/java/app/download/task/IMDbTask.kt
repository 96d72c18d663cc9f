/*
 * Opens an IMDb page in the activity's WebView with IMDbChromeClient attached, so the video source
 * can be read from console messages. doInBackground cleans the input into url and returns null,
 * which onPostExecute ignores.
 */
package app.download.task

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import app.download.callback.DownloadCallback
import com.sytenix.magicvdoedit.R
import org.jsoup.nodes.Document

@Suppress("DEPRECATION")
internal class IMDbTask(context: Context?, callback: DownloadCallback?, act: Activity) :
    BaseDownloadTask(context, callback) {
    var activity: Activity? = act
    var webView: WebView
    var url: kotlin.String = ""

    override fun doInBackground(vararg strings: String?): Document? {
        // Newlines and spaces are stripped, so "a b\n" becomes "ab". A null argument throws.
        url = strings[0]!!.replace("\n", "").replace(" ", "")
        return null
    }

    override fun onPostExecute(result: Document?) {
        try {
            webView.settings.setJavaScriptEnabled(true)
            webView.setWebChromeClient(IMDbChromeClient(this))
            webView.setWebViewClient(PageLoadWaitClient())
            webView.loadUrl(url)
        } catch (e: Exception) {
            showError()
        }
    }

    init {
        webView = act.findViewById<View>(R.id.webview) as WebView
    }

}
