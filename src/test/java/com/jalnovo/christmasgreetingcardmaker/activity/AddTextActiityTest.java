/*
 * Tests AddTextActiity through its public views: each control's effect on the text field, the PNG
 * it returns on done, the refusal of empty text, and the cancel path. A fresh activity is set up
 * before each test. The main looper is idled wherever a control's effect is posted rather than
 * applied at once.
 */
package com.jalnovo.christmasgreetingcardmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddTextActiityTest {
    private AddTextActiity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(AddTextActiity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void controlsChangeTheField() {
        // Spinner selections are delivered through the looper, so idling is needed before the
        // field shows the chosen typeface.
        activity.fontSpinner.setSelection(1);
        idle();
        assertSame(activity.typeface, activity.textInput.getTypeface());
        View[] styles = {activity.boldButton, activity.italicButton, activity.boldItalicButton, activity.normalStyleButton};
        // Bold, italic, bold italic and normal map to Typeface styles 1, 2, 3 and 0. style % 4
        // turns the fourth button's 4 into 0.
        for (int style = 1; style <= 4; style++) {
            styles[style - 1].performClick();
            assertEquals(style % 4, activity.textInput.getTypeface().getStyle());
        }
        View[] aligns = {activity.alignLeftButton, activity.alignCenterButton, activity.alignRightButton};
        int[] gravities = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
        for (int i = 0; i < 3; i++) {
            aligns[i].performClick();
            // Only the horizontal bits are compared, because the field's gravity can also carry
            // vertical bits.
            assertEquals(gravities[i], activity.textInput.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        activity.sizeSlider.setValue(40);
        // setTextSize with a float takes sp, so 40 sp is converted to pixels through the display
        // metrics before the comparison.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, activity.getResources().getDisplayMetrics());
        assertEquals(px, activity.textInput.getTextSize(), 0.01f);

        // The colour starts out not white, so the later white check proves that the dialog changed
        // it.
        assertNotEquals(Color.WHITE, activity.textInput.getCurrentTextColor());
        // Pressing the dialog's positive button without touching the wheel sets the text to white.
        activity.colorButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.WHITE, activity.textInput.getCurrentTextColor());
    }

    @Test
    public void doneReturnsTheCanvasAsPng() {
        activity.textInput.setText("Merry Christmas");
        activity.doneText.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The overlay extra holds PNG bytes whose decoded size equals the canvas layout's size.
        byte[] png = shadowOf(activity).getResultIntent().getByteArrayExtra("overlay");
        Bitmap overlay = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(activity.canvasLayout.getWidth(), overlay.getWidth());
        assertEquals(activity.canvasLayout.getHeight(), overlay.getHeight());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTextIsRefusedAndCancelCloses() {
        activity.doneText.performClick();
        idle();
        ArrayList<View> found = new ArrayList<>();
        // The message is searched for in the window's view tree, so it has to be shown there as a
        // view.
        activity.getWindow().getDecorView().findViewsWithText(found, "Please write text.", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        assertFalse(activity.isFinishing());

        activity.cancelText.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
