package com.d3p.dandyshot_en;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

/**
 * Shared state and lookup tables. Most fields are public and mutable, so any holder of the
 * instance can change them.
 */
public final class agam {

	/**
	 * Parallel to dbgjob: entry i here pairs with entry i there, so both arrays must keep the same
	 * length.
	 */
	private static String[] dbgstr =
	  {"山田テスト","鈴木テスト"};
	private static int[] dbgjob =
	  {0,10};

	public String MsgName;
	/**
	 * Each row is a flat list of name/number pairs closed by an empty pair. The numbers can skip
	 * values: the second row has no 3 and the fifth row has no 4.
	 */
	public static String[][] Gall_FileData =
	  {{"EG_000_000","0", "EG_000_001","1", "EG_001_000","2", "EG_002_000","3", "EG_003_000","4", "EG_004_000","5", "EG_005_000","6",    "",""},
	   {"EG_006_000","0", "EG_007_000","1", "EG_008_000","2", "EG_010_000","4", "EG_011_000","5",                                           "",""},
	   {"EG_012_000","0", "EG_012_001","1", "EG_013_000","2", "EG_014_000","3", "EG_015_000","4", "EG_016_000","5",                          "",""},
	   {"EG_018_000","0", "EG_018_001","1", "EG_019_000","2", "EG_019_001","3", "EG_020_000","4", "EG_021_000","5",             "EG_023_000","7","",""},
	   {"EG_024_000","0", "EG_025_000","1", "EG_026_000","2",                   "EG_027_000","3",              "EG_029_000","5",                   "",""},
	   {"EG_030_000","0", "EG_030_001","1", "EG_031_000","2", "EG_032_000","3", "EG_033_000","4",                                          "",""}};
	/**
	 * One value per row of Gall_FileData, in the same order. The six entries here must track the
	 * six rows there.
	 */
	public static int[] Gall_Data =
	  {       7            , 6             , 7           ,   8           , 6           , 5};

	public static String[] BgmFileNameTbl =
	  {"BGM_000","BGM_001","BGM_002","BGM_003","BGM_004","BGM_005"};

	public String HttpErrMsg;
	public String DebugURL;
	public String SecretID;
	public String DataURL = "";
	public String PhpURL = "http://game-server.example/";
	public boolean dbgflg = false;
	public String HikitugiUserID;
	public String[] banner_url;
	public String[] banner_link_url;
	public int banner_max;
	private byte[] BaseEvtData;
	private int[] EvtData;
	private int[] pCurEvtData;
	public int[] GameWork;
	private int[] wrk;
	public byte[][] banner_img;

	public int SaveFlg;
	public int LoadGameFlg;
	public String webviewurl;
	public int webviewendflg;
	public int ptm;
	public int playtime;
	public int resstp;
	public int OldScrNo;
	public int SubStoryNo;
	public int SubSelPageNo;
	public int SelChr;
	public int NewSaveFlg;
	public String inwebviewurl;
	public int NewsViewFlg;
	public EditText FirstEditText;
	public EditText LastEditText;
	public View layoutview;
	public int webloadflg;
	public int PrgVer;
	public int EvtSPWCnt;
	public int EvtSPBUFlg;
	public byte[] tmpsavework;
	public byte[] SysMsgBuf;
	public byte[] SceMsgBuf;
	public String SceFileName;
	public String BGFileName;
	public String BUFileName;
	public int EvtNextFlg;
	public int[] EvtFlgBuf;
	AsyncDownloadTask task;
	public int gm_stp;
	public Bitmap[] optim;
	public int rno;
	public int stp;
	public int nextjob;

	//フラグ
	private int flg;

	public int evtcmd_eflg;

	private int dbgsel;
	private int dbgstp;
	private adrw[] dbgfn;

	private adrw bgdp;
	private Bitmap[] bgim;
	private int bgmno;
	private adrw[] dp;
	private int dpcnt;
	private adrw[] fn;
	private int fncnt;
	private Bitmap[] im;
	private int imcnt;
	private aspr[] sp;
	private int spcnt;

	public static int[] ChrMaskTbl =
	{0,1,2,3,4,5};
	public static int[] ChrABLTbl =
	{26,26,26,26,26,28};
	/**
	 * The sixth entry reuses the first character's file, so the sixth slot shows the same menu
	 * image as the first.
	 */
	String[] ChrMenuEmoteTbl =
	{"yur_000.psb","arm_001.psb","koh_000.psb","hoy_001.psb","tos_000.psb",  "yur_000.psb"};
	String[] ChrSyoTbl =
	{"yur_","arm_","koh_","hoy_","tos_","som_"};

