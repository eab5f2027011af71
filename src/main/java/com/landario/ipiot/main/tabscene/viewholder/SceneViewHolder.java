/*
 * Builds the scene-editing rows of a RecyclerView, where each row pairs a checkbox with a value
 * label for one device function, such as power, lock, temperature, fan or dimming. Each set*
 * method first syncs the checkbox and label from the row's addSubData, or wipes both in clear
 * mode. It then installs a click handler: unchecking drops the selection, and checking opens a
 * CmxRadioGroupDialog or CmxValueCtrlDialog whose OK writes the chosen string into
 * subDeviceData.value and marks the row checked. The get*Value helpers turn stored strings into
 * localized labels, and binding and OK call the same helper, so a row reads the same either way.
 * The uncheck and OK paths also reach into the shared AddSceneData singleton, using data.pos to
 * find the AddSceneSectionRow whose root check they set or clear.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.custom.app.dialog.CmxRadioGroupDialog;
import com.landario.custom.app.dialog.CmxValueCtrlDialog;
import com.landario.ipiot.R;
import com.landario.ipiot.main.tabscene.AddSceneData;
import com.landario.ipiot.main.tabscene.AddSceneSectionRow;

/**
 * Holds only the clear-mode flag and an optional listener. Every view reference and model field is
 * passed in per bind through SceneViewHolderData, so the same holder can be rebound to another row
 * without stale state. The set* binders are protected and must be called with a context that can
 * show dialogs, because each checking click builds one from it.
 */
