/*
 * Loads a Zili page in the activity's WebView so ZiliChromeClient can read the video from console
 * messages. Unlike the other WebView tasks here, it keeps the page link in the inherited videoUrl
 * field, which onPostExecute passes to loadUrl.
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
class ZiliTask(context: Context?, callback: DownloadCallback?, act: Activity) :
    BaseDownloadTask(context, callback) {
    var activity: Activity? = act
    var webView: WebView

    /**
     * Stores the raw input as videoUrl without trimming; onPostExecute loads it in the WebView.
     */
    override fun doInBackground(vararg strings: String?): Document? {
        try {
            videoUrl = strings[0].toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The returned document is the inherited field, which is never set here, and onPostExecute
        // does not read it.
        return document
    }

    override fun onPostExecute(result: Document?) {
        try {
            webView.settings.setJavaScriptEnabled(true)
            webView.setWebChromeClient(ZiliChromeClient(this))
            webView.setWebViewClient(PageLoadWaitClient())
            webView.loadUrl(videoUrl)
        } catch (e: Exception) {
            showError()
        }
    }

    init {
        webView = act.findViewById<View>(R.id.webview) as WebView
    }

}
