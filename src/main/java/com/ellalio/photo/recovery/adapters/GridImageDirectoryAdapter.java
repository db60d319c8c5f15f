/*
 * Feeds a grid with one cell per folder in FilesCollector.organizedByFolder. Each cell shows the
 * first four images of that folder as a 2×2 preview, with a placeholder in each slot the folder
 * can't fill. The folder for a position is found through the same index in
 * FilesCollector.hashMapKeys, so both shared collections must agree in size and order. Each
 * getView sizes the four slots from SquareImageView.cellWidth and stores that size in the static
 * imageSize, which detectImageScaleRatio then divides by. Thumbnails are loaded through the
 * Universal Image Loader singleton.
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
import com.ellalio.photo.recovery.utilities.SquareImageView;

import java.io.File;
import java.io.FileInputStream;

public class GridImageDirectoryAdapter extends BaseAdapter
{

    private Context context;

    ImageLoader imageLoader = ImageLoader.getInstance();

    File cacheDirectory;

    ImageLoaderConfiguration loaderConfig;

    /**
     * Side length in pixels of one preview slot, shared by all instances. It is set in getView and
     * stays 0 until the first getView runs.
     */
    static int imageSize;

    public GridImageDirectoryAdapter(Context c) {

        this.context = c;

        cacheDirectory = StorageUtils.getCacheDirectory(c);
        loaderConfig = new ImageLoaderConfiguration.Builder(c)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .build();
        // Same 2 MB single-size memory cache as the per-folder grid; on an already configured
        // singleton this init leaves the first configuration in place.
        imageLoader.init(loaderConfig);
    }

    public int getCount() {

        // One grid cell per folder.
        return FilesCollector.organizedByFolder.size();
    }

    public Object getItem(int position)
    {

        // Returns the whole file list of the folder at this position, not a single file.
        return FilesCollector.organizedByFolder.get(FilesCollector.hashMapKeys.get(position));
    }

    public long getItemId(int position)
    {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        // A new cell is inflated only when there is no recycled view to reuse.
        if (convertView == null)
        {

            LayoutInflater layoutInflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = layoutInflater.inflate(R.layout.folder_gridview, parent, false);
        }

        ImageView imgpreview1 = convertView.findViewById(R.id.grid_item_image1);

        ImageView imgpreview2 = convertView.findViewById(R.id.grid_item_image2);

        ImageView imgpreview3 = convertView.findViewById(R.id.grid_item_image3);

        ImageView imgpreview4 = convertView.findViewById(R.id.grid_item_image4);

        // Half the cell width minus 25 pixels; a cell width of 500 gives 250 - 25 = 225.
        imageSize = SquareImageView.cellWidth / 2;

        imageSize -= 25;

        // Every slot is forced square at that size; the layout params are changed in place, so
        // recycled cells are resized too.
        imgpreview1.getLayoutParams().height = imageSize;
        imgpreview2.getLayoutParams().height = imageSize;
        imgpreview3.getLayoutParams().height = imageSize;
        imgpreview4.getLayoutParams().height = imageSize;

        imgpreview1.getLayoutParams().width = imageSize;
        imgpreview2.getLayoutParams().width = imageSize;
        imgpreview3.getLayoutParams().width = imageSize;
        imgpreview4.getLayoutParams().width = imageSize;

        // Slots 1 to 4 show files 0 to 3 in list order. A folder with 2 files fills slots 1 and 2
        // and gives the other two the no_image drawable, which also replaces any thumbnail left on
        // a recycled cell.
        int imageCount = FilesCollector.organizedByFolder.get(FilesCollector.hashMapKeys.get(position)).size();

        if(imageCount >= 1)
        {

            decodeImageForPreview(FilesCollector.organizedByFolder.
                        get(FilesCollector.hashMapKeys.get(position)).get(0), imgpreview1);
        }

        else{

            imgpreview1.setImageResource(R.drawable.no_image);
        }

        if(imageCount >= 2)
        {

            decodeImageForPreview(FilesCollector.organizedByFolder.
                            get(FilesCollector.hashMapKeys.get(position)).get(1), imgpreview2);
        }

        else{

            imgpreview2.setImageResource(R.drawable.no_image);
        }


        if(imageCount >= 3){

            decodeImageForPreview(FilesCollector.organizedByFolder.
                    get(FilesCollector.hashMapKeys.get(position)).get(2), imgpreview3);
        }

        else{

            imgpreview3.setImageResource(R.drawable.no_image);
        }


        if(imageCount >= 4){

            decodeImageForPreview(FilesCollector.organizedByFolder.
                    get(FilesCollector.hashMapKeys.get(position)).get(3), imgpreview4);
        }

        else{

            imgpreview4.setImageResource(R.drawable.no_image);
        }

        return convertView;
    }

    /**
     * Gets the longer side from the header and divides it by the static imageSize. With imageSize
     * 225, an 1800×1200 image gives 1800 / 225 = 8; both operands are ints, so the division
     * already truncates. Before getView has set imageSize, the division by 0 throws
     * ArithmeticException and the catch returns 0, as it does for an unreadable file.
     */
    public static int detectImageScaleRatio(File file)
    {

        BitmapFactory.Options bmpFactoryOptions = null;

        FileInputStream fiStream;

        int scaleRatio;

        try {

            fiStream = new FileInputStream(file);

            bmpFactoryOptions = new BitmapFactory.Options();
            // Only the header is read; no pixel memory is allocated.
            bmpFactoryOptions.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(fiStream,null, bmpFactoryOptions);

            fiStream.close();

            if (bmpFactoryOptions.outHeight >= bmpFactoryOptions.outWidth)

                scaleRatio = (int) Math.floor(bmpFactoryOptions.outHeight / imageSize);

            else

                scaleRatio = (int) Math.floor(bmpFactoryOptions.outWidth / imageSize);

            return scaleRatio;
        }

        catch (Exception e)
        {

            e.printStackTrace();

            return 0;
        }

    }

    /**
     * Builds RGB_565 decoding options with the computed sample size and hands the file's URL to
     * the loader, which shows loading_error when the URI is empty or loading fails. A file that
     * can't be opened throws on the stream, and the catch then skips the load.
     */
    private void decodeImageForPreview(File mImageFile, ImageView imgPreview)
    {

        BitmapFactory.Options btmpFactoryOptions;
        FileInputStream fiStream;

        try
        {

            fiStream = new FileInputStream(mImageFile);

            btmpFactoryOptions = new BitmapFactory.Options();
            btmpFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            // Both a failed probe (0) and 1 mean full size to BitmapFactory.
            btmpFactoryOptions.inSampleSize = detectImageScaleRatio(mImageFile);

            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.loading_error)
                    .showImageOnFail(R.drawable.loading_error)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .decodingOptions(btmpFactoryOptions).build();

            imageLoader.displayImage(Uri.decode(mImageFile.toURI().toString().
                    replace("file:/", "file:///")), imgPreview, options);

            fiStream.close();
        }

        catch (Exception e) {

            e.printStackTrace();
        }
    }
}
