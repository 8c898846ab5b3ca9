/*
 * Collects the activity-level injector and entry-point interfaces for the control, game detail,
 * login and main screens into one abstract type with no body of its own. LoginPageInjector is
 * imported, while the others are written fully qualified, with the same effect.
 */
package com.mirora;

import com.lorvirix.leplay.login.ui.LoginPageInjector;

/**
 * Being abstract and empty, this class adds no state or methods. A concrete subclass must
 * implement every abstract method it inherits from all the listed interfaces, so adding an
 * interface here widens what that subclass has to provide. Conflicting default methods with the
 * same signature would have to be overridden there.
 */
public abstract class AppBaseActivity implements
        com.lorvirix.leplay.control.ControlEntryPoint,
        com.lorvirix.leplay.control.ui.activity.ControlActivityInjector,
        com.lorvirix.leplay.control.ui.activity.ControlPanelActivityInjector,
        com.lorvirix.leplay.game.detail.GameDetailInjector,
        com.lorvirix.leplay.login.ui.LoginActivityInjector,
        com.lorvirix.leplay.login.ui.LoginFragmentInjector,
        com.lorvirix.leplay.login.ui.LoginDialogInjector,
        LoginPageInjector,
        com.lorvirix.leplay.main.MainEntryPoint,
        com.lorvirix.leplay.main.ui.MainUiInjector,
        com.lorvirix.leplay.main.ui.activity.MainActivityInjector,
        com.lorvirix.leplay.main.ui.activity.HomeActivityInjector,
        com.lorvirix.leplay.main.ui.activity.WelcomeActivityInjector,
        com.lorvirix.leplay.main.ui.activity.account.AccountInjector,
        com.lorvirix.leplay.main.ui.activity.message.MessageInjector,
        com.lorvirix.leplay.main.ui.setting.SettingInjector,
        com.lorvirix.leplay.main.ui.setting.about.AboutInjector,
        com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationInjector,
        com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationFormInjector,
        com.lorvirix.leplay.main.ui.setting.logout.LogoutInjector,
        com.lorvirix.leplay.main.ui.setting.logout.LogoutConfirmInjector,
        com.lorvirix.leplay.main.ui.setting.personalized.PersonalizedInjector,
        com.lorvirix.leplay.main.ui.web.WebInjector,
        com.lorvirix.leplay.main.ui.work.WorkInjector,
        com.lorvirix.leplay.main.ui.work.WorkListInjector,
        com.lorvirix.leplay.main.ui.work.WorkDetailInjector,
        entrypoints.ActivityEntryPoint,
        creators.EntryPoints.ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.OooOO0_2.OooO00o_2,
        components.ComponentMarker {
}
