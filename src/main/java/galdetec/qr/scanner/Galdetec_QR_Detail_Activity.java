/*
 * Shows one stored scan. onCreate reads the record id from the "student_Id" extra, loads the
 * record through BarCodeDao, renders its text with encodeQr and fills the time, type and text
 * views. Three buttons act on that text: delete the record, open the text as a URI with
 * ACTION_VIEW, or share it as plain text. Each button sets action and tries to show an
 * interstitial first. The close callbacks then run the matching step, and when no ad is ready the
 * step runs at once.
 */
package galdetec.qr.scanner;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import unnamed.AdConfig;
import unnamed.BarCodeDao;
import unnamed.BarCodeData;

public class Galdetec_QR_Detail_Activity extends AppCompatActivity{
    private static final String TAG = null;
    /**
     * Taken from the extra, with 0 as the default. Both the direct delete path and the ad-callback
     * delete paths pass this value to BarCodeDao.delete.
     */
    private int recordId;
    private Button deleteButton;
    private Button webButton;
    private Button shareButton;
    ImageView qrImage;
    private TextView timeView;
    private TextView typeView;
    private TextView nameView;

    private InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    private Banner startAppBanner;

    /**
     * Set from record.name in onCreate. The open and share paths read it later, including when
     * they run from ad callbacks.
     */
    String content;
    // Button action to run once an ad is closed: 0 = delete, 1 = open in browser, 2 = share
    private int action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galdetec_qr_detail);

        if(AdConfig.showAds){
            startAppBanner = (Banner)findViewById(R.id.startAppBanner);
            startAppBanner.showBanner();
        }
        // Built before the showAds check, so the button handlers can call isAdLoaded on it
        // whatever the flag is.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, AdConfig.facebookPlacementId);
        if(AdConfig.showAds){
            facebookInterstitial.loadAd();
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
                        // action is set by the button before show() is called. These branches repeat
                        // the buttons' no-ad paths, and loadAd() is called again afterwards.
                        if (action == 0) {
                            // Finishing after the delete returns to the previous screen. The list
                            // activity reloads its records in onRestart, so the deleted row
                            // disappears there.
                            BarCodeDao dao = new BarCodeDao(Galdetec_QR_Detail_Activity.this);
                            dao.delete(recordId);
                            Toast.makeText(Galdetec_QR_Detail_Activity.this, "BarCodeData Record Deleted", Toast.LENGTH_SHORT).show();
                            Galdetec_QR_Detail_Activity.this.finish();
                        } else if(action == 1){
                            // Uri.parse accepts any string, so plain text reaches startActivity.
                            // If no app handles the resulting intent, the catch shows a toast
                            // instead of letting the exception escape.
                            Uri uriUrl = Uri.parse(content);
                            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                            try {
                                startActivity(launchBrowser);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(Galdetec_QR_Detail_Activity.this, "No app can open this text!", Toast.LENGTH_SHORT).show();
                            }
                        }else if (action == 2) {
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, content);
                            share.setType("text/plain");
                            startActivity(Intent.createChooser(share, "send to"));
                        }
                        // Reloads after each dismissal, so the next button tap can show an ad
                        // again.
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
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        if (action == 0) {
                            BarCodeDao dao = new BarCodeDao(Galdetec_QR_Detail_Activity.this);
                            dao.delete(recordId);
                            Toast.makeText(Galdetec_QR_Detail_Activity.this, "BarCodeData Record Deleted", Toast.LENGTH_SHORT).show();
                            Galdetec_QR_Detail_Activity.this.finish();
                        } else if(action == 1){
                            Uri uriUrl = Uri.parse(content);
                            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                            try {
                                startActivity(launchBrowser);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(Galdetec_QR_Detail_Activity.this, "No app can open this text!", Toast.LENGTH_SHORT).show();
                            }
                        }else if (action == 2) {
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, content);
                            share.setType("text/plain");
                            startActivity(Intent.createChooser(share, "send to"));
                        }
                        // Reloads after each close, matching the other interstitial's dismiss
                        // handler.
                        loadAdRequest();
                    }

                    @Override
                    public void onAdOpened() {

                    }
                });
                loadAdRequest();
            }catch (Exception e){}
        }
        timeView = (TextView) findViewById(R.id.tvtime);
        typeView = (TextView) findViewById(R.id.tvtype);
        nameView = (TextView) findViewById(R.id.tvname);
        deleteButton = (Button) findViewById(R.id.btndelete);
        webButton = (Button) findViewById(R.id.btnweb);
        shareButton = (Button) findViewById(R.id.btnshare);
        qrImage = (ImageView) findViewById(R.id.imageView);
        Intent intent = getIntent();
        // Defaults to 0 if the extra is absent.
        recordId = intent.getIntExtra("student_Id", 0);
        BarCodeDao dao = new BarCodeDao(this);
        BarCodeData record = dao.getById(recordId);
        String type = record.type;
        String time = record.time;
        content = record.name;
        // encodeQr returns null when encoding throws, and that null is passed straight to
        // setImageBitmap.
        Bitmap mBitmap = encodeQr(content,this);
        qrImage.setImageBitmap(mBitmap);
        nameView.setText(content);
        typeView.setText(type);
        timeView.setText(time);
        // Delete tries facebookInterstitial before interstitialAd. Share uses the same order,
        // while open-in-browser tries interstitialAd first.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                action = 0;
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                }else{
                    if(interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }else {
                        BarCodeDao dao = new BarCodeDao(Galdetec_QR_Detail_Activity.this);
                        dao.delete(recordId);
                        Toast.makeText(Galdetec_QR_Detail_Activity.this, "BarCodeData Record Deleted", Toast.LENGTH_SHORT).show();
                        // The activity is finished before StartAppAd.showAd is called with it.
                        Galdetec_QR_Detail_Activity.this.finish();
                        if (AdConfig.startAppId != "") {
                            StartAppAd.showAd(Galdetec_QR_Detail_Activity.this);
                        }
                    }
                }
            }
        });
        webButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                action = 1;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else{
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    }else{
                        Uri uriUrl = Uri.parse(content);
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        try {
                            startActivity(launchBrowser);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(Galdetec_QR_Detail_Activity.this, "No app can open this text!", Toast.LENGTH_SHORT).show();
                        }
                        if (AdConfig.startAppId != "") {
                            StartAppAd.showAd(Galdetec_QR_Detail_Activity.this);
                        }
                    }
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                action = 2;
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                }else{
                    if(interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }else{
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_TEXT, content);
                        share.setType("text/plain");
                        startActivity(Intent.createChooser(share, "send to"));
                        if(AdConfig.startAppId != "") {
                            StartAppAd.showAd(Galdetec_QR_Detail_Activity.this);
                        }
                    }
                }
            }
        });
    }

    private void loadAdRequest() {
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        interstitialAd.loadAd(adRequest);

    }

    // Renders the text as a 200x200 black-and-white QR bitmap; null if encoding fails
    public static Bitmap encodeQr(String qrCode, Context context){
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix bitMatrix = null;
        Bitmap mbitmap = null;
        try {
            // encode runs before createBitmap, so a WriterException leaves mbitmap null.
            bitMatrix = multiFormatWriter.encode(qrCode, BarcodeFormat.QR_CODE,200,200);
            mbitmap = Bitmap.createBitmap(200,200, Bitmap.Config.RGB_565);
            // i is the x coordinate and j the y coordinate over the fixed 200 by 200 bitmap. Each
            // pixel needs its own setPixel call and a colour resource lookup, so one render makes
            // 40,000 calls.
            for (int i =0 ; i<200;i++){
                for(int j=0;j<200;j++){
                    if(bitMatrix.get(i,j))
                        mbitmap.setPixel(i,j,context.getResources().getColor(R.color.black));
                    else
                        mbitmap.setPixel(i,j,context.getResources().getColor(R.color.white));
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return mbitmap;
    }
}
