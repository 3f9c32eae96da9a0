/*
 * Drives the app's photo screens against an in-memory media provider registered under the "media"
 * authority before each test. photo() records a picture there and writes a real PNG where the
 * provider filed it, and the gallery screens list those rows. Crop, camera and label-editing
 * results are checked through the activity results their shadows hold, and each result is handed
 * back to the caller with receiveResult. The helpers run the main looper, and touch and
 * waitForClock also move its clock, since the screens' delayed work and animations wait on it.
 */
package com.garbera.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.garbera.camera.model.FeedItem;
import com.garbera.camera.model.TagItem;
import com.garbera.camera.view.activity.CameraActivity;
import com.garbera.camera.view.activity.CropPhotoActivity;
import com.garbera.camera.view.widget.AnimateLabelView;
import com.garbera.camera.view.widget.MyImageViewDrawableOverlay;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;
import com.garnonor.ecommerce.community.view.activity.PostGalleryActivity;
import com.garnonor.ecommerce.community.view.activity.TagEditActivity;
import com.garnonor.ecommerce.me.view.activity.MyGalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Picking from the gallery, cropping, the camera, and labels on the photo-editing screen. */
public class GalleryCameraTest extends AppTest {

    /** The device's media store: it files what is put in under its own path, as the system's does. */
    public static class Media extends ContentProvider {
        /**
         * Created with a null path in onCreate, so it lives only in memory, and a new provider per
         * test starts it empty.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table images (_id integer primary key, _data text, _size integer, orientation integer, _display_name text, bucket_display_name text, datetaken integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only external-volume URIs are answered; any other volume gets null rather than an
            // empty cursor.
            if (!uri.getPathSegments().get(0).equals("external")) {
                return null;
            }
            // _size is recomputed from each file's current length before every query, because
            // photo() inserts the row before writing the file and the insert sets no size.
            Cursor files = db.rawQuery("select _id, _data from images", null);
            while (files.moveToNext()) {
                db.execSQL("update images set _size = ? where _id = ?", new Object[]{new File(files.getString(1)).length(), files.getLong(0)});
            }
            files.close();
            // Projection, selection, arguments and sort order pass straight to SQLite; grouping is
            // not supported.
            return db.query("images", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The display name decides where the file lives: _data is overwritten with file(name)
            // under the app's DCIM files directory, the same place photo() then writes the image.
            values.put(MediaStore.Images.Media.DATA, file(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)).getPath());
            // The returned URI is the given one with the SQLite row id appended.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void mediaStore() {
        // Registering per test gives each test a fresh provider, so MediaStore URIs resolve to an
        // empty table.
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    static File file(String name) {
        // Provider and tests derive the same path from the name alone.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), name);
    }

    /** A photo of the given size taken into the media store, then written where the store filed it (newer ones are listed first). */
    static File photo(String name, int width, int height, long taken) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A black RGB PNG of the given size; only its dimensions matter to the square checks.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file(name));
        return file(name);
    }

    static <T extends Activity> T openGallery(Class<T> type) {
        // settle runs the looper and lets the media query finish, so the grid is filled before any
        // pick.
        T gallery = start(type);
        settle();
        return gallery;
    }

    static void pick(Activity gallery, int position) {
        // Position 0 is the camera tile and photos follow, newest first. With square taken at 2000
        // and wide at 1000, square is at 1 and wide at 2.
        GridView grid = (GridView) gallery.findViewById(R.id.gridGallery);
        // The position doubles as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        // After an up, the looper's clock moves 400 ms, otherwise 20 ms, so work the view posts
        // with a delay after the gesture can come due.
        ShadowLooper.idleMainLooper(action == MotionEvent.ACTION_UP ? 400 : 20, TimeUnit.MILLISECONDS);
    }

    /** Waits for the condition while the clock moves on. */
    static void waitForClock(BooleanSupplier condition) {
        // Ten-second wall-clock limit. Each pass moves the looper's clock 20 ms and sleeps 10 ms
        // of real time, so both delayed posts and work on other threads can progress.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static boolean square(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // The positive-width check keeps a file whose size could not be read from counting as
        // square.
        return options.outWidth > 0 && options.outWidth == options.outHeight;
    }

    @Test
    public void postGalleryReturnsEachPickedPhotoCroppingTheOneThatIsNotSquare() throws Exception {
        File square = photo("square.png", 120, 120, 2000);
        File wide = photo("wide.png", 200, 100, 1000);

        PostGalleryActivity gallery = openGallery(PostGalleryActivity.class);
        // Three cells: the camera tile plus the two photos.
        assertEquals(3, ((GridView) gallery.findViewById(R.id.gridGallery)).getAdapter().getCount());
        // A square photo needs no crop, so the gallery finishes at once with its file URI.
        pick(gallery, 1);
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(Uri.fromFile(square), shadowOf(gallery).getResultIntent().getData());

        gallery = openGallery(PostGalleryActivity.class);
        // The 200x100 photo is not square, so the gallery stays open and starts the crop screen on
        // its URI.
        pick(gallery, 2);
        assertFalse(gallery.isFinishing());
        Intent cropRequest = nextStarted(gallery);
        assertEquals(CropPhotoActivity.class.getName(), cropRequest.getComponent().getClassName());
        assertEquals(Uri.fromFile(wide), cropRequest.getData());
        // The crop screen is started by hand from the captured intent, and its result is later fed
        // back with receiveResult, since nothing else joins the two activities here.
        CropPhotoActivity crop = start(CropPhotoActivity.class, cropRequest);
        click(crop, R.id.Button_crop);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Uri cropped = shadowOf(crop).getResultIntent().getData();
        assertTrue(square(new File(cropped.getPath())));
        // Given the crop's result, the gallery finishes with the cropped URI unchanged.
        shadowOf(gallery).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertTrue(gallery.isFinishing());
        assertEquals(cropped, shadowOf(gallery).getResultIntent().getData());
    }

    @Test
    public void avatarGalleryCropsThePickedPhotoAndTheCameraSavesItsShot() throws Exception {
        File wide = photo("wide.png", 200, 100, 1000);
        MyGalleryActivity gallery = openGallery(MyGalleryActivity.class);
        // wide, the only photo, sits at position 1 after the camera tile.
        pick(gallery, 1);
        Intent cropRequest = nextStarted(gallery);
        assertEquals(Uri.fromFile(wide), cropRequest.getData());
        CropPhotoActivity crop = start(CropPhotoActivity.class, cropRequest);
        click(crop, R.id.Button_crop);
        shadowOf(gallery).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertTrue(square(new File(shadowOf(gallery).getResultIntent().getData().getPath())));

        // the camera tile opens the camera; its shot is saved and goes on to the crop screen
        gallery = openGallery(MyGalleryActivity.class);
        pick(gallery, 0);
        Intent cameraRequest = nextStarted(gallery);
        CameraActivity camera = start(CameraActivity.class, cameraRequest);
        // camera_take saves a real file and finishes the camera with that file's URI.
        click(camera, R.id.camera_take);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Uri shot = shadowOf(camera).getResultIntent().getData();
        assertTrue(new File(shot.getPath()).isFile());
        // Given the shot, the avatar gallery does not finish but starts the crop screen on the
        // same URI.
        shadowOf(gallery).receiveResult(cameraRequest, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        Intent next = nextStarted(gallery);
        assertEquals(CropPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shot, next.getData());
    }

    @Test
    public void labelPlacedOnThePhotoAndDraggedReportsWhereItIs() throws Exception {
        // the label's dot pulses forever: frames run only as the clock moves on
        ShadowChoreographer.setPaused(true);
        File square = photo("square.png", 120, 120, 2000);
        PhotoProcessActivity process = start(PhotoProcessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoProcessActivity.class).setData(Uri.fromFile(square)));
        MyImageViewDrawableOverlay overlay = PhotoProcessActivity.getOverlayView(process);
        // Touches map onto the photo only once the overlay has a width and the source bitmap is
        // loaded.
        waitForClock(() -> overlay.getWidth() > 0 && PhotoProcessActivity.getSourceBitmap(process) != null);
        // Tag positions are checked as fractions of this width.
        int side = overlay.getWidth();
        // A tap a quarter across and half down the overlay leads to TagEditActivity.
        touch(overlay, MotionEvent.ACTION_DOWN, side / 4f, side / 2f);
        touch(overlay, MotionEvent.ACTION_UP, side / 4f, side / 2f);
        // The tag screen starts only after the clock moves on, so a single idle is not enough.
        waitForClock(() -> shadowOf(process).peekNextStartedActivity() != null);
        Intent toTag = nextStarted(process);
        assertEquals(TagEditActivity.class.getName(), toTag.getComponent().getClassName());
        TagItem tag = new TagItem();
        tag.setBrand("某品牌");
        // The returned TagItem carries only a brand; the screen turns it into a label on the
        // photo.
        shadowOf(process).receiveResult(toTag, Activity.RESULT_OK, new Intent().putExtra("TagItem", tag));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // the label follows a finger dragged on its text
        AnimateLabelView label = PhotoProcessActivity.getLabelViews(process).get(1);
        // The drag is sent to the label's second child, its text.
        View text = label.getChildAt(1);
        // Dragging from (5,5) to (65,45) moves the label 60 px across and 40 px down.
        touch(text, MotionEvent.ACTION_DOWN, 5, 5);
        touch(text, MotionEvent.ACTION_MOVE, 65, 45);
        touch(text, MotionEvent.ACTION_UP, 65, 45);
        // next_step saves the edit and finishes with a FeedItem under "data".
        click(process, R.id.next_step);
        waitForClock(process::isFinishing);
        FeedItem feed = shadowOf(process).getResultIntent().getParcelableExtra("data");
        assertEquals(1, feed.getTagList().size());
        TagItem placed = feed.getTagList().get(0);
        assertEquals("某品牌", placed.getBrand());
        // The position is the tap point plus the drag, over the side. With side 400, x is
        // (100+60)/400 = 0.4 and y is (200+40)/400 = 0.6, within 0.01.
        assertEquals((side / 4f + 60) / side, placed.getX(), 0.01);
        assertEquals((side / 2f + 40) / side, placed.getY(), 0.01);
        // The image path is a URI string whose file must exist once saved.
        assertTrue(new File(Uri.parse(feed.getImgPath()).getPath()).isFile());
    }
}
