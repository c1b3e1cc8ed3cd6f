// Stand-in for androidx Fragment under its shrunk member names (Y.q_2): k() is getParentFragmentManager, n() isAdded,
// w the parent fragment. It sits on the real DialogFragment so that its dialog subclass Y.m_2 is one; added to a
// container it is a plain fragment, as DialogFragment is.
package Y;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class q_2 extends DialogFragment {
    public q_2 w;

    public final FragmentManager k() {
        return getParentFragmentManager();
    }

    public boolean n() {
        return isAdded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        w = parent instanceof q_2 ? (q_2) parent : null;
    }
}
