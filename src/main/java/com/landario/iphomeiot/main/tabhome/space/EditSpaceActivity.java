/*
 * Creates a new home space or edits an existing one: the user names it and picks a background,
 * which is cropped and saved as a JPEG in the app's HomeSpace folder. The backgrounds list holds
 * six built-in resource images followed by any saved custom_ files. BackgroundAdapter shows that
 * list as a horizontal strip, and its selected index, together with pendingUri from a gallery
 * pick, decides the saved file's name. Pressing done starts an asynchronous crop, and the
 * completion callback saves the bitmap, writes name and background into spaceData and finishes the
 * activity.
 */
package com.landario.iphomeiot.main.tabhome.space;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.common.PermissionCheck;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.data.HomeSpaceData;
import com.landario.iphomeiot.databinding.ActivityEditSpaceBinding;
import com.landario.iphomeiot.databinding.RecyclerEditSpaceItemBinding;
import com.landario.iphomeiot.intro.PermissionActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class EditSpaceActivity extends BaseActivity {
    private AppCompatActivity activity;
    private Context appContext;
    private ActivityEditSpaceBinding binding;
    /**
     * Indexes 0 to 5 are the built-in images and 6 onward are custom files; saveBitmap and
     * bindThumbnail both depend on that split.
     */
    private ArrayList<Uri> backgrounds = new ArrayList<>();
    private BackgroundAdapter backgroundAdapter;
    private int selectedSpace;
    private int mode;
    private HomeSpaceData spaceData;
    /**
     * Set only by a gallery pick and cleared when the gallery is opened again; while it is
     * non-null, saveBitmap names the file as a custom background.
     */
    private Uri pendingUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;
        appContext = getApplicationContext();
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_edit_space);

        selectedSpace = getIntent().getIntExtra("SELECT_SPACE", 0);
        mode = getIntent().getIntExtra("MODE", 0);
        // MODE 0 is the code AddSpaceActivity sends as ItemMode.NEW.
        if (mode == 0) {    // add new space
            // A new space goes after the existing ones: with 3 spaces, row 4 is loaded and given
            // position 3.
            int numSpace = HomeSpaceData.getSpaceCount(activity);
            spaceData = new HomeSpaceData().getData(activity, numSpace + 1);
            spaceData.position = numSpace;
        } else {            // edit space
            spaceData = new HomeSpaceData().getData(activity, selectedSpace);
        }

        // Must run before setupViews, which reads backgrounds for the first image and the selected
        // index.
        populateBackgrounds();


        // view
        setupToolbar();
        setupViews();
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

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 is the request code that openGallery passes to startActivityForResult.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                final Uri selectedMediaUri = data.getData();
                // Kept so that saveBitmap can tell the crop came from a gallery image.
                this.pendingUri = selectedMediaUri;
                try {
                    binding.cropView.setImageUriAsync(pendingUri);
                } catch (NullPointerException e) {
                    Log.e(e);
                }
            }
        }
    }


    /**
     * Populate internal uri of background images into the backgrounds
     */
    private void populateBackgrounds() {
        // default space backgrounds
        for (int i = 0; i < 6; ++i) {
            // Each entry becomes an android.resource uri built from the package name and the
            // matching Constant.homeSpaceBg value.
            backgrounds.add(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    getPackageName() + "/" + Constant.homeSpaceBg[i]));
        }

        // customer space backgrounds
        File[] files = listSpaceFiles();
        // File.listFiles gives null when the folder does not exist yet, and then only the built-in
        // images are listed.
        if (files != null) {
            for (File file : files) {
                String filename = Uri.parse(file.toString()).getLastPathSegment();
                // Only custom_ files are offered, so default_ files written by saveBitmap never
                // appear in the strip.
                if (filename != null && filename.startsWith("custom_")) {
                    backgrounds.add(Uri.fromFile(file));
                }
            }
        }
    }

    private void setupToolbar() {
        if (mode == 0) {
            binding.includeToolbar.tvTitle.setText(getString(R.string.add_space));
        } else {
            binding.includeToolbar.tvTitle.setText(getString(R.string.edit_space));
        }

        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Done and back are wired here, while the crop-complete listener that finishes the save is
        // set in setupViews.
        binding.includeToolbar.ivEditDone.setOnClickListener(v -> onDoneClicked(v));
        binding.includeToolbar.toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClickWithTitle(v));
    }

    private void onDoneClicked(View v) {
        // An empty name shows a dialog and saves nothing; otherwise the crop result arrives later
        // in onCropComplete.
        if (binding.etSpaceName.getText().toString().length() > 0) {
            binding.cropView.getCroppedImageAsync();
        } else {
            new CmxDialog(activity)
                    .setMessage(getString(R.string.home_space_title_empty))
                    .setOkButton((d) -> d.dismiss())
                    .show();
        }
    }

    private void onToolbarNavigationClickWithTitle(View v) {
        onBackPressed();
    }


    private void setupViews() {
        if (mode == 0) {
            // initial view as the first background
            binding.cropView.setImageUriAsync(backgrounds.get(0));
        } else {
            // set the specified background and name
            binding.cropView.setImageUriAsync(spaceData.background);
            binding.etSpaceName.setText(spaceData.name);
        }
        // saveSpace is reached only through this listener, after onDoneClicked has asked for a
        // crop.
        binding.cropView.setOnCropImageCompleteListener((view, result) -> onCropComplete(view, result));


        binding.ivCamera.setOnClickListener(v -> openGallery(v));

        // recycler view
        int position;
        if (mode == 0) {
            position = 0;
        } else {
            // A stored default_ file is never in backgrounds, so indexOf returns -1 and the strip
            // marks the first image; a space saved from built-in image 2 reopens with image 0
            // marked.
            position = backgrounds.indexOf(spaceData.background);
            if (position == -1) {
                position = 0;
            }
        }

        backgroundAdapter = new BackgroundAdapter(position);
        binding.recyclerEditSpace.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerEditSpace.setAdapter(backgroundAdapter);
        // Scrolls so that the marked thumbnail is visible.
        binding.recyclerEditSpace.scrollToPosition(position);
    }

    private void onCropComplete(CropImageView view, CropImageView.CropResult result) {
        // Reads the cropped bitmap from the view rather than from result, then writes the file and
        // the space row in one pass.
        saveSpace(saveBitmap(view.getCroppedImage()));
    }


    private void openGallery(View view) {
        // Without the permission the user is sent to PermissionActivity and no picker opens.
        if (PermissionCheck.isGrantedPermission(activity)) {
            // Cleared before picking, so a cancelled pick leaves saveBitmap on the list branch.
            pendingUri = null;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent(appContext, PermissionActivity.class);
            startActivity(intent);
        }
    }

    private File[] listSpaceFiles() {
        // This is the same folder that saveBitmap writes to.
        File path = new File(getFilesDir() + "/HomeSpace/");
        sortFiles(path.listFiles());
        return path.listFiles();
    }

    private void sortFiles(File[] files) {
        if (files != null) {

            // Sorts the given array in place by file name, ignoring case; a null array is skipped.
            Arrays.sort(files, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String name1 = ((File) o1).getName();
                    String name2 = ((File) o2).getName();
                    return name1.compareToIgnoreCase(name2);

                }
            });
        }
    }

    /**
     * Save the image of cropped space background into a file
     *
     * @param bitmap cropped background
     * @return uri of the saved image file
     */
    private Uri saveBitmap(Bitmap bitmap) {
        File dir = new File(getFilesDir() + "/HomeSpace/");
        if (!dir.exists()) {
            // The folder is created on the first save.
            dir.mkdirs();
        }
        File file;
        if (pendingUri != null) {     // image picked from the gallery
            // The name uses the list size before the add; six built-ins plus two custom files at
            // space position 1 give custom_8_space1.jpg.
            file = new File(dir, String.format("custom_%d_space%d.jpg", backgrounds.size(), spaceData.position));
            if (!backgrounds.contains(pendingUri)) {
                // The gallery uri itself joins the list only for this run, because later runs list
                // only the saved custom_ files.
                backgrounds.add(pendingUri);
            }
        } else {                    // background chosen from the list
            // A selected index 7 at position 1 gives custom_7_space1.jpg, while built-in index 2
            // gives default_2_space1.jpg.
            if (backgroundAdapter.getSelectedIndex() >= 6) {       // custom background
                file = new File(dir, String.format(Locale.US, "custom_%d_space%d.jpg", backgroundAdapter.getSelectedIndex(), spaceData.position));
            } else {
                file = new File(dir, String.format(Locale.US, "default_%d_space%d.jpg", backgroundAdapter.getSelectedIndex(), spaceData.position));
            }
        }


        try {
            FileOutputStream out = new FileOutputStream(file);
            // Writes JPEG at quality 80; an IOException is only logged, and the file uri is
            // returned either way.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();

        } catch (IOException e) {
            Log.e(e);
        }

        return Uri.fromFile(file);
    }

    private void saveSpace(Uri background) {
        // save
        spaceData.background = background;
        spaceData.name = binding.etSpaceName.getText().toString();
        spaceData.update(appContext);

        // destroy this activity
        finish();
    }

    /**
     * Background thumbnails apdater
     */
    private class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Index in backgrounds that is highlighted; it starts at the value setupViews computed and
         * changes on thumbnail taps.
         */
        private int selectedIndex;

        BackgroundAdapter(int index) {
            this.selectedIndex = index;
        }

        @NonNull
        public ThumbnailHolder inflateHolder(ViewGroup parent, int viewType) {
            RecyclerEditSpaceItemBinding binding = RecyclerEditSpaceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ThumbnailHolder(binding);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindThumbnail((ThumbnailHolder) holder, position);
        }

        public void bindThumbnail(ThumbnailHolder holder, int position) {
            // Glide loads resource uris and file uris alike.
            Glide.with(appContext)
                    .load(backgrounds.get(position))
                    .into(holder.binding.ivThumbnail);

            if (selectedIndex == position) {
                holder.binding.ivThumbnailBg.setVisibility(View.VISIBLE);
                holder.binding.ivSelect.setVisibility(View.VISIBLE);
            } else {
                holder.binding.ivThumbnailBg.setVisibility(View.GONE);
                holder.binding.ivSelect.setVisibility(View.GONE);
            }
            // The position is captured per bind, and every change calls notifyDataSetChanged,
            // which rebinds all holders, so the captured positions stay current.
            holder.binding.ivThumbnail.setOnClickListener((v) -> onThumbnailClicked(position, v));

            // Only custom backgrounds, at index 6 and above, get a trash icon.
            if (position >= 6) {
                holder.binding.ivTrash.setVisibility(View.VISIBLE);
                holder.binding.ivTrash.setOnClickListener((v) -> onTrashClicked(position, v));
            } else {
                holder.binding.ivTrash.setVisibility(View.GONE);
            }

        }

        private void onThumbnailClicked(int position, View v) {
            // pendingUri is not cleared here, so once a gallery image has been picked, saveBitmap
            // keeps using the gallery file name.
            selectedIndex = position;
            binding.cropView.setImageUriAsync(backgrounds.get(position));
            // Rebinds all items so the old highlight clears and the new one shows.
            notifyDataSetChanged();

        }

        private void onTrashClicked(int position, View v) {
            new CmxDialog(activity)
                    .setMessage(getString(R.string.home_space_bg_delete))
                    .setOkButton((d) -> confirmDelete(position, d))
                    .setCancelButton((d) -> ignoreDialog(d))
                    .show();
        }

        private void ignoreDialog(DialogInterface d) {
        }

        private void confirmDelete(int position, DialogInterface d) {
            // The uri is looked up when the dialog is confirmed.
            deleteBackground(backgrounds.get(position));
        }


        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public int getItemCount() {
            // backgrounds is shared with the activity, so additions in saveBitmap and removals in
            // deleteBackground change this count.
            return backgrounds.size();
        }

        protected int getSelectedIndex() {
            return selectedIndex;
        }


        /**
         * In order to delete background, check if the background id is in use.
         *
         * @param uri: background image uri
         * @return true if it's in use
         */
        private boolean isBackgroundInUse(@Nullable Uri uri) {
            // A null uri counts as not in use.
            if (uri == null) {
                Log.e("uri is null");
                return false;
            }

            // Walks the spaces from getCursorPosValid and returns true on the first one whose
            // background equals uri exactly.
            Cursor cursor = HomeSpaceData.getCursorPosValid(activity);
            if (cursor != null && cursor.getCount() > 0) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            HomeSpaceData data = new HomeSpaceData();
                            data.setData(cursor);
                            if (uri.equals(data.background)) {
                                cursor.close();
                                return true;
                            }

                        } while (cursor.moveToNext());
                    }
                } catch (NullPointerException e) {
                    Log.e(e);

                } catch (Throwable e) {
                    cursor.close();
                }
                cursor.close();
            }
            return false;
        }


        /**
         * Delete background images
         *
         * @param uri: background image uri to delete
         */
        private void deleteBackground(Uri uri) {
            // A background still set on a space is kept, and a dialog explains why.
            if (isBackgroundInUse(uri)) {
                new CmxDialog(activity)
                        .setMessage(getString(R.string.home_space_bg_using))
                        .setOkButton((d) -> dismissDialog(d))
                        .show();
            } else {
                try {
                    // uri.getPath is read as a file path, which matches the file uris that
                    // populateBackgrounds adds from index 6 on.
                    File file = new File(uri.getPath());
                    if (file.exists()) {
                        boolean deleted = file.delete();
                        // The list entry is removed only once the file is gone; a failed delete is
                        // just logged and leaves the strip unchanged.
                        if (deleted) {
                            backgrounds.remove(uri);
                            backgroundAdapter.notifyDataSetChanged();
                        } else {
                            Log.e();
                        }
                    }
                } catch (NullPointerException e) {
                    Log.e(e);
                }
            }
        }

        private void dismissDialog(DialogInterface d) {
        }


        class ThumbnailHolder extends RecyclerView.ViewHolder {
            private RecyclerEditSpaceItemBinding binding;

            ThumbnailHolder(RecyclerEditSpaceItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }


}
