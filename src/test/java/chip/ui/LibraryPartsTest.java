/*
 * Drives small UI pieces directly under Robolectric, without an activity: Chip's touch helper, the
 * password toggle and clear-text targets behind DialogClickHandler, the tap tracker behind
 * TouchHandler, each ShelterComparator mode, and FragmentUtils.detachFragmentTree.
 * DialogClickHandler, TouchHandler and ShelterComparator take an int that selects the behaviour,
 * so each test builds them with the mode it checks. Every check reads only the public effect: ids
 * listed, text, selection, visibility, or a comparison sign.
 */
package chip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragment.FragmentPolicy;
import app.fragment.FragmentUtils;
import app.location.ShelterComparator;
import app.shelter.tasks.TouchHandler;
import app.ui.DialogClickHandler;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets the application of its own
     * Robolectric environment.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theChipHelperListsTheCloseIconOnlyWhenVisibleWithAListener() {
        Chip chip = new Chip(context);
        List<Integer> ids = new ArrayList<>();
        // The raw ArrayList cast matches l's parameter type; l appends the virtual view ids into
        // the passed list.
        chip.touchHelper.l((ArrayList) ids);
        assertEquals(Arrays.asList(0), ids);
        chip.g.M = true;
        ids.clear();
        chip.touchHelper.l((ArrayList) ids);
        // Setting only g.M leaves the list at [0], so this flag alone does not add id 1.
        assertEquals(Arrays.asList(0), ids);
        chip.j = view -> { };
        ids.clear();
        chip.touchHelper.l((ArrayList) ids);
        // Id 1 appears only once both g.M and the lambda in j are set.
        assertEquals(Arrays.asList(0, 1), ids);
    }

    @Test
    public void thePasswordToggleKeepsTheCursor() {
        EditText field = new EditText(context);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The cursor sits mid-text, so a reset to the start or end would show in the check below.
        field.setSelection(3);
        o1.t_2 toggle = new o1.t_2(field);
        // Mode 4 routes the click to the toggle; the null view is never read in this path.
        new DialogClickHandler(4, toggle).onClick(null);
        assertNull(field.getTransformationMethod());
        // After the transformation is removed, the cursor must still be at 3, where it was set.
        assertEquals(3, field.getSelectionEnd());
        assertTrue(toggle.checked);
    }

    @Test
    public void clearTextEmptiesTheField() {
        EditText field = new EditText(context);
        field.setText("abc");
        View icon = new View(context);
        // Mode 2 routes the click to the clear-text target, which holds the field and its icon.
        new DialogClickHandler(2, new o1.d_2(field, icon)).onClick(null);
        assertEquals("", field.getText().toString());
        // INVISIBLE rather than GONE, so the icon keeps its layout space.
        assertEquals(View.INVISIBLE, icon.getVisibility());
    }

    @Test
    public void theTapTrackerIgnoresASecondReleaseWithin300Ms() {
        o1.i tracker = new o1.i(new AutoCompleteTextView(context));
        TouchHandler handler = new TouchHandler(1, tracker);
        // One ACTION_UP event is reused for all three touches; its own times are 0, so only the
        // tracker's state separates the calls.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        handler.onTouch(null, up);
        assertTrue(tracker.checked);
        handler.onTouch(null, up);
        // The second release comes right after the first and is ignored, so checked stays true.
        assertTrue(tracker.checked);
        // tracker.o is set to now minus 1000 ms, past the 300 ms window, so the next release
        // counts and flips checked back.
        tracker.o = System.currentTimeMillis() - 1000;
        handler.onTouch(null, up);
        assertTrue(!tracker.checked);
    }

    @Test
    public void comparatorOrdersTwoItemsEach() {
        View high = new View(context);
        View low = new View(context);
        low.setTop(50);
        // Mode 1: with top 0 against 50, high sorts first.
        assertTrue(new ShelterComparator(1).compare(high, low) < 0);
        // Mode 2: the first values tie at 2, so 5 before 7 decides.
        assertTrue(new ShelterComparator(2).compare(new g0.t_2(2, 5), new g0.t_2(2, 7)) < 0);
        g0.w_2 immediate = new g0.w_2();
        immediate.a = true;
        immediate.d = new androidx.recyclerview.widget.RecyclerView(context);
        g0.w_2 later = new g0.w_2();
        later.d = immediate.d;
        // Mode 3: with the same d, the one with a set sorts first.
        assertTrue(new ShelterComparator(3).compare(immediate, later) < 0);
        // A w_2 with no d sorts after one that has it.
        assertTrue(new ShelterComparator(3).compare(new g0.w_2(), later) > 0);
        assertTrue(new ShelterComparator(4).compare(new q.f_2(1), new q.f_2(3)) < 0);
        low.setElevation(4);
        // Mode 5: low now has elevation 4 against high's 0 and sorts first, whatever its top.
        assertTrue(new ShelterComparator(5).compare(low, high) < 0);
    }

    @Test
    public void detachFragmentTreeWalksToTheRoot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment root = new Fragment();
        // commitNow attaches each fragment at once, so the tree exists before detachFragmentTree
        // walks it.
        activity.getSupportFragmentManager().beginTransaction().add(root, "root").commitNow();
        Fragment child = new Fragment();
        root.getChildFragmentManager().beginTransaction().add(child, "child").commitNow();
        // Each added fragment on the way up is asked for its manager; a detached one is not.
        assertSame(FragmentPolicy.DEFAULT, FragmentUtils.detachFragmentTree(child));
        // A fragment never added gives back the same DEFAULT instance, as assertSame requires.
        assertSame(FragmentPolicy.DEFAULT, FragmentUtils.detachFragmentTree(new Fragment()));
    }
}
