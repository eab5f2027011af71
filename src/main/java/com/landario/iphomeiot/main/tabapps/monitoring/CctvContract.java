/*
 * Defines the contract between the monitoring screen and its presenter. It holds the panel modes
 * passed to setView, the message codes posted to the presenter's handler, and the two interfaces
 * each side implements.
 */
package com.landario.iphomeiot.main.tabapps.monitoring;

import java.util.List;

public interface CctvContract {
    /**
     * setView treats any value outside these four like the init state, but without rebuilding the
     * remote view.
     */
    int VIEW_TYPE_INIT = 0;
    int VIEW_TYPE_SHOW = 1;
    int VIEW_TYPE_FAIL = 2;
    int VIEW_TYPE_CALL = 3;

    /**
     * These values are Message.what codes handled by the presenter's handler. Capture is scheduled
     * and cancelled but has no case in dispatchMessage.
     */
    int MSG_CAPTURE_REMOTE_VIEW = 1000;
    int MSG_SHOW_CCTV = 2000;
    int MSG_PROGRESS_DISMISS = 3000;
    int MSG_REFRESH = 4000;

    interface Present {
        void requestCctvList();
        void sendEmptyMessage(int msgWhat);
        void itemClick(CctvSectionRow.Type sectionType, int position);
        void networkChanged();
        void resume();
        void pause();
        void destroy();
        void userLeaveHint();
        String getTargetId();
        int getCallerId();
        String getDoorName( int position );
    }

    interface View {
        void setView(int type);
        void setView(int type, int sectionType);
        void setList( String json );
        List<CctvSectionRow> getList();
        void setListSelector( int position, boolean isSelected );
        void showProgress( String text );
        void dismissProgress();
    }
}
