/*
 * Groups stateless helpers for files, assets, the keyboard and images. The storage helpers create
 * Notes and Image under internal files storage, and NodeImage under the cache directory, on first
 * use, then return absolute paths. getFileName picks a name that is not yet taken inside such a
 * folder. The asset helpers list the icons folders into flat model lists and decode single asset
 * bitmaps. The image helpers load into ImageViews through Glide, encode bitmaps as Base64 PNG
 * text, and downscale and rotate a picked image in compressImage.
 */
package com.ixlevex.mindmapping.utills;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlevex.mindmapping.model.IconModel;
import com.ixlevex.mindmapping.model.StickerModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

public class AppConstants {


    /**
     * Recurses depth first. For dir holding a.txt and sub/b.txt, it deletes a.txt, then b.txt and
     * sub, then dir. A plain file is just deleted.
     */
    public static boolean deleteFolder(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (new File(fileOrDirectory, children[i]).isDirectory()) {
                    deleteFolder(new File(fileOrDirectory, children[i]));
                } else {
                    new File(fileOrDirectory, children[i]).delete();
                }
            }
            // Results of deleting the children are ignored. Only this final delete is reported,
            // and it returns false if any child survived, because File.delete cannot remove a
            // non-empty directory.
            return fileOrDirectory.delete();
        } else {
            return fileOrDirectory.delete();
        }
    }

    public static void deleteFile(File file) {
        file.delete();
    }


    /**
     * Each sticker entry holds only the bare file name with first argument 1, not its asset path.
     * A listing error returns an empty list.
     */
    public static ArrayList<StickerModel> getSticker(Context context) {
        ArrayList<StickerModel> list = new ArrayList<>();
        AssetManager am = context.getAssets();
        String[] files = null;
        try {
            files = am.list("icons/stickers");
            if (files != null)
                for (String filename : files) {
                    list.add(new StickerModel(1, filename));
                }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds one flat list. Each category adds a header entry (first argument 2) with its title,
     * then one entry per file (first argument 1). The second argument is the category's IconModel
     * type. A header is added even when its folder is empty.
     */
    public static ArrayList<IconModel> getIcon(Context context) {
        ArrayList<IconModel> list = new ArrayList<>();
        AssetManager am = context.getAssets();
        String[] files = null;

        // am.list runs before the header is added, so an IOException for a folder drops that
        // category's header as well as its files. Each category has its own try, so one failure
        // does not stop the rest.
        try {
            files = am.list("icons/priority");
            list.add(new IconModel(2, IconModel.PRIORITY, "Priority"));
            if (files != null)
                for (String filename : files) {
                    list.add(new IconModel(1, IconModel.PRIORITY, filename));
                }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            files = am.list("icons/task");
            list.add(new IconModel(2, IconModel.TASK, "Task"));
            if (files != null)
                for (String filename : files) {
                    list.add(new IconModel(1, IconModel.TASK, filename));
                }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            files = am.list("icons/star");
            list.add(new IconModel(2, IconModel.STAR, "STAR"));
            if (files != null)
                for (String filename : files) {
                    list.add(new IconModel(1, IconModel.STAR, filename));
                }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            files = am.list("icons/flag");
            list.add(new IconModel(2, IconModel.FLAG, "FLAG"));
            if (files != null)
                for (String filename : files) {
                    list.add(new IconModel(1, IconModel.FLAG, filename));
                }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            files = am.list("icons/smiley");
            list.add(new IconModel(2, IconModel.SMILEY, "SMILEY"));
            if (files != null)
                for (String filename : files) {
                    list.add(new IconModel(1, IconModel.SMILEY, filename));
                }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            files = am.list("icons/people");
            list.add(new IconModel(2, IconModel.PEOPLE, "PEOPLE"));
            if (files != null)
                for (String filename : files) {
                    list.add(new IconModel(1, IconModel.PEOPLE, filename));
                }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            files = am.list("icons/arrow");
            list.add(new IconModel(2, IconModel.ARROW, "ARROW"));
            if (files != null)
                for (String filename : files) {
                    list.add(new IconModel(1, IconModel.ARROW, filename));
                }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            files = am.list("icons/week");
            list.add(new IconModel(2, IconModel.WEEK, "WEEK"));
            if (files != null)
                for (String filename : files) {
                    list.add(new IconModel(1, IconModel.WEEK, filename));
                }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            files = am.list("icons/symbol");
            list.add(new IconModel(2, IconModel.SYMBOL, "SYMBOL"));
            if (files != null)
                for (String filename : files) {
                    list.add(new IconModel(1, IconModel.SYMBOL, filename));
                }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            files = am.list("icons/month");
            list.add(new IconModel(2, IconModel.MONTH, "MONTH"));
            if (files != null)
                for (String filename : files) {
                    list.add(new IconModel(1, IconModel.MONTH, filename));
                }
        } catch (IOException e) {
            e.printStackTrace();
        }


        return list;
    }


    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a new unattached View stands in so there is still a view to
            // ask for a window token.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }


    public static Uri getUriToFile(Context context, File file) {
        // The authority is the package name plus ".provider". FileProvider throws
        // IllegalArgumentException if no provider with that authority covers the file's folder.
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
    }


    /**
     * Creates the folder on the first call; later calls return the same absolute path.
     */
    public static String getRootDir(Context context) {


        File mFile = new File(context.getFilesDir(), "Notes");
        if (!mFile.exists()) {
            mFile.mkdirs();
        }

        return mFile.getAbsolutePath();
    }

    public static String getRootImageDir(Context context) {

        File mFile = new File(context.getFilesDir(), "Image");
        if (!mFile.exists()) {
            mFile.mkdirs();
        }

        return mFile.getAbsolutePath();
    }

    public static String getImageNodeDir(Context context) {

        // This folder lives under the cache directory, which Android may clear, unlike Notes and
        // Image under the files directory.
        File mFile = new File(context.getCacheDir(), "NodeImage");
        if (!mFile.exists()) {
            mFile.mkdirs();
        }

        return mFile.getAbsolutePath();
    }

    public static void setCursorFocus(final EditText editText) {
                if (editText != null) {
                    // Posting defers the cursor move until the view has processed pending work, so
                    // the selection lands at the end of the text set by then. A null field is
                    // ignored.
                    editText.post(new Runnable() {
                        @Override
                        public void run() {
                            editText.setSelection(editText.getText().length());
                        }
                    });
                }
            }

    /**
     * Returns only a name, never a path. If Plan.mymind exists in filePath, it tries Plan
     * (1).mymind, then Plan (2).mymind, until one is free. If fileName is free, it comes back
     * unchanged.
     */
    public static String getFileName(String fileName, String filePath) {
        String nameWithoutExt = getNameWithoutExt(fileName);
        File file = new File(filePath, fileName);
        int tempIndex = 0;
        while (file.exists()) {
            tempIndex++;
            // Numbered candidates always take Constants.App_Extension, whatever extension fileName
            // had.
            String newFileName = nameWithoutExt + " (" + tempIndex + ")" + Constants.App_Extension;
            file = new File(filePath, newFileName);
        }
        return file.getName();
    }

    public static String getNameWithoutExt(String item) {
        // Strips any directory part and the last extension, so "dir/Plan.mymind" gives "Plan".
        return FilenameUtils.getBaseName(item);
    }


    public static String bitmapToString(Bitmap source) {
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        source.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, which a decoder of this text must
        // accept.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    public static Bitmap getBitmapFromAsset(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        // Returns null when the asset cannot be opened or decoded; the stream is closed either
        // way.
        try (InputStream istr = assetManager.open(filePath)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
        }
        return bitmap;
    }

    public static void setImageDrawable(ImageView imageView, int drawableId) {
        Glide.with(imageView.getContext()).load(drawableId).into(imageView);
    }


    public static void setImageUrl(ImageView imageView, String imageUrl, boolean isUri) {
        // A path or URL string bypasses the disk and memory caches, so a file changed at the same
        // path is reloaded. A Uri string takes Glide's default caching.
        if (!isUri)
            Glide.with(imageView.getContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
        else
            Glide.with(imageView.getContext()).load(Uri.parse(imageUrl)).into(imageView);
    }

    /**
     * Decodes the whole image, shrinks it so its longer side is at most 1024 px, and then rotates
     * it by an EXIF orientation value. Any failure, including a stream or decode failure, returns
     * null.
     */
    public static Bitmap compressImage(Context context, Uri imageUri, int orientation) {

        try {

            InputStream input = context.getContentResolver().openInputStream(imageUri);

            Bitmap bm = BitmapFactory.decodeStream(input);
            input.close();
            float maxWidth = 1024.0f;
            float maxHeight = 1024.0f;
            float longerSide;


            int actualHeight = bm.getHeight();
            int actualWidth = bm.getWidth();
            Log.i("compressImage", "compressImage: " + actualHeight + "----" + actualWidth);
            // The image is scaled only when a side exceeds 1024. For example, 4000x3000 gives a
            // scale of 4000/1024 = 3.90625, which produces 1024x768, keeping the aspect ratio.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (bm.getWidth() > bm.getHeight()) {
                    longerSide = bm.getWidth();
                } else {
                    longerSide = bm.getHeight();
                }
                // Both limits are 1024, so dividing the longer side by maxWidth also caps a tall
                // image's height.
                float scale = longerSide / maxWidth;
                Bitmap scaled = Bitmap.createScaledBitmap(bm, (int) (bm.getWidth() / scale), (int) (bm.getHeight() / scale), true);
                bm.recycle();
                bm = scaled;
            }
            // Rotation is applied only on API 24 and above. An orientation of 0 is skipped, and
            // any value other than the three rotate constants maps to 0 degrees.
            if (Build.VERSION.SDK_INT >= 24) {
                Log.i("compressImage", "compressImage: " + orientation);
                if (orientation != 0) {
                    Matrix matrix = new Matrix();
                    int deg = exifToDegrees(orientation);
                    matrix.preRotate(deg);
                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                }
            }

            return bm;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Covers only the three pure rotations; ORIENTATION_NORMAL, the flip and transpose values, and
     * unknown values all give 0.
     */
    private static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

}
