/*
 * Hosts the hidden menu screen: it inflates its layout through data binding and places one
 * HiddenMenuFragment into contentFrame. The fragment asks the host to close the screen through
 * activityFinish, which finishes this activity.
 */
package com.landario.hiddenmenu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.landario.iphomeiot.databinding.ActivityHiddenBinding;
import com.landario.ipiot.R;

public class HiddenMenuActivity
	extends AppCompatActivity
	implements HiddenMenuFragment.OnFragmentInteractionListener {
	
	private HiddenMenuFragment fragment;
	private ActivityHiddenBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		binding = DataBindingUtil.setContentView(this, R.layout.activity_hidden);
		
		// After a configuration change the fragment manager restores the fragment it already
		// added, so look it up first; adding one every time would stack a second copy in
		// contentFrame.
		fragment = (HiddenMenuFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
		if (fragment == null) {
			fragment = HiddenMenuFragment.newInstance();
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(R.id.contentFrame, fragment);
			fragmentTransaction.commit();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (fragment != null) {
			fragment = null;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void activityFinish() {
		finish();
	}
}
