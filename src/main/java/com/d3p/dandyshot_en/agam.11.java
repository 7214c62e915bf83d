package com.d3p.dandyshot_en;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Environment;

import com.d3p.dandy.NDKLib;

import java.io.File;

public final class agam {

	public acmn cm;
	public acan ca;

	public int job;
	public int stp;
	public int nextjob;

	private int[] wrk;

	public cworkdata workdata;

	public int[] GameWork;
	public String SceFileName;

	private Bitmap[] im; private int imcnt;
	private adrw[] dp; private int dpcnt;

	public byte[][] PsbBuf;

	public int[] ChrMenu_TouchTbl = { 1,2,3,4,5,6 };

	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128,0,0), Color.rgb(0,0,128));
	LightingColorFilter BtnDIColFill = new LightingColorFilter(Color.rgb(128,128,128), Color.rgb(0,0,0));

	public int SelChr;
	String[] ChrMenuEmoteTbl = { "yur_000.psb","arm_001.psb","koh_000.psb","hoy_001.psb","tos_000.psb","yur_000.psb" };
	public int[][] EmoteChrStartTbl = { { 0,5,10,16,22 }, { 22,27,32,38,44,49,54,60,66 }, { 66,71,76,81,86 }, { 86,91,96,101,106,111,116 }, { 116,121,126,131,136 }, { 136,139,142 } };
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
				NDKLib.SetEmotePlayerPose(0, ep[0]*4+0+1, (int)(-150f * cm.smod), (int)(60f * cm.smod), (float)0.8 * cm.smod);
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

	public int[][] ChrSyo_adrw_Tbl = {
			//  img    x     y   u   v     w     h
			{ 0,     0,    0,  0,  0, 1080,  720 }, // 0: BackImg
			{ 1,   840,  576,  0,  0,  208,  128 }, // 1: 戻る
			{ 2,    20,  310,  0,  0,  100,  100 }, // 2: ←
			{ 3,   960,  310,  0,  0,  100,  100 }  // 3: →
	};

	public int[][] Asobi_B_adrw_Tbl = {
			//  img    x     y   u   v     w     h
			{ 0,     0,    0,  0,  0, 1080,  720 },
			{ 1,   840,  576,  0,  0,  208,  128 },
			{ 2,    20,  310,  0,  0,  100,  100 },
			{ 3,   960,  310,  0,  0,  100,  100 }
	};

	public int[] ChrSyo_TouchTbl = { 1,2,3 };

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

	public int[][] ResL_adrw_Tbl = {
			//  img    x     y   u   v     w     h
			{ 0,     0,    0,  0,  0, 1080,  720 }, // 0: BackImg
			{ 1,   290,  280,  0,  0,  500,   50 }, // 1: バー背景
			{ 2,   290,  280,  0,  0,  500,   50 }, // 2: バー
	};

	AsyncDownloadTask task;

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

	public int[] Conf2_TouchTbl = { 1,2,3,4 };

	public void Conf2_SetTouch()
	{
		cm.touch_list_clr();
		for (int i=0; i!=Conf2_TouchTbl.length; i++) {
			adrw d = dp[Conf2_TouchTbl[i]];
		    cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1;
	}
}
