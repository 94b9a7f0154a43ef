/*
 * Drives the QR create activity through Robolectric by clicking its options menu and typing into
 * its fields. It then checks the bitmap placed in the generated image view, decoding it back with
 * ZXing through DetailTest.decode. Native graphics mode makes the drawn pixels real, so colours
 * and decoding can be checked. JUnit makes a new test instance for each test method, so every test
 * gets a freshly built activity.
 */
package galdetec.qr.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import unnamed.QrCodeImage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateTest {

    /**
     * setup() takes the activity through create, start and resume, so its menu and views are ready
     * before any test method runs.
     */
    private final Galdetec_QR_Create_Activity create =
            Robolectric.buildActivity(Galdetec_QR_Create_Activity.class).setup().get();

    private void menu(int id) {
        // Idling the main looper after the click runs any work the click posted, such as a spinner
        // selection callback, before the test reads the views.
        shadowOf(create).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int id) {
        return create.findViewById(id);
    }

    private Bitmap image() {
        // Casts to BitmapDrawable, so a different drawable in the image view would throw
        // ClassCastException and fail the test.
        return ((BitmapDrawable) ((ImageView) create.findViewById(R.id.img_qr_generated)).getDrawable()).getBitmap();
    }

    @Test
    public void quickBuildThenGenerateDrawsTheSampleCode() throws Exception {
        menu(R.id.action_quick_build);
        menu(R.id.action_generate);
        Bitmap bitmap = image();
        assertEquals(400, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
        Result decoded = DetailTest.decode(bitmap);
        assertEquals("https://www.google.co.in", decoded.getText());
        assertEquals("H", decoded.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
        int foreground = Color.rgb(65, 82, 172);
        int background = Color.rgb(233, 233, 233);
        // Pixel (0, 0) lies in the margin, so it has to be the background colour from the sample
        // values.
        assertEquals(background, bitmap.getPixel(0, 0));
        boolean sawForeground = false;
        // Row 200 crosses the middle of the 400-pixel image. Every pixel on it must be exactly one
        // of the two colours, with no blended shade, and at least one must be the foreground.
        for (int x = 0; x < 400; x++) {
            int pixel = bitmap.getPixel(x, 200);
            assertTrue(pixel == foreground || pixel == background);
            sawForeground |= pixel == foreground;
        }
        assertTrue(sawForeground);
    }

    @Test
    public void quickBuildSetsLevelHBeforeTheSpinnerReports() throws Exception {
        // The looper is not idled between these clicks, so level H has to be set by quick build
        // itself and not by a spinner callback that would run later.
        shadowOf(create).clickMenuItem(R.id.action_quick_build);
        shadowOf(create).clickMenuItem(R.id.action_generate);
        assertEquals("H", DetailTest.decode(image()).getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test
    public void aLogoIsDrawnInTheMiddleAndStaysTheCallers() throws Exception {
        // A solid red 40 by 20 logo on a 200-pixel code, so centre pixel (100, 100) falls inside
        // the logo.
        int[] red = new int[40 * 20];
        Arrays.fill(red, Color.RED);
        Bitmap logo = Bitmap.createBitmap(red, 40, 20, Bitmap.Config.ARGB_8888);
        QrCodeImage.Builder builder = new QrCodeImage.Builder().setContent("logo").setSize(200)
                .setLogo(logo).setLogoSize(40);
        // build() runs twice on purpose: the second result must still show red, so the first build
        // must leave the caller's logo bitmap usable.
        builder.build();
        assertEquals(Color.RED, builder.build().getPixel(100, 100));
    }

    @Test
    public void aFailedGenerationIsReported() {
        field(R.id.edt_content).setText("x");
        // A size of 0 makes generation fail, and the activity has to report that with a toast
        // instead of drawing.
        field(R.id.edt_size).setText("0");
        field(R.id.edt_footnote).setText("note");
        menu(R.id.action_generate);
        assertEquals("Qr Generation Failed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChosenLevelIsUsed() throws Exception {
        field(R.id.edt_content).setText("level");
        field(R.id.edt_size).setText("300");
        ((Spinner) create.findViewById(R.id.spinner_ecc)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        menu(R.id.action_generate);
        assertEquals("H", DetailTest.decode(image()).getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test
    public void aFootnoteMakesTheImageHalfAgainAsTall() throws Exception {
        menu(R.id.action_quick_build);
        field(R.id.edt_footnote).setText("my note");
        menu(R.id.action_generate);
        assertEquals(400, image().getWidth());
        // The footnote adds half the code's height below it: 400 + 200 = 600. Cropping back to the
        // top 400 by 400 must still decode.
        assertEquals(600, image().getHeight());
        assertEquals("https://www.google.co.in", DetailTest.decode(Bitmap.createBitmap(image(), 0, 0, 400, 400)).getText());
    }

    @Test
    public void clearEmptiesTheFields() {
        menu(R.id.action_quick_build);
        menu(R.id.action_generate);
        menu(R.id.action_clear);
        for (int id : new int[] {R.id.edt_content, R.id.edt_size, R.id.edt_margin, R.id.edt_color_r,
                R.id.edt_color_g, R.id.edt_color_b, R.id.edt_color_bg_r, R.id.edt_color_bg_g,
                R.id.edt_color_bg_b, R.id.edt_overlay_size, R.id.edt_overlay_aplha}) {
            assertEquals("", field(id).getText().toString());
        }
        // After clear, the shown bitmap is expected to be 48 pixels wide instead of the 400
        // generated before.
        assertEquals(48, image().getWidth());
    }

    @Test
    public void generateAsksForContentThenSize() {
        // With every field empty, the content check comes first; once content is filled in, the
        // size check is the next to fail.
        menu(R.id.action_generate);
        assertEquals("Content Required!", ShadowToast.getTextOfLatestToast());
        field(R.id.edt_content).setText("x");
        menu(R.id.action_generate);
        assertEquals("Qr Size Required!", ShadowToast.getTextOfLatestToast());
    }
}
