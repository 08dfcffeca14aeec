/*
 * Uses Robolectric so that real views, parcels, bundles and contexts are available to the app-side
 * pieces checked here. The side-sheet tests place CoordinatorLayout children carrying
 * SheetBehavior and compare its edge geometry with the laid-out views. The parcel tests write
 * fields, read them through SavedStateCreator and require the same bytes back. The startup tests
 * feed AppInitializer metadata bundles. The rest cover content commit, reflective construction and
 * the two parallel request lists. The static created list is state shared by all initializers:
 * they append to it in the order their create methods run.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.customview.view.AbsSavedState;
import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.jalnovo.christmasgreetingcardmaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helpers.PendingRequests;
import app.helpers.RequestCallback;
import app.init.AppInitializer;
import app.sidesheet.SheetBehavior;
import app.sidesheet.SheetStateListener;
import app.sidesheet.SideSheetCallback;
import app.textfield.CallbackAdapter;
import app.textfield.ErrorSavedState;
import app.textfield.SavedStateCreator;
import data.ListenerSource;
import data.RequestSource;

/** Library internals under the app's names, each against its real home. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Wrapping the application in AppTheme makes every view built from this context resolve its
     * attributes against the app theme instead of the bare application.
     */
    final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Adds a child 300 wide and full height, with 16-pixel side margins, pinned by gravity to one
     * edge, and returns the SheetBehavior attached to it. State 3 is set before attachment, and
     * the assertions below show that the sheet then lays out at its expanded offset. Nothing is
     * measured here, so callers must measure and lay out the parent before reading any geometry.
     */
    SheetBehavior sheet(CoordinatorLayout parent, int gravity) {
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(300, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = gravity;
        params.leftMargin = params.rightMargin = 16;
        SheetBehavior behavior = new SheetBehavior();
        behavior.setState(3);
        params.setBehavior(behavior);
        parent.addView(new View(context), params);
        return behavior;
    }

    @Test
    public void sheetGeometryOfBothEdgesMatchesTheLaidOutSheets() {
        CoordinatorLayout parent = new CoordinatorLayout(context);
        SheetBehavior left = sheet(parent, Gravity.START);
        SheetBehavior right = sheet(parent, Gravity.END);
        // The parent is 1000 by 600. The left sheet is expanded at its margin 16 and hidden at
        // -(300 + 16) = -316. The right sheet is expanded at 1000 - 300 - 16 = 684 and hidden at
        // the parent width, 1000.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 600);
        // Each: edge, expanded offset, hidden offset, drag that passes the midway point.
        for (Object[] c : new Object[][] {{left, 0, 16, -316, -200}, {right, 1, 684, 1000, 200}}) {
            SheetBehavior behavior = (SheetBehavior) c[0];
            // The second argument picks the edge the callback measures from, taken from each row's
            // second entry: 0 for the left sheet, 1 for the right.
            SideSheetCallback edge = new SideSheetCallback(behavior, (int) c[1]);
            View view = behavior.viewRef.get();
            assertEquals(c[2], edge.getExpandedOffset());
            assertEquals(c[3], edge.getHiddenOffset());
            assertEquals(edge.getExpandedOffset(), view.getLeft());
            // A sheet at its expanded offset reports slide offset 1, and its hidden offset maps to
            // 0 further down.
            assertEquals(1f, edge.computeSlideOffset(view.getLeft()), 0f);
            assertFalse(edge.isCloserToHidden(view));
            // The left sheet moves from 16 to -184, past -150, the midpoint of 16 and -316. The
            // right sheet moves from 684 to 884, past 842, the midpoint of 684 and 1000. Both then
            // count as closer to hidden.
            view.offsetLeftAndRight((int) c[4]);
            assertTrue(edge.isCloserToHidden(view));
            assertEquals(0f, edge.computeSlideOffset(edge.getHiddenOffset()), 0f);
        }
    }

    @Test
    public void stateCommandRefusesDraggingAndSettling() {
        SheetBehavior behavior = new SheetBehavior();
        // Dragging (1) and settling (2) are refused with IllegalArgumentException. Hidden (5) and
        // expanded (3) are accepted, applyState returns true and the behavior's state follows. The
        // view argument is null throughout, so none of these paths read it.
        assertThrows(IllegalArgumentException.class, () -> new SheetStateListener(behavior, 1).applyState(null));
        assertThrows(IllegalArgumentException.class, () -> new SheetStateListener(behavior, 2).applyState(null));
        assertTrue(new SheetStateListener(behavior, 5).applyState(null));
        assertEquals(5, behavior.getState());
        new SheetStateListener(behavior, 3).applyState(null);
        assertEquals(3, behavior.getState());
    }

    /**
     * Written first as every kind's super state, ahead of that kind's own fields.
     */
    static final Parcelable SUPER = View.BaseSavedState.EMPTY_STATE;

    /** Reads SUPER and the fields through both createFromParcel overloads; each writes back the same bytes. */
    static Object readBack(int kind, Consumer<Parcel> fields) {
        SavedStateCreator creator = new SavedStateCreator(kind);
        // The parcel must hold the super state and then the fields in exactly the order this
        // kind's creator reads them. Any mismatch in order or count shows up in the byte
        // comparison below.
        Parcel in = Parcel.obtain();
        in.writeParcelable(SUPER, 0);
        fields.accept(in);
        Object state = null;
        // A null entry selects the one-argument createFromParcel, and the test's own class loader
        // drives the two-argument overload.
        for (ClassLoader loader : new ClassLoader[] {null, LibraryPartsTest.class.getClassLoader()}) {
            // Each pass rewinds to the start, because the previous read left the position at the
            // end of the data.
            in.setDataPosition(0);
            state = loader == null ? creator.createFromParcel(in) : creator.createFromParcel(in, loader);
            Parcel out = Parcel.obtain();
            ((Parcelable) state).writeToParcel(out, 0);
            // Byte-for-byte equality shows that the state writes back exactly the fields it read,
            // in the same order, whichever overload built it.
            assertArrayEquals("kind " + kind, in.marshall(), out.marshall());
            // newArray must produce arrays whose element type accepts this state, so the creator's
            // array type and object type agree.
            assertTrue(creator.newArray(1).getClass().getComponentType().isInstance(state));
        }
        return state;
    }

    @Test
    public void everySavedStateKindReadsBackWhatWasWritten() {
        // Kind 0 reads a char sequence and then an int; the int 1 reads back as errorShown true.
        ErrorSavedState error = (ErrorSavedState) readBack(0, p -> { TextUtils.writeToParcel("Too short", p, 0); p.writeInt(1); });
        assertEquals("Too short", error.error.toString());
        assertTrue(error.errorShown);
        // For the remaining kinds only the layout matters to the byte comparison. Kind 1 takes an
        // int, an int array and a parcelable array; kinds 4 and 8 take five ints each; kind 7
        // takes one bundle; kind 10 takes two ints and a parcelable.
        readBack(1, p -> {
            p.writeInt(1);
            p.writeIntArray(new int[] {7});
            p.writeParcelableArray(new Parcelable[] {SUPER}, 0);
        });
        // Kind 3 carries one parcelable after the super state, written here as null.
        readBack(3, p -> p.writeParcelable(null, 0));
        readBack(4, p -> { for (int v : new int[] {4, 120, 1, 1, 0}) p.writeInt(v); });
        readBack(5, p -> p.writeInt(1));
        readBack(6, p -> { p.writeInt(9); p.writeInt(1); });
        Bundle menu = new Bundle();
        menu.putInt("checked", 2);
        readBack(7, p -> p.writeBundle(menu));
        readBack(8, p -> { for (int v : new int[] {3, 0, 1, 2, 0}) p.writeInt(v); });
        readBack(9, p -> p.writeInt(5));
        readBack(10, p -> { p.writeInt(42); p.writeInt(2); p.writeParcelable(SUPER, 0); });
        // Kind 2 is the shared empty state, which must carry no super state.
        Parcel empty = Parcel.obtain();
        // The super-state slot holds null, which the empty-state creator requires. It then returns
        // the one shared AbsSavedState.EMPTY_STATE rather than a new object.
        empty.writeParcelable(null, 0);
        empty.setDataPosition(0);
        assertSame(AbsSavedState.EMPTY_STATE, new SavedStateCreator(2).createFromParcel(empty));
        // readBack writes SUPER, which is not null, into the super-state slot, so the empty-state
        // creator throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> readBack(2, p -> { }));
    }

    /**
     * AppInitializer builds the initializers from their class names, so they hold no reference to
     * the test. This static list is how their create calls are observed, in order.
     */
    static final List<String> created = new ArrayList<>();

    /**
     * First names Second as its dependency, so Second has to be created before it.
     */
    public static class First implements Initializer<String> {
        public String create(Context context) { created.add("first"); return "first"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Second.class); }
    }

    public static class Second implements Initializer<String> {
        public String create(Context context) { created.add("second"); return "second"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
    }

    /**
     * Loop names itself as its only dependency, which is the smallest possible cycle.
     */
    public static class Loop implements Initializer<String> {
        public String create(Context context) { return "loop"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Loop.class); }
    }

    @Test
    public void initializersRunOnceEachDependenciesFirstAndCyclesFail() {
        Bundle metadata = new Bundle();
        // Metadata keys are class names, and only entries whose value is "androidx.startup" are
        // discovered. Loop, marked with something else, is skipped on this first run.
        metadata.putString(First.class.getName(), "androidx.startup");
        metadata.putString(Second.class.getName(), "androidx.startup");
        metadata.putString(Loop.class.getName(), "something else");
        AppInitializer initializer = new AppInitializer(context);
        initializer.discoverAndInitialize(metadata);
        // Dependencies run first and each initializer runs once, so the list is exactly second
        // then first.
        assertEquals(List.of("second", "first"), created);
        // instances maps each initializer class to the value its create returned.
        assertEquals("first", initializer.instances.get(First.class));
        metadata.putString(Loop.class.getName(), "androidx.startup");
        // A fresh AppInitializer is used so that results from the first run do not count. Once
        // Loop is discovered, its self-dependency is reported as the cause of the
        // StartupException.
        StartupException e = assertThrows(StartupException.class, () -> new AppInitializer(context).discoverAndInitialize(metadata));
        assertEquals("Cannot initialize " + Loop.class.getName() + ". Cycle detected.", e.getCause().getMessage());
    }

    @Test
    public void committedContentReachesTheEditTextsReceiver() {
        AppCompatEditText editText = new AppCompatEditText(context);
        Uri[] received = new Uri[1];
        // The receiver keeps the first clip item's URI. Returning null means no part of the
        // payload is left unhandled.
        ViewCompat.setOnReceiveContentListener(editText, new String[] {"image/*"}, (view, payload) -> {
            received[0] = payload.getClip().getItemAt(0).getUri();
            return null;
        });
        Uri uri = Uri.parse("content://com.example/card.png");
        InputContentInfoCompat content = new InputContentInfoCompat(uri, new ClipDescription("card", new String[] {"image/png"}), null);
        // Kind 0 of CallbackAdapter passes committed keyboard content on to the edit text's
        // receiver and returns true once it is taken. The options bundle is null here.
        assertTrue(new CallbackAdapter(editText, 0).onCommitContent(content, 0, null));
        assertEquals(uri, received[0]);
    }

    public static class Made {
        public String value = "made";
    }

    public static class Unmade {
        public final String value;

        public Unmade(String value) { this.value = value; }
    }

    public static class Failing {
        public Failing() { throw new IllegalStateException("no"); }
    }

    @Test
    public void constructBuildsWithAndWithoutANoArgConstructor() throws Exception {
        // Kind 1 wraps a Constructor and calls it, so Made's field initializer runs and sets
        // "made".
        assertEquals("made", ((Made) new CallbackAdapter(Made.class.getConstructor(), 1).construct()).value);
        // Kind 0 wraps a Class and yields an instance without running any constructor. Unmade has
        // no no-arg constructor, yet an instance appears, and its final field stays null.
        assertNull(((Unmade) new CallbackAdapter(Unmade.class, 0).construct()).value);
        // When the wrapped constructor throws, construct throws a RuntimeException whose cause
        // carries the constructor's own message.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new CallbackAdapter(Failing.class.getConstructor(), 1).construct());
        assertEquals("no", e.getCause().getMessage());
    }

    @Test
    public void pendingRequestsKeepItemAndCallbackAtOneIndex() {
        RequestSource items = new RequestSource();
        ListenerSource callbacks = new ListenerSource();
        // PendingRequests stores each item in items and its callback in callbacks. The two sources
        // stay parallel, so an item's index in one finds its callback in the other.
        PendingRequests requests = new PendingRequests(items, callbacks);
        RequestCallback second = new RequestCallback() { };
        requests.enqueue("a", new RequestCallback() { });
        requests.enqueue("b", second);
        assertSame(second, callbacks.get(items.indexOf("b")));
    }
}
