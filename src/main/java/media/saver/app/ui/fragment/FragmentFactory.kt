/*
 * Builds a ServiceFragment with its service stored in the arguments under ServiceFragment.SERVICE,
 * where its onCreateView reads it back, so the choice survives fragment recreation.
 */
package media.saver.app.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import media.saver.app.ui.model.ServiceEnum

/** Makes the link page of one download service. */
object FragmentFactory {
    fun newInstance(service: ServiceEnum): Fragment {
        val fragment = ServiceFragment()
        fragment.arguments = Bundle().apply { putSerializable(ServiceFragment.SERVICE, service) }
        return fragment
    }
}
