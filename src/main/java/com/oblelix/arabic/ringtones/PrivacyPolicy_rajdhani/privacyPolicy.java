/*
 * A dialog fragment that shows the app icon, the app name, an opt-in message and an inflated
 * layout with a tappable link view, plus one positive button that only closes the dialog. While
 * the dialog is open, onCreate locks the activity to the orientation it currently has, and
 * onDismiss hands rotation back to the user's setting, so the two must stay paired. The positive
 * button's working click handler is installed in onStart, replacing the empty one given to the
 * builder.
 */
package com.oblelix.arabic.ringtones.PrivacyPolicy_rajdhani;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.oblelix.arabic.ringtones.R;

public class privacyPolicy extends DialogFragment {

    Button Yes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a frameless style with the application's theme, then pins the current orientation:
        // a portrait device stays portrait, and any other value, square included, is forced to
        // landscape.
        setStyle(DialogFragment.STYLE_NO_FRAME, getActivity().getApplicationInfo().theme);
        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    CheckBox agreeCheckBox;

    /**
     * Factory that stores the given title in the fragment arguments under the key "title"; the
     * arguments survive fragment re-creation.
     */
    public static privacyPolicy newInstance(String title) {
        privacyPolicy f = new privacyPolicy();
        Bundle args = new Bundle();
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setIcon(R.mipmap.ic_launcher).setTitle(getResources()
                .getString(R.string.app_name));

        builder.setMessage(getResources().getString(R.string.optin_message));

        // The listener passed here is empty; onStart swaps in the one that dismisses the dialog.
        builder.setPositiveButton(getActivity().getResources()
                        .getString(R.string.optin_yesbtn),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

        // Inflated with a null parent because the dialog, not a view group, hosts it; the layout
        // must contain link_tv, or the lookup below returns null and setting the listener fails.
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.frg_privacy_policy, null);


        TextView textView = view.findViewById(R.id.link_tv);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the link in whichever activity handles ACTION_VIEW for that URI.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://abc"));
                startActivity(i);
            }
        });

        builder.setView(view);

        return builder.create();

    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Undoes the lock from onCreate by returning rotation to the user's preference.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

    }

    @Override
    public void onStart() {
        super.onStart();

        // AlertDialog buttons exist only once the dialog is shown, which DialogFragment has done
        // by onStart. Setting a listener directly on the button bypasses the builder's handler, so
        // the dismiss has to be called explicitly.
        AlertDialog mDialog = (AlertDialog) getDialog();
        Yes = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }
}
