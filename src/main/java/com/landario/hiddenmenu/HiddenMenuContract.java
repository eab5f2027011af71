/*
 * Pairs the hidden-menu view with a presenter whose saveLog returns a log file path.
 */
package com.landario.hiddenmenu;

public interface HiddenMenuContract {
	
	interface View {
		void setPresenter(Presenter presenter);
		
		void toastShow(String message);
	}
	
	interface Presenter {
		String saveLog();
	}
}
