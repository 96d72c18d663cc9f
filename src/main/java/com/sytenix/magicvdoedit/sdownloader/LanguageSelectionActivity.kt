/*
 * Lets the user pick an app language from a list kept as JSON in the ad configuration's
 * preferences. Each entry's "loacalLanguage" names its row. A tap copies that entry's locale, name
 * and numeric code into the "EASYMONEY" preferences, marks the choice as made, applies it through
 * LanguageChange and moves on to MainActivitys.
 */
package com.sytenix.magicvdoedit.sdownloader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.ads.nativeview.AdConfig
import com.sytenix.magicvdoedit.R
import com.sytenix.magicvdoedit.sdownloader.utils.LanguageChange
import org.json.JSONArray

/**
 * Lists the languages of the settings (stored as JSON under "languages"); the choice is stored
 * as EnterActivity stores the default one, marked as selected, and the downloader opens.
 */
class LanguageSelectionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection_bd)
        val config = AdConfig(this)
        // A missing key reads as "[]", so the list is simply empty.
        val languages = JSONArray(config.preferences.getString("languages", "[]"))
        val names = (0 until languages.length()).map { languages.getJSONObject(it).optString("loacalLanguage") }
        val list = findViewById<ListView>(R.id.languageList)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        // position indexes languages directly, because names was built from it in the same order.
        list.setOnItemClickListener { _, _, position, _ ->
            val language = languages.getJSONObject(position)
            // commit writes synchronously, so the values are stored before LanguageChange and the
            // next screen run.
            getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE).edit()
                .putString("languageCode", language.optString("locale"))
                .putString("localLanguage", language.optString("loacalLanguage"))
                .putInt("localLanguageCode", language.optInt("languageCode"))
                .putBoolean(config.languageSelectedKey, true)
                .commit()
            LanguageChange().storeUserLanguage(this)
            startActivity(Intent(this, MainActivitys::class.java))
            // Finishing keeps Back from returning to this picker.
            finish()
        }
    }
}
