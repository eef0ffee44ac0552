package com.prinefen.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.norvalia.model.BankItem;

import java.util.List;

/** The banks offered by the recipient screen's bank input, one text row each, filtered by name. */
public class RecipientListAdapter extends ArrayAdapter<BankItem> {
    public RecipientListAdapter(Context context, int layout, List<BankItem> banks) {
        super(context, layout, banks);
    }
}
