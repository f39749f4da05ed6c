/*
 * Process-wide singleton store of Group objects, keyed by the value of each group's groupID field.
 * It replaces, removes and prunes groups and strips a light from every group's membership. It also
 * rebuilds the whole set from GroupDaoUtil rows, resolving member IDs to Light objects through
 * Lights, and writes the current list back for the current user and place.
 */
package com.ge.daldemex.model;

import com.ge.daldemex.bean.GroupBean;
import com.ge.daldemex.database.newdatabase.daoutils.GroupDaoUtil;
import com.ge.daldemex.utils.GECommon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Groups extends DataStorageImpl<Group> {

	private static Groups mThis;

	private Groups() {
	}

	public static Groups getInstance() {
		if (mThis == null) {
			// Created lazily on first call; later calls share the same instance.
			mThis = new Groups();
		}
		return mThis;
	}

	public void add(final Group group) {

		// Uniqueness is by groupID here, rather than by equals as in the base add.
		if (!contains(group.groupID)) {

			super.add(group);
		}
	}

	public boolean contains(final int meshAddress) {
		return contains("groupID", Integer
				.valueOf(meshAddress));
	}

	public Group getByMeshAddress(final int meshAddress) {
		return get("groupID", Integer.valueOf(meshAddress));
	}

	public void setByMeshAddress(final int meshAddress, final Group group) {
		boolean isHad = false;
		// Every entry with the matching groupID is replaced; when none matches, the group is
		// appended through add.
		for (int i = 0; i < get().size(); i++) {
			if (meshAddress == get().get(i).groupID) {
				get().set(i, group);
				isHad = true;
				continue;
			}
		}

		if (!isHad)
			add(group);
	}

	public void removeByMeshAddress(final int meshAddress) {
		for (int i = 0; i < get().size(); i++) {
			if (meshAddress == get().get(i).groupID) {
				get().remove(i--);
				continue;
			}
		}
	}

	public void removeLight(Light light) {
		for (int i = 0; i < get().size(); i++) {
			removeLightByMeshAddress(get().get(i), light);
		}
	}

	public void removeLightByMeshAddress(Group group, Light light) {
		for (int i = 0; i < group.getMembers().size(); i++) {
			if (light.deviceID == group.getMembers().get(i).deviceID) {
				// removeMember also drops the light's ID from the group's deviceIDArray.
				group.removeMember(group.getMembers().get(i));
			}
		}

	}

	public void clearGroups() {
		// Removal goes through the iterator so the list can be changed during the walk; groups
		// with no resolved members are dropped.
		Iterator<Group> iterator = get().iterator();
		while (iterator.hasNext()) {
			Group group = iterator.next();
			if (group.getMembers().size() == 0) {
				iterator.remove();
			}
		}
	}

	public void saveToDatabase() {
		GroupDaoUtil.getInstance().replaceList(
				GECommon.getCurUserDbSub(),
				GECommon.getCurPlaceDbSub(),
				get());
	}


    public void getGroupsByDb() {
        if (Places.getInstance().getCurPlace() != null){
            // Does nothing unless a current place is set in Places.
            List<GroupBean> groupBeens = GroupDaoUtil.getInstance().loadAll();
            List<Group> groups = new ArrayList<>();
            if(groupBeens != null){
                for (GroupBean groupBean : groupBeens){
                    // Reuses an existing Group with the same groupID, so references held elsewhere
                    // keep pointing at the refreshed object.
                    Group group = Groups.getInstance().getByMeshAddress(groupBean.getGroupID());
                    if (group != null) {
                        group.setGroupData(groupBean);
                    } else {
                        group = new Group(groupBean);
                    }

                    group.getMembers().clear();
                    if(groupBean.getDeviceIDArray() ==null){
                        groupBean.setDeviceIDArray(new ArrayList<>());
                    }
                    for (Integer i : groupBean.getDeviceIDArray()) {
                        Light light = Lights.getInstance().getByMeshAddress(i);
                        // IDs with no matching Light are left out of members but stay in the
                        // bean's ID list.
                        if (light != null) {
                            group.getMembers().add(light);
                        }
                    }
                    groups.add(group);
                }
            }
            // Clearing first matters because the bulk add that follows does no duplicate check.
            Groups.getInstance().clear();
            // 将解析完成的List<Group> 数据加入到Groups.getInstance() 集合中。
            Groups.getInstance().add(groups);
        }

    }
}
