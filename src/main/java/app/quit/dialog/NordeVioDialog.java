/*
 * Shows the quit-smoking dialog, which the user can leave only through one of its three buttons.
 * Each button dismisses the dialog and, when listener is set, tells the main activity the dialog
 * closed. Modify plan then opens the change-plan screen. Continue updates the ring, hides the up
 * arrow and records a smoke, and confirm does nothing more.
 */
package app.quit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.jallenia.base.R;
import com.jallenia.main.MainActivity;

import app.nordevio.util.SmokeDataHelper;

public class NordeVioDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Neither outside touches nor cancelling can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key event, back included, so no key can dismiss
                // the dialog either.
                return true;
            }
        });

        // Inflated with no parent; with the window background made transparent above, only this
        // layout's own drawing shows.
        View v = inflater.inflate(R.layout.setting_quit_smoking_dialog, null);
        AppCompatTextView tvContinue = v.findViewById(R.id.tvContinue);
        AppCompatTextView tvConfirm = v.findViewById(R.id.tvConfirm);
        AppCompatTextView tvModifyPlan = v.findViewById(R.id.tvModifyPlan);
        tvModifyPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    // listener must be a MainActivity.QuitDialogListener; the activity it carries
                    // is the one notified.
                    MainActivity.onQuitDialogClosed(((MainActivity.QuitDialogListener) listener).activity);
                    SmokeDataHelper.navigateTo("/setting/ChangePlanActivity");
                }
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    MainActivity activity = ((MainActivity.QuitDialogListener) listener).activity;
                    MainActivity.onQuitDialogClosed(activity);
                    // Continuing updates the ring with true and records the smoke through the view
                    // model with true.
                    activity.binding.ringWidget.updateRing(true);
                    MainActivity.setArrowUpVisible(activity, false);
                    activity.viewModel.recordSmoke(true);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    MainActivity.onQuitDialogClosed(((MainActivity.QuitDialogListener) listener).activity);
                }
            }
        });

        return v;
    }

    /**
     * Must be assigned before the dialog's buttons are used; while null, each button only
     * dismisses the dialog.
     */
    public Listener listener;

    public interface Listener {
    }
}
