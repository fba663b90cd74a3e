/*
 * Implements a preference whose value is an image URI string, shown as a thumbnail with an
 * overlaid progress spinner inside the preference row's widget frame. A click opens either a
 * picker dialog (embedded sources, current wallpaper, a slideshow tile, recently picked images) or
 * the system content picker. A picked URI is normalized in a background task and moved to the top
 * of the persisted recent list. It is then stored as the value or sent to a crop activity, whose
 * result returns through onActivityResult. Thumbnails load asynchronously through ImageLoader, and
 * value, loadedValue and pendingValue decide when to reload and whether an arriving bitmap is
 * still wanted.
 */
package com.pelmetix.lib.preference;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmetix.lib.widget.ViewPagerHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AppResources;
import unnamed.AttrReader;
import unnamed.ClassResolver;
import unnamed.ColorMatrices;
import unnamed.Dimens;
import unnamed.ActivityHooks;
import unnamed.ImageDecoder;
import unnamed.ImageGrid;
import unnamed.ImageLoader;
import unnamed.Layouts;
import unnamed.Logger;
import unnamed.PagerTabs;
import unnamed.Platform;
import unnamed.PrefsSyncable;
import unnamed.RecentImages;
import unnamed.StringList;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.Tasks;

/**
 * Registers itself with the preference manager for activity destroy and result callbacks, and with
 * ImageLoader to receive decoded thumbnails.
 */
public class ImagePreference extends Preference implements PreferenceManager.OnActivityDestroyListener, PreferenceManager.OnActivityResultListener, PrefsSyncable, ImageLoader.Listener
{
	/**
	 * Registers default texts under keys that later code reads back through Strings.get.
	 */
	static
	{
		Strings.register("optimizing_image", "Optimizing image\u2026");
		Strings.register("gallery", "Gallery");
		Strings.register("slide_show", "Slideshow");
		Strings.register("current_wallpaper", "Current");
		Strings.register("tab_embedded", "Embedded");
		Strings.register("tab_recent", "Recent");
	}
	
	/**
	 * Supplies the activity class used for in-app cropping. When ClassResolver can provide it at
	 * construction, picked images are sent to that class instead of the generic crop intent.
	 */
	public static interface CropActivityProvider
	{
		public Class<?> getActivityClass();
	}

	/**
	 * Identity marker for the slideshow grid item; onItemPicked compares it with ==, so no other
	 * item can match it.
	 */
	private static final Object SLIDE_SHOW_TAG = new Object();

	/**
	 * -1 means not yet assigned. Codes are assigned once in onAttachedToHierarchy, so a later
	 * reattach keeps them and results from an earlier launch still match.
	 */
	private int pickRequestCode = -1;
	private int cropRequestCode = -1;

	/**
	 * Extra image URIs shown in the gallery grid; a non-empty array forces the picker dialog
	 * instead of the direct system picker.
	 */
	public String[] sources;
	String filename;
	/**
	 * 0 means no limit; otherwise saveScaledImage shrinks wider images proportionally and the
	 * custom crop activity receives it as an extra.
	 */
	int maxWidth;
	
	/**
	 * Forwarded to the custom crop activity only when spotlightX is above a small epsilon, so the
	 * 0 default sends nothing.
	 */
	float spotlightX;
	float spotlightY;

	boolean cropSelector;

	private boolean addWallpaper;
	/**
	 * Drawable resource id; non-zero adds a slideshow tile to the dialog and is shown as the
	 * thumbnail when the current image is missing.
	 */
	private int addFolder;

	int aspectX;
	int aspectY;

	/**
	 * Only set in readAttributes, so an instance built without attributes never crops.
	 */
	private boolean cropEnabled = false;
	private boolean summaryHighlighted;

	Class<?> cropActivity;

	private Drawable wallpaperDrawable;
	private Drawable folderDrawable;

	protected ActivityHooks pickerHelper;

	/**
	 * value is the current URI; loadedValue is the URI whose image or placeholder is currently
	 * shown. Any mismatch makes updateImage reload.
	 */
	private String value;
	private String loadedValue;
	/**
	 * Owned by this preference and recycled by clearBitmap, so it must not be shared with other
	 * views.
	 */
	private Bitmap bitmap;
	/**
	 * Desaturated, tinted filter applied over the thumbnail while the preference is disabled.
	 */
	private ColorFilter colorFilter;

	private ImageView imageView;
	private ProgressBar progressBar;
	private TextView summaryView;
	private TextView textView;
	private View customView;
	/**
	 * Created lazily on the first click, and only when the preference has a key and is persistent;
	 * otherwise the recent list stays null.
	 */
	private RecentImages recentImages;
	
