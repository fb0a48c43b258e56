/*
 * Static data-binding adapters that let layout XML wire tabs to a pager, set EditText errors, set
 * button images, load images through Glide and toggle visibility. @JvmStatic makes each companion
 * method a real static method, which is the form data binding calls.
 */
package com.ixvitia.conductor.ui.adapters

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.ixvitia.conductor.R
import com.ixvitia.conductor.utils.ImageUtils
import kotlin.jvm.JvmStatic

class CustomBindingAdapter {
    companion object {

        @BindingAdapter("pager")
        @JvmStatic
        fun bindViewPagerTabs(view: TabLayout, pagerView: ViewPager) {
            // The true flag makes the tabs refresh whenever the pager adapter reports a data
            // change, so changed titles show up.
            view.setupWithViewPager(pagerView, true);
        }

        /**
         * @param view must be edittext
         * @param errorMessage error to show 'null' to clear the error
         */
        @JvmStatic
        @BindingAdapter("errorText")
        fun setError(view: EditText, errorMessage: String?) {
            view.error = errorMessage
        }

        @JvmStatic
        @BindingAdapter(value = ["svg"], requireAll = false)
        fun setFloatingSvg(button: FloatingActionButton, res: Int) {
            // res can be any drawable resource id and is passed straight to setImageResource. The
            // svg name does not limit it to vector drawables.
            button.setImageResource(res)
        }


        /**
         * Data binding ignores the Kotlin default here. With requireAll false, a layout that sets
         * only imageUri gets rounded as false and takes the square branch.
         */
        @JvmStatic
        @BindingAdapter(value = ["imageUri", "rounded"], requireAll = false)
        fun setImageUri(imageView: ImageView, uri: String?, rounded: Boolean = true) {
            // ImageUtils turns the raw uri into a loadable path. On the rounded branch, a null or
            // empty result switches to the fallback drawable.
            val image: String? = ImageUtils.instance.getPath(uri)
            if (rounded) {
                if (image != null && image.isNotEmpty()) {
                    // Center-crops and then circle-crops. The bordered circle shows while loading,
                    // and dontAnimate drops the default transition.
                    Glide.with(imageView.context)
                            .load(image)
                            .centerCrop()
                            .placeholder(R.drawable.cirlce_with_boarder)
                            .dontAnimate()
                            .apply(RequestOptions.circleCropTransform())
                            .into(imageView)
                } else {
                    Glide.with(imageView.context)
                            .load(R.drawable.ic_diff_image)
                            .placeholder(R.drawable.cirlce_with_boarder)
                            .dontAnimate()
                            .apply(RequestOptions.circleCropTransform())
                            .into(imageView)
                }
            } else {
                // The square branch loads the resolved path as is, with no placeholder or fallback
                // drawable.
                Glide.with(imageView.context)
                        .load(image)
                        .centerCrop()
                        .dontAnimate()
                        .into(imageView)
            }
        }

        @JvmStatic
        @BindingAdapter("imageUriflag")
        fun setImageUriFlag(imageView: ImageView, uri: String?) {
            // Flags load straight from the uri, without ImageUtils. A half-size thumbnail shows
            // first, and both the source and the transformed images are cached on disk.
            Glide.with(imageView.context)
                    .load(uri)
                    .fitCenter()
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
        }

        @JvmStatic
        @BindingAdapter("visibleGone")
        fun showHide(view: View, isGone: Boolean) {
            // Note the inverted sense: true hides the view and frees its space, while false shows
            // it.
            view.visibility = if (isGone) View.GONE else View.VISIBLE
        }
    }
}
