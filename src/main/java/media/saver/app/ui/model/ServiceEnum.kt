package media.saver.app.ui.model

/** The download services, one tab each in the downloader; a tab's title is the constant's name. */
enum class ServiceEnum {
    FACEBOOK, INSTAGRAM, TWITTER, SHARECHAT, ROPOSO, SNACKVIDEO, MOJ, MXTAKATAK, JOSH, ZILI, DAILYMOTION,
    VIMEO, HIND, MITRON, CHINGARI, Flickr, Pinterest, TUMBLR, GDRIVE, RIZZELE, TRELL, Dubsmash, Triller,
    BoloIndya, MEDIAFIRE, OKRU, VK, SOLIDFILES, VIDEOZA, SENDVID, FUNIMATE, BYTE, FAIRTOK, RAASK, OJOO,
    IMGUR, IMDB, LIKEE, TIKTOK
}
