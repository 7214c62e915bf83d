package com.d3p.dandyshot_en;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

import com.d3p.dandy.NDKLib;

public final class agam {
	public acmn cm;
	public acan ca;
	public cworkdata workdata;

	private adrw[] dp;

	private Bitmap[] gm_im;
	private adrw[] gm_dp;
	private int[] wrk;

	private byte[] BaseEvtData;
	private int[] EvtData;

	public static int ChrABLTbl[] = {26,26,26,26,26,28};	// 能力の上限値
	public static String[] JinIdTbl = {"YUR", "ARM", "KOH", "HOY", "TOS", "YUR2", ""};	// 人物ID

	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128,0,0), Color.rgb(0,0,128));	// 選択中ボタンの色フィルタ

	public int[] Evt_FadeTbl = {120, 30, 15, 2};


	public void Evt_SetSPFile(String ss, int pos)
	{
		if(Evt_SetEmoteFile(pos+1, ss) != 0){
			// エモートデータがある場合はポーズを切り替える
			int x = 0;
			if(pos == 0) x = (int)(-260.0f * cm.smod);
			else if(pos == 1) x = 0;
			else if(pos == 2) x = (int)(260.0f * cm.smod);
			// x is reassigned above, so the runnable has to capture this final copy.
			int fx = x;

			// Player slot: pos 0 to 2 gives 1 to 3, plus 4 per step of GameWork[51+pos]. pos 2
			// with GameWork[53] = 1 gives 7.
			final int ppos = (pos+1) + GameWork[51+pos] * 4;
			ca.am.glview.queueEvent(new Runnable(){
				@Override
				public void run() {
					// GameWork is read when the GL thread runs this, not when it is queued. A pose
					// index of 0 on either side skips that half of the change.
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
					// Records the requested pose as current, then sets index*4+1 whether or not
					// the pose changed.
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
			// Offset 1+len+1 skips the command byte, the ID and its 0x00 terminator. For "ARM" at
			// psp 100 the value is at 105 and the next command is at 106.
			v = (BaseEvtData[psp+1+len+1] )&0xff;	// （1+len+1 = コマンド1 + 文字列長 + 終端(0x00)）
			// Two's complement byte: 0xFE reads as 254 and becomes -2.
			if( v >= 0x80 ) v -= 0x100;	// 符号つき1バイト
			GameWork[55+i] += v;
			// Only the lower bound is enforced here; ChrABLTbl is not applied.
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
				// Little-endian 16-bit address: bytes 0x34, 0x12 give 0x1234 (4660).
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
				// As read here, the record is the command byte, the first ID and its terminator,
				// the second ID, then a jump address whose low byte sits len+len2+4 bytes after
				// psp. The whole record spans len+len2+6 bytes.
				k = (BaseEvtData[psp+1+len+1 + len2+2] )&0xff;
				j = (BaseEvtData[psp+1+len+1 + len2+2+1] )&0xff;
				psp = k + j*256;					// GO1
			} else psp = psp + len+1 + 1+len2 + 2 + 2;	// NEXT1
		}
       return psp;
   }
	private int EvtCmd_Go(int psp)
	{
		// The jump address is little-endian, low byte first.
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



	// イベント処理
	private int[] pCurEvtData;
	public int evtcmd_eflg;
	private void ChkEvtCmd(int[] pevt)
	{
		int i, cmd;

		// Kept so that ChkEvt can clear the positions of whichever event is running.
		pCurEvtData = pevt;						// 現在のイベントデータ
		i = pevt[1];
		// 待ち中はカウントを減らして終了
		if(evtcmd_eflg != 0){
			evtcmd_eflg--;
			return;
		}
		// Runs commands back to back within one call until one sets evtcmd_eflg (a wait) or
		// returns 0.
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
			// On 0, pevt[1] keeps the position of the last command executed.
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
				// Any touch closes the GameWork[6] state opened by button 1 and drops the pending
				// selection.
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
				// While button 5 stays selected, GameWork[5] steps 0, 1, 2 across frames to mark a
				// hold. Confirming cancels it.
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
				// Only IDs 10 to 13 count as choices, so there are at most four.
				if( strflg && GameWork[10]>=10 && GameWork[10]<14 ){		// 確定
					play_sysse(0);
					GameWork[13] = 0;
					i = EvtData[1];
					// The select command holds one little-endian jump address per choice, starting
					// at offset 4. Choice 1 (GameWork[10] = 11) reads bytes i+6 and i+7.
					i =  ((BaseEvtData[ (GameWork[10]-10)*2+4+i   ] )&0xff)
							+ ((BaseEvtData[ (GameWork[10]-10)*2+4+i+1 ] )&0xff) * 256;
					EvtData[1] = i;
					SetEvtTouchDef();
				}
			}
			else			// コマンド処理 実行
			{
				if( GameWork[24] != 0 ){		// コマンド停止中の場合
					// While commands are stopped, nothing runs until the fade ends.
					if( ChkEvtFadeEnd() == 0 ) return;
					GameWork[24] = 0;
				}

				// Bit 0 of EvtData[0] suspends the main event.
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
		// flg 37 goes to ar[ofs+1], bit 5.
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
		// Returns the masked bit, not 0 or 1. Bit 31 comes back negative, so test against 0.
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


	public int SelChr;

	public int SaveFlg;
	// ゲームメニュー
	/* ================================================================================================== */


	public int GameWork[];
	public int stp;
	public int gm_stp;

	private int imcnt;
	private Bitmap[] im;
	private int dpcnt;
	public int[] GMMenu_TouchTbl = {1,2,3,5,4,6};	// タッチエリアと表示番号の対応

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

				// wrk must exist before GMMenu_SetTouch writes wrk[0].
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
						// Touch id i lights dp[GMMenu_TouchTbl[i]], so ids 3 and 4 light dp[5] and
						// dp[4].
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
					// Once the fade finishes, wrk[1] is handed back as the next mode; every other
					// path returns 0.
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

			// With GameWork[27] at 5 the character panel is not drawn.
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
		// Multiplies before dividing so integer math keeps the percentage: 13 of 26 gives 50.
		// chrno 6 has no limit entry; the caller skips SelChr 6.
		cm.java_int2cat( 100 * val / ChrABLTbl[chrno] );
		cm.java_strcat( "%" );
	}


	// 設定画面 ////////////////////////////////
	public int[] Conf_TouchTbl = {9,18};	// タッチエリアと表示番号の対応


	public void Conf_SetTouch()
	{
		cm.touch_list_clr();


		for(int i=0; i!=Conf_TouchTbl.length; i++){
			adrw d = dp[Conf_TouchTbl[i]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1;
	}

}
