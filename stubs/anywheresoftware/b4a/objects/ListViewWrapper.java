// Stand-in for the BASIC-for-Android runtime (outside code no registry serves): a list of rows of
// two lines and a bitmap, raising name_itemclick(position, value); a row's value is its first line.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	/** The look of the rows: the first line takes Label's text colour. */
	public static class TwoLinesAndBitmapLayout {
		public final LabelWrapper Label = new LabelWrapper();
		public final ImageViewWrapper ImageView = new ImageViewWrapper();
	}

	private final TwoLinesAndBitmapLayout twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
	private final ArrayList<Object[]> rows = new ArrayList<Object[]>();
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return rows.size();
		}

		public Object getItem(int position) {
			return rows.get(position)[0];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Context context = parent.getContext();
			LinearLayout row = new LinearLayout(context);
			ImageView image = new ImageView(context);
			image.setImageBitmap((Bitmap) rows.get(position)[2]);
			// The image here is always 48 dp wide, and TwoLinesAndBitmap.ImageView is never read;
			// in B4A that layout's ImageView sets the image's size.
			row.addView(image, (int) (48 * anywheresoftware.b4a.keywords.Common.Density), ViewGroup.LayoutParams.MATCH_PARENT);
			LinearLayout lines = new LinearLayout(context);
			lines.setOrientation(LinearLayout.VERTICAL);
			for (int i = 0; i < 2; i++) {
				TextView line = new TextView(context);
				line.setText((String) rows.get(position)[i]);
				lines.addView(line);
			}
			((TextView) lines.getChildAt(0)).setTextColor(twoLinesAndBitmap.Label.getObject().getCurrentTextColor());
			row.addView(lines);
			return row;
		}
	};

	@Override
	ListView newView(Context context) {
		twoLinesAndBitmap.Label.setObject(new TextView(context));
		twoLinesAndBitmap.ImageView.setObject(new ImageView(context));
		ListView list = new ListView(context);
		list.setAdapter(adapter);
		list.setOnItemClickListener((l, v, position, id) -> ba.raiseEvent(this, eventName + "_itemclick", position, rows.get(position)[0]));
		return list;
	}

	public void AddTwoLinesAndBitmap(String text1, String text2, Bitmap bitmap) {
		rows.add(new Object[] { text1, text2, bitmap });
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		rows.clear();
		adapter.notifyDataSetChanged();
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}
}
