// The start (host side, not a test of its own; not part of the app): starts the panel stand-in, points the app at it
// (ralvovio.endpoint), launches SplashActivity under Robolectric as the system would, lets it load the config and
// route, prints the screen it reached and writes its picture to target/start-screen.png.
// Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
package com.ralvovio.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ralvovio.demo.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        PanelServer server = PanelServer.start();
        server.seedDemo();
        System.setProperty("ralvovio.endpoint", server.url());
        System.out.println("Start: panel stand-in at " + server.url());
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = null;
            for (long end = System.currentTimeMillis() + 40_000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) Thread.sleep(100);
            }
            if (next != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                screen = Robolectric.buildActivity(cls, next).setup().get();
                for (int i = 0; i < 10; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
            }
            System.out.println("Start: the stand-in served " + server.requests);
            System.out.println("Start: reached " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target", "start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
            System.out.println("Start: picture written to " + png.getPath());
        } finally {
            server.stop();
        }
    }
}
