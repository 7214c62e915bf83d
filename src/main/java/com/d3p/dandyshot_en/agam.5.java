package com.d3p.dandyshot_en;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.d3p.dandy.NDKLib;

public final class agam {

	public int[] GameWork;

	public String SceFileName;
    public String[] SPFileName;
    public String BGFileName;
    public String BUFileName;

	// variables
	public acmn cm;
	public acan ca;

    public byte[] SceMsgBuf;
    
	private Bitmap[] gm_im;
	private adrw[] gm_dp;

	private byte[] BaseEvtData;
	private int[] EvtData;
	public int[] EvtFlgBuf;
    
	public int gm_stp;
	public int LoadGameFlg;
	public int EvtSPWCnt;

	private int[] pCurEvtData;

	public int evtcmd_eflg;

	public String[] LangEvtTbl = {
			"_jp.mdt",
			"_en.mdt",
			"_ch.mdt"
	};

    public int OldScrNo;

    public int SubStoryNo;

    public int EvtNextFlg;
    public int EvtSPBUFlg;

	public int SelChr;

	public cworkdata workdata;

	//============================================================================
	// GetStringData
	//============================================================================
	// reads a zero-terminated string from the event data
	private String GetStringData(int dpos) {
		// Reads bytes up to the zero terminator, which is not included. A terminator at dpos gives
		// "". Bytes are decoded with the platform default charset.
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
		// All 8 slots are cleared first, so no state from the previous chapter survives.
		EvtData[1] = 1;
		EvtData[3] = capno;
	}
	
	//============================================================================
	// ChgEvtModeLang
	//============================================================================
	public void ChgEvtModeLang() {
		cm.clrimg(gm_im, 12);
		int gtop=13;
		// Reloads only image 12 from source 13, as EvtInit does. gm_dp[20] must take the new
		// bitmap.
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
			// Choice buttons sit at y 106, 246, 386 and 526, with each label centred vertically in
			// its 80-pixel button.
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
        // The loop stops at the matching row or at the first empty name. An unknown script
        // therefore gets the index of the terminating row.
        for (i = 0; ; i++) {
            if (cm.java_strlength(ScriptTbl[i*5+0]) == 0)
                break;
            if (cm.java_strequals(SceFileName, ScriptTbl[i*5+0]) == 0)
                break;
        }
        // OldScrNo keeps the previous script index before GameWork[20] is replaced.
        OldScrNo = GameWork[20];
        GameWork[20] = i;
        
        // Equivalent to LoadGameFlg == 0 || GameWork[34] != 0. A loaded game shows the title only
        // when GameWork[34] is set.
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
                        // Two title messages per table entry, one for Lang 1 and one for Lang 2.
                        // Entry 3 with Lang 2 gives message 7.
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
        // LangEvtTbl is indexed by workdata.Lang, so only 0 to 2 are valid.
        cm.java_strcat(LangEvtTbl[workdata.Lang]);
        SceMsgBuf = cm.filebuf[1].UnZipData("script/" + cm.io_str);
        // If the message file for the chosen language is missing, the language falls back to 0 and
        // the font, word and resource data are reset before retrying.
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
                // Choice n reports touch id n + 10, matching button gm_dp[n+7].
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
			// The current message is replayed by pointing BaseEvtData at a 32-byte scratch
			// command: byte 0 is 15, bytes 1 and 2 the message number low byte first. For
			// GameWork[11] = 300, mno is 299, so tmp[1] = 43 and tmp[2] = 1. BaseEvtData must be
			// restored afterwards, or script reading continues from the scratch buffer.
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
                // Character slots are zeroed before reloading. Evt_SetEmoteMouth treats 0 in
                // GameWork[38..41] as matching no table row.
                GameWork[i+39] = 0;
                Evt_SetSPFile(SPFileName[i], i);
                // Pauses 200 ms after each sprite file. An interrupt is ignored.
                try {Thread.sleep(200);}catch(Exception e){};
            }
        }

		if (GameWork[9] != 0) {
			int mno = GameWork[11]-1;
			// This guard skips the replay when GameWork[11] is 0, where mno would be -1.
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
			// scene, not the scratch buffer. Line 325 restores it on the path without a choice.
			BaseEvtData = stk;
			EvtCmd_Select(GameWork[25]);
		}
		// Event state slots 0 to 3 come back from GameWork[30..33].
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
			// Each 64x64 icon gets a 12-pixel margin on every side, giving an 88x88 hit box. Touch
			// ids 0 to 3 follow gm_dp 15 to 18.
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
            // Both endings are checked before OnEndFlg records this one, so step 13 means this is
            // the character's first ending. Character 6 records nothing.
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
        
        // When the buy flag is set, ss becomes a script name, so the END test below fails and that
        // script loads. Otherwise ss stays "1SYO" and the event ends like "END".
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
            // gm_stp is 8 only when SetEvtRes showed a title screen, so the old scene's graphics
            // and music are cleared here. Otherwise the next scene continues in place.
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
        // A 2-byte command. The quake value is one byte, 0 to 255, and GameWork[8] restarts at 0.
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
            // Centres 32 glyph widths across the 1080-wide screen. With fwT = 20 this gives 220.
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
                    // In mode 1, a message held on bit 4 or 8 is forced on after 20 polls.
                    if (GameWork[28] >= 20) {
                        skip = 1;
                    }
                }
				if ((cm.msg_flg & 8) != 0) {
					// Simplifies to bit 2 set, GameWork[5] != 1 and no skip.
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
					// Simplifies to bit 2 clear, GameWork[5] == 1, or skip.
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
            // ScriptTbl-style rows of 5 strings. A row matches when name contains the column for
            // the current language (2 + Lang), and only if position pos holds that row as
            // GameWork[pos+38] = i + 1. The search stops at the first empty key, and the first
            // match wins.
            for (int i = 0; ; i++) {
                if (cm.java_strlength(EmoteChrTbl[i*5+0]) == 0)
                    break;
                if (cm.java_indexOf(name, EmoteChrTbl[i*5+2+workdata.Lang], 0) == -1)
                    continue;
                if (GameWork[pos+38] == i+1) {
                    final int fpos = pos;
                    final int ppos = pos+GameWork[pos+50]*4;
                    // The native player is driven on the GL thread. GameWork[fpos+42] is read when
                    // the runnable runs, not when it is queued.
                    ca.am.glview.queueEvent(new Runnable(){
                        @Override
                        public void run() {
                            NDKLib.SetEmotePlayerPose(ppos, GameWork[fpos+42]*4+2, -1000, 0, 0.0F);
                        }
                    });
                    // GameWork[23] holds the talking position plus 1. 0 means none, which
                    // Evt_StopEmoteMouth relies on.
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
			// Cleared at once, before the queued pose change runs.
			GameWork[23] = 0;
		}
	}
        
	private int EvtCmd_End(int psp) {
		pCurEvtData[1] = 0;
		pCurEvtData[3] = 0;
		return 0;
	}

	private int EvtCmd_FlgOn(int psp) {
		// Flag numbers are one byte, 0 to 255.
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
        // Skips the one-byte argument without acting on it.
        return psp + 2;
	}
}
