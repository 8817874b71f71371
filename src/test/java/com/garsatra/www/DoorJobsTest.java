/*
 * Tests door access on a tall screen: granting rooms to people, opening doors and logging the
 * result, the personal door QR code, the visitor panel, visitor invitations and face photos.
 * doors() signs in and opens the door screen from the home page, and open() taps a room and waits
 * until the server has logged an attempt, then returns the toast. Door behaviour is steered by
 * editing door records and by the doors system property, and clearDevices resets that property and
 * the photos one after each test. Visitor and face tests read back what the app stored and
 * uploaded, such as the visitor record, its QR image and the face record.
 */
package com.garsatra.www;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.garsatra.www.view.activity.AccessControlActivity;
import com.garsatra.www.view.activity.AddressBookForChooseActivity;
import com.garsatra.www.view.activity.EnterpriseJoinCommunityActivity;
import com.garsatra.www.view.activity.EntranceGuardActivity;
import com.garsatra.www.view.activity.PermissionManagerActivity;
import com.garsatra.www.view.activity.StartPageActivity;
import com.garsatra.www.view.activity.UploadFacePhotosActivity;
import com.garsatra.www.view.activity.VistorsActivity;
import com.garsatra.www.view.activity.VistorsQrCodeActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.devio.takephoto.model.TImage;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that whole lists are laid out. */
@Config(qualifiers = "h2000dp")
public class DoorJobsTest extends AppTestBase {

    @After
    public void clearDevices() {
        System.clearProperty("standin.doors");
        System.clearProperty("standin.photos");
    }

    /**
     * Waits for the home page's open-door button, which is not there at first, before clicking it.
     */
    EntranceGuardActivity doors(String company, String mobile) {
        MainActivity main = home(company, mobile);
        waitFor(() -> main.findViewById(R.id.home_open_door) != null);
        click(main.findViewById(R.id.home_open_door));
        return next();
    }

    /** Taps a door and waits until the screen has answered and logged the result. */
    String open(EntranceGuardActivity a, String room) {
        // Counts the log records before the tap, so the wait below ends on this attempt's log and
        // not an earlier one.
        int logs = server.db().list("doorLogs").size();
        waitFor(() -> byText(root(a), room) != null);
        // The room name's parent view is the grid cell, and its image is the view that starts the
        // open.
        click(((View) byText(root(a), room).getParent()).findViewById(R.id.entrance_guard_img));
        waitFor(() -> server.db().list("doorLogs").size() > logs);
        return toast();
    }

    JsonObject lastLog() {
        // Fails with IndexOutOfBoundsException if company 10001 has no log yet.
        List<JsonObject> l = server.db().where("doorLogs", "companycode", "10001");
        return l.get(l.size() - 1);
    }

    @Test
    public void decideWhoMayOpenEachRoom() {
        MainActivity main = home("10001", "13800000001");
        tap(main, "我的");
        tap(main, "门禁权限");
        PermissionManagerActivity pm = next();
        tap(pm, "门禁权限");
        AccessControlActivity rooms = next();
        waitFor(() -> byText(root(rooms), "会议室") != null);
        // The meeting room starts with one manager, and choosing the second person must make the
        // row read the two names joined by a comma.
        assertNotNull(byText(root(rooms), "张三,李四"));
        tap(rooms, "会议室");
        AddressBookForChooseActivity choose = next();
        tap(choose, "李四");
        // Confirms the choice, and deliver() hands the chooser's result back to the rooms screen.
        click(choose.findViewById(R.id.tv2_seocond));
        deliver(rooms, choose);
        // Room R303 must end up with two grant records on the server.
        waitFor(() -> server.db().where("doorGrants", "roomcode", "R303").size() == 2);
        waitFor(() -> ((View) byText(root(rooms), "会议室").getParent()).findViewById(R.id.tv_managers) != null
                && "张三,李四".equals(((android.widget.TextView) ((View) byText(root(rooms), "会议室").getParent()).findViewById(R.id.tv_managers)).getText().toString()));
    }

