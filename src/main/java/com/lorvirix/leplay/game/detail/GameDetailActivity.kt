/*
 * Drives the game detail screen from GameDetailViewModel. initView wires the buttons and
 * observers, showGame fills the page each time the game LiveData emits, and showReconnectState
 * swaps the bottom buttons between play and reconnect/log-out. The loaded Game is cached in the
 * game field, which both the play path and the reconnect dialog read, so play does nothing until
 * the first emission. A play tap runs the login, real-name and account-binding checks in that
 * order. showBounceOrPlay may then show the notice before fastPlay shows loading and calls the
 * view model. The overrides at the end answer session events from the base activity with dialogs
 * or a state refresh.
 */
package com.lorvirix.leplay.game.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.core.model.UserInfoStore
import app.navigation.openWeb
import coil.load
import coil.transform.RoundedCornersTransformation
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.common.provider.MainServiceProvider
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.core.model.LogoDetail2
import com.lorvirix.leplay.game.detail.databinding.ActivityGameDetailBinding
import com.lorvirix.leplay.game.detail.ui.adapter.GameDetailBannerAdapter
import com.lorvirix.leplay.game.detail.ui.adapter.GameTagAdapter
import com.lorvirix.leplay.game.detail.ui.dialog.CloudGameLogoutDialog
import com.lorvirix.leplay.game.detail.ui.dialog.CloudGameReconnectDialog
import com.lorvirix.leplay.game.detail.ui.dialog.GameDetailPromptDialog
import com.lorvirix.leplay.game.detail.ui.dialog.InsufficientBalanceDialog
import com.lorvirix.leplay.game.detail.ui.dialog.NotFoundAccountDialog
import com.lorvirix.leplay.game.detail.ui.dialog.RemoteReconnectDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV
import com.zhpan.bannerview.BannerViewPager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import toast.ToastUtils2

/**
 * A game's page: banner, name, tags, intro and mall entry. Play checks login, real name and the game account,
 * shows the game's notice, then asks for a machine (the queue follows through BaseEventActivity). With a
 * session of this game running, the page offers reconnect and log-out instead.
 */
@Route(path = "/game_detail/activity/home")
@AndroidEntryPoint
class GameDetailActivity : Hilt_GameDetailActivity<ActivityGameDetailBinding>() {
    /** Set by the activity component (GameDetailViewModelInjector). */
    lateinit var viewModelFactory: GameDetailViewModel.AssistedFactory

    /**
     * Read lazily from the launch intent; it is 0 when the extra is absent.
     */
    private val gameId by lazy { intent.getIntExtra(KEY_GAME_ID, 0) }
    /**
     * The factory needs gameId, so the view model is created on first access, which must come
     * after injection has set viewModelFactory.
     */
    private val viewModel: GameDetailViewModel by viewModels {
        GameDetailViewModel.provideFactory(viewModelFactory, gameId)
    }
    private val tagAdapter = GameTagAdapter()
    private var game: Game? = null

