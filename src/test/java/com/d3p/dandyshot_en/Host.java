package com.d3p.dandyshot_en;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import standin.GameServer;

/**
 * The host's part of the start command (and of the tests): runs amain under Robolectric with the
 * stand-in server, plays an input file one command a line, and writes a log and screenshots.
 *
 * Commands: frames N, tap X Y, down X Y, move X Y, up X Y, back, dialog ok|no, type N TEXT,
 * link URL, until JOB [N], shot NAME, restart, reinstall. Coordinates are design units (1080x720).
 */
public final class Host {
	public static final String SCREEN = "w1080dp-h720dp-land-mdpi";

	public final List<String> log = new ArrayList<String>();
	private final File out;
	private final PrintStream echo;
	private ActivityController<amain> ctl;
	public amain act;
	private Dialog lastDialog;
	private int seenLog;
	private boolean closed;

	public Host(File out, PrintStream echo) {
		this.out = out;
		this.echo = echo;
		if (out != null)
			out.mkdirs();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		GameServer.start();
		GameServer.setListener(this::note);
	}

	public synchronized void note(String line) {
		log.add(line);
		if (echo != null)
			echo.println(line);
	}

	public void start() {
		ctl = Robolectric.buildActivity(amain.class).setup();
		act = ctl.get();
		closed = false;
		note("start");
	}

