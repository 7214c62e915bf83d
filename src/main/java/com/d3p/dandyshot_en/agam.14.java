package com.d3p.dandyshot_en;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

public final class agam {
    public acmn cm;
    public acan ca;
    public int job,stp,nextjob;
    public cworkdata workdata;

    private Bitmap[] im;
    private int imcnt;
    private adrw dp[];
    private int dpcnt;

    private int wrk[];

    // サブ
    public int SubSelPageNo;           //サブ選択画面でのページ番号
    public int SubStoryNo;             //選択したサブシナリオ
    public int SelChr;                 //選択したキャラ

    /**
     * Five strings per row: story number, character number, NEW flag, script name, extra name. The
     * all-empty last row ends the scan in SubSel_GetSubScriptNo.
     */
    public String SubScriptTbl[] = {
            "0","1","1","EV008_02_01_01","EG_EV008_01",
            "1","2","1","EV009_02_01_01","",
            "2","3","1","EV012_02_01_01","",
            "","","","","",
    };

    /**
     * Highlight for a pressed button: red is scaled by 128/255, green and blue are zeroed, then
     * 128 is added to blue, so a white pixel (255,255,255) draws as (128,0,128).
     */
    LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));

    /**
     * The touch id is the position in this list, so id 0 is dp[1] (end), id 1 is dp[2] (previous)
     * and id 2 is dp[3] (next).
     */
    public int Asobi_B_TouchTbl[] = {
            1,2,3,
    };
    /**
     * The row index is also the dp index. Column 0 picks the im slot, followed by x, y, u, v, w,
     * h.
     */
    public int[][] Asobi_B_adrw_Tbl = {
            {0,0,0,0,0,1080,720},//背景
            {1,840,576,0,0,208,128},//終了
            {2, 20,310, 0,0, 100, 100},//前へ
            {3, 960,310, 0,0, 100, 100},//次へ

    };
    /**
     * stp 0 loads, stp 1 handles input, and stp 2 waits for the fade-out and then switches to
     * nextjob. wrk[0] is the touched id (-1 for none), wrk[1] the page, wrk[2] the page count and
     * wrk[6] the arrow animation frame.
     */
    public void Asobi_B_Main(){
        if (stp == 0) {
            imcnt = 20;im = new Bitmap[imcnt];
            cm.getimg(im,1,15,0);   //終了
            cm.getimg(im,2,47,0);   //左
            cm.getimg(im,3,46,0);   //右

            dpcnt = 30;dp = new adrw[dpcnt];
            for (  int i=0;i!=Asobi_B_adrw_Tbl.length;i++  ){
                int m  = Asobi_B_adrw_Tbl[i][0];
                int x  = Asobi_B_adrw_Tbl[i][1];
                int y  = Asobi_B_adrw_Tbl[i][2];
                int u  = Asobi_B_adrw_Tbl[i][3];
                int v  = Asobi_B_adrw_Tbl[i][4];
                int w  = Asobi_B_adrw_Tbl[i][5];
                int h  = Asobi_B_adrw_Tbl[i][6];

                dp[i] =new adrw(im[m],x,y,u,v,w,h,0,0);
            }
            wrk = new int[16];
            Asobi_B_SetTouch();

            // Pages run from 0 to 7, so Asobi_B_SetMenu loads image ids 154 to 161.
            wrk[2] = 8;//最大ページ数
            Asobi_B_SetMenu(wrk[1]);

            cm.fadeinit(0,15,Color.rgb(0,0,0));
            stp = 1;
        }else
        if (stp == 1) {
            if(cm.backkey != 0) {
                play_sysse(1);
                cm.backkey = 0;
                cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                nextjob = 29;
                stp = 2;
            }else {

                int flg = 0;
                // State 1 records the touched id, state 2 cancels it, and state 3 (release) fires
                // the action for the id kept in wrk[0].
                if (cm.touch_id_inf == 1) wrk[0] = cm.touch_id_sel;
                else if (cm.touch_id_inf == 2) wrk[0] = -1;
                else if (cm.touch_id_inf == 3) flg = 1;


                for (int i = 0; i != Asobi_B_TouchTbl.length; i++) {
                    if (i == 0) {
                        if (i == wrk[0])
                            dp[1].setcolorfill(BtnColFill);
                        else
                            dp[1].setcolorfill(null);
                    }
                    if (i == 1) {
                        if (i == wrk[0])
                            dp[2].setcolorfill(BtnColFill);
                        else
                            dp[2].setcolorfill(null);
                    }
                    if (i == 2) {
                        if (i == wrk[0])
                            dp[3].setcolorfill(BtnColFill);
                        else
                            dp[3].setcolorfill(null);
                    }
                }
                if (flg != 0) {
                    if (wrk[0] != -1) {

                        if (wrk[0] == 0) {
                            play_sysse(1);
                            cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            nextjob = 36;
                            stp = 2;
                        }
                        if (wrk[0] == 1) {
                            play_sysse(0);
                            // The page is clamped at 0. The arrow is then hidden by the drawing
                            // code below, and the sound still plays.
                            if (wrk[1] != 0) {
                                wrk[1]--;
                                Asobi_B_SetMenu(wrk[1]);
                            }
                        }
                        if (wrk[0] == 2) {
                            play_sysse(0);
                            // The page is clamped at wrk[2]-1.
                            if (wrk[1] != wrk[2] - 1) {
                                wrk[1]++;
                                Asobi_B_SetMenu(wrk[1]);
                            }
                        }

                        wrk[0] = -1;
                    }
                }
            }
        } else
        if (stp == 2) {
            if (cm.fadecnt == 0) {
                freejob();
                job = nextjob;
            }
        }

        // Drawing runs on every frame in every step. The null check skips it when there is no draw
        // list.
        if(dp != null){
            cm.dl_set(dp[0]);
            cm.dl_set(dp[1]);

            // wrk[6] cycles from 0 to 8 to match the 9 entries of add, so the arrows move out by
            // 2, 4 and then 8 pixels. For example, at wrk[6]=4 the left arrow sits at x=16 and the
            // right arrow at x=964.
            wrk[6]++;if(wrk[6]>=9)wrk[6]=0;
            int[] add={2,2,2,4,4,4,8,8,8};
            if(wrk[1] != 0){
                dp[2].x = Asobi_B_adrw_Tbl[2][1]  - add[wrk[6]];
                cm.dl_set(dp[2]);
            }
            if(wrk[1] != wrk[2]-1){
                dp[3].x = Asobi_B_adrw_Tbl[3][1] + add[wrk[6]];
                cm.dl_set(dp[3]);
            }

        }
    }
    public void Asobi_B_SetMenu(int page){
        // dp[0] drops its reference before im[0] is cleared and reloaded, so it never points at
        // the old bitmap.
        cm.clrimg(im,0);
        dp[0].m = null;
        cm.getimg(im,0,page+154,0);
        dp[0].m = im[0];
    }

