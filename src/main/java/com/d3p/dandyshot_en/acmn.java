package com.d3p.dandyshot_en;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * acmn - 共通処理.
 * <p>
 * The engine under agam: the frame's draw list and its drawing, fades, touch areas, pictures,
 * fonts and the string table, the message window, sound, the save file, dialogs and HTTP. agam
 * runs on the frame thread of acan; dialogs are shown on the UI thread and report in dialogok.
 */
public final class acmn {
	/** Two entries per sound effect: its volume in percent and its rank on a busy channel. */
	public static int[] setbl = {
		100, 1,		// 0 決定
		100, 1,		// 1 キャンセル
		100, 2,
		100, 3,
	};
	static final String[] LANGDIR = {"jp", "en", "ch"};
	static final int SEMAX = 4;
	static final int VOICEMAX = 10;
	static final int FADE_IN = 0;

	public acan ca;
	public byte[][] dat = new byte[1][];
	public byte[] savework = new byte[8192];
	public String[] st = new String[0];
	public String io_str = "";
	public String word_str = "";
	public byte[] txtbuf;
	public byte[] wordbuf2;
	public int[] msg_wrk = new int[20];
	public int msg_flg;
	public adrw[] msgfn;
	public int MsgLogFlg;
	public String MsgLogBuf = "";
	public String PcFName = "", PcLName = "";
	public volatile String WebLinkUrl;
	public int fg, cc, kt;
	public volatile int backkey;
	public int touch_id_inf, touch_id_sel, touchx;
	private int touchy;
	public int fadecnt, fadetype;
	public volatile int dialogok;
	public int herr_ret;
	public int pdlgmflg;
	public int layflg;
	public float smod = 1.0f;
	public int dx, dy;
	public int fhS, faS, fhT, faT, fhT2, faT2, fwT;
	public int[] isplay = new int[4];
	public int[] seid = new int[4];
	public int bgmno;
	public azip[] filebuf = new azip[2];
	public ahttp http = new ahttp();

	private final File savefile;
	private final Random rnd = new Random();
	private String resdir = LANGDIR[1];

	// draw list of the frame being built, and the last finished one (drawn by the view)
	private List<adrw> dl = new ArrayList<adrw>();
	private volatile List<adrw> shown = new ArrayList<adrw>();
	private volatile int shownbg = Color.BLACK;
	private volatile int fadeargb;
	private int fademax, fadecolor;
	private final Paint bmpaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Paint fill = new Paint();
	private final Paint text = new Paint();
	private final Rect src = new Rect(), dst = new Rect();
	private final Paint[] font = new Paint[2];

	// touch areas and this frame's event (bit 1 down, 2 move, 4 up)
	private final List<int[]> touchlist = new ArrayList<int[]>();
	private int tev, pressed = -1;

	// message window: the text being shown, broken into lines
	private final List<String> msglines = new ArrayList<String>();
	private int msgtop, msgshown;
	private String[] captions;

	// sound
	private SoundPool sp;
	private final int[] seload = new int[SEMAX], voload = new int[VOICEMAX];
	private final int[] selen = new int[SEMAX], volen = new int[VOICEMAX];
	private final long[] chend = new long[4];
	private MediaPlayer bgm;

	private Dialog pdialog;

	public acmn(acan ca) {
		this.ca = ca;
		dat[0] = new byte[0];
		savefile = new File(ca.context.getFilesDir(), "save.dat");
		try (InputStream in = new FileInputStream(savefile)) {
			int n = in.read(savework);
			if (n != savework.length)
				java.util.Arrays.fill(savework, (byte)0);
		} catch (IOException e) {
			// no save yet: cworkdata sees isSave != 1234
		}
		File dir = new File(Environment.getExternalStorageDirectory(), ca.context.getPackageName());
		filebuf[1] = new azip(new File(dir, "dandy_sd.zip"));
		font_init(1);
		sound_init();
	}

	// =====================================================================================
	// frame
	// =====================================================================================

