/*
 * Creates or edits a schedule for the current place, then pushes it to the devices as a queue of
 * CmdTask steps that run one at a time. onCreate builds the working Schedule and picks mode 0
 * (Bluetooth events) or mode 1 (hub events), which decides which replies are listened for.
 * saveSchedule fills taskList from a generator. startTask or startTaskForWifi then sends each
 * step, arms a timeout on the handler and waits in performed for the matching reply before moving
 * on. Failed devices are gathered for an error popup with retry; a clean run saves, uploads and
 * closes the activity.
 */
package com.ge.daldemex.ui.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.ui.schedule.generator.ScheduleGenerator;
import com.ge.daldemex.ui.schedule.generator.ScheduleWifiGenerator;
import com.ge.daldemex.ui.schedule.task.AlarmTask;
import com.ge.daldemex.ui.schedule.task.CmdTask;
import com.ge.daldemex.ui.schedule.task.SceneTask;
import com.ge.daldemex.ui.update.UpdateActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.utils.buffer.ReadBuffer;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.CustomErrorPopup;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.util.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AddNewScheduleActivity extends BaseFragmentActivity implements OnClickListener{
	private final String TAG = "hub";
	/**
	 * Shared by the default-time setup in onCreate; it formats the full date as well as hour and
	 * minute, so a time moved to tomorrow keeps its new day.
	 */
	private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");   // 时间格式

	@Bind(R.id.act_new_smart_control_bg)
	View bgView;
	@Bind(R.id.act_new_smart_control_titleBar)
	MyTitleBar myTitleBar;
	@Bind(R.id.lay_deleting)
	View layoutDeleting;
	@Bind(R.id.realtabcontent)
	View realtabcontent;
	@Bind(R.id.lay_deleting_gif)
	GifImageView gifImageView;
	@Bind(R.id.tv_deleting)
	TextView deletingTv;

	/**
	 * Loading animation taken from gifImageView on the first changeSkin call and kept so later
	 * calls reuse it; recycled in onDestroy.
	 */
	private GifDrawable drawable;
	/**
	 * True while the step at currentIndex is being sent a second time; the next timeout or failure
	 * on that step records it as failed instead of retrying again.
	 */
	private boolean isSecondTime;
	/**
	 * Index into taskList of the step in flight. It starts at -1 so the first startTask(0) is not
	 * mistaken for a repeat.
	 */
	private int currentIndex = -1;
	private CustomErrorPopup errorPopup;
	/**
	 * Names of failed devices, one per line, rebuilt at the start of each save and shown in the
	 * error popup.
	 */
	private StringBuilder failBulbs;
	private int scheduleId;
	private AddNewScheduleFragment addNewScheduleFragment;
	private SelectItemFragment selectItemFragment;
	/**
	 * True for a new schedule, read from the extra_is_new extra; it picks the title and the hub's
	 * create or edit step.
	 */
	public boolean isCreate;
	public Schedule schedule;
	/**
	 * The stored schedule being edited, or null for a new one; the generators receive it together
	 * with schedule to build the steps.
	 */
	public Schedule oldSchedule;
	/**
	 * 0 when the place type is 0, 1 otherwise; set once in onCreate and checked by every save and
	 * timeout path.
	 */
	public int mode;
	public int triggerType = 1;                                                                     //触发类型
	private TextView rightTextView;

	/**
	 * Handler message codes: end of a run, send a scene query, send an alarm query, step timeout,
	 * and a timeout that goes straight to the error popup.
	 */
	private final int Type_Finish = 100;
	private final int Type_Query_Scene = 101;
	private final int Type_Query_Alarm = 102;
	private final int Type_Query_Overtime = 103;
	private final int Type_NewSchedule_Overtime = 104;

	public PlaceSort currentPlace;                        //当前的家
	public boolean isCanSave = false;                     //是否允许保存
	/**
	 * Devices that must still confirm the current step. It is filled for each step and emptied as
	 * replies arrive; an empty list means the step succeeded.
	 */
	private List<Integer> queryList = new ArrayList<>();
	private CmdTask currentTask;
	/**
	 * Steps of the current save, run in index order.
	 */
	private List<CmdTask> taskList = new ArrayList<>();
	/**
	 * Set when a save starts and never cleared in this class, so the back key is swallowed from
	 * then until the activity closes.
	 */
	private boolean isExecuting;

	/**
	 * Timeout in milliseconds for each hub step, against 1700 ms for a Bluetooth step.
	 */
	private final int WIFI_MODE_OVERTIME = 8000;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_schedule);
		// Binding must come before initWidget, which reads myTitleBar and creates rightTextView
		// used by the later fragment and save-state calls.
		ButterKnife.bind(this);
        initWidget();
		isCreate = getIntent().getBooleanExtra("extra_is_new", true);
		// Defaults to 1, the group trigger type that checkIsCanSave tests for; any other value is
		// handled as scene.
		triggerType = getIntent().getIntExtra("extra_schedule_type", 0x01);

		//获取当前家
		currentPlace = Places.getInstance().getCurPlace();
		// With no current place there is nothing to save to, so the activity closes before any
		// listener is registered.
		if (currentPlace == null) {
			finish();
			return;
		}
		// Place type 0 listens to Bluetooth alarm and scene events through MyApp; any other type
		// registers for the hub's finish events, each handled in performed.
		if (currentPlace.getPlaceType() == 0) {
			Log.v(TAG, "ble mode");
			initListener();
			mode = 0;
		} else {
			Log.v(TAG, "wifi mode");
			mode = 1;
			EventBusUtils.getInstance().addEventListener(HubConstant.HUB_CREATE_SCHEDULE_FINISH, this);
			EventBusUtils.getInstance().addEventListener(HubConstant.HUB_CREATE_GROUP_FINISH, this);
			EventBusUtils.getInstance().addEventListener(HubConstant.HUB_CREATE_SCENE_FINISH, this);
			EventBusUtils.getInstance().addEventListener(HubConstant.HUB_EDIT_SCENE_FINISH, this);
			EventBusUtils.getInstance().addEventListener(HubConstant.HUB_EDIT_SCHEDULE_FINISH, this);
			EventBusUtils.getInstance().addEventListener(HubConstant.HUB_DELETE_SCHEDULE_FINISH, this);
			EventBusUtils.getInstance().addEventListener(HubConstant.HUB_ADD_DEVICE_SCENE_FINISH, this);
			EventBusUtils.getInstance().addEventListener(HubConstant.HUB_ADD_ACTION_SCHEDULE_FINISH, this);
			EventBusUtils.getInstance().addEventListener(HubConstant.HUB_EDIT_ACTION_SCHEDULE_FINISH, this);
			EventBusUtils.getInstance().addEventListener(HubConstant.HUB_DELETE_ACTION_SCHEDULE_FINISH,
					this);
		}

        //初始化数据
		if (isCreate) {                                                                             //新建
			int type = getIntent().getIntExtra("extra_type", -1);                                   //类型：情景和分组
			int id = getIntent().getIntExtra("extra_mesh_address", -1);                             //meshAddress
			String name = getIntent().getStringExtra("extra_scene_name");                           //名称

			schedule = new Schedule();
			schedule.setTurnOn(true);
			schedule.setTriggerType(triggerType);
			// A new schedule takes the next free id from Schedules; in hub mode the create reply
			// later replaces it with the hub's id.
			schedule.setId(Schedules.getInstance().getNextSmartId());

			// An initial item is added only when both extra_type and extra_mesh_address were
			// passed; if either is missing the schedule starts with no items.
			if (type != -1 && id != -1) {
				ScheduleItem smartControlItem = new ScheduleItem();
				smartControlItem.setItemType(type);
				smartControlItem.setId(id);
				smartControlItem.setSmartControlId(schedule.getId());
				schedule.getScheduleItems().add(smartControlItem);
			}

			if (mode == 1) {
			}

			//观看场景时间
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.MINUTE, Calendar.getInstance().get(Calendar.MINUTE) + 1);
			// Default scene time is 08:00. The Calendar is set to that time today and moved one
			// day on when XlinkUtils.checkUseTomorrow says so; Calendar is lenient, so adding one
			// to the last day of a month rolls into day 1 of the next month.
			schedule.setSceneWorkHour(8);
			schedule.setSceneworkMinute(0);
			calendar.set(Calendar.HOUR_OF_DAY, 8);
			calendar.set(Calendar.MINUTE, 0);
			Log.e(TAG, "time->" + simpleDateFormat.format(calendar.getTime()));
			if (XlinkUtils.checkUseTomorrow(8, 0)) {
				calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
			}
			schedule.setSceneworkTime(simpleDateFormat.format(calendar.getTime()));

			//分组开灯时间
			calendar = Calendar.getInstance();
			// Default group switch-on time, 08:00, built on a fresh Calendar.
			schedule.setGroupTurnOnHour(8);
			schedule.setGroupTurnOnMinute(0);
			calendar.set(Calendar.HOUR_OF_DAY, 8);
			calendar.set(Calendar.MINUTE, 0);
			if (XlinkUtils.checkUseTomorrow(8, 0)) {
				calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
			}
			schedule.setGroupTurnOnTime(simpleDateFormat.format(calendar.getTime()));

			//分组关灯时间
			calendar = Calendar.getInstance();
			// Default group switch-off time is 09:00.
			schedule.setGroupTurnOffHour(9);
			schedule.setGroupTurnOffMinute(0);
			calendar.set(Calendar.HOUR_OF_DAY, 9);
			calendar.set(Calendar.MINUTE, 0);
			if (XlinkUtils.checkUseTomorrow(8, 0)) {
				calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
			}
			schedule.setGroupTurnOffTime(simpleDateFormat.format(calendar.getTime()));
			schedule.setName(name);
		} else {                                                                                    //编辑
			// Editing looks up the stored schedule by the id in extra_data; the fragments work on
			// schedule while oldSchedule is kept for the generators.
			scheduleId = getIntent().getIntExtra("extra_data", 0);
			oldSchedule = Schedules.getInstance().getSmartControlById(scheduleId);
			schedule = oldSchedule.clone();
		}

		// With no schedule the activity ends; otherwise the edit form is shown.
		if (schedule == null) {
			finish();
		} else {
			openAddSmartControlFg();
		}
	}


	private void initListener() {
		// Bluetooth replies to alarm and scene queries arrive as these two events, which performed
		// matches against currentTask.
		MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_ALARM", this);
		MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_GET_SCENE", this);
	}


	@Override
	public void changeSkin() {
		super.changeSkin();
		bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));

		try {
			// The GIF for the current skin is chosen only on the first call, because drawable is
			// kept afterwards; a loop count of 0 makes it loop without end.
			if (drawable == null) {
				if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
					gifImageView.setImageResource(R.drawable.light_load);
				} else {
					gifImageView.setImageResource(R.drawable.dark_load);
				}

				drawable = (GifDrawable) gifImageView.getDrawable();
			}
			drawable.setLoopCount(0);
		} catch (Exception e) {

		}

		deletingTv.setTextColor(getThemeColor(R.color.theme_tips_color_1));
	}


	/**
	 * Shows the schedule form with a Save button. The fragment is created once and reused each
	 * time the user returns from the item list.
	 */
	public void openAddSmartControlFg() {                                                          //跳转到AddSmartControlFg
		if (isCreate) {
			myTitleBar.setTitle(R.string.new_smart_control);
		} else {
			myTitleBar.setTitle(schedule.getName());
		}

		if (addNewScheduleFragment == null) {
			addNewScheduleFragment = new AddNewScheduleFragment();
		}

		rightTextView.setText(R.string.save);
		replaceViewFragment2(addNewScheduleFragment, addNewScheduleFragment.getClass().getName());
	}


	/**
	 * Shows the item list for the trigger type (0 for scenes, anything else for groups) and turns
	 * the right button into a blue Done.
	 */
	public void openAddSelectFg() {                                                                //跳转至SelectItemFragment
		if (schedule.getTriggerType() == 0) {
			myTitleBar.setTitle(R.string.select_item_scene);
		} else {
			myTitleBar.setTitle(R.string.select_item_group);
		}

		if (selectItemFragment == null) {
			selectItemFragment = new SelectItemFragment();
		}

		rightTextView.setTextColor(getResources().getColor(R.color.blue_0099ff));
		rightTextView.setText(R.string.done);
		replaceViewFragment2(selectItemFragment, selectItemFragment.getClass().getName());
	}


	public void initWidget() {
        myTitleBar.setTitleLength(200);
		if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
			setTheme(R.style.BaseAppTheme);
		} else {
			setTheme(R.style.BaseAppTheme2);
		}

		myTitleBar.setTitle(R.string.new_smart_control);
		myTitleBar.getTitleTextView().setMaxEms(10);

		// Cancel is forwarded to whichever fragment is shown, so each fragment decides what going
		// back means.
		myTitleBar.addBackTextNoImage(getString(R.string.cancel_text), new OnClickListener() {

			@Override
			public void onClick(View v) {
				((BaseFragment) currentViewFr).back();
			}
		});
		// The right button serves as Save or Done depending on the fragment. It does nothing but
		// show the offline dialog when the place's data can't be edited; otherwise it calls the
		// current fragment's doneClick.
		rightTextView = myTitleBar.addRightTextButton(getString(R.string.save),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!Places.getInstance().isCanEditData()) {
							MyApp.getApp().showOfflineCantControlDialog();
							return;
						}
						((BaseFragment) currentViewFr).doneClick(v);
					}
				});
	}


	@Override
	public void onClick(View v) {

	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the update prompt can appear again each time any light is still
		// out of date; checkIsCanSave relies on addNewScheduleFragment created in onCreate.
		checkSmartControlVersion();
        checkIsCanSave();
	}


	//检测是否需要更新版本
	public void checkSmartControlVersion() {
		// Counts lights whose isScheduleVersion is false; any count above zero shows the dialog
		// with that number and records in MyApp that it was shown.
		int count = 0;
		for (Light light : Lights.getInstance().get()) {
			if (!light.isScheduleVersion()) {
				count++;
			}
		}

		if (count > 0) {
			showSmartControlDialog(count);
			MyApp.getApp().setHadShowUpdataDialog(true);
		}
	}

	CustomDialog updataDialog;
	/*更新版本提示框*/

	public void showSmartControlDialog(int count) {
		// Update dismisses the dialog and opens UpdateActivity; OK only dismisses it.
		updataDialog = CustomDialog.createErrorDialog(this,
				getString(R.string.fir_update_required),
				getString(R.string.smartcontrol_upgraded_tips, count), getString(R.string.update),
				updataOK, getString(R.string.ok), updataCancel);
		updataDialog.show();
	}


	private OnClickListener updataCancel = new OnClickListener() {

		@Override
		public void onClick(View v) {
			updataDialog.dismiss();
		}
	};


	private OnClickListener updataOK = new OnClickListener() {

		@Override
		public void onClick(View v) {
			updataDialog.dismiss();
			startActivity(new Intent(AddNewScheduleActivity.this, UpdateActivity.class));
		}
	};


	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending query, timeout and finish messages are dropped first so none of them runs
		// against a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		if (gifImageView != null && gifImageView.getDrawable() != null) {
			((GifDrawable) gifImageView.getDrawable()).recycle();
		}

		if (gifImageView != null) {
			gifImageView.destroyDrawingCache();
			gifImageView = null;
		}
		ButterKnife.unbind(this);
		EventBusUtils.getInstance().removeEventListener(this);
		MyApp.getApp().removeEventListener(this);

		if (drawable != null) {
			drawable.recycle();
		}
	}


	CustomDialog dlg;

	private void showUpdateDialog(final int succeedCount, final int failCount) {
		// Shows success and failure counts only when no such dialog is already on screen; OK
		// uploads data and closes, Retry runs the remaining steps again.
		if (dlg == null || !dlg.isShowing()) {
			dlg = CustomDialog.createWallTipsDialog(AddNewScheduleActivity.this,
					getString(R.string.smart_update_complete), -1, "",
					getString(R.string.smart_update_count, succeedCount, failCount),
					Gravity.CENTER, null,
					getString(R.string.ok), new OnClickListener() {

						@Override
						public void onClick(View v) {
							DataToHostManage.upAllDataToHost();
							finish();
							dlg.dismiss();
						}
					}, getString(R.string.retry), new OnClickListener() {

						@Override
						public void onClick(View v) {
							// removeAll must run before saveSchedule, which clears succeedList.
							taskList.removeAll(succeedList);
							saveSchedule(true);
							dlg.dismiss();
						}
					});
			dlg.setCancelable(false);
			dlg.show();
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// While a save is running the back key is consumed; otherwise the current fragment
			// decides whether it handles the key.
			if (isExecuting) {
				return isExecuting;
			}
			return ((BaseFragment) currentViewFr).back();
		}
		return super.onKeyDown(keyCode, event);
	}


	//check是否存在冲突
	public void checkIsCanSave() {
		// Save is enabled (isCanSave true, blue text) only for group trigger type 1 with on or off
		// set, at least one group item and the group conflict view gone, or for any other type
		// with at least one scene item and the scene conflict view gone; every other case leaves
		// it grey and disabled.
		isCanSave = false;
		rightTextView.setTextColor(ContextCompat.getColor(this, R.color.gray_a7acae));

		if (schedule.getTriggerType() == 1) {                                                   //分组
			if ((schedule.isTurnOn() || schedule.isTurnOff()) && schedule.getGroupScheduleItems().size() > 0) {
				if (addNewScheduleFragment.groupConflictView.getVisibility() == View.GONE) {
					isCanSave = true;
					rightTextView.setTextColor(ContextCompat.getColor(this, R.color.blue_0099ff));
				}
			}
		} else {                                                                                //情景
			if (schedule.getSceneScheduleItems().size() > 0) {
				if (addNewScheduleFragment.sceneConflictView.getVisibility() == View.GONE) {
					isCanSave = true;
					rightTextView.setTextColor(ContextCompat.getColor(this, R.color.blue_0099ff));
				}
			}
		}
	}


	/**
	 * Records the current step as failed. A light address adds that light once. A group address
	 * adds each entry still in queryList, the members that did not reply. Names build up in
	 * failBulbs as "- [A]" and then "\n- [B]" for later ones.
	 */
	private void appFailList() {
		String name;
		if (Lights.getInstance().getByMeshAddress(currentTask.messAddress) != null) {
			name = Lights.getInstance().getByMeshAddress(currentTask.messAddress).displayName;

			if (!failAddress.contains(currentTask.messAddress)) {
				failAddress.add(currentTask.messAddress);
				if (failBulbs.length() > 0) {
					failBulbs.append("\n- ");
					failBulbs.append("[" + name + "]");
				} else {
					failBulbs.append("- ");
					failBulbs.append("[" + name + "]");
				}
			}
		} else if (Groups.getInstance().getByMeshAddress(currentTask.messAddress) != null) {
			for (int i = 0; i < queryList.size(); i++) {
				name = Lights.getInstance().getByMeshAddress(queryList.get(i)).displayName;

				if (!failAddress.contains(queryList.get(i))) {
					failAddress.add(queryList.get(i));
					if (failBulbs.length() > 0) {
						failBulbs.append("\n- ");
						failBulbs.append("[" + name + "]");
					} else {
						failBulbs.append("- ");
						failBulbs.append("[" + name + "]");
					}
				}
			}

		} else {
			// Any other address still adds an entry, so failAddress is non-empty and Type_Finish
			// shows the popup instead of saving.
			failAddress.add(0);
		}
	}


	private void showPopupWindow() {
		// The popup is built only on the first call; its texts are set on every call, so a retry
		// that fails again shows that run's counts.
		if (errorPopup == null) {
			errorPopup = new CustomErrorPopup(this);
			errorPopup.setTitle(getString(R.string.new_schedule));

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
					// Steps already confirmed are dropped before the rerun.
					taskList.removeAll(succeedList);
					saveSchedule(true);
				}
			});
		}
		// The plural form is chosen by the number of failed addresses; for example, a count of 1
		// picks the singular text.
		errorPopup.getTipsTv1().setText(getResources()
				.getQuantityString(R.plurals.fail_tips_count, failAddress.size(),
						failAddress.size()));
		errorPopup.getTipsTv2().setText(
				getResources().getQuantityText(R.plurals.fail_tips_1, failAddress.size()));
		errorPopup.getTipsErrorTv().setText(failBulbs);
		errorPopup.show(bgView);
	}


	/**
	 * Steps confirmed in this run; retry removes them from taskList.
	 */
	private List<CmdTask> succeedList = new ArrayList<CmdTask>();
	/**
	 * Distinct failed addresses; any entry makes Type_Finish show the error popup.
	 */
	private List<Integer> failAddress = new ArrayList<Integer>();
	/**
	 * Distinct target addresses of a first Bluetooth run.
	 */
	private List<Integer> totalAddress = new ArrayList<Integer>();

	//保存smartControl
	public void saveSchedule(boolean retry) {
		// Hides the form behind the progress view, resets all per-run state, builds the step list
		// and starts the first step; an empty list closes the activity without saving.
		deletingTv.setText(getString(R.string.action_happen));
		layoutDeleting.setVisibility(View.VISIBLE);
		realtabcontent.setVisibility(View.GONE);
		myTitleBar.setVisibility(View.GONE);

		isExecuting = true;
		currentIndex = -1;
		isSecondTime = false;
		succeedList.clear();
		failAddress.clear();
		failBulbs = new StringBuilder();
		totalAddress.clear();
		// The list is kept only for a Bluetooth retry; every first run and every hub run starts
		// from an empty list.
		if (!retry || mode != 0) {
			taskList.clear();
		}

		if (mode == 0) {
			if (!retry) {
				// ScheduleGenerator derives the Bluetooth steps from the old and new schedule.
				ScheduleGenerator.getInstance().GeneratorTask(oldSchedule, schedule);
				taskList.addAll(ScheduleGenerator.getInstance().getTaskList());
				for (int i = 0; i < taskList.size(); i++) {
					if (!totalAddress.contains(taskList.get(i).messAddress)) {
						totalAddress.add(taskList.get(i).messAddress);
					}
				}
			}

			if (taskList.size() > 0) {
				startTask(0);
			} else {
				finish();
			}
		} else if (mode == 1) {
			// The create or edit schedule step is placed first; on create its reply sets the hub's
			// id on schedule before the action steps read schedule.getId().
			if (isCreate) {
				Log.v(TAG, "add new schedule task");
				taskList.add(ScheduleWifiGenerator.getInstance().GeneratorAddSceduleTask());
			} else {
				Log.v(TAG, "edit schedule task");
				taskList.add(ScheduleWifiGenerator.getInstance().GeneratorEditSceduleTask());
			}

			ScheduleWifiGenerator.getInstance().GeneratorTask(oldSchedule, schedule);
			taskList.addAll(ScheduleWifiGenerator.getInstance().getTaskList());

			if (taskList.size() > 0) {
				startTaskForWifi(0);
			} else {
				finish();
			}
		}
	}


	private void startTask(int index) {
		// Each Bluetooth step gets two tries. Example: startTask(0) sets currentIndex 0; the first
		// timeout calls startTask(0), which marks a repeat; the second timeout finds isSecondTime
		// set, so appFailList runs and index becomes 1, or the run finishes if that was the last
		// step.
		if (index < taskList.size()) {
			if (isSecondTime) {
				appFailList();
				index++;
			}

			if (index >= taskList.size()) {
				handler.sendEmptyMessageDelayed(Type_Finish, 100);
			} else {
				isSecondTime = currentIndex == index;
				currentIndex = index;
				currentTask = taskList.get(index);                                                                  //循环添加
                // A light known to be offline is failed at once and skipped, with no command and
                // no timeout.
                if (Lights.getInstance().getByMeshAddress(taskList.get(currentIndex).messAddress) != null
                        && Lights.getInstance().getByMeshAddress(taskList.get(currentIndex).messAddress).status == ConnectionStatus.OFFLINE) {
                    appFailList();
                    startTask(index + 1);
                } else {
                    switch (currentTask.typeTask) {
                        case 1:
                        case 3: {
                            SceneTask task = (SceneTask) currentTask;

                            Group group = Groups.getInstance().getByMeshAddress(task.messAddress);
                            // For a group, one addScene is sent for each distinct device type
                            // found among its members, with that type's code as the last argument;
                            // the type 82 call sends br30TempColor in place of tempColor. Any
                            // other address gets a single call with type 0, and brightness is sent
                            // as 0 when the light is to be off.
                            if (group != null) {
                                List<Light> memberList = group.getMembers();

                                boolean isHaveLife = false;
                                boolean isHaveSleep = false;
                                boolean isHaveBr30 = false;
                                boolean isHaveEuLife = false;
                                boolean isHaveEuSleep = false;

                                for (int i = 0; i < memberList.size(); i++) {
                                    switch (memberList.get(i).deviceType) {
                                        case 1:
                                            isHaveLife = true;
                                            break;
                                        case 5:
                                            isHaveSleep = true;
                                            break;
                                        case 82:
                                            isHaveBr30 = true;
                                            break;
                                        case 81:
                                            isHaveEuLife = true;
                                            break;
                                        case 85:
                                            isHaveEuSleep = true;
                                            break;
                                    }
                                }

                                if (isHaveLife) {
                                    CmdManage.addScene(task.sceneId, task.messAddress, task.isOpenLight ? task.brightness : 0, task.tempColor,
                                            task.color, task.isOpenLight, task.fadeTime, 1);
                                }

                                if (isHaveSleep) {
                                    CmdManage.addScene(task.sceneId, task.messAddress, task.isOpenLight ? task.brightness : 0, task.tempColor,
                                            task.color, task.isOpenLight, task.fadeTime, 5);
                                }

                                if (isHaveEuLife) {
                                    CmdManage.addScene(task.sceneId, task.messAddress, task.isOpenLight ? task.brightness : 0, task.tempColor,
                                            task.color, task.isOpenLight, task.fadeTime, 81);
                                }

                                if (isHaveEuSleep) {
                                    CmdManage.addScene(task.sceneId, task.messAddress, task.isOpenLight ? task.brightness : 0, task.tempColor,
                                            task.color, task.isOpenLight, task.fadeTime, 85);
                                }

                                if (isHaveBr30) {
                                    CmdManage.addScene(task.sceneId, task.messAddress, task.isOpenLight ? task.brightness : 0, task.br30TempColor,
                                            task.color, task.isOpenLight, task.fadeTime, 82);
                                }
                            } else {
                                CmdManage.addScene(task.sceneId, task.messAddress, task.isOpenLight ? task.brightness : 0, task.tempColor,
                                        task.color, task.isOpenLight, task.fadeTime, 0x00);
                            }

                            // After 200 ms the handler queries the devices for the scene; if not
                            // every device has confirmed by 1700 ms, the timeout retries or fails
                            // the step.
                            Message msg = new Message();
                            msg.what = Type_Query_Scene;
                            msg.obj = task;
                            handler.sendMessageDelayed(msg, 200);
                            Message msg1 = new Message();
                            msg1.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg1, 1700);
                            break;
                        }

				            case 2:
				            case 4: {
					            AlarmTask task = (AlarmTask) currentTask;
					            Calendar c = Calendar.getInstance();
					            // c1 is built from the current year, month, day, hour and minute,
					            // giving today's month and day for the alarm.
					            Calendar c1 = Calendar.getInstance();
					            c1.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
					            c1.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
					            c1.set(Calendar.YEAR, c.get(Calendar.YEAR));
					            c1.set(Calendar.MONTH, c.get(Calendar.MONTH));
					            c1.set(Calendar.DATE, c.get(Calendar.DATE));
					            // 获取月份，0表示1，1表示2
					            int month = c1.get(Calendar.MONTH) + 1;
					            int day = c1.get(Calendar.DAY_OF_MONTH);

					            // With both on and off times set, the date moves to tomorrow if
					            // either time needs it; otherwise only the task's own time is
					            // checked. Month and day are read again after the move, so the
					            // last day of a month becomes day 1 of the next.
					            if (schedule.isTurnOn() && schedule.isTurnOff()) {                                  //过了当天时间，使用次日
						            if (XlinkUtils.checkUseTomorrow(schedule.getGroupTurnOnHour(),
								            schedule.getGroupTurnOnMinute()) || XlinkUtils.checkUseTomorrow(
								            schedule.getGroupTurnOffHour(),
								            schedule.getGroupTurnOffMinute())) {
							            c1.set(Calendar.DATE, c1.get(Calendar.DATE) + 1);
							            month = c1.get(Calendar.MONTH) + 1;
							            day = c1.get(Calendar.DAY_OF_MONTH);
						            }
					            } else if (XlinkUtils.checkUseTomorrow(task.workHour,
							            task.workMinute)) {
						            c1.set(Calendar.DATE, c1.get(Calendar.DATE) + 1);
						            month = c1.get(Calendar.MONTH) + 1;
						            day = c1.get(Calendar.DAY_OF_MONTH);
					            }
					            CmdManage.addAlarm(task.messAddress, task.sceneId, task.alarmId,
							            month, day, task.workDate, task.workHour, task.workMinute,
							            true);
					            Message msg2 = new Message();
					            msg2.obj = task;
					            msg2.what = Type_Query_Alarm;
					            handler.sendMessageDelayed(msg2, 200);
					            Message msg3 = new Message();
					            msg3.what = Type_Query_Overtime;
					            handler.sendMessageDelayed(msg3, 1700);

					            if (isSecondTime) {                                                             //二次连接

					            }

					            break;
				            }

                        case 7: {
                            SceneTask task = (SceneTask) currentTask;
                            // Deletes the scene; performed counts a reply with scene id 0 as
                            // confirmation.
                            CmdManage.deleteScene(task.messAddress, task.sceneId);
                            Message msg = new Message();
                            msg.obj = task;
                            msg.what = Type_Query_Scene;
                            handler.sendMessageDelayed(msg, 200);
                            Message msg1 = new Message();
                            msg1.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg1, 1700);

                            break;
                        }

                        case 8: {
                            AlarmTask task = (AlarmTask) currentTask;
                            // Deletes the alarm; a reply with alarm id 0 confirms it.
                            CmdManage.deleteAlarm(task.messAddress, task.alarmId);
                            Message msg = new Message();
                            msg.obj = task;
                            msg.what = Type_Query_Alarm;
                            handler.sendMessageDelayed(msg, 200);

                            Message msg1 = new Message();
                            msg1.what = Type_Query_Overtime;
                            handler.sendMessageDelayed(msg1, 1700);
                            break;
                        }
                    }
                }
			}
		} else {
			handler.sendEmptyMessageDelayed(Type_Finish, 100);                                                  //finish
		}
    }


	/**
	 * Created with no looper argument, so it runs on the looper of the thread that builds the
	 * activity, the main thread.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			if (msg.what == Type_Finish) {
				// End of a run: any failure shows the popup; otherwise the schedules are saved to
				// the database, uploaded to the host and the activity closes.
				if (failAddress.size() > 0) {
					showPopupWindow();
				} else {
					Schedules.getInstance().saveToDatabase();
					DataToHostManage.upAllDataToHost();
					finish();
				}
			} else {
				if (msg.what == Type_Query_Scene || msg.what == Type_Query_Alarm) {
					// Builds the set of devices that must confirm the step (each member's deviceID
					// for a group, or the address itself for a single light), then sends the scene
					// or alarm query.
					queryList.clear();
					Group group = Groups.getInstance().getByMeshAddress(currentTask.messAddress);
                    if (group != null) {
						for (int i = 0; i < group.getMembers().size(); i++) {
							queryList.add(group.getMembers().get(i).deviceID);
						}
					} else {//light
						queryList.add(currentTask.messAddress);
					}

                    if (msg.what == Type_Query_Scene) {
                        Log.e(TAG, "开始查询情景");
                        if (msg.obj != null) {
                            CmdManage.queryScene(currentTask.messAddress, ((SceneTask) msg.obj).sceneId);
                        }
                    } else if (msg.what == Type_Query_Alarm) {
                        Log.e(TAG, "开始查询定时");
                        if (msg.obj != null) {
                            CmdManage.queryAlarm(currentTask.messAddress, ((AlarmTask) msg.obj).alarmId);
                        }
                    }
                } else if (msg.what == Type_Query_Overtime) {
                    if (mode == 0) {
                        startTask(currentIndex);
                    } else if (mode == 1) {
                        Log.e(TAG, "Overtime");
                        startTaskForWifi(currentIndex);
                    }
                } else if (msg.what == Type_NewSchedule_Overtime) {
                    Log.v(TAG, "fail newSchedule overtime");
                    // This timeout goes straight to the error popup without running any more
                    // steps.
                    showPopupWindow();
                }
            }
        }
    };


	@Override
	public void performed(Event<String> event) {
		// Bluetooth replies count only when their source is still awaited and their ids match;
		// when queryList is empty, the step is marked done, its timeout is cancelled and the next
		// index starts. Hub replies carry a return code in their first byte: 0 moves on, anything
		// else runs the same index again.
		super.performed(event);

		if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_SCENE")) {
			if (currentTask instanceof SceneTask) {
				// src is the low byte of the sender address and the scene id is the first
				// parameter byte.
				int src = ((NotificationEvent) event).getArgs().src & 0xFF;
				byte[] params = ((NotificationEvent) event).getArgs().params;

				int index = 0;
				int id = params[index++] & 0xFF;

				Log.e(TAG, "查询到的src->" + src);
				Log.e(TAG, "查询到的sceneId->" + id);

				SceneTask task = (SceneTask) currentTask;
				switch (currentTask.typeTask) {
					case 1:
					case 3: {
						if (queryList.contains(src) && id == task.sceneId) {
							for (int i = 0; i < queryList.size(); i++) {
								try {
									// queryList holds Integer values, so == compares them with src
									// after unboxing.
									if (queryList.get(i) == src) {
										queryList.remove(i);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}

						if (queryList.size() == 0) {
							handler.removeMessages(Type_Query_Overtime);
							isSecondTime = false;
							succeedList.add(currentTask);
							startTask(currentIndex + 1);
						}
						break;
					}

					case 7: {
						if (queryList.contains(src) && id == 0) {
							for (int i = 0; i < queryList.size(); i++) {
								try {
									if (queryList.get(i) == src) {
										queryList.remove(i);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}

						if (queryList.size() == 0) {
							handler.removeMessages(Type_Query_Overtime);
							isSecondTime = false;
							succeedList.add(currentTask);
							startTask(currentIndex + 1);
						}
						break;
					}
				}
			}
		} else if (event.getType().equals("com.telink.bluetooth.light.EVENT_GET_ALARM")) {
			if (currentTask instanceof AlarmTask) {
				int src = ((NotificationEvent) event).getArgs().src & 0xFF;
				byte[] params = ((NotificationEvent) event).getArgs().params;

				int index = 0;
                // Bytes are read in order: a first byte, the alarm id, a days byte, five skipped
                // bytes, then an hour byte; only the alarm id is compared.
                int id = params[index++];
                int alarmId = params[index++] & 0xFF;
                int days = params[index++] & 0xFF;
                index += 5;
                int hour = params[index++] & 0xFF;

				Log.e(TAG, "查询到的alarmId->" + alarmId);

				AlarmTask task = (AlarmTask) currentTask;
				switch (currentTask.typeTask) {
					case 2:
					case 4: {
						if (queryList.contains(src) && task.alarmId == alarmId) {
							for (int i = 0; i < queryList.size(); i++) {
								try {
									if (queryList.get(i) == src) {
										queryList.remove(i);
										// Each confirming device marks the schedule as enabled.
										schedule.setEnable(true);
									}
								} catch (Exception e) {
									Log.e(TAG, "Exception->" + e.toString());
								}
							}
						}

						if (queryList.size() == 0) {
							handler.removeMessages(Type_Query_Overtime);
							isSecondTime = false;
							succeedList.add(currentTask);
							startTask(currentIndex + 1);
						}

						break;
					}

					case 8: {
						if (queryList.contains(src) && alarmId == 0) {                                  //是否包含发送的mash地址和alarmID
							for (int i = 0; i < queryList.size(); i++) {
								if (queryList.get(i) == src) {
									queryList.remove(i);
								}
							}
						}

						if (queryList.size() == 0) {                                                    //完成
							handler.removeMessages(Type_Query_Overtime);
							isSecondTime = false;
							succeedList.add(currentTask);
							startTask(currentIndex + 1);
						}
						break;
					}
				}
			}
		} else if (event.getType().equals(HubConstant.HUB_CREATE_SCHEDULE_FINISH)) {
			handler.removeMessages(Type_Query_Overtime);
			// The reply payload is the event's sender; after the return code come two bytes
			// holding the new schedule id.
			byte[] response_data = (byte[]) event.getSender();
			ReadBuffer readBuffer = new ReadBuffer(response_data, 0);
			byte retCode = readBuffer.readByte();
			if (retCode == (byte) 0x00) {
				Log.v(TAG, "new schedule success");
				int id = XlinkUtils.byteToShort(readBuffer.readBytes(2));
				schedule.setId(id);
				// Every item takes the hub's id so the items point at the schedule the hub
				// created.
				for (ScheduleItem scheduleItem : schedule.getScheduleItems()) {
					scheduleItem.setSmartControlId(id);
				}

				isSecondTime = false;
				succeedList.add(currentTask);
				startTaskForWifi(currentIndex + 1);
			} else {
				// A non-zero code repeats the step; if it was already a repeat, startTaskForWifi
				// records the failure and ends the run.
				startTaskForWifi(currentIndex);
				Log.v(TAG, "new schedule fail");
			}
		} else if (event.getType().equals(HubConstant.HUB_EDIT_SCHEDULE_FINISH)) {
			handler.removeMessages(Type_Query_Overtime);
			byte[] response_data = (byte[]) event.getSender();
			ReadBuffer readBuffer = new ReadBuffer(response_data, 0);
			byte retCode = readBuffer.readByte();
			if (retCode == (byte) 0x00) {
				Log.v(TAG, "edit schedule success");
				isSecondTime = false;
				succeedList.add(currentTask);
				startTaskForWifi(currentIndex + 1);
			} else {
				startTaskForWifi(currentIndex);
				Log.v(TAG, "edit schedule fail");
			}
		} else if (event.getType().equals(HubConstant.HUB_DELETE_SCHEDULE_FINISH)) {
			handler.removeMessages(Type_Query_Overtime);
			byte[] response_data = (byte[]) event.getSender();
			ReadBuffer readBuffer = new ReadBuffer(response_data, 0);
			byte retCode = readBuffer.readByte();
			if (retCode == (byte) 0x00) {
				Log.v(TAG, "delete schedule success");
				isSecondTime = false;
				succeedList.add(currentTask);
				startTaskForWifi(currentIndex + 1);
			} else {
				startTaskForWifi(currentIndex);
				Log.v(TAG, "delete schedule fail");
			}
		} else if (event.getType().equals(HubConstant.HUB_CREATE_SCENE_FINISH)) {
			handler.removeMessages(Type_Query_Overtime);
			byte[] response_data = (byte[]) event.getSender();
			ReadBuffer readBuffer = new ReadBuffer(response_data, 0);
			byte retCode = readBuffer.readByte();
			if (retCode == (byte) 0x00) {
				Log.v(TAG, "create scene success");
				isSecondTime = false;
				succeedList.add(currentTask);
				startTaskForWifi(currentIndex + 1);
			} else {
				startTaskForWifi(currentIndex);
				Log.v(TAG, "create scene fail");
			}
		} else if (event.getType().equals(HubConstant.HUB_ADD_DEVICE_SCENE_FINISH)) {
			handler.removeMessages(Type_Query_Overtime);
			byte[] response_data = (byte[]) event.getSender();
			ReadBuffer readBuffer = new ReadBuffer(response_data, 0);
			byte retCode = readBuffer.readByte();
			if (retCode == (byte) 0x00) {
				Log.v(TAG, "add dev to scene success");
				isSecondTime = false;
				succeedList.add(currentTask);
				startTaskForWifi(currentIndex + 1);
			} else {
				startTaskForWifi(currentIndex);
				Log.v(TAG, "add dev to scene fail");
			}
		} else if (event.getType().equals(HubConstant.HUB_ADD_ACTION_SCHEDULE_FINISH) ||
				event.getType().equals(HubConstant.HUB_EDIT_ACTION_SCHEDULE_FINISH) ||
				event.getType().equals(HubConstant.HUB_DELETE_ACTION_SCHEDULE_FINISH)) {
			handler.removeMessages(Type_Query_Overtime);
			byte[] response_data = (byte[]) event.getSender();
			ReadBuffer readBuffer = new ReadBuffer(response_data, 0);
			byte retCode = readBuffer.readByte();
			if (retCode == (byte) 0x00) {
				Log.v(TAG, "add/edit/delete action success");
				isSecondTime = false;
				succeedList.add(currentTask);
				startTaskForWifi(currentIndex + 1);
			} else {
				startTaskForWifi(currentIndex);
				Log.v(TAG, "add/edit/delete action fail");
			}
		}
	}


	//WIFI模式保存闹钟
	private void startTaskForWifi(int index) {
		// Runs one hub step with an 8000 ms timeout. Unlike startTask, a step that fails on its
		// repeat ends the whole run: appFailList records it and Type_Finish is sent, so the
		// remaining steps are not tried.
		if (index < taskList.size()) {
			if (isSecondTime) {                                                             //再次执行
				appFailList();
				handler.sendEmptyMessageDelayed(Type_Finish, 100);                         //finish
			} else if (index >= taskList.size()) {
				handler.sendEmptyMessageDelayed(Type_Finish, 100);                         //finish
			} else {
				isSecondTime = currentIndex == index;
				currentIndex = index;
				currentTask = taskList.get(index);

				switch (currentTask.typeTask) {
					case 1:                                                                     //添加情景
					case 3: {                                                                   //修改情景
						Log.v(TAG, "start TASK_ADD_SCENE or TASK_MODIFY_SCENE");
						SceneTask task = (SceneTask) currentTask;

						// Only a group address refills queryList and sends a command; for any
						// other address only the timeout is armed, so the step ends by timing out.
						Group group = Groups.getInstance().getByMeshAddress(task.messAddress);
						if (group != null) {
							queryList.clear();
							for (int i = 0; i < group.getMembers().size(); i++) {
								queryList.add(group.getMembers().get(i).deviceID);
							}
							currentPlace.CMDAddGroupScene(group, task.sceneId, task.isOpenLight, task.brightness, task.tempColor,
									task.br30TempColor, task.fadeTime, task.solCct, pipeListener);
						}

						Message msg = new Message();
						msg.what = Type_Query_Overtime;
						handler.sendMessageDelayed(msg, WIFI_MODE_OVERTIME);

						break;
					}

					case 2:                                                                     //添加闹钟
						Log.v(TAG, "start TASK_ADD_ALARM");
						AlarmTask task1 = (AlarmTask) currentTask;
						// Actions are attached to schedule.getId(), which for a new schedule is
						// the id set by the create reply.
						currentPlace.CMDScheduleAddAction(schedule.getId(), task1.alarmId,
								task1.workDate, task1.workHour, task1.workMinute, task1.sceneId, pipeListener);

						Message msg = new Message();
						msg.what = Type_Query_Overtime;
						handler.sendMessageDelayed(msg, WIFI_MODE_OVERTIME);
						break;

					case 4:                                                                     //修改闹钟
						Log.v(TAG, "start TASK_MODIFY_ALARM");
						AlarmTask task2 = (AlarmTask) currentTask;
						currentPlace.CMDScheduleEditAction(schedule.getId(), task2.alarmId,
								task2.workDate, task2.workHour, task2.workMinute, pipeListener);

						Message msg1 = new Message();
						msg1.what = Type_Query_Overtime;
						handler.sendMessageDelayed(msg1, WIFI_MODE_OVERTIME);
						break;

					case 8:                                                                     //删除闹钟
						AlarmTask task3 = (AlarmTask) currentTask;
						Log.v(TAG, "start TASK_DELETE_ALARM,sceneID=" + task3.sceneId + ",alarmID=" + task3.alarmId);
						currentPlace.CMDScheduleDeleteAction(schedule.getId(), task3.alarmId, task3.sceneId, pipeListener);

						Message msg2 = new Message();
						msg2.what = Type_Query_Overtime;
						handler.sendMessageDelayed(msg2, WIFI_MODE_OVERTIME);
						break;

					case 9:
						SceneTask task4 = (SceneTask) currentTask;
						Log.v(TAG, "start TASK_NEW_SCENE,id=" + task4.sceneId);
						// Creates the scene under the task's scene id with the fixed name
						// SCHEDULE.
						currentPlace.CMDCreateScene("SCHEDULE", task4.sceneId, pipeListener);

						Message msg3 = new Message();
						msg3.what = Type_Query_Overtime;
						handler.sendMessageDelayed(msg3, WIFI_MODE_OVERTIME);
						break;

					case 10:
						Log.v(TAG, "start CMDCreateSchedule");
						// Creates the schedule enabled, with its name and trigger type; the reply
						// arrives as HUB_CREATE_SCHEDULE_FINISH.
						currentPlace.CMDCreateSchedule(schedule.getName(), true,
								schedule.getTriggerType(), pipeListener);

						Message msg4 = new Message();
						msg4.what = Type_Query_Overtime;
						handler.sendMessageDelayed(msg4, WIFI_MODE_OVERTIME);
						break;

					case 11:
						Log.v(TAG, "start CMDEditSchedule");
						// Sends the edited name, enabled flag and trigger type for the existing
						// id.
						currentPlace.CMDEditSchedule(schedule.getId(), schedule.getName(),
								schedule.isEnable(), schedule.getTriggerType(), pipeListener);

						Message msg5 = new Message();
						msg5.what = Type_Query_Overtime;
						handler.sendMessageDelayed(msg5, WIFI_MODE_OVERTIME);
						break;

					case 12:
						Log.v(TAG, "start CMDDeleteSchedule");
						currentPlace.CMDDeleteSchedule(schedule.getId(), pipeListener);

						Message msg6 = new Message();
						msg6.what = Type_Query_Overtime;
						handler.sendMessageDelayed(msg6, WIFI_MODE_OVERTIME);
						break;

					default:
						break;
				}
			}
		} else {
			// Index past the end means every step has run.
			handler.sendEmptyMessageDelayed(Type_Finish, 100);                         //finish
		}
	}
}
