package com.sytenix.magicvdoedit.erm.ermdb;

/**
 * The database UpdateViewModel is built with; nothing in this commit reads or writes it.
 */
public class InstaApsDatabase {
}
