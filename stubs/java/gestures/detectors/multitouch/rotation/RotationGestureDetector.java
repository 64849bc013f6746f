// Stand-in for the multitouch RotationGestureDetector (not served by Maven Central): tracks the angle of the line between the first two pointers and reports its change.
package gestures.detectors.multitouch.rotation;

import android.content.Context;
import android.view.MotionEvent;

public class RotationGestureDetector {
    private final RotationGestureListener listener;
    private boolean inProgress;
    private float previousAngle, currentAngle;

    public RotationGestureDetector(Context context, RotationGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2 && !inProgress) {
                    previousAngle = currentAngle = angle(event);
                    inProgress = listener.onRotationBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    currentAngle = angle(event);
                    if (listener.onRotate(this)) previousAngle = currentAngle;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() > 2) break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) listener.onRotationEnd(this);
                inProgress = false;
                break;
        }
        return true;
    }

    public float getRotationDegreesDelta() {
        float delta = previousAngle - currentAngle;
        if (delta > 180) delta -= 360;
        else if (delta < -180) delta += 360;
        return delta;
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    public interface RotationGestureListener {
        boolean onRotationBegin(RotationGestureDetector detector);

        boolean onRotate(RotationGestureDetector detector);

        void onRotationEnd(RotationGestureDetector detector);
    }
}
