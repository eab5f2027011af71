/*
 * A PopupWindow whose content is a vertical RecyclerView listing the given strings through
 * DropDownAdapter. The constructor builds the list and adapter, and setItemClickListener hands a
 * listener on to that adapter.
 */
package com.landario.custom.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.commonlibrary.R;

import java.util.List;

public class CmxDropDownMenu extends PopupWindow {
    private RecyclerView recyclerView;
    private Context context;
    private DropDownAdapter adapter;

    public CmxDropDownMenu(Context context, List<String> list) {
        super(context);
        this.context = context;
        initRecyclerView(list);
    }

    private void initRecyclerView(List<String> list){
        View contentView = LayoutInflater.from(context).inflate(R.layout.drop_down_menu, null);
        recyclerView = contentView.findViewById(R.id.rv_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false));
        // Dividers go between rows, so a list of zero or one items gets none.
        if(list.size() > 1) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        adapter = new DropDownAdapter(context, list);
        recyclerView.setAdapter(adapter);
        // The popup shows this inflated view; no width, height or anchor is set here.
        setContentView(contentView);
    }

    public void setItemClickListener(DropDownAdapter.OnItemClickListener listener){
        // Works any time after construction, since the adapter is created in the constructor.
        adapter.setItemClickListener(listener);
    }
}
