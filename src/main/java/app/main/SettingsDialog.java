/*
 * A bottom sheet for choosing which app's folder the status list reads, storing the choice under
 * the preference key _PATH. onCreateView inflates the layout and calls setupRadioButtons. That
 * method checks the button matching the stored value, then attaches the listeners. A newly checked
 * button stores its path string and starts MainActivity. The strings saved by the listeners must
 * stay identical to the ones compared when restoring; otherwise no button shows as checked.
 */
package app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obtech.statussaver.Activity.MainActivity;
import com.obtech.statussaver.R;

public class SettingsDialog extends BottomSheetDialogFragment{
    View dialogView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogView  =  inflater.inflate(R.layout.custom_dialog_setting, container, false);
        // This sets the host activity's title, not a title on the sheet.
        getActivity().setTitle("Settings");

        setupRadioButtons();
        return dialogView;
    }

    private void setupRadioButtons() {
        RadioButton whatsapp  = dialogView.findViewById(R.id.t1);
        RadioButton whatsappBusiness  = dialogView.findViewById(R.id.t2);
        RadioButton gbmod  = dialogView.findViewById(R.id.t3);
        RadioButton mulacent  = dialogView.findViewById(R.id.t4);
        RadioButton dualapp = dialogView.findViewById(R.id.t5);


        // This default must match the one PicDetail.statusFolder uses when it builds the path.
        String savedPath = PrefsHelper.getInstance().getString(getContext(), "_PATH", "WhatsApp");

        // contentEquals compares the exact text, so a stored value matching none of the five
        // strings leaves every button unchecked.
        if(savedPath.contentEquals("WhatsApp")){
            whatsapp.setChecked(true);
        }else if(savedPath.contentEquals("WhatsApp Business")){
            whatsappBusiness.setChecked(true);
        }else if(savedPath.contentEquals("GBWhatsApp")){
            gbmod.setChecked(true);
        }else if(savedPath.contentEquals("parallel_intl/0/WhatsApp")){
            mulacent.setChecked(true);
        }else if(savedPath.contentEquals("DualApp/WhatsApp")){
            dualapp.setChecked(true);
        }


        // Listeners are attached only after the restoring setChecked above, so opening the sheet
        // neither saves the value again nor restarts MainActivity.
        whatsapp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A button that turns unchecked reports false and is ignored, so only the new
                // choice is saved.
                if(isChecked == true){
                    saveSelectedPath("WhatsApp");
                }
            }
        });
        whatsappBusiness.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true){
                    saveSelectedPath("WhatsApp Business");
                }
            }
        });
        gbmod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true){
                    saveSelectedPath("GBWhatsApp");
                }
            }
        });
        mulacent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true){
                    // Some choices are relative folder paths rather than plain app names, such as
                    // parallel_intl/0/WhatsApp, and are stored exactly as written.
                    saveSelectedPath("parallel_intl/0/WhatsApp");
                }
            }
        });

        dualapp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked == true){
                    saveSelectedPath("DualApp/WhatsApp");
                }
            }
        });

    }

    /**
     * The preference is written before MainActivity starts, so the new activity reads the newly
     * chosen path.
     */
    private void saveSelectedPath(String path) {
        PrefsHelper.getInstance().putString(getContext(), "_PATH", path);
        startActivity(new Intent(getContext(), MainActivity.class));
    }
}
