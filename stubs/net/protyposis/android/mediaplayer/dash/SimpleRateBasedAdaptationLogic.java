/*
 * Stand-in for MediaPlayer-Extended's SimpleRateBasedAdaptationLogic. The platform player this
 * stand-in plays on chooses the rate itself, so it holds nothing.
 */
package net.protyposis.android.mediaplayer.dash;

public class SimpleRateBasedAdaptationLogic implements AdaptationLogic {
}
