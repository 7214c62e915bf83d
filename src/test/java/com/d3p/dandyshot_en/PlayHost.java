package com.d3p.dandyshot_en;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start command: mvn -B -q test -Dtest=PlayHost -Dplay=INPUT -Dout=FOLDER
 * plays INPUT (see Host for the commands) and writes FOLDER/log.txt and the screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.SCREEN)
public class PlayHost {
	@Test
	public void play() throws Exception {
		File in = new File(System.getProperty("play", "examples/first-start.txt"));
		Host h = new Host(new File(System.getProperty("out", "out")), System.out);
		h.start();
		try {
			for (String line : Files.readAllLines(in.toPath(), StandardCharsets.UTF_8))
				h.run(line);
		} finally {
			h.finish();
		}
	}
}
