/*
 * Shows the More menu as a six-row list, and the row order drives both the click switch and the
 * update badge. initData fills the adapter, initView attaches it and maps taps to screens or a
 * browser. onResume registers for connection and place-change events, then counts pending updates
 * for the current place. The count appears on row 3 and is recomputed whenever the place changes.
 */
package com.ge.daldemex.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.MoreAdapter;
import com.ge.daldemex.eventbus.ConnectStateEvent;
import com.ge.daldemex.manage.WifiOtaManage;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.account.AccountActivity;
import com.ge.daldemex.ui.account.CreateAccountActivity;
import com.ge.daldemex.ui.places.PlaceListActivity;
import com.ge.daldemex.ui.settings.SettingsActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.UserUtil;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面主页
 * 
 */
public class MoreFragment extends BaseFragment {

	@Bind(R.id.fgt_more)	View bgView;
	@Bind(R.id.fgt_more_list)	ListView	listView;
	
	/**
	 * The root view is kept across onCreateView calls, so the layout is inflated only once per
	 * fragment instance.
	 */
	private View	view;
	private MoreAdapter moreAdapter;
	/**
	 * Row labels. Their order must match the positions handled in initView and the row-3 badge.
	 */
	private List<String> strings =  new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(view==null){
			view = inflater.inflate(R.layout.fragment_more, container, false);
		}
		// A reused view may still be attached to an old container, and Android does not let a view
		// have two parents, so it is detached before it is returned.
		ViewGroup parent = (ViewGroup) view.getParent();
		if(parent!=null){
			parent.removeView(view);
		}
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		EventBusUtils.getInstance().addEventListener("ConnectStateEvent", this);
		EventBusUtils.getInstance().addEventListener("ChangePlaceEvent", this);
		checkUpdate();
	}

	/**
	 * Needs moreAdapter already created by initData. A type 0 place shows the light update count.
	 * Other places update the badge only in wifi mode; otherwise the badge is left as it was.
	 */
	private void checkUpdate() {
		if(Places.getInstance().getCurPlace()!=null){
			if(Places.getInstance().getCurPlace().getPlaceType() == 0){
				moreAdapter.showTips(3, Lights.getInstance().getUpdataCount());
				moreAdapter.notifyDataSetChanged();

			}else{
				if(Places.getInstance().isCurPlaceWifiMode()){
					int	hubUpdateCount = 0,
							BulbUpdateCount = 0;
					List<WifiOtaManage.OtaDev> otaDevList = WifiOtaManage.getInstance().getOtaList(Places.getInstance().getCurPlace().getMeshAddress());
					if(otaDevList!=null){
						// Device types 0 and 80 both count toward hubs; any other entry counts
						// only if its device ID matches a known light. For entries of type 0, type
						// 80, and two other types where only one is a known light, the badge gets
						// 2 + 1 = 3.
						for (int i = 0; i < otaDevList.size(); i++) {
							if(otaDevList.get(i).getDeviceType() == 0){
								hubUpdateCount++;
							}else if(otaDevList.get(i).getDeviceType() == 80){
								hubUpdateCount++;
							}else{
								if(Lights.getInstance().getLightByID(otaDevList.get(i).getDeviceID()) != null){
									BulbUpdateCount ++;
								}
							}
						}
					}
					moreAdapter.showTips(3, hubUpdateCount + BulbUpdateCount);
					moreAdapter.notifyDataSetChanged();
				}
			}

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusUtils.getInstance().removeEventListener(this);
	}
	
	/**
	 * Opens the URL in whatever app handles ACTION_VIEW; startActivity throws
	 * ActivityNotFoundException if no app does.
	 */
	private void openBrowser(String url){
		Uri uri = Uri.parse(url);
		Intent intent  = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	@Override
	protected void initView(View view) {
		listView.setAdapter(moreAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions follow the label order built in initData: shop, account, places,
				// settings, support, privacy.
				switch (position) {
				case 0://GE Lighting shop Link
					openBrowser(WebActivity.GEShop);
					break;
				case 1://goto account
					// Logged-out users go to the create-account screen in login mode; logged-in
					// users go to their account screen.
					if(!UserUtil.isLogin()){
						Intent intent = new Intent(getActivity(), CreateAccountActivity.class);
						intent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_Login);
						startActivity(intent);
					}else{
						startActivity(new Intent(getActivity(),AccountActivity.class));
					}
					break;
				case 2://goto place
					startActivity(new Intent(getActivity(),PlaceListActivity.class));
					break;
				case 3://goto setting
					startActivity(new Intent(getActivity(),SettingsActivity.class));
					
					break;
				case 4://goto support
					startActivity(new Intent(getActivity(),SupportActivity.class));
					break;
				case 5://Privacy policy
					Intent intent5 = new Intent(getActivity(), WebActivity.class);
					intent5.putExtra(WebActivity.Parameter, WebActivity.LEGAL_PRIVACY);
					startActivity(intent5);
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void changeSkin() {
		super.changeSkin();
		bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
		// Redraws the rows after the background is recolored.
		moreAdapter.notifyDataSetChanged();
	}

	@Override
	protected void initData() {
		if(moreAdapter==null){
			moreAdapter = new MoreAdapter(getActivity());
		}
		// The label list is rebuilt on every call, while the adapter is created only once and
		// kept.
		strings = new ArrayList<>();
		strings.add(getString(R.string.more_shop_products_text));
		strings.add(getString(R.string.more_account_text));
		strings.add(getString(R.string.more_places_text));
		strings.add(getString(R.string.more_setting_text));
		strings.add(getString(R.string.more_support_text));
		strings.add(getString(R.string.settings_legal_privacy));
		moreAdapter.setData(strings);
	}

	@Override
	public void performed(Event event) {
		super.performed(event);
		// A connection change only asks the host activity to recheck the connection. The host must
		// be a MainActivity or the cast throws.
		if(event.getType().equals("ConnectStateEvent")){
			((ConnectStateEvent) event).getArgs().intValue();
			((MainActivity)getActivity()).checkConnect();
			
		}else if(event.getType().equals("ChangePlaceEvent")){
			checkUpdate();
		}
		

	}
	
	
}
