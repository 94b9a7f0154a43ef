/*
 * Opens the detail activity for a record written through BarCodeDao and checks the shown fields,
 * the QR image rebuilt from the text, delete, and the web and share intents. Records come from
 * ListScanTest.store, which sets type QR_CODE and time "1". The static decode helper is
 * package-visible so that CreateTest can reuse it.
 */
package galdetec.qr.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.BarCodeDao;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private static final String TEXT = "https://example.org/detail";
    private final BarCodeDao dao = new BarCodeDao(RuntimeEnvironment.getApplication());

    /**
     * Copies every ARGB pixel row by row, with a stride equal to the width, into an
     * RGBLuminanceSource. HybridBinarizer turns it black and white, and QRCodeReader throws if it
     * finds no code, which fails the calling test.
     */
    static Result decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
    }

    private Galdetec_QR_Detail_Activity open(int id) {
        // The record id travels under the extra "student_Id", the same key the list activity uses
        // when it opens details.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Galdetec_QR_Detail_Activity.class)
                .putExtra("student_Id", id);
        return Robolectric.buildActivity(Galdetec_QR_Detail_Activity.class, intent).setup().get();
    }

    @Test
    public void showsTheRecordAndItsCode() throws Exception {
        Galdetec_QR_Detail_Activity detail = open(ListScanTest.store(TEXT));
        assertEquals(TEXT, ((TextView) detail.findViewById(R.id.tvname)).getText().toString());
        assertEquals("QR_CODE", ((TextView) detail.findViewById(R.id.tvtype)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tvtime)).getText().toString());
        Bitmap image = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // The detail screen rebuilds the code from the stored text at 200 by 200, and that image
        // has to decode back to the same text.
        assertEquals(200, image.getWidth());
        assertEquals(200, image.getHeight());
        assertEquals(TEXT, decode(image).getText());
    }

    @Test
    public void deleteRemovesTheRecordAndCloses() {
        Galdetec_QR_Detail_Activity detail = open(ListScanTest.store(TEXT));
        detail.findViewById(R.id.btndelete).performClick();
        assertEquals(0, dao.getAll().size());
        // Delete has to remove the only row and also finish the activity.
        assertTrue(detail.isFinishing());
        assertEquals("BarCodeData Record Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webAndShareHandTheTextOn() {
        Galdetec_QR_Detail_Activity detail = open(ListScanTest.store(TEXT));
        detail.findViewById(R.id.btnweb).performClick();
        // getNextStartedActivity hands back started intents one at a time and consumes each, so
        // the later call sees the share chooser.
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(TEXT), view.getData());

        detail.findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, carrying the text as
        // plain text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openOnPlainTextThatNoAppTakesSaysSo() {
        Galdetec_QR_Detail_Activity detail = open(ListScanTest.store("plain words"));
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when nothing
        // resolves an intent, so a plain-text view intent fails and the activity has to answer
        // with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        detail.findViewById(R.id.btnweb).performClick();
        assertEquals("No app can open this text!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIdWithoutARecordOpensWithoutAnImage() {
        // Id 42 was never stored, so the activity still opens, but its image view holds a
        // BitmapDrawable with a null bitmap.
        Galdetec_QR_Detail_Activity detail = open(42);
        assertNull(((BitmapDrawable) ((ImageView) detail.findViewById(R.id.imageView)).getDrawable()).getBitmap());
    }
}
