/*
 * Before each test it turns NFC on in the shadow package manager and adapter, and clears the
 * static pending list and the shadow tag so nothing leaks between tests. Activities are started
 * through Robolectric controllers that are remembered per activity, which lets tests later
 * recreate a screen or hand it a new intent. Clicks idle the main looper so posted work runs at
 * once, and the text helpers force a layout and walk the view tree to return visible texts.
 */
package com.lannenex.reader.writer.nfctools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenex.reader.writer.nfctools.common.Utils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the screen tests: a device with NFC on, an empty pending list and a blank tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNdef.class)
public abstract class AppTest {

    protected Application app;
    /**
     * Filled by start and read by controllerOf; JUnit builds a new test instance per test, so the
     * map begins empty each time.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // The list is static, so records saved in one test would otherwise appear in the next.
        Utils.arrayListNFCData.clear();
        ShadowNdef.reset();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup() runs create, start and resume, so the returned screen is ready for clicks.
        T activity = controller.setup().get();
        controllers.put(activity, controller);
        return activity;
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> controllerOf(T activity) {
        return (ActivityController<T>) controllers.get(activity);
    }

    /** Installs a package with one launcher activity. */
    protected void installLauncherApp(String pkg, String label) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        // The label set on the returned ActivityInfo is what launcher queries will show; the MAIN
        // and LAUNCHER filter added below is what makes the activity findable by them.
        packageManager.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    /** The text of the latest toast, plain or made from the app's customtoast layout. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast built from a custom view carries no plain text, so its message is read from
        // txtToastMessage instead.
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.txtToastMessage)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted, such as dialogs, fragment transactions or started
        // activities, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected Intent nextStarted() {
        // Consumes one recorded start per call and returns null when none remain, which the
        // feedback test relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lays the screen out and returns the texts of its visible TextViews, in layout order. */
    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** One bound row view per adapter position, made and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    protected static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        // The null check in the loop condition makes a list without an adapter yield no rows
        // rather than throw.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Rows get the app's own layout and binding, whatever the RecyclerView itself has laid
            // out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The texts of all rows of the list. */
    protected static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.addAll(texts(row));
        }
        return out;
    }

    protected static List<String> texts(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        // Views are measured and placed at a fixed exact 1080 by 4000 size so each has had a
        // layout pass before it is read; for a detached row the root is the row itself.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view drops its whole subtree, so texts of collapsed sections never
        // appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditTexts and buttons are TextViews as well, so their current texts are collected too,
        // depth first.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
