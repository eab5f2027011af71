/*
 * Fills a fixed number of home grid cells (MAX_CELL) from a list of HomeCellData, where an entry
 * with position -1 is an empty slot. Binding a device cell looks up its control type and sub
 * devices to pick an icon, an on/off state and the sub device that a tap will toggle through
 * DeviceControl. A long click turns on edit mode, which the whole adapter shares: delete buttons
 * appear, touches ask the touch listener to start a drag, and taps send no control. Dropping an
 * "add" clip on an empty cell stores a new row and marks the device as used on the home screen.
 * onItemMove reorders the list only in memory, and saveData later rewrites the stored rows so that
 * each entry's position matches its index.
 */
package com.landario.iphomeiot.main.tabhome;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.HomeCellData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.main.MainConstant;
import com.landario.iphomeiot.main.tabcontrol.DeviceControl;
import com.landario.iphomeiot.main.tabhome.touch.ItemTouchHelperAdapter;
import com.landario.iphomeiot.main.tabhome.touch.ItemTouchHelperViewHolder;
import com.landario.iphomeiot.main.tabhome.touch.OnItemTouchListener;
import com.landario.protocol.cgp.Cgp;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Acts as the RecyclerView adapter and also as the ItemTouchHelperAdapter, so drag moves reach
 * onItemMove.
 */
