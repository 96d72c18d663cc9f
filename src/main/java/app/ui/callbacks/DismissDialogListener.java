/*
 * Dialog button handler that dismisses the clicked dialog, whichever button was pressed, and does
 * nothing else.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.ixviro.videoeditor.Activity.EditImageActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    
    public DismissDialogListener(EditImageActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    }
}
