/*
 * Builds an Imgur video link from the last path segment of the input and downloads it directly,
 * without loading any page. doInBackground writes the link to the inherited videoUrl field.
 * onPostExecute starts DownloadHelper, hides the progress dialog, shows a toast and reports the
 * download id.
 */
package app.download.task

import android.content.Context
import app.download.util.DownloadHelper
import es.dmoral.toasty.Toasty
import app.download.callback.DownloadCallback
import com.sytenix.magicvdoedit.R
import org.jsoup.nodes.Document

class ImgurTask(context: Context?, callback: DownloadCallback?) :
    BaseDownloadTask(context, callback) {
    override fun doInBackground(vararg strings: String?): Document? {
        val url: kotlin.String =
            strings[0]!!.replace("\n", "").replace(" ", "")
        // After cleaning, an input ending in "/x/abc" gives the token "abc" and the link host +
        // "abc.mp4". A trailing slash leaves an empty last token and the link host + ".mp4".
        val tokens = url.split("/".toRegex()).toTypedArray()
        val last: kotlin.String = tokens[tokens.size - 1]
        // The video host is the setting "imgurVideoUrl".
        val host = context!!.getSharedPreferences("servers", 0).getString("imgurVideoUrl", "https://i.imgur.com/")
        videoUrl = "$host$last.mp4"
        return null
    }

    override fun onPostExecute(result: Document?) {
        try {
            if (videoUrl != "" && videoUrl != null) {
                val downloadId = DownloadHelper.download(
                    videoUrl, "/VideoDownloader/IMGUR/", context,
                    context!!.resources.getString(R.string.Imgur_Suffix) + System.currentTimeMillis() + ".mp4"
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
        } catch (e: java.lang.Exception) {
            showError()
        }
    }

}
