/*
 * Renders one coaching page: an icon chosen by category, and a title and subtitle chosen by the
 * page's index within that category. CoachActivity creates each instance through newInstance,
 * which stores both numbers in the argument bundle. onCreateView reads them back, and updateIcon
 * dispatches on the category to the matching text setter. The view is inflated once per fragment
 * instance and returned again whenever the pager asks for it.
 */
package com.landario.iphomeiot.main.tabcoach;

import static com.landario.iphomeiot.main.tabcoach.CoachTabContract.*;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.databinding.FragmentCoachBinding;

public class CoachFragment extends Fragment {

    private FragmentCoachBinding binding;
    private AppCompatActivity activity;
    private View rootView;
    /**
     * showPage holds the category code and pageCount holds this page's index within the category;
     * both are copied from the arguments in onCreateView.
     */
    private int showPage, pageCount;

    /**
     * The second argument is stored under KEY_PAGE_COUNT, but CoachActivity passes its loop index,
     * so it is read back as the page index. Keeping both values in the arguments lets them come
     * back when the system recreates the fragment.
     */
    public static CoachFragment newInstance(int showPage, int pageCount){
        CoachFragment fragment = new CoachFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SHOW_PAGE, showPage);
        args.putInt(KEY_PAGE_COUNT, pageCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v();

        // The binding is created on the first call only; later calls return the same rootView, so
        // binding keeps referring to the views that are returned.
        if(rootView == null){
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coach, container, false);
            rootView = binding.getRoot();

        }
        activity = (AppCompatActivity) getActivity();
        // Arguments are reread and the texts refreshed on every call, including when the cached
        // view is reused.
        showPage = getArguments().getInt(KEY_SHOW_PAGE);
        pageCount = getArguments().getInt(KEY_PAGE_COUNT);
        updateIcon();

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

    private void updateIcon(){
        int resId = -1;
        // Each category sets both the icon and its texts; for example, showPage 5 (PAGE_INNER)
        // with index 2 picks the home-air icon and the condensation title and subtitle.
        switch (showPage){
            case PAGE_ELECTRIC:
                resId = R.drawable.ic_coach_timeline_elec;
                setElectricTexts(pageCount);
                break;
            case PAGE_GAS:
                resId = R.drawable.ic_coach_timeline_gas;
                setGasTexts(pageCount);
                break;
            case PAGE_WATER:
                resId = R.drawable.ic_coach_timeline_water;
                setWaterTexts(pageCount);
                break;
            case PAGE_HOT_WATER:
                resId = R.drawable.ic_coach_timeline_hotwater;
                setHotWaterTexts(pageCount);
                break;
            case PAGE_HEATING:
                resId = R.drawable.ic_coach_timeline_heat;
                setHeatingTexts(pageCount);
                break;
            case PAGE_INNER:
                resId = R.drawable.ic_coach_timeline_homeair;
                setInnerTexts(pageCount);
                break;
            default:
        }
        binding.ivIcon.setImageResource(resId);
    }

    /**
     * Electric has four cases, indexes 0 to 3, matching PAGE_ELECTRIC_NUM. An index outside them
     * leaves both strings empty, which blanks the text views.
     */
    private void setElectricTexts(int page){
        String title = "";
        String subTitle = "";

        switch (page){
            case 0:
                title = getString(R.string.coach_sub_eletric_laundry_title);
                subTitle = getString(R.string.coach_sub_eletric_laundry_subtitle);
                break;
            case 1:
                title = getString(R.string.coach_sub_eletric_clean_title);
                subTitle = getString(R.string.coach_sub_eletric_clean_subtitle);
                break;
            case 2:
                title = getString(R.string.coach_sub_eletric_elec_title);
                subTitle = getString(R.string.coach_sub_eletric_elec_subtitle);
                break;
            case 3:
                title = getString(R.string.coach_sub_eletric_aircon_title);
                subTitle = getString(R.string.coach_sub_eletric_aircon_subtitle);
                break;
        }

        binding.tvTitle.setText(title);
        binding.tvSubTitle.setText(subTitle);
    }

    /**
     * Gas, like water, hot water and heating, has a single page, so only index 0 has text,
     * matching its count constant of 1.
     */
    private void setGasTexts(int page){
        String title = "";
        String subTitle = "";

        switch (page){
            case 0:
                title = getString(R.string.coach_sub_gas_title);
                subTitle = getString(R.string.coach_sub_gas_subtitle);
                break;
        }

        binding.tvTitle.setText(title);
        binding.tvSubTitle.setText(subTitle);
    }

    private void setWaterTexts(int page){
        String title = "";
        String subTitle = "";

        switch (page){
            case 0:
                title = getString(R.string.coach_sub_water_title);
                subTitle = getString(R.string.coach_sub_water_subtitle);
                break;
        }

        binding.tvTitle.setText(title);
        binding.tvSubTitle.setText(subTitle);
    }

    private void setHotWaterTexts(int page){
        String title = "";
        String subTitle = "";

        switch (page){
            case 0:
                title = getString(R.string.coach_sub_hotwater_title);
                subTitle = getString(R.string.coach_sub_hotwater_subtitle);
                break;
        }

        binding.tvTitle.setText(title);
        binding.tvSubTitle.setText(subTitle);
    }

    private void setHeatingTexts(int page){
        String title = "";
        String subTitle = "";

        switch (page){
            case 0:
                title = getString(R.string.coach_sub_heating_title);
                subTitle = getString(R.string.coach_sub_heating_subtitle);
                break;
        }

        binding.tvTitle.setText(title);
        binding.tvSubTitle.setText(subTitle);
    }

    /**
     * Indoor texts cover indexes 0 to 3, matching PAGE_INNER_NUM of 4: heat, toilet, condensation
     * and humidifier resources in that order.
     */
    private void setInnerTexts(int page){
        String title = "";
        String subTitle = "";

        switch (page){
            case 0:
                title = getString(R.string.coach_sub_inner_heat_title);
                subTitle = getString(R.string.coach_sub_inner_heat_subtitle);
                break;
            case 1:
                title = getString(R.string.coach_sub_inner_toilet_title);
                subTitle = getString(R.string.coach_sub_inner_toilet_subtitle);
                break;
            case 2:
                title = getString(R.string.coach_sub_inner_condensation_title);
                subTitle = getString(R.string.coach_sub_inner_condensation_subtitle);
                break;
            case 3:
                title = getString(R.string.coach_sub_inner_humidifier_title);
                subTitle = getString(R.string.coach_sub_inner_humidifier_subtitle);
                break;
        }

        // The text views are set even when no case matched, so text left on a reused view is
        // replaced by empty strings.
        binding.tvTitle.setText(title);
        binding.tvSubTitle.setText(subTitle);
    }
}
