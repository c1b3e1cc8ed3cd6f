// Stand-in for androidx DialogFragment under its shrunk member names (Y.m_2), on the real DialogFragment: B is
// onStart, t onCreate, u onCreateView, D onViewCreated, g0 the dialog, N() asks for a dialog without a title,
// O(fm, tag) shows it, G() is requireContext.
package Y;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

public class m_2 extends q_2 {
    public Dialog g0;

    public void B() {
    }

    public void t(Bundle savedInstanceState) {
    }

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void D(View view) {
    }

    public final void N() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    public final void O(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final Context G() {
        return requireContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        D(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        g0 = getDialog();
        B();
    }
}
