// Stand-in for the cocos2d-android engine's CCSprite (not served by Maven Central): an image from
// the app's assets, centred on its position, that can be flipped across.
package org.cocos2d.nodes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	private final Bitmap bitmap;
	private boolean flipX;

	private CCSprite(Bitmap bitmap) {
		this.bitmap = bitmap;
		contentSize = CGSize.make(bitmap.getWidth(), bitmap.getHeight());
	}

	public static CCSprite sprite(String file) {
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
			return new CCSprite(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new IllegalArgumentException(file, e);
		}
	}

	public void setFlipX(boolean flip) {
		flipX = flip;
	}

	public boolean getFlipX() {
		return flipX;
	}

	@Override
	protected void draw(Canvas canvas) {
		canvas.scale(flipX ? -1 : 1, -1);
		canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, null);
	}
}
