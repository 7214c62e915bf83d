/*
 * Runs the start-up sequence through Host commands and checks it against the job log, GameServer's
 * accounts and PushService. The first start goes from the language screen to the title and creates
 * a user. A restart must create no user, download no pack and keep the same user id. GameServer's
 * refusals and download failures are static, so each test sets them before h.start() and the After
 * method clears them.
 */
package com.d3p.dandyshot_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import push.PushService;
import standin.GameServer;

/** Start-up: first start, later start, refused request, failed download. */
public class StartUpTest extends GameCase {

	@After
	public void resetServer() {
		GameServer.refuse("create_user", false);
		GameServer.failDownloads(0);
	}

	/** Plays a first start from the language screen to the title screen. */
	static void toTitle(Host h) {
		h.run("until 15 300");
		h.run("tap 575 210");
		h.run("tap 540 616");
		splashToTitle(h);
	}

	static void splashToTitle(Host h) {
		h.run("until 47 900");
		h.run("frames 240");
		h.run("tap 540 360");
		h.run("until 22 300");
	}

	/**
	 * Picks the job numbers from log lines that start with "job " and end with " stp 0", in the
	 * order logged. It takes the second space-separated word, so "job 45 stp 0" gives "45".
	 */
	List<String> jobs() {
		List<String> l = new ArrayList<String>();
		for (String s : h.log)
			if (s.startsWith("job ") && s.endsWith(" stp 0"))
				l.add(s.split(" ")[1]);
		return l;
	}

	@Test
	public void firstStartCreatesTheUserAndDownloadsThePack() {
		h.start();
		toTitle(h);
		assertEquals(List.of("40", "45", "15", "41", "47", "22"), jobs());
		cworkdata wd = h.act.ca.gm.workdata;
		assertTrue(GameServer.userExists(wd.UserID));
		assertLogged("get_secret.php");
		assertEquals(1, wd.Lang);
		assertEquals(2, wd.DataVer);
		assertTrue(h.act.ca.cm.filebuf[1].isexists());
		// the push service holds the user and the language's topic
		assertEquals(h.act.ca.gm.Conv_MD5("YOUR_APP_ID" + wd.UserID), PushService.user());
		assertEquals("news_en", PushService.topic());
	}

	@Test
	public void laterStartGoesStraightToTheTitle() {
		h.start();
		toTitle(h);
		String user = h.act.ca.gm.workdata.UserID;
		// Clearing the log keeps jobs() to the restart only, so the list below holds no 15 from
		// the first start.
		h.log.clear();
		h.run("restart");
		splashToTitle(h);
		assertEquals(List.of("40", "45", "41", "47", "22"), jobs());
		assertFalse(Play.logged(h, "dandy_sd.zip"));
		assertFalse(Play.logged(h, "create_user"));
		assertEquals(user, h.act.ca.gm.workdata.UserID);
		// the back key on the title closes the app
		h.run("back");
		h.run("frames 5");
		assertLogged("app closed");
	}

	@Test
	public void refusedUserCreationEndsOnTheErrorScreen() {
		GameServer.refuse("create_user", true);
		h.start();
		h.run("frames 20");
		assertLogged("dialog: " + h.act.ca.cm.st[53] + " | " + h.act.ca.cm.st[109]);
		h.run("dialog no");
		h.run("until 43 100");
		h.run("frames 5");
		h.run("dialog ok");
		h.run("frames 5");
		assertLogged("app closed");
	}

	@Test
	public void failedDownloadIsRetried() {
		// Only the first dandy_sd.zip request answers 500. The counter then stays at 0, so the
		// retry after the dialog gets the pack.
		GameServer.failDownloads(1);
		h.start();
		h.run("until 15 300");
		h.run("tap 540 616");
		h.run("until 41 300");
		h.run("frames 40");
		assertLogged("dialog: " + h.act.ca.cm.st[53] + " | " + h.act.ca.cm.st[109]);
		h.run("dialog ok");
		h.run("until 47 900");
		assertTrue(h.act.ca.cm.filebuf[1].isexists());
	}
}
