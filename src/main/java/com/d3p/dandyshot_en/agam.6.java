package com.d3p.dandyshot_en;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.d3p.dandy.NDKLib;

public final class agam
{
	public acmn cm;
	public acan ca;
	
	public cworkdata workdata;
	
	public int GameWork[];

	//---イベント用
	public int EvtNextFlg=0;//次のイベントが実行されるので、画面クリアのみ実行すれば良いというフラグ
	public int EvtSPBUFlg=0;
	public int EvtSPWCnt=0;

	//---メッセージ        
    public int[] msgspdtbl={1,2,4,0};

	public static String BgmFileNameTbl[]={"BGM_000","BGM_001","BGM_002","BGM_003","BGM_004","BGM_005"};

    private adrw[] gm_dp;
    private Bitmap[] gm_im;	

	public int  evtcmd_eflg=0;

	//画面のフェード用
	public int[] Evt_FadeTbl={120,30,15,2};


	//表示物のフェードイン用
	public int[] EvtFadeDPSpdTbl={10,20,40,100};

	public byte[] SceMsgBuf=null;
	private byte[] BaseEvtData=null;

	//立ち絵用
	public byte[][] PsbBuf;
	
	//BGの名前
	public String BGFileName;
	public String BUFileName;
	public String SPFileName[];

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

	/**
	 * Returns 0 to retry this command next frame while a fade or message is running; otherwise the
	 * offset past its 3 bytes.
	 */
	private int EvtCmd_Msg(int psp)
	{
		int ret=0;
		// Message number is 16-bit little-endian after the opcode: bytes 0x34,0x12 give 0x1234.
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

			// Placeholders are swapped for the player's names before the mouth animation and the
			// log see the text.
			cm.word_str=cm.word_str.replaceAll("△△△△",workdata.PcFName);
			cm.word_str=cm.word_str.replaceAll("○○○○",workdata.PcLName);
			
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

	/**
	 * Drops trailing characters until the text plus "…" is narrower than 124; text already
	 * narrower is returned unchanged.
	 */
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
				// java_substring leaves its result in cm.io_str, not in a return value.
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

	/**
	 * Always returns 0, so this command stays current; once GameWork[13] holds the choice count,
	 * repeated calls do nothing while the menu is open.
	 */
	private int EvtCmd_Select(int psp)
	{
		int ret=0;
		int i=0;
		// Byte 1 is the choice count; bytes 2-3 are the first message number, little-endian, and
		// later choices use the following numbers.
		int msgno=(BaseEvtData[psp+3]&0xff)*256+(BaseEvtData[psp+2]&0xff);
		int smax=BaseEvtData[psp+1]&0xff;

		if(ChkEvtMsgEnd()==0){}
		//イベントメニューが開いている場合も何もせず
		else if(GameWork[13]!=0){}
		else
		{
			// All four choice labels gm_dp[11..14] are blanked first, so fewer choices leave the
			// rest empty.
			for(i=0;i!=4;i++)
			{
				gm_dp[i+11].s="";
			}

			for(i=0;i!=smax;i++)
			{
				cm.msg_wrk[18]=msgno;
				cm.msg_ctrl(11);

				gm_dp[i+11].s=cm.word_str;
				adrw selectFrame=gm_dp[i+7];

				msgno++;
			}
			GameWork[13]=smax;

			// The select command's offset is kept for when a choice is made.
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

		// Layout is opcode, name, terminator: "BGM_003" gives psp+9.
		fstr=GetStringData(psp+1);

		len=cm.java_strlength(fstr);
		i=-1;
		// An empty name stops music and stores -1 as the track.
		if(len!=0)
		{
			for(i=0;i!=6;i++)
			{
				if(cm.java_strequals(fstr,BgmFileNameTbl[i])==0)
				{
					break;
				}
			}
			// With a pending next event, playback is left to EvtSetNextFlgChk, which plays
			// GameWork[12].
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

	/**
	 * Applies what was deferred while EvtNextFlg was set, then clears it.
	 */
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
		// GameWork[26] counts calls: seven return 0, the eighth starts the fade and moves on.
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
			// Only starts if no fade runs and the last one was a fade-out.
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

	/**
	 * Two calls: the first starts the fade and returns 0, the second moves past the 3-byte
	 * command.
	 */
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
		// spd 0..3 picks the alpha step; skip mode shows at once with 255.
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
							// Whole 1080x720 screen becomes one touch area while the gallery image
							// is held.
							cm.touch_list_set(0,0,1080,720,4);
							cm.java_strcpy(ss);
							// The gallery variant of the background has a "B" suffix.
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
					// Returns 0 to hold on this command while GameWork[22] is 1.
					if(GameWork[22]==1)
					{
						return ret;
					}
				}
				// Opcode, type byte, name and terminator.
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
			// Player id is slot*4 + position; position 0 here.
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
			// Centred in a 1080-wide screen: width 600 gives x 240.
			gm_dp[1].x=(1080-w)/2;
		}
	}

	/**
	 * Returns 1 if the name contains a character key from EmoteChrTbl (stride 5, key then file);
	 * otherwise deletes that player and returns 0.
	 */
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
					// The PSB is read with setaes(0), then 1 is restored for later reads.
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
					final int ppos=pos+GameWork[pos+50]*4;
					ca.am.glview.queueEvent(new Runnable()
					{
						@Override
						public void run()
						{
							synchronized(this)
							{
								NDKLib.CreateEmotePlayer(ppos,PsbBuf[pos],fsize);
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
								// The buffer is dropped on the GL thread once the player exists.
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

	/**
	 * Covers both slots of a position; -1 walks all four, sleeping 200 ms between queues.
	 */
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

	/**
	 * First call clears and returns 0; the second places position 1 and moves on.
	 */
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

	/**
	 * Three calls: clear, place position 0, then place position 2 and finish.
	 */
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
			String ss=GetStringData(psp);
			int len=cm.java_strlength(ss);
			ret=SetEvtSP(psp+(len+1),2,spd);
			evtcmd_eflg=4;
			EvtSPWCnt=0;
		}
		return ret;
	}

	/**
	 * Clears the position, loads it if the name is non-empty, and returns the offset past the name
	 * and terminator.
	 */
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
}
