/*
 * Tests the list screen, the scan screen and BarCodeDao together. frame builds a camera preview
 * buffer holding a QR code. scan launches the scanner, waits for the scanner view to open its
 * camera on its own thread, and then feeds it one frame. store writes a record directly and
 * returns its id; DetailTest uses it too. Each test builds its own DAO on the Robolectric
 * application, and assertions read the rows back through it.
 */
package galdetec.qr.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.core.CameraWrapper;

import unnamed.BarCodeDao;
import unnamed.BarCodeData;

@RunWith(RobolectricTestRunner.class)
public class ListScanTest {

    private final BarCodeDao dao = new BarCodeDao(RuntimeEnvironment.getApplication());

    /** A preview frame of the camera's size (NV21), white, with the QR code of text in its middle. */
    static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full Y plane of width × height bytes followed by interleaved chroma at a
        // quarter of that, 3/2 in all. For example, 640 by 480 gives 307200 + 153600 = 460800
        // bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma. Only the Y plane is then overwritten with 255, which makes the
        // frame plain white.
        Arrays.fill(nv21, (byte) 128);
        Arrays.fill(nv21, 0, size.width * size.height, (byte) 255);
        // A null text leaves the frame blank, which the no-code test relies on.
        if (text != null) {
            int side = 110;
            // QRCodeWriter scales the code, quiet zone included, to a 110 by 110 matrix.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            // Centres the code; for a 640-wide preview, left = (640 − 110) / 2 = 265.
            int left = (size.width - side) / 2;
            int top = (size.height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (matrix.get(x, y)) {
                        // Dark modules set luma to 0 in the Y plane only; chroma stays neutral.
                        nv21[(y + top) * size.width + x + left] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    private Galdetec_QR_Scan_Activity scan(Intent intent, String text) throws Exception {
        // The phone's back camera, turned as on most phones.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.orientation = 90;
        // Registers the back camera as id 0 so that the scanner view has a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        Galdetec_QR_Scan_Activity scanner =
                Robolectric.buildActivity(Galdetec_QR_Scan_Activity.class, intent).setup().get();
        // The first child of the content frame is the scanner view set as the activity's layout.
        ViewGroup view = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        // The scanner view opens the camera on a thread of its own.
        CameraWrapper wrapper = null;
        // Polls at most 500 times, sleeping 10 ms each time (about 5 seconds in all). Each pass
        // idles the main looper and reads the private mCameraWrapper field by reflection. If the
        // field is still null afterwards, the use of wrapper below throws NullPointerException.
        for (int i = 0; i < 500 && wrapper == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            wrapper = ReflectionHelpers.getField(view, "mCameraWrapper");
        }
        // As a ready surface does; Robolectric's surface never gets one.
        ((CameraPreview) view.getChildAt(0)).showCameraPreview();
        // Hands the frame to the camera's preview callback as if the camera had produced it;
        // idling then runs the result handling posted to the main thread.
        shadowOf(wrapper.mCamera).invokePreviewCallback(frame(wrapper.mCamera, text));
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    static int store(String text) {
        BarCodeData data = new BarCodeData();
        data.name = text;
        data.type = "QR_CODE";
        data.time = "1";
        // insert returns the new row's id, which callers pass as the "student_Id" extra.
        return new BarCodeDao(RuntimeEnvironment.getApplication()).insert(data);
    }

    @Test
    public void emptyStoreShowsNoRecordToast() {
        Robolectric.buildActivity(Galdetec_QR_List_Activity.class).setup();
        // With no rows stored, creating the list screen alone has to toast.
        assertEquals("No record!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addScansANewRecordAndClosesTheScanner() throws Exception {
        ActivityController<Galdetec_QR_List_Activity> controller =
                Robolectric.buildActivity(Galdetec_QR_List_Activity.class).setup();
        Galdetec_QR_List_Activity list = controller.get();
        list.findViewById(R.id.btnAdd).performClick();
        // Pausing and stopping the list stands in for the scanner covering it while it is open.
        controller.pause().stop();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(Galdetec_QR_Scan_Activity.class.getName(), started.getComponent().getClassName());
        // Add passes id 0, which the scanner treats as a new record rather than an update.
        assertEquals(0, started.getIntExtra("student_Id", -1));

        Galdetec_QR_Scan_Activity scanner = scan(started, "https://example.org/a");

        assertTrue(scanner.isFinishing());
        assertEquals("New Item Insert", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.getAll().size());
        // getAll returns rows as maps of strings, so the id has to be parsed before getById.
        BarCodeData stored = dao.getById(Integer.parseInt(dao.getAll().get(0).get("id")));
        assertEquals("https://example.org/a", stored.name);
        assertEquals("QR_CODE", stored.type);

        // Coming back to the list reloads it from the store: one row after the scan, and a null
        // adapter once that row has been deleted.
        controller.restart().start().resume();
        assertEquals(1, list.getListAdapter().getCount());
        dao.delete(stored.id);
        controller.pause().stop().restart().start().resume();
        assertNull(list.getListAdapter());
    }

    @Test
    public void aFrameWithoutACodeStoresNothing() throws Exception {
        Galdetec_QR_Scan_Activity scanner =
                scan(new Intent().putExtra("student_Id", 0), null);
        // A frame with no code keeps the scanner open and writes nothing.
        assertFalse(scanner.isFinishing());
        assertEquals(0, dao.getAll().size());
    }

    @Test
    public void scanOverARecordReplacesItsText() throws Exception {
        int id = store("old");
        // A nonzero id makes the scan update that row in place, so the row count stays at 1.
        scan(new Intent().putExtra("student_Id", id), "new text");
        assertEquals("Item Record updated", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.getAll().size());
        assertEquals("new text", dao.getById(id).name);
    }

    @Test
    public void getAllShowsARecordStoredAfterTheListOpened() {
        Galdetec_QR_List_Activity list = Robolectric.buildActivity(Galdetec_QR_List_Activity.class).setup().get();
        store("later");
        // The list opened before the row existed; btnGetAll has to read the store again to show
        // it.
        list.findViewById(R.id.btnGetAll).performClick();
        assertEquals(1, list.getListAdapter().getCount());
    }

    @Test
    public void rowsShowIdAndTextAndATapOpensTheirDetails() {
        store("first");
        int id = store("second");
        Galdetec_QR_List_Activity list = Robolectric.buildActivity(Galdetec_QR_List_Activity.class).setup().get();
        // Idling lets the ListView lay out its rows, so getChildAt(1) is the second visible row,
        // the one holding "second".
        shadowOf(Looper.getMainLooper()).idle();
        ListView view = list.getListView();
        TextView text = view.getChildAt(1).findViewById(R.id.student_name);
        TextView shownId = view.getChildAt(1).findViewById(R.id.student_Id);
        assertEquals("second", text.getText().toString());
        assertEquals(String.valueOf(id), shownId.getText().toString());
        // Tapping a row starts the detail activity with that row's id under "student_Id".
        shadowOf(view).performItemClick(1);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(Galdetec_QR_Detail_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getIntExtra("student_Id", 0));
    }
}
