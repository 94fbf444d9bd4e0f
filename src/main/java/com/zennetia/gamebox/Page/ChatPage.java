/*
 * Runs a live chat screen over a WebSocket. onCreate wires the views, derives user_id from the
 * device's ANDROID_ID and opens the socket. Two send buttons, one per language footer, each post
 * the typed text as a JSON chat object. Incoming text frames are parsed in the socket callback and
 * handed to the main looper: a message_queue payload rebuilds the list from its last 20 entries, a
 * chat payload appends one entry, and an online count updates the header. Messages whose gmail
 * matches MainActivity.personEmail are marked as the user's own, and under the fa locale a banner
 * fetched with Volley is shown in a WebView whose taps open its link.
 */
package com.zennetia.gamebox.Page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.AppController;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.zennetia.gamebox.ChatRecyclerViewAdapter;
import com.zennetia.gamebox.Data.LocaleHelper;
import com.zennetia.gamebox.Design_screen;
import com.zennetia.gamebox.Item_chat;
import com.zennetia.gamebox.MainActivity;
import com.zennetia.gamebox.R;

import dev.gustavoavila.websocketclient.WebSocketClient;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatPage extends AppCompatActivity {
    /**
     * Static, so a single Volley queue is shared by every instance of this screen; it is created
     * lazily in customAds.
     */
    private static RequestQueue mRequestQueue_get;
    private ImageView cat_back;
    private EditText message_fa, message_en;
    private Button send_fa, send_en;
    private WebSocketClient webSocketClient;
    private TextView textonline;

    ChatRecyclerViewAdapter LRecyclerViewAdapter;
    AppController app_2;
    String user_id;
    /**
     * Holds whichever item was built last; each incoming message overwrites it before it is added
     * to List.
     */
    Item_chat list;
    /**
     * Backing list handed to the adapter; it is only changed inside runnables posted to the main
     * looper.
     */
    private List<Item_chat> List = new ArrayList<>();
    RecyclerView RecyclerView;
    RelativeLayout footer_fa, footer_en;
    WebView web_ads;
    /**
     * Click target taken from the banner response; while it is empty, taps on the banner open
     * nothing.
     */
    String _urlClick = "";


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.page_chat);
        Design_screen.Design_screen(this);
        app_2 = (AppController) this.getApplication();
        cat_back = findViewById(R.id.cat_back);
        send_fa = findViewById(R.id.send_fa);
        send_en = findViewById(R.id.send_en);
        message_fa = findViewById(R.id.message_fa);
        message_en = findViewById(R.id.message_en);
        footer_fa = findViewById(R.id.footer_fa);
        footer_en = findViewById(R.id.footer_en);

        textonline = findViewById(R.id.textonline);
        RecyclerView = findViewById(R.id.recyclerView);
        cat_back.setOnClickListener(v -> onBackPressed());

        //محاسبه id دستگاه و تبدیل به string
        String android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Encoding and then decoding with the same flag gives back the original bytes, so user_id
        // ends up as the ANDROID_ID text itself.
        byte[] data = Base64.encode(android_id.getBytes(), Base64.DEFAULT);
        data = Base64.decode(data, Base64.DEFAULT);
        user_id = new String(data, StandardCharsets.UTF_8);

        // Connects before the send buttons are wired; messages and online counts arrive later
        // through the callbacks set up in that method.
        createWebSocketClient();


        send_fa.setOnClickListener(view -> {
            String check_sapce = message_fa.getText().toString();
            // Empty or whitespace-only input, such as three spaces, sends nothing and leaves the
            // field as it is.
            if (!(message_fa.getText().length() > 0) || check_sapce.trim().equals("")) {
            } else {
                String gmail = MainActivity.personEmail;
                String user = MainActivity.personName;
                String avatar = String.valueOf(MainActivity.personPhoto);
                String message = check_sapce;
                // JSONObject.quote escapes each value and wraps it in quotes, so a message such as
                // say "hi" stays valid JSON; a null email or name becomes the text null through
                // String.valueOf.
                String l = "{\"chat\": {\"gmail\": " + JSONObject.quote(String.valueOf(gmail)) + ",\"user\": " + JSONObject.quote(String.valueOf(user)) + ",\"avatar\": " + JSONObject.quote(String.valueOf(avatar)) + ",\"message\": " + JSONObject.quote(message) + "}}";
                webSocketClient.send(l);
                message_fa.setText("");
                this.hideKeyboard(this);
            }

        });

        // Works the same way as the fa button but reads message_en; only one footer is visible at
        // a time, chosen below.
        send_en.setOnClickListener(view -> {
            String check_sapce = message_en.getText().toString();
            if (!(message_en.getText().length() > 0) || check_sapce.trim().equals("")) {
            } else {
                String gmail = MainActivity.personEmail;
                String user = MainActivity.personName;
                String avatar = String.valueOf(MainActivity.personPhoto);
                String message = check_sapce;
                String l = "{\"chat\": {\"gmail\": " + JSONObject.quote(String.valueOf(gmail)) + ",\"user\": " + JSONObject.quote(String.valueOf(user)) + ",\"avatar\": " + JSONObject.quote(String.valueOf(avatar)) + ",\"message\": " + JSONObject.quote(message) + "}}";
                webSocketClient.send(l);
                message_en.setText("");
                this.hideKeyboard(this);
            }

        });

        // Only the fa locale loads the banner. INVISIBLE hides the other footer but keeps its
        // space in the layout.
        if (AppController.languageToLoad.equals("fa")) {
            customAds();
            footer_fa.setVisibility(View.VISIBLE);
            footer_en.setVisibility(View.INVISIBLE);
        } else {
            footer_fa.setVisibility(View.INVISIBLE);
            footer_en.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Resets List, builds a client for AppController.urlchat and connects. If the URI is
     * malformed, the error is printed and the method returns without creating webSocketClient.
     */
    private void createWebSocketClient() {

        List = new ArrayList<>();
        URI uri;
        try {
            uri = new URI(AppController.urlchat);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }

        webSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen() {
                System.out.println("onOpen");

            }

            @Override
            public void onTextReceived(String s) {
                System.out.println("onTextReceived :" + s);

                // Text that is not valid JSON makes the parse throw, and the error is rethrown
                // unchecked on the socket callback's thread.
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(s);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The three checks below are independent, so one frame can carry a queue, a single
                // chat and an online count. Every view change is posted to the main looper because
                // views may only be touched on the UI thread.
                if (jsonObj.optJSONArray("message_queue") != null) {
                    final JSONObject finalJsonObj = jsonObj;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONArray jsonArrray = finalJsonObj.getJSONArray("message_queue");
                                System.out.println("onTextReceived message_queue:" + jsonArrray);
                                // Clears the old rows, listeners and List before the queue is
                                // rebuilt from scratch.
                                RecyclerView.removeAllViews();
                                RecyclerView.clearDisappearingChildren();
                                RecyclerView.clearOnScrollListeners();
                                List.clear();
                                // only the last 20 messages are shown
                                int start = jsonArrray.length() - 20;
                                if (start < 0)
                                    start = 0;
                                for (int i = start; i < jsonArrray.length(); i++) {
                                    JSONObject jObject2 = jsonArrray.getJSONObject(i);
                                    System.out.println("onTextReceivedxxx:" + jObject2);
                                    String gmail = jObject2.getJSONObject("chat").getString("gmail");
                                    String user = jObject2.getJSONObject("chat").getString("user");
                                    String avatar = jObject2.getJSONObject("chat").getString("avatar");
                                    String message = jObject2.getJSONObject("chat").getString("message");

                                    // A sender whose gmail equals the signed-in email is flagged
                                    // true as the user's own message.
                                    if (gmail.equals(MainActivity.personEmail))
                                        list = new Item_chat(true, user, avatar, message);
                                    else
                                        list = new Item_chat(false, user, avatar, message);
                                    List.add(list);
                                }

                                // A new adapter and a one-column vertical layout manager are built
                                // for every queue frame. The chat branch below only notifies this
                                // adapter, so it expects a queue frame to have arrived first.
                                LRecyclerViewAdapter = new ChatRecyclerViewAdapter(ChatPage.this, List);
                                RecyclerView.setNestedScrollingEnabled(false);
                                StaggeredGridLayoutManager l = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                RecyclerView.setLayoutManager(l);
                                RecyclerView.setNestedScrollingEnabled(false);
                                RecyclerView.setAdapter(LRecyclerViewAdapter);
                                // The 100 ms delay lets the new adapter lay out before the list
                                // jumps to the last item.
                                RecyclerView.postDelayed(() -> RecyclerView.scrollToPosition(RecyclerView.getAdapter().getItemCount() - 1), 100);


                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    });


                }
                if (jsonObj.has("chat") && !jsonObj.isNull("chat")) {
                    final JSONObject finalJsonObj1 = jsonObj;

                    // Appends one live message to the shared List, refreshes the whole adapter,
                    // then animates to the newest entry.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        String gmail = null;
                        try {
                            gmail = finalJsonObj1.getJSONObject("chat").getString("gmail");
                            String user = finalJsonObj1.getJSONObject("chat").getString("user");
                            String avatar = finalJsonObj1.getJSONObject("chat").getString("avatar");
                            String message = finalJsonObj1.getJSONObject("chat").getString("message");

                            if (gmail.equals(MainActivity.personEmail))
                                list = new Item_chat(true, user, avatar, message);
                            else
                                list = new Item_chat(false, user, avatar, message);
                            List.add(list);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        LRecyclerViewAdapter.notifyDataSetChanged();
                        RecyclerView.smoothScrollToPosition(LRecyclerViewAdapter.getItemCount() - 1);

                    });
                }
                final JSONObject finalJsonObj2 = jsonObj;

                new Handler(Looper.getMainLooper()).post(() -> {
                    // Frames without an online key leave the header unchanged; otherwise the count
                    // is shown with a label chosen by AppController.languageToLoad.
                    if (finalJsonObj2.has("online")) {
                        try {
                            if (AppController.languageToLoad.equals("fa"))
                                textonline.setText("آنلاین: " + finalJsonObj2.getInt("online"));
                            else
                                textonline.setText("Online: " + finalJsonObj2.getInt("online"));
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });


            }

            @Override
            public void onBinaryReceived(byte[] data) {
                System.out.println("onBinaryReceived");
            }

            @Override
            public void onPingReceived(byte[] data) {
                System.out.println("onPingReceived");
            }

            @Override
            public void onPongReceived(byte[] data) {
                System.out.println("onPongReceived");
            }

            @Override
            public void onException(Exception e) {
                System.out.println("onExceptionXX1 :" + e.getMessage());
            }

            @Override
            public void onCloseReceived(int reason, String description) {
                System.out.println("onCloseReceived");
            }
        };


        // The connection attempt times out after 3 s and a read after 60 s, and the client tries
        // to reconnect 2 s after losing the connection.
        webSocketClient.setConnectTimeout(3000);
        webSocketClient.setReadTimeout(60 * 1000);
        webSocketClient.enableAutomaticReconnection(2000);
        webSocketClient.connect();
    }

    @Override
    public void onResume() {
        super.onResume();
        Design_screen.freeMemory();
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Hides the soft keyboard using the focused view's window token. When nothing has focus it
     * falls back to a new View, so there is always a view to ask for a token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Requests the banner description for the current language with Volley and shows it in
     * web_ads. The response's Banner URL is loaded into the WebView, and its Url value is kept in
     * _urlClick for taps.
     */
    void customAds() {
        web_ads = findViewById(R.id.web_ads);
        web_ads.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside the banner WebView and returns true, so navigation never
                // leaves the app.
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes, the height is set to 120 pixels and the tap listener
                // is installed. The listener returns false, so the WebView still receives the
                // touch.
                web_ads.getLayoutParams().height = 120;
                web_ads.requestLayout();
                web_ads.setOnTouchListener((v, event) -> {
                    // One tap opens the link once; a banner without a link opens nothing.
                    if (event.getAction() == MotionEvent.ACTION_UP && !_urlClick.isEmpty()) {
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_urlClick));
                        ChatPage.this.startActivity(myIntent);
                    }
                    return false;
                });

                Log.i("onPageFinished:", url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

        });
        WebSettings _WebSettings = web_ads.getSettings();
        _WebSettings.setJavaScriptEnabled(true);
        _WebSettings.setSupportZoom(false);
        _WebSettings.setAllowFileAccess(true);
        _WebSettings.setAllowContentAccess(true);
        _WebSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19");
        _WebSettings.setDomStorageEnabled(true);
        _WebSettings.setLoadWithOverviewMode(true);
        _WebSettings.setUseWideViewPort(true);


        web_ads.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                return true;
            }

            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }
        });

        // Creates the shared queue only on first use, so a later visit reuses it.
        if (mRequestQueue_get == null) mRequestQueue_get = Volley.newRequestQueue(this);

        JsonObjectRequest jsArrayRequest = new JsonObjectRequest
                (Request.Method.GET, "https://banner.example/Advertisment/App/Banner/" + AppController.languageToLoad + "/com.zennetia.gamebox" + "/1", null, response -> {
                    Log.i("VOLLEY1", response.toString());


                    // Only a response with a Banner key changes the ad. If Url is missing,
                    // getString throws before _urlClick or the WebView change, and the error is
                    // only printed.
                    if (response.opt("Banner") != null) {
                        try {
                            Log.i("VOLLEY2", response.getString("Banner"));
                            _urlClick = response.getString("Url");
                            web_ads.loadUrl(response.getString("Banner"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, error -> VolleyLog.e("VOLLEY6: ", error.getMessage()));


// Adding the request to request queue
        mRequestQueue_get.add(jsArrayRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the socket opened in createWebSocketClient when the screen is destroyed.
        webSocketClient.close(0, 0, "");

    }
}
