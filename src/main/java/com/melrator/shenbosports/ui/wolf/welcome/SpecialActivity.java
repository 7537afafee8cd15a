/*
 * Shows web pages in a single AgentWeb view inside rl_root, taking the home, service and kc links
 * from a Welcome passed in the intent under "data". The bottom bar loads one of those links, steps
 * back in the page history, or reloads the link last chosen, which is kept in url. Each load goes
 * through Go, which destroys the previous AgentWeb before building a new one. The activity's
 * pause, resume and destroy calls are forwarded to the current AgentWeb. A spinner dialog opens
 * whenever a page starts and closes at full progress.
 */
package com.melrator.shenbosports.ui.wolf.welcome;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.just.library.AgentWeb;
import com.melrator.shenbosports.R;
import com.melrator.shenbosports.ui.wolf.BottomNavigationViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SpecialActivity extends AppCompatActivity {

    private static final String SELECT_ITEM = "bottomNavigationSelectItem";

    private AgentWeb mAgentWeb;

    private RelativeLayout rl_root;

    /**
     * Read once in onCreate and the source of every link, so the intent must carry a Welcome whose
     * getData() is not null.
     */
    private Welcome data;
    /**
     * 提示信息
     */
    private ProgressDialog progressDialog;
    /**
     * 正在加载网络数据
     */
    public void buildProgressDialog(String message) {
        // One dialog is created lazily and reused, so repeated page starts update its message
        // instead of stacking dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
    /**
     * 关闭加载提示
     */
    public void cancelProgressDialog() {
        // Does nothing if no page has started yet or the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        data = (Welcome) getIntent().getSerializableExtra("data");
        rl_root = findViewById(R.id.rl_root);
        BottomNavigationView bottom_navigation = findViewById(R.id.bottom_navigation);
        BottomNavigationViewHelper.disableShiftMode(bottom_navigation);
        bottom_navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_news:
                        // Go also sets mAgentWeb itself, so this assignment stores the same
                        // object. url is updated so that refresh reloads this link.
                        mAgentWeb = Go(data.getData().getHome_url());
                        url = data.getData().getHome_url();
                        break;
                    case R.id.action_video:
                        // Strips "amp;" so escaped ampersands become plain ones, e.g.
                        // "a=1&amp;b=2" becomes "a=1&b=2".
                        mAgentWeb = Go(data.getData().getService_url().replaceAll("amp;",""));
                        // Stored in cleaned form, so refresh reloads the same link that was
                        // opened.
                        url = data.getData().getService_url().replaceAll("amp;","");
                        Log.i("WOLF",url);
                        break;
                    case R.id.action_media:
                        mAgentWeb = Go(data.getData().getKc_url());
                        url = data.getData().getKc_url();
                        break;
                    case R.id.action_photo:
                        // Goes back in the current page's history and leaves url unchanged, so a
                        // later refresh still reloads the last tab's link.
                        mAgentWeb.back();
                        break;
                    case R.id.action_fresh:
                        // Passes the stored field url rather than a new link, so this rebuilds the
                        // web view from scratch on the stored address.
                        mAgentWeb = Go(url);
                        break;

                }
                return true;
            }
        });
        // Loads the home link at start so that mAgentWeb is set before onPause, onResume and
        // onDestroy use it.
        mAgentWeb = Go(data.getData().getHome_url());
        url = data.getData().getHome_url();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes any open loading dialog before the web page is torn down.
        cancelProgressDialog();
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    private String url = "";

    private AgentWeb Go(String url) {
        // The page shown before leaves rl_root and is destroyed, so one web view stays.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        // Attaches a new web view that fills rl_root, using the default progress indicator, the
        // two clients below and the strict security type, then loads the link. This field is what
        // the other methods act on.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(this.rl_root, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setReceivedTitleCallback(null)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecutityType(AgentWeb.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go(url);
        return mAgentWeb;

    }


    private WebSettings mWebSettings;

    private List<String> mTitles = new ArrayList<>();

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown on every page start and closed when progress reaches 100 or the activity ends.
            buildProgressDialog("加载中，请稍后...");
        }
    };


    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only the exact value 100 closes the dialog; lower progress leaves it open.
            if (newProgress == 100) {
                cancelProgressDialog();
            }
        }
    };


}
