/*
 * Callbacks a view supplies to show and hide a loading dialog and to report errors.
 */
package com.melrator.shenbosports.ui.view.base;

public interface BaseView {

    /**
     * 显示对话框
     */
    void showLoading(String title);


    /**
     * 隐藏对话框
     */
    void hideLoading();

    /**
     * 显示错误信息
     *
     * @param msg
     */
    void showError(String msg);


}
