/*
 * Scans a barcode with the camera and saves it. The scanner view fills the whole screen, and the
 * camera runs only between onResume and onPause. handleResult stores the decoded text, format and
 * timestamp through BarCodeDao, inserting the record when recordId is 0 and updating it otherwise.
 * The activity finishes after either path.
 */
package galdetec.qr.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import unnamed.BarCodeDao;
import unnamed.BarCodeData;

public class Galdetec_QR_Scan_Activity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scannerView;
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        getSupportActionBar().hide();
        this.scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        Intent intent = getIntent();
        // The list's add button passes 0 here, which selects the insert path in handleResult.
        recordId = intent.getIntExtra("student_Id", 0);
        BarCodeDao dao = new BarCodeDao(this);
        BarCodeData record = dao.getById(recordId);

    }

    private int recordId = 0;

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts, so a decoded result
        // reaches handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    // ZXingScannerView.ResultHandler
    @Override
    public void handleResult(Result result) {
        Log.v("TAG", result.getText());
        Log.v("TAG", String.valueOf(result.getTimestamp()));
        BarCodeDao dao = new BarCodeDao(this);
        BarCodeData record = new BarCodeData();
        // The decode timestamp is stored as its millisecond value, turned into text.
        record.time = String.valueOf(result.getTimestamp());
        record.type = String.valueOf(result.getBarcodeFormat());
        record.name = String.valueOf(result.getText());
        record.id = recordId;
        // After an insert, recordId holds the value returned by insert.
        if (recordId == 0) {
            recordId = dao.insert(record);
            Toast.makeText(this, "New Item Insert", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            dao.update(record);
            Toast.makeText(this, "Item Record updated", Toast.LENGTH_SHORT).show();
            finish();
        }
        scannerView.resumeCameraPreview(this);
    }
}
