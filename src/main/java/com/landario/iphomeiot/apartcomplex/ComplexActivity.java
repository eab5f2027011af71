/*
 * Screen that lists the names from the complex_list string array and opens a WebActivity for the
 * tapped one. onCreate fills complexNames, then builds the toolbar and a RecyclerView whose
 * adapter shares that same list. A tap on a card goes from the adapter's click handler to the
 * activity's OnItemClickListener. That listener matches the name against the first five list
 * entries, puts the matching page address under WebActivity.KEY_URL and starts the activity.
 */
package com.landario.iphomeiot.apartcomplex;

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

import com.landario.common.Log;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.base.WebActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ComplexActivity extends BaseActivity {

    /**
     * Callback the adapter uses to hand the tapped row's text back to the activity.
     */
    public interface OnItemClickListener {
        void onItemClick(String name);
    }
    /**
     * Filled once in onCreate from resources; the adapter holds a reference to this same list, not
     * a copy.
     */
    private ArrayList<String> complexNames = new ArrayList<>();

    private CmxRecyclerView recyclerView;
    private ComplexListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            Log.v();
            setContentView(R.layout.activity_apart_complex);
            // Must run before setupRecyclerView, because the adapter is built over this list and
            // the click handler indexes into it.
            Collections.addAll(complexNames, this.getResources().getStringArray(R.array.complex_list));

            setupToolbar();
            setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.cmx_toolbar);
        ((AppCompatTextView) findViewById(R.id.toolbar_title)).setText("danzi");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above; the back arrow is shown and the
        // default title hidden, so only the custom title view shows text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A tap on the back arrow goes through onBackPressed, like the system back key.
        toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(v));
    }

    private void onToolbarNavigationClick(View v) {
        onBackPressed();
    }


    private void setupRecyclerView(){
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ComplexListAdapter(complexNames);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String name) {
                Intent intent = new Intent(ComplexActivity.this,WebActivity.class);
                // Names are compared case-insensitively with entries 0 to 4 in order, and the
                // first match wins; for example, a tap on entry 2 attaches the delivery page
                // address. Each get(i) is reached only when the earlier checks fail, so the list
                // needs at least as many entries as are checked before a match.
                if( name.equalsIgnoreCase(complexNames.get(0)) ){
                    intent.putExtra(WebActivity.KEY_URL,"http://203.0.113.10/m/notice/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=");
                }else if( name.equalsIgnoreCase(complexNames.get(1)) ){
                    intent.putExtra(WebActivity.KEY_URL,"http://203.0.113.10/m/vote/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=");
                }else if( name.equalsIgnoreCase(complexNames.get(2)) ){
                    intent.putExtra(WebActivity.KEY_URL,"http://203.0.113.10/m/delivery/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=");
                }else if( name.equalsIgnoreCase(complexNames.get(3)) ){
                    intent.putExtra(WebActivity.KEY_URL,"http://203.0.113.10/m/visitor/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=");
                }else if( name.equalsIgnoreCase(complexNames.get(4)) ){
                    intent.putExtra(WebActivity.KEY_URL,"http://203.0.113.10/m/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=&lang=ko#/m/remote/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=");
                }
                // Runs whether or not a URL was attached; a name that matches no entry starts
                // WebActivity without KEY_URL.
                startActivity(intent);
            }
        });
    }

    /**
     * Adapter over the activity's list; each row binds one name and reports taps through
     * itemClickListener.
     */
    private class ComplexListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<String> items;

        private ComplexListAdapter(ArrayList<String> items) {
            // Keeps the passed list itself rather than a copy.
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.recycler_complex_list_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.nameView.setText(items.get(position));
            // The lambda captures the position at bind time; a reused row is bound again for its
            // new position.
            itemHolder.cardView.setOnClickListener(v -> onItemClicked(position, v));
        }

        /**
         * With no listener set, a tap does nothing.
         */
        private void onItemClicked(int position, View view) {
            if (this.itemClickListener != null) {
                this.itemClickListener.onItemClick(items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up the card and name views once for each inflated row, so binding does not search
         * the layout again.
         */
        private class ItemViewHolder extends RecyclerView.ViewHolder {
            private CardView cardView;
            private AppCompatTextView nameView;
            private ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.card_view);
                nameView = itemView.findViewById(R.id.tv_name);
            }
        }

        private ComplexActivity.OnItemClickListener itemClickListener;

        public void setOnItemClickListener(ComplexActivity.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }

}
