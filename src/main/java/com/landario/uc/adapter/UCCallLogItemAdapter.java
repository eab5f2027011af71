/*
 * Backs a list view of call-log rows read from the shared SQLite store, grouping rows by day and
 * optionally showing selection check boxes. setShowType loads the rows for one call type (or every
 * type, with -1), works out which positions start a new day, and then notifies the view. refresh
 * repeats that with the last type. getView and the selection methods read the loaded list and
 * header set, so setShowType has to run before rows are drawn or selected. Selection lives on each
 * CallLog object, so a reload builds fresh, unselected objects.
 */
package com.landario.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landario.sample.R;
import com.landario.uc.database.UcCallDBManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.StringTokenizer;

public class UCCallLogItemAdapter extends BaseAdapter {
    /**
     * 1 shows the selection check boxes; any other value, including the default 0, hides them.
     */
    private int screenType;
    private Context context;
    /**
     * The last type passed to setShowType. It starts at 0, which equals CallLog.TYPE_MISSED, so
     * refresh before any setShowType loads missed calls.
     */
    private int showType;
    /**
     * Stays null until the first load. getCount and getItem allow for that, but getView and the
     * selection methods expect a loaded list.
     */
    private ArrayList<UcCallDBManager.CallLog> callLogs;
    /**
     * Indices of the rows whose day text differs from the row above, which are the rows that show
     * a day header.
     */
    private HashSet<Integer> headerPositions;

    public UCCallLogItemAdapter(Context context) {
        this.context = context;
        this.headerPositions = new HashSet<Integer>();
        // Makes sure the shared database helper exists before getCallLog calls
        // UcCallDBManager.instance().
        UcCallDBManager.create(context);

    }

    @Override
    public int getCount() {
        if(callLogs != null) {
            return callLogs.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(callLogs != null) {
            return callLogs.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_uc_call_log_list, null);
        }
        UcCallDBManager.CallLog callLog = callLogs.get(position);
        TextView subTitle = (TextView) convertView.findViewById(R.id.uc_call_log_item_list_sub_title);
        ImageView callType = (ImageView) convertView.findViewById(R.id.uc_call_log_item_list_type);
        TextView title = (TextView) convertView.findViewById(R.id.uc_call_log_item_list_title_txt);
        TextView content = (TextView) convertView.findViewById(R.id.uc_call_log_item_list_content_txt);
        ImageView checkBox = (ImageView) convertView.findViewById(R.id.uc_call_log_item_list_checkbox);

        // The stored time has to hold at least two space-separated tokens: the first is the day
        // shown in the header and the second goes to formatTime. With fewer tokens, nextToken
        // throws NoSuchElementException.
        StringTokenizer st = new StringTokenizer(callLog.time, " ");
        String date = st.nextToken();
        String time = st.nextToken();

        if(headerPositions.contains(position)) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(date);
        } else {
            subTitle.setVisibility(View.GONE);
        }

