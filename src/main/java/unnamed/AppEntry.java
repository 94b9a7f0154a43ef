/*
 * Holds a URI plus name, label and detail strings for one entry, and keeps three static lists
 * (history, bookmarks and items) that any caller can read or replace; only items also has a static
 * getter and setter.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public class AppEntry {
    public static ArrayList<AppEntry> history=new ArrayList<>();
    public static ArrayList<AppEntry> bookmarks=new ArrayList<>();
    public static ArrayList<AppEntry> items=new ArrayList<>();
    /**
     * Only a getter exists for uri, so it stays null unless the field is assigned directly within
     * the package.
     */
    Uri uri;
    /**
     * The text fields start as empty strings rather than null, so their getters return "" when
     * nothing was set.
     */
    String name = "";
    String label = "";
    String detail = "";
    public Uri getUri() {
        return uri;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getLabel() {
        return label;
    }
    public void setLabel(String label){
        this.label=label;
    }
    public String getDetail() {
        return detail;
    }
    public void setDetail(String detail){
        this.detail=detail;
    }

    public static ArrayList<AppEntry> getItems() {
        return items;
    }

    public static void setItems(ArrayList<AppEntry> items) {
        AppEntry.items = items;
    }
}
