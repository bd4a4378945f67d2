/*
 * Shows a dialog that lists merchant accounts and reports the one picked to the hosting activity.
 * onCreate reads the encoded account strings from the arguments. onCreateView slices each string
 * into a BankAccount and gives the list to a BanksAdapter that calls back into this fragment.
 * onItemClick(BankAccount) closes the dialog and passes the sheba and account number to the
 * activity. The argument list must be set before onCreate, because onCreateView loops over it with
 * no null check.
 */
package com.pos.pax.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pos.pax.R;
import com.pos.pax.ui.activities.adapters.BanksAdapter;
import com.pos.pax.ui.activities.adapters.listener.OnItemClickListener;
import com.pos.pax.ui.activities.adapters.models.BankAccount;
import com.pos.pax.ui.activities.adapters.models.Charge;
import com.pos.pax.ui.interfaces.dialogFragmentRecyclerviewListener;
import com.pos.pax.utils.BankUtils;
import com.pos.pax.utils.MsgUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewDialogFragment extends DialogFragment implements OnItemClickListener {

    /**
     * Holds the raw encoded account strings from the "merchantAccountsList" argument and is
     * replaced in onCreate.
     */
    public List<String> merchantAccounts = new ArrayList<>();
    public RecyclerView recyclerView;
    public BanksAdapter adapter;
    /**
     * Holds the parsed rows behind the adapter; onCreateView empties it first, so a recreated view
     * does not add duplicate rows.
     */
    public ArrayList<BankAccount> accounts = new ArrayList<>();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Immersive sticky full-screen flags
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                5894
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetching all argument values
        merchantAccounts = this.getArguments().getStringArrayList("merchantAccountsList");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog, container);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        accounts.clear();

        // Each entry must be at least 12 characters long, because the account part (everything
        // except the last five characters) is read at indexes 4 to 7 and the phone part starts at
        // index 7. Shorter entries throw StringIndexOutOfBoundsException. Example:
        // "XXXX017ABCD12345" gives account "XXXX017ABCD", sheba "12345", bank code "017" trimmed
        // to "17", logo "bank_17", phone "ABCD" and card "123".
        for (int i = 0; i < merchantAccounts.size(); i++) {
            String merchantAccount = merchantAccounts.get(i);
            String merchantAccountNum = merchantAccount.substring(0, merchantAccount.length() - 5);
            String merchantSheba = merchantAccount.substring(merchantAccount.length() - 5, merchantAccount.length());
            // The regex removes leading zeros, but its lookahead keeps the last digit, so "000"
            // becomes "0" and never an empty code.
            String logoNumber = "bank_" + merchantAccountNum.substring(4, 7).replaceFirst("^0+(?!$)", "");
            String merchantName = BankUtils.getNameBySheba(getActivity(), merchantAccountNum.substring(4, 7).replaceFirst("^0+(?!$)", ""));
            String merchantPhone = merchantAccount.substring(7, merchantAccount.length() - 5);
            // The card value is the first three of the five trailing characters.
            String merchantCard = merchantAccount.substring(merchantAccount.length() - 5, merchantAccount.length() - 2);

            accounts.add(new BankAccount(merchantAccount, merchantAccountNum, merchantSheba, merchantName, merchantPhone, logoNumber, merchantCard));
        }

        // Adapter * Listener
        adapter = new BanksAdapter(R.layout.account_list_item, accounts, this);
        recyclerView.setAdapter(adapter);

        // Request a window without the title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }


    /**
     * Closes the dialog first, then passes the sheba and account number only if the host activity
     * implements the listener interface; any other host gets nothing.
     */
    @Override
    public void onItemClick(BankAccount item) {

        // updates another view and dismiss dialogFragment
        // when clicking on account number
        dismiss();

        // check if the activity has implemented interface
        if (getActivity() instanceof dialogFragmentRecyclerviewListener) {
            dialogFragmentRecyclerviewListener myActivity = (dialogFragmentRecyclerviewListener) getActivity();
            //pass data to Activity
            myActivity.onRecyclerViewClicked(item.getSheba(), item.getAccountNum());
        }
    }

    @Override
    public void onItemClick(Charge item) {

    }

    /**
     * A Boolean click from the adapter only shows a fixed error toast, and the value itself is not
     * read.
     */
    @Override
    public void onItemClick(Boolean item) {

        MsgUtils.showErrorToast(getActivity(),"امکان تغییر حساب وجود ندارد");


    }
}