	/** Takes one touch event (or null) into this frame's touch state. */
	void input(int[] ev) {
		touch_id_inf = 0;
		kt = 0;
		tev = 0;
		long now = System.currentTimeMillis();
		for (int i = 1; i != 4; i++)
			if (isplay[i] != 0 && now >= chend[i])
				isplay[i] = 0;
		if (ev == null)
			return;
		tev = ev[0];
		touchx = ev[1];
		touchy = ev[2];
		int hit = touch_hit(touchx, touchy);
		if (tev == 1) {
			pressed = hit;
			if (hit >= 0) {
				touch_id_inf = 1;
				touch_id_sel = hit;
			}
		} else if (tev == 2) {
			if (hit != pressed) {
				touch_id_inf = hit >= 0 ? 1 : 2;
				if (hit >= 0)
					touch_id_sel = hit;
				pressed = hit;
			}
		} else {
			kt |= 1 << 1;
			if (pressed >= 0)
				touch_id_inf = hit == pressed ? 3 : 2;
			pressed = -1;
		}
	}

	/** Ends the frame: its draw list becomes the one the view shows. */
	void endframe() {
		for (int i = 0; i != dl.size(); i++)
			dl.set(i, dl.get(i).copy());
		shownbg = (fg & 1) != 0 ? cc : Color.BLACK;
		fg &= ~1;
		fg &= ~0x80;
		fadeargb = fadeargb();
		shown = dl;
		dl = new ArrayList<adrw>();
	}

	/** Draws the last finished frame, scaled by smod and moved by dx, dy (on the UI thread only). */
	void draw(Canvas c) {
		c.drawColor(Color.BLACK);
		c.save();
		c.translate(dx, dy);
		c.scale(smod, smod);
		c.clipRect(0, 0, 1080, 720);
		c.drawColor(shownbg);
		for (adrw d : shown)
			drawitem(c, d);
		if (Color.alpha(fadeargb) != 0)
			c.drawColor(fadeargb);
		c.restore();
	}

	private void drawitem(Canvas c, adrw d) {
		if (d.s != null) {
			drawtext(c, d);
		} else if (d.m != null) {
			bmpaint.setAlpha(d.alpha);
			bmpaint.setColorFilter(d.cf);
			int dw = d.t == 4 ? d.w2 : d.w, dh = d.t == 4 ? d.h2 : d.h;
			src.set(d.u, d.v, d.u + d.w, d.v + d.h);
			dst.set(d.x, d.y, d.x + dw, d.y + dh);
			c.drawBitmap(d.m, src, dst, bmpaint);
		} else if (d.t == 2) {
			fill.setColor(d.c);
			fill.setAlpha(Color.alpha(d.c) * d.alpha / 255);
			c.drawRect(d.x, d.y, d.x + d.w, d.y + d.h, fill);
		}
	}

