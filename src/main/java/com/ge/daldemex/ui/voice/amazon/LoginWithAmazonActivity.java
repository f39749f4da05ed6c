/*
 * Runs the screen that signs a hub device in to or out of a voice service and then pushes the
 * resulting tokens to the device. On create it queries the device's product DSN under a 5 s
 * timeout; a device-info event cancels that wait and, when tokens are pending, starts the
 * transfer. Signing in opens a web page for a code and exchanges that code for tokens over HTTP.
 * The access token and then the refresh token are sent in 800-byte pages, one page per
 * acknowledged reply, followed by the expiry time and token type. One Handler carries the three
 * timeout message types these steps share; onDestroy nulls it so that late callbacks are dropped.
 */
package com.ge.daldemex.ui.voice.amazon;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.http.constant.Constant;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.WifiCmdManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.more.WebActivity;
import com.ge.daldemex.ui.voice.SelectVoiceActivity;
import com.ge.daldemex.ui.voice.SelectVoiceFragment;
import com.ge.daldemex.utils.ConvertUtil;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.ThirdPartyUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.utils.buffer.ReadBuffer;
import com.ge.daldemex.view.CustomErrorPopup;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LoginWithAmazonActivity extends BaseActivity {
    /**
     * Intent extra keys read in initData. A caller can pre-fill the four token fields this way; a
     * successful token response overwrites them later.
     */
    public static final String ACCESS_TOKEN = "ACCESSTOKEN";
    public static final String REFASH_TOKEN = "REFASHTOKEN";
    public static final String EXPIRE_TIME = "EXPIRE_TIME";
    public static final String TOKEN_TYPE = "TOKEN_TYPE";
    public static final String LOGIN_WITH_AMAZON_ONRESUME = "LOGIN_WITH_AMAZON_ONRESUME";
    /**
     * Request code that onActivityResult matches to pick out the result of the sign-in web page.
     */
    private final int REQUEST_GET_CODE = 100;
    /**
     * Timeout delays in milliseconds: 5 s to hear about the product DSN, 10 s for sign-out, and 20
     * s for the whole token transfer.
     */
    private final int SETTING_GET_DSN = 5000;
    private final int LOGINOUT_DELAY_TIME = 10 * 1000;
    private final int SETTING_DELAY_TIME = 20 * 1000;

    @Bind(R.id.act_titlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.btn_sign)
    Button btnSign;
    @Bind(R.id.btn_back)
    Button btnBack;
    @Bind(R.id.btn_login_out)
    Button btnLogOut;
    @Bind(R.id.login_in_layout)
    View logInView;
    @Bind(R.id.login_out_layout)
    View logOutView;
    @Bind(R.id.text_log_out)
    TextView logOutText;
    @Bind(R.id.bgView)
    View bgView;
    @Bind(R.id.lay_deleteing_gif)
    GifImageView gifImageView;
    @Bind(R.id.lay_deleteing)
    View layDeleteIng;
    @Bind(R.id.tv_deleteing)
    TextView tvDeleteing;

    /**
     * isLogin marks tokens that were obtained and still have to be sent, and the next device-info
     * event sends them. isReGetDsn marks that a reconnect was started, so the next device-info
     * event queries the DSN again instead of sending.
     */
    private boolean isLogin = false;
    private boolean isReGetDsn = false;
    private PlaceSort placeSort;
    /**
     * Each counter allows two attempts. The second failure shows an error popup instead of
     * retrying.
     */
    private int getDsnFailCount = 0;
    private int getAccessTokenFailCount = 0;
    private CustomErrorPopup errorPopup;
    public static final int TYPE_SEND_TOKEN_OVERTIME = 1; //发送AVStoken到SOL 超时、失败
    public static final int TYPE_LOG_OUT_OVERTIME = 2;     //退出AVS超时、失败
    public static final int TYPE_GET_DSN_OVERTIME = 3;   //获取DSN超时

    /**
     * Code returned by the sign-in page. Each successful result replaces it, and getAccessToken's
     * retry reuses it.
     */
    private String accessCode="";
    /**
     * Timeout handler created on the main thread. Each message type is posted with a delay when
     * its step starts and removed when that step's reply arrives, so a message only runs when the
     * reply is late.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super. handleMessage(msg);
            if (msg.what==TYPE_SEND_TOKEN_OVERTIME){
                showErrorPopupWindow();
            }else if (msg.what==TYPE_LOG_OUT_OVERTIME){
                layDeleteIng.setVisibility(View.GONE);
                Toast.makeText(LoginWithAmazonActivity.this, LoginWithAmazonActivity.this.getString(R.string.login_out_amazon_fail),Toast.LENGTH_SHORT).show();
            }else if (msg.what==TYPE_GET_DSN_OVERTIME){
                // Example: the first timeout raises the count to 1, forces the current place
                // offline, reconnects it and re-arms the 5 s timer with isReGetDsn set. A second
                // timeout reaches 2 and shows the DSN error popup without re-arming the timer.
                getDsnFailCount++;
                if (getDsnFailCount==2){ //获取dsn失败两次，显示报错页面
                    showErrorPopupWindow2();
                }else {
                    Log.v("AmazonLogin","reconnecting device...");
                    Places.getInstance().getCurPlace().setConecting(false);
                    Places.getInstance().getCurPlace().setOffline();
                    MyApp.getApp().connectDevice(Places.getInstance().getCurPlace(),true);
                    handler.sendEmptyMessageDelayed(TYPE_GET_DSN_OVERTIME,SETTING_GET_DSN);
                    isReGetDsn = true;
                }
            }
        }
    };
    @Override
    public void onClickListener(View view) {

    }

    @Override
    public void changeSkin() {
        // Picks the loading animation to match the skin. Any skin name other than Theme_Light gets
        // the dark one.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        }else{
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        layDeleteIng.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        findViewById(R.id.login_layout).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView) findViewById(R.id.tv_deleteing)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) findViewById(R.id.place_almost_tips)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) findViewById(R.id.place_almost_note)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        findViewById(R.id.login_out_layout).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView) findViewById(R.id.login_out_layout_tips1)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) findViewById(R.id.login_out_layout_tips1)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        findViewById(R.id.linearLayout2).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView) findViewById(R.id.text_log_out)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((GifDrawable)gifImageView.getDrawable()).setLoopCount(0);
    }

    @Override
    public void initWidget() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_with_amazon);
        // Binding has to happen before initData, which already writes to layDeleteIng and
        // tvDeleteing.
        ButterKnife.bind(this);
        EventBusUtils.getInstance().addEventListener("StringEvent",this);
        initData();
        initializeUI();
    }

    private void initData() {
        placeSort = Places.getInstance().getCurPlace();
        if(placeSort == null) {
            finish();
        }
        // The token fields start from the intent extras and are null when the caller passed none.
        accessToken= getIntent().getStringExtra(ACCESS_TOKEN);
        refashToken = getIntent().getStringExtra(REFASH_TOKEN);
        expireTime = getIntent().getStringExtra(EXPIRE_TIME);
        tokenType = getIntent().getStringExtra(TOKEN_TYPE);
        // Registers for the device replies handled in performed. onDestroy removes all of these
        // listeners with one call.
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_GET_DEVICE_INFO, this);
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_SEND_AVS_ACCESSTOKEN, this);
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_SEND_AVS_REFASHTOKEN, this);
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_SEND_AVS_EXPIRETIME, this);
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_AVS_LOGIN_PAGE_FINISH,this);
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_AVS_LOGIN_STATE_UPDATE, this );
        // The loading overlay stays up until a login-state reply or a timeout hides it.
        layDeleteIng.setVisibility(View.VISIBLE);
        tvDeleteing.setText(getString(R.string.initializing_text));
        Log.v("AmazonLogin","查询sol AVS设备序列号ProductDsn以及登录状态");
        // The DSN query and its 5 s timer start together. The timer is cancelled by either the
        // device-info event or the login-state event.
        WifiCmdManage.getInstance().CMDQueryDevProductDsn(placeSort,pipeListener);
        handler.sendEmptyMessageDelayed(TYPE_GET_DSN_OVERTIME,SETTING_GET_DSN);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.getInstance().removeEventListener(this);
        // Pending timeouts are cleared and the handler is set to null. The HTTP callbacks check
        // for null, so they do nothing once the screen is gone.
        if (handler!=null){
            handler.removeMessages(TYPE_SEND_TOKEN_OVERTIME);
            handler.removeMessages(TYPE_LOG_OUT_OVERTIME);
            handler.removeMessages(TYPE_GET_DSN_OVERTIME);
            handler = null;
        }
    }

    private void initializeUI() {
        myTitleBar.setTitle(getString(R.string.connect_to_alexa_tips));
        myTitleBar.addBackTextButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v("AmazonLogin","open Login Avs Web page");
                // The sign-in page's result comes back through onActivityResult under
                // REQUEST_GET_CODE.
                startActivityForResult(new Intent(LoginWithAmazonActivity.this,WebActivity.class).putExtra(WebActivity.Parameter,ConvertUtil.getAvsLoginPageUrl()),
                        REQUEST_GET_CODE);
            }
        });

        btnLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-out clears isLogin so that a later device-info event won't resend tokens.
                // It also arms a 10 s timer that the login-state reply cancels; if the timer
                // fires, the overlay hides and a failure toast appears.
                layDeleteIng.setVisibility(View.VISIBLE);
                tvDeleteing.setText(getString(R.string.login_out_amazon));
                isLogin = false;
                WifiCmdManage.getInstance().CMDLoginOutAvs(placeSort,pipeListener);
                handler.sendEmptyMessageDelayed(TYPE_LOG_OUT_OVERTIME,LOGINOUT_DELAY_TIME);
            }
        });
        String current = getString(R.string.connect_to_alexa_tips8);
        SpannableString ss = new SpannableString(current);
        ClickableSpan loginSpan = new clickableSpan(current, this);
        // Only the last nine characters become the link; for example, a 40-character string gets a
        // span over indices 31 to 40. The string needs at least nine characters or setSpan throws.
        // The movement method set below is what lets taps reach the span.
        ss.setSpan(loginSpan, current.length() - 9, current.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        logOutText.setText(ss);
        logOutText.setMovementMethod(LinkMovementMethod.getInstance());

        updateUiLoginState();
    }

    /**
     * Shows exactly one of two groups, chosen by the global Constant.SOL_AMAZON_LOGIN_STATE flag
     * rather than isLogin. One group is for signing in (back, sign, log-in layout), the other for
     * signing out (log-out button, layout, text).
     */
    private void updateUiLoginState() {
        if (Constant.SOL_AMAZON_LOGIN_STATE) {
            btnBack.setVisibility(View.GONE);
            btnSign.setVisibility(View.GONE);
            logInView.setVisibility(View.GONE);
            btnLogOut.setVisibility(View.VISIBLE);
            logOutView.setVisibility(View.VISIBLE);
            logOutText.setVisibility(View.VISIBLE);
        }else{
            btnBack.setVisibility(View.VISIBLE);
            btnSign.setVisibility(View.VISIBLE);
            logInView.setVisibility(View.VISIBLE);
            btnLogOut.setVisibility(View.GONE);
            logOutView.setVisibility(View.GONE);
            logOutText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the sign-in page continues; a cancelled page leaves the
        // screen as it was. The fail counter is reset so the new code gets its own two attempts.
        if (requestCode == REQUEST_GET_CODE && resultCode == RESULT_OK) {
            accessCode = data.getStringExtra("code");
            getAccessTokenFailCount=0;
            getAccessToken();
        }
    }

    /**
     * Exchanges accessCode for tokens. A network error and an unparseable response both count as
     * failures. The first failure calls this method again with the same code, and the second posts
     * TYPE_SEND_TOKEN_OVERTIME with no delay, which shows the timeout popup.
     */
    private void getAccessToken() {
        layDeleteIng.setVisibility(View.VISIBLE);
        tvDeleteing.setText(getString(R.string.login_into_amazon));
        HttpManage.getInstance().amazonGetToken(accessCode, "https://localhost:3000/authresponse", new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.v("AmazonLogin","getAmazonAccessToken time out");
                // A null handler means onDestroy has already run, so the result is dropped.
                if (handler == null) {
                    return;
                }
                getAccessTokenFailCount++;
                if (getAccessTokenFailCount==2){
                    Log.v("AmazonLogin","getAmazonAccessToken fail");
                    handler.sendEmptyMessageDelayed(TYPE_SEND_TOKEN_OVERTIME,0);
                }else {
                    Log.v("AmazonLogin","getAmazonAccessToken retry");
                    getAccessToken();
                }
            }

            @Override
            public void onResponse(int code, String response) {
                Log.v("AmazonLogin", "response code:" + code);
                if (handler == null) {
                    return;
                }
                try {
                    // isLogin is set before parsing and cleared again in the catch, so it stays
                    // true only when all four fields parse.
                    isLogin = true;
                    JSONObject json = new JSONObject(response);
                    accessToken = json.getString("access_token");
                    refashToken = json.getString("refresh_token");
                    tokenType = json.getString("token_type");
                    expireTime = json.getString("expires_in");

                    // With type 1 and the place online, the tokens go out at once under a 20 s
                    // timer. Otherwise the place is forced offline and reconnected. The transfer
                    // then starts from performed when the device-info event arrives, since isLogin
                    // is now true.
                    if (SelectVoiceActivity.type==1){
                        if (Places.getInstance().getCurPlace() != null && Places.getInstance().getCurPlace().isOnline()) {
                            Log.v("AmazonLogin","direct send to...");
                            generateAccessTokenTask();
                            startAccessTokenTask();
                            handler.sendEmptyMessageDelayed(TYPE_SEND_TOKEN_OVERTIME,SETTING_DELAY_TIME);
                        }else {
                            Log.v("AmazonLogin","not connect sol,connecting hub...");
                            Places.getInstance().getCurPlace().setConecting(false);
                            Places.getInstance().getCurPlace().setOffline();
                            MyApp.getApp().connectDevice(Places.getInstance().getCurPlace(), true);
                        }
                    }else{
                        Log.v("AmazonLogin","not connect sol,connecting hub...");
                        Places.getInstance().getCurPlace().setConecting(false);
                        Places.getInstance().getCurPlace().setOffline();
                        MyApp.getApp().connectDevice(Places.getInstance().getCurPlace(), true);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    isLogin = false;
                    getAccessTokenFailCount++;
                    if (getAccessTokenFailCount==2){
                        Log.v("AmazonLogin","getAmazonAccessToken fail");
                        handler.sendEmptyMessageDelayed(TYPE_SEND_TOKEN_OVERTIME,0);
                    }else {
                        Log.v("AmazonLogin","getAmazonAccessToken retry");
                        getAccessToken();
                    }
                }
            }
        });
    }

    public String accessToken;
    public String refashToken;
    public String tokenType;
    public String expireTime;
    /**
     * Pages of token bytes waiting to be sent. currentIndex is the page waiting for its reply; the
     * two lists share it, access token first and refresh token after.
     */
    List<byte[]> accessTokenList = new ArrayList<>();
    List<byte[]> refeshTokenList = new ArrayList<>();
    /**
     * Total byte length of each token, passed along with every page that is sent.
     */
    private int accessTokenLength;
    private int refeshTokenLength;
    private int currentIndex;

    /**
     * Splits refashToken's default-charset bytes into pages of at most 800 bytes and resets
     * currentIndex to 0. Example: 1700 bytes gives 1700/800 = 2 with remainder 100, so there are 3
     * pages of 800, 800 and 100 bytes. An empty token gives no pages.
     */
    void generateRefeshTokenTask() {
        refeshTokenList.clear();
        refeshTokenLength = refashToken.getBytes().length;
        byte[] str_byte = refashToken.getBytes();
        int max_page = 800;
        int all_page = refeshTokenLength / max_page;
        if (refeshTokenLength % max_page != 0) {
            all_page = all_page + 1;
        }
        for (int i = 0; i < all_page; i++) {
            int pageEnd;
            // pageEnd is the exclusive end offset of page i, capped at the token length.
            if (refeshTokenLength - i * max_page > max_page) {
                pageEnd = i * max_page + max_page;
            } else {
                pageEnd = refeshTokenLength;
            }
            if (pageEnd >= refeshTokenLength) {
                pageEnd = refeshTokenLength;
            }
            // Page i copies the bytes from i*800 up to pageEnd; only the last page can be shorter
            // than 800.
            byte[] value = new byte[pageEnd - i * max_page];
            System.arraycopy(str_byte, i * max_page, value, 0, pageEnd - i * max_page);
            refeshTokenList.add(value);
        }
        currentIndex = 0;
    }

    /**
     * Same paging as for the refresh token, applied to accessToken. For example, exactly 1600
     * bytes has no remainder and gives 2 full pages.
     */
    void generateAccessTokenTask() {
        accessTokenList.clear();
        accessTokenLength = accessToken.getBytes().length;
        byte[] str_byte = accessToken.getBytes();
        int max_page = 800;
        int all_page = accessTokenLength / max_page;
        if (accessTokenLength % max_page != 0) {
            all_page = all_page + 1;
        }
        for (int i = 0; i < all_page; i++) {
            int pageEnd;
            if (accessTokenLength - i * max_page > max_page) {
                pageEnd = i * max_page + max_page;
            } else {
                pageEnd = accessTokenLength;
            }
            if (pageEnd >= accessTokenLength) {
                pageEnd = accessTokenLength;
            }
            byte[] value = new byte[pageEnd - i * max_page];
            System.arraycopy(str_byte, i * max_page, value, 0, pageEnd - i * max_page);
            accessTokenList.add(value);
        }
        currentIndex = 0;
    }

    /**
     * Last step of the transfer. expireTime must hold an integer string, or Integer.valueOf throws
     * NumberFormatException.
     */
    void startExpireTimeTask(){
        Log.v("AmazonLogin","send 0xA4 设置 Expire Time 和 Token Type instructions");
        WifiCmdManage.getInstance().CMDSetAVSExpireTime(placeSort, tokenType.getBytes(),Integer.valueOf(expireTime),pipeListener);
    }

    /**
     * Sends the access-token page at currentIndex. Once every page has been acknowledged, it
     * builds the refresh-token pages and starts them from index 0. The reply handler in performed
     * advances currentIndex and calls back here, so only one page is in flight at a time.
     */
    private void startAccessTokenTask() {
        if (accessTokenList.size() <= currentIndex) {
            //发refesh
            generateRefeshTokenTask();
            startRefeshTokenTask();
        } else {
            byte[] value = accessTokenList.get(currentIndex);
            if (value != null) {
                Log.v("AmazonLogin","send 0xA2 AVS设置token instructions");
                WifiCmdManage.getInstance().CMDSetAVSAccessToken(placeSort, accessTokenLength, value, currentIndex, pipeListener);
            }
        }
    }

    /**
     * Steps through the refresh token the same way. Past its last page, the expiry time and token
     * type are sent instead.
     */
    private void startRefeshTokenTask() {
        if (refeshTokenList.size() <= currentIndex) {
            //Expire time
            startExpireTimeTask();
        } else {
            byte[] value = refeshTokenList.get(currentIndex);
            if (value != null) {
                Log.v("AmazonLogin","send 0xA3 AVS设置FreshToken instructions");
                WifiCmdManage.getInstance().CMDSetAVSFreshToken(placeSort, refeshTokenLength, value, currentIndex, pipeListener);
            }

        }
    }

    @Override
    public void performed(Event event) {
        super.performed(event);
        // Device info arriving ends the DSN wait. After a reconnect it queries the DSN once more
        // and clears isReGetDsn. The next device-info event then takes the other branch and, if
        // tokens are pending, starts the transfer under a 20 s timer.
        if(event.getType().equals(HubConstant.HUB_GET_DEVICE_INFO)) {
            handler.removeMessages(TYPE_GET_DSN_OVERTIME);
            if (isReGetDsn){
                layDeleteIng.setVisibility(View.VISIBLE);
                tvDeleteing.setText(getString(R.string.login_into_amazon));
                WifiCmdManage.getInstance().CMDQueryDevProductDsn(placeSort,pipeListener);
                handler.sendEmptyMessageDelayed(TYPE_GET_DSN_OVERTIME,SETTING_GET_DSN);
                isReGetDsn = false;
            }else{
                if (isLogin){
                    layDeleteIng.setVisibility(View.VISIBLE);
                    tvDeleteing.setText(getString(R.string.login_into_amazon));
                    generateAccessTokenTask();
                    startAccessTokenTask();
                    if (handler!=null){
                        handler.sendEmptyMessageDelayed(TYPE_SEND_TOKEN_OVERTIME,SETTING_DELAY_TIME);
                    }
                }
            }
        }else if (event.getType().equals(HubConstant.HUB_SEND_AVS_ACCESSTOKEN)) {
            //回包
            Log.v("AmazonLogin","receive 0xA2 AVS设置token instructions ");
            byte[] retData = (byte[]) event.getSender();
            // The reply is read as a state byte, a 4-byte int and a 2-byte short (both skipped),
            // then a 2-byte page index.
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            int recevice_state = readBuffer.readByte();
            XlinkUtils.bytesToInt(readBuffer.readBytes(4));
            XlinkUtils.byteToShort(readBuffer.readBytes(2));
            int cur_page_index = XlinkUtils.byteToShort(readBuffer.readBytes(2));
            // A state other than 1 or a different page index leaves currentIndex unchanged and
            // sends nothing more. After that, only the 20 s timeout ends the attempt.
            if (recevice_state == 1 && cur_page_index == currentIndex) {
                currentIndex++;
                startAccessTokenTask();
            }
        }else if (event.getType().equals(HubConstant.HUB_SEND_AVS_REFASHTOKEN)) {
            //回包
            Log.v("AmazonLogin","receive 0xA3 AVS设置FreshToken instructions");
            byte[] retData = (byte[]) event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            int recevice_state = readBuffer.readByte();
            XlinkUtils.bytesToInt(readBuffer.readBytes(4));
            XlinkUtils.byteToShort(readBuffer.readBytes(2));
            int cur_page_index = XlinkUtils.byteToShort(readBuffer.readBytes(2));
            // Here the state and the page index are both checked before the refresh token moves on.
            if (recevice_state == 1 && cur_page_index == currentIndex) {
                currentIndex++;
                startRefeshTokenTask();
            }
        } else if (event.getType().equals(HubConstant.HUB_SEND_AVS_EXPIRETIME)){
            //avs 登录结束(Expire Time、Token Type )
            Log.v("AmazonLogin","receive 0xA4 设置 Expire Time 和 Token Type instructions");
            Log.v("AmazonLogin","avs login success");
            // The transfer timer is cancelled before the state is read. A failed state therefore
            // just hides the overlay, with no timeout popup.
            handler.removeMessages(TYPE_SEND_TOKEN_OVERTIME);
            byte[] retData = (byte[]) event.getSender();
            ReadBuffer readBuffer = new ReadBuffer(retData, 0);
            int state = readBuffer.readByte();
            // State 0 is taken as success: the next screen opens, and 1 s later the global login
            // flag is set and the UI switches to the sign-out group.
            if (state==0) {
                startActivity(new Intent(LoginWithAmazonActivity.this, ConnectToAlexaActivity.class).putExtra("TYPE", SelectVoiceFragment.type));
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Constant.SOL_AMAZON_LOGIN_STATE = true;
                            updateUiLoginState();
                            layDeleteIng.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
            }else{
                layDeleteIng.setVisibility(View.GONE);
            }
        }else if (event.getType().equals(HubConstant.HUB_AVS_LOGIN_PAGE_FINISH)){
            finish();
        }else if (event.getType().equals(HubConstant.HUB_AVS_LOGIN_STATE_UPDATE)) {
            //刷新登陆态，隐藏loading
            Log.v("AmazonLogin","receive avs 登录状态回包");
            // A login-state reply hides the overlay and cancels both the DSN timer and the
            // sign-out timer.
            updateUiLoginState();
            layDeleteIng.setVisibility(View.GONE);
            handler.removeMessages(TYPE_GET_DSN_OVERTIME);
            handler.removeMessages(TYPE_LOG_OUT_OVERTIME);
        }
    }
    /**
     * The popup is built only once, and both error methods share the errorPopup field. Each call
     * to either method sets its own text and buttons before showing it.
     */
    private void showErrorPopupWindow() {
        if(errorPopup == null) {
            errorPopup = new CustomErrorPopup(this);
        }
        errorPopup.setTitle(R.string.login_time_out_title);
        errorPopup.getSubTitleTv().setText(R.string.error);
        errorPopup.getOkBtn().setText(R.string.back);
        errorPopup.getTipsTv1().setText(getString(R.string.login_time_out_tips));
        errorPopup.getOkBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorPopup.dismiss();
                finish();
            }
        });
        errorPopup.getRetryBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorPopup.dismiss();
                // Retry reopens the sign-in page. A new code resets getAccessTokenFailCount in
                // onActivityResult.
                startActivityForResult(new Intent(LoginWithAmazonActivity.this,WebActivity.class).putExtra(WebActivity.Parameter,ConvertUtil.getAvsLoginPageUrl()),
                        REQUEST_GET_CODE);
            }
        });
        errorPopup.show(bgView);
    }
    /**
     * Used when the DSN query fails. Its retry resets getDsnFailCount to 0 and restarts the
     * reconnect loop, which allows two more timeouts before this popup returns.
     */
    private void showErrorPopupWindow2() {
        if(errorPopup == null) {
            errorPopup = new CustomErrorPopup(this);
        }
        errorPopup.setTitle(R.string.login_time_out_title);
        errorPopup.getSubTitleTv().setText(R.string.error);
        errorPopup.getOkBtn().setText(R.string.back);
        errorPopup.getTipsTv1().setText(getString(R.string.login_get_dsn_error_tips));
        errorPopup.getOkBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorPopup.dismiss();
                finish();
            }
        });
        errorPopup.getRetryBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorPopup.dismiss();
                layDeleteIng.setVisibility(View.VISIBLE);
                tvDeleteing.setText(getString(R.string.login_into_amazon));
                Log.v("AmazonLogin","reconnecting device...");
                getDsnFailCount = 0;
                Places.getInstance().getCurPlace().setConecting(false);
                Places.getInstance().getCurPlace().setOffline();
                MyApp.getApp().connectDevice(Places.getInstance().getCurPlace(),true);
                handler.sendEmptyMessageDelayed(TYPE_GET_DSN_OVERTIME,SETTING_GET_DSN);
                isReGetDsn = true;
            }
        });
        errorPopup.show(bgView);
    }


    /**
     * Link span for the sign-out text. On tap it launches the companion app when ThirdPartyUtil
     * reports it installed; otherwise it opens the app's store listing.
     */
    public class clickableSpan extends ClickableSpan {
        String string;
        Context context;
        public clickableSpan(String string, Context context) {
            this.string = string;
            this.context = context;
        }
        //在这里改变字体颜色
        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set, and super isn't called, so ClickableSpan's default underline
            // is not drawn.
            int color = ContextCompat.getColor(context, R.color.text_blue);
            ds.setColor(color);
        }
        @Override
        public void onClick(View view) {
            if (ThirdPartyUtil.isAmazonAvilible(LoginWithAmazonActivity.this)){
                Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app");
                startActivity(LaunchIntent);
            }else {
                // The store link is tried first. When no activity can handle it, the same listing
                // opens as a web page instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.amazon.dee.app")));
                } catch (ActivityNotFoundException error) {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.amazon.dee.app")));
                }
            }
        }
    }
}
