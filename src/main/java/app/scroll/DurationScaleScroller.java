/*
 * A Scroller that multiplies each startScroll duration by a public factor, leaving the start
 * position and distances unchanged.
 */
package app.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class DurationScaleScroller extends Scroller {


  public DurationScaleScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }


  // Factor applied to every scroll duration passed to startScroll.
  public double durationScale = 1.0;


  @Override
  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    // The cast truncates toward zero, so 333 ms at scale 0.5 becomes 166 ms.
    super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
  }
}
