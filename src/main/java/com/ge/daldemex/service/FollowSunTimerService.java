/*
 * Every 30 s, a background thread posts to a main-thread handler. The handler works out which
 * period of the day (AM, DAY or PM) the current minute falls in, using times loaded from the
 * database at creation or replaced through setTimes. When the period differs from the last one
 * applied, the code sets a fixed temperature on each light that has both follow-the-sun flags and
 * sends it with CmdManage. onDestroy interrupts the thread and drops pending messages.
 */
package com.ge.daldemex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.format.Time;

import com.ge.daldemex.bean.greenDao.FtsSort;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.utils.FtsDbUtils;

public class FollowSunTimerService extends Service {
  /**
   * Static, so setTimes from anywhere changes the schedule used by the next tick of a running
   * service.
   */
  private static int amHours ;
    private static  int amMin ;
    private  static  int dayHours ;
    private  static  int dayMin ;
    private  static  int pmHours ;
    private  static int pmMin ;

    /**
     * Last period applied, so commands are sent only when the period changes. Starting empty makes
     * the first tick in any period send.
     */
    private String curType = "";
    private static final int half_Min =30000;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            doTime();

        }
    };

    private Thread thread;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The loop posts to the handler so doTime runs on the main thread. An interrupt is
            // logged and ends the loop.
            while(true){
                handler.sendEmptyMessage(0);
                try {
                    Thread.sleep(half_Min);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    };

    public void doTime(){
        Time t=new Time();
        t.setToNow(); // 取得系统时间。
        int hour = t.hour; // 0-23
        int min = t.minute;

        // Minutes since midnight, e.g. 14:05 gives 845.
        long curTimes = hour * 60 + min;

        long amTimes = amHours * 60 + amMin;
        long dayTimes = dayHours * 60 + dayMin;
        long pmTimes = pmHours * 60 + pmMin;
        // All three times at 0 is treated as no schedule, and nothing changes.
        if(amTimes == 0 && dayTimes == 0 && pmTimes == 0){
            return;
        }
        // With AM 6:00 (360), DAY 9:00 (540) and PM 18:00 (1080), minute 845 matches DAY, since
        // 540 <= 845 < 1080.
        if(!curType.equals("AM") && (amTimes <= curTimes && curTimes < dayTimes)){
            curType = "AM";
            changeLightCT(curType);
        }else if(!curType.equals("DAY") && (dayTimes <= curTimes && curTimes < pmTimes)) {
            curType = "DAY";
            changeLightCT(curType);
        }else if(!curType.equals("PM") && (pmTimes <= curTimes)){
            curType = "PM";
            changeLightCT(curType);
        }else if(!curType.equals("PM") && (curTimes < amTimes)){
            curType = "PM";
            changeLightCT(curType);
        }




    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadData();

        thread = new Thread(runnable);
        thread.start();

    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    @Override
    public void onDestroy() {
        // The interrupt wakes the sleeping loop, which then returns. Removing queued messages
        // stops a pending doTime from running after destroy.
        thread.interrupt();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Writes new times read by the next doTime. curType is kept, so lights change only if the new
     * schedule puts now in a different period.
     */
    public static void setTimes(int mAmHours,int	mAmMin,int	mDayHours,int mDayMin,int mPmHours,int	mPmMin){
        amHours =mAmHours;
        amMin =mAmMin;
        dayHours = mDayHours;
        dayMin = mDayMin;
        pmHours = mPmHours;
        pmMin = mPmMin;
    }

    private void loadData(){
        FtsSort ftsSort =  FtsDbUtils.getFtsSort();
        amHours = ftsSort.getAmHour();
        amMin = ftsSort.getAmMinute();
        dayHours = ftsSort.getDayHour();
        dayMin = ftsSort.getDayMinute();
        pmHours = ftsSort.getPmHour();
        pmMin = ftsSort.getPmMinute();
    }

    /**
     * Only lights with both isFollowSunType and followTheSun set are changed: AM sets 100, DAY 14,
     * PM 0, and each is sent individually. Other type strings send the unchanged value.
     */
    public void changeLightCT(String type){
        for (Light light : Lights.getInstance().get()) {
            if(light.isFollowSunType && light.followTheSun) {
                if(type.equals("AM")){
                    light.temperature = 100;
                }else if(type.equals("DAY")){
                    light.temperature = 14;
                }else if(type.equals("PM")){
                    light.temperature = 0;
                }
                CmdManage.changeLightCT(light);
            }
        }
    }




}
