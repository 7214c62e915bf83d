/*
 * Drives the event-script engine through Host taps and frame steps, then checks the game's state:
 * the job, GameWork slots, workdata flags, the message backlog, and the sound and emote state.
 * Most tests begin from a new player or the prologue through Play helpers. A few call the game's
 * methods directly and then step frames so queued work runs. GameWork[11] serves as the message
 * position, and GameWork[55] and [56] hold the two abilities the choices change.
 */
package com.d3p.dandyshot_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The event-script engine (stories and the demo), the in-game controls and the public calls. */
public class StoryTest extends GameCase {

	String backlog() {
		return h.act.ca.cm.MsgLogBuf;
	}

	@Test
	public void prologuePlaysToTheCharacterSelect() {
		Play.newPlayer(h);
		Play.prologue(h);
		assertEquals(30, gm().job);
		assertEquals(1, gm().workdata.ProFlg);
	}

	@Test
	public void chapterOneEndsAtTheCharacterMenuUnpaid() {
		Play.pastPrologue(h);
		Play.playChapterOne(h);
		// "The festival poster": YUR +3, so YUR >= 3 and YUR >= ARM both jump
		assertTrue(backlog(), backlog().contains("The poster!"));
		assertTrue(backlog(), backlog().contains("Yuze smiled"));
		// 1SYO without the purchase ends the chapter: the ability is kept, the buy prompt shows
		assertEquals(3, gm().workdata.ChrABL_1Syo[0]);
		assertEquals(2, gm().GameWork[29]);
	}

	@Test
	public void choiceRaisesAbilitiesAndTakesItsBranch() {
		Play.pastPrologue(h);
		Play.chapterOne(h);
		h.run("tap 540 360");
		Play.tapToChoice(h);
		// the two-sprite command (speed 0) placed both of its sprites
		assertEquals("SP_MOB_02", gm().SPFileName[0]);
		assertEquals("YUR_000_YFT", gm().SPFileName[2]);
		// "Sorting the archive": YUR +1, ARM +2; then YUR >= 3 fails and YUR >= ARM fails
		h.run("tap 540 286");
		h.run("frames 10");
		assertEquals(1, gm().GameWork[55]);
		assertEquals(2, gm().GameWork[56]);
		h.run("tap 540 650");
		h.run("frames 40");
		h.run("tap 540 650");
		h.run("frames 40");
		h.run("tap 540 650");
		h.run("frames 40");
		assertTrue(backlog(), backlog().contains("The archive? Brave."));
		assertTrue(backlog(), backlog().contains("please someone else more"));
	}

	@Test
	public void backlogHoldsTheShownMessages() {
		Play.newPlayer(h);
		Play.prologueOpens(h);
		h.run("tap 540 650");
		h.run("frames 60");
		h.run("tap 40 40");
		// The backlog opens as an AlertDialog, whose message is read through Robolectric's shadow.
		String log = org.robolectric.Shadows.shadowOf((android.app.AlertDialog)Host.openDialog()).getMessage().toString();
		assertTrue(log, log.contains("Spring. A new town"));
		assertTrue(log, log.contains("I'm Alex Carter."));
		h.run("dialog ok");
		assertEquals(1, gm().gm_stp);
	}

	@Test
	public void namesWithDollarAndBackslashShowAsTyped() {
		h.start();
		Play.toNameScreen(h);
		Play.enterNames(h, "Al$1x", "C\\rter");
		Play.prologueOpens(h);
		h.run("tap 540 650");
		h.run("frames 60");
		// The names hold $1 and a backslash, which a regex replacement string would read as a
		// group reference and an escape. The backlog must show them literally.
		assertTrue(backlog(), backlog().contains("I'm Al$1x C\\rter."));
	}

