/*
 * Watches the WebView console for the HTML that PageLoadWaitAction logs. It takes a video link
 * from that HTML and starts its download, or shows the host's error when no link is found.
 */
package app.download.task

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.widget.Toast
import app.download.util.DownloadHelper
import com.sytenix.magicvdoedit.R
import es.dmoral.toasty.Toasty
import org.jsoup.Jsoup

/**
 * Reads the HTML the Facebook page logs behind the "MAGIC" marker and downloads the src of its
 * last video element.
 */
internal class FacebookChromeClient(private val host: FacebookTask) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Returning false leaves every other console message to default handling.
        if (!consoleMessage.message().contains("MAGIC")) {
            return false
        }
        // Drops five characters, the marker's length, before parsing. last() picks the final video
        // element, and ?. yields null when the page has none.
        val videoUrl = Jsoup.parse(consoleMessage.message().substring(5)).select("video").last()?.attr("src")
        if (!videoUrl.isNullOrEmpty()) {
            // Returns an id at once; the file arrives later.
            val downloadId = DownloadHelper.download(
                videoUrl, "/VideoDownloader/Facebook/", host.context,
                host.context!!.resources.getString(R.string.Facebook_Suffix) + System.currentTimeMillis() + ".mp4"
            )
            host.progressDialog.hide()
            Toasty.success(host.context!!, host.context!!.resources.getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show()
            host.callback!!.onDownloadStarted(downloadId)
        } else {
            host.showError()
        }
        return true
    }
}
