/*
 * Keeps app settings in the private "EASYMONEY" preferences file, opened once from the application
 * context when Hilt builds the object. Each setter writes one value under its key through apply():
 * the write is queued and the call returns at once. Each getter reads a key back; string getters
 * return null and int getters return 0 for a key never written. getPreferences and the two key
 * getters let other code read the same file with the same key names.
 */
package app.ads.nativeview;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The app's settings store: every value of the settings response, kept in the "EASYMONEY"
 * preferences. The ad ids that other screens read straight from that file keep those keys:
 * "banner", "googleBannerMitron_player" and "nadId".
 */
public class AdConfig {
    private final SharedPreferences preferences;
    /**
     * No method here writes under this key; callers use it through getPreferences.
     */
    private final String languageSelectedKey = "languageSelected";
    /**
     * Shared by setShowBanner and getShowBannerAdsKey, so the writer and outside readers use one
     * key string.
     */
    private final String showBannerAdsKey = "showBanner";

    @Inject
    public AdConfig(@ApplicationContext Context context) {
        preferences = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() { return preferences; }
    public String getLanguageSelectedKey() { return languageSelectedKey; }
    public String getShowBannerAdsKey() { return showBannerAdsKey; }

    /**
     * Each call opens and applies its own editor, so a run of setters makes separate writes; for a
     * repeated key the last call wins.
     */
    private void put(String key, String value) { preferences.edit().putString(key, value).apply(); }
    public void putBoolean(String key, boolean value) { preferences.edit().putBoolean(key, value).apply(); }
    private void putInt(String key, int value) { preferences.edit().putInt(key, value).apply(); }
    /**
     * A null default lets callers tell a value that was never set from an empty string.
     */
    private String get(String key) { return preferences.getString(key, null); }

    /**
     * Reads "banner", the key setGoogleBannerMitron writes; "nadId" and "googleInterstitialMitron"
     * pair the same way with setGoogleNativeMitron and setGoogleInterstitialMitron.
     */
    public String getBannerAdId() { return get("banner"); }
    public String getInterstitialAdId() { return get("googleInterstitialMitron"); }
    public String getNativeAdId() { return get("nadId"); }
    public String getRewardedAdId() { return get("googleRewarded"); }
    public String getFbBannerId() { return get("fbBannerMitron"); }
    public String getFbInterstitialId() { return get("fbInterstitialMitronNew"); }
    public String getFbNativeId() { return get("fbNativeMitron"); }
    public String getFbRewardId() { return get("fbRewardMitron"); }
    /**
     * "url_blockUser" is the key setUrlBlockUser writes.
     */
    public String getWarningUrl() { return get("url_blockUser"); }
    /**
     * Both flags read 0 until setDisplayAd or setWhichAdFirst stores a value.
     */
    public int displayAdFlag() { return preferences.getInt("displayAd", 0); }
    public int whichAdFirstFlag() { return preferences.getInt("whichAdFirst", 0); }

    /**
     * Stores the whole settings response as one string next to the parsed fields.
     */
    public void setResponse(String v) { put("sResponse", v); }
    /**
     * Joins the codes with commas, e.g. ["a","b"] becomes "a,b" and an empty list becomes an empty
     * string. Readers split on "," to get the list back.
     */
    public void setEmUserCodes(List<String> v) { put("emUserCodes", TextUtils.join(",", v)); }
    public void setNotAllowed(String v) { put("notAllowed", v); }
    public void setGoogleBannerMitron(String v) { put("banner", v); }
    public void setGoogleBannerMitronPlayer(String v) { put("googleBannerMitron_player", v); }
    public void setFbBannerMitron(String v) { put("fbBannerMitron", v); }
    public void setGoogleInterstitialMitron(String v) { put("googleInterstitialMitron", v); }
    public void setGoogleInterstitialTagDetails(String v) { put("googleInterstitialMitron_tagdetails", v); }
    public void setGoogleInterstitialUserDetails(String v) { put("googleInterstitialMitron_userdetails", v); }
    public void setGoogleRewarded(String v) { put("googleRewarded", v); }
    public void setUnityIdMitron(String v) { put("unityId_Mitron", v); }
    public void setGoogleNativeMitron(String v) { put("nadId", v); }
    public void setGoogleNativeMitronPlayer(String v) { put("googleNativeMitron_player", v); }
    public void setFbInterstitialMitronNew(String v) { put("fbInterstitialMitronNew", v); }
    public void setFbInterstitialMitronGameNew(String v) { put("fbInterstitialMitronGameNew", v); }
    public void setFbInterstitialMitronLoadMoreNew(String v) { put("fbInterstitialMitronLoadMoreNew", v); }
    public void setFbNativeMitron(String v) { put("fbNativeMitron", v); }
    public void setFbNativeMitronPlayer(String v) { put("fbNativeMitron_player", v); }
    public void setFbNativeMitronArticle(String v) { put("fbNativeMitron_article", v); }
    public void setFbRewardMitron(String v) { put("fbRewardMitron", v); }
    public void setShowAdAtDownload(boolean v) { putBoolean("showAdAtDownload", v); }
    public void setGoogleBannerArticle(String v) { put("googleBannerArticle", v); }
    public void setGoogleInterstitialArticle(String v) { put("googleInterstitialArticle", v); }
    public void setGoogleNativeArticle(String v) { put("googleNativeArticle", v); }
    public void setAnNativeId(String v) { put("anNativedId", v); }
    public void setAnNativeIdPlayer(String v) { put("anNativedId_player", v); }
    public void setAnNativeIdArticle(String v) { put("anNativedId_article", v); }
    /**
     * Stored as a long, so readers must use getLong; SharedPreferences throws ClassCastException
     * when a key is read as another type. The same holds for the int and boolean keys below.
     */
    public void setInterval(long v) { preferences.edit().putLong("interval", v).apply(); }
    public void setGoogleOpenAdId(String v) { put("googleOpenAdId", v); }
    public void setRandomErm(String v) { put("randomErm", v); }
    public void setRandomOther(String v) { put("randomOther", v); }
    public void setDisplayAd(int v) { putInt("displayAd", v); }
    public void setWhichAdFirst(int v) { putInt("whichAdFirst", v); }
    public void setShowWebView(boolean v) { putBoolean("showWebView", v); }
    public void setAdEveryTimeStart(boolean v) { putBoolean("isAdEveryTimeStart", v); }
    public void setLanguageSelectable(boolean v) { putBoolean("isLanguageSelectable", v); }
    public void setLanguages(String v) { put("languages", v); }
    public void setUploadTermsAndCondition(String v) { put("uploadTermsAndCondition", v); }
    public void setUploadTermsAndConditionSecondary(String v) { put("uploadTermsAndConditionSecondary", v); }
    public void setTermsAndConditionsUplpas(String v) { put("terms_and_conditions_uplpas", v); }
    /**
     * Readers must use the stored key strings as written here, "url_offar1" and "url_offar2", not
     * the method names.
     */
    public void setUrlOffer1(String v) { put("url_offar1", v); }
    public void setUrlOffer2(String v) { put("url_offar2", v); }
    public void setHashCodeWeb(String v) { put("hashcodeweb", v); }
    public void setBaseDomain(String v) { put("baseDomain", v); }
    public void setBaseApi(String v) { put("baseAPI", v); }
    public void setCommonVideoTags(String v) { put("commonVideoTags", v); }
    public void setCommonSearchTrendingTag(String v) { put("commonSearchTrendingTag", v); }
    public void setArticleCategory(String v) { put("articleCategory", v); }
    public void setFestivalText(String v) { put("festivalText", v); }
    public void setFestivalWebPageUrl(String v) { put("festivalWebPageUrl", v); }
    public void setShowFestivalPage(boolean v) { putBoolean("showFestivalPage", v); }
    public void setOptionalVersionMessage(String v) { put("optional_versionMessage", v); }
    public void setOptionalVersion(int v) { putInt("optional_version", v); }
    public void setNewSticker(int v) { putInt("isNewSticker", v); }
    public void setPackageForSticker(String v) { put("packageforsticker", v); }
    public void setSharingUrl(String v) { put("sharingurl", v); }
    public void setHomeBanner(String v) { put("homebanner", v); }
    public void setHomeBannerRedirect(String v) { put("homebannerredirect", v); }
    public void setBannerDataUrlStartScreen(String v) { put("bannerDataURL_startsceen", v); }
    public void setRedirectUrlStartScreen(String v) { put("RedirectURL_startscreen", v); }
    public void setShowExitScreen(boolean v) { putBoolean("showExitScreen", v); }
    public void setWhatsappHelp(String v) { put("wtsapHelp", v); }
    public void setEmailHelp(String v) { put("emailHelp", v); }
    public void setUrlBlockUser(String v) { put("url_blockUser", v); }
    public void setUrlNextTakReminder(String v) { put("url_nexttakreminder", v); }
    public void setUrlFirstTimeDialog(String v) { put("url_firsttimeDialog", v); }
    /**
     * Writes through the shared key field rather than a literal, so it stays equal to what
     * getShowBannerAdsKey returns.
     */
    public void setShowBanner(boolean v) { putBoolean(showBannerAdsKey, v); }
    public void setShowInterstitial(boolean v) { putBoolean("showInterstitial", v); }
    public void setShowNative(boolean v) { putBoolean("showNative", v); }
    public void setShowRewarded(boolean v) { putBoolean("showRewarded", v); }
}
