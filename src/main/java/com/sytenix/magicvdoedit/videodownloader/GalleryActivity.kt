/*
 * Builds a tabbed screen with one page per download service, each page made by FragmentFactory
 * from a ServiceEnum and titled with that constant's name. onCreate fills a ServicePagerAdapter in
 * a fixed order, binds it to the ViewPager, links the TabLayout to the pager, and then restyles
 * every tab view. It then reads a ServiceEnum from the launching intent under the key
 * "SERVICEENUM" and opens the tab whose text equals that constant's name. That lookup works only
 * while each tab title is spelled exactly like its enum constant.
 */
package com.sytenix.magicvdoedit.videodownloader

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sytenix.magicvdoedit.R
import com.sytenix.magicvdoedit.activities.BaseActivityAll
import com.sytenix.magicvdoedit.sdownloader.utils.KTUtils
import media.saver.app.ui.model.ServiceEnum
import media.saver.app.ui.adapter.ServicePagerAdapter
import media.saver.app.ui.fragment.FragmentFactory

class GalleryActivity : BaseActivityAll() {
    lateinit var adapter: ServicePagerAdapter
    lateinit var viewPager: ViewPager
    lateinit var viewPagerTab: TabLayout
    /**
     * Holds the service requested by the intent; it stays null when the intent carries no such
     * extra.
     */
    var serviceEnum: ServiceEnum? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_service_tabs)
        viewPagerTab = findViewById(R.id.viewpagertab)
        viewPagerTab.setTabTextColors(
            getResources().getColor(R.color.black),
            getResources().getColor(R.color.white)
        )
        viewPager = findViewById(R.id.viewPager)
        adapter = ServicePagerAdapter(supportFragmentManager)
        // The order of these calls fixes each tab's position, and each title string matches its
        // constant's name exactly, as the tab search at the end of onCreate expects.
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.FACEBOOK), "FACEBOOK")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.INSTAGRAM), "INSTAGRAM")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.TWITTER), "TWITTER")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.SHARECHAT), "SHARECHAT")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.ROPOSO), "ROPOSO")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.SNACKVIDEO), "SNACKVIDEO")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.MOJ), "MOJ")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.MXTAKATAK), "MXTAKATAK")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.JOSH), "JOSH")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.ZILI), "ZILI")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.DAILYMOTION), "DAILYMOTION")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.VIMEO), "VIMEO")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.HIND), "HIND")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.MITRON), "MITRON")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.CHINGARI), "CHINGARI")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.Flickr), "Flickr")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.Pinterest), "Pinterest")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.TUMBLR), "TUMBLR")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.GDRIVE), "GDRIVE")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.RIZZELE), "RIZZELE")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.TRELL), "TRELL")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.Dubsmash), "Dubsmash")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.Triller), "Triller")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.BoloIndya), "BoloIndya")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.MEDIAFIRE), "MEDIAFIRE")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.OKRU), "OKRU")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.VK), "VK")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.SOLIDFILES), "SOLIDFILES")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.VIDEOZA), "VIDEOZA")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.SENDVID), "SENDVID")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.FUNIMATE), "FUNIMATE")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.BYTE), "BYTE")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.FAIRTOK), "FAIRTOK")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.RAASK), "RAASK")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.OJOO), "OJOO")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.IMGUR), "IMGUR")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.IMDB), "IMDB")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.LIKEE), "LIKEE")
        adapter.addFragment(FragmentFactory.newInstance(ServiceEnum.TIKTOK), "TIKTOK")
        viewPager.setAdapter(adapter)
        // Links the tabs to the pager so one tab exists per adapter page; tabCount is read after
        // this so it sees those tabs.
        viewPagerTab.setupWithViewPager(viewPager)
        viewPagerTab.getDrawingCacheBackgroundColor()
        viewPager.setCurrentItem(0)
        // ViewPager raises any limit below 1 to its default of 1, so neighbouring pages are still
        // kept alive.
        viewPager.setOffscreenPageLimit(0)
        // The same count bounds both the styling loop and the search loop below.
        val tabCount = viewPagerTab.tabCount
        if (tabCount > 0) {
            var i = 0
            do {
                val next = i + 1
                // The code treats the TabLayout's first child as the strip that holds one view per
                // tab, so child i is the view for tab i.
                val tabStrip = viewPagerTab.getChildAt(0) as ViewGroup
                tabStrip.getChildAt(i).requestLayout()
                // Each tab calls KTUtils again, so it gets its own background instead of one
                // shared with the other tabs.
                tabStrip.getChildAt(i)
                    .setBackground(KTUtils().setImageButtonStateNew(this))
                // The tab's current padding is set again unchanged, keeping its size the same
                // after the new background is applied.
                tabStrip.getChildAt(i).setPaddingRelative(
                    tabStrip.getChildAt(i).getPaddingStart(),
                    tabStrip.getChildAt(i).getPaddingTop(),
                    tabStrip.getChildAt(i).getPaddingEnd(),
                    tabStrip.getChildAt(i).getPaddingBottom()
                )
                i = next
            } while (i < tabCount)
        }
        // If the extra is missing, serviceEnum!! throws; a wrong type throws too. The empty catch
        // swallows either, and tab 0 stays selected.
        try {
            serviceEnum =
                getIntent().getSerializableExtra("SERVICEENUM") as ServiceEnum?
            if (tabCount > 0) {
                var index = 0
                do {
                    val next = index + 1
                    // Example: an intent carrying ServiceEnum.VIMEO matches at index 11, since
                    // VIMEO is the twelfth page added, and the pager jumps to that tab.
                    if (viewPagerTab.getTabAt(index)!!
                            .text!! == serviceEnum!!.name
                    ) {
                        viewPager.setCurrentItem(index)
                        // Stops at the first match; no work follows the loop, so returning early
                        // skips only the remaining comparisons.
                        return
                    }
                    index = next
                } while (next < tabCount)
            }
        } catch (e: java.lang.Exception) {
        }
    }



    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onResume() {
        super.onResume()
    }
}
