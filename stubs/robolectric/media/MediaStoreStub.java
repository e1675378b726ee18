/*
 * Stand-in for the system's media store, which Robolectric lacks: a ContentProvider for the
 * "media" authority, registered by the run (Robolectric.setupContentProvider). insert makes a row
 * with a new file under the app's storage, query answers the row's DATA column, getType the image
 * type, the row's file can be opened for writing and reading, and delete drops the row and its file.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaStoreStub extends ContentProvider {

    private final Map<String, File> rows = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File folder = new File(getContext().getFilesDir(), "media");
        folder.mkdirs();
        String id = String.valueOf(lastId.incrementAndGet());
        File file = new File(folder, "IMG_" + id + ".jpg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        rows.put(id, file);
        return uri.buildUpon().appendPath(id).build();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        File file = rows.get(uri.getLastPathSegment());
        if (file != null) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                if (MediaStore.MediaColumns.DATA.equals(columns[i])) {
                    row[i] = file.getPath();
                } else if (MediaStore.MediaColumns._ID.equals(columns[i])) {
                    row[i] = uri.getLastPathSegment();
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return rows.containsKey(uri.getLastPathSegment()) ? "image/jpeg" : null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = rows.get(uri.getLastPathSegment());
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = rows.remove(uri.getLastPathSegment());
        return file != null && file.delete() ? 1 : 0;
    }
}
