package com.d3p.dandyshot_en;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

public final class agam {
	private int[]			wrk;
	public int[]			GameWork;
	public int				SelChr;
	public String			SceFileName;
	public String			SecretID;
	
	public acan				ca;
	public acmn				cm;
	public cworkdata	workdata;
	
	private Bitmap[]	im;
	private int				imcnt;
	private adrw[]		dp;
	private int				dpcnt;
	
	/**
	 * Pressed-button tint: red is multiplied by 128/255 and green and blue by 0, then 128 is added
	 * to blue, so a pixel (200,200,200) becomes about (100,0,128).
	 */
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));
	
	public int	job;
	public int	stp;
	public int	nextjob;
	public int	retjob[];
	
	public int[] Conf2_TouchTbl = {
		 1,2,3,4
	};
	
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
				// Starts from the current language so a frame with no hit changes nothing; if
				// several areas report a hit, the last one checked (dp[8]) wins. All three buttons
				// use dp[7]'s size.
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
				
				// Setting v to h shows each button's unselected half; the chosen language gets
				// v=0.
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
						
						// Must follow Conf2_LoadImg, which replaces wrk with a zeroed array; set
						// earlier, this flag would be lost. When the screen is left, it triggers
						// the topic update and banner clear.
						wrk[2] = 1;
					}
				}
				
				// An action fires only on touch_id_inf 3, and it uses the button captured at press
				// start in wrk[0].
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
				
				// Touch index i is drawn by dp[i+1]; only the held button is tinted.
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
						// Stores 32 as job 25's entry in retjob before the switch.
						retjob[25]=32;
						stp=2;
					}
					// Cleared so the action runs once per press.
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
			// Flags 1 and 2 both go on to fetch purchase history; flag 3 shows an error dialog and
			// releases the store through stp 5.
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
			// Any dialog answer releases the store and returns to input.
			if( cm.dialogok!=0 ){
				ca.am.IABFree();
				
				stp=1;
			}
		}
		else if( stp==4 ){
			// Waits while the inventory is null, unless flag 2 ends the wait with a different
			// message.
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
			// Reapplied every frame in every state, so the highlight follows workdata.Lang even
			// when stp is not 1.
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
			
			// Six groups of three ids in one flat table: group 2, item 1 reads index 7. Empty ids
			// are skipped.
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
			// The sub-item table must end with an empty id; nothing else stops this loop.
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
	
		// Nine bitmaps fill slots 0–8, so Conf2_adrw_Tbl may only reference those slots.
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

	public int[] Syousel_TouchTbl = {
		 1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16
	};
	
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
			
			// Script i uses image slot i+2, with image 109+2i, or 110+2i once read: script 3 read
			// gives 116. wrk[i+1] marks it read. Slots with no script stay null and are neither
			// drawn nor touchable.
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
					// Touch i (1–10) is tinted through dp[i+1] and starts script i-1.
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
						
						// Runs after Game_InitGameWork, so this value is not reset; applies only
						// to touch 2.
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
			// Ids 1–10 are registered only when the entry has a bitmap and wrk[i] is nonzero;
			// wrk[i] was set at load for script i-1 being read.
			if( i<1 || i>10 || (d.m!=null && wrk[i+1-1]!=0) ) cm.touch_list_set(d.x,d.y,d.w,d.h, i);
		}
		
		// Done after registration, so the read flags in wrk[1..] are untouched.
		wrk[0] = -1;
	}
	
	public int[][] Hiki0_adrw_Tbl = {
		{0,			 0,		 0,		0,		0,	    1080, 720},  //BG
		{1,			840,	576,	0,	  	0,	     208, 128},	 //被り
		{2,			340,	210,	0,		0,		 400, 120},
		{3,			340,	590,	0,		0,		 400, 120},
	};
	
	public int[] Hiki0_TouchTbl = {
		 1,2,3
	};
	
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
			// The label is st[87] followed by the user ID.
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
						// The secret must be obtained first because SaveTusin hashes it into the
						// request.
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
				// Returning skips the draw block, so nothing from this screen is queued after
				// freejob.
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
			// Success needs at least two comma-separated fields, the first passing the "OK" check;
			// the second field is the secret. Otherwise the result is null.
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
		// The secret hash covers the app id, the user ID and the secret joined in that order;
		// LoadTusin builds the same string with the old user ID.
		String url="https://game-server.example/bin/save.php?appid=YOUR_APP_ID&xuuid="+Conv_MD5(workdata.UserID)+"&xsecret="+Conv_MD5(cm.io_str);

		//セーブデータを送信
		cm.herr_ret=0;
		byte[] da = cm.showhttpdialog( "",url, cm.savework);

		cm.closepdialog();

		if( da != null ){
			String ds = new String(da);
			String[] ss = splitLine(ds, ',' );
			// Returns 1 only when the first field of the reply passes the "OK" check; a null or
			// other reply gives 0.
			if( ss!=null && cm.java_strequals(ss[0],"OK")==0 ) ret=1;
		}

		return ret;

	}
	
	public byte[] tmpsavework;
	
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
			// A reply of exactly 8192 bytes is treated as save data. Any other length is parsed as
			// a status text: "NG" gives -2, anything else or under 3 bytes gives -1.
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
	
	public int[] Hiki1_TouchTbl = {
		 1,2
	};
	
	public void Hiki1_SetTouch() {
	int		i;
	adrw	d;
	
		cm.touch_list_clr();
		
		for( i=0; i!=Hiki1_TouchTbl.length; i++) {
			// Touch i maps to dp[i+1].
			d = dp[Hiki1_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h, i);
		}
		
		wrk[0] = -1;
	}
	
}
