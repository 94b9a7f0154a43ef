/*
 * Builds a styled QR image from form fields and shows it on screen. The generate action reads
 * content, size, margin, foreground and background RGB values, error-correction level, overlay
 * size and alpha, blend mode and footnote, and passes them to QrCodeImage.Builder. Each of the
 * three menu actions first tries to show an interstitial. pendingAction records which action was
 * picked, so that the ad's close callback can run it afterwards; when no ad is loaded, the action
 * runs at once. resetForm either fills the fields with sample values or clears them, and the two
 * spinner listeners keep errorCorrection and xferMode in step with the user's choice.
 */
package galdetec.qr.scanner;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumSet;

import unnamed.AdConfig;
import unnamed.QrCodeImage;

public class Galdetec_QR_Create_Activity extends AppCompatActivity{

    /**
     * These text fields are read by generateQr, either through getIntValue or directly through
     * getText. The six colour fields hold the red, green and blue channel values that are passed
     * to Color.rgb.
     */
    EditText content;
    EditText size;
    EditText margin;
    EditText colorR;
    EditText colorG;
    EditText colorB;
    EditText bgColorR;
    EditText bgColorG;
    EditText bgColorB;
    Spinner eccSpinner;

    EditText overlaySize;
    EditText overlayAlpha;
    Spinner spinnerXfermode;
    EditText footnote;

    ImageView generatedImage;
    ScrollView rootScroll;

    private boolean generated;
    /**
     * Starts at L. setupEccSpinner sets no explicit selection, so until the user picks a level the
     * spinner shows its first entry, which enumNames puts at ordinal 0.
     */
    private ErrorCorrectionLevel errorCorrection = ErrorCorrectionLevel.L;
    /**
     * Starts at SRC, and setupXferSpinner selects the ordinal of SRC, so the spinner and this
     * field begin in agreement.
     */
    private PorterDuff.Mode xferMode = PorterDuff.Mode.SRC;

    /**
     * Created in onCreate even when ads are off, so onOptionsItemSelected can always call isLoaded
     * on it. Without the showAds branch, no unit id is set and no load request is made by this
     * class.
     */
    private InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    // Menu action to run once an ad is closed: 0 = quick build, 1 = clear, 2 = generate
    private int pendingAction;