    companion object {
        private const val KEY_GAME_ID = "game_id"
        /**
         * The notice's "don't show again" flag is stored in MMKV under this prefix with gameId
         * appended, so each game has its own flag.
         */
        private const val KEY_BOUNCE_HIDDEN = "game_bounce_hidden_"
        private const val GAME_STORE = "https://shop.example/gameStore/index.html"

        fun start(context: Context, gameId: Int) {
            context.startActivity(Intent(context, GameDetailActivity::class.java).putExtra(KEY_GAME_ID, gameId))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val banner get() = binding.bannerViewPager as BannerViewPager<Any>

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.setTransparentStatusBar(this)
        SystemBarUtils.applyTopOffset(this, binding.spaceTop)
        binding.back.setOnClickListener { finish() }
        binding.recyclerViewTags.adapter = tagAdapter
        // The adapter and lifecycle are set before create(), which builds the pager from them.
        banner.setAdapter(GameDetailBannerAdapter()).setLifecycleRegistry(lifecycle).create()
        // Stays hidden until observeGameAvailable emits true.
        binding.btnMall.isVisible = false
        binding.btnMall.setOnClickListener { openWeb("$GAME_STORE?game_id=$gameId", true, "商城") }
        binding.btnFastPlay.setOnClickListener { onFastPlayClick() }
        binding.btnReconnect.setOnClickListener {
            showLoading()
            viewModel.reconnectDevice()
        }
        binding.btnLogout.setOnClickListener {
            // Log-out goes through a confirming dialog, while reconnect acts at once.
            CloudGameLogoutDialog.create(this).setListener {
                showLoading()
                viewModel.logoutDevice()
            }
        }
        viewModel.game.observe(this, ::showGame)
        viewModel.reconnectState.observe(this, ::showReconnectState)
        // The loading dialog follows the state flag, and a non-empty message is also toasted; an
        // empty message shows no toast.
        viewModel.loadingState.observe(this) { state ->
            if (state.loadingDialogShow) showLoading() else hideLoading()
            if (state.message.isNotEmpty()) ToastUtils2.showToast(state.message)
        }
        // Collected in lifecycleScope, so the mall button follows availability until the activity
        // is destroyed.
        lifecycleScope.launch {
            viewModel.observeGameAvailable().collect { binding.btnMall.isVisible = it }
        }
    }

    private fun showGame(game: Game) {
        // Cached for onFastPlayClick and for the reconnect dialog's title.
        this.game = game
        binding.ivTop.load(game.bigImgUrl)
        binding.ivGameIcon.load(game.logo) {
            transformations(RoundedCornersTransformation(DpConverter.dpToPx(this@GameDetailActivity, 12).toFloat()))
        }
        binding.tvGameName.text = game.name
        tagAdapter.submitList(game.gameTags)
        binding.tvGameIntroduction1.text = game.gameIntroduction1
        binding.tvGameIntroduction2.text = game.gameIntroduction2
        // logo_detail2 holds the screenshots as a JSON array.
        val pictures = runCatching {
            // A failed parse or a null result gives an empty list through runCatching and orEmpty,
            // which hides both the picture title and the banner.
            Moshi.Builder().build()
                .adapter<List<LogoDetail2>>(Types.newParameterizedType(List::class.java, LogoDetail2::class.java))
                .fromJson(game.logoDetail2 ?: "")
        }.getOrNull().orEmpty()
        binding.tvGamePicTitle.isVisible = pictures.isNotEmpty()
        binding.bannerViewPager.isVisible = pictures.isNotEmpty()
        // An empty list also clears any pictures from an earlier emission.
        banner.refreshData(pictures)
    }

    /** 1: a session of this game runs; 2: none, or another game's; 3: play found a running session. */
    private fun showReconnectState(state: Int) {
        // Example: state 1 shows reconnect and log-out and hides play; states 2 and 3 show only
        // play, and state 3 also opens the reconnect dialog.
        binding.btnReconnect.isVisible = state == 1
        binding.btnLogout.isVisible = state == 1
        binding.btnFastPlay.isVisible = state != 1
        if (state == 3) {
            // Closes the loading dialog that fastPlay showed, before the choice dialog appears.
            hideLoading()
            CloudGameReconnectDialog.create(this, game?.name ?: "")
                .setListener(object : CloudGameReconnectDialog.ReconnectListener {
                    override fun onReconnect() {
                        showLoading()
                        viewModel.reconnectHistoryDevice()
                    }

                    override fun onSwitch() {
                        showLoading()
                        viewModel.switchDevices()
                    }
                })
        }
    }

    private fun onFastPlayClick() {
        // Taps before the first game emission are ignored.
        val game = game ?: return
        // With no stored user, the login page opens and play stops here.
        if (UserInfoStore.getUserInfo() == null) {
            ARouter.getInstance().build("/login/activity/login").navigation(this)
            return
        }
        viewModel.checkUserAuthentication { isAuthenticated ->
            if (!isAuthenticated) {
                MainServiceProvider.showAuthenticationDialog(this)
                return@checkUserAuthentication
            }
            lifecycleScope.launch {
                // The account binding is checked only when accountSwitch is 1; otherwise play goes
                // straight to the notice step.
                if (game.accountSwitch == 1 && !viewModel.isGameBound(gameId)) {
                    NotFoundAccountDialog.show(this@GameDetailActivity, gameId)
                } else {
                    showBounceOrPlay(game)
                }
            }
        }
    }

    /** The game's notice before playing, unless the user ticked "don't show again". */
    private fun showBounceOrPlay(game: Game) {
        val mmkv = MMKV.defaultMMKV()
        // The notice appears only when bounceSwitch is 1 and this game's flag is unset; decodeBool
        // returns false for a key that was never written.
        if (game.bounceSwitch == 1 && !mmkv.decodeBool(KEY_BOUNCE_HIDDEN + gameId)) {
            GameDetailPromptDialog.create(this, game.bounceTitle ?: "", game.bounceText ?: "") { isChecked ->
                if (isChecked) mmkv.encode(KEY_BOUNCE_HIDDEN + gameId, true)
                fastPlay()
            }
        } else {
            fastPlay()
        }
    }

    private fun fastPlay() {
        // The loading dialog is closed later by loadingState or by showReconnectState(3).
        showLoading()
        viewModel.fastPlay()
    }

    override fun onRunOutOfTime() {
        InsufficientBalanceDialog().show(this)
    }

    /** Back from the play screen or its session: the bottom buttons follow the session. */
    override fun onResultHandled() {
        // Re-queries the session, and the reply drives showReconnectState.
        viewModel.getCloudGameIsReconnect()
    }

    override fun onRoomExit() {
        // Offers to rejoin through the same reconnectDevice call as the reconnect button.
        RemoteReconnectDialog.show(this, object : RemoteReconnectDialog.ReconnectListener {
            override fun onReconnect() {
                showLoading()
                viewModel.reconnectDevice()
            }
        })
    }
}
