/*
 * Picasso transformation that crops a bitmap to its centered square and draws that square as an
 * anti-aliased circle on a new bitmap, recycling the intermediate bitmaps.
 */
package app.torvania.support;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {
	
	@Override
	public Bitmap transform(Bitmap source) {
		final int borderRadius = Math.min(source.getWidth(), source.getHeight());
		// Centers the square. A 300x200 source gives side 200 and offsets 50 and 0, so the circle
		// has radius 100 at (100,100).
		final int corner = (source.getWidth() - borderRadius) / 2;
		final int edge = (source.getHeight() - borderRadius) / 2;
		final Bitmap bitmap = Bitmap.createBitmap(source, corner, edge, borderRadius, borderRadius);
		// createBitmap may return the source itself, so the source is recycled here only when a
		// new bitmap was made.
		if (bitmap != source) {
			source.recycle();
		}
		final Bitmap image = Bitmap.createBitmap(borderRadius, borderRadius, bitmap.getConfig());
		final Canvas canvas = new Canvas(image);
		final Paint paint = new Paint();
		final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		paint.setAntiAlias(true);
		final float radius = borderRadius / 2.0f;
		canvas.drawCircle(radius, radius, radius, paint);
		bitmap.recycle();
		return image;
	}
	
	@Override
	public String key() {
		return "rounded";
	}
	
}
