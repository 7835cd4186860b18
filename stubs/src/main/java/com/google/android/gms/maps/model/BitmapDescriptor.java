// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;
    private final String path;

    BitmapDescriptor(Bitmap bitmap, int resId, String path) {
        this.bitmap = bitmap;
        this.resId = resId;
        this.path = path;
    }

    /** The image, decoded from its resource or file on first use. */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && path != null) {
            bitmap = BitmapFactory.decodeFile(path);
        } else if (bitmap == null && resId != 0) {
            Drawable d = context.getDrawable(resId);
            bitmap = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            d.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
