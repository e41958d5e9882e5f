/*
 * Shows a list of Question objects, one title per row, and opens SearchResultShowQuestion for the
 * tapped question. getView inflates list_view_item only when no recycled row is passed in, caches
 * the title view in a ViewHolder stored as the row's tag, and rebinds text and id on every call.
 * getCount and getItem read the list given to the constructor.
 */
package com.example.android.webpooyeshelevatorquize

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.example.android.webpooyeshelevatorquize.data.Question

class ListViewAdapter(context: Context, myQuestionList: List<Question>, resource: Int) :
    ArrayAdapter<Question>(context, resource, R.id.questionTitle, myQuestionList) {
    var mContext: Context = context
    private val questionList: List<Question> = myQuestionList
    var inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getCount() =  questionList.size
    override fun getItem(position: Int) = questionList[position]


    /**
     * The id is the position itself, e.g. the third row gets 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        // A null convertView means no recycled row exists, so one is inflated and its holder
        // attached; a recycled row carries its holder in the tag.
        if (convertView == null) {
            holder = ViewHolder()
            view = inflater.inflate(R.layout.list_view_item, null)
            holder.questionTitle = view.findViewById<TextView>(R.id.questionTitle)

            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        holder.questionTitle?.text = questionList[position].question
        holder.questionId = questionList[position].id
        //Set Event Click Of List View Item
        view.setOnClickListener {
            val viewHolder = it.tag as ViewHolder
            val intent = Intent(context, SearchResultShowQuestion::class.java)
            intent.putExtra("question",questionList[position])
            context.startActivity(intent)
            Log.d("amin", "Click: ${viewHolder.questionTitle?.text} ${viewHolder.questionId} ")
        }
        return view
    }

    /**
     * Per-row cache, so findViewById runs only when a row is first inflated.
     */
    internal inner class ViewHolder {
        var questionTitle: TextView? = null
        var questionId: Int? = null
    }
}
