/*
 * Hosts the device support screens and shows one fragment at a time: the list first, then
 * add-bulbs, change-wifi, factory-reset, LED-guide or change-wifi-continue when a caller asks.
 * Each open method sets the title, creates its fragment once and reuses it, then replaces the
 * shown fragment using the class name as the tag. Back presses go to whichever fragment is
 * current. A hub change-wifi success event closes the whole activity.
 */
package com.ge.daldemex.ui.more;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.util.Event;

/**
 * 设备引导页的Activity
 * 
 */
public class DeviceSupportActivity extends BaseFragmentActivity {

	@Bind(R.id.act_device_support_title_bar)MyTitleBar titleBar;//标题
	/**
	 * Each of these fragment fields starts null and is filled on its first open, so later opens
	 * show the same instance with its state.
	 */
	private SupportChangeWifiFragment supportChangeWifiFragment;//change wifi fragment
	private SupportLEDGuideFragment supportLEDGuideFragment;//led guide fragment
	private SupportFactoryResetFragment supportFactoryResetFragment;//factory fragment
	private SupportAddBulbsFragment supportAddBulbsFragment;//add bulbs fragment
	private SupportListFragment supportListFragment;//support list fragment
	private ChangeWifiContinueFragment changeWifiContinueFragment;//change wifi continue fragment
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_device_support);
		ButterKnife.bind(this);
		// The title bar's back button passes control to the current fragment's back, the same way
		// back() below does.
		titleBar.addBackTextButton("",new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((BaseFragment)currentViewFr).back();
			}
		});
		// The list fragment is shown first, and this call also sets the first title.
		openDeviceSupportListFg();
		// Removed again in onDestroy; performed below handles this event type.
		EventBusUtils.getInstance().addEventListener(HubConstant.HUB_CHANGE_WIFI_SUCCESS, this);
	}

	@Override
	protected void back() {
		((BaseFragment)currentViewFr).back();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtils.getInstance().removeEventListener(this);
	}

	/**
	 * 跳转到列表的fragment
	 */
	public BaseFragment openDeviceSupportListFg(){
		titleBar.setTitle(getString(R.string.device_support));
		if(supportListFragment == null){
			supportListFragment = new SupportListFragment();
		}
		// The class name is used as the fragment tag, so each screen gets its own tag.
		replaceViewFragment2(supportListFragment, supportListFragment.getClass().getName());
		return supportListFragment;
	}
	
	/**
	 * 跳转到添加灯泡的fragment
	 */
	public BaseFragment openAddBulbsFg(){
		titleBar.setTitle(getString(R.string.act_support_add_device));
		if(supportAddBulbsFragment == null){
			supportAddBulbsFragment = new SupportAddBulbsFragment();
		}
		replaceViewFragment2(supportAddBulbsFragment, supportAddBulbsFragment.getClass().getName());
		return supportAddBulbsFragment;
	}
	
	/**
	 * 跳转到更换网络的fragment
	 */
	public BaseFragment openChangeWifiFg(){
		titleBar.setTitle(getString(R.string.sol_support_change_network));
		if(supportChangeWifiFragment == null){
			supportChangeWifiFragment = new SupportChangeWifiFragment();
		}
		replaceViewFragment2(supportChangeWifiFragment, supportChangeWifiFragment.getClass().getName());
		return supportChangeWifiFragment;
	}
	
	/**
	 * 跳转到重置的fragment
	 */
	public BaseFragment openFactoryResetFg(){
		titleBar.setTitle(getString(R.string.factory_reset));
		if(supportFactoryResetFragment == null){
			supportFactoryResetFragment = new SupportFactoryResetFragment();
		}
		replaceViewFragment2(supportFactoryResetFragment, supportFactoryResetFragment.getClass().getName());
		return supportFactoryResetFragment;
	}
	
	/**
	 * 跳转到LED的fragment
	 */
	public BaseFragment openLEDGuideFg(){
		titleBar.setTitle(getString(R.string.led_guide));
		if(supportLEDGuideFragment == null){
			supportLEDGuideFragment = new SupportLEDGuideFragment();
		}
		replaceViewFragment2(supportLEDGuideFragment, supportLEDGuideFragment.getClass().getName());
		return supportLEDGuideFragment;
	}
	/**
	 * Follows the same pattern as the other open methods, but reuses the device support title
	 * instead of having its own.
	 */
	public BaseFragment openChageWifiContinueFg(){
		titleBar.setTitle(getString(R.string.device_support));
		if(changeWifiContinueFragment == null){
			changeWifiContinueFragment = new ChangeWifiContinueFragment();
		}
		replaceViewFragment2(changeWifiContinueFragment, changeWifiContinueFragment.getClass().getName());
		return changeWifiContinueFragment;
	}

	@Override
	public void performed(Event event) {
		super.performed(event);
		// Only the hub change-wifi success type finishes the activity; any other event gets only
		// the base handling.
		if(event.getType().equals(HubConstant.HUB_CHANGE_WIFI_SUCCESS)){
			finish();
		}
	}
}
