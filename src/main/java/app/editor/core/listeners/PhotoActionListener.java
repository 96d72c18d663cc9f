package app.editor.core.listeners;

/**
 * Marks the screen that hosts the arrange grid's row actions.
 */
public interface PhotoActionListener {
}
