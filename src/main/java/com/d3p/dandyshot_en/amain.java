package com.d3p.dandyshot_en;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import billing.IabHelper;
import billing.Inventory;
import push.PushService;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * amain - アクティビティ.
 * <p>
 * Builds the screen: a RelativeLayout holding the GL view of the emote players (glview) and the
 * game view (acan) over it; input fields are added to the same layout by agam. The back key goes
 * to the game as cm.backkey.
 */
public class amain extends Activity {
	public RelativeLayout layout;
	public GLSurfaceView glview;
	public acan ca;

	// 課金: IABInitFlg 0 pending, 1 ready, 2 history fetched (or failed), 3 unavailable.
	// PurchaseFlg 0 pending, 1 bought, 107 already owned, other values failures.
	public volatile int IABInitFlg;
	public volatile int PurchaseFlg;
	public volatile Inventory mInventory;
	private IabHelper iab;
	/** Product ids, three a character (main story, sequel, date); "" where there is none. */
	public String[] IAB3_ItemIdTbl = {
		"chr1_story", "chr1_sequel", "chr1_date",
		"chr2_story", "chr2_sequel", "chr2_date",
		"chr3_story", "chr3_sequel", "chr3_date",
		"chr4_story", "chr4_sequel", "chr4_date",
		"chr5_story", "chr5_sequel", "chr5_date",
		"chr6_story", "", "",
	};
	/** Product ids of the sub stories, closed by "". */
	public String[] IAB3_SubItemIdTbl = {"sub1_story", "sub2_story", "sub3_story", ""};
	static final String[] TOPIC = {"news_jp", "news_en", "news_ch"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		layout = new RelativeLayout(this);
		glview = new GLSurfaceView(this);
		glview.setEGLContextClientVersion(2);
		glview.setRenderer(new GLSurfaceView.Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			public void onSurfaceChanged(GL10 gl, int w, int h) {
			}

			public void onDrawFrame(GL10 gl) {
			}
		});
		RelativeLayout.LayoutParams full = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.addView(glview, full);
		ca = new acan(this);
		layout.addView(ca, full);
		setContentView(layout);
		ca.start();
	}

	@Override
	protected void onDestroy() {
		ca.stop();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		ca.cm.backkey = 1;
	}

	/** Signs the user in to the push service and subscribes the language's topic. */
	public void SetKillSys(String userHash, String passHash, int lang) {
		PushService.signIn(userHash, passHash);
		SetTopic(lang);
	}

	public void SetTopic(int lang) {
		PushService.subscribe(TOPIC[lang]);
	}

	public void IABInit() {
		IABInitFlg = 0;
		iab = new IabHelper();
		iab.startSetup(new IabHelper.OnSetupFinishedListener() {
			public void onSetupFinished(int response) {
				IABInitFlg = response == IabHelper.RESPONSE_OK ? 1 : 3;
			}
		});
	}

	public void IABFree() {
		if (iab != null) {
			iab.dispose();
			iab = null;
		}
	}

	public void BuyItem(String sku) {
		iab.launchPurchaseFlow(sku, new IabHelper.OnPurchaseFinishedListener() {
			public void onPurchaseFinished(int response, String sku) {
				if (response == IabHelper.RESPONSE_OK)
					PurchaseFlg = 1;
				else if (response == IabHelper.ITEM_ALREADY_OWNED)
					PurchaseFlg = 107;
				else
					PurchaseFlg = response;
			}
		});
	}

	/** Fetches the purchase history into mInventory (IABInitFlg 2 with no inventory: failed). */
	public void GetRirekiItem() {
		mInventory = null;
		iab.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
			public void onQueryInventoryFinished(int response, Inventory inv) {
				mInventory = response == IabHelper.RESPONSE_OK ? inv : null;
				IABInitFlg = 2;
			}
		});
	}
}
