// Stand-in for androidx.fragment.app.DialogFragment: the fragment's view is shown
// in a framework Dialog while the fragment is started; closing the dialog removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Unlike AndroidX, show returns nothing where AndroidX returns the back-stack id, and dismiss
 * removes the fragment at once rather than through a committed transaction.
 */
public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;

    public void show(FragmentTransaction transaction, String tag) {
        transaction.add(this, tag);
        transaction.commit();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void dismiss() {
        if (isAdded()) {
            getFragmentManager().remove(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog != null) {
            dismiss();
        }
    }

    @Override
    protected View performCreateView(LayoutInflater inflater) {
        dialog = onCreateDialog(null);
        View view = super.performCreateView(LayoutInflater.from(dialog.getContext()));
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(this);
        return view;
    }

    @Override
    protected void performStart() {
        super.performStart();
        dialog.show();
    }

    @Override
    protected void performStop() {
        super.performStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    protected void performDestroyView() {
        super.performDestroyView();
        Dialog shown = dialog;
        dialog = null;
        shown.dismiss();
    }
}