public class SceneViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fixed at construction. When true, every set* bind writes false into the model's checked
     * flag, not only into the view, so a selection made earlier is dropped as soon as the row is
     * bound again.
     */
    private boolean clearMode;
    /**
     * May stay null. Only setPower calls it, and every call there is guarded by a null check, so
     * binders work without a listener.
     */
    private ISceneViewHolderListener listener;

    /**
     * clearMode has no setter, so a holder built in clear mode wipes its row on every bind for its
     * whole life.
     */
    public SceneViewHolder(View itemView, boolean clearMode) {
        super(itemView);
        this.clearMode = clearMode;
    }

    /**
     * The click handlers read this field when a click happens, not when they are installed.
     * Setting the listener after setPower has bound still takes effect on the next click.
     */
    protected void setListener(ISceneViewHolderListener listener) {
        this.listener = listener;
    }

    /**
     * Binds an on/off power row. It is the only binder that reports to the listener: true when OK
     * picks "off" in any case, and false for any other OK value and for unchecking.
     */
    protected void setPower(Context context, SceneViewHolderData data) {

        // The model and the view are cleared together so they agree. The click handler below is
        // still installed, so the user can pick a value again right after the wipe.
        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            // A checked row shows its stored value through getPowerValue. An unchecked row shows
            // an empty label even when a value is stored; that value stays in the model and is
            // preselected when the dialog next opens.
            if (data.addSubData.checked) {
                data.tvValue.setText(getPowerValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            // Set after the label so the box mirrors addSubData.checked. setChecked does not fire
            // an OnClickListener, so this sync never opens a dialog.
            data.checkBox.setChecked(data.addSubData.checked);
        }

        // A new listener replaces the previous one on every bind and captures this bind's data
        // object. A recycled holder therefore always edits the row it was last bound to, not an
        // earlier one.
        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles its state before its click listener runs, so isChecked()
                // gives the state the user just produced. False means the box was just unchecked
                // and the selection is dropped. True means it was just ticked and a value must be
                // chosen.
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    // data.pos indexes the device list of the AddSceneData singleton, and the
                    // entry there must be an AddSceneSectionRow, otherwise the cast throws
                    // ClassCastException. The root check is cleared only when that row's
                    // isSubDeviceDataCheck() returns true; otherwise the root flag keeps its
                    // current value.
                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                    // Unchecking always reports false, the same as picking any value other than
                    // off in the dialog.
                    if (listener != null) {
                        listener.setPowerUpdateView(false);
                    }

                } else {
                    // The box already shows as ticked while the dialog is open, but the model
                    // stays unchecked until OK runs. setSelect preselects the last stored value,
                    // which unchecking did not erase. Only the OK and Cancel handlers reconcile
                    // the box with the model, and the two Ex(false) settings are applied before
                    // show().
                    new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER)
                            .setSelect(data.addSubData.subDeviceData.value)
                            .setOkButton(new CmxRadioGroupDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    // The value is written before the label is built, because the
                                    // label is read back from subDeviceData.value rather than from
                                    // the dialog argument.
                                    data.addSubData.subDeviceData.value = value;
                                    data.tvValue.setText(getPowerValue(context, data.addSubData.subDeviceData.value));
                                    dialogInterface.dismiss();
                                    // The model is marked checked only on OK. Until this line
                                    // runs, a rebind of the row would show the box unticked again.
                                    data.addSubData.checked = true;
                                    if (listener != null) {
                                        // The test ignores case. For example, OK with "OFF" or
                                        // "off" reports true, and "on" reports false.
                                        if (value.equalsIgnoreCase("off")) {
                                            listener.setPowerUpdateView(true);
                                        } else {
                                            listener.setPowerUpdateView(false);
                                        }
                                    }
                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                }
                            }).setCancelButton(new CmxRadioGroupDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            // Cancel only unticks the box. The model's checked flag is still false
                            // from before the click, and the label was not touched, so view and
                            // model agree again without any other change.
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Binds an open/close row. On bind the label uses the same sort-based mapping as on OK.
     */
    protected void setOpen(Context context, SceneViewHolderData data) {

        // Same clear-mode wipe as the other binders. It runs before the sort test, so sort is
        // never read while in clear mode.
        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                // The constant comes first in equals, so a null sort does not throw here and falls
                // to the curtain mapping, where "0" shows close and any other value shows open.
                // For "switchBinary" rows, "on" in any case shows open and every other value shows
                // close.
                if ("switchBinary".equals(data.addSubData.subDeviceData.sort)) {
                    data.tvValue.setText(getOpenValue(context, data.addSubData.subDeviceData.value));
                } else {
                    data.tvValue.setText(getZigbeeCurtainOpenValue(context, data.addSubData.subDeviceData.value));
                }
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        // Unlike setPower, no path in this handler calls the listener, so choosing or dropping an
        // open/close value is not reported.
        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else {
                    // POWER_OPEN is the dialog type for every sort, so the same choices are
                    // offered whether the label later uses the binary mapping or the curtain
                    // mapping.
                    new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER_OPEN)
                            .setTitle(context.getString(R.string.device_value_open_close))
                            .setSelect(data.addSubData.subDeviceData.value)
                            .setOkButton(new CmxRadioGroupDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    data.addSubData.subDeviceData.value = value;
                                    // Same branch as at bind time, so the label matches after a
                                    // rebind. For example, with sort "switchBinary" and value "on"
                                    // the label reads open; with another sort and value "0" it
                                    // reads close.
                                    if(data.addSubData.subDeviceData.sort.equals("switchBinary")) {
                                        data.tvValue.setText(getOpenValue(context, data.addSubData.subDeviceData.value));
                                    }else{
                                        data.tvValue.setText(getZigbeeCurtainOpenValue(context, data.addSubData.subDeviceData.value));
                                    }
                                    // The root row is then marked checked unconditionally, even if
                                    // the earlier uncheck left its root flag alone because
                                    // isSubDeviceDataCheck() was false.
                                    data.addSubData.checked = true;
                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                    dialogInterface.dismiss();
                                }
                            }).setCancelButton(new CmxRadioGroupDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Binds a curtain row that always uses the "0"-means-closed mapping regardless of sort, and
     * offers the POWER_OPEN_ZIGBEE_CURTAIN choices in its dialog.
     */
    protected void setZigbeeCurtainOpen(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                // Unlike setOpen, there is no sort test here, so this row is labelled by
                // getZigbeeCurtainOpenValue even when its sort is "switchBinary".
                data.tvValue.setText(getZigbeeCurtainOpenValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else {
                    new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER_OPEN_ZIGBEE_CURTAIN)
                            .setTitle(context.getString(R.string.device_value_open_close))
                            .setSelect(data.addSubData.subDeviceData.value)
                            .setOkButton(new CmxRadioGroupDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    // Whatever string the dialog returns is stored as given. Only
                                    // when the label is built is "0" told apart from every other
                                    // value.
                                    data.addSubData.subDeviceData.value = value;

                                    data.tvValue.setText(getZigbeeCurtainOpenValue(context, data.addSubData.subDeviceData.value));

                                    data.addSubData.checked = true;
                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                    dialogInterface.dismiss();
                                }
                            }).setCancelButton(new CmxRadioGroupDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Binds a lock row. Only "lock" in any case is shown as locked, and every other non-null
     * stored string is shown as unlocked.
     */
    protected void setLock(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                data.tvValue.setText(getLockValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else{
                    // The title reuses the open/close string, the same title resource that setOpen
                    // and setZigbeeCurtainOpen pass to their dialogs.
                    new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER_LOCK)
                            .setTitle(context.getString(R.string.device_value_open_close))
                            .setSelect(data.addSubData.subDeviceData.value)
                            .setOkButton(new CmxRadioGroupDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    data.addSubData.subDeviceData.value = value;
                                    // The label is rebuilt from the stored value. For example, OK
                                    // with "LOCK" shows the lock label, and "unlock" shows the
                                    // unlock label.
                                    data.tvValue.setText(getLockValue(context, data.addSubData.subDeviceData.value));
                                    dialogInterface.dismiss();
                                    data.addSubData.checked = true;
                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                }
                            }).setCancelButton(new CmxRadioGroupDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Binds an induction-lock row with the same flow as setLock, written with lambdas. A stored
     * "lock" is shown with the block label, and any other non-null value with the supply label.
     */
    protected void setInductionLock(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                data.tvValue.setText(getInductionLockValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        // The lambda captures data and context just as the anonymous classes in the other binders
        // do. The uncheck, OK and cancel behaviour therefore matches them step for step.
        data.checkBox.setOnClickListener(v -> {
            if (!data.checkBox.isChecked()) {
                data.tvValue.setText("");
                data.addSubData.checked = false;

                if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                }

            } else {
                new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER_INDUCTION_LOCK)
                        .setTitle(context.getString(R.string.sub_device_value_power))
                        .setSelect(data.addSubData.subDeviceData.value)
                        .setOkButton((dialogInterface, value) -> {
                            data.addSubData.subDeviceData.value = value;
                            data.tvValue.setText(getInductionLockValue(context, data.addSubData.subDeviceData.value));
                            dialogInterface.dismiss();
                            data.addSubData.checked = true;
                            ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                        }).setCancelButton(dialogInterface -> {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
            }
        });
    }

    /**
     * Binds a numeric temperature row through CmxValueCtrlDialog instead of a radio group. The
     * stored value is shown inside the celsius format string.
     */
    protected void setTemperature(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                data.tvValue.setText(getTemperatureValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else {
                    // The current value goes into the constructor instead of setSelect. option1
                    // and option2 of the sub-device data are passed as the minimum and maximum,
                    // here and in setDimming, so for these rows they must hold the allowed range.
                    new CmxValueCtrlDialog(context, data.addSubData.subDeviceData.value, CmxValueCtrlDialog.Type.TEMPERATURE)
                            .setTitle(context.getString(R.string.device_value_temperature))
                            .setMin(data.addSubData.subDeviceData.option1).setMax(data.addSubData.subDeviceData.option2)
                            .setOkButton(new CmxValueCtrlDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    data.addSubData.subDeviceData.value = value;
                                    // The label is rebuilt from the stored string, so the text
                                    // shown is exactly what the dialog returned, placed in the
                                    // celsius format.
                                    data.tvValue.setText(getTemperatureValue(context, data.addSubData.subDeviceData.value));
                                    data.addSubData.checked = true;
                                    dialogInterface.dismiss();
                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                }
                            }).setCancelButton(new CmxValueCtrlDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Binds an away row with the POWER_AWAY dialog. It differs from setBoilerAway only in the
     * dialog type, and both show their labels through getAwayValue.
     */
    protected void setAway(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                data.tvValue.setText(getAwayValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else {
                    // The dialog title is the away-on string, which setBoilerAway also uses.
                    new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER_AWAY)
                            .setTitle(context.getString(R.string.sub_device_value_away_on))
                            .setSelect(data.addSubData.subDeviceData.value)
                            .setOkButton(new CmxRadioGroupDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    data.addSubData.subDeviceData.value = value;
                                    data.tvValue.setText(getAwayValue(context, data.addSubData.subDeviceData.value));
                                    dialogInterface.dismiss();
                                    data.addSubData.checked = true;
                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                }
                            }).setCancelButton(new CmxRadioGroupDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Same flow as setAway, except the dialog type is BOILER_AWAY, so the offered choices can
     * differ. The stored string is still labelled by getAwayValue: "on" as away on, and anything
     * else non-null as away off.
     */
    protected void setBoilerAway(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                data.tvValue.setText(getAwayValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else {
                    new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.BOILER_AWAY)
                            .setTitle(context.getString(R.string.sub_device_value_away_on))
                            .setSelect(data.addSubData.subDeviceData.value)
                            .setOkButton(new CmxRadioGroupDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    data.addSubData.subDeviceData.value = value;
                                    data.tvValue.setText(getAwayValue(context, data.addSubData.subDeviceData.value));
                                    dialogInterface.dismiss();
                                    data.addSubData.checked = true;
                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                }
                            }).setCancelButton(new CmxRadioGroupDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Binds a fan speed row. The label comes from getFanSpeedValue, where "low" and "medium" are
     * matched and any other value shows as high.
     */
    protected void setFanSpeed(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                data.tvValue.setText(getFanSpeedValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else {
                    // The dialog title is the thermostat run-mode string, the same title that
                    // setRunAircon and setRunFcu use, though the dialog type here is
                    // RUN_MODE_FAN_SPEED.
                    new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.RUN_MODE_FAN_SPEED)
                            .setTitle(context.getString(R.string.sub_device_value_thermostat_run_mode))
                            .setSelect(data.addSubData.subDeviceData.value)
                            .setOkButton(new CmxRadioGroupDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    data.addSubData.subDeviceData.value = value;
                                    // The model is marked checked after the label is set and
                                    // before dismissal. Nothing in between reads the flag, so this
                                    // order does not change the result.
                                    data.tvValue.setText(getFanSpeedValue(context, data.addSubData.subDeviceData.value));
                                    data.addSubData.checked = true;
                                    dialogInterface.dismiss();

                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                }
                            }).setCancelButton(new CmxRadioGroupDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Binds a fan reservation row whose value is a minute count held as a string. Because
     * getFanReservationValue parses it, both the stored value and the dialog result must be "0" or
     * an integer string.
     */
    protected void setFanReservation(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                data.tvValue.setText(getFanReservationValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else {
                    new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.RESERVATION_FAN)
                            .setTitle(context.getString(R.string.sub_device_value_reservation))
                            .setSelect(data.addSubData.subDeviceData.value)
                            .setOkButton(new CmxRadioGroupDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    data.addSubData.subDeviceData.value = value;
                                    // For example, OK with "30" stores "30" and shows the label
                                    // formatted with 30 minutes, while "0" shows the power-off
                                    // label instead.
                                    data.tvValue.setText(getFanReservationValue(context, data.addSubData.subDeviceData.value));
                                    data.addSubData.checked = true;
                                    dialogInterface.dismiss();

                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                }
                            }).setCancelButton(new CmxRadioGroupDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Binds an auto/manual row. As in setPower and setFanMode, no title is set on its dialog, so
     * the dialog shows whatever default CmxRadioGroupDialog has for POWER_AUTO.
     */
    protected void setRunAuto(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                data.tvValue.setText(getAutoManualValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else {
                    new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER_AUTO)
                            .setSelect(data.addSubData.subDeviceData.value)
                            .setOkButton(new CmxRadioGroupDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    data.addSubData.subDeviceData.value = value;
                                    // Only "auto" in any case shows as auto; every other non-null
                                    // value the dialog returns shows as manual.
                                    data.tvValue.setText(getAutoManualValue(context, data.addSubData.subDeviceData.value));
                                    data.addSubData.checked = true;
                                    dialogInterface.dismiss();

                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                }
                            }).setCancelButton(new CmxRadioGroupDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Binds an air-conditioner run mode row. It is the only binder whose OK handler has a branch
     * for a null selection.
     */
    protected void setRunAircon(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                data.tvValue.setText(getAirconRunModeValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else {
                    new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.RUN_MODE_AIRCON)
                            .setTitle(context.getString(R.string.sub_device_value_thermostat_run_mode))
                            .setSelect(data.addSubData.subDeviceData.value)
                            .setOkButton(new CmxRadioGroupDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    data.addSubData.subDeviceData.value = value;
                                    // A null selection undoes the check: the box and the model
                                    // flag go false, and the root row is unchecked without the
                                    // isSubDeviceDataCheck() test that the uncheck path applies.
                                    // The null is still stored in subDeviceData.value, and the
                                    // label here is not rewritten; the next bind shows it empty
                                    // because checked is false.
                                    if(data.addSubData.subDeviceData.value != null) {
                                        data.tvValue.setText(getAirconRunModeValue(context, data.addSubData.subDeviceData.value));
                                        data.addSubData.checked = true;

                                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                    }else{
                                        data.checkBox.setChecked(false);
                                        data.addSubData.checked = false;

                                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                                    }
                                    // Dismissal runs after either branch, so the dialog closes
                                    // whether or not a mode was chosen.
                                    dialogInterface.dismiss();
                                }
                            }).setCancelButton(new CmxRadioGroupDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Binds the Fcu run mode row. Unlike getAirconRunModeValue, its mapping matches three values
     * explicitly and has a separate unknown label for everything else.
     */
    protected void setRunFcu(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                data.tvValue.setText(getFcuRunModeValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else {
                    new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.RUN_MODE_FCU)
                            .setTitle(context.getString(R.string.sub_device_value_thermostat_run_mode))
                            .setSelect(data.addSubData.subDeviceData.value)
                            .setOkButton(new CmxRadioGroupDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    data.addSubData.subDeviceData.value = value;
                                    // For example, OK with "Heat" shows the heat label, and a
                                    // value such as "auto" shows the unknown label.
                                    data.tvValue.setText(getFcuRunModeValue(context, data.addSubData.subDeviceData.value));
                                    dialogInterface.dismiss();
                                    data.addSubData.checked = true;

                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                }
                            }).setCancelButton(new CmxRadioGroupDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Binds a fan mode row whose labels are auto, manual and bypass, chosen by getFanModeValue
     * from the stored string.
     */
    protected void setFanMode(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                data.tvValue.setText(getFanModeValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else {
                    new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.RUN_MODE_FAN_MODE)
                            .setSelect(data.addSubData.subDeviceData.value)
                            .setOkButton(new CmxRadioGroupDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    data.addSubData.subDeviceData.value = value;
                                    data.tvValue.setText(getFanModeValue(context, data.addSubData.subDeviceData.value));
                                    data.addSubData.checked = true;
                                    dialogInterface.dismiss();

                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                }
                            }).setCancelButton(new CmxRadioGroupDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Binds a dimming row through CmxValueCtrlDialog with type DIMMER. The label is the stored
     * string itself, with no unit or formatting.
     */
    protected void setDimming(Context context, SceneViewHolderData data) {

        if (clearMode) {
            data.addSubData.checked = false;
            data.checkBox.setChecked(false);
            data.tvValue.setText("");
        } else {
            if (data.addSubData.checked) {
                data.tvValue.setText(getDimmingValue(context, data.addSubData.subDeviceData.value));
            } else {
                data.tvValue.setText("");
            }
            data.checkBox.setChecked(data.addSubData.checked);
        }

        data.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.checkBox.isChecked()) {
                    data.tvValue.setText("");
                    data.addSubData.checked = false;

                    if(((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).isSubDeviceDataCheck()){
                        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(false);
                    }

                } else {
                    new CmxValueCtrlDialog(context, data.addSubData.subDeviceData.value, CmxValueCtrlDialog.Type.DIMMER)
                            .setTitle(context.getString(R.string.sub_device_value_dimming))
                            .setMin(data.addSubData.subDeviceData.option1).setMax(data.addSubData.subDeviceData.option2)
                            .setOkButton(new CmxValueCtrlDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialogInterface, String value) {
                                    data.addSubData.subDeviceData.value = value;
                                    // The dialog's string is shown as returned. For example, a
                                    // result of "60" displays as 60.
                                    data.tvValue.setText(getDimmingValue(context, data.addSubData.subDeviceData.value));
                                    data.addSubData.checked = true;
                                    dialogInterface.dismiss();
                                    ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(data.pos)).setRootDeviceChecked(true);
                                }
                            }).setCancelButton(new CmxValueCtrlDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialogInterface) {
                            data.checkBox.setChecked(false);
                            dialogInterface.dismiss();
                        }
                    }).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
                }
            }
        });
    }

    /**
     * Maps a stored power value to a label. "on" in any case gives the on string, and every other
     * non-null value, for example "off" or "1", gives the off string. null gives an empty label,
     * which is why a row with no stored value still binds without error.
     */
    protected String getPowerValue(Context context, String value) {
        if (value != null) {
            if (value.equalsIgnoreCase("on")) {
                return context.getString(R.string.device_value_power_on);
            } else {
                return context.getString(R.string.device_value_power_off);
            }
        }

        return "";
    }

    /**
     * Same on-test as getPowerValue, but with open and close labels; setOpen calls it only for
     * switchBinary rows. For example, "ON" gives open, while "off" or "0" gives close.
     */
    protected String getOpenValue(Context context, String value) {
        if (value != null) {
            if (value.equalsIgnoreCase("on")) {
                return context.getString(R.string.device_value_open);
            } else {
                return context.getString(R.string.device_value_close);
            }
        }

        return "";
    }

    /**
     * The test is on "0" rather than "on": only "0" gives close, and any other non-null string,
     * such as "1" or "100", gives open. null gives an empty label.
     */
    protected String getZigbeeCurtainOpenValue(Context context, String value){
        if(value != null){
            if(value.equalsIgnoreCase("0")) {
                return context.getString(R.string.device_value_close);
            }else{
                return context.getString(R.string.device_value_open);
            }
        }
        return "";
    }

    /**
     * Only "lock" in any case maps to the lock label. Any other non-null value, for example
     * "unlock" or "open", maps to the unlock label.
     */
    protected String getLockValue(Context context, String value) {
        if (value != null) {
            if (value.equalsIgnoreCase("lock")) {
                return context.getString(R.string.device_value_lock);
            } else {
                return context.getString(R.string.sub_device_value_unlock);
            }
        }

        return "";
    }

    /**
     * Same "lock" test as getLockValue, but the result uses the block and supply labels. For
     * example, "Lock" gives block and "unlock" gives supply.
     */
    protected String getInductionLockValue(Context context, String value) {
        if (value != null) {
            if (value.equalsIgnoreCase("lock")) {
                return context.getString(R.string.sub_device_value_block);
            } else {
                return context.getString(R.string.sub_device_value_supply);
            }
        }

        return "";
    }

    /**
     * Puts the raw string into the celsius_str pattern with String.format, which uses the default
     * locale. The value is passed as a String argument without parsing, so the pattern must accept
     * a string argument.
     */
    protected String getTemperatureValue(Context context, String value)
    {
        if(value != null){
            return String.format(context.getString(R.string.celsius_str), value);
        }
        return "";
    }

    /**
     * Checks "cool" first, then "dry", both ignoring case. Any other non-null value, including
     * "fan" itself or a mode the dialog adds later, falls through to the fan label.
     */
    protected String getAirconRunModeValue(Context context, String value)
    {
        if(value != null){
            if (value.equalsIgnoreCase("cool")) {
                return context.getString(R.string.sub_device_value_cool);
            }else{
                if (value.equalsIgnoreCase("dry")) {
                    return context.getString(R.string.sub_device_value_dry);
                }else{
                    return context.getString(R.string.sub_device_value_fan);
                }
            }
        }
        return "";
    }

    /**
     * Only "auto" in any case gives the auto label. Every other non-null value, not only "manual",
     * gives the manual label.
     */
    protected String getAutoManualValue(Context context, String value) {
        if (value != null) {
            if (value.equalsIgnoreCase("auto")) {
                return context.getString(R.string.sub_device_value_auto);
            } else {
                return context.getString(R.string.sub_device_value_manual);
            }
        }

        return "";
    }

    /**
     * Matches "auto" and then "manual", ignoring case. Any other non-null value, for example
     * "bypass" or "off", shows the bypass label.
     */
    protected String getFanModeValue(Context context, String value) {
        if (value != null) {
            if (value.equalsIgnoreCase("auto")) {
                return context.getString(R.string.sub_device_value_auto);
            } else if (value.equalsIgnoreCase("manual")) {
                return context.getString(R.string.sub_device_value_manual);
            } else {
                return context.getString(R.string.sub_device_value_bypass);
            }
        }

        return "";
    }

    /**
     * Matches "low" and then "medium", ignoring case. Any other non-null value, for example "high"
     * or "max", shows the high label.
     */
    protected String getFanSpeedValue(Context context, String value) {
        if (value != null) {
            if (value.equalsIgnoreCase("low")) {
                return context.getString(R.string.sub_device_value_fan_speed_low);
            } else if (value.equalsIgnoreCase("medium")) {
                return context.getString(R.string.sub_device_value_fan_speed_medium);
            } else {
                return context.getString(R.string.sub_device_value_fan_speed_high);
            }
        }

        return "";
    }

    /**
     * For example, "0" gives the power-off label, and "45" is parsed to 45 and formatted into
     * scene_time_minute. A value that Integer.parseInt rejects, such as "1.5", "ten" or " 45" with
     * a leading space, throws NumberFormatException out of the bind or the OK handler that called
     * this.
     */
    protected String getFanReservationValue(Context context, String value) {
        if (value != null) {
            if (value.equalsIgnoreCase("0")) {
                return context.getString(R.string.device_value_power_off);
            } else {
                return String.format(context.getString(R.string.scene_time_minute), Integer.parseInt(value));
            }
        }

        return "";
    }

    /**
     * "on" in any case gives the away-on label, and any other non-null value gives away-off.
     * setAway and setBoilerAway both rely on this shared mapping.
     */
    protected String getAwayValue(Context context, String value) {
        if (value != null) {
            if (value.equalsIgnoreCase("on")) {
                return context.getString(R.string.sub_device_value_away_on);
            } else {
                return context.getString(R.string.sub_device_value_away_off);
            }
        }

        return "";
    }

    /**
     * Matches "heat", "cool" and "ventilation", ignoring case. For example, "Cool" gives the cool
     * label, and "dry" gives the unknown label.
     */
    protected String getFcuRunModeValue(Context context, String value) {
        if (value != null) {
            if (value.equalsIgnoreCase("heat")) {
                return context.getString(R.string.sub_device_value_heat);
            } else if (value.equalsIgnoreCase("cool")) {
                return context.getString(R.string.sub_device_value_cool);
            } else if (value.equalsIgnoreCase("ventilation")) {
                return context.getString(R.string.sub_device_value_ventilation);
            } else {
                return context.getString(R.string.sub_device_value_unknown);
            }
        }
        return "";
    }

    /**
     * Returns the stored string unchanged, so a value of "75" displays as 75 with no unit. null
     * gives an empty label, as in the other helpers.
     */
    protected String getDimmingValue(Context context, String value)
    {
        if(value != null){
            return value;
        }
        return "";
    }
}
