/*
 * Drives the end-icon delegates of a text field and the outlined shape drawable under Robolectric.
 * Each end-icon test puts an edit text inside a TextInputLayout next to a second field, wraps the
 * layout in an EndCompoundLayout and installs one delegate built from that end layout. After
 * clicks, focus moves and text edits, the main looper is idled so posted work and fades finish
 * before icon state is read. The outline test paints the drawable into a bitmap and samples pixels
 * along its top stroke.
 */
package app.textfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.jalnovo.christmasgreetingcardmaker.R;

import java.time.Duration;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The end-icon parts joined as a TextInputLayout joins them, and the outline's cut-out. */
@RunWith(RobolectricTestRunner.class)
public class TextFieldPartsTest {
    Activity activity;
    /**
     * A plain edit text placed beside the field under test, so that focus has somewhere to go when
     * it leaves.
     */
    EditText other;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // TextInputLayout needs a Material theme on its context, and setting it here covers every
        // widget each test creates later.
        activity.setTheme(R.style.AppTheme);
        other = new EditText(activity);
    }

    /** Puts the edit text in a TextInputLayout on screen, with a second field to take focus. */
    EndCompoundLayout field(EditText editText, Function<EndCompoundLayout, EndIconDelegate> delegate) {
        TextInputLayout layout = new TextInputLayout(activity);
        layout.addView(editText);
        LinearLayout root = new LinearLayout(activity);
        root.addView(layout);
        root.addView(other);
        activity.setContentView(root);
        // The delegate's constructor receives the end layout it controls, so the end layout is
        // created first and the delegate is built from it.
        EndCompoundLayout end = new EndCompoundLayout(layout);
        end.setEndIconDelegate(delegate.apply(end));
        return end;
    }

    static void idle() {
        // One second of looper time lets posted callbacks and the icon's show and hide animations
        // finish. The full-alpha check depends on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void clearTextIconFollowsTextAndFocusAndClearsOnClick() {
        EditText edit = new EditText(activity);
        EndCompoundLayout end = field(edit, ClearTextEndIconDelegate::new);
        // The icon is hidden while the field is empty and unfocused. It shows only while the field
        // has both focus and text, so moving focus to other hides it and refocusing brings it
        // back.
        assertFalse(end.isEndIconVisible());
        edit.requestFocus();
        edit.setText("hi");
        idle();
        assertTrue(end.isEndIconVisible());
        assertEquals(1f, end.endIconView.getAlpha(), 0f);
        other.requestFocus();
        idle();
        assertFalse(end.isEndIconVisible());
        edit.requestFocus();
        idle();
        assertTrue(end.isEndIconVisible());
        // Clicking clears the text, and the now empty field hides the icon.
        end.endIconView.performClick();
        idle();
        assertEquals("", edit.getText().toString());
        assertFalse(end.isEndIconVisible());
    }

    @Test
    public void passwordToggleMasksAndUnmasksKeepingTheCaret() {
        EditText edit = new EditText(activity);
        edit.setText("secret");
        edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EndCompoundLayout end = field(edit, PasswordVisibilityDelegate::new);
        // The caret at 3 in "secret" must survive each change of transformation method.
        edit.setSelection(3);
        // The first click removes the password transformation and checks the icon. The second
        // click restores PasswordTransformationMethod and unchecks it.
        end.endIconView.performClick();
        assertNull(edit.getTransformationMethod());
        assertEquals(3, edit.getSelectionEnd());
        assertTrue(end.endIconView.isChecked());
        end.endIconView.performClick();
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, edit.getSelectionEnd());
        assertFalse(end.endIconView.isChecked());
    }

    @Test
    public void dropdownOpensOnIconAndTouchRightAfterDismissDoesNotReopen() {
        AutoCompleteTextView edit = new AutoCompleteTextView(activity);
        edit.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"red", "green"}));
        EndCompoundLayout end = field(edit, DropdownMenuEndIconDelegate::new);
        // Unlike the clear-text icon, the dropdown icon shows without any text or focus.
        assertTrue(end.isEndIconVisible());
        end.endIconView.performClick();
        assertTrue(edit.isPopupShowing());
        assertTrue(end.endIconView.isChecked());
        // The icon's checked state follows the popup, so closing the popup from the field itself
        // unchecks it.
        edit.dismissDropDown();
        assertFalse(end.endIconView.isChecked());
        // A touch release that arrives right after the dismiss must leave the popup closed.
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(edit.isPopupShowing());
    }

    /**
     * Paints the whole drawable into a 100 by 100 bitmap and returns the pixel at column x of row
     * 1, which lies inside the 4-pixel stroke along the top edge.
     */
    static int pixel(InsetShapeDrawable drawable, int x) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, 1);
    }

    @Test
    public void outlineLeavesOutItsCutOutOnlyWhenSet() {
        // The empty RectF means there is no cut-out at first.
        InsetShapeDrawable drawable = (InsetShapeDrawable) new InsetShapeState(new ShapeAppearanceModel(), new RectF()).newDrawable();
        // A transparent fill leaves the red stroke as the only painted colour, so every sampled
        // pixel is either red or transparent.
        drawable.setFillColor(ColorStateList.valueOf(Color.TRANSPARENT));
        drawable.setStroke(4f, Color.RED);
        drawable.setBounds(0, 0, 100, 100);
        assertEquals(Color.RED, pixel(drawable, 50));
        // The cut-out spans x 40 to 60 and y 0 to 10. Column 50 falls inside it and is left
        // unpainted; column 20 falls outside and stays red.
        drawable.setCutout(40f, 0f, 60f, 10f);
        assertEquals(Color.TRANSPARENT, pixel(drawable, 50));
        assertEquals(Color.RED, pixel(drawable, 20));
    }
}
