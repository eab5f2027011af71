/*
 * Contract the CCTV screen implements for its presenter: progress display, view switching by
 * resource id, filling the list from a string, and reading back or highlighting rows.
 */
package com.landario.ipiot.main.tabapps.monitoring;

import com.landario.ipiot.base.BaseView;

import java.util.List;

public interface CctvView extends BaseView<CctvPresenter> {

	public void showProgress(String title);
	public void dismissProgress();

	public void setView(int type, int resId);
	public void setView(int resId);
	public void setList(String list);
	public List<CctvSectionRow> getList();
	public void setListSelector(int position, boolean isSelected);
}
