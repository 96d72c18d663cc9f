package com.sytenix.magicvdoedit.activities

import androidx.appcompat.app.AppCompatActivity

/** Base of the downloader's service screen. */
open class BaseActivityAll : AppCompatActivity()
