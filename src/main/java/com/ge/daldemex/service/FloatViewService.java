/*
 * Shows a full-width, 450 dp overlay listing the debug log held by DebugLogManager, with a button
 * that clears it. The text is loaded when the overlay is built and reloaded whenever a LOG_UPDATE
 * event arrives on the event bus. The listener is registered in onCreate and removed in onDestroy,
 * together with the overlay view.
 */
package com.ge.daldemex.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.DebugLogManager;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.ScreenUtils;
import com.telink.util.Event;
import com.telink.util.EventListener;

public class FloatViewService extends Service {

    private static final String TAG = "FloatViewService";

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;

    private LinearLayout mFloatLayout;
    private TextView content;
    private ScrollView scrollView;
    private Button clearBtn;
    /**
     * Replaces the whole text with the current buffer on every update. The null check covers
     * events arriving while the view field is unset.
     */
    EventListener eventListener = new EventListener() {
        @Override
        public void performed(Event event) {
            if (content != null) {
                content.setText(DebugLogManager.getInstance().getLogBuffer().toString());
            }
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        createFloatView();
        // Registered after createFloatView so that content is already assigned when the first
        // event comes.
        EventBusUtils.getInstance().addEventListener(HubConstant.LOG_UPDATE, eventListener);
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
        wmParams.y = 152;

        //设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Converts 450 dp to pixels for this device; the width spans the screen.
        wmParams.height = ScreenUtils.dip2px(getApplication(), 450);

        LayoutInflater inflater = LayoutInflater.from(getApplication());
        //获取浮动窗口视图所在布局
        mFloatLayout = (LinearLayout) inflater.inflate(R.layout.alert_window_menu, null);
        //添加mFloatLayout
        mWindowManager.addView(mFloatLayout, wmParams);

        content = (TextView) mFloatLayout.findViewById(R.id.content);
        content.setText(DebugLogManager.getInstance().getLogBuffer().toString());
        scrollView = (ScrollView) mFloatLayout.findViewById(R.id.scrollView);

        // 让滚动条移动到最底部
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);

        clearBtn = (Button) mFloatLayout.findViewById(R.id.btn_clear);
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        // Clears the shared buffer, then shows the now-empty buffer.
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLogManager.getInstance().clear();
                content.setText(DebugLogManager.getInstance().getLogBuffer().toString());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFloatLayout != null) {
            mWindowManager.removeView(mFloatLayout);
        }
        // Unregisters so the bus stops calling into this destroyed service and its removed view.
        EventBusUtils.getInstance().removeEventListener(eventListener);
    }

}
