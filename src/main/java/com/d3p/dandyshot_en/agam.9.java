package com.d3p.dandyshot_en;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import java.util.Calendar;
import java.util.Date;

public final class agam {
    public int job;
    public int nextjob;
    private int dpcnt;
    private int imcnt;
    public int stp;
    public acmn cm;
    public cworkdata workdata;
    private adrw[] dp;
    private Bitmap[] im;
    private int[] wrk;
    public String[] SPFileName;
    public int SelChr;
    public String BUFileName;
    public String BGFileName;
    public String SceFileName;
    private int[] EvtData;
    public int LoadGameFlg;
    public int[] GameWork;
    public int SubStoryNo;
    /**
     * Rows of five strings indexed by SubStoryNo. Column 4 is the file name Gall_SetGallFlg
     * compares against.
     */
    public String[] SubScriptTbl = { "0", "1", "1", "EV008_02_01_01", "EG_EV008_01", "1", "2", "1", "EV009_02_01_01", "", "2", "3", "1", "EV012_02_01_01", "", "", "", "", "", "" };
    public int[] retjob;
    public int SaveFlg;
    public int gm_stp;
    /**
     * Pressed-button tint. Red is scaled by 128/255, green is zeroed, and blue becomes a flat 128,
     * so white turns roughly (128, 0, 128).
     */
    LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));
    /**
     * A sprite number's position in these tables is the touch id reported through touch_id_sel.
     */
    public int[] Main_TouchTbl = new int[] { 1, 2, 3, 4, 5, 7, 8, 9, 10, 11 };
    public int[] Gall_TouchTbl = new int[] { 1, 2, 3, 4, 5, 6, 7 };
    public int[] Save_TouchTbl = new int[] { 1, 2, 3, 4, 5, 6, 7 };
    
    public int Gall_SetGallFlg(final int chrno, final String filename) {
        int result = 1;
        // When GameWork[27] is 5, the match is made against the SubScriptTbl row of SubStoryNo
        // instead of the character's file table.
        if (this.GameWork[27] != 5) {
            int chr;
            if ((chr = chrno) >= 6) {
                chr = 0;
            }
            // The scan walks name/flag pairs until an empty name. A character number of 6 or more
            // falls back to row 0. Returns 1 after setting and saving the flag, and 0 when no
            // entry matches.
            for (int i = 0; this.cm.java_strlength(agam.Gall_FileData[chr][i * 2 + 0]) != 0; ++i) {
                // A result of 0 from java_strequals is treated as a match.
                if (this.cm.java_strequals(agam.Gall_FileData[chr][i * 2 + 0], filename) == 0) {
                    final int fileno = this.cm.java_parseInt(agam.Gall_FileData[chr][i * 2 + 1]);
                    this.workdata.OnGallFlg(chr, fileno);
                    this.SaveWorkData();
                    return result;
                }
            }
            result = 0;
        }
        else if (this.cm.java_strequals(this.SubScriptTbl[this.SubStoryNo * 5 + 4], filename) == 0) {
            this.workdata.OnSubGallFlg(this.SubStoryNo);
            this.SaveWorkData();
        }
        else {
            result = 0;
        }
        return result;
    }
    
    public void Gall_SetTouch() {
        this.cm.touch_list_clr();
        // The touch id passed is the position in Gall_TouchTbl, not the sprite index, so id i maps
        // to dp[i + 1]. Empty thumbnail slots are left out. Unlocked ones use their 300x200 size
        // rather than 1080x720.
        for (int i = 0; i != this.Gall_TouchTbl.length; ++i) {
            final adrw spr = this.dp[this.Gall_TouchTbl[i]];
            int xx;
            int yy;
            if (this.Gall_TouchTbl[i] >= 1 && this.Gall_TouchTbl[i] <= 4) {
                if (spr.m == null) {
                    continue;
                }
                if (spr.t == 4) {
                    xx = spr.w2;
                    yy = spr.h2;
                }
                else {
                    xx = spr.w;
                    yy = spr.h;
                }
            }
            else {
                xx = spr.w;
                yy = spr.h;
            }
            this.cm.touch_list_set(spr.x, spr.y, xx, yy, i);
        }
        // Drops any held selection so no button stays tinted after the touch list is rebuilt.
        this.wrk[0] = -1;
    }
    
    public int Gall_Main() {
        // Steps: 0 builds the screen, 1 handles input, 2 waits for the fade-out then switches to
        // nextjob, 3 shows the enlarged picture. wrk holds: 0 the touched id or -1, 1 the current
        // page, 2 the page count, 3 the enlarged flag, 4 the arrow frame, 5 the entry count.
        final int proc = this.stp;
        if (proc == 0) {
            this.imcnt = 20;
            this.im = new Bitmap[this.imcnt];
            this.cm.getimg(this.im, 0, 45, 0);
            this.cm.getimg(this.im, 5, 15, 0);
            this.cm.getimg(this.im, 6, 47, 0);
            this.cm.getimg(this.im, 7, 46, 0);
            this.dpcnt = 20;
            this.dp = new adrw[this.dpcnt];
            for (int i = 0; i != this.Gall_adrw_Tbl.length; ++i) {
                final int imageno = this.Gall_adrw_Tbl[i][0];
                final int disp_sx = this.Gall_adrw_Tbl[i][1];
                final int disp_sy = this.Gall_adrw_Tbl[i][2];
                final int bmp_sx = this.Gall_adrw_Tbl[i][3];
                final int bmp_sy = this.Gall_adrw_Tbl[i][4];
                final int bmp_w = this.Gall_adrw_Tbl[i][5];
                final int bmp_h = this.Gall_adrw_Tbl[i][6];
                this.dp[i] = new adrw(this.im[imageno], disp_sx, disp_sy, bmp_sx, bmp_sy, bmp_w, bmp_h, 0, 0);
            }
            this.wrk = new int[16];
            // Must come before the page count, which reads wrk[5], and after wrk is allocated.
            this.Gall_SetGallWorkMax(this.SelChr);
            // Page count is entries divided by four, rounded up: 10 entries give 10 / 4 = 2, plus
            // one for the remainder, so 3 pages.
            this.wrk[2] = this.wrk[5] / 4;
            if (this.wrk[5] % 4 != 0) {
                final int[] work = this.wrk;
                final int n = 2;
                ++work[n];
            }
            this.dp[18] = new adrw("", 540, 660, Color.rgb(255, 255, 255), Color.rgb(0, 0, 0), 2);
            this.dp[18].f = 33;
            this.dp[18].g = 3;
            // Thumbnails are set before the touch list because Gall_SetTouch reads their image and
            // size.
            this.Gall_SetGallImg();
            this.Gall_SetTouch();
            this.cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
            this.stp = 1;
        }
        else if (proc == 1) {
            if (this.cm.backkey != 0) {
                this.play_sysse(1);
                this.cm.backkey = 0;
                this.cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                this.nextjob = 27;
                this.stp = 2;
            }
            else {
                boolean bTouchUp = false;
                if (this.cm.touch_id_inf == 1) {
                    this.wrk[0] = this.cm.touch_id_sel;
                }
                else if (this.cm.touch_id_inf == 2) {
                    this.wrk[0] = -1;
                }
                else if (this.cm.touch_id_inf == 3) {
                    bTouchUp = true;
                }
                // Tints the sprite of the touched id and clears every other one. Ids 0-3 are
                // thumbnails, 4 is back, 5 is previous page and 6 is next page.
                for (int i = 0; i != this.Gall_TouchTbl.length; ++i) {
                    if (i == 0) {
                        if (i == this.wrk[0]) {
                            this.dp[1].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[1].setcolorfill(null);
                        }
                    }
                    if (i == 1) {
                        if (i == this.wrk[0]) {
                            this.dp[2].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[2].setcolorfill(null);
                        }
                    }
                    if (i == 2) {
                        if (i == this.wrk[0]) {
                            this.dp[3].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[3].setcolorfill(null);
                        }
                    }
                    if (i == 3) {
                        if (i == this.wrk[0]) {
                            this.dp[4].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[4].setcolorfill(null);
                        }
                    }
                    if (i == 4) {
                        if (i == this.wrk[0]) {
                            this.dp[5].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[5].setcolorfill(null);
                        }
                    }
                    if (i == 5) {
                        if (i == this.wrk[0]) {
                            this.dp[6].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[6].setcolorfill(null);
                        }
                    }
                    if (i == 6) {
                        if (i == this.wrk[0]) {
                            this.dp[7].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[7].setcolorfill(null);
                        }
                    }
                }
                if (bTouchUp && this.wrk[0] != -1) {
                    // Only unlocked thumbnails have t == 4. Locked placeholders have t == 0, so a
                    // tap on them does nothing.
                    if (this.wrk[0] >= 0 && this.wrk[0] <= 3 && this.dp[this.wrk[0] + 1].m != null && this.dp[this.wrk[0] + 1].t == 4) {
                        this.play_sysse(0);
                        this.cm.touch_list_clr();
                        // One full-screen touch area replaces the buttons, so any release closes
                        // the enlarged picture in step 3.
                        this.cm.touch_list_set(0, 0, 1080, 720, 0);
                        // Entry index is page * 4 + slot, and each entry takes two strings (name,
                        // flag number). Page 1, slot 2 is entry 6, whose name sits at index 12.
                        // The "B.jpg" suffix then picks the full-size file.
                        this.cm.java_strcpy(agam.Gall_FileData[this.SelChr][(this.wrk[1] * 4 + this.wrk[0]) * 2 + 0]);
                        this.cm.java_strcat("B.jpg");
                        byte[] data = null;
                        data = this.cm.filebuf[1].UnZipData(this.cm.io_str);
                        this.cm.getimgmem(this.im, 8, data);
                        this.dp[8].m = this.im[8];
                        this.wrk[3] = 1;
                        this.stp = 3;
                    }
                    if (this.wrk[0] == 4) {
                        this.play_sysse(1);
                        this.cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                        this.nextjob = 27;
                        this.stp = 2;
                    }
                    if (this.wrk[0] == 5) {
                        this.play_sysse(0);
                        // Paging stops at the first and last page instead of wrapping.
                        if (this.wrk[1] != 0) {
                            final int[] work2 = this.wrk;
                            final int n2 = 1;
                            --work2[n2];
                            this.Gall_SetGallImg();
                            this.Gall_SetTouch();
                        }
                    }
                    if (this.wrk[0] == 6) {
                        this.play_sysse(0);
                        if (this.wrk[1] != this.wrk[2] - 1) {
                            final int[] work3 = this.wrk;
                            final int n3 = 1;
                            ++work3[n3];
                            this.Gall_SetGallImg();
                            this.Gall_SetTouch();
                        }
                    }
                    this.wrk[0] = -1;
                }
            }
        }
        else if (proc == 2) {
            if (this.cm.fadecnt == 0) {
                this.freejob();
                this.job = this.nextjob;
            }
        }
        else if (this.stp == 3 && this.cm.touch_id_inf == 3) {
            // Frees the full-size bitmap on release and restores the thumbnail touch areas.
            this.cm.clrimg(this.im, 8);
            this.dp[8].m = null;
            this.wrk[3] = 0;
            this.Gall_SetTouch();
            this.stp = 1;
        }
        if (this.dp != null) {
            this.cm.dl_set(this.dp[0]);
            if (this.wrk[3] == 0) {
                for (int i = 0; i != 4; ++i) {
                    if (this.dp[i + 1].m != null) {
                        this.cm.dl_set(this.dp[i + 1]);
                    }
                }
                this.cm.dl_set(this.dp[5]);
                final int[] work4 = this.wrk;
                final int n4 = 4;
                ++work4[n4];
                if (this.wrk[4] >= 9) {
                    this.wrk[4] = 0;
                }
                // wrk[4] is incremented and wrapped before indexing, so it stays in 0..8. Each
                // offset of 2, 4 and 8 pixels is held for three frames and pushes the page arrows
                // outward.
                final int[] delta_tbl = { 2, 2, 2, 4, 4, 4, 8, 8, 8 };
                // The previous arrow is hidden on the first page, and the next arrow on the last.
                if (this.wrk[1] != 0) {
                    this.dp[6].x = this.Gall_adrw_Tbl[6][1] - delta_tbl[this.wrk[4]];
                    this.cm.dl_set(this.dp[6]);
                }
                if (this.wrk[1] != this.wrk[2] - 1) {
                    this.dp[7].x = this.Gall_adrw_Tbl[7][1] + delta_tbl[this.wrk[4]];
                    this.cm.dl_set(this.dp[7]);
                }
                this.cm.dl_set(this.dp[18]);
            }
            if (this.wrk[3] == 1) {
                this.cm.dl_set(this.dp[8]);
            }
        }
        return 0;
    }
    
    public void Gall_SetGallImg() {
        // All four slots are emptied first, so a short last page leaves no stale pictures.
        for (int i = 0; i != 4; ++i) {
            this.cm.clrimg(this.im, i + 1);
            this.dp[i + 1].m = null;
        }
        final int chr = this.SelChr;
        int filerec = this.wrk[1] * 4;
        int i = 0;
        while (i != 4 && filerec < this.wrk[5]) {
            final int gallflg_no = this.cm.java_parseInt(agam.Gall_FileData[chr][filerec * 2 + 1]);
            byte[] data = null;
            if (this.workdata.ChkGallFlg(chr, gallflg_no) == 0) {
                // Locked entries get the placeholder with t = 0, which keeps them from opening.
                this.cm.getimg(this.im, i + 1, 44, 0);
                this.dp[i + 1].m = this.im[i + 1];
                this.dp[i + 1].t = 0;
                this.dp[i + 1].w = 300;
                this.dp[i + 1].h = 200;
            }
            else {
                this.cm.java_strcpy(agam.Gall_FileData[chr][filerec * 2 + 0]);
                this.cm.java_strcat(".jpg");
                data = this.cm.filebuf[1].UnZipData(this.cm.io_str);
                this.cm.getimgmem(this.im, i + 1, data);
                this.dp[i + 1].m = this.im[i + 1];
                // t = 4 with w2/h2 is what the touch list and tap check read as an unlocked
                // thumbnail with a 300x200 area.
                this.dp[i + 1].t = 4;
                this.dp[i + 1].w = 1080;
                this.dp[i + 1].h = 720;
                this.dp[i + 1].w2 = 300;
                this.dp[i + 1].h2 = 200;
            }
            ++i;
            ++filerec;
        }
        // Integer addition runs before string concatenation here, so page 0 of 3 shows as "1/3".
        this.dp[18].s = this.wrk[1] + 1 + "/" + this.wrk[2];
    }
    
    public void Gall_SetGallWorkMax(final int chr) {
        int i;
        // Counts entries up to the first empty name. The row must end with one, since nothing else
        // stops the scan.
        for (i = 0; this.cm.java_strlength(agam.Gall_FileData[chr][i * 2 + 0]) != 0; ++i) {}
        this.wrk[5] = i;
    }
    
    public void Save_SetTouch() {
        this.cm.touch_list_clr();
        for (int i = 0; i != this.Save_TouchTbl.length; ++i) {
            final adrw spr = this.dp[this.Save_TouchTbl[i]];
            this.cm.touch_list_set(spr.x, spr.y, spr.w, spr.h, i);
        }
        this.wrk[0] = -1;
    }
    
    /**
     * Steps: 0 builds the screen, 1 handles input, 2 fades out and returns wrk[1] as the next job,
     * 3 waits for the overwrite confirmation. SaveFlg nonzero means saving and zero means loading.
     * wrk[2] holds the slot awaiting confirmation.
     */
    public int Save_Main() {
        final int proc = this.stp;
        if (proc == 0) {
            this.imcnt = 10;
            this.im = new Bitmap[this.imcnt];
            if (this.SaveFlg != 0) {
                this.cm.getimg(this.im, 0, 48, 0);
            }
            else if (this.retjob[28] == 29) {
                this.cm.getimg(this.im, 0, 49, 0);
            }
            else {
                this.cm.getimg(this.im, 0, 50, 0);
            }
            this.cm.getimg(this.im, 1, 51, 0);
            this.cm.getimg(this.im, 2, 15, 0);
            this.dpcnt = 50;
            this.dp = new adrw[this.dpcnt];
            for (int i = 0; i != this.Save_adrw_Tbl.length; ++i) {
                final int imageno = this.Save_adrw_Tbl[i][0];
                final int disp_sx = this.Save_adrw_Tbl[i][1];
                final int disp_sy = this.Save_adrw_Tbl[i][2];
                final int bmp_sx = this.Save_adrw_Tbl[i][3];
                final int bmp_sy = this.Save_adrw_Tbl[i][4];
                final int bmp_w = this.Save_adrw_Tbl[i][5];
                final int bmp_h = this.Save_adrw_Tbl[i][6];
                this.dp[i] = new adrw(this.im[imageno], disp_sx, disp_sy, bmp_sx, bmp_sy, bmp_w, bmp_h, 0, 0);
            }
            this.wrk = new int[16];
            for (int i = 0; i != 6; ++i) {
                this.Save_SetSaveInf(i);
            }
            this.Save_SetTouch();
            this.cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
            this.stp = 1;
        }
        else if (proc == 1) {
            if (this.cm.backkey != 0) {
                this.play_sysse(1);
                this.cm.backkey = 0;
                this.cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                this.wrk[1] = this.retjob[28];
                this.stp = 2;
            }
            else {
                boolean bTouchUp = false;
                if (this.cm.touch_id_inf == 1) {
                    this.wrk[0] = this.cm.touch_id_sel;
                }
                else if (this.cm.touch_id_inf == 2) {
                    this.wrk[0] = -1;
                }
                else if (this.cm.touch_id_inf == 3) {
                    bTouchUp = true;
                }
                for (int i = 0; i != this.Save_TouchTbl.length; ++i) {
                    if (i == 0) {
                        if (i == this.wrk[0]) {
                            this.dp[1].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[1].setcolorfill(null);
                        }
                    }
                    if (i == 1) {
                        if (i == this.wrk[0]) {
                            this.dp[2].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[2].setcolorfill(null);
                        }
                    }
                    if (i == 2) {
                        if (i == this.wrk[0]) {
                            this.dp[3].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[3].setcolorfill(null);
                        }
                    }
                    if (i == 3) {
                        if (i == this.wrk[0]) {
                            this.dp[4].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[4].setcolorfill(null);
                        }
                    }
                    if (i == 4) {
                        if (i == this.wrk[0]) {
                            this.dp[5].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[5].setcolorfill(null);
                        }
                    }
                    if (i == 5) {
                        if (i == this.wrk[0]) {
                            this.dp[6].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[6].setcolorfill(null);
                        }
                    }
                    if (i == 6) {
                        if (i == this.wrk[0]) {
                            this.dp[7].setcolorfill(this.BtnColFill);
                        }
                        else {
                            this.dp[7].setcolorfill(null);
                        }
                    }
                }
                if (bTouchUp && this.wrk[0] != -1) {
                    if (this.wrk[0] >= 0 && this.wrk[0] <= 5) {
                        if (this.SaveFlg != 0) {
                            this.play_sysse(0);
                            this.wrk[2] = this.wrk[0];
                            this.cm.showseldialog(this.cm.st[59], this.cm.st[82]);
                            this.stp = 3;
                        }
                        else if (this.Save_LoadGameWork(this.wrk[0]) != 0) {
                            this.play_sysse(0);
                            this.cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            this.wrk[1] = 20;
                            this.stp = 2;
                        }
                    }
                    if (this.wrk[0] == 6) {
                        this.play_sysse(1);
                        this.cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                        this.wrk[1] = this.retjob[28];
                        this.stp = 2;
                    }
                    this.wrk[0] = -1;
                }
            }
        }
        else if (proc == 2) {
            if (this.cm.fadecnt == 0) {
                final int nextjob = this.wrk[1];
                this.freejob();
                // Job 24 is left unchanged here, but the value is still returned to the caller.
                if (nextjob != 24) {
                    this.job = nextjob;
                }
                return nextjob;
            }
        }
        else if (proc == 3) {
            if (this.cm.dialogok == 1) {
                // The saved slot's text is rebuilt right away so the list matches the new data.
                this.Save_SaveGameWork(this.wrk[2]);
                this.Save_SetSaveInf(this.wrk[2]);
                this.stp = 1;
            }
            else if (this.cm.dialogok == 2) {
                this.stp = 1;
            }
        }
        if (this.dp != null) {
            this.cm.dl_set(this.dp[0]);
            // The text lines of slot i sit at dp[20 + i], dp[26 + i] and dp[32 + i].
            for (int i = 0; i != 6; ++i) {
                this.cm.dl_set(this.dp[i + 1]);
                this.cm.dl_set(this.dp[i + 20]);
                this.cm.dl_set(this.dp[i + 26]);
                this.cm.dl_set(this.dp[i + 32]);
            }
            this.cm.dl_set(this.dp[7]);
        }
        return 0;
    }
    
    public void Save_SaveGameWork(final int fno) {
        // sv is the slot's own array, so the copy below writes straight into workdata before it is
        // persisted.
        final int[] sv = this.workdata.SaveGameWork[fno];
        final Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        this.GameWork[14] = c.get(1);
        // Calendar field 2 is the zero-based month, hence the +1. Fields 1, 5, 11 and 12 are year,
        // day of month, 24-hour hour and minute. They go into GameWork before the 80-value copy
        // below, so the slot carries its own timestamp.
        this.GameWork[15] = c.get(2) + 1;
        this.GameWork[16] = c.get(5);
        this.GameWork[17] = c.get(11);
        this.GameWork[18] = c.get(12);
        this.GameWork[30] = this.EvtData[0];
        this.GameWork[31] = this.EvtData[1];
        this.GameWork[32] = this.EvtData[2];
        this.GameWork[33] = this.EvtData[3];
        for (int i = 0; i != 80; ++i) {
            sv[i] = this.GameWork[i];
        }
        final String[] fname = this.workdata.SaveFileName[fno];
        fname[0] = this.SceFileName;
        fname[1] = this.BUFileName;
        fname[2] = this.BGFileName;
        for (int i = 0; i != 3; ++i) {
            fname[i + 3] = this.SPFileName[i];
        }
        // Keeps the per-character ABL value in workdata in step with the saved GameWork.
        this.workdata.ChrABL[this.SelChr] = this.GameWork[this.SelChr + 55];
        this.SaveWorkData();
    }
    
    public int Save_LoadGameWork(final int fno) {
        int result = 0;
        final String fname = this.workdata.SaveFileName[fno][0];
        // A slot counts as empty when its scene file name is empty. Nothing is restored and 0 is
        // returned.
        if (this.cm.java_strlength(fname) != 0) {
            final int[] sv = this.workdata.SaveGameWork[fno];
            for (int i = 0; i != 80; ++i) {
                this.GameWork[i] = sv[i];
            }
            final String[] _fname = this.workdata.SaveFileName[fno];
            this.SceFileName = _fname[0];
            this.BUFileName = _fname[1];
            this.BGFileName = _fname[2];
            for (int i = 0; i != 3; ++i) {
                this.SPFileName[i] = _fname[i + 3];
            }
            // SelChr and SubStoryNo are read from GameWork after the copy, so they match the
            // loaded slot.
            this.SelChr = this.GameWork[0];
            this.workdata.ChrABL[this.SelChr] = this.GameWork[this.SelChr + 55];
            this.LoadGameFlg = 1;
            this.gm_stp = 0;
            this.SubStoryNo = this.GameWork[1];
            result = 1;
        }
        return result;
    }
    
    public void Save_SetSaveInf(final int fno) {
        final String fname = this.workdata.SaveFileName[fno][0];
        final adrw bd = this.dp[fno + 1];
        // A slot's three text lines are created once, at dp[20 + fno + 6 * i]. They sit 36 pixels
        // apart and are centred in a 28-pixel band using the font metrics. Later calls only change
        // their text.
        if (this.dp[fno + 20] == null) {
            for (int i = 0; i != 3; ++i) {
                final int num = i * 6 + fno;
                this.dp[num + 20] = new adrw("", bd.x + 20, bd.y + 20 + (28 - this.cm.fhT) / 2 - this.cm.faT + i * 36, Color.rgb(0, 0, 0), 4);
                this.dp[num + 20].f = 2;
            }
        }
        // An empty slot keeps whatever text its lines already had.
        if (this.cm.java_strlength(fname) != 0) {
            final int[] sv = this.workdata.SaveGameWork[fno];
            adrw sp = this.dp[fno + 20];
            // ChrNameTbl holds three strings per character and ScriptTbl five per entry, with
            // language columns from 2 on. Both are chosen by workdata.Lang, and name and title are
            // joined by an ideographic space.
            this.cm.java_strcpy(this.ChrNameTbl[sv[0] * 3 + this.workdata.Lang]);
            this.cm.java_strcat("\u3000");
            this.cm.java_strcat(this.ScriptTbl[sv[20] * 5 + 2 + this.workdata.Lang]);
            sp.s = this.cm.io_str;
            sp = this.dp[fno + 26];
            final int year = sv[14];
            final int mon = sv[15];
            final int day = sv[16];
            final int hour = sv[17];
            final int min = sv[18];
            // Month, day, hour and minute are zero-padded to two digits.
            final String date = String.format("%4d/%02d/%02d %02d:%02d", year, mon, day, hour, min);
            sp.s = date;
            // Character 6 gets only the name and date lines. With sv[27] == 5, name, title and
            // date each take a line; otherwise the third line shows the ABL text.
            if (sv[0] != 6) {
                if (sv[27] == 5) {
                    this.dp[fno + 20].s = this.ChrNameTbl[sv[0] * 3 + this.workdata.Lang];
                    this.dp[fno + 26].s = this.ScriptTbl[sv[20] * 5 + 2 + this.workdata.Lang];
                    this.dp[fno + 32].s = date;
                }
                else {
                    sp = this.dp[fno + 32];
                    this.GM_MakeABLStr(sv[0], sv[sv[0] + 55]);
                    sp.s = this.cm.io_str;
                }
            }
        }
    }
    
    public void Main_SetTouch() {
        this.cm.touch_list_clr();
        for (int i = 0; i != this.Main_TouchTbl.length; ++i) {
            final adrw spr = this.dp[this.Main_TouchTbl[i]];
            // With ProFlg at 0, only sprite 2 is touchable. Ids stay table positions, so the other
            // ids are simply absent.
            if (this.workdata.ProFlg != 0 || this.Main_TouchTbl[i] == 2) {
                if (spr.t == 4) {
                    this.cm.touch_list_set(spr.x, spr.y, spr.w2, spr.h2, i);
                }
                else {
                    this.cm.touch_list_set(spr.x, spr.y, spr.w, spr.h, i);
                }
            }
        }
        this.wrk[0] = -1;
    }
}
