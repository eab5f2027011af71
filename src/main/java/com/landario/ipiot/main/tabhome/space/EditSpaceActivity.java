/*
 * Lets the user add or edit a home space by choosing a background, cropping it and giving the
 * space a name. onCreate reads the SELECT_SPACE and MODE extras and loads the HomeSpaceData
 * record. It then fills backgroundUris with the six bundled raw images followed by the saved
 * custom_ files, and wires up the toolbar, the crop view and the horizontal thumbnail list. The
 * done button starts an async crop. Its completion listener writes the crop as a JPEG under
 * filesDir/HomeSpace, stores that file URI and the name on the space, and finishes. backgroundUris
 * is shared by the adapter, the delete path and the save path, and positions at or beyond
 * defaultBackgrounds.length are custom entries.
 */
package com.landario.ipiot.main.tabhome.space;

import android.app.Activity;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landario.common.Log;
import com.landario.common.PermissionCheck;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.appcompat.widget.CmxEditText;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.data.HomeSpaceData;
import com.landario.ipiot.intro.PermissionActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class EditSpaceActivity extends BaseActivity {
  private AppCompatActivity activity;
  private Context appContext;
  private CmxRecyclerView recyclerView;
  /**
   * Ordered list the adapter shows, with positions mapping one to one onto it: android.resource
   * URIs for the defaults first, then file URIs for custom_ files, plus any picked image appended
   * on save.
   */
  private ArrayList<Uri> backgroundUris = new ArrayList<>();
  private BackgroundAdapter adapter;
  /**
   * Its length (six) is the boundary between default and custom entries, used both for showing the
   * trash button and for naming saved files.
   */
  private int[] defaultBackgrounds =
      new int[] {R.raw.img_home_1, R.raw.img_home_2, R.raw.img_home_3, R.raw.img_home_4,
          R.raw.img_home_5, R.raw.img_home_6};
  private CropImageView cropImageView;

  private AppCompatImageView cameraButton;
  private CmxEditText nameEditText;
  private int selectedSpace;
  private int mode;
  private HomeSpaceData spaceData;
  /**
   * Set when the gallery picker returns and cleared when the camera button is pressed; a non-null
   * value makes saveCroppedBitmap treat the crop as a new custom image.
   */
  private Uri selectedUri;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.v();
    activity = this;
    appContext = getApplicationContext();
    setContentView(R.layout.activity_edit_space);
    cropImageView = findViewById(R.id.view_crop);
    recyclerView = findViewById(R.id.recycler_edit_space);
    cameraButton = findViewById(R.id.iv_camera);
    nameEditText = findViewById(R.id.et_space_name);
    selectedSpace = getIntent().getIntExtra("SELECT_SPACE", 0);
    mode = getIntent().getIntExtra("MODE", 0);
    // mode 0 adds a new space, anything else edits the selected one
    if (mode == 0) {
      // Add mode: with three existing spaces this fetches data for 4, then sets position to 3, the
      // value later used in saved file names.
      int position = HomeSpaceData.getSpaceCount(activity);
      spaceData = new HomeSpaceData().getData(activity, position + 1);
      spaceData.position = position;
    } else {
      spaceData = new HomeSpaceData().getData(activity, selectedSpace);
    }
    // Must run before setupCropAndList, which reads backgroundUris.get(0) and indexOf on this
    // list.
    loadBackgrounds();
    setupToolbar();
    setupCropAndList();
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
    setResult(Activity.RESULT_CANCELED);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 2, from the camera button's picker, is handled; cancelled results are
    // ignored, so selectedUri stays null.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 2:
          if (data != null) {
            selectedUri = data.getData();
            try {
              cropImageView.setImageUriAsync(selectedUri);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          break;
      }
    }
  }

  private void loadBackgrounds() {
    for (int i = 0; i < defaultBackgrounds.length; i++) {
      backgroundUris.add(Uri.parse(
          ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + defaultBackgrounds[i]));
    }
    File[] files = listSpaceFiles();
    if (files != null) {
      for (File file : files) {
        Uri uri = Uri.parse(file.toString());
        // The last path segment is the file name; only custom_ files are offered, so default_
        // crops written by saveCroppedBitmap never appear as selectable backgrounds.
        String path = uri.getLastPathSegment();
        if (path != null && path.startsWith("custom_")) {
          backgroundUris.add(Uri.fromFile(file));
        }
      }
    }
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.cmx_toolbar);
    AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
    AppCompatImageView doneButton = findViewById(R.id.iv_edit_done);
    if (mode == 0) {
      toolbarTitle.setText(getString(R.string.add_space));
    } else {
      toolbarTitle.setText(getString(R.string.edit_space));
    }
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    doneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A non-empty name is required; the crop result arrives later in the completion listener,
        // which does the actual save, while an empty name only shows a dialog and saves nothing.
        if (nameEditText.getText().toString().length() > 0) {
          cropImageView.getCroppedImageAsync();
        } else {
          new CmxDialog(activity).setMessage(getString(R.string.home_space_title_empty)).setOkButton(new CmxDialog.OnOkClickListener() {
            @Override
            public void onOkClick(DialogInterface dialog) {
              dialog.dismiss();
            }
          }).show();
        }
      }
    });
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  private void setupCropAndList() {
    if (mode == 0) {
      // Add mode starts from the first default background; edit mode loads the stored background
      // and name instead.
      cropImageView.setImageUriAsync(backgroundUris.get(0));
    } else {
      cropImageView.setImageUriAsync(spaceData.background);
      nameEditText.setText(spaceData.name);
    }
    cropImageView.setOnCropImageCompleteListener(
        new CropImageView.OnCropImageCompleteListener() {
          @Override
          public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
            //Store the cropped asset
            Uri uri = saveCroppedBitmap(view.getCroppedImage());
            saveSpace(uri);
          }
        });
    cameraButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Without the permission the user is sent to PermissionActivity and no picker opens.
        if (PermissionCheck.isGrantedPermission(activity)) {
          selectedUri = null;
          Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
          intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
              "image/*");
          startActivityForResult(intent, 2);
        } else {
          startActivity(new Intent(appContext, PermissionActivity.class));
        }
      }
    });
    int selectedSpaceIndex;
    if (mode == 0) {
      selectedSpaceIndex = 0;
    } else {
      // A stored default_ file is never in the list, so indexOf returns -1 and the highlight falls
      // back to 0.
      selectedSpaceIndex = backgroundUris.indexOf(spaceData.background);
      if (selectedSpaceIndex == -1) selectedSpaceIndex = 0;
    }
    adapter = new BackgroundAdapter(selectedSpaceIndex);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    recyclerView.setAdapter(adapter);
    recyclerView.scrollToPosition(selectedSpaceIndex);
  }

  private class BackgroundAdapter extends RecyclerView.Adapter {
    /**
     * Highlighted thumbnail position; saveCroppedBitmap reads it when no picked image is pending.
     */
    private int selectedIndex;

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
      return backgroundUris.size();
    }

    BackgroundAdapter(int selectedIndex) {
      this.selectedIndex = selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return inflateThumbnail(parent, viewType);
    }

    public ThumbnailViewHolder inflateThumbnail(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View v = inflater.inflate(R.layout.recycler_edit_space_item, parent, false);
      return new ThumbnailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
      bindThumbnail(thumbnailViewHolder, position);
    }

    /**
     * position is captured as final so the click listeners refer to the item bound here; tapping
     * reloads the crop view and redraws every row so only one highlight shows.
     */
    public void bindThumbnail(ThumbnailViewHolder holder, final int position) {
      Glide.with(appContext).load(backgroundUris.get(position)).into(holder.thumbnail);
      if (selectedIndex == position) {
        holder.backgroundView.setVisibility(View.VISIBLE);
        holder.selectButton.setVisibility(View.VISIBLE);
      } else {
        holder.backgroundView.setVisibility(View.GONE);
        holder.selectButton.setVisibility(View.GONE);
      }
      holder.thumbnail.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          selectedIndex = position;
          cropImageView.setImageUriAsync(backgroundUris.get(position));
          notifyDataSetChanged();
        }
      });

      // Only entries after the six defaults get a trash button, so bundled images cannot be
      // deleted.
      if (position >= defaultBackgrounds.length) {
        holder.trashButton.setVisibility(View.VISIBLE);
        holder.trashButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            new CmxDialog(activity).setMessage(getString(R.string.home_space_bg_delete)).setOkButton(new CmxDialog.OnOkClickListener() {
              @Override
              public void onOkClick(DialogInterface dialog) {
                // Deletion goes through deleteBackground, which refuses backgrounds still used by
                // a stored space.
                deleteBackground(backgroundUris.get(position));
              }
            }).setCancelButton(new CmxDialog.OnCancelClickListener() {
              @Override
              public void onCancelClick(DialogInterface dialog) {
              }
            }).show();
          }
        });
      } else {
        holder.trashButton.setVisibility(View.GONE);
      }
    }

    protected int getSelectedIndex() {
      return selectedIndex;
    }

    class ThumbnailViewHolder extends RecyclerView.ViewHolder {
      AppCompatImageView thumbnail;
      AppCompatImageView backgroundView;
      AppCompatImageView trashButton;
      AppCompatImageView selectButton;

      ThumbnailViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.iv_thumbnail);
        backgroundView = itemView.findViewById(R.id.iv_thumbnail_bg);
        trashButton = itemView.findViewById(R.id.iv_trash);
        selectButton = itemView.findViewById(R.id.iv_select);
      }
    }

    /**
     * Walks the cursor from getCursorPosValid, rebuilding each row as HomeSpaceData and comparing
     * its background to uri, and stops at the first match. A null uri or an empty cursor gives
     * false, and the cursor is closed in finally even if reading fails.
     */
    private boolean isBackgroundInUse(Uri uri) {
      boolean ret = false;
      if (uri == null) {
        Log.e("uri is null");
        return ret;
      }
      Cursor cursor = HomeSpaceData.getCursorPosValid(activity);
      if (cursor != null && cursor.getCount() > 0) {
        try {
          if (cursor.moveToFirst()) {
            do {
              HomeSpaceData spaceData = new HomeSpaceData();
              spaceData.setData(cursor);
              if (uri.equals(spaceData.background)) {
                ret = true;
                break;
              }
            } while (cursor.moveToNext());
          }
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          cursor.close();
        }
      }
      return ret;
    }

    /**
     * An in-use background only shows a notice. Otherwise the file at the URI path is deleted, and
     * only a successful delete removes the entry and refreshes the list; a missing file leaves the
     * list unchanged.
     */
    private void deleteBackground(Uri uri) {
      if (isBackgroundInUse(uri)) {
        new CmxDialog(activity).setMessage(getString(R.string.home_space_bg_using)).setOkButton(new CmxDialog.OnOkClickListener() {
          @Override
          public void onOkClick(DialogInterface dialog) {
          }
        }).show();
        return;
      }
      try {
        File file = new File(uri.getPath());
        if (file.exists()) {
          if (file.delete()) {
            backgroundUris.remove(uri);
            adapter.notifyDataSetChanged();
          } else {
            Log.e();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Chooses the output name by case. A picked image with 8 list entries and space position 2 gives
   * custom_8_space2.jpg, and the picker URI is appended to the list. A custom thumbnail at index 7
   * gives custom_7_space2.jpg. Default index 1 gives default_1_space2.jpg.
   */
  private Uri saveCroppedBitmap(Bitmap croppedBitmap) {
    File file = new File(
        getFilesDir() + "/HomeSpace/");
    // Creates the folder on first save so the output stream can be opened.
    if (!file.exists()) {
      file.mkdirs();
    }

    File newFile = null;

    if (selectedUri != null) {
      newFile = new File(file, String.format("custom_%d_space%d.jpg", backgroundUris.size(), spaceData.position));
      if (!backgroundUris.contains(selectedUri)) {
        //If selected uri is from the picker, add to list
        backgroundUris.add(selectedUri);
      }
    } else if (adapter.getSelectedIndex() >= defaultBackgrounds.length) {
      newFile = new File(file, String.format(Locale.US, "custom_%d_space%d.jpg", adapter.getSelectedIndex(), spaceData.position));
    } else {
      //is not custom asset
      newFile = new File(file, String.format(Locale.US, "default_%d_space%d.jpg", adapter.getSelectedIndex(), spaceData.position));
    }
    // JPEG at quality 80; write errors are only printed, and the file URI is returned either way.
    try {
      FileOutputStream outputStream = new FileOutputStream(newFile);
      croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
      outputStream.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return Uri.fromFile(newFile);
  }

  private File[] listSpaceFiles() {
    File file = new File(
        getFilesDir() + "/HomeSpace/");
    // listFiles returns null when the folder does not exist yet, such as before any save; both
    // sortFiles and loadBackgrounds check for null.
    File[] filesInFolder = file.listFiles();
    sortFiles(filesInFolder);
    return filesInFolder;
  }

  private void sortFiles(File[] filesInFolder) {
    if (filesInFolder != null) {
      // Case-insensitive name order is string order, not numeric: custom_10_space0.jpg sorts
      // before custom_7_space0.jpg because '1' precedes '7'.
      Arrays.sort(filesInFolder, new Comparator() {
        @Override
        public int compare(Object f1, Object f2) {
          String s1 = ((File) f1).getName();
          String s2 = ((File) f2).getName();
          return (s1.compareToIgnoreCase(s2));
        }
      });
    }
  }

  private void saveSpace(Uri newUri) {
    // update persists both the new background URI and the typed name before finish closes the
    // screen.
    spaceData.background = newUri;
    spaceData.name = nameEditText.getText().toString();
    spaceData.update(appContext);
    finish();
  }
}
