/*
 * Declares the activity-scoped Hilt subcomponent as an abstract class, leaving its implementation
 * to Dagger. Each injector interface it extends adds that activity's inject method, so one
 * component can inject every listed screen. ActivityComponent places it at Hilt's activity level,
 * and @ActivityScoped bindings get one instance per component, which means one per activity. The
 * view-model entry point supplies the activity's default view-model factory, and the fragment
 * builder entry point lets fragments of these activities build their own components from this one.
 * GeneratedComponent marks it as a component that Hilt manages.
 */
package component;

import com.lorvirix.leplay.control.KaoPuYunActivityInjector;
import com.lorvirix.leplay.control.ui.activity.KeyboardEditActivityInjector;
import com.lorvirix.leplay.control.ui.activity.KeyboardSelectActivityInjector;
import com.lorvirix.leplay.game.detail.GameDetailInjector;
import com.lorvirix.leplay.login.ui.BindInputCodeActivityInjector;
import com.lorvirix.leplay.login.ui.BindPhoneActivityInjector;
import com.lorvirix.leplay.login.ui.InputCodeActivityInjector;
import com.lorvirix.leplay.login.ui.LoginActivityInjector;
import com.lorvirix.leplay.main.MainActivityInjector;
import com.lorvirix.leplay.main.ui.TestActivity;
import com.lorvirix.leplay.main.ui.activity.AssistantManagementActivityInjector;
import com.lorvirix.leplay.main.ui.activity.RedemptionCodeActivityInjector;
import com.lorvirix.leplay.main.ui.activity.SearchActivityInjector;
import com.lorvirix.leplay.main.ui.activity.account.EditAccountNumberActivityInjector;
import com.lorvirix.leplay.main.ui.activity.message.MessageCenterActivityInjector;
import com.lorvirix.leplay.main.ui.setting.SystemSettingActivityInjector;
import com.lorvirix.leplay.main.ui.setting.about.AboutUsActivityInjector;
import com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationActivityInjector;
import com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationPhoneActivityInjector;
import com.lorvirix.leplay.main.ui.setting.logout.AccountCancelActivityInjector;
import com.lorvirix.leplay.main.ui.setting.logout.AccountCancelResultActivityInjector;
import com.lorvirix.leplay.main.ui.setting.personalized.PersonalizedContentRecommendationActivityInjector;
import com.lorvirix.leplay.main.ui.web.WebActivity_GeneratedInjector;
import com.lorvirix.leplay.main.ui.work.WorkOrderActivity_GeneratedInjector;
import com.lorvirix.leplay.main.ui.work.WorkOrderCreateActivity_GeneratedInjector;
import com.lorvirix.leplay.main.ui.work.WorkOrderDetailActivity_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One activity's component in the form Hilt generates (LePlayApp_HiltComponents.ActivityC). Each
 * Hilt_ activity base casts it to its injector.
 */
@Subcomponent
@ActivityScoped
public abstract class ActivityC implements MainActivityInjector,
    GameDetailInjector,
    KaoPuYunActivityInjector,
    KeyboardEditActivityInjector,
    KeyboardSelectActivityInjector,
    BindInputCodeActivityInjector,
    BindPhoneActivityInjector,
    InputCodeActivityInjector,
    LoginActivityInjector,
    EditAccountNumberActivityInjector,
    MessageCenterActivityInjector,
    SearchActivityInjector,
    SystemSettingActivityInjector,
    AboutUsActivityInjector,
    AuthenticationActivityInjector,
    AuthenticationPhoneActivityInjector,
    AccountCancelActivityInjector,
    AccountCancelResultActivityInjector,
    PersonalizedContentRecommendationActivityInjector,
    WebActivity_GeneratedInjector,
    WorkOrderActivity_GeneratedInjector,
    WorkOrderCreateActivity_GeneratedInjector,
    WorkOrderDetailActivity_GeneratedInjector,
    RedemptionCodeActivityInjector,
    AssistantManagementActivityInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
  /**
   * TestActivity gets its inject method declared here directly rather than through an injector
   * interface. Dagger generates its body like the others, filling TestActivity's injected members
   * from the bindings visible to this component.
   */
  public abstract void inject(TestActivity testActivity);
}
