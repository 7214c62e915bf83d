package com.d3p.dandyshot_en;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * acan - ゲーム画面.
 * <p>
 * The game view and its frame thread: 30 times a second it takes one touch event, runs
 * agam.main(), hands the frame's draw list to the view and asks for a redraw. agam never runs on
 * the UI thread. qa == 4 or bit 0x400 of cm.fg ends the Activity.
 */
public final class acan extends View implements Runnable {
	static final int FRAME_MS = 1000 / 30;

	public Context context;
	public amain am;
	public acmn cm;
	public agam gm;
	public volatile int qa;
	public volatile boolean running;
	/** Frames run so far. */
	public volatile long frame;
	/** What stopped the frame thread, if it failed. */
	public volatile Throwable error;

	private final ConcurrentLinkedQueue<int[]> touches = new ConcurrentLinkedQueue<int[]>();
	private Thread thread;

	public acan(amain am) {
		super(am);
		this.context = am;
		this.am = am;
		cm = new acmn(this);
		gm = new agam(cm);
	}

	public void start() {
		running = true;
		thread = new Thread(this, "acan");
		thread.start();
	}

	public void stop() {
		running = false;
		if (thread != null && thread != Thread.currentThread()) {
			try {
				thread.join(2000);
			} catch (InterruptedException e) {
			}
		}
		cm.sound_free();
	}

	@Override
	public void run() {
		int job = -1, stp = -1;
		try {
			while (running) {
				long t0 = System.currentTimeMillis();
				if (gm.job != job || gm.stp != stp)
					Log.i("acan", "job " + (job = gm.job) + " stp " + (stp = gm.stp));
				cm.input(touches.poll());
				gm.main();
				cm.endframe();
				frame++;
				postInvalidate();
				if (qa == 4 || (cm.fg & (1 << 10)) != 0) {
					am.runOnUiThread(new Runnable() {
						public void run() {
							am.finish();
						}
					});
					running = false;
					break;
				}
				long wait = FRAME_MS - (System.currentTimeMillis() - t0);
				if (wait > 0)
					Thread.sleep(wait);
			}
		} catch (InterruptedException e) {
			running = false;
		} catch (Throwable e) {
			Log.e("acan", "frame thread stopped", e);
			error = e;
			running = false;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int ow, int oh) {
		cm.smod = Math.min(w / 1080.0f, h / 720.0f);
		cm.dx = (int)(w - 1080 * cm.smod) / 2;
		cm.dy = (int)(h - 720 * cm.smod) / 2;
	}

	@Override
	protected void onDraw(Canvas c) {
		cm.draw(c);
	}

	/** Touches go to the frame thread in design coordinates, one event a frame. */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int kind;
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN: kind = 1; break;
		case MotionEvent.ACTION_MOVE: kind = 2; break;
		case MotionEvent.ACTION_UP: kind = 4; break;
		default: return true;
		}
		int x = (int)((e.getX() - cm.dx) / cm.smod);
		int y = (int)((e.getY() - cm.dy) / cm.smod);
		touches.add(new int[] {kind, x, y});
		return true;
	}
}
