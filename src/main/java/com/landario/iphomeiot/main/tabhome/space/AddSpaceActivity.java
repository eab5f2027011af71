/*
 * Lists the home spaces as a two-column grid and lets the user open, add or delete one. A
 * CursorLoader reads the space rows into SpaceAdapter. A ContentObserver on the same uri and
 * onResume both restart that loader, so edits made elsewhere show up. After each load a second
 * query counts the real spaces (position >= 0), and that count decides whether delete icons appear
 * and how far removeSpace shifts later pages and spaces. Tapping an item starts EditSpaceActivity
 * with the row id and an ItemMode code that tells it whether to create or edit.
 */
package com.landario.iphomeiot.main.tabhome.space;

import android.content.ContentValues;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.recyclerview.CmxRecycerViewSpace;
import com.landario.custom.recyclerview.CmxRecyclerViewCursorAdapter;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.data.HomeCellData;
import com.landario.iphomeiot.data.HomeSpaceData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.ActivityAddSpaceBinding;
import com.landario.iphomeiot.databinding.RecyclerAddSpaceItemBinding;

public class AddSpaceActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    private LoaderManager loaderManager;
    private SpaceObserver observer;
    private AppCompatActivity activity;
    private ActivityAddSpaceBinding binding;
    private SpaceAdapter spaceAdapter;
    /**
     * Space position whose background is also drawn into the large ivMain image; read from the
     * SELECT_PAGE extra, with 0 as the default.
     */
    private int selectedPage;

    @Override
    public @NonNull
    Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        switch (id) {
            // LOADER_ADD_SPACE is the only loader id here. onCreate, onResume, onDestroy and
            // SpaceObserver all pass the same id, so they must change together.
            case Constant.LOADER_ADD_SPACE:
                // No selection is given, so every space row is loaded in _id order, including any
                // row with position -1 that bindItem draws as the add tile.
                return new CursorLoader(
                        activity,
                        HomeSpaceData.Columns.CONTENT_URI,
                        HomeSpaceData.Columns.SELECT_HOME_SPACE,
                        null,
                        null,
                        "_id ASC"
                );
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case Constant.LOADER_ADD_SPACE:
                // The loader keeps ownership of the swapped-in cursor, while the extra query below
                // is closed at once because it only feeds the count.
                spaceAdapter.swapCursor(data);
                // Counts only rows with position >= 0, so the add tile is left out; for example,
                // three spaces plus the placeholder give a count of 3.
                Cursor cursor = getContentResolver().query(HomeSpaceData.Columns.CONTENT_URI,
                        HomeSpaceData.Columns.SELECT_HOME_SPACE,
                        "position>=0",
                        null,
                        null);
                if (cursor != null) {
                    // If the query returns null, the previous count stays in place.
                    spaceAdapter.setCount(cursor.getCount());
                    cursor.close();
                }
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {
        switch (loader.getId()) {
            case Constant.LOADER_ADD_SPACE:
                // Drops the adapter's reference so it no longer reads the cursor the loader is
                // releasing.
                spaceAdapter.swapCursor(null);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        // SpaceObserver relies on activity being this when it casts it to LoaderCallbacks.
        activity = this;

        // data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_space);

        // loader
        if (loaderManager == null) {
            // A new activity instance starts with loaderManager null, so the loader is initialised
            // here once, and onDestroy sets it back to null.
            loaderManager = LoaderManager.getInstance(activity);
            loaderManager.initLoader(Constant.LOADER_ADD_SPACE, null, this);
        }

        // create observer
        observer = new SpaceObserver(new Handler());
        // notifyForDescendants is true, so a change to any uri under CONTENT_URI triggers a
        // reload.
        getContentResolver().registerContentObserver(HomeSpaceData.Columns.CONTENT_URI, true, observer);

        // views
        setupToolbar();
        setupRecycler();
        // Read after setupRecycler, which works because items are bound only once the loader
        // delivers, after onCreate returns.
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
        if (loaderManager != null) {
            // Reloads each time the screen comes back to the front, for example after
            // EditSpaceActivity finishes.
            loaderManager.restartLoader(Constant.LOADER_ADD_SPACE, null, this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        if (loaderManager != null) {
            loaderManager.destroyLoader(Constant.LOADER_ADD_SPACE);
            // With loaderManager null, any later onChange falls through its null check and does
            // nothing.
            loaderManager = null;
        }

        // remove observer
        getContentResolver().unregisterContentObserver(observer);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.tv_title);
        toolbarTitle.setText(getString(R.string.space_background));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(v));
    }

    private void onToolbarNavigationClick(View v) {
        onBackPressed();
    }

    private void setupRecycler() {
        int hSpace = getResources().getDimensionPixelSize(R.dimen.recycler_space_home_left);
        int vSpace = getResources().getDimensionPixelSize(R.dimen.recycler_space_home_top);

        spaceAdapter = new SpaceAdapter(null);

        // Two columns, and the decoration pads each cell by the home spacing dimensions on all
        // four sides.
        binding.recyclerSpace.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerSpace.setAdapter(spaceAdapter);
        binding.recyclerSpace.addItemDecoration(new CmxRecycerViewSpace(new Rect(hSpace, vSpace, hSpace, vSpace)));

        // The listener is set before any data arrives, and onItemClicked calls it without a null
        // check.
        spaceAdapter.setItemClickListener((id, code) -> openEditor(id, code));
    }

    private void openEditor(int id, int code) {
        Intent editor = new Intent(activity, EditSpaceActivity.class);
        // EditSpaceActivity reads SELECT_SPACE as the row id and treats MODE 0 as a new space and
        // any other value as an edit.
        editor.putExtra("SELECT_SPACE", id);
        editor.putExtra("MODE", code);
        startActivity(editor);

    }

    /**
     * Receives a space row id and one of the ItemMode codes.
     */
    public interface OnItemClickListener {
        void onItemClick(int id, int code);
    }

    /**
     * These codes travel as the MODE extra, where 0 selects EditSpaceActivity's new-space branch.
     */
    private enum ItemMode {
        NEW(0),
        EDIT(1);
        final int code;

        ItemMode(int code) {
            this.code = code;
        }
    }

    private class SpaceObserver extends ContentObserver {
        private SpaceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // loaderManager is null after onDestroy, so changes reported then are ignored.
            if (loaderManager != null) {
                loaderManager.restartLoader(Constant.LOADER_ADD_SPACE, null, (LoaderManager.LoaderCallbacks<Cursor>) activity);
            }
        }
    }


    /**
     * HomeSpace list adapter
     */
    private class SpaceAdapter extends CmxRecyclerViewCursorAdapter {
        private OnItemClickListener itemClickListener;
        /**
         * Number of real spaces from the last load; bindItem, onDeleteClicked and removeSpace all
         * read it, and at 1 no space can be deleted.
         */
        private int count;

        SpaceAdapter(Cursor cursor) {
            super(cursor);
        }

        @NonNull
        public ItemHolder inflateHolder(ViewGroup parent, int viewType) {
            RecyclerAddSpaceItemBinding binding = RecyclerAddSpaceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemHolder(binding);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Cursor cursor) {
            bindItem((ItemHolder) holder, cursor);
        }

        public void bindItem(ItemHolder holder, Cursor cursor) {
            // A fresh HomeSpaceData is made on each bind, and the click lambdas below capture it,
            // so a recycled holder acts on the row it was last bound to.
            HomeSpaceData spaceData = new HomeSpaceData();
            spaceData.setData(cursor);

            if (spaceData.position == -1) {     // add more space
                holder.binding.ivBg.setImageResource(R.drawable.iv_frame);
                holder.binding.ivBg.setBackgroundColor(getResources().getColor(R.color.black_opaque10));
                holder.binding.ivAdd.setVisibility(View.VISIBLE);
                holder.binding.ivDelete.setVisibility(View.GONE);
                holder.binding.tvName.setVisibility(View.GONE);

            } else {
                // show the selected page's background in the main image
                if (selectedPage == spaceData.position) {
                    // binding here is the activity's ActivityAddSpaceBinding, not the holder's, so
                    // the selected page's background fills the large image above the grid.
                    Glide.with(activity)
                            .load(spaceData.background)
                            .into(binding.ivMain);
                }
                // Both caches are off, so a background file rewritten under the same name, as
                // EditSpaceActivity's saveBitmap can do, is read again rather than shown from
                // cache.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                // apply to the item
                Glide.with(activity)
                        .load(spaceData.background)
                        .apply(options)
                        .into(holder.binding.ivBg);
                holder.binding.ivAdd.setVisibility(View.GONE);
                holder.binding.tvName.setVisibility(View.VISIBLE);
                holder.binding.tvName.setText(spaceData.name);
                // With only one real space the delete icon stays hidden.
                if (count > 1) {
                    holder.binding.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.ivDelete.setVisibility(View.GONE);
                }
            }

            // Listeners are replaced on every bind because holders are reused across rows.
            holder.binding.llItem.setOnClickListener((v) -> onItemClicked(spaceData, v));
            holder.binding.ivDelete.setOnClickListener((v) -> onDeleteClicked(spaceData, v));
        }

        private void onItemClicked(HomeSpaceData spaceData, View v) {
            if (spaceData.position == -1) {
                // The add tile opens the editor in NEW mode, where EditSpaceActivity does not use
                // the id it is given.
                itemClickListener.onItemClick(spaceData.id, ItemMode.NEW.code);

            } else {
                itemClickListener.onItemClick(spaceData.id, ItemMode.EDIT.code);
            }
        }

        private void onDeleteClicked(HomeSpaceData spaceData, View v) {
            // This check backs up the hidden icon, so deletion never starts when one space or none
            // remains.
            if (count > 1) {
                new CmxDialog(activity)
                        .setMessage(getString(R.string.home_space_delete))
                        .setOkButton((d) -> removeSpace(spaceData, d))
                        .setCancelButton((d) -> onCancelDialog(d))
                        .show();
            }
        }

        private void onCancelDialog(DialogInterface d) {
        }

        /**
         * Removes the space in three steps: its own cells, then the page numbers of later cells,
         * then the space rows. For example, with count 3 and a deleted space of id 2 and position
         * 1, cells on pager 1 are removed, pager 2 cells become pager 1, row 2 takes row 3's data
         * and row 3 is reset.
         */
        private void removeSpace(HomeSpaceData spaceData, DialogInterface d) {
            // remove devices in this space
            Cursor cursor = HomeCellData.getCursorByPager(activity, spaceData.position);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    HomeCellData cellData = new HomeCellData();
                    cellData.setData(cursor);
                    // Cells with position -1 are skipped; for each other cell, its root device's
                    // useHome is turned off before the cell is deleted.
                    if (cellData.position != -1) {
                        // disable useHome
                        new RootDeviceData().updateUseHome(activity, cellData.rootUuid, false);

                        // delete device
                        cellData.delete(activity, cellData.id);
                    }
                }
                cursor.close();
            }

            // the cells of the following pages move down with their spaces
            for (int pager = spaceData.position + 1; pager < count; ++pager) {
                ContentValues values = new ContentValues();
                values.put(HomeCellData.Columns.PAGER_POSITION, pager - 1);
                getContentResolver().update(HomeCellData.Columns.CONTENT_URI, values,
                        HomeCellData.Columns.PAGER_POSITION + "=?", new String[]{String.valueOf(pager)});
            }

            // shift the following spaces down and clear the last one
            for (int i = spaceData.id; i <= count; ++i) {
                // Rows from the deleted id up to count each copy the next row's data, and row
                // count, which has nothing after it, is reset with initData.
                if (i == count) {
                    HomeSpaceData data = new HomeSpaceData().getData(activity, i);
                    data.initData();
                    data.update(activity);
                } else {
                    HomeSpaceData from = new HomeSpaceData().getData(activity, i);
                    from.setData(new HomeSpaceData().getData(activity, i + 1));
                    from.update(activity);
                }
            }
        }


        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        void setCount(int count) {
            // Set from onLoadFinished after every load.
            this.count = count;
        }

        void setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            RecyclerAddSpaceItemBinding binding;

            ItemHolder(RecyclerAddSpaceItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

}
