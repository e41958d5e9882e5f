/*
 * Shows one Question received through the launching Intent under the key "question" and binds it
 * to the layout. It checks the radio button that matches answer_id and uses Glide to load the
 * optional question and description images from files. zoomIn and zoomOut change the size of all
 * six text views by 1.5 sp for each call. They rely on dataBinding, which onCreate sets up, so
 * they must not run before it.
 */
package com.example.android.webpooyeshelevatorquize

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.android.webpooyeshelevatorquize.data.Question
import com.example.android.webpooyeshelevatorquize.databinding.ActivitySearchResultShowQuestionBinding
import com.example.android.webpooyeshelevatorquize.utilities.Utility
import java.io.File

class SearchResultShowQuestion : AppCompatActivity() {
    private lateinit var dataBinding:ActivitySearchResultShowQuestionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        dataBinding = DataBindingUtil.setContentView(this,R.layout.activity_search_result_show_question)
        dataBinding.lifecycleOwner = this
        // Lets the layout's binding expressions reach this activity's methods.
        dataBinding.activity = this
        // The cast throws if the extra is missing or is not a Question, so every caller must
        // supply one.
        val question = intent.getSerializableExtra("question") as Question
        dataBinding.currentQuestion = question
        // Only answer_id values 1 to 4 check a button. Any other value leaves all four unchecked.
        when(question.answer_id){
            1 -> dataBinding.radioButton1.isChecked = true
            2 -> dataBinding.radioButton2.isChecked = true
            3 -> dataBinding.radioButton3.isChecked = true
            4 -> dataBinding.radioButton4.isChecked = true
        }
        // Images are stored in the app's external pictures directory
        if ((question.question_image?.trim() ?: "").isNotEmpty()) {
            dataBinding.questionImage.visibility = View.VISIBLE
            Log.d("amin", "iamge is: " + question.question_image?.trim())
            // With no disk caching, every load reads the file again. thumbnail(0.1f) first shows a
            // preview at a tenth of full size.
            Glide.with(this)
                .load(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + question.question_image?.trim())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .thumbnail(0.1f)
                .dontAnimate()
                .into(dataBinding.questionImage)
        }
        if ((question.description_image?.trim() ?: "").isNotEmpty()) {
            Glide.with(this)
                .load(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + question.description_image?.trim())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .thumbnail(0.1f)
                .into(dataBinding.descriptionImage)
            // The view becomes visible as soon as the load is requested, whatever its outcome.
            dataBinding.descriptionImage.visibility = View.VISIBLE
        }
    }
    fun zoomIn(view: View) {
        // The textSize getter returns pixels, but the setter reads its value as sp. If PXToSP
        // turns 32 px back into 16 sp, the new size is 17.5 sp.
        dataBinding.textViewQuestion.textSize = Utility.PXToSP(this,dataBinding.textViewQuestion.textSize) + 1.5f
        dataBinding.radioButton1.textSize = Utility.PXToSP(this,dataBinding.radioButton1.textSize) + 1.5f
        dataBinding.radioButton2.textSize = Utility.PXToSP(this,dataBinding.radioButton2.textSize) + 1.5f
        dataBinding.radioButton3.textSize = Utility.PXToSP(this,dataBinding.radioButton3.textSize) + 1.5f
        dataBinding.radioButton4.textSize = Utility.PXToSP(this,dataBinding.radioButton4.textSize) + 1.5f
        dataBinding.textViewDescription.textSize = Utility.PXToSP(this,dataBinding.textViewDescription.textSize) + 1.5f
    }
    fun zoomOut(view: View) {
        // The same round trip subtracts 1.5 sp per call, and no lower limit is applied here.
        dataBinding.textViewQuestion.textSize = Utility.PXToSP(this,dataBinding.textViewQuestion.textSize) + -1.5f
        dataBinding.radioButton1.textSize = Utility.PXToSP(this,dataBinding.radioButton1.textSize) + -1.5f
        dataBinding.radioButton2.textSize = Utility.PXToSP(this,dataBinding.radioButton2.textSize) + -1.5f
        dataBinding.radioButton3.textSize = Utility.PXToSP(this,dataBinding.radioButton3.textSize) + -1.5f
        dataBinding.radioButton4.textSize = Utility.PXToSP(this,dataBinding.radioButton4.textSize) + -1.5f
        dataBinding.textViewDescription.textSize = Utility.PXToSP(this,dataBinding.textViewDescription.textSize) + -1.5f
    }

}
