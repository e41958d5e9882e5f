/*
 * Quiz-screen bindings come from inflate or bind, which both go through the default component and
 * the app's mapper; the mapper checks the root tag and builds FragmentQuizBindingImpl. Only the
 * question text, the four options, the four buttons and the star are bound. The category, count
 * and description texts, the radio group and the other three images carry no expression and are
 * only exposed as fields. The getters return whatever a setter last stored.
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
import androidx.lifecycle.LiveData;

import com.example.android.webpooyeshelevatorquize.R;
import com.example.android.webpooyeshelevatorquize.data.Question;
import com.example.android.webpooyeshelevatorquize.ui.quiz.QuizFragment;

/**
 * Base for the fragment_quiz layout: one final reference per view with an id, plus the two layout
 * variables. The subclass fills in the variable setters and the rebinding.
 */
public abstract class FragmentQuizBinding extends ViewDataBinding {
  /**
   * Clicks on this button go to the fragment's confirmBtn, and clicks on buttonPrevious go to
   * previousBtn.
   */
  @NonNull
  public final Button buttonConfirmNext;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final Button buttonZoomIn;

  @NonNull
  public final Button buttonZoomOut;

  @NonNull
  public final ImageView correctWrongTick;

  @NonNull
  public final ImageView descriptionImage;

  /**
   * Clicks on this image go to the fragment's setImportant.
   */
  @NonNull
  public final ImageView importantStar;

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
  public final TextView textViewCategory;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewQuestion;

  @NonNull
  public final TextView textViewQuestionCount;

  /**
   * Receiver of all five click listeners; while it is null the Impl removes them.
   */
  @Bindable
  protected QuizFragment mFragment;

  /**
   * The question text and the four options follow this LiveData's value.
   */
  @Bindable
  protected LiveData<Question> mCurrentquestion;

  /**
   * _localFieldCount is 1 in the Impl, one slot for observing the LiveData.
   */
  protected FragmentQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonConfirmNext, Button buttonPrevious, Button buttonZoomIn, Button buttonZoomOut,
      ImageView correctWrongTick, ImageView descriptionImage, ImageView importantStar,
      ImageView questionImage, RadioButton radioButton1, RadioButton radioButton2,
      RadioButton radioButton3, RadioButton radioButton4, RadioGroup radioGroup,
      TextView textViewCategory, TextView textViewDescription, TextView textViewQuestion,
      TextView textViewQuestionCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirmNext = buttonConfirmNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonZoomIn = buttonZoomIn;
    this.buttonZoomOut = buttonZoomOut;
    this.correctWrongTick = correctWrongTick;
    this.descriptionImage = descriptionImage;
    this.importantStar = importantStar;
    this.questionImage = questionImage;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup = radioGroup;
    this.textViewCategory = textViewCategory;
    this.textViewDescription = textViewDescription;
    this.textViewQuestion = textViewQuestion;
    this.textViewQuestionCount = textViewQuestionCount;
  }

  public abstract void setFragment(@Nullable QuizFragment fragment);

  @Nullable
  public QuizFragment getFragment() {
    return mFragment;
  }

  /**
   * The Impl observes this LiveData, so each new value it emits rebinds the question and options.
   */
  public abstract void setCurrentquestion(@Nullable LiveData<Question> currentquestion);

  @Nullable
  public LiveData<Question> getCurrentquestion() {
    return mCurrentquestion;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_quiz and asks the mapper for the binding of its root;
    // attachToRoot works as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentQuizBinding>inflateInternal(inflater, R.layout.fragment_quiz, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQuizBinding bind(@NonNull View view) {
    // The mapper throws IllegalArgumentException if the view's root tag is not
    // layout/fragment_quiz_0.
    return (FragmentQuizBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_quiz);
  }
}
