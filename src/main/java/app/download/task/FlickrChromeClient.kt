/*
 * Receives console messages from FlickrTask's WebView. For the first message with the "MAGIC"
 * marker that yields a video source, it starts the download through the host task. It shares the
 * host's handled flag, context, progress dialog and callback.
 */
package app.download.task

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import app.download.util.DownloadHelper
import es.dmoral.toasty.Toasty
import com.sytenix.magicvdoedit.R
import org.jsoup.Jsoup

internal class FlickrChromeClient(private val host: FlickrTask) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        if (!consoleMessage.message().contains("MAGIC")) {
            // Returning false leaves unmarked messages to the default console handling, while
            // marked ones return true below as consumed.
            return false
        }
        if (!host.handled) {
            // the text after the "MAGIC" marker is parsed as HTML
            val videodoc = Jsoup.parse(consoleMessage.message().substring(5))
            // The last matching video element is taken. If none matches, the error is shown.
            val videoTag = videodoc.select("video#video_1_html5_api").last()
            val videoUrl = videoTag?.attr("src")

            if (videoUrl != "" && videoUrl != null) {
                // The flag is set only on success. Later marked messages are then ignored, but a
                // failed one shows the error and leaves the next message free to try.
                host.handled = true
                val downloadId = DownloadHelper.download(
                    videoUrl, "/VideoDownloader/Flickr/", host.context,
                    host.context!!.resources.getString(R.string.Flickr_Suffix) + System.currentTimeMillis() + ".mp4"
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
        }
        return true
    }

}
