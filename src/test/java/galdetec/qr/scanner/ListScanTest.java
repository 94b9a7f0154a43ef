package galdetec.qr.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListScanTest {

    @Test
    public void emptyStoreShowsNoRecordToast() {
        Robolectric.buildActivity(Galdetec_QR_List_Activity.class).setup();
        assertEquals("No record!", ShadowToast.getTextOfLatestToast());
    }
}
