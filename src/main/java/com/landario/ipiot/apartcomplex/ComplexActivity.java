/*
 * Lists the names from the complex_list string array and opens WebActivity with a page address
 * chosen by which name was tapped. onCreate fills complexNames, then setupRecyclerView hands that
 * same list to ComplexAdapter. A tap travels from the card's click listener in the adapter to the
 * OnItemClickListener set in setupRecyclerView, which compares the tapped name with the first five
 * entries to pick the URL.
 */
package com.landario.ipiot.apartcomplex;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.base.WebActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ComplexActivity extends BaseActivity {
    private CmxRecyclerView recyclerView;
    private ComplexAdapter adapter;
    /**
     * Filled once from the complex_list array; positions 0 to 4 decide which URL a tap opens.
     */
    private ArrayList<String> complexNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apart_complex);
        // Runs before setupRecyclerView so the adapter, which keeps this same list, has its items
        // at first layout.
        Collections.addAll(complexNames, getResources().getStringArray(R.array.complex_list));
        setupToolbar();
        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same steps as BaseActivity.setToolbar but with a fixed title; the arrow leaves through
     * onBackPressed.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.cmx_toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("danzi");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ComplexAdapter(complexNames);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String name) {
                Intent intent = new Intent(ComplexActivity.this, WebActivity.class);
                // Names are matched case-insensitively against entries in order: tapping the third
                // row fails indexes 0 and 1, matches 2, and sends the third URL. A name matching
                // none starts WebActivity without KEY_URL, and a list shorter than the index
                // reached makes get throw IndexOutOfBoundsException.
                if(name.equalsIgnoreCase(complexNames.get(0))) {
                    intent.putExtra(WebActivity.KEY_URL, "http://203.0.113.10/m/notice/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=");
                } else if(name.equalsIgnoreCase(complexNames.get(1))) {
                    intent.putExtra(WebActivity.KEY_URL, "http://203.0.113.10/m/vote/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=");
                } else if(name.equalsIgnoreCase(complexNames.get(2))) {
                    intent.putExtra(WebActivity.KEY_URL, "http://203.0.113.10/m/delivery/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=");
                } else if(name.equalsIgnoreCase(complexNames.get(3))) {
                    intent.putExtra(WebActivity.KEY_URL, "http://203.0.113.10/m/visitor/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=");
                } else if(name.equalsIgnoreCase(complexNames.get(4))) {
                    intent.putExtra(WebActivity.KEY_URL, "http://203.0.113.10/m/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=&lang=ko#/m/remote/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=");
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Binds each string of the given list to one card and reports taps through itemClickListener.
     */
    private class ComplexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private ArrayList<String> items;
        private OnItemClickListener itemClickListener;

        private ComplexAdapter(ArrayList<String> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ComplexViewHolder(inflater.inflate(R.layout.recycler_complex_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ComplexViewHolder viewHolder = (ComplexViewHolder) holder;
            viewHolder.nameText.setText(items.get(position));
            // position is captured at bind time; reused holders are rebound, so each click reports
            // the row now shown. The listener field is read at click time, so it can be set after
            // setAdapter.
            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(items.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Holds the card and text views found once per inflated row.
         */
        private class ComplexViewHolder extends RecyclerView.ViewHolder {
            private CardView cardView;
            private AppCompatTextView nameText;

            private ComplexViewHolder(@NonNull View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.card_view);
                nameText = itemView.findViewById(R.id.tv_name);
            }
        }

    }

    /**
     * Receives the tapped row's text, not its index.
     */
    public interface OnItemClickListener {
        void onItemClick(String name);
    }
}
