/*
 * Launches the app's launcher activity on an NFC-capable Robolectric device, renders its window to
 * a PNG and prints the visible texts. The launch intent is resolved through the package manager,
 * so whichever activity the manifest marks as launcher is the one started.
 */
package com.lannenex.reader.writer.nfctools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher would, on a device with NFC, saves a picture of the first screen
 * to target/screens/home.png and prints the texts it shows. Run: see README, "Start".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // NFC is enabled before launch so the first screen starts on a device that has it.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume until it is visible, so the
        // decor view has a size for the bitmap.
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();

        View root = activity.getWindow().getDecorView();
        // Native graphics mode and the w360dp-h640dp qualifier make this a real-pixel drawing of a
        // phone-sized window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/home.png");
        // Creates target/screens when missing; the picture is overwritten on each run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + start.getSimpleName() + ", picture: " + file.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with all its children, so text inside invisible or
        // gone groups is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts print; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
