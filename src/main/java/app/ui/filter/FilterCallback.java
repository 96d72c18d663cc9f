package app.ui.filter;

/**
 * The frame list's listener type; the frame screen's FilterListenerImpl is the one kept in it.
 */
public interface FilterCallback<A, B, C> {
}
