/*
 * Shows a bottom-sheet dialog listing games loaded from AccountViewModel, hands the game the user
 * picks to a GameSelectListener and then closes. onViewCreated builds the adapter, starts
 * collecting the game flow into a local cache and wires the search box, which filters that cache.
 * onStart then fixes the sheet's height, expands it and sets a light status bar. Callers get the
 * instance from show and attach the listener with setOnSelectGameListener; onDestroyView clears
 * the listener and the binding.
 */
package com.lorvirix.leplay.main.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorvirix.leplay.core.base.utils.DpConverter
import com.lorvirix.leplay.core.model.Game
import com.lorvirix.leplay.main.R
import com.lorvirix.leplay.main.databinding.DialogSelectGameListBinding
import com.lorvirix.leplay.main.ui.adapter.GameSelectListAdapter
import com.lorvirix.leplay.main.viewmodel.AccountViewModel
import kotlinx.coroutines.launch

class SelectGameListDialog : Hilt_SelectGameListDialog() {
    private var binding: DialogSelectGameListBinding? = null
    private val viewModel: AccountViewModel by viewModels()
    private lateinit var adapter: GameSelectListAdapter
    private var selectListener: GameSelectListener? = null
    /**
     * Full unfiltered copy of the latest loaded games, so each search filters the whole set rather
     * than the adapter's current, possibly filtered, list.
     */
    private val games = mutableListOf<Game>()

    companion object {
        // Returns the shown instance so the caller can attach a selection listener right away.
        fun show(supportFragmentManager: FragmentManager): SelectGameListDialog {
            return SelectGameListDialog().apply {
                show(supportFragmentManager, "SelectGameListDialog")
            }
        }
    }

    fun setOnSelectGameListener(onSelectGameListener: GameSelectListener) {
        this.selectListener = onSelectGameListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SelectGameListDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_select_game_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, row clicks can no longer report a selection, because the listener is gone.
        selectListener = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog as? BottomSheetDialog
        if (dialog != null) {
            val sheetView =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? ViewGroup
            if (sheetView != null) {
                val behavior = BottomSheetBehavior.from(sheetView)
                // The sheet height is fixed from a 500 dp value, whatever the content size.
                val displayHeight = DpConverter.dpToPx(sheetView.context, 500)
                val layoutParams = sheetView.layoutParams
                layoutParams.height = displayHeight
                sheetView.layoutParams = layoutParams
                // Opens fully at once instead of stopping at a peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        BarUtils.setStatusBarLightMode(dialog?.window!!, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DialogSelectGameListBinding.bind(view)

        adapter = GameSelectListAdapter(mutableListOf())
            .apply {
                // A null item at the clicked position does nothing, so the dialog stays open.
                addOnItemChildClickListener(R.id.item_select_game) { adapter, _, position ->
                    val game = adapter.getItem(position)
                    game?.let {
                        selectListener?.onGameSelected(it)
                        dismiss()
                    }
                }
            }
        binding?.selectGameList?.adapter = adapter

        binding?.selectGameCancelled?.setOnClickListener {
            dismiss()
        }

        // Each emission replaces the cache and shows the full list, regardless of any search text
        // already typed.
        lifecycleScope.launch {
            viewModel.loadGames().collect { games ->
                this@SelectGameListDialog.games.clear()
                this@SelectGameListDialog.games.addAll(games)
                adapter.submitList(games)
            }
        }

        // Matching is a case-sensitive substring test: "Ra" keeps "Racer" but not "racer", games
        // with a null name never match, and empty text keeps every named game.
        binding?.accountInput?.setOnTextChangedListener {
            val filteredGames = games.filter { game ->
                game.name?.contains(it) == true
            }
            adapter.submitList(filteredGames)
        }
    }
}
