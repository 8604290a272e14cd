// Stand-in for Movie's native GIF decoder and renderer, which Robolectric lacks: it reads a GIF's size
// and frame delays, keeps the time set, and draws nothing but notes where on the canvas a frame would
// land. A Robolectric shadow, for the tests only.
package com.lorrono.vpnappnew;

import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;

@Implements(Movie.class)
public class ShadowMovie {
    int width, height, duration, time;
    RectF drawn;

    @Implementation
    protected static Movie decodeStream(InputStream is) throws IOException {
        byte[] gif = is.readAllBytes();
        Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
        ShadowMovie shadow = Shadow.extract(movie);
        shadow.width = u16(gif, 6);
        shadow.height = u16(gif, 8);
        int p = 13 + colorTable(gif[10]);
        while (gif[p] != 0x3B) {
            if (gif[p] == 0x21) {
                // an extension; a graphic control extension holds a frame's delay in hundredths
                if ((gif[p + 1] & 0xff) == 0xF9) {
                    shadow.duration += 10 * u16(gif, p + 4);
                }
                p += 2;
            } else {
                // an image descriptor, its local colour table and the LZW code size
                p += 11 + colorTable(gif[p + 9]);
            }
            while (gif[p] != 0) {
                p += (gif[p] & 0xff) + 1;
            }
            p++;
        }
        return movie;
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
    }

    private static int colorTable(byte flags) {
        return (flags & 0x80) == 0 ? 0 : 3 << ((flags & 7) + 1);
    }

    @Implementation
    protected int width() {
        return width;
    }

    @Implementation
    protected int height() {
        return height;
    }

    @Implementation
    protected int duration() {
        return duration;
    }

    @Implementation
    protected boolean setTime(int time) {
        this.time = time;
        return true;
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y) {
        drawn = new RectF(x, y, x + width, y + height);
        canvas.getMatrix().mapRect(drawn);
    }
}
