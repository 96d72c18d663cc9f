package app.editor.photo.features.tools.doodle.callback;

/**
 * The screen the doodle colour list belongs to (the colour tap goes to its doodle view).
 */
public interface ColorListener {
}
