/*
 * Shows a list of other apps built from a resource array of "suffix|package" pairs, filtered by a
 * hide list and a show list, with each entry's name, description and icon looked up by resource
 * name. The adapter picks one of two row layouts depending on whether an entry's package is the
 * literal "market". A tap opens either the developer's store page or that app's page. Each tap
 * also stores a more-apps version number in preferences under the dismiss key, reading it from
 * resources while the cached app version is still zero or less.
 */
package com.pelmetix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.Logger;
import unnamed.LayoutBinding;
import unnamed.ItemListAdapter;
import unnamed.BaseListActivity;
import unnamed.ViewHolder;
import unnamed.InflaterProvider;
import unnamed.ListItemViews;
import unnamed.AppResources;
import unnamed.MarketLinks;
import unnamed.PackageUtils;
import unnamed.StringUtils;
import unnamed.ActivityHooks;
import unnamed.MetaballsPrefs;
import unnamed.R;

@LayoutBinding(layout = "R.layout.more_apps_activity")
public class MoreAppsActivity extends BaseListActivity {

	/**
	 * Static cache shared by every adapter instance. appVersion doubles as the "already loaded"
	 * flag, so while the package version stays unknown (0) the block in onItemClick rereads these
	 * values on each tap.
	 */
	private static int appVersion = 0, dismissVersion = 0;
	private static int[] moreAppsSeq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityHooks.beforeCreate(this);
		super.onCreate(savedInstanceState);
		// With no intent, or an extra that StringUtils.isEmpty rejects, the default developer name
		// is used instead.
		String developer = getIntent() != null ? getIntent().getStringExtra("developer_name") : null;
		developer = StringUtils.isEmpty(developer) ? "Example+Developer" : developer;
		// The same adapter instance serves both as the list's data source and as its item-click
		// listener.
		MoreAppsAdapter adapter = new MoreAppsAdapter(this, MoreAppsActivity.loadApps(this));
		adapter.developerName = developer;
		setListAdapter(adapter);
		getListView().setOnItemClickListener(adapter);
	}

	/**
	 * Each item splits at its first '|'; for example "foo|com.example.foo" gives suffix "foo" and
	 * package "com.example.foo". The array's order is kept. A package in the hide list is dropped
	 * even if the show list also names it.
	 */
	private static ArrayList<AppEntry> loadApps(Context context) {
		ArrayList<AppEntry> list = new ArrayList<AppEntry>();
		Resources res = context.getResources();
		HashSet<CharSequence> hidden = new HashSet<CharSequence>(), shown = new HashSet<CharSequence>();
		Collections.addAll(hidden, res.getTextArray(R.array.more_apps_hide_packages));
		Collections.addAll(shown, res.getTextArray(R.array.more_apps_show_packages));
		String srcPackage = context.getPackageName();
		CharSequence[] pairs = res.getTextArray(R.array.more_apps_list);
		for (CharSequence pair : pairs) {
			String text = pair.toString();
			int idx = text.indexOf('|');
			String resSuffix = text.substring(0, idx), targetPackage = text.substring(idx + 1);
			if (hidden.contains(targetPackage)) {
				continue;
			}
			// An empty show list lets every package that is not hidden through; a non-empty one
			// admits only the packages it names.
			if (!shown.isEmpty() && !shown.contains(targetPackage)) {
				continue;
			}
			list.add(new AppEntry(res, srcPackage, resSuffix, targetPackage));
		}
		return list;
	}

	/**
	 * Resolves its texts and icon by name in the source package; suffix "foo" looks up strings
	 * more_apps_names_foo and more_apps_descr_foo and drawable more_apps_foo.
	 */
	public static final class AppEntry {

		public final CharSequence title, description;
		public final int iconRes;
		public final boolean isMarket;

		private final Resources resources;
		private final String packageName, resSuffix;

		public final String targetPackage;

		public AppEntry(Resources res, String srcPackage, String resSuffix, String targetPackage) {
			this.resources = res;
			this.packageName = srcPackage;
			this.resSuffix = resSuffix;
			this.targetPackage = targetPackage;

			this.iconRes = loadIconId("more_apps_");
			this.title = loadString("more_apps_names_");
			this.description = loadString("more_apps_descr_");
			// The literal package "market" marks the extra row that links to the developer page
			// rather than to an app.
			this.isMarket = "market".equals(targetPackage);
		}

		private CharSequence loadString(String prefix) {
			try {
				// getIdentifier yields 0 when no such resource exists, so title or description can
				// be null and bindView hands that value on unchanged.
				int id = resources.getIdentifier(prefix + resSuffix, "string", this.packageName);
				if (id != 0) {
					return resources.getString(id);
				}
			} catch (Exception e) {
				Logger.error("AppEntry.loadString()", e);
			}
			return null;
		}

		private int loadIconId(String prefix) {
			try {
				// A missing drawable gives 0, which bindView still passes to setImageResource.
				return resources.getIdentifier(prefix + resSuffix, "drawable", this.packageName);
			} catch (Exception e) {
				Logger.error("AppEntry.loadIconId()", e);
			}
			return 0;
		}
	}

	static final class MoreAppsAdapter extends ItemListAdapter<AppEntry> implements AdapterView.OnItemClickListener {

		String developerName = "Example+Developer";

		public MoreAppsAdapter(Context context, List<MoreAppsActivity.AppEntry> dataset) {
			super(context, dataset, new AppItemFactory());
		}

		/**
		 * Must agree with getItemViewType and with the layout choice in AppItemFactory.createView,
		 * so a recycled row always has the layout its entry needs.
		 */
		@Override
		public final int getViewTypeCount() {
			return 2;
		}

		@Override
		public final int getItemViewType(int position) {
			AppEntry item = getItem(position);
			return item.isMarket ? 1 : 0;
		}

		@Override
		public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			AppEntry item = getItem(position);
			if (item == null) {
				return;
			}
			// If the host context is not an Activity, MarketLinks receives null.
			Activity activity = getHostContext() instanceof Activity ? (Activity) getHostContext() : null;
			if (item.isMarket) {
				MarketLinks.openDeveloperPage(activity, developerName);
			} else {
				MarketLinks.openAppPage(activity, item.targetPackage);
			}

			// load the app and more-apps versions once, then store the current more-apps version under the dismiss key
			if (appVersion <= 0) {
				PackageInfo pInfo = PackageUtils.getPackageInfo(AppResources.context.getPackageName());
				if (pInfo != null) {
					appVersion = pInfo.versionCode;
				}
				dismissVersion = AppResources.context.getResources().getInteger(R.integer.more_apps_version);
				moreAppsSeq = AppResources.context.getResources().getIntArray(R.array.more_apps_seq);
				if (moreAppsSeq == null || moreAppsSeq.length == 0) {
					moreAppsSeq = new int[] { 3, 10 };
				}
			}
			// Written on every tap, after the store page has been requested, even when the same
			// value is already stored.
			MetaballsPrefs.getInstance().edit().put(R.string.cfg_more_apps_dismiss_ver, dismissVersion).apply();
		}
	}

	static final class AppItemFactory extends ListItemViews.Factory {

		@Override
		public final View createView(InflaterProvider adapter, final Object item, final ViewGroup parent) {
			// Same isMarket test as getItemViewType, so view type 1 always maps to the virtual
			// layout.
			final int resId = ((AppEntry) item).isMarket ? R.layout.more_apps_list_item_virtual : R.layout.more_apps_list_item;
			final View view = adapter.getInflater(parent).inflate(resId, parent, false);
			return new AppViewHolder(view).root;
		}

		@Override
		public final void bindView(final Object item, final View view) {
			final AppEntry entry = (AppEntry) item;
			// Relies on the view having been produced by createView above, which wrapped it in an
			// AppViewHolder.
			final AppViewHolder holder = (AppViewHolder) ViewHolder.fromView(view);
			AppViewHolder.setText(holder.appNameView, entry.title);
			AppViewHolder.setText(holder.descrView, entry.description);
			// Only a holder that found an icon view gets the icon set.
			if (holder.iconView != null) {
				holder.iconView.setImageResource(entry.iconRes);
			}
		}
	}

	static final class AppViewHolder extends ViewHolder {

		public final TextView appNameView, devNameView, descrView;
		public final ImageView iconView;

		public AppViewHolder(View view) {
			super(view);
			appNameView = (TextView) findView(R.id.app_name);
			devNameView = (TextView) findView(R.id.dev_name);
			descrView = (TextView) findView(R.id.app_descr);
			iconView = (ImageView) findView(R.id.app_icon);
		}
	}

}
