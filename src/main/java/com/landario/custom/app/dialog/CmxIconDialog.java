/*
 * Shows a no-title picker dialog with a three-column grid that holds a camera cell first, then the
 * built-in icon drawables, then the built-in image drawables, all stored in one combined array.
 * Tapping the camera cell starts a gallery pick from the host Activity and closes the dialog.
 * Tapping any other cell marks it as selected in the adapter. When OK is pressed, the selected
 * grid position becomes a code for the listener: icons map to 0-based indexes and images map to a
 * separate range starting at DEFAULT_IMG_MIN. The window is widened to nearly the full display
 * width.
 */
package com.landario.custom.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landario.commonlibrary.R;
import com.landario.commonlibrary.databinding.CmxDialogIconBinding;
import com.landario.commonlibrary.databinding.RecyclerIconContentBinding;
import com.landario.custom.recyclerview.RecyclerViewSpace;

public class CmxIconDialog extends Dialog {
	private CmxDialogIconBinding binding;
	private OnOkClickListener okListener;
	private OnCancelClickListener cancelListener;
	private IconAdapter adapter;

	/**
	 * Request code passed to startActivityForResult when the camera cell is tapped. The host
	 * Activity gets the picked image back in its result callback under this code.
	 */
	public static final int REQUEST_GALLERY = 1000;

	public static final int ICON_SIZE = 94;
	/**
	 * Icon codes run from 0 to 16, that is DEFAULT_ICON_MIN plus 17 entries minus one.
	 */
	public static final int DEFAULT_ICON_NUM = 17, DEFAULT_ICON_MIN = 0, DEFAULT_ICON_MAX = DEFAULT_ICON_MIN + DEFAULT_ICON_NUM - 1;
	public static final int[] defaultIcon = {
			R.drawable.ic_mode_detail_default,
			R.drawable.ic_mode_detail_living,
			R.drawable.ic_mode_detail_sleep,
			R.drawable.ic_mode_detail_outdoor,
			R.drawable.ic_mode_detail_childernsafe,
			R.drawable.ic_mode_detail_indoor,
			R.drawable.ic_mode_detail_movie,
			R.drawable.ic_mode_detail_babysleep,
			R.drawable.ic_mode_detail_security,
			R.drawable.ic_mode_detail_silversafety,
			R.drawable.ic_mode_detail_party,
			R.drawable.ic_mode_detail_wind,
			R.drawable.ic_mode_detail_spday,
			R.drawable.ic_mode_detail_heart,
			R.drawable.ic_mode_detail_game,
			R.drawable.ic_mode_detail_eat,
			R.drawable.ic_mode_detail_star,
 	};

	/**
	 * Image codes use their own range, 50 to 57, so a caller can tell an image code from an icon
	 * code by its value.
	 */
	public static final int DEFAULT_IMG_NUM = 8, DEFAULT_IMG_MIN = 50, DEFAULT_IMG_MAX = DEFAULT_IMG_MIN + DEFAULT_IMG_NUM - 1;
	public static final int[] defaultImg = {
			R.drawable.ico_mode_51,
			R.drawable.ico_mode_52,
			R.drawable.ico_mode_53,
			R.drawable.ico_mode_54,
			R.drawable.ico_mode_55,
			R.drawable.ico_mode_56,
			R.drawable.ico_mode_57,
			R.drawable.ico_mode_58,
 	};

	/**
	 * 26 cells in all: index 0 is the camera, 1 to 17 are the icons, and 18 to 25 are the images.
	 */
	public static final int DEFAULT_RES_NUM = 1 + DEFAULT_ICON_NUM + DEFAULT_IMG_NUM;
	// camera button first, then the icons, then the images
	public static final int[] defaultResAll = new int[DEFAULT_RES_NUM];
	static {
		defaultResAll[0] = R.drawable.btn_mode_popup_camera;
		// Icons are shifted by one to leave slot 0 free. Images start at defaultIcon.length + 1,
		// which is 18.
		System.arraycopy(defaultIcon, 0, defaultResAll, 1, defaultIcon.length);
		System.arraycopy(defaultImg, 0, defaultResAll, defaultIcon.length+1, defaultImg.length);
	}

	public CmxIconDialog(Context context) {
		super(context);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cmx_dialog_icon, null, false);

		setContentView(binding.getRoot());

		adapter = new IconAdapter(context);

		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
		binding.recyclerView.addItemDecoration(new RecyclerViewSpace(context, R.dimen.recycler_space_icon));

		binding.llButton.btnOk.setOnClickListener(this::onOkClicked);
		binding.llButton.btnCancel.setOnClickListener(this::onCancelClicked);

		// The window width becomes the display width minus 20 pixels. copyFrom keeps the current
		// window attributes, so only the width changes.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		Point point = new Point();

		display.getSize(point);

		int width = point.x - 20;

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

		layoutParams.copyFrom(getWindow().getAttributes());

		layoutParams.width = width;

