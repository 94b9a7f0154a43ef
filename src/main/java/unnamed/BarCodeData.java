package unnamed;

/**
 * One stored scan: its row id, the scanned text, the code's format and the scan time.
 */
public class BarCodeData {
    public int id;
    public String name;
    public String type;
    public String time;
}
