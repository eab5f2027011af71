/*
 * Turns a root-device cursor into two parallel lists, with one row for each sub-device of a
 * home-sensor root. It shows the rows in the LIST or CARD layout fixed at construction. In LIST
 * mode every sub-device is added, and in CARD mode only those with useReporter set. The root is
 * repeated for each added sub-device, so index i of both lists describes the same row. LIST
 * holders report switch changes to updateUseReporter, which saves them but never lets the last
 * reporting sub-device be turned off. If the context implements ReporterListener, every holder
 * gets it as its click listener.
 */
package com.landario.iphomeiot.main.tabhome.reporter;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.custom.app.dialog.CmxDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.RecyclerReporterCardItemBinding;
import com.landario.iphomeiot.databinding.RecyclerReporterListItemBinding;
import com.landario.protocol.cgp.Cgp;

import java.util.ArrayList;
import java.util.Arrays;

/** 레포터 관리 RecyclerView Adapter */
public class ReporterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ViewType viewType;

    /**
     * Parallel lists: onBindViewHolder reads both lists at the same position, and getItemCount
     * uses the length of subDevices.
     */
    private ArrayList<RootDeviceData> rootDevices = new ArrayList<>();
    private ArrayList<SubDeviceData> subDevices = new ArrayList<>();

    /**
     * RecyclerView Adapter의 생성자
     *
     * @param context  Adapter가 속한 context
     * @param viewType 뷰 형태 타입 [LIST, CARD]
     */
    public ReporterAdapter(final Context context, final ViewType viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout comes from the constructor's viewType, not from this method's parameter.
        if (this.viewType == ViewType.LIST) {
            RecyclerReporterListItemBinding binding = RecyclerReporterListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ReporterListHolder holder = new ReporterListHolder(context, binding);
            if (context instanceof ReporterListener) {
                holder.setListener((ReporterListener) context);
            }

            // Only list rows get the switch callback; card rows have no toggle.
            holder.setCheckedListener((subDeviceData, isCheck) -> updateUseReporter(subDeviceData, isCheck));
            return holder;
        } else if (this.viewType == ViewType.CARD) {
            RecyclerReporterCardItemBinding binding = RecyclerReporterCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ReporterCardHolder holder = new ReporterCardHolder(context, binding);
            if (context instanceof ReporterListener) {
                holder.setListener((ReporterListener) context);
            }
            return holder;
        }
        // Reached only when the adapter was built with a null viewType.
        return null;
    }

    /**
     * Counts the sub-devices with useReporter set before applying this change. Turning a device on
     * is always saved. Turning one off is saved only when more than one device reports, so with 3
     * reporting it goes through. With 1 reporting the flag is written back as true, the rows are
     * redrawn to restore the switch, and a notice dialog is shown.
     */
    private void updateUseReporter(final SubDeviceData subDeviceData, final boolean isCheck) {
        int checkCount = 0;
        if (subDevices != null) {
            for (SubDeviceData data : subDevices) {
                if (data.useReporter) {
                    checkCount++;
                }
            }
        }

        if (isCheck) {
            subDeviceData.useReporter = isCheck;
            SubDeviceData.updateReporter(context, subDeviceData);
        } else {
            if (checkCount > 1) {
                subDeviceData.useReporter = isCheck;
                SubDeviceData.updateReporter(context, subDeviceData);
            } else {
                subDeviceData.useReporter = true;
                SubDeviceData.updateReporter(context, subDeviceData);
                notifyDataSetChanged();
                new CmxDialog(context)
                        .setMessage(context.getString(R.string.home_reporter_notice))
                        .setOkButton(DialogInterface::dismiss).show();
            }

        }

    }

    /** {@inheritDoc} */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same position is used in both parallel lists.
        RootDeviceData rootDeviceData = rootDevices.get(position);
        SubDeviceData subDeviceData = subDevices.get(position);
        if (holder instanceof ReporterListHolder) {
            ((ReporterListHolder) holder).bind(rootDeviceData, subDeviceData);
        } else if (holder instanceof ReporterCardHolder) {
            ((ReporterCardHolder) holder).bind(rootDeviceData, subDeviceData);
        }
    }

    /** {@inheritDoc} */
    @Override
    public int getItemCount() {
        return subDevices.size();
    }

    /**
     * Adapter의 데이터 목록을 설정함
     *
     * @param rootDevices : 설정할 rootDevice 목록
     * @param subDevices  : 설정할 subDevice 목록
     */
    public void setData(final ArrayList<RootDeviceData> rootDevices, final ArrayList<SubDeviceData> subDevices) {
        // The lists are stored as given; setSubDeviceData passes its own lists back here.
        this.rootDevices = rootDevices;
        this.subDevices = subDevices;
    }

    /**
     * Loader로 조회된 RootDeviceData의 Cursor로부터
     * 홈 센서의 SubDeviceData 목록을 구성하고 Adapter를 갱신함
     *
     * @param cursor RootDeviceData Cursor
     */
    public void setSubDeviceData(final Cursor cursor) {
        // The lists are cleared first, so a null or empty cursor shows an empty list.
        rootDevices.clear();
        subDevices.clear();
        if (cursor != null) {
            // Reads from the cursor's current position; a newly delivered cursor starts before its
            // first row.
            while (cursor.moveToNext()) {
                RootDeviceData rootDeviceData = new RootDeviceData();
                rootDeviceData.setData(cursor);
                // The category check is repeated here, so only home-sensor roots add rows,
                // whatever the cursor contains.
                if (Arrays.asList(Cgp.CATEGORY_HOME_SENSOR).contains(rootDeviceData.landarioDevice)) {
                    // Sub-devices are read separately for each matching root; a null result adds
                    // nothing.
                    SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
                    if (subDeviceData != null) {
                        for (SubDeviceData data : subDeviceData) {
                            // CARD mode shows only the reporting sub-devices, while LIST mode
                            // shows all of them so they can be toggled.
                            if (ViewType.CARD == viewType) {
                                if (data.useReporter) {
                                    rootDevices.add(rootDeviceData);
                                    subDevices.add(data);
                                }
                            } else {
                                rootDevices.add(rootDeviceData);
                                subDevices.add(data);
                            }
                        }
                    }
                }
            }
        }
        // After the lists are rebuilt, every row is redrawn.
        setData(rootDevices, subDevices);
        notifyDataSetChanged();
    }

    /** Adapter의 뷰 형태 타입을 나타내는 열거형 */
    public enum ViewType {
        /**
         * LIST uses the list item layout with a reporter switch, and CARD uses the card layout.
         */
        LIST,
        CARD
    }
}
