// Stand-in for the TriStateToggleButton library (it.beppi:tristatetogglebutton_library, not served
// here): a switch drawn as a track and a knob. A tap flips it between off and on (mid goes to on)
// and reports the new status to the OnToggleChanged listener; setToggleStatus reports nothing.
package it.beppi.tristatetogglebutton_library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TriStateToggleButton extends View {

    public enum ToggleStatus {off, mid, on}

    public interface OnToggleChanged {
        void onToggle(ToggleStatus toggleStatus, boolean booleanToggleStatus, int toggleIntValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ToggleStatus toggleStatus = ToggleStatus.off;
    private OnToggleChanged onToggleChanged;

    public TriStateToggleButton(Context context) {
        this(context, null);
    }

    public TriStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setToggleStatus(boolean on) {
        toggleStatus = on ? ToggleStatus.on : ToggleStatus.off;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.onToggleChanged = onToggleChanged;
    }

    @Override
    public boolean performClick() {
        setToggleStatus(toggleStatus != ToggleStatus.on);
        if (onToggleChanged != null) {
            onToggleChanged.onToggle(toggleStatus, toggleStatus == ToggleStatus.on, toggleStatus.ordinal());
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(toggleStatus == ToggleStatus.on ? Color.rgb(76, 217, 100) : Color.LTGRAY);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(toggleStatus == ToggleStatus.on ? w - r : r, r, r * 0.8f, paint);
    }
}
