/*
 * Resolves bindings for this app's layouts in two steps. First a static SparseIntArray turns each
 * of the four layout ids into a small local code. Then a switch on that code checks the root
 * view's tag and constructs the matching BindingImpl. getLayoutId runs the other way, from tag
 * string to layout id, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup. All tables are filled in static initializers, so no set-up call is needed before
 * a lookup.
 */
package com.example.android.webpooyeshelevatorquize;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.android.webpooyeshelevatorquize.databinding.ActivitySearchResultShowQuestionBindingImpl;
import com.example.android.webpooyeshelevatorquize.databinding.FragmentHome2BindingImpl;
import com.example.android.webpooyeshelevatorquize.databinding.FragmentQuizBindingImpl;
import com.example.android.webpooyeshelevatorquize.databinding.FragmentRegisterBindingImpl;

/**
 * The app's data-binding mapper, in the form the data-binding compiler gives it: it picks the
 * binding class for each of the four binding layouts by the tag on the layout's root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays free to
   * mean a layout that is not one of these four.
   */
  private static final int LAYOUT_ACTIVITYSEARCHRESULTSHOWQUESTION = 1;

  private static final int LAYOUT_FRAGMENTHOME2 = 2;

  private static final int LAYOUT_FRAGMENTQUIZ = 3;

  private static final int LAYOUT_FRAGMENTREGISTER = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result_show_question, LAYOUT_ACTIVITYSEARCHRESULTSHOWQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz, LAYOUT_FRAGMENTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home2 gives 2 and leads to the FragmentHome2 case, while a layout
    // id from elsewhere gives 0, fails the check and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSEARCHRESULTSHOWQUESTION: {
          // Only this exact tag string is accepted; a root with any other tag makes the case throw
          // instead of falling through.
          if ("layout/activity_search_result_show_question_0".equals(tag)) {
            return new ActivitySearchResultShowQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result_show_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME2: {
          if ("layout/fragment_home2_0".equals(tag)) {
            return new FragmentHome2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZ: {
          if ("layout/fragment_quiz_0".equals(tag)) {
            return new FragmentQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No binding layout here has a <merge> root, so there are never several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Needed because a switch on a null String throws NullPointerException; null and unknown tags
    // both return 0.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/activity_search_result_show_question_0": return R.layout.activity_search_result_show_question;
      case "layout/fragment_home2_0": return R.layout.fragment_home2;
      case "layout/fragment_quiz_0": return R.layout.fragment_quiz;
      case "layout/fragment_register_0": return R.layout.fragment_register;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 5 give null, the default of SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holder, so the name table is built on the first call to convertBrIdToString rather than
   * when the mapper loads.
   */
  private static class InnerBrLookup {
    // The variable ids the bindings use in setVariable and notifyPropertyChanged.
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // 0 is _all, the id meaning every property. The rest follow name order, which keeps
      // currentQuestion at 3 and currentquestion at 4 as two different variables: the
      // search-result binding accepts 3 and the quiz binding accepts 4.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "allQuestionCount");
      sKeys.put(3, "currentQuestion");
      sKeys.put(4, "currentquestion");
      sKeys.put(5, "fragment");
    }
  }
}
