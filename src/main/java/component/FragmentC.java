package component;

import com.lorvirix.leplay.control.ui.fragment.KaoPuYunFragmentInjector;
import com.lorvirix.leplay.control.ui.fragment.OffMachineSettlementFragmentInjector;
import com.lorvirix.leplay.control.ui.fragment.OperationSettingsForCloudGameFragmentInjector;
import com.lorvirix.leplay.control.ui.fragment.OperationSettingsFragmentInjector;
import com.lorvirix.leplay.control.ui.fragment.SaveKeyboardConfigFragmentInjector;
import com.lorvirix.leplay.game.detail.ui.dialog.InsufficientBalanceDialogInjector;
import com.lorvirix.leplay.main.ui.dialog.SelectGameListDialogInjector;
import com.lorvirix.leplay.main.ui.home.GameLibraryFragmentInjector;
import com.lorvirix.leplay.main.ui.home.HomeFragmentInjector;
import com.lorvirix.leplay.main.ui.home.HomeGameFragmentInjector;
import com.lorvirix.leplay.main.ui.mine.MineFragmentInjector;
import com.lorvirix.leplay.main.ui.queue.QueueFragmentInjector;
import com.lorvirix.leplay.main.ui.web.WebFragment_GeneratedInjector;
import com.lorvirix.leplay.main.ui.work.WorkOrderFragment_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One fragment's component in the form Hilt generates (LePlayApp_HiltComponents.FragmentC). Each
 * Hilt_ fragment base casts it to its injector.
 */
@Subcomponent
@FragmentScoped
public abstract class FragmentC implements HomeFragmentInjector,
    HomeGameFragmentInjector,
    GameLibraryFragmentInjector,
    MineFragmentInjector,
    QueueFragmentInjector,
    SelectGameListDialogInjector,
    WebFragment_GeneratedInjector,
    WorkOrderFragment_GeneratedInjector,
    InsufficientBalanceDialogInjector,
    KaoPuYunFragmentInjector,
    OffMachineSettlementFragmentInjector,
    OperationSettingsFragmentInjector,
    OperationSettingsForCloudGameFragmentInjector,
    SaveKeyboardConfigFragmentInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
