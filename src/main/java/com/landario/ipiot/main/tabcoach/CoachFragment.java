/*
 * Renders one coaching page: a category icon plus a title and subtitle picked by category and page
 * index. newInstance stores both values in the arguments Bundle, and onCreateView inflates the
 * layout, reads them back, and calls showPageContent. showPageContent sets the icon, then hands
 * the index to the text method for that category, which maps it to a pair of string resources.
 */
package com.landario.ipiot.main.tabcoach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.landario.common.Log;
import com.landario.ipiot.R;

public class CoachFragment extends Fragment {

    /**
     * Holds this page's 0-based index within its category, read from the KEY_PAGE_COUNT argument,
     * not the total number of pages.
     */
    private int pageCount;
    private int showPage;

    private AppCompatActivity activity;
    private View rootView;
    private AppCompatImageView icon;
    private AppCompatTextView titleView, subTitleView;

    /**
     * The second parameter is the page index. Both values go into the arguments Bundle, which the
     * framework keeps when it recreates the fragment.
     */
    public static CoachFragment newInstance(int showPage, int pageCount) {

        CoachFragment coachFragment = new CoachFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(CoachTabView.KEY_SHOW_PAGE, showPage);
        bundle.putInt(CoachTabView.KEY_PAGE_COUNT, pageCount);
        coachFragment.setArguments(bundle);

        return coachFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v();
        rootView = inflater.inflate(R.layout.fragment_coach, container, false);
        activity = (AppCompatActivity) getActivity();

        icon = rootView.findViewById(R.id.iv_icon);
        titleView = rootView.findViewById(R.id.tv_title);
        subTitleView = rootView.findViewById(R.id.tv_sub_title);

        // getArguments is only filled when the fragment was built through newInstance.
        showPage = getArguments().getInt(CoachTabView.KEY_SHOW_PAGE);
        pageCount = getArguments().getInt(CoachTabView.KEY_PAGE_COUNT);

        showPageContent();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v();
    }

    private void showPageContent() {

        // Stays -1 only when showPage matches none of the six categories.
        int iconRes = -1;

        switch (showPage) {
            case CoachTabView.PAGE_ELECTRIC:
                iconRes = R.drawable.ic_coach_timeline_elec;
                setElectricText(pageCount);
                break;
            case CoachTabView.PAGE_GAS:
                iconRes = R.drawable.ic_coach_timeline_gas;
                setGasText(pageCount);
                break;
            case CoachTabView.PAGE_WATER:
                iconRes = R.drawable.ic_coach_timeline_water;
                setWaterText(pageCount);
                break;
            case CoachTabView.PAGE_HOT_WATER:
                iconRes = R.drawable.ic_coach_timeline_hotwater;
                setHotWaterText(pageCount);
                break;
            case CoachTabView.PAGE_HEATING:
                iconRes = R.drawable.ic_coach_timeline_heat;
                setHeatingText(pageCount);
                break;
            case CoachTabView.PAGE_INNER:
                iconRes = R.drawable.ic_coach_timeline_homeair;
                setInnerText(pageCount);
                break;
        }

        icon.setImageResource(iconRes);
    }

    /**
     * Electric has four pages. Index 0 is laundry, 1 clean, 2 elec and 3 aircon, matching
     * PAGE_ELECTRIC_NUM = 4. Any other index leaves both views showing empty strings.
     */
    private void setElectricText(int pageCount) {
        String titleStr = "";
        String subTitleStr = "";

        switch (pageCount) {
            case 0:
                titleStr = getString(R.string.coach_sub_eletric_laundry_title);
                subTitleStr = getString(R.string.coach_sub_eletric_laundry_subtitle);
                break;
            case 1:
                titleStr = getString(R.string.coach_sub_eletric_clean_title);
                subTitleStr = getString(R.string.coach_sub_eletric_clean_subtitle);
                break;
            case 2:
                titleStr = getString(R.string.coach_sub_eletric_elec_title);
                subTitleStr = getString(R.string.coach_sub_eletric_elec_subtitle);
                break;
            case 3:
                titleStr = getString(R.string.coach_sub_eletric_aircon_title);
                subTitleStr = getString(R.string.coach_sub_eletric_aircon_subtitle);
                break;
        }

        titleView.setText(titleStr);
        subTitleView.setText(subTitleStr);
    }

    /**
     * Gas has one page (PAGE_GAS_NUM = 1), so only index 0 gets text, and every other index shows
     * empty strings.
     */
    private void setGasText(int pageCount) {
        String titleStr = "";
        String subTitleStr = "";

        switch (pageCount) {
            case 0:
                titleStr = getString(R.string.coach_sub_gas_title);
                subTitleStr = getString(R.string.coach_sub_gas_subtitle);
                break;
        }

        titleView.setText(titleStr);
        subTitleView.setText(subTitleStr);
    }

    /**
     * Water has one page, so only index 0 is mapped. Other indexes leave both views empty.
     */
    private void setWaterText(int pageCount) {
        String titleStr = "";
        String subTitleStr = "";

        switch (pageCount) {
            case 0:
                titleStr = getString(R.string.coach_sub_water_title);
                subTitleStr = getString(R.string.coach_sub_water_subtitle);
                break;
        }

        titleView.setText(titleStr);
        subTitleView.setText(subTitleStr);
    }

    /**
     * Hot water has one page, so only index 0 is mapped. Other indexes leave both views empty.
     */
    private void setHotWaterText(int pageCount) {
        String titleStr = "";
        String subTitleStr = "";

        switch (pageCount) {
            case 0:
                titleStr = getString(R.string.coach_sub_hotwater_title);
                subTitleStr = getString(R.string.coach_sub_hotwater_subtitle);
                break;
        }

        titleView.setText(titleStr);
        subTitleView.setText(subTitleStr);
    }


    /**
     * Heating has one page, so only index 0 is mapped. Other indexes leave both views empty.
     */
    private void setHeatingText(int pageCount) {
        String titleStr = "";
        String subTitleStr = "";

        switch (pageCount) {
            case 0:
                titleStr = getString(R.string.coach_sub_heating_title);
                subTitleStr = getString(R.string.coach_sub_heating_subtitle);
                break;
        }

        titleView.setText(titleStr);
        subTitleView.setText(subTitleStr);
    }

    /**
     * Inner has four pages: index 0 heat, 1 toilet, 2 condensation and 3 humidifier, matching
     * PAGE_INNER_NUM = 4. Any other index leaves the views empty.
     */
    private void setInnerText(int pageCount) {
        String titleStr = "";
        String subTitleStr = "";

        switch (pageCount) {
            case 0:
                titleStr = getString(R.string.coach_sub_inner_heat_title);
                subTitleStr = getString(R.string.coach_sub_inner_heat_subtitle);
                break;
            case 1:
                titleStr = getString(R.string.coach_sub_inner_toilet_title);
                subTitleStr = getString(R.string.coach_sub_inner_toilet_subtitle);
                break;
            case 2:
                titleStr = getString(R.string.coach_sub_inner_condensation_title);
                subTitleStr = getString(R.string.coach_sub_inner_condensation_subtitle);
                break;
            case 3:
                titleStr = getString(R.string.coach_sub_inner_humidifier_title);
                subTitleStr = getString(R.string.coach_sub_inner_humidifier_subtitle);
                break;
        }

        titleView.setText(titleStr);
        subTitleView.setText(subTitleStr);
    }

}
