// Stand-in for the RoundedBottomSheet library (not served by any registry here): Material's
// bottom sheet dialog.
package com.deishelon.roundedbottomsheet;

import android.content.Context;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class RoundedBottomSheetDialog extends BottomSheetDialog {
    public RoundedBottomSheetDialog(Context context) {
        super(context);
    }
}
