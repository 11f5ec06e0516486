/*
 * The start method drives the run while three helpers do the work: start(Intent) turns an intent
 * into a set-up activity, views flattens a view tree into one list, and show reads and renders
 * what start produced. Buttons and fields are picked by their place in that list, so their
 * numbering follows the layout's nesting order. Each tap or selection is followed by idling the
 * main looper, so work it posts has run before the next step reads the screen.
 */
package net.soldavik.pitvolumecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here, with Robolectric as its host (not a test: the README's start command runs
 * it). It starts the launcher activity that the manifest names, prints the texts on its screen and
 * saves it as target/menu.png. Given -Dshape, -Dvalues and -Dsoil it then taps that shape's button,
 * opens the screen that the menu started, types the values into the visible fields, selects the
 * soil position, taps Calculate, and prints and saves that screen as target/calculator.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest through the package manager; a package with no
        // launcher activity gives null here, and start would then throw.
        Activity menu = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        show(menu, "menu");
        String shape = System.getProperty("shape");
        // Without -Dshape only the menu is printed and saved.
        if (shape == null) {
            return;
        }
        List<View> buttons = new ArrayList<>();
        for (View view : views(menu.getWindow().getDecorView())) {
            if (view instanceof Button && view.isShown()) buttons.add(view);
        }
        // The shape number counts the shown buttons from 1 in list order, so -Dshape=2 taps
        // buttons.get(1); a non-number or a number past the count throws.
        buttons.get(Integer.parseInt(shape) - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu's shadow records the intent its click started; if none was started this is null
        // and start throws.
        Activity calculator = start(shadowOf(menu).getNextStartedActivity());
        // Splitting the default empty string gives one empty value, so without -Dvalues the first
        // shown field is emptied; extra values are ignored and fields past the last value keep
        // their text.
        String[] values = System.getProperty("values", "").split(",");
        int next = 0;
        for (View view : views(calculator.getWindow().getDecorView())) {
            if (view instanceof EditText && view.isShown() && next < values.length) {
                ((EditText) view).setText(values[next++]);
            }
        }
        ((Spinner) calculator.findViewById(R.id.spSolid)).setSelection(Integer.parseInt(System.getProperty("soil", "0")));
        shadowOf(Looper.getMainLooper()).idle();
        calculator.findViewById(R.id.btCalculate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        show(calculator, "calculator");
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume and makes the activity visible, so its views are
        // laid out before show reads their sizes.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Prints each shown text (a field's hint while it is empty) and saves the screen as a PNG. */
    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown()) {
                TextView text = (TextView) view;
                System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
            }
        }
        // A view that was never laid out has zero width or height, and createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist.
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/" + name + ".png");
    }

    /**
     * Depth-first: each parent comes before its children, and children come in index order.
     */
    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }
}
