package com.sytenix.magicvdoedit.erm.ermdb;

/**
 * The database UpdateViewModel is built with; nothing reads or writes it.
 */
public class InstaApsDatabase {
}
