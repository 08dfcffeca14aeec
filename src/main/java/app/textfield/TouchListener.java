/*
 * Dispatches touch events by kind. Kind 0 toggles the dropdown when the finger lifts. Other kinds
 * pass the view and event to a static method on the target's class and return its result. Kind 0
 * always returns false, so the event is not consumed.
 */
package app.textfield;

import android.view.MotionEvent;
import android.view.View;

import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.yandex.div.core.view2.divs.BaseDivViewExtensionsKt;
import com.yandex.div.core.view2.divs.DivActionBinder;

import java.util.ArrayList;

import app.gesture.GestureTouchHandler;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                DropdownMenuEndIconDelegate dropdownDelegate = (DropdownMenuEndIconDelegate) this.target;
                // Action 1 is ACTION_UP; every other action falls through and returns false.
                if (motionEvent.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - dropdownDelegate.dropdownPopupActivatedAt;
                    // More than 300 ms since the last dismiss or toggle, or a clock that went
                    // backwards, clears the dirty flag before toggling. A lift 120 ms after a
                    // dismiss keeps the flag set.
                    if (elapsed < 0 || elapsed > 300) {
                        dropdownDelegate.dropdownPopupDirty = false;
                    }
                    dropdownDelegate.toggleDropdown();
                    // After the toggle the flag is set and the time restamped, so a lift within
                    // the next 300 ms sees a recent change.
                    dropdownDelegate.dropdownPopupDirty = true;
                    dropdownDelegate.dropdownPopupActivatedAt = System.currentTimeMillis();
                    break;
                }
                break;
            case 1:
                return BaseDivViewExtensionsKt.a((GestureTouchHandler) this.target, view, motionEvent);
            case 2:
                return DivActionBinder.g((ArrayList) this.target, view, motionEvent);
            default:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) this.target, view, motionEvent);
        }
        return false;
    }
}
