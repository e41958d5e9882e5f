/*
 * Gives the search-result question screen typed view references and two layout variables, while
 * the Impl subclass maps the views from the root and implements the setters. inflate and bind are
 * the entry points: both use the default component, and the app's mapper picks the concrete class
 * by layout id and root tag. The getters only return the last value a setter stored.
 */
package com.example.android.webpooyeshelevatorquize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.android.webpooyeshelevatorquize.R;
import com.example.android.webpooyeshelevatorquize.SearchResultShowQuestion;
import com.example.android.webpooyeshelevatorquize.data.Question;

/**
 * Base for the activity_search_result_show_question layout: one final reference per view with an
 * id, plus the activity and the question shown.
 */
public abstract class ActivitySearchResultShowQuestionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, like every view field below, from the Impl's slot array.
   */
  @NonNull
  public final Button buttonZoomIn;

  @NonNull
  public final Button buttonZoomOut;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewQuestion;

  /**
   * Receiver of both zoom click listeners; while it is null the Impl removes the buttons'
   * listeners.
   */
  @Bindable
  protected SearchResultShowQuestion mActivity;

  /**
   * A plain value, not observed: setting another question rebinds the texts.
   */
  @Bindable
  protected Question mCurrentQuestion;

  /**
   * _localFieldCount is the number of observed slots the subclass needs; the Impl passes 0.
   */
  protected ActivitySearchResultShowQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonZoomIn, Button buttonZoomOut, ImageView descriptionImage,
      ImageView questionImage, RadioButton radioButton1, RadioButton radioButton2,
      RadioButton radioButton3, RadioButton radioButton4, RadioGroup radioGroup,
      TextView textViewDescription, TextView textViewQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonZoomIn = buttonZoomIn;
    this.buttonZoomOut = buttonZoomOut;
    this.descriptionImage = descriptionImage;
    this.questionImage = questionImage;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup = radioGroup;
    this.textViewDescription = textViewDescription;
    this.textViewQuestion = textViewQuestion;
  }

  /**
   * The Impl stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setActivity(@Nullable SearchResultShowQuestion activity);

  @Nullable
  public SearchResultShowQuestion getActivity() {
    return mActivity;
  }

  public abstract void setCurrentQuestion(@Nullable Question currentQuestion);

  @Nullable
  public Question getCurrentQuestion() {
    return mCurrentQuestion;
  }

  @NonNull
  public static ActivitySearchResultShowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout with the inflater and then asks the mapper for the
    // binding of its root; attachToRoot works as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivitySearchResultShowQuestionBinding>inflateInternal(inflater, R.layout.activity_search_result_show_question, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchResultShowQuestionBinding bind(@NonNull View view) {
    // For a view already inflated. The mapper throws IllegalArgumentException if the root tag is
    // not layout/activity_search_result_show_question_0, and the cast holds because the app's
    // mapper returns only the Impl for this layout id.
    return (ActivitySearchResultShowQuestionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_result_show_question);
  }
}
