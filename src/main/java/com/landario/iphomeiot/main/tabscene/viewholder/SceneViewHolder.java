/*
 * Backs one device card in the scene editor, where each row of the card is wired by one of the
 * protected set methods. getHolderData must run first, because it ties a row's CheckBox and two
 * TextViews to one SceneSubDeviceData and to an index into the AddSceneData singleton's device
 * list. Each set method then either wipes the row (new mode) or redraws its stored choice, labels
 * the row and hooks the checkbox. Ticking the box opens a radio-group or value dialog preset from
 * subDeviceData.value. OK writes the picked string back, shows it through the matching get...Value
 * formatter and marks both the row and its root device as chosen, while Cancel only unticks the
 * box. Unticking clears the row at once without a dialog, and the listener from setListener hears
 * only power choices.
 */
package com.landario.iphomeiot.main.tabscene.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxRadioGroupDialog;
import com.landario.custom.app.dialog.CmxValueCtrlDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.CardSceneLineBinding;
import com.landario.iphomeiot.main.tabscene.AddSceneData;
import com.landario.iphomeiot.main.tabscene.SceneSubDeviceData;

import java.util.regex.PatternSyntaxException;

public class SceneViewHolder extends RecyclerView.ViewHolder {
    /**
     * When true, every set method calls resetData instead of redrawing, so each row starts
     * unticked and blank whatever its SceneSubDeviceData still holds. When false, the rows show
     * the stored tick and value. It is protected, so subclass code can read it as well.
     */
    protected boolean isNew;
    /**
     * May stay null. The power click and power OK paths check it before each call, and no other
     * row kind reports to it.
     */
    private SceneViewHolderListener listener;

    /**
     * The new or edit mode is fixed when the holder is built; nothing in this class assigns isNew
     * afterwards.
     */
    public SceneViewHolder(View view, boolean isNew) {
        super(view);
        this.isNew = isNew;
    }

    /**
     * Binds the card of one device; each device kind's holder overrides it.
     */
    public void bind(Context context, RootDeviceData deviceData, int position) {
    }

    /**
     * Package-private, so only code in this package can attach the listener. Until it is called,
     * power choices are still applied to the row but are not reported.
     */
    void setListener(SceneViewHolderListener sceneViewHolderListener) {
        this.listener = sceneViewHolderListener;
    }

    /**
     * Clears only the row flag, the checkbox and the shown text. subDeviceData.value is kept, so a
     * later dialog still opens preset to the old value, and the root device flag in AddSceneData
     * is left as it was.
     */
    private void resetData(SceneViewHolderData sceneViewHolderData) {
        sceneViewHolderData.addSubData.checked = false;
        sceneViewHolderData.checkBox.setChecked(false);
        sceneViewHolderData.tvValue.setText("");
    }

    /**
     * setChecked does not fire the checkbox's OnClickListener, so redrawing the tick here opens no
     * dialog and changes no values.
     */
    private void restoreChecked(SceneViewHolderData sceneViewHolderData) {
        sceneViewHolderData.checkBox.setChecked(sceneViewHolderData.addSubData.checked);
        // The row flag is copied to the root device at pos only when isSubDeviceDataCheck() on
        // that entry returns false. When it returns true, the root flag is left as it is.
        if (!AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
            AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(sceneViewHolderData.addSubData.checked);
        }
    }

