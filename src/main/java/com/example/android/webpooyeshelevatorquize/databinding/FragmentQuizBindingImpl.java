/*
 * Binds a QuizFragment and a LiveData<Question> to the quiz layout. The question setter registers
 * the LiveData in local field 0. Each later change of its value comes back through onFieldChange,
 * sets bit 0x1 and triggers a rebind that reads getValue afresh. The fragment sets bit 0x2 and
 * backs five cached click listeners, and 0x4 is invalidateAll. executeBindings takes and clears
 * the bits under the lock and updates only the views whose mask matches.
 */
package com.example.android.webpooyeshelevatorquize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.example.android.webpooyeshelevatorquize.R;
import com.example.android.webpooyeshelevatorquize.data.Question;
import com.example.android.webpooyeshelevatorquize.ui.quiz.QuizFragment;

public class FragmentQuizBindingImpl extends FragmentQuizBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only textViewQuestion and the options carry text expressions here; textViewDescription
        // is id-only, unlike in the search-result layout.
        sViewsWithIds.put(R.id.radioGroup, 11);
        sViewsWithIds.put(R.id.textViewDescription, 12);
        sViewsWithIds.put(R.id.questionImage, 13);
        sViewsWithIds.put(R.id.descriptionImage, 14);
        sViewsWithIds.put(R.id.correctWrongTick, 15);
        sViewsWithIds.put(R.id.textViewQuestionCount, 16);
        sViewsWithIds.put(R.id.textViewCategory, 17);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentConfirmBtnAndroidViewViewOnClickListener;
    /**
     * Each listener is made on the first bind with a non-null fragment and reused after that,
     * re-pointed by setValue.
     */
    private OnClickListenerImpl1 mFragmentPreviousBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentSetImportantAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentZoomInAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFragmentZoomOutAndroidViewViewOnClickListener;

    public FragmentQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 0 is the root, 1-10 the tagged views with expressions, 11-17 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 6 to 10 are confirm, previous, star, zoom in and zoom out, so importantStar sits at 8
     * between the two button pairs.
     */
    private FragmentQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field 0: currentquestion.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            );
        // mapBindings has already placed these views by their tags, so the tags are reset to null.
        this.buttonConfirmNext.setTag(null);
        this.buttonPrevious.setTag(null);
        this.buttonZoomIn.setTag(null);
        this.buttonZoomOut.setTag(null);
        this.importantStar.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton1.setTag(null);
        this.radioButton2.setTag(null);
        this.radioButton3.setTag(null);
        this.radioButton4.setTag(null);
        this.textViewQuestion.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Forces a first full bind; the LiveData is not registered until setCurrentquestion is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x4 covers both variables. The registration in slot
                // 0 is left as it is.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: fragment, 4: currentquestion
        if (5 == variableId) {
            setFragment((QuizFragment) variable);
        }
        else if (4 == variableId) {
            // The cast is unchecked for the element type; only that the value is a LiveData is
            // checked here.
            setCurrentquestion((LiveData<Question>) variable);
        }
        else {
            // Id 3, the search-result layout's currentQuestion, is rejected here, so a caller
            // using that id gets false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 and id 5; the fragment is a plain reference and is not observed.
     */
    public void setFragment(@Nullable QuizFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setCurrentquestion(@Nullable LiveData<Question> Currentquestion) {
        // Runs before the field write. It drops the observer on any earlier LiveData and observes
        // the new one in slot 0; null just unregisters. LiveData changes reach this binding only
        // once a lifecycle owner has been set on it.
        updateLiveDataRegistration(0, Currentquestion);
        this.mCurrentquestion = Currentquestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id returns false and nothing is marked
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentquestion((LiveData<Question>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentquestion(LiveData<Question> Currentquestion, int fieldId) {
        // A LiveData change arrives with fieldId 0; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a change that lands during this pass sets a
        // fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizFragment fragment = mFragment;
        LiveData<Question> currentquestion = mCurrentquestion;
        Question currentquestionGetValue = null;
        java.lang.String currentquestionQuestion = null;
        java.lang.String currentquestionOption1 = null;
        java.lang.String currentquestionOption2 = null;
        java.lang.String currentquestionOption3 = null;
        java.lang.String currentquestionOption4 = null;
        OnClickListenerImpl fragmentConfirmBtnListener = null;
        OnClickListenerImpl1 fragmentPreviousBtnListener = null;
        OnClickListenerImpl2 fragmentSetImportantListener = null;
        OnClickListenerImpl3 fragmentZoomInListener = null;
        OnClickListenerImpl4 fragmentZoomOutListener = null;

        // 0x6 is fragment or invalidateAll. Example: a LiveData update alone gives 0x1, and 0x1 &
        // 0x6 is 0, so the listeners are kept.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null fragment all five listeners stay null and are removed from their
                // views below.
                if (fragment != null) {
                    if (mFragmentConfirmBtnAndroidViewViewOnClickListener == null) {
                        mFragmentConfirmBtnAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    fragmentConfirmBtnListener = mFragmentConfirmBtnAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentPreviousBtnAndroidViewViewOnClickListener == null) {
                        mFragmentPreviousBtnAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    fragmentPreviousBtnListener = mFragmentPreviousBtnAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentSetImportantAndroidViewViewOnClickListener == null) {
                        mFragmentSetImportantAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    fragmentSetImportantListener = mFragmentSetImportantAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentZoomInAndroidViewViewOnClickListener == null) {
                        mFragmentZoomInAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    fragmentZoomInListener = mFragmentZoomInAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentZoomOutAndroidViewViewOnClickListener == null) {
                        mFragmentZoomOutAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    fragmentZoomOutListener = mFragmentZoomOutAndroidViewViewOnClickListener.setValue(fragment);
                }
        }
        // 0x5 is question or invalidateAll. getValue is read now, so a LiveData with no value yet
        // gives null and blank texts, and so does a null LiveData.
        if ((dirtyFlags & 0x5L) != 0) {

                if (currentquestion != null) {
                    // read currentquestion.getValue()
                    currentquestionGetValue = currentquestion.getValue();
                }
                if (currentquestionGetValue != null) {
                    currentquestionQuestion = currentquestionGetValue.getQuestion();
                    currentquestionOption1 = currentquestionGetValue.getOption1();
                    currentquestionOption2 = currentquestionGetValue.getOption2();
                    currentquestionOption3 = currentquestionGetValue.getOption3();
                    currentquestionOption4 = currentquestionGetValue.getOption4();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.buttonConfirmNext.setOnClickListener(fragmentConfirmBtnListener);
            this.buttonPrevious.setOnClickListener(fragmentPreviousBtnListener);
            this.buttonZoomIn.setOnClickListener(fragmentZoomInListener);
            this.buttonZoomOut.setOnClickListener(fragmentZoomOutListener);
            // The star is an ImageView, but setting a listener makes it clickable like the
            // buttons.
            this.importantStar.setOnClickListener(fragmentSetImportantListener);
        }
        // Uses the same 0x5 mask as the reads above, so the texts are set from the value just
        // read.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton1, currentquestionOption1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton2, currentquestionOption2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton3, currentquestionOption3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton4, currentquestionOption4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewQuestion, currentquestionQuestion);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment the click goes to, replaced on each rebind.
         */
        private QuizFragment value;
        public OnClickListenerImpl setValue(QuizFragment value)  {
            this.value = value;
            // Null for a null fragment, so executeBindings clears the listener instead of
            // installing one with no receiver.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirmBtn(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, sending the click to previousBtn.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private QuizFragment value;
        public OnClickListenerImpl1 setValue(QuizFragment value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.previousBtn(arg0); 
        }
    }
    /**
     * Same pattern, sending the click to setImportant.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private QuizFragment value;
        public OnClickListenerImpl2 setValue(QuizFragment value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setImportant(arg0); 
        }
    }
    /**
     * Same pattern, sending the click to zoomIn.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private QuizFragment value;
        public OnClickListenerImpl3 setValue(QuizFragment value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.zoomIn(arg0); 
        }
    }
    /**
     * Same pattern, sending the click to zoomOut.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private QuizFragment value;
        public OnClickListenerImpl4 setValue(QuizFragment value)  {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.zoomOut(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentquestion
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
