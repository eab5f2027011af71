/*
 * Shows a fixed grid of twelve device shortcut slots in a RecyclerView. Each slot is a
 * HomeCellData entry, and an entry whose position is -1 is drawn as an empty slot. Binding maps
 * the device name through Cgp.mControlDevice to a type code. bindIcon then picks the icon and on
 * state from the stored sub devices and hands the chosen sub device to bindClick, which toggles it
 * and sends it through DeviceControl. A long press turns on the shared editMode flag, which shows
 * delete buttons and makes touches start drags; onItemMove reorders the list in memory, and
 * saveData writes the new positions to storage afterwards. Dropping clip text in "add" mode onto
 * an empty slot stores a new cell record.
 */
package com.landario.ipiot.main.tabhome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.ipiot.R;
import com.landario.ipiot.data.HomeCellData;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.main.DeviceControl;
import com.landario.ipiot.main.tabhome.touch.ItemTouchHelperAdapter;
import com.landario.ipiot.main.tabhome.touch.ItemTouchHelperViewHolder;
import com.landario.ipiot.main.tabhome.touch.OnItemTouchListener;
import com.landario.protocol.cgp.Cgp;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class HomeCellAdapter extends RecyclerView.Adapter<HomeCellAdapter.ViewHolder> implements ItemTouchHelperAdapter {
	/**
	 * The constructor stores the caller's list itself rather than a copy, and getData returns it,
	 * so moves and emptied slots made here are visible to whoever holds that reference.
	 */
	private ArrayList<HomeCellData> cells = new ArrayList<>();
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Receives onStartDrag in edit mode and viewTouched or viewLongClicked otherwise; the touch
	 * and long-click handlers call it without a null check, so it must be set.
	 */
	private OnItemTouchListener touchListener;
	private HomeFragment.OnItemLongClickListener itemClickListener;
	/**
	 * Read both when a row is bound, for the delete button, and when that row's listeners fire. A
	 * change therefore needs notifyDataSetChanged before rows reflect it, as refreshData and the
	 * long-click handler do.
	 */
	protected boolean editMode = false;

	public HomeCellAdapter(Context context, ArrayList<HomeCellData> cells, OnItemTouchListener listener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.cells = cells;
		this.touchListener = listener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.recycler_home_item, parent, false);
		return new ViewHolder(view);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		if(cells == null) {
			holder.iconView.setImageResource(0);
			holder.nameView.setText("");
		} else {
			if (cells.get(position).position == -1) {
				holder.iconView.setVisibility(View.INVISIBLE);
				holder.deleteView.setVisibility(View.INVISIBLE);
				holder.nameView.setText("");
			} else {
				bindIcon(holder, getDeviceType(cells.get(position).landarioDevice), cells.get(position).rootUuid);
				holder.iconView.setVisibility(View.VISIBLE);

				//홈등록 셀 삭제버튼 노출처리
				holder.nameView.setText(cells.get(position).nickName);
				holder.nameView.setSelected(true);

				if (editMode) {
					holder.deleteView.setVisibility(View.VISIBLE);
					holder.deleteView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The position is read at click time rather than taken from the bind,
							// because a drag in edit mode can move the row after it was bound.
							HomeCellData selected = cells.get(holder.getAdapterPosition());
							HomeCellData data = cells.get(holder.getAdapterPosition());

							deleteData(selected);

							RootDeviceData rootDeviceData = new RootDeviceData();
							rootDeviceData.updateUseHome(context, data.rootUuid, false);

							// Clearing the fields turns the entry into an empty slot in place, so
							// the list keeps its size and the slot can later accept a drop.
							data.position = -1;

							data.rootUuid = "";
							data.nickName = "";
							data.landarioDevice = "";
							data.pagerPosition = -1;

							updateData(cells);
						}
					});
				} else {
					holder.deleteView.setVisibility(View.INVISIBLE);
				}
			}
		}

		holder.itemLayout.setTag(position);

		//아이템 간 스왑시 좌표 인식이 이쪽에서 되니까 드롭시 업데이트를 위한 설정
		holder.itemLayout.setOnDragListener(new View.OnDragListener() {
			// Loaded when the listener is created and used as the highlight for an empty slot
			// while a drag hovers over it.
			Drawable gridBackground = context.getResources().getDrawable(R.drawable.img_edit_grid);

			@Override
			public boolean onDrag(View v, DragEvent dragEvent) {
				// Read on each event, since the row may have moved since it was bound.
				int adapterPosition = holder.getAdapterPosition();
				switch (dragEvent.getAction()) {
					// Only empty slots are highlighted; both exit and end clear the background, so
					// no highlight stays once the drag leaves or finishes.
					case DragEvent.ACTION_DRAG_ENTERED:
						if (cells.get(adapterPosition).position == -1) {
							v.setBackground(gridBackground);
						}
						break;
					case DragEvent.ACTION_DROP:
						// only an empty cell accepts a drop
						try {
							if (cells != null && cells.get(adapterPosition).position != -1) {
								return false;
							}
						} catch (Exception e) {
							Log.e(e);
							return false;
						}
						// The drag text holds fields separated by two tabs: mode, rootUuid,
						// nickName, landarioDevice, pagerPosition. For example "add", a uuid,
						// "Living", a device name and "0" give five fields. A non-numeric page
						// makes parseInt throw.
						String cellData = (String) dragEvent.getClipData().getItemAt(0).getText();
						String[] arrData = cellData.split("\t\t");
						String mode = arrData[0];

						// Any other mode is ignored, yet the drop still returns true. The new
						// record is written to storage and the root device is flagged as placed on
						// home, but this handler does not put the entry into cells.
						if (mode.equals("add")) {
							HomeCellData insertData = new HomeCellData();
							insertData.position = adapterPosition;
							insertData.rootUuid = arrData[1];
							insertData.nickName = arrData[2];
							insertData.landarioDevice = arrData[3];
							insertData.pagerPosition = Integer.parseInt(arrData[4]);

							insertData.insert(context);

							RootDeviceData rootDeviceData = new RootDeviceData();
							rootDeviceData.updateUseHome(context, insertData.rootUuid, true);
						}
						break;
					case DragEvent.ACTION_DRAG_ENDED:
						v.setBackground(null);
						break;
					case DragEvent.ACTION_DRAG_EXITED:
						v.setBackground(null);
						break;
				}
				// Returning true for every action, ACTION_DRAG_STARTED included, keeps this view
				// receiving the later ENTERED, EXITED and DROP events of the same drag.
				return true;
			}
		});

		//ItemTouchHelpers
		holder.itemLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (editMode) {
					touchListener.onStartDrag(holder);
				} else {
					touchListener.viewTouched();
				}
				return false;
			}
		});

		//long click to edit mode
		holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Entering edit mode rebinds every slot so the delete buttons appear at once.
				// Returning false leaves the long press unconsumed, so releasing can still deliver
				// a click; bindClick then returns early because editMode is already true.
				if (!editMode) {
					setEditMode(true);
					notifyDataSetChanged();
					touchListener.viewLongClicked();
				}
				return false;
			}
		});
	}

	@Override
	public int getItemCount() {
		// The grid always has twelve slots, whatever the list size.
		return 12;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public void onItemDismiss(int position) {
	}

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		// Moves one entry by swapping it with its neighbour step by step, so the entries in
		// between shift one place toward its old slot. For example, moving 1 to 4 swaps 1-2, 2-3
		// and 3-4: the entry from 1 ends at 4, and those from 2, 3 and 4 end at 1, 2 and 3, which
		// is the change notifyItemMoved reports. Only the in-memory list changes here; storage
		// follows in saveData.
		Log.d("fromPosition=" + fromPosition + ", toPosition=" + toPosition);
		// -1 is RecyclerView.NO_POSITION, so a move with either end at it is refused.
		if (fromPosition == -1 || toPosition == -1)	{
			return false;
		}
		if (fromPosition == toPosition) {
			return false;
		}

		if (fromPosition < toPosition) {
			for (int i = fromPosition; i < toPosition; i++) {
				Collections.swap(cells, i, i + 1);
			}
		} else {
			for (int i = fromPosition; i > toPosition; i--) {
				Collections.swap(cells, i, i - 1);
			}
		}
		notifyItemMoved(fromPosition, toPosition);

		return true;
	}

	//Save position
	public void saveData() {
		// Each filled entry whose stored position differs from its index has its old record, found
		// by old position and page, deleted. The entry is then inserted again with its position
		// set to the index. For example, an entry stored at 5 that now sits at index 2 loses the
		// record for (5, its page) and is written as position 2. Entries already in place and
		// empty entries are skipped.
		for (int i = 0; i < cells.size(); i++) {
			if (cells.get(i).position == i) {
				continue;
			}
			int oldPosition = cells.get(i).position;
			int oldPage = cells.get(i).pagerPosition;
			if (oldPosition == -1) {
				continue;
			}
			int oldId = HomeCellData.getIdByPos(context, oldPosition, oldPage);
			HomeCellData.deleteById(context, oldId);
			cells.get(i).position = i;
			cells.get(i).insert(context);
		}
	}

	public void updateData(ArrayList<HomeCellData> updatedData) {
		// The list is replaced by reference and every slot is rebound, which also points the
		// listeners at the new entries.
		this.cells = updatedData;
		notifyDataSetChanged();
	}

	public void insertData(HomeCellData data) {
		// Writes the record and flags the root device as placed on home; the list itself is not
		// changed here.
		data.insert(context);
		RootDeviceData rootDeviceData = new RootDeviceData();
		rootDeviceData.updateUseHome(context, data.rootUuid, true);
		notifyDataSetChanged();
	}

	public void deleteData(HomeCellData data) {
		// Removes the stored record by the entry's slot and page and clears the root device's home
		// flag. The entry in cells is left as it is; the delete button handler empties its fields
		// afterwards so it shows as an empty slot.
		data.deleteByPos(context, data.position, data.pagerPosition);
		RootDeviceData rootDeviceData = new RootDeviceData();
		rootDeviceData.updateUseHome(context, data.rootUuid, false);
		notifyDataSetChanged();
	}

	public ArrayList<HomeCellData> getData() {
		return cells;
	}

	public void refreshData(boolean editMode) {
		// Sets the mode and rebinds all slots in one call, so delete buttons appear or hide
		// together.
		setEditMode(editMode);
		notifyDataSetChanged();
	}

	public boolean getEditMode() {
		return this.editMode;
	}

	public void setEditMode(boolean editmode) {
		this.editMode = editmode;
	}

	private int getDeviceType(String landarioDevice) {
		// A name missing from the map gives -1, which matches no case in bindIcon or bindClick, so
		// the slot shows no icon and a click shows the not-supported dialog.
		if (Cgp.mControlDevice.containsKey(landarioDevice)) {
			return Cgp.mControlDevice.get(landarioDevice);
		}

		return -1;
	}

	// deviceType is the code mapped in Cgp.mControlDevice
	private void bindIcon(ViewHolder holder, int deviceType, String rootUuid) {
		// The sub device chosen as the on state also becomes the click target. If none is found,
		// because there are no sub devices, no sort matches, or the type is 17 or 20, which look
		// none up, a click shows the not-supported dialog.
		SubDeviceData[] subDevices;
		boolean isEnabled = false;
		SubDeviceData tosettingSubDevice = null;
		int icon_res = 0;

		// Most cases stop at the first sub device with a matching sort, so array order decides
		// between several matches; in case 21, whichever of switchBinary_01 and switchBinary_02
		// comes first wins.
		switch (deviceType) {
			case 0: {
				icon_res = R.drawable.home_device_smartir_aircon;
				subDevices = SubDeviceData.getSubDevices(context, rootUuid);
				if (subDevices != null) {
					for (SubDeviceData subDevice : subDevices) {
						if (subDevice.sort.equals("thermostatMode")) {
							isEnabled = subDevice.value.equals("on");
							tosettingSubDevice = subDevice;
							break;
						}
					}
				}
				break;
			}
			case 3: {
				icon_res = R.drawable.home_device_heat;
				subDevices = SubDeviceData.getSubDevices(context, rootUuid);
				if (subDevices != null) {
					for (SubDeviceData subDevice : subDevices) {
						if (subDevice.sort.equals("thermostatMode")) {
							isEnabled = subDevice.value.equals("heat");
							tosettingSubDevice = subDevice;
							break;
						} else if (subDevice.sort.equals("switchBinary")) {
							isEnabled = subDevice.value.equals("on");
							tosettingSubDevice = subDevice;
							break;
						}
					}
				}
				break;
			}
			case 5: {
				icon_res = R.drawable.home_device_curtain;
				subDevices = SubDeviceData.getSubDevices(context, rootUuid);
				if (subDevices != null) {
					for (SubDeviceData subDevice : subDevices) {
						if (subDevice.sort.equals("switchDimmer")) {
							// Any value other than "0" counts as on, so a dimmer at "40" shows
							// enabled.
							isEnabled = !subDevice.value.equals("0");
							tosettingSubDevice = subDevice;
							break;
						} else if (subDevice.sort.equals("switchBinary")) {
							isEnabled = subDevice.value.equals("on");
							tosettingSubDevice = subDevice;
							break;
						}
					}
				} else {
					Log.e();
				}
				break;
			}
			case 9: {
				icon_res = R.drawable.home_device_vantilation;
				subDevices = SubDeviceData.getSubDevices(context, rootUuid);
				if (subDevices != null) {
					for (SubDeviceData subDevice : subDevices) {
						if (subDevice.sort.equals("switchBinary")) {
							isEnabled = subDevice.value.equals("on");
							tosettingSubDevice = subDevice;
							break;
						}
					}
				}
				break;
			}
			case 10: {
				// The icon starts empty and comes only from thermostatRunMode; without a run mode
				// of heat, cool or ventilation, no icon is shown. This loop has no break, so the
				// last thermostatMode entry becomes the target.
				icon_res = 0;
				subDevices = SubDeviceData.getSubDevices(context, rootUuid);
				if (subDevices != null) {
					for (SubDeviceData subDevice : subDevices) {
						if (subDevice.sort.equals("thermostatMode")) {
							isEnabled = subDevice.value.equals("on");
							tosettingSubDevice = subDevice;
						} else if (subDevice.sort.equals("thermostatRunMode")) {
							if (subDevice.value.equals("heat")) {
								icon_res = R.drawable.home_device_heat;
							} else if (subDevice.value.equals("cool")) {
								icon_res = R.drawable.home_device_cool;
							} else if (subDevice.value.equals("ventilation")) {
								icon_res = R.drawable.home_device_vantilation;
							}
						}
					}
				}
				break;
			}
			case 12: {
				icon_res = R.drawable.home_device_gaslock;
				subDevices = SubDeviceData.getSubDevices(context, rootUuid);
				if (subDevices != null) {
					for (SubDeviceData subDevice : subDevices) {
						if (subDevice.sort.equals("gasLock")) {
							isEnabled = subDevice.value.equals("unlock");
							tosettingSubDevice = subDevice;
							break;
						}
					}
				}
				break;
			}
			case 14: {
				icon_res = R.drawable.home_device_light;
				RootDeviceData rootdevice = RootDeviceData.getRootDevice(context, rootUuid);
				if (rootdevice == null) {
					Log.e();
				} else if (rootdevice.rootDevice.equals("switch")) {
					tosettingSubDevice = SubDeviceData.getSubDevice(context, rootUuid);
					if (tosettingSubDevice != null) {
						isEnabled = tosettingSubDevice.value.equals("on");
					}
				} else if (rootdevice.rootDevice.equals("dimmer")) {
					icon_res = R.drawable.home_device_dimming_light;
					subDevices = SubDeviceData.getSubDevices(context, rootUuid);
					if (subDevices != null) {
						for (SubDeviceData subDevice : subDevices) {
							if (subDevice.sort.equals("switchBinary")) {
								isEnabled = subDevice.value.equals("on");
								tosettingSubDevice = subDevice;
							}
						}
					}
				} else {
					icon_res = 0;
				}
				break;
			}
			case 15: {
				icon_res = R.drawable.home_device_all_light;
				subDevices = SubDeviceData.getSubDevices(context, rootUuid);
				if (subDevices != null) {
					for (SubDeviceData subDevice : subDevices) {
						if (subDevice.sort.equals("switchBinary")) {
							isEnabled = subDevice.value.equals("on");
							tosettingSubDevice = subDevice;
							break;
						}
					}
				}
				break;
			}
			case 17:
			case 20: {
				icon_res = R.drawable.home_device_smartir_aircon;
				break;
			}
			case 19: {
				icon_res = R.drawable.home_device_smartplug;
				subDevices = SubDeviceData.getSubDevices(context, rootUuid);
				if (subDevices != null) {
					for (SubDeviceData subDevice : subDevices) {
						if (subDevice.sort.equals("switchBinary")) {
							isEnabled = subDevice.value.equals("on");
							tosettingSubDevice = subDevice;
							break;
						}
					}
				}
				break;
			}
			case 21: {
				icon_res = R.drawable.home_device_smartconsent;
				subDevices = SubDeviceData.getSubDevices(context, rootUuid);
				if (subDevices != null) {
					for (SubDeviceData subDevice : subDevices) {
						if (subDevice.sort.equals("switchBinary_01")) {
							isEnabled = subDevice.value.equals("on");
							tosettingSubDevice = subDevice;
							break;
						} else if (subDevice.sort.equals("switchBinary_02")) {
							isEnabled = subDevice.value.equals("on");
							tosettingSubDevice = subDevice;
							break;
						}
					}
				}
				break;
			}
			case 23: {
				icon_res = R.drawable.home_device_standbypower;
				subDevices = SubDeviceData.getSubDevices(context, rootUuid);
				if (subDevices != null) {
					for (SubDeviceData subDevice : subDevices) {
						if (subDevice.sort.equals("switchBinary")) {
							isEnabled = subDevice.value.equals("on");
							tosettingSubDevice = subDevice;
							break;
						}
					}
				}
				break;
			}
			case 26: {
				icon_res = R.drawable.home_device_blind;
				subDevices = SubDeviceData.getSubDevices(context, rootUuid);
				if (subDevices != null) {
					for (SubDeviceData subDevice : subDevices) {
						if (subDevice.sort.equals("switchBinary")) {
							isEnabled = subDevice.value.equals("on");
							tosettingSubDevice = subDevice;
							break;
						}
					}
				} else {
					Log.e();
				}
				break;
			}
			case 27: {
				icon_res = R.drawable.home_device_induction_lock;
				subDevices = SubDeviceData.getSubDevices(context, rootUuid);
				if (subDevices != null) {
					for (SubDeviceData subDevice : subDevices) {
						if (subDevice.sort.equals("inductionLock")) {
							isEnabled = subDevice.value.equals("unlock");
							tosettingSubDevice = subDevice;
							break;
						}
					}
				}
				break;
			}
		}

		holder.iconView.setEnabled(isEnabled);
		holder.iconView.setSelected(isEnabled);
		holder.iconView.setImageResource(icon_res);
		bindClick(holder, deviceType, rootUuid, tosettingSubDevice);
	}

	private void bindClick(ViewHolder holder, int deviceType, String rootUuid, SubDeviceData subdevice) {
		holder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The checks run in this order: a missing target shows the dialog even in edit
				// mode, then an empty or unreadable slot is skipped, then edit mode blocks the
				// control.
				if (subdevice == null) {
					CmxDialog dialog = new CmxDialog(context);
					dialog.setMessage(context.getString(R.string.not_support_device)).setCancelableEx(true).show();
					return;
				}
				try {
					HomeCellData data = cells.get(holder.getAdapterPosition());
					if (data.position == -1) {
						Log.i("invalid position. return.");
						return;
					}
				} catch (Exception e) {
					Log.e(e);
					return;
				}
				if (editMode) {
					return;
				}
				// Looked up before the switch because cases 5 and 26 refuse to send without it;
				// the other cases pass it on as is, even when null.
				RootDeviceData rootdevice = RootDeviceData.getRootDevice(context, rootUuid);
				ArrayList<SubDeviceData> senddata = new ArrayList<>();
				switch (deviceType) {
					case 3: {
						// "off" becomes "heat", and any other value becomes "off".
						subdevice.value = subdevice.value.equals("off") ? "heat" : "off";
						break;
					}
					case 5: {
						if (rootdevice == null) {
							Log.e();
							return;
						} else {
							if (subdevice.sort.equals("switchDimmer")) {
								// "100" closes to "0", and any other value opens fully, so "40"
								// becomes "100".
								subdevice.value = subdevice.value.equals("100") ? "0" : "100";
							} else if (subdevice.sort.equals("switchBinary")) {
								subdevice.value = subdevice.value.equals("on") ? "off" : "on";
							}
						}
						break;
					}
					case 27: {
						// Locks can only be locked from here: a locked one shows a notice and
						// sends nothing, while any other value is set to "lock". Case 12 follows
						// the same rule with its own notice.
						if (subdevice.value.equals("lock")) {
							CmxDialog infodialog = new CmxDialog(context);
							infodialog.setMessage(context.getString(R.string.control_notice_induction_lock))
									.setOkButton(dialogInterface -> dialogInterface.dismiss()).show();
							return;
						} else {
							subdevice.value = "lock";
						}
						break;
					}
					case 12: {
						if (subdevice.value.equals("lock")) {
							CmxDialog infodialog = new CmxDialog(context);
							infodialog.setMessage(context.getString(R.string.control_notice_gas_lock))
									.setOkButton(dialogInterface -> dialogInterface.dismiss()).show();
							return;
						} else {
							subdevice.value = "lock";
						}
						break;
					}
					case 26: {
						if (rootdevice == null) {
							Log.e();
							return;
						} else {
							if (subdevice.sort.equals("switchBinary")) {
								subdevice.value = subdevice.value.equals("on") ? "off" : "on";
							}
						}
						break;
					}
					default: {
						// Covers types 0, 9, 10, 14, 15, 19, 21 and 23 as a plain toggle, where
						// any value other than "on" becomes "on".
						subdevice.value = subdevice.value.equals("on") ? "off" : "on";
						break;
					}
				}

				// The cached sub device value is changed before the request is sent; a failed
				// request rebinds the cells from the stored values.
				senddata.add(subdevice);
				sendControl(context, rootdevice, senddata);
			}
		});
	}

	private void sendControl(Context context, RootDeviceData rootDeviceData, ArrayList<SubDeviceData> subDeviceData) {
		// The response body is not used; on success the sub device keeps the value already changed
		// in bindClick.
		DeviceControl deviceControl = new DeviceControl(context, rootDeviceData, subDeviceData);
		deviceControl.setControl(new DeviceControl.OnResponseListener() {
			@Override
			public void onResponse(JSONObject response) {
			}

			@Override
			public void onError(VolleyError error) {
				// The next bind reads the sub devices again, so the cell drops the value that was not applied.
				notifyDataSetChanged();
				new CmxDialog(context).setMessage(context.getString(R.string.device_control_failed))
						.setOkButton(dialogInterface -> dialogInterface.dismiss()).show();
			}

		});
	}

	protected class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
		LinearLayout itemLayout;
		AppCompatImageView iconView;
		AppCompatImageView deleteView;
		AppCompatTextView nameView;

		ViewHolder(View itemView) {
			super(itemView);

			itemLayout = itemView.findViewById(R.id.ll_item);
			iconView = itemView.findViewById(R.id.iv_icon);
			deleteView = itemView.findViewById(R.id.iv_delete);
			nameView = itemView.findViewById(R.id.tv_name);

		}

		@Override
		public void onItemSelected() {
		}

		@Override
		public void onItemClear() {
		}
	}

	public void setOnItemClickListener(HomeFragment.OnItemLongClickListener listener) {
		this.itemClickListener = listener;
	}
}