    @Test
    public void openDoorsOfEachSupplierAndLogTheResult() {
        EntranceGuardActivity a = doors("10001", "13800000001");
        assertEquals("开门成功！", open(a, "大门"));
        assertEquals("1", Store.str(lastLog(), "status"));
        assertEquals("大门", Store.str(lastLog(), "roomname"));
        assertEquals("开门成功！", open(a, "总经理室"));
        // The 301 office is opened with the doors property set to SN-R301.
        System.setProperty("standin.doors", "SN-R301");
        assertEquals("开门成功！", open(a, "301办公室"));
    }

    @Test
    public void failedOpensLeaveTheGridUsable() {
        // Door 1 gets a control key the app cannot use.
        server.db().find("doors", 1).addProperty("controlKey", "bad");
        EntranceGuardActivity a = doors("10001", "13800000001");
        // Failure toasts begin with a space and end with the reason, so these comparisons must
        // match exactly; a failure is logged with status 0.
        assertEquals(" 开门失败：malformed key", open(a, "大门"));
        assertEquals("0", Store.str(lastLog(), "status"));
        // Failures on several doors in a row must not block a later success on another door.
        assertEquals(" 开门失败：未找到可用设备!", open(a, "会议室"));
        assertEquals(" 开门失败：未找到可用设备!", open(a, "财务室"));
        assertEquals("开门成功！", open(a, "总经理室"));
    }

    @Test
    public void networkedDoorThatIsOfflineFallsBackToBluetooth() {
        // Door 2 is marked offline, yet with the doors property set to its device the open still
        // succeeds.
        server.db().find("doors", 2).addProperty("online", "0");
        System.setProperty("standin.doors", "SN-R301");
        EntranceGuardActivity a = doors("10001", "13800000001");
        assertEquals("开门成功！", open(a, "301办公室"));
    }

    @Test
    public void myDoorQrCodeOrNoPermission() {
        EntranceGuardActivity a = doors("10001", "13800000002");
        ImageView img = a.findViewById(R.id.img);
        waitFor(() -> img.getDrawable() instanceof BitmapDrawable);
        // Removes account 2's grants after its QR code has loaded, so clicking the image reloads
        // it and shows the no-permission drawable.
        for (JsonObject g : server.db().where("doorGrants", "accountid", "2")) server.db().list("doorGrants").remove(g);
        click(img);
        waitFor(() -> shadowOf(img.getDrawable()).getCreatedFromResId() == R.drawable.without_permission);
    }

    @Test
    public void visitorSeesTouristPanelAndCanAskToMoveIn() {
        EntranceGuardActivity a = doors("10003", "13800000004");
        // Account 4 of company 10003 sees the visitor panel instead of the door content.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tourist).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.content).getVisibility());
        click(a.findViewById(R.id.to_move_into));
        assertTrue(next() instanceof EnterpriseJoinCommunityActivity);
    }

