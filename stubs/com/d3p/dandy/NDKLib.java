package com.d3p.dandy;

/**
 * Stand-in for the native emote renderer (a library of the device, not available here). It keeps
 * each player's state as the game sets it and draws nothing.
 */
public final class NDKLib {
	/** The state of one emote player. */
	public static final class Player {
		public int size;
		public byte[] psb;
		public boolean queuing;
		public int motion, x, y;
		public float scale;
		public int color;
		public boolean show = true;
	}

	private static final Player[] players = new Player[8];

	private NDKLib() {
	}

	/** The player with this id, or null when none is created. */
	public static synchronized Player get(int id) {
		return players[id];
	}

	public static synchronized void CreateEmotePlayer(int id, byte[] psb, int size) {
		Player p = new Player();
		p.size = size;
		p.psb = psb;
		players[id] = p;
	}

	public static synchronized void ReleaseEmotePlayer(int id) {
		players[id] = null;
	}

	public static synchronized void SetEmotePlayerQueuing(int id, boolean on) {
		if (players[id] != null)
			players[id].queuing = on;
	}

	/** x -1000 keeps the position and scale. */
	public static synchronized void SetEmotePlayerPose(int id, int motion, int x, int y, float scale) {
		Player p = players[id];
		if (p == null)
			return;
		p.motion = motion;
		if (x != -1000) {
			p.x = x;
			p.y = y;
			p.scale = scale;
		}
	}

	public static synchronized void SetEmotePlayerColor(int id, int rgba, float frames, float p4) {
		if (players[id] != null)
			players[id].color = rgba;
	}

	public static synchronized void SetEmotePlayerShow(int id, boolean show) {
		if (players[id] != null)
			players[id].show = show;
	}
}
