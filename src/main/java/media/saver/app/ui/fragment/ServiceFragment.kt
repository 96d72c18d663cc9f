/*
 * One download service's page. The service arrives in the fragment arguments (see FragmentFactory)
 * and is read when the view is made. The Download button trims the pasted link and hands it to the
 * task chosen for that service. The task reports back through this fragment as DownloadCallback,
 * and onDownloadStarted empties the link box.
 */
package media.saver.app.ui.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.download.callback.DownloadCallback
import app.download.task.*
import com.sytenix.magicvdoedit.R
import es.dmoral.toasty.Toasty
import media.saver.app.ui.model.ServiceEnum

/**
 * One service's page: the pasted link goes to that service's download task, which reports back
 * through DownloadCallback. Services without a task say so.
 */
class ServiceFragment : Fragment(), DownloadCallback {
    lateinit var service: ServiceEnum
    private lateinit var link: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        // Reading the service here sets it before any click can reach download; the cast fails if
        // the arguments hold no ServiceEnum under SERVICE.
        service = requireArguments().getSerializable(SERVICE) as ServiceEnum
        val view = inflater.inflate(R.layout.fragment_service, container, false)
        link = view.findViewById(R.id.etLink)
        view.findViewById<View>(R.id.btnDownload).setOnClickListener { download(link.text.toString().trim()) }
        return view
    }

    private fun download(url: String) {
        // Whitespace-only input trims to empty and is refused here, before any task is built.
        if (url.isEmpty()) {
            Toasty.error(requireContext(), getString(R.string.paste_link), Toast.LENGTH_SHORT, true).show()
            return
        }
        val context = requireContext()
        val activity = requireActivity()
        // Each branch builds a new task per click, since an AsyncTask can be executed only once;
        // FACEBOOK, ZILI, Flickr and IMDB also receive the activity. Services with no branch, such
        // as INSTAGRAM, reach the else branch and only get an error toast.
        when (service) {
            ServiceEnum.FACEBOOK -> FacebookTask(context, this, activity).execute(url)
            ServiceEnum.TWITTER -> TwitterDownloadTask(context, this).execute(url)
            ServiceEnum.ROPOSO -> RoposoDownloadTask(context, this).execute(url)
            // a raw AsyncTask that casts its arguments to String[]
            @Suppress("UNCHECKED_CAST")
            ServiceEnum.MXTAKATAK -> (MxTakatakDownloadTask(context, this) as AsyncTask<String, Void, Any?>).execute(url)
            ServiceEnum.JOSH -> JoshDownloadTask(context, this).execute(url)
            ServiceEnum.ZILI -> ZiliTask(context, this, activity).execute(url)
            ServiceEnum.CHINGARI -> ChingariDownloadTask(context, this).execute(url)
            ServiceEnum.Flickr -> FlickrTask(context, this, activity).execute(url)
            ServiceEnum.Dubsmash -> DubsmashDownloadTask(context, this).execute(url)
            ServiceEnum.FUNIMATE -> FunimateDownloadTask(context, this).execute(url)
            ServiceEnum.BYTE -> ByteDownloadTask(context, this).execute(url)
            ServiceEnum.RAASK -> RaaskDownloadTask(context, this).execute(url)
            ServiceEnum.IMGUR -> ImgurTask(context, this).execute(url)
            ServiceEnum.IMDB -> IMDbTask(context, this, activity).execute(url)
            ServiceEnum.TIKTOK -> TikTokDownloadTask(context, this).execute(url)
            else -> Toasty.error(context, getString(R.string.service_not_supported), Toast.LENGTH_SHORT, true).show()
        }
    }

    /** The download has started: the box is ready for the next link. */
    override fun onDownloadStarted(downloadId: Long) {
        link.setText("")
    }

    companion object {
        /**
         * The argument key shared with FragmentFactory; both sides must use this constant.
         */
        const val SERVICE = "service"
    }
}
