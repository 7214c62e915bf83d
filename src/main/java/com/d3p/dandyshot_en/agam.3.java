package com.d3p.dandyshot_en;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

public final class agam {
    public acmn cm;
    public acan ca;
    private adrw[] dp;
    private int dpcnt;
    private int fncnt;
    private adrw[] fn;
    private Bitmap[] im;
    private int imcnt;
    public int ptm;
    private aspr[] sp;
    private int spcnt;
    private int[] wrk;
    public int playtime;
    public int stp;
    public int job;
    public int[] sk;
    public int[] svdt;
    public int[] retjob;
    public String SceFileName;
    public String[] SPFileName;
    public String[] TobiraStrTbl = new String[] {
            "HXDS_PR_titlebg001.jpg","HXDS_YUR_titlebg001.jpg","HXDS_YUR_titlebg002.jpg",
            "HXDS_YUR_titlebg003.jpg","HXDS_YUR_titlebg004.jpg","HXDS_YUR_titlebg005.jpg",
            "HXDS_YUR_titlebg006.jpg","HXDS_YUR_titlebg007.jpg","HXDS_YUR_titlebg008.jpg",
            "HXDS_YUR_titlebg009.jpg","HXDS_YUR_titlebg010.jpg","HXDS_YUR_titlebg090.jpg",
            "HXDS_YUR_titlebg099.jpg",
            "HXDS_ARM_titlebg001.jpg","HXDS_ARM_titlebg002.jpg","HXDS_ARM_titlebg003.jpg",
            "HXDS_ARM_titlebg004.jpg","HXDS_ARM_titlebg005.jpg","HXDS_ARM_titlebg006.jpg",
            "HXDS_ARM_titlebg007.jpg","HXDS_ARM_titlebg008.jpg","HXDS_ARM_titlebg009.jpg",
            "HXDS_ARM_titlebg010.jpg","HXDS_ARM_titlebg090.jpg","HXDS_ARM_titlebg099.jpg",
            "HXDS_KOH_titlebg001.jpg","HXDS_KOH_titlebg002.jpg","HXDS_KOH_titlebg003.jpg",
            "HXDS_KOH_titlebg004.jpg","HXDS_KOH_titlebg005.jpg","HXDS_KOH_titlebg006.jpg",
            "HXDS_KOH_titlebg007.jpg","HXDS_KOH_titlebg008.jpg","HXDS_KOH_titlebg009.jpg",
            "HXDS_KOH_titlebg010.jpg","HXDS_KOH_titlebg090.jpg","HXDS_KOH_titlebg099.jpg",
            "HXDS_HOY_titlebg001.jpg","HXDS_HOY_titlebg002.jpg","HXDS_HOY_titlebg003.jpg",
            "HXDS_HOY_titlebg004.jpg","HXDS_HOY_titlebg005.jpg","HXDS_HOY_titlebg006.jpg",
            "HXDS_HOY_titlebg007.jpg","HXDS_HOY_titlebg008.jpg","HXDS_HOY_titlebg009.jpg",
            "HXDS_HOY_titlebg010.jpg","HXDS_HOY_titlebg090.jpg","HXDS_HOY_titlebg099.jpg",
            "HXDS_TOS_titlebg001.jpg","HXDS_TOS_titlebg002.jpg","HXDS_TOS_titlebg003.jpg",
            "HXDS_TOS_titlebg004.jpg","HXDS_TOS_titlebg005.jpg","HXDS_TOS_titlebg006.jpg",
            "HXDS_TOS_titlebg007.jpg","HXDS_TOS_titlebg008.jpg","HXDS_TOS_titlebg009.jpg",
            "HXDS_TOS_titlebg010.jpg","HXDS_TOS_titlebg090.jpg","HXDS_TOS_titlebg099.jpg",
            "HXDS_YUR2_titlebg001.jpg","HXDS_YUR2_titlebg002.jpg","HXDS_YUR2_titlebg003.jpg",
            "HXDS_YUR2_titlebg004.jpg","HXDS_YUR2_titlebg005.jpg","HXDS_YUR2_titlebg006.jpg",
            "HXDS_YUR2_titlebg007.jpg","HXDS_YUR2_titlebg080.jpg","HXDS_YUR2_titlebg090.jpg",
            "HXDS_ARM_titlebgEV008_01.jpg",
            "HXDS_KOH_titlebgEV009_02.jpg",
            "HXDS_HOY_titlebgEV012_02.jpg",
            "","","",
    };
    public String[] SubScriptTbl = new String[] {
            "0","1","1","EV008_02_01_01","EG_EV008_01",
            "1","2","1","EV009_02_01_01","",
            "2","3","1","EV012_02_01_01","",
            "","","","","",
    };
    /**
     * The entries follow the same language order as LangEvtTbl, so one language index selects from
     * both tables.
     */
    public String[] UrlLangTbl = new String[] {
            "jp/","en/","ch/"
    };
    String[] actstr = new String[] {
            "start", "buy", "banner", "info"
    };
    /**
     * A LightingColorFilter maps each channel to c * mul / 255 + add. Under this filter a white
     * pixel becomes (128, 0, 128).
     */
    LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));
    /**
     * This filter halves every channel, so white becomes (128, 128, 128) and black stays black.
     */
    LightingColorFilter BtnDIColFill = new LightingColorFilter(Color.rgb(128, 128, 128), Color.rgb(0, 0, 0));
    /**
     * This table and the two fade tables below have four entries each, so an index into them must
     * be 0 to 3.
     */
    public int msgspdtbl[] = {1,2,4,0};
    public String LangEvtTbl[] = {
            "_jp.mdt", "_en.mdt", "_ch.mdt"
    };
    public int Evt_FadeTbl[] = {120, 30, 15, 2};
    public int EvtFadeDPSpdTbl[] = {10, 20, 40, 100};
    public int[][] GMMenu_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,150,130,0,0,208,128},
            {2,436,130,0,0,208,128},
            {3,722,130,0,0,208,128},
            {5,150,318,0,0,208,128},
            {4,840,576,0,0,208,128},
            {6,436,318,0,0,208,128},
            {7,285,480,0,0,510,80},
            {8,615,498,0,0,50,45},
            {8,685,498,0,0,50,45},
    };
    public int[] GMMenu_TouchTbl = new int[] {1,2,3,5,4,6};
    public int[][] Conf_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,30,185,0,0,240,50},
            {2,280,180,0,0,190,60},
            {3,480,180,0,0,190,60},
            {4,30,265,0,0,240,50},
            {5,280,260,0,0,190,60},
            {6,480,260,0,0,190,60},
            {7,680,260,0,0,190,60},
            {8,880,260,0,0,190,60},
            {9,840,576,0,0,208,128},
            {10,30,345,0,0,240,50},
            {11,280,340,0,0,190,60},
            {12,480,340,0,0,190,60},
            {13,680,340,0,0,190,60},
            {14,30,105,0,0,240,50},
            {15,280,100,0,0,400,50},
            {16,280,95,0,0,40,60},
            {17,808,82,0,0,250,120},
            {18,32,584,0,0,380,120},
    };
    public int[] Conf_TouchTbl = new int[] {9,18};
    public int[][] Name_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,390,552,0,0,300,128},
    };
    public int[] Name_TouchTbl = new int[] {1};
    public int[][] Title_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,90,338,0,0,276,64},
    };
    public int[][] Gall_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,160,100,0,0,300,200},
            {2,620,100,0,0,300,200},
            {3,160,330,0,0,300,200},
            {4,620,330,0,0,300,200},
            {5,840,576,0,0,208,128},
            {6,20,310,0,0,100,100},
            {7,960,310,0,0,100,100},
            {0,0,0,0,0,1080,720},
    };
    public int[] Gall_TouchTbl = new int[] {1,2,3,4,5,6,7};
    public int[][] Save_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,20,80,0,0,510,155},
            {1,550,80,0,0,510,155},
            {1,20,245,0,0,510,155},
            {1,550,245,0,0,510,155},
            {1,20,410,0,0,510,155},
            {1,550,410,0,0,510,155},
            {2,840,576,0,0,208,128},
    };
    public int[] Save_TouchTbl = new int[] {1,2,3,4,5,6,7};
    public int[][] Main_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,650,160,0,0,380,120},
            {2,650,20,0,0,380,120},
            {3,650,440,0,0,380,120},
            {4,620,580,0,0,140,128},
            {5,770,580,0,0,140,128},
            {6,0,-40,0,0,1080,720},
            {7,920,580,0,0,140,128},
            {8,30,60,0,0,576,90},
            {9,30,182,0,0,576,90},
            {10,30,304,0,0,576,90},
            {11,650,300,0,0,380,120},
            {6,0,680,0,680,1080,40},
    };
    public int[] Main_TouchTbl = new int[] {1,2,3,4,5,7,8,9,10,11};
    public int[][] ChrSel_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {2,840,576,0,0,208,128},
            {1,8,80,0,0,530,155},
            {1,542,80,0,0,530,155},
            {1,8,245,0,0,530,155},
            {1,542,245,0,0,530,155},
            {1,8,410,0,0,530,155},
            {1,542,410,0,0,530,155},
            {9,32,584,0,0,380,120},
    };
    public int[] ChrSel_TouchTbl = new int[] {2,3,4,5,6,7,1,8};
    public int[][] ChrMenu_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,680,90,0,0,380,110},
            {3,145,584,0,0,380,120},
            {4,680,210,0,0,380,110},
            {5,680,330,0,0,380,110},
            {6,680,450,0,0,380,110},
            {7,80,480,0,0,510,80},
            {8,410,498,0,0,50,45},
            {8,480,498,0,0,50,45},
            {14,578,293,0,0,400,200},
    };
    public int[] ChrMenu_TouchTbl = new int[] {1,2,3,4,5,6};
    public int[][] ChrSyo_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,20,310,0,0,100,100},
            {3,960,310,0,0,100,100},
    };
    public int[] ChrSyo_TouchTbl = new int[] {1,2,3};
    public int[][] ResL_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,290,280,0,0,500,50},
            {2,290,280,0,0,500,50},
    };
    public int[][] Conf2_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,120,260,0,0,200,200},
            {3,440,260,0,0,200,200},
            {4,760,260,0,0,200,200},
            {5,30,135,0,0,240,50},
            {6,280,130,0,0,190,60},
            {7,480,130,0,0,190,60},
            {8,680,130,0,0,190,60},
    };
    public int[] Conf2_TouchTbl = new int[] {1,2,3,4};
    public int[][] Syousel_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,60,220,0,0,180,100},
            {3,255,220,0,0,180,100},
            {4,450,220,0,0,180,100},
            {5,645,220,0,0,180,100},
            {6,840,220,0,0,180,100},
            {7,60,345,0,0,180,100},
            {8,255,345,0,0,180,100},
            {9,450,345,0,0,180,100},
            {10,645,345,0,0,180,100},
            {11,840,345,0,0,180,100},
            {12,60,470,0,0,180,100},
            {13,255,470,0,0,180,100},
            {14,450,470,0,0,180,100},
            {15,645,470,0,0,180,100},
            {16,840,470,0,0,180,100},
    };
    public int[] Syousel_TouchTbl = new int[] {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16};
    public int[][] Hiki0_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,340,210,0,0,400,120},
            {3,340,590,0,0,400,120},
    };
    public int[] Hiki0_TouchTbl = new int[] {1,2,3};
    public int[][] Hiki1_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,340,470,0,0,400,120},
    };
    public int[] Hiki1_TouchTbl = new int[] {1,2};
    public int[][] Asobi_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,57,512,0,0,200,200},
            {3,314,512,0,0,200,200},
            {4,571,512,0,0,200,200},
    };
    public int[] Asobi_TouchTbl = new int[] {1,2,3,4};
    public int[][] Yoku_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,340,580,0,0,400,120},
    };
    public int[] Yoku_TouchTbl = new int[] {1,2};
    public int[][] Otoi_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,340,606,0,0,400,120},
    };
    public int[] Otoi_TouchTbl = new int[] {1,2};
    public int[][] Asobi_B_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,20,310,0,0,100,100},
            {3,960,310,0,0,100,100},
    };
    public int[] Asobi_B_TouchTbl = new int[] {1,2,3};
    public int[][] Lang_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,30,185,0,0,240,50},
            {2,280,180,0,0,190,60},
            {3,480,180,0,0,190,60},
            {4,680,180,0,0,190,60},
            {5,390,552,0,0,300,128},
    };
    public int[] Lang_TouchTbl = new int[] {5};
    public int[][] SubSel_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {2,840,576,0,0,208,128},
            {1,8,80,0,0,530,155},
            {1,542,80,0,0,530,155},
            {1,8,245,0,0,530,155},
            {1,542,245,0,0,530,155},
            {1,8,410,0,0,530,155},
            {1,542,410,0,0,530,155},
            {9,340,580,0,0,100,100},
            {10,640,590,0,0,100,100},
    };
    public int[] SubSel_TouchTbl = new int[] {2,3,4,5,6,7,1,8,9};
    public int[][] SubMenu_adrw_Tbl = new int[][] {
            {0,0,0,0,0,1080,720},
            {1,840,576,0,0,208,128},
            {2,680,340,0,0,380,110},
            {3,145,584,0,0,380,120},
            {5,660,90,0,0,400,230},
            {0,0,0,0,0,1080,720},
    };
    public int[] SubMenu_TouchTbl = new int[] {1,2,3};
    public int[] SubMenu_SubStoryParam2 = new int[] { 200, 100, 100 };
    public byte[][] PsbBuf;
    public short[] dat;
    public boolean dbgflg = false;
    public cworkdata workdata;

    public agam(acmn cm) {
        this.cm = cm;
        ca = cm.ca;
        PsbBuf = new byte[6][];
        // Combine little-endian byte pairs into 16-bit words
        dat = new short[cm.dat[0].length / 2];
        // The loop steps two bytes at a time and reads i+1, so cm.dat[0] must have an even length.
        for(int i = 0; i < cm.dat[0].length; i+=2){
            int ld = cm.dat[0][i+0];
            int hd = cm.dat[0][i+1];
            // Java bytes are signed, so a low byte of 0xFF reads as -1. Adding 256 turns it back
            // into 255 before it is ORed in.
            if(ld < 0)
                ld += 256;
            // The high byte stays signed, but the cast to short keeps only the low 16 bits. The
            // bytes 0x34, 0xFF give 0xFF34 (-204).
            int c = ld | (hd << 8);
            dat[i / 2] = (short)c;
        }
        // The raw bytes are dropped here. After construction only dat holds this data.
        cm.dat[0] = null;
        // 40 matches no job handled in main(), so the first frames go to sysmain().
        this.job = 40;
        sk = new int[8];
        svdt = new int[2048];
        retjob = new int[60];
        workdata = new cworkdata();
        SPFileName = new String[3];
    }

    public void main() {
        ++ptm;
        // In debug mode only ptm advances. The fade, the playtime count and the cm.fg updates
        // below are skipped.
        if(dbgflg){
            dbg_menu();
            return;
        }
        int old = job;
        if(job == 20){
            Game_Main();
        }else if(job == 23){
            Conf_Main();
        }else if(job == 22){
            Title_Main();
        }else if(job == 25){
            Name_Main();
        }else if(job == 26){
            Gall_Main();
        }else if(job == 28){
            Save_Main();
        }else if(job == 29){
            Main_Main();
        }else if(job == 30){
            ChrSel_Main();
        }else if(job == 27){
            ChrMenu_Main();
        }else if(job == 31){
            ChrSyo_Main();
        }else if(job == 32){
            Conf_Main2();
        }else if(job == 33){
            Syousel_Main();
        }else if(job == 34){
            Hiki0_Main();
        }else if(job == 35){
            Hiki1_Main();
        }else if(job == 36){
            Asobi_Main();
        }else if(job == 37){
            Yoku_Main();
        }else if(job == 38){
            Otoi_Main();
        }else if(job == 39){
            Asobi_B_Main();
        }else if(job == 10){
            // Job 10 sets up the "test" scene and switches to job 20 in the same frame, so
            // Game_Main first runs on the next frame.
            SceFileName = "test";
            Game_InitGameWork(0);
            job = 20;
        }else if(job == 15){
            Lang_Main();
        }else if(job == 16){
            SubSel_Main();
        }else if(job == 17){
            SubMenu_Main();
        }else{
            sysmain();
        }
        // When a handler changes job, the next handler starts at stp 0.
        if(job != old)
            stp = 0;
        cm.fadeloop();
        playtime++;
        cm.fg |= 0x100;
        cm.fg &= ~2;
    }

    public void freejob() {
        cm.fg |= 0x80;
        // Each loop runs up to its stored count with !=, so a count must never exceed the length
        // of its array.
        if(imcnt != 0){
            for(int i = 0; i != imcnt; i++){
                if(im[i] != null){
                    cm.clrimg(im, i);
                }
            }
            im = null;
            imcnt = 0;
        }
        if(spcnt != 0){
            for(int i = 0; i != spcnt; i++){
                if(sp[i] != null){
                    // The sprite is released through delaspr before its reference is dropped.
                    sp[i].delaspr();
                    if(sp[i].wk != null)
                        sp[i].wk = null;
                    sp[i] = null;
                }
            }
            sp = null;
            spcnt = 0;
        }
        if(dpcnt != 0){
            for(int i = 0; i != dpcnt; i++){
                if(dp[i] != null)
                    dp[i] = null;
            }
            dp = null;
            dpcnt = 0;
        }
        if(fncnt != 0){
            for(int i = 0; i != fncnt; i++){
                if(fn[i] != null)
                    fn[i] = null;
            }
            fn = null;
            fncnt = 0;
        }
        wrk = null;
        cm.touch_list_clr();
        cm.fg |= 0x80;
    }

    public int save() {
        int k = 0;
        for(int i = 0; i != svdt.length; i++){
            // Each int becomes four bytes, least significant first, so 0x12345678 is stored as 78
            // 56 34 12. savework must hold at least svdt.length * 4 = 8192 bytes.
            cm.savework[k+0] = (byte)(svdt[i] & 0xff);
            cm.savework[k+1] = (byte)((svdt[i] & 0xff00) >> 8);
            cm.savework[k+2] = (byte)((svdt[i] & 0xff0000) >> 16);
            cm.savework[k+3] = (byte)((svdt[i] & 0xff000000) >> 24);
            k += 4;
        }
        return cm.save();
    }
    /**
     * This decodes whatever is in cm.savework, in the layout save() writes, and always returns 1.
     */
    public int load() {
        int k = 0;
        for(int i = 0; i != svdt.length; i++){
            int c = 0;
            c += cm.savework[k+0] & 0xff;
            // The mask after each shift cancels sign extension of a negative byte. A 0x80 at k+1
            // adds 0x8000, not 0xFFFF8000.
            c += (cm.savework[k+1] << 8) & 0xff00;
            c += (cm.savework[k+2] << 16) & 0xff0000;
            c += (cm.savework[k+3] << 24) & 0xff000000;
            svdt[i] = c;
            k += 4;
        }
        return 1;
    }

    public void playse(int pos, int n) {
        if(workdata.BgmOff != 0)
            return;
        // Channels are offset by one, so pos 0 plays on channel 1.
        int i = pos + 1;
        // An effect already playing on this channel is not restarted.
        if(cm.isplay[i] != 0){
            if(cm.seid[i] == n)
                return;
            // Each effect has two setbl entries and the second is compared as its rank. A busy
            // channel keeps its sound unless the new one ranks strictly higher. With n = 3 the
            // value compared is setbl[7].
            if(acmn.setbl[cm.seid[i] * 2 + 1] >= acmn.setbl[n * 2 + 1])
                return;
        }
        cm.se_play(i, n);
    }
    public void playse(int n) {
        if(workdata.BgmOff != 0)
            return;
        int pos;
        // Channel 1 is preferred, then 2. With both busy, the sound on channel 1 is cut off.
        // play_sysse uses channel 3.
        if(cm.isplay[1] == 0)
            pos = 1;
        else if(cm.isplay[2] == 0)
            pos = 2;
        else
            pos = 1;
        cm.se_play(pos, n);
    }

    public void playbgm(int n) {
        playbgm(n, 0);
    }
    public void playbgm(int n, int time) {
        // With sound off, the number is only stored in cm.bgmno and nothing plays.
        if(workdata.BgmOff == 0){
            cm.fg |= 0x20;
            cm.bgm_play(n, time);
        }else{
            cm.bgmno = n;
        }
    }
    public void stopbgm() {
        // This clears the 0x20 bit that playbgm sets when it starts music.
        cm.fg &= ~0x20;
        cm.bgm_play(-1);
    }

    public void play_sysse(int no) {
        if(workdata.BgmOff == 0){
            cm.se_play(3, no);
        }
    }

    public void SaveWorkData() { SaveWorkData(ca.context, workdata); }
}
