/*
 * A ListView that browses a folder. Setting the folder, the filter or the up-row flag rebuilds the
 * rows on a background task, which lists and sorts the folder (folders first, then by name
 * ignoring case). The task passes the result to the adapter on the main thread. Tapping a folder
 * row, the ".." parent row included, lists that folder. The background task reads currentDir,
 * showUp and fileFilter while the setters run on the caller's thread.
 */
package com.pelmetix.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.Logger;
import unnamed.MainThread;
import unnamed.ViewHolder;
import unnamed.BackgroundExecutor;
import unnamed.BackgroundTask;
import unnamed.ResourceUtils;
import unnamed.R;

public class FilesListView extends ListView {

	/**
	 * Null lists every file.
	 */
	private FileFilter fileFilter;
	private FileListAdapter listAdapter;

	public FilesListView(Context context) {
		super(context);
		init();
	}

	public FilesListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		listAdapter = new FileListAdapter();
		setAdapter(listAdapter);
		// a tapped folder, ".." among them, is listed
		setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FileEntry entry = listAdapter.getEntry(position);
				if (entry.isDirectory) {
					setCurrentDir(entry.file);
				}
			}
		});
	}

	/**
	 * Starts null, which yields an empty list until setCurrentDir is called.
	 */
	private File currentDir;
	private boolean showUp = true;

	/**
	 * Lists the given folder.
	 */
	public void setCurrentDir(File dir) {
		currentDir = dir;
		refresh();
	}

	public void setFileFilter(FileFilter filter) {
		// A refresh happens only on a real change: a different instance that is null or not equal
		// to the old one. Setting null when it is already null does nothing.
		if (filter != fileFilter) {
			if (filter == null || !filter.equals(fileFilter)) {
				fileFilter = filter;
				refresh();
			}
		}
	}

	public void setShowUp(boolean enable) {
		if (enable != showUp) {
			showUp = enable;
			refresh();
		}
	}

	private ArrayList<FileEntry> listEntries(File dir) {
		FileEntry up = null;
		ArrayList<FileEntry> items = new ArrayList<FileEntry>();
		// The ".." row comes first and only when the folder has a parent, so a root folder gets
		// none.
		if (showUp && dir != null) {
			File upFile = dir.getParentFile();
			if (upFile != null) {
				up = new FileEntry(upFile, "..");
			}
			if (up != null) {
				items.add(up);
			}
		}
		// For a missing folder only the ".." row, if any, is shown.
		if (dir == null || !dir.exists()) {
			return items;
		}
		try {
			// listFiles returns null for a non-directory or on an I/O error; sorting then throws,
			// and the catch keeps just the up row.
			File[] files = fileFilter != null ? dir.listFiles(fileFilter) : dir.listFiles();
			// directories first, then by name ignoring case
			Arrays.sort(files, new Comparator<File>() {

				@Override
				public int compare(File f1, File f2) {
					boolean d1 = f1.isDirectory();
					boolean d2 = f2.isDirectory();
					if (d1 != d2) {
						return d1 ? -1 : 1;
					}
					// For example "b.txt", folder "A" and "a.txt" sort to A, a.txt, b.txt.
					return f1.getName().compareToIgnoreCase(f2.getName());
				}
			});
			for (File file : files) {
				items.add(new FileEntry(file));
			}
		} catch (Exception e) {
			Logger.errorFormat("listing exception: %s", e, dir.getAbsolutePath());
		}
		return items;
	}

	/**
	 * Each call queues a new listing task; the result reaches the adapter through setEntries,
	 * which moves itself to the main thread.
	 */
	private void refresh() {
		BackgroundExecutor.execute(new BackgroundTask() {

			@Override
			public void run() {
				listAdapter.setEntries(listEntries(currentDir));
			}
		});
	}

	static final class FileEntry {

		public final String name;
		public final File file;
		/**
		 * Captured once at construction and not rechecked afterwards.
		 */
		public boolean isDirectory;

		public FileEntry(File f, String name) {
			this.name = name;
			this.file = f;
			this.isDirectory = f.isDirectory();
		}

		public FileEntry(File f) {
			this(f, f.getName());
		}
	}

	final class FileListAdapter extends BaseAdapter {

		private ArrayList<FileEntry> entries = new ArrayList<FileEntry>(100);
		/**
		 * Icons are loaded once per adapter. Their bounds are set because setCompoundDrawables
		 * draws a drawable at the bounds it already has.
		 */
		private Drawable folderIcon = loadIcon(R.drawable.ic_folder);
		private Drawable fileIcon = loadIcon(R.drawable.ic_file);

		private Drawable loadIcon(int resId) {
			final Drawable drawable = ResourceUtils.getDrawable(getContext(), resId);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return drawable;
		}

		@Override
		public int getCount() {
			return entries.size();
		}

		@Override
		public Object getItem(int position) {
			return getEntry(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private FileEntry getEntry(int position) {
			return entries.get(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FileItemHolder item = FileItemHolder.obtain(FileItemHolder.class, convertView,
					parent.getContext(), parent, R.layout.file_list_item);
			FileEntry entry = getEntry(position);
			FileItemHolder.setText(item.titleView, entry.name);
			Drawable drawable = fileIcon;
			// The ".." entry, only ever in row 0, gets the folder icon.
			if ((showUp && position == 0 && "..".equals(entry.name)) || entry.isDirectory) {
				drawable = folderIcon;
			}
			item.titleView.setCompoundDrawables(drawable, null, null, null);
			return item.root;
		}

		/**
		 * The list is taken over as given, replacing the old one whole.
		 */
		public void setEntries(final ArrayList<FileEntry> entries) {
			// the list may only be replaced on the UI thread
			if (!MainThread.isMainThread()) {
				MainThread.post(new Runnable() {

					@Override
					public void run() {
						setEntries(entries);
					}
				});
				return;
			}
			this.entries = entries;
			notifyDataSetChanged();
		}
	}

	static class FileItemHolder extends ViewHolder {

		TextView titleView;

		public FileItemHolder(View convertView) {
			super(convertView);
			titleView = (TextView) findView(R.id.title);
		}
	}
}
