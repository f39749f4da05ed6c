/*
 * Shows a draggable overlay button that starts or stops an automatic place-switching test, and
 * runs while the service is alive. Tapping the overlay starts a 30 second Timer. Each tick is
 * posted to the main-thread handler. The handler checks whether every light in the current place
 * is offline. If so, it vibrates and counts a retry, up to a limit. Otherwise, or once the limit
 * is reached, it moves to the next place in the list, restarts log capture and names the log file
 * after that place. State shared across ticks is the per-place retry map and the file name.
 */
package com.ge.daldemex.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.utils.LogCatHelper;
import com.telink.bluetooth.light.ConnectionStatus;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AutoTestService extends Service {

    private static final String TAG = "FloatViewService";

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;

    private LinearLayout mFloatLayout;
    private ImageButton mFloatView;
    private TextView mState;
    private View layout;
    Vibrator vibrator;
    private String fileName;
    /**
     * Flipped by each tap on the overlay; true while the timer is meant to be running.
     */
    private  boolean isStart = false;
    /**
     * Retry count per place id. It is seeded to 1 when the service switches to a place and only
     * incremented while all lights stay offline.
     */
    private HashMap<String,Integer> connectTimeMap = new HashMap<String,Integer>();
    /**
     * Ticks allowed with every light offline before the test gives up on a place and moves on.
     */
    private final int failMaxTime = 60;


    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        // The overlay must exist before any tap can start the test, so it is built here, first.
        createFloatView();
        vibrator= (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("InflateParams")
    private void createFloatView() {
        wmParams = new WindowManager.LayoutParams();
        //获取的是WindowManagerImpl.CompatModeWrapper
        mWindowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);
        //设置window type
        wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        //设置悬浮窗口位置
        wmParams.x = 0;
        // Initial offset of the overlay from the top-left corner, in pixels.
        wmParams.y = 152;

        //设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        LayoutInflater inflater = LayoutInflater.from(getApplication());
        //获取浮动窗口视图所在布局
        mFloatLayout = (LinearLayout) inflater.inflate(R.layout.alert_window_auto_test, null);
        //添加mFloatLayout
        mWindowManager.addView(mFloatLayout, wmParams);

        layout = mFloatLayout.findViewById(R.id.layout);
        mFloatView = (ImageButton) mFloatLayout.findViewById(R.id.alert_window_imagebtn);
        mState  = (TextView) mFloatLayout.findViewById(R.id.alert_window_text);
        // Measuring once up front makes getMeasuredWidth/Height usable when the drag handler
        // centers the window on the finger.
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        //浮动窗口按钮
        mFloatView.setOnTouchListener(new View.OnTouchListener() {
            // Set on any move, so a press that was dragged returns true on release and is consumed
            // rather than treated as a plain touch.
            boolean isClick;

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                boolean flag = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFloatView.setBackgroundResource(R.mipmap.app_icon);
                        isClick = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isClick = true;

                        //getRawX是触摸位置相对于屏幕的坐标，getX是相对于按钮的坐标
                        wmParams.x = (int) event.getRawX() - layout.getMeasuredWidth() / 2;
                        // Centers the overlay on the finger, shifted up 75 px. For example, rawX
                        // 500 with a measured width of 200 gives x = 400.
                        wmParams.y = (int) event.getRawY() - layout.getMeasuredHeight() / 2 - 75;
                        //刷新
                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                        flag = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        mFloatView.setBackgroundResource(R.mipmap.app_icon);
                        if (isClick) {
                            flag = true;
                        }
                        break;
                }
                return flag;
            }
        });

        // Toggles between start and stop, updating the status label and showing a toast each time.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isStart){
                    isStart = false;
                    Toast.makeText(AutoTestService.this,"stop test...", Toast.LENGTH_SHORT).show();
                    mState.setText("当前状态:stop");
                    stopAutoTest();
                }else{
                    isStart = true;
                    Toast.makeText(AutoTestService.this,"start test...", Toast.LENGTH_SHORT).show();
                    mState.setText("当前状态:start");
                    startAutoTest();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFloatLayout != null) {
            mWindowManager.removeView(mFloatLayout);
        }
        stopAutoTest();
    }

    /**
     * Static, so the handle is shared by every instance. stopAutoTest cancels only the timer most
     * recently created by startAutoTest.
     */
    static Timer timer = null;
    public  void stopAutoTest(){
        if(timer != null) {
            timer.cancel();
        }
    }
    public  void startAutoTest(){

        // A new Timer is created on every start. The first tick comes 30 s after start, then one
        // every 30 s.
        timer = new Timer();
        timer.schedule(new TimerTask(){
            @Override
            public void run() {
                // TimerTask runs on the timer thread, so the work is handed to the handler to
                // touch views, toasts and models on the thread that created it.
                handler.sendEmptyMessage(0);
            }
        }, 30000,30000);



    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Stays true only if every light is OFFLINE. With an empty light list the whole retry
            // block is skipped and the code goes straight to switching.
            boolean isHaveOffLine = true;
            if(Lights.getInstance().get().size() > 0 ) {
                for (Light light : Lights.getInstance().get()) {
                    if(light.status != ConnectionStatus.OFFLINE){
                        isHaveOffLine = false;
                        break;
                    }
                }
                if(isHaveOffLine){
                    // A count exists only for a place this service switched to, so the first tick
                    // after start never retries. This also means fileName is set before save is
                    // reached.
                    if(connectTimeMap.get(Places.getInstance().getCurPlace().getPlaceId()) != null) {
                        int failTime = connectTimeMap.get(Places.getInstance().getCurPlace().getPlaceId());
                        // Under the limit: vibrate, bump the count (e.g. 1 to 2), save the log,
                        // and return without switching place.
                        if (failTime < failMaxTime) {
                            vibrator.vibrate(1000);
                            failTime++;
                            connectTimeMap.put(Places.getInstance().getCurPlace().getPlaceId(), failTime);
                            Toast.makeText(AutoTestService.this, "连接重试中,当前重试次数:" + failTime, Toast.LENGTH_SHORT).show();
                            LogCatHelper.getInstance(MyApp.getApp().getApplicationContext(), null).save(fileName);
                            return;
                        }else{
                            Log.v("cjh","超过重试次数");
                            // Limit reached: reset the count to 1 and fall through to switch to
                            // the next place.
                            connectTimeMap.put(Places.getInstance().getCurPlace().getPlaceId(), 1);
                        }
                    }
                }
            }
            // Index of the current place in the list. It stays 0 if the place is not found.
            int curPosition = 0;
            for(int i = 0;i<Places.getInstance().get().size();i++){
                if(Places.getInstance().getCurPlace().getPlaceId().equals(Places.getInstance().get().get(i).getPlaceId())){
                    curPosition = i;
                    break;
                }
            }
            // Wraps to the start. With 3 places, index 2 goes to 0 and index 0 goes to 1.
            if(curPosition >= Places.getInstance().get().size() - 1){
                curPosition = 0;
            }else{
                curPosition ++;
            }
            // Restarts log capture, seeds the new place's retry count, switches place, then builds
            // the file name from the new place's mesh address and the current time, for later
            // saves.
            LogCatHelper.getInstance(MyApp.getApp().getApplicationContext(), null).start();
            connectTimeMap.put(Places.getInstance().get().get(curPosition).getPlaceId(),1);
            MyApp.getApp().changePlace(Places.getInstance().get().get(curPosition));
            fileName = Places.getInstance().get().get(curPosition).getMeshAddress() + "_"+ LogCatHelper.FormatDate.getFormatTime();
            Toast.makeText(AutoTestService.this, "change place...", Toast.LENGTH_SHORT).show();
        }
    };

}
