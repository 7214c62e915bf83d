package com.d3p.dandyshot_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import push.PushService;
import standin.GameServer;

/** The menus: title, name entry, main menu, character screens, settings, sub stories and help. */
public class MenusTest extends GameCase {

	@After
	public void resetServer() {
		GameServer.answer("banner_ex", null);
	}

	@Test
	public void emptyFamilyNameAsksAgainThenTheNamesLeadToTheMainMenu() {
		h.start();
		Play.toNameScreen(h);
		h.run("type 1 Alex");
		h.run("type 2");
		h.run("tap 540 616");
		h.run("frames 10");
		acmn cm = h.act.ca.cm;
		assertLogged("dialog: " + cm.st[56] + " | " + cm.st[58]);
		h.run("dialog ok");
		h.run("type 2 Carter");
		h.run("tap 540 616");
		h.run("until 29 300");
		assertEquals("Alex", gm().workdata.PcFName);
		assertEquals("Carter", gm().workdata.PcLName);
	}

	@Test
	public void firstRunMainMenuAnswersOnlyThePrologue() {
		Play.newPlayer(h);
		h.run("tap 840 220");
		h.run("tap 690 644");
		h.run("frames 20");
		assertEquals(29, gm().job);
		h.run("tap 840 80");
		h.run("until 20 300");
	}

	@Test
	public void backKeyOnTheMainMenuClosesTheApp() {
		Play.newPlayer(h);
		h.run("back");
		h.run("frames 5");
		assertLogged("app closed");
	}

	@Test
	public void bannerTapConfirmsThenOpensTheBrowser() {
		Play.pastPrologue(h);
		// the three banners shown start at a random one and wrap around the list
		int first = Play.wrk(h)[1];
		h.run("tap 318 349");
		h.run("dialog ok");
		String link = gm().banner_link_url[(first + 2) % gm().banner_max];
		assertLogged("intent: android.intent.action.VIEW " + link);
		assertLogged("action=banner");
	}

	@Test
	public void oneBannerFillsEverySlot() {
		GameServer.answer("banner_ex", "OK,http://apps.example/banner/1.png,http://www.banner.example/1,");
		Play.pastPrologue(h);
		assertEquals(1, gm().banner_max);
		h.run("tap 318 349");
		h.run("dialog ok");
		assertLogged("intent: android.intent.action.VIEW http://www.banner.example/1");
	}

	@Test
	public void bannerReplyWithoutALinkIsAnError() {
		GameServer.answer("banner_ex", "OK,http://apps.example/banner/1.png,");
		Play.newPlayer(h);
		h.run("until 43 300");
	}

	@Test
	public void newsLinkConfirmsThenOpensTheBrowser() {
		Play.pastPrologue(h);
		h.run("tap 990 644");
		assertLogged("information_ex.php");
		h.run("link http://www.news.example/1");
		h.run("dialog ok");
		assertLogged("intent: android.intent.action.VIEW http://www.news.example/1");
		assertLogged("action=info");
		// the news page stays until it is closed
		h.run("dialog ok");
		assertEquals(1, gm().stp);
	}

	@Test
	public void sixthCardStaysMaskedUntilTheFirstCharacterHasAnEnding() {
		Play.pastPrologue(h);
		Play.characterSelect(h);
		h.run("tap 807 487");
		h.run("frames 20");
		assertEquals(30, gm().job);
		h.run("tap 807 157");
		h.run("until 27 300");
		assertEquals(1, gm().SelChr);
	}

	@Test
	public void profilePagesTurnWithinTheirBounds() {
		Play.pastPrologue(h);
		Play.characterSelect(h);
		h.run("tap 222 644");
		h.run("until 31 300");
		h.run("frames 20");
		h.run("tap 70 360");
		assertEquals(0, Play.wrk(h)[1]);
		for (int i = 0; i != 7; i++)
			h.run("tap 1010 360");
		assertEquals(5, Play.wrk(h)[1]);
		h.run("tap 70 360");
		assertEquals(4, Play.wrk(h)[1]);
	}

	@Test
	public void galleryShowsTheUnlockedPictureAndLocksTheOthers() {
		Play.pastPrologue(h);
		Play.playChapterOne(h);
		h.run("frames 20");
		h.run("tap 335 644");
		h.run("until 26 300");
		h.run("frames 20");
		// the second picture is locked: no answer
		h.run("tap 770 200");
		assertEquals(1, gm().stp);
		// the first is unlocked: its full picture, closed by a tap
		h.run("tap 310 200");
		assertEquals(3, gm().stp);
		h.run("tap 540 360");
		assertEquals(1, gm().stp);
		// two pages: paging stops at both ends
		h.run("tap 70 360");
		assertEquals(0, Play.wrk(h)[1]);
		h.run("tap 1010 360");
		h.run("tap 1010 360");
		assertEquals(1, Play.wrk(h)[1]);
	}

	@Test
	public void settingsChangeTheLanguageAndTheName() {
		Play.pastPrologue(h);
		h.run("tap 690 644");
		h.run("until 32 300");
		h.run("frames 20");
		String en = h.act.ca.cm.st[59];
		h.run("tap 375 160");
		h.run("frames 10");
		assertEquals(0, gm().workdata.Lang);
		assertTrue(!en.equals(h.act.ca.cm.st[59]));
		// the name screen, and back to the settings
		h.run("tap 860 360");
		h.run("until 25 300");
		h.run("frames 10");
		h.run("type 1 Sam");
		h.run("tap 540 616");
		h.run("until 32 300");
		assertEquals("Sam", gm().workdata.PcFName);
		assertEquals("news_jp", PushService.topic());
	}

	@Test
	public void helpOpensTheQuestionsPageAfterAConfirmation() {
		Play.pastPrologue(h);
		h.run("tap 840 644");
		h.run("until 36 300");
		h.run("frames 20");
		h.run("tap 414 612");
		h.run("until 37 300");
		h.run("frames 20");
		h.run("tap 540 640");
		h.run("dialog ok");
		assertLogged("intent: android.intent.action.VIEW http://www.support.example/support/qa/");
	}

	@Test
	public void subStoryListLeadsToItsMenu() {
		Play.pastPrologue(h);
		Play.subMenu(h);
		assertEquals(0, gm().SubStoryNo);
	}
}
