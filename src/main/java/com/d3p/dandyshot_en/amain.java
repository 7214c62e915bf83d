package com.d3p.dandyshot_en;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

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

	// 課金 (the billing helper is in a later step)
	public int IABInitFlg;
	public int PurchaseFlg;
	public billing.Inventory mInventory;
	public String[] IAB3_ItemIdTbl = new String[18];
	public String[] IAB3_SubItemIdTbl = {""};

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

	public void SetKillSys(String userHash, String passHash, int lang) {
	}

	public void SetTopic(int lang) {
	}

	public void IABInit() {
	}

	public void IABFree() {
	}

	public void BuyItem(String sku) {
	}

	public void GetRirekiItem() {
	}
}