	/**
	 * Each row belongs to one character, and adjacent values bound a half-open range into
	 * EmoteChrHyojoTbl and EmoteChrHyojoStrTbl. For example, 0..5 covers entries 0-4 and 5..10
	 * covers entries 5-9. Each row ends where the next row starts. The final 142 is the index of
	 * the closing "" entry, so inserting an expression means shifting every later value.
	 */
	public int[][] EmoteChrStartTbl =
			{ {0,5,10,16,22},
				{22,27,32,38,44,49,54,60,66},
				{66,71,76,81,86},
				{86,91,96,101,106,111,116},
				{116,121,126,131,136},
				{136,139,142} };

	/**
	 * Flat table of five strings per entry: id, file name, then three name forms (Japanese,
	 * English, Chinese). It closes with only three empty strings, not five, so a reader stepping
	 * by five must stop at an empty id.
	 */
	public String[] EmoteChrTbl =
			{"YUR_000","yur_000.psb","湯瀬","Yuze","汤濑","YUR_001","yur_001.psb","湯瀬","Yuze","汤濑","YUR_002","yur_002.psb","湯瀬","Yuze","汤濑","YUR_003","yur_003.psb","湯瀬","Yuze","汤濑",
					"YUR_010","yur_010.psb","湯瀬","Yuze","汤濑","YUR_011","yur_011.psb","湯瀬","Yuze","汤濑","YUR_012","yur_012.psb","湯瀬","Yuze","汤濑","YUR_013","yur_013.psb","湯瀬","Yuze","汤濑",
					"ARM_000","arm_000.psb","安良城","Arashiro","安良城","ARM_001","arm_001.psb","安良城","Arashiro","安良城","ARM_002","arm_002.psb","安良城","Arashiro","安良城","ARM_003","arm_003.psb","安良城","Arashiro","安良城",
					"ARM_004","arm_004.psb","安良城","Arashiro","安良城","ARM_005","arm_005.psb","安良城","Arashiro","安良城","ARM_006","arm_006.psb","安良城","Arashiro","安良城","ARM_007","arm_007.psb","安良城","Arashiro","安良城",
					"ARM_010","arm_010.psb","安良城","Arashiro","安良城","ARM_011","arm_011.psb","安良城","Arashiro","安良城","ARM_012","arm_012.psb","安良城","Arashiro","安良城","ARM_013","arm_013.psb","安良城","Arashiro","安良城",
					"ARM_014","arm_014.psb","安良城","Arashiro","安良城","ARM_015","arm_015.psb","安良城","Arashiro","安良城","ARM_016","arm_016.psb","安良城","Arashiro","安良城","ARM_017","arm_017.psb","安良城","Arashiro","安良城",
					"KOH_000","koh_000.psb","樹神","Kodama","树神","KOH_001","koh_001.psb","樹神","Kodama","树神","KOH_002","koh_002.psb","樹神","Kodama","树神","KOH_003","koh_003.psb","樹神","Kodama","树神",
					"KOH_010","koh_010.psb","樹神","Kodama","树神","KOH_011","koh_011.psb","樹神","Kodama","树神","KOH_012","koh_012.psb","樹神","Kodama","树神","KOH_013","koh_013.psb","樹神","Kodama","树神",
					"HOY_000","hoy_000.psb","法幢","Hodo","法幢","HOY_001","hoy_001.psb","法幢","Hodo","法幢","HOY_002","hoy_002.psb","法幢","Hodo","法幢","HOY_003","hoy_003.psb","法幢","Hodo","法幢",
					"HOY_004","hoy_004.psb","法幢","Hodo","法幢","HOY_005","hoy_005.psb","法幢","Hodo","法幢","HOY_010","hoy_010.psb","法幢","Hodo","法幢","HOY_011","hoy_011.psb","法幢","Hodo","法幢",
					"HOY_012","hoy_012.psb","法幢","Hodo","法幢","HOY_013","hoy_013.psb","法幢","Hodo","法幢","HOY_014","hoy_014.psb","法幢","Hodo","法幢","HOY_015","hoy_015.psb","法幢","Hodo","法幢",
					"TOS_000","tos_000.psb","豊泉","Toyoizumi","丰泉","TOS_001","tos_001.psb","豊泉","Toyoizumi","丰泉","TOS_002","tos_002.psb","豊泉","Toyoizumi","丰泉","TOS_003","tos_003.psb","豊泉","Toyoizumi","丰泉",
					"TOS_010","tos_000.psb","豊泉","Toyoizumi","丰泉","TOS_011","tos_001.psb","豊泉","Toyoizumi","丰泉","TOS_012","tos_002.psb","豊泉","Toyoizumi","丰泉","TOS_013","tos_003.psb","豊泉","Toyoizumi","丰泉",
					"SOM_000","som_000.psb","苑田","Sonoda","苑田","SOM_010","som_010.psb","苑田","Sonoda","苑田","","",""};
	/**
	 * Display labels for the codes in EmoteChrHyojoTbl at the same index. The lengths must match,
	 * or the ranges from EmoteChrStartTbl stop lining up.
	 */
	public String[] EmoteChrHyojoStrTbl =
			{"通常（真顔）","微笑","驚き（唖然）","照れ","視線逸らし","通常（真顔）","微笑","驚き（唖然）","照れ","視線逸らし","基本","笑顔","怒り","悲しみ","焦り","大照れ","基本","笑顔","怒り","悲しみ","焦り","大照れ",
					"通常（微笑）","真顔","笑顔","驚き","照れ","通常（微笑）","真顔","笑顔","驚き","照れ","通常","怒り","悲しみ","焦り","挑発（不敵）","目閉じ","通常","怒り","悲しみ","焦り","挑発（不敵）","目閉じ",
					"通常（微笑）","真顔","笑顔","驚き","照れ","通常（微笑）","真顔","笑顔","驚き","照れ","通常","怒り","悲しみ","焦り","挑発（不敵）","目閉じ","通常","怒り","悲しみ","焦り","挑発（不敵）","目閉じ",
					"通常（微笑）","笑顔","驚き","焦り（冗談交り）","照れ","通常（微笑）","笑顔","驚き","焦り（冗談交り）","照れ","真顔","怒り","悲しみ","苦笑","恐怖（トラウマ）","真顔","怒り","悲しみ","苦笑","恐怖（トラウマ）",
					"通常（微笑）","笑顔","驚き","怒り","悲しみ","通常（微笑）","笑顔","驚き","怒り","悲しみ","真顔","照れ","焦り","含み笑み","考え込む","真顔","照れ","焦り","含み笑み","考え込む",
					"通常（微笑）","笑顔","驚き","怒り","悲しみ","真顔","照れ","焦り","含み笑み","考え込む",
					"通常（微笑）","笑顔","驚き","悲しみ","照れ","通常（微笑）","笑顔","驚き","悲しみ","照れ","真顔（格闘含）","怒り","焦り","歌唱","Ｓモード","真顔（格闘含）","怒り","焦り","歌唱","Ｓモード",
					"通常（真顔）","笑顔","驚き","通常（真顔）","笑顔","驚き",""};
	/**
	 * Must stay entry-for-entry parallel to EmoteChrHyojoStrTbl. Both hold 142 entries plus a
	 * closing "", and EmoteChrStartTbl indexes both with the same numbers.
	 */
	public String[] EmoteChrHyojoTbl =
			{"YFZ","YFO","YFT","YFH","YFF","YFZ","YFO","YFT","YFH","YFF","DFO",                                   "YSZ","YSO","YST","YSH","YSF","DFO",                                         "YSZ","YSO","YST","YSH","YSF",
					"AFZ","AFO","AFT","AFH","AFF","AFZ","AFO","AFT","AFH","AFF","ADF",                                   "ASZ","ASO","AST","ASH","ASF","ADF",                                         "ASZ","ASO","AST","ASH","ASF",
					"AFZ","AFO","AFT","AFH","AFF","AFZ","AFO","AFT","AFH","AFF","ADF",                                   "ASZ","ASO","AST","ASH","ASF","ADF",                                         "ASZ","ASO","AST","ASH","ASF",
					"KFZ","KFO","KFT","KFH","KFF","KFZ","KFO","KFT","KFH","KFF",                                         "KSZ","KSO","KST","KSH","KSF","KSZ","KSO","KST","KSH","KSF",
					"HFZ","HFO","HFT","HFH","HFF","HFZ","HFO","HFT","HFH","HFF",                                         "HSZ","HSO","HST","HSH","HSF","HSZ","HSO","HST","HSH","HSF",
					"HFZ","HFO","HFT","HFH","HFF",                                                                        "HSZ","HSO","HST","HSH","HSF",
					"TFZ","TFO","TFT","TFH","TFF","TFZ","TFO","TFT","TFH","TFF",                                         "TSZ","TSO","TST","TSH","TSF","TSZ","TSO","TST","TSH","TSF",
					"SFZ","SFO","SFT","SFZ","SFO","SFT",""};