        // The bottom line is hidden when the next row starts a new day. The last row keeps its
        // line because getCount() is never in the header set.
        if(headerPositions.contains(position+1)) {
            convertView.findViewById(R.id.uc_call_log_item_btm_line).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.uc_call_log_item_btm_line).setVisibility(View.VISIBLE);
        }

        // A type other than these three constants sets no image, so a recycled view keeps the icon
        // of its previous row.
        if(callLog.type == UcCallDBManager.CallLog.TYPE_MISSED) {
            callType.setImageResource(R.drawable.uc_call_log_icon_missed);
        } else if(callLog.type == UcCallDBManager.CallLog.TYPE_RECEIVED) {
            callType.setImageResource(R.drawable.uc_call_log_icon_received);
        } else if(callLog.type == UcCallDBManager.CallLog.TYPE_PLACED) {
            callType.setImageResource(R.drawable.uc_call_log_icon_placed);
        }

        title.setText(callLog.name);
        content.setText(formatTime(time));

        // screen type 1 shows the selection check boxes
        if(screenType == 1) {
            checkBox.setSelected(callLog.isSelected);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setScreenType(int type) {
        this.screenType = type;
    }

    /**
     * Toggles pos and returns its new state. A pos at or past the end returns false without
     * notifying, and a negative pos throws from get.
     */
    public boolean setSelected(int pos) {
        boolean selected = false;
        if(this.callLogs.size() > pos) {
            selected = !callLogs.get(pos).isSelected;
            callLogs.get(pos).isSelected = selected;
            notifyDataSetChanged();
        }

        return selected;
    }

    /**
     * An empty list gives false, because the count must match a non-zero size.
     */
    public boolean isAllSelected() {
        int selectedCnt = 0;
        for(UcCallDBManager.CallLog callLog : callLogs) {
            if(callLog.isSelected) {
                selectedCnt++;
            }
        }
        return (selectedCnt == callLogs.size() && callLogs.size() > 0) ? true : false;
    }

    public void setSelectedAll(boolean isSelected) {
            for(UcCallDBManager.CallLog callLog : callLogs) {
                callLog.isSelected = isSelected;
            }

        notifyDataSetChanged();
    }

    /**
     * Deletes each selected row by its time key. refresh then reloads from the database, so every
     * row comes back unselected.
     */
    public void deleteSelectedItem() {
        for(UcCallDBManager.CallLog callLog : callLogs) {
            if(callLog.isSelected) {
                UcCallDBManager.instance().deleteCallLog(callLog);
            }
        }
        refresh();
    }

    public int getSelectedCnt() {
        int cnt = 0;
        for(UcCallDBManager.CallLog callLog : callLogs) {
            if(callLog.isSelected) {
                cnt++;
            }
        }
        return cnt;
    }

    public void refresh() {
        setShowType(showType);
    }

    /**
     * Loading comes first, then the headers are recomputed, then the view is notified, so getView
     * never pairs new rows with old header positions.
     */
    public void setShowType(int type) {
        this.showType = type;
        getCallLog(type);
        updateHeaderPositions();
        notifyDataSetChanged();
    }

    public void getCallLog(int showType) {
        // Empties the old list object before replacing it, so anything still holding that object
        // sees it empty.
        if(callLogs != null) {
            callLogs.clear();
        }
        // -1 selects every type; any other value is used as the type filter.
        if(showType == -1) {
            callLogs = UcCallDBManager.instance().getCallAllLogs();
        } else {
            callLogs = UcCallDBManager.instance().getCallLogForType(showType);
        }
    }

    private void updateHeaderPositions() {
        headerPositions.clear();
        String date = "";

        // Rows arrive newest first, so comparing each day with the previous one marks the first
        // row of each day. For example, days A, A, B, B, C give {0, 2, 4}. A time with no space
        // makes indexOf return -1, and substring then throws.
        for(int i = 0; i < callLogs.size(); i++) {
            String time = callLogs.get(i).time;
            String day = time.substring(0, time.indexOf(" "));

            if(day != null && !day.equalsIgnoreCase(date)) {
                headerPositions.add(i);
                date = day;
            }
        }
    }

    /**
     * Turns "HH:MM..." into an AM/PM label plus a 12-hour hour. "13:05" gives hour 13, which is
     * PM, and 13 % 12 = 1, so the result is "PM 01:05". "12:30" stays as "PM 12:30", and "00:15"
     * becomes "AM 00:15", because hour 0 is not mapped to 12.
     */
    private String formatTime(String time) {
        String localTime;
        int index = time.indexOf(":");
        int hour = Integer.valueOf(time.substring(0, index));
        if(hour < 12) {
            localTime = context.getResources().getString(R.string.uc_call_log_am) + " ";
        } else {
            localTime = context.getResources().getString(R.string.uc_call_log_pm) + " ";
            if(hour > 12) {
                hour %= 12;
            }
        }

        if(hour < 10) {
            localTime += "0"+hour;
        } else {
            localTime += hour;
        }
        // Everything from the colon on is copied unchanged, so the minutes and any seconds keep
        // their stored text.
        localTime += time.substring(index, time.length());

        return localTime;
    }
}
