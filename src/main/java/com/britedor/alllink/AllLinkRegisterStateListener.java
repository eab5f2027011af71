/*
 * Callback interface for registration state changes, with an enum that pairs each state with an
 * integer code.
 */
package com.britedor.alllink;

public interface AllLinkRegisterStateListener {

	enum RegisterState {
		None(-1),
		Registered(0),
		Deregistered(1),
		DeregisteredAuthFail(2),
		DeregisteredTimeout(3);
		
		private int value;
		
		RegisterState(int value) { this.value = value; }

		public int getValue() { return value; }
		/**
		 * Inverse of getValue for codes 0 to 3; any other int, such as 7 or -1, returns None.
		 */
		public static RegisterState get(int value) {
			switch(value) {
			case 0: return Registered;
			case 1: return Deregistered;
			case 2: return DeregisteredAuthFail;
			case 3: return DeregisteredTimeout;
			default: return None;
			}
		}
	}
	
	public void onRegisterState(AllLinkRegisterStateListener.RegisterState state);
}