	/**
	 * Holds only an empty string.
	 */
	public String[] EndScriptTbl =
			{""};

	/**
	 * Closed by an empty string. The six real ids line up with the six entries in ChrSyoTbl,
	 * ChrMenuEmoteTbl, ChrMaskTbl and ChrABLTbl.
	 */
	public static String[] JinIdTbl =
			{"YUR","ARM","KOH","HOY","TOS","YUR2",""};
	private Bitmap[] gm_im;
	private int gm_imcnt;
	private adrw[] gm_dp;
	private int gm_dpcnt;

	/**
	 * Three strings per entry: Japanese, English and Chinese. The seven entries cover the five
	 * characters, a second-season entry and a prologue entry.
	 */
	public String[] ChrNameTbl =
	{"湯瀬 龍之介","Ryunosuke Yuze","汤濑 龙之介","安良城 護","Mamoru Arashiro","安良城 护"
	,"樹神 秀彰","Hideaki Kodama","树神 秀彰","法幢 頼寿","Yorihisa Hodo","法幢 赖寿"
	,"豊泉 聡一郎","Soichiro Toyoizumi","丰泉 聪一郞","湯瀬 龍之介 続編","Yuze 2nd Season","汤濑 龙之介 续编","プロローグ","Prologue","序章"};

	public String DemoScript = "HXDS_99_N_01_01";

