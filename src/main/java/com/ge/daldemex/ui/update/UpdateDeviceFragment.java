/*
 * Filters the shared Lights list down to lights whose isUpdata() is true and shows them through
 * UpdateAdapter. onCreateView creates the list and the adapter; initView and initData then use
 * them.
 */
package com.ge.daldemex.ui.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ge.daldemex.adapter.UpdateAdapter;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The firmware list of the current place's bulbs: those with older firmware than the one
 * downloaded are listed for update.
 */
public class UpdateDeviceFragment extends BaseFragment {

    private ListView listView;
    private UpdateAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        // The adapter must exist before initView and initData, which both dereference it.
        adapter = new UpdateAdapter(getActivity(), true);
        return listView;
    }

    @Override
    protected void initView(View view) {
        // Relies on onCreateView having already set listView; otherwise this would throw.
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A fresh list each time, so the adapter never sees lights that no longer qualify; an
        // empty result leaves the list blank.
        List<Light> lights = new ArrayList<>();
        for (Light light : Lights.getInstance().get()) {
            if (light.isUpdata()) {
                lights.add(light);
            }
        }
        adapter.setUpdateData(lights);
    }
}
