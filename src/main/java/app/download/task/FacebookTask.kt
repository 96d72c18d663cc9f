/*
 * Downloads a Facebook video by fetching the page with Jsoup and using the content of the last
 * og:video meta tag as the video link. doInBackground keeps the raw link in url and the fetched
 * page in the inherited document field. onPostExecute then either hands the video link to
 * DownloadHelper or, on any exception, points the activity's WebView at url with
 * FacebookChromeClient attached.
 */
package app.download.task

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import app.download.util.DownloadHelper
import es.dmoral.toasty.Toasty
import app.download.callback.DownloadCallback
import com.sytenix.magicvdoedit.R
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.IOException

@Suppress("DEPRECATION")
class FacebookTask(context: Context?, callback: DownloadCallback?, act: Activity) :
    BaseDownloadTask(context, callback) {
    var activity: Activity? = act
    var webView: WebView
    var url: kotlin.String = ""

    /**
     * Runs off the main thread. url is set before the fetch, so that a failed fetch still has the
     * link for the WebView fallback.
     */
    override fun doInBackground(vararg strings: String?): Document? {
        try {
            url = strings[0].toString()
            document = Jsoup.connect(strings[0]).get()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return document!!
    }

    override fun onPostExecute(document: Document?) {
        try {
            // When the fetch failed, document is null and the !! throws. When the page has no
            // og:video tag, last() gives null and attr throws. Both cases land in the catch below
            // and take the WebView route.
            val videoTag = document!!.select("meta[property=\"og:video\"]").last()
            videoUrl = videoTag.attr("content")
            // An empty content attribute starts no download and shows the error.
            if (videoUrl != "" && videoUrl != null) {
                // The file name is the Facebook suffix string, then the current time in
                // milliseconds, then ".mp4". With a suffix "fb_" and a time of 12345 it is
                // "fb_12345.mp4".
                val downloadId = DownloadHelper.download(
                    videoUrl, "/VideoDownloader/Facebook/", context,
                    context!!.resources.getString(R.string.Facebook_Suffix) + System.currentTimeMillis() + ".mp4"
                )
                progressDialog.hide()
                Toasty.success(
                    context!!,
                    context!!.resources.getString(R.string.downloadstarted),
                    0,
                    true
                ).show()
                callback!!.onDownloadStarted(downloadId)
            } else {
                showError()
            }
        } catch (e: Exception) {
            // fall back to loading the page in the WebView
            try {
                webView.settings.setJavaScriptEnabled(true)
                webView.setWebChromeClient(FacebookChromeClient(this))
                webView.setWebViewClient(PageLoadWaitClient())
                webView.loadUrl(url)
            } catch (e: Exception) {
                showError()
            }
        }
    }

    init {
        webView = act.findViewById<View>(R.id.webview) as WebView
    }

}
