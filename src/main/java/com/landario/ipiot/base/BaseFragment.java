/*
 * Fragment base whose back press is delegated to BackPressImpl, which forwards it to child
 * fragments.
 */
package com.landario.ipiot.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment implements OnBackPressListener {

    @Override
    public boolean onBackPressed() {
        return new BackPressImpl(this).onBackPressed();
    }
}
