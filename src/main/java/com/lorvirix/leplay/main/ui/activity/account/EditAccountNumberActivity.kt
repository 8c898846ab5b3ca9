/*
 * Screen for entering a game account and password and saving them against a chosen game, reporting
 * RESULT_OK to the caller once the save succeeds. Callers start it through an
 * ActivityResultLauncher, with or without a game_id extra. initView resolves that id, prefills the
 * inputs from any stored account, and wires the back button, the game picker dialog, the account
 * watcher and the save button. initData collects the game list and, when an id is set, shows the
 * matching game, which is also what fills selectedGame. Save checks the game, account and password
 * in that order before writing through AccountViewModel.
 */
package com.lorvirix.leplay.main.ui.activity.account

import coil.transform.RoundedCornersTransformation
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.base.utils.SystemBarUtils
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.main.databinding.ActivityEditAccountNumberBinding
import com.lorvirix.leplay.main.ui.dialog.GameSelectListener
import com.lorvirix.leplay.main.ui.dialog.SelectGameListDialog
import com.lorvirix.leplay.main.viewmodel.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/main/activity/editGameAccount")
@AndroidEntryPoint
class EditAccountNumberActivity :
    Hilt_EditAccountNumberActivity<ActivityEditAccountNumberBinding>() {

    /**
     * -1 means no game was passed in. Both ARouter injection and the intent extra in initView
     * write this field under the same key.
     */
    @Autowired(name = "game_id")
    @JvmField
    var gameId: Int = -1

    /**
     * Set only by showGame. The save handler refuses to run while this is null.
     */
    private var selectedGame: Game? = null

    private val viewModel: AccountViewModel by viewModels()

    /**
     * launchNew adds no game_id extra, so gameId stays -1, no game is preselected, and the user
     * must pick one from the dialog before saving.
     */
    companion object {
        /**
         * 启动编辑账号数字活动的方法
         *
         * 此方法通过创建Intent对象并设置必要的参数来启动EditAccountNumberActivity
         * 主要用于设置游戏ID，以便在活动中进行相关的账号编辑操作
         *
         * @param context 上下文对象，用于创建Intent
         * @param gameId 游戏ID，用于指定要编辑账号数字的游戏
         * @param launcher ActivityResultLauncher对象，用于启动活动并获取结果
         */
        fun launch(
            context: Context,
            gameId: Int,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // 创建一个Intent，目标活动为EditAccountNumberActivity
            val intent = Intent(context, EditAccountNumberActivity::class.java)
            // 将游戏ID作为额外数据放入Intent
            intent.putExtra("game_id", gameId)
            // 使用ActivityResultLauncher启动活动，并期待结果
            launcher.launch(intent)
        }

        /**
         * 启动编辑游戏账号活动的方法，用于创建新游戏账号时
         *
         * @param context 应用程序的上下文对象，用于启动Activity
         * @param launcher ActivityResultLauncher对象，用于启动带有结果的Activity
         */
        fun launchNew(context: Context, launcher: ActivityResultLauncher<Intent>) {

            // 使用给定的上下文和EditAccountNumberActivity类创建一个Intent
            val intent = Intent(context, EditAccountNumberActivity::class.java)
            // 使用结果启动器启动活动
            launcher.launch(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 应用状态栏偏移
        SystemBarUtils.applyTopOffset(this, mBinding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)

        // 注入依赖项
        ARouter.getInstance().inject(this)
        // 从intent中获取游戏ID
        intent.getIntExtra("game_id", -1).run {
            // An absent extra reads as -1, which leaves whatever ARouter injected in place.
            if (this != -1) {
                gameId = this
            }
        }

        // Runs even when gameId is -1. A null result leaves both inputs empty.
        lifecycleScope.launch {
            // 获取特定游戏ID的账户信息
            val gameAccount = viewModel.getAccountInfo(gameId)
            gameAccount?.let {
                // 将非空账户信息设置到输入框中
                mBinding.accountInput.setText(it.account)
                mBinding.passwordInput.setText(it.password)
            }
        }






        mBinding.toolbarBack.setOnClickListener {
            finish()
        }

        // 游戏选择弹窗
        mBinding.gameSelectArea.setOnClickListener {
            // Picking a game in the dialog calls showGame, which replaces any earlier selection,
            // including the one set from gameId.
            SelectGameListDialog
                .show(supportFragmentManager)
                .setOnSelectGameListener(object : GameSelectListener {
                    override fun onGameSelected(game: Game) {
                        showGame(game)
                    }
                })
        }

        mBinding.accountInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The save button is enabled only while the account text is non-empty. The password is
            // not watched, so its emptiness is caught only in the click handler.
            override fun afterTextChanged(s: Editable?) {
                val l = s.toString().length
                mBinding.save.isEnabled = l > 0
            }


        })

        // 保存操作
        mBinding.save.setOnClickListener {
            // The first failed check shows a centred toast and returns, so the later checks and
            // the write are skipped.
            if (selectedGame == null) {
                ToastUtils.make()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("当前未选中游戏")
                return@setOnClickListener
            }

            val account = mBinding.accountInput.text.toString()
            if (TextUtils.isEmpty(account)) {
                ToastUtils.make()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("账号不能为空")
                return@setOnClickListener
            }



            val password = mBinding.passwordInput.text.toString()
            if (TextUtils.isEmpty(password)) {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("密码不能为空")
                return@setOnClickListener
            }

            // addAccount returns a Long, where -1L counts as failure. Any other value sets
            // RESULT_OK and closes the screen so the launcher's callback sees the result.
            lifecycleScope.launch(Dispatchers.IO) {
                val success = viewModel.addAccount(selectedGame!!, account, password)
                if (success != -1L) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    ToastUtils.make()
                        .setGravity(Gravity.CENTER, 0, 0)
                        .show("添加账号失败")
                }
            }
        }
    }

    /**
     * Records the game as the save target and fills the header with its icon and name. It is
     * called both from the dialog and from the game flow.
     */
    private fun showGame(game: Game) {
        // 记录选中的游戏
        selectedGame = game

        // 使用 Coil 加载游戏图标

        Coil.imageLoader(mBinding.gameIcon.context).let {

            // Builds an asynchronous Coil request that loads iconUrl into gameIcon with corners
            // rounded to 5dp, converted to pixels. The request is enqueued on the shared loader.
            ImageRequest.Builder(mBinding.gameIcon.context)
                .data(
                    game.iconUrl
                )
                .target(mBinding.gameIcon)
                .transformations(
                    RoundedCornersTransformation(
                        DpConverter.dpToPxFloat(this, 5f)
                    )
                )
                .build().run {
                    it.enqueue(this)
                }
        }

        // 设置游戏名称
        mBinding.gameName.setText(game.name)

        // 显示游戏区域
        mBinding.gameSelect.isVisible = true
    }

    /**
     * Collection lasts as long as the activity's lifecycle scope, so this block runs again on
     * every emission of the game list.
     */
    override fun initData() {
        lifecycleScope.launch {
            viewModel.getGameFlow().collect { games ->
                // 指定了游戏ID时，显示对应的游戏
                if (gameId != -1) {
                    // first throws if no game in the emitted list has this id. Each emission calls
                    // showGame again, which resets selectedGame to this game even after a dialog
                    // choice.
                    showGame(games.first { it.id == gameId })
                }
            }
        }
    }
}
