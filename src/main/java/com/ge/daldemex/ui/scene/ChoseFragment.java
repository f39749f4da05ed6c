/*
 * Lists lights in a selectable adapter while a scene is being set up, with one or two tip lines
 * above the list. setTips1 and setTips2 must be called before initView, and setBulbStatus before
 * initData, because those methods read the values only once. setLights replaces the list shown by
 * the adapter, but only after the adapter exists.
 */
package com.ge.daldemex.ui.scene;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.AddBulbToSceneAdapter;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.TypefaceUtils;
import com.telink.util.Event;

import java.util.ArrayList;

public class ChoseFragment extends BaseFragment {
	@Bind(R.id.fg_new_scene_listview)
	ListView mListView;

	private View mView;
	private AddBulbToSceneAdapter mAdapter;
	/**
	 * Starts with whatever Lights.getInstance().get() returns when the fragment is constructed.
	 * The cast throws if that value is not an ArrayList.
	 */
	private ArrayList<Light> mLights = (ArrayList<Light>) Lights.getInstance().get();
	private boolean mBulbStatus = true;
	private String mTips1,mTips2;
	private String mSceneName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment registers for StringEvent, but performed takes no action for that type.
		EventBusUtils.getInstance().addEventListener("StringEvent", this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if(mView==null) {
			mView = inflater.inflate(R.layout.fragment_new_scene_bulb_select, container, false);
		}
		ViewGroup parent = (ViewGroup) mView.getParent();
		if (parent != null) {
			parent.removeView(mView);
		}
		return mView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void initView(View view) {
		TextView tips1 = (TextView)view.findViewById(R.id.fg_new_scene_bulb_select_tips1);
		TextView tips2 = (TextView)view.findViewById(R.id.fg_new_scene_bulb_select_tips2);
		tips1.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
		tips2.setTypeface(TypefaceUtils.getInstance().getTypeface(2));

		// When no first tip was supplied, the default new-scene tip string is shown instead.
		if(mTips1!=null) {
			tips1.setText(mTips1);
		}else{
			tips1.setText(R.string.new_scene_name_tips);
		}

		// Without a second tip, the line is set to GONE so it takes no space in the layout.
		if(mTips2!=null){
			tips2.setVisibility(View.VISIBLE);
			tips2.setText(mTips2);
		}else{
			tips2.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData() {
		mAdapter = new AddBulbToSceneAdapter(getActivity());
		mAdapter.setData(mLights, mBulbStatus);
		mListView.setAdapter(mAdapter);
	}
	/**
	 * If initData has not yet created the adapter, the call is ignored completely. In that case
	 * mLights keeps its initial list.
	 */
	public void setLights(ArrayList<Light> lights){
		if(mAdapter!=null){
			mLights = lights;
			mAdapter.setData(mLights, mBulbStatus);
			mAdapter.notifyDataSetChanged();
		}
	}
	@Override
	public void performed(Event<String> event) {

		switch (event.getType()) {
			case "StringEvent":
				break;
		}

	}

	public void setTips1(String tips1){
		mTips1 = tips1;
	}

	public void setTips2(String tips2){
		mTips2 = tips2;
	}

	public void setSceneName(String name){
		mSceneName = name;
	}
	/**
	 * The status is passed to the adapter together with the lights. A change takes effect only at
	 * the next initData or setLights call.
	 */
	public void setBulbStatus(boolean status){
		mBulbStatus = status;
	}
}
