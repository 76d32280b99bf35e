/*
 * Builds one list row per User for an Android BaseAdapter, showing the name and a picture picked
 * by the user's pictureType, and passes row clicks to the interaction listener. The users list is
 * assigned from outside, and getCount, getItem and getView all read it, so a position is an index
 * into whatever list is current. A picture comes from the account photo through ViewUtils, from a
 * Base64 string on the user, or from the drawables TypedArray given at construction and loaded
 * through Glide.
 */
package adapter

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.UiUtils as ViewUtils
import app.ui.ids.ViewIds
import adapter.UserListListener as PaymentMethodHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.Account
import pl.bralenor.mka.imka.entity.profile.User

class UserListAdapter(
    context: FragmentActivity,
    private val account: Account,
    private val interaction: PaymentMethodHolder,
    drawables: TypedArray
) : BaseAdapter() {
    var context: Context = context
    var users: List<User> = emptyList()
    /**
     * The avatar array is indexed by pictureType minus one, so pictureType 1 reads entry 0 and
     * pictureType 8 reads entry 7.
     */
    val pictureDrawables: TypedArray

    init {
        pictureDrawables = drawables
    }

    override fun getCount() = users.size

    override fun getItem(position: Int) = users[position]

    /**
     * The id is the position itself, so it changes for a user whenever the list order changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val user = getItem(position) as User

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val usersProfile = inflater.inflate(R.layout.profile_user_item, null)

        usersProfile.findViewById<TextView>(ViewIds.profile_user_name).text = user.name

        // 0: user's own picture, 1..8: bundled avatar drawable, 99: account photo
        val index = user.pictureType
        // A pictureType outside 0, 1..8 and 99, including null, matches no branch and keeps the
        // picture from the inflated layout.
        when (index) {
            0 -> {
                (usersProfile.findViewById<ImageView>(ViewIds.iv_profile_user_photo)).background =
                    null
                // Only true counts here; a null master takes the else branch like false.
                if (user.master == true) {
                    ViewUtils.loadAccountPhotoDefault(
                        account,
                        usersProfile.findViewById<ImageView>(ViewIds.iv_profile_user_photo),
                        context
                    )
                } else {
                    val imageString = user.picture.toString()
                    // An empty string skips loading, which leaves the picture from the layout with
                    // its background cleared.
                    if (imageString.isNotEmpty()) {
                        ViewUtils.loadBase64Image(
                            usersProfile.context,
                            usersProfile.findViewById<ImageView>(ViewIds.iv_profile_user_photo),
                            imageString
                        )
                    }
                }
            }
            in 1..8 -> {
                (usersProfile.findViewById<ImageView>(ViewIds.iv_profile_user_photo)).background =
                    null
                // Glide loads the chosen bundled drawable with disk caching turned off.
                Glide.with(usersProfile.context)
                    .asDrawable()
                    .load(pictureDrawables.getDrawable(user.pictureType!! - 1))
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    )
                    .into(usersProfile.findViewById<ImageView>(ViewIds.iv_profile_user_photo))
            }
            // This branch does not clear the background, and a null or empty account photo loads
            // nothing.
            99 -> {
                if (!account.photo.isNullOrEmpty()) {
                    ViewUtils.loadAccountPhotoDefault(
                        account,
                        usersProfile.findViewById<ImageView>(ViewIds.iv_profile_user_photo),
                        context
                    )
                }
            }
        }
        // Touch feedback and the click both attach to the whole row, and the debounced click
        // passes this position's User to onClickUser.
        ViewUtils.setTouchListeners(usersProfile)
        ViewUtils.setDebouncedClickListener(usersProfile) { interaction.onClickUser(user) }
        return usersProfile
    }
}
