package com.d3p.dandyshot_en;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * cworkdata - ワークデータ (セーブ対象).
 * <p>
 * Settings, the player's names, the server user ID, the save slots and the flags of the
 * characters. save() writes them into the 8192-byte cm.savework and stores it; load() reads them
 * back from cm.savework. isSave is 1234 once valid data was read.
 */
public final class cworkdata {
	static final int CHRMAX = 7;

	public int isSave;
	public int BgmOff;
	public int MsgSpd;
	public int Lang;
	public int MsgWindAlpha;
	public String UserID;
	public String PcFName;
	public String PcLName;
	public int ProFlg;
	public int DataVer;
	public int[] ChrABL = new int[CHRMAX];
	public int[] ChrABL_1Syo = new int[CHRMAX];
	public int[][] SaveGameWork = new int[6][80];
	public String[][] SaveFileName = new String[6][6];
	// One bit per ending, item, chapter or picture of each character; one bit per sub story.
	private int[] EndFlg = new int[CHRMAX];
	private int[] BuyFlg = new int[CHRMAX];
	private int[] ReadFlg = new int[CHRMAX];
	private int[] GallFlg = new int[CHRMAX];
	private int SubGallFlg;
	private int SubBuyFlg;

	public cworkdata() {
		reset();
		isSave = 0;
	}

	/** 初期化: the settings of a new install. */
	public void reset() {
		isSave = 1234;
		BgmOff = 0;
		MsgSpd = 1;
		Lang = 1;
		MsgWindAlpha = 128;
		UserID = "";
		PcFName = "";
		PcLName = "";
		ProFlg = 0;
		DataVer = 0;
		ChrABL = new int[CHRMAX];
		ChrABL_1Syo = new int[CHRMAX];
		SaveGameWork = new int[6][80];
		SaveFileName = new String[6][6];
		for (String[] slot : SaveFileName)
			java.util.Arrays.fill(slot, "");
		EndFlg = new int[CHRMAX];
		BuyFlg = new int[CHRMAX];
		ReadFlg = new int[CHRMAX];
		GallFlg = new int[CHRMAX];
		SubGallFlg = 0;
		SubBuyFlg = 0;
	}

	public void save(agam a) {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		try {
			o.writeInt(isSave);
			o.writeInt(BgmOff);
			o.writeInt(MsgSpd);
			o.writeInt(Lang);
			o.writeInt(MsgWindAlpha);
			writeStr(o, UserID);
			writeStr(o, PcFName);
			writeStr(o, PcLName);
			o.writeInt(ProFlg);
			o.writeInt(DataVer);
			for (int i = 0; i != CHRMAX; i++) {
				o.writeInt(ChrABL[i]);
				o.writeInt(ChrABL_1Syo[i]);
				o.writeInt(EndFlg[i]);
				o.writeInt(BuyFlg[i]);
				o.writeInt(ReadFlg[i]);
				o.writeInt(GallFlg[i]);
			}
			o.writeInt(SubGallFlg);
			o.writeInt(SubBuyFlg);
			for (int s = 0; s != 6; s++) {
				for (int v : SaveGameWork[s])
					o.writeInt(v);
				for (String n : SaveFileName[s])
					writeStr(o, n);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		byte[] b = bo.toByteArray();
		java.util.Arrays.fill(a.cm.savework, (byte)0);
		System.arraycopy(b, 0, a.cm.savework, 0, b.length);
		a.cm.save();
	}

	public void load(agam a) {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(a.cm.savework));
		try {
			if (in.readInt() != 1234) {
				isSave = 0;
				return;
			}
			isSave = 1234;
			BgmOff = in.readInt();
			MsgSpd = in.readInt();
			Lang = in.readInt();
			MsgWindAlpha = in.readInt();
			UserID = readStr(in);
			PcFName = readStr(in);
			PcLName = readStr(in);
			ProFlg = in.readInt();
			DataVer = in.readInt();
			for (int i = 0; i != CHRMAX; i++) {
				ChrABL[i] = in.readInt();
				ChrABL_1Syo[i] = in.readInt();
				EndFlg[i] = in.readInt();
				BuyFlg[i] = in.readInt();
				ReadFlg[i] = in.readInt();
				GallFlg[i] = in.readInt();
			}
			SubGallFlg = in.readInt();
			SubBuyFlg = in.readInt();
			for (int s = 0; s != 6; s++) {
				for (int i = 0; i != 80; i++)
					SaveGameWork[s][i] = in.readInt();
				for (int i = 0; i != 6; i++)
					SaveFileName[s][i] = readStr(in);
			}
		} catch (IOException e) {
			isSave = 0;
		}
	}

	// A null name is kept apart from an empty one.
	private static void writeStr(DataOutputStream o, String s) throws IOException {
		o.writeBoolean(s != null);
		if (s != null)
			o.writeUTF(s);
	}

	private static String readStr(DataInputStream in) throws IOException {
		return in.readBoolean() ? in.readUTF() : null;
	}

	public int ChkEndFlg(int chr, int no) { return EndFlg[chr] & (1 << no); }
	public void OnEndFlg(int chr, int no) { EndFlg[chr] |= 1 << no; }
	public int ChkBuyFlg(int chr, int item) { return BuyFlg[chr] & (1 << item); }
	public void OnBuyFlg(int chr, int item) { BuyFlg[chr] |= 1 << item; }
	public int ChkReadFlg(int chr, int idx) { return ReadFlg[chr] & (1 << idx); }
	public void OnReadFlg(int chr, int idx) { ReadFlg[chr] |= 1 << idx; }
	public int ChkGallFlg(int chr, int no) { return GallFlg[chr] & (1 << no); }
	public void OnGallFlg(int chr, int no) { GallFlg[chr] |= 1 << no; }
	public int ChkSubGallFlg(int sub) { return SubGallFlg & (1 << sub); }
	public void OnSubGallFlg(int sub) { SubGallFlg |= 1 << sub; }
	public int ChkSubBuyFlg(int sub) { return SubBuyFlg & (1 << sub); }
	public void OnSubBuyFlg(int sub) { SubBuyFlg |= 1 << sub; }
}
