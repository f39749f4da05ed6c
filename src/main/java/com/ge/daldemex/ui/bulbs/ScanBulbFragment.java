/*
 * Runs the add-bulb search screen and picks one of two paths from the current place's type. For
 * type 0 it listens for Telink Bluetooth events, checks the mesh password and scans for bulbs. It
 * moves each accepted bulb into the current mesh and records it when its status reaches 10. For
 * other types in Wi-Fi mode, it sends hub search commands every three seconds and adds reported
 * ids that match known Lights. A 30 second timeout, restarted on every find, then opens the
 * activity's found or not-found screen, and pausing stops the hub polling that resuming restarts.
 */
package com.ge.daldemex.ui.bulbs;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.core.CheckOutMeshPasswordTask;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.GroupDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.SceneDaoUtil;
import com.ge.daldemex.eventbus.StringEvent;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.service.TelinkLightService;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.GECommon;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.utils.UserUtil;
import com.telink.bluetooth.event.DeviceEvent;
import com.telink.bluetooth.event.LeScanEvent;
import com.telink.bluetooth.light.DeviceInfo;
import com.telink.bluetooth.light.LeScanParameters;
import com.telink.bluetooth.light.LeUpdateParameters;
import com.telink.bluetooth.light.Parameters;
import com.telink.util.Event;
import com.telink.util.EventListener;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 扫描灯
 * 
 */
public class ScanBulbFragment extends BaseFragment {
	@Bind(R.id.act_guide_pager_tv)
	protected TextView guidePageTv;
	/**
	 * Kept across view recreation so onCreateView can return the same inflated layout.
	 */
	private View view;
	@Bind(R.id.act_guide_pager_img)
	GifImageView imageView;
	/**
	 * Message code for the hub polling handler; GOTO_MAINACTIVITY is the code for the timeout
	 * handler.
	 */
	private final int SACN_DEV = 0x01;
	private static final int GOTO_MAINACTIVITY = 0;
	/**
	 * Thirty seconds in milliseconds; it is restarted on each find, so the result screen opens
	 * only after 30 s pass with no new bulb.
	 */
	private static final int TIME = 30 * 1000;
	private CheckOutMeshPasswordTask checkOutMeshPasswordTask;
	private GifDrawable drawable;
	/**
	 * openTime is passed unchanged to every hub search command, while outTime counts down by 3 per
	 * poll from 30.
	 */
	private int openTime = 30, outTime = 30;
	/**
	 * Hub device ids already seen in this search; its size goes out with each poll, and only
	 * startScan clears it.
	 */
	private List<Integer> deviceID_array = new ArrayList<Integer>();
	/**
	 * Set by onPause so onResume knows the hub search was stopped and must be restarted.
	 */
	private boolean searchStopped = false;

	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// A poll runs only while outTime is positive: starting from 30 the handler sends ten
			// commands carrying 27 down to 0 over about 30 seconds, then stops rescheduling
			// itself.
			if (msg.what == SACN_DEV) {
				Log.e("myhub", "发送扫描子设备");
				if (outTime > 0) {
					outTime = outTime - 3;
					getAct().getCurrentPlace().CMDSearchDevice(openTime, outTime, deviceID_array.size(), getAct().pipeListener);
					mHandler.sendEmptyMessageDelayed(SACN_DEV, 3 * 1000);
				}
			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated once and reused; a reused view may still be attached to the
		// previous container, and Android refuses to add a view that already has a parent, so it
		// is detached first.
		if (view == null) {
			view = inflater.inflate(R.layout.activity_guide_pager, container, false);
		}

		ViewGroup parent = (ViewGroup) view.getParent();

		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Marks the app as scanning while this screen exists; onDestroy clears the flag.
		MyApp.getApp().setIsScan(true);
		Log.v("cjh", "getAct().AddBulbType" + getAct().AddBulbType);
		if (searchStopped) {
			searchStopped = false;
			// Only hub places in Wi-Fi mode are restarted; Bluetooth places of type 0 are left
			// alone here.
			if (getAct().getCurrentPlace().getPlaceType() != 0 && Places.getInstance().isCurPlaceWifiMode()) {
				restartSearch();
			}
		}
	}

