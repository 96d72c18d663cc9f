/*
 * Handles "MAGIC" console messages from ZiliTask's WebView by taking the first video element's src
 * from the posted HTML. It then starts the download through the host's context, progress dialog
 * and callback.
 */
package app.download.task

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import app.download.util.DownloadHelper
import es.dmoral.toasty.Toasty
import com.sytenix.magicvdoedit.R
import org.jsoup.Jsoup

internal class ZiliChromeClient(private val host: ZiliTask) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Messages without the marker return false and keep their default handling.
        if (!consoleMessage.message().contains("MAGIC")) {
            return false
        }
        // the text after the "MAGIC" marker is parsed as HTML
        val videodoc = Jsoup.parse(consoleMessage.message().substring(5))
        // Takes the first video element in the fragment. With none, the error is shown.
        val videoTag = videodoc.getElementsByTag("video").first()
        val videoUrl = videoTag?.attr("src")

        if (videoUrl != "" && videoUrl != null) {
            val downloadId = DownloadHelper.download(
                videoUrl, "/VideoDownloader/Zili/", host.context,
                host.context!!.resources.getString(R.string.Zili_Suffix) + System.currentTimeMillis() + ".mp4"
            )
            host.progressDialog.hide()
            Toasty.success(
                host.context!!,
                host.context!!.resources.getString(R.string.downloadstarted),
                0,
                true
            ).show()
            host.callback!!.onDownloadStarted(downloadId)
        } else {
            host.showError()
        }
        // Every marked message is processed on its own, and true consumes it even when the error
        // was shown.
        return true
    }

}
