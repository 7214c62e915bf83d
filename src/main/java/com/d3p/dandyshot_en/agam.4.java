package com.d3p.dandyshot_en;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * agam - メイン処理.
 * <p>
 * ゲーム内の進行全てを制御する。
 * 
 */
public final class agam {
	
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

    //ゲームデータ

    public int OldScrNo;
	public int stp, gm_stp;
	public int nextjob;

	public int job;
	public int[] retjob;
	public int LoadGameFlg;
	public int SaveFlg, NewSaveFlg;

    /** 選択したキャラＩＤ. */
	public int SelChr;
	/** サブストーリー番号. */
	public int SubStoryNo;
	
    /** ゲームワーク. */
	public int[] GameWork;
	/** イベントフラグバッファ */
	public int[] EvtFlgBuf;
	
	/** 実行中のスクリプトファイル名. */
	public String SceFileName;
	public String[] SPFileName;
	public String BGFileName;
	public String BUFileName;
	
	public String SecretID;
	public String HttpErrMsg;
	
	public cworkdata workdata;

	/** 汎用ワーク. */
	private int[] wrk;

	/** ログ送信用アクション名. */
	String[] actstr = {
		"start",
		"buy",
		"banner",
		"info",

	};

	public boolean dbgflg = false;
	/* デバッグ用データ */
	private static String dbgstr[] = {
		"田中テスト",	"鈴木テスト",
	};
	private static int dbgjob[] = {
		0, 10,
	};
	private adrw dbgfn[];
	private int dbgstp;
	private int dbgsel;

	private adrw dp[];
	private int dpcnt;
	private Bitmap im[];
	private int imcnt;
	
	private adrw [] gm_dp;
	private int gm_dpcnt;
	private Bitmap gm_im[];
	private int gm_imcnt;

	/** aCommon. */
	public acmn cm;
	public acan ca;
	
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
		ed = 1; 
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
					ed = ed + 2;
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
}
