/*
 * Draws a GIF from the app assets as a looping animation stretched to the view. The constructor
 * decodes it once, and each onDraw picks the frame for the time since the first draw, scales it
 * and requests the next draw.
 */
package com.lorrono.vpnappnew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class MyGifView extends View {
    Movie movie;
    InputStream is;
    long startTime;
    public MyGifView(Context context) {
        super(context);
        try {
            is=getResources().getAssets().open("vpnrunning.gif");
            movie=Movie.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        super.onDraw(canvas);
        long now=System.currentTimeMillis();
        if(startTime==0){
            startTime=now;
        }
        int dur=movie.duration();
        // Elapsed time wraps at the movie's length: with a 1000 ms movie, 2500 ms after the first
        // draw gives frame time 500.
        int relTime=(int)((now-startTime)%dur);
        movie.setTime(relTime);
        // Width and height scale separately, so the image fills the view without keeping its
        // aspect ratio.
        float scalex =getWidth()/(float)movie.width();
        float scaley =getHeight()/(float)movie.height();
        canvas.scale(scalex ,scaley);
        movie.draw(canvas,0 ,0 );
        this.invalidate();
    }
}
