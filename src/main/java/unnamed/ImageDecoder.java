package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images named by uri: assets://path, file://path, a plain path or a content uri.
 */
public final class ImageDecoder {

    private ImageDecoder() {
    }

    public static Bitmap decode(String uri) throws IOException {
        InputStream in = open(uri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    private static InputStream open(String uri) throws IOException {
        Context context = AppResources.context;
        if (uri.startsWith("assets://")) {
            return context.getAssets().open(uri.substring(9));
        }
        if (uri.startsWith("file://")) {
            return new FileInputStream(uri.substring(7));
        }
        if (uri.startsWith("/")) {
            return new FileInputStream(uri);
        }
        InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri));
        if (in == null) {
            throw new IOException("Can't open " + uri);
        }
        return in;
    }

    /**
     * A uri without a scheme is a path and becomes a file uri; others stay as they are.
     */
    public static Uri normalizeUri(Uri uri) {
        if (uri == null || uri.getScheme() != null) {
            return uri;
        }
        return Uri.fromFile(new File(uri.getPath()));
    }
}
