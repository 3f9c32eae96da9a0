/*
 * Writes the cropped bitmap to a time-named file under the app cache's croppedcache folder and
 * collects tag info from each label view that returns some. It packs the file URI and the tags
 * into a FeedItem. It then sends a message to a ResultHandler on the main looper, which returns
 * the item to the caller and finishes the activity, so that UI work happens on the main thread. IO
 * errors are only printed, and the activity then stays open.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.garbera.camera.model.FeedItem;
import com.garbera.camera.model.TagItem;
import com.garbera.camera.util.ImageUtils;
import com.garbera.camera.util.TimeUtils;
import com.garbera.camera.view.widget.AnimateLabelView;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaveCropRunnable implements Runnable
{
	final PhotoProcessActivity activity;
	final Bitmap bitmap;

	public SaveCropRunnable(PhotoProcessActivity activity, Bitmap bitmap)
	{
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	public void run()
	{
		try
		{
			// The pattern gives 14 digits down to the second, so two saves within the same second
			// produce the same name.
			String fileName = TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss");
			String cropfilepath = ImageUtils.saveToFile(activity.getApplicationContext().getCacheDir() + "/croppedcache/" + fileName, false, bitmap);
			List<TagItem> tags = new ArrayList<TagItem>();
			for(AnimateLabelView view : PhotoProcessActivity.getLabelViews(activity))
			{
				TagItem temp = view.getTagInfoWithPercent();
				// Label views that return null tag info are skipped.
				if(temp != null)
				{
					tags.add(temp);
				}
			}
			Uri imguri;
			if(cropfilepath.startsWith("file:"))
			{
				imguri = Uri.parse(cropfilepath);
			}
			else
			{
				imguri = Uri.parse("file://" + cropfilepath);
			}
			FeedItem item = new FeedItem(tags, imguri.toString());
			ResultHandler handler = new ResultHandler(this, PhotoProcessActivity.getContextOf(activity).getMainLooper(), item);
			handler.sendEmptyMessage(0);
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
}
