/*
 * Provides the focusable, draggable start and end markers of the music trimming screen. Each
 * marker casts its listener to MusicTrimActivity, writes that activity's selection fields
 * directly, then calls its clampPixel, updateDisplay and scroll methods. Dragging, or pressing
 * left or right, on the start marker shifts the whole selection, while on the end marker it moves
 * only the end. setListener must run before touches arrive, since touch handling uses the listener
 * without a null check.
 */
package com.ixviro.videoeditor.Music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

public class MarkerViewCutter extends ImageView {
  public MarkerListener listener;
  /**
   * Counts consecutive key-down events to size each step, and is reset on every key up.
   */
  public int keyRepeatCount;

  public MarkerViewCutter(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFocusable(true);
    keyRepeatCount = 0;
    listener = null;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override
  public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
    // Focus gained from a touch or from key navigation asks the activity to scroll to this marker.
    if (gainFocus) {
      if (listener != null) {
        ((MusicTrimActivity) listener).scrollToMarker(this);
      }
    }
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
  }

  public void setListener(MarkerListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {

      case MotionEvent.ACTION_DOWN: {
        requestFocus();
        float rawX = event.getRawX();
        MusicTrimActivity activity = (MusicTrimActivity) listener;
        Log.e("cxjxhvbhxjcvj", "===>>>");
        // Playback stops before a drag begins.
        if (activity.isPlaying) {
          activity.stopPlayback();
        }
        activity.dragging = true;
        activity.dragStartX = rawX;
        // These anchors fix the selection at touch-down, so each move applies the total delta
        // since the press. For example, touchStartPixel 100 dragged 30 px gives 130.
        activity.touchStartPixel = activity.startPixel;
        activity.touchEndPixel = activity.endPixel;
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        MusicTrimActivity activity = (MusicTrimActivity) listener;
        float delta = event.getRawX() - activity.dragStartX;
        Log.e("cxjxhvbhxjcvj11", "===>>>" + delta);
        if (this == activity.startMarker) {
          // Both edges shift by the same delta and are clamped separately, so the width can shrink
          // at the bounds.
          activity.startPixel = activity.clampPixel((int) (activity.touchStartPixel + delta));
          activity.endPixel = activity.clampPixel((int) (activity.touchEndPixel + delta));
          Log.e("cxjxhvbhxjcvj22", "===>>>" + activity.startPixel + "::::" + activity.endPixel);
        } else {
          activity.endPixel = activity.clampPixel((int) (activity.touchEndPixel + delta));
          // The end cannot pass the start. For example, with start at 200, dragging the end to 150
          // leaves it at 200.
          if (activity.endPixel < activity.startPixel) {
            activity.endPixel = activity.startPixel;
          }
          Log.e("cxjxhvbhxjcvj33", "===>>>" + activity.startPixel + "::::" + activity.endPixel);
        }
        activity.updateDisplay();
        break;
      }
      case MotionEvent.ACTION_UP: {
        MusicTrimActivity activity = (MusicTrimActivity) listener;
        Log.e("cxjxhvbhxjcvj44", "===>>>");
        // Releasing clears dragging and scrolls to whichever marker moved.
        activity.dragging = false;
        if (this == activity.startMarker) {
          activity.scrollToStart();
        } else {
          activity.scrollToEnd();
        }
        break;
      }
      default:
        break;
    }
    return true;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Increase the acceleration when the key is held down longer.
    keyRepeatCount++;
    // Integer division sets the step: a count of 1 gives sqrt(1) = 1, 6 gives sqrt(4) = 2, and 16
    // gives sqrt(9) = 3.
    int repeatCount = (int) (Math.sqrt(this.keyRepeatCount/2 + 1));

    if (listener != null) {
      if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
        MusicTrimActivity activity = (MusicTrimActivity) listener;
        activity.keyDown = true;
        if (this == activity.startMarker) {
          int oldStartPos = activity.startPixel;
          activity.startPixel = activity.clampPixel(oldStartPos - repeatCount);
          // The end moves by the distance the start actually moved after clamping. For example,
          // start 40 and end 90 with step 2 become 38 and 88.
          activity.endPixel = activity.clampPixel(activity.endPixel - (oldStartPos - activity.startPixel));
          activity.scrollToStart();
        }
        if (this == activity.endMarker) {
          // A collapsed selection moves left as one point.
          if (activity.endPixel == activity.startPixel) {
            activity.startPixel = activity.clampPixel(activity.startPixel - repeatCount);
            activity.endPixel = activity.startPixel;
          } else {
            activity.endPixel = activity.clampPixel(activity.endPixel - repeatCount);
          }
          activity.scrollToEnd();
        }
        activity.updateDisplay();
        return true;
      } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
        MusicTrimActivity activity = (MusicTrimActivity) listener;
        activity.keyDown = true;
        if (this == activity.startMarker) {
          int oldStartPos = activity.startPixel;
          // Right moves cap at maxOffset directly. For example, with start 498, end 499, step 3
          // and max 500, start caps at 500 and end at 500.
          int maxPos = activity.maxOffset;
          activity.startPixel = oldStartPos + repeatCount;
          if (activity.startPixel > maxPos) {
            activity.startPixel = maxPos;
          }
          activity.endPixel = activity.startPixel - oldStartPos + activity.endPixel;
          if (activity.endPixel > maxPos) {
            activity.endPixel = maxPos;
          }
          activity.scrollToStart();
        }
        if (this == activity.endMarker) {
          activity.endPixel += repeatCount;
          if (activity.endPixel > activity.maxOffset) {
            activity.endPixel = activity.maxOffset;
          }
          activity.scrollToEnd();
        }
        activity.updateDisplay();
        return true;
      } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
        // Center is consumed and does nothing.
        return true;
      }
    }

    // Other keys, or keys pressed while no listener is set, go to default handling, though the
    // repeat count still grows.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Resets the acceleration and clears keyDown, then redraws so the display reflects the
    // finished key press.
    keyRepeatCount = 0;
    if(listener != null) {
      MusicTrimActivity activity = (MusicTrimActivity) listener;
      activity.keyDown = false;
      activity.updateDisplay();
    }
    return super.onKeyUp(keyCode, event);
  }

  // Listener interface; the listener is expected to be a MusicTrimActivity
  public interface MarkerListener {
  }
}
