/*
 * Stands in for the phone's media store (MediaStore, authority "media"): the album that photo
 * pickers list and that the app saves pictures to. Robolectric has no media provider.
 *
 * One table of files (images, the columns MediaStore's callers read) in an in-memory SQLite
 * database; the files themselves are under target/album. The console starts it with two plain
 * pictures it draws (DCIM/Camera). A picture the app saves (insert, write, clear is_pending) is
 * stored under target/album/<relative_path> and reported as "saved to album: <file>".
 */
package device;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Album extends ContentProvider {

    static final File DIR = new File("target/album").getAbsoluteFile();

    /** What happened in the album since the console last printed the screen. */
    static final List<String> NEWS = new ArrayList<>();

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, mime_type TEXT, media_type INTEGER DEFAULT 1, _size INTEGER DEFAULT 0,"
                + " width INTEGER DEFAULT 0, height INTEGER DEFAULT 0, orientation INTEGER DEFAULT 0,"
                + " duration INTEGER DEFAULT 0, bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT,"
                + " is_pending INTEGER DEFAULT 0, date_added INTEGER, date_modified INTEGER, datetaken INTEGER)");
        return true;
    }

    /** The phone's album at the start: two plain pictures the camera "took". */
    static void seed(ContentResolver cr) throws IOException {
        deleteTree(DIR);
        int[] colours = {Color.rgb(0x2F, 0x80, 0xED), Color.rgb(0xF2, 0x99, 0x4A)};
        for (int i = 0; i < colours.length; i++) {
            Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.drawColor(colours[i]);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.WHITE);
            c.drawCircle(320, 240, 120 + 40 * i, p);
            File f = new File(DIR, "DCIM/Camera/IMG_000" + (i + 1) + ".jpg");
            f.getParentFile().mkdirs();
            try (FileOutputStream o = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
            ContentValues v = new ContentValues();
            v.put("_data", f.getPath());
            v.put("_display_name", f.getName());
            v.put("mime_type", "image/jpeg");
            v.put("relative_path", "DCIM/Camera/");
            v.put("datetaken", System.currentTimeMillis() / 1000 - 3600 + i * 60);
            cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }
    }

    /** The newest picture, which an album pick (ACTION_PICK of images) returns. */
    static Uri newest(ContentResolver cr) {
        try (Cursor c = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                "is_pending=0", null, "date_modified DESC, _id DESC")) {
            return c != null && c.moveToFirst()
                    ? ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)) : null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        Bundle a = args == null ? Bundle.EMPTY : args;
        String sort = a.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        if (sort == null && a.containsKey(ContentResolver.QUERY_ARG_SORT_COLUMNS)) {
            sort = ContentResolver.createSqlSortClause(a);
        }
        String limit = a.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        if (limit == null && a.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            limit = a.getInt(ContentResolver.QUERY_ARG_LIMIT) + " OFFSET " + a.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        }
        return select(uri, projection, a.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                a.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), sort, limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return select(uri, projection, selection, args, sort, null);
    }

    private Cursor select(Uri uri, String[] projection, String selection, String[] args, String sort, String limit) {
        if (uri.getPathSegments().contains("thumbnails")) { // no thumbnails made: callers read the picture
            return new MatrixCursor(projection != null ? projection : new String[]{"_id", "_data"});
        }
        // Rows with is_pending=1 come back here unless the selection leaves them out (newest adds
        // is_pending=0 itself), unlike the media store of Android 10 and later, which hides
        // pending items from queries by default.
        Cursor c = db.query("files", projection, where(uri, selection), args, null, null, sort, limit);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /** The selection, narrowed to the row of an item URI and to the media type of a typed URI. */
    private static String where(Uri uri, String selection) {
        StringBuilder w = new StringBuilder(selection == null || selection.isEmpty() ? "1" : "(" + selection + ")");
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            w.append(" AND _id=").append(Long.parseLong(last));
        }
        if (uri.getPathSegments().contains("images")) {
            w.append(" AND media_type=1");
        }
        return w.toString();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        String name = v.getAsString("_display_name");
        if (name == null) {
            name = System.currentTimeMillis() + ".jpg";
            v.put("_display_name", name);
        }
        String rel = v.getAsString("relative_path");
        if (rel == null) {
            rel = "Pictures/";
            v.put("relative_path", rel);
        }
        if (v.getAsString("_data") == null) {
            v.put("_data", new File(new File(DIR, rel), name).getPath());
        }
        File f = new File(v.getAsString("_data"));
        f.getParentFile().mkdirs();
        long now = System.currentTimeMillis() / 1000;
        v.put("title", name.replaceFirst("\\.[^.]*$", ""));
        v.put("bucket_display_name", f.getParentFile().getName());
        v.put("bucket_id", f.getParentFile().getPath().hashCode());
        v.put("date_added", now);
        v.put("date_modified", now);
        if (!v.containsKey("datetaken")) {
            v.put("datetaken", now * 1000);
        }
        measure(f, v);
        long id = db.insert("files", null, v);
        if (!values.containsKey("is_pending") && !f.getPath().startsWith(new File(DIR, "DCIM/Camera").getPath())) {
            NEWS.add("saved to album: " + f.getPath());
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned URI is always under the images collection, whatever uri was given, and
        // media_type keeps its default of 1 unless the values set it, unlike the platform's media
        // store, which files an insert under the collection it was made in.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<String[]> rows = new ArrayList<>();
        try (Cursor c = db.query("files", new String[]{"_id", "_data", "is_pending"}, where(uri, selection), args, null, null, null)) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
            }
        }
        for (String[] r : rows) {
            ContentValues v = new ContentValues(values);
            measure(new File(r[1]), v);
            v.put("date_modified", System.currentTimeMillis() / 1000);
            db.update("files", v, "_id=?", new String[]{r[0]});
            Integer pending = values.getAsInteger("is_pending");
            if ("1".equals(r[2]) && pending != null && pending == 0) {
                NEWS.add("saved to album: " + r[1] + " (" + new File(r[1]).length() + " bytes)");
            }
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rows.size();
    }

    /** Size and picture size of a file once it holds a picture. */
    private static void measure(File f, ContentValues v) {
        if (!f.isFile()) {
            return;
        }
        v.put("_size", f.length());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        if (o.outWidth > 0) {
            v.put("width", o.outWidth);
            v.put("height", o.outHeight);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        try (Cursor c = db.query("files", new String[]{"_data"}, where(uri, selection), args, null, null, null)) {
            while (c.moveToNext()) {
                new File(c.getString(0)).delete();
            }
        }
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = db.query("files", new String[]{"mime_type"}, where(uri, null), null, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : "vnd.android.cursor.dir/image";
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = db.query("files", new String[]{"_data"}, where(uri, null), null, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File f = new File(c.getString(0));
            f.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
        }
    }

    private static void deleteTree(File f) {
        File[] in = f.listFiles();
        if (in != null) {
            for (File c : in) {
                deleteTree(c);
            }
        }
        f.delete();
    }
}
