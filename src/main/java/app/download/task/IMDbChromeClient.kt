/*
 * Reads "MAGIC" console messages from IMDbTask's WebView and pulls the src of a jw-video element
 * out of the posted HTML. It then starts the download through the host's context, progress dialog
 * and callback.
 */
package app.download.task

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import app.download.util.DownloadHelper
import es.dmoral.toasty.Toasty
import com.sytenix.magicvdoedit.R
import org.jsoup.Jsoup

internal class IMDbChromeClient(private val host: IMDbTask) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Unmarked messages return false and keep their default handling.
        if (!consoleMessage.message().contains("MAGIC")) {
            return false
        }
        // the text after the "MAGIC" marker is parsed as HTML
        val videodoc = Jsoup.parse(consoleMessage.message().substring(5))
        // The last video with class jw-video is used. If none is found, the error is shown.
        val videoTag = videodoc.select("video.jw-video").last()
        val videoUrl = videoTag?.attr("src")

        if (videoUrl != "" && videoUrl != null) {
            val downloadId = DownloadHelper.download(
                videoUrl, "/VideoDownloader/IMDB/", host.context,
                host.context!!.resources.getString(R.string.IMDb_Suffix) + System.currentTimeMillis() + ".mp4"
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
        // Each marked message is handled on its own with no flag. True marks it as consumed
        // whether or not a video was found.
        return true
    }

}
