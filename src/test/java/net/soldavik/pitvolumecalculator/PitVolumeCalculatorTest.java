/*
 * Tests drive the app's two screens through Robolectric by chaining three helpers: tap clicks a
 * shape on a fresh menu and returns the intent it started, open builds the calculator from that
 * intent, and calculate fills it in and reads the result. They reach into the activities'
 * package-visible fields and share the app-wide AppPreferences and DLHelper instances.
 */
package net.soldavik.pitvolumecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Arrays;

import net.soldavik.pitvolumecalculator.utlis.AppPreferences;
import net.soldavik.pitvolumecalculator.utlis.DLHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PitVolumeCalculatorTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Taps the shape's button on a new menu and runs the main looper, so a shown ad closes. */
    private static Intent tap(int shape) {
        // The shape buttons are taken as the siblings of mAdView, shape 1 being the parent's first
        // child, so the tests depend on that layout order.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) menu.mAdView.getParent()).getChildAt(shape - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static CalculateActivity open(int shape) {
        return Robolectric.buildActivity(CalculateActivity.class, tap(shape)).setup().get();
    }

    /** Types the values in field order, picks the soil position, taps Calculate; "" when hidden. */
    private static String calculate(CalculateActivity calculator, int soil, String... values) {
        EditText[] fields = {calculator.etFirst, calculator.etSecond, calculator.etThird, calculator.etFourth};
        // Only the first values.length fields are set; the rest keep text from an earlier call on
        // the same activity, and more than four values throw.
        for (int i = 0; i < values.length; i++) {
            fields[i].setText(values[i]);
        }
        calculator.spSolid.setSelection(soil);
        shadowOf(Looper.getMainLooper()).idle();
        calculator.btCalculate.performClick();
        return calculator.llResult.getVisibility() == View.VISIBLE ? calculator.tvResult.getText().toString() : "";
    }

    @Test
    public void menuCountsTheLaunchAndOpensTheTappedShape() {
        // Read first because the count lives on in preferences; each tap builds a new menu, and
        // three menus must add exactly 3.
        int launched = AppPreferences.getInstance(app).getLaunched();
        for (int shape = 1; shape <= 3; shape++) {
            Intent intent = tap(shape);
            assertEquals(CalculateActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(shape, intent.getIntExtra("CAL_N", 0));
        }
        assertEquals(launched + 3, AppPreferences.getInstance(app).getLaunched());
    }

    @Test
    public void rectangularTrench() {
        // 5.00 is 0.5 × 1 × 10, and at soil position 3 the excavated volume is 1.3 times that.
        assertEquals("Pit volume: 5.00 m3 \n The volume of excavated soil: 6.50 m3 \n",
                calculate(open(1), 3, "0.5", "1", "10"));
    }

    @Test
    public void trapezoidalTrench() {
        // 40.00 fits (1 + 3) / 2 × 2 × 10, and soil position 1 gives 1.2 times it.
        assertEquals("Pit volume: 40.00 m3 \n The volume of excavated soil: 48.00 m3 \n",
                calculate(open(2), 1, "1", "3", "2", "10"));
    }

    @Test
    public void roundPit() {
        // At soil position 2 the excavated volume is 1.1 times the pit's: 14.13 × 1.1 = 15.543,
        // shown as 15.54.
        assertEquals("Pit volume: 14.13 m3 \n The volume of excavated soil: 15.54 m3 \n",
                calculate(open(3), 2, "2", "4", "2"));
    }

    @Test
    public void databaseHasTheFavorTable() {
        SQLiteDatabase db = DLHelper.getInstance(app).getWritableDatabase();
        assertTrue(db.getPath().endsWith("/ca_pit_volume_calculator.sqlite"));
        ContentValues row = new ContentValues();
        row.put("id", 7);
        // insert returns -1 on failure, so a row holding only id shows the table exists and needs
        // no other column.
        assertNotEquals(-1, db.insert("favor", null, row));
    }

    @Test
    public void emptyFieldShowsNoResultAndZeroOrPartialNumberKeepsTheEarlierOne() {
        for (int shape = 1; shape <= 3; shape++) {
            CalculateActivity calculator = open(shape);
            String[] values = shape == 2 ? new String[]{"1", "2", "3", "4"} : new String[]{"1", "2", "3"};
            // One value short leaves the last field empty, which must hide the result; shape 2 has
            // four fields, the others three.
            assertEquals("", calculate(calculator, 0, Arrays.copyOf(values, values.length - 1)));
            String earlier = calculate(calculator, 0, values);
            assertTrue(earlier.startsWith("Pit volume: "));
            values[values.length - 1] = "0";
            // The same activity is reused, so a last value of 0, and then a bare point, must leave
            // the earlier result shown unchanged.
            assertEquals(earlier, calculate(calculator, 0, values));
            values[values.length - 1] = ".";
            assertEquals(earlier, calculate(calculator, 0, values));
        }
    }

    @Test
    public void calculatorWithoutShapeFinishes() {
        // Built without the tap's intent, the calculator has no CAL_N extra and must finish at
        // once.
        assertTrue(Robolectric.buildActivity(CalculateActivity.class).setup().get().isFinishing());
    }

    @Test
    public void preferencesDefaultsAndNegativeLimit() {
        AppPreferences preferences = new AppPreferences(app);
        assertTrue(preferences.getAdv());
        assertEquals(4, preferences.getCanOpen());
        preferences.saveCanOpen(-3);
        // Saving -3 must read back as 0.
        assertEquals(0, preferences.getCanOpen());
    }
}