	public ImagePreference(Context context)
	{
		super(context);
		readAttributes(context, null);
	}

	public ImagePreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public ImagePreference(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	/**
	 * The crop activity is resolved even when attrs is null, but cropEnabled then stays false, so
	 * it is never launched.
	 */
	private void readAttributes(Context context, AttributeSet attrs)
	{
		if (ClassResolver.isRegistered(CropActivityProvider.class) || ClassResolver.isAvailable(CropActivityProvider.class))
		{
			cropActivity = ClassResolver.getProvider(CropActivityProvider.class).getActivityClass();
		}

		if (attrs != null)
		{
			// Reads from the library's own attribute namespace, not the android one.
			AttrReader.Attributes attr = AttrReader.open(context, attrs, "http://schemas.android.com/apk/lib/com.pelmetix.lib");
			aspectX = attr.getInt("aspectX", 0);
			aspectY = attr.getInt("aspectY", 0);
			maxWidth = attr.getInt("maxWidth", 0);

			filename = attr.getString("filename");
			
			spotlightX = attr.getFloat("spotlightX", 0f);
			spotlightY = attr.getFloat("spotlightY", 0f);
			
			cropSelector = attr.getBoolean("cropSelector");

			addWallpaper = attr.getBoolean("addWallpaper");
			addFolder = attr.getResourceId("addFolder");

			// For example, aspectX 16 and aspectY 9 enable cropping; aspectX 16 with aspectY 0
			// enables it only if cropSelector is set.
			cropEnabled = (aspectX > 0 && aspectY > 0) || cropSelector;
		}

		// Saturation 0.2 keeps 20% of the colour. postConcat applies the tint after the
		// desaturation, so the tint colours the greyed result.
		ColorMatrix dimmed = new ColorMatrix();
		ColorMatrix tint = new ColorMatrix();
		ColorMatrices.applyTint(tint);
		dimmed.setSaturation(0.2f);
		dimmed.postConcat(tint);
		colorFilter = new ColorMatrixColorFilter(dimmed);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index)
	{
		return a.getString(index);
	}

	@Override
	protected void onAttachedToHierarchy(PreferenceManager preferenceManager)
	{
		super.onAttachedToHierarchy(preferenceManager);

		// A fresh helper per attach, while the request codes below are kept once assigned.
		pickerHelper = new ActivityHooks(preferenceManager);

		if (pickRequestCode == -1)
		{
			pickRequestCode = pickerHelper.nextRequestCode();
		}

		if (cropRequestCode == -1)
		{
			cropRequestCode = pickerHelper.nextRequestCode();
		}

		// register for the activity destroy and result callbacks through reflection
		try
		{
			// Any reflection failure is rethrown unchecked, so the attach aborts instead of
			// continuing without result callbacks.
			ActivityHooks.registerDestroyListener.invoke(pickerHelper.managerRef.get(), this);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}

		try
		{
			ActivityHooks.registerResultListener.invoke(pickerHelper.managerRef.get(), this);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Detaches the bitmap from the ImageView before recycling it, so the view never draws a
	 * recycled bitmap. Resetting loadedValue makes the next updateImage reload even when value is
	 * unchanged. Synchronized on this instance.
	 */
	final void clearBitmap()
	{
		synchronized (this)
		{
			if (this.bitmap != null)
			{
				setBitmap(null);

				if (!bitmap.isRecycled())
				{
					this.bitmap.recycle();
					this.bitmap = null;
				}
				else
				{
					this.bitmap = null;
				}
			}
			else
			{
				this.bitmap = null;
			}

			loadedValue = null;
		}
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue)
	{
		// With restoreValue, the persisted string is used, falling back to the default when
		// nothing is stored.
		if (restoreValue)
		{
			value = getPersistedString((String) defaultValue);
		}
		else
		{
			value = (String) defaultValue;
		}
	}

	private void updateText(String source)
	{
		if (textView != null)
		{
			if (StringUtils.isEmpty(null))
			{
				textView.setText(null);
				textView.setVisibility(View.VISIBLE);
			}
			else
			{
				textView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * A non-null bitmap gets the dim filter when the preference is disabled and no filter when
	 * enabled; a null bitmap leaves the filter as it was.
	 */
	private void setBitmap(Bitmap bitmap)
	{
		if (imageView != null)
		{
			imageView.setImageBitmap(bitmap);

			if (bitmap != null)
			{
				if (this.isEnabled())
				{
					imageView.clearColorFilter();
				}
				else
				{
					imageView.setColorFilter(colorFilter);
				}
			}
		}

		updateText(null);
	}

	/**
	 * Same filter rule as setBitmap, keyed on a non-zero resource id; an id of 0 just clears the
	 * image.
	 */
	private void setImageResource(int resId)
	{
		if (imageView != null)
		{
			imageView.setImageResource(resId);

			if (resId != 0)
			{
				if (this.isEnabled())
				{
					imageView.clearColorFilter();
				}
				else
				{
					imageView.setColorFilter(colorFilter);
				}
			}
		}

		updateText(null);
	}

	private void setLoading(boolean value)
	{
		if (progressBar != null)
		{
			progressBar.setVisibility(value ? View.VISIBLE : View.GONE);
		}
	}
	
	private static boolean isMissingImage(String value)
	{
		boolean res = false;
		if (value != null)
		{
			if (value.startsWith("assets://"))
			{
				int dot = value.lastIndexOf('.');
				int sep = Math.max(value.lastIndexOf('/'), value.lastIndexOf('\\'));
				res = sep > dot; 
			}
			else if (value.startsWith("pack://"))
			{
			}
			else
			{
				if (value.startsWith("file://")) value = value.substring(7);
				File file = new File(value);
				res = !file.isFile();
			}
		}
		
		return res;
	}

	/**
	 * URI most recently requested from ImageLoader. Callbacks for any other URI are ignored, so a
	 * slow earlier load cannot overwrite a newer choice.
	 */
	private String pendingValue;
	
	/**
	 * Results arriving while no view is bound, or for a superseded URI, are dropped. clearBitmap
	 * recycles the previous bitmap and resets loadedValue before it is set to the current value.
	 */
	@Override
	public final void onImageLoaded(String uri, Bitmap bitmap, Object tag)
	{
		if (imageView != null && StringUtils.areEqual(uri, pendingValue))
		{
			clearBitmap();
			loadedValue = value;
			this.bitmap = bitmap;
			setBitmap(this.bitmap);
			setLoading(false);
		}
	}

	/**
	 * When value differs from loadedValue, the old image is blanked, the spinner shown and the old
	 * bitmap recycled. Then either the placeholder is shown at once or an asynchronous load
	 * starts. When they match, the held bitmap or the placeholder is redisplayed and the spinner
	 * hidden.
	 */
	private void updateImage()
	{
		if (!StringUtils.areEqual(value, loadedValue))
		{
			setBitmap(null);
			setLoading(true);
			clearBitmap();
			
			// Marking the placeholder as loaded stops later binds from retrying a missing file.
			if (addFolder != 0 && isMissingImage(value))
			{
				// show pick image if missing
				setImageResource(addFolder);
				setLoading(false);
				loadedValue = value;
			}
			else
			{
				// Set before calling load so that a callback arriving during the call is still
				// accepted by onImageLoaded.
				pendingValue = value;
				ImageLoader.getInstance().load(value, this, null);	
			}
		}
		else
		{
			if (addFolder != 0 && isMissingImage(value) && bitmap == null)
			{
				// show pick image if missing
				setImageResource(addFolder);
			}
			else
			{
				setBitmap(bitmap);
			}

			setLoading(false);
		}
	}

	/**
	 * Looks up the views by the android ids assigned in onCreateView, then refreshes the image for
	 * the current value.
	 */
	@Override
	protected void onBindView(View view)
	{
		super.onBindView(view);

		imageView = (ImageView) view.findViewById(android.R.id.icon1);
		progressBar = (ProgressBar) view.findViewById(android.R.id.progress);
		textView = (TextView) view.findViewById(android.R.id.text1);
		summaryView = (TextView) view.findViewById(android.R.id.summary);

		// Highlighting colours the whole summary opaque red. Otherwise the text is reset to a
		// plain string, which strips a span left from an earlier bind.
		if (summaryHighlighted)
		{
			if (summaryView != null)
			{
				CharSequence text = summaryView.getText();
				SpannableString span = new SpannableString(text);
				span.setSpan(new ForegroundColorSpan(0xffa60000), 0, span.length(), 0);
				summaryView.setText(span);
			}
		}
		else
		{
			if (summaryView != null) summaryView.setText(summaryView.getText().toString());
		}

		updateImage();
	}

	/**
	 * Reuses the cached row while it has no parent, so the same image views survive re-creation.
	 * Otherwise it builds a new row and caches it: the widget frame gets a RelativeLayout holding
	 * a vertical stack (80dp full-width image, marquee subtitle) with an indeterminate spinner
	 * centred over it.
	 */
	@Override
	protected View onCreateView(ViewGroup parent)
	{
		View view;

		if (customView != null && customView.getParent() == null)
		{
			view = customView;
		}
		else
		{
			view = super.onCreateView(parent);

			ViewGroup widgetFrame = (ViewGroup) view.findViewById(android.R.id.widget_frame);

			Context context = this.getContext();
			TextView title = (TextView) view.findViewById(android.R.id.summary);

			int height = (int) Dimens.toPixels(context, 0);
			// A computed height of zero falls back to match parent.
			if (height == 0) height = Layouts.MATCH_PARENT;

			Layouts.Spec layout = Layouts.spec(height, Layouts.MATCH_PARENT).gravity(Gravity.CENTER_VERTICAL);
			layout.margins(0, 8, 0, 8);

			RelativeLayout pane = new RelativeLayout(context);

			{
				widgetFrame.addView(pane, layout.params);

				{
					LinearLayout rightPane = new LinearLayout(context);
					rightPane.setOrientation(LinearLayout.VERTICAL);
					{
						ImageView image = new ImageView(context);
						image.setScaleType(ImageView.ScaleType.CENTER_CROP);
						// Views use android ids so onBindView can find them again in a reused row.
						image.setId(android.R.id.icon1);
						rightPane.addView(image, Layouts.wrap().height(Dimens.dp(80)).fillWidth().params);

						TextView subTitle = new TextView(context);
						subTitle.setId(android.R.id.text1);
						subTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
						subTitle.setHorizontallyScrolling(true);
						subTitle.setSelected(true);
						subTitle.setSingleLine();
						// The subtitle takes the summary view's text style.
						Dimens.copyStyle(title, subTitle);

						rightPane.addView(subTitle, Layouts.weighted().weight(1).params);
					}
					{
						pane.addView(rightPane, Layouts.fill().params);
					}
				}
				{
					Layouts progressLayout = Layouts.sized(Layouts.WRAP_CONTENT, Layouts.WRAP_CONTENT);
					((RelativeLayout.LayoutParams) progressLayout.params).addRule(RelativeLayout.CENTER_IN_PARENT);

					ProgressBar progress = new ProgressBar(context);
					progress.setIndeterminate(true);
					progress.setId(android.R.id.progress);
					pane.addView(progress, progressLayout.params);
				}
			}

			// The frame is made visible explicitly so the added pane is displayed.
			widgetFrame.setVisibility(View.VISIBLE);
			
			customView = view;
		}

		return (view);
	}

	/**
	 * null is normalized to "". An unchanged value only refreshes the image. A new value is
	 * persisted when shouldPersist allows, and then notifyChanged, which also calls updateImage.
	 * The change listener is not consulted here; selectValue and the crop callback do that before
	 * calling in.
	 */
	public final void setValue(String value)
	{
		if (value == null) value = "";

		if (StringUtils.areEqual(value, this.value))
		{
			updateImage();
		}
		else
		{
			this.value = value;
			if (this.shouldPersist()) this.persistString(this.value);
			this.notifyChanged();
		}
	}

	@Override
	protected void notifyChanged()
	{
		super.notifyChanged();
		updateImage();
	}

	/**
	 * Recycles the thumbnail when the hosting activity is destroyed.
	 */
	@Override
	public void onActivityDestroy()
	{
		clearBitmap();
	}

	/**
	 * Returns true for either of this preference's request codes, even when cancelled, and false
	 * for any other code. A pick result needs a data URI. For a crop result, a non-empty intent
	 * action replaces the data string as the result path.
	 */
	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		boolean ret = false;

		if (requestCode == pickRequestCode)
		{
			if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
			{
				handlePickedImage(data);
			}
			ret = true;
		}

		else if (requestCode == cropRequestCode)
		{
			if (resultCode == Activity.RESULT_OK && data != null)
			{
				String action = data.getAction();
				String path = data.getDataString();
				if (!StringUtils.isEmpty(action)) 
				{
					path = action;
				}
				
				// The custom crop activity was given the output filename, so its path is used
				// directly; the generic cropper's output is rescaled and saved in the background
				// first.
				if (cropActivity != null)
				{
					selectValue(path);
				}
				else
				{
					final String picked = path;
					Tasks.Callback task = new Tasks.Callback() {
	
						private String savedPath;
	
						@Override
						public void onBackground()
						{
							savedPath = saveScaledImage(picked);
						}
	
						@Override
						public void onFinish(Tasks.Result result)
						{
							// When filename is set, savedPath is the same absolute path on every
							// crop, so setValue would see an unchanged value and redisplay the old
							// bitmap. clearBitmap resets loadedValue so the newly written file is
							// loaded.
							if (callChangeListener(savedPath))
							{
								if (!StringUtils.areEqual(picked, savedPath))
								{
									clearBitmap();
								}
								setValue(savedPath);
							}
	
							super.onFinish(result);
						}
					};
					Tasks.run(null, Strings.get("optimizing_image"), task , 200);
				}
			}

			ret = true;
		}

		return ret;
	}

	/**
	 * The wallpaper is offered only when addWallpaper is set and the wallpaper is static; a
	 * non-null getWallpaperInfo means a live wallpaper, which is skipped.
	 */
	@Override
	protected void onClick()
	{
		wallpaperDrawable = null;

		if (addWallpaper)
		{
			try
			{
				WallpaperManager wm = WallpaperManager.getInstance(this.getContext());
				Drawable wallpaper = wm.getDrawable();

				// do nothing if no wallpaper or it's custom LWP
				if (wallpaper != null && wm.getWallpaperInfo() == null)
				{
					wallpaperDrawable = wallpaper;
				}
			}
			catch (Exception e)
			{
				Logger.error("Error getting bg image", e);
			}
		}
		
		if (recentImages == null && this.hasKey() && this.isPersistent())
		{
			recentImages = new RecentImages(this.getSharedPreferences(), this.getKey());
			
			// Caps the recent list at 24 entries by dropping from the end.
			recentImages.maxSize = 24;
			while (recentImages.items.size() > recentImages.maxSize)
			{
				recentImages.items.remove(recentImages.items.size() - 1);
			}
			
			StringList stored = recentImages.stored;
			for (String uri : new ArrayList<String>(stored))
			{
				boolean remove = false;
				
				if (uri.startsWith("/") && !(new File(uri).exists()))
				{
					remove = true;
				}
				else if (uri.startsWith("file://") && !(new File(uri.substring(7)).exists()))
				{
					remove = true;
				}
				
				if (remove)
				{
					recentImages.items.remove(uri);	
				}
			}
		}

		// The dialog appears when there is anything beyond the system picker to choose from;
		// otherwise the system picker opens directly.
		if ((sources != null && sources.length > 0) || (recentImages != null && recentImages.stored.size() > 0) || wallpaperDrawable != null || addFolder != 0)
		{
			new PickerDialog(pickerHelper.getActivity()).show();
		}
		else
		{
			launchPicker();
		}
	}

	/**
	 * Dialog with a gallery grid, a recent grid or both as tabs. Its positive button falls back to
	 * the system picker. It marks the helper busy while showing and refreshes the grids when
	 * closed.
	 */
	final class PickerDialog extends Tasks.BaseDialog implements ImageGrid.Listener
	{
		public PickerDialog(Context context)
		{
			super(context);
		}

		@Override
		protected final void setUpDialog()
		{
			this.setTitle(ImagePreference.this.getTitle());

			this.setButton(DialogInterface.BUTTON_POSITIVE, Strings.get("gallery"));
			this.setButton(DialogInterface.BUTTON_NEGATIVE, android.R.string.cancel);
		}
		
		private ImageGrid galleryGrid;
		private ImageGrid recentGrid;

		/**
		 * Counts addWallpaper even when no wallpaper drawable was captured, so the gallery grid
		 * may then hold only the sources.
		 */
		private boolean hasExtraSources()
		{
			return (sources != null && sources.length > 0) 
					|| addWallpaper
					|| addFolder != 0;
		}

		/**
		 * Fixed items come first, slideshow before wallpaper, followed by the sources; a null
		 * array is passed when there are no fixed items.
		 */
		private void buildGalleryGrid(Context context)
		{
			this.galleryGrid = new ImageGrid(context);
			this.galleryGrid.setOnItemSelectedListener(PickerDialog.this);
			this.galleryGrid.setPadding(8, 8, 8, 8);

			if (galleryGrid != null)
			{
				ArrayList<ImageGrid.Item> items = new ArrayList<ImageGrid.Item>();

				if (addFolder != 0)
				{
					String title = Strings.get("slide_show");
					if (folderDrawable == null && addFolder != 0)
					{
						folderDrawable = ImagePreference.this.getContext().getResources().getDrawable(addFolder);
					}
					ImageGrid.Item slideshow = new ImageGrid.Item(folderDrawable, title);
					slideshow.tag = SLIDE_SHOW_TAG;
					items.add(slideshow);
				}

				if (wallpaperDrawable != null)
				{
					String title = Strings.get("current_wallpaper");
					ImageGrid.Item wallpaper = new ImageGrid.Item(wallpaperDrawable, title);
					items.add(wallpaper);
				}

				ImageGrid.Item[] res = null;
				if (items.size() != 0)
				{
					res = items.toArray(new ImageGrid.Item[items.size()]);
				}
				
				this.galleryGrid.setItems(res, ImagePreference.this.sources);
			}
		}
		
		private void buildRecentGrid(Context context)
		{
			this.recentGrid = new ImageGrid(context);
			this.recentGrid.setOnItemSelectedListener(PickerDialog.this);
			this.recentGrid.setPadding(8, 8, 8, 8);
			if (recentGrid != null && recentImages != null)
			{
				StringList list = recentImages.stored;
				this.recentGrid.setItems(null, list.toArray(new String[list.size()]));
			}
		}

		@Override
		protected final View createContent(Context context)
		{
			View content;
			
			// One grid suffices unless there are both extra sources and recent images. For
			// example, addFolder with no recent images shows only the gallery grid; no extra
			// sources shows only the recent grid; addFolder with three recent images shows both as
			// tabs.
			if (!hasExtraSources() || (recentImages == null || recentImages.stored.size() == 0))
			{
				// a single grid is enough
				if (hasExtraSources())
				{
					buildGalleryGrid(context);
					content = galleryGrid;
				}
				else
				{
					buildRecentGrid(context);
					content = recentGrid;
				}
			}
			else
			{
				// extra sources and recent images present
				LinearLayout root = new LinearLayout(context);
				{
					root.setOrientation(LinearLayout.VERTICAL);

					LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(Layouts.MATCH_PARENT, Dimens.dp(30));

					ViewPagerHeader header = new ViewPagerHeader(context, null);
					root.addView(header, layout);

					ViewPager pager = new DialogViewPager(context);
					// The pager copies the header's params but wraps its content height.
					layout = new LinearLayout.LayoutParams((ViewGroup.LayoutParams) layout);
					layout.height = Layouts.WRAP_CONTENT;
					root.addView(pager, layout);

					buildGalleryGrid(context);
					buildRecentGrid(context);
					
					PagerTabs adapter = new PagerTabs(pager, header);
					adapter.addTab(this.galleryGrid, Strings.get("tab_embedded"));
					adapter.addTab(this.recentGrid, Strings.get("tab_recent"));
					pager.setAdapter(adapter);
				}
				
				content = root;
			}
			
			return content;
		}

		private void refreshGrids()
		{
			if (galleryGrid != null)
			{
				galleryGrid.refresh();
			}
			if (recentGrid != null)
			{
				recentGrid.refresh();	
			}
		}

		/**
		 * The slideshow tile calls canUseSlideShow. Drawable items such as the wallpaper are
		 * rendered to a cache file in the background and then handled like a picked URI. Plain
		 * URIs go straight to handlePickedImage. With neither an item nor a URI the dialog stays
		 * open; every other case dismisses it.
		 */
		@Override
		public final void onItemPicked(String uri, ImageGrid.Item item)
		{
			if (item != null)
			{
				if (item.tag == SLIDE_SHOW_TAG)
				{
					canUseSlideShow();
				}
				else
				{
					Tasks.run(null, ImageGrid.getFetchingImageString(), new CropCacheTask(item), 0);
				}
			}
			else if (!StringUtils.isEmpty(uri))
			{
				handlePickedImage(new Intent(null, Uri.parse(uri)));
			}
			else
			{
				return;
			}

			this.dismiss();
		}

		@Override
		public final void onClick(DialogInterface dialog, int which)
		{
			super.onClick(dialog, which);
			if (which == DialogInterface.BUTTON_POSITIVE)
			{
				launchPicker();
			}
		}

		@Override
		public final void onShow(DialogInterface dialog)
		{
			// The busy flag is raised while the dialog shows and cleared on both dismiss and
			// cancel.
			pickerHelper.setBusy(true);
			super.onShow(dialog);
		}

		@Override
		public final void onDismiss(DialogInterface dialog)
		{
			super.onDismiss(dialog);
			pickerHelper.setBusy(false);

			refreshGrids();
		}

		@Override
		public final void onCancel(DialogInterface dialog)
		{
			super.onCancel(dialog);
			pickerHelper.setBusy(false);

			refreshGrids();
		}

		/**
		 * Renders a grid item's drawable to a JPEG in the cache directory so it can go through the
		 * normal pick path. The cache file name is fixed, so each run overwrites the previous one.
		 */
		final class CropCacheTask extends Tasks.Callback
		{
			private ImageGrid.Item pickedItem;

			private String savedPath;

			public CropCacheTask(ImageGrid.Item item)
			{
				this.pickedItem = item;
			}

			@Override
			public void onBackground()
			{
				boolean success = false;

				Bitmap bitmap = null;
				File file = new File(PickerDialog.this.getContext().getCacheDir(), "iptds.jpg");

				try
				{
					Drawable drawable = pickedItem.drawable;
					// Uses the drawable's intrinsic size. A drawable without one reports -1,
					// createBitmap throws, and the catch leaves savedPath unset, so onFinish does
					// nothing.
					Rect bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

					bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas();
					canvas.setBitmap(bitmap);
					drawable.setBounds(bounds);
					drawable.draw(canvas);

					FileOutputStream stream = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
					stream.close();

					success = true;
					bitmap.recycle();
					bitmap = null;
				}
				catch (Throwable e)
				{
					Logger.error("Saving picked drawable failed", e);
				}

				if (bitmap != null) try
				{
					bitmap.recycle();
				}
				catch (Exception e)
				{
				}

				// Drops the item reference so the drawable is released once the background work
				// ends.
				pickedItem = null;
				if (success)
				{
					savedPath = "file://" + file.getAbsolutePath();
				}
			}

			@Override
			public void onFinish(Tasks.Result result)
			{
				super.onFinish(result);
				if (!StringUtils.isEmpty(savedPath))
				{
					handlePickedImage(new Intent(null, Uri.parse(savedPath)));
				}
			}
		}
	}

	/**
	 * Asks any app that handles image content; the result returns through pickRequestCode.
	 */
	private void launchPicker()
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		pickerHelper.getActivity().startActivityForResult(intent, pickRequestCode);
	}
	
	/**
	 * With no filename, the input path is returned untouched. Otherwise the image is decoded,
	 * scaled to maxWidth, and written into app-private storage: PNG when the name ends in "png",
	 * else JPEG, quality 90. After a successful write the source file is deleted and the private
	 * file's absolute path returned. On any failure the original path comes back, and an open
	 * stream means a partial file, which is deleted.
	 */
	final String saveScaledImage(String path)
	{
		if (!StringUtils.isEmpty(filename))
		{
			Bitmap loaded = null;
			Bitmap texture = null;
			FileOutputStream stream = null;

			try
			{
				loaded = ImageDecoder.decode(path);
				int width = loaded.getWidth(), texWidth = width;
				int height = loaded.getHeight(), texHeight = height;
				// For example, 2000x1500 with maxWidth 1000 gives ratio 0.5 and a 1000x750
				// texture; images at or below maxWidth keep their size.
				if (maxWidth > 0 && width > maxWidth)
				{
					float ratio = (float) maxWidth / width;
					texWidth = (int) (width * ratio);
					texHeight = (int) (height * ratio);
				}
				texture = Bitmap.createBitmap(texWidth, texHeight, Bitmap.Config.ARGB_8888);

				Canvas canvas = new Canvas(texture);
				Paint paint = new Paint();
				paint.setFilterBitmap(true);
				paint.setAntiAlias(false);
				canvas.drawBitmap(loaded, null, new Rect(0, 0, texWidth, texHeight), paint);

				loaded.recycle();
				loaded = null;

				stream = AppResources.context.openFileOutput(filename, Context.MODE_PRIVATE);

				Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
				if (filename.endsWith("png")) format = Bitmap.CompressFormat.PNG;

				if (!texture.compress(format, 90, stream))
				{
					Logger.warn("Error saving texture %s", filename);
				}
				else
				{
					stream.close();
					stream = null;
					texture.recycle();
					texture = null;

					if (path.startsWith("file://")) path = path.substring(7);
					new File(path).delete();

					path = AppResources.context.getFileStreamPath(filename).getAbsolutePath();
				}
			}
			catch (Throwable e)
			{
				Logger.error("Error transforming image", e);
			}
			finally
			{
				if (loaded != null && !loaded.isRecycled()) loaded.recycle();
				if (texture != null && !texture.isRecycled()) texture.recycle();

				if (stream != null)
				{
					try
					{
						stream.close();
					}
					catch (Exception e)
					{
					}
					AppResources.context.getFileStreamPath(filename).delete();
				}
			}
		}

		return (path);
	}

	/**
	 * Consults the change listener first. clearBitmap forces a reload even when the value is
	 * unchanged.
	 */
	private void selectValue(String value)
	{
		if (callChangeListener(value))
		{
			clearBitmap();
			setValue(value);
		}
	}
	
	/**
	 * Normalizes the picked URI in the background. On finish it records the URI in the recent list
	 * and then either selects it directly or launches a crop when cropping is enabled.
	 */
	private void handlePickedImage(final Intent data)
	{
		Tasks.prepare(pickerHelper.getActivity());
		Tasks.Callback task = new Tasks.Callback() {

			private Uri pickedUri;

			@Override
			public void onBackground()
			{
				Uri uri = data != null ? data.getData() : null;
				this.pickedUri = ImageDecoder.normalizeUri(uri);
			}

			@Override
			public void onFinish(Tasks.Result result)
			{
				if (pickedUri != null && recentImages != null)
				{
					String uri = pickedUri.toString();
					if (!uri.startsWith("assets://"))
					{
						// move the picked image to the top of the recent list
						int index = recentImages.items.indexOf(uri);
						if (index >= 0)
						{
							recentImages.items.remove(index);
						}
						recentImages.items.add(0, uri);

						// A negative maxSize leaves the list unbounded. Otherwise, with maxSize
						// 24, inserting a 25th entry drops the oldest one at the end.
						if (recentImages.maxSize >= 0)
						{
							while (recentImages.items.size() > recentImages.maxSize)
							{
								recentImages.items.remove(recentImages.items.size() - 1);
							}
						}

						// persist the recent list
						SharedPreferences.Editor editor = recentImages.prefs.edit();
						int size = recentImages.items.size();
						editor.putInt(recentImages.countKey(), size);
						for (int i = 0; i < size; i++)
						{
							editor.putString(recentImages.itemKey(i), recentImages.items.get(i));
						}
						while (recentImages.savedCount > size)
						{
							// savedCount is pre-decremented, so the key removed is the last one
							// still stored.
							editor.remove(recentImages.itemKey(--recentImages.savedCount));
						}
						recentImages.savedCount = size;

						// apply writes asynchronously where supported; otherwise commit writes
						// synchronously on this thread.
						if (Platform.supportsApply)
						{
							editor.apply();
						}
						else
						{
							editor.commit();
						}
					}
				}
				
				if (pickedUri == null)
				{
					Logger.debug("ImagePreference picked null image");
				}
				else if (!cropEnabled)
				{
					selectValue(pickedUri.toString());
				}
				else
				{
					boolean success = false;
					Intent intent = new Intent();

					// The custom crop activity gets the options as extras and, when filename is
					// set, the absolute private output path. Otherwise the generic crop intent
					// writes to a temporary external file, and nothing launches if that file
					// cannot be created.
					if (cropActivity != null)
					{
						success = true;

						intent.setClass(getContext(), ClassResolver.resolveClass(cropActivity));
						intent.setData(pickedUri);

						if (aspectX > 0 && aspectY > 0)
						{
							intent.putExtra("aspectX", aspectX);
							intent.putExtra("aspectY", aspectY);
						}
						
						// Float threshold, so the 0 default sends no spotlight extras.
						if (spotlightX > 0.00001)
						{
							intent.putExtra("spotlightX", spotlightX);
							intent.putExtra("spotlightY", spotlightY);
						}

						if (maxWidth > 0)
						{
							intent.putExtra("maxWidth", maxWidth);
						}

						intent.putExtra("cropSelector", cropSelector);

						if (!StringUtils.isEmpty(filename))
						{
							intent.putExtra("filename", getContext().getFileStreamPath(filename).getAbsolutePath());
						}
					}
					else
					{
						File file = createTempImageFile();
						if (file == null)
						{
							Logger.info("Can't create temp file for image crop");
						}
						else
						{
							success = true;

							intent.setAction("com.android.camera.action.CROP");
							intent.setData(pickedUri);
							intent.putExtra("crop", true);
							intent.putExtra("aspectX", aspectX);
							intent.putExtra("aspectY", aspectY);
							intent.putExtra("scale", false);
							intent.putExtra("noFaceDetection", true);
							intent.putExtra("return-data", false);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
						}
					}
					
					if (success)
					{
						pickerHelper.getActivity().startActivityForResult(intent, cropRequestCode);
					}
				}
			}
		};
		Tasks.run(null, ImageGrid.getLoadingString(), task, 500);
	}

	/**
	 * Reserves a unique name in the app-specific external files directory: createTempFile makes
	 * the file, and deleting it leaves just the unused path for the cropper to write. Returns null
	 * when the directory cannot be created or the file cannot be made.
	 */
	static File createTempImageFile()
	{
		File dir = null, file = null;
		{
			String key = AppResources.context.getPackageName();
			File sdcard = Environment.getExternalStorageDirectory();
			dir = new File(sdcard, "Android/data/" + key + "/files");

			if (dir.exists() || dir.mkdirs())
			{
				try
				{
					file = File.createTempFile("imgcrop", ".png", dir);
					file.delete();
				}
				catch (IOException e)
				{
					file = null;
				}
			}
		}
		return file;
	}

	protected static boolean canUseSlideShow()
	{
		return false;
	}

	/**
	 * Rereads the value stored under this key. A missing entry reaches setValue as null, becomes
	 * "", and is persisted if it differs from the current value.
	 */
	@Override
	public final void syncFromPreferences(SharedPreferences prefs)
	{
		setValue(prefs.getString(getKey(), null));
	}
}
