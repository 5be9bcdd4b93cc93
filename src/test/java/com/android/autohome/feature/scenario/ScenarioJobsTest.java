/*
 * Covers scene screens reached by class name: SelectRunResultActivity picks the trigger kind and
 * devices, ScenarioDetailActivity shows and runs a scene, ScenarioEditorActivity renames it and
 * changes a device's task, and SelectCriteriaActivity lists triggers. Each test gets its own
 * server and cloud user, and checks results on the user's scenes and control tasks rather than on
 * the screens. Some tests clear a device's users between steps, so a later lookup of that device
 * fails. AppApplication.scenarMap is a static map, so it is cleared before each test and before an
 * edit.
 */
package com.android.autohome.feature.scenario;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alnolor.sdk.entity.DeviceSceneInfo;
import com.android.autohome.R;
import com.android.autohome.Screens;
import com.android.autohome.app.AppApplication;
import com.android.autohome.feature.home.door.ZySession;
import com.android.autohome.server.StandInServer;
import com.android.autohome.server.ZyArea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.android.autohome.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Scenes: create a tap scene, view it, run it and edit it; then the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ScenarioJobsTest {

    /**
     * A field, so each test instance starts its own server.
     */
    private final StandInServer server = StandInServer.start();
    private final ZyArea cloud = server.area(ZyArea.class);
    private ZyArea.User zy;

    @Before
    public void setUp() {
        // A new cloud user per test, made current through ZySession before any screen opens.
        zy = cloud.addUser();
        ZySession.start(zy);
        // scenarMap is static and would otherwise carry one test's picked devices into the next.
        AppApplication.scenarMap.clear();
    }

    @Test
    public void userCreatesViewsRunsAndEditsATapScene() {
        // The fourth argument is 1 here; the device added with 2 in
        // onlyTheDeviceManagerCanPutADeviceInAScene is refused with the manager toast.
        cloud.addDevice(zy, "KH14=", "Garage gate", 1, 1, "Doors");
        // Type 2 is the tap scene, as the "2" sceneType asserted below shows; type 0 in
        // aTimedSceneIsNotSentWithoutATime asks for a time.
        Activity select = open(2, "Evening");
        tapInPicker(select, "Garage gate", R.id.open);
        click(select, R.id.btn_save);
        JSONObject scene = scene("Evening");
        assertEquals("2", scene.getString("sceneType"));
        String sceneId = scene.getString("sceneId");
        JSONObject task = onlyTask(sceneId);
        assertEquals("KH14=", task.getString("keyhash"));
        // Picking open stores "3,<userId>" as the task value; after close is picked in the editor
        // the value becomes "2,<userId>".
        assertEquals("3," + zy.userId, task.getString("attrValue"));

        DeviceSceneInfo info = new DeviceSceneInfo();
        info.setSceneId(sceneId);
        info.setName("Evening");
        info.setType(2);
        // The detail screen gets the scene both as an id and as a DeviceSceneInfo built by hand.
        Activity detail = Screens.open(screen("ScenarioDetailActivity").putExtra("sceneId", sceneId).putExtra("DeviceSceneInfo", info));
        assertTrue(Screens.describe(detail), Screens.texts(detail.getWindow().getDecorView()).contains("Garage gate"));
        // Running the scene writes the task value into the device's statew attribute, so it must
        // equal the stored task.
        click(detail, R.id.ll_status);
        assertEquals("3," + zy.userId, cloud.attr("KH14=", "statew"));

        Activity editor = Screens.open(screen("ScenarioEditorActivity").putExtra("sceneId", sceneId).putExtra("type", 2).putExtra("title", "Evening"));
        ((TextView) editor.findViewById(R.id.edittext_scene_name)).setText("Night");
        row(editor.findViewById(R.id.rcv), "Garage gate").findViewById(R.id.close).performClick();
        click(editor, R.id.ll_right);
        // The scene object is the cloud's own record, so the rename shows in it without looking it
        // up again.
        assertEquals("Night", scene.getString("sceneName"));
        assertEquals("2," + zy.userId, onlyTask(sceneId).getString("attrValue"));
    }

    @Test
    public void savingATapSceneWithNoDeviceChosenRemovesTheSceneItMade() {
        cloud.addDevice(zy, "KH15=", "Back door", 1, 1, "Doors");
        Activity select = open(2, "Nothing chosen");
        click(select, R.id.btn_save);
        // The scene was sent with addScene, yet the next line requires it to be gone from the
        // user's scenes, so saving with no device deletes the scene it made.
        assertTrue(server.calls().stream().anyMatch(c -> c.path.equals("/zot/addScene") && c.param("sceneName").equals("Nothing chosen")));
        assertFalse(zy.scenes.values().stream().anyMatch(s -> s.getString("sceneName").equals("Nothing chosen")));
        assertEquals("Please choose a device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeviceWithNoPictureIsPutInATapSceneAndShownInIt() {
        // The device's picture attribute is removed before the scene is made, so the screens must
        // cope with a device that has none.
        cloud.addDevice(zy, "KH18=", "Side gate", 1, 1, "Doors").getJSONObject("attrs").remove("dev_head_protrait@zot");
        Activity select = open(2, "Side");
        tapInPicker(select, "Side gate", R.id.open);
        click(select, R.id.btn_save);
        DeviceSceneInfo info = new DeviceSceneInfo();
        info.setSceneId(scene("Side").getString("sceneId"));
        info.setName("Side");
        info.setType(2);
        Activity detail = Screens.open(screen("ScenarioDetailActivity").putExtra("sceneId", info.getSceneId()).putExtra("DeviceSceneInfo", info));
        assertTrue(Screens.describe(detail), Screens.texts(detail.getWindow().getDecorView()).contains("Side gate"));
    }

    @Test
    public void aTaskThatFailsWhileEditingATapSceneKeepsTheScene() {
        cloud.addDevice(zy, "KH17=", "Front gate", 1, 1, "Doors");
        cloud.addDevice(zy, "KH19=", "Shed door", 1, 1, "Doors");
        Activity select = open(2, "Away");
        tapInPicker(select, "Front gate", R.id.open);
        click(select, R.id.btn_save);
        String sceneId = scene("Away").getString("sceneId");
        // Cleared so the edit starts with only the scene's own devices, not the picks made while
        // creating it.
        AppApplication.scenarMap.clear();
        Activity edit = Screens.open(screen("SelectRunResultActivity").putExtra("sceneType", 2).putExtra("scenceName", "Away").putExtra("sceneId", sceneId));
        tapInPicker(edit, "Shed door", R.id.open);
        // The shed door is unbound from another phone before the edit is saved.
        cloud.devices.get("KH19=").getJSONObject("users").clear();
        click(edit, R.id.btn_save);
        // The Shed door task failed, yet the scene and its one Front gate task remain.
        assertEquals("KH17=", onlyTask(sceneId).getString("keyhash"));
    }

    @Test
    public void aTapSceneStillShowsItsOtherDeviceWhenOneIsGone() {
        cloud.addDevice(zy, "KH20=", "Porch light", 1, 1, "Doors");
        cloud.addDevice(zy, "KH21=", "Hall door", 1, 1, "Doors");
        Activity select = open(2, "Porch");
        tapInPicker(select, "Porch light", R.id.open);
        tapInPicker(select, "Hall door", R.id.open);
        click(select, R.id.btn_save);
        String sceneId = scene("Porch").getString("sceneId");
        // The hall door is unbound from another phone, so looking it up now fails.
        cloud.devices.get("KH21=").getJSONObject("users").clear();
        Activity editor = Screens.open(screen("ScenarioEditorActivity").putExtra("sceneId", sceneId).putExtra("type", 2).putExtra("title", "Porch"));
        // row throws when no row has the name, so these calls are the checks that Porch light is
        // still shown.
        row(editor.findViewById(R.id.rcv), "Porch light");
        DeviceSceneInfo info = new DeviceSceneInfo();
        info.setSceneId(sceneId);
        info.setName("Porch");
        info.setType(2);
        Activity detail = Screens.open(screen("ScenarioDetailActivity").putExtra("sceneId", sceneId).putExtra("DeviceSceneInfo", info));
        row(detail.findViewById(R.id.rcv), "Porch light");
    }

    @Test
    public void aTimedSceneIsNotSentWithoutATime() {
        Activity select = open(0, "Morning");
        click(select, R.id.btn_save);
        // Not only addScene: no call of any path carries this scene name.
        assertFalse(server.calls().stream().anyMatch(c -> c.param("sceneName").equals("Morning")));
        assertEquals("Please choose a time", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheDeviceManagerCanPutADeviceInAScene() {
        cloud.addDevice(zy, "KH16=", "Shared gate", 1, 2, "Doors");
        Activity select = open(2, "Shared");
        tapInPicker(select, "Shared gate", R.id.open);
        assertEquals("Only the device manager can do this", ShadowToast.getTextOfLatestToast());
        // A refused pick leaves nothing in scenarMap.
        assertTrue(AppApplication.scenarMap.isEmpty());
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screens are reached by name, as the app's manifest names them. */
    private static Intent screen(String name) {
        // The class is named as a string, so the scene activities are not referred to as classes
        // here.
        return new Intent().setClassName(app(), "com.android.autohome.feature.scenario." + name);
    }

    private static Activity open(int type, String name) {
        return Screens.open(screen("SelectRunResultActivity").putExtra("sceneType", type).putExtra("scenceName", name));
    }

    /** Taps a button on a device's row of the picker's first page (all devices). */
    private static void tapInPicker(Activity select, String device, int button) {
        // The first fragment of the picker is the page listing all devices.
        View page = ((FragmentActivity) select).getSupportFragmentManager().getFragments().get(0).getView();
        row(page.findViewById(R.id.rcv), device).findViewById(button).performClick();
        Screens.settle();
    }

    private static View row(RecyclerView list, String name) {
        // Only rows already laid out are children, so the search covers the rows on screen, not
        // the whole adapter.
        Screens.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_name);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + Screens.texts(list));
    }

    private JSONObject scene(String name) {
        // Takes the first scene whose name matches; two scenes with one name would not be told
        // apart.
        JSONObject found = zy.scenes.values().stream().filter(s -> s.getString("sceneName").equals(name)).findFirst().orElse(null);
        assertNotNull("no scene " + name + " in " + zy.scenes, found);
        return found;
    }

    private JSONObject onlyTask(String sceneId) {
        JSONObject[] tasks = zy.controlTasks.values().stream().filter(t -> sceneId.equals(t.getString("sceneId"))).toArray(JSONObject[]::new);
        // Exactly one task must belong to the scene; none or a leftover extra fails here.
        assertEquals(1, tasks.length);
        return tasks[0];
    }

    @Test
    public void theTriggerScreenShowsItsThreeChoices() {
        Activity triggers = Screens.open(screen("SelectCriteriaActivity"));
        String shown = Screens.describe(triggers);
        // The title is checked along with the three trigger choices.
        for (String text : new String[]{"Choose a trigger", "Run by tapping", "Run on arriving or leaving a place", "Run at a set time"}) {
            assertTrue(shown, shown.contains(text));
        }
    }
}