	/** Restarts the hub search and its screen timeout. */
	private void restartSearch() {
		// The timeout and the poll are each cancelled before being rescheduled, so only one of
		// each is pending. outTime goes back to 30, but deviceID_array is kept, so ids already
		// counted are not added again.
		mHandlerTimeOut.removeMessages(GOTO_MAINACTIVITY);
		mHandlerTimeOut.sendEmptyMessageDelayed(GOTO_MAINACTIVITY, TIME);
		mHandler.removeMessages(SACN_DEV);
		outTime = 30;
		getAct().getCurrentPlace().CMDSearchDevice(openTime, outTime, 0, getAct().pipeListener);
		mHandler.sendEmptyMessageDelayed(SACN_DEV, 3 * 1000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MyApp.getApp().removeEventListener(telinkEventListener);
		MyApp.getApp().setIsScan(false);
	}

	/**
	 * 初始化控件
	 * 
	 * @param view
	 */
	@Override
	protected void initView(View view) {
		Typeface typeface = TypefaceUtils.getInstance().getTypeface(2);
		guidePageTv.setTypeface(typeface);
	}

	/**
	 * 换肤
	 */
	@Override
	public void changeSkin() {
		super.changeSkin();
		view.findViewById(R.id.layout_content).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
		// The GIF is chosen by skin name only the first time; later skin changes keep the cached
		// drawable and only recolour the background and text.
		if (drawable == null) {
			if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
				imageView.setImageResource(R.drawable.light_load);
			} else {
				imageView.setImageResource(R.drawable.dark_load);
			}
			drawable = (GifDrawable) imageView.getDrawable();
		}
		drawable.setLoopCount(0); // 动画无限循环播放
		guidePageTv.setTextColor(getThemeColor(R.color.theme_tips_color_1));
	}

