package app.crop.anim;

/**
 * Marker interface for animators.
 */
public interface AnimationMarker {
}
