package com.gartatra.clone.util.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A dialog fragment that slides up from the bottom of the screen.
 */
open class BaseBottomSheetDialog : BottomSheetDialogFragment()
