package com.sytenix.magicvdoedit.erm.others;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.sytenix.magicvdoedit.R;

/**
 * The warning shown to a blocked user: the warning page at the given address and an OK button,
 * whose click goes to the listener.
 */
public class Erm_dialog_clkofre_warning extends Dialog {
    public final Activity activity;
    private final String url;
    private View.OnClickListener listener;

    public Erm_dialog_clkofre_warning(Activity activity, String url) {
        super(activity);
        this.activity = activity;
        this.url = url;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_warning);
        ((WebView) findViewById(R.id.webWarning)).loadUrl(url);
        findViewById(R.id.textWarningOk).setOnClickListener(listener);
    }
}