public class HomeCellAdapter extends RecyclerView.Adapter<HomeCellAdapter.ViewHolder>
    implements ItemTouchHelperAdapter {

    /**
     * Holds one entry per grid cell, in display order. The constructor and updateData keep the
     * caller's list reference, so moves, deletes and saveData change that same list.
     */
    private ArrayList<HomeCellData> cellData = new ArrayList<>();
    private LayoutInflater           inflater;
    /**
     * When true, each cell shows its delete button, a touch requests a drag, and onCellClick
     * returns before sending anything. A first long click sets it, and refreshData can also set
     * it.
     */
    protected boolean                editMode = false;

    private HomeFragment.OnItemLongClickListener itemClickListener;
    private Context                              context;
    /**
     * Receives onStartDrag, viewTouched and viewLongClicked from the cell touch handlers.
     */
    private OnItemTouchListener                  touchListener;


    /**
     * Builds the inflater once from the given context. The list is kept as given and is not
     * copied.
     */
    public HomeCellAdapter(Context context,
                           ArrayList<HomeCellData> list,
                           OnItemTouchListener touchListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cellData = list;
        this.touchListener = touchListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup root, int viewType) {
        // Passes false so that the inflated cell is not attached to root, because RecyclerView
        // adds it itself.
        return new ViewHolder(inflater.inflate(R.layout.recycler_home_item, root, false));
    }

    /**
     * Picks one of three cases: no list, an empty slot, or a device cell. Every case then sets the
     * drag, touch and long-click listeners on itemLayout.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // 비어있는 홈 설정 있을 경우 처리
        if (cellData == null) {
            // Clears the icon and the name but leaves deleteView as it was.
            holder.iconView.setImageResource(0);
            holder.nameView.setText("");
        }
        else if (cellData.get(pos).position == -1) {
            // Hides the icon and the delete button so the empty slot shows only its layout, which
            // the drag listener can highlight.
            holder.iconView.setVisibility(View.INVISIBLE);
            holder.deleteView.setVisibility(View.INVISIBLE);
            holder.nameView.setText("");
        }
        else {
            String               rootUuid     = cellData.get(pos).rootUuid;
            String               landarioDevice = cellData.get(pos).landarioDevice;

            // Unknown device strings give -1, which matches no case in bindDeviceIcon. The cell
            // then gets no image and no control data.
            int controlType = getControlType(landarioDevice);
            bindDeviceIcon(holder, controlType, rootUuid);

            holder.iconView.setVisibility(View.VISIBLE);
            holder.nameView.setText(cellData.get(pos).nickName);
            holder.nameView.setSelected(true);

            // The delete button is wired only in edit mode. Outside it, the button is hidden, so a
            // tap cannot reach the handler.
            if (editMode) {
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // deleteData runs first because it deletes the stored row by the position
                        // and pagerPosition that are reset below.
                        HomeCellData cell = cellData.get(holder.getAdapterPosition());

                        deleteData(cell);
                        // Stored state is updated before the in-memory fields are cleared, while
                        // cell.rootUuid still names the device.
                        new RootDeviceData().updateUseHome(context, cell.rootUuid, false);

                        // The emptied entry stays in the list, so the number of cells and the
                        // indexes of the others do not change.
                        cell.position = -1;
                        cell.rootUuid = "";
                        cell.nickName = "";
                        cell.landarioDevice = "";
                        cell.pagerPosition = -1;

                        // Passing the same list only triggers a rebind of every cell, which now
                        // shows this one as empty.
                        updateData(cellData);
                    }
                });
            } else {
                holder.deleteView.setVisibility(View.INVISIBLE);
            }
        }

        holder.itemLayout.setTag(pos);

        // Highlights empty cells while a drag hovers over them. On a drop of an "add" clip onto an
        // empty cell, it stores a new home row for that cell.
        holder.itemLayout.setOnDragListener(new View.OnDragListener() {
            // Loaded once per listener, and so once per bind of the cell.
            Drawable background = context.getResources().getDrawable(R.drawable.img_edit_grid);
            @Override
            public boolean onDrag(View view, DragEvent dragEvent) {
                // Read at event time, because the cell may have moved since it was bound.
                final int position = holder.getAdapterPosition();

                switch(dragEvent.getAction() ) {
                     case DragEvent.ACTION_DRAG_ENTERED:
                         // Only empty cells light up, so a filled cell gives no sign that it could
                         // accept the drop.
                         if(cellData.get(position).position == -1) {
                             view.setBackground(background);
                         }
                         break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        // Both leaving the cell and the end of the drag reset the background, so
                        // no highlight remains after a drop elsewhere.
                        view.setBackground(null);
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        view.setBackground(null);
                        break;
                    case DragEvent.ACTION_DROP:
                        if(null != cellData) {
                            try {
                                // Returning false refuses a drop onto a filled cell, so the drop
                                // does not overwrite a device.
                                if (cellData.get(position).position != -1) {
                                    return false;
                                }
                            } catch (NullPointerException e) {
                                // A null entry in the list also refuses the drop instead of
                                // crashing.
                                Log.e(e);
                                return false;
                            }
                       }

                        ClipData.Item item      = dragEvent.getClipData().getItemAt(0);
                        // The clip text holds fields joined by two tabs: marker, rootUuid,
                        // nickName, landarioDevice, pagerPosition. For example
                        // "add\t\tu1\t\tLamp\t\td\t\t2" places u1 with pagerPosition 2 on this
                        // cell. A non-numeric fifth field makes parseInt throw
                        // NumberFormatException.
                        String[]      splitText = ((String) item.getText()).split("\t\t");
                        // Clips with any other marker are ignored, and the drop still reports
                        // true.
                        if (splitText[0].equals("add")) {
                            HomeCellData data = new HomeCellData();
                            // The new row takes this cell's current adapter position together with
                            // the pagerPosition carried in the clip.
                            data.position = position;
                            data.rootUuid = splitText[1];
                            data.nickName = splitText[2];
                            data.landarioDevice = splitText[3];
                            data.pagerPosition = Integer.parseInt(splitText[4]);
                            // Only the stored row and the use-home flag change here. cellData
                            // keeps its empty entry for this cell.
                            data.insert(context);
                            new RootDeviceData().updateUseHome(context, data.rootUuid, true);
                        }
                        break;
                }
                // Returning true for all other actions, including ACTION_DRAG_STARTED, keeps this
                // view receiving the later events of the drag.
                return true;
            }
        });

        // Both listeners return false, so the view's own touch handling still runs and clicks and
        // long clicks are still detected.
        holder.itemLayout.setOnTouchListener((view, motionEvent) -> onItemTouch(holder, view, motionEvent));
        holder.itemLayout.setOnLongClickListener(view -> onItemLongClick(view));
    }

    /**
     * Runs for every MotionEvent of a gesture, such as down, move and up. In edit mode,
     * onStartDrag is therefore requested on each of them.
     */
    private boolean onItemTouch(ViewHolder holder, View view, MotionEvent motionEvent) {
        if (editMode) {
            /**
             * If is edit mode then start dragging event
             */
            touchListener.onStartDrag(holder);
        } else {
            /**
             * If is not edit mode than do action for view normally;
             */
            touchListener.viewTouched();
        }

        return false;
    }

    /**
     * Only the first long click acts: it turns on edit mode and rebinds every cell so that the
     * delete buttons appear. Later long clicks in edit mode do nothing.
     */
    private boolean onItemLongClick(View view) {
        if (!editMode) {
            setEditMode(true);
            notifyDataSetChanged();
            touchListener.viewLongClicked();
        }

        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public int getItemViewType(int pos) {
        return super.getItemViewType(pos);
    }

    @Override
    public long getItemId(int pos) {
        return super.getItemId(pos);
    }

    /**
     * 드래그 & 드랍 이벤트 Callback method
     */

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves one entry from fromPosition to toPosition and shifts the entries in between by one
        // place. Refuses -1 and unchanged positions by returning false.
        Log.d("fromPosition=" + fromPosition + ", toPosition=" + toPosition);
        if (fromPosition == -1 || toPosition == -1)
            return false;

        if (fromPosition == toPosition)
            return false;

        // Repeated adjacent swaps carry the item one step at a time. For example, a move from 1 to
        // 4 swaps (1,2), (2,3) and (3,4), so the old item 1 ends at 4 and the old items 2 to 4
        // each move up one place.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(cellData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(cellData, i, i - 1);
            }
        }

        // One move notification matches the shift, so RecyclerView animates the change. The
        // entries' stored position fields are left as they were until saveData runs.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Swipe dismissal changes nothing in the list.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Brings the stored rows in line with the list order. Each entry whose position differs from
     * its index loses its old row and is inserted again with position equal to its index. Empty
     * slots (-1) are skipped.
     */
    public void saveData() {
        for (int i = 0; i < cellData.size(); i++) {
            if (cellData.get(i).position != i) {
                int     position         = cellData.get(i).position;
                int     pagerPosition    = cellData.get(i).pagerPosition;

                if (position != -1) {
                    // Finds the stored row at the entry's old position within the same pager page.
                    // For example, an entry at index 3 with position 5 and pagerPosition 0 deletes
                    // the row at (5, 0) and is inserted again with position 3.
                    int     currentID     = HomeCellData.getIdByPos(context, position, pagerPosition);
                    HomeCellData.deleteById(context, currentID);
                    cellData.get(i).position = i;
                    cellData.get(i).insert(context);
                }
            }
        }
    }

    /**
     * Replaces the list reference and rebinds every cell.
     */
    public void updateData(ArrayList<HomeCellData> data) {
        this.cellData = data;
        notifyDataSetChanged();
    }

    /**
     * Stores the row, sets the device's use-home flag and rebinds. The list itself is not changed
     * here.
     */
    public void insertData(HomeCellData data) {
        data.insert(context);
        new RootDeviceData().updateUseHome(context, data.rootUuid, true);
        notifyDataSetChanged();
     }

    public void deleteData(HomeCellData data) {
        // The row is matched by the entry's current position and pagerPosition, so those fields
        // must still hold their stored values when this runs.
        data.deleteByPos(context, data.position, data.pagerPosition);
        new RootDeviceData().updateUseHome(context, data.rootUuid, false);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made by the caller show up in this adapter.
     */
    public ArrayList<HomeCellData> getData() {
        return cellData;
    }

    /**
     * Rebinds every cell so that the delete buttons appear or disappear with the new mode.
     */
    public void refreshData(boolean editMode) {
        setEditMode(editMode);
        // notify data all
        notifyDataSetChanged();
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean start) {
        editMode = start;
    }

    /**
     * Looks up the device string in Cgp.mControlDevice and unboxes the mapped type. It returns -1
     * when the string is absent.
     */
    private int getControlType(String device) {
        if (Cgp.mControlDevice.containsKey(device)) {
            return Cgp.mControlDevice.get(device);
        }
        return -1;
    }

    /**
     * Chooses the icon resource, the on state and the sub device that a tap will control, and then
     * wires the click. Most types scan the sub devices and stop at the first entry whose sort
     * matches.
     */
    private void bindDeviceIcon(ViewHolder holder, int controlType,
                                String     rootUuid) {
        // Defaults for types with no case: resource 0 clears the image, the icon is off, and null
        // data makes a tap show the not-supported dialog.
        boolean   isON    = false;
        int       imgRes  = 0;
        SubDeviceData data = null;

        // controlType comes from Cgp.mControlDevice
        switch (controlType) {
            // The air conditioner counts as on when its thermostatMode value is "on".
            case Cgp.DEVICE_AIRCON: {
                imgRes = R.drawable.home_device_smartir_aircon;

                SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootUuid);
                if (subDeviceData != null) {
                    for (SubDeviceData aSubDeviceData : subDeviceData) {
                        if (aSubDeviceData.sort.equals("thermostatMode")) {
                            data = aSubDeviceData;
                            isON = aSubDeviceData.value.equals("on");
                            break;
                        }
                    }
                }
            } break;
            // IR devices get only an icon. Their data stays null, so a tap shows the not-supported
            // dialog.
            case Cgp.DEVICE_SMART_IR:
            case Cgp.DEVICE_SMART_PLUG_IR:
                imgRes = R.drawable.home_device_smartir_aircon;
                break;
            // Takes whichever of switchBinary_01 or switchBinary_02 comes first in the array.
            case Cgp.DEVICE_SMART_OUTLET: {
                imgRes = R.drawable.home_device_smartconsent;

                SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootUuid);
                if (subDeviceData != null) {
                    for (SubDeviceData aSubDeviceData : subDeviceData) {
                        if (aSubDeviceData.sort.equals("switchBinary_01")) {
                            data = aSubDeviceData;
                            isON = aSubDeviceData.value.equals("on");
                            break;
                        } else if (aSubDeviceData.sort.equals("switchBinary_02")) {
                            data = aSubDeviceData;
                            isON = aSubDeviceData.value.equals("on");
                            break;
                        }
                    }
                }
            } break;
            case Cgp.DEVICE_FAN_SYSTEM: {
                imgRes = R.drawable.home_device_vantilation;

                SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootUuid);
                if (subDeviceData != null) {
                    for (SubDeviceData aSubDeviceData : subDeviceData) {
                        if (aSubDeviceData.sort.equals("switchBinary")) {
                            data = aSubDeviceData;
                            isON = aSubDeviceData.value.equals("on");
                            break;
                        }
                    }
                }
            } break;

            // This loop has no break, so it reads every sub device. thermostatMode sets the state
            // and target, and thermostatRunMode picks the icon. If the run mode is missing or has
            // another value, imgRes stays 0.
            case Cgp.DEVICE_FCU: {
                // icon follows the current run mode
                SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootUuid);
                if (subDeviceData != null) {
                    for (SubDeviceData aSubDeviceData : subDeviceData) {
                        if (aSubDeviceData.sort.equals("thermostatMode")) {
                            data = aSubDeviceData;
                            isON = aSubDeviceData.value.equals("on");
                        } else if (aSubDeviceData.sort.equals("thermostatRunMode")) {
                            if (aSubDeviceData.value.equals("heat")) {
                                imgRes = R.drawable.home_device_heat;
                            } else if (aSubDeviceData.value.equals("cool")) {
                                imgRes = R.drawable.home_device_cool;
                            } else if (aSubDeviceData.value.equals("ventilation")) {
                                imgRes = R.drawable.home_device_vantilation;
                            }
                        }
                    }
                }
            }
            break;
            // The blind icon is set after the scan, so it appears even when the sub device array
            // is null.
            case Cgp.DEVICE_BLIND: {
                SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootUuid);
                if (subDeviceData != null) {
                    for (SubDeviceData aSubDeviceData : subDeviceData) {
                        if (aSubDeviceData.sort.equals("switchBinary")) {
                            data = aSubDeviceData;
                            isON = aSubDeviceData.value.equals("on");
                            break;
                        }
                    }
                } else {
                    Log.e("subDeviceArray is null");
                }

                imgRes = R.drawable.home_device_blind;
            }
            break;

            // switchDimmer counts as on for any value other than "0". For example, "35" is on, and
            // "0" is off.
            case Cgp.DEVICE_CURTAIN: {
                SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootUuid);
                if (subDeviceData != null) {
                    for (SubDeviceData aSubDeviceData : subDeviceData) {
                        if (aSubDeviceData.sort.equals("switchDimmer")) {
                            data = aSubDeviceData;
                            isON = !aSubDeviceData.value.equals("0");
                            break;
                        }
                        else if (aSubDeviceData.sort.equals("switchBinary")) {
                            data = aSubDeviceData;
                            isON = aSubDeviceData.value.equals("on");
                            break;
                        }
                    }
                } else {
                    Log.e("subDeviceArray is null");
                }

                imgRes = R.drawable.home_device_curtain;
            }
            break;

            case Cgp.DEVICE_STANDBY_POWER_SWITCH: {
                SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootUuid);
                if (subDeviceData != null) {
                    for (SubDeviceData aSubDeviceData : subDeviceData) {
                        if (aSubDeviceData.sort.equals("switchBinary")) {
                            data = aSubDeviceData;
                            isON = aSubDeviceData.value.equals("on");
                            break;
                        }
                    }
                }

                imgRes = R.drawable.home_device_standbypower;
            }
            break;

            case Cgp.DEVICE_SMART_PLUG: {
                SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootUuid);
                if (subDeviceData != null) {
                    for (SubDeviceData aSubDeviceData : subDeviceData) {
                        if (aSubDeviceData.sort.equals("switchBinary")) {
                            data = aSubDeviceData;
                            isON = aSubDeviceData.value.equals("on");
                            break;
                        }
                    }
                }

                imgRes = R.drawable.home_device_smartplug;
            }
            break;

            case Cgp.DEVICE_MAIN_SWITCH: {
                SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootUuid);
                if (subDeviceData != null) {
                    for (SubDeviceData aSubDeviceData : subDeviceData) {
                        if (aSubDeviceData.sort.equals("switchBinary")) {
                            data = aSubDeviceData;
                            isON = aSubDeviceData.value.equals("on");
                            break;
                        }
                    }
                }

                imgRes = R.drawable.home_device_all_light;
            }
            break;

            // The boiler is on when thermostatMode is "heat" or switchBinary is "on". The icon is
            // assigned after the block for every boiler.
            case Cgp.DEVICE_BOILER: {
                SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootUuid);
                if (subDeviceData != null) {
                    for (SubDeviceData aSubDeviceData : subDeviceData) {
                        if (aSubDeviceData.sort.equals("thermostatMode")) {
                            data = aSubDeviceData;
                            isON = aSubDeviceData.value.equals("heat");
                            break;
                        } else if (aSubDeviceData.sort.equals("switchBinary")) {
                            data = aSubDeviceData;
                            isON = aSubDeviceData.value.equals("on");
                            break;
                        }
                    }
                }
            } imgRes = R.drawable.home_device_heat;
            break;

            // An "unlock" value shows the gas lock as on. Its tap handler can only lock.
            case Cgp.DEVICE_GAS_LOCK: {
                SubDeviceData[] subDeviceDatas = SubDeviceData.getSubDevices(context, rootUuid);
                if (subDeviceDatas != null) {
                    for (SubDeviceData subDeviceData : subDeviceDatas) {
                        if (subDeviceData.sort.equals("gasLock")) {
                            data = subDeviceData;
                            isON = subDeviceData.value.equals("unlock");
                            break;
                        }
                    }
                }
            } imgRes = R.drawable.home_device_gaslock;
            break;

            // Follows the same rule as the gas lock: "unlock" shows as on.
            case Cgp.DEVICE_INDUCTION_LOCK: {
                SubDeviceData[] subDeviceDatas = SubDeviceData.getSubDevices(context, rootUuid);
                if (subDeviceDatas != null) {
                    for (SubDeviceData subDeviceData : subDeviceDatas) {
                        if (subDeviceData.sort.equals("inductionLock")) {
                            data = subDeviceData;
                            isON = subDeviceData.value.equals("unlock");
                            break;
                        }
                    }
                }
                imgRes = R.drawable.home_device_induction_lock;
            }
            break;
            // The root device type decides the layout. "switch" reads a single sub device, and
            // "dimmer" scans them all. Any other type leaves the image at 0 and data null.
            case Cgp.DEVICE_LIGHT: {
                RootDeviceData rootDeviceData = RootDeviceData.getRootDevice(context, rootUuid);
                if (rootDeviceData != null) {
                    if (rootDeviceData.rootDevice.equals("switch")) {
                        imgRes = R.drawable.home_device_light;
                        data = SubDeviceData.getSubDevice(context, rootUuid);
                        if (data != null) {
                            isON = data.value.equals("on");
                        }
                    }
                    else if (rootDeviceData.rootDevice.equals("dimmer")){
                        imgRes = R.drawable.home_device_dimming_light;
                        SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootUuid);
                        if (subDeviceData != null) {
                            for (SubDeviceData aSubDeviceData : subDeviceData) {
                                if (aSubDeviceData.sort.equals("switchBinary")) {
                                    // This loop has no break, so the last switchBinary entry in
                                    // the array wins.
                                    data = aSubDeviceData;
                                    isON = aSubDeviceData.value.equals("on");
                                }
                            }
                        }
                    }
                } else {
                    // If no root device is stored, the plain light icon is shown with no control
                    // data.
                    imgRes = R.drawable.home_device_light;
                    Log.e("rootDeviceData is null");
                }
            }
            break;
            default:
                break;
        }

        // 아이콘 선택 여부 설정
        holder.iconView.setEnabled(isON);
        holder.iconView.setSelected(isON);
        // 디바이스 아이콘 설정
        holder.iconView.setImageResource(imgRes);

        // 디바이스 제어를 위한 클릭 리스너 연결

        bindClickListener(holder, controlType, rootUuid, data);
    }
    /**
     * Replaces the cell's click listener on each bind. The listener holds this bind's
     * SubDeviceData object, which taps then change in place.
     */
    private void bindClickListener(ViewHolder holder,
                                   int         controlType,
                                   String      rootUuid,
                                   SubDeviceData data) {
         holder.itemLayout.setOnClickListener(view -> onCellClick(data, holder,rootUuid, controlType, view));
    }

    /**
     * Checks run in this order: no data shows the not-supported dialog, an emptied cell is
     * ignored, and edit mode is ignored. After that, the type-specific new value is written into
     * subDeviceData and sent.
     */
    private void onCellClick(SubDeviceData subDeviceData,
                             ViewHolder    holder,
                             String        rootUuid,
                             int           controlType,
                             View          view) {
        if (subDeviceData == null) {
            new CmxDialog(context).setMessage(context.getString(R.string.not_support_device))
                                    .setCancelableEx(true)
                                    .show();
            return;
        }

        int pos;
        try {
            // Reads the entry at the cell's current position. A -1 there means the cell was
            // emptied after this listener was bound.
            pos = cellData.get(holder.getAdapterPosition()).position;
            if (pos == -1) {
                Log.i("invalid position. return.");
                return;
            }
         } catch (NullPointerException e) {
            Log.e(e);
            return;
        }

        if (editMode) {
            return;
        }

        // Only curtain and blind stop when no root device is stored. Every other type sends with
        // the value it got.
        RootDeviceData       rootDeviceData = RootDeviceData.getRootDevice(context, rootUuid);
        ArrayList<SubDeviceData> subDeviceList  = new ArrayList<>();

        switch (controlType) {
            case Cgp.DEVICE_CURTAIN: {
                if (rootDeviceData == null) {
                    Log.e("rootDeviceData is null");
                    return;
                }
                // Only "100" goes to "0"; any other dimmer value goes to "100". For example, "35"
                // becomes "100", and "100" becomes "0".
                if (subDeviceData.sort.equals("switchDimmer")) {
                    subDeviceData.value = subDeviceData.value.equals("100") ? "0" : "100";
                }
                else if (subDeviceData.sort.equals("switchBinary")) {
                    subDeviceData.value = subDeviceData.value.equals("on")
                                              ? "off" : "on";
                }
            }
            break;
           case Cgp.DEVICE_BLIND:
               if (rootDeviceData == null) {
                   Log.e("rootDeviceData is null");
                   return;
               }
               // switchBinary 값에 대해서만 컨트롤 한다.
               if (subDeviceData.sort.equals("switchBinary")) {
                   subDeviceData.value = subDeviceData.value.equals("on")
                                             ? "off" : "on";
               }
               break;
         case Cgp.DEVICE_GAS_LOCK: {
               // A locked device only shows a notice. Any other value, such as "unlock", becomes
               // "lock", so a tap can lock but never unlock.
               if (subDeviceData.value.equals("lock")) {
                   new CmxDialog(context).setMessage(context.getString(R.string.control_notice_gas_lock))
                                        .setOkButton(dialog -> dialog.dismiss())
                                        .show();
                   return;
               } else {
                   subDeviceData.value = "lock";
               }
            }
            break;
            case Cgp.DEVICE_INDUCTION_LOCK: {
                // Applies the same rule as the gas lock: a tap only ever locks.
                if (subDeviceData.value.equals("lock")) {
                    new CmxDialog(context).setMessage(context.getString(R.string.control_notice_induction_lock))
                            .setOkButton(dialog -> dialog.dismiss())
                            .show();
                    return;
                } else {
                    subDeviceData.value = "lock";
                }
            }
            break;
            case Cgp.DEVICE_BOILER:
                // "off" becomes "heat", and any other value, such as "heat" or "on", becomes
                // "off".
                subDeviceData.value = subDeviceData.value.equals("off")
                                          ? "heat" : "off";
                break;
            default:

                // "on" becomes "off", and every other value, including an empty one, becomes "on".
                subDeviceData.value = subDeviceData.value.equals("on")
                                          ? "off" : "on";
                break;
        }

        // Only the one toggled sub device is sent.
        subDeviceList.add(subDeviceData);

        sendControl(context, rootDeviceData, subDeviceList);
    }

    private void sendControl(Context context, RootDeviceData rootDeviceData,
                             ArrayList<SubDeviceData> subDeviceList) {

        // A success response does nothing further, so the cell keeps the value already written in
        // place until it is bound again.
        DeviceControl.getInstance().set(context, rootDeviceData, subDeviceList, true, new DeviceControl.OnResponseListener() {
            @Override
            public void onError(VolleyError error) {
                // The next bind reads the sub devices again, so the cell drops the value that was
                // not applied. The progress indicator tells the user of the failure.
                notifyDataSetChanged();
            }

            @Override
            public void onResponse(JSONObject response) {

            }
        });
    }

    public void setOnItemClickListener(HomeFragment.OnItemLongClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The count does not depend on the list size. onBindViewHolder reads cellData.get(pos) for
     * each of these positions, so a non-null list needs at least MAX_CELL entries.
     */
    @Override
    public int getItemCount() {
        // fixed number of cells per page
        return MainConstant.MAX_CELL;
    }

    /**
     * Finds the four cell views once for each inflated layout. The touch helper callbacks are
     * empty, so selecting or releasing a dragged cell changes nothing visible.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements
        ItemTouchHelperViewHolder {

        LinearLayout      itemLayout;
        AppCompatImageView      iconView;
        AppCompatImageView      deleteView;
        AppCompatTextView       nameView;

        ViewHolder(View view) {
            super(view);

            itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
            iconView = (AppCompatImageView) view.findViewById(R.id.iv_icon);
            deleteView = (AppCompatImageView) view.findViewById(R.id.iv_delete);
            nameView = (AppCompatTextView) view.findViewById(R.id.tv_name);
        }

        /**
         * 드래그 & 드랍 이벤트 Callback method
         */
        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }
}
