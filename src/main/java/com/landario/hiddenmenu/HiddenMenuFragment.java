/*
 * Builds the hidden menu as a three-row list: a switch that turns logging on or off, a row that
 * saves the log buffer and mails it, and a row that opens this app's system settings page. The
 * adapter keeps the log flag in HiddenMenuData.USE_LOG_ENABLED and in CmxAesPreferences under
 * HiddenMenu/log_enable, and the mail row goes ahead only when that flag is set and storage
 * permission is held. Results come back through onActivityResult by request code: after the mail
 * launch the user is asked whether to turn logging off, and after the settings page returns with
 * RESULT_OK an unregister request is sent. The host activity must implement
 * OnFragmentInteractionListener, which is how the fragment closes the screen.
 */
package com.landario.hiddenmenu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.common.PermissionCheck;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.databinding.CardListTextBinding;
import com.landario.iphomeiot.databinding.CardListTextCheckBinding;
import com.landario.iphomeiot.databinding.FragmentHiddenBinding;
import com.landario.ipiot.R;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import java.io.File;
import java.util.Objects;

import org.json.JSONObject;

public class HiddenMenuFragment
	extends Fragment
	implements HiddenMenuContract.View {
	
	private OnFragmentInteractionListener listener;
	private HiddenMenuContract.Presenter presenter;
	
	private HiddenMenuAdapter adapter;
	private FragmentHiddenBinding binding;
	
	public HiddenMenuFragment() { }
	
	public static HiddenMenuFragment newInstance() {
		return new HiddenMenuFragment();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter keeps this view, and sendLogEmail calls it, so it has to exist before any
		// row can be clicked.
		presenter = new HiddenMenuPresenter(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned root to the
		// container itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hidden, container, false);
		
		binding.hiddenRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter keeps the context from view creation and uses it for preference reads,
		// dialogs and the settings intent.
		adapter = new HiddenMenuAdapter(getContext());
		binding.hiddenRecycler.setAdapter(adapter);
		
		return binding.getRoot();
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throwing on attach means later calls to listener from dialogs and the log switch can
		// count on a host that can finish itself.
		if (context instanceof OnFragmentInteractionListener) {
			listener = (OnFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Dropped on detach so the fragment holds no reference to an activity that is going away.
		listener = null;
	}
	
	@Override
	public void setPresenter(HiddenMenuContract.Presenter presenter) {
		// requireNonNull rejects null, so sendLogEmail always has a presenter to call.
		this.presenter = Objects.requireNonNull(presenter);
	}
	
	@Override
	public void toastShow(final String message) {
		// Uses the application context; toastShow can run right after activityFinish, while the
		// activity is already finishing.
		Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Implemented by the host activity; in the shown code activityFinish is the only way the
	 * fragment closes the screen.
	 */
	public interface OnFragmentInteractionListener {
		void activityFinish();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("requestCode=" + requestCode + ", resultCode=" + resultCode);
		
		// 52111 is the request code of every launch in sendLogEmail, so this branch runs whenever
		// the mail app or chooser returns, whatever the result code; both answers of the dialog
		// close the screen.
		if (requestCode == 52111) {
			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(getActivity());
			builder.setMessage("Do you want to Log diabled?");
			builder.setPositiveButton(android.R.string.ok, this::onLogDisableConfirmed);
			builder.setNegativeButton(android.R.string.cancel, this::onLogDisableCancelled);
			builder.show();
			
			toastShow("Send email to Northwind !!!");
		} else if (requestCode == 53111) {
			if (resultCode == Activity.RESULT_OK) {
				unregisterUser();
			}
		}
	}
	
	/**
	 * Clears both the in-memory flag and the stored value, so the switch shows off the next time
	 * row 0 is bound, then closes the screen.
	 */
	private void onLogDisableConfirmed(DialogInterface dialog, int which) {
		HiddenMenuData.USE_LOG_ENABLED = false;
		CmxAesPreferences.setBoolean(getContext(), "HiddenMenu", "log_enable", HiddenMenuData.USE_LOG_ENABLED);
		
		listener.activityFinish();
	}
	
	private void onLogDisableCancelled(DialogInterface dialog, int which) {
		dialog.dismiss();
		listener.activityFinish();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.d("requestCode=" + requestCode + ", grantResults=" + grantResults.length);
		
		// 1000 is the only permission request code handled here; an empty grant array, which an
		// interrupted request can produce, is skipped.
		if ((requestCode == 1000) && grantResults.length > 0) {
			// Only the first denied permission is handled; the loop breaks after it whether or not
			// a dialog was shown.
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					boolean bShouldShow = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i]);
					Log.d("bShouldShow=" + bShouldShow);
					// After a denial, false means the system will no longer show the prompt, so
					// the settings page is the only way left and is offered in a dialog that
					// cannot be cancelled by tapping outside.
					if (!bShouldShow) {
						new AlertDialog.Builder(getActivity())
							.setMessage(R.string.permission_request_go_setting)
							.setCancelable(false)
							.setPositiveButton(android.R.string.ok, this::openAppSettings)
							.setNegativeButton(android.R.string.cancel, HiddenMenuFragment::dismissDialog)
							.show();
					}
					
					break;
				}
			}
		}
	}
	
	private void openAppSettings(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The package URI points the settings screen at this app's own details page.
		intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
		startActivity(intent);
	}
	
	private static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
	private void sendLogEmail() {
		// The presenter names the file by timestamp under external storage and starts logcat
		// writing into it; the path comes back as soon as the process starts.
		String path = presenter.saveLog();
		
		// FileProvider turns the file into a content URI under the authority of the package name
		// plus .fileprovider, which must match the provider declared for this app, so the
		// receiving mail app can read the attachment.
		Uri uri = FileProvider.getUriForFile(
			getContext(), getContext().getPackageName() + ".fileprovider", new File(path));
		
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text");
		// EXTRA_EMAIL takes a String array, hence the recipient array rather than a single string.
		intent.putExtra(android.content.Intent.EXTRA_EMAIL, HiddenMenuData.RECIPIENTS);
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, Log.TAG + " Log");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, Log.TAG + " Log");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		
		try {
			// The intent is tied to a single mail package. If that package is not installed, or on
			// a NullPointerException, a chooser is used instead.
			intent.setPackage("com.google.android.gm");
			if (intent.resolveActivity(getContext().getPackageManager()) != null) {
				// Every launch path uses 52111 so onActivityResult shows the same log-disable
				// prompt whichever mail app was chosen.
				startActivityForResult(intent, 52111);
			} else {
				intent.setPackage(null);
				startActivityForResult(Intent.createChooser(intent, "Send Email"), 52111);
			}
		} catch (NullPointerException npe) {
			Log.e(npe);
			startActivityForResult(Intent.createChooser(intent, "Send Email"), 52111);
		}
	}
	
	private void unregisterUser() {
		HttpResponse responseUnregister = new HttpResponse();
		// Both outcomes are only logged; the screen shows nothing for success or failure.
		responseUnregister.listener = HiddenMenuFragment::logResponse;
		responseUnregister.errorListener = HiddenMenuFragment::logError;
		HttpManager.getInstance(getActivity()).pushUserUnregister(AccountData.getInstance(), responseUnregister);
	}
	
	private static void logResponse(JSONObject jsonObject) {
		Log.json(jsonObject.toString());
	}
	
	private static void logError(VolleyError volleyError) {
		Log.e(volleyError);
		// networkResponse is null for failures with no HTTP reply, such as timeouts, so the body
		// is printed only when a reply with data exists; it is decoded with the platform default
		// charset.
		if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
			Log.e(new String(volleyError.networkResponse.data));
		}
	}
	
	/**
	 * An inner class so its handlers can reach the fragment's listener, toastShow, sendLogEmail
	 * and startActivityForResult.
	 */
	private class HiddenMenuAdapter
		extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		
		private String[] labels;
		private Context context;
		
		HiddenMenuAdapter(Context context) {
			// Row order sets behaviour: position 0 is the log switch, 1 the mail row, 2 the
			// settings row, and getItemCount returns this array's length, 3.
			labels = new String[]{"Log disable", "Send log to Northwind", "Go system setting"};
			this.context = context;
		}
		
		@Override
		public int getItemViewType(int position) {
			// Only row 0 uses the switch layout (type 0); every other row uses the plain text card
			// (type 1).
			return position == 0 ? 0 : 1;
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			Log.v("viewType=" + viewType);
			
			switch (viewType) {
				case 1:
					CardListTextBinding textBinding = CardListTextBinding.inflate(
						LayoutInflater.from(parent.getContext()), parent, false);
					return new TextViewHolder(textBinding);
				
				case 0:
					CardListTextCheckBinding textCheckBinding = CardListTextCheckBinding.inflate(
						LayoutInflater.from(parent.getContext()), parent, false);
					return new CheckViewHolder(textCheckBinding);
			}
			
			throw new NullPointerException();
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			Log.v("position=" + position);
			
			int viewType = holder.getItemViewType();
			// Each holder is cast by its view type; the position switch below uses only the
			// matching one, because row 0 is type 0 and rows 1 and 2 are type 1.
			TextViewHolder textViewHolder = viewType == 1 ? (TextViewHolder) holder : null;
			CheckViewHolder checkViewHolder = viewType == 0 ? (CheckViewHolder) holder : null;
			
			switch (position) {
				case 0:
					// The stored value, false when never set, decides the state; binding copies it
					// into USE_LOG_ENABLED so the mail row's check agrees with the switch.
					boolean enable = CmxAesPreferences.getBoolean(
						context, "HiddenMenu", "log_enable", false);
					if (enable) {
						HiddenMenuData.USE_LOG_ENABLED = true;
						checkViewHolder.binding.text.setText("Log enable");
						checkViewHolder.binding.check.setChecked(true);
					} else {
						HiddenMenuData.USE_LOG_ENABLED = false;
						checkViewHolder.binding.text.setText(labels[position]);
						checkViewHolder.binding.check.setChecked(false);
					}
					
					// The listener is attached after setChecked, so on first bind the initial
					// state does not run onLogSwitchChanged and close the screen.
					checkViewHolder.binding.check
						.setOnCheckedChangeListener(this::onLogSwitchChanged);
					break;
				
				case 1:
					textViewHolder.binding.card
						.setOnClickListener(this::onSendLogClick);
					textViewHolder.binding.text.setText(labels[position]);
					break;
				
				case 2:
					textViewHolder.binding.card
						.setOnClickListener(this::onSettingsClick);
					textViewHolder.binding.text.setText(labels[position]);
					break;
			}
		}
		
		private void onLogSwitchChanged(CompoundButton buttonView, boolean isChecked) {
			// Saves the new state at once; turning logging on closes the menu right away, while
			// turning it off leaves the menu open.
			HiddenMenuData.USE_LOG_ENABLED = isChecked;
			CmxAesPreferences.setBoolean(context, "HiddenMenu", "log_enable", isChecked);
			
			if (isChecked) {
				listener.activityFinish();
				toastShow("Log enabled.");
			} else {
				toastShow("Log disabled.");
			}
		}
		
		private void onSendLogClick(android.view.View v) {
			// The log flag is checked before storage permission because saveLog writes to external
			// storage; without permission the request goes through PermissionCheck and the user
			// must tap the row again.
			if (!HiddenMenuData.USE_LOG_ENABLED) {
				toastShow("Please check Log enable !!!");
			} else if (PermissionCheck
				.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				new CmxDialog(context)
					.setMessage("Do you want to send an email to Northwind?")
					.setOkButton(android.R.string.ok, this::onSendEmailConfirmed)
					.setCancelButton(android.R.string.cancel, HiddenMenuFragment.HiddenMenuAdapter::onDialogDismissed)
					.show();
			} else {
				PermissionCheck
					.checkAllPermission(getActivity());
			}
		}
		
		private static void onDialogDismissed(DialogInterface dialog) { }
		
		private void onSendEmailConfirmed(DialogInterface dialog) {
			sendLogEmail();
		}
		
		private void onSettingsClick(android.view.View v) {
			Intent i = new Intent();
			i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			i.setData(Uri.fromParts("package", context.getPackageName(), null));
			// Started for result with 53111 so returning from the settings page reaches
			// onActivityResult.
			startActivityForResult(i, 53111);
		}
		
		@Override
		public int getItemCount() {
			return labels.length;
		}
		
		/**
		 * Keeps the binding so onBindViewHolder reaches the text and check views directly.
		 */
		private class CheckViewHolder
			extends RecyclerView.ViewHolder {
			
			CardListTextCheckBinding binding;
			
			private CheckViewHolder(CardListTextCheckBinding binding) {
				super(binding.getRoot());
				this.binding = binding;
			}
		}
		
		private class TextViewHolder
			extends RecyclerView.ViewHolder {
			
			CardListTextBinding binding;
			
			private TextViewHolder(CardListTextBinding binding) {
				super(binding.getRoot());
				this.binding = binding;
			}
		}
	}
}