	@SuppressLint("HandlerLeak")
	private final Handler mHandlerTimeOut = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == GOTO_MAINACTIVITY) {
				// Bluetooth places of type 0 are put in idle mode first. Then the result screen is
				// chosen by whether scanLights collected any bulb.
				if (getAct().getCurrentPlace().getPlaceType() == 0) {
					TelinkLightService.Instance().idleMode(true);
				}
					if (getAct().scanLights.size() == 0) {
						getAct().openNofindFg();
					} else {
						getAct().openFindFg();
					}
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void initData() {
		// Listeners are registered per path: four Telink event types for Bluetooth places, or the
		// hub search event for the others. telinkEventListener has no case for
		// EVENT_UPDATE_COMPLETED, so that event reaches it with no effect.
		if (getAct().getCurrentPlace().getPlaceType() == 0) {
			MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN", telinkEventListener);
			MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_LE_SCAN_TIMEOUT", telinkEventListener);
			MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_STATUS_CHANGED", telinkEventListener);
			MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_UPDATE_COMPLETED", telinkEventListener);
		} else {
			EventBusUtils.getInstance().addEventListener(HubConstant.HUB_SEARCH_DEVICE, this);
		}
		// The first scan waits 100 ms, while rescans triggered by events wait 1000 ms; the timeout
		// is armed at the same time.
		startScan(100);
		mHandlerTimeOut.sendEmptyMessageDelayed(GOTO_MAINACTIVITY, TIME);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes what initData and startScan set up, namely the password task, both listeners and
		// every pending handler message, so a new view starts from an empty state.
		if (checkOutMeshPasswordTask != null) {
			checkOutMeshPasswordTask.cancel();
		}
		MyApp.getApp().removeEventListener(telinkEventListener);
		EventBusUtils.getInstance().removeEventListener(this);
		mHandler.removeCallbacksAndMessages(null);
		mHandlerTimeOut.removeCallbacksAndMessages(null);
		// A new view runs initData, which starts the search itself.
		searchStopped = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// onResume restarts the hub search and the polling that is stopped here.
		getAct().stopSearchDevice();
		mHandler.removeMessages(SACN_DEV);
		searchStopped = true;
	}

	/**
	 * Releases the GIF drawable and drops both references; changeSkin loads the GIF again only
	 * while drawable is null.
	 */
	public void recycle() {
		if (imageView != null) {
			imageView.destroyDrawingCache();
			imageView = null;
		}
		if (drawable != null) {
			drawable.recycle();
			drawable = null;
		}
	}

	/**
	 * Routes the Telink events registered in initData to their handlers by type string; any other
	 * type falls through the switch.
	 */
	private EventListener telinkEventListener = new EventListener<String>() {
		@Override
		public void performed(Event<String> event) {
			switch (event.getType()) {
			case "com.telink.bluetooth.light.EVENT_LE_SCAN":
				onLeScan((LeScanEvent) event);
				break;
			case "com.telink.bluetooth.light.EVENT_LE_SCAN_TIMEOUT":
				onLeScanTimeout((LeScanEvent) event);
				break;
			case "com.telink.bluetooth.light.EVENT_STATUS_CHANGED":
				onDeviceStatusChanged((DeviceEvent) event);
				break;
			}
		}
	};

	/**
	 * 处理搜索LeScan事件
	 * 
	 * @param event
	 */
	private void onLeScan(LeScanEvent event) {
		DeviceInfo deviceInfo = event.getArgs();
		// AddBulbType picks which products are accepted: type 0 takes productUUID 1 or 5, type 1
		// only 82, type 2 none, and any other value takes all. A rejected device just triggers
		// another scan after 1 s.
		if (getAct().AddBulbType == 0) {
			if (deviceInfo.productUUID != 1 && deviceInfo.productUUID != 5) {
				startScan(1000);
				return;
			}
		} else if (getAct().AddBulbType == 1) {
			if (deviceInfo.productUUID != 82) {
				startScan(1000);
				return;
			}
		} else if (getAct().AddBulbType == 2) {
			startScan(1000);
			return;
		}

		// The bulb is moved from the factory name and key of the last-used place to the current
		// place's mesh and final key, taking the address from Lights.getNextMeshAddress before
		// updateMesh runs.
		String tempMeshAddress = MyApp.getApp().getLastMeshAddress();
		PlaceSort place = Places.getInstance().getByMeshAddress(tempMeshAddress);

		LeUpdateParameters params = Parameters.createUpdateParameters();
		params.setOldMeshName(place.getFactoryName());
		params.setOldPassword(place.getFactoryMeshKey());
		params.setNewMeshName(place.getMeshAddress());
		params.setNewPassword(Places.getInstance().getCurPlace().getFinalMeshKey());

		deviceInfo.meshAddress = Lights.getInstance().getNextMeshAddress();
		params.setUpdateDeviceList(deviceInfo);

		TelinkLightService.Instance().idleMode(true);
		TelinkLightService.Instance().updateMesh(params);

	}

	/**
	 * Handles the Telink scan timeout the same way the screen timeout handles a Bluetooth place.
	 */
	private void onLeScanTimeout(LeScanEvent event) {
		TelinkLightService.Instance().idleMode(true);
		if (getAct().scanLights.size() == 0) {
			getAct().openNofindFg();
		} else {
			getAct().openFindFg();
		}
	}

	private void onDeviceStatusChanged(DeviceEvent event) {
		DeviceInfo deviceInfo = event.getArgs();

		Log.i("liucr", "onDeviceStatusChanged mac: " + deviceInfo.macAddress);

		// Status 12 only starts another scan, status 10 records the bulb if it is new and then
		// also rescans, and other statuses are ignored.
		switch (deviceInfo.status) {
		case 12:

			startScan(1000);
			break;
		case 10:
			Log.e("productUUID", deviceInfo.macAddress + "-->" + deviceInfo.productUUID);
			// The low byte of the mesh address is the device id; for example mesh address 0x0123
			// gives 35 and the name Bulb-35.
			int deviceID = deviceInfo.meshAddress & 0xFF;
			Light light = getAct().getScanLight(deviceID);
			// Only when getScanLight returns null is the bulb recorded; otherwise only the rescan
			// below runs.
			if (light == null) {
				light = new Light();
				light.displayName = "Bulb-" + Integer.toString(deviceID, 10).toUpperCase();
				light.deviceID = deviceID;
				light.macAddress = deviceInfo.macAddress;
				// The MAC loses its colons; from 12 characters on it is lowercased and its byte
				// order reversed, so 12:34:56:78:9A:BC becomes bc9a78563412. Between 8 and 11
				// characters it is only lowercased and reversed character by character, and
				// shorter values stay as they are.
				String macAdd = deviceInfo.macAddress.replaceAll(":", "");
				if (macAdd.length() >= 8) {
					macAdd = macAdd.toLowerCase();
					StringBuffer reverseMac = new StringBuffer(macAdd);
					reverseMac = reverseMac.reverse();
					macAdd = reverseMac.toString();
					if (macAdd.length() >= 12) {
						macAdd = new StringBuffer(macAdd.substring(0, 2)).reverse().toString()
								+ new StringBuffer(macAdd.substring(2, 4)).reverse().toString()
								+ new StringBuffer(macAdd.substring(4, 6)).reverse().toString()
								+ new StringBuffer(macAdd.substring(6, 8)).reverse().toString()
								+ new StringBuffer(macAdd.substring(8, 10)).reverse().toString()
								+ new StringBuffer(macAdd.substring(10, 12)).reverse().toString();
					}
					Log.e("cjh", "mac:" + macAdd);
				}
				light.mac = macAdd;
				light.followTheSun = false;
				light.selected = false;
				light.firmwareVersion = deviceInfo.firmwareRevision;
				light.deviceType = deviceInfo.productUUID;
				light.showOnHome = 1;
				light.isFollowSunType = (deviceInfo.productUUID == 5);
				// Without a logged-in user no other place is cleaned, but the bulb is still saved
				// below.
				if (UserUtil.getUser() != null) {
					List<PlaceSort> placeList = PlaceDaoUtil.getInstance().loadAll(
							UserUtil.getUser().getAccount());

					// Every place except the current one is cleaned of this MAC. The loop
					// skips the current place.
					for (int i = 0; i < placeList.size(); i++) {
						if (placeList.get(i).getMeshAddress()
								.equals(Places.getInstance().getCurPlace().getMeshAddress())) {
							continue;
						}
						GroupDaoUtil.getInstance().deleteLightByMac(UserUtil.getUser().getAccount(),
								placeList.get(i).getMeshAddress(), light.mac);
						SceneDaoUtil.getInstance().deleteLightByMac(UserUtil.getUser().getAccount(),
								placeList.get(i).getMeshAddress(), light.mac);
						BulbDaoUtil.getInstance().deleteLightByMac(UserUtil.getUser().getAccount(),
								placeList.get(i).getMeshAddress(), light.mac);

						// Each cleaned place is uploaded again through DataToHostManage after its
						// group, scene and bulb records lose this MAC.
						DataToHostManage.upAllDataToHost(placeList.get(i), false, false);
					}
				}

				// The bulb joins scanLights for this screen and the shared Lights list, which is
				// then saved. The current place is written back under the user's database key
				// before all data is uploaded.
				Lights.getInstance().remove(light);
				getAct().scanLights.add(light);
				Lights.getInstance().setCurMesh(deviceID);
				Lights.getInstance().add(light);
				Lights.getInstance().saveToDatabase();

				PlaceDaoUtil.getInstance().replace(GECommon.getCurUserDbSub(), GECommon.getCurUserDbSub(),
						Places.getInstance().getCurPlace());
				DataToHostManage.upAllDataToHost();

				MyApp.getApp().setCheckTime(false);

				// The count in the status text follows scanLights, and the activity is told to
				// hide Cancel and show Next.
				guidePageTv.setText(getString(R.string.bulbs_found_text, getAct().scanLights.size()));
				getAct().hideCancelButton();
				EventBusUtils.getInstance().dispatchEvent(
						StringEvent.newInstance(this, "StringEvent",
								AddBulbActivity.SHOW_NEXT_BUTTON));

				MyApp.getApp().setHadShowUpdataDialog(false);
				// Finding a bulb restarts the 30 s timeout, so the result screen waits for a quiet
				// period.
				mHandlerTimeOut.removeMessages(GOTO_MAINACTIVITY);
				mHandlerTimeOut.sendEmptyMessageDelayed(GOTO_MAINACTIVITY, TIME);
			}
			startScan(1000);
			break;
		default:
			break;
		}
	}

	/**
	 * Every call casts the host activity, so this fragment must be attached to an AddBulbActivity.
	 */
	private AddBulbActivity getAct() {
		return (AddBulbActivity) getActivity();
	}

	@Override
	public boolean back() {
		// Finishes the whole add-bulb activity rather than only this screen, then defers to the
		// base class for the return value.
		getActivity().finish();
		return super.back();
	}

	private void startScan(int delay) {

		// On the Bluetooth path a default place is created and made current if none exists. The
		// mesh password task then runs, and whatever result it reports, a 30 s scan for the
		// factory mesh name starts after the given delay.
		if (getAct().getCurrentPlace().getPlaceType() == 0) {
			if (Places.getInstance().getCurPlace() == null) {
				// create default place.
				PlaceSort curPlace = MyApp.getApp().initFirstPlace();
				Places.getInstance().add(curPlace);
				MyApp.getApp().changePlace(curPlace);
			}

			checkOutMeshPasswordTask = new CheckOutMeshPasswordTask(Places.getInstance()
					.getCurPlace(), new CheckOutMeshPasswordTask.CheckOutResultListener() {
				@Override
				public void checkOutResult(String result) {
					LogUtil.d("checkOutResult()");
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							String tempMeshAddress = MyApp.getApp().getLastMeshAddress();
							PlaceSort place = Places.getInstance().getByMeshAddress(tempMeshAddress);
							LeScanParameters params = Parameters.createScanParameters();
							params.setMeshName(place.getFactoryName());
							params.setOutOfMeshName("out_of_mesh");
							params.setTimeoutSeconds(30);
							params.setScanMode(true);
							TelinkLightService.Instance().startScan(params);
						}
					}, delay);

				}
			});

			checkOutMeshPasswordTask.startTask();
		} else {

			// On the hub path a fresh search starts only in Wi-Fi mode, with outTime back at 30,
			// the seen-id list emptied and a count of 0, followed by the 3 s poll.
			if (Places.getInstance().isCurPlaceWifiMode()) {

				outTime = 30;
				deviceID_array.clear();
				getAct().getCurrentPlace().CMDSearchDevice(openTime, outTime, 0, getAct().pipeListener);
				mHandler.sendEmptyMessageDelayed(SACN_DEV, 3 * 1000);
			}
		}
	}

	/**
	 * 搜索到状态(子设备取得)状态变化,更新UI回调
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void performed(Event event) {
		super.performed(event);
		// The sender carries a list of hub device ids, and j counts ids not seen before in this
		// search. Each new id is remembered even when no Light matches it, but only known Lights
		// are added to scanLights and shown.
		if (event.getType().equals(HubConstant.HUB_SEARCH_DEVICE)) {
			int j = 0;
			LogUtil.e("HUB_SEARCH_DEVICE : " + event.getSender());
			try {
				List<Integer> array = (List<Integer>) event.getSender();
				for (Integer i : array) {
					if (!deviceID_array.contains(i)) {
						j++;
						deviceID_array.add(i);
						Light light = Lights.getInstance().getByMeshAddress(i);
						if (light != null) {
							getAct().scanLights.add(light);

							MyApp.getApp().setCheckTime(false);
							guidePageTv.setText(getString(R.string.bulbs_found_text, getAct().scanLights.size()));
							getAct().hideCancelButton();
							EventBusUtils
									.getInstance()
									.dispatchEvent(
											StringEvent.newInstance(this, "StringEvent",
													AddBulbActivity.SHOW_NEXT_BUTTON));
						}
					}
				}
				// Any new id restarts the poll countdown and the 30 s timeout, so the search keeps
				// going while the hub reports devices.
				if (j > 0) {
					MyApp.getApp().setHadShowUpdataDialog(false);
					restartSearch();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
