/*
 * Installs the checkbox and remark listeners once per holder. Each listener writes to whatever
 * item is bound at that moment, so edits follow the student rather than the row view.
 */
package info.norvolor.orbitschool.takeattendance;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

/**
 * One student row: the name, the absent box and the remark, which write into the bound item.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView tvname;
    CheckBox chkabsent;
    EditText edtremark;
    /**
     * Null until the adapter's first bind, and reassigned on every bind before any view is set.
     */
    StudentItems item;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tvname = (TextView) itemView.findViewById(R.id.tvname);
        chkabsent = (CheckBox) itemView.findViewById(R.id.chkabsent);
        edtremark = (EditText) itemView.findViewById(R.id.edtremark);
        chkabsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires only when the checked state actually changes, so rebinding with the same
                // state writes nothing.
                item.setAbsent(isChecked);
            }
        });
        edtremark.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the adapter's setText, so the item always holds
                // the box's full current text.
                item.setRemark(s.toString());
            }
        });
    }
}
