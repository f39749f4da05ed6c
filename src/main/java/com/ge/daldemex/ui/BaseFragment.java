package com.ge.daldemex.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.module.SendPipeCallbackListener;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.group.GroupDetailActivity;
import com.ge.daldemex.utils.LogUtil;
import com.telink.util.Event;
import com.telink.util.EventListener;

import butterknife.ButterKnife;
import io.xlink.wifi.sdk.XDevice;

/**
 * Base for the app's fragments. Subclasses inflate their view in onCreateView; once it is
 * created this binds it with ButterKnife and runs initData, then initView (which uses the
 * adapters and data that initData makes). Skin colours are
 * applied on every resume through changeSkin.
 */
public abstract class BaseFragment extends Fragment implements EventListener<String> {

    /** True until the first changeSkin after the view was set up. */
    protected boolean isInit = true;

    /** Hub replies to this page's pipe commands: status 10 marks the place offline. */
    public SendPipeCallbackListener pipeListener = new SendPipeCallbackListener() {
        @Override
        public void onSendLocalPipeData(XDevice xDevice, int status, int msgid) {
            if (status == 10) {
                MyApp.getApp().setCurrentPlaceOffline();
            } else if (status != 0) {
                LogUtil.LogXlink("send pipe data failed, status " + status + ", msgId " + msgid);
            }
        }
    };

    /** The same callback as pipeListener. */
    protected SendPipeCallbackListener listener = pipeListener;

    protected abstract void initView(View view);

    protected abstract void initData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initData();
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        changeSkin();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void changeSkin() {
    }

    /** The host's Back; true when this page handled it. */
    public boolean back() {
        return false;
    }

    /** The host's Done button. */
    public void doneClick(View view) {
    }

    @Override
    public void performed(Event<String> event) {
    }

    /** Opens the detail screen of the group with this mesh address. */
    public void startGroupDetailActivity(int groupMeshAddress) {
        Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
        intent.putExtra(GroupDetailActivity.MESHADDRESS, groupMeshAddress);
        startActivity(intent);
    }

    public int getThemeColor(int id) {
        return SkinManager.getInstance().getColor(id);
    }

    public Drawable getThemeDrawable(int id) {
        return SkinManager.getInstance().getDrawable(id);
    }

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }
}
