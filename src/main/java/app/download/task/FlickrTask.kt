/*
 * Loads a Flickr page in the activity's WebView so FlickrChromeClient can read the video source
 * from console output. doInBackground only cleans the input into url. onPostExecute resets
 * handled, then enables JavaScript, attaches both clients and starts the load, in that order.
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
class FlickrTask(context: Context?, callback: DownloadCallback?, act: Activity) :
    BaseDownloadTask(context, callback) {
    var activity: Activity? = act
    var webView: WebView
    var handled: Boolean = false
    var url: kotlin.String = ""
    override fun doInBackground(vararg strings: String?): Document? {
        // Spaces and newlines are removed, so " a b\n" becomes "ab". A null argument throws here.
        url = strings[0]!!.replace("\n", "").replace(" ", "")
        return null
    }

    override fun onPostExecute(result: Document?) {
        try {
            handled = false
            webView.settings.setJavaScriptEnabled(true)
            webView.setWebChromeClient(FlickrChromeClient(this))
            webView.setWebViewClient(PageLoadLongWaitClient())
            webView.loadUrl(url)
        } catch (e: Exception) {
            showError()
        }
    }

    init {
        webView = act.findViewById<View>(R.id.webview) as WebView
    }

}
