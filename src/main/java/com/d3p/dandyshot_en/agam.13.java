package com.d3p.dandyshot_en;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class agam {
	public int job;						//現在のジョブ
	private int[] wrk;					//ワーク格納用配列
	public int nextjob;					//次に行くべきジョブの番号
	public acmn cm;						//共通変数オブジェクトを保存する変数
	public acan ca;						//本体オブジェクトを保存する変数
	public cworkdata workdata;			//ワークデータ
	public int stp;
	private Bitmap[] im;
	private int imcnt;
	private adrw[] dp;
	private int dpcnt;
	public String HikitugiUserID;
	public String SecretID;
	public byte[] tmpsavework;

	LightingColorFilter BtnColFill		= new LightingColorFilter(Color.rgb(128,   0,   0), Color.rgb(  0,   0, 128));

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
					final int j = i;
					if (i == 0) {
						if (j == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 1) {
						if (j == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
				}
				if (isTapped != false) {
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
							String tmpurl = "http://api.example/bin/change_user.php?appid=YOUR_APP_ID&xuuid="+Conv_MD5(workdata.UserID)+"&xuuid_old="+Conv_MD5(HikitugiUserID);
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

	public EditText FirstEditText;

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

	public int[][] Hiki1_adrw_Tbl = {
		//ソース画像,描画X座標,描画Y座標,ソースX座標,ソースY座標,ソース幅,ソース高さ
		{0	,0		,0		,0		,0		,1080	,720},//背景＋ボタン型紙
		{1	,840	,576	,0		,0		,208	,128	},//戻るボタン
		{2	,340	,470	,0		,0		,400	,120	},//OKボタン
		};

	public int[] Hiki1_TouchTbl = {1,2};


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
					final int j = i;
					if (i == 0) {
						if (j == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 1) {
						if (j == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
					if (i == 2) {
						if (j == wrk[0]) {
							dp[3].setcolorfill(BtnColFill);
						} else {
							dp[3].setcolorfill(null);
						}
					}
					if (i == 3) {
						if (j == wrk[0]) {
							dp[4].setcolorfill(BtnColFill);
						} else {
							dp[4].setcolorfill(null);
						}
					}
				}
				if (isTapped != false) {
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

	public int[][] Asobi_adrw_Tbl = {
		//ソース画像,描画X座標,描画Y座標,ソースX座標,ソースY座標,ソース幅,ソース高さ
		{0	,0		,0		,0		,0		,1080	,720},//背景＋ボタン型紙
		{1	,840	,576	,0		,0		,208	,128	},//戻るボタン
		{2	,57		,512	,0		,0		,200	,200	},//メニュー1＋ラベル
		{3	,314	,512	,0		,0		,200	,200	},//メニュー2＋ラベル
		{4	,571	,512	,0		,0		,200	,200	},//メニュー3＋ラベル
		};

	public int[] Asobi_TouchTbl = {1,2,3,4};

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
					final int j = i;
					if (i == 0) {
						if (j == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 1) {
						if (j == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
				}
				if (isTapped != false) {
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

	public int[][] Yoku_adrw_Tbl = {
		//ソース画像,描画X座標,描画Y座標,ソースX座標,ソースY座標,ソース幅,ソース高さ
		{0	,0		,0		,0		,0		,1080	,720},//背景＋ボタン型紙
		{1	,840	,576	,0		,0		,208	,128	},//戻るボタン
		{2	,340	,580	,0		,0		,400	,120	},//メニュー1＋ラベル
		};

	public int[] Yoku_TouchTbl = {1,2};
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
					final int j = i;
					if (i == 0) {
						if (j == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 1) {
						if (j == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
				}
				if (isTapped != false) {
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

	public int[][] Otoi_adrw_Tbl = {
		//ソース画像,描画X座標,描画Y座標,ソースX座標,ソースY座標,ソース幅,ソース高さ
		{0	,0		,0		,0		,0		,1080	,720},//背景＋ボタン型紙
		{1	,840	,576	,0		,0		,208	,128	},//戻るボタン
		{2	,340	,606	,0		,0		,400	,120	},//メニュー1＋ラベル
		};

	public int[] Otoi_TouchTbl = {1,2};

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

	public int[] Asobi_B_TouchTbl = {1,2,3};
}