	/**
	 * Six rows of twelve script names. The last row leaves some slots as empty strings, so a
	 * caller reading a slot must handle "".
	 */
	public String[][] StartScriptTbl =
			{{"HXDS_01_01_01_01","HXDS_01_02_01_01","HXDS_01_03_01_01","HXDS_01_04_01_01","HXDS_01_05_01_01","HXDS_01_06_01_01","HXDS_01_07_01_01","HXDS_01_08_01_01","HXDS_01_09_01_01","HXDS_01_10_01_01","HXDS_01_D_01_01","HXDS_01_G_01_01"},
					{"HXDS_02_01_01_01","HXDS_02_02_01_01","HXDS_02_03_01_01","HXDS_02_04_01_01","HXDS_02_05_01_01","HXDS_02_06_01_01","HXDS_02_07_01_01","HXDS_02_08_01_01","HXDS_02_09_01_01","HXDS_02_10_01_01","HXDS_02_D_01_01","HXDS_02_G_01_01"},
					{"HXDS_03_01_01_01","HXDS_03_02_01_01","HXDS_03_03_01_01","HXDS_03_04_01_01","HXDS_03_05_01_01","HXDS_03_06_01_01","HXDS_03_07_01_01","HXDS_03_08_01_01","HXDS_03_09_01_01","HXDS_03_10_01_01","HXDS_03_D_01_01","HXDS_03_G_01_01"},
					{"HXDS_04_01_01_01","HXDS_04_02_01_01","HXDS_04_03_01_01","HXDS_04_04_01_01","HXDS_04_05_01_01","HXDS_04_06_01_01","HXDS_04_07_01_01","HXDS_04_08_01_01","HXDS_04_09_01_01","HXDS_04_10_01_01","HXDS_04_D_01_01","HXDS_04_G_01_01"},
					{"HXDS_05_01_01_01","HXDS_05_02_01_01","HXDS_05_03_01_01","HXDS_05_04_01_01","HXDS_05_05_01_01","HXDS_05_06_01_01","HXDS_05_07_01_01","HXDS_05_08_01_01","HXDS_05_09_01_01","HXDS_05_10_01_01","HXDS_05_D_01_01","HXDS_05_G_01_01"},
					{"HXDS_06_01_01_01","HXDS_06_02_01_01","HXDS_06_03_01_01","HXDS_06_04_01_01","HXDS_06_05_01_01","HXDS_06_06_01_01","HXDS_06_07_01_01","","HXDS_06_80_01_01","HXDS_06_90_01_01","",""}};

	private int seno;
}
