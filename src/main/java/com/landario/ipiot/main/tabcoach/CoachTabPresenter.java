/*
 * Presenter contract for the coach tab; it adds nothing to BasePresenter.
 */
package com.landario.ipiot.main.tabcoach;

import com.landario.ipiot.base.BasePresenter;

public interface CoachTabPresenter extends BasePresenter {
}
