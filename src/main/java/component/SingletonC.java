package component;

import app.contract.ConfigProvider;
import app.contract.StatusProvider;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import injection.LePlayAppInjector;

import javax.inject.Singleton;

/**
 * The application's component in the form Hilt generates (LePlayApp_HiltComponents.SingletonC);
 * DaggerAppComponent builds it.
 */
@Component
@Singleton
public abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    LePlayAppInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ConfigProvider,
    StatusProvider,
    SingletonComponent,
    GeneratedComponent {
}
