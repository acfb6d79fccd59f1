// Small replacement for Luban, written from HttpParamUtil: each picture is scaled to at most 1280 px a side
// and saved as a JPEG in the cache folder; a file that does not decode is copied as it is.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final Context mContext;
    private List<String> mPaths;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> paths) {
        mPaths = paths;
        return this;
    }

    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        // Every file is re-encoded, where the library hands back files under its 100 KB ignore
        // size untouched.
        for (String path : mPaths) {
            files.add(compress(path));
        }
        return files;
    }

    private File compress(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        String name = System.nanoTime() + (bitmap != null ? ".jpg" : "_" + new File(path).getName());
        File file = new File(mContext.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap != null) {
                // EXIF orientation is not applied before saving, as the library does for JPEG
                // input.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } else {
                try (InputStream in = new FileInputStream(path)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
            }
        }
        return file;
    }
}
