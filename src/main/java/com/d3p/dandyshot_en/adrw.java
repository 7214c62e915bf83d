package com.d3p.dandyshot_en;

import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;

/**
 * adrw - 描画アイテム.
 * <p>
 * One entry of a frame's draw list: a part of a bitmap (u,v,w,h drawn at x,y; t == 4 scales it
 * to w2 x h2), a filled rectangle (t == 2, colour c) or a text (s, colour c, edge colour c2,
 * style flags f, font n). acmn draws the list in the order dl_set was called.
 */
public final class adrw implements Cloneable {
	public Bitmap m;
	public int x, y, u, v, w, h, w2, h2;
	/** Layer (0 background, 1 standing pictures, 3 and up above the emote layer). */
	public int g;
	/** Draw type: 0 bitmap, 2 filled rectangle, 4 bitmap scaled to w2 x h2. */
	public int t;
	/** Text style: 1 centred on x, 2 left, 4 right-aligned at x; 16 shadow, 32 outline in c2. */
	public int f;
	public int c, c2;
	/** Font of a text: 1 the small font, anything else the main one. */
	public int n;
	public String s;
	public int alpha = 255;
	public int alphaadd;
	public LightingColorFilter cf;

	public adrw(Bitmap m, int x, int y, int u, int v, int w, int h, int g, int t) {
		this(m, x, y, u, v, w, h, w, h, g, t);
	}

	public adrw(Bitmap m, int x, int y, int u, int v, int w, int h, int w2, int h2, int g, int t) {
		this.m = m; this.x = x; this.y = y; this.u = u; this.v = v;
		this.w = w; this.h = h; this.w2 = w2; this.h2 = h2; this.g = g; this.t = t;
	}

	public adrw(int x, int y, int u, int v, int w, int h, int g, int t, int color) {
		this((Bitmap)null, x, y, u, v, w, h, g, t);
		c = color;
	}

	public adrw(String s, int x, int y, int color, int n) {
		this(s, x, y, color, color, n);
	}

	public adrw(String s, int x, int y, int color, int color2, int n) {
		this.s = s; this.x = x; this.y = y; this.c = color; this.c2 = color2; this.n = n;
	}

	public void setalpha(int a) {
		alpha = a;
	}

	public void setcolorfill(LightingColorFilter f) {
		cf = f;
	}

	/** A copy of this item as it stands, for the view to draw while the game goes on. */
	adrw copy() {
		try {
			return (adrw)clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
