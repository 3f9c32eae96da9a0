/*
 * Walks the publishing flow through its chain of activities: gallery, photo processing, tag
 * editing, goods picking and composing. Each screen is started from the intent its predecessor
 * launched, and its result is handed back with receiveResult, because Robolectric does not chain
 * activities on its own. The photos helper writes real PNG files and a fake media provider so the
 * gallery screens have entries. The await helper advances the paused main looper in small steps so
 * that queued work, frames and server replies make progress. Each finished post is then read back
 * from the stub server with newestPost and checked field by field against what was entered.
 */
package com.garnonor.ecommerce.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garbera.camera.model.FeedItem;
import com.garbera.camera.model.TagItem;
import com.garbera.camera.util.EffectUtil;
import com.garbera.camera.view.activity.CameraActivity;
import com.garbera.framework.widget.SearchBar;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.view.activity.lanuch.BaseSearchActivity;
import com.garnonor.ecommerce.community.model.LabelEntity;
import com.garnonor.ecommerce.community.view.activity.*;
import com.garnonor.ecommerce.community.view.fragment.CommunityFragment;
import com.garnonor.ecommerce.community.view.fragment.NewsFragment;
import com.garnonor.ecommerce.mall.model.GoodsEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Publishing a post with photos, stickers, tags and goods, and the body it sends. */
public class PublishTest extends AppTest {
    /** A label's dot pulses forever: frames run only as the clock moves, so the waits here move it. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Polls for up to ten seconds of wall-clock time. Each round advances the main looper's clock
     * by 20 ms so posted and delayed work runs, then sleeps 10 ms of real time so background
     * threads can deliver. If the condition is still false when the deadline passes, the test
     * fails with an AssertionError.
     */
    static void await(BooleanSupplier c) {
        long end = System.currentTimeMillis() + 10000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Square photos in the device's media store, newest first, as the gallery lists them. */
    static ArrayList<File> photos(int n) throws Exception {
        ArrayList<File> fs = new ArrayList<>();
        // The columns are the ones the gallery screens read. ORIENTATION 0 means no rotation, and
        // every row is placed in the "DCIM" bucket.
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
        for (int i = 0; i < n; i++) {
            // Files land in the app's cache directory as DCIM/p0.png, DCIM/p1.png and so on, one
            // for each requested photo.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/p" + i + ".png");
            f.getParentFile().mkdirs();
            // Each photo is a real 200x200 RGB PNG, so image decoding in the processing screen has
            // actual bytes to read.
            ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", f);
            rows.addRow(new Object[]{f.getPath(), String.valueOf(f.length()), i, 0, "DCIM"});
            fs.add(f);
        }
        // Registers a provider for the "media" authority. It answers only the external images URI,
        // with the same cursor each time, and returns null for every other query.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
                return u.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? rows : null;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        return fs;
    }

    static Intent next(Activity a) {
        // A one-element array holds the result because the lambda cannot assign a local variable.
        // The loop ends on the first non-null started intent.
        Intent[] i = new Intent[1];
        await(() -> (i[0] = nextStarted(a)) != null);
        return i[0];
    }

    /** Picks gallery cell i (cell 0 is the camera) and returns what the gallery starts. */
    static Intent pick(Activity gallery, int cell) {
        GridView grid = (GridView) gallery.findViewById(R.id.gridGallery);
        // Waits until the grid has more entries than the index requested, so that the clicked cell
        // exists.
        await(() -> grid.getAdapter().getCount() > cell);
        shadowOf(grid).performItemClick(cell);
        return next(gallery);
    }

    static PhotoProcessActivity process(Intent i) {
        PhotoProcessActivity p = start(PhotoProcessActivity.class, i);
        // Waits until the overlay has been laid out (width above zero) and the source bitmap is
        // decoded. Taps and tag positions are measured against the overlay's size.
        await(() -> p.findViewById(R.id.drawable_overlay).getWidth() > 0 && PhotoProcessActivity.getSourceBitmap(p) != null);
        return p;
    }

    /** Next step: the edited photo and its tags come back to the caller. */
    static FeedItem finish(PhotoProcessActivity p) {
        click(p, R.id.next_step);
        await(p::isFinishing);
        // The processing screen returns its FeedItem under the "data" extra, and tests feed that
        // same extra back to the caller.
        return shadowOf(p).getResultIntent().getParcelableExtra("data");
    }

    static void search(BaseSearchActivity s, String keyword) {
        s.mSearchBar.getEditText().setText(keyword);
        // After typing, the helper clicks the button returned by SearchBar.getCancelButton. In
        // these screens, that click is what runs the search for the typed keyword.
        SearchBar.getCancelButton(s.mSearchBar).performClick();
    }

    /** A tap on the photo at (x, y) in the overlay's pixels. */
    static void tap(View v, float x, float y) {
        // Down and up share one down time and fall 50 ms apart at the same point, so the view
        // receives a short tap rather than a drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static JSONObject newestPost() {
        // Ids are compared as numbers, so "1000" beats "999" where string order would not. The
        // map's iteration order does not matter, and the result is null when no posts exist.
        JSONObject newest = null;
        for (JSONObject p : StubServer.state().posts.values())
            if (newest == null || Long.parseLong(p.getString("id")) > Long.parseLong(newest.getString("id"))) newest = p;
        return newest;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void publishAPickedPhotoWithAStickerAndItShowsInTheLatestFeed() throws Exception {
        login();
        photos(1);
        // A bare FragmentActivity hosts CommunityFragment. Its search layout's click starts the
        // gallery, which is then created by hand from that intent.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityFragment community = new CommunityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();
        community.getView().findViewById(R.id.ecommerce_post_search_layout).performClick();
        Intent toGallery = next(host);
        CommuGalleryActivity g = start(CommuGalleryActivity.class, toGallery);
        // Cell 0 is the camera, so cell 1 is the first photo. Picking it starts the processing
        // screen.
        Intent toProcess = pick(g, 1);
        PhotoProcessActivity p = process(toProcess);
        // nav_first makes the sticker list visible. One sticker tap then leaves exactly one entry
        // in EffectUtil.hightlistViews.
        click(p, R.id.nav_first);
        ViewGroup stickers = (ViewGroup) p.findViewById(R.id.addon_list);
        assertEquals(View.VISIBLE, stickers.getVisibility());
        // the sticker row sits in the list's scroller
        ((ViewGroup) ((ViewGroup) stickers.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(1, EffectUtil.hightlistViews.size());
        // The processed FeedItem goes back to the gallery as the result of its processing request,
        // and the gallery then starts the composer.
        shadowOf(g).receiveResult(toProcess, Activity.RESULT_OK, new Intent().putExtra("data", finish(p)));
        Intent toPost = next(g);
        PostNewActivity n = start(PostNewActivity.class, toPost);
        PostNewActivity.getContentEdit(n).setText("今天的新面膜真好用");
        click(n, R.id.titlebar_right);
        await(n::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject post = newestPost();
        assertEquals("今天的新面膜真好用", post.getString("content"));
        // Stripping the stub server's files prefix from the picture URL leaves the key under which
        // the upload was stored.
        String key = post.getString("pic").substring("http://api.example:13333/files/".length());
        assertTrue(StubServer.state().files.containsKey(key));
        // the new post comes back through the gallery to the community page, which shows the latest feed
        shadowOf(g).receiveResult(toPost, Activity.RESULT_OK, shadowOf(n).getResultIntent());
        assertTrue(g.isFinishing());
        shadowOf(host).receiveResult(toGallery, Activity.RESULT_OK, shadowOf(g).getResultIntent());
        assertTrue(community.getView().findViewById(R.id.ecommerce_discover_header_news).isSelected());
        NewsFragment news = CommunityFeedTest.child(community, NewsFragment.class);
        await(() -> news.listView.getAdapter() != null && !CommunityFeedTest.ids(news).isEmpty());
        // The id is matched with a trailing space so that a shorter id cannot match a longer one.
        // For example, "30 " is not a prefix of "301 ...".
        assertTrue(CommunityFeedTest.ids(news).startsWith(post.getString("id") + " "));
    }

    @Test
    public void takeAPhotoWithTheCamera() throws Exception {
        photos(1);
        CommuGalleryActivity g = start(CommuGalleryActivity.class);
        // Cell 0 of the gallery starts the camera rather than the processing screen.
        Intent toCamera = pick(g, 0);
        CameraActivity camera = start(CameraActivity.class, toCamera);
        click(camera, com.garbera.gallery.R.id.camera_take);
        await(camera::isFinishing);
        Intent shot = shadowOf(camera).getResultIntent();
        shadowOf(g).receiveResult(toCamera, Activity.RESULT_OK, shot);
        // When the camera's result arrives, the gallery starts PhotoProcessActivity with the same
        // data URI. The assertions below also check that the shot's file exists on disk.
        Intent toProcess = next(g);
        assertEquals(PhotoProcessActivity.class.getName(), toProcess.getComponent().getClassName());
        assertEquals(shot.getData(), toProcess.getData());
        assertTrue(new File(shot.getData().getPath()).exists());
    }

    @Test
    public void tagAPhotoBySearchAndFromTheCurrencyList() throws Exception {
        File photo = photos(1).get(0);
        // Processing is started directly from a file URI, with no gallery in between.
        PhotoProcessActivity p = process(new Intent(RuntimeEnvironment.getApplication(), PhotoProcessActivity.class)
                .setData(Uri.parse("file://" + photo.getPath())));
        View overlay = p.findViewById(R.id.drawable_overlay);
        // The tap lands at a quarter of the overlay's width and half its height. Tag positions are
        // stored as fractions, so on an 800-pixel-wide overlay x = 200 becomes 0.25.
        tap(overlay, overlay.getWidth() / 4f, overlay.getHeight() / 2f);
        Intent toTag = next(p);
        TagEditActivity e = start(TagEditActivity.class, toTag);
        click(e, R.id.tv_brand);
        Intent toSearch = next(e);
        TagSearchActivity s = start(TagSearchActivity.class, toSearch);
        // Typing alone fills tagEntities here; no search button is clicked before the wait.
        s.mSearchBar.getEditText().setText("兰");
        await(() -> !s.tagEntities.isEmpty());
        shadowOf((ListView) s.findViewById(R.id.lv_result)).performItemClick(0);
        shadowOf(e).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        assertEquals("兰蔻", text(e, R.id.tv_brand));
        click(e, R.id.tv_currency);
        Intent toCurrency = next(e);
        PickCurrencyActivity c = start(PickCurrencyActivity.class, toCurrency);
        search(c, "港");
        // Currency results appear in a fragment placed in the baseSearchActivity_01d6 container
        // after the search, so the test waits for that fragment before reading its list.
        await(() -> c.getSupportFragmentManager().findFragmentById(R.id.baseSearchActivity_01d6) != null);
        ListView found = (ListView) c.getSupportFragmentManager().findFragmentById(R.id.baseSearchActivity_01d6).getView().findViewById(R.id.myListFragment_01b7);
        await(() -> found.getAdapter().getCount() > 0);
        shadowOf(found).performItemClick(0);
        shadowOf(e).receiveResult(toCurrency, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        assertEquals("港币", text(e, R.id.tv_currency));
        // The price is typed straight into the activity's priceEdit field. btn_submit then sets
        // the result that is handed to the processing screen.
        e.priceEdit.setText("159");
        click(e, R.id.btn_submit);
        shadowOf(p).receiveResult(toTag, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        TagItem tag = finish(p).getTagList().get(0);
        assertEquals("兰蔻", tag.getBrand());
        assertEquals("港币", tag.getCurrency());
        assertEquals("159", tag.getPrice());
        // The 0.01 tolerance absorbs rounding from converting the pixel tap point into fractions
        // of the overlay.
        assertEquals(0.25f, tag.getX(), 0.01f);
        assertEquals(0.5f, tag.getY(), 0.01f);
    }

    @Test
    public void pickGoodsForAPost() throws Exception {
        File photo = photos(1).get(0);
        // The composer is started directly with a file URI under "image" and an empty "labels"
        // list.
        PostNewActivity n = start(PostNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostNewActivity.class)
                .putExtra("image", "file://" + photo.getPath()).putParcelableArrayListExtra("labels", new ArrayList<LabelEntity>()));
        click(n, R.id.ll_goods);
        // Opening GoodsRefActivity immediately starts a PickRefsActivity, with no click, so the
        // picker intent is collected at once.
        Intent toRefs = next(n);
        GoodsRefActivity r = start(GoodsRefActivity.class, toRefs);
        Intent toPick = next(r);
        // Two goods are picked, one per keyword. After the first, titlebar_right starts a new
        // picker. After the second, toPick stays as the last picker intent and is reused further
        // down.
        for (String keyword : new String[]{"口红", "面膜"}) {
            PickRefsActivity k = start(PickRefsActivity.class, toPick);
            search(k, keyword);
            await(() -> !PickRefsActivity.getGoods(k).isEmpty());
            ListView list = (ListView) k.findViewById(R.id.lv_pick_address);
            list.getAdapter().getView(0, null, list).findViewById(R.id.ll_item_good).performClick();
            shadowOf(r).receiveResult(toPick, Activity.RESULT_OK, shadowOf(k).getResultIntent());
            if (keyword.equals("口红")) {
                click(r, R.id.titlebar_right);
                toPick = next(r);
            }
        }
        ListView refs = (ListView) r.findViewById(R.id.gr_act_listview);
        // Both picks are listed before one is removed. zoom_in_btn then returns the remaining list
        // under the "goods" extra.
        assertEquals(2, GoodsRefActivity.getGoods(r).size());
        // the row's swipe action removes the lipstick
        refs.getAdapter().getView(0, null, refs).findViewById(R.id.id_delete).performClick();
        click(r, R.id.zoom_in_btn);
        ArrayList<GoodsEntity> goods = shadowOf(r).getResultIntent().getParcelableArrayListExtra("goods");
        assertEquals(1, goods.size());
        shadowOf(n).receiveResult(toRefs, Activity.RESULT_OK, shadowOf(r).getResultIntent());
        assertEquals(goods.get(0).getGoods_name(), text(n, R.id.tv_goods));
        // a search that finds nothing says so
        PickRefsActivity k = start(PickRefsActivity.class, toPick);
        // toPick is the last picker intent from the loop, reused here to open a fresh picker for a
        // search with no hits.
        search(k, "不存在的商品");
        await(() -> "暂未搜索到相关商品哦~".equals(ShadowToast.getTextOfLatestToast()));
    }

    static PostNewActivity compose(File photo, LabelEntity... labels) {
        // The varargs are copied into an ArrayList because putParcelableArrayListExtra accepts
        // only that type.
        ArrayList<LabelEntity> l = new ArrayList<>(java.util.Arrays.asList(labels));
        return start(PostNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostNewActivity.class)
                .putExtra("image", "file://" + photo.getPath()).putParcelableArrayListExtra("labels", l));
    }

    /** Cell i of the composer's photo strip, bound as the grid binds it. */
    static View cell(PostNewActivity n, int i) {
        GridView strip = (GridView) n.findViewById(R.id.photo_gv);
        // A null convertView makes the adapter inflate and bind a new cell on each call.
        return strip.getAdapter().getView(i, null, strip);
    }

    @Test
    public void thePostBodyCarriesEachPhotosLabelsAndTheirPositions() throws Exception {
        login();
        ArrayList<File> photos = photos(2);
        LabelEntity lipstick = new LabelEntity();
        // The label points at the first photo's local file URI and sits at fraction (0.25, 0.5).
        // In the body, the pic is expected to be the uploaded URL instead.
        lipstick.setPic("file://" + photos.get(0).getPath());
        lipstick.setBrand("兰蔻");
        lipstick.setProduct("丝绒口红");
        lipstick.setCurrency("¥");
        lipstick.setPrice("159");
        lipstick.setX(0.25f);
        lipstick.setY(0.5f);
        PostNewActivity n = compose(photos.get(0), lipstick);
        // The label line shows brand and product separated by a space.
        assertEquals("兰蔻 丝绒口红", text(n, R.id.tv_label));
        // a second photo, without labels, through the strip's add cell
        shadowOf((GridView) n.findViewById(R.id.photo_gv)).performItemClick(1);
        // Clicking cell 1 of the photo strip starts PostGalleryActivity.
        Intent toGallery = next(n);
        PostGalleryActivity g = start(PostGalleryActivity.class, toGallery);
        GridView grid = (GridView) g.findViewById(R.id.gridGallery);
        // Waits for at least three cells so that index 2 exists.
        await(() -> grid.getAdapter().getCount() > 2);
        shadowOf(grid).performItemClick(2);
        shadowOf(n).receiveResult(toGallery, Activity.RESULT_OK, shadowOf(g).getResultIntent());
        // After the gallery's result, the composer starts the processing screen. Its unlabelled
        // FeedItem is fed straight back, leaving two image paths.
        Intent toProcess = next(n);
        shadowOf(n).receiveResult(toProcess, Activity.RESULT_OK, new Intent().putExtra("data", finish(process(toProcess))));
        assertEquals(2, PostNewActivity.getImagePaths(n).size());
        // The goods picker is bypassed: a one-item list for sale 101 is returned as the result of
        // the intent that ll_goods started.
        GoodsEntity mask = new GoodsEntity();
        mask.setSale_id("101");
        mask.setGoods_name(StubServer.state().sales.get("101").getString("goods_name"));
        ArrayList<GoodsEntity> goods = new ArrayList<>();
        goods.add(mask);
        click(n, R.id.ll_goods);
        shadowOf(n).receiveResult(next(n), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("goods", goods));
        // Leading and trailing spaces are expected to be trimmed from the sent content.
        PostNewActivity.getContentEdit(n).setText("  秋冬口红推荐  ");
        click(n, R.id.titlebar_right);
        await(n::isFinishing);
        JSONObject post = newestPost();
        assertEquals("秋冬口红推荐", post.getString("content"));
        // Labels are sent as brand and product joined by a comma. Products are sent as sale ids.
        assertEquals("兰蔻,丝绒口红", post.getString("labels"));
        assertEquals("101", post.getString("products"));
        // "pic" is a comma-separated list of uploaded URLs. The last path segment of each one must
        // be a stored file key.
        String[] pics = post.getString("pic").split(",");
        assertEquals(2, pics.length);
        for (String pic : pics) assertTrue(StubServer.state().files.containsKey(pic.substring(pic.lastIndexOf('/') + 1)));
        JSONArray labels = post.getJSONArray("p_label");
        assertEquals(1, labels.size());
        JSONObject label = labels.getJSONObject(0);
        // The label's pic must equal the first uploaded URL, the one that replaced the local file
        // URI, with brand, price and position carried over.
        assertEquals(pics[0], label.getString("pic"));
        assertEquals("兰蔻", label.getString("brand"));
        assertEquals("159", label.getString("price"));
        assertEquals(0.25, label.getDoubleValue("x"), 0.001);
        assertEquals(0.5, label.getDoubleValue("y"), 0.001);
    }

    @Test
    public void aPostNeedsALoginFourCharactersOfTextAndAPhoto() throws Exception {
        PostNewActivity n = compose(photos(1).get(0));
        // The post count is recorded so the end of the test can show that no refused attempt
        // reached the server.
        int posts = StubServer.state().posts.size();
        PostNewActivity.getContentEdit(n).setText("秋冬口红推荐");
        click(n, R.id.titlebar_right);
        // Without a login, publishing starts LoginActivity instead of sending.
        assertEquals(com.garnonor.ecommerce.me.view.activity.login.LoginActivity.class.getName(), next(n).getComponent().getClassName());
        login();
        // This four-character text, two letters and two exclamation marks, is refused with the
        // prompt toast.
        PostNewActivity.getContentEdit(n).setText("ok!!");
        click(n, R.id.titlebar_right);
        assertEquals("说点什么吧~", ShadowToast.getTextOfLatestToast());
        PostNewActivity.getContentEdit(n).setText("秋冬口红推荐");
        // Tapping the control in the only photo's cell shows a toast about needing a picture. The
        // publish tap after it is refused with a different toast about posting at least one
        // picture.
        cell(n, 0).findViewById(R.id.photoPickedAdapter_043e).performClick();
        assertEquals("呐~(￢_￢)这里最少要一张图片呢~", ShadowToast.getTextOfLatestToast());
        click(n, R.id.titlebar_right);
        assertEquals("至少要发一张图片！", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts finished the composer or added a post.
        assertFalse(n.isFinishing());
        assertEquals(posts, StubServer.state().posts.size());
    }
}
