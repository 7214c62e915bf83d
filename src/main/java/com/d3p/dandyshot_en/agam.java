/*
 * Runs the whole game from one object. main() is called once per frame, dispatches on job to a
 * screen handler, and each handler steps its own stp counter, loads images into im and dp, and
 * hands the next job over through nextjob after a fade. Game_Main interprets a byte script held in
 * BaseEvtData through ChkEvt, ChkEvtCmd and the EvtCmd_ methods, and keeps session state in the
 * 80-int GameWork, which save slots copy. Screens share im, dp and wrk, and freejob releases them
 * on every switch. Emotes are driven by runnables queued on the GL view, and several handlers make
 * blocking HTTP requests.
 */
package com.d3p.dandyshot_en;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import com.d3p.dandy.NDKLib;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import java.util.Calendar;
import java.util.Date;
import android.os.Environment;
import java.io.File;

/**
 * agam - メイン処理.
 * <p>
 * ゲーム内の進行全てを制御する。
 *
 * Shared state and lookup tables. Most fields are public and mutable, so any holder of the
 * instance can change them.
 */
public final class agam {


	/**
	 * Labels for the debug menu drawn by dbg_menu. Entry i is paired with dbgjob[i], so both
	 * arrays must keep the same length.
	 */
	private static String[] dbgstr =
	  {"山田テスト","鈴木テスト"};
	/**
	 * Job numbers for the debug menu, by the same index as dbgstr. Choosing entry 1 sets job to
	 * 10, which main() turns into a game started from the script named "test".
	 */
	private static int[] dbgjob =
	  {0,10};

	public String MsgName;
	/**
	 * Gallery images per character row, stored as pairs of image base name and gallery flag number
	 * (as a string) and ended by an empty pair. Gall_SetGallWorkMax counts pairs up to that empty
	 * name. Gall_SetGallImg loads name + ".jpg" for thumbnails and name + "B.jpg" for the full
	 * view, and the flag number goes to workdata.ChkGallFlg and OnGallFlg. Flag numbers are not
	 * positions: in row 1 the fourth pair, "EG_010_000", carries flag 4.
	 */
	public static String[][] Gall_FileData =
	  {{"EG_000_000","0", "EG_000_001","1", "EG_001_000","2", "EG_002_000","3", "EG_003_000","4", "EG_004_000","5", "EG_005_000","6",    "",""},
	   {"EG_006_000","0", "EG_007_000","1", "EG_008_000","2", "EG_010_000","4", "EG_011_000","5",                                           "",""},
	   {"EG_012_000","0", "EG_012_001","1", "EG_013_000","2", "EG_014_000","3", "EG_015_000","4", "EG_016_000","5",                          "",""},
	   {"EG_018_000","0", "EG_018_001","1", "EG_019_000","2", "EG_019_001","3", "EG_020_000","4", "EG_021_000","5",             "EG_023_000","7","",""},
	   {"EG_024_000","0", "EG_025_000","1", "EG_026_000","2",                   "EG_027_000","3",              "EG_029_000","5",                   "",""},
	   {"EG_030_000","0", "EG_030_001","1", "EG_031_000","2", "EG_032_000","3", "EG_033_000","4",                                          "",""}};
	public static int[] Gall_Data =
	  {       7            , 6             , 7           ,   8           , 6           , 5};

	/**
	 * EvtCmd_Bgm compares a script's music name with these entries and passes the matching index
	 * to playbgm. Its search loop is bounded by 6, so adding an entry also means raising that
	 * bound; a name that matches none ends the search at index 6.
	 */
	public static String[] BgmFileNameTbl =
	  {"BGM_000","BGM_001","BGM_002","BGM_003","BGM_004","BGM_005"};

	/**
	 * GetApiErrSt returns this text when cm.herr_ret is -1. Nothing in this class assigns it.
	 */
	public String HttpErrMsg;
	public String DebugURL;
	/**
	 * Filled by GetSecret and left null when the request fails. SaveTusin and LoadTusin hash it
	 * together with the app ID and a user ID to build the xsecret parameter.
	 */
	public String SecretID;
	public String DataURL = "";
	public String PhpURL = "http://game-server.example/";
	/**
	 * While true, main() runs only dbg_menu and skips the job dispatch. dbg_menu sets it back to
	 * false once an entry is confirmed.
	 */
	public boolean dbgflg = false;
	/**
	 * Old user ID typed on the transfer screen, copied from the edit box on the UI thread by
	 * Hiki1_GetText. Step 4 of Hiki1_Main compares it with the current ID and uses it to fetch the
	 * old secret and save.
	 */
	public String HikitugiUserID;
	/**
	 * Image URLs, link URLs and image bytes of the banners are parallel arrays of length
	 * banner_max, filled by steps 8 and 9 of Main_Main. banner_max 0 means nothing has been
	 * fetched; Main_ClrBanner sets it back to 0 so the next visit to the main menu downloads the
	 * list again.
	 */
	public String[] banner_url;
	public String[] banner_link_url;
	public int banner_max;
	/**
	 * Interpreter state for the loaded script. [0] bit 0 pauses execution in ChkEvt; [1] is the
	 * byte offset of the next command, where 0 means stopped; [2] is the EvtCmd_Wait countdown;
	 * [3] holds the value given to SetCapEvt. Save_SaveGameWork copies all four into
	 * GameWork[30..33] and SetLoadGame copies them back.
	 */
	private int[] EvtData;



	// イベント処理
	private int[] pCurEvtData;
	// ゲームメニュー
	/* ================================================================================================== */


	public int[] GameWork;

	/** 汎用ワーク. */
	private int[] wrk;	//ワーク格納用配列
	/**
	 * One downloaded image file per banner, with the same index as banner_url. An entry stays null
	 * when its download failed, and Main_SetBanner skips it.
	 */
	public byte[][] banner_img;

	/**
	 * Chooses the mode of Save_Main: non-zero writes a slot after a confirmation dialog, zero
	 * loads one. Game_Main also checks it to tell a finished load from a finished save.
	 */
	public int SaveFlg;
	/**
	 * Set to 1 by Save_LoadGameWork. The next Game_Main initialization consumes it and calls
	 * SetLoadGame, and SetEvtRes reads it to decide whether a title card is shown for the restored
	 * script.
	 */
	public int LoadGameFlg;
	public String webviewurl;
	public int webviewendflg;
	/**
	 * Counts every call of main(), debug-menu frames included.
	 */
	public int ptm;
	/**
	 * Counts only the frames handled by the job dispatch; debug-menu frames return before this
	 * increment.
	 */
	public int playtime;
	public int resstp;

    //ゲームデータ

    public int OldScrNo;
	/** サブストーリー番号. */
	public int SubStoryNo;	//選択したサブシナリオ

    // サブ
    public int SubSelPageNo;	//サブ選択画面でのページ番号
	
	//-------------------------------------------------------
	//タイトル画面-------------------------------------------
	//-------------------------------------------------------
	public int SelChr;	//選択したキャラ
	/**
	 * Set to 1 by LoadSaveData when no valid save exists. GetUserID then sends a first run to the
	 * language screen (job 15) instead of the resource download (job 41).
	 */
	public int NewSaveFlg;
	public String inwebviewurl;
	
	
	
// main
	
	public int NewsViewFlg;
	/**
	 * Edit boxes created on the UI thread by Name_MakeView; Hiki1_MakeView creates FirstEditText
	 * again for the user ID. The matching FreeView methods remove them from the layout and set
	 * them to null.
	 */
	public EditText FirstEditText;
	public EditText LastEditText;
	public View layoutview;
	public int webloadflg;
	public int PrgVer;
	/**
	 * 8192-byte save image received by LoadTusin. Hiki1_Main copies it into cm.savework only after
	 * the server confirms change_user, so a transfer that fails before that leaves the current
	 * save untouched.
	 */
	public byte[] tmpsavework;
	public byte[] SysMsgBuf;
	
	/** 実行中のスクリプトファイル名. */
	public String SceFileName;
	
	//BGの名前
	public String BGFileName;
	/**
	 * Name of the bust-up image or emote currently shown. Save_SaveGameWork stores it in slot name
	 * [1] and SetLoadGame applies it again.
	 */
	public String BUFileName;
	/** イベントフラグバッファ */
	public int[] EvtFlgBuf;
	/**
	 * Download started by ResL_SetLoad. ResL_Main polls its state and byte counters every frame.
	 */
	AsyncDownloadTask task;
	/**
	 * Step of Game_Main, kept apart from stp because the menus run inside the game (GMMenu_Main,
	 * Conf_Main, Save_Main) use stp for their own steps.
	 */
	public int gm_stp;
	public Bitmap[] optim;
	public int rno;

// work
	public int stp;
	/**
	 * Screens set this before starting a fade-out; their final step copies it into job once
	 * cm.fadecnt reaches 0.
	 */
	public int nextjob;	//次に行くべきジョブの番号

	//フラグ
	private int flg;

	/**
	 * Index of the highlighted debug entry, -1 when none.
	 */
	private int dbgsel;
	/**
	 * Step of dbg_menu: 0 builds the labels, 1 handles touches.
	 */
	private int dbgstp;
	private adrw[] dbgfn;

	private adrw bgdp;
	private Bitmap[] bgim;
	private int bgmno;

	//スプライト
	private adrw[] dp;
	/**
	 * Number of dp entries freejob walks. Screens set it when they allocate dp.
	 */
	private int dpcnt;
	private adrw[] fn;
	private int fncnt;

// draw
	private Bitmap[] im;
	/**
	 * freejob releases im[0..imcnt-1] through cm.clrimg, so this must match the length of the
	 * array a screen allocated.
	 */
	private int imcnt;
	private aspr[] sp;
	/**
	 * freejob calls delaspr on each of the first spcnt entries of sp and then drops them.
	 */
	private int spcnt;

	/**
	 * Maps a character index to itself. ChrSel_Main looks it up when placing a mask over a locked
	 * character button.
	 */
	public static int[] ChrMaskTbl =
	{0,1,2,3,4,5};
	/**
	 * Upper limit of each character's ability value. GM_MakeABLStr divides by it, so a value of 13
	 * against a limit of 26 shows 50%; character 5 uses 28.
	 */
	public static int[] ChrABLTbl =
	{26,26,26,26,26,28};	// 能力の上限値
	/**
	 * Emote file loaded by the character menu and the substory menu, indexed by SelChr 0..5. Index
	 * 5 reuses the file of index 0.
	 */
	String[] ChrMenuEmoteTbl =
	{"yur_000.psb","arm_001.psb","koh_000.psb","hoy_001.psb","tos_000.psb",  "yur_000.psb"};
	String[] ChrSyoTbl =
	{"yur_","arm_","koh_","hoy_","tos_","som_"};

	/**
	 * Per-character rows of start indices. ChrMenu_SetEmote and SubMenu_SetEmote read only the
	 * first value of the row for SelChr and turn it into pose number value*4+1.
	 */
	public int[][] EmoteChrStartTbl =
			{ {0,5,10,16,22},
				{22,27,32,38,44,49,54,60,66},
				{66,71,76,81,86},
				{86,91,96,101,106,111,116},
				{116,121,126,131,136},
				{136,139,142} };

	/**
	 * Emote entries of five strings each: the ID searched for inside image names, the emote file,
	 * then the character's name in Japanese, English and Chinese, picked as column 2+Lang.
	 * Evt_SetEmoteFile takes the first entry whose ID occurs in a name and stores that entry index
	 * + 1 in GameWork[38+pos]. Evt_SetEmoteMouth matches the localized name against message text.
	 * An empty ID ends the table.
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
					"TOS_010","tos_010.psb","豊泉","Toyoizumi","丰泉","TOS_011","tos_011.psb","豊泉","Toyoizumi","丰泉","TOS_012","tos_012.psb","豊泉","Toyoizumi","丰泉","TOS_013","tos_013.psb","豊泉","Toyoizumi","丰泉",
					"SOM_000","som_000.psb","苑田","Sonoda","苑田","SOM_010","som_010.psb","苑田","Sonoda","苑田","","",""};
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
	 * Expression codes. Evt_SetEmoteFile scans from index 0 and keeps the first code found in the
	 * file name, so a code listed twice always resolves to its first index; "YFO", for example,
	 * gives 1. The index becomes GameWork[pos+46] and selects pose numbers index*4 to index*4+3.
	 * The empty string at the end stops the scan and gives 0.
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

	public String[] EndScriptTbl =
			{""};

	/**
	 * Person IDs used by the XABL, GABL and CABL script commands; the position i of a match
	 * addresses GameWork[55+i]. A search that matches none of the seven entries ends with i = 7,
	 * which addresses GameWork[62].
	 */
	public static String[] JinIdTbl =
			{"YUR","ARM","KOH","HOY","TOS","YUR2",""};	// 人物ID
	/**
	 * Bitmaps of the game scene, kept apart from im so menus opened over the game can load and
	 * free their own images without touching the scene. Game_Free releases them. Slot 0 is the
	 * background, 1 the bust-up, 2..4 the three sprites, and 5..12 interface images.
	 */
	private Bitmap[] gm_im;
	private int gm_imcnt;
	/**
	 * Sprites of the game scene built by EvtInit: 0 background, 1 bust-up, 2..4 left, centre and
	 * right sprites, 5 message window, 6 speaker name, 7..10 choice buttons, 11..14 choice texts,
	 * 15..18 corner buttons, 20 skip image, 21 choice dimmer and 23 title-card text.
	 */
	private adrw[] gm_dp;
	private int gm_dpcnt;

	/**
	 * Three names per character, read at chr*3+Lang. Entries 5 and 6 cover the second season and
	 * the prologue, so indexes 0..6 are all valid for SelChr and GameWork[0].
	 */
	public String[] ChrNameTbl =
	{"湯瀬 龍之介","Ryunosuke Yuze","汤濑 龙之介","安良城 護","Mamoru Arashiro","安良城 护"
	,"樹神 秀彰","Hideaki Kodama","树神 秀彰","法幢 頼寿","Yorihisa Hodo","法幢 赖寿"
	,"豊泉 聡一郎","Soichiro Toyoizumi","丰泉 聪一郞","湯瀬 龍之介 続編","Yuze 2nd Season","汤濑 龙之介 续编","プロローグ","Prologue","序章"};

	/**
	 * Script played by Title_Main after 160 idle frames, with SelChr 6 and game mode 1.
	 */
	public String DemoScript = "HXDS_99_N_01_01";

	/**
	 * Twelve start scripts per character row. Indexes 0..9 are listed by the chapter select; 11
	 * and 10 are opened by ChrMenu_Main's second and third item buttons. All twelve are matched to
	 * set read flags and to log chapter starts. Row 5 has empty names where no script exists, and
	 * there is no row for character 6, which is why callers test GameWork[0] != 6 first.
	 */
	public String[][] StartScriptTbl =
			{{"HXDS_01_01_01_01","HXDS_01_02_01_01","HXDS_01_03_01_01","HXDS_01_04_01_01","HXDS_01_05_01_01","HXDS_01_06_01_01","HXDS_01_07_01_01","HXDS_01_08_01_01","HXDS_01_09_01_01","HXDS_01_10_01_01","HXDS_01_D_01_01","HXDS_01_G_01_01"},
					{"HXDS_02_01_01_01","HXDS_02_02_01_01","HXDS_02_03_01_01","HXDS_02_04_01_01","HXDS_02_05_01_01","HXDS_02_06_01_01","HXDS_02_07_01_01","HXDS_02_08_01_01","HXDS_02_09_01_01","HXDS_02_10_01_01","HXDS_02_D_01_01","HXDS_02_G_01_01"},
					{"HXDS_03_01_01_01","HXDS_03_02_01_01","HXDS_03_03_01_01","HXDS_03_04_01_01","HXDS_03_05_01_01","HXDS_03_06_01_01","HXDS_03_07_01_01","HXDS_03_08_01_01","HXDS_03_09_01_01","HXDS_03_10_01_01","HXDS_03_D_01_01","HXDS_03_G_01_01"},
					{"HXDS_04_01_01_01","HXDS_04_02_01_01","HXDS_04_03_01_01","HXDS_04_04_01_01","HXDS_04_05_01_01","HXDS_04_06_01_01","HXDS_04_07_01_01","HXDS_04_08_01_01","HXDS_04_09_01_01","HXDS_04_10_01_01","HXDS_04_D_01_01","HXDS_04_G_01_01"},
					{"HXDS_05_01_01_01","HXDS_05_02_01_01","HXDS_05_03_01_01","HXDS_05_04_01_01","HXDS_05_05_01_01","HXDS_05_06_01_01","HXDS_05_07_01_01","HXDS_05_08_01_01","HXDS_05_09_01_01","HXDS_05_10_01_01","HXDS_05_D_01_01","HXDS_05_G_01_01"},
					{"HXDS_06_01_01_01","HXDS_06_02_01_01","HXDS_06_03_01_01","HXDS_06_04_01_01","HXDS_06_05_01_01","HXDS_06_06_01_01","HXDS_06_07_01_01","","HXDS_06_80_01_01","HXDS_06_90_01_01","",""}};

	private int seno;
    /**
     * The table holds 716 five-string entries followed by one extra pair of empty strings, so its
     * length is 716 * 5 + 2 = 3582 and not a multiple of five. Dividing the length by five still
     * yields 716 only because integer division drops the leftover 2. The entry count breaks down as 5
     * prologue entries, 120 for each of the blocks HXDS_01 to HXDS_05, 90 for HXDS_06, and 7 for each
     * of the EV008, EV009 and EV012 runs.
     */
    // Script entries, five strings each: script id, title background image (empty where the
    // previous one still applies), then the Japanese, English and Chinese titles.
    public String[] ScriptTbl =
    {
        "HXDS_00_00_01_01","HXDS_PR_titlebg001.jpg","序章","Prologue","序章",
        "HXDS_00_00_02_01","","序章","Prologue","序章",
        "HXDS_00_00_03_01","","序章","Prologue","序章",
        "HXDS_00_00_04_01","","序章","Prologue","序章",
        "HXDS_00_00_05_01","","序章","Prologue","序章",
        "HXDS_01_01_01_01","HXDS_YUR_titlebg001.jpg","第一章","Chapter 1","第一章",
        "HXDS_01_01_02_01","","第一章","Chapter 1","第一章",
        "HXDS_01_01_03_01","","第一章","Chapter 1","第一章",
        "HXDS_01_01_04_01","","第一章","Chapter 1","第一章",
        "HXDS_01_01_05_01","","第一章","Chapter 1","第一章",
        "HXDS_01_01_06_01","","第一章","Chapter 1","第一章",
        "HXDS_01_01_07_01","","第一章","Chapter 1","第一章",
        "HXDS_01_01_08_01","","第一章","Chapter 1","第一章",
        "HXDS_01_01_09_01","","第一章","Chapter 1","第一章",
        "HXDS_01_01_10_01","","第一章","Chapter 1","第一章",
        "HXDS_01_02_01_01","HXDS_YUR_titlebg002.jpg","第二章","Chapter 2","第二章",
        "HXDS_01_02_02_01","","第二章","Chapter 2","第二章",
        "HXDS_01_02_03_01","","第二章","Chapter 2","第二章",
        "HXDS_01_02_04_01","","第二章","Chapter 2","第二章",
        "HXDS_01_02_05_01","","第二章","Chapter 2","第二章",
        "HXDS_01_02_06_01","","第二章","Chapter 2","第二章",
        "HXDS_01_02_07_01","","第二章","Chapter 2","第二章",
        "HXDS_01_02_08_01","","第二章","Chapter 2","第二章",
        "HXDS_01_02_09_01","","第二章","Chapter 2","第二章",
        "HXDS_01_02_10_01","","第二章","Chapter 2","第二章",
        "HXDS_01_03_01_01","HXDS_YUR_titlebg003.jpg","第三章","Chapter 3","第三章",
        "HXDS_01_03_02_01","","第三章","Chapter 3","第三章",
        "HXDS_01_03_03_01","","第三章","Chapter 3","第三章",
        "HXDS_01_03_04_01","","第三章","Chapter 3","第三章",
        "HXDS_01_03_05_01","","第三章","Chapter 3","第三章",
        "HXDS_01_03_06_01","","第三章","Chapter 3","第三章",
        "HXDS_01_03_07_01","","第三章","Chapter 3","第三章",
        "HXDS_01_03_08_01","","第三章","Chapter 3","第三章",
        "HXDS_01_03_09_01","","第三章","Chapter 3","第三章",
        "HXDS_01_03_10_01","","第三章","Chapter 3","第三章",
        "HXDS_01_04_01_01","HXDS_YUR_titlebg004.jpg","第四章","Chapter 4","第四章",
        "HXDS_01_04_02_01","","第四章","Chapter 4","第四章",
        "HXDS_01_04_03_01","","第四章","Chapter 4","第四章",
        "HXDS_01_04_04_01","","第四章","Chapter 4","第四章",
        "HXDS_01_04_05_01","","第四章","Chapter 4","第四章",
        "HXDS_01_04_06_01","","第四章","Chapter 4","第四章",
        "HXDS_01_04_07_01","","第四章","Chapter 4","第四章",
        "HXDS_01_04_08_01","","第四章","Chapter 4","第四章",
        "HXDS_01_04_09_01","","第四章","Chapter 4","第四章",
        "HXDS_01_04_10_01","","第四章","Chapter 4","第四章",
        "HXDS_01_05_01_01","HXDS_YUR_titlebg005.jpg","第五章","Chapter 5","第五章",
        "HXDS_01_05_02_01","","第五章","Chapter 5","第五章",
        "HXDS_01_05_03_01","","第五章","Chapter 5","第五章",
        "HXDS_01_05_04_01","","第五章","Chapter 5","第五章",
        "HXDS_01_05_05_01","","第五章","Chapter 5","第五章",
        "HXDS_01_05_06_01","","第五章","Chapter 5","第五章",
        "HXDS_01_05_07_01","","第五章","Chapter 5","第五章",
        "HXDS_01_05_08_01","","第五章","Chapter 5","第五章",
        "HXDS_01_05_09_01","","第五章","Chapter 5","第五章",
        "HXDS_01_05_10_01","","第五章","Chapter 5","第五章",
        "HXDS_01_06_01_01","HXDS_YUR_titlebg006.jpg","第六章","Chapter 6","第六章",
        "HXDS_01_06_02_01","","第六章","Chapter 6","第六章",
        "HXDS_01_06_03_01","","第六章","Chapter 6","第六章",
        "HXDS_01_06_04_01","","第六章","Chapter 6","第六章",
        "HXDS_01_06_05_01","","第六章","Chapter 6","第六章",
        "HXDS_01_06_06_01","","第六章","Chapter 6","第六章",
        "HXDS_01_06_07_01","","第六章","Chapter 6","第六章",
        "HXDS_01_06_08_01","","第六章","Chapter 6","第六章",
        "HXDS_01_06_09_01","","第六章","Chapter 6","第六章",
        "HXDS_01_06_10_01","","第六章","Chapter 6","第六章",
        "HXDS_01_07_01_01","HXDS_YUR_titlebg007.jpg","第七章","Chapter 7","第七章",
        "HXDS_01_07_02_01","","第七章","Chapter 7","第七章",
        "HXDS_01_07_03_01","","第七章","Chapter 7","第七章",
        "HXDS_01_07_04_01","","第七章","Chapter 7","第七章",
        "HXDS_01_07_05_01","","第七章","Chapter 7","第七章",
        "HXDS_01_07_06_01","","第七章","Chapter 7","第七章",
        "HXDS_01_07_07_01","","第七章","Chapter 7","第七章",
        "HXDS_01_07_08_01","","第七章","Chapter 7","第七章",
        "HXDS_01_07_09_01","","第七章","Chapter 7","第七章",
        "HXDS_01_07_10_01","","第七章","Chapter 7","第七章",
        "HXDS_01_08_01_01","HXDS_YUR_titlebg008.jpg","第八章","Chapter 8","第八章",
        "HXDS_01_08_02_01","","第八章","Chapter 8","第八章",
        "HXDS_01_08_03_01","","第八章","Chapter 8","第八章",
        "HXDS_01_08_04_01","","第八章","Chapter 8","第八章",
        "HXDS_01_08_05_01","","第八章","Chapter 8","第八章",
        "HXDS_01_08_06_01","","第八章","Chapter 8","第八章",
        "HXDS_01_08_07_01","","第八章","Chapter 8","第八章",
        "HXDS_01_08_08_01","","第八章","Chapter 8","第八章",
        "HXDS_01_08_09_01","","第八章","Chapter 8","第八章",
        "HXDS_01_08_10_01","","第八章","Chapter 8","第八章",
        "HXDS_01_09_01_01","HXDS_YUR_titlebg009.jpg","BEST END","BEST END","BEST END",
        "HXDS_01_09_02_01","","BEST END","BEST END","BEST END",
        "HXDS_01_09_03_01","","BEST END","BEST END","BEST END",
        "HXDS_01_09_04_01","","BEST END","BEST END","BEST END",
        "HXDS_01_09_05_01","","BEST END","BEST END","BEST END",
        "HXDS_01_09_06_01","","BEST END","BEST END","BEST END",
        "HXDS_01_09_07_01","","BEST END","BEST END","BEST END",
        "HXDS_01_09_08_01","","BEST END","BEST END","BEST END",
        "HXDS_01_09_09_01","","BEST END","BEST END","BEST END",
        "HXDS_01_09_10_01","","BEST END","BEST END","BEST END",
        "HXDS_01_10_01_01","HXDS_YUR_titlebg010.jpg","GOOD END","GOOD END","GOOD END",
        "HXDS_01_10_02_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_01_10_03_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_01_10_04_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_01_10_05_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_01_10_06_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_01_10_07_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_01_10_08_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_01_10_09_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_01_10_10_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_01_D_01_01","HXDS_YUR_titlebg090.jpg","デート","Date","约会",
        "HXDS_01_D_02_01","","デート","Date","约会",
        "HXDS_01_D_03_01","","デート","Date","约会",
        "HXDS_01_D_04_01","","デート","Date","约会",
        "HXDS_01_D_05_01","","デート","Date","约会",
        "HXDS_01_D_06_01","","デート","Date","约会",
        "HXDS_01_D_07_01","","デート","Date","约会",
        "HXDS_01_D_08_01","","デート","Date","约会",
        "HXDS_01_D_09_01","","デート","Date","约会",
        "HXDS_01_D_10_01","","デート","Date","约会",
        "HXDS_01_G_01_01","HXDS_YUR_titlebg099.jpg","後日談","Sequel","后话",
        "HXDS_01_G_02_01","","後日談","Sequel","后话",
        "HXDS_01_G_03_01","","後日談","Sequel","后话",
        "HXDS_01_G_04_01","","後日談","Sequel","后话",
        "HXDS_01_G_05_01","","後日談","Sequel","后话",
        "HXDS_01_G_06_01","","後日談","Sequel","后话",
        "HXDS_01_G_07_01","","後日談","Sequel","后话",
        "HXDS_01_G_08_01","","後日談","Sequel","后话",
        "HXDS_01_G_09_01","","後日談","Sequel","后话",
        "HXDS_01_G_10_01","","後日談","Sequel","后话",
        "HXDS_02_01_01_01","HXDS_ARM_titlebg001.jpg","第一章","Chapter 1","第一章",
        "HXDS_02_01_02_01","","第一章","Chapter 1","第一章",
        "HXDS_02_01_03_01","","第一章","Chapter 1","第一章",
        "HXDS_02_01_04_01","","第一章","Chapter 1","第一章",
        "HXDS_02_01_05_01","","第一章","Chapter 1","第一章",
        "HXDS_02_01_06_01","","第一章","Chapter 1","第一章",
        "HXDS_02_01_07_01","","第一章","Chapter 1","第一章",
        "HXDS_02_01_08_01","","第一章","Chapter 1","第一章",
        "HXDS_02_01_09_01","","第一章","Chapter 1","第一章",
        "HXDS_02_01_10_01","","第一章","Chapter 1","第一章",
        "HXDS_02_02_01_01","HXDS_ARM_titlebg002.jpg","第二章","Chapter 2","第二章",
        "HXDS_02_02_02_01","","第二章","Chapter 2","第二章",
        "HXDS_02_02_03_01","","第二章","Chapter 2","第二章",
        "HXDS_02_02_04_01","","第二章","Chapter 2","第二章",
        "HXDS_02_02_05_01","","第二章","Chapter 2","第二章",
        "HXDS_02_02_06_01","","第二章","Chapter 2","第二章",
        "HXDS_02_02_07_01","","第二章","Chapter 2","第二章",
        "HXDS_02_02_08_01","","第二章","Chapter 2","第二章",
        "HXDS_02_02_09_01","","第二章","Chapter 2","第二章",
        "HXDS_02_02_10_01","","第二章","Chapter 2","第二章",
        "HXDS_02_03_01_01","HXDS_ARM_titlebg003.jpg","第三章","Chapter 3","第三章",
        "HXDS_02_03_02_01","","第三章","Chapter 3","第三章",
        "HXDS_02_03_03_01","","第三章","Chapter 3","第三章",
        "HXDS_02_03_04_01","","第三章","Chapter 3","第三章",
        "HXDS_02_03_05_01","","第三章","Chapter 3","第三章",
        "HXDS_02_03_06_01","","第三章","Chapter 3","第三章",
        "HXDS_02_03_07_01","","第三章","Chapter 3","第三章",
        "HXDS_02_03_08_01","","第三章","Chapter 3","第三章",
        "HXDS_02_03_09_01","","第三章","Chapter 3","第三章",
        "HXDS_02_03_10_01","","第三章","Chapter 3","第三章",
        "HXDS_02_04_01_01","HXDS_ARM_titlebg004.jpg","第四章","Chapter 4","第四章",
        "HXDS_02_04_02_01","","第四章","Chapter 4","第四章",
        "HXDS_02_04_03_01","","第四章","Chapter 4","第四章",
        "HXDS_02_04_04_01","","第四章","Chapter 4","第四章",
        "HXDS_02_04_05_01","","第四章","Chapter 4","第四章",
        "HXDS_02_04_06_01","","第四章","Chapter 4","第四章",
        "HXDS_02_04_07_01","","第四章","Chapter 4","第四章",
        "HXDS_02_04_08_01","","第四章","Chapter 4","第四章",
        "HXDS_02_04_09_01","","第四章","Chapter 4","第四章",
        "HXDS_02_04_10_01","","第四章","Chapter 4","第四章",
        "HXDS_02_05_01_01","HXDS_ARM_titlebg005.jpg","第五章","Chapter 5","第五章",
        "HXDS_02_05_02_01","","第五章","Chapter 5","第五章",
        "HXDS_02_05_03_01","","第五章","Chapter 5","第五章",
        "HXDS_02_05_04_01","","第五章","Chapter 5","第五章",
        "HXDS_02_05_05_01","","第五章","Chapter 5","第五章",
        "HXDS_02_05_06_01","","第五章","Chapter 5","第五章",
        "HXDS_02_05_07_01","","第五章","Chapter 5","第五章",
        "HXDS_02_05_08_01","","第五章","Chapter 5","第五章",
        "HXDS_02_05_09_01","","第五章","Chapter 5","第五章",
        "HXDS_02_05_10_01","","第五章","Chapter 5","第五章",
        "HXDS_02_06_01_01","HXDS_ARM_titlebg006.jpg","第六章","Chapter 6","第六章",
        "HXDS_02_06_02_01","","第六章","Chapter 6","第六章",
        "HXDS_02_06_03_01","","第六章","Chapter 6","第六章",
        "HXDS_02_06_04_01","","第六章","Chapter 6","第六章",
        "HXDS_02_06_05_01","","第六章","Chapter 6","第六章",
        "HXDS_02_06_06_01","","第六章","Chapter 6","第六章",
        "HXDS_02_06_07_01","","第六章","Chapter 6","第六章",
        "HXDS_02_06_08_01","","第六章","Chapter 6","第六章",
        "HXDS_02_06_09_01","","第六章","Chapter 6","第六章",
        "HXDS_02_06_10_01","","第六章","Chapter 6","第六章",
        "HXDS_02_07_01_01","HXDS_ARM_titlebg007.jpg","第七章","Chapter 7","第七章",
        "HXDS_02_07_02_01","","第七章","Chapter 7","第七章",
        "HXDS_02_07_03_01","","第七章","Chapter 7","第七章",
        "HXDS_02_07_04_01","","第七章","Chapter 7","第七章",
        "HXDS_02_07_05_01","","第七章","Chapter 7","第七章",
        "HXDS_02_07_06_01","","第七章","Chapter 7","第七章",
        "HXDS_02_07_07_01","","第七章","Chapter 7","第七章",
        "HXDS_02_07_08_01","","第七章","Chapter 7","第七章",
        "HXDS_02_07_09_01","","第七章","Chapter 7","第七章",
        "HXDS_02_07_10_01","","第七章","Chapter 7","第七章",
        "HXDS_02_08_01_01","HXDS_ARM_titlebg008.jpg","第八章","Chapter 8","第八章",
        "HXDS_02_08_02_01","","第八章","Chapter 8","第八章",
        "HXDS_02_08_03_01","","第八章","Chapter 8","第八章",
        "HXDS_02_08_04_01","","第八章","Chapter 8","第八章",
        "HXDS_02_08_05_01","","第八章","Chapter 8","第八章",
        "HXDS_02_08_06_01","","第八章","Chapter 8","第八章",
        "HXDS_02_08_07_01","","第八章","Chapter 8","第八章",
        "HXDS_02_08_08_01","","第八章","Chapter 8","第八章",
        "HXDS_02_08_09_01","","第八章","Chapter 8","第八章",
        "HXDS_02_08_10_01","","第八章","Chapter 8","第八章",
        "HXDS_02_09_01_01","HXDS_ARM_titlebg009.jpg","BEST END","BEST END","BEST END",
        "HXDS_02_09_02_01","","BEST END","BEST END","BEST END",
        "HXDS_02_09_03_01","","BEST END","BEST END","BEST END",
        "HXDS_02_09_04_01","","BEST END","BEST END","BEST END",
        "HXDS_02_09_05_01","","BEST END","BEST END","BEST END",
        "HXDS_02_09_06_01","","BEST END","BEST END","BEST END",
        "HXDS_02_09_07_01","","BEST END","BEST END","BEST END",
        "HXDS_02_09_08_01","","BEST END","BEST END","BEST END",
        "HXDS_02_09_09_01","","BEST END","BEST END","BEST END",
        "HXDS_02_09_10_01","","BEST END","BEST END","BEST END",
        "HXDS_02_10_01_01","HXDS_ARM_titlebg010.jpg","GOOD END","GOOD END","GOOD END",
        "HXDS_02_10_02_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_02_10_03_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_02_10_04_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_02_10_05_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_02_10_06_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_02_10_07_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_02_10_08_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_02_10_09_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_02_10_10_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_02_D_01_01","HXDS_ARM_titlebg090.jpg","デート","Date","约会",
        "HXDS_02_D_02_01","","デート","Date","约会",
        "HXDS_02_D_03_01","","デート","Date","约会",
        "HXDS_02_D_04_01","","デート","Date","约会",
        "HXDS_02_D_05_01","","デート","Date","约会",
        "HXDS_02_D_06_01","","デート","Date","约会",
        "HXDS_02_D_07_01","","デート","Date","约会",
        "HXDS_02_D_08_01","","デート","Date","约会",
        "HXDS_02_D_09_01","","デート","Date","约会",
        "HXDS_02_D_10_01","","デート","Date","约会",
        "HXDS_02_G_01_01","HXDS_ARM_titlebg099.jpg","後日談","Sequel","后话",
        "HXDS_02_G_02_01","","後日談","Sequel","后话",
        "HXDS_02_G_03_01","","後日談","Sequel","后话",
        "HXDS_02_G_04_01","","後日談","Sequel","后话",
        "HXDS_02_G_05_01","","後日談","Sequel","后话",
        "HXDS_02_G_06_01","","後日談","Sequel","后话",
        "HXDS_02_G_07_01","","後日談","Sequel","后话",
        "HXDS_02_G_08_01","","後日談","Sequel","后话",
        "HXDS_02_G_09_01","","後日談","Sequel","后话",
        "HXDS_02_G_10_01","","後日談","Sequel","后话",
        "EV008_02_01_01","HXDS_ARM_titlebgEV008_01.jpg","色香と海と甘い刺激","The Ocean, Allure, and Sweet Impulse","色香，大海与甜美的刺激",
        "EV008_02_01_02","","色香と海と甘い刺激","The Ocean, Allure, and Sweet Impulse","色香，大海与甜美的刺激",
        "EV008_02_01_03","","色香と海と甘い刺激","The Ocean, Allure, and Sweet Impulse","色香，大海与甜美的刺激",
        "EV008_02_01_04","","色香と海と甘い刺激","The Ocean, Allure, and Sweet Impulse","色香，大海与甜美的刺激",
        "EV008_02_01_05","","色香と海と甘い刺激","The Ocean, Allure, and Sweet Impulse","色香，大海与甜美的刺激",
        "EV008_02_01_06","","色香と海と甘い刺激","The Ocean, Allure, and Sweet Impulse","色香，大海与甜美的刺激",
        "EV008_02_01_07","","色香と海と甘い刺激","The Ocean, Allure, and Sweet Impulse","色香，大海与甜美的刺激",
        "HXDS_03_01_01_01","HXDS_KOH_titlebg001.jpg","第一章","Chapter 1","第一章",
        "HXDS_03_01_02_01","","第一章","Chapter 1","第一章",
        "HXDS_03_01_03_01","","第一章","Chapter 1","第一章",
        "HXDS_03_01_04_01","","第一章","Chapter 1","第一章",
        "HXDS_03_01_05_01","","第一章","Chapter 1","第一章",
        "HXDS_03_01_06_01","","第一章","Chapter 1","第一章",
        "HXDS_03_01_07_01","","第一章","Chapter 1","第一章",
        "HXDS_03_01_08_01","","第一章","Chapter 1","第一章",
        "HXDS_03_01_09_01","","第一章","Chapter 1","第一章",
        "HXDS_03_01_10_01","","第一章","Chapter 1","第一章",
        "HXDS_03_02_01_01","HXDS_KOH_titlebg002.jpg","第二章","Chapter 2","第二章",
        "HXDS_03_02_02_01","","第二章","Chapter 2","第二章",
        "HXDS_03_02_03_01","","第二章","Chapter 2","第二章",
        "HXDS_03_02_04_01","","第二章","Chapter 2","第二章",
        "HXDS_03_02_05_01","","第二章","Chapter 2","第二章",
        "HXDS_03_02_06_01","","第二章","Chapter 2","第二章",
        "HXDS_03_02_07_01","","第二章","Chapter 2","第二章",
        "HXDS_03_02_08_01","","第二章","Chapter 2","第二章",
        "HXDS_03_02_09_01","","第二章","Chapter 2","第二章",
        "HXDS_03_02_10_01","","第二章","Chapter 2","第二章",
        "HXDS_03_03_01_01","HXDS_KOH_titlebg003.jpg","第三章","Chapter 3","第三章",
        "HXDS_03_03_02_01","","第三章","Chapter 3","第三章",
        "HXDS_03_03_03_01","","第三章","Chapter 3","第三章",
        "HXDS_03_03_04_01","","第三章","Chapter 3","第三章",
        "HXDS_03_03_05_01","","第三章","Chapter 3","第三章",
        "HXDS_03_03_06_01","","第三章","Chapter 3","第三章",
        "HXDS_03_03_07_01","","第三章","Chapter 3","第三章",
        "HXDS_03_03_08_01","","第三章","Chapter 3","第三章",
        "HXDS_03_03_09_01","","第三章","Chapter 3","第三章",
        "HXDS_03_03_10_01","","第三章","Chapter 3","第三章",
        "HXDS_03_04_01_01","HXDS_KOH_titlebg004.jpg","第四章","Chapter 4","第四章",
        "HXDS_03_04_02_01","","第四章","Chapter 4","第四章",
        "HXDS_03_04_03_01","","第四章","Chapter 4","第四章",
        "HXDS_03_04_04_01","","第四章","Chapter 4","第四章",
        "HXDS_03_04_05_01","","第四章","Chapter 4","第四章",
        "HXDS_03_04_06_01","","第四章","Chapter 4","第四章",
        "HXDS_03_04_07_01","","第四章","Chapter 4","第四章",
        "HXDS_03_04_08_01","","第四章","Chapter 4","第四章",
        "HXDS_03_04_09_01","","第四章","Chapter 4","第四章",
        "HXDS_03_04_10_01","","第四章","Chapter 4","第四章",
        "HXDS_03_05_01_01","HXDS_KOH_titlebg005.jpg","第五章","Chapter 5","第五章",
        "HXDS_03_05_02_01","","第五章","Chapter 5","第五章",
        "HXDS_03_05_03_01","","第五章","Chapter 5","第五章",
        "HXDS_03_05_04_01","","第五章","Chapter 5","第五章",
        "HXDS_03_05_05_01","","第五章","Chapter 5","第五章",
        "HXDS_03_05_06_01","","第五章","Chapter 5","第五章",
        "HXDS_03_05_07_01","","第五章","Chapter 5","第五章",
        "HXDS_03_05_08_01","","第五章","Chapter 5","第五章",
        "HXDS_03_05_09_01","","第五章","Chapter 5","第五章",
        "HXDS_03_05_10_01","","第五章","Chapter 5","第五章",
        "HXDS_03_06_01_01","HXDS_KOH_titlebg006.jpg","第六章","Chapter 6","第六章",
        "HXDS_03_06_02_01","","第六章","Chapter 6","第六章",
        "HXDS_03_06_03_01","","第六章","Chapter 6","第六章",
        "HXDS_03_06_04_01","","第六章","Chapter 6","第六章",
        "HXDS_03_06_05_01","","第六章","Chapter 6","第六章",
        "HXDS_03_06_06_01","","第六章","Chapter 6","第六章",
        "HXDS_03_06_07_01","","第六章","Chapter 6","第六章",
        "HXDS_03_06_08_01","","第六章","Chapter 6","第六章",
        "HXDS_03_06_09_01","","第六章","Chapter 6","第六章",
        "HXDS_03_06_10_01","","第六章","Chapter 6","第六章",
        "HXDS_03_07_01_01","HXDS_KOH_titlebg007.jpg","第七章","Chapter 7","第七章",
        "HXDS_03_07_02_01","","第七章","Chapter 7","第七章",
        "HXDS_03_07_03_01","","第七章","Chapter 7","第七章",
        "HXDS_03_07_04_01","","第七章","Chapter 7","第七章",
        "HXDS_03_07_05_01","","第七章","Chapter 7","第七章",
        "HXDS_03_07_06_01","","第七章","Chapter 7","第七章",
        "HXDS_03_07_07_01","","第七章","Chapter 7","第七章",
        "HXDS_03_07_08_01","","第七章","Chapter 7","第七章",
        "HXDS_03_07_09_01","","第七章","Chapter 7","第七章",
        "HXDS_03_07_10_01","","第七章","Chapter 7","第七章",
        "HXDS_03_08_01_01","HXDS_KOH_titlebg008.jpg","第八章","Chapter 8","第八章",
        "HXDS_03_08_02_01","","第八章","Chapter 8","第八章",
        "HXDS_03_08_03_01","","第八章","Chapter 8","第八章",
        "HXDS_03_08_04_01","","第八章","Chapter 8","第八章",
        "HXDS_03_08_05_01","","第八章","Chapter 8","第八章",
        "HXDS_03_08_06_01","","第八章","Chapter 8","第八章",
        "HXDS_03_08_07_01","","第八章","Chapter 8","第八章",
        "HXDS_03_08_08_01","","第八章","Chapter 8","第八章",
        "HXDS_03_08_09_01","","第八章","Chapter 8","第八章",
        "HXDS_03_08_10_01","","第八章","Chapter 8","第八章",
        "HXDS_03_09_01_01","HXDS_KOH_titlebg009.jpg","BEST END","BEST END","BEST END",
        "HXDS_03_09_02_01","","BEST END","BEST END","BEST END",
        "HXDS_03_09_03_01","","BEST END","BEST END","BEST END",
        "HXDS_03_09_04_01","","BEST END","BEST END","BEST END",
        "HXDS_03_09_05_01","","BEST END","BEST END","BEST END",
        "HXDS_03_09_06_01","","BEST END","BEST END","BEST END",
        "HXDS_03_09_07_01","","BEST END","BEST END","BEST END",
        "HXDS_03_09_08_01","","BEST END","BEST END","BEST END",
        "HXDS_03_09_09_01","","BEST END","BEST END","BEST END",
        "HXDS_03_09_10_01","","BEST END","BEST END","BEST END",
        "HXDS_03_10_01_01","HXDS_KOH_titlebg010.jpg","GOOD END","GOOD END","GOOD END",
        "HXDS_03_10_02_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_03_10_03_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_03_10_04_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_03_10_05_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_03_10_06_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_03_10_07_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_03_10_08_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_03_10_09_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_03_10_10_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_03_D_01_01","HXDS_KOH_titlebg090.jpg","デート","Date","约会",
        "HXDS_03_D_02_01","","デート","Date","约会",
        "HXDS_03_D_03_01","","デート","Date","约会",
        "HXDS_03_D_04_01","","デート","Date","约会",
        "HXDS_03_D_05_01","","デート","Date","约会",
        "HXDS_03_D_06_01","","デート","Date","约会",
        "HXDS_03_D_07_01","","デート","Date","约会",
        "HXDS_03_D_08_01","","デート","Date","约会",
        "HXDS_03_D_09_01","","デート","Date","约会",
        "HXDS_03_D_10_01","","デート","Date","约会",
        "HXDS_03_G_01_01","HXDS_KOH_titlebg099.jpg","後日談","Sequel","后话",
        "HXDS_03_G_02_01","","後日談","Sequel","后话",
        "HXDS_03_G_03_01","","後日談","Sequel","后话",
        "HXDS_03_G_04_01","","後日談","Sequel","后话",
        "HXDS_03_G_05_01","","後日談","Sequel","后话",
        "HXDS_03_G_06_01","","後日談","Sequel","后话",
        "HXDS_03_G_07_01","","後日談","Sequel","后话",
        "HXDS_03_G_08_01","","後日談","Sequel","后话",
        "HXDS_03_G_09_01","","後日談","Sequel","后话",
        "HXDS_03_G_10_01","","後日談","Sequel","后话",
        "EV009_02_01_01","HXDS_KOH_titlebgEV009_02.jpg","Ａｕｄｉｒｅの怪談","The Ghost of Audire","Audire怪谈",
        "EV009_02_01_02","","Ａｕｄｉｒｅの怪談","The Ghost of Audire","Audire怪谈",
        "EV009_02_01_03","","Ａｕｄｉｒｅの怪談","The Ghost of Audire","Audire怪谈",
        "EV009_02_01_04","","Ａｕｄｉｒｅの怪談","The Ghost of Audire","Audire怪谈",
        "EV009_02_01_05","","Ａｕｄｉｒｅの怪談","The Ghost of Audire","Audire怪谈",
        "EV009_02_01_06","","Ａｕｄｉｒｅの怪談","The Ghost of Audire","Audire怪谈",
        "EV009_02_01_07","","Ａｕｄｉｒｅの怪談","The Ghost of Audire","Audire怪谈",
        "HXDS_04_01_01_01","HXDS_HOY_titlebg001.jpg","第一章","Chapter 1","第一章",
        "HXDS_04_01_02_01","","第一章","Chapter 1","第一章",
        "HXDS_04_01_03_01","","第一章","Chapter 1","第一章",
        "HXDS_04_01_04_01","","第一章","Chapter 1","第一章",
        "HXDS_04_01_05_01","","第一章","Chapter 1","第一章",
        "HXDS_04_01_06_01","","第一章","Chapter 1","第一章",
        "HXDS_04_01_07_01","","第一章","Chapter 1","第一章",
        "HXDS_04_01_08_01","","第一章","Chapter 1","第一章",
        "HXDS_04_01_09_01","","第一章","Chapter 1","第一章",
        "HXDS_04_01_10_01","","第一章","Chapter 1","第一章",
        "HXDS_04_02_01_01","HXDS_HOY_titlebg002.jpg","第二章","Chapter 2","第二章",
        "HXDS_04_02_02_01","","第二章","Chapter 2","第二章",
        "HXDS_04_02_03_01","","第二章","Chapter 2","第二章",
        "HXDS_04_02_04_01","","第二章","Chapter 2","第二章",
        "HXDS_04_02_05_01","","第二章","Chapter 2","第二章",
        "HXDS_04_02_06_01","","第二章","Chapter 2","第二章",
        "HXDS_04_02_07_01","","第二章","Chapter 2","第二章",
        "HXDS_04_02_08_01","","第二章","Chapter 2","第二章",
        "HXDS_04_02_09_01","","第二章","Chapter 2","第二章",
        "HXDS_04_02_10_01","","第二章","Chapter 2","第二章",
        "HXDS_04_03_01_01","HXDS_HOY_titlebg003.jpg","第三章","Chapter 3","第三章",
        "HXDS_04_03_02_01","","第三章","Chapter 3","第三章",
        "HXDS_04_03_03_01","","第三章","Chapter 3","第三章",
        "HXDS_04_03_04_01","","第三章","Chapter 3","第三章",
        "HXDS_04_03_05_01","","第三章","Chapter 3","第三章",
        "HXDS_04_03_06_01","","第三章","Chapter 3","第三章",
        "HXDS_04_03_07_01","","第三章","Chapter 3","第三章",
        "HXDS_04_03_08_01","","第三章","Chapter 3","第三章",
        "HXDS_04_03_09_01","","第三章","Chapter 3","第三章",
        "HXDS_04_03_10_01","","第三章","Chapter 3","第三章",
        "HXDS_04_04_01_01","HXDS_HOY_titlebg004.jpg","第四章","Chapter 4","第四章",
        "HXDS_04_04_02_01","","第四章","Chapter 4","第四章",
        "HXDS_04_04_03_01","","第四章","Chapter 4","第四章",
        "HXDS_04_04_04_01","","第四章","Chapter 4","第四章",
        "HXDS_04_04_05_01","","第四章","Chapter 4","第四章",
        "HXDS_04_04_06_01","","第四章","Chapter 4","第四章",
        "HXDS_04_04_07_01","","第四章","Chapter 4","第四章",
        "HXDS_04_04_08_01","","第四章","Chapter 4","第四章",
        "HXDS_04_04_09_01","","第四章","Chapter 4","第四章",
        "HXDS_04_04_10_01","","第四章","Chapter 4","第四章",
        "HXDS_04_05_01_01","HXDS_HOY_titlebg005.jpg","第五章","Chapter 5","第五章",
        "HXDS_04_05_02_01","","第五章","Chapter 5","第五章",
        "HXDS_04_05_03_01","","第五章","Chapter 5","第五章",
        "HXDS_04_05_04_01","","第五章","Chapter 5","第五章",
        "HXDS_04_05_05_01","","第五章","Chapter 5","第五章",
        "HXDS_04_05_06_01","","第五章","Chapter 5","第五章",
        "HXDS_04_05_07_01","","第五章","Chapter 5","第五章",
        "HXDS_04_05_08_01","","第五章","Chapter 5","第五章",
        "HXDS_04_05_09_01","","第五章","Chapter 5","第五章",
        "HXDS_04_05_10_01","","第五章","Chapter 5","第五章",
        "HXDS_04_06_01_01","HXDS_HOY_titlebg006.jpg","第六章","Chapter 6","第六章",
        "HXDS_04_06_02_01","","第六章","Chapter 6","第六章",
        "HXDS_04_06_03_01","","第六章","Chapter 6","第六章",
        "HXDS_04_06_04_01","","第六章","Chapter 6","第六章",
        "HXDS_04_06_05_01","","第六章","Chapter 6","第六章",
        "HXDS_04_06_06_01","","第六章","Chapter 6","第六章",
        "HXDS_04_06_07_01","","第六章","Chapter 6","第六章",
        "HXDS_04_06_08_01","","第六章","Chapter 6","第六章",
        "HXDS_04_06_09_01","","第六章","Chapter 6","第六章",
        "HXDS_04_06_10_01","","第六章","Chapter 6","第六章",
        "HXDS_04_07_01_01","HXDS_HOY_titlebg007.jpg","第七章","Chapter 7","第七章",
        "HXDS_04_07_02_01","","第七章","Chapter 7","第七章",
        "HXDS_04_07_03_01","","第七章","Chapter 7","第七章",
        "HXDS_04_07_04_01","","第七章","Chapter 7","第七章",
        "HXDS_04_07_05_01","","第七章","Chapter 7","第七章",
        "HXDS_04_07_06_01","","第七章","Chapter 7","第七章",
        "HXDS_04_07_07_01","","第七章","Chapter 7","第七章",
        "HXDS_04_07_08_01","","第七章","Chapter 7","第七章",
        "HXDS_04_07_09_01","","第七章","Chapter 7","第七章",
        "HXDS_04_07_10_01","","第七章","Chapter 7","第七章",
        "HXDS_04_08_01_01","HXDS_HOY_titlebg008.jpg","第八章","Chapter 8","第八章",
        "HXDS_04_08_02_01","","第八章","Chapter 8","第八章",
        "HXDS_04_08_03_01","","第八章","Chapter 8","第八章",
        "HXDS_04_08_04_01","","第八章","Chapter 8","第八章",
        "HXDS_04_08_05_01","","第八章","Chapter 8","第八章",
        "HXDS_04_08_06_01","","第八章","Chapter 8","第八章",
        "HXDS_04_08_07_01","","第八章","Chapter 8","第八章",
        "HXDS_04_08_08_01","","第八章","Chapter 8","第八章",
        "HXDS_04_08_09_01","","第八章","Chapter 8","第八章",
        "HXDS_04_08_10_01","","第八章","Chapter 8","第八章",
        "HXDS_04_09_01_01","HXDS_HOY_titlebg009.jpg","BEST END","BEST END","BEST END",
        "HXDS_04_09_02_01","","BEST END","BEST END","BEST END",
        "HXDS_04_09_03_01","","BEST END","BEST END","BEST END",
        "HXDS_04_09_04_01","","BEST END","BEST END","BEST END",
        "HXDS_04_09_05_01","","BEST END","BEST END","BEST END",
        "HXDS_04_09_06_01","","BEST END","BEST END","BEST END",
        "HXDS_04_09_07_01","","BEST END","BEST END","BEST END",
        "HXDS_04_09_08_01","","BEST END","BEST END","BEST END",
        "HXDS_04_09_09_01","","BEST END","BEST END","BEST END",
        "HXDS_04_09_10_01","","BEST END","BEST END","BEST END",
        "HXDS_04_10_01_01","HXDS_HOY_titlebg010.jpg","GOOD END","GOOD END","GOOD END",
        "HXDS_04_10_02_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_04_10_03_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_04_10_04_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_04_10_05_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_04_10_06_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_04_10_07_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_04_10_08_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_04_10_09_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_04_10_10_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_04_D_01_01","HXDS_HOY_titlebg090.jpg","デート","Date","约会",
        "HXDS_04_D_02_01","","デート","Date","约会",
        "HXDS_04_D_03_01","","デート","Date","约会",
        "HXDS_04_D_04_01","","デート","Date","约会",
        "HXDS_04_D_05_01","","デート","Date","约会",
        "HXDS_04_D_06_01","","デート","Date","约会",
        "HXDS_04_D_07_01","","デート","Date","约会",
        "HXDS_04_D_08_01","","デート","Date","约会",
        "HXDS_04_D_09_01","","デート","Date","约会",
        "HXDS_04_D_10_01","","デート","Date","约会",
        "HXDS_04_G_01_01","HXDS_HOY_titlebg099.jpg","後日談","Sequel","后话",
        "HXDS_04_G_02_01","","後日談","Sequel","后话",
        "HXDS_04_G_03_01","","後日談","Sequel","后话",
        "HXDS_04_G_04_01","","後日談","Sequel","后话",
        "HXDS_04_G_05_01","","後日談","Sequel","后话",
        "HXDS_04_G_06_01","","後日談","Sequel","后话",
        "HXDS_04_G_07_01","","後日談","Sequel","后话",
        "HXDS_04_G_08_01","","後日談","Sequel","后话",
        "HXDS_04_G_09_01","","後日談","Sequel","后话",
        "HXDS_04_G_10_01","","後日談","Sequel","后话",
        "EV012_02_01_01","HXDS_HOY_titlebgEV012_02.jpg","ハロウィンの夜に","On Halloween Night","万圣节之夜",
        "EV012_02_01_02","","ハロウィンの夜に","On Halloween Night","万圣节之夜",
        "EV012_02_01_03","","ハロウィンの夜に","On Halloween Night","万圣节之夜",
        "EV012_02_01_04","","ハロウィンの夜に","On Halloween Night","万圣节之夜",
        "EV012_02_01_05","","ハロウィンの夜に","On Halloween Night","万圣节之夜",
        "EV012_02_01_06","","ハロウィンの夜に","On Halloween Night","万圣节之夜",
        "EV012_02_01_07","","ハロウィンの夜に","On Halloween Night","万圣节之夜",
        "HXDS_05_01_01_01","HXDS_TOS_titlebg001.jpg","第一章","Chapter 1","第一章",
        "HXDS_05_01_02_01","","第一章","Chapter 1","第一章",
        "HXDS_05_01_03_01","","第一章","Chapter 1","第一章",
        "HXDS_05_01_04_01","","第一章","Chapter 1","第一章",
        "HXDS_05_01_05_01","","第一章","Chapter 1","第一章",
        "HXDS_05_01_06_01","","第一章","Chapter 1","第一章",
        "HXDS_05_01_07_01","","第一章","Chapter 1","第一章",
        "HXDS_05_01_08_01","","第一章","Chapter 1","第一章",
        "HXDS_05_01_09_01","","第一章","Chapter 1","第一章",
        "HXDS_05_01_10_01","","第一章","Chapter 1","第一章",
        "HXDS_05_02_01_01","HXDS_TOS_titlebg002.jpg","第二章","Chapter 2","第二章",
        "HXDS_05_02_02_01","","第二章","Chapter 2","第二章",
        "HXDS_05_02_03_01","","第二章","Chapter 2","第二章",
        "HXDS_05_02_04_01","","第二章","Chapter 2","第二章",
        "HXDS_05_02_05_01","","第二章","Chapter 2","第二章",
        "HXDS_05_02_06_01","","第二章","Chapter 2","第二章",
        "HXDS_05_02_07_01","","第二章","Chapter 2","第二章",
        "HXDS_05_02_08_01","","第二章","Chapter 2","第二章",
        "HXDS_05_02_09_01","","第二章","Chapter 2","第二章",
        "HXDS_05_02_10_01","","第二章","Chapter 2","第二章",
        "HXDS_05_03_01_01","HXDS_TOS_titlebg003.jpg","第三章","Chapter 3","第三章",
        "HXDS_05_03_02_01","","第三章","Chapter 3","第三章",
        "HXDS_05_03_03_01","","第三章","Chapter 3","第三章",
        "HXDS_05_03_04_01","","第三章","Chapter 3","第三章",
        "HXDS_05_03_05_01","","第三章","Chapter 3","第三章",
        "HXDS_05_03_06_01","","第三章","Chapter 3","第三章",
        "HXDS_05_03_07_01","","第三章","Chapter 3","第三章",
        "HXDS_05_03_08_01","","第三章","Chapter 3","第三章",
        "HXDS_05_03_09_01","","第三章","Chapter 3","第三章",
        "HXDS_05_03_10_01","","第三章","Chapter 3","第三章",
        "HXDS_05_04_01_01","HXDS_TOS_titlebg004.jpg","第四章","Chapter 4","第四章",
        "HXDS_05_04_02_01","","第四章","Chapter 4","第四章",
        "HXDS_05_04_03_01","","第四章","Chapter 4","第四章",
        "HXDS_05_04_04_01","","第四章","Chapter 4","第四章",
        "HXDS_05_04_05_01","","第四章","Chapter 4","第四章",
        "HXDS_05_04_06_01","","第四章","Chapter 4","第四章",
        "HXDS_05_04_07_01","","第四章","Chapter 4","第四章",
        "HXDS_05_04_08_01","","第四章","Chapter 4","第四章",
        "HXDS_05_04_09_01","","第四章","Chapter 4","第四章",
        "HXDS_05_04_10_01","","第四章","Chapter 4","第四章",
        "HXDS_05_05_01_01","HXDS_TOS_titlebg005.jpg","第五章","Chapter 5","第五章",
        "HXDS_05_05_02_01","","第五章","Chapter 5","第五章",
        "HXDS_05_05_03_01","","第五章","Chapter 5","第五章",
        "HXDS_05_05_04_01","","第五章","Chapter 5","第五章",
        "HXDS_05_05_05_01","","第五章","Chapter 5","第五章",
        "HXDS_05_05_06_01","","第五章","Chapter 5","第五章",
        "HXDS_05_05_07_01","","第五章","Chapter 5","第五章",
        "HXDS_05_05_08_01","","第五章","Chapter 5","第五章",
        "HXDS_05_05_09_01","","第五章","Chapter 5","第五章",
        "HXDS_05_05_10_01","","第五章","Chapter 5","第五章",
        "HXDS_05_06_01_01","HXDS_TOS_titlebg006.jpg","第六章","Chapter 6","第六章",
        "HXDS_05_06_02_01","","第六章","Chapter 6","第六章",
        "HXDS_05_06_03_01","","第六章","Chapter 6","第六章",
        "HXDS_05_06_04_01","","第六章","Chapter 6","第六章",
        "HXDS_05_06_05_01","","第六章","Chapter 6","第六章",
        "HXDS_05_06_06_01","","第六章","Chapter 6","第六章",
        "HXDS_05_06_07_01","","第六章","Chapter 6","第六章",
        "HXDS_05_06_08_01","","第六章","Chapter 6","第六章",
        "HXDS_05_06_09_01","","第六章","Chapter 6","第六章",
        "HXDS_05_06_10_01","","第六章","Chapter 6","第六章",
        "HXDS_05_07_01_01","HXDS_TOS_titlebg007.jpg","第七章","Chapter 7","第七章",
        "HXDS_05_07_02_01","","第七章","Chapter 7","第七章",
        "HXDS_05_07_03_01","","第七章","Chapter 7","第七章",
        "HXDS_05_07_04_01","","第七章","Chapter 7","第七章",
        "HXDS_05_07_05_01","","第七章","Chapter 7","第七章",
        "HXDS_05_07_06_01","","第七章","Chapter 7","第七章",
        "HXDS_05_07_07_01","","第七章","Chapter 7","第七章",
        "HXDS_05_07_08_01","","第七章","Chapter 7","第七章",
        "HXDS_05_07_09_01","","第七章","Chapter 7","第七章",
        "HXDS_05_07_10_01","","第七章","Chapter 7","第七章",
        "HXDS_05_08_01_01","HXDS_TOS_titlebg008.jpg","第八章","Chapter 8","第八章",
        "HXDS_05_08_02_01","","第八章","Chapter 8","第八章",
        "HXDS_05_08_03_01","","第八章","Chapter 8","第八章",
        "HXDS_05_08_04_01","","第八章","Chapter 8","第八章",
        "HXDS_05_08_05_01","","第八章","Chapter 8","第八章",
        "HXDS_05_08_06_01","","第八章","Chapter 8","第八章",
        "HXDS_05_08_07_01","","第八章","Chapter 8","第八章",
        "HXDS_05_08_08_01","","第八章","Chapter 8","第八章",
        "HXDS_05_08_09_01","","第八章","Chapter 8","第八章",
        "HXDS_05_08_10_01","","第八章","Chapter 8","第八章",
        "HXDS_05_09_01_01","HXDS_TOS_titlebg009.jpg","BEST END","BEST END","BEST END",
        "HXDS_05_09_02_01","","BEST END","BEST END","BEST END",
        "HXDS_05_09_03_01","","BEST END","BEST END","BEST END",
        "HXDS_05_09_04_01","","BEST END","BEST END","BEST END",
        "HXDS_05_09_05_01","","BEST END","BEST END","BEST END",
        "HXDS_05_09_06_01","","BEST END","BEST END","BEST END",
        "HXDS_05_09_07_01","","BEST END","BEST END","BEST END",
        "HXDS_05_09_08_01","","BEST END","BEST END","BEST END",
        "HXDS_05_09_09_01","","BEST END","BEST END","BEST END",
        "HXDS_05_09_10_01","","BEST END","BEST END","BEST END",
        "HXDS_05_10_01_01","HXDS_TOS_titlebg010.jpg","GOOD END","GOOD END","GOOD END",
        "HXDS_05_10_02_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_05_10_03_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_05_10_04_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_05_10_05_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_05_10_06_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_05_10_07_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_05_10_08_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_05_10_09_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_05_10_10_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_05_D_01_01","HXDS_TOS_titlebg090.jpg","デート","Date","约会",
        "HXDS_05_D_02_01","","デート","Date","约会",
        "HXDS_05_D_03_01","","デート","Date","约会",
        "HXDS_05_D_04_01","","デート","Date","约会",
        "HXDS_05_D_05_01","","デート","Date","约会",
        "HXDS_05_D_06_01","","デート","Date","约会",
        "HXDS_05_D_07_01","","デート","Date","约会",
        "HXDS_05_D_08_01","","デート","Date","约会",
        "HXDS_05_D_09_01","","デート","Date","约会",
        "HXDS_05_D_10_01","","デート","Date","约会",
        "HXDS_05_G_01_01","HXDS_TOS_titlebg099.jpg","後日談","Sequel","后话",
        "HXDS_05_G_02_01","","後日談","Sequel","后话",
        "HXDS_05_G_03_01","","後日談","Sequel","后话",
        "HXDS_05_G_04_01","","後日談","Sequel","后话",
        "HXDS_05_G_05_01","","後日談","Sequel","后话",
        "HXDS_05_G_06_01","","後日談","Sequel","后话",
        "HXDS_05_G_07_01","","後日談","Sequel","后话",
        "HXDS_05_G_08_01","","後日談","Sequel","后话",
        "HXDS_05_G_09_01","","後日談","Sequel","后话",
        "HXDS_05_G_10_01","","後日談","Sequel","后话",
        "HXDS_06_01_01_01","HXDS_YUR2_titlebg001.jpg","第一章","Chapter 1","第一章",
        "HXDS_06_01_02_01","","第一章","Chapter 1","第一章",
        "HXDS_06_01_03_01","","第一章","Chapter 1","第一章",
        "HXDS_06_01_04_01","","第一章","Chapter 1","第一章",
        "HXDS_06_01_05_01","","第一章","Chapter 1","第一章",
        "HXDS_06_01_06_01","","第一章","Chapter 1","第一章",
        "HXDS_06_01_07_01","","第一章","Chapter 1","第一章",
        "HXDS_06_01_08_01","","第一章","Chapter 1","第一章",
        "HXDS_06_01_09_01","","第一章","Chapter 1","第一章",
        "HXDS_06_01_10_01","","第一章","Chapter 1","第一章",
        "HXDS_06_02_01_01","HXDS_YUR2_titlebg002.jpg","第二章","Chapter 2","第二章",
        "HXDS_06_02_02_01","","第二章","Chapter 2","第二章",
        "HXDS_06_02_03_01","","第二章","Chapter 2","第二章",
        "HXDS_06_02_04_01","","第二章","Chapter 2","第二章",
        "HXDS_06_02_05_01","","第二章","Chapter 2","第二章",
        "HXDS_06_02_06_01","","第二章","Chapter 2","第二章",
        "HXDS_06_02_07_01","","第二章","Chapter 2","第二章",
        "HXDS_06_02_08_01","","第二章","Chapter 2","第二章",
        "HXDS_06_02_09_01","","第二章","Chapter 2","第二章",
        "HXDS_06_02_10_01","","第二章","Chapter 2","第二章",
        "HXDS_06_03_01_01","HXDS_YUR2_titlebg003.jpg","第三章","Chapter 3","第三章",
        "HXDS_06_03_02_01","","第三章","Chapter 3","第三章",
        "HXDS_06_03_03_01","","第三章","Chapter 3","第三章",
        "HXDS_06_03_04_01","","第三章","Chapter 3","第三章",
        "HXDS_06_03_05_01","","第三章","Chapter 3","第三章",
        "HXDS_06_03_06_01","","第三章","Chapter 3","第三章",
        "HXDS_06_03_07_01","","第三章","Chapter 3","第三章",
        "HXDS_06_03_08_01","","第三章","Chapter 3","第三章",
        "HXDS_06_03_09_01","","第三章","Chapter 3","第三章",
        "HXDS_06_03_10_01","","第三章","Chapter 3","第三章",
        "HXDS_06_04_01_01","HXDS_YUR2_titlebg004.jpg","第四章","Chapter 4","第四章",
        "HXDS_06_04_02_01","","第四章","Chapter 4","第四章",
        "HXDS_06_04_03_01","","第四章","Chapter 4","第四章",
        "HXDS_06_04_04_01","","第四章","Chapter 4","第四章",
        "HXDS_06_04_05_01","","第四章","Chapter 4","第四章",
        "HXDS_06_04_06_01","","第四章","Chapter 4","第四章",
        "HXDS_06_04_07_01","","第四章","Chapter 4","第四章",
        "HXDS_06_04_08_01","","第四章","Chapter 4","第四章",
        "HXDS_06_04_09_01","","第四章","Chapter 4","第四章",
        "HXDS_06_04_10_01","","第四章","Chapter 4","第四章",
        "HXDS_06_05_01_01","HXDS_YUR2_titlebg005.jpg","第五章","Chapter 5","第五章",
        "HXDS_06_05_02_01","","第五章","Chapter 5","第五章",
        "HXDS_06_05_03_01","","第五章","Chapter 5","第五章",
        "HXDS_06_05_04_01","","第五章","Chapter 5","第五章",
        "HXDS_06_05_05_01","","第五章","Chapter 5","第五章",
        "HXDS_06_05_06_01","","第五章","Chapter 5","第五章",
        "HXDS_06_05_07_01","","第五章","Chapter 5","第五章",
        "HXDS_06_05_08_01","","第五章","Chapter 5","第五章",
        "HXDS_06_05_09_01","","第五章","Chapter 5","第五章",
        "HXDS_06_05_10_01","","第五章","Chapter 5","第五章",
        "HXDS_06_06_01_01","HXDS_YUR2_titlebg006.jpg","第六章","Chapter 6","第六章",
        "HXDS_06_06_02_01","","第六章","Chapter 6","第六章",
        "HXDS_06_06_03_01","","第六章","Chapter 6","第六章",
        "HXDS_06_06_04_01","","第六章","Chapter 6","第六章",
        "HXDS_06_06_05_01","","第六章","Chapter 6","第六章",
        "HXDS_06_06_06_01","","第六章","Chapter 6","第六章",
        "HXDS_06_06_07_01","","第六章","Chapter 6","第六章",
        "HXDS_06_06_08_01","","第六章","Chapter 6","第六章",
        "HXDS_06_06_09_01","","第六章","Chapter 6","第六章",
        "HXDS_06_06_10_01","","第六章","Chapter 6","第六章",
        "HXDS_06_07_01_01","HXDS_YUR2_titlebg007.jpg","第七章","Chapter 7","第七章",
        "HXDS_06_07_02_01","","第七章","Chapter 7","第七章",
        "HXDS_06_07_03_01","","第七章","Chapter 7","第七章",
        "HXDS_06_07_04_01","","第七章","Chapter 7","第七章",
        "HXDS_06_07_05_01","","第七章","Chapter 7","第七章",
        "HXDS_06_07_06_01","","第七章","Chapter 7","第七章",
        "HXDS_06_07_07_01","","第七章","Chapter 7","第七章",
        "HXDS_06_07_08_01","","第七章","Chapter 7","第七章",
        "HXDS_06_07_09_01","","第七章","Chapter 7","第七章",
        "HXDS_06_07_10_01","","第七章","Chapter 7","第七章",
        "HXDS_06_80_01_01","HXDS_YUR2_titlebg080.jpg","BEST END","BEST END","BEST END",
        "HXDS_06_80_02_01","","BEST END","BEST END","BEST END",
        "HXDS_06_80_03_01","","BEST END","BEST END","BEST END",
        "HXDS_06_80_04_01","","BEST END","BEST END","BEST END",
        "HXDS_06_80_05_01","","BEST END","BEST END","BEST END",
        "HXDS_06_80_06_01","","BEST END","BEST END","BEST END",
        "HXDS_06_80_07_01","","BEST END","BEST END","BEST END",
        "HXDS_06_80_08_01","","BEST END","BEST END","BEST END",
        "HXDS_06_80_09_01","","BEST END","BEST END","BEST END",
        "HXDS_06_80_10_01","","BEST END","BEST END","BEST END",
        "HXDS_06_90_01_01","HXDS_YUR2_titlebg090.jpg","GOOD END","GOOD END","GOOD END",
        "HXDS_06_90_02_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_06_90_03_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_06_90_04_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_06_90_05_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_06_90_06_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_06_90_07_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_06_90_08_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_06_90_09_01","","GOOD END","GOOD END","GOOD END",
        "HXDS_06_90_10_01","","GOOD END","GOOD END","GOOD END",
        "",""
    };

	//==================================================================================================
	//一時保存用データ(セーブ対象外)
	//==================================================================================================
	//共通クラス
	public acmn cm;	//共通変数オブジェクトを保存する変数
	//アクティビティ
	public acan ca;	//本体オブジェクトを保存する変数

	//ジョブ関係
	public int job;	//現在のジョブ
    public int[] sk;
    /**
     * 2048 ints that save() packs into cm.savework at four bytes each, 8192 bytes in all, the same
     * size LoadTusin accepts.
     */
    public int[] svdt;
    /**
     * Job to go to when a screen closes, indexed by that screen's own job number: [23] for
     * Conf_Main, [25] for Name_Main, [28] for Save_Main. The value 24 makes Conf_Main and
     * Save_Main return 24 to Game_Main without changing job.
     */
    public int[] retjob;
    /**
     * Names of the left, centre and right sprites (positions 0..2). They are saved in slot names
     * [3..5] and applied again by SetLoadGame.
     */
    public String[] SPFileName;
    /**
     * Title-card backgrounds in order. SetEvtRes finds the position i of the card shown and calls
     * SetTobiMsg(i*2 + Lang - 1), so each entry owns two message numbers, one for Lang 1 and one
     * for Lang 2; entry 2 with Lang 2 gives message 5. An empty string ends the search.
     */
    public String[] TobiraStrTbl = new String[] {
            "HXDS_PR_titlebg001.jpg","HXDS_YUR_titlebg001.jpg","HXDS_YUR_titlebg002.jpg",
            "HXDS_YUR_titlebg003.jpg","HXDS_YUR_titlebg004.jpg","HXDS_YUR_titlebg005.jpg",
            "HXDS_YUR_titlebg006.jpg","HXDS_YUR_titlebg007.jpg","HXDS_YUR_titlebg008.jpg",
            "HXDS_YUR_titlebg009.jpg","HXDS_YUR_titlebg010.jpg","HXDS_YUR_titlebg090.jpg",
            "HXDS_YUR_titlebg099.jpg",
            "HXDS_ARM_titlebg001.jpg","HXDS_ARM_titlebg002.jpg","HXDS_ARM_titlebg003.jpg",
            "HXDS_ARM_titlebg004.jpg","HXDS_ARM_titlebg005.jpg","HXDS_ARM_titlebg006.jpg",
            "HXDS_ARM_titlebg007.jpg","HXDS_ARM_titlebg008.jpg","HXDS_ARM_titlebg009.jpg",
            "HXDS_ARM_titlebg010.jpg","HXDS_ARM_titlebg090.jpg","HXDS_ARM_titlebg099.jpg",
            "HXDS_KOH_titlebg001.jpg","HXDS_KOH_titlebg002.jpg","HXDS_KOH_titlebg003.jpg",
            "HXDS_KOH_titlebg004.jpg","HXDS_KOH_titlebg005.jpg","HXDS_KOH_titlebg006.jpg",
            "HXDS_KOH_titlebg007.jpg","HXDS_KOH_titlebg008.jpg","HXDS_KOH_titlebg009.jpg",
            "HXDS_KOH_titlebg010.jpg","HXDS_KOH_titlebg090.jpg","HXDS_KOH_titlebg099.jpg",
            "HXDS_HOY_titlebg001.jpg","HXDS_HOY_titlebg002.jpg","HXDS_HOY_titlebg003.jpg",
            "HXDS_HOY_titlebg004.jpg","HXDS_HOY_titlebg005.jpg","HXDS_HOY_titlebg006.jpg",
            "HXDS_HOY_titlebg007.jpg","HXDS_HOY_titlebg008.jpg","HXDS_HOY_titlebg009.jpg",
            "HXDS_HOY_titlebg010.jpg","HXDS_HOY_titlebg090.jpg","HXDS_HOY_titlebg099.jpg",
            "HXDS_TOS_titlebg001.jpg","HXDS_TOS_titlebg002.jpg","HXDS_TOS_titlebg003.jpg",
            "HXDS_TOS_titlebg004.jpg","HXDS_TOS_titlebg005.jpg","HXDS_TOS_titlebg006.jpg",
            "HXDS_TOS_titlebg007.jpg","HXDS_TOS_titlebg008.jpg","HXDS_TOS_titlebg009.jpg",
            "HXDS_TOS_titlebg010.jpg","HXDS_TOS_titlebg090.jpg","HXDS_TOS_titlebg099.jpg",
            "HXDS_YUR2_titlebg001.jpg","HXDS_YUR2_titlebg002.jpg","HXDS_YUR2_titlebg003.jpg",
            "HXDS_YUR2_titlebg004.jpg","HXDS_YUR2_titlebg005.jpg","HXDS_YUR2_titlebg006.jpg",
            "HXDS_YUR2_titlebg007.jpg","HXDS_YUR2_titlebg080.jpg","HXDS_YUR2_titlebg090.jpg",
            "HXDS_ARM_titlebgEV008_01.jpg",
            "HXDS_KOH_titlebgEV009_02.jpg",
            "HXDS_HOY_titlebgEV012_02.jpg",
            "","","",
    };

    /**
     * Substories, five strings each: display number, character number, a field that shows the NEW
     * mark when non-empty, start script, and gallery image base name (empty means no gallery
     * image). The row of empty strings ends the scan in SubSel_GetSubScriptNo.
     */
    public String[] SubScriptTbl = new String[] {
            "0","1","1","EV008_02_01_01","EG_EV008_01",
            "1","2","1","EV009_02_01_01","",
            "2","3","1","EV012_02_01_01","",
            "","","","","",
    };
    public String[] UrlLangTbl = new String[] {
            "jp/","en/","ch/"
    };

	/** ログ送信用アクション名. */
	String[] actstr = new String[] {
            "start", "buy", "banner", "info"
    };

    /**
     * A LightingColorFilter multiplies each channel by the first colour and adds the second, so
     * the selected button keeps half its red, loses green and blue, and gains 128 blue.
     */
    LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));	// 選択中ボタンの色フィルタ
    /**
     * Halves every channel and adds nothing. Used for buttons that are shown but cannot be chosen
     * yet.
     */
    LightingColorFilter BtnDIColFill = new LightingColorFilter(Color.rgb(128, 128, 128), Color.rgb(0, 0, 0));
    /**
     * Indexed by workdata.MsgSpd 0..3 to fill cm.msg_wrk[8] in Evt_SetEvtMsgSpd. Speed 3 maps to
     * 0, and EvtCmd_Msg skips the mouth animation at that speed.
     */
    public int msgspdtbl[] = {1,2,4,0};
    /**
     * Suffix of the message file for each workdata.Lang. SetLangEvtMsg appends it to SceFileName.
     */
    public String LangEvtTbl[] = {
            "_jp.mdt", "_en.mdt", "_ch.mdt"
    };

	//画面のフェード用
	public int Evt_FadeTbl[] = {120, 30, 15, 2};


	//表示物のフェードイン用
	public int EvtFadeDPSpdTbl[] = {10, 20, 40, 100};
    /**
     * Each row holds image index, x, y, source u, source v, width and height; the menus pass row n
     * to the adrw constructor for dp[n]. Rows 8 and 9 start with image 8 and switch to im[9] or
     * im[10] once an ending has been reached.
     */
    public int[][] GMMenu_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,150,130,0,0,208,128},
            {2,436,130,0,0,208,128},
            {3,722,130,0,0,208,128},
            {5,150,318,0,0,208,128},
            {4,840,576,0,0,208,128},
            {6,436,318,0,0,208,128},
            {7,285,480,0,0,510,80},
            {8,615,498,0,0,50,45},
            {8,685,498,0,0,50,45},
    };
    /**
     * Touch ID i covers dp[GMMenu_TouchTbl[i]], so ID 3 is dp[5] and ID 4 is dp[4]. The highlight
     * code in GMMenu_Main mirrors this swap.
     */
    public int[] GMMenu_TouchTbl = new int[] {1,2,3,5,4,6};	// タッチエリアと表示番号の対応
    /**
     * Only rows 9 and 18 get touch IDs. The sound, speed and language buttons (rows 2-3, 5-8 and
     * 11-13) and the slider (15 bar, 16 knob) are tested with cm.touch_area_chk on their
     * positions.
     */
    public int[][] Conf_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,30,185,0,0,240,50},
            {2,280,180,0,0,190,60},
            {3,480,180,0,0,190,60},
            {4,30,265,0,0,240,50},
            {5,280,260,0,0,190,60},
            {6,480,260,0,0,190,60},
            {7,680,260,0,0,190,60},
            {8,880,260,0,0,190,60},
            {9,840,576,0,0,208,128},
            {10,30,345,0,0,240,50},
            {11,280,340,0,0,190,60},
            {12,480,340,0,0,190,60},
            {13,680,340,0,0,190,60},
            {14,30,105,0,0,240,50},
            {15,280,100,0,0,400,50},
            {16,280,95,0,0,40,60},
            {17,808,82,0,0,250,120},
            {18,32,584,0,0,380,120},
    };

	
	/**
	 * ID 0 is the back button dp[9] and ID 1 the reset button dp[18].
	 */
	public int[] Conf_TouchTbl = new int[] {9,18};	// タッチエリアと表示番号の対応
	//-------------------------------------------------------
	//名前入力----------------------------------------------
	//-------------------------------------------------------
	public int[][] Name_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,390,552,0,0,300,128},
    };
    public int[] Name_TouchTbl = new int[] {1};
    public int[][] Title_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,90,338,0,0,276,64},
    };
    /**
     * Rows 1-4 are the thumbnail slots, 5 the back button, 6 and 7 the page arrows whose x
     * Gall_Main shifts every frame, and row 8 the full-screen view.
     */
    public int[][] Gall_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,160,100,0,0,300,200},
            {2,620,100,0,0,300,200},
            {3,160,330,0,0,300,200},
            {4,620,330,0,0,300,200},
            {5,840,576,0,0,208,128},
            {6,20,310,0,0,100,100},
            {7,960,310,0,0,100,100},
            {0,0,0,0,0,1080,720},
    };
    public int[] Gall_TouchTbl = new int[] {1,2,3,4,5,6,7};
    public int[][] Save_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,20,80,0,0,510,155},
            {1,550,80,0,0,510,155},
            {1,20,245,0,0,510,155},
            {1,550,245,0,0,510,155},
            {1,20,410,0,0,510,155},
            {1,550,410,0,0,510,155},
            {2,840,576,0,0,208,128},
    };
    public int[] Save_TouchTbl = new int[] {1,2,3,4,5,6,7};
    public int[][] Main_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,650,160,0,0,380,120},
            {2,650,20,0,0,380,120},
            {3,650,440,0,0,380,120},
            {4,620,580,0,0,140,128},
            {5,770,580,0,0,140,128},
            {6,0,-40,0,0,1080,720},
            {7,920,580,0,0,140,128},
            {8,30,60,0,0,576,90},
            {9,30,182,0,0,576,90},
            {10,30,304,0,0,576,90},
            {11,650,300,0,0,380,120},
            {6,0,680,0,680,1080,40},
    };
    /**
     * Touch IDs 0..9 cover dp 1, 2, 3, 4, 5, 7, 8, 9, 10 and 11; IDs 6, 7 and 8 are the three
     * banners.
     */
    public int[] Main_TouchTbl = new int[] {1,2,3,4,5,7,8,9,10,11};
    /**
     * Rows 2-7 are the six character frames; ChrSel_SetChrSelInf places the icons and text lines
     * relative to them.
     */
    public int[][] ChrSel_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {2,840,576,0,0,208,128},
            {1,8,80,0,0,530,155},
            {1,542,80,0,0,530,155},
            {1,8,245,0,0,530,155},
            {1,542,245,0,0,530,155},
            {1,8,410,0,0,530,155},
            {1,542,410,0,0,530,155},
            {9,32,584,0,0,380,120},
    };


// chr sel
	public int[] ChrSel_TouchTbl = new int[] {2,3,4,5,6,7,1,8};
    /**
     * Row 10 (image 14) is drawn by ChrMenu_Main only while GameWork[29] is 2 and the first item
     * is not bought.
     */
    public int[][] ChrMenu_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,680,90,0,0,380,110},
            {3,145,584,0,0,380,120},
            {4,680,210,0,0,380,110},
            {5,680,330,0,0,380,110},
            {6,680,450,0,0,380,110},
            {7,80,480,0,0,510,80},
            {8,410,498,0,0,50,45},
            {8,480,498,0,0,50,45},
            {14,578,293,0,0,400,200},
    };
	

// chr menu
	public int[] ChrMenu_TouchTbl = new int[] {1,2,3,4,5,6};
    public int[][] ChrSyo_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,20,310,0,0,100,100},
            {3,960,310,0,0,100,100},
    };
    public int[] ChrSyo_TouchTbl = new int[] {1,2,3};
    /**
     * Rows 1 and 2 overlap; ResL_Main stretches row 2's width from 0 to 500 to show download
     * progress.
     */
    public int[][] ResL_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,290,280,0,0,500,50},
            {2,290,280,0,0,500,50},
    };
    public int[][] Conf2_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,120,260,0,0,200,200},
            {3,440,260,0,0,200,200},
            {4,760,260,0,0,200,200},
            {5,30,135,0,0,240,50},
            {6,280,130,0,0,190,60},
            {7,480,130,0,0,190,60},
            {8,680,130,0,0,190,60},
    };
    public int[] Conf2_TouchTbl = new int[] {1,2,3,4};
    /**
     * Sixteen 180x100 cells: row 1 is the back button and rows 2-11 the first ten chapters.
     * Syousel_Main loads images only for chapters that have a start script.
     */
    public int[][] Syousel_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,60,220,0,0,180,100},
            {3,255,220,0,0,180,100},
            {4,450,220,0,0,180,100},
            {5,645,220,0,0,180,100},
            {6,840,220,0,0,180,100},
            {7,60,345,0,0,180,100},
            {8,255,345,0,0,180,100},
            {9,450,345,0,0,180,100},
            {10,645,345,0,0,180,100},
            {11,840,345,0,0,180,100},
            {12,60,470,0,0,180,100},
            {13,255,470,0,0,180,100},
            {14,450,470,0,0,180,100},
            {15,645,470,0,0,180,100},
            {16,840,470,0,0,180,100},
    };
    public int[] Syousel_TouchTbl = new int[] {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16};
    public int[][] Hiki0_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,340,210,0,0,400,120},
            {3,340,590,0,0,400,120},
    };
    public int[] Hiki0_TouchTbl = new int[] {1,2,3};
    public int[][] Hiki1_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,340,470,0,0,400,120},
    };
    public int[] Hiki1_TouchTbl = new int[] {1,2};
    public int[][] Asobi_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,57,512,0,0,200,200},
            {3,314,512,0,0,200,200},
            {4,571,512,0,0,200,200},
    };
    public int[] Asobi_TouchTbl = new int[] {1,2,3,4};
    public int[][] Yoku_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,340,580,0,0,400,120},
    };
    public int[] Yoku_TouchTbl = new int[] {1,2};
    public int[][] Otoi_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,340,606,0,0,400,120},
    };
    public int[] Otoi_TouchTbl = new int[] {1,2};
    public int[][] Asobi_B_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,20,310,0,0,100,100},
            {3,960,310,0,0,100,100},
    };

    public int[] Asobi_B_TouchTbl = new int[] {1,2,3};
    public int[][] Lang_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,30,185,0,0,240,50},
            {2,280,180,0,0,190,60},
            {3,480,180,0,0,190,60},
            {4,680,180,0,0,190,60},
            {5,390,552,0,0,300,128},
    };

// 言語設定
    public int[] Lang_TouchTbl = new int[] {5};
    public int[][] SubSel_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {2,840,576,0,0,208,128},
            {1,8,80,0,0,530,155},
            {1,542,80,0,0,530,155},
            {1,8,245,0,0,530,155},
            {1,542,245,0,0,530,155},
            {1,8,410,0,0,530,155},
            {1,542,410,0,0,530,155},
            {9,340,580,0,0,100,100},
            {10,640,590,0,0,100,100},
    };

// サブ選択
    public int[] SubSel_TouchTbl = new int[] {2,3,4,5,6,7,1,8,9};
    /**
     * Row 5 starts empty and receives the full gallery image; it is drawn alone while wrk[4] is 1.
     */
    public int[][] SubMenu_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,680,340,0,0,380,110},
            {3,145,584,0,0,380,120},
            {5,660,90,0,0,400,230},
            {0,0,0,0,0,1080,720},
    };

	//TOUCHテーブル
	public int[] SubMenu_TouchTbl = new int[] {1,2,3};
    /**
     * Third parameter of the purchase log entry sent for each substory, indexed by SubStoryNo.
     */
    public int[] SubMenu_SubStoryParam2 = new int[] { 200, 100, 100 };	//追加シナリオロギング値

	//pSB読み込み領域
	public byte[][] PsbBuf;
    /**
     * 16-bit words built by the constructor from the byte pairs of cm.dat[0].
     */
    public short[] dat;

	//ワークデータ参照ポインタ
	public cworkdata workdata;	//ワークデータ

    /**
     * Keeps cm and its ca, converts the bytes of cm.dat[0] into dat, and starts at job 40 so the
     * first frame runs sysstart.
     */
    public agam(acmn cm) {
        this.cm = cm;
        ca = cm.ca;
        // Six emote data slots. Emote positions 0..3 use the first four, and each slot is set to
        // null on the GL thread once the native player has been created from it.
        PsbBuf = new byte[6][];
        // Combine little-endian byte pairs into 16-bit words
        dat = new short[cm.dat[0].length / 2];
        for(int i = 0; i < cm.dat[0].length; i+=2){
            int ld = cm.dat[0][i+0];
            int hd = cm.dat[0][i+1];
            // Java bytes are signed, so 0xFF reads as -1; adding 256 brings the low byte into
            // 0..255 before it is combined.
            if(ld < 0)
                ld += 256;
            // The high byte is not masked, but the cast to short keeps only the low 16 bits, so
            // its sign extension is dropped. Bytes 0x34, 0x12 give 0x1234, and bytes 0x00, 0xFF
            // give 0xFF00.
            int c = ld | (hd << 8);
            dat[i / 2] = (short)c;
        }
        // The source bytes are released once converted, so afterwards only dat holds the data.
        cm.dat[0] = null;
        // Job 40 is sysstart, which loads the save and moves on to user ID registration.
        this.job = 40;
        sk = new int[8];
        svdt = new int[2048];
        // Sized 60 so every job number used here fits as an index.
        retjob = new int[60];
        workdata = new cworkdata();
        SPFileName = new String[3];
    }

    /**
     * Runs one frame: either the debug menu or the handler for the current job. It then resets stp
     * if the handler switched jobs, steps the fade and updates the frame counters.
     */
    public void main() {
        ++ptm;
        if(dbgflg){
            dbg_menu();
            return;
        }
        // Remembered so a job change made by the handler during this frame can be detected.
        int old = job;
        if(job == 20){
            Game_Main();
        }else if(job == 23){
            Conf_Main();
        }else if(job == 22){
            Title_Main();
        }else if(job == 25){
            Name_Main();
        }else if(job == 26){
            Gall_Main();
        }else if(job == 28){
            Save_Main();
        }else if(job == 29){
            Main_Main();
        }else if(job == 30){
            ChrSel_Main();
        }else if(job == 27){
            ChrMenu_Main();
        }else if(job == 31){
            ChrSyo_Main();
        }else if(job == 32){
            Conf_Main2();
        }else if(job == 33){
            Syousel_Main();
        }else if(job == 34){
            Hiki0_Main();
        }else if(job == 35){
            Hiki1_Main();
        }else if(job == 36){
            Asobi_Main();
        }else if(job == 37){
            Yoku_Main();
        }else if(job == 38){
            Otoi_Main();
        }else if(job == 39){
            Asobi_B_Main();
        }else if(job == 10){
            // Job 10 starts a game directly from the script "test"; the debug menu reaches it.
            SceFileName = "test";
            Game_InitGameWork(0);
            job = 20;
        }else if(job == 15){
            Lang_Main();
        }else if(job == 16){
            SubSel_Main();
        }else if(job == 17){
            SubMenu_Main();
        }else{
            sysmain();
        }
        // Resetting stp on the frame a job switch happens makes every handler that a switch lands
        // on begin at step 0 on its next frame.
        if(job != old)
            stp = 0;
        cm.fadeloop();
        playtime++;
        cm.fg |= 0x100;
        cm.fg &= ~2;
    }

    /**
     * Releases everything a screen allocated: bitmaps in im through cm.clrimg, sprites in sp
     * through delaspr, the dp and fn arrays, the wrk array and the touch list. Afterwards dp is
     * null, so the drawing block at the end of each handler is skipped, and wrk must not be used
     * until a new one is allocated.
     */
    public void freejob() {
        cm.fg |= 0x80;
        if(imcnt != 0){
            for(int i = 0; i != imcnt; i++){
                if(im[i] != null){
                    cm.clrimg(im, i);
                }
            }
            im = null;
            imcnt = 0;
        }
        if(spcnt != 0){
            for(int i = 0; i != spcnt; i++){
                if(sp[i] != null){
                    sp[i].delaspr();
                    if(sp[i].wk != null)
                        sp[i].wk = null;
                    sp[i] = null;
                }
            }
            sp = null;
            spcnt = 0;
        }
        if(dpcnt != 0){
            for(int i = 0; i != dpcnt; i++){
                if(dp[i] != null)
                    dp[i] = null;
            }
            dp = null;
            dpcnt = 0;
        }
        if(fncnt != 0){
            for(int i = 0; i != fncnt; i++){
                if(fn[i] != null)
                    fn[i] = null;
            }
            fn = null;
            fncnt = 0;
        }
        wrk = null;
        cm.touch_list_clr();
        cm.fg |= 0x80;
    }

    public int save() {
        int k = 0;
        for(int i = 0; i != svdt.length; i++){
            cm.savework[k+0] = (byte)(svdt[i] & 0xff);
            cm.savework[k+1] = (byte)((svdt[i] & 0xff00) >> 8);
            cm.savework[k+2] = (byte)((svdt[i] & 0xff0000) >> 16);
            cm.savework[k+3] = (byte)((svdt[i] & 0xff000000) >> 24);
            k += 4;
        }
        return cm.save();
    }
    public int load() {
        int k = 0;
        for(int i = 0; i != svdt.length; i++){
            int c = 0;
            c += cm.savework[k+0] & 0xff;
            c += (cm.savework[k+1] << 8) & 0xff00;
            c += (cm.savework[k+2] << 16) & 0xff0000;
            c += (cm.savework[k+3] << 24) & 0xff000000;
            svdt[i] = c;
            k += 4;
        }
        return 1;
    }

    public void playse(int pos, int n) {
        if(workdata.BgmOff != 0)
            return;
        int i = pos + 1;
        if(cm.isplay[i] != 0){
            if(cm.seid[i] == n)
                return;
            if(acmn.setbl[cm.seid[i] * 2 + 1] >= acmn.setbl[n * 2 + 1])
                return;
        }
        cm.se_play(i, n);
    }
    public void playse(int n) {
        if(workdata.BgmOff != 0)
            return;
        int pos;
        if(cm.isplay[1] == 0)
            pos = 1;
        else if(cm.isplay[2] == 0)
            pos = 2;
        else
            pos = 1;
        cm.se_play(pos, n);
    }

    public void playbgm(int n) {
        playbgm(n, 0);
    }
    public void playbgm(int n, int time) {
        if(workdata.BgmOff == 0){
            cm.fg |= 0x20;
            cm.bgm_play(n, time);
        }else{
            cm.bgmno = n;
        }
    }
    public void stopbgm() {
        cm.fg &= ~0x20;
        cm.bgm_play(-1);
    }

    public void play_sysse(int no) {
        if(workdata.BgmOff == 0){
            cm.se_play(3, no);
        }
    }

    public void SaveWorkData() { SaveWorkData(ca.context, workdata); }
	
	public void PrintMem() {
	}

	/**
	 * 音声をランダムに再生する.
	 */
	public void playvoice() {
		int no = cm.getrand(10 -1);
		/* BGMONの時だけ音声もします。OFFの時はしません */
		if(workdata.BgmOff == 0 && cm.isplay[3] == 0) {
			cm.voice_play(no);
		}
	}
	
	public void SaveWorkData(Context con, cworkdata wd) {
		workdata.save(this);
	}

	public cworkdata LoadWorkData(Context con) {
		return workdata;
	}
	

	/** セーブデータ読み込み. 
	 * 
	 * セーブデータが無ければ初期化して書き込む。
	 * 
	 **/

	public void LoadSaveData() {
		NewSaveFlg = 0;

		GameWork = new int[80];

		EvtFlgBuf = new int[8];
		
        workdata.load(this);
        if(workdata.isSave != 1234) {
        	NewSaveFlg = 1;
        	workdata.reset();	/*  初期化 */
            workdata.save(this);
    		SceFileName = "HGOY_00_01_01";
        }

        cm.font_init(workdata.Lang);

	    cm.word_decode(workdata.Lang);
	    cm.SetResFile(workdata.Lang);

		return;
	}


	
	public String [] SplitLine(String inf, int lmax, int wmax) {
		int i;
		String [] buf;
		String ss;
		int st, ed;
		
		/* 文字幅 wmax ごとに lmax 行へ分割する */
		buf = new String[lmax];
		
		inf = inf.replaceAll("\r", "");
		
		st = 0; 
		ed = 0; 
		for(i = 0; i != lmax; i++) {
			for(;;) {
				if(ed >= inf.length()) {
					if(ed > inf.length())ed = inf.length();
					if(st == ed)buf[i] = "";
					else {
						buf[i] = inf.substring(st, ed);
						st = ed;
					}
					break;
				}
				if(inf.charAt(ed) == '\n') {
					buf[i] = inf.substring(st, ed);
					st = ed + 1;
					ed = ed + 1;
					break;
				}
				ss = inf.substring(st,  ed);
				if(cm.java_StrDotLength(ss) > wmax) {
					buf[i] = inf.substring(st, ed -1);
					st = ed -1;
					break;
				}
				if(cm.java_StrDotLength(ss) == wmax) {
					buf[i] = inf.substring(st, ed);
					st = ed;
					ed = ed + 1;
					break;
				}
				ed = ed + 1;
			}
		}
		
		return buf;
	} 
	public String [] splitLine(String str, int delimiter) {
		 
		// データ取得
		int num = 0;
		int pos_s = 0; 
		int pos_e = -1; 
		 
		// データ数取得
		do { 
			pos_e = str.indexOf(delimiter, pos_e + 1);
			if(pos_e == -1) break;
			num++;
		} while(true);
		 
		// データリスト作成
		String[] list = new String[num];
		num = 0;
		 
		// 配列に格納
		do { 
			pos_e = str.indexOf(delimiter, pos_s);
			if(pos_e == -1) break;
			list[num] = str.substring(pos_s, pos_e);
			pos_s = pos_e + 1;
			num++;
		} while(true);
		 
		return list;
	}
    
	
	//---- デバッグメニュー. ----//
	private void dbg_menu() {
		boolean tf;
		int i, x, y;
		
		tf = false;
		if(dbgstp == 0) {
			dbgstp = 1;
			dbgfn = new adrw[dbgstr.length];
			x = 540; y = 360 - 3 * cm.fhS;
			cm.touch_list_clr();
			for(i = 0; i < dbgstr.length; i++) {
				dbgfn[i] = new adrw(dbgstr[i], x, y, 
						Color.rgb(255,255,255), 1);
				cm.touch_list_set(0, y - 2*cm.fhS, 1080, 4*cm.fhS, i);
				y = y + 6*cm.fhS;
			}
			dbgsel = -1;
		}
		else if(dbgstp == 1) {
			if(cm.touch_id_inf == 1) {			//選択
				dbgsel = cm.touch_id_sel;
			}
			if(cm.touch_id_inf == 2) {			//解除
				dbgsel = -1;
			}
			if(cm.touch_id_inf == 3) {			//決定
				tf = true;
			}
			if(tf && dbgsel >= 0) {
				for(i = dbgfn.length-1; i >= 0; i--) {
					if(dbgfn[i] != null) {
						dbgfn[i].s = null;
						dbgfn[i] = null;
					}
				}
				dbgfn = null;
				dbgflg = false;
				dbgstp = 0;
				job = dbgjob[dbgsel];
				stp = 0;
				cm.touch_list_clr();
				return;
			}
		}
		cm.fg = cm.fg | 1;
		cm.cc = Color.rgb(0, 0, 0);
		for(i = 0; i < dbgfn.length; i++) {
			if(i == dbgsel) {
				dbgfn[i].c = Color.rgb(255, 255, 255);
			}
			else {
				dbgfn[i].c = Color.rgb(128, 128, 128);
			}
			cm.fn_set(dbgfn[i]);
		}
	}
	
	//---- システムメイン処理. ----//
	private void sysmain() {
		if(job == 40) {					/*system */
			sysstart();
		}
		else if(job == 41) {
			ResL_Main();
		}
		else if(job == 43) {			/*リトライ画面 通信エラーなど */
			tushierrmain();
		}
		else if(job == 45) {			/*ユーザID取得 */
			GetUserID();
		}
		else if(job == 46) {
			sitemain();
		}
		else if(job == 47) {			/*スプラッシュ */
			splashmain();
		}
	}

	private void sysstart() {	/* 起動チェック等 */
		LoadSaveData();					//セーブデータ読み込み

		//ユーザID取得へ
		job = 45;
	}

	/**
	 * サイトを開く.
	 */
	private void sitemain() {
		if(stp == 0) {
	        Uri uri = Uri.parse("");
	        Intent i = new Intent(Intent.ACTION_VIEW, uri);
			cm.ca.context.startActivity(i);
			job = nextjob;
		}
	}
	
	/**
	 * urlを開く。
	 */
	public void gosite(String url) {
		Uri uri = Uri.parse(url);
	    Intent i = new Intent(Intent.ACTION_VIEW, uri);
		cm.ca.context.startActivity(i);
	}
	
	/**
	 * スプラッシュ画面.
	 * <p>
	 * 画面表示のみ行い、その後次のシーンへ移行する。
	 */
	public void splashmain() {
		if(stp == 0) {
			/*スプラッシュ */
			imcnt = 3;
			im = new Bitmap[imcnt];
			dpcnt = 2;
			dp = new adrw[dpcnt];
			cm.getimg(im, 0, 41, 0);
			cm.getimg(im, 1, 148, 0);
			cm.getimg(im, 2, 149, 0);
			
			dp[0] = new adrw(im[0], 0, 0, 0, 0, 1080, 720, 0, 0);
			
			wrk = new int[1];	/* ワークリセット */
			cm.fadeinit(0,  30,  Color.rgb(255, 255, 255));
			stp = 2;
		}
		else if(stp == 2) {
			wrk[0]++;
			if(wrk[0] >= 40) {
				cm.fadeinit(1,  30,  Color.rgb(255, 255, 255));
				stp = 3;
			}
		}
		else if(stp == 3) {
			if(cm.fadecnt == 0) {
				dp[0].m = im[2];
				cm.fadeinit(0,  30,  Color.rgb(255, 255, 255));
				wrk[0] = 0;
				stp = 4;
			}
		}
		else if(stp == 4) {
			wrk[0]++;
			if(wrk[0] >= 40) {
				cm.fadeinit(1,  30,  Color.rgb(255, 255, 255));
				stp = 13;
			}
		}
		else if(stp == 13) {
			if(cm.fadecnt == 0) {
				dp[0].m = im[1];
				cm.fadeinit(0,  30,  Color.rgb(255, 255, 255));
				stp = 14;
			}
		}
		else if(stp == 14) {
			if(cm.fadecnt == 0) {
				if((cm.kt & (1<<1)) != 0) {
					stp = 23;
					cm.fadeinit(1,  30,  Color.rgb(255,255, 255));
				}
			}
		}

		else if(stp == 23) {
			if(cm.fadecnt == 0) {
				job = 22;
				freejob();
				return;
			}
		}
	
		if(dp != null)cm.dl_set(dp[0]);

		cm.cc = Color.rgb(255, 255, 255);
		cm.fg = cm.fg | 1;
	}
	
	
	public void dispbg() {
	}
	
	
	//---- リトライエラーメイン. ----//
	public String GetApiErrSt() {
		String ss;
		
		if(cm.herr_ret == -3) ss=cm.st[104];
		else if(cm.herr_ret == -2)ss = cm.st[103];
		else if(cm.herr_ret == -1)ss = HttpErrMsg;
		else                     ss = cm.st[105];
		return ss;
	}
	
	public void tushierrmain() {
		if(stp == 0) {
			cm.closepdialog();
			cm.showdialog(cm.st[53], GetApiErrSt());
			stp = 1;
		}
		else if(stp == 1) {
			if(cm.dialogok == 1) {
				ca.qa = 4;						//終了してもらう
			}
		}
	}
	
	
	//---- ＵＵＩＤ登録メイン. ----//

	/**
	 * ＵＵＩＤ登録.
	 * <p>（UUIDが登録してないかチェック）
	 */
	public void GetUserID() {
		int proc;
		String useid, pass;
		
		proc = stp;
		if(proc == 0) {
			if(cm.java_strlength(workdata.UserID) != 0) {
				stp = 1;
				return;
			}
			else {
				String url = "http://server.example/bin/create_user.php?appid=YOUR_APP_ID";
				cm.herr_ret = 0;
				byte [] da = cm.showretryhttpdialog(url);
				if(da == null) {
					cm.herr_ret = -3;
				}
				else {
					/* 応答は "OK,ユーザID" の形式 */
					String [] ss;
					String ds;
					ds = new String(da);
				
					ss = splitLine(ds, 0x2c);			/* カンマ区切りで区切る */
					if(ss == null || (ss != null && ss.length <= 1)) {
						cm.herr_ret = -3;
					}
					else {
						if(cm.java_strequals(ss[0], "OK") == 0) {
							workdata.UserID = ss[1];
							SaveWorkData();
							stp = 1;
						}
						else {
							cm.herr_ret = -3;
						}
					}
				}
			}
		}
		else if(proc == 1) {		// ユーザID設定とsecretの取得
			useid = Conv_MD5("YOUR_APP_ID" + workdata.UserID);
			pass = Conv_MD5("YOUR_APP_ID" + workdata.UserID + "pass");

			ca.am.SetKillSys(useid, pass, workdata.Lang);
			
			SecretID = GetSecret(workdata.UserID);
			
			cm.closepdialog();
			if(SecretID != null) {
				job = 41;
				if(NewSaveFlg != 0)job = 15;	/*play */
				return;
			}
			else {		// secretが取得できなかった
				cm.herr_ret = -3;
			}
		}
		if(cm.herr_ret != 0) {
			job = 43;	/*リトライ画面 通信エラーなど */
		}
		
	}

	/**
	 * 文字列をMD5の16進文字列に変換する.
	 * <p>用途：サーバ通信時のユーザ認証
	 */
	public String Conv_MD5( String s ) {
	    try {
	        // Create MD5 Hash
	        MessageDigest digest = MessageDigest.getInstance("MD5");
	        digest.update(s.getBytes());
	        byte messageDigest[] = digest.digest();

	        // Create Hex String
	        StringBuffer hexString = new StringBuffer();
	        for (int i=0; i<messageDigest.length; i++)
	            hexString.append(String.format("%02x", messageDigest[i] & 0xff));
	        return hexString.toString();

	    } catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	    }
	    return "";
	}

	/**
	 * アクションのログを送る。
	 * 
	 * @param actno アクション番号(actstr の添字)
	 * @param param0 パラメータ0
	 * @param param1 パラメータ1
	 * @param param2 パラメータ2
	 */
	public void SetActLog(int actno, int param0, int param1, int param2) {
		String url = "http://server.example/bin/actionlog.php?" +
		"appid=YOUR_APP_ID" +
		"&xuuid=" + Conv_MD5(workdata.UserID) +
		"&action=" + actstr[actno] +
		"&param0=" + param0 +
		"&param1=" + param1 +
		"&param2=" + param2 +
		"&msec=" + System.currentTimeMillis();

		SetActLog(url);
	}

	/**
	 * アクションのログを送る。
	 * 
	 * @param actno アクション番号(actstr の添字)
	 * @param param0 パラメータ0
	 * @param param1 パラメータ1
	 */
	public void SetActLog(int actno, int param0, int param1) {
		String url = "http://server.example/bin/actionlog.php?" +
		"appid=YOUR_APP_ID" +
		"&xuuid=" + Conv_MD5(workdata.UserID) +
		"&action=" + actstr[actno] +
		"&param0=" + param0 +
		"&param1=" + param1 +
		"&msec=" + System.currentTimeMillis();

		SetActLog(url);
	}

	/**
	 * アクションのログを送る。
	 * 
	 * @param actno アクション番号(actstr の添字)
	 * @param linkurl パラメータとして送るURL
	 */
	public void SetActLogUrl(int actno, String linkurl) {
		String uurl = "";
		try {
			uurl = URLEncoder.encode(linkurl, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();	
		}
		String url = "http://server.example/bin/actionlog.php?" +
		"appid=YOUR_APP_ID" +
		"&xuuid=" + Conv_MD5(workdata.UserID) +
		"&action=" + actstr[actno] +
		"&param0=" + uurl +
		"&msec=" + System.currentTimeMillis();

		SetActLog(url);
	}

	/**
	 * アクションのログのURLを踏みにいく。
	 * 
	 * @param url 送信先URL（失敗時は3回までリトライする）
	 */
	public void SetActLog(final String url) {
	    ((Activity)cm.ca.context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// バックグラウンドの処理クラス
				new AsyncTask<Void, Void, String>() {

					@Override
					protected void onPreExecute() {
					}

					@Override
					protected String doInBackground(Void... params){

						byte[]da;
						int retry;
						retry = 0;
						while(retry != 3) {
							cm.http.start(url, null);
							for(;;) {
								if(cm.http.isDone())break;
								try {
									Thread.yield();
							    }
							    catch(Exception e) {
							    }
							}
							da = null;
					
					        if(cm.http.isOK())da = cm.http.get();
					        if(da != null) {
					        	break;
					        }
							try {
								Thread.sleep(2000);
						    }
						    catch(Exception e) {}
					        retry++;
						}
						return null;
					}

					@Override
					protected void onPostExecute(String msg) {
					}
				}.execute();
			}
		});
	}
	

	//---- ゲームメイン処理. ----//
	public void Game_Main() {
		int i,ret;
		int proc;

		cm.layflg = 0;
		
		proc = gm_stp;
		if(proc == 0) {				/*初期化 */
			gm_dpcnt = 128;
			gm_dp = new adrw[gm_dpcnt];
			gm_imcnt = 32;
			gm_im = new Bitmap[gm_imcnt];
			
			//シーン管理の準備
			stopbgm();
			EvtInit();
			ClrEvtRes();
			SetEvtRes();
			if(LoadGameFlg != 0) {
				LoadGameFlg = 0;
				if(gm_stp != 8)SetLoadGame();
			}
			cm.InitMsgLog();
			cm.MsgLogFlg = 1;
			
			if(gm_stp == 0)gm_stp = 1;
		}
		
		if(proc == 8) {				/*メインメニュー													 */
			if( cm.fadecnt == 0){
				if(cm.touch_id_inf == 3){
					GameWork[34] = 0;
					play_sysse(0);
					cm.fadeinit(1,  15,  Color.rgb(0, 0, 0));
					gm_stp = 9;
				}
			}
			Game_DrawTitleBG();
			cm.fg = cm.fg | 1;
			cm.cc = Color.rgb(0, 0, 0);
		}
		else if(proc == 9) {		/*メインメニュー起動												 */
			if(cm.fadecnt == 0) {
				cm.clrimg(gm_im, 0);
				gm_dp[0].m = null;
				SetEvtTouchDef();
				cm.msg_ctrl(5);
				cm.msg_flg &= ~(1<<4);	//非表示に
				SetLangEvtMsg();
				

				gm_stp = 1;
			}
			Game_DrawTitleBG();
		}
		else if(proc == 10) {
			String ss;
			
			ss = String.format(cm.st[86], ScriptTbl[(OldScrNo * 5) + 2+ workdata.Lang]);
			cm.showseldialog(cm.st[59], ss);
			gm_stp = 11;
		}
		else if(proc == 11) {
			if(cm.dialogok == 1) {
				retjob[28] = 24;
				stp = 0;
				SaveFlg = 1;
				gm_stp = 12;
			}
			if(cm.dialogok == 2) {
				gm_dp[0].m = gm_im[0];
				cm.fadeinit(0,  15,  Color.rgb(0, 0, 0));
				gm_stp = 8;
			}
		}
		else if(proc == 12) {		/*セーブ............  */
			if(Save_Main()==24) {
				//キャンセルされたのでタイトルに
				stp = 0;
				gm_dp[0].m = gm_im[0];
				gm_stp = 8;
				cm.touch_list_set(0, 0, 1080, 720, 0);
				cm.fadeinit(0,  15,  Color.rgb(0, 0, 0));
			}
		}
		else {	/*ゲームメイン画面												 */

			if(proc == 1) {
				cm.layflg = 1;
				ChkEvt();
			}
			if(proc == 4) {
				if(cm.fadecnt == 0) {
					Evt_ShowEmotePlayer(-1, false);
					stp = 0;
					gm_stp = 3;
				}
			}
			
			if(proc==3) {
				ret=GMMenu_Main();
				if(	ret == 20) {/*            ゲームに戻る												 */
					cm.layflg = 1;
					SetEvtTouchDef();
					Evt_ShowEmotePlayer(-1, true);
					cm.fadeinit(0,  15,  Color.rgb(0, 0, 0));
					gm_stp = 1;
				}
				
				if(	ret == 23) {/*    				コンフィグ												 */
					retjob[23] = 24;
					cm.fadeinit(0,  15,  Color.rgb(0, 0, 0));
					stp = 0;
					gm_stp = 5;
				}
				
				if(	ret == 28) {/*    				セーブ												 */
					retjob[28] = 24;
					cm.fadeinit(0,  15,  Color.rgb(0, 0, 0));
					stp = 0;
					gm_stp = 6;
				}
				
				if(	ret == 29) {/*    	メインメニューに戻る 											 */
					stopbgm();
					Game_Free();
					playbgm(0);
					job = 29;
				}
			}
			else {
				if(proc==2) {
					cm.layflg = 1;
					if(cm.dialogok == 1) {
						gm_stp = 1;
					}
				}

				if(proc == 5) {	/* コンフィグ									 */
					if(Conf_Main() == 24) {
						//キャンセル
						cm.fadeinit(0,  15,  Color.rgb(0, 0, 0));
						stp = 0;
						gm_stp = 3;
					}
				}
				else if(proc == 6) {		/*セーブ............  */
					ret = Save_Main();
					if(ret == 24){
						/*キャンセル */
						cm.fadeinit(0,  15,  Color.rgb(0, 0, 0));
						stp = 0;
						gm_stp = 3;
					}
					if(LoadGameFlg != 0) {
						gm_stp = 6;
					}
					if(SaveFlg == 0 && ret == 20){
						/*セーブが終わったのでタイトルに戻る */
						stopbgm();
						Game_Free();
						stp = 0;
						gm_stp = 0;
					}
				}
				else if(proc == 7 && cm.fadecnt == 0) {		/*ＥＮＤ			 	 */

					stopbgm();
					Game_Free();
	
					job = 27;	/*resultへ */
					if(GameWork[27] == 2)job = 30;				/*ending */
					if(GameWork[27] == 3)job = 30;				/*ending */
					if(GameWork[27] == 4) {
						GameWork[29] = 2;
						job = 27;									/*result */
					}
					if(GameWork[27] == 1)job = 22;
					if(GameWork[27] == 5)job = 16;

					playbgm(0);
				}
				else {
					if(proc == 13) {
						if(cm.fadecnt == 0) {
							stopbgm();
							if(GameWork[0] == 5){
								gm_stp = 15;	// SaveTusin()へ
							}else{
								cm.showdialog("", cm.st[92]);
								gm_stp = 14;
							}
						}
					}
					else if(proc == 14) {
						if(cm.dialogok != 0) {
							gm_stp = 15;	// SaveTusin()へ
						}
					}
					else if(proc == 15) {	//通信
						SecretID = GetSecret(workdata.UserID);
						if(SecretID == null) {
							cm.showdialog(cm.st[53], cm.st[54]);
							gm_stp = 16;
						}else{
							ret = SaveTusin();
							if(ret == 0) {
								cm.showdialog(cm.st[53], cm.st[54]);
								gm_stp = 16;
							}else{
								cm.showdialog(cm.st[59], cm.st[88]);
								gm_stp = 16;
							}
						}
						
					}
					else if(proc == 16) {
						if(cm.dialogok == 1) {
							gm_stp = 7;
						}
					}
					if(gm_dp[0].m != null)cm.dl_set(gm_dp[0]);
					for(i = 0; i != 3; i++) {
						if(gm_dp[2+i].m != null)cm.dl_set(gm_dp[2+i]);
					}

					if(gm_dp[1].m != null)cm.dl_set(gm_dp[1]);

					if(GameWork[6] == 0) {
						if(GameWork[22] == 0) {
							if(GameWork[3] != 0){
								if(GameWork[9] != 0)cm.dl_set(gm_dp[6]);
								gm_dp[5].c = Color.argb(workdata.MsgWindAlpha, 0, 0, 0);
								cm.dl_set(gm_dp[5]);
							}
							if(GameWork[27] != 1){
								if(GameWork[4] == 0) {
									cm.dl_set(gm_dp[15]);
									cm.dl_set(gm_dp[16]);
									cm.dl_set(gm_dp[17]);
									cm.dl_set(gm_dp[18]);
								}
								else {
									cm.dl_set(gm_dp[20]);
								}
							}
							if(GameWork[13] != 0)cm.dl_set(gm_dp[21]);
						}
						for(i = 0; i != GameWork[13]; i++) {
							cm.dl_set(gm_dp[7+i]);
							cm.dl_set(gm_dp[11+i]);
						}
						cm.msg_ctrl(3);
					}
					cm.fg = cm.fg | 1;
					cm.cc = Color.rgb(0, 0, 0);
				}
			}
		}
	}
	
	
	//---- ゲーム用メモリ解放 ----//
	public void Game_Free() {
		int i;

		cm.fg = cm.fg | (1 << 7);
		if(gm_imcnt != 0) {
			for(i = 0;i != gm_imcnt; i++) {
				if(gm_im[i] != null){
					cm.clrimg(gm_im, i);
				}
			}
			gm_im = null;
			gm_imcnt = 0;
		}
		if(gm_dpcnt != 0) {
			for(i = 0; i != gm_dpcnt; i++) {
				if(gm_dp[i] != null)gm_dp[i] = null;
			}
			gm_dp = null;
			gm_dpcnt = 0;
		}
		Evt_DelEmotePlayer(-1);

		cm.layflg = 0;
		cm.MsgLogFlg = 0;
	}

	void Game_InitGameWork(int gamemode) {
		GameWork = new int[80];
		GameWork[0] = SelChr;			//キャラ番号
		GameWork[27] = gamemode;	//ゲームモード

		if(gamemode == 4)GameWork[29] = 1;
		
		//シーン管理の準備
		gm_stp = 0;
		
		BUFileName = null;
		BGFileName = null;
		SPFileName = new String[3];
		
		if(gamemode == 5)GameWork[1] = SubStoryNo;	//サブストーリー番号をセットしておく
		
	}

	void Game_DrawTitleBG() {
		if(gm_dp[0].m != null)cm.dl_set(gm_dp[0]);

		if(workdata.Lang != 0) {
			gm_dp[5].c = Color.argb(workdata.MsgWindAlpha, 0, 0, 0);
			cm.dl_set(gm_dp[5]);
			cm.msg_ctrl(3);
		}
	}

	//============================================================================
	// GetStringData
	//============================================================================
	// reads a zero-terminated string from the event data
	private String GetStringData(int dpos) {
		int max = 0;
		while (true) {
			int da = BaseEvtData[dpos+max] & 0xff;
			if (da == 0) {
				String s;
				if (max == 0) {
					s = "";
				}
				else {
					byte[] ss = new byte[max];
					for (int i=0; i != max; i++)
						ss[i] = (byte)(BaseEvtData[dpos+i] & 0xff);
					s = new String(ss);
				}
				return s;
			}
			max++;
		}
	}

	//============================================================================
	// ClrEvtRes
	//============================================================================
	private void ClrEvtRes() {
        BaseEvtData = null;
		SceMsgBuf = null;

		EvtData = new int[8];

		EvtSPWCnt = 0;
		cm.fg |= 0x80;
	}

	//============================================================================
	// SetCapEvt
	//============================================================================
	private void SetCapEvt(int capno) {
		for (int i=0; i != 8; i++)
			EvtData[i] = 0;
		EvtData[1] = 1;
		EvtData[3] = capno;
	}
	
	//============================================================================
	// ChgEvtModeLang
	//============================================================================
	public void ChgEvtModeLang() {
		cm.clrimg(gm_im, 12);
		int gtop=13;
		cm.getimg(gm_im,12,gtop++,0);
		gm_dp[20].m = gm_im[12];
	}
	
	//============================================================================
	// EvtInit
	//============================================================================
	public void EvtInit() {
	int gtop=8;

		// bitmap load
        cm.getimg(gm_im,6,7,0);
		
		cm.getimg(gm_im,5,6,0);
		
		cm.getimg(gm_im,7,gtop++,0);
		cm.getimg(gm_im,8,gtop++,0);
		cm.getimg(gm_im,9,gtop++,0);
		cm.getimg(gm_im,10,gtop++,0);
		cm.getimg(gm_im,11,gtop++,0);
		cm.getimg(gm_im,12,gtop++,0);

		// sprite set
	
		gm_dp[5] = new adrw(0,590, 0,0, 1080,130, 3,2, Color.argb(workdata.MsgWindAlpha,0,0,0));
		gm_dp[15] = new adrw(gm_im[7],1008,8, 0,0, 64,64, 4,0);
		gm_dp[16] = new adrw(gm_im[8],912,8, 0,0, 64,64, 4,0);
		gm_dp[17] = new adrw(gm_im[9],8,8, 0,0, 64,64, 4,0);
		gm_dp[18] = new adrw(gm_im[10],104,8, 0,0, 64,64, 4,0);
		gm_dp[20] = new adrw(gm_im[12],390,210, 0,0, 300,200, 3,0);
		gm_dp[0] = new adrw((Bitmap)null,0,0, 0,0, 1080,720, 0,0);
		gm_dp[1] = new adrw((Bitmap)null,0,0, 0,0, 1080,720, 1,0);
		for (int i=0; i != 3; i++)
			gm_dp[i+2] = new adrw((Bitmap)null,0,0, 0,0, 0,0, 1,0);
		
		gm_dp[6] = new adrw("",gm_dp[5].x+46+160,gm_dp[5].y+26+(28-cm.fhT)/2-cm.faT, Color.rgb(255,255,255),Color.rgb(0,0,0),0);
		gm_dp[6].f = 1;
		gm_dp[6].g = 4;
		for (int i=0; i != 4; i++) {
			gm_dp[i+7] = new adrw(gm_im[6],220,i*140+106, 0,0, 640,80, 4,0);
			gm_dp[i+11] = new adrw("", 540, gm_dp[i+7].y+(80-cm.fhT)/2-cm.faT, Color.rgb(255,255,255), 4);
			gm_dp[i+11].f = 1;
			gm_dp[i+11].g = 4;
		}
		gm_dp[21] = new adrw(0,0,0,0, 1080,720, 3,2, Color.argb(128,0,0,0));

    	cm.PcFName = workdata.PcFName;
    	cm.PcLName = workdata.PcLName;

		gm_dp[23] = new adrw("",540, (gm_dp[5].y+(130-cm.fhT)/2)-cm.faT, Color.rgb(255,255,255), 0);
		gm_dp[23].f = 1;
		gm_dp[23].g = 4;
		
		cm.fg |= 0x80;
	}

	//============================================================================
	// SetEvtRes
	//============================================================================
    private void SetEvtRes() {
        cm.java_strcpy(SceFileName);
        cm.java_strcat(".bin");
        BaseEvtData = cm.filebuf[1].UnZipData("script/" + cm.io_str);
        
			SetLangEvtMsg();
		SetCapEvt(0);
		
		SetEvtTouchDef();

        int i;
        for (i = 0; ; i++) {
            if (cm.java_strlength(ScriptTbl[i*5+0]) == 0)
                break;
            if (cm.java_strequals(SceFileName, ScriptTbl[i*5+0]) == 0)
                break;
        }
        OldScrNo = GameWork[20];
        GameWork[20] = i;
        
        if (LoadGameFlg == 0 || (GameWork[34] != 0 && LoadGameFlg != 0)) {
            String ss = ScriptTbl[GameWork[20]*5+1];
            if (cm.java_strlength(ss) != 0) {
                byte[] d = cm.filebuf[1].UnZipData("titlebg/" + ss);
                cm.getimgmem(gm_im, 0, d);
                gm_dp[0].m = gm_im[0];
                gm_dp[23].s = "";
                if (workdata.Lang != 0) {
                    for (i = 0; ; i++) {
                        if (cm.java_strlength(TobiraStrTbl[i]) == 0)
                            break;
                        if (cm.java_strequals(ss, TobiraStrTbl[i]) != 0)
                            continue;
                        SetTobiMsg(i * 2 + (workdata.Lang - 1));
                        break;
                    }
                }
                gm_stp = 8;
                cm.touch_list_clr();
                cm.touch_list_set(0, 0, 1080, 720, 0);
                cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                if (LoadGameFlg == 0) {
                    if (GameWork[0] != 6) {
                        for (i=0; i != 12; i++) {
                            if (cm.java_strequals(SceFileName, StartScriptTbl[GameWork[0]][i]) == 0)
                                SetActLog(0, GameWork[0]+1, i+1);
                        }
                    }
                    if (GameWork[27] == 5) {
                        SetActLog(0, 100, SubStoryNo+1);
                    }
                }
            }
        }
    }
    
    public void SetLangEvtMsg() {
        if (SceFileName == null || cm.java_strlength(SceFileName) == 0)
            return;
        if (SceMsgBuf != null)
            SceMsgBuf = null;
        cm.java_strcpy(SceFileName);
        cm.java_strcat(LangEvtTbl[workdata.Lang]);
        SceMsgBuf = cm.filebuf[1].UnZipData("script/" + cm.io_str);
        if (SceMsgBuf == null) {
            workdata.Lang = 0;
            cm.font_init(workdata.Lang);
            cm.word_decode(workdata.Lang);
            cm.SetResFile(workdata.Lang);
            SetLangEvtMsg();
        }
        else
            SetEvtMsg();
    }

    public void SetEvtTouchDef() {
        SetEvtTouch();
        if (GameWork[13] == 0) {
            if (GameWork[27] == 1)
                cm.touch_list_set(0,0,1080,720, 7);
            else
                cm.touch_list_set(0, 100, 1080, 620, 5);
        }
        else {
            for (int i=0; i != GameWork[13]; i++) {
                adrw d = gm_dp[i+7];
                cm.touch_list_set(d.x,d.y,d.w,d.h, i+10);
            }
        }
    }

	//============================================================================
	// ResetEvtMsgCmd
	//============================================================================
	public void ResetEvtMsgCmd() {
		byte[] tmp = new byte[32];
		
		if (GameWork[9] != 0) {
			// replay the current message through a temporary command buffer
			byte[] stk = BaseEvtData;
			BaseEvtData = tmp;
			int mno = GameWork[11]-1;
			tmp[0] = 15;
			tmp[1] = (byte)(mno & 0xff);
			tmp[2] = (byte)(mno / 256);
			cm.MsgLogFlg = 0;
			EvtCmd_Msg(0);
			cm.MsgLogFlg = 1;
			BaseEvtData = stk;			
		}
		if (GameWork[13] != 0) {
			GameWork[13] = 0;
			EvtCmd_Select(GameWork[25]);
		}
	}
	
    public void SetLoadGame() {
		byte[] tmp = new byte[32];
        byte[] stk = BaseEvtData;
        BaseEvtData = tmp;

        if (GameWork[12] != -1)
            playbgm(GameWork[12]);
        
        if (BGFileName != null && cm.java_strlength(BGFileName) != 0) {
            Evt_SetBGFile(BGFileName);
        }
        if (BUFileName != null && cm.java_strlength(BUFileName) != 0) {
            GameWork[38] = 0;
            Evt_SetBUFile(BUFileName);
        }
        for (int i=0; i != 3; i++) {
            if (SPFileName[i] != null && cm.java_strlength(SPFileName[i]) != 0) {
                GameWork[i+39] = 0;
                Evt_SetSPFile(SPFileName[i], i);
                try {Thread.sleep(200);}catch(Exception e){};
            }
        }

		if (GameWork[9] != 0) {
			int mno = GameWork[11]-1;
			if (mno >= 0) {
				tmp[0] = 15;
				tmp[1] = (byte)(mno & 0xff);
				tmp[2] = (byte)(mno / 256);
				EvtCmd_Msg(0);
			}
		}
		if (GameWork[13] != 0) {
			GameWork[13] = 0;
			// The scene data is put back before the choice is rebuilt, so EvtCmd_Select reads the
			// scene, not the scratch buffer. The same assignment after the EvtData copy below
			// restores it on the path without a choice.
			BaseEvtData = stk;
			EvtCmd_Select(GameWork[25]);
		}
		EvtData[0] = GameWork[30];
		EvtData[1] = GameWork[31];
		EvtData[2] = GameWork[32];
		EvtData[3] = GameWork[33];
		BaseEvtData = stk;
        cm.fadeinit(0, 15, Color.rgb(0,0,0));
    }

	//============================================================================
	// SetEvtTouch
	//============================================================================
	public void SetEvtTouch() {
		cm.touch_list_clr();
		if (GameWork[27] != 1) {
			adrw d = gm_dp[15];
			cm.touch_list_set(d.x-12,d.y-12,d.w+24,d.h+24, 0);
			d = gm_dp[16];
			cm.touch_list_set(d.x-12,d.y-12,d.w+24,d.h+24, 1);
			d = gm_dp[17];
			cm.touch_list_set(d.x-12,d.y-12,d.w+24,d.h+24, 2);
			d = gm_dp[18];
			cm.touch_list_set(d.x-12,d.y-12,d.w+24,d.h+24, 3);
		}
		GameWork[10] = -1;
	}

	//============================================================================
	// ChkEvtFadeEnd
	//============================================================================
	private int ChkEvtFadeEnd() {
		return cm.fadecnt == 0 ? 1 : 0;
	}

	//============================================================================
	// Evt_SetEndFlg
	//============================================================================
	public void Evt_SetEndFlg(int no) {
		int chrno = GameWork[0];

        if (chrno != 6) {
            if (workdata.ChkEndFlg(chrno, 0) == 0 && workdata.ChkEndFlg(chrno, 1) == 0)
                gm_stp = 13;
            else {
                gm_stp = 15;
            }

            workdata.OnEndFlg(chrno, no);
            SaveWorkData();
        }
        else
            gm_stp = 7;
    }
	
    //============================================================================
    // EvtCmd_Next
    //============================================================================
    private int EvtCmd_Next(int psp) {
        String ss = GetStringData(psp+1);
        
        if (cm.java_strequals(ss, "1SYO") == 0) {
            workdata.ChrABL_1Syo[SelChr] = GameWork[SelChr+55];
            if (workdata.ChkBuyFlg(SelChr, 0) != 0) {
                ss = StartScriptTbl[GameWork[0]][1];
            }
            SaveWorkData();
        }
        
        if (cm.java_strequals(ss, "END") == 0 || cm.java_strequals(ss, "1SYO") == 0) {
            Evt_SetSkipModeOff();
            cm.fadeinit(1, 15, Color.rgb(0,0,0));
            pCurEvtData[1] = 0;
            pCurEvtData[3] = 0;
            gm_stp = 7;
        }
        else if (cm.java_strequals(ss, "END1") == 0) {
            Evt_SetSkipModeOff();
            cm.fadeinit(1, 120, Color.rgb(0,0,0));
            pCurEvtData[1] = 0;
            pCurEvtData[3] = 0;
			Evt_SetEndFlg(0);
        }
        else if (cm.java_strequals(ss, "END2") == 0) {
            Evt_SetSkipModeOff();
            cm.fadeinit(1, 120, Color.rgb(0,0,0));
            pCurEvtData[1] = 0;
            pCurEvtData[3] = 0;
			Evt_SetEndFlg(1);
        }
        else {
            if (GameWork[0] != 6) {
                for (int i=0; i != 12; i++) {
                    if (cm.java_strequals(ss, StartScriptTbl[GameWork[0]][i]) == 0)
                        workdata.OnReadFlg(GameWork[0], i);
                }
            }
			SaveWorkData();
            SceFileName = ss;
            ClrEvtRes();
            SetEvtRes();
            if (gm_stp == 8) {
                gm_stp = 10;
                gm_dp[0].m = null;
                GameWork[34] = 1;
                cm.fadeinit(1, 1, Color.rgb(0,0,0));
                Evt_SetSkipModeOff();
                ClrBU(1);
                ClrSP(1);
                stopbgm();
            }
            else {
                EvtNextFlg = 1;
                EvtSPBUFlg = -1;
            }
        }
        return 0;
    }

    //============================================================================
    // EvtCmd_Quake
    //============================================================================
    private int EvtCmd_Quake(int psp) {
        GameWork[7] = BaseEvtData[psp+1] & 0xff;
        GameWork[8] = 0;
        return psp + 2;
    }

    private void SetTobiMsg(int msgno) {
        cm.msg_ctrl(2);
        cm.msg_ctrl(0);
        cm.msg_wrk[0] = 190;
        cm.msg_wrk[1] = 4;
        cm.msg_wrk[10] = 2;
        cm.msg_wrk[12] = 90;
        cm.msg_wrk[13] = cm.fhT + 590;
        cm.msg_wrk[14] = 900;
        cm.msg_wrk[15] = cm.fhT*2 + 8 + 4;
        cm.msg_wrk[6] = Color.rgb(0xf8,0xf8,0xf8);
        cm.msg_wrk[7] = Color.rgb(0x04,0x04,0x04);
        cm.msg_wrk[9] = 33;
        cm.msg_ctrl(1);
        cm.msg_ctrl(13);
        cm.msg_wrk[8] = 0;
        cm.msg_wrk[3] = msgno;
    	cm.msg_ctrl(4);
    }

    //============================================================================
    // SetEvtMsg
    //============================================================================
    private void SetEvtMsg() {
        cm.msg_ctrl(2);

        cm.msg_ctrl(0);
        cm.msg_wrk[0] = 1;
        cm.msg_wrk[1] = -1;

        if (workdata.Lang == 1) {
            cm.msg_wrk[10] = 2;
            cm.msg_wrk[12] = 90;
            cm.msg_wrk[13] = cm.fhT + 590 + cm.fhT/2;
            cm.msg_wrk[14] = 900;
            cm.msg_wrk[15] = cm.fhT*2 + 8 + 4;
            cm.msg_wrk[6] = Color.rgb(255, 255, 255);
            cm.msg_wrk[7] = Color.rgb(0,0,0);
            cm.msg_wrk[9] = 34;
        }
        else {
            cm.msg_wrk[10] = 3;
            cm.msg_wrk[12] = (1080 - cm.fwT * 2 * 16) / 2;
            cm.msg_wrk[13] = cm.fhT + 590;
            cm.msg_wrk[14] = 641;
            cm.msg_wrk[15] = cm.fhT*3 + 8 + 4;
            cm.msg_wrk[6] = Color.rgb(255,255,255);
            cm.msg_wrk[7] = Color.rgb(0,0,0);
            cm.msg_wrk[9] = 34;
        }
        cm.msg_wrk[8] = workdata.MsgSpd;

        cm.msg_flg |= 2;

        cm.msg_ctrl(1);

        cm.txtbuf = SceMsgBuf;
        cm.wordbuf2 = SceMsgBuf;
    }
	
	//============================================================================
	// ChkEvtMsgEnd
	//============================================================================
	private int ChkEvtMsgEnd() {
		if (cm.msg_wrk[3] != -1) {
			Evt_SetEvtMsgSpd();
			if ((cm.msg_flg & 1) == 0) {
                int skip = 0;
				if (GameWork[4] != 0) {
					cm.msg_wrk[8] = 0;
                    skip = 1;
				}
				if ((cm.msg_flg & 0xc) != 0 && GameWork[27] == 1) {
                    GameWork[28]++;
                    if (GameWork[28] >= 20) {
                        skip = 1;
                    }
                }
				if ((cm.msg_flg & 8) != 0) {
					if ((cm.msg_flg & 2) != 0 && ((cm.msg_flg & 2) == 0 || GameWork[5] != 1) && skip != 1) {
						GameWork[21] = 0;
                    }
					else {
						cm.msg_ctrl(6);
						GameWork[5] = 2;
					}
					Evt_StopEmoteMouth();
				}
				else if ((cm.msg_flg & 4) != 0) {
					if ((cm.msg_flg & 2) == 0 || ((cm.msg_flg & 2) != 0 && GameWork[5] == 1) || skip == 1) {
						GameWork[5] = 2;
						return 1;
					}
					else {
						GameWork[21] = 0;
						Evt_StopEmoteMouth();
					}
				}
				else if (GameWork[5] == 1) {
					cm.msg_wrk[8] = 0;
					GameWork[5] = 2;
				}
			}
			return 0;
		}
		return 1;
    }

	// ==========================================================================
	// Evt_SetEmoteMouth
	// ==========================================================================
	public void Evt_SetEmoteMouth(String name) {
        GameWork[23] = 0;
        for (int pos = 0; pos != 4; pos++) {
            for (int i = 0; ; i++) {
                if (cm.java_strlength(EmoteChrTbl[i*5+0]) == 0)
                    break;
                if (cm.java_indexOf(name, EmoteChrTbl[i*5+2+workdata.Lang], 0) == -1)
                    continue;
                if (GameWork[pos+38] == i+1) {
                    final int fpos = pos;
                    final int ppos = pos+GameWork[pos+50]*4;
                    ca.am.glview.queueEvent(new Runnable(){
                        @Override
                        public void run() {
                            NDKLib.SetEmotePlayerPose(ppos, GameWork[fpos+42]*4+2, -1000, 0, 0.0F);
                        }
                    });
                    GameWork[23] = pos+1;
                    evtcmd_eflg = 4;
                    return;
                }
            }
        }
    }
	
	// ==========================================================================
	// Evt_StopEmoteMouth
	// ==========================================================================
	public void Evt_StopEmoteMouth() {
		if (GameWork[23] != 0) {
            final int  fpos = GameWork[23]-1;
            final int ppos = fpos+GameWork[fpos+50]*4;
            ca.am.glview.queueEvent(new Runnable(){
                @Override
                public void run() {
                    NDKLib.SetEmotePlayerQueuing(ppos, false);
                    NDKLib.SetEmotePlayerPose(ppos, GameWork[fpos+42]*4+1, -1000, 0, 0.0F);
                    NDKLib.SetEmotePlayerQueuing(ppos, true);
                }
            });
			GameWork[23] = 0;
		}
	}
        
	private int EvtCmd_End(int psp) {
		pCurEvtData[1] = 0;
		pCurEvtData[3] = 0;
		return 0;
	}

	private int EvtCmd_FlgOn(int psp) {
		WorkBitOn(EvtFlgBuf, 0, BaseEvtData[psp+1] & 0xff);
		return psp + 2;
	}

	private int EvtCmd_FlgOff(int psp) {
		WorkBitOff(EvtFlgBuf, 0, BaseEvtData[psp+1] & 0xff);
		return psp + 2;
	}

	private int EvtCmd_FlgOnJp(int psp) {
		if (WorkBitChk(EvtFlgBuf, 0, BaseEvtData[psp+1] & 0xff) != 0)
			return (BaseEvtData[psp+2] & 0xff) + (BaseEvtData[psp+2+1] & 0xff)*256;
		return psp + 4;
	}

	private int EvtCmd_FlgOffJp(int psp) {
		if (WorkBitChk(EvtFlgBuf, 0, BaseEvtData[psp+1] & 0xff) == 0)
			return (BaseEvtData[psp+2] & 0xff) + (BaseEvtData[psp+2+1] & 0xff)*256;
		return psp + 4;
	}

	private int EvtCmd_Wait(int psp) {
		if (pCurEvtData[2] != 0) {
			--pCurEvtData[2];
			if (pCurEvtData[2] == 0)
				return psp+2;
		}
		else
            pCurEvtData[2] = (BaseEvtData[psp+1] & 0xff) / 3 + 1;
		return 0;
	}

	private int EvtCmd_Sys(int psp) {
        return psp + 2;
	}

	//---イベント用
	public int EvtNextFlg=0;//次のイベントが実行されるので、画面クリアのみ実行すれば良いというフラグ
	public int EvtSPBUFlg=0;
	public int EvtSPWCnt=0;	

	public int  evtcmd_eflg=0;

	public byte[] SceMsgBuf=null;
	private byte[] BaseEvtData=null;

	public void Evt_SetEvtMsgSpd()
	{
		if(GameWork[27]==1)
		{
			cm.msg_wrk[8]=1;
		}
		else
		{
			cm.msg_wrk[8]=msgspdtbl[workdata.MsgSpd];
		}
	}

	private int EvtCmd_Msg(int psp)
	{
		int ret=0;
		int msgno=(BaseEvtData[psp+1+1]&0xff)*256+(BaseEvtData[psp+1]&0xff);
		if(ChkEvtFadeEnd()==0 || ChkEvtMsgEnd()==0){}
		else
		{
			GameWork[11]=msgno+1;
			cm.msg_flg|=2;
			cm.msg_ctrl(13);
			cm.msg_wrk[3]=msgno+1;

			cm.msg_wrk[6]=Color.rgb(0xf8,0xf8, 0xf8);
			cm.msg_wrk[7]=Color.rgb(0x04,0x04, 0x04);

			GameWork[9]=1;
			cm.msg_wrk[18]=msgno;
			cm.msg_ctrl(11);

			cm.word_str=cm.word_str.replace("△△△△",workdata.PcFName);
			cm.word_str=cm.word_str.replace("○○○○",workdata.PcLName);
			
			if(workdata.Lang==1)
			{
				gm_dp[6].x=cm.msg_wrk[12];
				gm_dp[6].f=34;
				gm_dp[6].s=cm.word_str;
			}
			else
			{
				gm_dp[6].x=cm.msg_wrk[12]-cm.fwT*2;
				gm_dp[6].y=cm.msgfn[0].y;
				//english
				gm_dp[6].f=36;
				gm_dp[6].s=cm.word_str;
			}

			//エモートプレイヤー用
			if(GameWork[4]==0)//テロップモード以外
			{
				if(workdata.MsgSpd!=3)//早送り以外
				{
					Evt_SetEmoteMouth(cm.word_str);
				}
			}

			//メッセージ履歴記憶
			if(cm.java_strequals(cm.word_str,"　")!=0 && cm.MsgLogFlg!=0)
			{
				cm.SetMsgLog(cm.word_str);
			}
			Evt_SetEvtMsgSpd();

			cm.txtbuf=SceMsgBuf;
			cm.msg_ctrl(4);
			GameWork[28]=0;				

			if(workdata.Lang==1)
			{
				gm_dp[6].y=cm.msgfn[0].y-cm.fhT-4;
			}
			else
			{
				gm_dp[6].y=cm.msgfn[0].y;
			}

			ret=psp+1+1+1;
		}
		return ret;
	}

	public String Evt_MakeNameTrim(String str)
	{
		int cplen=124;
		int wlen=0; 
			
		if((wlen=cm.java_GetStringWidth(str))>=cplen)
		{
			do
			{
				//一文字消す
				cm.java_substring(str, 0, cm.java_strlength(str)-1);
				str=cm.io_str;
				//文字列＋…の幅計算
				wlen=cm.java_GetStringWidth(str+"…"); 
			}while(wlen>=cplen);	
			str=cm.io_str;
			str+="…";
		}
		return str;
	}	

	private int EvtCmd_MsgClose(int psp)
	{
		int ret=0;
		if(ChkEvtMsgEnd()==0){}
		else
		{
			cm.msg_ctrl(5);
			cm.msg_flg&=~0x10;
			GameWork[9]=0;
			
			//メッセージログ
			cm.SetMsgLog("\n");
			ret=psp+1;
		}
		return ret;
	}

	private int EvtCmd_MsgWait(int psp)
	{
		int ret=0;

		if(ChkEvtMsgEnd()==0){}
		else
		{
			cm.msg_flg&=~0x2;
			ret=psp+1;
		}
		return ret;
	}

	private int EvtCmd_Select(int psp)
	{
		int ret=0;
		int i=0;
		int msgno=(BaseEvtData[psp+3]&0xff)*256+(BaseEvtData[psp+2]&0xff);
		int smax=BaseEvtData[psp+1]&0xff;

		if(ChkEvtMsgEnd()==0){}
		//イベントメニューが開いている場合も何もせず
		else if(GameWork[13]!=0){}
		else
		{
			for(i=0;i!=4;i++)
			{
				gm_dp[i+11].s="";
			}

			for(i=0;i!=smax;i++)
			{
				cm.msg_wrk[18]=msgno;
				cm.msg_ctrl(11);

				gm_dp[i+11].s=cm.word_str;

				msgno++;
			}
			GameWork[13]=smax;

			GameWork[25]=psp;
			SetEvtTouchDef();

			GameWork[21]=0;
		}
		ret=0;

		return ret;
	}

	private int EvtCmd_MOF(int psp)
	{
		GameWork[3]=0;
		return psp+1;
	}

	private int EvtCmd_MON(int psp)
	{
		GameWork[3]=1;
		return psp+1;
	}

	private int EvtCmd_Bgm(int psp)
	{
		int i=0;
		int ret=0;
		int len=0;
		String fstr="";

		fstr=GetStringData(psp+1);

		len=cm.java_strlength(fstr);
		i=-1;
		if(len!=0)
		{
			for(i=0;i!=6;i++)
			{
				if(cm.java_strequals(fstr,BgmFileNameTbl[i])==0)
				{
					break;
				}
			}
			if(EvtNextFlg==0)
			{
				playbgm(i);
			}
		}
		else
		{
			if(EvtNextFlg==0)
			{
				stopbgm();
			}
		}	    	
		ret=psp+1+(len+1);
		GameWork[12]=i;
		return ret;
	}

	public void EvtSetNextFlgChk()
	{
		if(EvtNextFlg!=0)
		{
			playbgm(GameWork[12]);

			if(EvtSPBUFlg==-1)
			{
				ClrBU(1);
				ClrSP(1);
			}
			else
			{
				Evt_ShowEmotePlayer(-1,true);
			}
			EvtNextFlg=0;
		}
	}

	private int EvtCmd_FadeIn(int psp)
	{
		int i=0;
		if(GameWork[26]==0)//初回
		{
			EvtSetNextFlgChk();
		}

		if(GameWork[26]<=6)
		{
			GameWork[26]++;
		}
		else
		{
			GameWork[26]=0;
		    int no=BaseEvtData[psp+1]&0xff;
			int spd=BaseEvtData[psp+2]&0xff;
			if(cm.fadecnt==0 && cm.fadetype==1)
			{
		        switch(no)
		        {
		        case 0://黒色
					cm.fadeinit(0,Evt_FadeTbl[spd],Color.rgb(0,0,0));
		        	break;
		        default://白色
					cm.fadeinit(0,Evt_FadeTbl[spd],Color.rgb(255,255,255));
		        	break;
		        }
			}
	    	i=psp+1+1+1;
		}

		return i;
	}

	private int EvtCmd_FadeOut(int psp)
	{
		int i=0;
		
		//フラグが立っていれば即処理して良い
		if(EvtNextFlg==1){EvtNextFlg=2;}
		else
		{
			if(GameWork[26]==0)//初回
			{
				GameWork[26]=1;
			    int no=BaseEvtData[psp+1]&0xff;
				int spd=BaseEvtData[psp+2]&0xff;
				if(cm.fadecnt==0 && cm.fadetype==0)
				{
			        switch(no)
			        {
			        case 0://黒色
						cm.fadeinit(1,Evt_FadeTbl[spd],Color.rgb(0,0,0));
			        	break;
			        default://白色
						cm.fadeinit(1,Evt_FadeTbl[spd],Color.rgb(255,255,255));
			        	break;
			        }
				}
		    	GameWork[24]=1;
				return i;
			}
			else
			{
				GameWork[26]=0;
			}
	    }
    	i=psp+1+1+1;
    	
		return i;
	}

	public void SetEvtFadeDP(int dp,int spd)
	{
		gm_dp[dp].setalpha(0);
		gm_dp[dp].alphaadd=EvtFadeDPSpdTbl[spd];
		//スキップ中は即表示
		if(GameWork[4]!=0)
		{
			gm_dp[dp].alphaadd=255;
		}
	}

	private int EvtCmd_BG(int psp)
	{
		int ret=0;
		if(GameWork[22]!=1)
		{
			int type=BaseEvtData[psp+1]&0xff;
			String ss=GetStringData(psp+2);
			//次のイベントで背景が変わる場合は一旦フェードアウト
			if(EvtNextFlg==2 && cm.java_strequals(BGFileName,ss)!=0)
			{
				cm.fadeinit(1,30,Color.rgb(0,0,0));
				GameWork[24]=1;
				evtcmd_eflg=1;
				EvtNextFlg=3;
			}
			else
			{
				cm.clrimg(gm_im,0);
				gm_dp[0].m=null;
				BGFileName=null;
				int len=cm.java_strlength(ss);
				if(len!=0)
				{
					if(GameWork[27]!=1)
					{
						if(Gall_SetGallFlg(GameWork[0],ss)!=0 && GameWork[22]==0)
						{
							GameWork[22]=1;
							cm.touch_list_clr();
							cm.touch_list_set(0,0,1080,720,4);
							cm.java_strcpy(ss);
							cm.java_strcat("B");
							ss=cm.io_str;
							if(cm.fadetype==1 && cm.fadecnt==0)
							{
								cm.fadeinit(0,Evt_FadeTbl[2],Color.rgb(0,0,0));
							}
							GameWork[24]=1;
							EvtSetNextFlgChk();
						}
						else
						{
							SetEvtTouchDef();
							if(GameWork[22]==2)
							{
								cm.fadeinit(0,Evt_FadeTbl[2],Color.rgb(0,0,0));
							}
							GameWork[22]=0;
						}
					}
					BGFileName=ss;
					Evt_SetBGFile(ss);
					if(GameWork[22]==1)
					{
						return ret;
					}
				}
				ret=psp+(len+1+1+1);
			}
		}
		return ret;
	}

	public void Evt_SetBGFile(String ss)
	{
		cm.java_strcpy(ss);
		cm.java_strcat(".jpg");
		byte[] data=cm.filebuf[1].UnZipData(cm.io_str);
		cm.getimgmem(gm_im,0,data);
		gm_dp[0].m=gm_im[0];
	}

	private void ClrBU(int type)
	{
		if(type!=0)
		{
			Evt_DelEmotePlayer(0);
		}
		cm.clrimg(gm_im,1);
		gm_dp[1].m=null;
		BUFileName=null;
	}

	private void ClrSP(int type)
	{
		if(type!=0)
		{
			for(int i=0;i!=3;i++)
			{
				Evt_DelEmotePlayer(i+1);
			}
		}
		for(int i=0;i!=3;i++)
		{
			cm.clrimg(gm_im,i+2);
			gm_dp[i+2].m=null;
			SPFileName[i]=null;
		}
	}

	private void ClrSPPos(int pos)
	{
		cm.clrimg(gm_im,pos+2);
		gm_dp[pos+2].m=null;
		SPFileName[pos]=null;
	}

	private int EvtCmd_BU(int psp)
	{
		EvtSPBUFlg=0;
		int spd=BaseEvtData[psp+1]&0xff;
		String ss=GetStringData(psp+2);
		ClrSP(1);
		ClrBU(0);
		int len=cm.java_strlength(ss);
		if(len!=0)
		{
			BUFileName=ss;
			Evt_SetBUFile(ss);
			SetEvtFadeDP(1,spd);
		}
		else
		{
			Evt_DelEmotePlayer(0);
		}
		evtcmd_eflg=4;
		return psp+(len+1+1+1);
	}

	public void Evt_SetBUFile(String ss)
	{
		if(Evt_SetEmoteFile(0,ss)!=0)
		{
			final int ppos=GameWork[50]*4+0;
			ca.am.glview.queueEvent(new Runnable()
			{
				@Override
				public void run()
				{
					//表情切り替え
					if(GameWork[42]!=GameWork[46])
					{
						if(GameWork[42]!=0)
						{
							NDKLib.SetEmotePlayerQueuing(ppos,false);
							NDKLib.SetEmotePlayerPose(ppos,GameWork[42]*4+3,0,(int)(cm.smod*250.0F),cm.smod*1.2F);
						}
						if(GameWork[46]!=0)
						{
							NDKLib.SetEmotePlayerQueuing(ppos,true);
							NDKLib.SetEmotePlayerPose(ppos,GameWork[46]*4+0,0,(int)(cm.smod*250.0F),cm.smod*1.2F);
						}
					}
					GameWork[42]=GameWork[46];
					NDKLib.SetEmotePlayerPose(ppos,GameWork[42]*4+1,0,(int)(cm.smod*250.0F),cm.smod*1.2F);
				}
			});
		}
		else
		{
			cm.java_strcpy(ss);
			cm.java_strcat(".png");
			byte[] data=cm.filebuf[1].UnZipData(cm.io_str);
			cm.getimgmem(gm_im,1,data);
			gm_dp[1].m=gm_im[1];
			int w=gm_im[1].getWidth();
			gm_dp[1].x=(1080-w)/2;
		}
	}

	public int Evt_SetEmoteFile(int pos,String ss)
	{
		int ret=0;
		for(int chr=0;cm.java_strlength(EmoteChrTbl[chr*5+0])!=0;chr++)
		{
			int idx=cm.java_indexOf(ss,EmoteChrTbl[chr*5+0],0);
			if(idx!=-1)
			{
				//別キャラの場合はPSBを読み込み直す
				if(GameWork[pos+38]!=chr+1)
				{
					System.gc();
					PrintMem();
					cm.filebuf[1].setaes(0);
					String ef=EmoteChrTbl[chr*5+1];
					if(pos!=0)
					{
						ef=ef.replaceAll(".psb","_sp.psb");
						PsbBuf[pos]=cm.filebuf[1].UnZipData(ef);
					}
					else
					{
						PsbBuf[pos]=cm.filebuf[1].UnZipData(ef);
					}
					int size=PsbBuf[pos].length;
					cm.filebuf[1].setaes(1);
					Evt_FadeOutEmotePlayer(pos);
					//表示スロットを切り替える
					GameWork[pos+50]^=1;
					final int fsize=size;
					final byte[] fpsb=PsbBuf[pos];
					final int ppos=pos+GameWork[pos+50]*4;
					ca.am.glview.queueEvent(new Runnable()
					{
						@Override
						public void run()
						{
							synchronized(this)
							{
								NDKLib.CreateEmotePlayer(ppos,fpsb,fsize);
								NDKLib.SetEmotePlayerQueuing(ppos,true);
								NDKLib.SetEmotePlayerColor(ppos,-2139062272,0.0F,0.0F);
								if(EvtNextFlg!=0)
								{
									NDKLib.SetEmotePlayerShow(ppos,false);
								}
								else
								{
									NDKLib.SetEmotePlayerColor(ppos,-2139062017,30.0F,0.0F);
								}
								PsbBuf[pos]=null;
								System.gc();
								return;
							}
						}
					});
					GameWork[pos+38]=chr+1;
					GameWork[pos+42]=0;
					GameWork[pos+46]=0;
				}
				//表情番号を探す。見つからなければ0
				int hno=0;
				while(true)
				{
					if(cm.java_strlength(EmoteChrHyojoTbl[hno])==0)
					{
						hno=0;
						break;
					}
					if(cm.java_indexOf(ss,EmoteChrHyojoTbl[hno],0)!=-1)
					{
						break;
					}
					hno++;
				}
				GameWork[pos+46]=hno;
				return 1;
			}
		}
		Evt_DelEmotePlayer(pos);
		return ret;
	}

	public void Evt_FadeOutEmotePlayer(int pos)
	{
		if(pos==-1)
		{
			for(int i=0;i!=4;i++)
			{
				Evt_FadeOutEmotePlayer(i);
			}
		}
		else
		{
			if(GameWork[pos+38]!=0)
			{
				final int ppos=pos+GameWork[pos+50]*4;
				ca.am.glview.queueEvent(new Runnable()
				{
					@Override
					public void run()
					{
						NDKLib.SetEmotePlayerColor(ppos,-2139062272,30.0F,0.0F);
					}
				});
			}
			GameWork[pos+38]=0;
			GameWork[pos+42]=0;
			GameWork[pos+46]=0;
		}
	}

	public void Evt_ShowEmotePlayer(int pos,boolean state)
	{
		if(pos==-1)
		{
			for(int i=0;i!=4;i++)
			{
				Evt_ShowEmotePlayer(i,state);
				try
				{
					Thread.sleep(200L);
				}
				catch(Exception e){}
			}
		}
		else
		{
			ca.am.glview.queueEvent(new Runnable()
			{
				@Override
				public void run()
				{
					synchronized(this)
					{
						NDKLib.SetEmotePlayerShow(pos,state);
						NDKLib.SetEmotePlayerShow(pos+4,state);
						if(state)
						{
							NDKLib.SetEmotePlayerColor(pos+GameWork[pos+50]*4,-2139062017,30.0F,0.0F);
						}
						return;
					}
				}
			});
		}
	}

	public void Evt_DelEmotePlayer(int pos)
	{
		if(pos==-1)
		{
			for(int i=0;i!=4;i++)
			{
				Evt_DelEmotePlayer(i);
			}
		}
		else
		{
			ca.am.glview.queueEvent(new Runnable()
			{
				@Override
				public void run()
				{
					NDKLib.ReleaseEmotePlayer(pos);
					NDKLib.ReleaseEmotePlayer(pos+4);
					System.gc();
				}
			});
			GameWork[pos+38]=0;
			GameWork[pos+42]=0;
			GameWork[pos+46]=0;
		}
	}

	private int EvtCmd_SP(int psp)
	{
		int ret=0;
		EvtSPBUFlg=0;
		EvtSPWCnt++;
		if(EvtSPWCnt==1)
		{
			ClrBU(1);
			ClrSP(0);
			Evt_DelEmotePlayer(1);
			Evt_DelEmotePlayer(3);
			evtcmd_eflg=4;
		}
		else
		{
			if(EvtSPWCnt==2)
			{
				int spd=BaseEvtData[psp+1]&0xff;
				psp=SetEvtSP(psp+2,1,spd);
				evtcmd_eflg=4;
			}
			EvtSPWCnt=0;
			ret=psp;
		}
		return ret;
	}

	private int EvtCmd_SL(int psp)
	{
		int ret=0;
		EvtSPBUFlg=0;
		EvtSPWCnt++;
		if(EvtSPWCnt==1)
		{
			ClrBU(1);
			Evt_DelEmotePlayer(2);
			ClrSPPos(1);
			evtcmd_eflg=4;
		}
		else
		{
			if(EvtSPWCnt==2)
			{
				int spd=BaseEvtData[psp+1]&0xff;
				psp=SetEvtSP(psp+2,0,spd);
				evtcmd_eflg=4;
			}
			EvtSPWCnt=0;
			ret=psp;
		}
		return ret;
	}

	private int EvtCmd_SR(int psp)
	{
		int ret=0;
		EvtSPBUFlg=0;
		EvtSPWCnt++;
		if(EvtSPWCnt==1)
		{
			ClrBU(1);
			Evt_DelEmotePlayer(2);
			ClrSPPos(1);
			evtcmd_eflg=4;
		}
		else
		{
			if(EvtSPWCnt==2)
			{
				int spd=BaseEvtData[psp+1]&0xff;
				psp=SetEvtSP(psp+2,2,spd);
				evtcmd_eflg=4;
			}
			EvtSPWCnt=0;
			ret=psp;
		}
		return ret;
	}

	private int EvtCmd_SW(int psp)
	{
		int ret=0;
		EvtSPBUFlg=0;
		EvtSPWCnt++;
		int spd=BaseEvtData[psp+1]&0xff;
		if(EvtSPWCnt==1)
		{
			ClrBU(1);
			Evt_DelEmotePlayer(2);
			ClrSPPos(1);
			evtcmd_eflg=4;
		}
		else if(EvtSPWCnt==2)
		{
			SetEvtSP(psp+2,0,spd);
			evtcmd_eflg=4;
		}
		else
		{
			String ss=GetStringData(psp+2);
			int len=cm.java_strlength(ss);
			ret=SetEvtSP(psp+2+(len+1),2,spd);
			evtcmd_eflg=4;
			EvtSPWCnt=0;
		}
		return ret;
	}

	private int SetEvtSP(int psp,int pos,int spd)
	{
		String ss=GetStringData(psp);
		cm.clrimg(gm_im,pos+2);
		gm_dp[pos+2].m=null;
		SPFileName[pos]=null;
		int len=cm.java_strlength(ss);
		if(len!=0)
		{
			SPFileName[pos]=ss;
			Evt_SetSPFile(ss,pos);
			SetEvtFadeDP(pos+2,spd);
		}
		else
		{
			Evt_DelEmotePlayer(pos+1);
		}
		return psp+(len+1);
	}


	public void Evt_SetSPFile(String ss, int pos)
	{
		if(Evt_SetEmoteFile(pos+1, ss) != 0){
			// エモートデータがある場合はポーズを切り替える
			int x = 0;
			if(pos == 0) x = (int)(-260.0f * cm.smod);
			else if(pos == 1) x = 0;
			else if(pos == 2) x = (int)(260.0f * cm.smod);
			int fx = x;

			final int ppos = (pos+1) + GameWork[51+pos] * 4;
			ca.am.glview.queueEvent(new Runnable(){
				@Override
				public void run() {
					if(GameWork[43+pos] != GameWork[47+pos]){
						if(GameWork[43+pos] != 0){
							NDKLib.SetEmotePlayerQueuing(ppos, false);
							NDKLib.SetEmotePlayerPose(ppos, GameWork[43+pos]*4+3, fx, (int)(60.0f*cm.smod), 1.2f * cm.smod);
						}
						if(GameWork[47+pos] != 0){
							NDKLib.SetEmotePlayerQueuing(ppos, true);
							NDKLib.SetEmotePlayerPose(ppos, GameWork[47+pos]*4, fx, (int)(60.0f*cm.smod), 1.2f * cm.smod);
						}
					}
					GameWork[43+pos] = GameWork[47+pos];
					NDKLib.SetEmotePlayerPose(ppos, GameWork[43+pos]*4+1, fx, (int)(60.0f*cm.smod), 1.2f * cm.smod);
				}
			});
		} else {
			cm.java_strcpy(ss);
			cm.java_strcat(".png");
			byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
			cm.getimgmem(gm_im, 2+pos, da); // 画像
			adrw d;
			d = gm_dp[2+pos];
			d.m = gm_im[2+pos];
			d.w = gm_im[2+pos].getWidth();
			d.h = gm_im[2+pos].getHeight();
			if(pos == 0) d.x = 0;
			else if(pos == 1) d.x = (1080 - d.w) / 2;
			else d.x = 1080 - d.w;
			d.y = 0;
		}
	}


	/* ================================================================================================== */
	// 19 : XABL 能力値の加減
	//      data  [SJIS 文字列 人物ID][1byte 加算値(符号付き)]
	// 20 : GABL 能力値が比較値以上であればGO
	//      data  [SJIS 文字列 人物ID] [1byte 比較対象の能力値] [2byte 次コマンド位置]
	// 21 : CABL 二人の能力値を比較し、前者≧後者であればGO
	// 22 : GO   飛ぶ
	private int EvtCmd_XABL( int psp )
	{
		String ss = GetStringData(psp + 1);
		int len = cm.java_strlength(ss);
		int i,v;
		if(len != 0){
			// 能力値加算
			for( i=0 ; i != 7 && cm.java_strequals(ss,JinIdTbl[i]) != 0 ; i++ );
			v = (BaseEvtData[psp+1+len+1] )&0xff;	// （1+len+1 = コマンド1 + 文字列長 + 終端(0x00)）
			if( v >= 0x80 ) v -= 0x100;	// 符号つき1バイト
			GameWork[55+i] += v;
			if( GameWork[55+i] < 0 ) GameWork[55+i] = 0;	// 最小値処理
		}
		psp = psp + 1 + len + 1 + 1;
		return psp;
	}
	private int EvtCmd_GABL( int psp )
   	{
       String ss = GetStringData(psp + 1);
       int len = cm.java_strlength(ss);
		int i,j,k,v;
		if(len != 0){
			for( i=0 ; i != 7 && cm.java_strequals(ss,JinIdTbl[i]) != 0 ; i++ );
			v = (BaseEvtData[psp+1+len+1] )&0xff;
			if( GameWork[55+i] >= v ){
				j = (BaseEvtData[psp+1+len+1+1] )&0xff;
				k = (BaseEvtData[psp+1+len+1+1+1] )&0xff;
				psp = j + k*256;				// GO1
			} else psp = psp + 1 + len+1 + 1 + 2;	// NEXT1
		}
       return psp;
   }
	private int EvtCmd_CABL( int psp )
   	{
       String ss = GetStringData(psp + 1);
       int len = cm.java_strlength(ss);
       String ss2 = GetStringData(psp + 1 + len + 1);
       int len2 = cm.java_strlength(ss2);
		int i,j,k;
		if(len != 0 && len2 != 0){
			for( i=0 ; i != 7 && cm.java_strequals(ss,JinIdTbl[i]) != 0 ; i++ );
			for( j=0 ; j != 7 && cm.java_strequals(ss2,JinIdTbl[j]) != 0 ; j++ );
			if( GameWork[55+i] >= GameWork[55+j] ){
				k = (BaseEvtData[psp+1+len+1 + len2+2] )&0xff;
				j = (BaseEvtData[psp+1+len+1 + len2+2+1] )&0xff;
				psp = k + j*256;					// GO1
			} else psp = psp + len+1 + 1+len2 + 2 + 2;	// NEXT1
		}
       return psp;
   }
	private int EvtCmd_Go(int psp)
	{
		int a = (BaseEvtData[psp + 1] )&0xff;
		int b = (BaseEvtData[psp + 1 + 1] )&0xff;
		psp = a + b*256;
		return psp;
	}


	// クリア
	private int EvtCmd_Clr(int psp)
	{
		psp++;
		return psp;
	}
	private void ChkEvtCmd(int[] pevt)
	{
		int i, cmd;

		pCurEvtData = pevt;						// 現在のイベントデータ
		i = pevt[1];
		// 待ち中はカウントを減らして終了
		if(evtcmd_eflg != 0){
			evtcmd_eflg--;
			return;
		}
		while(evtcmd_eflg == 0){
			cmd = (BaseEvtData[i])&0xff;
			switch( cmd )
			{
				case 0:		// [00]: 中断
					i = EvtCmd_End( i );
					break;
				case 1:    // [01]: 未使用
					break;
				case 2:    // [02]: 未使用
					break;
				case 3:    // [03]: 未使用
					break;
				case 4:    // [04]: 未使用
					break;
				case 5:    // [05]: フェードIN
					i = EvtCmd_FadeIn( i );
					break;
				case 6:    // [06]: フェードOUT
					i = EvtCmd_FadeOut( i );
					break;
				case 7:    // [07]: BG変更
					i = EvtCmd_BG( i );
					break;
				case 8:    // [08]: BU変更
					i = EvtCmd_BU( i );
					break;
				case 9:    // [09]: SP
					i = EvtCmd_SP( i );
					break;
				case 10:    // [10]: SW
					i = EvtCmd_SW( i );
					break;
				case 11:    // [11]: SL
					i = EvtCmd_SL( i );
					break;
				case 12:    // [12]: SR
					i = EvtCmd_SR( i );
					break;
				case 13:    // [13]: NEXTまでの待ち
					i = EvtCmd_Next( i );
					break;
				case 14:    // [14]: BGMの変更
					i = EvtCmd_Bgm( i );
					break;
				case 15:    // [15]: テキスト表示
					i = EvtCmd_Msg( i );
					break;
				case 16:    // [16]: テキスト消去
					i = EvtCmd_MsgClose( i );
					break;
				case 17:    // [17]: ウェイト
					i = EvtCmd_Wait( i );
					break;
				case 18:    // [18]: 背景振動
					i = EvtCmd_Quake( i );
					break;
				case 19:	// [19]: XABL 能力値の加減
					i = EvtCmd_XABL( i );
					break;
				case 20:	// [20]: GABL 能力値が比較値以上であればGO
					i = EvtCmd_GABL( i );
					break;
				case 21:	// [21]: CABL 二人の能力値比較で、前者≧後者であればGO
					i = EvtCmd_CABL( i );
					break;
				case 22:	// [22]: GO
					i = EvtCmd_Go( i );
					break;
				case 23:	// [23]: 選択肢表示
					i = EvtCmd_Select( i );
					break;
				case 24:	// [24]: MON
					i = EvtCmd_MON( i );
					break;
				case 25:	// [25]: MOF
					i = EvtCmd_MOF( i );
					break;
				case 26:	// [26]: CLR クリア
					i = EvtCmd_Clr( i );
					break;
				default:
					i = 0;	// 不明なコマンド
					break;
			}
			if(i == 0) return;						// データ終了
			pevt[1] = i;							// 現在のコード位置を保存
		}
	}


	// イベントのチェック
	private void ChkEvt()
	{
		int i;
		boolean strflg = false;

		// イベントチェック
		if( cm.touch_id_inf == 1 ) GameWork[10] = cm.touch_id_sel;	// 選択肢選択
		else if( cm.touch_id_inf == 2 ) GameWork[10] = -1;				// 否定
		else if( cm.touch_id_inf == 3 ) strflg = true;					// 確定

		if( GameWork[6] != 0 )
		{
			if( cm.touch_area_chk( 4, 0,0,1080,720  ) != 0 )	// 画面のどこでもタッチで
			{
				play_sysse(0);
				GameWork[6] = 0;
				GameWork[5] = 0;
				GameWork[10] = -1;
			}
		}
		else		// 通常　コマンド処理
		{
			// スキップ中にタッチするとスキップ解除する
			if(GameWork[4] != 0 && GameWork[13]==0 && GameWork[22]==0 ){
				if( cm.touch_area_chk( 4, 0,0,1080,720  ) != 0 ){
					play_sysse(0);
					Evt_SetSkipModeOff();
					GameWork[10] = -1;	// タッチコマンドキャンセル
				}
			}

			// ボタン5の押し続け判定
			if(GameWork[10] == 5){
				if(!strflg){
					if( GameWork[5] == 0){
						GameWork[5] = 1;
					}
					else if( GameWork[5] == 1){
						GameWork[5] = 2;
					}
				} else {
					GameWork[10] = -1;	// タッチコマンドキャンセル
					GameWork[5] = 0;
				}
			} else GameWork[5] = 0;

			if( strflg )	// 確定時の処理
			{
				if( GameWork[10]== 0 && GameWork[21]==0 && GameWork[4] == 0)
				{
					play_sysse(0);
					cm.fadeinit( 1, 15, Color.rgb(0,0,0) );
					GameWork[10] = -1;	// タッチコマンドキャンセル
					gm_stp = 4;
					return;
				}
				if( GameWork[10]== 1 && GameWork[21]==0 && GameWork[4] == 0 )
				{
					play_sysse(0);
					GameWork[6] = 1;
					GameWork[10] = -1;	// タッチコマンドキャンセル
					return;
				}
				if( GameWork[10]== 2 && GameWork[21]==0 && GameWork[4] == 0 )	// ログ表示
				{
					play_sysse(0);
					GM_SetLogMsg();
					gm_stp = 2;
					GameWork[10] = -1;	// タッチコマンドキャンセル
					return;
				}
				if( GameWork[10]== 3 && GameWork[4] == 0 ){	// スキップ
					play_sysse(0);
					Evt_SetSkipModeOn();
					GameWork[10] = -1;
				}
				if( GameWork[10]== 4 ){
					play_sysse(0);
					GameWork[22] = 2;
					GameWork[10] = -1;	// タッチコマンドキャンセル
					cm.fadeinit( 1, Evt_FadeTbl[2], Color.rgb(0,0,0) );
					GameWork[24] = 1;   // コマンド処理ストップ フラグ
					return;
				}
				if( GameWork[10]== 7 ){
					play_sysse(0);
					cm.fadeinit( 1, 15, Color.rgb(0,0,0) );
					pCurEvtData[1] = 0;		// これで上位return後にEvtDataを参照しなくなる
					pCurEvtData[3] = 0;		// 同上
					gm_stp = 7;
					GameWork[10] = -1;	// タッチコマンドキャンセル
				}
			}

			if( GameWork[13] != 0 )		// 選択肢選択
			{
				for( i=0 ; i!=GameWork[13] ; i++ )
				{
					if( GameWork[10]- 10 == i ){	// 選択されてる場合
						gm_dp[i+7].setcolorfill(BtnColFill);
					}
					else {
						gm_dp[i+7].setcolorfill(null);
					}
				}
				if( strflg && GameWork[10]>=10 && GameWork[10]<14 ){		// 確定
					play_sysse(0);
					GameWork[13] = 0;
					i = EvtData[1];
					i =  ((BaseEvtData[ (GameWork[10]-10)*2+4+i   ] )&0xff)
							+ ((BaseEvtData[ (GameWork[10]-10)*2+4+i+1 ] )&0xff) * 256;
					EvtData[1] = i;
					SetEvtTouchDef();
				}
			}
			else			// コマンド処理 実行
			{
				if( GameWork[24] != 0 ){		// コマンド停止中の場合
					if( ChkEvtFadeEnd() == 0 ) return;
					GameWork[24] = 0;
				}

				if( EvtData[1] != 0 && (EvtData[0]&1) == 0 )
				{	// メインイベントを実行
					GameWork[21] = 1;			// イベントコマンド実行中 フラグ
					ChkEvtCmd(EvtData);
				}
			}
		}
	}


	// ワークの値を直接操作する場合 /////////////////////////////////////////////////////////////////

	// ワーク用
	private void WorkBitOn(int[] ar, int ofs, int flg){
		int a = flg / 32;
		int f = flg % 32;
		ar[a + ofs] |= 1 << f;
	}
	private void WorkBitOff(int[] ar, int ofs, int flg){
		int a = flg / 32;
		int f = flg % 32;
		ar[a + ofs] &= ~(1 << f);
	}
	private int WorkBitChk(int[] ar, int ofs, int flg){
		int a = flg / 32;
		int f = flg % 32;
		int ret = ar[a + ofs] & 1 << f;
		return ret;
	}
	///////////////////////////////////////////////////////////////////////////////////////////////

	public void Evt_SetSkipModeOn(){
		GameWork[4] = 1;
	}
	public void Evt_SetSkipModeOff(){
		GameWork[4] = 0;
	}

	public void GMMenu_SetTouch()
	{
		cm.touch_list_clr();

		for(int i=0; i!=GMMenu_TouchTbl.length; i++){
			adrw d = dp[GMMenu_TouchTbl[i]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1;
	}

	/* ================================================================================================== */
	public int GMMenu_Main()
	{
		int i, ok, m;

		switch( stp )
		{
			case 0:		// 初期化
				imcnt = 16;
				im = new Bitmap[imcnt];
				cm.getimg(im, 0, 14, 0);
				cm.getimg(im, 1, 16, 0);
				cm.getimg(im, 2, 17, 0);
				cm.getimg(im, 3, 18, 0);
				cm.getimg(im, 4, 15, 0);

				cm.getimg(im, 5, 19, 0);
				cm.getimg(im, 6, 20, 0);

				cm.getimg(im, 7, 75, 0);
				cm.getimg(im, 8, 87, 0);
				cm.getimg(im, 9, 88, 0);
				cm.getimg(im, 10, 89, 0);

				dpcnt = 20;
				dp = new adrw[dpcnt];
				for(i=0; i!=GMMenu_adrw_Tbl.length; i++){
					int dd[] = GMMenu_adrw_Tbl[i];
					int md,x,y,u,v,w,h;
					md = dd[0];
					x = dd[1];	y = dd[2];  u = dd[3];  v = dd[4];  w = dd[5];  h = dd[6];
					dp[i] = new adrw(im[md], x, y, u, v, w, h, 0, 0);
				}

				if(SelChr != 6){
					GM_MakeABLStr(SelChr, GameWork[ 55 + SelChr ]);
					dp[15] = new adrw(cm.io_str,dp[7].x+140, dp[7].y + (80-cm.fhT2)/2 - cm.faT2,
							Color.rgb(255,255,255),Color.rgb(0,0,0), 4 );
					dp[15].f = 18;

					if(workdata.ChkEndFlg(SelChr, 0) != 0) dp[8].m = im[9];
					if(workdata.ChkEndFlg(SelChr, 1) != 0) dp[9].m = im[10];
				}

				wrk = new int[16];
				GMMenu_SetTouch();
				cm.fadeinit( 0, 15, Color.rgb(0,0,0) );
				stp = 1;
				break;

			case 1:		// メイン
				if(cm.backkey != 0)  {
					play_sysse(1);
					cm.backkey = 0;
					cm.fadeinit( 1, 15, Color.rgb(0,0,0) );
					wrk[1] = 20;
					stp=2;
				}
				else {
					// タッチ
					ok = 0;
					if( cm.touch_id_inf == 1 ) wrk[0] = cm.touch_id_sel;	// 選択している
					else if( cm.touch_id_inf == 2 ) wrk[0] = -1;					// 選択していない
					else if( cm.touch_id_inf == 3 ) ok = 1;				// 確定

					// 表示
					for( i=0 ; i!=GMMenu_TouchTbl.length ; i++ ){
						if(i==0){if(i==wrk[0]) dp[1].setcolorfill(BtnColFill); else dp[1].setcolorfill(null);}
						if(i==1){if(i==wrk[0]) dp[2].setcolorfill(BtnColFill); else dp[2].setcolorfill(null);}
						if(i==2){if(i==wrk[0]) dp[3].setcolorfill(BtnColFill); else dp[3].setcolorfill(null);}
						if(i==3){if(i==wrk[0]) dp[5].setcolorfill(BtnColFill); else dp[5].setcolorfill(null);}
						if(i==4){if(i==wrk[0]) dp[4].setcolorfill(BtnColFill); else dp[4].setcolorfill(null);}
						if(i==5){if(i==wrk[0]) dp[6].setcolorfill(BtnColFill); else dp[6].setcolorfill(null);}
					}

					if( ok !=0 && wrk[0] != -1 )
					{
						if( wrk[0] == 1 ){	// バックログ
							play_sysse(0);
							GM_SetLogMsg();
							stp = 3;
						}
						if( wrk[0] == 0 ){
							play_sysse(0);
							cm.fadeinit( 1, 15, Color.rgb(0,0,0) );
							wrk[1] = 23;
							stp=2;
						}
						if( wrk[0] == 2 ){	// 確認ダイアログ
							play_sysse(0);
							cm.showseldialog( cm.st[59], cm.st[83] );
							stp = 4;
						}
						if( wrk[0] == 3 ){
							play_sysse(1);
							cm.fadeinit( 1, 15, Color.rgb(0,0,0) );
							wrk[1] = 20;
							stp=2;
						}
						if( wrk[0] == 4 ){
							play_sysse(0);
							cm.fadeinit( 1, 15, Color.rgb(0,0,0) );
							SaveFlg = 1;
							wrk[1] = 28;
							stp=2;
						}
						if( wrk[0] == 5 ){
							play_sysse(0);
							cm.fadeinit( 1, 15, Color.rgb(0,0,0) );
							SaveFlg = 0;
							wrk[1] = 28;
							stp=2;
						}
						wrk[0] = -1;
					}
				}
				break;

			case 2:		// 画面フェード
				if(cm.fadecnt==0)
				{
					m = wrk[1];
					freejob();
					return m;
				}
				break;

			// ログテキスト ////////////////////////////////////////////////////////////////////
			case 3:
				if( cm.dialogok == 1 ) stp = 1;
				break;

			// 確認ダイアログの結果
			case 4:
				if( cm.dialogok == 1 ){
					cm.fadeinit( 1, 15, Color.rgb(0,0,0) );
					wrk[1] = 29;
					stp=2;
					stopbgm();
				}
				if( cm.dialogok == 2 ){
					stp = 1;
				}
				break;
		}

		if(dp != null){
			cm.dl_set( dp[0] );
			cm.dl_set( dp[1] );
			cm.dl_set( dp[2] );
			cm.dl_set( dp[3] );
			cm.dl_set( dp[4] );
			cm.dl_set( dp[6] );
			cm.dl_set( dp[5] );

			if(GameWork[27] == 5) return 0;
			// キャラ選択時は能力表示とアイコンを表示する
			if(SelChr != 6){
				cm.dl_set( dp[7] );
				cm.dl_set( dp[8] );
				cm.dl_set( dp[9] );
				cm.dl_set( dp[15] );
			}
		}
		return 0;
	}
	// ログバッファをスクロールテキストで表示
	public void GM_SetLogMsg()
	{
		cm.java_strcpy(cm.MsgLogBuf);
		cm.java_strcat("\n\n\n\n");
		cm.showscrolltext( cm.st[55], cm.io_str, 1, 2 );
	}

	// 能力値の%表示を作成
	public void GM_MakeABLStr(int chrno, int val)
	{
		cm.java_strcpy( cm.st[80] );
		cm.java_int2cat( 100 * val / ChrABLTbl[chrno] );
		cm.java_strcat( "%" );
	}


	public void Conf_SetTouch()
	{
		cm.touch_list_clr();


		for(int i=0; i!=Conf_TouchTbl.length; i++){
			adrw d = dp[Conf_TouchTbl[i]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1;
	}
			
	//-------------------------------------------------------
	//コンフィグ---------------------------------------------
	//-------------------------------------------------------
	public int Conf_Main(){//0コンフィグ

		if(stp==0){//初期化
			Conf_LoadImg();
			Conf_SetTouch();
	
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			
			stp++;
		}else
		if(stp==1){//入力待ち
			int bo=workdata.BgmOff;
			int so=workdata.MsgSpd;
			int lan=workdata.Lang;
			int w,h,x,y;
			w=dp[2].w;h=dp[2].h;
			x=dp[2].x;y=dp[2].y;
			if(cm.backkey!=0){//戻る
				play_sysse(1);
				cm.backkey=0;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				wrk[1]=retjob[23];
				stp++;
			}else{
				x=dp[2].x;y=dp[2].y;
				if(cm.touch_area_chk(1,x,y,w,h)!=0){bo=0;}
				x=dp[3].x;y=dp[3].y;
				if(cm.touch_area_chk(1,x,y,w,h)!=0){bo=1;}
				
				x=dp[5].x;y=dp[5].y;
				if(cm.touch_area_chk(1,x,y,w,h)!=0){so=0;}
				x=dp[6].x;y=dp[6].y;
				if(cm.touch_area_chk(1,x,y,w,h)!=0){so=1;}
				x=dp[7].x;y=dp[7].y;
				if(cm.touch_area_chk(1,x,y,w,h)!=0){so=2;}
				x=dp[8].x;y=dp[8].y;
				if(cm.touch_area_chk(1,x,y,w,h)!=0){so=3;}
				
				x=dp[11].x;y=dp[11].y;
				if(cm.touch_area_chk(1,x,y,w,h)!=0){lan=0;}
				x=dp[12].x;y=dp[12].y;
				if(cm.touch_area_chk(1,x,y,w,h)!=0){lan=1;}
				x=dp[13].x;y=dp[13].y;
				if(cm.touch_area_chk(1,x,y,w,h)!=0){lan=2;}

				if(bo==0){
					dp[2].v=0;
					dp[3].v=dp[3].h;
				}else{
					dp[3].v=0;
					dp[2].v=dp[2].h;
				}
				for(int i=0;i!=4;i++){
					dp[i+5].v=dp[i+5].h;
				}
				for(int i=0;i!=3;i++){
					dp[i+11].v=dp[i+11].h;
				}
				dp[so+5].v=0;
				dp[lan+11].v=0;
				
				int chg=0;
				if(workdata.BgmOff!=bo){
					workdata.BgmOff=bo;
					chg=1;
				}
				if(workdata.MsgSpd!=so){
					workdata.MsgSpd=so;
					chg=2;
				}
				if(workdata.Lang!=lan){
					workdata.Lang=lan;
					chg=3;
				}
				
				x=dp[15].x-20;y=dp[15].y-10;
				w=dp[15].w+40;h=dp[15].h+20;
				if(cm.touch_area_chk(7,x,y,w,h)!=0){
					x=cm.touchx;
					if(x<dp[15].x){x=dp[15].x;}
					if(x>dp[15].x+dp[15].w-dp[16].w){x=dp[15].x+dp[15].w-dp[16].w;}
					dp[16].x=x;
					workdata.MsgWindAlpha=(x-dp[15].x)*255/(dp[15].w-dp[16].w);
					Conf_SetMsgWindAlpha();
					wrk[2]=1;
				}

				if(chg!=0){
					play_sysse(0);
					SaveWorkData();
					if(chg==1){//BGM
						if(workdata.BgmOff!=0){
							stopbgm();
						}else{
							playbgm(cm.bgmno);
						}
					}
					if(chg==3){//言語
						
						cm.font_init(workdata.Lang);
						cm.word_decode(workdata.Lang);
						cm.SetResFile(workdata.Lang);
						SetLangEvtMsg();
						ResetEvtMsgCmd();
						
						freejob();
						Conf_LoadImg();
						wrk[3]=1;
						Conf_SetTouch();
					}
				}
				
				boolean ok=false;
				if(cm.touch_id_inf==1){
					wrk[0]=cm.touch_id_sel;
				}else
				if(cm.touch_id_inf==2){
					wrk[0]=-1;
				}else
				if(cm.touch_id_inf==3){
					ok=true;
				}
				for(int i=0;i!=Conf_TouchTbl.length;i++){
					if(i==0){if(i==wrk[0]){dp[9].setcolorfill(BtnColFill);}else{dp[9].setcolorfill(null);}}
					if(i==1){if(i==wrk[0]){dp[18].setcolorfill(BtnColFill);}else{dp[18].setcolorfill(null);}}
				}

				if(ok&&(wrk[0]!=-1)){
					if(wrk[0]==0){
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						wrk[1]=retjob[23];
						stp++;
					}
					if(wrk[0]==1){
						play_sysse(0);
						cm.showseldialog(cm.st[59],cm.st[84]);//初期化確認ダイアログ
						stp=3;
					}

					wrk[0]=-1;
				}
			}
			
		}else
		if(stp==2){//戻る
			if(cm.fadecnt==0){
				if(wrk[2]!=0){
					SaveWorkData();
				}
				if(wrk[3]!=0){
					ca.am.SetTopic(workdata.Lang);
					ChgEvtModeLang();
					Main_ClrBanner();
				}

				int i=wrk[1];
				freejob();
				if(i!=24){
					job=i;
				}
				return(i);
			}
			
		}else
		if(stp==3){//初期化
			if(cm.dialogok==1){
				workdata.MsgWindAlpha=128;
				workdata.BgmOff=0;
				workdata.MsgSpd=1;
				workdata.Lang=1;
				SaveWorkData();

				dp[16].x=dp[15].x+workdata.MsgWindAlpha*(dp[15].w-dp[16].w)/255;
				Conf_SetMsgWindAlpha();
				
				playbgm(cm.bgmno);
				cm.font_init(workdata.Lang);
				cm.word_decode(workdata.Lang);
				cm.SetResFile(workdata.Lang);
				SetLangEvtMsg();
				ResetEvtMsgCmd();
				
				freejob();
				Conf_LoadImg();
				wrk[3]=1;
				Conf_SetTouch();
				

				stp=1;
			}
			if(cm.dialogok==2){
				stp=1;
			}
		}
		if(dp!=null){
			int bo=workdata.BgmOff;
			int so=workdata.MsgSpd;
			int lan=workdata.Lang;
			{
				if(bo==0){
					dp[2].v=0;
					dp[3].v=dp[3].h;
				}else{
					dp[3].v=0;
					dp[2].v=dp[2].h;
				}
				for(int i=0;i!=4;i++){
					dp[i+5].v=dp[i+5].h;
				}
				for(int i=0;i!=3;i++){
					dp[i+11].v=dp[i+11].h;
				}
				dp[so+5].v=0;
				dp[lan+11].v=0;
			}
			cm.dl_set(dp[0]);
			
			cm.dl_set(dp[14]);
			
			cm.dl_set(dp[15]);
			cm.dl_set(dp[16]);
			cm.dl_set(dp[17]);
			cm.dl_set(dp[23]);
			cm.dl_set(dp[25]);
			
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
			
			cm.dl_set(dp[5]);
			cm.dl_set(dp[6]);
			cm.dl_set(dp[7]);
			cm.dl_set(dp[8]);
			
			cm.dl_set(dp[10]);
			cm.dl_set(dp[11]);
			cm.dl_set(dp[12]);
			cm.dl_set(dp[13]);
			
			cm.dl_set(dp[9]);
			cm.dl_set(dp[18]);
			
		}
		return(0);
	}
	
	public void Conf_SetMsgWindAlpha(){
		cm.java_int2str(workdata.MsgWindAlpha*100/255);cm.java_strcat("%");
		dp[25].s=cm.io_str;
		dp[23].c=Color.argb(workdata.MsgWindAlpha,0, 0, 0);
	}
	
	public void Conf_LoadImg(){
		imcnt=20;
		im=new Bitmap[imcnt];
		
		cm.getimg(im,0,21,0);//背景
		
		cm.getimg(im,1,22,0);//ボタン
		cm.getimg(im,2,25,0);//ボタン
		cm.getimg(im,3,24,0);//ボタン
		cm.getimg(im,4,23,0);//ボタン
		cm.getimg(im,5,26,0);//ボタン
		cm.getimg(im,6,27,0);//ボタン
		cm.getimg(im,7,28,0);//ボタン
		cm.getimg(im,8,29,0);//ボタン
		cm.getimg(im,9,15,0);//ボタン
		
		cm.getimg(im,10,30,0);//枠
		
		cm.getimg(im,11,31,0);
		cm.getimg(im,12,32,0);
		cm.getimg(im,13,33,0);
		
		cm.getimg(im,14,34,0);//ボタン
		
		cm.getimg(im,15,36,0);//スクロールバー
		cm.getimg(im,16,35,0);//スクロールボタン
		
		cm.getimg(im,17,37,0);//バー
		cm.getimg(im,18,38,0);//ボタン
		
		dpcnt=30;
		dp=new adrw[dpcnt];
		for(int i=0;i!=Conf_adrw_Tbl.length;i++){
			int ofs=0,m=Conf_adrw_Tbl[i][0],x=Conf_adrw_Tbl[i][1],y=Conf_adrw_Tbl[i][2];
			int u=Conf_adrw_Tbl[i][3],v=Conf_adrw_Tbl[i][4],w=Conf_adrw_Tbl[i][5],h=Conf_adrw_Tbl[i][6];
			dp[i]=new adrw(im[m],x,y,u,v,w,h,0,ofs);
		}
		
		dp[25]=new adrw("",dp[15].x+dp[15].w+cm.fwT*6,dp[15].y+(50-cm.fhT)/2-cm.faT,Color.rgb(255,255,255),Color.rgb(0,0,0),0);
		dp[25].f=20;
		dp[23]=new adrw(dp[17].x+25,dp[17].y+35,0,0,200,80,3,2,Color.rgb(255, 255, 255));

		dp[16].x=dp[15].x+workdata.MsgWindAlpha*(dp[15].w-dp[16].w)/255;
		Conf_SetMsgWindAlpha();
		
		wrk=new int[16];
	}
	
	public void Name_SetTouch(){
		cm.touch_list_clr();
		for(int i=0;i!=Name_TouchTbl.length;i++){
			adrw d;d=dp[Name_TouchTbl[i]];
			cm.touch_list_set( d.x, d.y, d.w, d.h,i);
		}
		wrk[0]=-1;
	}
	
	public void Name_Main() {
		switch(stp){
		case 0:{
			imcnt=20;
			im=new Bitmap[imcnt];
			
			cm.getimg(im,0,39,0);
			cm.getimg(im,1,40,0);
			
			dpcnt=20;
			dp=new adrw[dpcnt];
			for(int i=0;i!=Name_adrw_Tbl.length;i++){
				int ofs=0,m,x,y,u,v,w,h;
				m=Name_adrw_Tbl[i][0];x=Name_adrw_Tbl[i][1];y=Name_adrw_Tbl[i][2];
				u=Name_adrw_Tbl[i][3];v=Name_adrw_Tbl[i][4];w=Name_adrw_Tbl[i][5];h=Name_adrw_Tbl[i][6];
				dp[i]=new adrw(im[m],x,y,u,v,w,h,0,ofs);
			}
			
			wrk=new int[16];
			if(cm.java_strlength(workdata.PcFName)==0){
				workdata.PcFName=cm.st[60];
				workdata.PcLName=cm.st[61];
			}
			
			((Activity) ca.context).runOnUiThread(new Runnable() {
				public void run() {
					Name_MakeView();
				}
			});//new Runnable
			
			Name_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0, 0, 0));
			
			stp++;}break;
		case 1:{//ボタン待ち
			boolean ok=false;
			if(cm.touch_id_inf==1){
				wrk[0]=cm.touch_id_sel;
			}else
			if(cm.touch_id_inf==2){
				wrk[0]=-1;
			}else
			if(cm.touch_id_inf==3){
				ok=true;
			}

			for(int i=0;i!=Name_TouchTbl.length;i++){
				if(i==0){if(i==wrk[0]){dp[1].setcolorfill(BtnColFill);}else{dp[1].setcolorfill(null);}}
			}

			if(ok&&(wrk[0]!=-1)){
				if(wrk[0]==0){
					Name_GetText();
					
					stp=3;
				}
				
				wrk[0]=-1;
			}
			}break;
		case 2:{//終了
			if(cm.fadecnt==0){
				Name_FreeView();
				freejob();job=retjob[25];return;
			}}break;
		case 3:{//最終確認
			if(wrk[1]!=0){
				if(cm.java_strlength(workdata.PcFName)==0){//名前nul
					cm.showdialog(cm.st[56],cm.st[57]);
					stp=4;
				}else
				if(cm.java_strlength(workdata.PcLName)==0){//苗字nul
					cm.showdialog(cm.st[56],cm.st[58]);
					stp=4;
				}else{
					play_sysse(0);
					
					SaveWorkData();
					cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
					stp=2;
			}
			}}break;
		case 4:{//ダイアログ
			if(cm.dialogok==1){
				stp=1;
			}}break;
		}
		if(dp!=null){
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
		}
		
	}
	
	public void Name_GetText(){
		wrk[1]=0;
		((Activity) ca.context).runOnUiThread(new Runnable() {
			public void run() {
				workdata.PcFName=FirstEditText.getText().toString();
				workdata.PcLName=LastEditText.getText().toString();
				wrk[1]=1;
			}
		});
	}
	
	public void Name_MakeView(){
		//名前
		FirstEditText = new EditText(ca.context);
		FirstEditText.setMaxLines(1);
		FirstEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		FirstEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		FirstEditText.setBackgroundColor(Color.TRANSPARENT);
		FirstEditText.setTextColor(Color.rgb(0,0,0));
		FirstEditText.setText(workdata.PcFName);
		FirstEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		FirstEditText.addTextChangedListener(new TextWatcher() {
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s) {
				if(s != null){
					String ss=s.toString();
					String ds=Name_TrimName(ss);
					if(cm.java_strequals(ss,ds)!=0){
						FirstEditText.setText(ds);
						FirstEditText.setSelection(ds.length());
					}
				}
			}
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		});
		
		RelativeLayout.LayoutParams vgl3=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		vgl3.setMargins((int)(170*cm. smod)+cm. dx,(int)(214*cm. smod)+cm. dy,
				        (int)(645*cm. smod)+cm. dx,(int)(440*cm. smod)+cm. dy);
		ca.am.layout.addView(FirstEditText,vgl3);
		SetTextViewFontSize(FirstEditText,(int)(40*cm. smod));
		
		//苗字
		LastEditText = new EditText(ca.context);
		LastEditText.setMaxLines(1);
		LastEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		LastEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		LastEditText.setBackgroundColor(Color.TRANSPARENT);
		LastEditText.setTextColor(Color.rgb(0,0,0));
		LastEditText.setText(workdata.PcLName);
		LastEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		LastEditText.addTextChangedListener(new TextWatcher() {
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s) {
				if(s != null){
					String ss=s.toString();
					String ds=Name_TrimName(ss);
					if(cm.java_strequals(ss,ds)!=0){
						LastEditText.setText(ds);
						LastEditText.setSelection(ds.length());
					}
				}
			}
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		});
		
		RelativeLayout.LayoutParams vgl4=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		vgl4.setMargins((int)(640*cm. smod)+cm. dx,(int)(214*cm. smod)+cm. dy,
				        (int)(170*cm. smod)+cm. dx,(int)(440*cm. smod)+cm. dy);
		ca.am.layout.addView(LastEditText,vgl4);
		SetTextViewFontSize(LastEditText,(int)(40*cm. smod));
		
	}
	
	public String Name_TrimName(String ss){
		if(ss!=null){
		if(ss.length()>=1){
		while(cm.java_ByteLength_sjis(ss)>10){
			ss=ss.substring(0,ss.length()-1);
		}
		}
		}
		return(ss);
	}
	
	public void Name_FreeView(){
		((Activity)ca.context).runOnUiThread(new Runnable(){
			public void run(){
				if(FirstEditText!=null){
					ca.am.layout.removeView(FirstEditText);
					FirstEditText=null;
				}
				if(LastEditText!=null){
					ca.am.layout.removeView(LastEditText);
					LastEditText=null;
				}
			}
		});
	}
	
	private void SetTextViewFontSize(EditText ev,int viewHeight) {
		// to prevent the loop method run infinitely, we set a minimum font size
		final float minTextSize = 10;
		
		float textSize = ev.getTextSize();
		
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		FontMetrics fm = paint.getFontMetrics();
		float textHeight = Math.abs(fm.top) + Math.abs(fm.descent);
		
		while(viewHeight < textHeight){
			if (minTextSize >= textSize) {
				textSize = minTextSize;
				break;
			}
		textSize--;
		paint.setTextSize(textSize);
		fm = paint.getFontMetrics();
		textHeight = Math.abs(fm.top) + Math.abs(fm.descent);
		}
		ev.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}
	public void Title_SetTouch(){
		cm.touch_list_clr();
		cm.touch_list_set(0,0,1080,720,0);
		wrk[0]=-1;
	}
	
	public void Title_Main(){
		int ok;
		switch(stp){
		case 0:
			imcnt=20;
			im=new Bitmap[imcnt];
			cm.getimg(im,0,181,0);//0背景
			cm.getimg(im,1,43,0);
			
			dpcnt=20;
			dp=new adrw[dpcnt];
			for(int i=0;i!=Title_adrw_Tbl.length;i++){
				int ofs=0,m,x,y,u,v,w,h;
				m=Title_adrw_Tbl[i][0];x=Title_adrw_Tbl[i][1];y=Title_adrw_Tbl[i][2];
				u=Title_adrw_Tbl[i][3];v=Title_adrw_Tbl[i][4];w=Title_adrw_Tbl[i][5];h=Title_adrw_Tbl[i][6];
				dp[i]=new adrw(im[m],x,y,u,v,w,h,0,ofs);
			}

			wrk=new int[16];
			Title_SetTouch();
			
			playbgm(0);
			cm.fadeinit(0,15,Color.rgb(0, 0, 0));
			
			stp++;
			break;
		case 1://ボタン待ち
			wrk[2]++;
			if(wrk[2]>=160){//放置でデモ開始
				cm.fadeinit(1,15,Color.rgb(0, 0, 0));
				SelChr=6;
				SceFileName=DemoScript;
				Game_InitGameWork(1);
				nextjob=20;
				stp=2;
				return;
			}else
			if(cm.backkey!=0){//戻る
				cm.backkey=0;
				cm.fg|=1<<10;
			}else{
				ok=0;
				if(cm.touch_id_inf==1){
					wrk[0]=cm.touch_id_sel;
				}else
				if(cm.touch_id_inf==2){
					wrk[0]=-1;
				}else
				if(cm.touch_id_inf==3){
					ok=1;
				}
				if( (ok!=0) && (wrk[0]!=-1) ){//ボタン選択
					if(cm.java_strlength(workdata.PcFName)==0){
						nextjob=25;//@名前入力
						retjob[25]=29;
					}else{
						nextjob=29;
					}
					play_sysse(0);
					stp=2;
					cm.fadeinit(1,15,Color.rgb(0, 0, 0));
				}
			}
			break;
		case 2://フェードアウト→次の画面
			if(cm.fadecnt==0){//フェードアウト終了を待つ
				freejob();
				job=nextjob;
			}
			break;
		}
		
		if(dp!=null){
			cm.dl_set(dp[0]);
			wrk[1]++;
			if((wrk[1]&0x17)<=7){
				cm.dl_set(dp[1]);
			}
		}
		
	}
    
    public int Gall_SetGallFlg(final int chrno, final String filename) {
        int result = 1;
        if (this.GameWork[27] != 5) {
            int chr;
            if ((chr = chrno) >= 6) {
                chr = 0;
            }
            for (int i = 0; this.cm.java_strlength(agam.Gall_FileData[chr][i * 2 + 0]) != 0; ++i) {
                if (this.cm.java_strequals(agam.Gall_FileData[chr][i * 2 + 0], filename) == 0) {
                    final int fileno = this.cm.java_parseInt(agam.Gall_FileData[chr][i * 2 + 1]);
                    this.workdata.OnGallFlg(chr, fileno);
                    this.SaveWorkData();
                    return result;
                }
            }
            result = 0;
        }
        else if (this.cm.java_strequals(this.SubScriptTbl[this.SubStoryNo * 5 + 4], filename) == 0) {
            this.workdata.OnSubGallFlg(this.SubStoryNo);
            this.SaveWorkData();
        }
        else {
            result = 0;
        }
        return result;
    }
    
    public void Gall_SetTouch() {
        this.cm.touch_list_clr();
        for (int i = 0; i != this.Gall_TouchTbl.length; ++i) {
            final adrw spr = this.dp[this.Gall_TouchTbl[i]];
            int xx;
            int yy;
            if (this.Gall_TouchTbl[i] >= 1 && this.Gall_TouchTbl[i] <= 4) {
                if (spr.m == null) {
                    continue;
                }
                if (spr.t == 4) {
                    xx = spr.w2;
                    yy = spr.h2;
                }
                else {
                    xx = spr.w;
                    yy = spr.h;
                }
            }
            else {
                xx = spr.w;
                yy = spr.h;
            }
            this.cm.touch_list_set(spr.x, spr.y, xx, yy, i);
        }
        this.wrk[0] = -1;
    }
    
    public int Gall_Main() {
        final int proc = this.stp;
        if (proc == 0) {
            this.imcnt = 20;
            this.im = new Bitmap[this.imcnt];
            this.cm.getimg(this.im, 0, 45, 0);
            this.cm.getimg(this.im, 5, 15, 0);
            this.cm.getimg(this.im, 6, 47, 0);
            this.cm.getimg(this.im, 7, 46, 0);
            this.dpcnt = 20;
            this.dp = new adrw[this.dpcnt];
            for (int i = 0; i != this.Gall_adrw_Tbl.length; ++i) {
                final int imageno = this.Gall_adrw_Tbl[i][0];
                final int disp_sx = this.Gall_adrw_Tbl[i][1];
                final int disp_sy = this.Gall_adrw_Tbl[i][2];
                final int bmp_sx = this.Gall_adrw_Tbl[i][3];
                final int bmp_sy = this.Gall_adrw_Tbl[i][4];
                final int bmp_w = this.Gall_adrw_Tbl[i][5];
                final int bmp_h = this.Gall_adrw_Tbl[i][6];
                this.dp[i] = new adrw(this.im[imageno], disp_sx, disp_sy, bmp_sx, bmp_sy, bmp_w, bmp_h, 0, 0);
            }
            this.wrk = new int[16];
            this.Gall_SetGallWorkMax(this.SelChr);
            this.wrk[2] = this.wrk[5] / 4;
            if (this.wrk[5] % 4 != 0) {
                ++this.wrk[2];
            }
            this.dp[18] = new adrw("", 540, 660, Color.rgb(255, 255, 255), Color.rgb(0, 0, 0), 2);
            this.dp[18].f = 33;
            this.dp[18].g = 3;
            this.Gall_SetGallImg();
            this.Gall_SetTouch();
            this.cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
            this.stp = 1;
        }
        else if (proc == 1) {
            if (this.cm.backkey != 0) {
                this.play_sysse(1);
                this.cm.backkey = 0;
                this.cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                this.nextjob = 27;
                this.stp = 2;
            }
            else {
                boolean bTouchUp = false;
                if (this.cm.touch_id_inf == 1) {
                    this.wrk[0] = this.cm.touch_id_sel;
                }
                else if (this.cm.touch_id_inf == 2) {
                    this.wrk[0] = -1;
                }
                else if (this.cm.touch_id_inf == 3) {
                    bTouchUp = true;
                }
                for (int i = 0; i != this.Gall_TouchTbl.length; ++i) {
                    if (i == 0) {
                        if (i == this.wrk[0]) {
                            this.dp[1].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[1].setcolorfill(null);
                        }
                    }
                    if (i == 1) {
                        if (i == this.wrk[0]) {
                            this.dp[2].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[2].setcolorfill(null);
                        }
                    }
                    if (i == 2) {
                        if (i == this.wrk[0]) {
                            this.dp[3].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[3].setcolorfill(null);
                        }
                    }
                    if (i == 3) {
                        if (i == this.wrk[0]) {
                            this.dp[4].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[4].setcolorfill(null);
                        }
                    }
                    if (i == 4) {
                        if (i == this.wrk[0]) {
                            this.dp[5].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[5].setcolorfill(null);
                        }
                    }
                    if (i == 5) {
                        if (i == this.wrk[0]) {
                            this.dp[6].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[6].setcolorfill(null);
                        }
                    }
                    if (i == 6) {
                        if (i == this.wrk[0]) {
                            this.dp[7].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[7].setcolorfill(null);
                        }
                    }
                }
                if (bTouchUp && this.wrk[0] != -1) {
                    if (this.wrk[0] >= 0 && this.wrk[0] <= 3 && this.dp[this.wrk[0] + 1].m != null && this.dp[this.wrk[0] + 1].t == 4) {
                        this.play_sysse(0);
                        this.cm.touch_list_clr();
                        this.cm.touch_list_set(0, 0, 1080, 720, 0);
                        this.cm.java_strcpy(agam.Gall_FileData[this.SelChr][(this.wrk[1] * 4 + this.wrk[0]) * 2 + 0]);
                        this.cm.java_strcat("B.jpg");
                        byte[] data = this.cm.filebuf[1].UnZipData(this.cm.io_str);
                        this.cm.getimgmem(this.im, 8, data);
                        this.dp[8].m = this.im[8];
                        this.wrk[3] = 1;
                        this.stp = 3;
                    }
                    if (this.wrk[0] == 4) {
                        this.play_sysse(1);
                        this.cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                        this.nextjob = 27;
                        this.stp = 2;
                    }
                    if (this.wrk[0] == 5) {
                        this.play_sysse(0);
                        if (this.wrk[1] != 0) {
                            --this.wrk[1];
                            this.Gall_SetGallImg();
                            this.Gall_SetTouch();
                        }
                    }
                    if (this.wrk[0] == 6) {
                        this.play_sysse(0);
                        if (this.wrk[1] != this.wrk[2] - 1) {
                            ++this.wrk[1];
                            this.Gall_SetGallImg();
                            this.Gall_SetTouch();
                        }
                    }
                    this.wrk[0] = -1;
                }
            }
        }
        else if (proc == 2) {
            if (this.cm.fadecnt == 0) {
                this.freejob();
                this.job = this.nextjob;
            }
        }
        else if (this.stp == 3 && this.cm.touch_id_inf == 3) {
            this.cm.clrimg(this.im, 8);
            this.dp[8].m = null;
            this.wrk[3] = 0;
            this.Gall_SetTouch();
            this.stp = 1;
        }
        if (this.dp != null) {
            this.cm.dl_set(this.dp[0]);
            if (this.wrk[3] == 0) {
                for (int i = 0; i != 4; ++i) {
                    if (this.dp[i + 1].m != null) {
                        this.cm.dl_set(this.dp[i + 1]);
                    }
                }
                this.cm.dl_set(this.dp[5]);
                ++this.wrk[4];
                if (this.wrk[4] >= 9) {
                    this.wrk[4] = 0;
                }
                final int[] delta_tbl = { 2, 2, 2, 4, 4, 4, 8, 8, 8 };
                if (this.wrk[1] != 0) {
                    this.dp[6].x = this.Gall_adrw_Tbl[6][1] - delta_tbl[this.wrk[4]];
                    this.cm.dl_set(this.dp[6]);
                }
                if (this.wrk[1] != this.wrk[2] - 1) {
                    this.dp[7].x = this.Gall_adrw_Tbl[7][1] + delta_tbl[this.wrk[4]];
                    this.cm.dl_set(this.dp[7]);
                }
                this.cm.dl_set(this.dp[18]);
            }
            if (this.wrk[3] == 1) {
                this.cm.dl_set(this.dp[8]);
            }
        }
        return 0;
    }
    
    public void Gall_SetGallImg() {
        for (int i = 0; i != 4; ++i) {
            this.cm.clrimg(this.im, i + 1);
            this.dp[i + 1].m = null;
        }
        final int chr = this.SelChr;
        int filerec = this.wrk[1] * 4;
        int i = 0;
        while (i != 4 && filerec < this.wrk[5]) {
            final int gallflg_no = this.cm.java_parseInt(agam.Gall_FileData[chr][filerec * 2 + 1]);
            if (this.workdata.ChkGallFlg(chr, gallflg_no) == 0) {
                this.cm.getimg(this.im, i + 1, 44, 0);
                this.dp[i + 1].m = this.im[i + 1];
                this.dp[i + 1].t = 0;
                this.dp[i + 1].w = 300;
                this.dp[i + 1].h = 200;
            }
            else {
                this.cm.java_strcpy(agam.Gall_FileData[chr][filerec * 2 + 0]);
                this.cm.java_strcat(".jpg");
                byte[] data = this.cm.filebuf[1].UnZipData(this.cm.io_str);
                this.cm.getimgmem(this.im, i + 1, data);
                this.dp[i + 1].m = this.im[i + 1];
                this.dp[i + 1].t = 4;
                this.dp[i + 1].w = 1080;
                this.dp[i + 1].h = 720;
                this.dp[i + 1].w2 = 300;
                this.dp[i + 1].h2 = 200;
            }
            ++i;
            ++filerec;
        }
        this.dp[18].s = this.wrk[1] + 1 + "/" + this.wrk[2];
    }
    
    public void Gall_SetGallWorkMax(final int chr) {
        int i;
        for (i = 0; this.cm.java_strlength(agam.Gall_FileData[chr][i * 2 + 0]) != 0; ++i) {}
        this.wrk[5] = i;
    }
    
    public void Save_SetTouch() {
        this.cm.touch_list_clr();
        for (int i = 0; i != this.Save_TouchTbl.length; ++i) {
            final adrw spr = this.dp[this.Save_TouchTbl[i]];
            this.cm.touch_list_set(spr.x, spr.y, spr.w, spr.h, i);
        }
        this.wrk[0] = -1;
    }
    
    public int Save_Main() {
        final int proc = this.stp;
        if (proc == 0) {
            this.imcnt = 10;
            this.im = new Bitmap[this.imcnt];
            if (this.SaveFlg != 0) {
                this.cm.getimg(this.im, 0, 48, 0);
            }
            else if (this.retjob[28] == 29) {
                this.cm.getimg(this.im, 0, 49, 0);
            }
            else {
                this.cm.getimg(this.im, 0, 50, 0);
            }
            this.cm.getimg(this.im, 1, 51, 0);
            this.cm.getimg(this.im, 2, 15, 0);
            this.dpcnt = 50;
            this.dp = new adrw[this.dpcnt];
            for (int i = 0; i != this.Save_adrw_Tbl.length; ++i) {
                final int imageno = this.Save_adrw_Tbl[i][0];
                final int disp_sx = this.Save_adrw_Tbl[i][1];
                final int disp_sy = this.Save_adrw_Tbl[i][2];
                final int bmp_sx = this.Save_adrw_Tbl[i][3];
                final int bmp_sy = this.Save_adrw_Tbl[i][4];
                final int bmp_w = this.Save_adrw_Tbl[i][5];
                final int bmp_h = this.Save_adrw_Tbl[i][6];
                this.dp[i] = new adrw(this.im[imageno], disp_sx, disp_sy, bmp_sx, bmp_sy, bmp_w, bmp_h, 0, 0);
            }
            this.wrk = new int[16];
            for (int i = 0; i != 6; ++i) {
                this.Save_SetSaveInf(i);
            }
            this.Save_SetTouch();
            this.cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
            this.stp = 1;
        }
        else if (proc == 1) {
            if (this.cm.backkey != 0) {
                this.play_sysse(1);
                this.cm.backkey = 0;
                this.cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                this.wrk[1] = this.retjob[28];
                this.stp = 2;
            }
            else {
                boolean bTouchUp = false;
                if (this.cm.touch_id_inf == 1) {
                    this.wrk[0] = this.cm.touch_id_sel;
                }
                else if (this.cm.touch_id_inf == 2) {
                    this.wrk[0] = -1;
                }
                else if (this.cm.touch_id_inf == 3) {
                    bTouchUp = true;
                }
                for (int i = 0; i != this.Save_TouchTbl.length; ++i) {
                    if (i == 0) {
                        if (i == this.wrk[0]) {
                            this.dp[1].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[1].setcolorfill(null);
                        }
                    }
                    if (i == 1) {
                        if (i == this.wrk[0]) {
                            this.dp[2].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[2].setcolorfill(null);
                        }
                    }
                    if (i == 2) {
                        if (i == this.wrk[0]) {
                            this.dp[3].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[3].setcolorfill(null);
                        }
                    }
                    if (i == 3) {
                        if (i == this.wrk[0]) {
                            this.dp[4].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[4].setcolorfill(null);
                        }
                    }
                    if (i == 4) {
                        if (i == this.wrk[0]) {
                            this.dp[5].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[5].setcolorfill(null);
                        }
                    }
                    if (i == 5) {
                        if (i == this.wrk[0]) {
                            this.dp[6].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[6].setcolorfill(null);
                        }
                    }
                    if (i == 6) {
                        if (i == this.wrk[0]) {
                            this.dp[7].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[7].setcolorfill(null);
                        }
                    }
                }
                if (bTouchUp && this.wrk[0] != -1) {
                    if (this.wrk[0] >= 0 && this.wrk[0] <= 5) {
                        if (this.SaveFlg != 0) {
                            this.play_sysse(0);
                            this.wrk[2] = this.wrk[0];
                            this.cm.showseldialog(this.cm.st[59], this.cm.st[82]);
                            this.stp = 3;
                        }
                        else if (this.Save_LoadGameWork(this.wrk[0]) != 0) {
                            this.play_sysse(0);
                            this.cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            this.wrk[1] = 20;
                            this.stp = 2;
                        }
                    }
                    if (this.wrk[0] == 6) {
                        this.play_sysse(1);
                        this.cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                        this.wrk[1] = this.retjob[28];
                        this.stp = 2;
                    }
                    this.wrk[0] = -1;
                }
            }
        }
        else if (proc == 2) {
            if (this.cm.fadecnt == 0) {
                final int nextjob = this.wrk[1];
                this.freejob();
                if (nextjob != 24) {
                    this.job = nextjob;
                }
                return nextjob;
            }
        }
        else if (proc == 3) {
            if (this.cm.dialogok == 1) {
                this.Save_SaveGameWork(this.wrk[2]);
                this.Save_SetSaveInf(this.wrk[2]);
                this.stp = 1;
            }
            else if (this.cm.dialogok == 2) {
                this.stp = 1;
            }
        }
        if (this.dp != null) {
            this.cm.dl_set(this.dp[0]);
            for (int i = 0; i != 6; ++i) {
                this.cm.dl_set(this.dp[i + 1]);
                this.cm.dl_set(this.dp[i + 20]);
                this.cm.dl_set(this.dp[i + 26]);
                this.cm.dl_set(this.dp[i + 32]);
            }
            this.cm.dl_set(this.dp[7]);
        }
        return 0;
    }
    
    public void Save_SaveGameWork(final int fno) {
        final int[] sv = this.workdata.SaveGameWork[fno];
        final Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        this.GameWork[14] = c.get(Calendar.YEAR);
        // The month is zero-based, hence the +1. The date and time go into GameWork before the
        // 80-value copy below, so the slot carries its own timestamp.
        this.GameWork[15] = c.get(Calendar.MONTH) + 1;
        this.GameWork[16] = c.get(Calendar.DAY_OF_MONTH);
        this.GameWork[17] = c.get(Calendar.HOUR_OF_DAY);
        this.GameWork[18] = c.get(Calendar.MINUTE);
        this.GameWork[30] = this.EvtData[0];
        this.GameWork[31] = this.EvtData[1];
        this.GameWork[32] = this.EvtData[2];
        this.GameWork[33] = this.EvtData[3];
        for (int i = 0; i != 80; ++i) {
            sv[i] = this.GameWork[i];
        }
        final String[] fname = this.workdata.SaveFileName[fno];
        fname[0] = this.SceFileName;
        fname[1] = this.BUFileName;
        fname[2] = this.BGFileName;
        for (int i = 0; i != 3; ++i) {
            fname[i + 3] = this.SPFileName[i];
        }
        this.workdata.ChrABL[this.SelChr] = this.GameWork[this.SelChr + 55];
        this.SaveWorkData();
    }
    
    public int Save_LoadGameWork(final int fno) {
        int result = 0;
        final String fname = this.workdata.SaveFileName[fno][0];
        if (this.cm.java_strlength(fname) != 0) {
            final int[] sv = this.workdata.SaveGameWork[fno];
            for (int i = 0; i != 80; ++i) {
                this.GameWork[i] = sv[i];
            }
            final String[] fnames = this.workdata.SaveFileName[fno];
            this.SceFileName = fnames[0];
            this.BUFileName = fnames[1];
            this.BGFileName = fnames[2];
            for (int i = 0; i != 3; ++i) {
                this.SPFileName[i] = fnames[i + 3];
            }
            this.SelChr = this.GameWork[0];
            this.workdata.ChrABL[this.SelChr] = this.GameWork[this.SelChr + 55];
            this.LoadGameFlg = 1;
            this.gm_stp = 0;
            this.SubStoryNo = this.GameWork[1];
            result = 1;
        }
        return result;
    }
    
    public void Save_SetSaveInf(final int fno) {
        final String fname = this.workdata.SaveFileName[fno][0];
        final adrw bd = this.dp[fno + 1];
        if (this.dp[fno + 20] == null) {
            for (int i = 0; i != 3; ++i) {
                final int num = i * 6 + fno;
                this.dp[num + 20] = new adrw("", bd.x + 20, bd.y + 20 + (28 - this.cm.fhT) / 2 - this.cm.faT + i * 36, Color.rgb(0, 0, 0), 4);
                this.dp[num + 20].f = 2;
            }
        }
        if (this.cm.java_strlength(fname) != 0) {
            final int[] sv = this.workdata.SaveGameWork[fno];
            adrw sp = this.dp[fno + 20];
            this.cm.java_strcpy(this.ChrNameTbl[sv[0] * 3 + this.workdata.Lang]);
            this.cm.java_strcat("\u3000");
            this.cm.java_strcat(this.ScriptTbl[sv[20] * 5 + 2 + this.workdata.Lang]);
            sp.s = this.cm.io_str;
            sp = this.dp[fno + 26];
            final int year = sv[14];
            final int mon = sv[15];
            final int day = sv[16];
            final int hour = sv[17];
            final int min = sv[18];
            final String date = String.format("%4d/%02d/%02d %02d:%02d", year, mon, day, hour, min);
            sp.s = date;
            if (sv[0] != 6) {
                if (sv[27] == 5) {
                    this.dp[fno + 20].s = this.ChrNameTbl[sv[0] * 3 + this.workdata.Lang];
                    this.dp[fno + 26].s = this.ScriptTbl[sv[20] * 5 + 2 + this.workdata.Lang];
                    this.dp[fno + 32].s = date;
                }
                else {
                    sp = this.dp[fno + 32];
                    this.GM_MakeABLStr(sv[0], sv[sv[0] + 55]);
                    sp.s = this.cm.io_str;
                }
            }
        }
    }
    
    public void Main_SetTouch() {
        this.cm.touch_list_clr();
        for (int i = 0; i != this.Main_TouchTbl.length; ++i) {
            final adrw spr = this.dp[this.Main_TouchTbl[i]];
            if (this.workdata.ProFlg != 0 || this.Main_TouchTbl[i] == 2) {
                if (spr.t == 4) {
                    this.cm.touch_list_set(spr.x, spr.y, spr.w2, spr.h2, i);
                }
                else {
                    this.cm.touch_list_set(spr.x, spr.y, spr.w, spr.h, i);
                }
            }
        }
        this.wrk[0] = -1;
    }

	public void Main_Main() {
		int ok;
		byte[] da;
		String ds;
		String st[];
		int i;
		String murl;
		int bpos;
		String []lang = { "jp","en","ch" };

		if( stp == 0 ) {

// images(max=20)
			imcnt = 20;
			im= new Bitmap[ imcnt ];
			cm.getimg( im,0,179,0 );
			cm.getimg( im,1,53,0 );
			cm.getimg( im,2,54,0 );
			cm.getimg( im,3,55,0 );
			cm.getimg( im,4,58,0 );
			cm.getimg( im,5,56,0 );
			cm.getimg( im,6,59,0 );
			cm.getimg( im,7,57,0 );
			cm.getimg( im,11,188,0 );
			
// sprites
			dpcnt = 40;
			dp = new adrw [ dpcnt ];
			for(i=0; i != Main_adrw_Tbl.length; i++ ) {
				int[] ad = Main_adrw_Tbl[i];
				dp[i] = new adrw( im[ ad[0] ],ad[1],ad[2],ad[3],ad[4],ad[5],ad[6],0,0 );
			}

			wrk = new int[16];
			Main_SetBanner();

			Main_SetTouch();
			cm.fadeinit( 0,15,Color.rgb( 0,0,0 ) );
			if( banner_max == 0 ) {
				// no banners yet: fetch them first
				stp = 8;
				return;
			}else {
				if( NewsViewFlg == 0 && workdata.ProFlg == 1 ) {
					NewsViewFlg = 1;
					Main_SetNewDialog();
				}else {
					stp = 1;
				}
			}
		}else if( stp == 1 ) {
			if( cm.backkey != 0 ) {
				cm.backkey = 0;
				cm.fg |= 0x400;
			}else {
				ok = 0;
				do {
					if( cm.touch_id_inf == 3 ) {
						ok = 1;
					}else {
						if( cm.touch_id_inf == 1 ) {
							wrk[0] = cm.touch_id_sel;
						}else if( cm.touch_id_inf == 2 ) {
							wrk[0] = -1;
						}
					}
					for( i = 0; i != Main_TouchTbl.length; i++ ) {
						if( i == 0 ) {
							if( i == wrk[0] ) {
								dp[1].setcolorfill( BtnColFill );
							}else {
								dp[1].setcolorfill( null );
							}
						}
						if( i == 1 ) {
							if( i == wrk[0] ) {
								dp[2].setcolorfill( BtnColFill );
							}else {
								dp[2].setcolorfill( null );
							}
						}
						if( i == 2 ) {
							if( i == wrk[0] ) {
								dp[3].setcolorfill( BtnColFill );
							}else {
								dp[3].setcolorfill( null );
							}
						}
						if( i == 3 ) {
							if( i == wrk[0] ) {
								dp[4].setcolorfill( BtnColFill );
							}else {
								dp[4].setcolorfill( null );
							}
						}
						if( i == 4 ) {
							if( i == wrk[0] ) {
								dp[5].setcolorfill( BtnColFill );
							}else {
								dp[5].setcolorfill( null );
							}
						}
						if( i == 5 ) {
							if( i == wrk[0] ) {
								dp[7].setcolorfill( BtnColFill );
							}else {
								dp[7].setcolorfill( null );
							}
						}
						if( i == 9 ) {
							if( i == wrk[0] ) {
								dp[11].setcolorfill( BtnColFill );
							}else {
								dp[11].setcolorfill( null );
							}
						}
					}
					if( ok == 0 ) break;
					if( wrk[0] == -1 ) break;

					if( wrk[0] == 0 ) {
						play_sysse( 0 );
						cm.fadeinit( 1,15,Color.rgb( 0,0,0 ) );
						nextjob = 30;
						stp = 2;
					}
					if( wrk[0] == 1 ) {
						play_sysse( 0 );
						SetActLog( 0,0,0 );
						cm.fadeinit( 1,15,Color.rgb( 0,0,0 ) );
						SelChr = 6;
						SceFileName = ScriptTbl[ 0 ];
						Game_InitGameWork( 3 );
						nextjob = 20;
						stp = 2;
					}
					if( wrk[0] == 2 ) {
						play_sysse( 0 );
						cm.fadeinit( 1,15,Color.rgb( 0,0,0 ) );
						retjob[28] = 29;
						nextjob = 28;
						SaveFlg = 0;
						stp = 2;
					}
					if( wrk[0] == 3 ) {
						play_sysse( 0 );
						cm.fadeinit( 1,15,Color.rgb( 0,0,0 ) );
						nextjob = 32;
						stp = 2;
					}
					if( wrk[0] == 4 ) {
						play_sysse( 0 );
						cm.fadeinit( 1,15,Color.rgb( 0,0,0 ) );
						nextjob = 36;
						stp = 2;
					}
					
					if( wrk[0] == 5 ) {
						play_sysse( 0 );
						Main_SetNewDialog();
					}

					// banner buttons: ask before opening the link
					if( wrk[0] == 6 ) {
						play_sysse( 0 );
						wrk[3] = wrk[1];
						cm.showseldialog(cm.st[59],cm.st[102]);
						stp = 5;
					}
					if( wrk[0] == 7 ) {
						play_sysse( 0 );
						bpos = wrk[1] + 1;if( bpos >= banner_max ) bpos = 0;
						wrk[3] = bpos;
						cm.showseldialog(cm.st[59],cm.st[102]);
						stp = 5;
					}
					if( wrk[0] == 8 ) {
						play_sysse( 0 );
						bpos = ( wrk[1] + 2 ) % banner_max;
						wrk[3] = bpos;
						cm.showseldialog(cm.st[59],cm.st[102]);
						stp = 5;
					}

					if( wrk[0] == 9 ) {
						play_sysse( 0 );
						cm.fadeinit( 1,15,Color.rgb( 0,0,0 ) );
						SubSelPageNo = 0;
						nextjob = 16;
						stp = 2;
					}
					wrk[0] = -1;
				}while( false );
			}

		}else if( stp == 2 ) {
			if( cm.fadecnt == 0 ) {
				workdata.ProFlg = 1;
				SaveWorkData();
				freejob();
				job = nextjob;
			}

		}else if( stp == 4 ) {
			if( cm.dialogok == -1 ) {
				cm.showseldialog(cm.st[59],cm.st[102]);
				stp = 6;
			}
			if( cm.dialogok == 1 ) {
				stp = 1;
			}
			if( cm.dialogok == 3 ) {
				cm.showdialog(cm.st[53],cm.st[105]);
				stp = 7;
			}
			
		}else if( stp == 5 ) {
			if( cm.dialogok == 1 ) {
				SetActLogUrl( 2,banner_link_url[ wrk[3] ] );
				gosite( banner_link_url[ wrk[3] ] );
				stp = 1;
			}
			if( cm.dialogok == 2 ) {
				stp = 1;
			}
			
		}else if( stp == 6 ) {//web link dialog
			if( cm.dialogok == 1 ) {
				cm.dialogok = 0;
				SetActLogUrl( 3,cm.WebLinkUrl );
				gosite(cm.WebLinkUrl);
				stp = 4;
			}
			if( cm.dialogok == 2 ) {
				cm.dialogok = 0;
				stp = 4;
			}

		}else if( stp == 7 ) {
			if( cm.dialogok == 1 ) {
				stp = 1;
			}

		}else if( stp == 8 ) {//banner list
		
			murl = "http://apps.example/bin/banner_ex.php?appid=dandyshot_and_en&max=8&xuuid=" + Conv_MD5( workdata.UserID ) +
			"&lang=" + lang[ workdata.Lang ];

			cm.pdlgmflg = 1;//progress dialog
			cm.herr_ret = 0;
			da = cm.showretryhttpdialog( murl );
			do {
				if( da == null ) {
					cm.herr_ret = -3;break;
				}else {
					ds = new String( da );
					st = splitLine( ds,',' );
					if( st == null || ( st != null && st.length <= 2 ) ) {
						cm.herr_ret = -3;break;
					}else {
						if( cm.java_strequals( st[0],"OK" ) != 0 ) {
							cm.herr_ret = -3;break;
						}else {
							banner_max = ( st.length - 1 ) / 2;
							banner_url = new String[ banner_max ];
							banner_link_url = new String[ banner_max ];
							banner_img = new byte[ banner_max ][];

							// reply is "OK,img_url,link_url,img_url,link_url,..."
							for(i=0; i != banner_max; i++ ) {
								banner_url[i] = st[ i*2 + 0 + 1 ];
								banner_link_url[i] = st[ i*2 + 1 + 1 ];
							}

							stp = 9;
							return;
						}
					}
				}
			}while( false );
			
		}else if( stp == 9 ) {//banner img

			for(i=0; i != banner_max; i++ ) {
				cm.pdlgmflg = 1;//progress dialog
				cm.herr_ret = 0;
				banner_img[i] = cm.showretryhttpdialog( banner_url[i] );
			}
			cm.closepdialog();

			if( banner_img[0] == null ) {
				cm.herr_ret = -3;
			}else {
				Main_SetBanner();

				if( NewsViewFlg == 0 && workdata.ProFlg == 1 ) {
					NewsViewFlg = 1;
					Main_SetNewDialog();
				}else {
					stp = 1;
				}
			}
		}
		
		if( dp != null ) {
			cm.dl_set( dp[0] );
			cm.dl_set( dp[1] );
			cm.dl_set( dp[2] );
			cm.dl_set( dp[3] );
			cm.dl_set( dp[4] );
			cm.dl_set( dp[5] );
			cm.dl_set( dp[7] );

			if( dp[8].m != null ) cm.dl_set( dp[8] );
			if( dp[9].m != null ) cm.dl_set( dp[9] );
			if( dp[10].m != null ) cm.dl_set( dp[10] );
			
			cm.dl_set( dp[11] );

			if( workdata.ProFlg == 0 ) {
				cm.dl_set( dp[6] );
				cm.dl_set( dp[12] );
			}
		}
		if( cm.herr_ret != 0 ) {
			job = 43;
		}
	}

	

	public void Main_SetNewDialog() {
		String []lang = { "jp","en","ch" };
		cm.showwebdialog(cm.st[81],"http://apps.example/bin/information_ex.php?appid=dandyshot_and_en&xuuid=" + Conv_MD5( workdata.UserID ) +
			"&lang=" + lang[ workdata.Lang ]);
		stp = 4;
	}
	
	public void Main_SetBanner() {
		adrw d; 
		int i;
		int bpos;
		if( banner_max == 0 ) return;

		wrk[1] = cm.getrand( banner_max );

		// show three banners starting at a random one
		for(i=0; i != 3; i++ ) {
			bpos = ( wrk[1] + i ) % banner_max;
			if( banner_img[ bpos ] != null ) {
				dp[ i+8 ].m = null;

				cm.clrimg( im,i+8 );
				cm.getimgmem( im,i+8,banner_img[ bpos ] );

				d = dp[ i+8 ];
				d.m = im[ i+8 ];
				d.w2 = 576;
				d.h2 = 90;
				d.t = 4;
				d.w = im[ i+8 ].getWidth();
				d.h = im[ i+8 ].getHeight();
			}
		}
	}
	
	public void Main_ClrBanner() {
		for(int i=0; i != banner_max; i++ ) {
			banner_url = null;
			banner_link_url = null;
			banner_img = null;
		}
		banner_max = 0;
	}
	
	public void ChrSel_SetTouch() {
		adrw d; 
		cm.touch_list_clr();
		for(int i = 0; i != ChrSel_TouchTbl.length; i++ ) {
			d = dp[ ChrSel_TouchTbl[i] ];
			// masked character buttons get no touch area
			if( ChrSel_TouchTbl[i] > 7 || ChrSel_TouchTbl[i] < 2 || dp[ i+48 ] == null ) {
				cm.touch_list_set(d.x,d.y,d.w,d.h,i);
			}
		}
		wrk[0] = -1;
	}

	public void ChrSel_Main() {
		int i;
		int ok;
		int mask;

		if( stp == 0 ) {
// images(max=10)
			imcnt = 10;
			im= new Bitmap[ imcnt ];

			cm.getimg( im,0,60,0 );
			cm.getimg( im,1,61,0 );
			for(i=0; i != 6; i++ ) cm.getimg( im,3+i,62+i,0 );
			cm.getimg( im,2,15,0 );
			cm.getimg( im,9,68,0 );

// sprites
			dpcnt = 60;
			dp = new adrw [ dpcnt ];
			for(i=0; i != ChrSel_adrw_Tbl.length; i++ ) {
				int[] ad = ChrSel_adrw_Tbl[i];
				dp[i] = new adrw( im[ ad[0] ],ad[1],ad[2],ad[3],ad[4],ad[5],ad[6],0,0 );
			}

			wrk = new int[16];

			for(i=0; i != 6; i++ ) {
				ChrSel_SetChrSelInf( i );
			}

			for(i=0; i != 6; i++ ) {
				if( i >= 6 ) {
					mask = ChrMaskTbl[i];
					dp[48+mask] = new adrw( dp[mask+2].x,dp[mask+2].y,0,0,dp[7].w,dp[7].h,3,2,Color.argb( 128,0,0,0 ) );
				}else if( i == 5 ) {
					if( workdata.ChkEndFlg( 0,0 ) == 0 && workdata.ChkEndFlg( 0,1 ) == 0 ) {
						dp[53] = new adrw( dp[7].x,dp[7].y,0,0,dp[7].w,dp[7].h,3,2,Color.argb( 128,0,0,0 ) );
					}
				}
			}
			
			ChrSel_SetTouch();
			cm.fadeinit( 0,15,Color.rgb( 0,0,0 ) );
			stp = 1;
		}else if( stp == 1 ) {
			if( cm.backkey != 0 ) {
				play_sysse( 1 );

				cm.backkey = 0;
				cm.fadeinit( 1,15,Color.rgb( 0,0,0 ) );
				nextjob = 29;
				stp = 2;
			}else {
				ok = 0;
				do {
					if( cm.touch_id_inf == 3 ) {
						ok = 1;
					}else {
						if( cm.touch_id_inf == 1 ) {
							wrk[0] = cm.touch_id_sel;
						}else if( cm.touch_id_inf == 2 ) {
							wrk[0] = -1;
						}
					}
					for( i = 0; i != ChrSel_TouchTbl.length; i++ ) {
						if( i == 0 && dp[48] == null ) {
							if( i == wrk[0] ) {
								dp[2].setcolorfill( BtnColFill );
							}else {
								dp[2].setcolorfill( null );
							}
						}
						if( i == 1 && dp[49] == null ) {
							if( i == wrk[0] ) {
								dp[3].setcolorfill( BtnColFill );
							}else {
								dp[3].setcolorfill( null );
							}
						}
						if( i == 2 && dp[50] == null ) {
							if( i == wrk[0] ) {
								dp[4].setcolorfill( BtnColFill );
							}else {
								dp[4].setcolorfill( null );
							}
						}
						if( i == 3 && dp[51] == null ) {
							if( i == wrk[0] ) {
								dp[5].setcolorfill( BtnColFill );
							}else {
								dp[5].setcolorfill( null );
							}
						}
						if( i == 4 && dp[52] == null ) {
							if( i == wrk[0] ) {
								dp[6].setcolorfill( BtnColFill );
							}else {
								dp[6].setcolorfill( null );
							}
						}
						if( i == 5 && dp[53] == null ) {
							if( i == wrk[0] ) {
								dp[7].setcolorfill( BtnColFill );
							}else {
								dp[7].setcolorfill( null );
							}
						}
						if( i == 6 ) {
							if( i == wrk[0] ) {
								dp[1].setcolorfill( BtnColFill );
							}else {
								dp[1].setcolorfill( null );
							}
						}
						if( i == 7 ) {
							if( i == wrk[0] ) {
								dp[8].setcolorfill( BtnColFill );
							}else {
								dp[8].setcolorfill( null );
							}
						}
					}
					if( ok == 0 ) break;
					if( wrk[0] == -1 ) break;

					if( wrk[0] >= 0 && wrk[0] <= 5 ) {
						play_sysse( 0 );
						SelChr = wrk[0];
						cm.fadeinit( 1,15,Color.rgb( 0,0,0 ) );
						nextjob = 27;
						stp = 2;
					}
					if( wrk[0] == 6 ) {
						play_sysse( 1 );

						cm.fadeinit( 1,15,Color.rgb( 0,0,0 ) );
						nextjob = 29;
						stp = 2;
					}
					if( wrk[0] == 7 ) {
						play_sysse( 0 );

						cm.fadeinit( 1,15,Color.rgb( 0,0,0 ) );
						nextjob = 31;
						stp = 2;
					}
					wrk[0] = -1;
				}while( false );
			}
		}else if( stp == 2 ) {
			if( cm.fadecnt == 0 ) {
				freejob();
				job = nextjob;
			}
		}
		if( dp != null ) {
			cm.dl_set( dp[0] );
			for(i=0; i != 6; i++ ) {
				cm.dl_set( dp[i+2] );
				cm.dl_set( dp[i+10] );
				cm.dl_set( dp[i+20] );
				cm.dl_set( dp[i+26] );
				cm.dl_set( dp[i+32] );
				cm.dl_set( dp[i+38] );
			}
			cm.dl_set( dp[1] );
			cm.dl_set( dp[8] );
			for(i=0; i != 6; i++ ) {
				if( dp[i+48] != null ) cm.dl_set( dp[i+48] );
			}
		}
	}

	public
	void ChrSel_SetChrSelInf( int pos ) {
	adrw bd;
	adrw d;
		bd = dp[ pos+2 ];
		if( dp[ pos+10 ] == null ) {
			int x = bd.x + 5;
			int y = bd.y + 20;
			int u = 0;
			int v = 0;
			int w = 112;
			int h = 112;
			dp[ pos + 10 ] = new adrw( im[3 + pos],x,y,u,v,w,h,0,0 );

			// four text lines: name and three info strings
			for(int i=0; i != 4; i++ ) {
				int m = i * 6 + pos;
				dp[ m + 20 ] = new adrw( "",bd.x + 112 + 10 + 8 - 4 - 5,bd.y + 20 + ( 22 - cm.fhS ) / 2 - cm.faS + 
				i * 30,Color.rgb( 0,0,0 ),1 );
				dp[ m + 20 ].f = 2;
			}
		}
		d = dp[ pos+20 ];
		if( workdata.Lang == 1 ) {
			d.s = ChrNameTbl[ pos * 3 + workdata.Lang ];
		}else {
			d.s = ChrNameTbl[ pos * 3 + workdata.Lang ] + "(" + ChrNameTbl[ pos * 3 + 1 ] + ")";
		}
		d.c = Color.rgb( 235,109,165 );

		d = dp[ pos+26 ];
		d.s = cm.st[ pos * 3 + 62 ];
		d = dp[ pos+32 ];
		d.s = cm.st[ pos * 3 + 63 ];
		d = dp[ pos+38 ];
		d.s = cm.st[ pos * 3 + 64 ];
	}


	public void ChrMenu_SetTouch() {
		adrw d; 
		cm.touch_list_clr();
		for(int i = 0; i != ChrMenu_TouchTbl.length; i++ ) {
			d = dp[ ChrMenu_TouchTbl[i] ];
			if( d.m != null ) cm.touch_list_set(d.x,d.y,d.w,d.h,i);
		}
		wrk[0] = -1;
	}
	public void ChrMenu_SetEmote() {
		Evt_DelEmotePlayer(0);
		String ss = ChrMenuEmoteTbl[SelChr];
		cm.filebuf[1].setaes(0);
		PsbBuf[0] = cm.filebuf[1].UnZipData(ss);
		cm.filebuf[1].setaes(1);
		if (PsbBuf[0] != null) {
			final int fsize = PsbBuf[0].length;
			ca.am.glview.queueEvent(new Runnable() { public void run() {
				NDKLib.CreateEmotePlayer(0, PsbBuf[0], fsize);
				NDKLib.SetEmotePlayerQueuing(0, true);
				int[] ep = EmoteChrStartTbl[SelChr];
				NDKLib.SetEmotePlayerPose(0, ep[0]*4+0+1, (int)(-150f * cm.smod), (int)(60f * cm.smod), 0.8f * cm.smod);
				PsbBuf[0] = null; System.gc();
			} });
		}
	}

	public void ChrMenu_SetBuyBtn() {
		if (workdata.ChkBuyFlg(SelChr,0) == 0) {
			dp[4].m = im[11];
		} else {
			dp[4].m = im[4];
		}
		if (SelChr != 5) {
			if (workdata.ChkBuyFlg(SelChr,1) == 0) {
				dp[5].m = im[12];
			} else {
				dp[5].m = im[5];
			}
		} else {
			dp[5].m = null;
		}
		if (SelChr != 5) {
			if (workdata.ChkBuyFlg(SelChr,2) == 0) {
				dp[6].m = im[13];
			} else {
				dp[6].m = im[6];
			}
		} else {
			dp[6].m = null;
		}
	}

	// (0)起動  (1)通常  (2)終了  (3)購入処理開始  (4)Okダイアログ待ち
	// (5)購入開始  (6)購入処理中
	public void ChrMenu_Main() {
		cm.layflg = 1;
		switch (stp) {
		case 0: // 起動
			imcnt = 20; im = new Bitmap[imcnt];
			cm.getimg(im, 0, 69+SelChr, 0);
			cm.getimg(im, 1, 15, 0);
			cm.getimg(im, 2, 77, 0);
			cm.getimg(im, 3, 76, 0);
			cm.getimg(im, 4, 81, 0);
			cm.getimg(im, 5, 83, 0);
			cm.getimg(im, 6, 85, 0);
			if (SelChr != 5) cm.getimg(im, 11, 163, 0);
			else cm.getimg(im, 11, 162, 0);
			cm.getimg(im, 12, 164, 0);
			cm.getimg(im, 13, 165, 0);
			cm.getimg(im, 7, 75, 0);
			cm.getimg(im, 8, 87, 0);
			cm.getimg(im, 9, 88, 0);
			cm.getimg(im, 10, 89, 0);
			cm.getimg(im, 14, 86, 0);
			dpcnt = 40; dp = new adrw[dpcnt];
			for (int i=0; i!=ChrMenu_adrw_Tbl.length; i++) {
				int m,x,y,u,v,w,h; int[] ad = ChrMenu_adrw_Tbl[i];
				m = ad[0]; x = ad[1]; y = ad[2]; u = ad[3]; v = ad[4]; w = ad[5]; h = ad[6];
				dp[i] = new adrw(im[m], x,y, u,v,w,h, 0,0);
			}
			GM_MakeABLStr(SelChr, workdata.ChrABL[SelChr]);
			dp[20] = new adrw(cm.io_str, dp[7].x+140, dp[7].y + (80-cm.fhT2)/2 - cm.faT2, Color.rgb(255,255,255), Color.rgb(0,0,0), 4); dp[20].f = 18;
			if (workdata.ChkEndFlg(SelChr,0) != 0) dp[8].m = im[9];
			if (workdata.ChkEndFlg(SelChr,1) != 0) dp[9].m = im[10];
			dp[3].g = 3; dp[7].g = 3; dp[8].g = 3; dp[9].g = 3;
			dp[20].g = 3;
			dp[10].g = 3;
			wrk = new int[16];
			if (workdata.ChkEndFlg(SelChr,0) == 0 &&
				workdata.ChkEndFlg(SelChr,1) == 0) { wrk[1]=1; wrk[2]=1; }
			ChrMenu_SetBuyBtn();
			ChrMenu_SetEmote();
			ChrMenu_SetTouch();
			cm.fadeinit(0, 15, Color.rgb(0,0,0));
			stp++;
			break;
		case 1: // 通常
			if (cm.backkey != 0) {
				play_sysse(1); cm.backkey = 0;
				cm.fadeinit(1, 15, Color.rgb(0,0,0));
				nextjob=30; stp=2;
				break;
			}
			boolean TouchFlg = false;
			if (cm.touch_id_inf == 1) {
				wrk[0] = cm.touch_id_sel;
			} else if (cm.touch_id_inf == 2) {
				wrk[0] = -1;
			} else if (cm.touch_id_inf == 3) {
				TouchFlg = true;
			}
			for (int i=0; i!=ChrMenu_TouchTbl.length; i++) {
				if (i==0) if (i == wrk[0]) { dp[1].setcolorfill(BtnColFill); } else { dp[1].setcolorfill(null); }
				if (i==1) if (i == wrk[0]) { dp[2].setcolorfill(BtnColFill); } else { dp[2].setcolorfill(null); }
				if (i==2) if (i == wrk[0]) { dp[3].setcolorfill(BtnColFill); } else { dp[3].setcolorfill(null); }
				if (i==3) if (i == wrk[0]) { dp[4].setcolorfill(BtnColFill); } else { dp[4].setcolorfill(null); }
				if (i==4) {
					if (wrk[1] != 0) { dp[5].setcolorfill(BtnDIColFill); }
					else if (i == wrk[0]) { dp[5].setcolorfill(BtnColFill); }
					else { dp[5].setcolorfill(null); }
				}
				if (i==5) {
					if (wrk[2] != 0) { dp[6].setcolorfill(BtnDIColFill); }
					else if (i == wrk[0]) { dp[6].setcolorfill(BtnColFill); }
					else { dp[6].setcolorfill(null); }
				}
			}
			if (TouchFlg) if (wrk[0] != -1) {
				if (wrk[0] == 0) {
					play_sysse(1);
					cm.fadeinit(1, 15, Color.rgb(0,0,0));
					nextjob=30; stp=2;
				}
				if (wrk[0] == 1) {
					play_sysse(0);
					cm.fadeinit(1, 15, Color.rgb(0,0,0));
					SceFileName = StartScriptTbl[SelChr][0];
					Game_InitGameWork(4);
					nextjob=20; stp=2;
				}
				if (wrk[0] == 2) {
					play_sysse(0);
					cm.fadeinit(1, 15, Color.rgb(0,0,0));
					nextjob=26; stp=2;
				}
				if (wrk[0] == 3) {
					play_sysse(0);
					if (workdata.ChkBuyFlg(SelChr,0) == 0) { // まだ未購入なら
						wrk[3] = 0;
						ca.am.IABInit();
						stp=3;
					} else {
						cm.fadeinit(1, 15, Color.rgb(0,0,0));
						nextjob=33; stp=2;
					}
				}
				if (wrk[0] == 4 && wrk[1] == 0) {
					play_sysse(0);
					if (workdata.ChkBuyFlg(SelChr,1) == 0) { // まだ未購入なら
						wrk[3] = 1;
						ca.am.IABInit();
						stp=3;
					} else {
						cm.fadeinit(1, 15, Color.rgb(0,0,0));
						SceFileName = StartScriptTbl[SelChr][11];
						Game_InitGameWork(0);
						nextjob=20; stp=2;
					}
				}
				if (wrk[0] == 5 && wrk[2] == 0) {
					play_sysse(0);
					if (workdata.ChkBuyFlg(SelChr,2) == 0) { // まだ未購入なら
						wrk[3] = 2;
						ca.am.IABInit();
						stp=3;
					} else {
						cm.fadeinit(1, 15, Color.rgb(0,0,0));
						SceFileName = StartScriptTbl[SelChr][10];
						Game_InitGameWork(0);
						nextjob=20; stp=2;
					}
				}
				wrk[0] = -1;
			}
			break;
		case 2: // 終了
			if (cm.fadecnt == 0) {
				if (GameWork[29] == 2) GameWork[29]=0;
				cm.layflg = 0;
				Evt_DelEmotePlayer(0);
				freejob();
				ca.am.IABFree();
				job = nextjob;
			}
			break;
		case 3: // 購入処理開始
			if (ca.am.IABInitFlg == 1) {
				stp=5;
			} else if (ca.am.IABInitFlg == 2) {
				stp=5;
			} else if (ca.am.IABInitFlg == 3) {
				cm.showdialog(cm.st[94],cm.st[95]);
				stp=4;
			}
			break;
		case 4: // Okダイアログ待ち
			if (cm.dialogok != 0) {
				ca.am.IABFree();
				stp=1;
			}
			break;
		case 5: // 購入開始
			ca.am.PurchaseFlg = 0;
			ca.am.BuyItem(ca.am.IAB3_ItemIdTbl[SelChr*3 + wrk[3]]);
			stp++;
			break;
		case 6: // 購入処理中
			if (ca.am.PurchaseFlg != 0) { // 完了待ち
				if (ca.am.PurchaseFlg == 1  ||
					ca.am.PurchaseFlg == 107 ) { // 成功
					workdata.OnBuyFlg(SelChr,wrk[3]);
					SaveWorkData();
					ChrMenu_SetBuyBtn();
					if (ca.am.PurchaseFlg == 1) {
						SetActLog(1, SelChr+1, wrk[3]);
						ca.am.IABFree();
						stp=1;
					} else {
						cm.showdialog(cm.st[59],cm.st[96]);
						stp=4;
					}
				} else { // キャンセルや失敗
					if (ca.am.PurchaseFlg == -905) {
						cm.showdialog(cm.st[59],cm.st[98]);
					} else {
						cm.showdialog(cm.st[59],cm.st[97]);
					}
					stp=4;
				}
			}
			break;
		}
		if (dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
			if (dp[5].m != null) cm.dl_set(dp[5]);
			if (dp[6].m != null) cm.dl_set(dp[6]);
			cm.dl_set(dp[7]);
			cm.dl_set(dp[8]);
			cm.dl_set(dp[9]);
			cm.dl_set(dp[20]);
			if (GameWork[29] == 2) {
				if (workdata.ChkBuyFlg(SelChr,0) == 0) cm.dl_set(dp[10]);
			}
		}
	}

	public void ChrSyo_SetTouch()
	{
		cm.touch_list_clr();
		for (int i=0; i!=ChrSyo_TouchTbl.length; i++) {
			adrw d = dp[ChrSyo_TouchTbl[i]];
		    cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1;
	}

	public void ChrSyo_Main() {
		switch (stp) {
		case 0: // 起動
			imcnt = 10; im = new Bitmap[imcnt];
			cm.getimg(im, 1, 15, 0);
			cm.getimg(im, 2, 47, 0);
			cm.getimg(im, 3, 46, 0);
			dpcnt = 10; dp = new adrw[dpcnt];
			for (int i=0; i!=ChrSyo_adrw_Tbl.length; i++) {
				int m,x,y,u,v,w,h; int[] da = ChrSyo_adrw_Tbl[i];
				m = da[0]; x = da[1]; y = da[2]; u = da[3]; v = da[4]; w = da[5]; h = da[6];
				dp[i] = new adrw(im[m], x,y, u,v,w,h, 0,0);
			}
			wrk = new int[16];
			wrk[2] = 6; // ギャラリー項目数
			ChrSyo_SetGallImg();
			ChrSyo_SetTouch();
			cm.fadeinit(0, 15, Color.rgb(0,0,0));
			stp++;
			break;
		case 1: // 通常
			if (cm.backkey != 0) {
				cm.backkey = 0;
				cm.fadeinit(1, 15, Color.rgb(0,0,0));
				nextjob=30; stp=2;
				break;
			}
			boolean TouchFlg = false;
			if (cm.touch_id_inf == 1) {
				wrk[0] = cm.touch_id_sel;
			} else if (cm.touch_id_inf == 2) {
				wrk[0] = -1;
			} else if (cm.touch_id_inf == 3) {
				TouchFlg = true;
			}
			for (int i=0; i!=ChrSyo_TouchTbl.length; i++) {
				if (i==0) if (i == wrk[0]) { dp[1].setcolorfill(BtnColFill); } else { dp[1].setcolorfill(null); }
				if (i==1) if (i == wrk[0]) { dp[2].setcolorfill(BtnColFill); } else { dp[2].setcolorfill(null); }
				if (i==2) if (i == wrk[0]) { dp[3].setcolorfill(BtnColFill); } else { dp[3].setcolorfill(null); }
			}
			if (TouchFlg) if (wrk[0] != -1) {
				if (wrk[0] == 0) {
					cm.fadeinit(1, 15, Color.rgb(0,0,0));
					nextjob=30; stp=2;
				}
				if (wrk[0] == 1 && wrk[1] != 0           ) { wrk[1]--; ChrSyo_SetGallImg(); }
				if (wrk[0] == 2 && wrk[1] != wrk[2]-1    ) { wrk[1]++; ChrSyo_SetGallImg(); }
				wrk[0] = -1;
			}
			break;
		case 2: // 終了
			if (cm.fadecnt == 0) {
				freejob();
				job = nextjob;
			}
			break;
		}
		if (dp != null) {
								cm.dl_set(dp[0]);
								cm.dl_set(dp[1]);
			wrk[6]++; if (wrk[6] >= 9) wrk[6]=0; int[] tbl = { 2,2,2,4,4,4,8,8,8 };
			if (wrk[1] != 0            ) { dp[2].x = Asobi_B_adrw_Tbl[2][1] - tbl[wrk[6]]; cm.dl_set(dp[2]); }
			if (wrk[1] != wrk[2] - 1   ) { dp[3].x = Asobi_B_adrw_Tbl[3][1] + tbl[wrk[6]]; cm.dl_set(dp[3]); }
		}
	}
	public void ChrSyo_SetGallImg() {
		cm.clrimg(im, 0);
		if (wrk[1] == 0) {
			cm.getimg(im, 0, 182, 0);
		} else {
			cm.getimg(im, 0,  90+wrk[1], 0);
		}
		dp[0].m = im[0];
		wrk[3] = 0; wrk[4] = 0; wrk[5] = 0;
	}

	public void ResL_Main() {
		switch (stp) {
		case 0:// ダウンロード開始
			imcnt = 20; im = new Bitmap[imcnt];
			cm.getimg(im, 0,180, 0);
			cm.getimg(im, 1, 98, 0);
			cm.getimg(im, 2, 97, 0);
			dpcnt = 20; dp = new adrw[dpcnt];
			for (int i=0; i!=ResL_adrw_Tbl.length; i++) {
				int m,x,y,u,v,w,h; int[] ad = ResL_adrw_Tbl[i];
				m = ad[0]; x = ad[1]; y = ad[2]; u = ad[3]; v = ad[4]; w = ad[5]; h = ad[6];
				dp[i] = new adrw(im[m], x,y, u,v,w,h, 0,0);
			}
			dp[11]=new adrw("", 540, dp[1].y-cm.fhT*2+cm.fhT/2+4, Color.rgb(255,255,255), Color.rgb(0,0,0), 0); dp[11].f = 33;
			dp[10]=new adrw(cm.st[85], 540, dp[1].y-cm.fhT*3+cm.fhT/2, Color.rgb(255,255,255), Color.rgb(0,0,0), 0); dp[10].f = 33;
			wrk = new int[16];
			if (cm.filebuf[1].isexists() && workdata.DataVer != 2) {
				cm.filebuf[1].delete();
				workdata.DataVer = 2; SaveWorkData();
			}
			if (cm.filebuf[1].isexists()) { stp=3; return; }
			ResL_SetLoad();
			stp=1;
			cm.fadeinit(0, 15, Color.rgb(0,0,0));
			stp=1;
			break;
		case 1:
			if (task.state == 1) {
				wrk[0] = 100;
				stp=2;
			} else if (task.state == 2) {
				cm.showseldialog(cm.st[53],cm.st[109]);
				stp=5;
			} else if (task.state == 3) {
				cm.showdialog("Error writing to file","out of storage space");
				stp=4;
			}
			if (task != null)
				if (task.nTotalFileSize.intValue() != 0) {
					wrk[0] = task.nFileSizeCount.intValue()/1024*100/(task.nTotalFileSize.intValue()/1024);
				}
			break;
		case 2:
			wrk[1]++;
			if (wrk[1] >= 20) {
				cm.fadeinit(1, 15, Color.rgb(0,0,0));
				stp=3;
			}
			break;
		case 3:// 終了
			if (cm.fadecnt == 0) {
				freejob();
				workdata.DataVer = 2; SaveWorkData();
				cm.setreshead(1);
				job = 47;
				return;
			}
			break;
		case 4:// エラーダイアログ待ち
			if (cm.dialogok == 1) {
				ca.qa = 4;
			}
			break;
		case 5:// 再試行ダイアログ待ち
			if (cm.dialogok == 2) {
				ca.qa = 4;
			} else if (cm.dialogok == 1) {
				ResL_SetLoad();
				stp=1;
			}
			break;
		}
		if (dp != null) {
								cm.dl_set(dp[0]);
								cm.dl_set(dp[1]);
			dp[2].w = wrk[0]*500/100; cm.dl_set(dp[2]);
			                                dp[11].s = wrk[0]+"%"; cm.dl_set(dp[10]);cm.dl_set(dp[11]);
		}
	}
	public void ResL_SetLoad() {
		String[] zippathstr = { "dandy_sd.zip" };
		cm.zpress2str(2, 3); String baseurl = "http://assets.example/appli/dandyshot_and_en/data/" + cm.io_str + "/";
		File wdir = Environment.getExternalStorageDirectory();
		String fpth = wdir.getPath() + "/" + ca.context.getPackageName();
		task = new AsyncDownloadTask(zippathstr, fpth, baseurl);
		task.execute(0);
	}

	public boolean isSdCanWrite() {
		boolean sdCanWrite = false;
		String status = Environment.getExternalStorageState();

		if (status.equals(Environment.MEDIA_MOUNTED))
		{
			// ＳＤカードにアクセスできる場合の処理
			File file = Environment.getExternalStorageDirectory();
			if(file.canWrite()){
				sdCanWrite = true;
			}else{
				sdCanWrite = false;
			}
		}else{
			sdCanWrite = false;
		}
		return sdCanWrite;
	}

	public void Conf2_SetTouch()
	{
		cm.touch_list_clr();
		for (int i=0; i!=Conf2_TouchTbl.length; i++) {
			adrw d = dp[Conf2_TouchTbl[i]];
		    cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1;
	}
	
	public void Conf_Main2() {
	int i, j;
	
		if( stp==0 ){
			// 画像読み込み
			Conf2_LoadImg();
			Conf2_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0, 0, 0));
			stp=1;
		}
		else if( stp==1 ){
			if( cm.backkey!=0 ){
				play_sysse(1);
				cm.backkey=0;
				
				// フェードOUT
				cm.fadeinit(1,15,Color.rgb(0, 0, 0));
				nextjob=29;
				stp=2;
			}
			else{
				int retbtn=workdata.Lang;
				
				// 言語ボタンの判定
				int w=dp[7].w;
				int h=dp[7].h;
				int x=dp[6].x;
				int y=dp[6].y;
				if( cm.touch_area_chk(1, x, y, w, h)!=0 ) retbtn=0;
				x=dp[7].x;
				y=dp[7].y;
				if( cm.touch_area_chk(1, x, y, w, h)!=0 ) retbtn=1;
				x=dp[8].x;
				y=dp[8].y;
				if( cm.touch_area_chk(1, x, y, w, h)!=0 ) retbtn=2;
				
				for( i=0;i!=3;i++ ){
					dp[i+6].v = dp[i+6].h;
				}
				dp[retbtn+6].v = 0;
				
				int reloadflg=0;
				if( workdata.Lang!=retbtn ){
					workdata.Lang=retbtn;
					reloadflg=3;
				}
				
				if( reloadflg!=0 ){
					play_sysse(0);
					
					SaveWorkData();
					
					if( reloadflg==3 ){
						// フォント読み込み
						cm.font_init(workdata.Lang);
						
						// 文字列の読み込み
						cm.word_decode(workdata.Lang);
						
						// リソースを使用言語に設定
						cm.SetResFile(workdata.Lang);
						
						// 画像読み込み
						freejob();
						Conf2_LoadImg();
						Conf2_SetTouch();
						
						wrk[2] = 1;
					}
				}
				
				j=0;
				if( cm.touch_id_inf==1 ){
					// 長押し開始
					wrk[0]=cm.touch_id_sel;
				}
				else if( cm.touch_id_inf==2 ){
					// 長押し終了
					wrk[0]=-1;
				}
				else if( cm.touch_id_inf==3 ) j=1;
				
				for( i=0;i!=Conf2_TouchTbl.length;i++ ){
					if( i==0 ){
						if( i==wrk[0] ){
							dp[1].setcolorfill( BtnColFill );
						}else{
							dp[1].setcolorfill(null);
						}
					}
					if( i==1 ){
						if( i==wrk[0] ){
							dp[2].setcolorfill( BtnColFill );
						}else{
							dp[2].setcolorfill(null);
						}
					}
					if( i==2 ){
						if( i==wrk[0] ){
							dp[3].setcolorfill( BtnColFill );
						}else{
							dp[3].setcolorfill(null);
						}
					}
					if( i==3 ){
						if( i==wrk[0] ){
							dp[4].setcolorfill( BtnColFill );
						}else{
							dp[4].setcolorfill(null);
						}
					}
				}
				
				if( j!=0 && wrk[0]!=-1 ){
					// 現在長押し中のボタンがある場合の処理
					// ボタン長押し確認後、処理させる
					if( wrk[0]==0 ){
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob=29;
						stp=2;
					}
					if( wrk[0]==1 ){
						play_sysse(0);
						cm.showseldialog( cm.st[59], cm.st[99] );
						stp=6;
					}
					if( wrk[0]==2 ){
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob=34;
						stp=2;
					}
					if( wrk[0]==3 ){
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob=25;
						retjob[25]=32;
						stp=2;
					}
					wrk[0]=-1;
				}
			}
		}
		else if( stp==2 ){
			// フェードアウト処理
			if( cm.fadecnt==0 ){
				// セーブ処理
				if( wrk[1]!=0 ) SaveWorkData();
				
				// トピック更新
				if( wrk[2]!=0 ){
					ca.am.SetTopic(workdata.Lang);
					Main_ClrBanner();
				}
				
				freejob();
				job=nextjob;
			}
		}
		else if( stp==6 ){
			// 追加購入ここから
			if( cm.dialogok==1 ){
				ca.am.IABInit();
				
				stp=3;
			}
			if( cm.dialogok==2 ){
				stp=1;
			}
		}
		else if( stp==3 ){
			if( ca.am.IABInitFlg==1 || ca.am.IABInitFlg==2 ){
				ca.am.GetRirekiItem();
				stp = 4;
			}
			else if( ca.am.IABInitFlg==3 ){
				//GooglePlay_IABの確認
				cm.showdialog( cm.st[94], cm.st[95] );
				stp = 5;
			}
		}
		else if( stp==5 ){
			if( cm.dialogok!=0 ){
				ca.am.IABFree();
				
				stp=1;
			}
		}
		else if( stp==4 ){
			if( ca.am.mInventory != null ){
				Conf2_SetBuyItemList();
				
				// ダイアログ表示
				cm.showdialog( cm.st[59], cm.st[100] );
				stp = 5;
			}
			else if( ca.am.IABInitFlg == 2 ){
				cm.showdialog(cm.st[59], cm.st[101]);
				
				stp = 5;
			}
		}
		// 追加購入ここまで
		
		if( dp != null ){
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
			
			int Lang=workdata.Lang;
			for( i=0;i!=3;i++ ){
				dp[i+6].v=dp[i+6].h;
			}
			dp[Lang+6].v = 0;
			cm.dl_set(dp[5]);
			cm.dl_set(dp[6]);
			cm.dl_set(dp[7]);
			cm.dl_set(dp[8]);
		}
	}
	
	public void Conf2_SetBuyItemList(){
	int		i, j;
	String	skuid;
		
		if( ca.am.mInventory != null ){
			
			for( i=0; i!=6; i++ ){
				for( j=0;j!=3;j++ ){
					skuid = ca.am.IAB3_ItemIdTbl[i*3+j];
					if (cm.java_strlength(skuid) != 0) {
						if (ca.am.mInventory.hasPurchase(skuid)) {
							workdata.OnBuyFlg(i, j);
						}
					}
				}
			}
			
			i = 0;
			for(;;){
				skuid = ca.am.IAB3_SubItemIdTbl[i];
				if (cm.java_strlength(skuid) == 0) break;
				if (ca.am.mInventory.hasPurchase(skuid)) {
					workdata.OnSubBuyFlg(i);
				}
				i++;
			}
			
			SaveWorkData();
		}
		
	}
	
	public void Conf2_LoadImg() {
	int i;
	
		imcnt = 20;
		im = new Bitmap[imcnt];
		
		i=0;
		cm.getimg(im,i,99,0);	i++;			 //BG
		cm.getimg(im,i,15,0);		i++;			 //被り
		cm.getimg(im,i,100,0);	i++;
		cm.getimg(im,i,101,0);  i++;
		cm.getimg(im,i,102,0);   i++;
		cm.getimg(im,i,30,0);  i++;
		cm.getimg(im,i,31,0);  i++;
		cm.getimg(im,i,32,0);   i++;
		cm.getimg(im,i,33,0);  i++;
		
		dpcnt=30;
		dp = new adrw[dpcnt];
		for( i=0;i!=Conf2_adrw_Tbl.length;i++ ){
			int		m=Conf2_adrw_Tbl[i][0];
			int		x=Conf2_adrw_Tbl[i][1];
			int		y=Conf2_adrw_Tbl[i][2];
			int		u=Conf2_adrw_Tbl[i][3];
			int		v=Conf2_adrw_Tbl[i][4];
			int		w=Conf2_adrw_Tbl[i][5];
			int		h=Conf2_adrw_Tbl[i][6];
			dp[i] = new adrw(
				im[m],
				x,y,
				u,v,w,h,
				0,0
			);
		}
		
		wrk = new int[16];
	}
	
	public void Syousel_Main() {
	int i, j;
	
		if( stp==0 ){
			wrk = new int[20];
			// 画像読み込み
			imcnt=20;
			im = new Bitmap[imcnt];
			
			i=0;
			cm.getimg(im,i,SelChr+103,0);	i++;			 //BG
			cm.getimg(im,i,15,0);		i++;			 //被り
			
			for( i=0;i!=10;i++ ){
				if( cm.java_strlength( StartScriptTbl[SelChr][i] )!=0 ){
					int tmpcnt=0;
					
					// 既読なら別画像
					if( workdata.ChkReadFlg(SelChr, i)!=0 ){
						wrk[i+1]=1;
						tmpcnt=1;
					}
					
					cm.getimg(im,i+2,i*2+109+tmpcnt,0);
				}
			}
			
			dpcnt=30;
			dp = new adrw[dpcnt];
			for( i=0;i!=Syousel_adrw_Tbl.length;i++ ){
				int		m=Syousel_adrw_Tbl[i][0];
				int		x=Syousel_adrw_Tbl[i][1];
				int		y=Syousel_adrw_Tbl[i][2];
				int		u=Syousel_adrw_Tbl[i][3];
				int		v=Syousel_adrw_Tbl[i][4];
				int		w=Syousel_adrw_Tbl[i][5];
				int		h=Syousel_adrw_Tbl[i][6];
				dp[i] = new adrw(
					im[m],
					x,y,
					u,v,w,h,
					0,0
				);
			}
			
			Syousel_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0, 0, 0));
			stp=1;
		}
		else if( stp==1 ){
			if( cm.backkey!=0 ){
				play_sysse(1);
				cm.backkey=0;
				
				// フェードOUT
				cm.fadeinit(1,15,Color.rgb(0, 0, 0));
				nextjob=27;
				stp=2;
			}
			else{
				j=0;
				if( cm.touch_id_inf==1 ){
					// 長押し開始
					wrk[0]=cm.touch_id_sel;
				}
				else if( cm.touch_id_inf==2 ){
					// 長押し終了
					wrk[0]=-1;
				}
				else if( cm.touch_id_inf==3 ) j=1;
				
				for( i=0;i!=Syousel_TouchTbl.length;i++ ){
					if( i==0 ){
						if( i==wrk[0] ){
							dp[1].setcolorfill(BtnColFill);
						}else{
							dp[1].setcolorfill(null);
						}
					}
					if( i>=1 && i<=10 ){
						if( i==wrk[0] ){
							dp[i+2-1].setcolorfill(BtnColFill);
						}else{
							dp[i+2-1].setcolorfill(null);
						}
					}
				}
				
				if( j!=0 && wrk[0]!=-1 ){
					// 現在長押し中のボタンがある場合の処理
					// ボタン長押し確認後、処理させる
					if( wrk[0]==0 ){
						play_sysse(1);
						
						// フェードOUT
						cm.fadeinit(1,15,Color.rgb(0, 0, 0));
						nextjob=27;
						stp=2;
					}
					if( wrk[0]>=1 && wrk[0]<=10 ){
						play_sysse(0);
						// フェードOUT
						cm.fadeinit(1,15,Color.rgb(0, 0, 0));
						SceFileName=StartScriptTbl[SelChr][wrk[0]-1];
						Game_InitGameWork(0);
						
						if( wrk[0]==2 ) GameWork[SelChr+55]=workdata.ChrABL_1Syo[SelChr];
						
						nextjob=20;
						stp=2;
					}
					wrk[0]=-1;
				}
			}
		}
		else if( stp==2 ){
			// フェードアウト処理
			if( cm.fadecnt==0 ){
				freejob();
				job=nextjob;
			}
		}
		
		if( dp != null ){
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			for( i=0;i!=10;i++ ){
				if( dp[i+2].m != null ) cm.dl_set(dp[i+2]);
			}
		}
	}
	
	public void Syousel_SetTouch() {
	int		i;
	adrw	d;
	
		cm.touch_list_clr();
		
		for( i=0; i!=Syousel_TouchTbl.length; i++) {
			d = dp[Syousel_TouchTbl[i]];
			if( i<1 || i>10 || (d.m!=null && wrk[i+1-1]!=0) ) cm.touch_list_set(d.x,d.y,d.w,d.h, i);
		}
		
		wrk[0] = -1;
	}
	
	public void Hiki0_Main() {
	int i, j;
	
		if( stp==0 ){
			// 画像読み込み
			imcnt=20;
			im = new Bitmap[imcnt];
			
			i=0;
			cm.getimg(im,i,139,0);	i++;			 //BG
			cm.getimg(im,i,15,0);	i++;			 //被り
			cm.getimg(im,i,141,0);	i++;
			cm.getimg(im,i,142,0); i++;
			
			dpcnt=20;
			dp = new adrw[dpcnt];
			for( i=0;i!=Hiki0_adrw_Tbl.length;i++ ){
				int		m=Hiki0_adrw_Tbl[i][0];
				int		x=Hiki0_adrw_Tbl[i][1];
				int		y=Hiki0_adrw_Tbl[i][2];
				int		u=Hiki0_adrw_Tbl[i][3];
				int		v=Hiki0_adrw_Tbl[i][4];
				int		w=Hiki0_adrw_Tbl[i][5];
				int		h=Hiki0_adrw_Tbl[i][6];
				dp[i] = new adrw(
					im[m],
					x,y,
					u,v,w,h,
					0,0
				);
			}
			
			// ユーザーID欄
			dp[10] = new adrw(
				240, dp[3].y - 60 + 4,
				0,0, 600, 50,
				3, 2, Color.rgb(168, 127, 108)
			);
			// ユーザーID文字列
			dp[11] = new adrw( "",
				540, dp[10].y + (50 - cm.fhT)/2 - cm.faT,
				Color.rgb(255, 255, 255), 4
			);
			dp[11].f = 1;
			dp[11].g = 3;
			cm.java_strcpy( cm.st[87] );
			cm.java_strcat( workdata.UserID );
			dp[11].s = cm.io_str;
			
			wrk = new int[16];
			Hiki0_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0, 0, 0));
			stp=1;
		}
		else if( stp==1 ){
			if( cm.backkey!=0 ){
				play_sysse(1);
				cm.backkey=0;
				
				nextjob=32;
				// フェードOUT
				cm.fadeinit(1,15,Color.rgb(0, 0, 0));
				stp=2;
			}
			else{
				j=0;
				if( cm.touch_id_inf==1 ){
					// 長押し開始
					wrk[0]=cm.touch_id_sel;
				}
				else if( cm.touch_id_inf==2 ){
					// 長押し終了
					wrk[0]=-1;
				}
				else if( cm.touch_id_inf==3 ) j=1;
				
				for( i=0;i!=Hiki0_TouchTbl.length;i++ ){
					if( i==0 ){
						if( i==wrk[0] ){
							dp[1].setcolorfill( BtnColFill );
						}else{
							dp[1].setcolorfill(null);
						}
					}
					if( i==1 ){
						if( i==wrk[0] ){
							dp[2].setcolorfill( BtnColFill );
						}else{
							dp[2].setcolorfill(null);
						}
					}
					if( i==2 ){
						if( i==wrk[0] ){
							dp[3].setcolorfill( BtnColFill );
						}else{
							dp[3].setcolorfill(null);
						}
					}
				}
				
				if( j!=0 && wrk[0]!=-1 ){
					// 現在長押し中のボタンがある場合の処理
					// ボタン長押し確認後、処理させる
					if( wrk[0]==0 ){
						play_sysse(1);
						nextjob=32;
						// フェードOUT
						cm.fadeinit(1,15,Color.rgb(0, 0, 0));
						stp=2;
					}
					if( wrk[0]==1 ){
						play_sysse(0);
						nextjob=35;
						// フェードOUT
						cm.fadeinit(1,15,Color.rgb(0, 0, 0));
						stp=2;
					}
					if( wrk[0]==2 ){
						// シークレットを取得する
						play_sysse(0);
						SecretID = GetSecret( workdata.UserID );
						if( SecretID == null ){
							cm.showdialog(cm.st[53], cm.st[54]);
							stp=3;
						}
						else{
							//引き継ぎ転送
							if( SaveTusin()==0 ){
								cm.showdialog(cm.st[53], cm.st[54]);
								stp=3;
							}
							else{
								cm.showdialog(cm.st[59], cm.st[88]);
								stp = 3;
							}
						}
					}
					wrk[0]=-1;
				}
			}
		}
		else if( stp==2 ){
			// フェードアウト処理
			if( cm.fadecnt==0 ){
				freejob();
				job=nextjob;
				return;
			}
		}
		else if( stp==3 ){
			if( cm.dialogok ==1 ) stp=1;
		}
		
		if( dp != null ){
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			
			// ユーザーID
			cm.dl_set(dp[10]);
			cm.dl_set(dp[11]);
		}
	}
	
	public void Hiki0_SetTouch() {
	int		i;
	adrw	d;
	
		cm.touch_list_clr();
		
		for( i=0; i!=Hiki0_TouchTbl.length; i++) {
			d = dp[Hiki0_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h, i);
		}
		
		wrk[0] = -1;
	}
	
	public String GetSecret( String userid ){
	String url = "https://game-server.example/bin/get_secret.php?appid=YOUR_APP_ID&xuuid="+Conv_MD5(userid);
	
		cm.pdlgmflg=1;
		cm.herr_ret=0;
		byte[] da=cm.showhttpdialog( url );
		if (da == null) {
		}
		else{
			String ds = new String(da);
			String[] ss = splitLine(ds, ',');
			if( ss != null && ss.length>1 ){
				if( cm.java_strequals(ss[0], "OK")==0 ) return ss[1];
				
				else cm.herr_ret=-2;
			}
		}
		
		cm.closepdialog();
		return null;
		
	}
	
	public int SaveTusin(){

		int ret=0;

		cm.java_strcpy( "YOUR_APP_ID" );
		cm.java_strcat( workdata.UserID );
		cm.java_strcat( SecretID );
		String url="https://game-server.example/bin/save.php?appid=YOUR_APP_ID&xuuid="+Conv_MD5(workdata.UserID)+"&xsecret="+Conv_MD5(cm.io_str);

		//セーブデータを送信
		cm.herr_ret=0;
		byte[] da = cm.showhttpdialog( "",url, cm.savework);

		cm.closepdialog();

		if( da != null ){
			String ds = new String(da);
			String[] ss = splitLine(ds, ',' );
			if( ss!=null && cm.java_strequals(ss[0],"OK")==0 ) ret=1;
		}

		return ret;

	}
	
	public int LoadTusin( String olduserid ){

		int	ret=1;	//１＝成功、０＝キャンセル, -1=プロトコルエラー, -2=処理エラー

		cm.java_strcpy( "YOUR_APP_ID" );
		cm.java_strcat( olduserid );
		cm.java_strcat( SecretID );
		String url = "https://game-server.example/bin/load.php?appid=YOUR_APP_ID&xuuid="+Conv_MD5(olduserid)+"&xsecret="+Conv_MD5(cm.io_str);

		//セーブデータを受信
		cm.pdlgmflg=1;
		cm.herr_ret=0;
		byte[] da = cm.showhttpdialog( url );

		if( da != null ){
			if( da.length == 8192 ){
				tmpsavework = new byte[8192];
				int i;
				for(i=0;i!=da.length;i++)
					tmpsavework[i]=da[i];
			}
			else{
				if( da.length >= 3 ){
					String ds = new String(da);
					String[] ss = splitLine(ds, ',' );
					if( ss!=null && cm.java_strequals(ss[0],"NG")==0 ) ret=-2;
					else ret = -1;
				}
				else ret = -1;
				cm.closepdialog();
			}
		}
		else ret=0;	//キャンセル
		
		return ret;
		
	}
	
	public void Hiki1_SetTouch() {
	int		i;
	adrw	d;
	
		cm.touch_list_clr();
		
		for( i=0; i!=Hiki1_TouchTbl.length; i++) {
			d = dp[Hiki1_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h, i);
		}
		
		wrk[0] = -1;
	}

/////////////////////////////////////////////
// 引き継ぎ設定画面
/////////////////////////////////////////////
	public void Hiki1_Main() {
		int i;
		int proc;
		proc = stp;
		if (proc == 0) {
			int[] ad;
			//共通画像読み込み
			imcnt  = 20;
			im		= new Bitmap[imcnt];
			cm.getimg (im	, 0	,140	,0);
			cm.getimg (im	, 1	,15	,0);	//共通
			//ボタン画像読み込み
			cm.getimg (im	, 2	,143	,0);	//OKボタン画像

			dpcnt = 20;
			dp = new adrw[dpcnt];
			for (i = 0; i != Hiki1_adrw_Tbl.length; i++) {
				ad = Hiki1_adrw_Tbl[i];
				int m = ad[0];//ソース画像
				int x = ad[1];//描画X座標
				int y = ad[2];//描画Y座標
				int u = ad[3];//ソースX座標
				int v = ad[4];//ソースY座標
				int w = ad[5];//ソース幅
				int h = ad[6];//ソース高さ
				dp[i] = new adrw(im[m],	x,y,	u,v,w,h,0,0);
			}

			wrk = new int[16];

			HikitugiUserID = "";

			((Activity) ca.context).runOnUiThread(new Runnable() {
				public void run() {
					Hiki1_MakeView();
				}
			});

			Hiki1_SetTouch();

			//準備完了
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp++;
		} else if (proc == 1) {

			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				nextjob = 34;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				stp++;
			} else {

				boolean isTapped = false;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					isTapped = true;
				}
				for (i = 0; i != Hiki1_TouchTbl.length; i++) {
					if (i == 0) {
						if (i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 1) {
						if (i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
				}
				if (isTapped) {
					if (wrk[0] != -1) {
						if (wrk[0] == 0) {//タイトル
							play_sysse(1);
							nextjob = 34;
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							stp++;
						}
						if (wrk[0] == 1) {//OK
							play_sysse(0);

							Hiki1_GetText();
							stp = 4;
						}
						wrk[0] = -1;
					}
				}
			}
		} else if (proc == 2) {
			//フェードアウト待ち
			if (cm.fadecnt == 0) {
				Hiki1_FreeView();
				freejob();
				job = nextjob;
				return;
			}

		} else if (proc == 4) {

			String tmpID;
			if (wrk[1] == 1) {

				if (cm.java_strequals(workdata.UserID,HikitugiUserID) == 0) {
					cm.showdialog(cm.st[59],cm.st[107]);
					stp = 3;
				} else if (cm.java_strlength(HikitugiUserID) == 0) {
					cm.showdialog(cm.st[59],cm.st[90]);
					stp = 3;
				} else {
					SecretID = GetSecret(HikitugiUserID);
					if (SecretID == null) {
						if (cm.herr_ret == -2) {
							cm.showdialog(cm.st[59],cm.st[91]);
						} else {
							cm.showdialog(cm.st[53],cm.st[54]);
						}
						stp = 3;
					} else {
						int ret = LoadTusin(HikitugiUserID);
						if (ret == 0) {
							cm.showdialog(cm.st[53],cm.st[54]);
							stp = 3;
						} else if (ret == 1) {
							String tmpurl = "https://api.example/bin/change_user.php?appid=YOUR_APP_ID&xuuid="+Conv_MD5(workdata.UserID)+"&xuuid_old="+Conv_MD5(HikitugiUserID);
							cm.pdlgmflg = 1;
							cm.herr_ret = 0;
							byte[] data = cm.showhttpdialog(tmpurl);
							cm.closepdialog();
							if (data == null) {
								cm.herr_ret = -3;
							} else {
								String datas = new String(data);
								String[] result = splitLine(datas, ',');
								if (result == null) {
									cm.herr_ret = -3;
								} else {
									if (cm.java_strequals(result[0],"OK") == 0) {
										for (i = 0; i != tmpsavework.length; i++) {
											cm.savework[i] = tmpsavework[i];
										}
										tmpID = workdata.UserID;
										LoadSaveData();
										workdata.UserID = tmpID;
										SaveWorkData();
										cm.showdialog(cm.st[59],cm.st[89]);
										stp = 3;
									} else {//NG
										cm.herr_ret = -3;
									}
								}
							}

							if(cm.herr_ret == -3){
								cm.showdialog(cm.st[53],cm.st[54]);
								stp = 3;
							}
						} else if (ret == -2) {
							cm.showdialog(cm.st[59],cm.st[106]);
							stp = 3;
						} else {
							cm.showdialog(cm.st[59],cm.st[91]);
							stp = 3;
						}
					}
				}
			}
		} else if (proc == 3) {
			if (cm.dialogok == 1) {
				stp = 1;
			}
		}

		// スプライト配置
		if(dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
		}
	}

	public void Hiki1_GetText() {
		wrk[1] = 0;
		((Activity) ca.context).runOnUiThread(new Runnable() {
			public void run() {
				HikitugiUserID = FirstEditText.getText().toString();
				wrk[1] = 1;
			}
		});
	}

	public void Hiki1_MakeView() {
		FirstEditText = new EditText(ca.context);
		FirstEditText.setMaxLines(1);
		FirstEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		FirstEditText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(12) });
		FirstEditText.setBackgroundColor(Color.argb(0,0,0,0));
		FirstEditText.setTextColor(Color.argb(255,0,0,0));
		FirstEditText.setText(HikitugiUserID);
		FirstEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

		RelativeLayout.LayoutParams vgl3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		vgl3.setMargins((int)(350.0f * cm.smod) + cm.dx, (int)(220.0f * cm.smod) + cm.dy, (int)(230.0f * cm.smod) + cm.dx, (int)(436.0f * cm.smod) + cm.dy);
		ca.am.layout.addView(FirstEditText, vgl3);
		SetTextViewFontSize(FirstEditText,(int)(40.0f*cm.smod));

	}
	public void Hiki1_FreeView() {

		((Activity) ca.context).runOnUiThread(new Runnable() {
			public void run() {
				if (FirstEditText != null) {
					ca.am.layout.removeView(FirstEditText);
					FirstEditText=null;
				}
			}
		});
	}


/////////////////////////////////////////////
// アソブ画面
/////////////////////////////////////////////




	public void Asobi_SetTouch() {
		int i;
		adrw d;
		cm.touch_list_clr();
		for (i = 0; i != Asobi_TouchTbl.length; i++) {
			d = dp[Asobi_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h,i);
		}
		wrk[0] = -1;
	}
	public void Asobi_Main() {
		int i;
		int proc;
		proc = stp;
		if (proc == 0) {
			int[] d;
			//共通画像読み込み
			imcnt  = 20;
			im		= new Bitmap[imcnt];
			cm.getimg (im	, 0	,144	,0);
			cm.getimg (im	, 1	,15	,0);	//共通
			//ボタン画像読み込み
			cm.getimg (im	, 2	,145	,0);
			cm.getimg (im	, 3	,146	,0);
			cm.getimg (im	, 4	,147	,0);


			dpcnt = 30;
			dp = new adrw[dpcnt];
			for (i = 0; i != Asobi_adrw_Tbl.length; i++) {
				d = Asobi_adrw_Tbl[i];
				int m = d[0];//ソース画像
				int x = d[1];//描画X座標
				int y = d[2];//描画Y座標
				int u = d[3];//ソースX座標
				int v = d[4];//ソースY座標
				int w = d[5];//ソース幅
				int h = d[6];//ソース高さ
				dp[i] = new adrw(im[m],	x,y,	u,v,w,h,0,0);
			}

			wrk = new int[16];
			Asobi_SetTouch();

			//準備完了
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp++;
		} else if (proc == 1) {

			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob = 29;
				stp++;
			} else {

				boolean isTapped = false;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					isTapped = true;
				}
				for (i = 0; i != Asobi_TouchTbl.length; i++) {
					if (i == 0) {
						if (i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 1) {
						if (i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
					if (i == 2) {
						if (i == wrk[0]) {
							dp[3].setcolorfill(BtnColFill);
						} else {
							dp[3].setcolorfill(null);
						}
					}
					if (i == 3) {
						if (i == wrk[0]) {
							dp[4].setcolorfill(BtnColFill);
						} else {
							dp[4].setcolorfill(null);
						}
					}
				}
				if (isTapped) {
					if (wrk[0] != -1) {
						if (wrk[0] == 0) {//タイトル
							play_sysse(1);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 29;
							stp++;
						}
						if (wrk[0] == 1) {
							play_sysse(0);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 39;
							stp++;
						}
						if (wrk[0] == 2) {
							play_sysse(0);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 37;
							stp++;
						}
						if (wrk[0] == 3) {
							play_sysse(0);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 38;
							stp++;
						}
						wrk[0] = -1;
					}
				}
			}
		} else if (proc == 2) {
			//フェードアウト待ち
			if (cm.fadecnt == 0) {
				freejob();
				job = nextjob;
			}

		} else if (proc == 3) {
			if (cm.dialogok == 1) {
				if (wrk[1] == 0) {
					gosite("http://www.support.example/support/qa/");
				} else if (wrk[1] == 1) {
					gosite("http://www.support.example/s/support/");
				}
				stp = 1;
			}
			if (cm.dialogok == 2) {
				stp = 1;
			}
		}

		// スプライト配置
		if(dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
		}
	}

/////////////////////////////////////////////
// よくある質問
/////////////////////////////////////////////
	public void Yoku_SetTouch() {
		int i;
		adrw d;
		cm.touch_list_clr();
		for (i = 0; i != Yoku_TouchTbl.length; i++) {
			d = dp[Yoku_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h,i);
		}
		wrk[0] = -1;
	}
	public void Yoku_Main() {
		int i;
		int proc;
		proc = stp;

		if (proc == 0) {
			int[] d;
			//共通画像読み込み
			imcnt  = 20;
			im		= new Bitmap[imcnt];
			cm.getimg (im	, 0	,150	,0);
			cm.getimg (im	, 1	,15	,0);	//共通
			//ボタン画像読み込み
			cm.getimg (im	, 2	,151	,0);


			dpcnt = 30;
			dp = new adrw[dpcnt];
			for (i = 0; i != Yoku_adrw_Tbl.length; i++) {
				d = Yoku_adrw_Tbl[i];
				int m = d[0];//ソース画像
				int x = d[1];//描画X座標
				int y = d[2];//描画Y座標
				int u = d[3];//ソースX座標
				int v = d[4];//ソースY座標
				int w = d[5];//ソース幅
				int h = d[6];//ソース高さ
				dp[i] = new adrw(im[m],	x,y,	u,v,w,h,0,0);
			}

			wrk = new int[16];
			Yoku_SetTouch();

			//準備完了
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp++;
		} else if (proc == 1) {

			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob = 36;
				stp++;
			} else {

				boolean isTapped = false;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					isTapped = true;
				}
				for (i = 0; i != Yoku_TouchTbl.length; i++) {
					if (i == 0) {
						if (i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 1) {
						if (i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
				}
				if (isTapped) {
					if (wrk[0] != -1) {
						if (wrk[0] == 0) {//タイトル
							play_sysse(1);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 36;
							stp++;
						}
						if (wrk[0] == 1) {//問い合わせ
							play_sysse(0);
							wrk[1] = 0;
							cm.showseldialog(cm.st[59],cm.st[102]);
							stp = 3;
						}
						wrk[0] = -1;
					}
				}
			}
		} else if (proc == 2) {
			//フェードアウト待ち
			if (cm.fadecnt == 0) {
				freejob();
				job = nextjob;
			}

		} else if (proc == 3) {
			if (cm.dialogok == 1) {
				gosite("http://www.support.example/support/qa/");
				stp = 1;
			}
			if (cm.dialogok == 2) {
				stp = 1;
			}
		}

		// スプライト配置
		if(dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
		}
	}
/////////////////////////////////////////////
// お問い合わせ
/////////////////////////////////////////////
	public void Otoi_SetTouch() {
		int i;
		adrw d;
		cm.touch_list_clr();
		for (i = 0; i != Otoi_TouchTbl.length; i++) {
			d = dp[Otoi_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h,i);
		}
		wrk[0] = -1;
	}
	public void Otoi_Main() {
		int i;
		int proc;
		proc = stp;

		if (proc == 0) {
			int[] d;
			//共通画像読み込み
			imcnt  = 20;
			im		= new Bitmap[imcnt];
			cm.getimg (im	, 0	,152	,0);
			cm.getimg (im	, 1	,15	,0);	//共通
			//ボタン画像読み込み
			cm.getimg (im	, 2	,153	,0);


			dpcnt = 30;
			dp = new adrw[dpcnt];
			for (i = 0; i != Otoi_adrw_Tbl.length; i++) {
				d = Otoi_adrw_Tbl[i];
				int m = d[0];//ソース画像
				int x = d[1];//描画X座標
				int y = d[2];//描画Y座標
				int u = d[3];//ソースX座標
				int v = d[4];//ソースY座標
				int w = d[5];//ソース幅
				int h = d[6];//ソース高さ
				dp[i] = new adrw(im[m],	x,y,	u,v,w,h,0,0);
			}

			wrk = new int[16];
			Otoi_SetTouch();

			//準備完了
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp++;
		} else if (proc == 1) {

			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob = 36;
				stp++;
			} else {

				boolean isTapped = false;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					isTapped = true;
				}
				for (i = 0; i != Otoi_TouchTbl.length; i++) {
					if (i == 0) {
						if (i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 1) {
						if (i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
				}
				if (isTapped) {
					if (wrk[0] != -1) {
						if (wrk[0] == 0) {//タイトル
							play_sysse(1);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 36;
							stp++;
						}
						if (wrk[0] == 1) {//問い合わせ
							play_sysse(0);
							wrk[1] = 0;
							cm.showseldialog(cm.st[59],cm.st[102]);
							stp = 3;
						}
						wrk[0] = -1;
					}
				}
			}
		} else if (proc == 2) {
			//フェードアウト待ち
			if (cm.fadecnt == 0) {
				freejob();
				job = nextjob;
			}

		} else if (proc == 3) {
			if (cm.dialogok == 1) {
				gosite("http://www.support.example/s/support/");
				stp = 1;
			}
			if (cm.dialogok == 2) {
				stp = 1;
			}
		}

		// スプライト配置
		if(dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
		}
	}

/////////////////////////////////////////////
// アソブBトップメニュー画面
/////////////////////////////////////////////





	public void Asobi_B_SetTouch() {
		int i;
		adrw d;
		cm.touch_list_clr();
		for (i = 0; i != Asobi_B_TouchTbl.length; i++) {
			d = dp[Asobi_B_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h,i);
		}
		wrk[0] = -1;
	}
    public void Asobi_B_Main(){
        if (stp == 0) {
            imcnt = 20;im = new Bitmap[imcnt];
            cm.getimg(im,1,15,0);   //終了
            cm.getimg(im,2,47,0);   //左
            cm.getimg(im,3,46,0);   //右

            dpcnt = 30;dp = new adrw[dpcnt];
            for (  int i=0;i!=Asobi_B_adrw_Tbl.length;i++  ){
                int m  = Asobi_B_adrw_Tbl[i][0];
                int x  = Asobi_B_adrw_Tbl[i][1];
                int y  = Asobi_B_adrw_Tbl[i][2];
                int u  = Asobi_B_adrw_Tbl[i][3];
                int v  = Asobi_B_adrw_Tbl[i][4];
                int w  = Asobi_B_adrw_Tbl[i][5];
                int h  = Asobi_B_adrw_Tbl[i][6];

                dp[i] =new adrw(im[m],x,y,u,v,w,h,0,0);
            }
            wrk = new int[16];
            Asobi_B_SetTouch();

            wrk[2] = 8;//最大ページ数
            Asobi_B_SetMenu(wrk[1]);

            cm.fadeinit(0,15,Color.rgb(0,0,0));
            stp = 1;
        }else
        if (stp == 1) {
            if(cm.backkey != 0) {
                play_sysse(1);
                cm.backkey = 0;
                cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                nextjob = 29;
                stp = 2;
            }else {

                int flg = 0;
                if (cm.touch_id_inf == 1) wrk[0] = cm.touch_id_sel;
                else if (cm.touch_id_inf == 2) wrk[0] = -1;
                else if (cm.touch_id_inf == 3) flg = 1;


                for (int i = 0; i != Asobi_B_TouchTbl.length; i++) {
                    if (i == 0) {
                        if (i == wrk[0])
                            dp[1].setcolorfill(BtnColFill);
                        else
                            dp[1].setcolorfill(null);
                    }
                    if (i == 1) {
                        if (i == wrk[0])
                            dp[2].setcolorfill(BtnColFill);
                        else
                            dp[2].setcolorfill(null);
                    }
                    if (i == 2) {
                        if (i == wrk[0])
                            dp[3].setcolorfill(BtnColFill);
                        else
                            dp[3].setcolorfill(null);
                    }
                }
                if (flg != 0) {
                    if (wrk[0] != -1) {

                        if (wrk[0] == 0) {
                            play_sysse(1);
                            cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            nextjob = 36;
                            stp = 2;
                        }
                        if (wrk[0] == 1) {
                            play_sysse(0);
                            if (wrk[1] != 0) {
                                wrk[1]--;
                                Asobi_B_SetMenu(wrk[1]);
                            }
                        }
                        if (wrk[0] == 2) {
                            play_sysse(0);
                            if (wrk[1] != wrk[2] - 1) {
                                wrk[1]++;
                                Asobi_B_SetMenu(wrk[1]);
                            }
                        }

                        wrk[0] = -1;
                    }
                }
            }
        } else
        if (stp == 2) {
            if (cm.fadecnt == 0) {
                freejob();
                job = nextjob;
            }
        }

        if(dp != null){
            cm.dl_set(dp[0]);
            cm.dl_set(dp[1]);

            wrk[6]++;if(wrk[6]>=9)wrk[6]=0;
            int[] add={2,2,2,4,4,4,8,8,8};
            if(wrk[1] != 0){
                dp[2].x = Asobi_B_adrw_Tbl[2][1]  - add[wrk[6]];
                cm.dl_set(dp[2]);
            }
            if(wrk[1] != wrk[2]-1){
                dp[3].x = Asobi_B_adrw_Tbl[3][1] + add[wrk[6]];
                cm.dl_set(dp[3]);
            }

        }
    }
    public void Asobi_B_SetMenu(int page){
        cm.clrimg(im,0);
        dp[0].m = null;
        cm.getimg(im,0,page+154,0);
        dp[0].m = im[0];
    }
    public void Lang_SetTouch(){
        cm.touch_list_clr();
        for(int i=0;i!=Lang_TouchTbl.length;i++){
            adrw d = dp[Lang_TouchTbl[i]];
            cm.touch_list_set(d.x,d.y,d.w,d.h,i);
        }
        wrk[0]=-1;
    }
    public void Lang_Main() {
        if(stp == 0){
            //画像等のロード
            Lang_LoadImg();
            //タッチリストに追加
            Lang_SetTouch();
            //フェードイン開始
            cm.fadeinit(0,15,Color.rgb(0,0,0));
            stp=1;
        }else
        if(stp == 1){
            if(cm.backkey != 0){
                cm.backkey = 0;
            }
            else {  //キーは無効
                int lan = workdata.Lang;
                int w = dp[3].w;int h = dp[3].h;
                int x1 = dp[2].x;int y1 = dp[2].y;
                int x2 = dp[3].x;int y2 = dp[3].y;
                int x3 = dp[4].x;int y3 = dp[4].y;
                if(cm.touch_area_chk(1, x1, y1, w, h) !=0)lan = 0;
                if(cm.touch_area_chk(1, x2, y2, w, h) !=0)lan = 1;
                if(cm.touch_area_chk(1, x3, y3, w, h) !=0)lan = 2;

                for(int i=0;i!=3;i++)dp[i+2].v = dp[i+2].h;
                dp[lan+2].v=0;

                int chg=0;
                if(workdata.Lang != lan){
                    workdata.Lang = lan;
                    chg=3;
                }

                if(chg != 0){
                    play_sysse(0);
                    SaveWorkData();
                    if(chg == 3){
                        cm.font_init(workdata.Lang);
                        cm.word_decode(workdata.Lang);
                        cm.SetResFile(workdata.Lang);
                        freejob();
                        Lang_LoadImg();//画像等のロード
                        Lang_SetTouch();//タッチリストに追加
                        wrk[3] = 1;//トピック
                    }
                }

                int flg = 0;
                if(cm.touch_id_inf == 1)wrk[0] = cm.touch_id_sel;
                else
                if(cm.touch_id_inf == 2)wrk[0] = -1;
                else
                if(cm.touch_id_inf == 3)flg = 1;

                for(int i=0;i!=Lang_TouchTbl.length;i++) {
                    if(i == 0){
                        if(i == wrk[0])dp[5].setcolorfill(BtnColFill);
                        else dp[5].setcolorfill(null);
                    }
                }
                if(flg != 0){
                    if(wrk[0] != -1){
                        if(wrk[0] == 0){
                            play_sysse(0);
                            cm.fadeinit(1,15,Color.rgb(0,0,0));
                            stp=2;
                        }
                        wrk[0]=-1;
                    }
                }
            }
        }
        else
        if(stp == 2) {
            if(cm.fadecnt == 0){
                // 次のジョブに移行
                if(wrk[2] != 0){
                    SaveWorkData();//セーブ
                }
                if(wrk[3] != 0)ca.am.SetTopic(workdata.Lang);
                freejob();
                job = 41;
                return;
            }
        }
        if(dp != null) {
            int lan = workdata.Lang;
            for (int i = 0; i != 3; i++) dp[i + 2].v = dp[i + 2].h;
            dp[lan + 2].v = 0;

            cm.dl_set(dp[0]);
            cm.dl_set(dp[5]);

            for (int i = 0; i != 4; i++) cm.dl_set(dp[i + 1]);
        }
    }
    public void Lang_LoadImg(){
        imcnt = 20;im = new Bitmap[imcnt];
        cm.getimg(im,0,21,0);   //背景
        cm.getimg(im,1,30,0);   //チェック

        cm.getimg(im,2,31,0);   //和
        cm.getimg(im,3,32,0);   //英
        cm.getimg(im,4,33,0);   //中

        cm.getimg(im,5,40,0);   //決定

        dpcnt = 30;dp = new adrw[dpcnt];
        for (  int i=0;i!=Lang_adrw_Tbl.length;i++  ){
            int m  = Lang_adrw_Tbl[i][0];
            int x  = Lang_adrw_Tbl[i][1];
            int y  = Lang_adrw_Tbl[i][2];
            int u  = Lang_adrw_Tbl[i][3];
            int v  = Lang_adrw_Tbl[i][4];
            int w  = Lang_adrw_Tbl[i][5];
            int h  = Lang_adrw_Tbl[i][6];

            dp[i] =new adrw(im[m],x,y,u,v,w,h,0,0);
        }

        wrk = new int[16];

    }
    public void SubSel_SetTouch() {
        cm.touch_list_clr();
        for(int i=0;i!=SubSel_TouchTbl.length;i++){
            adrw d = dp[SubSel_TouchTbl[i]];
            if((SubSel_TouchTbl[i]  > 7 ) || (dp[i+2].m != null))
                cm.touch_list_set(d.x, d.y, d.w, d.h, i);
        }
        wrk[0] = -1;
    }
    public void SubSel_Main() {
        if(stp == 0){
            //画像等のロード
            imcnt = 16;im = new Bitmap[imcnt];
            cm.getimg(im,0,186,0);   //背景
            cm.getimg(im,1,61,0);   //枠
            cm.getimg(im,9,47,0);   //左
            cm.getimg(im,10,46,0);   //右

            for(int i=0;i!=6;i++)cm.getimg(im,3+i,62+i,0);   //人

            cm.getimg(im,2,15,0);   //終了

            cm.getimg(im,11,183,0);   //NEW
            cm.getimg(im,12,178,0);   //LOCK
            dpcnt = 70;dp = new adrw[dpcnt];
            for (  int i=0;i!=SubSel_adrw_Tbl.length;i++  ){
                int m  = SubSel_adrw_Tbl[i][0];
                int x  = SubSel_adrw_Tbl[i][1];
                int y  = SubSel_adrw_Tbl[i][2];
                int u  = SubSel_adrw_Tbl[i][3];
                int v  = SubSel_adrw_Tbl[i][4];
                int w  = SubSel_adrw_Tbl[i][5];
                int h  = SubSel_adrw_Tbl[i][6];

                dp[i] =new adrw(im[m],x,y,u,v,w,h,0,0);
            }
            // ページ数
            dp[10] = new adrw("",540,660,Color.rgb(255, 255, 255),Color.rgb(0, 0, 0),2);
            dp[10].f=33;dp[10].g=3;

            wrk = new int[16];
            SubSel_SetSubWorkMax();

            for(int i=0;i!=6;i++) {
                //キャラクタの名前とストーリータイトル、認証マーク
                SubSel_SetSubSelInf(i);
            }
            //タッチリストに追加
            SubSel_SetTouch();
            // ○/○
            SubSel_PageInit();
            //フェードイン開始
            cm.fadeinit(0,15,Color.rgb(0,0,0));
            stp=1;
        }else
        if(stp == 1){
            if(cm.backkey != 0){
                play_sysse(1);
                cm.backkey = 0;
                cm.fadeinit(1,15,Color.rgb(0,0,0));
                nextjob = 29;stp=2;
            }else {  //キーは無効

                int flg = 0;
                if(cm.touch_id_inf == 1)wrk[0] = cm.touch_id_sel;
                else
                if(cm.touch_id_inf == 2)wrk[0] = -1;
                else
                if(cm.touch_id_inf == 3)flg = 1;

                for (int i = 0; i != SubSel_TouchTbl.length; i++) {

                    if(i == 0) {
                        if(dp[48] == null) {
                            if (i == wrk[0])dp[2].setcolorfill(BtnColFill);
                            else dp[2].setcolorfill(null);
                        }
                    }
                    if(i == 1) {
                        if(dp[49] == null) {
                            if (i == wrk[0])dp[3].setcolorfill(BtnColFill);
                            else dp[3].setcolorfill(null);
                        }
                    }
                    if(i == 2) {
                        if(dp[50] == null) {
                            if (i == wrk[0])dp[4].setcolorfill(BtnColFill);
                            else dp[4].setcolorfill(null);
                        }
                    }
                    if(i == 3) {
                        if(dp[51] == null) {
                            if (i == wrk[0])dp[5].setcolorfill(BtnColFill);
                            else dp[5].setcolorfill(null);
                        }
                    }
                    if(i == 4) {
                        if(dp[52] == null) {
                            if (i == wrk[0])dp[6].setcolorfill(BtnColFill);
                            else dp[6].setcolorfill(null);
                        }
                    }
                    if(i == 5) {
                        if(dp[53] == null) {
                            if (i == wrk[0])dp[7].setcolorfill(BtnColFill);
                            else dp[7].setcolorfill(null);
                        }
                    }

                    if(i == 6){
                        if(i == wrk[0])dp[1].setcolorfill(BtnColFill);
                        else dp[1].setcolorfill(null);
                    }
                    if(i == 7){
                        if(i == wrk[0])dp[8].setcolorfill(BtnColFill);
                        else dp[8].setcolorfill(null);
                    }
                    if(i == 8){
                        if(i == wrk[0])dp[9].setcolorfill(BtnColFill);
                        else dp[9].setcolorfill(null);
                    }
                }
                if(flg != 0){
                    if(wrk[0] != -1){

                        if((wrk[0]  >= 0 ) &&
                                (wrk[0]  <= 5 )
                        ){
                            play_sysse(0);
                            // サブシナリオを選んでね
                            SubStoryNo = SubSel_GetSubScriptNo(wrk[1] * 6 + wrk[0]);
                            SelChr = cm.java_parseInt(SubScriptTbl[SubStoryNo * 5 + 1]);    //対応するキャラ

                            cm.fadeinit(1,15,Color.rgb(0,0,0));
                            nextjob = 17;stp=2;
                        }
                        if(wrk[0] == 6){
                            play_sysse(1);
                            cm.fadeinit(1,15,Color.rgb(0,0,0));
                            nextjob = 29;stp=2;
                        }
                        if(wrk[0] == 7){
                            if(wrk[1] != 0){
                                play_sysse(0);
                                wrk[1]--;
                                for(int i=0;i!=6;i++) {
                                    //キャラクタの名前とストーリータイトル、認証マーク
                                    SubSel_SetSubSelInf(i);
                                }
                                //タッチリストに追加
                                SubSel_SetTouch();
                            }
                        }
                        if(wrk[0] == 8){
                            if(wrk[1] != wrk[2]-1){
                                play_sysse(0);
                                wrk[1]++;
                                for(int i=0;i!=6;i++) {
                                    //キャラクタの名前とストーリータイトル、認証マーク
                                    SubSel_SetSubSelInf(i);
                                }
                                //タッチリストに追加
                                SubSel_SetTouch();
                            }
                        }

                        wrk[0]=-1;
                    }
                }

            }
        }
        else
        if(stp == 2) {
            if(cm.fadecnt == 0){
                //現ページ保存
                SubSelPageNo = wrk[1];
                freejob();job = nextjob;
            }
        }

        if(dp != null){
            cm.dl_set(dp[0]);

            for (int j = 0; j != 6; j++) {
                if(dp[j+2].m != null) {
                    //枠
                    cm.dl_set(dp[j+2]);
                    //立ち絵
                    cm.dl_set(dp[j+12]);
                    //キャラ
                    cm.dl_set(dp[j+20]);
                    //見出し
                    cm.dl_set(dp[j+26]);
                    //タイトル
                    cm.dl_set(dp[j+32]);
                    //認証
                    cm.dl_set(dp[j+38]);
                    //New
                    if(dp[j+54].m != null)
                        cm.dl_set(dp[j+54]);
                    //Lock
                    if(dp[j+60].m != null)
                        cm.dl_set(dp[j+60]);
                }
            }

            //ページ矢印
            cm.dl_set(dp[1]);
            wrk[3]++;if(wrk[3]>=9)wrk[3]=0;
            int[] add={2,2,2,4,4,4,8,8,8};
            if(wrk[1] != 0){
                dp[8].x = SubSel_adrw_Tbl[8][1]  - add[wrk[3]];
                cm.dl_set(dp[8]);
            }
            if(wrk[1] != wrk[2]-1){
                dp[9].x = SubSel_adrw_Tbl[9][1] + add[wrk[3]];
                cm.dl_set(dp[9]);
            }
            //ページ数
            cm.dl_set(dp[10]);
        }
    }

    public  void SubSel_SetSubSelInf(int pos) {
        int spos,chrno,x,y,w,h;

        adrw bd = dp[pos+2];    //枠
        spos = wrk[1] * 6 + pos;
        if( spos >= wrk[4]){//存在しない場合
            bd.m = null;
        }
        else {
            spos  = SubSel_GetSubScriptNo(spos);

            bd.m = im[1];    //枠
            chrno = cm.java_parseInt(SubScriptTbl[spos * 5 + 1]);    //対応するキャラ
            //立ち絵
            if(dp[pos+12] == null) {
                x  = bd.x + 10;y  = bd.y + 20;w  = 112;h  = 112;
                dp[pos + 12] = new adrw(im[chrno + 3], x, y, 0, 0, w, h, 0, 0);

                //names
                for(int i=0;i!=4;i++){
                    int m = i * 6 + pos;
                    dp[m + 20] = new adrw("", bd.x + 112 + 10 + 8- 4, bd.y + 20 + (22 - cm.fhS) / 2 - cm.faS + i * 30, Color.rgb(0, 0, 0), 1);
                    dp[m + 20].f = 2;
                }
                //NEW
                dp[pos + 54] = new adrw(im[11], dp[pos+12].x, dp[pos+12].y-10, 0, 0,60,22,0,0);
                //LOCK
                dp[pos + 60] = new adrw(im[12], dp[pos+12].x + w - 40, dp[pos+12].y + h - 25, 0, 0,60,60,40,40,0,4);
            }
            dp[pos+12].m = im[chrno+3];

            // new
            if(cm.java_strlength(SubScriptTbl[spos * 5 + 2]) !=0)
                dp[pos + 54].m = im[11];//NEW
            else
                dp[pos + 54].m = null;

            //locked
            if(workdata.ChkSubBuyFlg(spos) == 0) {
                dp[pos + 60].m = null;//LOCK
            }
            else {
                dp[pos + 60].m = im[12];//LOCK
            }

            adrw d = dp[pos+26];	//名前

            d.c = Color.rgb(235, 109, 165);
            if(workdata.Lang == 1)d.s = ChrNameTbl[chrno*3+ workdata.Lang];
            else
                d.s = ChrNameTbl[chrno*3+ workdata.Lang] + "("+ ChrNameTbl[chrno*3+ 1] +")";

            d = dp[pos+20]; //キャラ
            d.s = cm.st[(spos*6)+117];
            d.c = Color.rgb(235, 109, 165);

            d = dp[pos+32]; //話タイトル
            d.s = cm.st[(spos*6)+118];

            d = dp[pos+38]; //認証マーク
            d.s = cm.st[(spos*6)+119];
        }
    }
    public  void SubSel_SetSubWorkMax() {
        int i;

        // 最大話数
        i = 3;
        wrk[4] = i;

        wrk[1] = SubSelPageNo;
        wrk[2] = 0;
        if(wrk[4] % 6 != 0)wrk[2]++;
    }
    public  void SubSel_PageInit() {
        dp[10].s = (wrk[1] + 1) + "/" + wrk[2];//現在有数ページ
    }
    public  int SubSel_GetSubScriptNo(int spos) {
        int i,no;
        spos = spos + 0;
        for(i = 0; cm.java_strlength(SubScriptTbl[i*5+1]) != 0 ; i++){
            no  = cm.java_parseInt(SubScriptTbl[i*5+0 ]);
            if(no == spos)return i;//スクリプトテーブル番号
        }
        return 0;
    }
    public void SubMenu_SetTouch(){
        cm.touch_list_clr();
        for(int i=0;i!=SubMenu_TouchTbl.length;i++){
            adrw d = dp[SubMenu_TouchTbl[i]];
            if(d.m != null)
                cm.touch_list_set(d.x,d.y,d.w,d.h,i);
        }
        wrk[0]=-1;
    }



	//==================================================================================================
	//サブメニュー処理
	//==================================================================================================
	public void SubMenu_Main(){
		adrw d;

		//レイヤー設定
		cm.layflg = 1;

		//分岐
		if (stp == 0){
			//データ特定
			imcnt = 10*2;
			im = new Bitmap[imcnt];
			//image0
			cm.getimg(im,0,69+SelChr,0);		//背景
			cm.getimg(im,1,15,0);				//お話を読む
			cm.getimg(im,2,184,0);				//お話を買う(済み)
			cm.getimg(im,3,76,0);				//お話を見る
			cm.getimg(im,4,185,0);				//お話を買う
			cm.getimg(im,5,187,0);				//へ

			//スプライトセット
			dpcnt = 10*4;
			dp = new adrw[dpcnt];
			for(int n=0;n != SubMenu_adrw_Tbl.length;n++){
				//m,x,y,u,v,w,h
				int[] ad = SubMenu_adrw_Tbl[n];
				int m,x,y,u,v,w,h;

				m = ad[0]; x = ad[1]; y = ad[2]; u = ad[3]; v = ad[4]; w = ad[5]; h = ad[6];
				dp[n] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}

			//ギャラリー画像が無ければ
			if (cm.java_strlength(SubScriptTbl[(SubStoryNo * 5)+4]) == 0){
				dp[3].m = null;
			}
			dp[3].g = 3;		//ボタン扱い

			wrk = new int[16];
			SubMenu_SetSubInf();
			SubMenu_SetBuyBtn();
			SubMenu_SetEmote();
			SubMenu_SetTouch();

			//フェードイン
			cm.fadeinit(0,15,Color.rgb(0, 0, 0));

			//ゴール
			stp = 1;
		}else if (stp == 1){
			//バックキー処理
			if (cm.backkey != 0){
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0, 0, 0));
				nextjob = 16;
				stp = 2;
			}else{
				//タッチ処理
				boolean touchflg = false;
				if (cm.touch_id_inf == 1){
					wrk[0] = cm.touch_id_sel;
				}else if (cm.touch_id_inf == 2){
					wrk[0] = -1;
				}else if (cm.touch_id_inf == 3){
					touchflg = true;
				}
				//ボタン処理
				for(int n=0; n != SubMenu_TouchTbl.length; n++){
					if (n == 0){
						if (n == wrk[0]){
							dp[1].setcolorfill(BtnColFill);
						}else{
							dp[1].setcolorfill(null);
						}
					}
					if (n == 1){
						if (n == wrk[0]){
							dp[2].setcolorfill(BtnColFill);
						}else{
							dp[2].setcolorfill(null);
						}
					}
					if (n == 2){
						if (workdata.ChkSubGallFlg(SubStoryNo) == 0){
							dp[3].setcolorfill(BtnDIColFill);
						}else{
							if (n == wrk[0]){
								dp[3].setcolorfill(BtnColFill);
							}else{
								dp[3].setcolorfill(null);
							}
						}
					}
				}
				//選択が終わったらgoto
				if ((touchflg) && (wrk[0] != -1)){
					if (wrk[0] == 0){
						play_sysse(1);
						cm.fadeinit(1,15,Color.rgb(0, 0, 0));
						nextjob = 16;
						stp = 2;
					}
					if (wrk[0] == 2){
						if (workdata.ChkSubGallFlg(SubStoryNo) != 0){
							play_sysse(0);
							cm.fadeinit(1,15,Color.rgb(0, 0, 0));
							stp = 7;
						}
					}
					if (wrk[0] == 1){
						play_sysse(0);
						if (workdata.ChkSubBuyFlg(SubStoryNo) == 0){
						//買う
							ca.am.IABInit();
							stp = 3;
						}else{
						//お話
							cm.fadeinit(1,15,Color.rgb(0, 0, 0));
							SceFileName = SubScriptTbl[(SubStoryNo * 5)+3];
							Game_InitGameWork(5);
							nextjob = 20;
							stp = 2;
						}
					}
					wrk[0] = -1;
				}
			}
		}else if (stp == 2){
			//フェードアウト待ち
			if (cm.fadecnt == 0){
				//ジョブ変更
				cm.layflg = 0;
				//emote資源開放
				Evt_DelEmotePlayer(0);
				freejob();
				//課金IAB停止
				ca.am.IABFree();
				job = nextjob;
			}
		}else if (stp == 3){
			if (ca.am.IABInitFlg == 1){
				stp = 5;
			}else if (ca.am.IABInitFlg == 2){
				//完了
				stp = 5;	//購入に移行
			}else if (ca.am.IABInitFlg == 3){
				//エラー
				cm.showdialog(cm.st[94],cm.st[95]);
				stp = 4;
			}else{
				//続行
			}
		}else if (stp == 4){
			//警告がOKされたら
			if (cm.dialogok != 0){
				ca.am.IABFree();
				stp = 1;
			}
		}else if (stp == 5){
			//購入開始
			ca.am.PurchaseFlg = 0;
			ca.am.BuyItem(ca.am.IAB3_SubItemIdTbl[SubStoryNo]);
			stp = 6;
		}else if (stp == 6){
			if (ca.am.PurchaseFlg != 0){
				if ((ca.am.PurchaseFlg == 1) || (ca.am.PurchaseFlg == 107)){
					workdata.OnSubBuyFlg(SubStoryNo);
					SaveWorkData();
					SubMenu_SetBuyBtn();
					if (ca.am.PurchaseFlg == 1){
						SetActLog(1,100,(SubStoryNo+1),SubMenu_SubStoryParam2[SubStoryNo]);
						ca.am.IABFree();
						stp = 1;
					}else{
						cm.showdialog(cm.st[59],cm.st[96]);
						stp = 4;
					}
				}else{
					//購入NG
					if (ca.am.PurchaseFlg == -905){
						//接続障害(再購入の可能性なし)
						cm.showdialog(cm.st[59],cm.st[98]);
					}else{
						//接続障害
						cm.showdialog(cm.st[59],cm.st[97]);
					}
					stp = 4;
				}
			}
		}else if (stp == 7){
			//サブギャラリー開始
			if (cm.fadecnt == 0){
				//EMOTEを消す
				Evt_ShowEmotePlayer(0,false);
				//背景イメージをロードする
				cm.touch_list_clr();
				cm.touch_list_set(0,0,1080,720,0);
				cm.java_strcpy(SubScriptTbl[(SubStoryNo * 5)+4]);
				cm.java_strcat("B.jpg");
				byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
				cm.getimgmem(im,6,da);
				d = dp[5];
				d.m = im[6];
				//直表示
				wrk[4] = 1;
				cm.fadeinit(0,15,Color.rgb(0, 0, 0));
				stp = 8;
			}
		}else if (stp == 8){
			//見終わったか
			if (cm.touch_id_inf == 3){
				cm.fadeinit(1,15,Color.rgb(0, 0, 0));
				stp = 9;
			}
		}else if (stp == 9){
			//フェードアウト待ち
			if (cm.fadecnt == 0){
				//EMOTEを復活
				Evt_ShowEmotePlayer(0,true);
				//データ開放
				cm.clrimg(im,6);
				dp[5].m = null;
				//off
				wrk[4] = 0;
				//タッチ設定
				SubMenu_SetTouch();
				//フェードイン
				cm.fadeinit(0,15,Color.rgb(0, 0, 0));
				//ゴール
				stp = 1;
			}
		}

		//描画
		if (dp != null){
			//通常
			if (wrk[4] == 0){
				cm.dl_set(dp[0]);
				cm.dl_set(dp[1]);
				cm.dl_set(dp[2]);
				cm.dl_set(dp[4]);
				for(int n=0;n != 6;n++){
					cm.dl_set(dp[n+10]);
				}
				if (dp[3].m != null){
					cm.dl_set(dp[3]);
				}

			}else{
				//孤立描画
				cm.dl_set(dp[5]);
			}
		}

	}

	//===================================================
	//Emote設定(メイン)
	//===================================================
	public void SubMenu_SetEmote(){

		Evt_DelEmotePlayer(0);
		String ss = ChrMenuEmoteTbl[SelChr];
		cm.filebuf[ 1].setaes(0);
		PsbBuf[0] = cm.filebuf[1].UnZipData(ss);
		cm.filebuf[1].setaes(1);
		//GLスレッドで生成する
		if (PsbBuf[0] != null){
			final int fsize = PsbBuf[0].length;
			ca.am.glview.queueEvent(new Runnable(){
					@Override
				public void run() {
					//PSBデータを転送
					NDKLib.CreateEmotePlayer(0,PsbBuf[0],fsize);
					//キューイングを有効にする
					NDKLib.SetEmotePlayerQueuing(0,true);

					//Emoteデフォルトモーションを設定
					int base = EmoteChrStartTbl[SelChr][0]*4;
					NDKLib.SetEmotePlayerPose(0,base+0+1,(int)(-150f*cm.smod),(int)(60f*cm.smod),0.8f*cm.smod);

					//リソース解放
					PsbBuf[0] = null;
					System.gc();
				}
			});
		}
	}

	//===================================================
	//購入ボタン設定
	//===================================================
	public void SubMenu_SetBuyBtn(){
		if (workdata.ChkSubBuyFlg(SubStoryNo) == 0){
			dp[2].m = im[4];
		}else{
			dp[2].m = im[2];
		}
	}

	//===================================================
	//サブ情報文字設定
	//===================================================
	public void SubMenu_SetSubInf(){
		adrw bd,d;

		bd = dp[4];

		//枠
		if (dp[10] == null){
			for(int n=0; n != 5+1;n++){
				dp[n+10] = new adrw("",bd.x + 10,(bd.y + 30 + ((22-cm.fhS)/2)) - cm.faS + (n * 30),Color.rgb(0,0,0),1);
				dp[n+10].f = 2;
				dp[n+10].g = 3;
			}
		}
		//枠文字
		d = dp[10];
		d.s = cm.st[117+(SubStoryNo*6)];
		d.c = Color.rgb(235,109,165);
		d = dp[11];
		//ギャラフラグ
		if (dp[3].m != null){
			cm.java_strcpy(cm.st[116]);
			cm.java_strcat(":1");
			if (workdata.Lang == 0)cm.java_strcat("枚");
			d.s = cm.io_str;
			d.c = Color.rgb(235,109,165);
		}
		//文章
		for(int n=0; n != 3; n++){
			d = dp[n+13];
			d.s = cm.st[120 + n + (SubStoryNo*6)];
		}
	}
}
