package com.d3p.dandyshot_en;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class agam {
public cworkdata workdata;
	public acmn cm;
	public acan ca;
	
	private adrw[]dp;
	private int dpcnt;
	private Bitmap[]im;
	private int imcnt;
	private int[]wrk;
	public int nextjob;
	public int job;
	public int[]retjob;
	public int stp;
	
	public String DemoScript="HXDS_99_N_01_01";

	
	/**
	 * Pressed-button tint: red is scaled to about half, green and blue are multiplied by zero, and
	 * 128 is added to blue.
	 */
	LightingColorFilter BtnColFill=new LightingColorFilter(Color.rgb(128,0,0),Color.rgb(0,0,128));

	
	/**
	 * Draw-list indices of the touchable buttons; a touch id is the position in this table, so id
	 * 0 is dp[9] and id 1 is dp[18].
	 */
	public int[]Conf_TouchTbl={9,18};
			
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
			// Every toggle hit test below reuses dp[2]'s width and height, so all option buttons
			// must be the same size as dp[2].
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

				// The v offset picks the sprite row: v=0 draws the selected look, v=h draws the
				// unselected look from the lower half of the image.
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
				// so must stay within 0..3 and lan within 0..2, or these indices leave the option
				// button range.
				dp[so+5].v=0;
				dp[lan+11].v=0;
				
				// chg ends as the last setting that changed this frame (1 BGM, 2 speed, 3
				// language); a later change overwrites an earlier one.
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
				
				// The slider hit area is the track widened by 20 px on each side and 10 px above
				// and below, so the knob can be grabbed at the ends.
				x=dp[15].x-20;y=dp[15].y-10;
				w=dp[15].w+40;h=dp[15].h+20;
				if(cm.touch_area_chk(7,x,y,w,h)!=0){
					x=cm.touchx;
					// Clamps the knob's left edge to the range from the track start to the track
					// end minus the knob width, which keeps the alpha within 0..255.
					if(x<dp[15].x){x=dp[15].x;}
					if(x>dp[15].x+dp[15].w-dp[16].w){x=dp[15].x+dp[15].w-dp[16].w;}
					dp[16].x=x;
					// Example: a 440-wide track with a 40-wide knob, and the knob 200 px from the
					// track start, gives 200*255/400 = 127.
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
						// Set after Conf_LoadImg, because that call allocates a new wrk and would
						// clear this flag.
						wrk[3]=1;
						Conf_SetTouch();
					}
				}
				
				boolean ok=false;
				// 1 selects a button, 2 clears the selection, 3 confirms the selected button.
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

				if((ok==true)&&(wrk[0]!=-1)){
					if(wrk[0]==0){
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						wrk[1]=retjob[23];
						stp++;
					}
					if(wrk[0]==1){
						play_sysse(0);
						cm.showseldialog(cm.st[59],cm.st[84]);//初期化確認ダイアログ
						// stp 3 waits for the dialog result: 1 resets the settings to defaults, 2
						// returns without changes.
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
				// Job 24 is only returned to the caller; any other value also becomes the current
				// job.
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

				// Inverse of the slider mapping: an alpha of 128 on a 400 px travel places the
				// knob 200 px from the track start.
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
		// Button looks are rebuilt from workdata every frame, so a reset in stp 3 shows at once.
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
			// Draw order matters: the background and panels come first and the two touch buttons
			// last, so they sit on top.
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
		// Shows the alpha as a percentage, for example 128*100/255 = 50, displayed as "50%".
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
		
		// The percentage label sits six font widths right of the track and is centred in a 50 px
		// band.
		dp[25]=new adrw("",dp[15].x+dp[15].w+cm.fwT*6,dp[15].y+(50-cm.fhT)/2-cm.faT,Color.rgb(255,255,255),Color.rgb(0,0,0),0);
		dp[25].f=20;
		dp[23]=new adrw(dp[17].x+25,dp[17].y+35,0,0,200,80,3,2,Color.rgb(255, 255, 255));

		dp[16].x=dp[15].x+workdata.MsgWindAlpha*(dp[15].w-dp[16].w)/255;
		Conf_SetMsgWindAlpha();
		
		wrk=new int[16];
	}
	//-------------------------------------------------------
	//名前入力----------------------------------------------
	//-------------------------------------------------------
	public int[][]Name_adrw_Tbl={//
			{0,0,0,0,0,1080,720},//背景
			{1,390,552,0,0,300,128},//決定
			};
	
	public int[]Name_TouchTbl={1};
	
	public void Name_SetTouch(){
		cm.touch_list_clr();
		for(int i=0;i!=Name_TouchTbl.length;i++){
			adrw d;d=dp[Name_TouchTbl[i]];
			cm.touch_list_set( d.x, d.y, d.w, d.h,i);
		}
		wrk[0]=-1;
	}
	
	public EditText FirstEditText;
	public EditText LastEditText;
	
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
			// An empty first name is replaced by the default first and last names before the
			// fields are built.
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

			if((ok==true)&&(wrk[0]!=-1)){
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
			// Waits until the UI thread has copied the field text (wrk[1] is set in Name_GetText).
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
		// Cleared before posting, so stp 3 cannot read names left over from an earlier pass.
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
		// Limits the field to 10 characters; Name_TrimName also caps the length as measured by
		// java_ByteLength_sjis.
		FirstEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		FirstEditText.setBackgroundColor(0);
		FirstEditText.setTextColor(Color.rgb(0,0,0));
		FirstEditText.setText(workdata.PcFName);
		FirstEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		FirstEditText.addTextChangedListener(new TextWatcher() {
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s) {
				if(s != null){
					String ss=s.toString();
					String ds=Name_TrimName(ss);
					// setText fires afterTextChanged again; the comparison stops a second rewrite
					// once the text is already trimmed.
					if(cm.java_strequals(ss,ds)!=0){
						FirstEditText.setText(ds);
						FirstEditText.setSelection(ds.length());
					}
				}
			}
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		});
		
		RelativeLayout.LayoutParams vgl3=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Margins are given in 1080x720 design units, scaled by smod and shifted by dx/dy. In
		// design units this field spans x 170..435 and y 214..280.
		vgl3.setMargins((int)(170*cm. smod)+cm. dx,(int)(214*cm. smod)+cm. dy,
				        (int)(645*cm. smod)+cm. dx,(int)(440*cm. smod)+cm. dy);
		ca.am.layout.addView(FirstEditText,vgl3);
		SetTextViewFontSize(FirstEditText,(int)(40*cm. smod));
		
		//苗字
		LastEditText = new EditText(ca.context);
		LastEditText.setMaxLines(1);
		LastEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		LastEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		LastEditText.setBackgroundColor(0);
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
		// In design units this field spans x 640..910 and the same rows as the first field.
		vgl4.setMargins((int)(640*cm. smod)+cm. dx,(int)(214*cm. smod)+cm. dy,
				        (int)(170*cm. smod)+cm. dx,(int)(440*cm. smod)+cm. dy);
		ca.am.layout.addView(LastEditText,vgl4);
		SetTextViewFontSize(LastEditText,(int)(40*cm. smod));
		
	}
	
	public String Name_TrimName(String ss){
		if(ss!=null){
		if(ss.length()>=1){
		// Drops one trailing character at a time until the measured length is 10 or less; null and
		// empty strings are returned unchanged.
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
		
		// Shrinks the text by 1 px until top plus descent fits the view height, stopping at the 10
		// px floor.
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
		// Pixel units, because getTextSize returns pixels.
		ev.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}
	
	//-------------------------------------------------------
	//タイトル画面-------------------------------------------
	//-------------------------------------------------------
	public int SelChr;
	public String SceFileName;

	public int[][]Title_adrw_Tbl={//
			{0,0,0,0,0,1080,720},//0 背景
			{1,90,338,0,0,276,64},//1 点滅表示
			};
	public void Title_SetTouch(){
		cm.touch_list_clr();
		// The whole screen is one touch area with id 0, so any tap starts the game.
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
			// After 160 idle frames in stp 1, the demo script starts with character 6 and switches
			// to job 20.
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
						// Without a first name, the name entry screen runs first and then returns
						// to job 29.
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
			// Masking with 0x17 keeps bits 0-2 and bit 4, so the value is 7 or less only when bit
			// 4 is clear. The prompt shows for frames 0-15, hides for frames 16-31, and repeats.
			if((wrk[1]&0x17)<=7){
				cm.dl_set(dp[1]);
			}
		}
		
	}
}