    private Banner startAppBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_galdetec_qr_create);
        // The banner view is looked up and shown only when AdConfig.showAds is true; otherwise
        // startAppBanner stays null.
        if(AdConfig.showAds){
            startAppBanner = (Banner)findViewById(R.id.startAppBanner);
            startAppBanner.showBanner();
        }
        // Constructed before the showAds check so that onOptionsItemSelected can call isAdLoaded
        // whatever the flag is. It is only loaded inside the branch.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, AdConfig.facebookPlacementId);
        if(AdConfig.showAds){
            facebookInterstitial.loadAd();
            // Any exception while attaching the listener is caught and ignored. onCreate then goes
            // on to set up the other interstitial and the views.
            try{
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // pendingAction is set by onOptionsItemSelected before show() is called, so
                        // this runs the same action the menu would have run directly. It then
                        // calls loadAd() again, as onCreate does.
                        if (pendingAction == 0) {
                            resetForm(false);
                        } else if (pendingAction == 1) {
                            resetForm(true);
                        } else if (pendingAction == 2) {
                            generateQr();
                        }
                        facebookInterstitial.loadAd();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            }catch (Exception e){}
        }
        interstitialAd = new InterstitialAd(this);
        if(AdConfig.showAds){
            try{
                interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
                // Runs the same pendingAction dispatch as the other interstitial's dismiss
                // handler. It then calls loadAdRequest, so a fresh ad can be ready for the next
                // menu tap.
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        if (pendingAction == 0) {
                            resetForm(false);
                        } else if (pendingAction == 1) {
                            resetForm(true);
                        } else if (pendingAction == 2) {
                            generateQr();
                        }
                        loadAdRequest();
                    }

                    @Override
                    public void onAdOpened() {

                    }
                });
                // First load request; later loads happen only from onAdClosed.
                loadAdRequest();
            }catch (Exception e){}
        }
        rootScroll = (ScrollView) findViewById(R.id.root_scrollview);
        content = (EditText) findViewById(R.id.edt_content);
        size = (EditText) findViewById(R.id.edt_size);
        margin = (EditText) findViewById(R.id.edt_margin);
        colorR = (EditText) findViewById(R.id.edt_color_r);
        colorG = (EditText) findViewById(R.id.edt_color_g);
        colorB = (EditText) findViewById(R.id.edt_color_b);
        bgColorR = (EditText) findViewById(R.id.edt_color_bg_r);
        bgColorG = (EditText) findViewById(R.id.edt_color_bg_g);
        bgColorB = (EditText) findViewById(R.id.edt_color_bg_b);
        eccSpinner = (Spinner) findViewById(R.id.spinner_ecc);
        overlaySize = (EditText) findViewById(R.id.edt_overlay_size);
        overlayAlpha = (EditText) findViewById(R.id.edt_overlay_aplha);
        spinnerXfermode = (Spinner) findViewById(R.id.spinner_xfermode);
        footnote = (EditText) findViewById(R.id.edt_footnote);
        generatedImage = (ImageView) findViewById(R.id.img_qr_generated);
        // Both setup methods hand their adapter to a spinner field, so they run after the
        // findViewById assignments above.
        setupEccSpinner();
        setupXferSpinner();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each case stores its code in pendingAction before any show() call, because both close
     * callbacks read that field. Quick build and generate try interstitialAd first and
     * facebookInterstitial second, while clear tries them in the opposite order. When neither ad
     * is loaded, the action runs immediately and StartAppAd.showAd may follow. Example: tapping
     * generate with only facebookInterstitial loaded sets pendingAction to 2, shows that ad, and
     * generateQr then runs in onInterstitialDismissed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        boolean result = true;
        int id = item.getItemId();

        switch (id) {
            case R.id.action_quick_build:
                pendingAction = 0;
                if(interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else{
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    }else{
                        // With no interstitial ready, the sample form is filled straight away,
                        // without waiting for any ad callback.
                        resetForm(false);
                        if(AdConfig.startAppId != ""){
                            StartAppAd.showAd(Galdetec_QR_Create_Activity.this);
                        }
                    }
                }
                break;
            case R.id.action_clear:
                pendingAction = 1;
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                }else{
                    if(interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }else{
                        resetForm(true);
                        if(AdConfig.startAppId != ""){
                            StartAppAd.showAd(Galdetec_QR_Create_Activity.this);
                        }
                    }
                }
                break;
            case R.id.action_generate:
                pendingAction = 2;
                if(interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else{
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    }else{
                        generateQr();
                        if(AdConfig.startAppId != ""){
                            StartAppAd.showAd(Galdetec_QR_Create_Activity.this);
                        }
                    }
                }
                break;
            default:
                // Ids not handled here return false, so the framework can treat them as
                // unconsumed.
                result = false;
        }
        return result;
    }


    /**
     * Builds a request and loads it into interstitialAd. It is called once during setup and again
     * after every close.
     */
    private void loadAdRequest() {
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        interstitialAd.loadAd(adRequest);
    }


    /**
     * Content and size must be non-empty, and they are checked in that order, so only the first
     * missing one is reported. Every other numeric field falls back through getIntValue:
     * foreground defaults to 0,0,0, background to 255,255,255, margin to 2, overlay size to 100
     * and alpha to 255. Example: size "300" with an empty margin builds a code with size 300 and
     * margin 2. A size such as "abc" passes the empty check, then becomes 400.
     */
    void generateQr() {
        if (isEmpty(content)) {
            Toast.makeText(this, "Content Required!", Toast.LENGTH_SHORT).show();
        } else if (isEmpty(size)) {
            Toast.makeText(this, "Qr Size Required!", Toast.LENGTH_SHORT).show();
        } else {
            try {
                int foreColor = Color.rgb(
                        getIntValue(colorR, 0),
                        getIntValue(colorG, 0),
                        getIntValue(colorB, 0));

                int bgColor = Color.rgb(
                        getIntValue(bgColorR, 255),
                        getIntValue(bgColorG, 255),
                        getIntValue(bgColorB, 255));

                Bitmap bitmap = new QrCodeImage.Builder()
                        .setContent(content.getText().toString())
                        .setSize(getIntValue(size, 400))
                        .setMargin(getIntValue(margin, 2))
                        .setForegroundColor(foreColor)
                        .setBackgroundColor(bgColor)
                        .setErrorCorrection(errorCorrection)
                        .setLogoSize(getIntValue(overlaySize, 100))
                        .setLogoAlpha(getIntValue(overlayAlpha, 255))
                        .setLogoBlendMode(xferMode)
                        .setText(footnote.getText().toString())
                        .build();

                generatedImage.setImageBitmap(bitmap);
                rootScroll.smoothScrollTo(0, 0);

            } catch (WriterException | IllegalArgumentException e) {
                e.printStackTrace();
                Toast.makeText(this, "Qr Generation Failed!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void setupEccSpinner() {
        String[] items = enumNames(ErrorCorrectionLevel.class);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                items);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        eccSpinner.setAdapter(dataAdapter);
        eccSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are the constant names, so valueOf on the selected string
                // maps straight back to the enum constant.
                errorCorrection = ErrorCorrectionLevel.valueOf((String) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupXferSpinner() {
        String[] items = enumNames(PorterDuff.Mode.class);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                items);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerXfermode.setAdapter(dataAdapter);
        spinnerXfermode.setSelection(xferMode.ordinal());
        spinnerXfermode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same name-to-constant mapping as the error-correction spinner, here over every
                // PorterDuff.Mode constant.
                xferMode = PorterDuff.Mode.valueOf((String) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * When minimal is true, every text field is cleared and the placeholder image is restored.
     * When it is false, a sample form is filled: colour 65,82,172 on 233,233,233, size 400, margin
     * 2, overlay 100 and alpha 255. No QR is generated in either case. Both modes force error
     * correction H and blend mode SRC_ATOP, replacing whatever the user had chosen.
     */
    private void resetForm(boolean minimal) {
        content.setText(minimal ? "" : "https://www.google.co.in");
        size.setText(minimal ? "" : "400");
        margin.setText(minimal ? "" : "2");
        colorR.setText(minimal ? "" : "65");
        colorG.setText(minimal ? "" : "82");
        colorB.setText(minimal ? "" : "172");
        bgColorR.setText(minimal ? "" : "233");
        bgColorG.setText(minimal ? "" : "233");
        bgColorB.setText(minimal ? "" : "233");
        // Selecting by ordinal works because enumNames puts each constant at the index equal to
        // its ordinal. The field is set too, as for xferMode below.
        errorCorrection = ErrorCorrectionLevel.H;
        eccSpinner.setSelection(ErrorCorrectionLevel.H.ordinal(), true);
        generated = !minimal;

        overlaySize.setText(minimal ? "" : "100");
        overlayAlpha.setText(minimal ? "" : "255");
        xferMode = PorterDuff.Mode.SRC_ATOP;
        spinnerXfermode.setSelection(PorterDuff.Mode.SRC_ATOP.ordinal(), true);

        // The non-minimal path leaves any previously generated bitmap on screen until generateQr
        // runs again.
        if (minimal) {
            generatedImage.setImageResource(R.drawable.ic_default_qr);
        }
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so a field holding only spaces counts as
     * filled.
     */
    private boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText());
    }

    /**
     * Empty text gives defaultValue. Text that Integer.parseInt rejects, such as "12a" or a number
     * beyond int range, is logged and also gives defaultValue. Example: an empty field with
     * default 255 returns 255, while "-5" returns -5, because no range is enforced here.
     */
    private int getIntValue(EditText editText, int defaultValue) {
        int value = defaultValue;
        try {
            String str = editText.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                value = Integer.parseInt(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    // Enum constant names indexed by ordinal
    private <E extends Enum<E>> String[] enumNames(Class<E> enumClass) {
        // EnumSet.allOf holds every constant, and ordinals run from 0 to size minus 1, so each
        // array slot is filled exactly once.
        EnumSet<E> set = EnumSet.allOf(enumClass);
        String[] items = new String[set.size()];
        for (E e : set) {
            items[e.ordinal()] = e.toString();
        }
        return items;
    }

}
