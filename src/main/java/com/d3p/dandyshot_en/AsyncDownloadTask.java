/*
 * Downloads each named file in turn from baseUrl on the AsyncTask worker thread, stopping at the
 * first failure. Each file streams into a ".part" file in destDir and replaces the final file only
 * after the read loop ends. The atomic counters let another thread poll the progress of the
 * current file.
 */
package com.d3p.dandyshot_en;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * AsyncDownloadTask - データのダウンロード.
 * <p>
 * Fetches each file from baseUrl into destDir. state: 0 running, 1 finished, 2 download error,
 * 3 the file could not be written. nTotalFileSize and nFileSizeCount give the bytes expected and
 * received so far.
 */
public class AsyncDownloadTask extends AsyncTask<Integer, Integer, Integer> {
	private final String[] files;
	private final String destDir;
	private final String baseUrl;
	public volatile int state;
	public final AtomicInteger nTotalFileSize = new AtomicInteger();
	public final AtomicInteger nFileSizeCount = new AtomicInteger();

	public AsyncDownloadTask(String[] files, String destDir, String baseUrl) {
		this.files = files;
		this.destDir = destDir;
		this.baseUrl = baseUrl;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		for (String name : files) {
			int st = fetch(name);
			// The first failing file ends the run, so later files are never fetched.
			if (st != 0) {
				state = st;
				return st;
			}
		}
		state = 1;
		return 1;
	}

	// 0 when the file is in place, else the state to report.
	private int fetch(String name) {
		File dir = new File(destDir);
		File part = new File(dir, name + ".part");
		HttpURLConnection c = null;
		try {
			// The name is appended as is, so baseUrl needs its own trailing separator: "x/" plus
			// "a.zip" gives "x/a.zip".
			c = (HttpURLConnection)new URL(baseUrl + name).openConnection();
			c.setConnectTimeout(10000);
			c.setReadTimeout(20000);
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK)
				return 2;
			// Both counters are reset for every file, so they track only the current file. The
			// total is -1 when the server sends no length.
			nTotalFileSize.set(c.getContentLength());
			nFileSizeCount.set(0);
			if (!dir.isDirectory() && !dir.mkdirs())
				return 3;
			InputStream in = c.getInputStream();
			OutputStream out;
			try {
				out = new FileOutputStream(part);
			} catch (IOException e) {
				return 3;
			}
			try {
				byte[] buf = new byte[16384];
				for (int n; (n = in.read(buf)) > 0; ) {
					try {
						out.write(buf, 0, n);
					} catch (IOException e) {
						return 3;
					}
					nFileSizeCount.addAndGet(n);
				}
			} finally {
				out.close();
				in.close();
			}
			File dest = new File(dir, name);
			// Any earlier copy is removed first. A failed rename gives 3 and leaves the ".part"
			// file.
			dest.delete();
			return part.renameTo(dest) ? 0 : 3;
		} catch (IOException e) {
			return 2;
		} finally {
			if (c != null)
				c.disconnect();
		}
	}
}
