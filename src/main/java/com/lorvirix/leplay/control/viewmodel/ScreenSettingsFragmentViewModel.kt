/*
 * Builds the fixed option lists for the screen-settings view, returning a new list on each call
 * and storing no state.
 */
package com.lorvirix.leplay.control.viewmodel

import androidx.lifecycle.ViewModel
import app.settings.model.ResolutionBean
import app.settings.model.ScreenSettingBean
import app.settings.model.ScreenSettingForVipBean

/**
 * 屏幕设置ViewModel
 */
class ScreenSettingsFragmentViewModel : ViewModel() {

    fun getFpsOptions(): List<ScreenSettingForVipBean> {
        val items = ArrayList<ScreenSettingForVipBean>()
        // Both fps options pass 1 as their third argument, and each label matches its numeric fps.
        items.add(ScreenSettingForVipBean("30", 30, 1))
        items.add(ScreenSettingForVipBean("60", 60, 1))
        return items
    }

    fun getPictureSizeOptions(): List<ScreenSettingBean> {
        val items = ArrayList<ScreenSettingBean>()
        items.add(ScreenSettingBean("适应", 2049))
        items.add(ScreenSettingBean("拉伸", 2050))
        return items
    }

    fun getResolutionOptions(): List<ResolutionBean> {
        val items = ArrayList<ResolutionBean>()

        // The code 19201080 is the width and height written side by side, the same value that
        // toQualityLevel in KaoPuYunFragmentViewModel matches to pick a level.
        items.add(ResolutionBean("1920x1080", 19201080, 1920, 1080))
        items.add(ResolutionBean("1280x720", 1280720, 1280, 720))
        return items
    }
}