// 言語設定
    public int Lang_TouchTbl[] = {
            5,
    };
    public void Lang_SetTouch(){
        cm.touch_list_clr();
        for(int i=0;i!=Lang_TouchTbl.length;i++){
            // Touch id 0 is the decide button dp[5].
            adrw d = dp[Lang_TouchTbl[i]];
            cm.touch_list_set(d.x,d.y,d.w,d.h,i);
        }
        wrk[0]=-1;
    }
    public void Lang_Main() {
        if(stp == 0){
            //画像等のロード
            Lang_LoadImg();
            //タッチリストに追加
            Lang_SetTouch();
            //フェードイン開始
            cm.fadeinit(0,15,Color.rgb(0,0,0));
            stp=1;
        }else
        if(stp == 1){
            // The back key is consumed and ignored on this screen.
            if(cm.backkey != 0){
                cm.backkey = 0;
            }
            else {  //キーは無効
                int lan = workdata.Lang;
                // All three language buttons share the size of dp[3]. When areas overlap, the
                // later check wins.
                int w = dp[3].w;int h = dp[3].h;
                int x1 = dp[2].x;int y1 = dp[2].y;
                int x2 = dp[3].x;int y2 = dp[3].y;
                int x3 = dp[4].x;int y3 = dp[4].y;
                if(cm.touch_area_chk(1, x1, y1, w, h) !=0)lan = 0;
                if(cm.touch_area_chk(1, x2, y2, w, h) !=0)lan = 1;
                if(cm.touch_area_chk(1, x3, y3, w, h) !=0)lan = 2;

                // v=h shows the lower, unselected half of each button, and v=0 shows the selected
                // half.
                for(int i=0;i!=3;i++)dp[i+2].v = dp[i+2].h;
                dp[lan+2].v=0;

                int chg=0;
                if(workdata.Lang != lan){
                    workdata.Lang = lan;
                    chg=3;
                }

                if(chg != 0){
                    play_sysse(0);
                    SaveWorkData();
                    // The language change is saved before the reload.
                    if(chg == 3){
                        cm.font_init(workdata.Lang);
                        cm.word_decode(workdata.Lang);
                        cm.SetResFile(workdata.Lang);
                        freejob();
                        Lang_LoadImg();//画像等のロード
                        Lang_SetTouch();//タッチリストに追加
                        // This must come after Lang_LoadImg, which allocates a fresh zeroed wrk.
                        // Set earlier, the flag would be lost.
                        wrk[3] = 1;//トピック
                    }
                }

                int flg = 0;
                if(cm.touch_id_inf == 1)wrk[0] = cm.touch_id_sel;
                else
                if(cm.touch_id_inf == 2)wrk[0] = -1;
                else
                if(cm.touch_id_inf == 3)flg = 1;

                for(int i=0;i!=Lang_TouchTbl.length;i++) {
                    if(i == 0){
                        if(i == wrk[0])dp[5].setcolorfill(BtnColFill);
                        else dp[5].setcolorfill(null);
                    }
                }
                if(flg != 0){
                    if(wrk[0] != -1){
                        if(wrk[0] == 0){
                            play_sysse(0);
                            cm.fadeinit(1,15,Color.rgb(0,0,0));
                            stp=2;
                        }
                        wrk[0]=-1;
                    }
                }
            }
        }
        else
        if(stp == 2) {
            if(cm.fadecnt == 0){
                // 次のジョブに移行
                if(wrk[2] != 0){
                    SaveWorkData();//セーブ
                }
                // wrk[3] is 1 only after a language change in this visit.
                if(wrk[3] != 0)ca.am.SetTopic(workdata.Lang);
                freejob();
                job = 41;
                // The return skips drawing in the frame where the job changes.
                return;
            }
        }
        if(dp != null) {
            int lan = workdata.Lang;
            // The v values are set again here so the selection shows on the first frame, before
            // any input.
            for (int i = 0; i != 3; i++) dp[i + 2].v = dp[i + 2].h;
            dp[lan + 2].v = 0;

            cm.dl_set(dp[0]);
            cm.dl_set(dp[5]);

            for (int i = 0; i != 4; i++) cm.dl_set(dp[i + 1]);
        }
    }
    public void Lang_LoadImg(){
        imcnt = 20;im = new Bitmap[imcnt];
        cm.getimg(im,0,21,0);   //背景
        cm.getimg(im,1,30,0);   //チェック

        cm.getimg(im,2,31,0);   //和
        cm.getimg(im,3,32,0);   //英
        cm.getimg(im,4,33,0);   //中

        cm.getimg(im,5,40,0);   //決定

        dpcnt = 30;dp = new adrw[dpcnt];
        for (  int i=0;i!=Lang_adrw_Tbl.length;i++  ){
            int m  = Lang_adrw_Tbl[i][0];
            int x  = Lang_adrw_Tbl[i][1];
            int y  = Lang_adrw_Tbl[i][2];
            int u  = Lang_adrw_Tbl[i][3];
            int v  = Lang_adrw_Tbl[i][4];
            int w  = Lang_adrw_Tbl[i][5];
            int h  = Lang_adrw_Tbl[i][6];

            dp[i] =new adrw(im[m],x,y,u,v,w,h,0,0);
        }

        // wrk is reallocated on every load, which resets all of its values to 0.
        wrk = new int[16];

    }

