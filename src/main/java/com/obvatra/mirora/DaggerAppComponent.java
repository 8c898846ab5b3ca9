/*
 * Builds the app's object graph as a tree of nested components: an application-wide root that owns
 * the singletons (token and user stores, the database and its DAOs, the network stack and two
 * managers), an activity-retained level, per-activity and per-fragment levels, and a
 * per-view-model level. Callers start at builder(), pass an ApplicationContextModule and receive
 * the root; each level then hands out builders for the level below, and every child keeps
 * references to its ancestors. Singletons are created lazily on first get through
 * DoubleCheck-wrapped SwitchingProvider objects that choose a factory call by integer id, while
 * repositories are rebuilt on every request from those shared singletons. View models reach Hilt
 * through a class-name map plus a matching key set, and two assisted factories pass runtime ints
 * into GameDetailViewModel and HomeGameViewModel.
 */
package com.obvatra.mirora;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.lorvirix.leplay.control.KaoPuYunActivity;
import com.lorvirix.leplay.control.ui.activity.KeyboardEditActivity;
import com.lorvirix.leplay.control.ui.activity.KeyboardSelectActivity;
import com.lorvirix.leplay.control.ui.fragment.KaoPuYunFragment;
import com.lorvirix.leplay.control.ui.fragment.OffMachineSettlementFragment;
import com.lorvirix.leplay.control.ui.fragment.OperationSettingsForCloudGameFragment;
import com.lorvirix.leplay.control.ui.fragment.OperationSettingsFragment;
import com.lorvirix.leplay.control.ui.fragment.SaveKeyboardConfigFragment;
import com.lorvirix.leplay.control.viewmodel.KaoPuYunActivityViewModel;
import com.lorvirix.leplay.control.viewmodel.KaoPuYunFragmentViewModel;
import com.lorvirix.leplay.control.viewmodel.KeyboardSelectViewModel;
import com.lorvirix.leplay.control.viewmodel.OperationSettingsViewModel;
import com.lorvirix.leplay.control.viewmodel.SaveKeyboardConfigViewModel;
import com.lorvirix.leplay.core.data.repository.LoginRepositoryImpl;
import com.lorvirix.leplay.core.data.repository.UserRepositoryImpl;
import com.lorvirix.leplay.core.data.repository.WorkOrderRepositoryImpl;
import com.lorvirix.leplay.core.database.LePlayDatabase;
import com.lorvirix.leplay.game.detail.GameDetailActivity;
import com.lorvirix.leplay.game.detail.GameDetailViewModel;
import com.lorvirix.leplay.game.detail.ui.dialog.InsufficientBalanceDialog;
import com.lorvirix.leplay.game.detail.ui.dialog.InsufficientBalanceViewModel;
import com.lorvirix.leplay.login.ui.BindInputCodeActivity;
import com.lorvirix.leplay.login.ui.BindPhoneActivity;
import com.lorvirix.leplay.login.ui.InputCodeActivity;
import com.lorvirix.leplay.login.ui.LoginActivity;
import com.lorvirix.leplay.login.ui.LoginViewModel;
import com.lorvirix.leplay.main.MainActivity;
import com.lorvirix.leplay.main.ui.TestActivity;
import com.lorvirix.leplay.main.ui.activity.AssistantManagementActivity;
import com.lorvirix.leplay.main.ui.activity.RedemptionCodeActivity;
import com.lorvirix.leplay.main.ui.activity.RedemptionCodeViewModel;
import com.lorvirix.leplay.main.ui.activity.SearchActivity;
import com.lorvirix.leplay.main.ui.activity.account.EditAccountNumberActivity;
import com.lorvirix.leplay.main.ui.activity.message.MessageCenterActivity;
import com.lorvirix.leplay.main.ui.activity.message.MessageCenterViewModel;
import com.lorvirix.leplay.main.ui.dialog.SelectGameListDialog;
import com.lorvirix.leplay.main.ui.home.GameLibraryFragment;
import com.lorvirix.leplay.main.ui.home.HomeFragment;
import com.lorvirix.leplay.main.ui.home.HomeGameFragment;
import com.lorvirix.leplay.main.ui.home.viewmodel.HomeGameViewModel;
import com.lorvirix.leplay.main.ui.home.viewmodel.HomeViewModel;
import com.lorvirix.leplay.main.ui.mine.MineFragment;
import com.lorvirix.leplay.main.ui.mine.viewmodel.MineFragmentViewModel;
import com.lorvirix.leplay.main.ui.queue.QueueFragment;
import com.lorvirix.leplay.main.ui.queue.QueueViewModel;
import com.lorvirix.leplay.main.ui.setting.AccountCancelViewModel;
import com.lorvirix.leplay.main.ui.setting.SystemSettingActivity;
import com.lorvirix.leplay.main.ui.setting.about.AboutUsActivity;
import com.lorvirix.leplay.main.ui.setting.about.AboutUsViewModel;
import com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationActivity;
import com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationPhoneActivity;
import com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationViewModel;
import com.lorvirix.leplay.main.ui.setting.logout.AccountCancelActivity;
import com.lorvirix.leplay.main.ui.setting.logout.AccountCancelResultActivity;
import com.lorvirix.leplay.main.ui.setting.personalized.PersonalizedContentRecommendationActivity;
import com.lorvirix.leplay.main.ui.web.WebActivity;
import com.lorvirix.leplay.main.ui.web.WebFragment;
import com.lorvirix.leplay.main.ui.web.WebViewModel;
import com.lorvirix.leplay.main.ui.work.WorkOrderActivity;
import com.lorvirix.leplay.main.ui.work.WorkOrderCreateActivity;
import com.lorvirix.leplay.main.ui.work.WorkOrderDetailActivity;
import com.lorvirix.leplay.main.ui.work.WorkOrderFragment;
import com.lorvirix.leplay.main.ui.work.WorkOrderViewModel;
import com.lorvirix.leplay.main.viewmodel.AccountViewModel;
import com.lorvirix.leplay.main.viewmodel.GameLibraryViewModel;
import com.lorvirix.leplay.main.viewmodel.MainViewModel;
import com.lorvirix.leplay.main.viewmodel.SearchViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import app.core.model.TokenStore;
import app.core.model.UserInfoStore;