	private void drawtext(Canvas c, adrw d) {
		text.set(font[d.n == 1 ? 1 : 0]);
		text.setTextAlign((d.f & 1) != 0 ? Paint.Align.CENTER : (d.f & 4) != 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
		if ((d.f & 32) != 0) {
			text.setStyle(Paint.Style.STROKE);
			text.setStrokeWidth(4);
			text.setColor(d.c2);
			text.setAlpha(Color.alpha(d.c2) * d.alpha / 255);
			c.drawText(d.s, d.x, d.y, text);
			text.setStyle(Paint.Style.FILL);
		} else if ((d.f & 16) != 0) {
			text.setColor(d.c2);
			text.setAlpha(Color.alpha(d.c2) * d.alpha / 255);
			c.drawText(d.s, d.x + 2, d.y + 2, text);
		}
		text.setColor(d.c);
		text.setAlpha(Color.alpha(d.c) * d.alpha / 255);
		c.drawText(d.s, d.x, d.y, text);
	}

	public void dl_set(adrw d) {
		if (d == null)
			return;
		if (d.alpha < 255 && d.alphaadd > 0)
			d.alpha = Math.min(255, d.alpha + d.alphaadd);
		dl.add(d);
	}

	public void fn_set(adrw d) {
		dl_set(d);
	}

	// =====================================================================================
	// fade
	// =====================================================================================

	/** type 0 fades in from color, 1 fades out to it, over frames frames. */
	public void fadeinit(int type, int frames, int color) {
		fadetype = type;
		fadecnt = frames;
		fademax = frames;
		fadecolor = color;
	}

	public void fadeloop() {
		if (fadecnt > 0)
			fadecnt--;
	}

	private int fadeargb() {
		if (fademax == 0)
			return 0;
		int a = 255 * fadecnt / fademax;
		if (fadetype != FADE_IN)
			a = 255 - a;
		return (fadecolor & 0xffffff) | (a << 24);
	}

	// =====================================================================================
	// touch
	// =====================================================================================

	public void touch_list_clr() {
		touchlist.clear();
	}

	public void touch_list_set(int x, int y, int w, int h, int id) {
		touchlist.add(new int[] {x, y, w, h, id});
	}

	private int touch_hit(int x, int y) {
		for (int[] a : touchlist)
			if (x >= a[0] && y >= a[1] && x < a[0] + a[2] && y < a[1] + a[3])
				return a[4];
		return -1;
	}

	/** Non-zero when this frame's touch event is one of mode (1 down, 2 move, 4 up) inside the area. */
	public int touch_area_chk(int mode, int x, int y, int w, int h) {
		if ((tev & mode) == 0)
			return 0;
		return touchx >= x && touchy >= y && touchx < x + w && touchy < y + h ? 1 : 0;
	}

	// =====================================================================================
	// pictures, fonts, words
	// =====================================================================================

	/** Loads numbered picture n of the language folder into im[slot] (null when there is none). */
	public void getimg(Bitmap[] im, int slot, int n, int zero) {
		String name = "res/" + resdir + "/" + String.format("%03d.png", n);
		try (InputStream in = ca.context.getAssets().open(name)) {
			im[slot] = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			im[slot] = null;
		}
	}

	public void getimgmem(Bitmap[] im, int slot, byte[] data) {
		im[slot] = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public void clrimg(Bitmap[] im, int slot) {
		im[slot] = null;
	}

	public void font_init(int lang) {
		float[] size = {32, 22};
		for (int i = 0; i != 2; i++) {
			font[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
			font[i].setTypeface(Typeface.DEFAULT);
			font[i].setTextSize(size[i]);
		}
		Paint.FontMetricsInt m = font[0].getFontMetricsInt();
		fhT = m.descent - m.ascent;
		faT = m.ascent;
		fhT2 = fhT;
		faT2 = faT;
		fwT = (int)font[0].measureText("0");
		m = font[1].getFontMetricsInt();
		fhS = m.descent - m.ascent;
		faS = m.ascent;
	}

	/** Fills st[] from the language's string table: line N is st[N]. */
	public void word_decode(int lang) {
		byte[] b = asset("res/" + LANGDIR[lang] + "/st.txt");
		st = b == null ? new String[0] : records(b);
	}

	public void SetResFile(int lang) {
		resdir = LANGDIR[lang];
	}

	/** Opens the header of archive n anew (after the data pack has been downloaded). */
	public void setreshead(int n) {
		filebuf[n].open();
		captions = null;
	}

	private byte[] asset(String name) {
		try (InputStream in = ca.context.getAssets().open(name)) {
			return azip.readAll(in);
		} catch (IOException e) {
			return null;
		}
	}

	/** UTF-8 text, one record a line. */
	static String[] records(byte[] b) {
		String s = new String(b, StandardCharsets.UTF_8);
		return s.replace("\r", "").split("\n", -1);
	}

	// =====================================================================================
	// message window
	// =====================================================================================

	/**
	 * 0 defaults, 1 open the window (msgfn), 2 release, 13 clear the page, 4 show message
	 * msg_wrk[3], 3 type and draw (each frame), 6 next page, 5 close, 11 decode message
	 * msg_wrk[18] into word_str. msg_flg: 1 page just started, 4 message ended, 8 page full and
	 * more follows, 0x10 shown.
	 */
	public void msg_ctrl(int cmd) {
		switch (cmd) {
		case 0:
			java.util.Arrays.fill(msg_wrk, 0);
			msg_wrk[3] = -1;
			break;
		case 1:
			msgfn = new adrw[Math.max(1, msg_wrk[10])];
			for (int i = 0; i != msgfn.length; i++) {
				msgfn[i] = new adrw("", msg_wrk[12], msg_wrk[13] + i * fhT, msg_wrk[6], msg_wrk[7], 0);
				msgfn[i].f = msg_wrk[9];
				if ((msg_wrk[9] & 1) != 0)
					msgfn[i].x = msg_wrk[12] + msg_wrk[14] / 2;
			}
			break;
		case 2:
		case 5:
		case 13:
			msglines.clear();
			msgtop = msgshown = 0;
			msg_flg &= ~(1 | 4 | 8);
			if (cmd == 2)
				msg_flg &= ~0x10;
			if (cmd == 5)
				msg_wrk[3] = -1;	// a closed window holds no message
			break;
		case 4:
			msg_show(msg_text(msg_wrk[3]));
			break;
		case 3:
			msg_type();
			break;
		case 6:
			if ((msg_flg & 8) != 0) {
				msgtop += msgfn.length;
				msgshown = 0;
				msg_flg &= ~8;
				msg_flg |= 1;
			}
			break;
		case 11:
			String[] r = wordbuf2 == null ? new String[0] : records(wordbuf2);
			int n = msg_wrk[18];
			word_str = n >= 0 && n < r.length ? r[n] : "";
			break;
		}
	}

	// record n of the message source: the captions of the chapter title pages (msg_wrk[0] 190)
	// or the scene's messages
	private String msg_text(int n) {
		String[] r;
		if (msg_wrk[0] == 190) {
			if (captions == null) {
				byte[] b = filebuf[1].UnZipData("script/tobira.mdt");
				captions = b == null ? new String[0] : records(b);
			}
			r = captions;
		} else {
			r = txtbuf == null ? new String[0] : records(txtbuf);
		}
		String s = n >= 0 && n < r.length ? r[n] : "";
		return s.replace("△△△△", PcFName).replace("○○○○", PcLName);
	}

	private void msg_show(String s) {
		if (MsgLogFlg != 0 && msg_wrk[0] != 190)
			SetMsgLog(s);
		msglines.clear();
		Paint p = font[0];
		int w = msg_wrk[14] > 0 ? msg_wrk[14] : 900;
		StringBuilder line = new StringBuilder();
		int brk = -1;
		for (int i = 0; i != s.length(); i++) {
			char ch = s.charAt(i);
			line.append(ch);
			if (ch == ' ')
				brk = line.length();
			if (p.measureText(line.toString()) > w) {
				int cut = brk > 0 ? brk : line.length() - 1;
				msglines.add(line.substring(0, cut).trim());
				line.delete(0, cut);
				brk = -1;
			}
		}
		if (line.length() != 0)
			msglines.add(line.toString());
		msgtop = msgshown = 0;
		msg_flg &= ~(4 | 8);
		msg_flg |= 0x10 | 1;
	}

	private void msg_type() {
		if ((msg_flg & 0x10) == 0 || msgfn == null)
			return;
		msg_flg &= ~1;
		int total = 0;
		for (int i = 0; i != msgfn.length && msgtop + i < msglines.size(); i++)
			total += msglines.get(msgtop + i).length();
		if ((msg_flg & (4 | 8)) == 0) {
			msgshown = msg_wrk[8] == 0 ? total : Math.min(total, msgshown + msg_wrk[8]);
			if (msgshown == total)
				msg_flg |= msgtop + msgfn.length < msglines.size() ? 8 : 4;
		}
		int left = msgshown;
		for (int i = 0; i != msgfn.length; i++) {
			String l = msgtop + i < msglines.size() ? msglines.get(msgtop + i) : "";
			msgfn[i].s = l.substring(0, Math.min(l.length(), left));
			left -= msgfn[i].s.length();
			dl_set(msgfn[i]);
		}
	}

	public void InitMsgLog() {
		MsgLogBuf = "";
	}

	public void SetMsgLog(String s) {
		MsgLogBuf += s.endsWith("\n") ? s : s + "\n";
	}

	// =====================================================================================
	// sound
	// =====================================================================================

	@SuppressWarnings("deprecation")
	private void sound_init() {
		sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i != SEMAX; i++) {
			seload[i] = sound_load(String.format("sound/se_%03d.wav", i));
			selen[i] = wavlength(String.format("sound/se_%03d.wav", i));
		}
		for (int i = 0; i != VOICEMAX; i++) {
			voload[i] = sound_load(String.format("sound/voice_%03d.wav", i));
			volen[i] = wavlength(String.format("sound/voice_%03d.wav", i));
		}
	}

	private int sound_load(String name) {
		try (AssetFileDescriptor fd = ca.context.getAssets().openFd(name)) {
			return sp.load(fd, 1);
		} catch (IOException e) {
			return 0;
		}
	}

	// play time of a PCM wav in ms (data bytes / bytes a second)
	private int wavlength(String name) {
		byte[] b = asset(name);
		if (b == null || b.length < 44)
			return 0;
		int rate = (b[28] & 0xff) | (b[29] & 0xff) << 8 | (b[30] & 0xff) << 16 | (b[31] & 0xff) << 24;
		return rate == 0 ? 0 : (int)((b.length - 44) * 1000L / rate);
	}

	/** Plays sound effect n on channel ch (1, 2; 3 the system channel). */
	public void se_play(int ch, int n) {
		if (n < 0 || n >= SEMAX)
			return;
		sp.stop(ch);
		sp.play(seload[n], setbl[n * 2] / 100.0f, setbl[n * 2] / 100.0f, 1, 0, 1.0f);
		isplay[ch] = 1;
		seid[ch] = n;
		chend[ch] = System.currentTimeMillis() + selen[n];
	}

	public void voice_play(int n) {
		if (n < 0 || n >= VOICEMAX)
			return;
		sp.play(voload[n], 1.0f, 1.0f, 1, 0, 1.0f);
		isplay[3] = 1;
		chend[3] = System.currentTimeMillis() + volen[n];
	}

	/** Plays BGM n of agam.BgmFileNameTbl in a loop; -1 (or no such BGM) stops it. */
	public void bgm_play(int n, int time) {
		bgm_stop();
		if (n < 0 || n >= agam.BgmFileNameTbl.length)
			return;
		bgmno = n;
		try (AssetFileDescriptor fd = ca.context.getAssets().openFd("sound/" + agam.BgmFileNameTbl[n] + ".wav")) {
			bgm = new MediaPlayer();
			bgm.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			bgm.setLooping(true);
			bgm.prepare();
			if (time > 0)
				bgm.seekTo(time);
			bgm.start();
		} catch (IOException | RuntimeException e) {
			bgm_stop();
		}
	}

	public void bgm_play(int n) {
		bgm_play(n, 0);
	}

	boolean bgm_playing() {
		return bgm != null && bgm.isPlaying();
	}

	private void bgm_stop() {
		if (bgm != null) {
			bgm.release();
			bgm = null;
		}
	}

	void sound_free() {
		bgm_stop();
		sp.release();
	}

	// =====================================================================================
	// save file, helpers
	// =====================================================================================

	/** Writes savework to the save file; 1 when done, 0 when it could not be written. */
	public int save() {
		try (FileOutputStream out = new FileOutputStream(savefile)) {
			out.write(savework);
			return 1;
		} catch (IOException e) {
			return 0;
		}
	}

	public int getrand(int n) {
		return n > 0 ? rnd.nextInt(n) : 0;
	}

	public void zpress2str(int v, int w) {
		io_str = String.format("%0" + w + "d", v);
	}

	public int java_strlength(String s) {
		return s == null ? 0 : s.length();
	}

	/** 0 when equal (null counts as ""). */
	public int java_strequals(String a, String b) {
		return (a == null ? "" : a).equals(b == null ? "" : b) ? 0 : 1;
	}

	public void java_strcpy(String s) {
		io_str = s == null ? "" : s;
	}

	public void java_strcat(String s) {
		io_str += s == null ? "" : s;
	}

	public void java_int2str(int v) {
		io_str = Integer.toString(v);
	}

	public void java_int2cat(int v) {
		io_str += v;
	}

	public void java_substring(String s, int from, int to) {
		io_str = s.substring(from, to);
	}

	public int java_indexOf(String s, String key, int from) {
		return s == null || key == null ? -1 : s.indexOf(key, from);
	}

	public int java_parseInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public int java_GetStringWidth(String s) {
		return (int)font[0].measureText(s);
	}

	/** Width in half-width dots: 1 for each ASCII or half-width kana character, 2 for others. */
	public int java_StrDotLength(String s) {
		int n = 0;
		for (int i = 0; i != s.length(); i++) {
			char c = s.charAt(i);
			n += c < 0x80 || (c >= 0xff61 && c <= 0xff9f) ? 1 : 2;
		}
		return n;
	}

	public int java_ByteLength_sjis(String s) {
		return s.getBytes(Charset.forName("Shift_JIS")).length;
	}

	// =====================================================================================
	// dialogs (shown on the UI thread; the result comes in dialogok)
	// =====================================================================================

	private void ui(Runnable r) {
		ca.am.runOnUiThread(r);
	}

	private DialogInterface.OnClickListener result(final int v) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				dialogok = v;
			}
		};
	}

	public void showdialog(final String title, final String msg) {
		dialogok = 0;
		ui(new Runnable() {
			public void run() {
				new AlertDialog.Builder(ca.am).setTitle(title).setMessage(msg).setCancelable(false)
						.setPositiveButton("OK", result(1)).show();
			}
		});
	}

	public void showseldialog(final String title, final String msg) {
		dialogok = 0;
		ui(new Runnable() {
			public void run() {
				new AlertDialog.Builder(ca.am).setTitle(title).setMessage(msg).setCancelable(false)
						.setPositiveButton("Yes", result(1)).setNegativeButton("No", result(2)).show();
			}
		});
	}

	/** A scrolling text (the backlog); closing it gives dialogok 1. */
	public void showscrolltext(String title, String text, int a, int b) {
		showdialog(title, text);
	}

	/**
	 * A page in a web view. Closing gives dialogok 1; a link tapped inside gives -1 with
	 * WebLinkUrl set (the dialog stays); a page that fails to load gives 3.
	 */
	public void showwebdialog(final String title, final String url) {
		dialogok = 0;
		ui(new Runnable() {
			public void run() {
				WebView wv = new WebView(ca.am);
				wv.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String link) {
						WebLinkUrl = link;
						dialogok = -1;
						return true;
					}

					@Override
					public void onReceivedError(WebView view, int code, String desc, String failing) {
						dialogok = 3;
					}
				});
				wv.loadUrl(url);
				LinearLayout box = new LinearLayout(ca.am);
				box.addView(wv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(480 * smod)));
				new AlertDialog.Builder(ca.am).setTitle(title).setView(box).setCancelable(false)
						.setPositiveButton("Close", result(1)).show();
			}
		});
	}

	// waits in the game thread for the answer of a dialog
	private int waitdialog() {
		while (dialogok == 0 && ca.running) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}
		return dialogok;
	}

	private void progress() {
		if (pdlgmflg == 0)
			return;
		pdlgmflg = 0;
		ui(new Runnable() {
			public void run() {
				if (pdialog == null) {
					ProgressDialog p = new ProgressDialog(ca.am);
					p.setMessage("…");
					p.setCancelable(false);
					p.show();
					pdialog = p;
				}
			}
		});
	}

	public void closepdialog() {
		pdlgmflg = 0;
		ui(new Runnable() {
			public void run() {
				if (pdialog != null) {
					pdialog.dismiss();
					pdialog = null;
				}
			}
		});
	}

	/** GET (blocking); null when it failed, with herr_ret -1 and agam's HttpErrMsg set. */
	public byte[] showhttpdialog(String url) {
		return showhttpdialog("", url, null);
	}

	/** POST of post (or GET when post is null), blocking. */
	public byte[] showhttpdialog(String title, String url, byte[] post) {
		progress();
		try {
			return ahttp.request(url, post);
		} catch (IOException e) {
			herr_ret = -1;
			ca.gm.HttpErrMsg = e.getMessage();
			return null;
		}
	}

	/** GET that asks to try again when it fails; null when the user gives up. */
	public byte[] showretryhttpdialog(String url) {
		for (;;) {
			byte[] b = showhttpdialog(url);
			if (b != null)
				return b;
			closepdialog();
			showseldialog(st[53], st[109]);
			if (waitdialog() != 1)
				return null;
			herr_ret = 0;
		}
	}
}
