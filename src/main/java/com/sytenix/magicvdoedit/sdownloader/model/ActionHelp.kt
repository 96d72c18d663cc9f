package com.sytenix.magicvdoedit.sdownloader.model

/** A row of a post list that is not a post: "load" is the spinner shown while the next page loads. */
class ActionHelp(val action: String)
