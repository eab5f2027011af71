/*
 * Turns an inflated layout's root view into its typed binding object, chosen by the layout's
 * resource id and checked against the root view's tag. getDataBinder first maps the R.layout id to
 * a dense internal id from 1 to 73 through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that id
 * across two methods, the first casing 1 to 50 and internalGetViewDataBinding1 casing 51 to 73,
 * and builds the matching BindingImpl only when the tag equals "layout/<name>_0". getLayoutId runs
 * the other way, from tag string to R.layout id, through InnerLayoutIdLookup, which is built
 * lazily on its first use. The static tables are filled once during class initialisation and are
 * only read afterwards, and collectDependencies hands the runtime two further mappers.
 */
package com.landario.ipiot;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.ipiot.databinding.ActivityAirconBindingImpl;
import com.landario.ipiot.databinding.ActivityBlindBindingImpl;
import com.landario.ipiot.databinding.ActivityBoilerBindingImpl;
import com.landario.ipiot.databinding.ActivityCurtainBindingImpl;
import com.landario.ipiot.databinding.ActivityCurtainDs485BindingImpl;
import com.landario.ipiot.databinding.ActivityDimmerLightBindingImpl;
import com.landario.ipiot.databinding.ActivityEmergencyBindingImpl;
import com.landario.ipiot.databinding.ActivityFanBindingImpl;
import com.landario.ipiot.databinding.ActivityFcuBindingImpl;
import com.landario.ipiot.databinding.ActivityLightBindingImpl;
import com.landario.ipiot.databinding.ActivityLoginBindingImpl;
import com.landario.ipiot.databinding.ActivityPasswordDoorBindingImpl;
import com.landario.ipiot.databinding.ActivityReporterBindingImpl;
import com.landario.ipiot.databinding.ActivitySettingsBindingImpl;
import com.landario.ipiot.databinding.ActivitySettingsLicenseBindingImpl;
import com.landario.ipiot.databinding.ActivitySmartIrBindingImpl;
import com.landario.ipiot.databinding.ActivitySmartIrRegisterBindingImpl;
import com.landario.ipiot.databinding.CardControlAirSensorBindingImpl;
import com.landario.ipiot.databinding.CardControlAirconBindingImpl;
import com.landario.ipiot.databinding.CardControlBoilerBindingImpl;
import com.landario.ipiot.databinding.CardControlButtonNextBindingImpl;
import com.landario.ipiot.databinding.CardControlContactSensorBindingImpl;
import com.landario.ipiot.databinding.CardControlCurtainBindingImpl;
import com.landario.ipiot.databinding.CardControlDetectSensorBindingImpl;
import com.landario.ipiot.databinding.CardControlDimmerBindingImpl;
import com.landario.ipiot.databinding.CardControlDoorSensorBindingImpl;
import com.landario.ipiot.databinding.CardControlFanBindingImpl;
import com.landario.ipiot.databinding.CardControlFavoriteBindingImpl;
import com.landario.ipiot.databinding.CardControlFcuBindingImpl;
import com.landario.ipiot.databinding.CardControlGasBindingImpl;
import com.landario.ipiot.databinding.CardControlGasLockBindingImpl;
import com.landario.ipiot.databinding.CardControlGasSensorBindingImpl;
import com.landario.ipiot.databinding.CardControlInductionBindingImpl;
import com.landario.ipiot.databinding.CardControlInductionLockBindingImpl;
import com.landario.ipiot.databinding.CardControlLightBindingImpl;
import com.landario.ipiot.databinding.CardControlMainSwitchBindingImpl;
import com.landario.ipiot.databinding.CardControlPowerBindingImpl;
import com.landario.ipiot.databinding.CardControlSmartIrBindingImpl;
import com.landario.ipiot.databinding.CardControlSmartOutletBindingImpl;
import com.landario.ipiot.databinding.CardControlSmartPlugBindingImpl;
import com.landario.ipiot.databinding.CardControlSmartPlugIrBindingImpl;
import com.landario.ipiot.databinding.CardControlStandbyPowerBindingImpl;
import com.landario.ipiot.databinding.CardControlWaterSensorBindingImpl;
import com.landario.ipiot.databinding.CardControlZigbeeRepeaterBindingImpl;
import com.landario.ipiot.databinding.CardSceneCloseBindingImpl;
import com.landario.ipiot.databinding.CardSceneLine1BindingImpl;
import com.landario.ipiot.databinding.CardSceneLine2BindingImpl;
import com.landario.ipiot.databinding.CardSceneLine3BindingImpl;
import com.landario.ipiot.databinding.CardSceneLine4BindingImpl;
import com.landario.ipiot.databinding.CardSceneLine5BindingImpl;
import com.landario.ipiot.databinding.CardSceneLine6BindingImpl;
import com.landario.ipiot.databinding.CmxDialogButtonBindingImpl;
import com.landario.ipiot.databinding.CmxDialogEditBindingImpl;
import com.landario.ipiot.databinding.CmxDialogIconBindingImpl;
import com.landario.ipiot.databinding.CmxValueCtrlDialogBindingImpl;
import com.landario.ipiot.databinding.FragmentSceneDetailBindingImpl;
import com.landario.ipiot.databinding.FragmentSmartIrRegisterEndBindingImpl;
import com.landario.ipiot.databinding.FragmentSmartIrRegisterMappingBindingImpl;
import com.landario.ipiot.databinding.FragmentSmartIrRegisterSetBindingImpl;
import com.landario.ipiot.databinding.FragmentSmartIrRegisterStartBindingImpl;
import com.landario.ipiot.databinding.PreferenceSettingsAccountBindingImpl;
import com.landario.ipiot.databinding.PreferenceSettingsAppVersionBindingImpl;
import com.landario.ipiot.databinding.PreferenceSettingsLicenseBindingImpl;
import com.landario.ipiot.databinding.PreferenceSettingsLockBindingImpl;
import com.landario.ipiot.databinding.PreferenceSettingsLogoutBindingImpl;
import com.landario.ipiot.databinding.PreferenceSettingsPushBindingImpl;
import com.landario.ipiot.databinding.RecyclerIconContentBindingImpl;
import com.landario.ipiot.databinding.RecyclerPopupListItemBindingImpl;
import com.landario.ipiot.databinding.RecyclerReporterListItemBindingImpl;
import com.landario.ipiot.databinding.RecyclerSceneListItemBindingImpl;
import com.landario.ipiot.databinding.RecyclerSectionHeaderBindingImpl;
import com.landario.ipiot.databinding.RecyclerSectionRowBindingImpl;
import com.landario.ipiot.databinding.RecyclerTextLine3ItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper and keeps no instance fields; every method reads only the static
 * tables, so any number of instances behave identically and none depends on another having been
 * used first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids are consecutive from 1 to 73, in alphabetical order of layout name. 0 is left
   * unused because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder
   * reads 0 as "not one of these layouts". The case labels refer to these names, so the numbers
   * may change as long as they stay positive, distinct, and each one is cased in exactly one of
   * the two switch methods.
   */
  private static final int LAYOUT_ACTIVITYAIRCON = 1;

  private static final int LAYOUT_ACTIVITYBLIND = 2;

  private static final int LAYOUT_ACTIVITYBOILER = 3;

  private static final int LAYOUT_ACTIVITYCURTAIN = 4;

  private static final int LAYOUT_ACTIVITYCURTAINDS485 = 5;

  private static final int LAYOUT_ACTIVITYDIMMERLIGHT = 6;

  private static final int LAYOUT_ACTIVITYEMERGENCY = 7;

  private static final int LAYOUT_ACTIVITYFAN = 8;

  private static final int LAYOUT_ACTIVITYFCU = 9;

  private static final int LAYOUT_ACTIVITYLIGHT = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYPASSWORDDOOR = 12;

  private static final int LAYOUT_ACTIVITYREPORTER = 13;

  private static final int LAYOUT_ACTIVITYSETTINGS = 14;

  private static final int LAYOUT_ACTIVITYSETTINGSLICENSE = 15;

  private static final int LAYOUT_ACTIVITYSMARTIR = 16;

  /**
   * Activity layouts take ids 1 to 17, and all of them are cased in the first switch of
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYSMARTIRREGISTER = 17;

  /**
   * Card control layouts take ids 18 to 44, all cased in getDataBinder's own switch. A constant
   * added with no case in either method would still translate to a positive id, pass the tag
   * check, fall through both switches and come back as null instead of a binding.
   */
  private static final int LAYOUT_CARDCONTROLAIRSENSOR = 18;

  private static final int LAYOUT_CARDCONTROLAIRCON = 19;

  private static final int LAYOUT_CARDCONTROLBOILER = 20;

  private static final int LAYOUT_CARDCONTROLBUTTONNEXT = 21;

  private static final int LAYOUT_CARDCONTROLCONTACTSENSOR = 22;

  private static final int LAYOUT_CARDCONTROLCURTAIN = 23;

  private static final int LAYOUT_CARDCONTROLDETECTSENSOR = 24;

  private static final int LAYOUT_CARDCONTROLDIMMER = 25;

  private static final int LAYOUT_CARDCONTROLDOORSENSOR = 26;

  private static final int LAYOUT_CARDCONTROLFAN = 27;

  private static final int LAYOUT_CARDCONTROLFAVORITE = 28;

  private static final int LAYOUT_CARDCONTROLFCU = 29;

  private static final int LAYOUT_CARDCONTROLGAS = 30;

  private static final int LAYOUT_CARDCONTROLGASLOCK = 31;

  private static final int LAYOUT_CARDCONTROLGASSENSOR = 32;

  private static final int LAYOUT_CARDCONTROLINDUCTION = 33;

  private static final int LAYOUT_CARDCONTROLINDUCTIONLOCK = 34;

  private static final int LAYOUT_CARDCONTROLLIGHT = 35;

  private static final int LAYOUT_CARDCONTROLMAINSWITCH = 36;

  private static final int LAYOUT_CARDCONTROLPOWER = 37;

  private static final int LAYOUT_CARDCONTROLSMARTIR = 38;

  private static final int LAYOUT_CARDCONTROLSMARTOUTLET = 39;

  private static final int LAYOUT_CARDCONTROLSMARTPLUG = 40;

  private static final int LAYOUT_CARDCONTROLSMARTPLUGIR = 41;

  private static final int LAYOUT_CARDCONTROLSTANDBYPOWER = 42;

  private static final int LAYOUT_CARDCONTROLWATERSENSOR = 43;

  private static final int LAYOUT_CARDCONTROLZIGBEEREPEATER = 44;

  private static final int LAYOUT_CARDSCENECLOSE = 45;

  private static final int LAYOUT_CARDSCENELINE1 = 46;

  private static final int LAYOUT_CARDSCENELINE2 = 47;

  private static final int LAYOUT_CARDSCENELINE3 = 48;

  private static final int LAYOUT_CARDSCENELINE4 = 49;

  private static final int LAYOUT_CARDSCENELINE5 = 50;

  private static final int LAYOUT_CARDSCENELINE6 = 51;

  /**
   * The cmx dialog ids 52 to 55, and every id after them, are cased only in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_CMXDIALOGBUTTON = 52;

  private static final int LAYOUT_CMXDIALOGEDIT = 53;

  private static final int LAYOUT_CMXDIALOGICON = 54;

  private static final int LAYOUT_CMXVALUECTRLDIALOG = 55;

  /**
   * Fragment layouts take ids 56 to 60; the four smart_ir_register fragments each get their own id
   * and binding class.
   */
  private static final int LAYOUT_FRAGMENTSCENEDETAIL = 56;

  private static final int LAYOUT_FRAGMENTSMARTIRREGISTEREND = 57;

  private static final int LAYOUT_FRAGMENTSMARTIRREGISTERMAPPING = 58;

  private static final int LAYOUT_FRAGMENTSMARTIRREGISTERSET = 59;

  private static final int LAYOUT_FRAGMENTSMARTIRREGISTERSTART = 60;

  /**
   * Preference row layouts take ids 61 to 66.
   */
  private static final int LAYOUT_PREFERENCESETTINGSACCOUNT = 61;

  private static final int LAYOUT_PREFERENCESETTINGSAPPVERSION = 62;

  private static final int LAYOUT_PREFERENCESETTINGSLICENSE = 63;

  private static final int LAYOUT_PREFERENCESETTINGSLOCK = 64;

  private static final int LAYOUT_PREFERENCESETTINGSLOGOUT = 65;

  private static final int LAYOUT_PREFERENCESETTINGSPUSH = 66;

  /**
   * Recycler item layouts take ids 67 to 73. 73 is the largest value and equals the number of
   * layouts, which is also the initial capacity given to both lookup tables; an id above it would
   * only make those tables grow.
   */
  private static final int LAYOUT_RECYCLERICONCONTENT = 67;

  private static final int LAYOUT_RECYCLERPOPUPLISTITEM = 68;

  private static final int LAYOUT_RECYCLERREPORTERLISTITEM = 69;

  private static final int LAYOUT_RECYCLERSCENELISTITEM = 70;

  private static final int LAYOUT_RECYCLERSECTIONHEADER = 71;

  private static final int LAYOUT_RECYCLERSECTIONROW = 72;

  private static final int LAYOUT_RECYCLERTEXTLINE3ITEM = 73;

  /**
   * Maps each R.layout resource id to its internal id. SparseIntArray keeps its keys sorted and
   * finds them by binary search without boxing, and its get returns 0 for a missing key, which is
   * why no internal id is 0. The argument 73 is only an initial capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Runs once, while the class is initialised and before any getDataBinder call can read the
    // table; nothing writes to it afterwards. A layout that has a case but no entry here can never
    // reach that case, because its resource id would translate to 0 and getDataBinder would return
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aircon, LAYOUT_ACTIVITYAIRCON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blind, LAYOUT_ACTIVITYBLIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boiler, LAYOUT_ACTIVITYBOILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_curtain, LAYOUT_ACTIVITYCURTAIN);
    // activity_curtain_ds485 gets its own id 5, separate from activity_curtain at 4, so each of
    // the two is checked against its own tag and binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_curtain_ds485, LAYOUT_ACTIVITYCURTAINDS485);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dimmer_light, LAYOUT_ACTIVITYDIMMERLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emergency, LAYOUT_ACTIVITYEMERGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fan, LAYOUT_ACTIVITYFAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fcu, LAYOUT_ACTIVITYFCU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_light, LAYOUT_ACTIVITYLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_door, LAYOUT_ACTIVITYPASSWORDDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reporter, LAYOUT_ACTIVITYREPORTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_license, LAYOUT_ACTIVITYSETTINGSLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_ir, LAYOUT_ACTIVITYSMARTIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_ir_register, LAYOUT_ACTIVITYSMARTIRREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_air_sensor, LAYOUT_CARDCONTROLAIRSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_aircon, LAYOUT_CARDCONTROLAIRCON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_boiler, LAYOUT_CARDCONTROLBOILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_button_next, LAYOUT_CARDCONTROLBUTTONNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_contact_sensor, LAYOUT_CARDCONTROLCONTACTSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_curtain, LAYOUT_CARDCONTROLCURTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_detect_sensor, LAYOUT_CARDCONTROLDETECTSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_dimmer, LAYOUT_CARDCONTROLDIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_door_sensor, LAYOUT_CARDCONTROLDOORSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_fan, LAYOUT_CARDCONTROLFAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_favorite, LAYOUT_CARDCONTROLFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_fcu, LAYOUT_CARDCONTROLFCU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_gas, LAYOUT_CARDCONTROLGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_gas_lock, LAYOUT_CARDCONTROLGASLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_gas_sensor, LAYOUT_CARDCONTROLGASSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_induction, LAYOUT_CARDCONTROLINDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_induction_lock, LAYOUT_CARDCONTROLINDUCTIONLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_light, LAYOUT_CARDCONTROLLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_main_switch, LAYOUT_CARDCONTROLMAINSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_power, LAYOUT_CARDCONTROLPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_smart_ir, LAYOUT_CARDCONTROLSMARTIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_smart_outlet, LAYOUT_CARDCONTROLSMARTOUTLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_smart_plug, LAYOUT_CARDCONTROLSMARTPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_smart_plug_ir, LAYOUT_CARDCONTROLSMARTPLUGIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_standby_power, LAYOUT_CARDCONTROLSTANDBYPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_water_sensor, LAYOUT_CARDCONTROLWATERSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_zigbee_repeater, LAYOUT_CARDCONTROLZIGBEEREPEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_scene_close, LAYOUT_CARDSCENECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_scene_line1, LAYOUT_CARDSCENELINE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_scene_line2, LAYOUT_CARDSCENELINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_scene_line3, LAYOUT_CARDSCENELINE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_scene_line4, LAYOUT_CARDSCENELINE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_scene_line5, LAYOUT_CARDSCENELINE5);
    // card_scene_line6 gets 51, the first id whose case lives in internalGetViewDataBinding1
    // rather than in getDataBinder's own switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_scene_line6, LAYOUT_CARDSCENELINE6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_dialog_button, LAYOUT_CMXDIALOGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_dialog_edit, LAYOUT_CMXDIALOGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_dialog_icon, LAYOUT_CMXDIALOGICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_value_ctrl_dialog, LAYOUT_CMXVALUECTRLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_detail, LAYOUT_FRAGMENTSCENEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_ir_register_end, LAYOUT_FRAGMENTSMARTIRREGISTEREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_ir_register_mapping, LAYOUT_FRAGMENTSMARTIRREGISTERMAPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_ir_register_set, LAYOUT_FRAGMENTSMARTIRREGISTERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_ir_register_start, LAYOUT_FRAGMENTSMARTIRREGISTERSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_settings_account, LAYOUT_PREFERENCESETTINGSACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_settings_app_version, LAYOUT_PREFERENCESETTINGSAPPVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_settings_license, LAYOUT_PREFERENCESETTINGSLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_settings_lock, LAYOUT_PREFERENCESETTINGSLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_settings_logout, LAYOUT_PREFERENCESETTINGSLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_settings_push, LAYOUT_PREFERENCESETTINGSPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_icon_content, LAYOUT_RECYCLERICONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_popup_list_item, LAYOUT_RECYCLERPOPUPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_reporter_list_item, LAYOUT_RECYCLERREPORTERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_scene_list_item, LAYOUT_RECYCLERSCENELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_section_header, LAYOUT_RECYCLERSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_section_row, LAYOUT_RECYCLERSECTIONROW);
    // After this entry the table holds 73 pairs, one for each constant above. The keys are
    // distinct layout resource ids and no two of them share an internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_text_line3_item, LAYOUT_RECYCLERTEXTLINE3ITEM);
  }

  /**
   * Builds the binding for a single-root layout. When layoutId is not in the table it returns null
   * without reading the tag. Otherwise it requires a tag, picks a case by internal id, and either
   * returns a new BindingImpl or throws. For example, R.layout.activity_fan translates to 8, and a
   * root tagged "layout/activity_fan_0" yields a new ActivityFanBindingImpl built from component
   * and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the dense 1 to 73 range so the switch can use small constant
    // labels; a resource id not in the table comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are handled. A layout outside the table skips straight to the final null,
    // and its view's tag is never examined, even when that tag is null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on to internalGetViewDataBinding1 as well. It is compared
      // as a whole string and is never parsed.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException, before any case
      // runs, so a null tag never reaches the equals checks below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case in this switch either returns a binding or throws. Control therefore leaves the
      // switch without a result only for internal ids that have no case here, namely 51 to 73.
      switch(localizedLayoutId) {
        // Each case calls equals on the string literal with the tag as argument. A tag that is not
        // a String simply fails equals and leads to the IllegalArgumentException; no cast is
        // attempted.
        case  LAYOUT_ACTIVITYAIRCON: {
          if ("layout/activity_aircon_0".equals(tag)) {
            return new ActivityAirconBindingImpl(component, view);
          }
          // Thrown when the tag is non-null but differs in any character from the expected
          // literal, for instance a tag belonging to another layout. String concatenation puts the
          // tag's toString into the message, which helps tell which layout the view actually came
          // from.
          throw new IllegalArgumentException("The tag for activity_aircon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLIND: {
          if ("layout/activity_blind_0".equals(tag)) {
            return new ActivityBlindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOILER: {
          if ("layout/activity_boiler_0".equals(tag)) {
            return new ActivityBoilerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_boiler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURTAIN: {
          if ("layout/activity_curtain_0".equals(tag)) {
            return new ActivityCurtainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_curtain is invalid. Received: " + tag);
        }
        // The same rule holds here: a root tagged "layout/activity_curtain_0" passed with
        // R.layout.activity_curtain_ds485 translates to 5, fails this equals and throws, even
        // though the names share a prefix.
        case  LAYOUT_ACTIVITYCURTAINDS485: {
          if ("layout/activity_curtain_ds485_0".equals(tag)) {
            return new ActivityCurtainDs485BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_curtain_ds485 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIMMERLIGHT: {
          if ("layout/activity_dimmer_light_0".equals(tag)) {
            return new ActivityDimmerLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dimmer_light is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMERGENCY: {
          if ("layout/activity_emergency_0".equals(tag)) {
            return new ActivityEmergencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emergency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAN: {
          if ("layout/activity_fan_0".equals(tag)) {
            return new ActivityFanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFCU: {
          if ("layout/activity_fcu_0".equals(tag)) {
            return new ActivityFcuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fcu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIGHT: {
          if ("layout/activity_light_0".equals(tag)) {
            return new ActivityLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_light is invalid. Received: " + tag);
        }
        // Same pattern as every case: an exact tag match returns a fresh ActivityLoginBindingImpl
        // on each call, and nothing is cached or reused between calls.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDDOOR: {
          if ("layout/activity_password_door_0".equals(tag)) {
            return new ActivityPasswordDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_door is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTER: {
          if ("layout/activity_reporter_0".equals(tag)) {
            return new ActivityReporterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reporter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSLICENSE: {
          if ("layout/activity_settings_license_0".equals(tag)) {
            return new ActivitySettingsLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTIR: {
          if ("layout/activity_smart_ir_0".equals(tag)) {
            return new ActivitySmartIrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_ir is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTIRREGISTER: {
          if ("layout/activity_smart_ir_register_0".equals(tag)) {
            return new ActivitySmartIrRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_ir_register is invalid. Received: " + tag);
        }
        // Card control layouts follow the same tag rule. A card_control_air_sensor lookup (18)
        // whose root is tagged "layout/card_control_aircon_0" throws, because the entire string
        // must match the literal for id 18.
        case  LAYOUT_CARDCONTROLAIRSENSOR: {
          if ("layout/card_control_air_sensor_0".equals(tag)) {
            return new CardControlAirSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_air_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLAIRCON: {
          if ("layout/card_control_aircon_0".equals(tag)) {
            return new CardControlAirconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_aircon is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLBOILER: {
          if ("layout/card_control_boiler_0".equals(tag)) {
            return new CardControlBoilerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_boiler is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLBUTTONNEXT: {
          if ("layout/card_control_button_next_0".equals(tag)) {
            return new CardControlButtonNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_button_next is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLCONTACTSENSOR: {
          if ("layout/card_control_contact_sensor_0".equals(tag)) {
            return new CardControlContactSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_contact_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLCURTAIN: {
          if ("layout/card_control_curtain_0".equals(tag)) {
            return new CardControlCurtainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_curtain is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLDETECTSENSOR: {
          if ("layout/card_control_detect_sensor_0".equals(tag)) {
            return new CardControlDetectSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_detect_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLDIMMER: {
          if ("layout/card_control_dimmer_0".equals(tag)) {
            return new CardControlDimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_dimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLDOORSENSOR: {
          if ("layout/card_control_door_sensor_0".equals(tag)) {
            return new CardControlDoorSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_door_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLFAN: {
          if ("layout/card_control_fan_0".equals(tag)) {
            return new CardControlFanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_fan is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLFAVORITE: {
          if ("layout/card_control_favorite_0".equals(tag)) {
            return new CardControlFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLFCU: {
          if ("layout/card_control_fcu_0".equals(tag)) {
            return new CardControlFcuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_fcu is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLGAS: {
          if ("layout/card_control_gas_0".equals(tag)) {
            return new CardControlGasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_gas is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLGASLOCK: {
          if ("layout/card_control_gas_lock_0".equals(tag)) {
            return new CardControlGasLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_gas_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLGASSENSOR: {
          if ("layout/card_control_gas_sensor_0".equals(tag)) {
            return new CardControlGasSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_gas_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLINDUCTION: {
          if ("layout/card_control_induction_0".equals(tag)) {
            return new CardControlInductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_induction is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLINDUCTIONLOCK: {
          if ("layout/card_control_induction_lock_0".equals(tag)) {
            return new CardControlInductionLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_induction_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLLIGHT: {
          if ("layout/card_control_light_0".equals(tag)) {
            return new CardControlLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_light is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLMAINSWITCH: {
          if ("layout/card_control_main_switch_0".equals(tag)) {
            return new CardControlMainSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_main_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLPOWER: {
          if ("layout/card_control_power_0".equals(tag)) {
            return new CardControlPowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_power is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLSMARTIR: {
          if ("layout/card_control_smart_ir_0".equals(tag)) {
            return new CardControlSmartIrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_smart_ir is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLSMARTOUTLET: {
          if ("layout/card_control_smart_outlet_0".equals(tag)) {
            return new CardControlSmartOutletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_smart_outlet is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLSMARTPLUG: {
          if ("layout/card_control_smart_plug_0".equals(tag)) {
            return new CardControlSmartPlugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_smart_plug is invalid. Received: " + tag);
        }
        // card_control_smart_plug_ir (41) and card_control_smart_plug (40) are distinct ids with
        // distinct binding classes; each accepts only its own tag.
        case  LAYOUT_CARDCONTROLSMARTPLUGIR: {
          if ("layout/card_control_smart_plug_ir_0".equals(tag)) {
            return new CardControlSmartPlugIrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_smart_plug_ir is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLSTANDBYPOWER: {
          if ("layout/card_control_standby_power_0".equals(tag)) {
            return new CardControlStandbyPowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_standby_power is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLWATERSENSOR: {
          if ("layout/card_control_water_sensor_0".equals(tag)) {
            return new CardControlWaterSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_water_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCONTROLZIGBEEREPEATER: {
          if ("layout/card_control_zigbee_repeater_0".equals(tag)) {
            return new CardControlZigbeeRepeaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_control_zigbee_repeater is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSCENECLOSE: {
          if ("layout/card_scene_close_0".equals(tag)) {
            return new CardSceneCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_scene_close is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSCENELINE1: {
          if ("layout/card_scene_line1_0".equals(tag)) {
            return new CardSceneLine1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_scene_line1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSCENELINE2: {
          if ("layout/card_scene_line2_0".equals(tag)) {
            return new CardSceneLine2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_scene_line2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSCENELINE3: {
          if ("layout/card_scene_line3_0".equals(tag)) {
            return new CardSceneLine3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_scene_line3 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSCENELINE4: {
          if ("layout/card_scene_line4_0".equals(tag)) {
            return new CardSceneLine4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_scene_line4 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSCENELINE5: {
          if ("layout/card_scene_line5_0".equals(tag)) {
            return new CardSceneLine5BindingImpl(component, view);
          }
          // card_scene_line5 at 50 is the last case in this switch; 51 and higher continue in the
          // second method.
          throw new IllegalArgumentException("The tag for card_scene_line5 is invalid. Received: " + tag);
        }
      }
      // Layouts 51 and above are handled by the second lookup method.
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when the resource id translated to 0. Returning null rather than throwing tells
    // the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Second half of the id switch, called only from getDataBinder after its own switch found no
   * case. The tag it receives has already been checked as non-null, so it does no null check of
   * its own. Like the first switch, it returns a new binding on an exact tag match and throws
   * IllegalArgumentException otherwise.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the already translated 51 to 73 value, not an R.layout id; a raw resource id
    // passed here would match no case and return null.
    switch(internalId) {
      // Example: R.layout.card_scene_line6 translates to 51, matches no case in getDataBinder and
      // arrives here, where a tag of "layout/card_scene_line6_0" yields a
      // CardSceneLine6BindingImpl.
      case  LAYOUT_CARDSCENELINE6: {
        if ("layout/card_scene_line6_0".equals(tag)) {
          return new CardSceneLine6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_scene_line6 is invalid. Received: " + tag);
      }
      // The four cmx dialog cases (52 to 55) each accept only their own tag, so a dialog root
      // inflated from one dialog layout cannot be bound as another.
      case  LAYOUT_CMXDIALOGBUTTON: {
        if ("layout/cmx_dialog_button_0".equals(tag)) {
          return new CmxDialogButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmx_dialog_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CMXDIALOGEDIT: {
        if ("layout/cmx_dialog_edit_0".equals(tag)) {
          return new CmxDialogEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmx_dialog_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_CMXDIALOGICON: {
        if ("layout/cmx_dialog_icon_0".equals(tag)) {
          return new CmxDialogIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmx_dialog_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_CMXVALUECTRLDIALOG: {
        if ("layout/cmx_value_ctrl_dialog_0".equals(tag)) {
          return new CmxValueCtrlDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmx_value_ctrl_dialog is invalid. Received: " + tag);
      }
      // Fragment layouts from 56 to 60 follow the same exact-match rule; a fragment root whose tag
      // names a different fragment throws.
      case  LAYOUT_FRAGMENTSCENEDETAIL: {
        if ("layout/fragment_scene_detail_0".equals(tag)) {
          return new FragmentSceneDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTIRREGISTEREND: {
        if ("layout/fragment_smart_ir_register_end_0".equals(tag)) {
          return new FragmentSmartIrRegisterEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_ir_register_end is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTIRREGISTERMAPPING: {
        if ("layout/fragment_smart_ir_register_mapping_0".equals(tag)) {
          return new FragmentSmartIrRegisterMappingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_ir_register_mapping is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTIRREGISTERSET: {
        if ("layout/fragment_smart_ir_register_set_0".equals(tag)) {
          return new FragmentSmartIrRegisterSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_ir_register_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTIRREGISTERSTART: {
        if ("layout/fragment_smart_ir_register_start_0".equals(tag)) {
          return new FragmentSmartIrRegisterStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_ir_register_start is invalid. Received: " + tag);
      }
      // Preference rows from 61 to 66 each map to their own binding class, and their tags are
      // checked in full.
      case  LAYOUT_PREFERENCESETTINGSACCOUNT: {
        if ("layout/preference_settings_account_0".equals(tag)) {
          return new PreferenceSettingsAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_settings_account is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFERENCESETTINGSAPPVERSION: {
        if ("layout/preference_settings_app_version_0".equals(tag)) {
          return new PreferenceSettingsAppVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_settings_app_version is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFERENCESETTINGSLICENSE: {
        if ("layout/preference_settings_license_0".equals(tag)) {
          return new PreferenceSettingsLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_settings_license is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFERENCESETTINGSLOCK: {
        if ("layout/preference_settings_lock_0".equals(tag)) {
          return new PreferenceSettingsLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_settings_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFERENCESETTINGSLOGOUT: {
        if ("layout/preference_settings_logout_0".equals(tag)) {
          return new PreferenceSettingsLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_settings_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFERENCESETTINGSPUSH: {
        if ("layout/preference_settings_push_0".equals(tag)) {
          return new PreferenceSettingsPushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_settings_push is invalid. Received: " + tag);
      }
      // Recycler item layouts from 67 to 73; each call on a matching root builds a new binding
      // object.
      case  LAYOUT_RECYCLERICONCONTENT: {
        if ("layout/recycler_icon_content_0".equals(tag)) {
          return new RecyclerIconContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_icon_content is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERPOPUPLISTITEM: {
        if ("layout/recycler_popup_list_item_0".equals(tag)) {
          return new RecyclerPopupListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_popup_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERREPORTERLISTITEM: {
        if ("layout/recycler_reporter_list_item_0".equals(tag)) {
          return new RecyclerReporterListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_reporter_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERSCENELISTITEM: {
        if ("layout/recycler_scene_list_item_0".equals(tag)) {
          return new RecyclerSceneListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_scene_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERSECTIONHEADER: {
        if ("layout/recycler_section_header_0".equals(tag)) {
          return new RecyclerSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERSECTIONROW: {
        if ("layout/recycler_section_row_0".equals(tag)) {
          return new RecyclerSectionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_section_row is invalid. Received: " + tag);
      }
      // recycler_text_line3_item at 73 is the highest internal id in the table.
      case  LAYOUT_RECYCLERTEXTLINE3ITEM: {
        if ("layout/recycler_text_line3_item_0".equals(tag)) {
          return new RecyclerTextLine3ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_text_line3_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id cased in neither method. Since getDataBinder passes only ids from 51
    // to 73 here and every one of them has a case above, this null appears only if a constant is
    // added without a matching case.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. A null or empty array returns
   * null before any lookup is made. For a known layout, the first view must carry a non-null tag
   * or a RuntimeException is thrown; the switch has no cases, so every remaining path returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test comes first so that views[0] is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; a layout not in the table skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the other views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every internal id falls through to the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null tag, or a tag not among the
   * 73 keys, yields 0. Example: "layout/activity_fan_0" returns R.layout.activity_fan, which
   * getDataBinder would then translate back to internal id 8.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also produce a 0 result through the null check below; returning
    // early additionally avoids initialising InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 73-entry map is built
    // on the first non-null call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, since unboxing the null returned for an unknown tag
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name. Only id 0 is registered, so 0 gives "_all" and
   * any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the runtime should also consult. Each call builds a new list holding
   * two new mapper instances; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written fully qualified because this mapper's simple name is the same as this class's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also fully qualified for the same name clash; this mapper is the one in the
    // com.landario.sample package.
    result.add(new com.landario.sample.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table; as a nested static class it is initialised only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The 2 is an initial capacity; the block below stores a single pair.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only key, so convertBrIdToString returns a non-null name for 0 alone.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. Java initialises a nested class on its
   * first access, so code that never calls getLayoutId never builds this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag string. HashMap rounds the requested 73 up to a table of 128 buckets,
     * whose default resize threshold of 96 means the 73 puts below cause no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key is the same literal that the switch cases compare against, so a tag accepted by
      // getDataBinder always resolves here to the resource id that selected it. A renamed layout
      // needs its case literal and its key here changed together, or getLayoutId will return 0 for
      // it.
      sKeys.put("layout/activity_aircon_0", com.landario.ipiot.R.layout.activity_aircon);
      sKeys.put("layout/activity_blind_0", com.landario.ipiot.R.layout.activity_blind);
      sKeys.put("layout/activity_boiler_0", com.landario.ipiot.R.layout.activity_boiler);
      sKeys.put("layout/activity_curtain_0", com.landario.ipiot.R.layout.activity_curtain);
      sKeys.put("layout/activity_curtain_ds485_0", com.landario.ipiot.R.layout.activity_curtain_ds485);
      sKeys.put("layout/activity_dimmer_light_0", com.landario.ipiot.R.layout.activity_dimmer_light);
      sKeys.put("layout/activity_emergency_0", com.landario.ipiot.R.layout.activity_emergency);
      sKeys.put("layout/activity_fan_0", com.landario.ipiot.R.layout.activity_fan);
      sKeys.put("layout/activity_fcu_0", com.landario.ipiot.R.layout.activity_fcu);
      sKeys.put("layout/activity_light_0", com.landario.ipiot.R.layout.activity_light);
      sKeys.put("layout/activity_login_0", com.landario.ipiot.R.layout.activity_login);
      sKeys.put("layout/activity_password_door_0", com.landario.ipiot.R.layout.activity_password_door);
      sKeys.put("layout/activity_reporter_0", com.landario.ipiot.R.layout.activity_reporter);
      sKeys.put("layout/activity_settings_0", com.landario.ipiot.R.layout.activity_settings);
      sKeys.put("layout/activity_settings_license_0", com.landario.ipiot.R.layout.activity_settings_license);
      sKeys.put("layout/activity_smart_ir_0", com.landario.ipiot.R.layout.activity_smart_ir);
      sKeys.put("layout/activity_smart_ir_register_0", com.landario.ipiot.R.layout.activity_smart_ir_register);
      sKeys.put("layout/card_control_air_sensor_0", com.landario.ipiot.R.layout.card_control_air_sensor);
      sKeys.put("layout/card_control_aircon_0", com.landario.ipiot.R.layout.card_control_aircon);
      sKeys.put("layout/card_control_boiler_0", com.landario.ipiot.R.layout.card_control_boiler);
      sKeys.put("layout/card_control_button_next_0", com.landario.ipiot.R.layout.card_control_button_next);
      sKeys.put("layout/card_control_contact_sensor_0", com.landario.ipiot.R.layout.card_control_contact_sensor);
      sKeys.put("layout/card_control_curtain_0", com.landario.ipiot.R.layout.card_control_curtain);
      sKeys.put("layout/card_control_detect_sensor_0", com.landario.ipiot.R.layout.card_control_detect_sensor);
      sKeys.put("layout/card_control_dimmer_0", com.landario.ipiot.R.layout.card_control_dimmer);
      sKeys.put("layout/card_control_door_sensor_0", com.landario.ipiot.R.layout.card_control_door_sensor);
      sKeys.put("layout/card_control_fan_0", com.landario.ipiot.R.layout.card_control_fan);
      sKeys.put("layout/card_control_favorite_0", com.landario.ipiot.R.layout.card_control_favorite);
      sKeys.put("layout/card_control_fcu_0", com.landario.ipiot.R.layout.card_control_fcu);
      sKeys.put("layout/card_control_gas_0", com.landario.ipiot.R.layout.card_control_gas);
      sKeys.put("layout/card_control_gas_lock_0", com.landario.ipiot.R.layout.card_control_gas_lock);
      sKeys.put("layout/card_control_gas_sensor_0", com.landario.ipiot.R.layout.card_control_gas_sensor);
      sKeys.put("layout/card_control_induction_0", com.landario.ipiot.R.layout.card_control_induction);
      sKeys.put("layout/card_control_induction_lock_0", com.landario.ipiot.R.layout.card_control_induction_lock);
      sKeys.put("layout/card_control_light_0", com.landario.ipiot.R.layout.card_control_light);
      sKeys.put("layout/card_control_main_switch_0", com.landario.ipiot.R.layout.card_control_main_switch);
      sKeys.put("layout/card_control_power_0", com.landario.ipiot.R.layout.card_control_power);
      sKeys.put("layout/card_control_smart_ir_0", com.landario.ipiot.R.layout.card_control_smart_ir);
      sKeys.put("layout/card_control_smart_outlet_0", com.landario.ipiot.R.layout.card_control_smart_outlet);
      sKeys.put("layout/card_control_smart_plug_0", com.landario.ipiot.R.layout.card_control_smart_plug);
      sKeys.put("layout/card_control_smart_plug_ir_0", com.landario.ipiot.R.layout.card_control_smart_plug_ir);
      sKeys.put("layout/card_control_standby_power_0", com.landario.ipiot.R.layout.card_control_standby_power);
      sKeys.put("layout/card_control_water_sensor_0", com.landario.ipiot.R.layout.card_control_water_sensor);
      sKeys.put("layout/card_control_zigbee_repeater_0", com.landario.ipiot.R.layout.card_control_zigbee_repeater);
      sKeys.put("layout/card_scene_close_0", com.landario.ipiot.R.layout.card_scene_close);
      sKeys.put("layout/card_scene_line1_0", com.landario.ipiot.R.layout.card_scene_line1);
      sKeys.put("layout/card_scene_line2_0", com.landario.ipiot.R.layout.card_scene_line2);
      sKeys.put("layout/card_scene_line3_0", com.landario.ipiot.R.layout.card_scene_line3);
      sKeys.put("layout/card_scene_line4_0", com.landario.ipiot.R.layout.card_scene_line4);
      sKeys.put("layout/card_scene_line5_0", com.landario.ipiot.R.layout.card_scene_line5);
      // card_scene_line6 is listed in alphabetical order with the other scene lines here, even
      // though its binding case sits in internalGetViewDataBinding1.
      sKeys.put("layout/card_scene_line6_0", com.landario.ipiot.R.layout.card_scene_line6);
      sKeys.put("layout/cmx_dialog_button_0", com.landario.ipiot.R.layout.cmx_dialog_button);
      sKeys.put("layout/cmx_dialog_edit_0", com.landario.ipiot.R.layout.cmx_dialog_edit);
      sKeys.put("layout/cmx_dialog_icon_0", com.landario.ipiot.R.layout.cmx_dialog_icon);
      sKeys.put("layout/cmx_value_ctrl_dialog_0", com.landario.ipiot.R.layout.cmx_value_ctrl_dialog);
      sKeys.put("layout/fragment_scene_detail_0", com.landario.ipiot.R.layout.fragment_scene_detail);
      sKeys.put("layout/fragment_smart_ir_register_end_0", com.landario.ipiot.R.layout.fragment_smart_ir_register_end);
      sKeys.put("layout/fragment_smart_ir_register_mapping_0", com.landario.ipiot.R.layout.fragment_smart_ir_register_mapping);
      sKeys.put("layout/fragment_smart_ir_register_set_0", com.landario.ipiot.R.layout.fragment_smart_ir_register_set);
      sKeys.put("layout/fragment_smart_ir_register_start_0", com.landario.ipiot.R.layout.fragment_smart_ir_register_start);
      sKeys.put("layout/preference_settings_account_0", com.landario.ipiot.R.layout.preference_settings_account);
      sKeys.put("layout/preference_settings_app_version_0", com.landario.ipiot.R.layout.preference_settings_app_version);
      sKeys.put("layout/preference_settings_license_0", com.landario.ipiot.R.layout.preference_settings_license);
      sKeys.put("layout/preference_settings_lock_0", com.landario.ipiot.R.layout.preference_settings_lock);
      sKeys.put("layout/preference_settings_logout_0", com.landario.ipiot.R.layout.preference_settings_logout);
      sKeys.put("layout/preference_settings_push_0", com.landario.ipiot.R.layout.preference_settings_push);
      sKeys.put("layout/recycler_icon_content_0", com.landario.ipiot.R.layout.recycler_icon_content);
      sKeys.put("layout/recycler_popup_list_item_0", com.landario.ipiot.R.layout.recycler_popup_list_item);
      sKeys.put("layout/recycler_reporter_list_item_0", com.landario.ipiot.R.layout.recycler_reporter_list_item);
      sKeys.put("layout/recycler_scene_list_item_0", com.landario.ipiot.R.layout.recycler_scene_list_item);
      sKeys.put("layout/recycler_section_header_0", com.landario.ipiot.R.layout.recycler_section_header);
      sKeys.put("layout/recycler_section_row_0", com.landario.ipiot.R.layout.recycler_section_row);
      // After this entry the map holds exactly 73 keys, and each one matches the layout of an
      // entry in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/recycler_text_line3_item_0", com.landario.ipiot.R.layout.recycler_text_line3_item);
    }
  }
}
