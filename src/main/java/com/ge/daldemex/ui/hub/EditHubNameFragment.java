/*
 * Lets the user type a place name of up to 30 characters and pass it on with Next. The click does
 * not hand over the text itself: it calls the host's editName, which is expected to pull the text
 * back through getName. Because of this, the view must still exist when editName runs.
 */
package com.ge.daldemex.ui.hub;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.Button;
import android.widget.EditText;
import com.ge.daldemex.R;
import com.ge.daldemex.utils.MaxLimitTextWatcher;

import com.ge.daldemex.ui.BaseFragment;

/**
 * Names a new hub or SOL place; Next hands it to AddHubActivity.editName, which reads it with
 * getName.
 */
public class EditHubNameFragment extends BaseFragment {
    /**
     * Set only in onCreateView, so it stays null until the view has been built.
     */
    private EditText nameEdit;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(getActivity());
        text.setText("Name your place");
        text.setTextSize(18);
        root.addView(text);
        nameEdit = new EditText(getActivity());
        nameEdit.setSingleLine(true);
        // The watcher trims anything past 30 characters, including pasted text, and keeps the
        // cursor within that bound.
        nameEdit.addTextChangedListener(new MaxLimitTextWatcher(nameEdit, 30));
        root.addView(nameEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button next = new Button(getActivity());
        next.setText(getString(R.string.next));
        // Requires the host to be AddHubActivity; the cast fails under any other activity.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddHubActivity) getActivity()).editName();
            }
        });
        root.addView(next);
        return root;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }

    /**
     * Returns an empty string before onCreateView has run, rather than throwing; otherwise it
     * returns the raw text, untrimmed and possibly empty.
     */
    public String getName() {
        return nameEdit == null ? "" : nameEdit.getText().toString();
    }
}
