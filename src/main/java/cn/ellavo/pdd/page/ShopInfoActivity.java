/*
 * Shows the shop information page without a title bar and routes its two goods labels and its back
 * button to listener objects built with this activity. Pressing the device back key returns the
 * app's tab host to its first tab, checks the first radio button, broadcasts ExitApp and finishes
 * this screen.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.Myapplication;

public class ShopInfoActivity extends BaseActivity {
    private ImageButton backButton;
    Myapplication app;
    private TextView goodsOneView;
    private TextView goodsTwoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.shopinfo);
        this.app = (Myapplication) getApplication();
        initViews();
        this.goodsOneView.setOnClickListener(new ShopInfoHomeTabListener(this));
        this.goodsTwoView.setOnClickListener(new ShopInfoFourthTabListener(this));
    }

    private void initViews() {
        this.goodsOneView = (TextView) findViewById(R.id.sgoone);
        this.goodsTwoView = (TextView) findViewById(R.id.sgotwo);
        this.backButton = (ImageButton) findViewById(R.id.shopbackbtn);
        this.backButton.setOnClickListener(new ShopInfoFirstTabListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; returning true consumes it, so the default back
        // handling does not also run.
        if (keyCode == 4) {
            this.app.getTabHost().setCurrentTab(0);
            this.app.getRadioTab1().setChecked(true);
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void exitApp() {
        Intent intent = new Intent();
        // The ExitApp broadcast goes out before this activity finishes itself.
        intent.setAction("ExitApp");
        sendBroadcast(intent);
        ShopInfoActivity.super.finish();
    }
}
