/*
 * Drives the CCTV monitoring screen: it asks for the camera list over MQTT, and on a row click
 * hangs up any current call and posts a delayed MSG_SHOW_CCTV that sends a CCTV call intent.
 * Call-state and list broadcasts reach the inner receiver, which updates callerId, callConnected,
 * dataReceived and the door button, then switches the view state. The constructor must run first,
 * since it creates the handler and registers the receiver. Handler messages run on the looper of
 * the thread that built the presenter. destroy() removes pending messages, unregisters the
 * receiver and hangs up.
 */
package com.landario.iphomeiot.main.tabapps.monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.data.UserData;
import com.landario.protocol.NetworkUtil;
import com.landario.protocol.mqtt.MqttMessageService;
import com.landario.uc.service.UCCallIntent;
import com.landario.common.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class CctvPresenter implements CctvContract.Present {
    private Context context;
    private final CctvContract.View view;

    private UserData userData;
    private GatewayData gatewayData;
    private PresenterReceiver receiver = null;
    private PresenterHandler handler = null;
    /**
     * Stays -1 until an INCALL broadcast supplies the caller id; every hangup passes this value.
     */
    private int callerId = -1;
    /**
     * Set by FIRST_DATA_REVEICED and cleared on DISCONNECT; networkChanged and the disconnect
     * branch use it to tell a call that showed video from one that never did.
     */
    private boolean dataReceived;
    /**
     * True from INCALL until DISCONNECT; while true, handleCallRequest shows the fail view instead
     * of placing a call.
     */
    private boolean callConnected;
    /**
     * List index of the last clicked row, used to read that row's type for the fail and init
     * views.
     */
    private int selectedIndex;
    private String targetName;
    private int position;
    /**
     * -1 when no door row is active; otherwise the list index whose door button is toggled by call
     * events.
     */
    private int doorRowIndex = -1;
    private boolean doorMode;

    CctvPresenter( Context context, CctvContract.View view ) {
        Log.v();
        this.context = context;
        this.view = view;

        registerFilters();
    }

    @Override
    public void resume() {
        Log.v();
    }

    @Override
    public void pause() {
        Log.v();
    }

    @Override
    public void destroy() {
        Log.v();

        if ( handler != null ) {
            // Clears pending progress, show-cctv and capture messages so none fire after teardown.
            handler.removeCallbacksAndMessages( null );
            handler = null;
        }

        if ( receiver != null ) {
            context.unregisterReceiver( receiver );
            receiver = null;
        }

        // Hangs up even when callerId is still -1 because no call ever connected.
        UCCallIntent.sendHangup( context, callerId );
    }

    @Override
    public void userLeaveHint() {

    }

    @Override
    public void requestCctvList() {
        // userData and gatewayData are filled in registerFilters, so this needs the constructor to
        // have run.
        MqttMessageService.requestCctvList( context, gatewayData.gatewayNo, userData.resourceNo );
        view.showProgress(context.getString(R.string.cctv_loading));
        // Fallback that hides the progress after 15 s; an ACTION_CCTV_LIST broadcast removes it
        // sooner.
        handler.sendEmptyMessageDelayed( CctvContract.MSG_PROGRESS_DISMISS, 1000*15 );
    }


    @Override
    public void sendEmptyMessage( int msgWhat ) {
        // Lets the view post messages such as MSG_REFRESH; only the whats handled in
        // dispatchMessage cause any action.
        handler.sendEmptyMessage( msgWhat );
    }


    @Override
    public void itemClick( CctvSectionRow.Type sectionType, int position ) {
        // If the active network reads 0, the user must confirm a warning before the call starts;
        // otherwise the call starts only when connectivity is up, and if it is down the row
        // selection is cleared and a toast shown.
        if ( NetworkUtil.getActiveNetwork( context ) == 0 ) {
            new CmxDialog( context )
                    .setMessage( context.getString( R.string.cctv_connect_warning ) )
                    .setOkButton(android.R.string.ok, (dlg) ->{
                        startCall( sectionType, position );
                    })
                    .setCancelButton( R.string.exit, dlg -> dlg.dismiss() )
                    .show();
        } else if ( NetworkUtil.getConnectivityStatus( context ) ) {
            startCall( sectionType, position );
        } else {
            view.setListSelector( position, false );
            Toast.makeText( context, context.getString( R.string.network_error_no_connected ), Toast.LENGTH_SHORT ).show();
        }
    }


    @Override
    public void networkChanged() {
        Log.d( "callerId=" + callerId );
        Log.d( "isDataReceived=" + dataReceived );

        if ( dataReceived ) {
            UCCallIntent.sendHangup( context, callerId );
            view.setView( CctvContract.VIEW_TYPE_INIT );
        }
    }

    /**
     * CCTV 호출 대상 ID (센터코드_리소스번호_동_호_W)
     */
    @Override
    public String getTargetId() {
        // Example: centerCode "C1", resourceNo 10, buildingNo 101, roomNo 1203 give
        // "C1_10_101_1203_W".
        return userData.centerCode
                + "_" + userData.resourceNo
                + "_" + userData.buildingNo
                + "_" + userData.roomNo + "_W";
    }

    @Override
    public int getCallerId() {
        return callerId;
    }

    @Override
    public String getDoorName( int position ) {
        try {
            // Returns "" only when a null is hit; an index outside the list still throws
            // IndexOutOfBoundsException.
            return view.getList().get( position ).getRow();
        } catch( NullPointerException e ) {
            Log.e( e );
        }

        return "";
    }

    private void registerFilters() {
        userData = UserData.getInstance();
        gatewayData = GatewayData.getInstance();
        // Created before any method posts a message; every handler use below relies on it.
        handler = new PresenterHandler( this );

        receiver = new PresenterReceiver( context );
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landario.uc.call.INCOMMING");
        intentFilter.addAction("com.landario.uc.call.INCALL");
        intentFilter.addAction("com.landario.uc.call.MEDIA_START");
        intentFilter.addAction("com.landario.uc.call.MEDIA_STOP");
        intentFilter.addAction("com.landario.uc.call.DISCONNECT");
        intentFilter.addAction("com.landario.uc.call.FIRST_DATA_REVEICED");
        intentFilter.addAction("com.landario.ipiot.ACTION_CCTV_LIST");
        intentFilter.addAction("com.landario.uc.call.RECEIVED_MESSAGE");
        // Listens for six call-service actions, the CCTV list action and received call messages,
        // all handled in PresenterReceiver.
        Utils.registerAppReceiver(context, receiver, intentFilter);

    }

    private void startCall( CctvSectionRow.Type sectionType, int position ) {
        view.showProgress(context.getString(R.string.cctv_loading));
        // 3 s progress fallback; an INCALL broadcast removes it when the call connects first.
        handler.sendEmptyMessageDelayed( CctvContract.MSG_PROGRESS_DISMISS, 1000*3 );

        //이전 도어 버튼 비활성화
        try {
            // Turns off the previously active door button before switching to another row.
            if(doorRowIndex != -1) view.getList().get(doorRowIndex).setDoorBtn(false);
        } catch(NullPointerException e) {
            Log.e(e);
        }
        // Ends any current call and resets the view; the new call is only requested by the message
        // posted below, one second later.
        UCCallIntent.sendHangup( context, callerId );
        view.setView( CctvContract.VIEW_TYPE_INIT );


        Message msg = new Message();
        msg.what = CctvContract.MSG_SHOW_CCTV;
        // arg1 carries the row's own number, which becomes the target name; arg2 carries the
        // section type ordinal, which handleCallRequest decodes back.
        msg.arg1 = view.getList().get( position ).getPosition();
        msg.arg2 = sectionType.ordinal();

        try {
            if ( sectionType == CctvSectionRow.Type.DOOR ) {
                // A door row is remembered so its button can be enabled when the first video data
                // arrives.
                doorRowIndex = position;
                doorMode = true;
            } else {
                doorRowIndex = -1;
                doorMode = false;
            }
        } catch( NullPointerException e ) {
            Log.e( e );
        }

        this.position = msg.arg1;
        // Keeps the list index, which can differ from the row number stored in this.position.
        selectedIndex = position;
        handler.sendMessageDelayed( msg, 1000 );
    }



    private void handleCallRequest( Message msg ) {
        if ( handler != null ) {
            // Drops a capture still scheduled from an earlier call.
            handler.removeMessages(CctvContract.MSG_CAPTURE_REMOTE_VIEW);
        }
        if ( msg.arg2 == CctvSectionRow.Type.CCTV.ordinal() ) {
            // The row number fills the format string, e.g. camera row 3 formats uc_send_cctv with
            // 3.
            targetName = String.format( context.getString( R.string.uc_send_cctv ), msg.arg1 );
        } else if ( msg.arg2 == CctvSectionRow.Type.DOOR.ordinal() ) {
            targetName = String.format( context.getString( R.string.uc_send_door ), msg.arg1 );
        } else {
            targetName = "";
        }

        Log.v( "cctvName=" + targetName );
        //이미 연결되어 있으면 실패 화면을 보여줌
        Log.d( "isConnected=" + callConnected );
        // Still connected means the hangup sent in startCall has not yet produced DISCONNECT, so
        // the request is answered with a fail view.
        if ( callConnected ) {
            try {
                if ( view.getList().size() > 0 ) {
                    // Passes the clicked row's type ordinal so the fail view can match CCTV or
                    // door.
                    view.setView( CctvContract.VIEW_TYPE_FAIL, view.getList().get(selectedIndex).getType().ordinal() );
                } else {
                    view.setView( CctvContract.VIEW_TYPE_FAIL );
                }
            } catch ( IndexOutOfBoundsException e ) {
                Log.e( e );
                view.setView( CctvContract.VIEW_TYPE_FAIL );
            }
        } else {
            try {
                // A NullPointerException here is only logged, and no call is sent.
                UCCallIntent.sendCctv( context, getTargetId(), targetName );
            } catch ( NullPointerException e ) {
                Log.e(e);
            }
        }
    }

    private void dispatchMessage( Message msg ) {
        Log.d( "msg.what=" + msg.what );
        switch ( msg.what ) {
            case CctvContract.MSG_SHOW_CCTV:
                handleCallRequest( msg );
                break;

            case CctvContract.MSG_PROGRESS_DISMISS:
                view.dismissProgress();
                break;

            // Refresh ends the call, clears door state and the pending capture, then re-requests
            // the list, which shows progress again.
            case CctvContract.MSG_REFRESH:
                UCCallIntent.sendHangup( context, callerId );
                view.setView( CctvContract.VIEW_TYPE_INIT );
                doorRowIndex = -1;
                doorMode = false;

                handler.removeMessages( CctvContract.MSG_CAPTURE_REMOTE_VIEW );

                requestCctvList();
                break;
        }
    }

    private static class PresenterHandler extends Handler {
        /**
         * The weak reference keeps delayed messages from holding the presenter; messages that
         * arrive after it is collected are dropped.
         */
        private WeakReference<CctvPresenter> presenterRef;

        private PresenterHandler( final CctvPresenter presenter ) {
            presenterRef = new WeakReference<>( presenter );
        }

        @Override
        public void handleMessage( Message msg ) {
            CctvPresenter presenter = presenterRef.get();
            if (presenter != null) {
                presenter.dispatchMessage( msg );
            }
        }
    }


    /**
     * Inner, non-static class, so it reads and writes the presenter's fields and view directly.
     */
    private class PresenterReceiver extends BroadcastReceiver {
        private WeakReference<Context> contextRef;

        public PresenterReceiver( Context context ) {
            contextRef = new WeakReference<>( context );
        }

        @Override
        public void onReceive( Context context, Intent intent ) {
            if ( intent == null ) {
                return;
            }

            String action = intent.getAction();
            if ( action == null )
                return;

            Log.i( action + "" );
            try {
                // Every incoming action first turns off the active door button; only
                // FIRST_DATA_REVEICED turns it back on.
                if(doorRowIndex != -1) view.getList().get(doorRowIndex).setDoorBtn(false);
            } catch(NullPointerException e) {
                Log.e(e);
            }
            if ( action.equalsIgnoreCase( "com.landario.uc.call.INCOMMING" ) ) {
                view.setView( CctvContract.VIEW_TYPE_CALL );
            } else if ( action.equalsIgnoreCase( "com.landario.uc.call.INCALL" ) ) {   		// 콜 시작
                callConnected = true;
                // Becomes the callerId used by later hangups.
                int cid = intent.getExtras().getInt( "intent_caller_id" );
                Log.d( "callerId=" + cid );
                callerId = cid;

                //콜 캡쳐 예약
                handler.sendEmptyMessageDelayed( CctvContract.MSG_CAPTURE_REMOTE_VIEW, 1000 * 3 );
                view.dismissProgress();
                // The call connected, so the pending progress fallback is no longer needed.
                handler.removeMessages( CctvContract.MSG_PROGRESS_DISMISS );
            } else if ( action.equalsIgnoreCase( "com.landario.uc.call.DISCONNECT" ) ) { // 콜 종료
                Log.d( "isDataReceived=" + dataReceived );
                callConnected = false;
                // A disconnect after video arrived returns to the init view; one before any data
                // shows init with the selected row's type, or fail if the list is empty or the
                // index is out of range.
                if ( dataReceived ) {
                    view.setView( CctvContract.VIEW_TYPE_INIT );
                } else {
                    try {
                        if ( view.getList().size() > 0 ) {
                            view.setView( CctvContract.VIEW_TYPE_INIT, view.getList().get(selectedIndex).getType().ordinal() );
                        } else {
                            view.setView( CctvContract.VIEW_TYPE_FAIL );
                        }
                    } catch ( IndexOutOfBoundsException e ) {
                        Log.e( e );
                        view.setView( CctvContract.VIEW_TYPE_FAIL );
                    }
                }

                // Reset so the next call starts with no video received.
                dataReceived = false;
            } else if ( action.equalsIgnoreCase( "com.landario.uc.call.FIRST_DATA_REVEICED" ) ) {
                dataReceived = true;
                try {
                    // Video is flowing, so the active door row's button is enabled.
                    if(doorRowIndex != -1) view.getList().get(doorRowIndex).setDoorBtn(true);
                } catch(NullPointerException e) {
                    Log.e(e);
                }
                view.setView( CctvContract.VIEW_TYPE_SHOW );
            } else if ( action.equalsIgnoreCase( "com.landario.ipiot.ACTION_CCTV_LIST" ) ) {
                String json = intent.getExtras().getString( "EXTRA_CCTV_LIST" );
                // The raw JSON string is handed to the view, which builds the list.
                view.setList( json );
                // The list arrived, so the 15 s fallback is cancelled and the progress is hidden
                // at once.
                handler.removeMessages( CctvContract.MSG_PROGRESS_DISMISS );
                view.dismissProgress();
            } else if ( action.equalsIgnoreCase( "com.landario.uc.call.MEDIA_STOP" ) ) {	// 미디어 종료
                view.setView( CctvContract.VIEW_TYPE_INIT );
            } else if (action.equalsIgnoreCase("com.landario.uc.call.RECEIVED_MESSAGE")) {
                String message = intent.getExtras().getString("intent_call_messsage");
                Log.d("message=" + message);

                if (message  != null) {
                    try {
                        JSONObject jObj = new JSONObject(message);
                        String relay;
                        int doorCount;
                        // Example: {"operationType":"doorCount","parameter":{"relay":"2"}} gives
                        // doorCount 2, which is set on the active door row and redraws the show
                        // view; a relay of "1" or a non-number changes nothing. A missing
                        // operationType throws JSONException, which is logged.
                        if (jObj.get("operationType").toString().equals("doorCount")) {
                            if(jObj.has("parameter")) {
                                JSONObject jParams = jObj.getJSONObject("parameter");

                                if(jParams.has("relay")){
                                    relay = jParams.getString("relay");
                                    try {
                                        doorCount = Integer.parseInt(relay);
                                        if(doorCount > 1) {
                                            try {
                                                if(doorRowIndex != -1) {
                                                    view.getList().get(doorRowIndex).setDoorCount(doorCount);
                                                    view.setView(CctvContract.VIEW_TYPE_SHOW);
                                                }
                                            } catch (NullPointerException e) {
                                                Log.e(e);
                                            }
                                        }
                                    } catch (NumberFormatException e) {
                                        Log.e(e);
                                    } catch (NullPointerException e) {
                                        Log.e(e);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        Log.e(e);
                    }
                }

            }
        }
    }


}
