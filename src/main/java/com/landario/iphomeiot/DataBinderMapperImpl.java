/*
 * Turns a view that was inflated from one of this module's layouts into its binding object. The
 * static table INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout resource id to a small local number
 * from 1 to 114. getDataBinder reads the root view's tag and uses that number to choose one of
 * three helpers, each covering a block of 50 numbers. The chosen helper checks the tag against the
 * expected "layout/<name>_0" string and either builds the matching *BindingImpl or throws.
 * getLayoutId runs the other way, from tag string to resource id, through a second table held in a
 * nested class. collectDependencies hands the data-binding runtime three further mappers so that
 * layouts outside this table can also be resolved.
 */
package com.landario.iphomeiot;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.databinding.ActivityAddDeviceBindingImpl;
import com.landario.iphomeiot.databinding.ActivityAddSceneBindingImpl;
import com.landario.iphomeiot.databinding.ActivityAddSceneDetailBindingImpl;
import com.landario.iphomeiot.databinding.ActivityAddSceneListBindingImpl;
import com.landario.iphomeiot.databinding.ActivityAddSpaceBindingImpl;
import com.landario.iphomeiot.databinding.ActivityAirconBindingImpl;
import com.landario.iphomeiot.databinding.ActivityApartComplexBindingImpl;
import com.landario.iphomeiot.databinding.ActivityApartComplexWebviewBindingImpl;
import com.landario.iphomeiot.databinding.ActivityBlindBindingImpl;
import com.landario.iphomeiot.databinding.ActivityBoilerBindingImpl;
import com.landario.iphomeiot.databinding.ActivityCctvBindingImpl;
import com.landario.iphomeiot.databinding.ActivityCoachBindingImpl;
import com.landario.iphomeiot.databinding.ActivityCurtainBindingImpl;
import com.landario.iphomeiot.databinding.ActivityCurtainDs485BindingImpl;
import com.landario.iphomeiot.databinding.ActivityDimmerLightBindingImpl;
import com.landario.iphomeiot.databinding.ActivityEditDeviceBindingImpl;
import com.landario.iphomeiot.databinding.ActivityEditSpaceBindingImpl;
import com.landario.iphomeiot.databinding.ActivityEmergencyBindingImpl;
import com.landario.iphomeiot.databinding.ActivityFanBindingImpl;
import com.landario.iphomeiot.databinding.ActivityFcuBindingImpl;
import com.landario.iphomeiot.databinding.ActivityHiddenBindingImpl;
import com.landario.iphomeiot.databinding.ActivityImageTransferBindingImpl;
import com.landario.iphomeiot.databinding.ActivityImageTransferHelpBindingImpl;
import com.landario.iphomeiot.databinding.ActivityIntroBindingImpl;
import com.landario.iphomeiot.databinding.ActivityLightBindingImpl;
import com.landario.iphomeiot.databinding.ActivityLoginBindingImpl;
import com.landario.iphomeiot.databinding.ActivityMainBindingImpl;
import com.landario.iphomeiot.databinding.ActivityPasswordBindingImpl;
import com.landario.iphomeiot.databinding.ActivityPasswordDoorBindingImpl;
import com.landario.iphomeiot.databinding.ActivityPasswordMenuBindingImpl;
import com.landario.iphomeiot.databinding.ActivityPermissionBindingImpl;
import com.landario.iphomeiot.databinding.ActivityReporterBindingImpl;
import com.landario.iphomeiot.databinding.ActivitySceneDetailBindingImpl;
import com.landario.iphomeiot.databinding.ActivitySceneRunBindingImpl;
import com.landario.iphomeiot.databinding.ActivitySettingsBindingImpl;
import com.landario.iphomeiot.databinding.ActivitySettingsLicenseBindingImpl;
import com.landario.iphomeiot.databinding.ActivitySmartIrBindingImpl;
import com.landario.iphomeiot.databinding.ActivitySmartIrRegisterBindingImpl;
import com.landario.iphomeiot.databinding.ActivityStandbyPowerBindingImpl;
import com.landario.iphomeiot.databinding.CardControlAirSensorBindingImpl;
import com.landario.iphomeiot.databinding.CardControlAirconBindingImpl;
import com.landario.iphomeiot.databinding.CardControlBoilerBindingImpl;
import com.landario.iphomeiot.databinding.CardControlButtonNextBindingImpl;
import com.landario.iphomeiot.databinding.CardControlCurtainBindingImpl;
import com.landario.iphomeiot.databinding.CardControlDetectSensorBindingImpl;
import com.landario.iphomeiot.databinding.CardControlDimmerBindingImpl;
import com.landario.iphomeiot.databinding.CardControlFanBindingImpl;
import com.landario.iphomeiot.databinding.CardControlFavoriteBindingImpl;
import com.landario.iphomeiot.databinding.CardControlFcuBindingImpl;
import com.landario.iphomeiot.databinding.CardControlGasBindingImpl;
import com.landario.iphomeiot.databinding.CardControlGasLockBindingImpl;
import com.landario.iphomeiot.databinding.CardControlInductionBindingImpl;
import com.landario.iphomeiot.databinding.CardControlInductionLockBindingImpl;
import com.landario.iphomeiot.databinding.CardControlLightBindingImpl;
import com.landario.iphomeiot.databinding.CardControlMainSwitchBindingImpl;
import com.landario.iphomeiot.databinding.CardControlPowerBindingImpl;
import com.landario.iphomeiot.databinding.CardControlSensorBindingImpl;
import com.landario.iphomeiot.databinding.CardControlSmartIrBindingImpl;
import com.landario.iphomeiot.databinding.CardControlSmartMeteringBindingImpl;
import com.landario.iphomeiot.databinding.CardControlSmartOutletBindingImpl;
import com.landario.iphomeiot.databinding.CardControlSmartPlugBindingImpl;
import com.landario.iphomeiot.databinding.CardControlSmartPlugIrBindingImpl;
import com.landario.iphomeiot.databinding.CardControlStandbyPowerBindingImpl;
import com.landario.iphomeiot.databinding.CardControlTemperatureHumiditySensorBindingImpl;
import com.landario.iphomeiot.databinding.CardControlZigbeeRepeaterBindingImpl;
import com.landario.iphomeiot.databinding.CardHomeBindingImpl;
import com.landario.iphomeiot.databinding.CardListTextBindingImpl;
import com.landario.iphomeiot.databinding.CardListTextCheckBindingImpl;
import com.landario.iphomeiot.databinding.CardSceneBindingImpl;
import com.landario.iphomeiot.databinding.CardSceneCloseBindingImpl;
import com.landario.iphomeiot.databinding.CardSceneLineBindingImpl;
import com.landario.iphomeiot.databinding.CmxToolbarAddSceneBindingImpl;
import com.landario.iphomeiot.databinding.CmxToolbarBindingImpl;
import com.landario.iphomeiot.databinding.CmxToolbarControlTabBindingImpl;
import com.landario.iphomeiot.databinding.CmxToolbarHomeTabBindingImpl;
import com.landario.iphomeiot.databinding.CmxToolbarNoBgBindingImpl;
import com.landario.iphomeiot.databinding.CmxToolbarNoBgRightButtonBindingImpl;
import com.landario.iphomeiot.databinding.CmxToolbarRightButtonBindingImpl;
import com.landario.iphomeiot.databinding.CmxToolbarTransparentBgBindingImpl;
import com.landario.iphomeiot.databinding.FragmentCoachBindingImpl;
import com.landario.iphomeiot.databinding.FragmentCoachTabBindingImpl;
import com.landario.iphomeiot.databinding.FragmentControlFavoriteTabBindingImpl;
import com.landario.iphomeiot.databinding.FragmentControlTabBindingImpl;
import com.landario.iphomeiot.databinding.FragmentControlTabItemBindingImpl;
import com.landario.iphomeiot.databinding.FragmentHiddenBindingImpl;
import com.landario.iphomeiot.databinding.FragmentHomeTabBindingImpl;
import com.landario.iphomeiot.databinding.FragmentSceneDetailBindingImpl;
import com.landario.iphomeiot.databinding.FragmentSmartIrRegisterEndBindingImpl;
import com.landario.iphomeiot.databinding.FragmentSmartIrRegisterMappingBindingImpl;
import com.landario.iphomeiot.databinding.FragmentSmartIrRegisterSetBindingImpl;
import com.landario.iphomeiot.databinding.FragmentSmartIrRegisterStartBindingImpl;
import com.landario.iphomeiot.databinding.PreferenceSettingsAccountBindingImpl;
import com.landario.iphomeiot.databinding.PreferenceSettingsAppVersionBindingImpl;
import com.landario.iphomeiot.databinding.PreferenceSettingsLicenseBindingImpl;
import com.landario.iphomeiot.databinding.PreferenceSettingsLockBindingImpl;
import com.landario.iphomeiot.databinding.PreferenceSettingsLogoutBindingImpl;
import com.landario.iphomeiot.databinding.PreferenceSettingsPushBindingImpl;
import com.landario.iphomeiot.databinding.PreferenceSwitchLine2BindingImpl;
import com.landario.iphomeiot.databinding.PreferenceTextLine1BindingImpl;
import com.landario.iphomeiot.databinding.RecyclerAddSpaceItemBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerCoachItemBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerDeviceSensorItemBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerEditSpaceItemBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerPopupListItemBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerReporterCardItemBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerReporterListItemBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerSceneListItemBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerSectionHeaderBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerSectionRowBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerSectionRowButtonBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerSectionRowCheckBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerSectionRowRadioBindingImpl;
import com.landario.iphomeiot.databinding.RecyclerTextLine3ItemBindingImpl;
import com.landario.iphomeiot.databinding.TabControlTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, only static tables, so any number of instances behave the same and
 * share one set of lookups. Adding a layout takes four matching edits that must agree: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper whose block covers the new
 * number, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads any value above 0 as "known layout". A constant of 0 could not be told
   * apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYADDDEVICE = 1;

  /**
   * The numbers run without gaps in declaration order, 1 through 114. The block arithmetic in
   * getDataBinder, (id - 1) / 50, only sends an id to the right helper while each helper's cases
   * cover exactly its own 50-number range.
   */
  private static final int LAYOUT_ACTIVITYADDSCENE = 2;

  private static final int LAYOUT_ACTIVITYADDSCENEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYADDSCENELIST = 4;

  private static final int LAYOUT_ACTIVITYADDSPACE = 5;

  private static final int LAYOUT_ACTIVITYAIRCON = 6;

  private static final int LAYOUT_ACTIVITYAPARTCOMPLEX = 7;

  private static final int LAYOUT_ACTIVITYAPARTCOMPLEXWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYBLIND = 9;

  private static final int LAYOUT_ACTIVITYBOILER = 10;

  private static final int LAYOUT_ACTIVITYCCTV = 11;

  private static final int LAYOUT_ACTIVITYCOACH = 12;

  private static final int LAYOUT_ACTIVITYCURTAIN = 13;

  private static final int LAYOUT_ACTIVITYCURTAINDS485 = 14;

  /**
   * Like every constant, this value only has meaning inside this class. It is the key the helpers
   * switch on and is never the R.layout value that callers pass in.
   */
  private static final int LAYOUT_ACTIVITYDIMMERLIGHT = 15;

  private static final int LAYOUT_ACTIVITYEDITDEVICE = 16;

  private static final int LAYOUT_ACTIVITYEDITSPACE = 17;

  private static final int LAYOUT_ACTIVITYEMERGENCY = 18;

  private static final int LAYOUT_ACTIVITYFAN = 19;

  private static final int LAYOUT_ACTIVITYFCU = 20;

  private static final int LAYOUT_ACTIVITYHIDDEN = 21;

  private static final int LAYOUT_ACTIVITYIMAGETRANSFER = 22;

  private static final int LAYOUT_ACTIVITYIMAGETRANSFERHELP = 23;

  private static final int LAYOUT_ACTIVITYINTRO = 24;

  private static final int LAYOUT_ACTIVITYLIGHT = 25;

  private static final int LAYOUT_ACTIVITYLOGIN = 26;

  private static final int LAYOUT_ACTIVITYMAIN = 27;

  private static final int LAYOUT_ACTIVITYPASSWORD = 28;

  private static final int LAYOUT_ACTIVITYPASSWORDDOOR = 29;

  private static final int LAYOUT_ACTIVITYPASSWORDMENU = 30;

  private static final int LAYOUT_ACTIVITYPERMISSION = 31;

  private static final int LAYOUT_ACTIVITYREPORTER = 32;

  private static final int LAYOUT_ACTIVITYSCENEDETAIL = 33;

  private static final int LAYOUT_ACTIVITYSCENERUN = 34;

  private static final int LAYOUT_ACTIVITYSETTINGS = 35;

  private static final int LAYOUT_ACTIVITYSETTINGSLICENSE = 36;

  private static final int LAYOUT_ACTIVITYSMARTIR = 37;

  private static final int LAYOUT_ACTIVITYSMARTIRREGISTER = 38;

  /**
   * 39 is the last activity-style entry. The card entries carry on at 40 with no gap, so every
   * number stays in the block picked by the division.
   */
  private static final int LAYOUT_ACTIVITYSTANDBYPOWER = 39;

  /**
   * First card entry, 40. (40 - 1) / 50 = 0, so it is still handled by getDataBinder0.
   */
  private static final int LAYOUT_CARDCONTROLAIRSENSOR = 40;

  private static final int LAYOUT_CARDCONTROLAIRCON = 41;

  private static final int LAYOUT_CARDCONTROLBOILER = 42;

  private static final int LAYOUT_CARDCONTROLBUTTONNEXT = 43;

  private static final int LAYOUT_CARDCONTROLCURTAIN = 44;

  private static final int LAYOUT_CARDCONTROLDETECTSENSOR = 45;

  private static final int LAYOUT_CARDCONTROLDIMMER = 46;

  private static final int LAYOUT_CARDCONTROLFAN = 47;

  private static final int LAYOUT_CARDCONTROLFAVORITE = 48;

  private static final int LAYOUT_CARDCONTROLFCU = 49;

  /**
   * 50 is the last number in the first block: (50 - 1) / 50 = 0, so getDataBinder0 must hold this
   * case. Giving it 51 instead would move it to getDataBinder1.
   */
  private static final int LAYOUT_CARDCONTROLGAS = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so its case sits in getDataBinder1, not
   * getDataBinder0.
   */
  private static final int LAYOUT_CARDCONTROLGASLOCK = 51;

  private static final int LAYOUT_CARDCONTROLINDUCTION = 52;

  private static final int LAYOUT_CARDCONTROLINDUCTIONLOCK = 53;

  private static final int LAYOUT_CARDCONTROLLIGHT = 54;

  private static final int LAYOUT_CARDCONTROLMAINSWITCH = 55;

  private static final int LAYOUT_CARDCONTROLPOWER = 56;

  private static final int LAYOUT_CARDCONTROLSENSOR = 57;

  private static final int LAYOUT_CARDCONTROLSMARTIR = 58;

  private static final int LAYOUT_CARDCONTROLSMARTMETERING = 59;

  private static final int LAYOUT_CARDCONTROLSMARTOUTLET = 60;

  private static final int LAYOUT_CARDCONTROLSMARTPLUG = 61;

  private static final int LAYOUT_CARDCONTROLSMARTPLUGIR = 62;

  private static final int LAYOUT_CARDCONTROLSTANDBYPOWER = 63;

  private static final int LAYOUT_CARDCONTROLTEMPERATUREHUMIDITYSENSOR = 64;

  private static final int LAYOUT_CARDCONTROLZIGBEEREPEATER = 65;

  /**
   * 66 is used in the worked trace further down: (66 - 1) / 50 = 1, so it is handled in
   * getDataBinder1.
   */
  private static final int LAYOUT_CARDHOME = 66;

  private static final int LAYOUT_CARDLISTTEXT = 67;

  private static final int LAYOUT_CARDLISTTEXTCHECK = 68;

  private static final int LAYOUT_CARDSCENE = 69;

  private static final int LAYOUT_CARDSCENECLOSE = 70;

  private static final int LAYOUT_CARDSCENELINE = 71;

  private static final int LAYOUT_CMXTOOLBAR = 72;

  private static final int LAYOUT_CMXTOOLBARADDSCENE = 73;

  private static final int LAYOUT_CMXTOOLBARCONTROLTAB = 74;

  private static final int LAYOUT_CMXTOOLBARHOMETAB = 75;

  private static final int LAYOUT_CMXTOOLBARNOBG = 76;

  private static final int LAYOUT_CMXTOOLBARNOBGRIGHTBUTTON = 77;

  private static final int LAYOUT_CMXTOOLBARRIGHTBUTTON = 78;

  private static final int LAYOUT_CMXTOOLBARTRANSPARENTBG = 79;

  private static final int LAYOUT_FRAGMENTCOACH = 80;

  private static final int LAYOUT_FRAGMENTCOACHTAB = 81;

  private static final int LAYOUT_FRAGMENTCONTROLFAVORITETAB = 82;

  private static final int LAYOUT_FRAGMENTCONTROLTAB = 83;

  private static final int LAYOUT_FRAGMENTCONTROLTABITEM = 84;

  private static final int LAYOUT_FRAGMENTHIDDEN = 85;

  private static final int LAYOUT_FRAGMENTHOMETAB = 86;

  private static final int LAYOUT_FRAGMENTSCENEDETAIL = 87;

  private static final int LAYOUT_FRAGMENTSMARTIRREGISTEREND = 88;

  private static final int LAYOUT_FRAGMENTSMARTIRREGISTERMAPPING = 89;

  private static final int LAYOUT_FRAGMENTSMARTIRREGISTERSET = 90;

  private static final int LAYOUT_FRAGMENTSMARTIRREGISTERSTART = 91;

  private static final int LAYOUT_PREFERENCESETTINGSACCOUNT = 92;

  private static final int LAYOUT_PREFERENCESETTINGSAPPVERSION = 93;

  private static final int LAYOUT_PREFERENCESETTINGSLICENSE = 94;

  private static final int LAYOUT_PREFERENCESETTINGSLOCK = 95;

  private static final int LAYOUT_PREFERENCESETTINGSLOGOUT = 96;

  private static final int LAYOUT_PREFERENCESETTINGSPUSH = 97;

  private static final int LAYOUT_PREFERENCESWITCHLINE2 = 98;

  private static final int LAYOUT_PREFERENCETEXTLINE1 = 99;

  /**
   * 100 is the last number the second helper serves: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_RECYCLERADDSPACEITEM = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2, so its case belongs in getDataBinder2.
   */
  private static final int LAYOUT_RECYCLERCOACHITEM = 101;

  private static final int LAYOUT_RECYCLERDEVICESENSORITEM = 102;

  private static final int LAYOUT_RECYCLEREDITSPACEITEM = 103;

  private static final int LAYOUT_RECYCLERPOPUPLISTITEM = 104;

  private static final int LAYOUT_RECYCLERREPORTERCARDITEM = 105;

  private static final int LAYOUT_RECYCLERREPORTERLISTITEM = 106;

  private static final int LAYOUT_RECYCLERSCENELISTITEM = 107;

  private static final int LAYOUT_RECYCLERSECTIONHEADER = 108;

  private static final int LAYOUT_RECYCLERSECTIONROW = 109;

  private static final int LAYOUT_RECYCLERSECTIONROWBUTTON = 110;

  private static final int LAYOUT_RECYCLERSECTIONROWCHECK = 111;

  private static final int LAYOUT_RECYCLERSECTIONROWRADIO = 112;

  private static final int LAYOUT_RECYCLERTEXTLINE3ITEM = 113;

  /**
   * 114 is the highest number, so machineId never goes above (114 - 1) / 50 = 2. Numbers from 151
   * upward would give machineId 3, which has no case in getDataBinder, so such a layout would
   * quietly resolve to null.
   */
  private static final int LAYOUT_TABCONTROLTITLE = 114;

  /**
   * Keyed by the R.layout resource id, with the local LAYOUT_ number as the value. The 114 passed
   * to the constructor is only an initial capacity and matches the number of puts below. A layout
   * missing from this table makes getDataBinder return null instead of throwing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(114);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder
    // call. Putting the same resource id twice would overwrite the earlier number, and the first
    // layout would then be sent to the wrong case and fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_scene, LAYOUT_ACTIVITYADDSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_scene_detail, LAYOUT_ACTIVITYADDSCENEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_scene_list, LAYOUT_ACTIVITYADDSCENELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_space, LAYOUT_ACTIVITYADDSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aircon, LAYOUT_ACTIVITYAIRCON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apart_complex, LAYOUT_ACTIVITYAPARTCOMPLEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apart_complex_webview, LAYOUT_ACTIVITYAPARTCOMPLEXWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blind, LAYOUT_ACTIVITYBLIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boiler, LAYOUT_ACTIVITYBOILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cctv, LAYOUT_ACTIVITYCCTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coach, LAYOUT_ACTIVITYCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_curtain, LAYOUT_ACTIVITYCURTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_curtain_ds485, LAYOUT_ACTIVITYCURTAINDS485);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dimmer_light, LAYOUT_ACTIVITYDIMMERLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_device, LAYOUT_ACTIVITYEDITDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_space, LAYOUT_ACTIVITYEDITSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emergency, LAYOUT_ACTIVITYEMERGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fan, LAYOUT_ACTIVITYFAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fcu, LAYOUT_ACTIVITYFCU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hidden, LAYOUT_ACTIVITYHIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_transfer, LAYOUT_ACTIVITYIMAGETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_transfer_help, LAYOUT_ACTIVITYIMAGETRANSFERHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_light, LAYOUT_ACTIVITYLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_door, LAYOUT_ACTIVITYPASSWORDDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_menu, LAYOUT_ACTIVITYPASSWORDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reporter, LAYOUT_ACTIVITYREPORTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_detail, LAYOUT_ACTIVITYSCENEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_run, LAYOUT_ACTIVITYSCENERUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_license, LAYOUT_ACTIVITYSETTINGSLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_ir, LAYOUT_ACTIVITYSMARTIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_ir_register, LAYOUT_ACTIVITYSMARTIRREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_standby_power, LAYOUT_ACTIVITYSTANDBYPOWER);
    // The card rows continue the same numbering (40 onward). The order of puts does not matter to
    // SparseIntArray, but each row's constant must match the case that builds the same binding
    // class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_air_sensor, LAYOUT_CARDCONTROLAIRSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_aircon, LAYOUT_CARDCONTROLAIRCON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_boiler, LAYOUT_CARDCONTROLBOILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_button_next, LAYOUT_CARDCONTROLBUTTONNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_curtain, LAYOUT_CARDCONTROLCURTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_detect_sensor, LAYOUT_CARDCONTROLDETECTSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_dimmer, LAYOUT_CARDCONTROLDIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_fan, LAYOUT_CARDCONTROLFAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_favorite, LAYOUT_CARDCONTROLFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_fcu, LAYOUT_CARDCONTROLFCU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_gas, LAYOUT_CARDCONTROLGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_gas_lock, LAYOUT_CARDCONTROLGASLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_induction, LAYOUT_CARDCONTROLINDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_induction_lock, LAYOUT_CARDCONTROLINDUCTIONLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_light, LAYOUT_CARDCONTROLLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_main_switch, LAYOUT_CARDCONTROLMAINSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_power, LAYOUT_CARDCONTROLPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_sensor, LAYOUT_CARDCONTROLSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_smart_ir, LAYOUT_CARDCONTROLSMARTIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_smart_metering, LAYOUT_CARDCONTROLSMARTMETERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_smart_outlet, LAYOUT_CARDCONTROLSMARTOUTLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_smart_plug, LAYOUT_CARDCONTROLSMARTPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_smart_plug_ir, LAYOUT_CARDCONTROLSMARTPLUGIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_standby_power, LAYOUT_CARDCONTROLSTANDBYPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_temperature_humidity_sensor, LAYOUT_CARDCONTROLTEMPERATUREHUMIDITYSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_control_zigbee_repeater, LAYOUT_CARDCONTROLZIGBEEREPEATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_home, LAYOUT_CARDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_text, LAYOUT_CARDLISTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_text_check, LAYOUT_CARDLISTTEXTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_scene, LAYOUT_CARDSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_scene_close, LAYOUT_CARDSCENECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_scene_line, LAYOUT_CARDSCENELINE);
    // Toolbar layouts take local numbers 72 to 79. All of them fall in the second block, because
    // (72 - 1) / 50 and (79 - 1) / 50 both come to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_toolbar, LAYOUT_CMXTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_toolbar_add_scene, LAYOUT_CMXTOOLBARADDSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_toolbar_control_tab, LAYOUT_CMXTOOLBARCONTROLTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_toolbar_home_tab, LAYOUT_CMXTOOLBARHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_toolbar_no_bg, LAYOUT_CMXTOOLBARNOBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_toolbar_no_bg_right_button, LAYOUT_CMXTOOLBARNOBGRIGHTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_toolbar_right_button, LAYOUT_CMXTOOLBARRIGHTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_toolbar_transparent_bg, LAYOUT_CMXTOOLBARTRANSPARENTBG);
    // Fragment layouts take 80 to 91. They are all in block 1 as well: (91 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach, LAYOUT_FRAGMENTCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_tab, LAYOUT_FRAGMENTCOACHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control_favorite_tab, LAYOUT_FRAGMENTCONTROLFAVORITETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control_tab, LAYOUT_FRAGMENTCONTROLTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control_tab_item, LAYOUT_FRAGMENTCONTROLTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hidden, LAYOUT_FRAGMENTHIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_switch_line2, LAYOUT_PREFERENCESWITCHLINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_text_line1, LAYOUT_PREFERENCETEXTLINE1);
    // recycler_add_space_item is number 100, the last entry of block 1. The other recycler rows
    // after it, from 101 on, move to block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_add_space_item, LAYOUT_RECYCLERADDSPACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_coach_item, LAYOUT_RECYCLERCOACHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_device_sensor_item, LAYOUT_RECYCLERDEVICESENSORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_edit_space_item, LAYOUT_RECYCLEREDITSPACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_popup_list_item, LAYOUT_RECYCLERPOPUPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_reporter_card_item, LAYOUT_RECYCLERREPORTERCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_reporter_list_item, LAYOUT_RECYCLERREPORTERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_scene_list_item, LAYOUT_RECYCLERSCENELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_section_header, LAYOUT_RECYCLERSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_section_row, LAYOUT_RECYCLERSECTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_section_row_button, LAYOUT_RECYCLERSECTIONROWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_section_row_check, LAYOUT_RECYCLERSECTIONROWCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_section_row_radio, LAYOUT_RECYCLERSECTIONROWRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_text_line3_item, LAYOUT_RECYCLERTEXTLINE3ITEM);
    // The last row, tab_control_title to 114. The table ends with exactly as many entries as there
    // are constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_control_title, LAYOUT_TABCONTROLTITLE);
  }

  /**
   * Serves local numbers 1 to 50. Each case checks that the root view's tag is the one its layout
   * expects, then builds that layout's binding class from the component and the view. A mismatched
   * tag throws IllegalArgumentException. A number with no case falls through to return null.
   */
  private final ViewDataBinding getDataBinder0(DataBindingComponent component, View view, int layoutId, Object tag) {
    // The switch takes the local LAYOUT_ number, not the R.layout value, so its cases can be
    // compile-time constants.
    switch(layoutId) {
      // Worked trace: a view from activity_add_device. INTERNAL_LAYOUT_ID_LOOKUP gives 1, and (1 -
      // 1) / 50 = 0 selects this method. The tag must equal the literal below, or the throw fires.
      case  LAYOUT_ACTIVITYADDDEVICE: {
        // The literal sits on the left of equals, so a tag that is some other object type compares
        // false and goes on to the throw rather than failing with a cast error.
        if ("layout/activity_add_device_0".equals(tag)) {
          // The new binding takes the caller's component and the root view. Each call returns a
          // fresh object; nothing is cached here.
          return new ActivityAddDeviceBindingImpl(component, view);
        }
        // The message joins the layout name and the received tag through string concatenation,
        // which calls the tag's toString. The thrown exception tells apart "layout known, tag
        // wrong" from the null result for an unknown layout.
        throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSCENE: {
        if ("layout/activity_add_scene_0".equals(tag)) {
          return new ActivityAddSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSCENEDETAIL: {
        if ("layout/activity_add_scene_detail_0".equals(tag)) {
          return new ActivityAddSceneDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_scene_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSCENELIST: {
        if ("layout/activity_add_scene_list_0".equals(tag)) {
          return new ActivityAddSceneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_scene_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSPACE: {
        if ("layout/activity_add_space_0".equals(tag)) {
          return new ActivityAddSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIRCON: {
        if ("layout/activity_aircon_0".equals(tag)) {
          return new ActivityAirconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aircon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPARTCOMPLEX: {
        if ("layout/activity_apart_complex_0".equals(tag)) {
          return new ActivityApartComplexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apart_complex is invalid. Received: " + tag);
      }
      // The webview variant has its own number, 8, and its own tag. The tag check stops a view
      // inflated from activity_apart_complex from being bound as the webview layout, even though
      // the names share a prefix.
      case  LAYOUT_ACTIVITYAPARTCOMPLEXWEBVIEW: {
        if ("layout/activity_apart_complex_webview_0".equals(tag)) {
          return new ActivityApartComplexWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apart_complex_webview is invalid. Received: " + tag);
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
      case  LAYOUT_ACTIVITYCCTV: {
        if ("layout/activity_cctv_0".equals(tag)) {
          return new ActivityCctvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cctv is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOACH: {
        if ("layout/activity_coach_0".equals(tag)) {
          return new ActivityCoachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCURTAIN: {
        if ("layout/activity_curtain_0".equals(tag)) {
          return new ActivityCurtainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_curtain is invalid. Received: " + tag);
      }
      // The tag compare is a full string equality, so layouts whose names share a prefix, such as
      // activity_curtain and activity_curtain_ds485, can never match each other's case.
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
      case  LAYOUT_ACTIVITYEDITDEVICE: {
        if ("layout/activity_edit_device_0".equals(tag)) {
          return new ActivityEditDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITSPACE: {
        if ("layout/activity_edit_space_0".equals(tag)) {
          return new ActivityEditSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_space is invalid. Received: " + tag);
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
      case  LAYOUT_ACTIVITYHIDDEN: {
        if ("layout/activity_hidden_0".equals(tag)) {
          return new ActivityHiddenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hidden is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGETRANSFER: {
        if ("layout/activity_image_transfer_0".equals(tag)) {
          return new ActivityImageTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGETRANSFERHELP: {
        if ("layout/activity_image_transfer_help_0".equals(tag)) {
          return new ActivityImageTransferHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_transfer_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIGHT: {
        if ("layout/activity_light_0".equals(tag)) {
          return new ActivityLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // A view from activity_main maps to 27: (27 - 1) / 50 = 0, so it is bound here. Its tag must
      // be exactly the literal below.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORD: {
        if ("layout/activity_password_0".equals(tag)) {
          return new ActivityPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDDOOR: {
        if ("layout/activity_password_door_0".equals(tag)) {
          return new ActivityPasswordDoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_door is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDMENU: {
        if ("layout/activity_password_menu_0".equals(tag)) {
          return new ActivityPasswordMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSION: {
        if ("layout/activity_permission_0".equals(tag)) {
          return new ActivityPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTER: {
        if ("layout/activity_reporter_0".equals(tag)) {
          return new ActivityReporterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reporter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCENEDETAIL: {
        if ("layout/activity_scene_detail_0".equals(tag)) {
          return new ActivitySceneDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCENERUN: {
        if ("layout/activity_scene_run_0".equals(tag)) {
          return new ActivitySceneRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_run is invalid. Received: " + tag);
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
      case  LAYOUT_ACTIVITYSTANDBYPOWER: {
        if ("layout/activity_standby_power_0".equals(tag)) {
          return new ActivityStandbyPowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_standby_power is invalid. Received: " + tag);
      }
      // First card case (40). It still belongs in this helper, since the block boundary is at 50,
      // not at the change from activity to card layouts.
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
      // Number 50, the last case this method may hold. Moving it to getDataBinder1 would strand
      // it, because the division still sends 50 here and the switch would then fall through to
      // null.
      case  LAYOUT_CARDCONTROLGAS: {
        if ("layout/card_control_gas_0".equals(tag)) {
          return new CardControlGasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_control_gas is invalid. Received: " + tag);
      }
    }
    // Reached only when a number in the range 1 to 50 has no case above. The result is null, not
    // an exception, so a missing case is easy to overlook.
    return null;
  }

  /**
   * Serves local numbers 51 to 100. The per-case pattern is the same as in getDataBinder0, and so
   * is the null fall-through for a number with no case.
   */
  private final ViewDataBinding getDataBinder1(DataBindingComponent component, View view, int layoutId, Object tag) {
    switch(layoutId) {
      // Number 51, the first entry of this block, because (51 - 1) / 50 = 1.
      case  LAYOUT_CARDCONTROLGASLOCK: {
        if ("layout/card_control_gas_lock_0".equals(tag)) {
          return new CardControlGasLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_control_gas_lock is invalid. Received: " + tag);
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
      case  LAYOUT_CARDCONTROLSENSOR: {
        if ("layout/card_control_sensor_0".equals(tag)) {
          return new CardControlSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_control_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCONTROLSMARTIR: {
        if ("layout/card_control_smart_ir_0".equals(tag)) {
          return new CardControlSmartIrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_control_smart_ir is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCONTROLSMARTMETERING: {
        if ("layout/card_control_smart_metering_0".equals(tag)) {
          return new CardControlSmartMeteringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_control_smart_metering is invalid. Received: " + tag);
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
      // smart_plug_ir and smart_plug are separate layouts with separate tags. A view carrying one
      // tag can only be built by its own case; the other case throws.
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
      case  LAYOUT_CARDCONTROLTEMPERATUREHUMIDITYSENSOR: {
        if ("layout/card_control_temperature_humidity_sensor_0".equals(tag)) {
          return new CardControlTemperatureHumiditySensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_control_temperature_humidity_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCONTROLZIGBEEREPEATER: {
        if ("layout/card_control_zigbee_repeater_0".equals(tag)) {
          return new CardControlZigbeeRepeaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_control_zigbee_repeater is invalid. Received: " + tag);
      }
      // Full trace for card_home: getLayoutId("layout/card_home_0") returns R.layout.card_home.
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 66, and (66 - 1) / 50 = 1 picks this method. The
      // tag matches, and a CardHomeBindingImpl is returned.
      case  LAYOUT_CARDHOME: {
        if ("layout/card_home_0".equals(tag)) {
          return new CardHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_home is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLISTTEXT: {
        if ("layout/card_list_text_0".equals(tag)) {
          return new CardListTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLISTTEXTCHECK: {
        if ("layout/card_list_text_check_0".equals(tag)) {
          return new CardListTextCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list_text_check is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSCENE: {
        if ("layout/card_scene_0".equals(tag)) {
          return new CardSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSCENECLOSE: {
        if ("layout/card_scene_close_0".equals(tag)) {
          return new CardSceneCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_scene_close is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSCENELINE: {
        if ("layout/card_scene_line_0".equals(tag)) {
          return new CardSceneLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_scene_line is invalid. Received: " + tag);
      }
      // The toolbar cases, 72 to 79, all sit in this block. Reordering the constants so that any
      // toolbar went above 100 would mean moving its case to getDataBinder2 as well.
      case  LAYOUT_CMXTOOLBAR: {
        if ("layout/cmx_toolbar_0".equals(tag)) {
          return new CmxToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmx_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_CMXTOOLBARADDSCENE: {
        if ("layout/cmx_toolbar_add_scene_0".equals(tag)) {
          return new CmxToolbarAddSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmx_toolbar_add_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_CMXTOOLBARCONTROLTAB: {
        if ("layout/cmx_toolbar_control_tab_0".equals(tag)) {
          return new CmxToolbarControlTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmx_toolbar_control_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_CMXTOOLBARHOMETAB: {
        if ("layout/cmx_toolbar_home_tab_0".equals(tag)) {
          return new CmxToolbarHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmx_toolbar_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_CMXTOOLBARNOBG: {
        if ("layout/cmx_toolbar_no_bg_0".equals(tag)) {
          return new CmxToolbarNoBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmx_toolbar_no_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_CMXTOOLBARNOBGRIGHTBUTTON: {
        if ("layout/cmx_toolbar_no_bg_right_button_0".equals(tag)) {
          return new CmxToolbarNoBgRightButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmx_toolbar_no_bg_right_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CMXTOOLBARRIGHTBUTTON: {
        if ("layout/cmx_toolbar_right_button_0".equals(tag)) {
          return new CmxToolbarRightButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmx_toolbar_right_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CMXTOOLBARTRANSPARENTBG: {
        if ("layout/cmx_toolbar_transparent_bg_0".equals(tag)) {
          return new CmxToolbarTransparentBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cmx_toolbar_transparent_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOACH: {
        if ("layout/fragment_coach_0".equals(tag)) {
          return new FragmentCoachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOACHTAB: {
        if ("layout/fragment_coach_tab_0".equals(tag)) {
          return new FragmentCoachTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTROLFAVORITETAB: {
        if ("layout/fragment_control_favorite_tab_0".equals(tag)) {
          return new FragmentControlFavoriteTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control_favorite_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTROLTAB: {
        if ("layout/fragment_control_tab_0".equals(tag)) {
          return new FragmentControlTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTROLTABITEM: {
        if ("layout/fragment_control_tab_item_0".equals(tag)) {
          return new FragmentControlTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHIDDEN: {
        if ("layout/fragment_hidden_0".equals(tag)) {
          return new FragmentHiddenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hidden is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETAB: {
        if ("layout/fragment_home_tab_0".equals(tag)) {
          return new FragmentHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
      }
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
      case  LAYOUT_PREFERENCESWITCHLINE2: {
        if ("layout/preference_switch_line2_0".equals(tag)) {
          return new PreferenceSwitchLine2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_switch_line2 is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFERENCETEXTLINE1: {
        if ("layout/preference_text_line1_0".equals(tag)) {
          return new PreferenceTextLine1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_text_line1 is invalid. Received: " + tag);
      }
      // Number 100 closes this block. A layout added as 101 or higher must get its case in
      // getDataBinder2.
      case  LAYOUT_RECYCLERADDSPACEITEM: {
        if ("layout/recycler_add_space_item_0".equals(tag)) {
          return new RecyclerAddSpaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_add_space_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a number from 51 to 100 that has no case here, so the caller gets null.
    return null;
  }

  /**
   * Serves 101 to 114, which is 14 numbers. Room is left for 36 more, up to 150, before a fourth
   * helper and a matching case 3 in getDataBinder would be needed.
   */
  private final ViewDataBinding getDataBinder2(DataBindingComponent component, View view, int layoutId, Object tag) {
    switch(layoutId) {
      // Number 101, the first entry of this block, because (101 - 1) / 50 = 2.
      case  LAYOUT_RECYCLERCOACHITEM: {
        if ("layout/recycler_coach_item_0".equals(tag)) {
          return new RecyclerCoachItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_coach_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERDEVICESENSORITEM: {
        if ("layout/recycler_device_sensor_item_0".equals(tag)) {
          return new RecyclerDeviceSensorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_device_sensor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLEREDITSPACEITEM: {
        if ("layout/recycler_edit_space_item_0".equals(tag)) {
          return new RecyclerEditSpaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_edit_space_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERPOPUPLISTITEM: {
        if ("layout/recycler_popup_list_item_0".equals(tag)) {
          return new RecyclerPopupListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_popup_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERREPORTERCARDITEM: {
        if ("layout/recycler_reporter_card_item_0".equals(tag)) {
          return new RecyclerReporterCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_reporter_card_item is invalid. Received: " + tag);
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
      // recycler_section_row and its _button, _check and _radio variants each need an exact tag
      // match. A row inflated from one variant cannot be bound through another's case.
      case  LAYOUT_RECYCLERSECTIONROW: {
        if ("layout/recycler_section_row_0".equals(tag)) {
          return new RecyclerSectionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_section_row is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERSECTIONROWBUTTON: {
        if ("layout/recycler_section_row_button_0".equals(tag)) {
          return new RecyclerSectionRowButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_section_row_button is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERSECTIONROWCHECK: {
        if ("layout/recycler_section_row_check_0".equals(tag)) {
          return new RecyclerSectionRowCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_section_row_check is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERSECTIONROWRADIO: {
        if ("layout/recycler_section_row_radio_0".equals(tag)) {
          return new RecyclerSectionRowRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_section_row_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERTEXTLINE3ITEM: {
        if ("layout/recycler_text_line3_item_0".equals(tag)) {
          return new RecyclerTextLine3ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_text_line3_item is invalid. Received: " + tag);
      }
      // Number 114, the highest local number, and the last case any helper holds.
      case  LAYOUT_TABCONTROLTITLE: {
        if ("layout/tab_control_title_0".equals(tag)) {
          return new TabControlTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_control_title is invalid. Received: " + tag);
      }
    }
    // Reached for a number from 101 to 150 that has no case above. With 114 as the top number this
    // covers 115 to 150, which are never produced by the table.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It converts the resource id to a local
   * number, requires a tag on the view, and hands off to the helper for that number's block. It
   * returns null for resource ids that are not in this table, which leaves them to the other
   * mappers listed by collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids from other modules are not in the table, so the lookup gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 114, so this test is the same as "the table knows this
    // layout". No negative value can come out.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and the helpers compare this same object against their
      // literals.
      final Object tag = view.getTag();
      // A known layout with no tag is a hard error, and it is raised before dispatch. Because of
      // this, the helpers never receive a null tag and their messages never read "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 layout ids
      int machineId = (localizedLayoutId - 1) / 50;
        // Worked values: local 1 and local 50 give 0; 51 and 100 give 1; 101 and 114 give 2. The
        // integer division truncates toward zero, which is why the minus one keeps 50 and 100 in
        // the lower block.
        switch(machineId) {
          case 0: {
            // Block 0, local numbers 1 to 50.
            return getDataBinder0(component, view, localizedLayoutId, tag);
          }
          case 1: {
            // Block 1, local numbers 51 to 100.
            return getDataBinder1(component, view, localizedLayoutId, tag);
          }
          case 2: {
            // Block 2, local numbers 101 to 114.
            return getDataBinder2(component, view, localizedLayoutId, tag);
          }
        }
    }
    // The result when the resource id is unknown, or when a helper has no case for the number. A
    // known layout with a bad tag never gets here, because it throws first.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. Only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup runs, so no tag check can fail for it.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload, with the same 0 for resource ids that are not
    // in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. Tags on the other views in the array play no part in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here, as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so once the tag check passes, control always continues to the
      // null return below.
      switch(localizedLayoutId) {
      }
    }
    // For any input that does not throw, this overload ends here and returns null.
    return null;
  }

  /**
   * The reverse direction: from a tag string to the R.layout resource id, with 0 standing for "not
   * in this module".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the map. That also avoids loading the nested
    // lookup class.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is the first use of that nested class, so its 114-entry
    // map is built on the first call, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. Returning it straight would unbox null and throw, so the
    // ternary turns it into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local variable id into its name. The table below holds only id 0, so any other id
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is passed straight back to the
    // caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers the runtime should also search. Each call builds new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base-adapter mapper from the data-binding library, named by its full path to avoid a
    // clash with this class's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper class with the same simple name in another package. It is written with its full
    // name because an import would clash with this class.
    result.add(new com.landario.commonlibrary.DataBinderMapperImpl());
    // A third mapper, also named by its full path for the same reason. Its layouts are resolved
    // there, not in the tables of this class.
    result.add(new com.landario.sample.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the name table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only id this table can turn into a name. Every other id reaches callers as
      // null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Nested holder for the tag-to-resource-id map, built on the first non-null call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 114 is only an initial capacity for the HashMap, not a limit; it matches the number of puts
     * below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(114);

    static {
      // Each key must be the same string that the matching helper case compares against. A
      // mismatch would let getLayoutId find a layout whose binding then fails its tag check and
      // throws. Putting the same key twice would replace the earlier resource id.
      sKeys.put("layout/activity_add_device_0", R.layout.activity_add_device);
      sKeys.put("layout/activity_add_scene_0", R.layout.activity_add_scene);
      sKeys.put("layout/activity_add_scene_detail_0", R.layout.activity_add_scene_detail);
      sKeys.put("layout/activity_add_scene_list_0", R.layout.activity_add_scene_list);
      sKeys.put("layout/activity_add_space_0", R.layout.activity_add_space);
      sKeys.put("layout/activity_aircon_0", R.layout.activity_aircon);
      sKeys.put("layout/activity_apart_complex_0", R.layout.activity_apart_complex);
      sKeys.put("layout/activity_apart_complex_webview_0", R.layout.activity_apart_complex_webview);
      sKeys.put("layout/activity_blind_0", R.layout.activity_blind);
      sKeys.put("layout/activity_boiler_0", R.layout.activity_boiler);
      sKeys.put("layout/activity_cctv_0", R.layout.activity_cctv);
      sKeys.put("layout/activity_coach_0", R.layout.activity_coach);
      sKeys.put("layout/activity_curtain_0", R.layout.activity_curtain);
      sKeys.put("layout/activity_curtain_ds485_0", R.layout.activity_curtain_ds485);
      sKeys.put("layout/activity_dimmer_light_0", R.layout.activity_dimmer_light);
      sKeys.put("layout/activity_edit_device_0", R.layout.activity_edit_device);
      sKeys.put("layout/activity_edit_space_0", R.layout.activity_edit_space);
      sKeys.put("layout/activity_emergency_0", R.layout.activity_emergency);
      sKeys.put("layout/activity_fan_0", R.layout.activity_fan);
      sKeys.put("layout/activity_fcu_0", R.layout.activity_fcu);
      sKeys.put("layout/activity_hidden_0", R.layout.activity_hidden);
      sKeys.put("layout/activity_image_transfer_0", R.layout.activity_image_transfer);
      sKeys.put("layout/activity_image_transfer_help_0", R.layout.activity_image_transfer_help);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_light_0", R.layout.activity_light);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/activity_password_door_0", R.layout.activity_password_door);
      sKeys.put("layout/activity_password_menu_0", R.layout.activity_password_menu);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_reporter_0", R.layout.activity_reporter);
      sKeys.put("layout/activity_scene_detail_0", R.layout.activity_scene_detail);
      sKeys.put("layout/activity_scene_run_0", R.layout.activity_scene_run);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_settings_license_0", R.layout.activity_settings_license);
      sKeys.put("layout/activity_smart_ir_0", R.layout.activity_smart_ir);
      sKeys.put("layout/activity_smart_ir_register_0", R.layout.activity_smart_ir_register);
      sKeys.put("layout/activity_standby_power_0", R.layout.activity_standby_power);
      sKeys.put("layout/card_control_air_sensor_0", R.layout.card_control_air_sensor);
      sKeys.put("layout/card_control_aircon_0", R.layout.card_control_aircon);
      sKeys.put("layout/card_control_boiler_0", R.layout.card_control_boiler);
      sKeys.put("layout/card_control_button_next_0", R.layout.card_control_button_next);
      sKeys.put("layout/card_control_curtain_0", R.layout.card_control_curtain);
      sKeys.put("layout/card_control_detect_sensor_0", R.layout.card_control_detect_sensor);
      sKeys.put("layout/card_control_dimmer_0", R.layout.card_control_dimmer);
      sKeys.put("layout/card_control_fan_0", R.layout.card_control_fan);
      sKeys.put("layout/card_control_favorite_0", R.layout.card_control_favorite);
      sKeys.put("layout/card_control_fcu_0", R.layout.card_control_fcu);
      sKeys.put("layout/card_control_gas_0", R.layout.card_control_gas);
      sKeys.put("layout/card_control_gas_lock_0", R.layout.card_control_gas_lock);
      sKeys.put("layout/card_control_induction_0", R.layout.card_control_induction);
      sKeys.put("layout/card_control_induction_lock_0", R.layout.card_control_induction_lock);
      sKeys.put("layout/card_control_light_0", R.layout.card_control_light);
      sKeys.put("layout/card_control_main_switch_0", R.layout.card_control_main_switch);
      sKeys.put("layout/card_control_power_0", R.layout.card_control_power);
      sKeys.put("layout/card_control_sensor_0", R.layout.card_control_sensor);
      sKeys.put("layout/card_control_smart_ir_0", R.layout.card_control_smart_ir);
      sKeys.put("layout/card_control_smart_metering_0", R.layout.card_control_smart_metering);
      sKeys.put("layout/card_control_smart_outlet_0", R.layout.card_control_smart_outlet);
      sKeys.put("layout/card_control_smart_plug_0", R.layout.card_control_smart_plug);
      sKeys.put("layout/card_control_smart_plug_ir_0", R.layout.card_control_smart_plug_ir);
      sKeys.put("layout/card_control_standby_power_0", R.layout.card_control_standby_power);
      sKeys.put("layout/card_control_temperature_humidity_sensor_0", R.layout.card_control_temperature_humidity_sensor);
      sKeys.put("layout/card_control_zigbee_repeater_0", R.layout.card_control_zigbee_repeater);
      // The first step of the card_home trace: this row is how "layout/card_home_0" becomes
      // R.layout.card_home before the lookup yields 66.
      sKeys.put("layout/card_home_0", R.layout.card_home);
      sKeys.put("layout/card_list_text_0", R.layout.card_list_text);
      sKeys.put("layout/card_list_text_check_0", R.layout.card_list_text_check);
      sKeys.put("layout/card_scene_0", R.layout.card_scene);
      sKeys.put("layout/card_scene_close_0", R.layout.card_scene_close);
      sKeys.put("layout/card_scene_line_0", R.layout.card_scene_line);
      sKeys.put("layout/cmx_toolbar_0", R.layout.cmx_toolbar);
      sKeys.put("layout/cmx_toolbar_add_scene_0", R.layout.cmx_toolbar_add_scene);
      sKeys.put("layout/cmx_toolbar_control_tab_0", R.layout.cmx_toolbar_control_tab);
      sKeys.put("layout/cmx_toolbar_home_tab_0", R.layout.cmx_toolbar_home_tab);
      sKeys.put("layout/cmx_toolbar_no_bg_0", R.layout.cmx_toolbar_no_bg);
      sKeys.put("layout/cmx_toolbar_no_bg_right_button_0", R.layout.cmx_toolbar_no_bg_right_button);
      sKeys.put("layout/cmx_toolbar_right_button_0", R.layout.cmx_toolbar_right_button);
      sKeys.put("layout/cmx_toolbar_transparent_bg_0", R.layout.cmx_toolbar_transparent_bg);
      sKeys.put("layout/fragment_coach_0", R.layout.fragment_coach);
      sKeys.put("layout/fragment_coach_tab_0", R.layout.fragment_coach_tab);
      sKeys.put("layout/fragment_control_favorite_tab_0", R.layout.fragment_control_favorite_tab);
      sKeys.put("layout/fragment_control_tab_0", R.layout.fragment_control_tab);
      sKeys.put("layout/fragment_control_tab_item_0", R.layout.fragment_control_tab_item);
      sKeys.put("layout/fragment_hidden_0", R.layout.fragment_hidden);
      sKeys.put("layout/fragment_home_tab_0", R.layout.fragment_home_tab);
      sKeys.put("layout/fragment_scene_detail_0", R.layout.fragment_scene_detail);
      sKeys.put("layout/fragment_smart_ir_register_end_0", R.layout.fragment_smart_ir_register_end);
      sKeys.put("layout/fragment_smart_ir_register_mapping_0", R.layout.fragment_smart_ir_register_mapping);
      sKeys.put("layout/fragment_smart_ir_register_set_0", R.layout.fragment_smart_ir_register_set);
      sKeys.put("layout/fragment_smart_ir_register_start_0", R.layout.fragment_smart_ir_register_start);
      sKeys.put("layout/preference_settings_account_0", R.layout.preference_settings_account);
      sKeys.put("layout/preference_settings_app_version_0", R.layout.preference_settings_app_version);
      sKeys.put("layout/preference_settings_license_0", R.layout.preference_settings_license);
      sKeys.put("layout/preference_settings_lock_0", R.layout.preference_settings_lock);
      sKeys.put("layout/preference_settings_logout_0", R.layout.preference_settings_logout);
      sKeys.put("layout/preference_settings_push_0", R.layout.preference_settings_push);
      sKeys.put("layout/preference_switch_line2_0", R.layout.preference_switch_line2);
      sKeys.put("layout/preference_text_line1_0", R.layout.preference_text_line1);
      // The tag for local number 100. Its case lives in getDataBinder1 even though it is grouped
      // here with the other recycler rows.
      sKeys.put("layout/recycler_add_space_item_0", R.layout.recycler_add_space_item);
      sKeys.put("layout/recycler_coach_item_0", R.layout.recycler_coach_item);
      sKeys.put("layout/recycler_device_sensor_item_0", R.layout.recycler_device_sensor_item);
      sKeys.put("layout/recycler_edit_space_item_0", R.layout.recycler_edit_space_item);
      sKeys.put("layout/recycler_popup_list_item_0", R.layout.recycler_popup_list_item);
      sKeys.put("layout/recycler_reporter_card_item_0", R.layout.recycler_reporter_card_item);
      sKeys.put("layout/recycler_reporter_list_item_0", R.layout.recycler_reporter_list_item);
      sKeys.put("layout/recycler_scene_list_item_0", R.layout.recycler_scene_list_item);
      sKeys.put("layout/recycler_section_header_0", R.layout.recycler_section_header);
      sKeys.put("layout/recycler_section_row_0", R.layout.recycler_section_row);
      sKeys.put("layout/recycler_section_row_button_0", R.layout.recycler_section_row_button);
      sKeys.put("layout/recycler_section_row_check_0", R.layout.recycler_section_row_check);
      sKeys.put("layout/recycler_section_row_radio_0", R.layout.recycler_section_row_radio);
      sKeys.put("layout/recycler_text_line3_item_0", R.layout.recycler_text_line3_item);
      // The last tag, matching local number 114 and the final case in getDataBinder2.
      sKeys.put("layout/tab_control_title_0", R.layout.tab_control_title);
    }
  }
}
