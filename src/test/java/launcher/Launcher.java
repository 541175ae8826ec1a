package launcher;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import io.selvimex.fonts.presentation.app.FontsApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The program's start under Robolectric, which stands in for the Android host. It does the
 * host's part only: the Application named in the manifest starts as Robolectric creates it, then
 * either the manifest's launcher activity is started from a launcher intent ("app"), or the
 * manifest's input method service is created and its input view bound to a text field
 * ("keyboard"). It prints the texts on the screen and writes a PNG of it.
 * <p>
 * Run: {@code mvn -q test-compile exec:java -Dexec.args=app} (or {@code keyboard}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FontsApplication.class) // the manifest's Application, not the tests' subclass
public class Launcher {
    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "app";
        // The app's backend, on loopback; the base URL setting points the API clients at it.
        backend.StubBackend.startForApp();
        // The host keystore Robolectric lacks (TestFontsApplication installs it too, for the tests).
        keystore.AndroidKeyStoreStandIn.install();
        Result result = new JUnitCore().run(Request.method(Launcher.class, mode));
        result.getFailures().forEach(f -> {
            System.err.println(f.getMessage());
            System.err.println(f.getTrace());
        });
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void app() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        show(activity.getWindow().getDecorView().getRootView(), "app");
    }

    @Test
    public void keyboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent("android.view.InputMethod").setPackage(context.getPackageName()), 0);
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(services.get(0).serviceInfo.name);
        InputMethodService service = (InputMethodService) Robolectric.buildService(type).create().get();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(host);
        host.setContentView(field);
        field.requestFocus();
        EditorInfo editorInfo = new EditorInfo();
        editorInfo.inputType = field.getInputType();
        editorInfo.packageName = context.getPackageName();
        service.onBindInput();
        service.onStartInput(editorInfo, false);
        View input = service.onCreateInputView();
        service.setInputView(input);
        service.onStartInputView(editorInfo, false);
        ShadowLooper.idleMainLooper();
        // Robolectric shows no input-method window (it has no window token to give), so its input
        // area stays gone: the input view is drawn on its own.
        View root = input;
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // The bindings' passes (posted to the main looper) and the lists they fill run, then the
        // view is laid out again with what they set.
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        show(root, "keyboard");
    }

    /** Prints the visible texts of the view tree and writes a PNG of it. */
    private static void show(View root, String name) throws Exception {
        System.out.println("== screen: " + name);
        printTexts(root);
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("user.dir"), "screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + file);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
