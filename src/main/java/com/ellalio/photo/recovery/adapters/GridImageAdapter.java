/*
 * Feeds a grid with the image files of one folder, chosen by its index into
 * FilesCollector.hashMapKeys. Every count, item and cell reads that folder's list from
 * FilesCollector.organizedByFolder, so those shared static collections must be filled, and stay in
 * step, before the grid asks for views. Each cell gets a selected or plain background from
 * PhotoViewActivity.selectedImagePosition. It also gets a thumbnail loaded through the Universal
 * Image Loader singleton, using a sample size worked out from the file's header bounds.
 */
package com.ellalio.photo.recovery.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.ellalio.photo.recovery.R;
import com.ellalio.photo.recovery.filesrecoveryutilitys.FilesCollector;
import com.ellalio.photo.recovery.userinterface.PhotoViewActivity;
import com.ellalio.photo.recovery.utilities.ImageHeightAdjuster;

import java.io.File;
import java.io.FileInputStream;

public class GridImageAdapter extends BaseAdapter
{

    private Context context;

    /**
     * Index into FilesCollector.hashMapKeys naming the folder this adapter shows; it is fixed for
     * the adapter's life.
     */
    private int folderPosition;

    /**
     * Process-wide singleton: once it has been configured, a later init without destroy leaves the
     * first configuration in place.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public GridImageAdapter(Context c, int folderPosition)
    {

        this.context = c;

        this.folderPosition = folderPosition;

        StorageUtils.getCacheDirectory(c);

        // Memory cache capped at 2 MB (2 * 1024 * 1024 bytes), keeping one decoded size per image
        // instead of one entry per requested size.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(c)
                .denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple()).build();

        imageLoader.init(config);
    }

    public int getCount()
    {

        // The folder's file list is looked up again on each call, so the count follows the current
        // shared list.
        return FilesCollector.organizedByFolder.
                get(FilesCollector.hashMapKeys.get(folderPosition)).size();
    }

    public Object getItem(int position)
    {

        return FilesCollector.organizedByFolder.
                get(FilesCollector.hashMapKeys.get(folderPosition)).get(position);
    }

    public long getItemId(int position)
    {

        // Every row reports id 0, so ids can't tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        // A new cell is inflated only when the grid has no recycled view to reuse.
        if (convertView == null)
        {

            if(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) != null)
            {

                LayoutInflater layoutInflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = layoutInflater.inflate(R.layout.image_gridview, parent, false);
            }
        }

        ImageView imgPreview = null;

        if(convertView != null) {

            imgPreview = convertView.findViewById(R.id.imagepreview);
        }

        ImageHeightAdjuster imageBg = convertView.findViewById(R.id.imgitembackground);

        // Selection is held outside the adapter as grid positions; both branches set a background
        // because a recycled cell may still carry the other state.
        if(PhotoViewActivity.selectedImagePosition.contains(position))
        {

            imageBg.setBackgroundResource(R.drawable.gridview_image_item_selected);
        }

        else {

            imageBg.setBackgroundResource(R.drawable.gridview_image_item_deselect);
        }

        decodeImageForPreview(position, imgPreview);

        imageLoader.displayImage(Uri.decode(
                FilesCollector.organizedByFolder.get(FilesCollector.hashMapKeys.get(folderPosition)).get(position).
                        toURI().toString().replace("file:/", "file:///")), imgPreview);

        return convertView;
    }

    /**
     * Gets the longer side of the image from its header, then divides it by
     * ImageHeightAdjuster.CellWidth. For example, a 3000×4000 image with a cell width of 400 gives
     * 10. Any failure, such as an unreadable file, returns 0.
     */
    private static int detectImageScaleRatio(File mImageFile)
    {

        BitmapFactory.Options bitmapOptions;

        int scaleRatio = 0;

        try {

            FileInputStream fis = new FileInputStream(mImageFile);

            bitmapOptions = new BitmapFactory.Options();

            // Bounds-only decode: no pixels are allocated, and only outWidth and outHeight are
            // filled.
            bitmapOptions.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(fis,null, bitmapOptions);

            fis.close();

            if (bitmapOptions.outHeight >= bitmapOptions.outWidth) {

                scaleRatio = (int) Math.floor(bitmapOptions.outHeight /
                        ImageHeightAdjuster.CellWidth);
            }

            else {

                scaleRatio = (int) Math.floor(bitmapOptions.outWidth /
                        ImageHeightAdjuster.CellWidth);
            }

            return scaleRatio;

        }catch (Exception e) {

            e.printStackTrace();

            return 0;
        }

    }

    private void decodeImageForPreview(int position, ImageView imgPreview)
    {

        File mImageFile = FilesCollector.organizedByFolder.
                get(FilesCollector.hashMapKeys.get(folderPosition)).get(position);

        BitmapFactory.Options bfo;
        FileInputStream fis;

        try {

            // Opening the file first makes a missing or unreadable file throw here, so the catch
            // skips the load for that cell.
            fis = new FileInputStream(mImageFile);

            bfo = new BitmapFactory.Options();

            // Two bytes per pixel instead of four, halving thumbnail memory at the cost of alpha.
            bfo.inPreferredConfig = Bitmap.Config.RGB_565;
            // A result of 0 or 1 means no subsampling, since BitmapFactory treats any value up to
            // 1 as 1.
            bfo.inSampleSize = detectImageScaleRatio(mImageFile);

            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.loading_error)
                    .showImageOnFail(R.drawable.loading_error)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .decodingOptions(bfo).build();

            imageLoader.displayImage(Uri.decode(mImageFile.toURI().toString().
                    replace("file:/", "file:///")), imgPreview, options);

            fis.close();

        }catch (Exception e) {

            e.printStackTrace();
        }
    }
}
