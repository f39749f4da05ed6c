/*
 * Holds the scenes of the current place in a lazily created singleton list, keyed by sceneID.
 * getScenesByDb fills the list from the database through Scene.initActions, seeding four default
 * scenes when the database has none. saveToDatabase writes the whole list back under the current
 * user and place subkeys. The other methods look up, replace or remove scenes by ID, or strip a
 * light from every scene.
 */
package com.ge.daldemex.model;

import com.ge.daldemex.bean.ActionScene;
import com.ge.daldemex.bean.SceneBean;
import com.ge.daldemex.database.newdatabase.daoutils.SceneDaoUtil;
import com.ge.daldemex.utils.GECommon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Scenes extends DataStorageImpl<Scene> {

    private static Scenes mThis = null;

    private Scenes() {
    }

    public static Scenes getInstance() {
        if (mThis == null) {
            mThis = new Scenes();
        }
        return mThis;
    }

    /**
     * Skips a scene whose sceneID is already present, so this path never stores a duplicate ID.
     */
    public void add(Scene scene) {
        if (!contains(scene.sceneID)) {
            super.add(scene);
        }
    }

    /**
     * Null entries are skipped.
     */
    public List<Scene> getNormalScene(){//sceneID小于48的场景
        List<Scene> scenes=new ArrayList<>();
        for(int i=0;i<get().size();i++){
            Scene scene=get().get(i);
            if(scene!=null&&scene.sceneID<48){
                scenes.add(scene);
            }
        }
        return scenes;
    }
    /**
     * Having no current place counts as the 50 case.
     */
    public int getSceneMaxSize(){//类型1的家居最多32个场景，其余最多50个
        int max;
        if(Places.getInstance().getCurPlace()==null||Places.getInstance().getCurPlace().getPlaceType()!=1){
            max=50;
        }else{
            max=32;
        }
        return max;
    }
    /**
     * Delegates to the base store's lookup by the field named sceneID.
     */
    public boolean contains(int sceneID) {
        return super.contains("sceneID", sceneID);
    }

    public Scene getByMeshAddress(int sceneID) {
        return super.get("sceneID", sceneID);
    }

    /**
     * Replaces every entry with this ID. If none matched, the scene goes through add, which still
     * checks for a duplicate ID.
     */
    public void setByMeshAddress(int sceneID, Scene scene) {
        boolean isHas = false;
        for (int i = 0; i < get().size(); i++) {
            if (sceneID == get().get(i).sceneID) {
                get().set(i, scene);
                isHas = true;
            }
        }
        if (!isHas) {
            add(scene);
        }
    }

    public void removeByMeshAddress(int sceneID) {
        for (int i = 0; i < get().size(); i++) {
            if (sceneID == get().get(i).sceneID) {
                get().remove(i);
                i--;
            }
        }
    }

    /**
     * Applies removeLightByMeshAddress to each scene in turn.
     */
    public void removeLight(Light light) {
        for (int i = 0; i < get().size(); i++) {
            removeLightByMeshAddress(get(i), light);
        }
    }

    /**
     * Matches actions by deviceID and removes them through Scene.removeAction, which also drops
     * that device from the scene's action array.
     */
    public void removeLightByMeshAddress(Scene scene, Light light) {
        for (int i = 0; i < scene.getActions().size(); i++) {
            if (light.deviceID == scene.getActions().get(i).deviceID) {
                scene.removeAction(scene.getActions().get(i));
            }
        }
    }

    /**
     * Uses the iterator's remove so the list can change during iteration. Only type 0x05 scenes
     * with no actions are dropped; the built-in types stay even when empty.
     */
    public void clearScenes() {
        for (Iterator<Scene> it = get().iterator(); it.hasNext(); ) {
            Scene value = it.next();
            if (value.getActions().size() == 0 && value.sceneType == 0x05) {
                it.remove();
            }
        }
    }

    public void saveToDatabase() {
        SceneDaoUtil.getInstance().replaceList(GECommon.getCurUserDbSub(), GECommon.getCurPlaceDbSub(), get());
    }

    /**
     * Does nothing without a current place. When the database returns no scenes, the four defaults
     * are inserted and the method calls itself again to load them. Otherwise the store is cleared,
     * and each bean is wrapped, given its lights through initActions and added.
     */
    public void getScenesByDb() {
        if (Places.getInstance().getCurPlace() != null) {
            List<SceneBean> sceneBeans = SceneDaoUtil.getInstance().loadAll();
            if (sceneBeans.size() == 0) {
                List<SceneBean> sceneBeanList = getInitScene();
                SceneDaoUtil.getInstance().insertOrReplaceInTx(sceneBeanList);
                getScenesByDb();
            } else {
                clear();
                for (SceneBean sceneBean : sceneBeans) {
                    Scene scene = new Scene(sceneBean);
                    scene.initActions();
                    add(scene);
                }
            }
        }
    }

    /**
     * Builds four scenes whose IDs 1 to 4 equal their SceneType codes, all shown on home and all
     * with empty action arrays.
     */
    public List<SceneBean> getInitScene() {
        List<SceneBean> scenes = new ArrayList<>();
        SceneBean wakeup = new SceneBean();
        wakeup.setDisplayName("WAKE UP");
        wakeup.setSceneID(1);
        wakeup.setShowOnHome(true);
        wakeup.setSceneType(1);
        wakeup.setActionArray(new ArrayList<ActionScene>());

        SceneBean bedtime = new SceneBean();
        bedtime.setDisplayName("BEDTIME");
        bedtime.setSceneID(2);
        bedtime.setShowOnHome(true);
        bedtime.setSceneType(2);
        bedtime.setActionArray(new ArrayList<ActionScene>());

        SceneBean arriveHome = new SceneBean();
        arriveHome.setDisplayName("GET HOME");
        arriveHome.setSceneID(3);
        arriveHome.setShowOnHome(true);
        arriveHome.setSceneType(3);
        arriveHome.setActionArray(new ArrayList<ActionScene>());

        SceneBean movieTime = new SceneBean();
        movieTime.setDisplayName("MOVIE TIME");
        movieTime.setSceneID(4);
        movieTime.setShowOnHome(true);
        movieTime.setSceneType(4);
        movieTime.setActionArray(new ArrayList<ActionScene>());

        scenes.add(wakeup);
        scenes.add(bedtime);
        scenes.add(arriveHome);
        scenes.add(movieTime);
        return scenes;
    }
}
