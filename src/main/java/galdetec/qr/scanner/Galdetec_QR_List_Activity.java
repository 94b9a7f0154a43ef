/*
 * Lists stored scans and opens their details. loadRecords reads every row through
 * BarCodeDao.getAll and binds the "id" and "name" keys of each row to a row layout. It runs on
 * create, on restart and when btnGetAll is pressed. Tapping a row reads the id back from that
 * row's text view and starts Galdetec_QR_Detail_Activity with it as "student_Id". btnAdd starts
 * Galdetec_QR_Scan_Activity with id 0.
 */
package galdetec.qr.scanner;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AdConfig;
import unnamed.BarCodeDao;
import unnamed.BarCodeData;

public class Galdetec_QR_List_Activity extends ListActivity implements OnClickListener{
    Button addButton ;
    Button getAllButton ;
    TextView idView;
    TextView nameView;
    private Banner startAppBanner;
    ArrayList<BarCodeData> records = null;
    @Override
    public void onClick(View view)
    {
        // btnAdd opens the scanner; btnGetAll loads the list again.
        if(view==findViewById(R.id.btnAdd))
        {
            Intent intent = new Intent(this, Galdetec_QR_Scan_Activity.class);
            // The scanner inserts a new record when this id is 0 and updates the record otherwise.
            intent.putExtra("student_Id", 0);
            startActivity(intent);
        }
        else if(view==findViewById(R.id.btnGetAll))
        {
            loadRecords();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galdetec_qr_list);
        if(AdConfig.showAds){
            startAppBanner = (Banner)findViewById(R.id.startAppBanner);
            startAppBanner.showBanner();
        }
        addButton = (Button) findViewById(R.id.btnAdd);
        addButton.setOnClickListener(this);
        getAllButton = (Button) findViewById(R.id.btnGetAll);
        getAllButton.setOnClickListener(this);
        loadRecords();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Back from the scanner or the details, the records may have changed.
        loadRecords();
    }

    private void loadRecords()
    {
        BarCodeDao dao = new BarCodeDao(this);
        ArrayList<HashMap<String, String>> BarCodeList = dao.getAll();
        // The row click listener and adapter are set only when records exist; an empty store shows
        // a toast and no rows.
        if(BarCodeList.size()!=0)
        {
            ListView lv = getListView();
            lv.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                    // The id is read from the row's displayed text rather than from position, so
                    // the "id" column must show a plain integer, or Integer.parseInt below throws.
                    idView = (TextView) v.findViewById(R.id.student_Id);
                    nameView = (TextView) v.findViewById(R.id.student_name);
                    String cid = idView.getText().toString();
                    String cname = nameView.getText().toString();

                    LayoutInflater inflater = getLayoutInflater();
                    final View dailogView = inflater.inflate(R.layout.dialoge, null);
                    TextView et_text = (TextView) dailogView.findViewById(R.id.et_text);
                    TextView et_type = (TextView) dailogView.findViewById(R.id.et_type);
                    Intent objIndent = new Intent(getApplicationContext(), Galdetec_QR_Detail_Activity.class);
                    objIndent.putExtra("student_Id", Integer.parseInt(cid));
                    startActivity(objIndent);

                }
            });

            // SimpleAdapter copies the "id" and "name" values of each map into the student_Id and
            // student_name views of a view_barcode_entry row.
            ListAdapter adapter = new SimpleAdapter(Galdetec_QR_List_Activity.this, BarCodeList,
                    R.layout.view_barcode_entry, new String[] { "id","name"}, new int[] {R.id.student_Id, R.id.student_name});
            setListAdapter(adapter);
        }
        else
        {
            // A null adapter clears any rows left over from an earlier load.
            setListAdapter(null);
            Toast.makeText(this, "No record!", Toast.LENGTH_SHORT).show();
        }

    }
}