		getWindow().setAttributes(layoutParams);
	}

	private void onOkClicked(View v) {
		if (okListener != null) {
			// Grid positions are shifted by one because of the camera cell. A position above 17 is
			// an image: position 18 gives 18 - 1 - 17 + 50 = 50, and position 25 gives 57. Other
			// positions are icons: position 1 gives 0 and position 17 gives 16. With nothing
			// selected, selectedPosition is -1, so -2 is passed. The dialog is dismissed in every
			// case.
			if(adapter.getSelectedPosition() > DEFAULT_ICON_NUM && adapter.getSelectedPosition() <= defaultResAll.length) {
				okListener.onOkClick(CmxIconDialog.this, adapter.getSelectedPosition() - 1 - DEFAULT_ICON_NUM + DEFAULT_IMG_MIN);
			} else {
				okListener.onOkClick(CmxIconDialog.this, adapter.getSelectedPosition() - 1);
			}
		}
		dismiss();
	}

	private void onCancelClicked(View v) {
		if (cancelListener != null) {
			cancelListener.onCancelClick(CmxIconDialog.this);
		}
		dismiss();
	}

	public CmxIconDialog setTitle(String title) {
		binding.tvTitle.setText(title);
		return this;
	}

	public CmxIconDialog setOkButton(OnOkClickListener listener) {
		binding.llButton.btnOk.setVisibility(View.VISIBLE);
		this.okListener = listener;
		return this;
	}

	public CmxIconDialog setCancelButton(OnCancelClickListener listener) {
		binding.llButton.btnCancel.setVisibility(View.VISIBLE);
		this.cancelListener = listener;
		return this;
	}

	public void setTextCancelBtn(String _str) {
		binding.llButton.btnCancel.setText(_str);
	}

	public void setTextOkBtn(String _str) {
		binding.llButton.btnOk.setText(_str);
	}

	public CmxIconDialog setOkButton(String okText, OnOkClickListener listener) {
		setTextOkBtn(okText);
		setOkButton(listener);
		return this;
	}

	public CmxIconDialog setCancelButton(String okText, OnCancelClickListener listener) {
		setTextCancelBtn(okText);
		setCancelButton(listener);
		return this;
	}

	public void setTextCancelBtn(int resId) {
		binding.llButton.btnCancel.setText(resId);
	}

	public void setTextOkBtn(int resId) {
		binding.llButton.btnOk.setText(resId);
	}

	public CmxIconDialog setOkButton(int okText, OnOkClickListener listener) {
		setTextOkBtn(okText);
		setOkButton(listener);
		return this;
	}

	public CmxIconDialog setCancelButton(int okText, OnCancelClickListener listener) {
		setTextCancelBtn(okText);
		setCancelButton(listener);
		return this;
	}

	public interface OnOkClickListener {
		void onOkClick(DialogInterface dialog, int position);
	}

	public interface OnCancelClickListener {
		void onCancelClick(DialogInterface dialog);
	}

	private class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private Context context;
		/**
		 * -1 means no cell has been chosen. It changes only when a non-camera cell is tapped.
		 */
		private int selectedPosition = -1;

		IconAdapter(Context context) {
			super();
			this.context = context;
		}

		@Override
		public int getItemCount() {
			return defaultResAll.length;
		}

		private class IconViewHolder extends RecyclerView.ViewHolder {
			RecyclerIconContentBinding binding;

			private IconViewHolder(RecyclerIconContentBinding binding) {
				super(binding.getRoot());
				this.binding = binding;
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			IconViewHolder iconViewHolder = (IconViewHolder) holder;
			RecyclerIconContentBinding binding = iconViewHolder.binding;
			// The highlight is set on every bind, both shown and hidden, because a recycled view
			// keeps the visibility it had at its previous position.
			if (selectedPosition == position) {
				binding.ivBg.setVisibility(View.VISIBLE);
			} else {
				binding.ivBg.setVisibility(View.GONE);
			}
			binding.rlMain.setOnClickListener(v -> {
				onItemClicked(iconViewHolder, v);
			});
			// Positions up to DEFAULT_ICON_MAX (16) are drawn fitted inside their cell. Every
			// later position is cropped to a circle.
			if(position<=DEFAULT_ICON_MAX) {
				Glide.with(context)
						.load(defaultResAll[position])
						.apply(RequestOptions.centerInsideTransform())
						.into(binding.ivIcon);
			}else{
				Glide.with(context)
						.load(defaultResAll[position])
						.apply(RequestOptions.circleCropTransform())
						.into(binding.ivIcon);
			}
		}

		private void onItemClicked(IconViewHolder holder, View view) {
			// The holder's current adapter position is read at click time, not the position it was
			// bound with, because the listener is attached during binding.
			if (holder.getAdapterPosition() == 0) {
				// The context must be an Activity, or the cast throws. The pick result goes to
				// that Activity, not to this dialog, which is dismissed right away.
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				((Activity) context).startActivityForResult(intent, REQUEST_GALLERY);
				dismiss();
			} else {
				// notifyDataSetChanged rebinds every cell, so the old highlight is hidden and the
				// new one is shown.
				selectedPosition = holder.getAdapterPosition();
				notifyDataSetChanged();
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			RecyclerIconContentBinding binding = RecyclerIconContentBinding.inflate(LayoutInflater.from(context), parent, false);

			return new IconViewHolder(binding);
		}

		protected int getSelectedPosition() {
			return selectedPosition;
		}
	}
}
