package com.sytenix.magicvdoedit.model;

import java.util.List;

/**
 * The typed part of the settings response (read with Gson; the splash reads the other keys from
 * the raw JSON).
 */
public class Settings {
    public int shownVedios;
    public String emusercode;
    public String notAllowed;
    public List<OurApp> ourApsList;
    public String randomErm;
    public String randomOther;
    public boolean isAdEveryTimeStart;
    public Boolean isLanguageSelectable;
    public List<Language> languages;
    public String url_offar1;
    public String url_offar2;
    public String hashcodeweb;
    public String commonVideoTagsNew;
    public String commonVideoTags;
    public String commonSearchTrendingTag;
    public String articleCategory;
    public String url_blockUser;
    public String url_nexttakreminder;
    public String url_firsttimeDialog;
    public int blocktype;

    /** One of the maker's other apps: the package, the screen to open in it, and how Home lists it. */
    public static class OurApp {
        public String pkgName;
        public String activityDestination;
        public String appName;
        public String iconUrl;
    }

    public static class Language {
        public String locale;
        public String loacalLanguage;
        public int languageCode;
    }
}
