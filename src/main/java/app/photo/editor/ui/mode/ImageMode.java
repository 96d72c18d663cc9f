package app.photo.editor.ui.mode;

/**
 * The photo editor's open tool; NONE when only the tool bar shows.
 */
public enum ImageMode {
    NONE, FILTER, ADJUST, CROP, BEAUTY, MOSAIC, DOODLE
}
