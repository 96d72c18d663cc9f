package com.sytenix.magicvdoedit.sdownloader.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sytenix.magicvdoedit.R
import com.sytenix.magicvdoedit.sdownloader.MyUploadPreviewActivity
import org.json.JSONObject

/**
 * A creator's posts (the creator API's JSON objects) and the "load" row. A tap on a post with a
 * picture or video opens its preview, where it can be saved and shared.
 */
class FromUserPostRedirectAdapter(private val activity: Activity, private val items: ArrayList<Any>, from: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int) = if (items[position] is JSONObject) 0 else 1

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.item_user_post else R.layout.item_loading
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val post = items[position] as? JSONObject ?: return
        val media = post.optString("mediaUrl")
        holder.itemView.findViewById<TextView>(R.id.tvCaption).text = post.optString("caption")
        val picture = holder.itemView.findViewById<ImageView>(R.id.ivPost)
        picture.visibility = if (media.isEmpty()) View.GONE else View.VISIBLE
        if (media.isNotEmpty()) {
            Glide.with(activity).load(media).into(picture)
        }
        holder.itemView.setOnClickListener {
            if (media.isNotEmpty()) {
                activity.startActivity(Intent(activity, MyUploadPreviewActivity::class.java)
                    .putExtra("videoUrl", media)
                    .putExtra("caption", post.optString("caption"))
                    .putExtra("type", if (post.optInt("actionType") == 4) "video" else "image"))
            }
        }
    }

    /** A post screen reports a change of a post (303, 304): the list is drawn again. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        notifyDataSetChanged()
    }
}
