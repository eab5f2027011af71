/*
 * Displays call log entries through UCCallLogItemAdapter, filtered by a spinner, and switches
 * between a browse mode and a delete mode. onCreate calls setupViews, which registers a receiver
 * for the call log update action, builds the spinner and the list, wires the buttons and checkbox,
 * then applies the filter from the launch intent and starts in browse mode. In delete mode, item
 * taps and the select-all checkbox change the adapter's selection, and the delete button removes
 * the selected entries. It then broadcasts the update action, which this activity's own receiver
 * answers by refreshing the adapter. The screenType field decides how item taps and the back key
 * behave.
 */
package com.landario.uc.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.landario.sample.R;
import com.landario.uc.adapter.UCCallLogItemAdapter;
import com.landario.common.Utils;

import java.lang.ref.WeakReference;

/**
 * One instance acts as the listener for button clicks, list item taps, spinner selection and the
 * select-all checkbox, so each callback first checks which view or mode it is handling.
 */
public class UCCallLogActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Mode values passed to applyScreenType, stored in screenType and forwarded to
     * adapter.setScreenType.
     */
    public static final int TYPE_LIST_SHOW = 0;
    public static final int TYPE_LIST_DELETE = 1;

    /**
     * Filter values read from the launch intent in applyInitialFilter; SHOW_ALL is used whenever
     * the extra is outside SHOW_PLACED..SHOW_MISSED.
     */
    public static final int SHOW_ALL = -1;
    public static final int SHOW_PLACED = 1;
    public static final int SHOW_RECEIVED = 2;
    public static final int SHOW_MISSED = 3;

    private UCCallLogItemAdapter adapter = null;

    // Broadcast Receiver
    private CallLogReceiver receiver = null;

    /**
     * Read by onBackPressed and onItemClick; only applyScreenType changes it.
     */
    private int screenType = TYPE_LIST_SHOW;

    /**
     * Key of the int extra that picks the initial filter.
     */
    public static final String INTENT_CALL_LOG_SHOW_TYPE = "call_log_show_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_call_log);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that setupViews registered, then drops the reference.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
    }

    // 삭제 모드에서는 목록 보기 모드로 돌아감
    @Override
    public void onBackPressed() {
        // Back leaves delete mode without closing the screen; only browse mode closes the
        // activity.
        if (screenType == TYPE_LIST_DELETE) {
            applyScreenType(TYPE_LIST_SHOW);
        } else {
            super.onBackPressed();
        }
    }

    private void setupViews() {
        receiver = new CallLogReceiver(this);
        IntentFilter filter = new IntentFilter();
        // deleteSelectedItems broadcasts this same action, so this screen refreshes after its own
        // deletions as well as after outside updates.
        filter.addAction("com.landario.uc.call.log.UPDATE");
        Utils.registerAppReceiver(this, receiver, filter);

        setupSpinner();
        // The adapter field is created here, so this must run before applyInitialFilter and
        // applyScreenType, which both dereference it.
        setupListView();
        View view = null;
        view = findViewById(R.id.uc_call_log_btn_back);
        view.setOnClickListener(this);

        view = findViewById(R.id.uc_call_log_btn_cancel);
        view.setOnClickListener(this);

        view = findViewById(R.id.uc_call_log_btn_delete);
        view.setOnClickListener(this);

        view = findViewById(R.id.uc_call_log_btn_call_delete);
        view.setOnClickListener(this);

        CheckBox checkBox = (CheckBox) findViewById(R.id.uc_call_log_select_all_checkbox);
        checkBox.setOnCheckedChangeListener(this);
        applyInitialFilter();
        applyScreenType(TYPE_LIST_SHOW);
    }

    /**
     * 스크린 종류 적용
     *
     * @param type TYPE_LIST_SHOW 또는 TYPE_LIST_DELETE
     */
    private void applyScreenType(int type) {
        // In delete mode the title text is set by updateSelectedCount; in browse mode the call log
        // title string is put back.
        TextView CallText = (TextView) findViewById(R.id.call_log_title_txt);
        adapter.setScreenType(type);
        this.screenType = type;
        // Delete mode shows cancel, delete and select-all and hides back, the enter-delete button
        // and the filter spinner; browse mode reverses each of these.
        if (type == TYPE_LIST_DELETE) {
            findViewById(R.id.uc_call_log_btn_cancel).setVisibility(View.VISIBLE);
            findViewById(R.id.uc_call_log_btn_delete).setVisibility(View.VISIBLE);
            findViewById(R.id.uc_call_log_btn_back).setVisibility(View.GONE);
            findViewById(R.id.uc_call_log_btn_call_delete).setVisibility(View.GONE);
            findViewById(R.id.uc_call_log_select_all_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.uc_call_log_call_type).setVisibility(View.GONE);
            findViewById(R.id.uc_call_log_title_underline).setVisibility(View.VISIBLE);
            updateSelectedCount();


            CallText.setTextColor(Color.rgb(0x44, 0x49, 0x6b));
            findViewById(R.id.uc_call_log_title_bg).setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
            findViewById(R.id.uc_call_log_sub_title_bg).setBackgroundColor(Color.WHITE);
        } else {
            findViewById(R.id.uc_call_log_btn_back).setVisibility(View.VISIBLE);
            findViewById(R.id.uc_call_log_btn_call_delete).setVisibility(View.VISIBLE);
            findViewById(R.id.uc_call_log_btn_cancel).setVisibility(View.GONE);
            findViewById(R.id.uc_call_log_btn_delete).setVisibility(View.GONE);
            findViewById(R.id.uc_call_log_call_type).setVisibility(View.VISIBLE);
            findViewById(R.id.uc_call_log_select_all_layout).setVisibility(View.GONE);
            findViewById(R.id.uc_call_log_title_underline).setVisibility(View.GONE);
            CallText.setText(this.getResources().getString(R.string.uc_call_log));

            CallText.setTextColor(Color.WHITE);
            findViewById(R.id.uc_call_log_title_bg).setBackgroundResource(R.drawable.uc_call_log_title);
            findViewById(R.id.uc_call_log_sub_title_bg).setBackgroundResource(R.drawable.uc_call_log_sub_title);
        }
    }

    /**
     * 스피너 설정
     */
    private void setupSpinner() {
        Spinner spinner = (Spinner) findViewById(R.id.uc_call_log_call_type);
        // This local adapter holds the spinner's text entries; the field named adapter is the list
        // adapter, assigned in setupListView.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getApplicationContext(), R.array.uc_call_log_type_array, R.layout.item_uc_call_log_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);

    }

    /**
     * 리스트 설정
     */
    private void setupListView() {
        ListView listView = (ListView) findViewById(R.id.uc_call_log_item_list);
        adapter = new UCCallLogItemAdapter(getApplicationContext());
        listView.setAdapter(adapter);
        // The empty view is shown instead of the list while the adapter reports no items.
        listView.setEmptyView(findViewById(R.id.uc_call_log_item_list_empty));
        listView.setOnItemClickListener(this);
        adapter.notifyDataSetChanged();
    }

    private void applyInitialFilter() {
        // Stays -1 (SHOW_ALL) when the intent has no extras.
        int initialType = -1;
        Spinner spinner = (Spinner) findViewById(R.id.uc_call_log_call_type);
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extra = intent.getExtras();
            if (extra != null) {
                // getInt returns 0 when the key is missing, which falls outside 1..3 and so also
                // selects all.
                initialType = extra.getInt(INTENT_CALL_LOG_SHOW_TYPE);
            }
        }

        // Example: an extra of 3 (SHOW_MISSED) selects spinner position 3 and loads type 3; an
        // extra of 0 or 5 selects position 0 and loads SHOW_ALL.
        if (initialType < SHOW_PLACED || initialType > SHOW_MISSED) {
            spinner.setSelection(0);
            adapter.getCallLog(SHOW_ALL);
        } else {
            spinner.setSelection(initialType);
            adapter.getCallLog(initialType);
        }
    }

    public void refresh() {
        adapter.refresh();
    }

    private void updateSelectedCount() {
        int cnt = adapter.getSelectedCnt();
        TextView text = (TextView) findViewById(R.id.call_log_title_txt);
        // The count is prepended to the resource text, so two selected entries show "2" followed
        // by that string.
        text.setText(cnt + this.getResources().getString(R.string.uc_call_n_selected));
    }

    private void syncSelectAllCheckbox() {
        CheckBox checkBox = (CheckBox) findViewById(R.id.uc_call_log_select_all_checkbox);
        // The listener is detached so that setting the box from code does not call
        // onCheckedChanged, which would select or clear every item and overwrite the individual
        // choices.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(adapter.isAllSelected());
        checkBox.setOnCheckedChangeListener(this);
    }

    private void deleteSelectedItems() {
        // After the adapter removes the selected entries, the count and checkbox are brought in
        // line with the new selection before the update broadcast goes out.
        adapter.deleteSelectedItem();
        updateSelectedCount();
        syncSelectAllCheckbox();
        Intent intent = new Intent("com.landario.uc.call.log.UPDATE");
        sendBroadcast(intent);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // 스피너 위치를 어댑터의 표시 종류 값으로 변환
        switch (position) {
            // Maps spinner positions to the adapter's show types: position 1 gives 2, position 2
            // gives 1, position 3 gives 0, and position 0 or any other falls to -1.
            default:
                adapter.setShowType(-1);
                break;
            case 1:
                adapter.setShowType(2);
                break;
            case 2:
                adapter.setShowType(1);
                break;
            case 3:
                adapter.setShowType(0);
                break;
        }
    }

    /**
     * Nothing to change when the spinner loses its selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on view id: back closes the screen, cancel leaves delete mode, delete removes
        // the selection, and call-delete enters delete mode.
        if (id == R.id.uc_call_log_btn_back) {
            finish();
        } else if (id == R.id.uc_call_log_btn_cancel) {
            applyScreenType(TYPE_LIST_SHOW);
        } else if (id == R.id.uc_call_log_btn_delete) {
            deleteSelectedItems();
        } else if (id == R.id.uc_call_log_btn_call_delete) {
            applyScreenType(TYPE_LIST_DELETE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored in browse mode; in delete mode the tapped position is passed to the
        // adapter and the count and select-all state are refreshed.
        if (screenType == TYPE_LIST_DELETE) {
            adapter.setSelected(position);
            updateSelectedCount();
            syncSelectAllCheckbox();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires only for user taps on the checkbox, because syncSelectAllCheckbox detaches this
        // listener while it sets the state.
        adapter.setSelectedAll(isChecked);
        updateSelectedCount();
    }

    private class CallLogReceiver extends BroadcastReceiver {
        /**
         * onReceive reaches the activity through this reference rather than through the enclosing
         * instance.
         */
        private WeakReference<UCCallLogActivity> activityRef = null;

        public CallLogReceiver(UCCallLogActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            UCCallLogActivity activity = activityRef.get();
            // The action is compared without regard to case before refreshing the list.
            if (intent.getAction().equalsIgnoreCase("com.landario.uc.call.log.UPDATE")) {
                activity.refresh();
            }
        }
    }
}
