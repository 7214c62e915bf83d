package com.d3p.dandyshot_en;

import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Ways into the game for the tests: a new player at the main menu, or one past the prologue. */
final class Play {
	private static byte[][] named, prologueDone;

	private Play() {
	}

	static File saveFile() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "save.dat");
	}

	static File packFile() {
		return new File(new File(Environment.getExternalStorageDirectory(), "com.d3p.dandyshot_en"), "dandy_sd.zip");
	}

	private static byte[][] snapshot() {
		try {
			return new byte[][] {Files.readAllBytes(saveFile().toPath()), Files.readAllBytes(packFile().toPath())};
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void restore(byte[][] s) {
		try {
			Files.write(saveFile().toPath(), s[0]);
			packFile().getParentFile().mkdirs();
			Files.write(packFile().toPath(), s[1]);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** From the splash pages through the title to the main menu. */
	static void titleToMenu(Host h) {
		StartUpTest.splashToTitle(h);
		h.run("frames 20");
		h.run("tap 540 360");
		h.run("until 29 300");
		h.run("frames 60");
	}

	/** A first start up to the name screen. */
	static void toNameScreen(Host h) {
		StartUpTest.toTitle(h);
		h.run("frames 20");
		h.run("tap 540 360");
		h.run("until 25 300");
	}

	/** On the name screen: types both names and goes on to the main menu. */
	static void enterNames(Host h, String given, String family) {
		h.run("type 1 " + given);
		h.run("type 2 " + family);
		h.run("tap 540 616");
		h.run("until 29 300");
		h.run("frames 60");
	}

	/** A first start with the names typed in, at the main menu (only the prologue button works). */
	static void newPlayer(Host h) {
		if (named != null) {
			restore(named);
			h.start();
			titleToMenu(h);
			return;
		}
		h.start();
		toNameScreen(h);
		enterNames(h, "Alex", "Carter");
		named = snapshot();
	}

	/** A new install of its own (a new server user) played past the prologue, at the main menu. */
	static void ownPlayerPastPrologue(Host h, String given, String family) {
		toNameScreen(h);
		enterNames(h, given, family);
		prologueOpens(h);
		h.run("tap 136 40");
		h.run("until 30 900");
		h.run("frames 20");
		h.run("tap 944 640");
		h.run("until 29 300");
		h.run("frames 30");
		h.run("dialog ok");
		h.run("frames 10");
	}

	/** From the main menu to the data transfer screen. */
	static void toTransfer(Host h) {
		h.run("tap 690 644");
		h.run("until 32 300");
		h.run("frames 20");
		h.run("tap 540 360");
		h.run("until 34 300");
		h.run("frames 20");
	}

	/** Taps the message area until agam's job is job. */
	static void tapUntil(Host h, int job) {
		for (int i = 0; i != 60 && h.act.ca.gm.job != job; i++) {
			h.run("tap 540 650");
			h.run("frames 30");
		}
		h.run("until " + job + " 300");
	}

	/** Taps the message area until a choice is shown. */
	static void tapToChoice(Host h) {
		for (int i = 0; i != 40 && h.act.ca.gm.GameWork[13] == 0; i++) {
			h.run("tap 540 650");
			h.run("frames 30");
		}
		if (h.act.ca.gm.GameWork[13] == 0)
			throw new AssertionError("no choice shown");
	}

	/** From the main menu: the prologue's title page is tapped away and its first message shows. */
	static void prologueOpens(Host h) {
		h.run("tap 840 80");
		h.run("until 20 300");
		h.run("frames 30");
		h.run("tap 540 360");
		h.run("frames 120");
	}

	/** Plays the prologue from the main menu; ends at the character select. */
	static void prologue(Host h) {
		h.run("tap 840 80");
		h.run("until 20 300");
		h.run("frames 30");
		tapUntil(h, 30);
	}

	/** A player past the prologue, at the main menu (the news page is closed). */
	static void pastPrologue(Host h) {
		if (prologueDone == null) {
			newPlayer(h);
			prologue(h);
			prologueDone = snapshot();
			h.run("restart");
		} else {
			restore(prologueDone);
			h.start();
		}
		titleToMenu(h);
		h.run("dialog ok");
		h.run("frames 10");
	}

	/** From the main menu: the first character's chapter 1 with its first choice, to its end. */
	static void playChapterOne(Host h) {
		chapterOne(h);
		h.run("tap 540 360");
		tapToChoice(h);
		h.run("tap 540 146");
		tapUntil(h, 27);
	}

	/** From the main menu: the list of sub stories, then the first one's menu. */
	static void subMenu(Host h) {
		h.run("tap 840 360");
		h.run("until 16 300");
		h.run("frames 20");
		h.run("tap 273 157");
		h.run("until 17 300");
	}

	/** From a first start to the debug scene's choice (agam's debug menu, second entry). */
	static void debugScene(Host h) {
		h.start();
		StartUpTest.toTitle(h);
		h.act.ca.gm.dbgflg = true;
		h.run("frames 5");
		h.run("tap 540 " + (360 + 3 * h.act.ca.cm.fhS));
		h.run("until 20 100");
		tapToChoice(h);
	}

	/** agam's work array of the current screen (private to agam). */
	static int[] wrk(Host h) {
		try {
			java.lang.reflect.Field f = agam.class.getDeclaredField("wrk");
			f.setAccessible(true);
			return (int[])f.get(h.act.ca.gm);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** True when the log holds a line containing part. */
	static boolean logged(Host h, String part) {
		for (String s : h.log)
			if (s.contains(part))
				return true;
		return false;
	}

	/** From the main menu to the character select. */
	static void characterSelect(Host h) {
		h.run("tap 840 220");
		h.run("until 30 300");
		h.run("frames 20");
	}

	/** From the main menu to the first character's menu. */
	static void characterMenu(Host h) {
		characterSelect(h);
		h.run("tap 273 157");
		h.run("until 27 300");
		h.run("frames 30");
	}

	/** From the main menu: the first character's chapter 1, up to its title page. */
	static void chapterOne(Host h) {
		characterMenu(h);
		h.run("tap 870 145");
		h.run("until 20 300");
		h.run("frames 30");
	}
}
