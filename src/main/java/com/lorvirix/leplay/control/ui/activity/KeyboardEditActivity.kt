/*
 * Edits a virtual gamepad layout drawn as a full-screen overlay, starting from a config string
 * passed in the launch intent or, if that is empty, the bundled xbox.cfg asset. initView injects
 * the extras, adds a button column to the render container, then stacks the gamepad manager and a
 * hidden keyboard container over the content and shows the gamepad. Both buttons act on the shared
 * keyboardConfig through setGamepadShown and setEditMode, and a saved edit goes to
 * SaveKeyboardConfigDialog with the keyboard name.
 */
package com.lorvirix.leplay.control.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.obnodex.keyboard.tcrgamepad.GamepadManager
import com.obnodex.tcrgui.keyboard.KeyboardView
import com.lorvirix.leplay.control.databinding.ActivityKeyboardEditBinding
import com.lorvirix.leplay.control.ui.dialog.SaveKeyboardConfigDialog
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.AutoSizeCompat

@AndroidEntryPoint
@Route(path = "/control/keyboard_edit")
class KeyboardEditActivity : Hilt_KeyboardEditActivity<ActivityKeyboardEditBinding>() {
    private lateinit var gamepadManager: GamepadManager
    private lateinit var keyboardView: KeyboardView
    private lateinit var keyboardParent: RelativeLayout
    private lateinit var buttonList: LinearLayout

    private var gamepadShown = false

    private var editMode = false


    @JvmField
    @Autowired(name = "keyboard")
    var keyboard = ""

    @JvmField
    @Autowired(name = "keyboard_name")
    var keyboardName = ""

    /**
     * Config text the gamepad shows and edits; set from the launch extra or the xbox.cfg asset in
     * initView, and replaced when an edit is saved.
     */
    private var keyboardConfig = ""


    private var keyboardShown = false

    private fun initGamepadManager() {
        gamepadManager = GamepadManager(this)
        // The listener gets whether the edit was saved plus the edited config; only a save stores
        // the config and opens the save dialog, but both outcomes leave edit mode.
        gamepadManager.setEditListener { save, config ->
            if (save) {
                keyboardConfig = config
                SaveKeyboardConfigDialog.show(this, keyboardName, keyboardConfig)
            }
            setEditMode(false)
        }
        addContentView(gamepadManager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    @SuppressLint("ResourceType")
    private fun initKeyboardView() {
        // Full-screen container that pins the KeyboardView to the bottom edge; it starts
        // invisible.
        keyboardParent = RelativeLayout(this)

        val parentLP = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        addContentView(keyboardParent, parentLP)

        keyboardView = KeyboardView(this)
        val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        keyboardView.layoutParams = lp
        keyboardParent.addView(keyboardView)
        keyboardParent.visibility = View.INVISIBLE
    }

    /**
     * Column of two buttons added to the render view parent: the first toggles edit mode, the
     * second toggles the gamepad overlay.
     */
    private fun initButtonList() {
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        buttonList = LinearLayout(this)
        buttonList.layoutParams = layoutParams
        buttonList.orientation = LinearLayout.VERTICAL


        val editKeyboard = Button(this)
        editKeyboard.text = "编辑虚拟按键"
        editKeyboard.setBackgroundColor(100)
        editKeyboard.layoutParams = layoutParams
        editKeyboard.setOnClickListener {
            setEditMode(!editMode)
        }

        val virtualKeyboard = Button(this)
        virtualKeyboard.text = "虚拟按键"
        virtualKeyboard.setBackgroundColor(100)
        virtualKeyboard.layoutParams = layoutParams
        virtualKeyboard.setOnClickListener { setGamepadShown(!gamepadShown) }

        buttonList.addView(editKeyboard)
        buttonList.addView(virtualKeyboard)

        val parent: ViewGroup = mBinding.renderViewParent
        parent.addView(buttonList)
    }

    /**
     * Showing the gamepad hides the keyboard container and redraws it from the current
     * keyboardConfig; hiding only sets the manager GONE and leaves editMode as it was.
     */
    private fun setGamepadShown(enable: Boolean) {
        if (enable) {
            keyboardParent.visibility = View.GONE
            keyboardShown = false
            gamepadManager.visibility = View.VISIBLE
            gamepadManager.showGamepad(keyboardConfig)
        } else {
            gamepadManager.visibility = View.GONE
        }
        gamepadShown = enable
    }

    private fun setEditMode(enable: Boolean) {
        // Ignored while the gamepad is hidden, so editMode only changes when the overlay is
        // visible; leaving edit mode brings back the button column and redraws the plain gamepad.
        if (!gamepadShown) return
        if (enable) {
            gamepadManager.editGamepad(keyboardConfig)
            buttonList.visibility = View.GONE
        } else {
            buttonList.visibility = View.VISIBLE
            gamepadManager.showGamepad(keyboardConfig)
        }
        editMode = enable
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection must run before the keyboard field is read below, or the launch extra would be
        // ignored.
        ARouter.getInstance().inject(this)
        initButtonList()
        initGamepadManager()
        initKeyboardView()
        keyboardConfig = if (keyboard.isNotEmpty()) {
            keyboard
        } else {
            ResourceUtils.readAssets2String("xbox.cfg")
        }
        // Runs last because it touches keyboardParent and gamepadManager, which are lateinit and
        // only set by the init calls above.
        setGamepadShown(true)
    }

    override fun initData() {
    }

    override fun canShowSuspension(): Boolean {
        return false
    }

    override fun updateNetworkStats(fps: String, rtt: String, bytesReceivedOnLine: Long) {

    }


    /**
     * On the main thread this rescales density through AutoSizeCompat, with 667 as the design size
     * in landscape and 360 in portrait, before returning resources; other threads get them
     * unadjusted.
     */
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (ScreenUtils.isLandscape()) {
                AutoSizeCompat.autoConvertDensity(super.getResources(), 667.0f, true)
            } else {
                AutoSizeCompat.autoConvertDensity(super.getResources(), 360.0f, true)
            }
        }
        return super.getResources()
    }
}
