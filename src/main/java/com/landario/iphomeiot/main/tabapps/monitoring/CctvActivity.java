/*
 * Shows the list of CCTV and door cameras with a monitoring panel above it, and serves as the View
 * half of a presenter that runs the calls. onCreate wires the adapter, creates the presenter and
 * registers a connectivity receiver, then initData asks the presenter for the camera list. The
 * list comes back as JSON through setList, which rebuilds the shared recyclerList in place as a
 * section header followed by its rows. The presenter reads that same list through getList and
 * switches the init, remote, and fail panels through setView. Row taps go to the presenter, and
 * door buttons open PasswordDoorActivity with the presenter's caller ID.
 */
package com.landario.iphomeiot.main.tabapps.monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.databinding.ActivityCctvBinding;
import com.landario.iphomeiot.main.PasswordDoorActivity;
import com.landario.uc.service.UCCallIntent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CCTV 및 도어 카메라 목록과 모니터링 화면
 */
public class CctvActivity extends BaseActivity implements CctvContract.View {
    /**
     * The adapter, getList and the presenter all use this one list instance, so presenter
     * positions index straight into it. setList clears and refills it rather than replacing it,
     * which keeps that shared reference valid.
     */
    public List<CctvSectionRow> recyclerList = new ArrayList<>();

