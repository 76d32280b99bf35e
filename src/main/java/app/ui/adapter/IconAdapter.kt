/*
 * Supplies a list of DrawableAndUri entries to an AdapterView. Each row is a freshly inflated icon
 * layout whose image view shows the entry's drawable as its background.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatImageView
import ids.ViewIds
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.DrawableAndUri
import java.util.ArrayList

class IconAdapter(var context: Context, var iconsList: ArrayList<DrawableAndUri>) :
    BaseAdapter() {
    override fun getCount(): Int {
        return iconsList.size
    }

    override fun getItem(position: Int): Any {
        return iconsList[position]
    }

    /**
     * The id is just the position, so it follows the list order and changes if iconsList is
     * reordered.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        val holder: DrawableAndUri = iconsList[position]
        val layoutInflater =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // A new row is inflated on every call instead of reusing the passed-in view, and no parent
        // is given for the layout.
        @SuppressLint("ViewHolder") val convertView = layoutInflater.inflate(R.layout.icon, null)
        val imageButton: AppCompatImageView = convertView.findViewById(ViewIds.iv_icon)
        // The drawable is set as the background, not the image source, so it is stretched to the
        // view's bounds.
        imageButton.background = holder.drawable
        return convertView
    }
}
