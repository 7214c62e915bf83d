package com.d3p.dandyshot_en;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ahttp - HTTP通信.
 * <p>
 * start() sends a GET (or a POST when post is not null) on a thread of its own; isDone() tells
 * when it has ended, isOK() whether the server answered 200, get() the reply. request() does the
 * same in the caller's thread.
 */
public final class ahttp {
	private volatile boolean done = true;
	private volatile byte[] reply;
	private volatile String error;

	public void start(final String url, final byte[] post) {
		done = false;
		reply = null;
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					reply = request(url, post);
					error = null;
				} catch (IOException e) {
					reply = null;
					error = e.getMessage();
				}
				done = true;
			}
		}, "ahttp");
		t.setDaemon(true);
		t.start();
	}

	public boolean isDone() {
		return done;
	}

	public boolean isOK() {
		return reply != null;
	}

	public byte[] get() {
		return reply;
	}

	public String error() {
		return error;
	}

	/** One request; the reply body, or an IOException naming what failed. */
	public static byte[] request(String url, byte[] post) throws IOException {
		HttpURLConnection c = (HttpURLConnection)new URL(url).openConnection();
		c.setConnectTimeout(10000);
		c.setReadTimeout(20000);
		try {
			if (post != null) {
				c.setDoOutput(true);
				c.setRequestMethod("POST");
				c.setRequestProperty("Content-Type", "application/octet-stream");
				c.setFixedLengthStreamingMode(post.length);
				try (OutputStream o = c.getOutputStream()) {
					o.write(post);
				}
			}
			int code = c.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + code);
			try (InputStream in = c.getInputStream()) {
				return azip.readAll(in);
			}
		} finally {
			c.disconnect();
		}
	}
}
