/*
 * Turns a database cursor of root devices into the rows of a reporter list and binds each row to
 * either a list holder or a card holder. The adapter keeps two index-aligned lists, one of root
 * devices and one of sub-devices, and a row at position i shows entry i of both. The view type
 * passed at construction decides two things: which holder every row gets, and whether rows are
 * filtered by their reporter flag. In the list view, toggling a row's check writes the flag back
 * through SubDeviceData, but the last enabled row cannot be turned off. Call setSubDeviceData to
 * load or reload the rows.
 */
package com.landario.ipiot.main.tabhome.reporter;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.custom.app.dialog.CmxDialog;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.RecyclerReporterListItemBinding;

import java.util.ArrayList;

public class ReporterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parallel lists: rootDevices.get(i) and subDevices.get(i) describe the same row. A root
     * device with several sub-devices appears once per sub-device, and those rows share one
     * RootDeviceData object.
     */
    private ArrayList<RootDeviceData> rootDevices = new ArrayList<>();
    private ArrayList<SubDeviceData> subDevices = new ArrayList<>();

    private Context context;
    /**
     * Fixed for the adapter's lifetime. LIST shows every supported sub-device with a check
     * control, and CARD shows only those whose useReporter flag is set.
     */
    private ViewType viewType;

    public ReporterAdapter(Context context, ViewType viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so every row gets a holder of the kind chosen at
        // construction.
        if (this.viewType == ViewType.LIST) {
            RecyclerReporterListItemBinding itemBinding = RecyclerReporterListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ReporterListHolder holder = new ReporterListHolder(context, itemBinding);
            // The click listener is wired only when the hosting context implements
            // ReporterListener; otherwise holder clicks go nowhere.
            if (context instanceof ReporterListener) {
                holder.setListener((ReporterListener) context);
            }
            holder.setCheckedListener(new ReporterListHolder.OnItemCheckedListener() {
                @Override
                public void onChecked(SubDeviceData subDeviceData, boolean isChecked) {
                    // Counts the enabled rows before this callback writes the new flag. When a row
                    // is being unchecked and its in-memory flag is still set, a count of 1 means
                    // it is the last enabled row.
                    int checkedCount = 0;
                    if (subDevices != null) {
                        for (SubDeviceData device : subDevices) {
                            if (device.useReporter)
                                checkedCount += 1;
                        }
                    }

                    // Example: with two rows enabled, unchecking one gives a count of 2, so the
                    // flag becomes false and is stored. With only one enabled, the count is 1 and
                    // the else branch below restores it.
                    if (isChecked) {
                        subDeviceData.useReporter = isChecked;
                        SubDeviceData.updateReporter(context, subDeviceData);
                    } else {
                        if (checkedCount > 1) {
                            subDeviceData.useReporter = isChecked;
                            SubDeviceData.updateReporter(context, subDeviceData);
                        } else {
                            // At least one reporter item must stay enabled
                            subDeviceData.useReporter = true;
                            // The flag is saved as true again, so storage keeps at least one
                            // reporter even if the view had already flipped it.
                            SubDeviceData.updateReporter(context, subDeviceData);
                            // Rebinds every row so the check control that the user just cleared
                            // shows as checked again.
                            notifyDataSetChanged();

                            new CmxDialog(context)
                                    .setMessage(context.getString(R.string.home_reporter_notice))
                                    .setOkButton(new CmxDialog.OnOkClickListener() {
                                        @Override
                                        public void onOkClick(DialogInterface dialog) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }
                }
            });
            return holder;
        } else if (this.viewType == ViewType.CARD) {
            // Card rows inflate a plain layout and look their views up by id, unlike the
            // binding-based list rows.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_reporter_card_item, parent, false);
            ReporterCardHolder holder = new ReporterCardHolder(context, view);
            if (context instanceof ReporterListener) {
                holder.setListener((ReporterListener) context);
            }
            return holder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Relies on both lists being at least as long as getItemCount, which counts subDevices
        // only.
        RootDeviceData rootDeviceData = rootDevices.get(position);
        SubDeviceData subDeviceData = subDevices.get(position);
        if (holder instanceof ReporterListHolder) {
            ReporterListHolder reporterListHolder = (ReporterListHolder) holder;
            reporterListHolder.bind(reporterListHolder, rootDeviceData, subDeviceData);
        } else if (holder instanceof ReporterCardHolder) {
            ReporterCardHolder reporterCardHolder = (ReporterCardHolder) holder;
            reporterCardHolder.bind(reporterCardHolder, rootDeviceData, subDeviceData);
        }
    }

    @Override
    public int getItemCount() {
        return subDevices.size();
    }

    /**
     * Replaces the list references without notifying. A caller that uses this directly must call a
     * notify method afterwards.
     */
    public void setData(ArrayList<RootDeviceData> rootDevices, ArrayList<SubDeviceData> subDevices) {
        this.rootDevices = rootDevices;
        this.subDevices = subDevices;
    }

    public void setSubDeviceData(Cursor cursor) {
        // The lists are cleared in place, so any lists handed in earlier through setData are
        // emptied as well.
        rootDevices.clear();
        subDevices.clear();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                RootDeviceData rootDeviceData = new RootDeviceData();
                rootDeviceData.setData(cursor);
                // Composite sensors are expanded into one row per sub-device. Example: an
                // airQualitySensor with six sub-devices, two of them flagged, gives six rows in
                // LIST and two in CARD, all pointing to the same root object.
                if (rootDeviceData.landarioDevice.equals("airQualitySensor")) { // 복합센서
                    SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
                    if (subDeviceData != null) {
                        for (SubDeviceData data : subDeviceData) {
                            // The card view shows only reporter-enabled entries, while the list
                            // view keeps them all so they can be toggled on.
                            if (viewType == ViewType.CARD) {
                                if (data.useReporter) {
                                    rootDevices.add(rootDeviceData); // 장치 타입
                                    subDevices.add(data);
                                }
                            } else {
                                rootDevices.add(rootDeviceData);
                                subDevices.add(data);
                            }
                        }
                    }
                } else if (rootDeviceData.landarioDevice.equals("detectSensors")) { // 복합센서
                    SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
                    if (subDeviceData != null) {
                        for (SubDeviceData data : subDeviceData) {
                            if (viewType == ViewType.CARD) {
                                if (data.useReporter) {
                                    rootDevices.add(rootDeviceData); // 장치 타입
                                    subDevices.add(data);
                                }
                            } else {
                                rootDevices.add(rootDeviceData);
                                subDevices.add(data);
                            }
                        }
                    }
                } else if (rootDeviceData.landarioDevice.equals("waterSensor")) {
                    // Single-sensor device types have exactly one sub-device, fetched by root UUID
                    // and filtered by view type the same way.
                    SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, rootDeviceData.rootUuid);
                    if (viewType == ViewType.CARD) {
                        if (subDeviceData.useReporter) {
                            rootDevices.add(rootDeviceData); // 장치 타입
                            subDevices.add(subDeviceData);
                        }
                    } else {
                        rootDevices.add(rootDeviceData); // 장치 타입
                        subDevices.add(subDeviceData);
                    }
                } else if (rootDeviceData.landarioDevice.equals("doorSensor")) {
                    SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, rootDeviceData.rootUuid);
                    // A door sensor is listed only when its sub-device sort is doorWindow; other
                    // sorts add no row.
                    if (subDeviceData.sort.equals("doorWindow")) { // 문열림 감지기
                        if (viewType == ViewType.CARD) {
                            if (subDeviceData.useReporter) {
                                rootDevices.add(rootDeviceData); // 장치 타입
                                subDevices.add(subDeviceData);
                            }
                        } else {
                            rootDevices.add(rootDeviceData); // 장치 타입
                            subDevices.add(subDeviceData);
                        }
                    }
                } else if (rootDeviceData.landarioDevice.equals("contactSensor")) {
                    SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, rootDeviceData.rootUuid);
                    if (viewType == ViewType.CARD) {
                        if (subDeviceData.useReporter) {
                            rootDevices.add(rootDeviceData); // 장치 타입
                            subDevices.add(subDeviceData);
                        }
                    } else {
                        rootDevices.add(rootDeviceData); // 장치 타입
                        subDevices.add(subDeviceData);
                    }
                } else if (rootDeviceData.landarioDevice.equals("gasSensor")) {
                    // Gas sensors, like water and contact sensors, are taken with no sort check.
                    SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, rootDeviceData.rootUuid);
                    if (viewType == ViewType.CARD) {
                        if (subDeviceData.useReporter) {
                            rootDevices.add(rootDeviceData); // 장치 타입
                            subDevices.add(subDeviceData);
                        }
                    } else {
                        rootDevices.add(rootDeviceData); // 장치 타입
                        subDevices.add(subDeviceData);
                    }
                } else if (rootDeviceData.landarioDevice.equals("smartPlug")) {
                    SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, rootDeviceData.rootUuid);
                    // Only the electricMeter sub-device of a smart plug becomes a row. Cursor rows
                    // of device types not named in this chain add nothing.
                    if (subDeviceData.sort.equals("electricMeter")) {
                        if (viewType == ViewType.CARD) {
                            if (subDeviceData.useReporter) {
                                rootDevices.add(rootDeviceData); // 장치 타입
                                subDevices.add(subDeviceData);
                            }
                        } else {
                            rootDevices.add(rootDeviceData); // 장치 타입
                            subDevices.add(subDeviceData);
                        }
                    }
                } else if (rootDeviceData.landarioDevice.equals("smartPlugIR")) {
                    // The IR smart plug follows the same electricMeter rule as smartPlug.
                    SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, rootDeviceData.rootUuid);
                    if (subDeviceData.sort.equals("electricMeter")) {
                        if (viewType == ViewType.CARD) {
                            if (subDeviceData.useReporter) {
                                rootDevices.add(rootDeviceData); // 장치 타입
                                subDevices.add(subDeviceData);
                            }
                        } else {
                            rootDevices.add(rootDeviceData); // 장치 타입
                            subDevices.add(subDeviceData);
                        }
                    }
                }
            }
        }

        // Passes back the adapter's own lists, then redraws everything, because rows may have been
        // added, removed or reordered.
        setData(rootDevices, subDevices);
        notifyDataSetChanged();
    }

    public enum ViewType {LIST, CARD}
}
