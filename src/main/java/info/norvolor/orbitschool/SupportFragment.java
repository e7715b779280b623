/*
 * Shows the school's support contacts from the fragment_support layout and wires its two buttons.
 * Call passes the phone string resource to the dialer as a tel: URI, and Mail opens a mail app
 * with the support_email resource as a mailto: URI. The title is set again on every resume.
 */
package info.norvolor.orbitschool;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The school's support contacts (student, admin and faculty homes, and the "Contact Us" cell of
 * About School): address, phone and e-mail from string resources, with a call and a mail action.
 */
public class SupportFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // Set on resume rather than once, so the title is restored when this screen comes back
        // from the back stack.
        getActivity().setTitle("Support");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_support, container, false);
        v.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the number; the user places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.phonetext1))));
            }
        });
        v.findViewById(R.id.btn_mail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto: URI is answered only by apps that send mail, and
                // the address arrives already filled in.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email))));
            }
        });
        return v;
    }
}
