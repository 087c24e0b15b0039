// Stand-in for the B4A runtime: a list whose rows are built from editable template views.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListView> {
	/** A row's look: its height and the template views whose place and style each row copies. */
	public static class ListLayout {
		public final LabelWrapper Label = new LabelWrapper();
		public final LabelWrapper SecondLabel = new LabelWrapper();
		public final ImageViewWrapper ImageView = new ImageViewWrapper();
		private int itemHeight;

		ListLayout(BA ba, int height, int leftDip, boolean twoLines) {
			itemHeight = Common.DipToCurrent(height);
			int left = Common.DipToCurrent(leftDip);
			template(ba, Label, left, 0, twoLines ? itemHeight / 2 + Common.DipToCurrent(5) : itemHeight, 18);
			template(ba, SecondLabel, left, itemHeight / 2, itemHeight / 2, 14);
			ImageView.Initialize(ba, "");
			ImageView.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(5), Common.DipToCurrent(5),
					itemHeight - Common.DipToCurrent(10), itemHeight - Common.DipToCurrent(10)));
		}

		private static void template(BA ba, LabelWrapper l, int left, int top, int height, float size) {
			l.Initialize(ba, "");
			l.getObject().setLayoutParams(new BALayout.LayoutParams(left, top, -1, height));
			l.setTextSize(size);
			l.setTextColor(Common.Colors.White);
			l.setGravity(Gravity.CENTER_VERTICAL);
		}

		public int getItemHeight() {
			return itemHeight;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	private static class Item {
		String first, second;
		Bitmap bitmap;
		Object value;
		ListLayout layout;
	}

	private final ArrayList<Item> items = new ArrayList<Item>();
	private ListLayout singleLine, twoLines, twoLinesAndBitmap;
	private BaseAdapter adapter;

	public void Initialize(final BA ba, String eventName) {
		ListView lv = new ListView(ba.context);
		init(ba, "", lv);
		singleLine = new ListLayout(ba, 50, 10, false);
		twoLines = new ListLayout(ba, 60, 10, true);
		twoLinesAndBitmap = new ListLayout(ba, 60, 60, true);
		adapter = new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position).value;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				return row(ba, items.get(position));
			}
		};
		lv.setAdapter(adapter);
		final String e = eventName.toLowerCase(BA.cul);
		lv.setOnItemClickListener((p, v, position, id) -> ba.raiseEvent(lv, e + "_itemclick", position, items.get(position).value));
		lv.setOnItemLongClickListener((p, v, position, id) -> {
			ba.raiseEvent(lv, e + "_itemlongclick", position, items.get(position).value);
			return true;
		});
	}

	private static View row(BA ba, Item item) {
		BALayout row = new BALayout(ba.context);
		row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, item.layout.itemHeight));
		if (item.bitmap != null) {
			ImageView iv = new ImageView(ba.context);
			iv.setImageBitmap(item.bitmap);
			iv.setScaleType(item.layout.ImageView.getObject().getScaleType());
			row.addView(iv, copy(item.layout.ImageView.getObject()));
		}
		addLabel(row, item.layout.Label.getObject(), item.first);
		if (item.second != null)
			addLabel(row, item.layout.SecondLabel.getObject(), item.second);
		return row;
	}

	/**
	 * A row label takes only the template's colors, text size, typeface, gravity and place, and is
	 * always one line ending in an ellipsis, so other settings on the template, such as its
	 * visibility or background, never reach the rows in this stub, unlike B4A.
	 */
	private static void addLabel(BALayout row, TextView template, String text) {
		TextView tv = new TextView(row.getContext());
		tv.setText(text);
		tv.setTextColor(template.getTextColors());
		tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
		tv.setTypeface(template.getTypeface());
		tv.setGravity(template.getGravity());
		tv.setSingleLine(true);
		tv.setEllipsize(android.text.TextUtils.TruncateAt.END);
		row.addView(tv, copy(template));
	}

	private static BALayout.LayoutParams copy(View template) {
		BALayout.LayoutParams p = (BALayout.LayoutParams) template.getLayoutParams();
		return new BALayout.LayoutParams(p.left, p.top, p.width, p.height);
	}

	private void add(ListLayout layout, String first, String second, Bitmap bitmap, Object value) {
		Item i = new Item();
		i.layout = layout;
		i.first = first;
		i.second = second;
		i.bitmap = bitmap;
		i.value = value;
		items.add(i);
		adapter.notifyDataSetChanged();
	}

	public void AddSingleLine2(String text, Object value) {
		add(singleLine, text, null, null, value);
	}

	public void AddTwoLines2(String first, String second, Object value) {
		add(twoLines, first, second, null, value);
	}

	public void AddTwoLinesAndBitmap2(String first, String second, Bitmap bitmap, Object value) {
		add(twoLinesAndBitmap, first, second, bitmap, value);
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public int getSize() {
		return items.size();
	}

	public ListLayout getSingleLineLayout() {
		return singleLine;
	}

	public ListLayout getTwoLinesLayout() {
		return twoLines;
	}

	public ListLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}
}
