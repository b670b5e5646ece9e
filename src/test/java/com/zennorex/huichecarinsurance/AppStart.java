/*
 * Launches the app inside Robolectric the way the system would: it resolves the launcher activity
 * from the manifest, builds it, and then advances the main looper one second at a time for five
 * seconds, following the activities that get started along the way. It saves PNG snapshots of the
 * last foreground activity and of any dialog still showing into target, and prints what it found.
 * A CarApiServer runs on a free local port for the whole run, with its address published as the
 * api.base system property.
 */
package com.zennorex.huichecarinsurance;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import carapi.CarApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, in Robolectric: the manifest's Application, then the
 * MAIN/LAUNCHER activity, with the car-data replacement server on 127.0.0.1. Not a test: the
 * README's start command runs it alone (surefire leaves it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and the chosen port is read back for api.base.
        HttpServer server = CarApiServer.start(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Restricting the launcher query to the app's own package means only its MAIN/LAUNCHER
            // activity resolves.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
            // The resolved class is set explicitly so the intent given to the activity names its
            // own component.
            launch.setClassName(app, info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            // Each step runs the tasks due within one second and then takes only the next queued
            // started intent; intents without a component are skipped, and further queued ones
            // wait for later steps.
            for (int second = 0; second < 5; second++) {
                shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                }
            }
            // Relative to the working directory; mkdirs does nothing if the folder already exists.
            new File("target").mkdirs();
            save(activity.getWindow().getDecorView(), "target/start-activity.png");
            System.out.println("Foreground activity: " + activity.getClass().getName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), "target/start-dialog.png");
                // The title view is looked up by name at run time; if it is not found, the
                // dialog's class name is printed instead.
                int titleId = app.getResources().getIdentifier("tv_title", "id", app.getPackageName());
                TextView title = dialog.findViewById(titleId);
                System.out.println("Dialog: " + (title != null ? title.getText() : dialog.getClass().getName()));
            } else {
                System.out.println("Dialog: none");
            }
        } finally {
            // The server stops in finally, so its port is released even when the launch throws.
            server.stop(0);
        }
    }

    private static void save(View view, String path) throws Exception {
        // A view that was never laid out is 0 by 0, and createBitmap rejects zero sizes, so each
        // side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + path);
    }
}