    private ActivityCctvBinding binding;
    private CmxProgressDlg progressDlg;
    private CctvContract.Present presenter;
    private CctvRecyclerSectionAdapter adapter;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        Log.v();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cctv );
        // The presenter's constructor creates its handler and broadcast receiver, so it must exist
        // before initData calls requestCctvList, which posts to that handler.
        presenter = new CctvPresenter( this, this );

        binding.recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
        adapter = new CctvRecyclerSectionAdapter(recyclerList);
        //항목 클릭, 도어 열기 리스너
        adapter.setOnItemClickListener( (v, type, position) -> handleItemClick(v, type, position) );
        // A single-door row opens the password screen with only the caller ID and the row's name.
        adapter.setOnDoorOpenClickListener((position)-> {
            openDoor(position);
        });
        // A multi-door row also passes the chosen doorId through to the password screen.
        adapter.setOnDoorMultiOpenClickListener((position, doorId)-> {
            openDoorWithId(position, doorId);
        });

        //리스트 어댑터 등록
        binding.recyclerView.setAdapter( adapter );

        //리스트가 아무것도 없는경우
        binding.recyclerView.setEmptyView( binding.recyclerEmpty );
        //리스트 구분선 그려줌
        CmxRecyclerViewDivider divider = new CmxRecyclerViewDivider( this, LinearLayoutManager.VERTICAL );
        binding.recyclerView.addItemDecoration( divider );

        initToolbar();
        IntentFilter connectFilter = new IntentFilter();
        connectFilter.addAction( ConnectivityManager.CONNECTIVITY_ACTION );
        // On any connectivity change the presenter hangs up a call that is already showing video.
        // This registration is matched by the unregisterReceiver call in onDestroy.
        registerReceiver( connectReceiver, connectFilter );

        // Runs last because it needs the binding, the adapter, and the presenter's handler to be
        // set up.
        initData();
    }

    /**
     * List 각각의 Item으로 클릭. 모니터링 시작 접근
     * @param v : list item
     * @param type : 내부 조건 Door, Cctv
     * @param position : 리스트 위치
     */
    private void handleItemClick( View v, CctvSectionRow.Type type, int position ) {
        Log.d( "list position=" + position );

        // A row whose view is already selected is ignored, so tapping the row now being shown does
        // not restart its call.
        if (!v.isSelected() ) {
            presenter.itemClick( type, position );
        }
    }

    private void openDoor(int position) {
        Intent intent = new Intent(this, PasswordDoorActivity.class);
        // The caller ID is -1 until the presenter has received an INCALL broadcast.
        intent.putExtra("callerId", presenter.getCallerId());
        intent.putExtra("cameraName", presenter.getDoorName(position));
        startActivity(intent);
    }

    private void openDoorWithId(int position, String doorId) {
        Intent intent = new Intent(this, PasswordDoorActivity.class);
        intent.putExtra("callerId", presenter.getCallerId());
        intent.putExtra("cameraName", presenter.getDoorName(position));
        intent.putExtra("doorId", doorId);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        Log.v();

        // The dialog is dismissed before the activity goes away so that it does not outlive its
        // window.
        if  ( progressDlg != null ) {
            progressDlg.dismiss();
            progressDlg = null;
        }
        unregisterReceiver( connectReceiver );

        // The presenter clears its pending handler messages, unregisters its own receiver, and
        // sends a hang-up.
        presenter.destroy();

        super.onDestroy();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        presenter.userLeaveHint();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cctv, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.refresh:
                // The refresh goes through the presenter's handler, which hangs up, resets the
                // panel to init, clears the door row, and requests the list again.
                presenter.sendEmptyMessage( CctvContract.MSG_REFRESH);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void initToolbar() {
        binding.includeToolbar.tvTitle.setText( getString( R.string.cctv_monitoring ) );
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.includeToolbar.toolbar.setNavigationOnClickListener( this::onToolbarNavigationClick );
    }

    private void onToolbarNavigationClick(View v) {
        onBackPressed();
    }


    private void initData() {
        Log.v();

        // The dialog must exist before requestCctvList runs, because showProgress does nothing
        // while progressDlg is null.
        progressDlg = new CmxProgressDlg( this );

        presenter.requestCctvList();
        // The list is still empty at this point, so the init branch hides the selection hint.
        setView( CctvContract.VIEW_TYPE_INIT );
    }

    @Override
    public void showProgress( String text ) {
        if ( progressDlg != null ) {
            progressDlg.setText( text );
            progressDlg.setCancelable( true );
            progressDlg.show();
        }
    }

    @Override
    public void dismissProgress() {
        if ( progressDlg != null ) {
            progressDlg.dismiss();
        }
    }

    @Override
    public void setView( int type ) {
        if ( type == CctvContract.VIEW_TYPE_INIT ) {
            // Every init call throws away the old remote view and attaches a new one from
            // UCCallIntent.
            binding.cctvRemoteView.removeAllViews();
            View remoteView = UCCallIntent.getRemoteView( getApplicationContext() );
            remoteView.setDrawingCacheEnabled( true );
            binding.cctvRemoteView.addView( remoteView );

            binding.cctvInitView.setVisibility( View.VISIBLE );
            binding.cctvRemoteView.setVisibility( View.GONE );
            binding.cctvFailView.setVisibility( View.GONE );

            // A size above 2 means more than one header and row. For example, one header plus two
            // CCTV rows gives size 3 and shows the hint. A header with a single row gives size 2,
            // which setList opens automatically.
            if ( recyclerList.size() > 2 ) {
                binding.tvSelectDesc.setVisibility( View.VISIBLE );
            } else {
                binding.tvSelectDesc.setVisibility( View.GONE );
            }
        } else if ( type == CctvContract.VIEW_TYPE_SHOW ) {
            binding.cctvInitView.setVisibility( View.GONE );
            binding.cctvRemoteView.setVisibility( View.VISIBLE );
            binding.cctvFailView.setVisibility( View.GONE );
        } else if ( type == CctvContract.VIEW_TYPE_FAIL ) {
            binding.cctvInitView.setVisibility( View.GONE );
            binding.cctvRemoteView.setVisibility( View.GONE );
            binding.cctvFailView.setVisibility( View.VISIBLE );
        } else if ( type == CctvContract.VIEW_TYPE_CALL ) {
            binding.cctvInitView.setVisibility( View.VISIBLE );
            binding.cctvRemoteView.setVisibility( View.GONE );
            binding.cctvFailView.setVisibility( View.GONE );
        } else {
            binding.cctvInitView.setVisibility( View.VISIBLE );
            binding.cctvRemoteView.setVisibility( View.GONE );
            binding.cctvFailView.setVisibility( View.GONE );
        }

        // Redraws on every call so that row selection and door-button flags changed by the
        // presenter become visible.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setView( int type, int sectionType ) {
        setView( type );

        //sectionType Cctv, Door에 따른 UI 다름
        if ( sectionType == CctvSectionRow.Type.CCTV.ordinal() ) {
            binding.ivCctvFail.setVisibility( View.VISIBLE );
            binding.ivDoorFail.setVisibility( View.GONE );
        } else {
            binding.ivCctvFail.setVisibility( View.GONE );
            binding.ivDoorFail.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public void setList( String json ) {
        Log.d( "cctvJson=" + json );
        // If a JSONException occurs partway through, the rows added before it stay in the list.
        recyclerList.clear();

        //cctv 목록 설정
        try {
            JSONObject jObj = new JSONObject( json );
            // This is the index where the door header will go. It stays 0 when there are no CCTV
            // rows.
            int sectionPos = 0;

            if ( jObj.has( "cctv" ) ) {
                JSONArray jsonArray = jObj.getJSONArray( "cctv" );

                if ( jsonArray != null ) {
                    int len = jsonArray.length();

                    if ( len > 0 ) {
                        recyclerList.add( sectionPos, CctvSectionRow.createSection( getString( R.string.cctv ), CctvSectionRow.Type.CCTV ) );

                        // rowPos is both the insertion index after the header and the row's number
                        // within its section. Items without deviceName are skipped and do not use
                        // up a number.
                        int rowPos = 1;
                        for (int i=0; i < len; i++ ) {
                            JSONObject item = jsonArray.getJSONObject( i );

                            if ( item.has( "deviceName" ) ) {
                                recyclerList.add( rowPos,
                                        CctvSectionRow.createRow( item.getString( "deviceName" ), CctvSectionRow.Type.CCTV, rowPos ) );
                                rowPos++;
                            }
                        }

                        // For example, a header plus 3 CCTV rows leaves rowPos at 4, so the door
                        // header goes at index 4.
                        sectionPos = rowPos;
                    }
                }
            }

            //도어 목록 설정
            if ( jObj.has( "door" ) ) {
                JSONArray jsonArray = jObj.getJSONArray( "door" );

                if ( jsonArray != null && jsonArray.length() > 0 ) {
                    recyclerList.add( sectionPos + 0, CctvSectionRow.createSection( getString( R.string.cctv_door ), CctvSectionRow.Type.DOOR ) );

                    int rowPos = 1;
                    for (int i=0; i < jsonArray.length(); i++ ) {
                        JSONObject item = jsonArray.getJSONObject( i );
                        if ( item.has( "modelName" ) ) {
                            // Door rows are numbered from 1 within their own section. Continuing
                            // the example, the first door row sits at index 5 with number 1.
                            recyclerList.add( sectionPos + rowPos, CctvSectionRow.createRow( item.getString( "modelName" ), CctvSectionRow.Type.DOOR, rowPos ) );
                            rowPos++;
                        }
                    }
                }
            }

        } catch ( JSONException e ) {
            Log.e( e );
        }

        adapter.updateData( recyclerList );

        //섹션 하나와 항목 하나만 있는 경우 그 항목을 바로 연다.
        if ( recyclerList.size() == 2 ) {
            presenter.itemClick( recyclerList.get( 1 ).getType(), 1 );
        }
    }

    @Override
    public List<CctvSectionRow> getList() {
        return recyclerList;
    }

    @Override
    public void setListSelector( int position, boolean isSelected ) {
        adapter.setRowSelected( position, isSelected );
    }



    /**
     * Created at field initialization, so it exists before onCreate registers it.
     */
    private BroadcastReceiver connectReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ( intent == null )
                return;

            String action = intent.getAction();
            Log.i( "action=" + action );

            if ( TextUtils.isEmpty( action ) ) {
                return;
            }

            // Only CONNECTIVITY_ACTION is forwarded, and only while a presenter exists.
            if ( action.equals( ConnectivityManager.CONNECTIVITY_ACTION ) ) {
                if ( presenter != null ) {
                    presenter.networkChanged();
                }
            }
        }
    };

}