// サブ選択
    public int SubSel_TouchTbl[] = {
            2,3,4,5,6,7,1,8,9
    };
    public void SubSel_SetTouch() {
        cm.touch_list_clr();
        for(int i=0;i!=SubSel_TouchTbl.length;i++){
            adrw d = dp[SubSel_TouchTbl[i]];
            // Story frames with no image, i.e. slots past the last story, get no touch area.
            // Entries above 7 (the arrows) are always registered.
            if((SubSel_TouchTbl[i]  > 7 ) || (dp[i+2].m != null))
                cm.touch_list_set(d.x, d.y, d.w, d.h, i);
        }
        wrk[0] = -1;
    }
    public void SubSel_Main() {
        if(stp == 0){
            //画像等のロード
            imcnt = 16;im = new Bitmap[imcnt];
            cm.getimg(im,0,186,0);   //背景
            cm.getimg(im,1,61,0);   //枠
            cm.getimg(im,9,47,0);   //左
            cm.getimg(im,10,46,0);   //右

            for(int i=0;i!=6;i++)cm.getimg(im,3+i,62+i,0);   //人

            cm.getimg(im,2,15,0);   //終了

            cm.getimg(im,11,183,0);   //NEW
            cm.getimg(im,12,178,0);   //LOCK
            dpcnt = 70;dp = new adrw[dpcnt];
            for (  int i=0;i!=SubSel_adrw_Tbl.length;i++  ){
                int m  = SubSel_adrw_Tbl[i][0];
                int x  = SubSel_adrw_Tbl[i][1];
                int y  = SubSel_adrw_Tbl[i][2];
                int u  = SubSel_adrw_Tbl[i][3];
                int v  = SubSel_adrw_Tbl[i][4];
                int w  = SubSel_adrw_Tbl[i][5];
                int h  = SubSel_adrw_Tbl[i][6];

                dp[i] =new adrw(im[m],x,y,u,v,w,h,0,0);
            }
            // ページ数
            dp[10] = new adrw("",540,660,Color.rgb(255, 255, 255),Color.rgb(0, 0, 0),2);
            dp[10].f=33;dp[10].g=3;

            wrk = new int[16];
            SubSel_SetSubWorkMax();

            for(int i=0;i!=6;i++) {
                //キャラクタの名前とストーリータイトル、認証マーク
                SubSel_SetSubSelInf(i);
            }
            //タッチリストに追加
            SubSel_SetTouch();
            // ○/○
            SubSel_PageInit();
            //フェードイン開始
            cm.fadeinit(0,15,Color.rgb(0,0,0));
            stp=1;
        }else
        if(stp == 1){
            if(cm.backkey != 0){
                play_sysse(1);
                cm.backkey = 0;
                cm.fadeinit(1,15,Color.rgb(0,0,0));
                nextjob = 29;stp=2;
            }else {  //キーは無効

                int flg = 0;
                if(cm.touch_id_inf == 1)wrk[0] = cm.touch_id_sel;
                else
                if(cm.touch_id_inf == 2)wrk[0] = -1;
                else
                if(cm.touch_id_inf == 3)flg = 1;

                for (int i = 0; i != SubSel_TouchTbl.length; i++) {

                    if(i == 0) {
                        if(dp[48] == null) {
                            if (i == wrk[0])dp[2].setcolorfill(BtnColFill);
                            else dp[2].setcolorfill(null);
                        }
                    }
                    if(i == 1) {
                        if(dp[49] == null) {
                            if (i == wrk[0])dp[3].setcolorfill(BtnColFill);
                            else dp[3].setcolorfill(null);
                        }
                    }
                    if(i == 2) {
                        if(dp[50] == null) {
                            if (i == wrk[0])dp[4].setcolorfill(BtnColFill);
                            else dp[4].setcolorfill(null);
                        }
                    }
                    if(i == 3) {
                        if(dp[51] == null) {
                            if (i == wrk[0])dp[5].setcolorfill(BtnColFill);
                            else dp[5].setcolorfill(null);
                        }
                    }
                    if(i == 4) {
                        if(dp[52] == null) {
                            if (i == wrk[0])dp[6].setcolorfill(BtnColFill);
                            else dp[6].setcolorfill(null);
                        }
                    }
                    if(i == 5) {
                        if(dp[53] == null) {
                            if (i == wrk[0])dp[7].setcolorfill(BtnColFill);
                            else dp[7].setcolorfill(null);
                        }
                    }

                    if(i == 6){
                        if(i == wrk[0])dp[1].setcolorfill(BtnColFill);
                        else dp[1].setcolorfill(null);
                    }
                    if(i == 7){
                        if(i == wrk[0])dp[8].setcolorfill(BtnColFill);
                        else dp[8].setcolorfill(null);
                    }
                    if(i == 8){
                        if(i == wrk[0])dp[9].setcolorfill(BtnColFill);
                        else dp[9].setcolorfill(null);
                    }
                }
                if(flg != 0){
                    if(wrk[0] != -1){

                        if((wrk[0]  >= 0 ) &&
                                (wrk[0]  <= 5 )
                        ){
                            play_sysse(0);
                            // サブシナリオを選んでね
                            SubStoryNo = SubSel_GetSubScriptNo(wrk[1] * 6 + wrk[0]);
                            SelChr = cm.java_parseInt(SubScriptTbl[SubStoryNo * 5 + 1]);    //対応するキャラ

                            cm.fadeinit(1,15,Color.rgb(0,0,0));
                            nextjob = 17;stp=2;
                        }
                        if(wrk[0] == 6){
                            play_sysse(1);
                            cm.fadeinit(1,15,Color.rgb(0,0,0));
                            nextjob = 29;stp=2;
                        }
                        if(wrk[0] == 7){
                            if(wrk[1] != 0){
                                play_sysse(0);
                                wrk[1]--;
                                // Every slot is refilled for the new page, and the touch list is
                                // rebuilt because empty slots change.
                                for(int i=0;i!=6;i++) {
                                    //キャラクタの名前とストーリータイトル、認証マーク
                                    SubSel_SetSubSelInf(i);
                                }
                                //タッチリストに追加
                                SubSel_SetTouch();
                            }
                        }
                        if(wrk[0] == 8){
                            if(wrk[1] != wrk[2]-1){
                                play_sysse(0);
                                wrk[1]++;
                                for(int i=0;i!=6;i++) {
                                    //キャラクタの名前とストーリータイトル、認証マーク
                                    SubSel_SetSubSelInf(i);
                                }
                                //タッチリストに追加
                                SubSel_SetTouch();
                            }
                        }

                        wrk[0]=-1;
                    }
                }

            }
        }
        else
        if(stp == 2) {
            if(cm.fadecnt == 0){
                //現ページ保存
                SubSelPageNo = wrk[1];
                freejob();job = nextjob;
            }
        }

        if(dp != null){
            cm.dl_set(dp[0]);

            for (int j = 0; j != 6; j++) {
                if(dp[j+2].m != null) {
                    //枠
                    cm.dl_set(dp[j+2]);
                    //立ち絵
                    cm.dl_set(dp[j+12]);
                    //キャラ
                    cm.dl_set(dp[j+20]);
                    //見出し
                    cm.dl_set(dp[j+26]);
                    //タイトル
                    cm.dl_set(dp[j+32]);
                    //認証
                    cm.dl_set(dp[j+38]);
                    //New
                    if(dp[j+54].m != null)
                        cm.dl_set(dp[j+54]);
                    //Lock
                    if(dp[j+60].m != null)
                        cm.dl_set(dp[j+60]);
                }
            }

            //ページ矢印
            cm.dl_set(dp[1]);
            // This uses the same 9-frame arrow bounce as Asobi_B_Main, with wrk[3] as the frame
            // counter.
            wrk[3]++;if(wrk[3]>=9)wrk[3]=0;
            int[] add={2,2,2,4,4,4,8,8,8};
            if(wrk[1] != 0){
                dp[8].x = SubSel_adrw_Tbl[8][1]  - add[wrk[3]];
                cm.dl_set(dp[8]);
            }
            if(wrk[1] != wrk[2]-1){
                dp[9].x = SubSel_adrw_Tbl[9][1] + add[wrk[3]];
                cm.dl_set(dp[9]);
            }
            //ページ数
            cm.dl_set(dp[10]);
        }
    }

    /**
     * pos must be 0 to 5. The text lines are dp[20+pos], dp[26+pos], dp[32+pos] and dp[38+pos],
     * and the badges are dp[54+pos] (NEW) and dp[60+pos] (LOCK).
     */
    public  void SubSel_SetSubSelInf(int pos) {
        int spos,chrno,x,y,w,h;

        adrw bd = dp[pos+2];    //枠
        spos = wrk[1] * 6 + pos;
        // Clearing the frame image hides the whole slot from both drawing and the touch list.
        if( spos >= wrk[4]){//存在しない場合
            bd.m = null;
        }
        else {
            spos  = SubSel_GetSubScriptNo(spos);

            bd.m = im[1];    //枠
            chrno = cm.java_parseInt(SubScriptTbl[spos * 5 + 1]);    //対応するキャラ
            //立ち絵
            if(dp[pos+12] == null) {
                x  = bd.x + 10;y  = bd.y + 20;w  = 112;h  = 112;
                dp[pos + 12] = new adrw(im[chrno + 3], x, y, 0, 0, w, h, 0, 0);

                //names
                for(int i=0;i!=4;i++){
                    int m = i * 6 + pos;
                    // Text lines start 126 pixels right of the frame, clear of the 112-wide
                    // portrait placed at bd.x+10, and are 30 pixels apart.
                    dp[m + 20] = new adrw("", bd.x + 112 + 10 + 8- 4, bd.y + 20 + (22 - cm.fhS) / 2 - cm.faS + i * 30, Color.rgb(0, 0, 0), 1);
                    dp[m + 20].f = 2;
                }
                //NEW
                dp[pos + 54] = new adrw(im[11], dp[pos+12].x, dp[pos+12].y-10, 0, 0,60,22,0,0);
                //LOCK
                dp[pos + 60] = new adrw(im[12], dp[pos+12].x + w - 40, dp[pos+12].y + h - 25, 0, 0,60,60,40,40,0,4);
            }
            // Character images sit in im slots 3 to 8, so chrno must be 0 to 5.
            dp[pos+12].m = im[chrno+3];

            // new
            if(cm.java_strlength(SubScriptTbl[spos * 5 + 2]) !=0)
                dp[pos + 54].m = im[11];//NEW
            else
                dp[pos + 54].m = null;

            //locked
            if(workdata.ChkSubBuyFlg(spos) == 0) {
                dp[pos + 60].m = null;//LOCK
            }
            else {
                dp[pos + 60].m = im[12];//LOCK
            }

            adrw d = dp[pos+26];	//名前

            d.c = Color.rgb(235, 109, 165);
            // ChrNameTbl has three columns per character, indexed by language. Outside language 1,
            // the column 1 name is added in parentheses.
            if(workdata.Lang == 1)d.s = ChrNameTbl[chrno*3+ workdata.Lang];
            else
                d.s = ChrNameTbl[chrno*3+ workdata.Lang] + "("+ ChrNameTbl[chrno*3+ 1] +")";

            d = dp[pos+20]; //キャラ
            // There are six strings per story in cm.st. For example, row 2 uses 129, 130 and 131.
            d.s = cm.st[(spos*6)+117];
            d.c = Color.rgb(235, 109, 165);

            d = dp[pos+32]; //話タイトル
            d.s = cm.st[(spos*6)+118];

            d = dp[pos+38]; //認証マーク
            d.s = cm.st[(spos*6)+119];
        }
    }
    public  void SubSel_SetSubWorkMax() {
        int i;

        // 最大話数
        i = 3;
        wrk[4] = i;

        wrk[1] = SubSelPageNo;
        wrk[2] = 0;
        if(wrk[4] % 6 != 0)wrk[2]++;
    }
    public  void SubSel_PageInit() {
        // The display is 1-based, e.g. "1/1".
        dp[10].s = (wrk[1] + 1) + "/" + wrk[2];//現在有数ページ
    }
    public  int SubSel_GetSubScriptNo(int spos) {
        int i,no;
        spos = spos + 0;
        // The scan stops at the first row whose character column is empty. If no row matches, it
        // returns row 0.
        for(i = 0; cm.java_strlength(SubScriptTbl[i*5+1]) != 0 ; i++){
            no  = cm.java_parseInt(SubScriptTbl[i*5+0 ]);
            if(no == spos)return i;//スクリプトテーブル番号
        }
        return 0;
    }

// サブメニュー
    public int SubMenu_TouchTbl[] = {
            1,2,3,
    };
    public void SubMenu_SetTouch(){
        cm.touch_list_clr();
        for(int i=0;i!=SubMenu_TouchTbl.length;i++){
            adrw d = dp[SubMenu_TouchTbl[i]];
            // Buttons without an image get no touch area, and the touch id stays their position in
            // the list.
            if(d.m != null)
                cm.touch_list_set(d.x,d.y,d.w,d.h,i);
        }
        wrk[0]=-1;
    }

}
