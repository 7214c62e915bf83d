package com.d3p.dandyshot_en;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the game's tests share: the host running amain, and looks into its state and log. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN)
public abstract class GameCase {
	Host h = new Host(null, null);

	@After
	public void finishHost() {
		h.finish();
	}

	agam gm() {
		return h.act.ca.gm;
	}

	String st(int n) {
		return h.act.ca.cm.st[n];
	}

	void assertLogged(String part) {
		assertTrue(part + " not in " + h.log, Play.logged(h, part));
	}

	/** Title and message of the last dialog shown (progress dialogs aside), after a few frames. */
	String lastDialog() {
		h.run("frames 10");
		String last = null;
		for (String s : h.log)
			if (s.startsWith("dialog: ") && !s.equals("dialog: (progress)"))
				last = s.substring(8);
		return last;
	}
}
