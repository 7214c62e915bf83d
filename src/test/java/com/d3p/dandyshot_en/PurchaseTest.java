/*
 * Plays past the prologue to a character or sub-story menu, taps a buy button, and checks the
 * dialog text, the buy flags in workdata and the job reached. IabHelper's static owned set and
 * availability flag are set before play. Its purchase flow answers ITEM_ALREADY_OWNED for an owned
 * product and USER_CANCELLED for any other, and its inventory query returns the owned set.
 */
package com.d3p.dandyshot_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import billing.IabHelper;

/** Purchases (items, sub stories, restore) stay behind the store. */
public class PurchaseTest extends GameCase {

	/**
	 * IabHelper's state is static and outlives a test, so without this an own() call would leak
	 * into every later test.
	 */
	@After
	public void resetStore() {
		IabHelper.reset();
	}

	/** The first character's menu. */
	void characterMenu() {
		Play.pastPrologue(h);
		Play.characterMenu(h);
	}

	@Test
	public void buyingTheChapterItemEndsUnpaid() {
		characterMenu();
		h.run("tap 870 265");
		assertEquals(st(59) + " | " + st(97), lastDialog());
		h.run("dialog ok");
		assertEquals(0, gm().workdata.ChkBuyFlg(0, 0));
		assertEquals(27, gm().job);
	}

	@Test
	public void unavailableBillingGivesItsDialog() {
		IabHelper.setAvailable(false);
		characterMenu();
		h.run("tap 870 265");
		assertEquals(st(94) + " | " + st(95), lastDialog());
	}

	@Test
	public void ownedChapterItemIsMarkedBoughtAndOpensTheChapterSelect() {
		IabHelper.own("chr1_story");
		characterMenu();
		h.run("tap 870 265");
		assertEquals(st(59) + " | " + st(96), lastDialog());
		assertTrue(gm().workdata.ChkBuyFlg(0, 0) != 0);
		h.run("dialog ok");
		h.run("tap 870 265");
		h.run("until 33 300");
	}

	@Test
	public void restoreSetsTheFlagsOfOwnedProducts() {
		IabHelper.own("chr2_sequel");
		IabHelper.own("sub2_story");
		Play.pastPrologue(h);
		h.run("tap 690 644");
		h.run("until 32 300");
		h.run("frames 20");
		h.run("tap 220 360");
		h.run("dialog ok");
		assertEquals(st(59) + " | " + st(100), lastDialog());
		assertTrue(gm().workdata.ChkBuyFlg(1, 1) != 0);
		assertTrue(gm().workdata.ChkSubBuyFlg(1) != 0);
		// chr2_story was not owned, so the chapter's first flag stays zero while its sequel's flag
		// is set.
		assertEquals(0, gm().workdata.ChkBuyFlg(1, 0));
	}

	@Test
	public void boughtSubStoryOpensItsStory() {
		IabHelper.own("sub1_story");
		Play.pastPrologue(h);
		Play.subMenu(h);
		h.run("frames 30");
		h.run("tap 870 395");
		assertEquals(st(59) + " | " + st(96), lastDialog());
		h.run("dialog ok");
		h.run("tap 870 395");
		h.run("until 20 300");
		assertEquals("EV008_02_01_01", gm().SceFileName);
	}
}
