/*
 * Shows a searchable list of questions: submitting text in the SearchView asks the view model for
 * matches in a coroutine, then swaps the adapter's contents on the main thread. onCreate must
 * build the adapter before any query arrives.
 */
package com.example.android.webpooyeshelevatorquize

import android.os.Bundle
import android.widget.ListView
import android.widget.SearchView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.android.webpooyeshelevatorquize.data.Question
import com.example.android.webpooyeshelevatorquize.utilities.InjectorUtils
import com.example.android.webpooyeshelevatorquize.viewmodels.QuestionListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchResultsActivity : AppCompatActivity(),  SearchView.OnQueryTextListener {
    /**
     * Created lazily on first access through the InjectorUtils factory and scoped to this
     * activity.
     */
    internal val questionViewModel: QuestionListViewModel by viewModels {
        InjectorUtils.provideQuestionListViewModelFactory(this)
    }

    lateinit var list : ListView

    lateinit var adapter : ListViewAdapter

    lateinit var editsearch: SearchView

    /**
     * Starts empty, so the list shows nothing until a query is submitted.
     */
    public var arraylist : ArrayList<Question> = ArrayList<Question>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_results)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Locate the ListView
        list = findViewById<ListView>(R.id.listview)

        // Pass results to ListViewAdapter Class
        adapter = ListViewAdapter(this, arraylist,R.layout.list_view_item)

        // Binds the Adapter to the ListView
        list.setAdapter(adapter)

        // Locate the SearchView
        editsearch = findViewById<SearchView>(R.id.search)
        editsearch.setOnQueryTextListener(this)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {

        this.lifecycleScope.launch {
            val result = questionViewModel.searchQuery(query!!)

            // Update the adapter on the main thread
            withContext(Dispatchers.Main) {
                // Clearing before addAll replaces earlier results instead of appending to them.
                adapter.clear()
                adapter.addAll(result)
                adapter.notifyDataSetChanged()
            }
        }
        // Returning true marks the submission as handled by this listener.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Returning false leaves typing to the SearchView's default handling, so only submission
        // searches.
        return false
    }


}
