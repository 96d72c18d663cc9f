package app.editor.photo.features.tools.doodle.core;

/**
 * What a doodle stroke is painted with; each stroke keeps its own copy.
 */
public interface DoodleColor {
    DoodleColor copy();
}