    /**
     * Called by the power click only; every other click handler repeats these steps inline. The
     * checkbox is not touched because the click that led here has already unticked it.
     */
    private void uncheckData(SceneViewHolderData sceneViewHolderData) {
        sceneViewHolderData.tvValue.setText("");
        sceneViewHolderData.addSubData.checked = false;
        // The condition is the reverse of the one in restoreChecked: here the root device is
        // unticked only when isSubDeviceDataCheck() returns true.
        if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
            AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
        }
    }

    /**
     * i is kept as pos and used as an index into AddSceneData's device list; every handler updates
     * the AddSceneSectionRow there.
     */
    protected SceneViewHolderData getHolderData(CardSceneLineBinding cardSceneLineBinding, SceneSubDeviceData sceneSubDeviceData, int i) {
        // Builds a fresh object on every call, so each row keeps its own view references, sub data
        // and index. The set methods and every click and dialog callback below reach the row only
        // through this object.
        SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
        sceneViewHolderData.checkBox = cardSceneLineBinding.checkbox;
        sceneViewHolderData.tvDevice = cardSceneLineBinding.tvSubDevice;
        sceneViewHolderData.tvValue = cardSceneLineBinding.tvSubValue;
        sceneViewHolderData.addSubData = sceneSubDeviceData;
        sceneViewHolderData.pos = i;
        return sceneViewHolderData;
    }

    /**
     * Power row. In new mode it wipes the row; otherwise it shows the stored value if the row is
     * ticked and restores the tick. It then labels the row and attaches the click handler. Every
     * other set method follows this same order and differs only in label, formatter and handler.
     */
    protected void setPower(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            // An unticked row shows nothing, even when subDeviceData.value still holds an earlier
            // choice.
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getPowerValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            // Runs only in edit mode and after the text is set. In new mode, resetData has already
            // cleared the box and the row flag.
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.sub_device_value_power));
        // Views are recycled, so the handler is replaced on every bind. The lambda captures this
        // row's holder data, so a click acts on the row most recently bound to these views.
        sceneViewHolderData.checkBox.setOnClickListener(view -> onPowerClick(sceneViewHolderData, context, view));
    }

    /**
     * Android toggles a CheckBox before running its OnClickListener, so isChecked() here is the
     * new state. False means the user just unticked the row; true means they ticked it and a value
     * must now be picked.
     */
    private void onPowerClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            uncheckData(sceneViewHolderData);
            if (this.listener != null) {
                // Unticking power reports false, the same as picking any value other than "off".
                this.listener.setPowerUpdateView(false);
            }
        } else {
            // The dialog is preset to the stored value. Nothing in the row changes until OK or
            // Cancel is pressed, which is why the cancel callback only has to untick the box. Both
            // cancel-related setters receive false.
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER).setTitle(context.getString(R.string.sub_device_value_power)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setOkButton((dialogInterface, str) -> onPowerSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onPowerCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * Stores the picked string, shows it as on or off, and ticks the row and its root device. The
     * root device is ticked here without consulting isSubDeviceDataCheck(), unlike on the untick
     * path.
     */
    private void onPowerSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getPowerValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        dialogInterface.dismiss();
        sceneViewHolderData.addSubData.checked = true;
        if (this.listener != null) {
            // The listener gets true only for "off" in any case: "OFF" gives true, while "on"
            // gives false. str must be non-null whenever a listener is set, because
            // equalsIgnoreCase is called on it.
            if (str.equalsIgnoreCase("off")) {
                this.listener.setPowerUpdateView(true);
            } else {
                this.listener.setPowerUpdateView(false);
            }
        }
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    /**
     * Static because it uses no holder state. addSubData.checked and the shown text stay as they
     * were before the ticking click, which changed neither.
     */
    private static void onPowerCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Open/close row. Restoring goes through getOpenValue, so a stored "on" in any case reads as
     * open and any other non-empty value as close.
     */
    protected void setOpen(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getOpenValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.device_value_open_close));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onOpenClick(sceneViewHolderData, context, view));
    }

    /**
     * Same untick steps as uncheckData, written inline, with no listener report for this row kind.
     */
    private void onOpenClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            // The dialog type here is POWER_OPEN; title, preset value and callbacks are set up the
            // same way as in the power dialog.
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER_OPEN).setTitle(context.getString(R.string.device_value_open_close)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setOkButton((dialogInterface, str) -> onOpenSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onOpenCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * The formatter depends on sort. For "switchBinary" the value goes through getOpenValue; for
     * any other sort it goes through getZigbeeCurtainOpenValue, where only "0" is closed. For
     * example, "50" shows close under "switchBinary" but open otherwise. sort must be non-null,
     * since equals is called on it.
     */
    private void onOpenSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        if (sceneViewHolderData.addSubData.subDeviceData.sort.equals("switchBinary")) {
            sceneViewHolderData.tvValue.setText(getOpenValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        } else {
            sceneViewHolderData.tvValue.setText(getZigbeeCurtainOpenValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        }
        sceneViewHolderData.addSubData.checked = true;
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
        // Dismissed only after the row flag and the root device flag are set.
        dialogInterface.dismiss();
    }

    /**
     * Leaves the row flag and text untouched; only the box is unticked.
     */
    private static void onOpenCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Same shape as setOpen, but both restoring and the dialog use the curtain mapping, where "0"
     * reads as close and any other non-empty value as open.
     */
    protected void setZigbeeCurtainOpen(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getZigbeeCurtainOpenValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.device_value_open_close));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onZigbeeCurtainOpenClick(sceneViewHolderData, context, view));
    }

    /**
     * The untick path matches onOpenClick. The tick path opens a POWER_OPEN_ZIGBEE_CURTAIN dialog
     * preset from the stored value.
     */
    private void onZigbeeCurtainOpenClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER_OPEN_ZIGBEE_CURTAIN).setTitle(context.getString(R.string.device_value_open_close)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setOkButton((dialogInterface, str) -> onZigbeeCurtainOpenSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onZigbeeCurtainOpenCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * Unlike onOpenSelected, there is no sort check: the curtain mapping is applied to every
     * picked value, so "0" shows close and "100" shows open.
     */
    private void onZigbeeCurtainOpenSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getZigbeeCurtainOpenValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        sceneViewHolderData.addSubData.checked = true;
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
        dialogInterface.dismiss();
    }

    /**
     * Like the other cancel callbacks, it reverts only the box.
     */
    private static void onZigbeeCurtainOpenCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Lock row, labelled with the open/close string. A stored value shows as locked when it is
     * "lock" in any case, and as unlocked for any other non-empty value.
     */
    protected void setLock(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getLockValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.device_value_open_close));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onLockClick(sceneViewHolderData, context, view));
    }

    /**
     * Same untick steps as the other rows; ticking opens a POWER_LOCK dialog preset from the
     * stored value.
     */
    private void onLockClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER_LOCK).setTitle(context.getString(R.string.device_value_open_close)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setOkButton((dialogInterface, str) -> onLockSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onLockCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * Store, show, dismiss, then tick the row and its root device. Nothing between the dismiss and
     * the flag updates reads the flags, so their order does not affect the outcome.
     */
    private void onLockSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getLockValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        dialogInterface.dismiss();
        sceneViewHolderData.addSubData.checked = true;
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    /**
     * Reverts only the box, as the ticking click left every other field unchanged.
     */
    private static void onLockCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Power-labelled row whose value maps "lock" to the block string and any other non-empty value
     * to the supply string. The same stored text therefore reads differently here than in setLock.
     */
    protected void setInductionLock(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getInductionLockValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.sub_device_value_power));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onInductionLockClick(sceneViewHolderData, context, view));
    }

    /**
     * Ticking opens a POWER_INDUCTION_LOCK dialog whose title reuses the power string, matching
     * the row label.
     */
    private void onInductionLockClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER_INDUCTION_LOCK).setTitle(context.getString(R.string.sub_device_value_power)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setOkButton((dialogInterface, str) -> onInductionLockSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onInductionLockCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * Same store, show and tick sequence as onLockSelected, but using the induction formatter.
     */
    private void onInductionLockSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getInductionLockValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        dialogInterface.dismiss();
        sceneViewHolderData.addSubData.checked = true;
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    /**
     * Only the box is reverted.
     */
    private static void onInductionLockCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Temperature row. The stored value is shown through the celsius format string without any
     * numeric parsing.
     */
    protected void setTemperature(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getTemperatureValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.device_value_temperature));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onTemperatureClick(sceneViewHolderData, context, view));
    }

    /**
     * Ticking opens a value-control dialog rather than a radio group; see the bounds passed below.
     */
    private void onTemperatureClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            // option1 and option2 go in unchanged as the dialog's min and max, unlike the dimming
            // path, which may rewrite them. The current value is passed to the constructor rather
            // than through setSelect.
            new CmxValueCtrlDialog(context, sceneViewHolderData.addSubData.subDeviceData.value, CmxValueCtrlDialog.Type.TEMPERATURE).setTitle(context.getString(R.string.device_value_temperature)).setMin(sceneViewHolderData.addSubData.subDeviceData.option1).setMax(sceneViewHolderData.addSubData.subDeviceData.option2).setOkButton((dialogInterface, str) -> onTemperatureSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onTemperatureCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * The string returned by the dialog is stored as-is, so the text it returns is exactly what
     * getTemperatureValue formats now and on later restores.
     */
    private void onTemperatureSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getTemperatureValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        sceneViewHolderData.addSubData.checked = true;
        dialogInterface.dismiss();
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    /**
     * Only the box is reverted; the stored temperature and the shown text keep their previous
     * values.
     */
    private static void onTemperatureCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Away-mode row. "on" in any case shows the away-on string, and any other non-empty value the
     * away-off string.
     */
    protected void setAway(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getAwayValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.sub_device_value_thermostat_away_mode));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onAwayClick(sceneViewHolderData, context, view));
    }

    private void onAwayClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            // The dialog title is the away-on string, not the thermostat away-mode string used as
            // the row label in setAway.
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER_AWAY).setTitle(context.getString(R.string.sub_device_value_away_on)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setOkButton((dialogInterface, str) -> onAwaySelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onAwayCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * Same sequence as the other selection callbacks, using getAwayValue for the shown text.
     */
    private void onAwaySelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getAwayValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        dialogInterface.dismiss();
        sceneViewHolderData.addSubData.checked = true;
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    private static void onAwayCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Shares getAwayValue and its labels with setAway. Only the click handler differs, opening a
     * BOILER_AWAY dialog instead of POWER_AWAY.
     */
    protected void setBoilerAway(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getAwayValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.sub_device_value_thermostat_away_mode));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onBoilerAwayClick(sceneViewHolderData, context, view));
    }

    private void onBoilerAwayClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.BOILER_AWAY).setTitle(context.getString(R.string.sub_device_value_away_on)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setOkButton((dialogInterface, str) -> onBoilerAwaySelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onBoilerAwayCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * Identical to onAwaySelected apart from being reached from the boiler dialog, so both away
     * rows store and show values the same way.
     */
    private void onBoilerAwaySelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getAwayValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        dialogInterface.dismiss();
        sceneViewHolderData.addSubData.checked = true;
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    private static void onBoilerAwayCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Fan-speed row. "low", "medium" and "high" in any case map to their labels; any other value
     * shows blank, even when the row is ticked.
     */
    protected void setFanSpeed(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getFanSpeedValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.sub_device_value_thermostat_fan_speed));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onFanSpeedClick(sceneViewHolderData, context, view));
    }

    private void onFanSpeedClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            // Besides the stored value, subOption is passed through setSelectOption. The
            // reservation, aircon, FCU and fan-mode dialogs do the same; the other radio dialogs
            // here do not.
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.RUN_MODE_FAN_SPEED).setTitle(context.getString(R.string.sub_device_value_thermostat_fan_speed)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setSelectOption(sceneViewHolderData.addSubData.subDeviceData.subOption).setOkButton((dialogInterface, str) -> onFanSpeedSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onFanSpeedCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * The dialog's string is stored before formatting, so the shown text and any later restore
     * read the same value.
     */
    private void onFanSpeedSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getFanSpeedValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        sceneViewHolderData.addSubData.checked = true;
        dialogInterface.dismiss();
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    private static void onFanSpeedCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Reservation row. "0" shows the off string; any other value is parsed as whole minutes, so
     * "30" becomes the minute format filled with 30.
     */
    protected void setFanReservation(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getFanReservationValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.sub_device_value_off_reservation));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onFanReservationClick(sceneViewHolderData, context, view));
    }

    private void onFanReservationClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            // RESERVATION_FAN dialog, also given subOption along with the stored value.
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.RESERVATION_FAN).setTitle(context.getString(R.string.sub_device_value_off_reservation)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setSelectOption(sceneViewHolderData.addSubData.subDeviceData.subOption).setOkButton((dialogInterface, str) -> onFanReservationSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onFanReservationCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * Unless the picked value is "0", it must parse as an int, because getFanReservationValue
     * calls Integer.parseInt on it, which throws NumberFormatException for text such as "abc".
     */
    private void onFanReservationSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getFanReservationValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        sceneViewHolderData.addSubData.checked = true;
        dialogInterface.dismiss();
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    private static void onFanReservationCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Run-mode row limited to "auto" and "manual" in any case; other values show blank.
     */
    protected void setRunAuto(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getAutoManualValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.sub_device_value_thermostat_run_mode));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onRunAutoClick(sceneViewHolderData, context, view));
    }

    private void onRunAutoClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            // POWER_AUTO dialog, preset from the stored value and given no subOption.
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.POWER_AUTO).setTitle(context.getString(R.string.sub_device_value_thermostat_run_mode)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setOkButton((dialogInterface, str) -> onRunAutoSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onRunAutoCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    private void onRunAutoSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getAutoManualValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        sceneViewHolderData.addSubData.checked = true;
        dialogInterface.dismiss();
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    private static void onRunAutoCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Aircon run-mode row. "cool", "dry" and "fan" have labels; any other value, "heat" included,
     * shows blank.
     */
    protected void setRunAircon(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getAirconRunModeValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.sub_device_value_thermostat_run_mode));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onRunAirconClick(sceneViewHolderData, context, view));
    }

    private void onRunAirconClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            // RUN_MODE_AIRCON dialog, given subOption.
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.RUN_MODE_AIRCON).setTitle(context.getString(R.string.sub_device_value_thermostat_run_mode)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setSelectOption(sceneViewHolderData.addSubData.subDeviceData.subOption).setOkButton((dialogInterface, str) -> onRunAirconSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onRunAirconCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * The only selection callback that handles a null pick. The null is still stored, then the
     * box, the row flag and the root device are all unticked, the root device without consulting
     * isSubDeviceDataCheck(). A non-null pick follows the usual store, show and tick path.
     */
    private void onRunAirconSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        if (str != null) {
            sceneViewHolderData.tvValue.setText(getAirconRunModeValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            sceneViewHolderData.addSubData.checked = true;
            AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
        } else {
            sceneViewHolderData.checkBox.setChecked(false);
            sceneViewHolderData.addSubData.checked = false;
            AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
        }
        // Dismissed on both branches, so the dialog closes whether or not a value came back.
        dialogInterface.dismiss();
    }

    private static void onRunAirconCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * FCU run-mode row. Unlike the aircon formatter, an unmatched non-empty value shows the
     * unknown string, and "ventilation" shows the fan label.
     */
    protected void setRunFcu(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getFcuRunModeValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.sub_device_value_thermostat_run_mode));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onRunFcuClick(sceneViewHolderData, context, view));
    }

    private void onRunFcuClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            // RUN_MODE_FCU dialog, given subOption.
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.RUN_MODE_FCU).setTitle(context.getString(R.string.sub_device_value_thermostat_run_mode)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setSelectOption(sceneViewHolderData.addSubData.subDeviceData.subOption).setOkButton((dialogInterface, str) -> onRunFcuSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onRunFcuCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * Store, show, dismiss, then tick the row and its root device, as in the other radio
     * callbacks.
     */
    private void onRunFcuSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getFcuRunModeValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        dialogInterface.dismiss();
        sceneViewHolderData.addSubData.checked = true;
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    private static void onRunFcuCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Fan-mode row, labelled with the run-mode string. "auto", "manual", "bypass" and "cleaning"
     * map to labels; anything else shows blank.
     */
    protected void setFanMode(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getFanModeValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.sub_device_value_thermostat_run_mode));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onFanModeClick(sceneViewHolderData, context, view));
    }

    private void onFanModeClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            // RUN_MODE_FAN_MODE dialog, given subOption.
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.RUN_MODE_FAN_MODE).setTitle(context.getString(R.string.sub_device_value_thermostat_run_mode)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setSelectOption(sceneViewHolderData.addSubData.subDeviceData.subOption).setOkButton((dialogInterface, str) -> onFanModeSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onFanModeCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    private void onFanModeSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getFanModeValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        sceneViewHolderData.addSubData.checked = true;
        dialogInterface.dismiss();
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    private static void onFanModeCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * The caller's type is captured in the click lambda and passed on to the dialog. It also
     * decides whether the Zigbee range rules in onDimmingClick apply.
     */
    protected void setDimming(Context context, SceneViewHolderData sceneViewHolderData, CmxValueCtrlDialog.Type type) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getDimmingValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.sub_device_value_dimming));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onDimmingClick(sceneViewHolderData, type, context, view));
    }

    /**
     * Same untick steps as the other rows. Ticking builds a value dialog whose bounds may be
     * rewritten first.
     */
    private void onDimmingClick(SceneViewHolderData sceneViewHolderData, CmxValueCtrlDialog.Type type, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            // Local copies of the bounds are edited, so subDeviceData keeps its own option1 and
            // option2, and the adjustment is redone on every open.
            String option1 = sceneViewHolderData.addSubData.subDeviceData.option1;
            String option2 = sceneViewHolderData.addSubData.subDeviceData.option2;
            // Zigbee dimmers start at 10 instead of 0 and always end at 100
            if (type == CmxValueCtrlDialog.Type.DIMMER_ZIGBEE) {
                // Both bounds must be non-null for DIMMER_ZIGBEE. For example, "0" and "99" become
                // "10" and "100", while "5" and "100" stay as they are, since only an exact "0"
                // minimum is raised.
                if (option1.equals("0")) {
                    option1 = "10";
                }
                if (!option2.equals("100")) {
                    option2 = "100";
                }
            }
            new CmxValueCtrlDialog(context, sceneViewHolderData.addSubData.subDeviceData.value, type).setTitle(context.getString(R.string.sub_device_value_dimming)).setMin(option1).setMax(option2).setOkButton((dialogInterface, str) -> onDimmingSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onDimmingCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    /**
     * A picked "0" is shown as the off string; any other value goes through the percent format.
     */
    private void onDimmingSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getDimmingValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        sceneViewHolderData.addSubData.checked = true;
        dialogInterface.dismiss();
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    private static void onDimmingCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Dimmer sensor-mode row. "on" in any case shows the auto string, and any other non-empty
     * value the normal string.
     */
    protected void setSensor(Context context, SceneViewHolderData sceneViewHolderData) {
        if (this.isNew) {
            resetData(sceneViewHolderData);
        } else {
            if (sceneViewHolderData.addSubData.checked) {
                sceneViewHolderData.tvValue.setText(getSensingValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
            } else {
                sceneViewHolderData.tvValue.setText("");
            }
            restoreChecked(sceneViewHolderData);
        }
        sceneViewHolderData.tvDevice.setText(context.getString(R.string.sub_device_value_dimmer_sensor_mode));
        sceneViewHolderData.checkBox.setOnClickListener(view -> onSensorClick(sceneViewHolderData, context, view));
    }

    private void onSensorClick(SceneViewHolderData sceneViewHolderData, Context context, View view) {
        if (!sceneViewHolderData.checkBox.isChecked()) {
            sceneViewHolderData.tvValue.setText("");
            sceneViewHolderData.addSubData.checked = false;
            if (AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).isSubDeviceDataCheck()) {
                AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(false);
            }
        } else {
            // MOTION_SENSOR dialog, preset from the stored value and given no subOption.
            new CmxRadioGroupDialog(context, CmxRadioGroupDialog.Type.MOTION_SENSOR).setTitle(context.getString(R.string.sub_device_value_dimmer_sensor_mode)).setSelect(sceneViewHolderData.addSubData.subDeviceData.value).setOkButton((dialogInterface, str) -> onSensorSelected(sceneViewHolderData, context, dialogInterface, str)).setCancelButton(dialogInterface -> onSensorCanceled(sceneViewHolderData, dialogInterface)).setCancelableEx(false).setCanceledOnTouchOutsideEx(false).show();
        }
    }

    private void onSensorSelected(SceneViewHolderData sceneViewHolderData, Context context, DialogInterface dialogInterface, String str) {
        sceneViewHolderData.addSubData.subDeviceData.value = str;
        sceneViewHolderData.tvValue.setText(getSensingValue(context, sceneViewHolderData.addSubData.subDeviceData.value));
        dialogInterface.dismiss();
        sceneViewHolderData.addSubData.checked = true;
        AddSceneData.getInstance().getDeviceList().get(sceneViewHolderData.pos).setRootDeviceChecked(true);
    }

    private static void onSensorCanceled(SceneViewHolderData sceneViewHolderData, DialogInterface dialogInterface) {
        sceneViewHolderData.checkBox.setChecked(false);
        dialogInterface.dismiss();
    }

    /**
     * Only null gives an empty result here. An empty string is not tested and falls through to the
     * off label, so "ON" gives on, while "" and "standby" both give off. The other formatters use
     * TextUtils.isEmpty and return "" for both null and "".
     */
    protected String getPowerValue(Context context, String str) {
        if (str != null) {
            if (str.equalsIgnoreCase("on")) {
                return context.getString(R.string.device_value_power_on);
            }
            return context.getString(R.string.device_value_power_off);
        }
        return "";
    }

    /**
     * "on" in any case gives open; every other non-empty value, "off" or "1" alike, gives close.
     */
    protected String getOpenValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("on")) {
                return context.getString(R.string.device_value_open);
            }
            return context.getString(R.string.device_value_close);
        }
        return "";
    }

    /**
     * The reverse sense from getOpenValue: only "0" gives close, so "on", "1" and "100" all give
     * open.
     */
    protected String getZigbeeCurtainOpenValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("0")) {
                return context.getString(R.string.device_value_close);
            }
            return context.getString(R.string.device_value_open);
        }
        return "";
    }

    /**
     * "lock" in any case gives the lock string; any other non-empty value gives the unlock string.
     */
    protected String getLockValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("lock")) {
                return context.getString(R.string.device_value_lock);
            }
            return context.getString(R.string.sub_device_value_unlock);
        }
        return "";
    }

    /**
     * Same test as getLockValue, but the results are the block and supply strings.
     */
    protected String getInductionLockValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("lock")) {
                return context.getString(R.string.sub_device_value_block);
            }
            return context.getString(R.string.sub_device_value_supply);
        }
        return "";
    }

    /**
     * The value is passed to String.format unchanged, so "24.5", or even non-numeric text, is
     * placed into the celsius string as it is.
     */
    protected String getTemperatureValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            return String.format(context.getString(R.string.celsius_str), str);
        }
        return "";
    }

    /**
     * Unmatched values, including "heat" and "auto", give "" rather than an unknown label.
     */
    protected String getAirconRunModeValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("cool")) {
                return context.getString(R.string.sub_device_value_cool);
            }
            if (str.equalsIgnoreCase("dry")) {
                return context.getString(R.string.sub_device_value_dry);
            }
            if (str.equalsIgnoreCase("fan")) {
                return context.getString(R.string.sub_device_value_fan);
            }
        }
        return "";
    }

    /**
     * Only "auto" and "manual" in any case produce text; any other value gives "".
     */
    protected String getAutoManualValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("auto")) {
                return context.getString(R.string.sub_device_value_auto);
            }
            if (str.equalsIgnoreCase("manual")) {
                return context.getString(R.string.sub_device_value_manual);
            }
        }
        return "";
    }

    /**
     * Shares the auto and manual labels with getAutoManualValue and adds bypass and cleaning.
     */
    protected String getFanModeValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("auto")) {
                return context.getString(R.string.sub_device_value_auto);
            }
            if (str.equalsIgnoreCase("manual")) {
                return context.getString(R.string.sub_device_value_manual);
            }
            if (str.equalsIgnoreCase("bypass")) {
                return context.getString(R.string.sub_device_value_bypass);
            }
            if (str.equalsIgnoreCase("cleaning")) {
                return context.getString(R.string.sub_device_value_cleaning);
            }
        }
        return "";
    }

    /**
     * Matching ignores case, so "HIGH" and "high" give the same label; "max" gives "".
     */
    protected String getFanSpeedValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("low")) {
                return context.getString(R.string.sub_device_value_fan_speed_low);
            }
            if (str.equalsIgnoreCase("medium")) {
                return context.getString(R.string.sub_device_value_fan_speed_medium);
            }
            if (str.equalsIgnoreCase("high")) {
                return context.getString(R.string.sub_device_value_fan_speed_high);
            }
        }
        return "";
    }

    /**
     * parseInt turns "30" into 30 for the minute format. "1.5" throws NumberFormatException, and
     * "00" slips past the "0" test and shows as 0 minutes.
     */
    protected String getFanReservationValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("0")) {
                return context.getString(R.string.device_value_power_off);
            }
            return String.format(context.getString(R.string.scene_time_minute), Integer.valueOf(Integer.parseInt(str)));
        }
        return "";
    }

    /**
     * "on" in any case gives the away-on string, and any other non-empty value the away-off
     * string.
     */
    protected String getAwayValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("on")) {
                return context.getString(R.string.sub_device_value_away_on);
            }
            return context.getString(R.string.sub_device_value_away_off);
        }
        return "";
    }

    /**
     * Returns early for null or empty. After that, the unknown label covers every value not
     * matched, so "auto" gives unknown rather than "".
     */
    protected String getFcuRunModeValue(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.equalsIgnoreCase("heat")) {
            return context.getString(R.string.sub_device_value_heat);
        }
        if (str.equalsIgnoreCase("cool")) {
            return context.getString(R.string.sub_device_value_cool);
        }
        if (str.equalsIgnoreCase("ventilation")) {
            return context.getString(R.string.sub_device_value_fan);
        }
        return context.getString(R.string.sub_device_value_unknown);
    }

    /**
     * An exact, case-sensitive match, so "00" is not treated as off and goes through the percent
     * format as "00".
     */
    protected String getDimmingValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equals("0")) {
                return context.getString(R.string.device_value_power_off);
            }
            return String.format(context.getString(R.string.unit_percent_str), str);
        }
        return "";
    }

    /**
     * "on" in any case gives the auto string, and any other non-empty value the normal string.
     */
    protected String getSensingValue(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("on")) {
                return context.getString(R.string.sub_device_value_dimmer_sensor_auto);
            }
            return context.getString(R.string.sub_device_value_dimmer_sensor_normal);
        }
        return "";
    }

    /**
     * Returns true when a non-empty value has fewer than two comma-separated parts; null and ""
     * count as valid. "a,b" has 2 parts and gives false, and "a" has 1 and gives true. "a," and
     * "," have 1 and 0 parts, because split drops trailing empty strings, so both give true.
     */
    protected boolean isInvalidSubOption(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        int i = 0;
        try {
            i = str.split(",").length;
        } catch (PatternSyntaxException | NullPointerException e) {
            // If split failed, i would stay 0 and the value would be reported as invalid.
            Log.e(e);
        }
        return i < 2;
    }
}
