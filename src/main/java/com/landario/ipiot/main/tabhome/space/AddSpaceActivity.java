/*
 * Shows the stored home spaces in a two-column grid and lets the user open, add or delete them. A
 * CursorLoader with id 10012 reads every HomeSpaceData row, and it is restarted by onResume and by
 * a ContentObserver on the same URI. Each reload recounts the rows with position >= 0 for the
 * adapter. Rows at position -1 are placeholder tiles that open EditSpaceActivity in NEW mode; the
 * others show their background and name and open in EDIT mode. The delete icon appears only while
 * more than one positioned space exists. Deleting a space removes that space's cells, then moves
 * each later space one id down and resets the last one.
 */
package com.landario.ipiot.main.tabhome.space;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.recyclerview.CmxRecycerViewSpace;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.custom.recyclerview.CmxRecyclerViewCursorAdapter;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.data.HomeCellData;
import com.landario.ipiot.data.HomeSpaceData;
import com.landario.ipiot.data.RootDeviceData;

public class AddSpaceActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    private AppCompatActivity activity;
    private LoaderManager loaderManager;
    private SpaceObserver observer;
    /**
     * Position from the SELECT_PAGE extra, defaulting to 0. The tile whose position matches it
     * also draws its background into mainImage.
     */
    private int selectedPage;

    private CmxRecyclerView recyclerView;
    private SpaceAdapter adapter;
    private AppCompatImageView mainImage;

    /**
     * value is the int sent as the MODE extra: 0 for a new space, 1 for editing one.
     */
    private enum SpaceMode {
        NEW(0),
        EDIT(1);

        final int value;

        SpaceMode(int value) {
            this.value = value;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loads all rows, placeholders included, ordered by _id so tiles keep a stable order.
        if (id == 10012) {
            return new CursorLoader(this,
                    HomeSpaceData.Columns.CONTENT_URI,        // access URI
                    HomeSpaceData.Columns.SELECT_HOME_SPACE,  // projection
                    null,                                   // selection
                    null,                                   // selectionArgs
                    "_id ASC");
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        int id = loader.getId();
        if (id == 10012) {
            adapter.swapCursor(data);
            // A separate query counts only rows with position >= 0, which leaves out placeholder
            // tiles. Example: three rows, one of them at position -1, give a count of 2, so delete
            // icons are shown.
            Cursor spaceCursor = getContentResolver().query(HomeSpaceData.Columns.CONTENT_URI,
                    HomeSpaceData.Columns.SELECT_HOME_SPACE,  // projection
                    "position>=0",                          // selection
                    null,                                   // selectionArgs
                    null);
            // A null cursor leaves the previous count in place.
            if (spaceCursor != null) {
                adapter.setSpaceCount(spaceCursor.getCount());
                spaceCursor.close();
            }
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        int id = loader.getId();
        if (id == 10012) {
            // Drops the adapter's cursor so it holds no reference once the loader releases its
            // data.
            adapter.swapCursor(null);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.v();

        activity = this;
        setContentView(R.layout.activity_add_space);

        recyclerView = findViewById(R.id.recycler_space);
        mainImage = findViewById(R.id.iv_main);

        if (loaderManager == null) {
            loaderManager = getSupportLoaderManager();
            loaderManager.initLoader(10012, null, this);
        }

        // The Handler is created in onCreate, so onChange runs on the main thread. Passing true
        // also reports changes to URIs below CONTENT_URI.
        observer = new SpaceObserver(new Handler());
        getContentResolver().registerContentObserver(HomeSpaceData.Columns.CONTENT_URI, true, observer);

        setupToolbar();
        setupRecycler();

        selectedPage = getIntent().getIntExtra("SELECT_PAGE", 0);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.v();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.v();

        // restartLoader discards the loaded data and queries again, so changes made while this
        // screen was paused appear on return.
        if (loaderManager != null) loaderManager.restartLoader(10012, null, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.v();

        if (loaderManager != null) {
            // The manager is nulled after the loader is destroyed, so a late onChange from the
            // observer finds null and does not restart it.
            loaderManager.destroyLoader(10012);
            loaderManager = null;
        }

        getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        setResult(Activity.RESULT_CANCELED);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.cmx_toolbar);
        AppCompatTextView title = findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.space_background));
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

    private void setupRecycler() {
        // The same left and top sizes are applied to both sides of each tile, giving equal gaps in
        // the grid.
        int left = getResources().getDimensionPixelSize(R.dimen.recycler_space_home_left);
        int top = getResources().getDimensionPixelSize(R.dimen.recycler_space_home_top);

        // Starts empty; rows appear only when onLoadFinished swaps in a cursor.
        adapter = new SpaceAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new CmxRecycerViewSpace(new Rect(left, top, left, top)));

        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int id, int mode) {
                // The space id and mode travel as extras. startActivity is used, so no result
                // comes back; the observer and onResume reload the list instead.
                Intent intent = new Intent(activity, EditSpaceActivity.class);
                intent.putExtra("SELECT_SPACE", id);
                intent.putExtra("MODE", mode);
                startActivity(intent);
            }
        });
    }

    private class SpaceAdapter extends CmxRecyclerViewCursorAdapter {
        private OnItemClickListener itemClickListener;
        private int spaceCount;

        SpaceAdapter(Cursor data) {
            super(data);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
            bindHolder((SpaceViewHolder) holder, cursor);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public class SpaceViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout itemLayout;
            AppCompatImageView backgroundView;
            AppCompatImageView addIcon;
            AppCompatImageView deleteIcon;
            AppCompatTextView nameView;

            SpaceViewHolder(View v) {
                super(v);

                itemLayout = v.findViewById(R.id.ll_item);
                backgroundView = v.findViewById(R.id.iv_bg);
                addIcon = v.findViewById(R.id.iv_add);
                deleteIcon = v.findViewById(R.id.iv_delete);
                nameView = v.findViewById(R.id.tv_name);
            }
        }

        public SpaceViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_add_space_item, parent, false);
            SpaceViewHolder holder = new SpaceViewHolder(v);
            return holder;
        }

        public void bindHolder(SpaceViewHolder holder, Cursor c) {
            // A fresh HomeSpaceData is read from the cursor's current row on each bind, and the
            // click listeners below capture that object.
            HomeSpaceData space = new HomeSpaceData();
            space.setData(c);

            // Placeholder tile: it shows the add icon on a framed, tinted background and hides the
            // name and delete icon. Every property is set in both branches because holders are
            // reused.
            if (space.position == -1) {
                holder.backgroundView.setImageResource(R.drawable.iv_frame);
                holder.backgroundView.setBackgroundColor(getResources().getColor(R.color.black_opaque10));
                holder.addIcon.setVisibility(View.VISIBLE);
                holder.deleteIcon.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.GONE);
            } else {
                if (selectedPage == space.position) Glide.with(activity).load(space.background).into(mainImage);
                // Both disk and memory caching are turned off, so each bind loads the background
                // afresh.
                RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true);
                Glide.with(activity).load(space.background).apply(requestOptions).into(holder.backgroundView);
                holder.addIcon.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(space.name);
                // With one positioned space or fewer, delete is hidden so at least one space
                // remains.
                if (spaceCount > 1) holder.deleteIcon.setVisibility(View.VISIBLE);
                else holder.deleteIcon.setVisibility(View.GONE);
            }

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses itemClickListener, which setupRecycler sets before any tile can be
                    // tapped.
                    if (space.position == -1) itemClickListener.onItemClick(space.id, SpaceMode.NEW.value);
                    else itemClickListener.onItemClick(space.id, SpaceMode.EDIT.value);
                }
            });

            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is checked again at tap time, since it may have changed since the
                    // tile was bound.
                    if (spaceCount > 1) {
                        CmxDialog cmxDialog = new CmxDialog(activity);
                        cmxDialog.setMessage(getString(R.string.home_space_delete))
                                .setOkButton(new CmxDialog.OnOkClickListener() {
                                    @Override
                                    public void onOkClick(DialogInterface dialog) {
                                        // Goes through the cells on this space's page, looked up
                                        // by position. Placeholder cells at position -1 are
                                        // skipped. For each real cell, the root device's use-home
                                        // flag is cleared and the cell row is deleted.
                                        Cursor deleteChildCursor = HomeCellData.getCursorByPager(activity, space.position);
                                        if (deleteChildCursor != null) {
                                            while (deleteChildCursor.moveToNext()) {
                                                HomeCellData childCell = new HomeCellData();
                                                childCell.setData(deleteChildCursor);
                                                if (childCell.position == -1) continue;
                                                RootDeviceData rootDeviceData = new RootDeviceData();
                                                rootDeviceData.updateUseHome(activity, childCell.rootUuid, false);
                                                childCell.delete(activity, childCell.id);
                                            }

                                            deleteChildCursor.close();
                                        }

                                        // Moves spaces down to close the gap, treating ids
                                        // space.id through spaceCount as consecutive. Each id
                                        // takes the data of the next id, and the last one is reset
                                        // with initData. Example: with spaceCount 3 and id 2
                                        // deleted, id 2 gets id 3's data and id 3 is cleared.
                                        for (int i = space.id; i <= spaceCount; i++) {
                                            if (i == spaceCount) {
                                                HomeSpaceData emptySpace = new HomeSpaceData().getData(activity, i);

                                                emptySpace.initData();
                                                emptySpace.update(activity);
                                            } else {
                                                HomeSpaceData updateSpace = new HomeSpaceData().getData(activity, i);
                                                HomeSpaceData preSpace = new HomeSpaceData().getData(activity, i + 1);

                                                updateSpace.setData(preSpace);
                                                updateSpace.update(activity);
                                            }
                                        }
                                    }
                                })
                                .setCancelButton(new CmxDialog.OnCancelClickListener() {
                                    @Override
                                    public void onCancelClick(DialogInterface dialog) {
                                    }
                                })
                                .show();
                    }
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        /**
         * Set from the position >= 0 count on each load; it controls delete visibility and the
         * upper bound of the shift loop.
         */
        void setSpaceCount(int count) {
            this.spaceCount = count;
        }

        void setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int id, int mode);
    }

    /**
     * Any change notified under the space URI, including writes made by the delete above, restarts
     * loader 10012 so the grid and the count refresh together.
     */
    private class SpaceObserver extends ContentObserver {
        private SpaceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            if (loaderManager != null)
                loaderManager.restartLoader(10012, null, (AddSpaceActivity)activity);
        }
    }
}
