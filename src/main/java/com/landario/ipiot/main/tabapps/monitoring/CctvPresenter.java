/*
 * Defines the contract between the CCTV screen and its presenter: message codes the presenter's
 * handler dispatches, panel states passed to CctvView.setView, list and call queries, and
 * lifecycle callbacks the activity forwards.
 */
package com.landario.ipiot.main.tabapps.monitoring;

import com.landario.ipiot.base.BasePresenter;

public interface CctvPresenter extends BasePresenter {
	// Handler MSG
	int MSG_CAPTURE_REMOTE_VIEW = 1000;
	int MSG_SHOW_CCTV = 2000;
	int MSG_PROGRESS_DISMISS = 3000;
	int MSG_REFRESH = 4000;
	
	void sendEmptyMessage(int type);

	void requestCctvList();
	void itemClick(CctvSectionRow.Type type, int position);
	void networkChanged();
	
	int VIEW_TYPE_INIT = 0;
	int VIEW_TYPE_SHOW = 1;
	int VIEW_TYPE_FAIL = 2;
	int VIEW_TYPE_CALL = 3;

	// 호스트 정보
	String getTargetId();
	int getCallerId();
	String getDoorName(int index);

	void resume();
	void pause();
	void destroy();
	void userLeaveHint();
}
