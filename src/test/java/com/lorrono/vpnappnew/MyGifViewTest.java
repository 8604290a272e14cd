/*
 * Checks that MyGifView draws its Movie over the whole laid-out view and restarts it in a loop:
 * ShadowMovie records the last setTime and where the frame lands after the canvas transform.
 */
package com.lorrono.vpnappnew;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowMovie.class, instrumentedPackages = "com.lorrono.vpnappnew")
public class MyGifViewTest {
    @Test
    public void playsTheGifInALoop() {
        MyGifView view = new MyGifView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 96, 64);
        Canvas canvas = new Canvas(Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888));
        ShadowMovie movie = Shadow.extract(view.movie);
        view.draw(canvas);
        assertEquals(0, movie.time);
        assertEquals(new RectF(0, 0, 96, 64), movie.drawn);
        // This advances Robolectric's clock by two full loops plus 300 ms, so a looping time of
        // elapsed modulo duration gives 300; with a 1000 ms GIF, for example, 2300 ms gives 300.
        SystemClock.sleep(2 * view.movie.duration() + 300);
        view.draw(canvas);
        assertEquals(300, movie.time);
    }
}
