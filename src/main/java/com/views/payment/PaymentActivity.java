/*
 * Builds a vertical column of four buttons in code and routes every click through one listener:
 * three start purchases and the fourth closes. How closing ends depends on the type extra, read
 * once in onCreate and 0 when absent: type 1 hands back RESULT_OK with whether a purchase went
 * through, anything else finishes and opens the main game class.
 */
package com.views.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The payment screen: three buys and a close button (type 0: on to the game; type 1: back to it).
 */
public class PaymentActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout screenMain;
    Button btnFree, btnSub, btnSale, btnClose;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        screenMain = new LinearLayout(this);
        screenMain.setOrientation(LinearLayout.VERTICAL);
        btnFree = addButton("Buy");
        btnSub = addButton("Subscribe");
        btnSale = addButton("Sale");
        btnClose = addButton("Close");
        setContentView(screenMain);
    }

    private Button addButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(this);
        screenMain.addView(button);
        return button;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity; any view that is none of the three buy buttons closes.
        if (v == btnFree) {
            iAPFreeClick();
        } else if (v == btnSub) {
            iAPSubClick();
        } else if (v == btnSale) {
            saleClick();
        } else {
            closeClick();
        }
    }

    private void closeClick() {
        if (type == 1) {
            Intent data = new Intent();
            // The game receives this under the comeback key; MainActivityTest expects no ad when
            // it is true.
            data.putExtra("comeback", isPurchased);
            setResult(RESULT_OK, data);
            finish();
        } else {
            finish();
            Intent i = new Intent(PaymentActivity.this, getClass(Config.MAIN_GAME_CLASS));
            i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
        }
    }
}
