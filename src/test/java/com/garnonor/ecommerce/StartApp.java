package com.garnonor.ecommerce;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnonor.ecommerce.common.StartPathTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a device does, from its manifest's launcher, against the backend replacement:
 * launch screen, the guide of a first run, the main screen and its four pages. Each screen is drawn
 * to target/screens/NN-name.png and its visible texts are printed. Not part of the test run (the
 * pom's surefire excludes it); README "Start the app" has the command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {
    private int shots;

    @Test
    public void run() throws IOException {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity launch = startByIntent(launcher);
        show(launch, "launch");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity guide = startByIntent(nextStarted(launch));
        ViewPager pager = guide.findViewById(R.id.vp);
        for (int page = 1; page <= 3; page++) {
            show(guide, "guide-" + page);
            StartPathTest.swipe(pager, 300, 60); // the last page's left swipe goes on to the main screen
        }
        Activity main = startByIntent(nextStarted(guide));
        int[] tabs = {R.id.home_title, R.id.mall_title, R.id.community_title, R.id.me_title};
        String[] names = {"main-home", "main-cosmetics", "main-community", "main-me"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            settle();
            settle();
            show(main, names[i]);
        }
    }

    @SuppressWarnings("unchecked")
    private Activity startByIntent(Intent intent) {
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the window to a PNG and prints the texts the user sees. */
    private void show(Activity activity, String name) throws IOException {
        idleMain();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(root, texts);
        System.out.println("[screen] " + file + " (" + activity.getClass().getSimpleName() + "): " + String.join(" | ", texts));
    }

    private static void collectTexts(View view, Set<String> into) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