	@Test
	public void emotePlayersQueuedTogetherEachGetTheirOwnFile() throws Exception {
		h.start();
		StartUpTest.toTitle(h);
		java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
		// The queued task blocks the GL thread on the latch, so both Evt_SetEmoteFile calls below
		// are queued before either runs.
		h.act.glview.queueEvent(() -> {
			try {
				held.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		gm().Evt_SetEmoteFile(1, "YUR_000_YFZ");
		// The player id is read right after each call. GameWork[51] of 0 gives id 1 and 1 gives id
		// 5, and NDKLib holds only 8 players.
		int yur = 1 + gm().GameWork[51] * 4;
		gm().Evt_SetEmoteFile(1, "TOS_010_TSZ");
		int tos = 1 + gm().GameWork[51] * 4;
		held.countDown();
		// Releasing the latch and stepping frames lets both queued loads run. Each player must
		// then hold its own file, not the later one.
		h.run("frames 10");
		assertEquals("PSB placeholder yur_000_sp.psb\n", new String(com.d3p.dandy.NDKLib.get(yur).psb, "UTF-8"));
		assertEquals("PSB placeholder tos_010_sp.psb\n", new String(com.d3p.dandy.NDKLib.get(tos).psb, "UTF-8"));
	}

	@Test
	public void skipRunsTheMessagesAndATouchCancelsIt() {
		Play.newPlayer(h);
		Play.prologueOpens(h);
		h.run("tap 136 40");
		// GameWork[4] is 1 while skipping. The later touch sets it back to 0, after which 30
		// frames may move GameWork[11] by at most 4.
		assertEquals(1, gm().GameWork[4]);
		h.run("frames 30");
		int shown = gm().GameWork[11];
		assertTrue("skipping moves on: " + shown, shown > 3);
		h.run("tap 540 400");
		assertEquals(0, gm().GameWork[4]);
		h.run("frames 30");
		assertTrue(gm().GameWork[11] - shown <= 4);
	}

	@Test
	public void saveInAScenesAndLoadItBack() {
		Play.newPlayer(h);
		Play.prologueOpens(h);
		h.run("tap 540 650");
		h.run("frames 60");
		int msg = gm().GameWork[11];
		// game menu, save, slot 1, yes; back to the game
		h.run("tap 1040 40");
		h.run("frames 30");
		h.run("tap 254 382");
		h.run("frames 30");
		h.run("tap 275 157");
		h.run("dialog ok");
		assertEquals("HXDS_00_00_01_01", gm().workdata.SaveFileName[0][0]);
		h.run("tap 944 640");
		h.run("frames 30");
		h.run("tap 944 640");
		h.run("frames 30");
		h.run("tap 540 650");
		h.run("frames 40");
		h.run("tap 540 650");
		h.run("frames 40");
		// The message must have moved on, or the load below could not show that it restores the
		// saved one.
		assertNotEquals(msg, gm().GameWork[11]);
		// game menu, load, slot 1: the scene resumes at the saved message
		h.run("tap 1040 40");
		h.run("frames 30");
		h.run("tap 540 382");
		h.run("frames 30");
		h.run("tap 275 157");
		h.run("frames 60");
		assertEquals(20, gm().job);
		assertEquals(msg, gm().GameWork[11]);
		assertEquals("BG_STATION", gm().BGFileName);
	}

	@Test
	public void demoStartsFromTheIdleTitleAndReturns() {
		h.start();
		StartUpTest.toTitle(h);
		h.run("until 20 400");
		// GameWork[27] is 1 once the idle title has passed to job 20, and the run must then return
		// to job 22.
		assertEquals(1, gm().GameWork[27]);
		h.run("until 22 1500");
	}

	@Test
	public void debugSceneReachesAnEnding() {
		Play.debugScene(h);
		h.run("tap 540 146");
		h.run("frames 10");
		// YUR +5: the ability test jumps
		assertEquals(5, gm().GameWork[55]);
		// Taps until gm_stp reaches 14 and gives up after 20 taps, so a stuck script fails on the
		// ending flag instead of looping forever.
		for (int i = 0; i != 20 && gm().gm_stp != 14; i++) {
			h.run("tap 540 650");
			h.run("frames 30");
		}
		assertTrue(gm().workdata.ChkEndFlg(0, 0) != 0);
		h.run("dialog ok");
		h.run("frames 20");
		h.run("dialog ok");
		h.run("until 27 300");
	}

	@Test
	public void abilityStopsAtZeroAndTheTestFallsThrough() {
		Play.debugScene(h);
		// "YUR -2" from 0
		h.run("tap 540 286");
		h.run("frames 10");
		// Taking 2 from 0 leaves 0, not -2, so the YUR >= 5 test then takes the other branch.
		assertEquals(0, gm().GameWork[55]);
		h.run("tap 540 650");
		h.run("frames 40");
		assertTrue(backlog(), backlog().contains("YUR is below 5."));
	}

	@Test
	public void fullPageWaitsForATapBeforeTheNextPage() {
		Play.newPlayer(h);
		h.run("tap 840 80");
		h.run("until 20 300");
		h.run("frames 30");
		h.run("tap 540 360");
		acmn cm = h.act.ca.cm;
		// the long line is message 12 (GameWork[11] holds its number + 1)
		for (int i = 0; i != 20 && gm().GameWork[11] != 13; i++) {
			h.run("tap 540 650");
			h.run("frames 60");
		}
		// the long line fills the two lines of the window and waits with more to come
		assertEquals(8, cm.msg_flg & (4 | 8));
		assertTrue(cm.msgfn[0].s, cm.msgfn[0].s.startsWith("Don't worry"));
		h.run("tap 540 650");
		h.run("frames 60");
		assertEquals(4, cm.msg_flg & (4 | 8));
		assertEquals(13, gm().GameWork[11]);
		assertTrue(cm.msgfn[0].s, !cm.msgfn[0].s.startsWith("Don't worry"));
	}

	@Test
	public void busySoundChannelKeepsAHigherRankedEffect() {
		h.start();
		h.run("until 15 300");
		acmn cm = h.act.ca.cm;
		gm().playse(0, 2);
		// Channel 0's effect lands in seid[1] and channel 1's in seid[2]. A request for 1 does not
		// replace a playing 2, but 3 does.
		assertEquals(2, cm.seid[1]);
		gm().playse(0, 1);
		assertEquals(2, cm.seid[1]);
		gm().playse(0, 3);
		assertEquals(3, cm.seid[1]);
		gm().playse(1, 0);
		assertEquals(0, cm.seid[2]);
	}

	@Test
	public void publicCallsPlayAVoiceAndMoveTheWorkArrayThroughTheSaveFile() throws Exception {
		h.start();
		h.run("until 15 300");
		acmn cm = h.act.ca.cm;
		gm().playvoice();
		assertEquals(1, cm.isplay[3]);
		gm().svdt[5] = 0x12345678;
		assertEquals(1, gm().save());
		byte[] file = java.nio.file.Files.readAllBytes(Play.saveFile().toPath());
		// svdt[5] sits at bytes 20 to 23 (5 × 4), low byte first: 0x78 at byte 20 and 0x12 at byte
		// 23.
		assertEquals(0x78, file[20] & 0xff);
		assertEquals(0x12, file[23] & 0xff);
		gm().svdt[5] = 0;
		gm().load();
		assertEquals(0x12345678, gm().svdt[5]);
	}

	@Test
	public void configInTheGameChangesAndResetsTheSettings() {
		Play.newPlayer(h);
		Play.prologueOpens(h);
		h.run("tap 1040 40");
		h.run("frames 30");
		h.run("tap 254 194");
		h.run("frames 30");
		assertEquals(5, gm().gm_stp);
		cworkdata wd = gm().workdata;
		acmn cm = h.act.ca.cm;
		h.run("tap 575 210");
		assertEquals(1, wd.BgmOff);
		assertTrue(!cm.bgm_playing());
		h.run("tap 975 290");
		assertEquals(3, wd.MsgSpd);
		// the window alpha follows the slider's knob
		h.run("down 300 125");
		h.run("move 480 125");
		h.run("up 480 125");
		// The formula takes 280 as the slider's zero and 360 pixels as its full 255. That gives
		// (480 - 280) × 255 / 360 = 51000 / 360, which integer division makes 141.
		assertEquals((480 - 280) * 255 / 360, wd.MsgWindAlpha);
		String en = cm.st[59];
		h.run("tap 375 370");
		assertEquals(0, wd.Lang);
		// Lang 0 changes the text at index 59, and the reset below must bring back Lang 1 and the
		// first text.
		assertNotEquals(en, cm.st[59]);
		// reset, confirmed: the defaults
		h.run("tap 222 644");
		h.run("dialog ok");
		assertEquals(128, wd.MsgWindAlpha);
		assertEquals(0, wd.BgmOff);
		assertEquals(1, wd.MsgSpd);
		assertEquals(1, wd.Lang);
		assertEquals(en, cm.st[59]);
	}
}
