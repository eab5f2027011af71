/*
 * Turns an inflated layout's root view into the matching binding object for fourteen layouts, and
 * maps between tag strings and layout resource ids. A resource id is first reduced through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 14. A switch on that number then checks
 * the root view's tag string and builds the binding class for that layout. getLayoutId runs the
 * other way, from a tag string to the resource id, and convertBrIdToString turns a variable id
 * into its name. All tables are static and filled once in static initializers, so instances keep
 * no state of their own.
 */
package com.landario.commonlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.databinding.CmxAccountToolbarBindingImpl;
import com.landario.commonlibrary.databinding.CmxDialogButtonBindingImpl;
import com.landario.commonlibrary.databinding.CmxDialogIconBindingImpl;
import com.landario.commonlibrary.databinding.CmxDialogRadioGroupBindingImpl;
import com.landario.commonlibrary.databinding.CmxLine2TextBindingImpl;
import com.landario.commonlibrary.databinding.CmxLine2TextSwitchBindingImpl;
import com.landario.commonlibrary.databinding.CmxMeterSettingDialogBindingImpl;
import com.landario.commonlibrary.databinding.CmxRoundIconBindingImpl;
import com.landario.commonlibrary.databinding.CmxValueCtrlDialogBindingImpl;
import com.landario.commonlibrary.databinding.ProgressDialogBindingImpl;
import com.landario.commonlibrary.databinding.RecyclerIconContentBindingImpl;
import com.landario.commonlibrary.databinding.RecyclerPopupItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can mean the layout is not one of these. Each number must stay unique and must match both
     * its table entry and its case in getDataBinder.
     */
    private static final int LAYOUT_CMXACCOUNTTOOLBAR = 1;
    private static final int LAYOUT_CMXDIALOG = 2;
    private static final int LAYOUT_CMXDIALOGBUTTON = 3;
    private static final int LAYOUT_CMXDIALOGEDIT = 4;
    private static final int LAYOUT_CMXDIALOGICON = 5;
    private static final int LAYOUT_CMXDIALOGRADIOGROUP = 6;
    private static final int LAYOUT_CMXLINE2TEXT = 7;
    private static final int LAYOUT_CMXLINE2TEXTSWITCH = 8;
    private static final int LAYOUT_CMXMETERSETTINGDIALOG = 9;
    private static final int LAYOUT_CMXROUNDICON = 10;
    private static final int LAYOUT_CMXVALUECTRLDIALOG = 11;
    private static final int LAYOUT_PROGRESSDIALOG = 12;
    private static final int LAYOUT_RECYCLERICONCONTENT = 13;
    private static final int LAYOUT_RECYCLERPOPUPITEM = 14;
    /**
     * Maps each layout resource id to its local number; the capacity matches the fourteen entries
     * put in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Adding a layout here without a matching case in getDataBinder makes lookups for it fall
        // through the switch and return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_account_toolbar, LAYOUT_CMXACCOUNTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_dialog, LAYOUT_CMXDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_dialog_button, LAYOUT_CMXDIALOGBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_dialog_edit, LAYOUT_CMXDIALOGEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_dialog_icon, LAYOUT_CMXDIALOGICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_dialog_radio_group, LAYOUT_CMXDIALOGRADIOGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_line2_text, LAYOUT_CMXLINE2TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_line2_text_switch, LAYOUT_CMXLINE2TEXTSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_meter_setting_dialog, LAYOUT_CMXMETERSETTINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_round_icon, LAYOUT_CMXROUNDICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cmx_value_ctrl_dialog, LAYOUT_CMXVALUECTRLDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_icon_content, LAYOUT_RECYCLERICONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_popup_item, LAYOUT_RECYCLERPOPUPITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the base adapters mapper as a dependency, so layouts and ids this mapper does not
        // know can be resolved through it; the capacity of 1 fits that single entry.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // An unknown layoutId yields 0 here. For example, a resource id that is not in the table
        // skips every check, and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is the string the layout's root carries once inflated, of the form
            // layout/<name>_0. A root without a tag cannot be matched, so the method fails at
            // once.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag of its own layout. A known layout id with any
            // other tag, such as the cmx_dialog id with tag layout/cmx_dialog_button_0, throws
            // IllegalArgumentException naming the layout and the tag received, rather than
            // building a binding over the wrong views.
            switch(localizedLayoutId) {
                case  LAYOUT_CMXACCOUNTTOOLBAR: {
                    if ("layout/cmx_account_toolbar_0".equals(tag)) {
                        return new CmxAccountToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cmx_account_toolbar is invalid. Received: " + tag);
                }
                // This case and the cmx_dialog_edit case name their binding classes fully
                // qualified, since those two are not imported.
                case  LAYOUT_CMXDIALOG: {
                    if ("layout/cmx_dialog_0".equals(tag)) {
                        return new com.landario.commonlibrary.databinding.CmxDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cmx_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_CMXDIALOGBUTTON: {
                    if ("layout/cmx_dialog_button_0".equals(tag)) {
                        return new CmxDialogButtonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cmx_dialog_button is invalid. Received: " + tag);
                }
                case  LAYOUT_CMXDIALOGEDIT: {
                    if ("layout/cmx_dialog_edit_0".equals(tag)) {
                        return new com.landario.commonlibrary.databinding.CmxDialogEditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cmx_dialog_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_CMXDIALOGICON: {
                    if ("layout/cmx_dialog_icon_0".equals(tag)) {
                        return new CmxDialogIconBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cmx_dialog_icon is invalid. Received: " + tag);
                }
                case  LAYOUT_CMXDIALOGRADIOGROUP: {
                    if ("layout/cmx_dialog_radio_group_0".equals(tag)) {
                        return new CmxDialogRadioGroupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cmx_dialog_radio_group is invalid. Received: " + tag);
                }
                case  LAYOUT_CMXLINE2TEXT: {
                    if ("layout/cmx_line2_text_0".equals(tag)) {
                        return new CmxLine2TextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cmx_line2_text is invalid. Received: " + tag);
                }
                case  LAYOUT_CMXLINE2TEXTSWITCH: {
                    if ("layout/cmx_line2_text_switch_0".equals(tag)) {
                        return new CmxLine2TextSwitchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cmx_line2_text_switch is invalid. Received: " + tag);
                }
                case  LAYOUT_CMXMETERSETTINGDIALOG: {
                    if ("layout/cmx_meter_setting_dialog_0".equals(tag)) {
                        return new CmxMeterSettingDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cmx_meter_setting_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_CMXROUNDICON: {
                    if ("layout/cmx_round_icon_0".equals(tag)) {
                        return new CmxRoundIconBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cmx_round_icon is invalid. Received: " + tag);
                }
                case  LAYOUT_CMXVALUECTRLDIALOG: {
                    if ("layout/cmx_value_ctrl_dialog_0".equals(tag)) {
                        return new CmxValueCtrlDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cmx_value_ctrl_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_PROGRESSDIALOG: {
                    if ("layout/progress_dialog_0".equals(tag)) {
                        return new ProgressDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERICONCONTENT: {
                    if ("layout/recycler_icon_content_0".equals(tag)) {
                        return new RecyclerIconContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_icon_content is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERPOPUPITEM: {
                    if ("layout/recycler_popup_item_0".equals(tag)) {
                        return new RecyclerPopupItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_popup_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case of
        // the switch either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read on
        // an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout only the first view's tag is checked, and a missing tag throws. After
        // that no case builds a binding, so this overload returns null for every layout in the
        // table.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map lookup.
        if (tag == null) {
            return 0;
        }
        // Inverse of the tag check in getDataBinder. For example, layout/cmx_dialog_0 gives
        // R.layout.cmx_dialog, and any tag not in the table gives 0 instead of unboxing null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so only id 0 yields a name, _all,
        // and every other id yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Nested holder classes are initialized only on first access, so these tables are built only
     * when a name or tag lookup first needs them.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 matches BR._all.
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings tested in getDataBinder; the initial capacity of 14
         * matches the entries put below.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

        static {
            sKeys.put("layout/cmx_account_toolbar_0", com.landario.commonlibrary.R.layout.cmx_account_toolbar);
            sKeys.put("layout/cmx_dialog_0", com.landario.commonlibrary.R.layout.cmx_dialog);
            sKeys.put("layout/cmx_dialog_button_0", com.landario.commonlibrary.R.layout.cmx_dialog_button);
            sKeys.put("layout/cmx_dialog_edit_0", com.landario.commonlibrary.R.layout.cmx_dialog_edit);
            sKeys.put("layout/cmx_dialog_icon_0", com.landario.commonlibrary.R.layout.cmx_dialog_icon);
            sKeys.put("layout/cmx_dialog_radio_group_0", com.landario.commonlibrary.R.layout.cmx_dialog_radio_group);
            sKeys.put("layout/cmx_line2_text_0", com.landario.commonlibrary.R.layout.cmx_line2_text);
            sKeys.put("layout/cmx_line2_text_switch_0", com.landario.commonlibrary.R.layout.cmx_line2_text_switch);
            sKeys.put("layout/cmx_meter_setting_dialog_0", com.landario.commonlibrary.R.layout.cmx_meter_setting_dialog);
            sKeys.put("layout/cmx_round_icon_0", com.landario.commonlibrary.R.layout.cmx_round_icon);
            sKeys.put("layout/cmx_value_ctrl_dialog_0", com.landario.commonlibrary.R.layout.cmx_value_ctrl_dialog);
            sKeys.put("layout/progress_dialog_0", com.landario.commonlibrary.R.layout.progress_dialog);
            sKeys.put("layout/recycler_icon_content_0", com.landario.commonlibrary.R.layout.recycler_icon_content);
            sKeys.put("layout/recycler_popup_item_0", com.landario.commonlibrary.R.layout.recycler_popup_item);
        }
    }
}
