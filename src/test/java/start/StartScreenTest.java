package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the app in Robolectric from its manifest (the Application, then the launcher
 * activity or -Dactivity=class with -Dextras=key=value,...), grants the permissions it asks for, answers a photo
 * asked of the gallery or camera, follows the screens it starts (printing each start) and back to the one below when
 * one finishes, clicks -Dclick=text, id or content description (in the shown dialog first, then an open drawer, then
 * the screen, scrolling a list to it; else an options menu item by its title), types into a field (id=text) or
 * presses back, scrolls down -Dscroll=px, and writes a PNG of the screen (-Dpng, default target/screen.png) and prints
 * the texts on it and on a shown dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenTest {
    private static int toasts;
    private static final java.util.Deque<ActivityController<? extends Activity>> SCREENS = new java.util.ArrayDeque<>();  // the task, top first
    private static final Path PHOTO = Paths.get("stubs/data/gallery/photo.jpg");  // the photo a user picks or takes

    @Test
    public void startsAndShowsTheScreen() throws Exception {
        stubs.ReplacementServer.start();
        // the native graphics' Java references load here on the test thread: loaded first by a screen's
        // background thread (a decode), they can fail and abort the run
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        Context context = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers (Firebase's, Facebook's) before the first screen; Robolectric only on first use
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "hko.CalleVo_v1_0.firebaseinitprovider");
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "hko.CalleVo_v1_0.FacebookInitProvider");
        if (System.getProperty("facebook") != null) {  // -Dfacebook=<user id> stands in for Facebook sign-in, which is not rebuilt
            com.facebook.AccessToken.setCurrentAccessToken(new com.facebook.AccessToken("standin-fb-token",
                    com.facebook.FacebookSdk.getApplicationId(), System.getProperty("facebook"), null, null, null, null, null, null, null));
        }
        // the device is on line: its network reaches the internet, so work that needs a network runs, as on a device
        android.net.ConnectivityManager connectivity = context.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        context.getApplicationInfo().processName = context.getPackageName();  // as a device names the app's process
        String name = System.getProperty("activity");
        Intent intent = name == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        assertNotNull("no launcher activity", intent);
        String extras = System.getProperty("extras");
        if (extras != null) {
            for (String pair : extras.split(",")) {
                String[] kv = pair.split("=", 2);
                intent.putExtra(kv[0], kv[1]);
            }
        }
        SCREENS.push(Robolectric.buildActivity(activityClass(intent), intent).setup());
        Activity activity = settle(SCREENS.peek().get(), 30);
        String clicks = System.getProperty("click");
        for (String click : clicks == null ? new String[0] : clicks.split(";")) {
            if (click.equals("back")) {  // the device's back button: it closes a shown dialog, else goes back on the screen
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            } else {
                Dialog dialog = ShadowDialog.getLatestDialog();  // a shown dialog takes the click first
                String[] typed = click.split("=", 2);  // <id name>=<text> types the text into that field
                int id = activity.getResources().getIdentifier(typed[0], "id", context.getPackageName());
                String label = typed.length == 2 && id != 0 ? typed[0] : click;
                View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), label, id) : null;
                View root = activity.getWindow().getDecorView(), drawer = openDrawer(root);  // an open drawer lies over the screen
                for (View place : drawer == null ? new View[] {root} : new View[] {drawer, root}) {
                    if (view == null) view = find(place, label, id);
                    if (view == null && scrollTo(place, label)) {  // a list row out of sight: scroll to it
                        activity = settle(activity, 5);
                        view = find(place, label, id);
                    }
                }
                if (view instanceof TextView && !label.equals(click)) {
                    ((TextView) view).setText(typed[1]);  // its watchers and filters run while the screen settles, as after a user's typing
                    activity = settle(activity, 20);
                    continue;
                }
                MenuItem item = view == null ? menuItem(activity, click) : null;  // the overflow's popup is no view here
                if (item != null) {
                    activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);  // the activity, then its fragments
                    activity = settle(activity, 20);
                    continue;
                }
                assertNotNull("nothing to click: " + click, view);
                View row = view;  // a text in a list row clicks its row
                while (row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)) row = (View) row.getParent();
                if (row.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                    int position = list.getPositionForView(row);
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                } else {
                    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                    view.performClick();
                }
            }
            activity = settle(activity, 20);
        }
        View root = activity.getWindow().getDecorView();
        View scrolling = scrolling(root);  // -Dscroll=px scrolls the screen's first vertical scroller down
        if (scrolling != null && Integer.getInteger("scroll", 0) != 0) {
            scrolling.scrollBy(0, Integer.getInteger("scroll", 0));
            activity = settle(activity, 5);
        }
        Bitmap bitmap = draw(root);
        Canvas canvas = new Canvas(bitmap);
        Dialog shown = ShadowDialog.getLatestDialog();  // a dialog shown over the screen, centred and dimming it as on a device
        if (shown != null && shown.isShowing()) {
            View over = shown.getWindow().getDecorView();
            android.view.WindowManager.LayoutParams lp = shown.getWindow().getAttributes();
            if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(android.graphics.Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));  // the dim behind it
            }
            canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        File png = new File(System.getProperty("png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getName() + " -> " + png);
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView());
        }
        stubs.ReplacementServer.posted().forEach((path, body) -> {  // what the replacement server received
            String text = new String(body, java.nio.charset.StandardCharsets.UTF_8);
            System.out.println("posted " + path + ": " + (text.chars().allMatch(c -> c >= ' ' || c == '\n') ? text : body.length + " bytes"));
        });
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /**
     * Lets the screen's work and downloads run in ticks of 100 ms, the main looper's clock moving on as time passes
     * on a device; allows the permissions it asks for, as a user who agrees would, the answer reaching the screen
     * the way Android delivers it; answers a photo asked of the gallery or camera with stubs/data/gallery/photo.jpg;
     * follows the activities it starts, by a click or by itself, stopping the one below; and when the top one finishes,
     * goes back to the one below, handing it the result it asked for.
     */
    private static Activity settle(Activity activity, int ticks) throws Exception {
        for (int i = 0; i < ticks; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            draw(activity.getWindow().getDecorView());  // a frame, where views move on (a drawer sliding open)
            Thread.sleep(100);
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            Intent next = started == null ? null : started.intent;
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(activity.getApplication()).grantPermissions(names);
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));  // all granted (0)
            } else if (next != null && (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()) || (Intent.ACTION_PICK.equals(next.getAction())
                    || Intent.ACTION_GET_CONTENT.equals(next.getAction())) && (next.getType() + next.getData()).contains("image"))) {
                byte[] picture = Files.readAllBytes(PHOTO);
                Uri photo = next.getParcelableExtra(MediaStore.EXTRA_OUTPUT);  // the camera writes where it is told
                if (photo != null) {
                    try (OutputStream out = activity.getContentResolver().openOutputStream(photo)) {
                        out.write(picture);
                    }
                } else {  // the gallery hands its content address
                    photo = Uri.parse("content://media/external/images/media/1");
                    shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo, () -> new java.io.ByteArrayInputStream(picture));
                }
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().setData(photo));
            } else if (next != null && next.getComponent() == null) {
                System.out.println("started elsewhere: " + next);
            } else if (next != null) {
                System.out.println("start " + activity.getClass().getName() + " -> " + next.getComponent().getClassName());
                SCREENS.peek().pause().stop();  // the screen below stops, as on a device
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(activityClass(next), next);
                if (started.requestCode >= 0) shadowOf(screen.get()).setCallingActivity(activity.getComponentName());  // for a result
                SCREENS.push(screen.setup());
                activity = screen.get();
                i = Math.min(i, ticks - 30);  // the new screen gets its 3 s too
            }
            for (java.util.Iterator<ActivityController<? extends Activity>> below = SCREENS.iterator(); below.hasNext(); ) {
                ActivityController<? extends Activity> screen = below.next();
                if (screen.get() != activity && screen.get().isFinishing()) {  // a stopped screen that finished (the splash) goes
                    screen.destroy();
                    below.remove();
                }
            }
            if (activity.isFinishing() && SCREENS.size() > 1) {  // a finished screen (back, or its own finish) goes; the one below comes back
                SCREENS.pop().pause().stop().destroy();
                System.out.println("back " + activity.getClass().getName() + " -> " + SCREENS.peek().get().getClass().getName());
                Activity below = SCREENS.peek().restart().get();
                if (activity.getCallingActivity() != null) {  // started for a result: its result reaches the screen below
                    shadowOf(below).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                activity = SCREENS.peek().resume().get();
            }
        }
        return activity;
    }

    private static Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static MenuItem menuItem(Activity activity, String title) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) return menu.getItem(i);
        }
        return null;
    }

    private static View find(View view, String text, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if ((id != 0 && view.getId() == id) || (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
                || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean scrollTo(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {  // the innermost list first; of a list's rows, a pager's pages, those in sight
            View child = ((ViewGroup) view).getChildAt(i);
            boolean inSight = child.getRight() > 0 && child.getLeft() < view.getWidth() && child.getBottom() > 0 && child.getTop() < view.getHeight();
            if ((inSight || !(view instanceof androidx.recyclerview.widget.RecyclerView)) && scrollTo(child, text)) return true;
        }
        if (view instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) view).getAdapter() != null) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (find(list.getAdapter().getView(i, null, list), text, 0) != null) {
                    list.setSelection(i);
                    return true;
                }
            }
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView && !(view.getParent() instanceof androidx.viewpager2.widget.ViewPager2)
                && holds((androidx.recyclerview.widget.RecyclerView) view, text)) {  // as a user scrolls: a page at a time, on to the end, then back to the start
            for (int way : new int[] {1, -1}) {
                for (int page = 0; page < 200 && (view.canScrollVertically(way) || view.canScrollHorizontally(way)); page++) {
                    view.scrollBy(way * view.getWidth(), way * view.getHeight());
                    View row = find(view, text, 0);
                    while (row != null && row.getParent() != view) row = (View) row.getParent();
                    if (row != null) {
                        view.scrollBy(row.getLeft(), row.getTop());  // its row to the start: it stays in sight as the rows' pictures load
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static boolean holds(androidx.recyclerview.widget.RecyclerView list, String text) {  // a row of its adapter shows the text
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (find(holder.itemView, text, 0) != null) return true;
        }
        return false;
    }

    private static View openDrawer(View view) {
        if (view instanceof androidx.drawerlayout.widget.DrawerLayout) {
            androidx.drawerlayout.widget.DrawerLayout layout = (androidx.drawerlayout.widget.DrawerLayout) view;
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if (((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != android.view.Gravity.NO_GRAVITY
                        && layout.isDrawerOpen(child)) return child;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = openDrawer(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static View scrolling(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.canScrollVertically(1)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrolling(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
