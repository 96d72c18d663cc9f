/*
 * Stand-in for MediaPlayer-Extended's DASH AdaptationLogic: picks the representation to stream.
 */
package net.protyposis.android.mediaplayer.dash;

public interface AdaptationLogic {
}