    @Test
    public void inviteVisitorFromTheFormAndShareTheLink() throws Exception {
        MainActivity main = home("10001", "13800000001");
        tap(main, "访客邀请");
        VistorsActivity form = next();
        type(form, R.id.name, "陈八");
        type(form, R.id.telephone, "13900000008");
        click(form.findViewById(R.id.time_option));
        // Confirms the time dialog's starting value, which the stored start time later shows.
        click(tappable(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")));
        click(form.findViewById(R.id.btn));
        VistorsQrCodeActivity qr = next();
        waitFor(() -> server.db().list("visitors").size() == 1);
        JsonObject v = server.db().find("visitors", 1);
        assertEquals("陈八", Store.str(v, "invitername"));
        assertEquals("13900000008", Store.str(v, "inviteripone"));
        // Only the time of day, 12:05:05, is checked, not the date part.
        assertTrue(Store.str(v, "stime").endsWith(" 12:05:05"));
        Intent[] sms = new Intent[1];
        // Clicks the SMS button again on each poll until a started intent carries a non-empty
        // body, because earlier clicks may yield no intent or an empty body.
        waitFor(() -> {
            qr.findViewById(R.id.sms).performClick();
            sms[0] = shadowOf(qr).getNextStartedActivity();
            return sms[0] != null && !sms[0].getStringExtra("sms_body").isEmpty();
        });
        assertEquals(Intent.ACTION_SENDTO, sms[0].getAction());
        // The shared link ends with the visitor record's id, 1.
        assertTrue(sms[0].getStringExtra("sms_body").endsWith("/visitor?id=1"));
        waitFor(() -> ((ImageView) qr.findViewById(R.id.qr_code)).getDrawable() != null);
        // Downloads the QR image the server holds for visitor 1 and decodes it with ZXing, which
        // must give the same link as the SMS body.
        BufferedImage png = ImageIO.read(new URL(server.url() + "/files/visitor-1.png"));
        int[] px = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        assertEquals(sms[0].getStringExtra("sms_body"), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), px)))).getText());
        // Notes how many messages were already sent, so the entry at that index is the one made by
        // this click.
        int sent = WXAPIFactory.SENT.size();
        click(qr.findViewById(R.id.weixin));
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT.get(sent);
        assertEquals(sms[0].getStringExtra("sms_body"), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void visitorFormNeedsNameAndTime() {
        MainActivity main = home("10001", "13800000001");
        tap(main, "访客邀请");
        VistorsActivity form = next();
        click(form.findViewById(R.id.btn));
        assertEquals("姓名不能为空", toast());
        type(form, R.id.name, "陈八");
        click(form.findViewById(R.id.btn));
        assertEquals("请选择时间", toast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void registerAndDeleteFacePhoto() throws Exception {
        OrganisationJobsTest.photo();
        MainActivity main = home("10001", "13800000001");
        tap(main, "我的");
        tap(main, "人脸验证");
        UploadFacePhotosActivity face = next();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(face.findViewById(R.id.image));
        Activity camera = next();
        // a small photo is kept at full quality, not squeezed to the lowest
        waitFor(camera::isFinishing);
        // The camera result carries a list of TImage, and the first one gives the original and
        // compressed file paths.
        TImage shot = (TImage) ((List<?>) shadowOf(camera).getResultIntent().getSerializableExtra("imageDatas")).get(0);
        java.io.ByteArrayOutputStream full = new java.io.ByteArrayOutputStream();
        // Re-encodes the original at quality 100 and expects the compressed file to have exactly
        // that size.
        android.graphics.BitmapFactory.decodeFile(shot.getOriginalPath()).compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, full);
        assertEquals(full.size(), new java.io.File(shot.getCompressPath()).length());
        deliver(face, camera);
        waitFor(() -> face.findViewById(R.id.delete).getVisibility() == View.VISIBLE);
        // The uploaded face is stored for account 1, with a URL under the server's uploaded files.
        JsonObject stored = server.db().find("faces", "accountid", "1");
        assertTrue(Store.str(stored, "url").contains("/files/u"));
        click(face.findViewById(R.id.delete));
        waitFor(() -> face.findViewById(R.id.delete).getVisibility() == View.GONE);
        assertEquals(0, server.db().where("faces", "accountid", "1").size());
    }

    @Test
    public void failedFaceUploadClosesProgressAndSaysSo() throws Exception {
        OrganisationJobsTest.photo();
        MainActivity main = home("10001", "13800000001");
        tap(main, "我的");
        tap(main, "人脸验证");
        UploadFacePhotosActivity face = next();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(face.findViewById(R.id.image));
        Activity camera = next();
        // Deletes every picked original before the result is delivered, so the upload has no file
        // to send.
        for (Object t : (List<?>) shadowOf(camera).getResultIntent().getSerializableExtra("imageDatas")) {
            new java.io.File(((TImage) t).getOriginalPath()).delete();
        }
        deliver(face, camera);
        waitFor(() -> "上传失败".equals(toast()));
        // After the failure toast, the last dialog, the progress one, must be closed and no face
        // record stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, server.db().where("faces", "accountid", "1").size());
    }
}