	public void finish() {
		if (ctl != null) {
			act.ca.running = false;
			ctl.pause().stop().destroy();
			idle();
			ctl = null;
		}
		GameServer.setListener(null);
		if (out != null) {
			try (PrintStream p = new PrintStream(new File(out, "log.txt"), "UTF-8")) {
				for (String l : log)
					p.println(l);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Runs one command line of an input file. */
	public void run(String line) {
		String[] a = line.trim().split("\\s+", 3);
		if (a[0].isEmpty() || a[0].startsWith("#"))
			return;
		note("> " + line.trim());
		switch (a[0]) {
		case "frames": frames(Integer.parseInt(a[1])); break;
		case "tap": tap(num(a[1]), num(a[2])); break;
		case "down": touch(MotionEvent.ACTION_DOWN, num(a[1]), num(a[2])); break;
		case "move": touch(MotionEvent.ACTION_MOVE, num(a[1]), num(a[2])); break;
		case "up": touch(MotionEvent.ACTION_UP, num(a[1]), num(a[2])); break;
		case "back": act.onBackPressed(); frames(2); break;
		case "dialog": dialog(a[1].equals("ok")); break;
		case "type": type(num(a[1]), a.length > 2 ? a[2] : ""); break;
		case "link": link(a[1]); break;
		case "until": until(num(a[1]), a.length > 2 ? num(a[2]) : 3000); break;
		case "shot": shot(a[1]); break;
		case "restart": restart(false); break;
		case "reinstall": restart(true); break;
		default: throw new IllegalArgumentException("unknown command: " + line);
		}
	}

	private static int num(String s) {
		return Integer.parseInt(s);
	}

	/** Idles the main looper and notes what changed: job/step, a new dialog, a started intent. */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		if (ctl == null)
			return;
		if (act.ca.error != null)
			throw new IllegalStateException("game thread failed", act.ca.error);
		List<ShadowLog.LogItem> jobs = ShadowLog.getLogsForTag("acan");
		while (seenLog < jobs.size())
			note(jobs.get(seenLog++).msg);
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d != lastDialog && d.isShowing()) {
			lastDialog = d;
			note("dialog: " + describe(d));
		}
		Intent i = shadowOf(act).getNextStartedActivity();
		if (i != null)
			note("intent: " + i.getAction() + " " + i.getDataString());
		if (act.isFinishing() && !closed) {
			closed = true;
			note("app closed");
		}
	}

	private static String describe(Dialog d) {
		if (d instanceof ProgressDialog)
			return "(progress)";
		if (d instanceof AlertDialog) {
			org.robolectric.shadows.ShadowAlertDialog s = shadowOf((AlertDialog)d);
			WebView wv = find(d.getWindow().getDecorView(), WebView.class, 1);
			return s.getTitle() + " | " + s.getMessage()
					+ (wv != null ? " | web " + shadowOf(wv).getLastLoadedUrl() : "");
		}
		return d.getClass().getSimpleName();
	}

	/** Waits n frames of the game (or, while it waits in a dialog, the time they take). */
	public void frames(int n) {
		long target = act.ca.frame + n;
		long limit = System.currentTimeMillis() + n * acan.FRAME_MS * 3L + 2000;
		while (act.ca.frame < target && !closed && act.ca.running) {
			pause();
			if (System.currentTimeMillis() > limit)
				break;
		}
		idle();
	}

	private void pause() {
		idle();
		try {
			Thread.sleep(1);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Waits until agam's job is job, at most max frames; fails otherwise. */
	public void until(int job, int max) {
		long target = act.ca.frame + max;
		long limit = System.currentTimeMillis() + max * acan.FRAME_MS * 3L + 5000;
		while (act.ca.gm.job != job) {
			if (act.ca.frame > target || System.currentTimeMillis() > limit || !act.ca.running)
				throw new AssertionError("job " + job + " not reached; at job " + act.ca.gm.job + " stp " + act.ca.gm.stp);
			pause();
		}
		frames(1);
	}

	public void touch(int action, int x, int y) {
		acmn cm = act.ca.cm;
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x * cm.smod + cm.dx, y * cm.smod + cm.dy, 0);
		act.ca.dispatchTouchEvent(e);
		e.recycle();
		frames(2);
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** The dialog shown last of those still open, or null. */
	public static Dialog openDialog() {
		List<Dialog> all = ShadowDialog.getShownDialogs();
		for (int i = all.size() - 1; i >= 0; i--)
			if (all.get(i).isShowing())
				return all.get(i);
		return null;
	}

	public void dialog(boolean ok) {
		idle();
		Dialog d = openDialog();
		if (!(d instanceof AlertDialog))
			throw new AssertionError("no dialog open");
		((AlertDialog)d).getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		frames(2);
	}

	public void type(int n, String text) {
		idle();
		EditText e = find(act.layout, EditText.class, n);
		if (e == null)
			throw new AssertionError("no EditText " + n);
		e.setText(text);
		frames(1);
	}

	/** Taps a link inside the open web dialog. */
	public void link(String url) {
		Dialog d = openDialog();
		WebView wv = d == null ? null : find(d.getWindow().getDecorView(), WebView.class, 1);
		if (wv == null)
			throw new AssertionError("no web dialog open");
		shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, url);
		frames(2);
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T find(View v, Class<T> type, int n) {
		List<View> all = new ArrayList<View>();
		collect(v, all);
		for (View c : all)
			if (type.isInstance(c) && --n == 0)
				return (T)c;
		return null;
	}

	private static void collect(View v, List<View> all) {
		all.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i != ((ViewGroup)v).getChildCount(); i++)
				collect(((ViewGroup)v).getChildAt(i), all);
	}

	/** The game view with its input fields, drawn at 1080x720. */
	public Bitmap screen() {
		idle();
		Bitmap b = Bitmap.createBitmap(1080, 720, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		act.ca.draw(c);
		for (int i = 0; i != act.layout.getChildCount(); i++) {
			View v = act.layout.getChildAt(i);
			if (v instanceof EditText) {
				c.save();
				c.translate(v.getLeft(), v.getTop());
				v.draw(c);
				c.restore();
			}
		}
		Dialog d = openDialog();
		if (d != null) {
			// the open dialog, centred over the game
			View v = d.getWindow().getDecorView();
			v.measure(View.MeasureSpec.makeMeasureSpec(860, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST));
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			c.drawColor(0x80000000);
			c.save();
			c.translate((1080 - v.getWidth()) / 2, (720 - v.getHeight()) / 2);
			v.draw(c);
			c.restore();
		}
		return b;
	}

	public void shot(String name) {
		if (out == null)
			return;
		try (FileOutputStream f = new FileOutputStream(new File(out, name + ".png"))) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, f);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		note("shot " + name + ".png");
	}

	/** The Activity ends and starts again; with clear, the app's storage is wiped first. */
	public void restart(boolean clear) {
		if (ctl != null) {
			act.ca.running = false;
			ctl.pause().stop().destroy();
			idle();
		}
		if (clear) {
			new File(act.getFilesDir(), "save.dat").delete();
			File dir = new File(Environment.getExternalStorageDirectory(), act.getPackageName());
			File[] fs = dir.listFiles();
			if (fs != null)
				for (File f : fs)
					f.delete();
		}
		start();
	}
}
