package com.d3p.dandyshot_en;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

import com.d3p.dandy.NDKLib;

public final class agam {

	//==================================================================================================
	//一時保存用データ(セーブ対象外)
	//==================================================================================================
	//共通クラス
	public acmn cm;
	//アクティビティ
	public acan ca;

	//ワーク
	private int[] wrk;

	//pSB読み込み領域
	public byte[][] PsbBuf;

	//スプライト
	private adrw[] dp;
	private int	dpcnt;
	//画像
	private Bitmap[] im;
	private int		imcnt;

	//ジョブ関係
	public int job;
	public int stp;
	public int nextjob;

	//ワークデータ参照ポインタ
	public cworkdata  workdata;

	//遷移前データ
	public int SelChr;
	public int SubStoryNo;
	public String SceFileName;

	//メニュー用データ
	String[] ChrMenuEmoteTbl = new String[]{
		"yur_000.psb","arm_001.psb","koh_000.psb","hoy_001.psb","tos_000.psb",
		"yur_000.psb",	//ダミー項目
	};

	//キャラクター用モーションテーブル
	public int[][] EmoteChrStartTbl = new int[][] {
		{ 0,  5, 10, 16, 22}, //リチェ
		{22, 27, 32, 38, 44, 49, 54, 60, 66}, //アーミア
		{66, 71, 76, 81, 86}, //コハク
		{86, 91, 96,101,106,111,116}, //ホエー
		{116,121,126,131,136}, //トスカ
		{136,139,142}, //エルス
	};

	//拡張ページ用テキストテーブル
	public String[] SubScriptTbl = new String[]{
		"0","1","1","EV008_02_01_01","EG_EV008_01",
		"1","2","1","EV009_02_01_01","",
		"2","3","1","EV012_02_01_01","",
		"" ,"" ,"" ,""              ,"",
	};

	//TOUCHテーブル
	public int[] SubMenu_TouchTbl = new int[]{1,2,3};
	public int[] SubMenu_SubStoryParam2 = new int[]{200,100,100};	//追加シナリオロギング値

	LightingColorFilter	BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));
	LightingColorFilter	BtnDIColFill = new LightingColorFilter(Color.rgb(128, 128, 128), Color.rgb(0, 0, 0));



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
			// SubMenu_adrw_Tbl must have at most dpcnt rows, and each row may only use image slots
			// 0 to 5. Slot 6 is kept for the gallery picture.
			for(int n=0;n != SubMenu_adrw_Tbl.length;n++){
				//m,x,y,u,v,w,h
				int[] ad = SubMenu_adrw_Tbl[n];
				int m,x,y,u,v,w,h;

				m = ad[0]; x = ad[1]; y = ad[2]; u = ad[3]; v = ad[4]; w = ad[5]; h = ad[6];
				dp[n] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}

			//ギャラリー画像が無ければ
			if (cm.java_strlength(SubScriptTbl[(SubStoryNo * 5)+4]) == 0){
				// An empty gallery entry hides the gallery button. SubStoryNo 1 reads index 1*5+4
				// = 9, which is "", while SubStoryNo 0 reads index 4, "EG_EV008_01".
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
				// 1 records the pressed button, 2 cancels it, and 3 is the release that confirms
				// it.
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
					// The selection is reset so one release is acted on only once.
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
			// Results 1 and 2 both move on to the purchase, and 3 shows an error. Any other value
			// keeps waiting on the next frame.
			if (ca.am.IABInitFlg == 1){
				step5:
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
			// Step 6 waits while PurchaseFlg stays 0, so it is cleared just before this request.
			ca.am.BuyItem(ca.am.IAB3_SubItemIdTbl[SubStoryNo]);
			stp = 6;
		}else if (stp == 6){
			if (ca.am.PurchaseFlg != 0){
				// Results 1 and 107 both mark the story as bought. Only 1 is logged and returns
				// straight to the menu; 107 shows a dialog first.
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
				// A single full-screen touch area means any release ends the gallery view in step
				// 8.
				cm.touch_list_set(0,0,1080,720,0);
				// The picture name is the gallery entry plus "B.jpg", for example
				// "EG_EV008_01B.jpg".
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
				// Slot 6 and dp[5] are released so the next gallery view loads the picture again.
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
				// These are the text sprites from SubMenu_SetSubInf.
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
		// The emote file is read with AES mode 0, and mode 1 is restored afterwards so later reads
		// from filebuf[1], such as the gallery jpg, use it.
		cm.filebuf[ 1].setaes(0);
		PsbBuf[0] = cm.filebuf[1].UnZipData(ss);
		cm.filebuf[1].setaes(1);
		//GLスレッドで生成する
		if (PsbBuf[0] != null){
			final int fsize = PsbBuf[0].length;
			// The player must be built on the GL thread. fsize is taken before queueing because
			// run() clears PsbBuf[0] afterwards.
			ca.am.glview.queueEvent(new Runnable(){
					@Override
				public void run() {
					//PSBデータを転送
					NDKLib.CreateEmotePlayer(0,PsbBuf[0],fsize);
					//キューイングを有効にする
					NDKLib.SetEmotePlayerQueuing(0,true);

					//Emoteデフォルトモーションを設定
					int base = EmoteChrStartTbl[SelChr][0]*4;
					// The default pose is derived from the character's first table entry times
					// four, plus one; SelChr 1 gives 22*4+1 = 89. Offsets and scale follow
					// cm.smod.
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
			// The six text sprites dp[10] to dp[15] are created once, 30 px apart, and later calls
			// only replace their text.
			for(int n=0; n != 5+1;n++){
				dp[n+10] = new adrw("",bd.x + 10,(bd.y + 30 + ((22-cm.fhS)/2)) - cm.faS + (n * 30),Color.rgb(0,0,0),1);
				dp[n+10].f = 2;
				dp[n+10].g = 3;
			}
		}
		//枠文字
		d = dp[10];
		// Each story uses six strings: the title at 117+SubStoryNo*6 and three body lines from
		// 120+SubStoryNo*6. Story 1 uses 123 and 126 to 128.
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
