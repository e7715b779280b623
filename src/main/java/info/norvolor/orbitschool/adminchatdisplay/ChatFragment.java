/*
 * Runs one conversation thread. onCreate reads the receiver from the arguments, and onCreateView
 * reads the signed-in user from preferences and works out which side is faculty and which is
 * admin. It then starts AsyncCallWS, which marks messages read, fetches the thread into chatList
 * and binds a fresh RecyclerAdapter. Send starts AsyncCallSend, and only an exact "Success" reply
 * clears the box and runs AsyncCallWS again, so every successful send reloads the whole thread.
 * Both tasks read the fields filled in onCreateView, so neither may start before it has run.
 */
package info.norvolor.orbitschool.adminchatdisplay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The conversation between the signed-in admin or faculty member (pref Role) and one receiver:
 * the receiver's messages are marked read (MarkMsgAsRead), the messages both ways are listed
 * (FacultyChats) and a new one is sent with InsertMessage.
 */
public class ChatFragment extends Fragment {
    /**
     * Name of the preferences file that holds the sign-in values read in onCreateView.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    String receiverRole, receiverId, receiverName;
    String UID, B_Code, B_Name, Type, Medium, Role, Sender_ID, Sender_Name, FAC_ID, ADMIN_ID;
    RecyclerView recyclerView;
    EditText edtmessage;
    ProgressDialog progressDialog;
    private List<ChatItems> chatList = new ArrayList<>();

    /**
     * The receiver goes into the arguments Bundle instead of fields, because the framework keeps
     * arguments when it re-creates the fragment.
     */
    public static ChatFragment newInstance(String receiverRole, String receiverId, String receiverName) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("receiverRole", receiverRole);
        args.putString("receiverId", receiverId);
        args.putString("receiverName", receiverName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so receiverRole is already set when lines below
        // compare it with "Faculty".
        receiverRole = getArguments().getString("receiverRole");
        receiverId = getArguments().getString("receiverId");
        receiverName = getArguments().getString("receiverName");
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(receiverName);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chat, container, false);
        SharedPreferences prefs = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        UID = prefs.getString("UID", "");
        B_Code = prefs.getString("BCode", "");
        B_Name = prefs.getString("BName", "");
        Type = prefs.getString("Type", "");
        Medium = prefs.getString("Medium", "");
        Role = prefs.getString("Role", "");
        // Only the exact role "Faculty" reads the faculty keys. Any other value, including an
        // empty one, reads the admin keys.
        Sender_ID = prefs.getString(Role.equals("Faculty") ? "Faculty ID" : "Admin_ID", "");
        Sender_Name = prefs.getString(Role.equals("Faculty") ? "Faculty Name" : "Admin Name", "");
        // The faculty/admin pair is the same whichever side is viewing. For example, admin A1
        // writing to faculty F7 gives FAC_ID=F7 and ADMIN_ID=A1, and F7 writing to admin A1 also
        // gives FAC_ID=F7 and ADMIN_ID=A1.
        FAC_ID = receiverRole.equals("Faculty") ? receiverId : Sender_ID;
        ADMIN_ID = receiverRole.equals("Faculty") ? Sender_ID : receiverId;
        recyclerView = (RecyclerView) v.findViewById(R.id.chat_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        edtmessage = (EditText) v.findViewById(R.id.edtmessage);
        v.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a completely empty box is skipped; text made of spaces is still sent.
                if (!edtmessage.getText().toString().isEmpty()) {
                    new AsyncCallSend().execute(edtmessage.getText().toString());
                }
            }
        });
        // First load of the thread each time the view is created.
        new AsyncCallWS().execute();
        return v;
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
            // dismisses it.
            progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Cleared before fetching, so a reload after a send replaces the list instead of
            // appending to it.
            chatList.clear();
            try {
                ServiceSetAdmin serv = new ServiceSetAdmin();
                serv.JSONMARKMSGREAD(UID, B_Code, receiverId, "MarkMsgAsRead");
                // The reply is parsed as a JSON array. optString gives "" for a missing key, so no
                // field of a parsed item is null.
                JSONArray arr = new JSONArray(serv.JSONFACULTYCHATS(UID, B_Code, Medium, FAC_ID, ADMIN_ID, "FacultyChats"));
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    ChatItems item = new ChatItems();
                    item.setSender_ID(obj.optString("Sender_ID"));
                    item.setSender_Name(obj.optString("Sender_Name"));
                    item.setMessage(obj.optString("Message"));
                    item.setSent_On(obj.optString("Sent_On"));
                    chatList.add(item);
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // A new adapter is built on every load and given Sender_ID, so it can put the user's
            // own messages on the right.
            recyclerView.setAdapter(new RecyclerAdapter(getActivity(), chatList, Sender_ID));
            // Scrolls to the last, newest message.
            recyclerView.scrollToPosition(chatList.size() - 1);
        }
    }

    private class AsyncCallSend extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // params[0] is the text taken from the box when Send was tapped.
            return new ServiceSetAdmin().JSONINSERTCHAT(UID, B_Code, B_Name, Type, Medium,
                    getResources().getString(R.string.org_name), Role, Sender_ID, Sender_Name, receiverRole,
                    receiverId, receiverName, params[0], "InsertMessage");
        }

        @Override
        protected void onPostExecute(String result) {
            // The reply must equal the quoted JSON string including its quote marks. Any other
            // reply, or null, shows the toast and leaves the text in the box for another try.
            if ("\"Success\"".equals(result)) {
                edtmessage.setText("");
                new AsyncCallWS().execute();
            } else {
                Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
