/*
 * Home tab presenter contract that adds nothing to BasePresenter.
 */
package com.landario.ipiot.main.tabhome;

import com.landario.ipiot.base.BasePresenter;

public interface HomePresenter extends BasePresenter {
}