import di.DispatchCenterManagerFactory;
import di.ServerRoomManagerFactory;
import di.TokenStoreFactory;
import di.UserInfoStoreFactory;

import app.core.query.DispatchCenterManager;

import component.ActivityC;
import component.ActivityRetainedC;
import component.FragmentC;
import component.SingletonC;
import component.ViewModelC;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import app.room.ServerRoomManager;
import app.connect.dao.ConnectConfigDao;
import app.connect.dao.GameAccountDao;
import app.di.network.CoroutineDispatcherProvider;
import app.di.network.NetworkModule;
import app.di2.DatabaseModule;
import api.repository.ObnoDexApi;
import api.repository.LePlayRepository;
import network.interceptor.TokenInterceptor;

/**
 * Serves only as an entry point: its public members are builder() and the Builder class, and every
 * component class below is private, so outside code sees them only through the abstract types they
 * extend, such as SingletonC and ActivityRetainedC.
 */
public final class DaggerAppComponent {
    /**
     * applicationContextModule must be set on the returned builder before build is called.
     */
    public static Builder builder() {
        // Each call returns a new builder with no shared state, so two builders that are both
        // built yield two independent graphs, each with its own singletons, database and HTTP
        // client.
        return new Builder();
    }

    /**
     * The private constructor leaves builder() as the only way to obtain an instance.
     */
    public static final class Builder {
        /**
         * Stays null until applicationContextModule is called; build rejects a builder whose field
         * is still null.
         */
        private ApplicationContextModule appModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule appModule) {
            // A null argument throws NullPointerException here and leaves any module set earlier
            // in place; a second non-null call replaces the first module.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public SingletonC build() {
            // Throws IllegalStateException if the module was never set. Each call constructs a new
            // AppComponentImpl, so calling build twice on one builder gives two separate graphs
            // that share only the module object.
            Preconditions.checkBuilderRequirement(this.appModule, ApplicationContextModule.class);
            return new AppComponentImpl(this.appModule);
        }
    }

    /**
     * Root of the tree: holds at most one instance of each singleton binding, created on demand,
     * plus the helpers that assemble repositories. Child components keep a reference to this
     * object and reach every singleton through it.
     */
    private static final class AppComponentImpl extends SingletonC {
        /**
         * Same object as this; it is handed to every SwitchingProvider so their get methods can
         * read the provider fields below at call time.
         */
        private final AppComponentImpl appComponent = this;
        /**
         * Each provider field is assigned once in initialize and wraps a SwitchingProvider in
         * DoubleCheck, so the first get builds the instance and every later get, from any thread,
         * returns that same instance.
         */
        private Provider<ConnectConfigDao> connectConfigDaoProvider;
        private Provider<ServerRoomManager> serverRoomManagerProvider;
        private Provider<TokenStore> tokenStoreProvider;
        private Provider<UserInfoStore> userInfoStoreProvider;
        private Provider<DispatchCenterManager> dispatchCenterManagerProvider;
        private Provider<TokenInterceptor> tokenInterceptorProvider;
        private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
        private Provider<ObnoDexApi> obnoDexApiProvider;
        /**
         * Read only by case 3 of the root SwitchingProvider, which asks it for the Application
         * needed to open the database.
         */
        private final ApplicationContextModule appModule;
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<GameAccountDao> gameAccountDaoProvider;
        private Provider<Retrofit> retrofitProvider;
        private Provider<LePlayDatabase> databaseProvider;
        private Provider<LePlayRepository> lePlayRepositoryProvider;

        /**
         * The module is stored before initialize runs; initialize itself creates no instances, and
         * the module field is read later, when the database is first requested.
         */
        private AppComponentImpl(ApplicationContextModule appModule) {
            this.appModule = appModule;
            initialize(appModule);
        }

        /**
         * Repositories are created anew on every call and never cached; only what they wrap is
         * shared. For example, one AccountViewModel gets its own GameDetailRepositoryImpl and
         * GameAccountRepositoryImpl. Both still hold the single LePlayRepository, and the game
         * repository holds the single ServerRoomManager. The dispatcher is requested again for
         * each repository built.
         */
        private com.lorvirix.leplay.core.data.repository.QueueRepositoryImpl newQueueRepository() {
            // The first call also creates DispatchCenterManager, which needs TokenStore, the
            // ConnectConfigDao (and therefore the database) and ServerRoomManager, so this one
            // call can create five or more singletons at once.
            return new com.lorvirix.leplay.core.data.repository.QueueRepositoryImpl(this.lePlayRepositoryProvider.get(), this.connectConfigDaoProvider.get(), this.dispatchCenterManagerProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
        }

        private com.lorvirix.leplay.core.data.repository.GameRepositoryImpl newGameRepository() {
            // GameRepositoryImpl and KaoPuYunRepositoryImpl both receive the one
            // ServerRoomManager, so a view model holding both sees one room-manager state.
            return new com.lorvirix.leplay.core.data.repository.GameRepositoryImpl(this.lePlayRepositoryProvider.get(), this.connectConfigDaoProvider.get(), this.serverRoomManagerProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
        }

        private com.lorvirix.leplay.core.data.repository.GameAccountRepositoryImpl newGameAccountRepository() {
            // The only repository that takes GameAccountDao; when no other DAO has been requested
            // yet, its first call opens the database through case 3.
            return new com.lorvirix.leplay.core.data.repository.GameAccountRepositoryImpl(this.lePlayRepositoryProvider.get(), this.gameAccountDaoProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
        }

        private com.lorvirix.leplay.core.data.repository.HomeRepositoryImpl newHomeRepository() {
            // Needs only the LePlayRepository, but the first such request in the process still
            // builds the whole network chain: ObnoDexApi, Retrofit, OkHttpClient, both
            // interceptors and TokenStore.
            return new com.lorvirix.leplay.core.data.repository.HomeRepositoryImpl(this.lePlayRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
        }

        private com.lorvirix.leplay.core.data.repository.control.KeyboardRepositoryImpl newKeyboardRepository() {
            // Shares the ConnectConfigDao singleton with the queue, game and KaoPuYun repositories
            // and with both managers, so all of them work against the same DAO instance.
            return new com.lorvirix.leplay.core.data.repository.control.KeyboardRepositoryImpl(this.lePlayRepositoryProvider.get(), this.connectConfigDaoProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
        }

        private LoginRepositoryImpl newLoginRepository() {
            return new LoginRepositoryImpl(this.lePlayRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
        }

        private com.lorvirix.leplay.core.data.repository.main.MineRepositoryImpl newMineRepository() {
            return new com.lorvirix.leplay.core.data.repository.main.MineRepositoryImpl(this.lePlayRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
        }

        private UserRepositoryImpl newUserRepository() {
            return new UserRepositoryImpl(this.lePlayRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
        }

        private WorkOrderRepositoryImpl newWorkOrderRepository() {
            return new WorkOrderRepositoryImpl(this.lePlayRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
        }

        private com.lorvirix.leplay.core.data.repository.control.KaoPuYunRepositoryImpl newKaoPuYunRepository() {
            // The argument order differs from the other repositories, with the DAO and room
            // manager ahead of the LePlayRepository; it has to match KaoPuYunRepositoryImpl's
            // constructor. Java evaluates the arguments left to right, so here the DAO is created
            // before the network chain.
            return new com.lorvirix.leplay.core.data.repository.control.KaoPuYunRepositoryImpl(this.connectConfigDaoProvider.get(), this.serverRoomManagerProvider.get(), this.lePlayRepositoryProvider.get(), CoroutineDispatcherProvider.provideDispatcher());
        }

        /**
         * Only wires providers and calls no get, so nothing is instantiated here. Because each
         * SwitchingProvider reads its sibling fields through appComponent when get runs, the
         * assignment order (ids 1, 3, 2, 5, ...) need not follow the dependency order. All
         * thirteen fields must be set before the first get, since a provider that reads a
         * still-null field throws NullPointerException.
         */
        private void initialize(ApplicationContextModule appModuleParam) {
            this.tokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 1));
            this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 3));
            this.connectConfigDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 2));
            this.userInfoStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 5));
            this.serverRoomManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 4));
            this.dispatchCenterManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 0));
            this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 10));
            this.tokenInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 11));
            this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 9));
            this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 8));
            this.obnoDexApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 7));
            this.lePlayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 6));
            this.gameAccountDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponent, 12));
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new builder, and each build of it makes a new
            // ActivityRetainedCImpl that shares this root's singletons.
            return new ActivityRetainedCBuilder(this.appComponent);
        }

        @Override
        public ServerRoomManager getStatus() {
            // Returns the singleton ServerRoomManager. On a first call this builds TokenStore,
            // UserInfoStore, the database and ConnectConfigDao along the way, through cases 4, 1,
            // 5, 2 and 3.
            return serverRoomManagerProvider.get();
        }

        @Override
        public DispatchCenterManager getConfig() {
            // Returns the singleton DispatchCenterManager. On a first call, case 0 creates
            // TokenStore, then ConnectConfigDao with its database, then ServerRoomManager, which
            // reuses those two and adds UserInfoStore.
            return dispatchCenterManagerProvider.get();
        }

        @Override
        public void injectLePlayApp(LePlayApp app) {

        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns an empty set on every call, which binds no value, so Hilt keeps its default
            // for this fragment context setting.
            return Collections.emptySet();
        }

        /**
         * One class serves all thirteen root bindings, choosing the factory call by id. The
         * unchecked (T) cast relies on initialize pairing each id with a field of the matching
         * type; a mismatched id would compile and then fail with ClassCastException where the
         * value is used.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponent;
            /**
             * Valid values are 0 to 12, as assigned in initialize; any other value falls through
             * to default and throws AssertionError carrying the id.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            // Creates the singleton binding selected by id.
            @Override
            public T get() {
                switch (this.id) {
                    case 0:
                        // Dependencies go through the cached providers, so DispatchCenterManager
                        // and ServerRoomManager receive the very same TokenStore and
                        // ConnectConfigDao objects.
                        return (T) DispatchCenterManagerFactory.provideDispatchCenterManager(this.appComponent.tokenStoreProvider.get(), this.appComponent.connectConfigDaoProvider.get(), this.appComponent.serverRoomManagerProvider.get());
                    case 1:
                        // Takes no inputs, and its DoubleCheck wrapper makes it the single
                        // TokenStore shared by both managers and the header interceptor.
                        return (T) TokenStoreFactory.provideTokenStore();
                    case 2:
                        // Both DAOs, here and in case 12, come from the one database instance
                        // created by case 3, so they share a single database.
                        return (T) DatabaseModule.INSTANCE.provideConnectConfigDao(this.appComponent.databaseProvider.get());
                    case 3:
                        // The only place the Builder's module is used: it supplies the Application
                        // that provideDatabase needs to open the database.
                        return (T) DatabaseModule.INSTANCE.provideDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.appModule));
                    case 4:
                        // Needs the two stores and the DAO. When reached from case 0, TokenStore
                        // and the DAO are already cached, so only UserInfoStore is new.
                        return (T) ServerRoomManagerFactory.provideServerRoomManager(this.appComponent.tokenStoreProvider.get(), this.appComponent.userInfoStoreProvider.get(), this.appComponent.connectConfigDaoProvider.get());
                    case 5:
                        return (T) UserInfoStoreFactory.provideUserInfoStore();
                    case 6:
                        // Top of the network chain. The first get of the LePlayRepository provider
                        // runs cases 6, 7, 8, 9, 10 and 11 in nested order, and case 1 too if
                        // TokenStore does not exist yet, which creates up to seven singletons in
                        // one call.
                        return (T) NetworkModule.INSTANCE.provideRepository(this.appComponent.obnoDexApiProvider.get());
                    case 7:
                        return (T) NetworkModule.INSTANCE.provideObnoDexApi(this.appComponent.retrofitProvider.get());
                    case 8:
                        return (T) NetworkModule.INSTANCE.provideRetrofit(this.appComponent.okHttpClientProvider.get());
                    case 9:
                        // The argument order, logging interceptor first and header interceptor
                        // second, has to match the parameters of provideOkHttpClient.
                        return (T) NetworkModule.INSTANCE.provideOkHttpClient(this.appComponent.loggingInterceptorProvider.get(), this.appComponent.tokenInterceptorProvider.get());
                    case 10:
                        return (T) NetworkModule.INSTANCE.provideLogInterceptor();
                    case 11:
                        // Receives the same TokenStore singleton that cases 0 and 4 use.
                        return (T) NetworkModule.INSTANCE.provideHeaderInterceptor(this.appComponent.tokenStoreProvider.get());
                    case 12:
                        return (T) DatabaseModule.INSTANCE.provideGameAccountDao(this.appComponent.databaseProvider.get());
                    default:
                        // Reached only for an id that initialize never assigns.
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Middle level of the tree: it owns one ActivityRetainedLifecycle and produces activity
     * builders, and each activity component built from it shares the same root and retained
     * ancestors.
     */
    private static final class ActivityRetainedCImpl extends ActivityRetainedC {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

        private ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            initializeRetained();
        }

        private void initializeRetained() {
            // Wrapped in DoubleCheck, so each retained component holds exactly one lifecycle
            // object once getActivityRetainedLifecycle is first called.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder on each call; every ActivityCImpl it builds points back to this
            // retained component.
            return new ActivityCBuilder(this.appComponentImpl, this.activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Returns the same lifecycle on every call for this component; a different retained
            // component returns its own.
            return activityRetainedLifecycleProvider.get();
        }

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImplParam, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImplParam;
                this.id = id;
            }

            @Override
            public T get() {
                if (this.id == 0) {
                    // Id 0 is the only value ever assigned here; anything else throws
                    // AssertionError below.
                    return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * One instance per ViewModelCBuilder.build call. It holds 21 providers, one per view model
     * class, and exposes them to Hilt through getHiltViewModelMap.
     */
    private static final class ViewModelCImpl extends ViewModelC {
        private final ViewModelCImpl viewModelCImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private Provider<HomeViewModel> homeViewModelProvider;
        private Provider<AboutUsViewModel> aboutUsViewModelProvider;
        private Provider<AccountViewModel> accountViewModelProvider;
        private Provider<AccountCancelViewModel> accountCancelViewModelProvider;
        private Provider<AuthenticationViewModel> authenticationViewModelProvider;
        private Provider<GameLibraryViewModel> gameLibraryViewModelProvider;
        private Provider<InsufficientBalanceViewModel> insufficientBalanceViewModelProvider;
        private Provider<KaoPuYunActivityViewModel> kaoPuYunActivityViewModelProvider;
        private Provider<KaoPuYunFragmentViewModel> kaoPuYunFragmentViewModelProvider;
        private Provider<LoginViewModel> loginViewModelProvider;
        private Provider<KeyboardSelectViewModel> keyboardSelectViewModelProvider;
        private Provider<MainViewModel> mainViewModelProvider;
        private Provider<MessageCenterViewModel> messageCenterViewModelProvider;
        private Provider<OperationSettingsViewModel> operationSettingsViewModelProvider;
        private Provider<MineFragmentViewModel> mineFragmentViewModelProvider;
        private Provider<QueueViewModel> queueViewModelProvider;
        private Provider<WorkOrderViewModel> workOrderViewModelProvider;
        private Provider<SaveKeyboardConfigViewModel> saveKeyboardConfigViewModelProvider;
        private Provider<RedemptionCodeViewModel> redemptionCodeViewModelProvider;
        private Provider<SearchViewModel> searchViewModelProvider;
        private Provider<WebViewModel> webViewModelProvider;

        private ViewModelCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImplParam, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            initializeViewModels(savedStateHandleParam, viewModelLifecycleParam);
        }

        /**
         * These providers have no DoubleCheck or SingleCheck wrapper, so every get builds a new
         * view model with new repositories. The ids 0 to 20 follow the alphabetical order of the
         * view model class names. Adding a view model needs a new id, a field, a case in
         * SwitchingProvider, a map entry and a key in getViewModelKeys.
         */
        private void initializeViewModels(SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            this.aboutUsViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 0);
            this.accountCancelViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 1);
            this.accountViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 2);
            this.authenticationViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 3);
            this.gameLibraryViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 4);
            this.homeViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 5);
            this.insufficientBalanceViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 6);
            this.kaoPuYunActivityViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 7);
            this.kaoPuYunFragmentViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 8);
            this.keyboardSelectViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 9);
            this.loginViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 10);
            this.mainViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 11);
            this.messageCenterViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 12);
            this.mineFragmentViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 13);
            this.operationSettingsViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 14);
            this.queueViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 15);
            this.redemptionCodeViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 16);
            this.saveKeyboardConfigViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 17);
            this.searchViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 18);
            this.webViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 19);
            this.workOrderViewModelProvider = new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.viewModelCImpl, 20);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Builds a new 21-entry map on every call, keyed by fully qualified class names
            // written as literal strings, so moving or renaming a view model class means editing
            // its string here. The raw Map cast lets the Provider<? extends ViewModel> values be
            // returned as Provider<ViewModel>.
            return (Map) MapBuilder.<String, Provider<? extends ViewModel>>newMapBuilder(21)
                    .put("com.lorvirix.leplay.main.ui.setting.about.AboutUsViewModel", this.aboutUsViewModelProvider)
                    .put("com.lorvirix.leplay.main.ui.setting.AccountCancelViewModel", this.accountCancelViewModelProvider)
                    .put("com.lorvirix.leplay.main.viewmodel.AccountViewModel", this.accountViewModelProvider)
                    .put("com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationViewModel", this.authenticationViewModelProvider)
                    .put("com.lorvirix.leplay.main.viewmodel.GameLibraryViewModel", this.gameLibraryViewModelProvider)
                    .put("com.lorvirix.leplay.main.ui.home.viewmodel.HomeViewModel", this.homeViewModelProvider)
                    .put("com.lorvirix.leplay.game.detail.ui.dialog.InsufficientBalanceViewModel", this.insufficientBalanceViewModelProvider)
                    .put("com.lorvirix.leplay.control.viewmodel.KaoPuYunActivityViewModel", this.kaoPuYunActivityViewModelProvider)
                    .put("com.lorvirix.leplay.control.viewmodel.KaoPuYunFragmentViewModel", this.kaoPuYunFragmentViewModelProvider)
                    .put("com.lorvirix.leplay.control.viewmodel.KeyboardSelectViewModel", this.keyboardSelectViewModelProvider)
                    .put("com.lorvirix.leplay.login.ui.LoginViewModel", this.loginViewModelProvider)
                    .put("com.lorvirix.leplay.main.viewmodel.MainViewModel", this.mainViewModelProvider)
                    .put("com.lorvirix.leplay.main.ui.activity.message.MessageCenterViewModel", this.messageCenterViewModelProvider)
                    .put("com.lorvirix.leplay.main.ui.mine.viewmodel.MineFragmentViewModel", this.mineFragmentViewModelProvider)
                    .put("com.lorvirix.leplay.control.viewmodel.OperationSettingsViewModel", this.operationSettingsViewModelProvider)
                    .put("com.lorvirix.leplay.main.ui.queue.QueueViewModel", this.queueViewModelProvider)
                    .put("com.lorvirix.leplay.main.ui.activity.RedemptionCodeViewModel", this.redemptionCodeViewModelProvider)
                    .put("com.lorvirix.leplay.control.viewmodel.SaveKeyboardConfigViewModel", saveKeyboardConfigViewModelProvider)
                    .put("com.lorvirix.leplay.main.viewmodel.SearchViewModel", this.searchViewModelProvider)
                    .put("com.lorvirix.leplay.main.ui.web.WebViewModel", this.webViewModelProvider)
                    .put("com.lorvirix.leplay.main.ui.work.WorkOrderViewModel", this.workOrderViewModelProvider)
                    .build();
        }

        /**
         * get reaches the graph only through the root, asking it for fresh repositories on each
         * call.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final ViewModelCImpl viewModelCImpl;
            private final int id;
            private final ActivityRetainedCImpl activityRetainedCImpl;

            SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImplParam, ViewModelCImpl viewModelCImplParam, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImplParam;
                this.viewModelCImpl = viewModelCImplParam;
                this.id = id;
            }

            // Creates the view model selected by id.
            @Override
            public T get() {
                switch (this.id) {
                    case 0:
                        return (T) new AboutUsViewModel(this.appComponentImpl.newUserRepository());
                    case 1:
                        // AccountCancelViewModel gets a keyboard repository alongside the user
                        // repository, so building it also touches the ConnectConfigDao and with it
                        // the database.
                        return (T) new AccountCancelViewModel(this.appComponentImpl.newUserRepository(), this.appComponentImpl.newKeyboardRepository());
                    case 2:
                        return (T) new AccountViewModel(this.appComponentImpl.newGameRepository(), this.appComponentImpl.newGameAccountRepository());
                    case 3:
                        // Both repositories passed here wrap the same LePlayRepository singleton,
                        // yet each call creates two new repository objects.
                        return (T) new AuthenticationViewModel(this.appComponentImpl.newUserRepository(), this.appComponentImpl.newLoginRepository());
                    case 4:
                        return (T) new GameLibraryViewModel(this.appComponentImpl.newGameRepository());
                    case 5:
                        return (T) new HomeViewModel(this.appComponentImpl.newHomeRepository(), this.appComponentImpl.newUserRepository());
                    case 6:
                        return (T) new InsufficientBalanceViewModel(this.appComponentImpl.newUserRepository());
                    case 7:
                        // The KaoPuYun and game repositories each receive the one
                        // ServerRoomManager, so this view model ends up with two references to the
                        // same manager through different repositories.
                        return (T) new KaoPuYunActivityViewModel(this.appComponentImpl.newKaoPuYunRepository(), this.appComponentImpl.newGameRepository(), this.appComponentImpl.newGameAccountRepository());
                    case 8:
                        // Case 8 passes the KaoPuYun repository first and the keyboard repository
                        // second, while case 14 does the reverse; each order has to match its own
                        // view model's constructor.
                        return (T) new KaoPuYunFragmentViewModel(this.appComponentImpl.newKaoPuYunRepository(), this.appComponentImpl.newKeyboardRepository());
                    case 9:
                        return (T) new KeyboardSelectViewModel(this.appComponentImpl.newKeyboardRepository());
                    case 10:
                        return (T) new LoginViewModel(this.appComponentImpl.newLoginRepository(), this.appComponentImpl.newUserRepository());
                    case 11:
                        return (T) new MainViewModel(this.appComponentImpl.newHomeRepository());
                    case 12:
                        return (T) new MessageCenterViewModel(this.appComponentImpl.newUserRepository());
                    case 13:
                        return (T) new MineFragmentViewModel(this.appComponentImpl.newMineRepository(), this.appComponentImpl.newUserRepository());
                    case 14:
                        return (T) new OperationSettingsViewModel(this.appComponentImpl.newKeyboardRepository(), this.appComponentImpl.newKaoPuYunRepository());
                    case 15:
                        // The queue repository is the one that needs DispatchCenterManager, so the
                        // first QueueViewModel can trigger creation of both managers.
                        return (T) new QueueViewModel(this.appComponentImpl.newUserRepository(), this.appComponentImpl.newQueueRepository());
                    case 16:
                        return (T) new RedemptionCodeViewModel(this.appComponentImpl.newUserRepository());
                    case 17:
                        return (T) new SaveKeyboardConfigViewModel(this.appComponentImpl.newKeyboardRepository());
                    case 18:
                        return (T) new SearchViewModel(this.appComponentImpl.newGameRepository());
                    case 19:
                        return (T) new WebViewModel(this.appComponentImpl.newUserRepository());
                    case 20:
                        return (T) new WorkOrderViewModel(this.appComponentImpl.newWorkOrderRepository());
                    default:
                        // Reached only for an id outside 0 to 20, which initializeViewModels never
                        // assigns.
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * One per activity. It supplies the Hilt view model factory and fragment builders, and it
     * holds an assisted factory used only for GameDetailActivity.
     */
    private static final class ActivityCImpl extends ActivityC {
        private final ActivityCImpl activityCImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * SingleCheck keeps the first value it returns and gives it back on later gets without
         * locking, so each activity component keeps one factory after first use.
         */
        private Provider<GameDetailViewModel.AssistedFactory> assistedFactoryProvider;

        private ActivityCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImplParam, Activity activityParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            initializeActivity(activityParam);
        }

        private void initializeActivity(Activity activityParam) {
            this.assistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, 0));
        }

        private GameDetailActivity injectGameDetailActivity(GameDetailActivity gameDetailActivity) {
            // Passes the factory rather than a view model, so a GameDetailViewModel is built only
            // when create is called on the factory with a room id.
            com.lorvirix.leplay.game.detail.GameDetailViewModelInjector.injectViewModel(gameDetailActivity, assistedFactoryProvider.get());
            return gameDetailActivity;
        }

        /**
         * Of this class's inject methods, only inject(GameDetailActivity) passes anything to its
         * argument; this one and the other inject methods with empty bodies return without
         * touching the activity.
         */
        @Override
        public void injectAboutUsActivity(AboutUsActivity aboutUsActivity) {

        }

        @Override
        public void injectAccountCancelActivity(AccountCancelActivity accountCancelActivity) {

        }

        @Override
        public void injectWorkOrderDetailActivity(WorkOrderDetailActivity workOrderDetailActivity) {

        }

        @Override
        public void injectPersonalizedContentRecommendationActivity(PersonalizedContentRecommendationActivity personalizedContentRecommendationActivity) {

        }

        @Override
        public void inject(KeyboardEditActivity keyboardEditActivity) {

        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Everything is built anew on each call: a new key set and a new ViewModelCBuilder
            // tied to this activity's retained component. Hilt's default factory consults the keys
            // to decide which view model classes it creates itself, and then uses the builder to
            // make a ViewModelC for each one.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
        }

        @Override
        public void inject(BindPhoneActivity bindPhoneActivity) {

        }

        @Override
        public void inject(BindInputCodeActivity bindInputCodeActivity) {

        }

        @Override
        public void inject(LoginActivity loginActivity) {

        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each fragment component built from this builder keeps this activity component as its
            // parent and reaches the root through it.
            return new FragmentCBuilder(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl);
        }

        @Override
        public void injectAccountCancelResultActivity(AccountCancelResultActivity accountCancelResultActivity) {

        }

        @Override
        public void inject(TestActivity testActivity) {

        }

        @Override
        public void injectWebActivity(WebActivity webActivity) {

        }

        @Override
        public void injectActivity(EditAccountNumberActivity editAccountNumberActivity) {

        }

        @Override
        public void inject(InputCodeActivity inputCodeActivity) {

        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {

        }

        @Override
        public void injectWorkOrderActivity(WorkOrderActivity workOrderActivity) {

        }

        @Override
        public void inject(KaoPuYunActivity kaoPuYunActivity) {

        }

        @Override
        public void inject(GameDetailActivity gameDetailActivity) {
            // Delegates to the private helper, which hands the activity its assisted factory.
            injectGameDetailActivity(gameDetailActivity);
        }

        @Override
        public void injectSystemSettingActivity(SystemSettingActivity systemSettingActivity) {

        }

        @Override
        public void injectAuthenticationActivity(AuthenticationActivity authenticationActivity) {

        }

        // Keys of every Hilt view model this component can create.
        public Set<String> getViewModelKeys() {
            // Each key comes from its own static helper rather than a literal string. Hilt matches
            // these keys against the map returned by getHiltViewModelMap, so the two must name the
            // same 21 classes. Because the result is a Set, two helpers returning the same string
            // would collapse into one entry.
            return SetBuilder.<String>newSetBuilder(21)
                    .add(com.lorvirix.leplay.main.ui.setting.about.AboutUsViewModelKeyModule_ProvideFactory.provide())
                    .add(com.lorvirix.leplay.main.ui.setting.AccountCancelViewModelKeyModule_ProvideFactory.provide())
                    .add(com.lorvirix.leplay.main.viewmodel.AccountViewModelRef.getAccountViewModelRef())
                    .add(com.lorvirix.leplay.main.ui.setting.authentication.AuthenticationViewModelKey.getViewModelKey())
                    .add(com.lorvirix.leplay.main.viewmodel.GameLibraryViewModelRef.getGameLibraryViewModelRef())
                    .add(com.lorvirix.leplay.main.ui.home.viewmodel.HomeViewModelKeyModule_ProvideFactory.provide())
                    .add(com.lorvirix.leplay.game.detail.ui.dialog.InsufficientBalanceViewModelKeyProvider.getViewModelKey())
                    .add(com.lorvirix.leplay.control.viewmodel.KaoPuYunActivityViewModelKey.provide())
                    .add(com.lorvirix.leplay.control.viewmodel.KaoPuYunFragmentViewModelKey.provide())
                    .add(com.lorvirix.leplay.control.viewmodel.KeyboardSelectViewModelKey.provide())
                    .add(com.lorvirix.leplay.login.ui.LoginViewModelName.getLoginViewModelName())
                    .add(com.lorvirix.leplay.main.viewmodel.MainViewModelRef.getMainViewModelRef())
                    .add(com.lorvirix.leplay.main.ui.activity.message.MessageCenterViewModelKeyProvider.getViewModelName())
                    .add(com.lorvirix.leplay.main.ui.mine.viewmodel.MineFragmentViewModelKeyModule_ProvideFactory.provide())
                    .add(com.lorvirix.leplay.control.viewmodel.OperationSettingsViewModelKey.provide())
                    .add(com.lorvirix.leplay.main.ui.queue.QueueViewModelKeyModule_ProvideFactory.provide())
                    .add(com.lorvirix.leplay.main.ui.activity.RedemptionCodeViewModelKey.provide())
                    .add(com.lorvirix.leplay.control.viewmodel.SaveKeyboardConfigViewModelKey.provide())
                    .add(com.lorvirix.leplay.main.viewmodel.SearchViewModelRef.getSearchViewModelRef())
                    .add(com.lorvirix.leplay.main.ui.web.WebViewModelKey.viewModelKey())
                    .add(com.lorvirix.leplay.main.ui.work.WorkOrderViewModelKey.viewModelKey())
                    .build();
        }

        @Override
        public void inject(KeyboardSelectActivity keyboardSelectActivity) {

        }

        @Override
        public void inject(SearchActivity searchActivity) {

        }

        @Override
        public void inject(RedemptionCodeActivity redemptionCodeActivity) {

        }

        @Override
        public void injectWorkOrderCreateActivity(WorkOrderCreateActivity workOrderCreateActivity) {

        }

        @Override
        public void injectActivity(MessageCenterActivity messageCenterActivity) {

        }

        @Override
        public void injectAuthenticationPhoneActivity(AuthenticationPhoneActivity authenticationPhoneActivity) {

        }

        @Override
        public void inject(AssistantManagementActivity assistantManagementActivity) {

        }

        /**
         * Activity-level provider with a single binding at id 0, the GameDetailViewModel factory;
         * every other id throws AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final int id;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ActivityCImpl activityCImpl;

            SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImplParam;
                this.activityCImpl = activityCImplParam;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                if (this.id == 0) {
                    // Each create call builds a new GameDetailViewModel with four new repositories
                    // and the given roomId. For example, calling create(7) twice yields two
                    // distinct view models, each with roomId 7, and nothing is cached between
                    // them.
                    return (T) new GameDetailViewModel.AssistedFactory() {
                        @Override
                        public GameDetailViewModel create(int roomId) {
                            return new GameDetailViewModel(appComponentImpl.newGameRepository(), appComponentImpl.newQueueRepository(), appComponentImpl.newGameAccountRepository(), appComponentImpl.newUserRepository(), roomId);
                        }
                    };
                }
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * One per fragment. It keeps its activity, retained and root ancestors, builds the
     * HomeGameViewModel factory, and borrows the activity's view model factory.
     */
    private static final class FragmentCImpl extends FragmentC {
        private final FragmentCImpl fragmentCImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private Provider<HomeGameViewModel.AssistedFactory> assistedFactoryProvider;

        private FragmentCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam, Fragment fragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;
            initializeFragment(fragmentParam);
        }

        private void initializeFragment(Fragment fragmentParam) {
            // Same caching as the activity's factory: after first use there is one
            // HomeGameViewModel.AssistedFactory per fragment component.
            this.assistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragmentCImpl, 0));
        }

        private HomeGameFragment injectHomeGameFragment(HomeGameFragment homeGameFragment) {
            // Hands over the factory itself, so the fragment decides when to call create and with
            // which category and status values.
            com.lorvirix.leplay.main.ui.home.HomeGameFragmentFactoryInjector.injectFactory(homeGameFragment, this.assistedFactoryProvider.get());
            return homeGameFragment;
        }

        @Override
        public void inject(OperationSettingsForCloudGameFragment fragment) {

        }

        @Override
        public void injectDialog(SelectGameListDialog dialog) {

        }

        @Override
        public void inject(OffMachineSettlementFragment fragment) {

        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse their activity's factory, so a fragment and its activity draw view
            // models from the same retained component and the same key set.
            return this.activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(SaveKeyboardConfigFragment fragment) {

        }

        @Override
        public void injectFragment(GameLibraryFragment fragment) {

        }

        @Override
        public void injectFragment(HomeGameFragment homeGameFragment) {
            // Of this class's inject methods, only this one passes anything to its argument; the
            // others leave the fragment untouched.
            injectHomeGameFragment(homeGameFragment);
        }

        @Override
        public void inject(InsufficientBalanceDialog dialog) {

        }

        @Override
        public void inject(KaoPuYunFragment fragment) {

        }

        @Override
        public void injectFragment(HomeFragment fragment) {

        }

        @Override
        public void injectMineFragment(MineFragment fragment) {

        }

        @Override
        public void injectWebFragment(WebFragment fragment) {

        }

        @Override
        public void inject(OperationSettingsFragment fragment) {

        }

        @Override
        public void injectQueueFragment(QueueFragment fragment) {

        }

        @Override
        public void injectWorkOrderFragment(WorkOrderFragment fragment) {

        }

        /**
         * Fragment-level provider with a single binding at id 0, the HomeGameViewModel factory;
         * every other id throws AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final int id;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ActivityCImpl activityCImpl;
            private final FragmentCImpl fragmentCImpl;

            SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam, FragmentCImpl fragmentCImplParam, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImplParam;
                this.activityCImpl = activityCImplParam;
                this.fragmentCImpl = fragmentCImplParam;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                if (this.id == 0) {
                    return (T) new HomeGameViewModel.AssistedFactory() {
                        @Override
                        public HomeGameViewModel create(int categoryId, int selStatus) {
                            // Builds a new view model with a new HomeRepositoryImpl. For example,
                            // create(3, 1) gives categoryId 3 and selStatus 1. Both parameters are
                            // ints, so swapping them here would still compile while quietly mixing
                            // up category and status.
                            return new HomeGameViewModel(appComponentImpl.newHomeRepository(), categoryId, selStatus);
                        }
                    };
                }
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * Collects the two per-view-model inputs Hilt supplies; each build produces a new
     * ViewModelCImpl tied to the retained component this builder was created for.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImplParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImplParam;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle throws NullPointerException at once; a second call replaces the
            // earlier handle.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // Same null rule as savedStateHandle: null throws at once, and a later call overwrites
            // the stored lifecycle.
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelC build() {
            // Both setters must have been called before build; a missing one throws
            // IllegalStateException naming the missing type.
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
            // Each build returns a separate view model component, so providers and their instances
            // are never shared between two builds.
            return new ViewModelCImpl(this.appComponentImpl, this.activityRetainedCImpl, this.savedStateHandle, this.viewModelLifecycle);
        }
    }

    /**
     * Collects the fragment for a new FragmentCImpl under a fixed activity, retained and root
     * chain.
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private Fragment fragment;

        private FragmentCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // A null fragment throws NullPointerException here; calling the setter again replaces
            // the stored fragment.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentC build() {
            // Throws IllegalStateException if fragment was never called.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            // Each build makes a new fragment component, and with it a new SingleCheck-cached
            // HomeGameViewModel factory.
            return new FragmentCImpl(this.appComponentImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragment);
        }
    }

    /**
     * Collects the activity for a new ActivityCImpl under a fixed retained and root chain.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private Activity activity;

        private ActivityCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImplParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImplParam;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity throws NullPointerException here; a later call replaces the stored
            // activity.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityC build() {
            // Throws IllegalStateException when activity was never set.
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            // Each build yields a new activity component with its own SingleCheck-cached
            // GameDetailViewModel factory.
            return new ActivityCImpl(this.appComponentImpl, this.activityRetainedCImpl, this.activity);
        }
    }

    /**
     * Takes no inputs: the retained component depends only on the root it was created from.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityRetainedC build() {
            // Every build call returns a new retained component with its own lifecycle, all
            // sharing this root's singletons.
            return new ActivityRetainedCImpl(this.appComponentImpl);
        }
    }
}
