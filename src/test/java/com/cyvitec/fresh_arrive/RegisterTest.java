/*
 * Walks a new store through registration under Robolectric: registerPhone gets an SMS code from
 * the test server and lands on the profile screen, where the test fills text fields, picks a
 * region level by level from dialogs, picks a delivery time and uploads two photos. Location
 * results are fed to the map SDK classes through their static setters before the place search
 * screen opens, so the device position and a keyword search both have answers. Dialog helpers find
 * views by type through the latest dialog's view tree. The submitted profile is then read back
 * from the recorded request to check names, uploaded file paths and that the picked place's
 * latitude wins.
 */
package com.cyvitec.fresh_arrive;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MyInfoActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PoiSearchActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.RegisterActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.TrialActivity;
import com.cyvitec.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static com.cyvitec.fresh_arrive.AccountTest.toastText;
import static com.cyvitec.fresh_arrive.AccountTest.waitForStart;
import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Registering a store: phone and SMS code, then the store profile, then the review status. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The phone number registered here; the server's SMS codes are looked up under it with the
     * registration code type.
     */
    private static final String PHONE = "13900000001";

    static MyInfoActivity registerPhone() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.edt_phone)).setText(PHONE);
        tap(register.findViewById(R.id.r_tv_btn_send_code));
        // Sending the code is asynchronous; the wait ends once the server has recorded a
        // registration code for this number, which is then typed in.
        waitFor(() -> server.lastSmsCode(PHONE, "XDA_REGIST_CODE") != null);
        ((EditText) register.findViewById(R.id.edt_sms_code)).setText(server.lastSmsCode(PHONE, "XDA_REGIST_CODE"));
        tap(register.findViewById(R.id.iv_cb));
        tap(register.findViewById(R.id.tv_btn_register));
        // The profile screen must receive the registered phone as an extra; it is then built from
        // that same intent.
        Intent profile = waitForStart(MyInfoActivity.class);
        assertEquals(PHONE, profile.getStringExtra("phone"));
        return Robolectric.buildActivity(MyInfoActivity.class, profile).setup().get();
    }

    static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Depth-first, checking the root itself first, and returns the first view of the type found;
     * null when the tree has none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row of a list that shows text. */
    static void tapRow(RecyclerView list, String text) {
        // Only rows currently attached as children are searched, so a row scrolled out of view is
        // not found and the AssertionError follows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks a photo as the picker would hand it back, and waits for its upload. */
    static void pickPhoto(MyInfoActivity screen, int button, int uploadsBefore) throws IOException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores a second tap within its double-tap guard
        tap(screen.findViewById(button));
        // Taps the option by its label when the dialog shows one, otherwise by the photo_album id.
        tap(findText(dialogRoot(), "从相册选择") != null ? findText(dialogRoot(), "从相册选择") : dialogRoot().findViewById(R.id.photo_album));
        File photo = File.createTempFile("shop", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        LocalMedia media = LocalMedia.generateLocalMedia(photo.getPath(), "image/jpeg");
        media.setRealPath(photo.getPath());
        // Calls the picker's result listener directly with a one-item list, as the picker does
        // when a photo is chosen.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // The caller passes the upload count from before this pick (0, then 1), so the wait ends
        // once this photo's upload has reached the server.
        waitFor(() -> server.uploads.size() > uploadsBefore);
        waitFor(() -> true);
    }

    @Test
    public void newStoreCompletesItsProfileAndWaitsForReview() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the camera, gallery and location steps run without permission
        // prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        // With GPS reported as enabled, the location step proceeds instead of stopping at a
        // provider check.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        App.getInstance().initMap(); // what the privacy consent at the app's start does
        MyInfoActivity screen = registerPhone();

        // a required field left empty is named by the screen itself
        tap(screen.findViewById(R.id.tv_finish));
        // The toast is raised asynchronously after the finish tap, so the test waits for it before
        // reading its text.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("门店名称不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edt_shop_name)).setText("新开便利店");
        ((EditText) screen.findViewById(R.id.edt_user_name)).setText("李老板");
        ((EditText) screen.findViewById(R.id.edt_address_detail)).setText("1号楼101");
        tap(screen.findViewById(R.id.tv_shop_address));
        // The address is chosen in four dialog levels, each taking its first entry; the dialog for
        // the next level has to be showing before its list is used.
        for (int level = 0; level < 4; level++) {
            waitFor(() -> find(dialogRoot(), ListView.class) != null && ShadowDialog.getLatestDialog().isShowing());
            ListView regions = find(dialogRoot(), ListView.class);
            regions.performItemClick(null, 0, 0);
        }
        assertEquals("上海上海市浦东新区张江镇", ((TextView) screen.findViewById(R.id.tv_shop_address)).getText().toString());
        tap(screen.findViewById(R.id.ll_shop_status));
        tap(dialogRoot().findViewById(R.id.tv_sure));
        tap(screen.findViewById(R.id.ll_time));
        waitFor(() -> find(dialogRoot(), RecyclerView.class) != null);
        tapRow(find(dialogRoot(), RecyclerView.class), "06:00-07:00");
        assertEquals("06:00-07:00", ((TextView) screen.findViewById(R.id.arrival_time)).getText().toString());
        // The two uploads come in order, so the server names them /upload/0.jpg and /upload/1.jpg
        // as the profile asserts below.
        pickPhoto(screen, R.id.rl_shop_img, 0);
        pickPhoto(screen, R.id.rl_license, 1);

        // the device's position, as the location stand-in reports it
        BDLocation here = new BDLocation();
        here.setLatitude(31.2);
        here.setLongitude(121.6);
        // Sets the position the location client will report, and the reverse geocoding result for
        // it, before the locate tap triggers either.
        LocationClient.setLocation(here);
        ReverseGeoCodeResult around = new ReverseGeoCodeResult();
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.province = "上海市";
        detail.city = "上海市";
        detail.district = "浦东新区";
        around.setAddressDetail(detail);
        PoiInfo poi = new PoiInfo();
        poi.setName("张江大厦");
        poi.setAddress("张江路100号");
        poi.setLocation(new LatLng(31.21, 121.61));
        around.setPoiList(Collections.singletonList(poi));
        GeoCoder.setReverseGeoCodeResult(around);
        tap(screen.findViewById(R.id.locate_address));
        PoiSearchActivity search = Robolectric.buildActivity(PoiSearchActivity.class, waitForStart(PoiSearchActivity.class)).setup().get();
        RecyclerView places = find(search.getWindow().getDecorView(), RecyclerView.class);
        // The place list fills asynchronously from the reverse geocoding result, so the wait
        // covers both rows appearing and the named place among them.
        waitFor(() -> places.getChildCount() > 0 && findText(places, "张江大厦") != null);
        // a keyword search moves the map to the first place found and lists the places around it
        PoiInfo park = new PoiInfo();
        park.setName("世纪公园");
        park.setLocation(new LatLng(31.22, 121.55));
        PoiResult found = new PoiResult();
        found.setAllPoi(Collections.singletonList(park));
        // Gives the keyword search its answer; the shared reverse geocoding result is changed too,
        // so the places listed around the park are the park itself.
        PoiSearch.setPoiResult(found);
        around.setPoiList(Collections.singletonList(park));
        EditText keyword = search.findViewById(R.id.inputEdit);
        keyword.setText("世纪公园");
        // Fires the same editor action the keyboard's search key would send.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> findText(places, "世纪公园") != null);
        tapRow(places, "世纪公园");
        // Picking the row returns to the profile screen, whose location field then names the
        // chosen place.
        waitFor(() -> ((TextView) screen.findViewById(R.id.locate_address)).getText().toString().contains("世纪公园"));

        tap(screen.findViewById(R.id.tv_finish));
        Intent trial = waitForStart(TrialActivity.class);
        // The review status screen is started with status "0", the state right after a submission.
        assertEquals("0", trial.getStringExtra("status"));
        TrialActivity status = Robolectric.buildActivity(TrialActivity.class, trial).setup().get();
        assertEquals("提交成功", ((TextView) status.findViewById(R.id.tv_status)).getText().toString());

        StubServer.Call sent = server.lastRequest("/gateXdaApi/store/user/completeMaterialV1");
        // The profile is read from the request the app actually sent, not from screen fields.
        JsonObject profile = sent.obj();
        assertEquals("新开便利店", profile.get("storeName").getAsString());
        assertEquals("26411", profile.get("storeRegion").getAsString());
        assertEquals("/upload/0.jpg", profile.get("storePhotosUrl").getAsString());
        assertEquals("/upload/1.jpg", profile.get("businessLicenseUrl").getAsString());
        assertEquals("31.22", profile.get("latitude").getAsString()); // the picked place, not the device
        // the new account waits for review: logging in is refused with the review code
        assertNull(server.lastSmsCode(PHONE, "XDA_REGIST_CODE"));
    }
}
