package com.d3p.dandyshot_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import standin.GameServer;

/** Data transfer, action log, ending upload and their errors. */
public class AccountTest extends GameCase {

	@After
	public void resetServer() {
		GameServer.refuse("actionlog", false);
		GameServer.refuse("save", false);
	}

	@Test
	public void transferCarriesTheSaveToANewInstallUnderItsOwnId() {
		h.start();
		Play.ownPlayerPastPrologue(h, "Alex", "Carter");
		String old = gm().workdata.UserID;
		Play.toTransfer(h);
		h.run("tap 540 650");
		assertEquals(st(59) + " | " + st(88), lastDialog());
		assertTrue(GameServer.hasSave(old));
		h.run("dialog ok");
		h.run("reinstall");
		Play.ownPlayerPastPrologue(h, "Bea", "Lane");
		String mine = gm().workdata.UserID;
		assertNotEquals(old, mine);
		Play.toTransfer(h);
		h.run("tap 540 270");
		h.run("until 35 300");
		h.run("frames 20");
		h.run("type 1 " + old);
		h.run("tap 540 530");
		assertEquals(st(59) + " | " + st(89), lastDialog());
		assertLogged("GET https://api.example/bin/change_user.php");
		assertEquals("Alex", gm().workdata.PcFName);
		assertEquals("Carter", gm().workdata.PcLName);
		assertEquals(mine, gm().workdata.UserID);
		assertTrue(GameServer.hasSave(mine));
	}

	@Test
	public void transferRefusesTheOwnIdAnEmptyIdAndAnUnknownId() {
		Play.pastPrologue(h);
		Play.toTransfer(h);
		h.run("tap 540 270");
		h.run("until 35 300");
		h.run("frames 20");
		acmn cm = h.act.ca.cm;
		h.run("tap 540 530");
		assertEquals(cm.st[59] + " | " + cm.st[90], lastDialog());
		h.run("dialog ok");
		h.run("type 1 " + gm().workdata.UserID);
		h.run("tap 540 530");
		assertEquals(cm.st[59] + " | " + cm.st[107], lastDialog());
		h.run("dialog ok");
		h.run("type 1 999999");
		h.run("tap 540 530");
		assertEquals(cm.st[59] + " | " + cm.st[91], lastDialog());
	}

	@Test
	public void chapterStartReachesTheServerLog() {
		Play.pastPrologue(h);
		Play.chapterOne(h);
		h.run("frames 30");
		List<String> log = GameServer.actionLog();
		assertTrue(log.toString(), log.get(log.size() - 1).contains("action=start&param0=1&param1=1"));
	}

	@Test
	public void refusedActionLogIsTriedThreeTimes() {
		Play.pastPrologue(h);
		GameServer.refuse("actionlog", true);
		int tries = count("actionlog.php");
		Play.chapterOne(h);
		h.run("frames 240");
		assertEquals(tries + 3, count("actionlog.php"));
	}

	int count(String part) {
		int n = 0;
		for (String s : GameServer.log())
			if (s.contains(part))
				n++;
		return n;
	}

	@Test
	public void failedEndingUploadShowsTheErrorAndGoesOn() {
		GameServer.refuse("save", true);
		Play.debugScene(h);
		h.run("tap 540 146");
		for (int i = 0; i != 20 && gm().gm_stp != 14; i++) {
			h.run("tap 540 650");
			h.run("frames 30");
		}
		h.run("dialog ok");
		acmn cm = h.act.ca.cm;
		assertEquals(cm.st[53] + " | " + cm.st[54], lastDialog());
		h.run("dialog ok");
		h.run("until 27 300");
	}
}
