package com.d3p.dandyshot_en;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

public final class agam {
	public static int[] ChrMaskTbl = { 0,1,2,3,4,5 };

	public int SaveFlg;
	
	public String SceFileName;

// draw
	private Bitmap[] im;
	private int imcnt;
	private adrw[] dp;
	private int dpcnt;

// wrk
	private int[] wrk;

// work
	public int stp;
	public int job;
	public int nextjob;

	LightingColorFilter BtnColFill = new LightingColorFilter( Color.rgb( 128,0,0 ),Color.rgb( 0,0,128 ));

	public int[] retjob;

	public acmn cm;
	public cworkdata workdata;
	
	
	
// main
	
	public int NewsViewFlg;
	public int SubSelPageNo;
	public int[] Main_TouchTbl = { 1,2,3,4,5,7,8,9,10,11 };

	public int banner_max;
	public String[] banner_url;
	public String[] banner_link_url;
	public byte [][] banner_img;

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
						bpos = wrk[1] + 2;if( bpos >= banner_max ) bpos -= banner_max;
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
					if( st == null || ( st != null && st.length <= 1 ) ) {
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
			bpos = wrk[1] + i;if( bpos >= banner_max ) bpos -= banner_max;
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


// chr sel
	public int[] ChrSel_TouchTbl = { 2,3,4,5,6,7,1,8 };
	public int SelChr;
	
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
	

// chr menu
	public int[] ChrMenu_TouchTbl = { 1,2,3,4,5,6 };


	public void ChrMenu_SetTouch() {
		adrw d; 
		cm.touch_list_clr();
		for(int i = 0; i != ChrMenu_TouchTbl.length; i++ ) {
			d = dp[ ChrMenu_TouchTbl[i] ];
			if( d.m != null ) cm.touch_list_set(d.x,d.y,d.w,d.h,i);
		}
		wrk[0] = -1;
	}
}
