/*
 * Builds an AlertDialog from the public title and callback fields, which must be set before the
 * dialog is shown. Only the positive button reaches the callback, and it is checked for null
 * first.
 */
package app.personal.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Confirm dialog: shows title as its message; confirm calls callback.onFinished, cancel only
 * closes.
 */
public class ConfirmDialogFragment extends DialogFragment {

    /**
     * Used as the dialog message; a null value leaves the message empty.
     */
    public String title;

    public ConfirmCallback callback;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle("提示")
                .setMessage(title)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (callback != null) {
                        callback.onFinished();
                    }
                })
                .create();
    }

    /**
     * Implemented in this program by ResetDataListener and ResetPlanConfirmListener.
     */
    public interface ConfirmCallback {
        void onFinished();
    }
}
