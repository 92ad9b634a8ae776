/*
 * Gives typed access to the views of the activity_call_screen layout through public final fields,
 * so callers avoid repeated findViewById lookups. inflate builds the view tree with a
 * LayoutInflater and passes its root to bind. bind looks up each required descendant by id in a
 * fixed order, then passes them all to a constructor. If any id cannot be found, bind stops at
 * that id and throws a NullPointerException naming it, so a binding is returned only when every
 * looked-up view exists with the expected class. Two constructors fill the same fields from
 * different sets of view types, which is why several fields are declared with broad types such as
 * View.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belbezo.callscreen.dialer.R;
import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.views.auto_fit_edittext.AutoFitEditText;
import com.belbezo.callscreen.dialer.views.shinny_textview.ShinnyTextView;
import com.belbezo.callscreen.dialer.views.slider.SlideToActView;

/**
 * Does not implement the ViewBinding interface, so callers get the root through getRoot on this
 * concrete type; every field is final and is assigned once in whichever constructor builds the
 * instance.
 */
public final class ActivityCallScreenBinding {
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout only after
     * all child lookups pass, so a root of any other type fails there with a ClassCastException.
     */
    public final @NonNull ConstraintLayout rootView;
    public final @NonNull AppCompatImageView btnConferenceInfo;
    public final @NonNull AppCompatImageView btnDecline;
    public final @NonNull AppCompatImageView btnIncomingAccept;
    public final @NonNull AppCompatImageView btnIncomingDecline;
    public final @NonNull AppCompatImageView btnIncomingDecline2;
    public final @NonNull AppCompatImageView btnIncomingDeclineAccept;
    public final @NonNull AppCompatImageView btnIncomingHoldAccept;
    /**
     * These Group fields are ConstraintLayout helpers that reference other views by id; setting
     * the visibility of one Group applies it to every view it references, so one call shows or
     * hides a whole block of views together.
     */
    public final @NonNull Group groupCallDetails;
    public final @NonNull Group groupCallFunctions;
    public final @NonNull Group groupHoldDetails;
    public final @NonNull Group groupIncomingButtonTwo;
    public final @NonNull Group groupKeypad;
    public final @NonNull Group groupRemindMessage;
    public final @NonNull Group groupSlideToAnswerLayout;
    public final @NonNull AppCompatImageView imageCallSIM;
    public final @NonNull AppCompatImageView imageViewAcceptAnchor;
    public final @NonNull AppCompatImageView imgBackground;
    public final @NonNull AppCompatImageView imgContactPicture;
    public final @NonNull AppCompatImageView imgFunctionAddCallMergeCall;
    public final @NonNull AppCompatImageView imgFunctionBgAddCallMergeCall;
    public final @NonNull AppCompatImageView imgFunctionBgContact;
    public final @NonNull AppCompatImageView imgFunctionBgHoldMute;
    public final @NonNull AppCompatImageView imgFunctionBgKeypad;
    public final @NonNull AppCompatImageView imgFunctionBgSpeaker;
    public final @NonNull AppCompatImageView imgFunctionBgSwipeCallFacetime;
    public final @NonNull AppCompatImageView imgFunctionHoldMute;
    public final @NonNull AppCompatImageView imgFunctionSpeaker;
    public final @NonNull AppCompatImageView imgFunctionSwipeCallFacetime;
    public final @NonNull AppCompatImageView imgMessage;
    /**
     * imgNum0 to imgNum9 are ten separate fields, not an array, and bind looks each one up by its
     * own id.
     */
    public final @NonNull AppCompatImageView imgNum0;
    public final @NonNull AppCompatImageView imgNum1;
    public final @NonNull AppCompatImageView imgNum2;
    public final @NonNull AppCompatImageView imgNum3;
    public final @NonNull AppCompatImageView imgNum4;
    public final @NonNull AppCompatImageView imgNum5;
    public final @NonNull AppCompatImageView imgNum6;
    public final @NonNull AppCompatImageView imgNum7;
    public final @NonNull AppCompatImageView imgNum8;
    public final @NonNull AppCompatImageView imgNum9;
    /**
     * Declared as View because the two constructors pass different types here: an
     * AppCompatImageView in the first and a ConstraintLayout Group in the second, which is the one
     * bind calls; code that needs a specific subtype must check the runtime class and cast.
     */
    public final @NonNull View imgNumHash;
    /**
     * Declared as View; bind finds a SlideToActView under this id, while the first constructor
     * takes an AppCompatImageView.
     */
    public final @NonNull View imgNumStar;
    /**
     * Declared as View; through bind it holds a Chronometer, through the first constructor an
     * AppCompatImageView.
     */
    public final @NonNull View imgRemindMe;
    public final @NonNull LottieAnimationView lotteIncomingAccept;
    public final @NonNull LottieAnimationView lotteIncomingDecline;
    /**
     * Declared as View; bind supplies a MaterialTextView here, the first constructor an
     * AppCompatImageView.
     */
    public final @NonNull View slideToAnswerBackground;
    /**
     * Declared as AppCompatTextView so that it can hold either the ShinnyTextView passed to the
     * first constructor or the MaterialTextView that bind finds; MaterialTextView extends
     * AppCompatTextView, so text calls on this field need no cast.
     */
    public final @NonNull AppCompatTextView textSlideToAnswer;
    public final @NonNull MaterialTextView txtBtnAccept;
    public final @NonNull MaterialTextView txtBtnDecline;
    public final @NonNull MaterialTextView txtCallNumber;
    public final @NonNull MaterialTextView txtCallState;
    /**
     * A Chronometer, which extends TextView and shows the time elapsed since its base once start
     * is called; bind requires this exact class under the id.
     */
    public final @NonNull Chronometer txtCallTimer;
    public final @NonNull MaterialTextView txtCallerName;
    public final @NonNull MaterialTextView txtDecline;
    public final @NonNull MaterialTextView txtFunctionAddCallMergeCall;
    public final @NonNull MaterialTextView txtFunctionHoldMute;
    public final @NonNull MaterialTextView txtFunctionSwipeCallFacetime;
    public final @NonNull MaterialTextView txtHideKeypad;
    public final @NonNull MaterialTextView txtHold;
    public final @NonNull MaterialTextView txtHoldCallerName;
    public final @NonNull AutoFitEditText txtKeypadDial;
    /**
     * Last field that bind looks up; a layout without a VideoView under this id cannot be bound at
     * all.
     */
    public final @NonNull VideoView videoBackground;
    /**
     * Parameters follow field declaration order, with imgNumHash, imgNumStar, imgRemindMe and
     * slideToAnswerBackground typed as AppCompatImageView and textSlideToAnswer as ShinnyTextView.
     * The eighth argument bind passes is a Group, and this constructor expects an
     * AppCompatImageView in that position, so Java overload resolution sends bind to the other
     * constructor.
     */
    public ActivityCallScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnConferenceInfo, @NonNull AppCompatImageView btnDecline,
            @NonNull AppCompatImageView btnIncomingAccept, @NonNull AppCompatImageView btnIncomingDecline,
            @NonNull AppCompatImageView btnIncomingDecline2,
            @NonNull AppCompatImageView btnIncomingDeclineAccept,
            @NonNull AppCompatImageView btnIncomingHoldAccept, @NonNull Group groupCallDetails,
            @NonNull Group groupCallFunctions, @NonNull Group groupHoldDetails,
            @NonNull Group groupIncomingButtonTwo, @NonNull Group groupKeypad,
            @NonNull Group groupRemindMessage, @NonNull Group groupSlideToAnswerLayout,
            @NonNull AppCompatImageView imageCallSIM, @NonNull AppCompatImageView imageViewAcceptAnchor,
            @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgContactPicture,
            @NonNull AppCompatImageView imgFunctionAddCallMergeCall,
            @NonNull AppCompatImageView imgFunctionBgAddCallMergeCall,
            @NonNull AppCompatImageView imgFunctionBgContact,
            @NonNull AppCompatImageView imgFunctionBgHoldMute,
            @NonNull AppCompatImageView imgFunctionBgKeypad,
            @NonNull AppCompatImageView imgFunctionBgSpeaker,
            @NonNull AppCompatImageView imgFunctionBgSwipeCallFacetime,
            @NonNull AppCompatImageView imgFunctionHoldMute,
            @NonNull AppCompatImageView imgFunctionSpeaker,
            @NonNull AppCompatImageView imgFunctionSwipeCallFacetime,
            @NonNull AppCompatImageView imgMessage, @NonNull AppCompatImageView imgNum0,
            @NonNull AppCompatImageView imgNum1, @NonNull AppCompatImageView imgNum2,
            @NonNull AppCompatImageView imgNum3, @NonNull AppCompatImageView imgNum4,
            @NonNull AppCompatImageView imgNum5, @NonNull AppCompatImageView imgNum6,
            @NonNull AppCompatImageView imgNum7, @NonNull AppCompatImageView imgNum8,
            @NonNull AppCompatImageView imgNum9, @NonNull AppCompatImageView imgNumHash,
            @NonNull AppCompatImageView imgNumStar, @NonNull AppCompatImageView imgRemindMe,
            @NonNull LottieAnimationView lotteIncomingAccept,
            @NonNull LottieAnimationView lotteIncomingDecline,
            @NonNull AppCompatImageView slideToAnswerBackground, @NonNull ShinnyTextView textSlideToAnswer,
            @NonNull MaterialTextView txtBtnAccept, @NonNull MaterialTextView txtBtnDecline,
            @NonNull MaterialTextView txtCallNumber, @NonNull MaterialTextView txtCallState,
            @NonNull Chronometer txtCallTimer, @NonNull MaterialTextView txtCallerName,
            @NonNull MaterialTextView txtDecline,
            @NonNull MaterialTextView txtFunctionAddCallMergeCall,
            @NonNull MaterialTextView txtFunctionHoldMute,
            @NonNull MaterialTextView txtFunctionSwipeCallFacetime,
            @NonNull MaterialTextView txtHideKeypad, @NonNull MaterialTextView txtHold,
            @NonNull MaterialTextView txtHoldCallerName, @NonNull AutoFitEditText txtKeypadDial,
            @NonNull VideoView videoBackground) {
        // Each argument goes into the field of the same name with no null check; the @NonNull
        // annotations only guide lint and do not reject a null at runtime.
        this.rootView = rootView;
        this.btnConferenceInfo = btnConferenceInfo;
        this.btnDecline = btnDecline;
        this.btnIncomingAccept = btnIncomingAccept;
        this.btnIncomingDecline = btnIncomingDecline;
        this.btnIncomingDecline2 = btnIncomingDecline2;
        this.btnIncomingDeclineAccept = btnIncomingDeclineAccept;
        this.btnIncomingHoldAccept = btnIncomingHoldAccept;
        this.groupCallDetails = groupCallDetails;
        this.groupCallFunctions = groupCallFunctions;
        this.groupHoldDetails = groupHoldDetails;
        this.groupIncomingButtonTwo = groupIncomingButtonTwo;
        this.groupKeypad = groupKeypad;
        this.groupRemindMessage = groupRemindMessage;
        this.groupSlideToAnswerLayout = groupSlideToAnswerLayout;
        this.imageCallSIM = imageCallSIM;
        this.imageViewAcceptAnchor = imageViewAcceptAnchor;
        this.imgBackground = imgBackground;
        this.imgContactPicture = imgContactPicture;
        this.imgFunctionAddCallMergeCall = imgFunctionAddCallMergeCall;
        this.imgFunctionBgAddCallMergeCall = imgFunctionBgAddCallMergeCall;
        this.imgFunctionBgContact = imgFunctionBgContact;
        this.imgFunctionBgHoldMute = imgFunctionBgHoldMute;
        this.imgFunctionBgKeypad = imgFunctionBgKeypad;
        this.imgFunctionBgSpeaker = imgFunctionBgSpeaker;
        this.imgFunctionBgSwipeCallFacetime = imgFunctionBgSwipeCallFacetime;
        this.imgFunctionHoldMute = imgFunctionHoldMute;
        this.imgFunctionSpeaker = imgFunctionSpeaker;
        this.imgFunctionSwipeCallFacetime = imgFunctionSwipeCallFacetime;
        this.imgMessage = imgMessage;
        this.imgNum0 = imgNum0;
        this.imgNum1 = imgNum1;
        this.imgNum2 = imgNum2;
        this.imgNum3 = imgNum3;
        this.imgNum4 = imgNum4;
        this.imgNum5 = imgNum5;
        this.imgNum6 = imgNum6;
        this.imgNum7 = imgNum7;
        this.imgNum8 = imgNum8;
        this.imgNum9 = imgNum9;
        // An AppCompatImageView is stored in a View-typed field here, so callers lose the
        // image-view type unless they cast it back.
        this.imgNumHash = imgNumHash;
        this.imgNumStar = imgNumStar;
        this.imgRemindMe = imgRemindMe;
        this.lotteIncomingAccept = lotteIncomingAccept;
        this.lotteIncomingDecline = lotteIncomingDecline;
        this.slideToAnswerBackground = slideToAnswerBackground;
        // The ShinnyTextView is widened to the AppCompatTextView field type; its own methods need
        // a cast at the point of use.
        this.textSlideToAnswer = textSlideToAnswer;
        this.txtBtnAccept = txtBtnAccept;
        this.txtBtnDecline = txtBtnDecline;
        this.txtCallNumber = txtCallNumber;
        this.txtCallState = txtCallState;
        this.txtCallTimer = txtCallTimer;
        this.txtCallerName = txtCallerName;
        this.txtDecline = txtDecline;
        this.txtFunctionAddCallMergeCall = txtFunctionAddCallMergeCall;
        this.txtFunctionHoldMute = txtFunctionHoldMute;
        this.txtFunctionSwipeCallFacetime = txtFunctionSwipeCallFacetime;
        this.txtHideKeypad = txtHideKeypad;
        this.txtHold = txtHold;
        this.txtHoldCallerName = txtHoldCallerName;
        this.txtKeypadDial = txtKeypadDial;
        this.videoBackground = videoBackground;
    }

    // Variant of the layout where some ids are bound to different view types
    public ActivityCallScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnConferenceInfo, @NonNull AppCompatImageView btnDecline,
            @NonNull AppCompatImageView btnIncomingAccept, @NonNull AppCompatImageView btnIncomingDecline,
            @NonNull AppCompatImageView btnIncomingDecline2,
            @NonNull AppCompatImageView btnIncomingDeclineAccept, @NonNull Group groupCallDetails,
            @NonNull Group groupCallFunctions, @NonNull Group groupHoldDetails,
            @NonNull Group groupIncomingButtonTwo, @NonNull Group groupKeypad,
            @NonNull Group groupRemindMessage, @NonNull Group groupSlideToAnswerLayout,
            @NonNull Group imgNumHash,
            @NonNull AppCompatImageView btnIncomingHoldAccept,
            @NonNull AppCompatImageView imageCallSIM, @NonNull AppCompatImageView imageViewAcceptAnchor,
            @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgContactPicture,
            @NonNull AppCompatImageView imgFunctionAddCallMergeCall,
            @NonNull AppCompatImageView imgFunctionBgAddCallMergeCall,
            @NonNull AppCompatImageView imgFunctionBgContact,
            @NonNull AppCompatImageView imgFunctionBgHoldMute,
            @NonNull AppCompatImageView imgFunctionBgKeypad,
            @NonNull AppCompatImageView imgFunctionBgSpeaker,
            @NonNull AppCompatImageView imgFunctionBgSwipeCallFacetime,
            @NonNull AppCompatImageView imgFunctionHoldMute,
            @NonNull AppCompatImageView imgFunctionSpeaker,
            @NonNull AppCompatImageView imgFunctionSwipeCallFacetime,
            @NonNull AppCompatImageView imgMessage, @NonNull AppCompatImageView imgNum0,
            @NonNull AppCompatImageView imgNum1, @NonNull AppCompatImageView imgNum2,
            @NonNull AppCompatImageView imgNum3, @NonNull AppCompatImageView imgNum4,
            @NonNull AppCompatImageView imgNum5, @NonNull AppCompatImageView imgNum6,
            @NonNull AppCompatImageView imgNum7, @NonNull AppCompatImageView imgNum8,
            @NonNull AppCompatImageView imgNum9,
            @NonNull LottieAnimationView lotteIncomingAccept,
            @NonNull LottieAnimationView lotteIncomingDecline,
            @NonNull SlideToActView imgNumStar,
            @NonNull MaterialTextView txtBtnAccept, @NonNull MaterialTextView txtBtnDecline,
            @NonNull MaterialTextView txtCallNumber, @NonNull MaterialTextView txtCallState,
            @NonNull Chronometer txtCallTimer, @NonNull MaterialTextView txtCallerName,
            @NonNull MaterialTextView txtDecline,
            @NonNull MaterialTextView txtFunctionAddCallMergeCall,
            @NonNull Chronometer imgRemindMe,
            @NonNull MaterialTextView txtFunctionHoldMute,
            @NonNull MaterialTextView txtFunctionSwipeCallFacetime,
            @NonNull MaterialTextView txtHideKeypad, @NonNull MaterialTextView txtHold,
            @NonNull MaterialTextView txtHoldCallerName, @NonNull MaterialTextView slideToAnswerBackground,
            @NonNull MaterialTextView textSlideToAnswer, @NonNull AutoFitEditText txtKeypadDial,
            @NonNull VideoView videoBackground) {
        // Same stores as the first constructor, in this constructor's parameter order. Java
        // requires every final field to be assigned exactly once in each constructor, so a field
        // added to the class needs an assignment in both constructors or the class will not
        // compile.
        this.rootView = rootView;
        this.btnConferenceInfo = btnConferenceInfo;
        this.btnDecline = btnDecline;
        this.btnIncomingAccept = btnIncomingAccept;
        this.btnIncomingDecline = btnIncomingDecline;
        this.btnIncomingDecline2 = btnIncomingDecline2;
        this.btnIncomingDeclineAccept = btnIncomingDeclineAccept;
        this.groupCallDetails = groupCallDetails;
        this.groupCallFunctions = groupCallFunctions;
        this.groupHoldDetails = groupHoldDetails;
        this.groupIncomingButtonTwo = groupIncomingButtonTwo;
        this.groupKeypad = groupKeypad;
        this.groupRemindMessage = groupRemindMessage;
        this.groupSlideToAnswerLayout = groupSlideToAnswerLayout;
        // A ConstraintLayout Group goes into the View-typed imgNumHash field; a Group draws
        // nothing itself and acts only on the views it references.
        this.imgNumHash = imgNumHash;
        this.btnIncomingHoldAccept = btnIncomingHoldAccept;
        this.imageCallSIM = imageCallSIM;
        this.imageViewAcceptAnchor = imageViewAcceptAnchor;
        this.imgBackground = imgBackground;
        this.imgContactPicture = imgContactPicture;
        this.imgFunctionAddCallMergeCall = imgFunctionAddCallMergeCall;
        this.imgFunctionBgAddCallMergeCall = imgFunctionBgAddCallMergeCall;
        this.imgFunctionBgContact = imgFunctionBgContact;
        this.imgFunctionBgHoldMute = imgFunctionBgHoldMute;
        this.imgFunctionBgKeypad = imgFunctionBgKeypad;
        this.imgFunctionBgSpeaker = imgFunctionBgSpeaker;
        this.imgFunctionBgSwipeCallFacetime = imgFunctionBgSwipeCallFacetime;
        this.imgFunctionHoldMute = imgFunctionHoldMute;
        this.imgFunctionSpeaker = imgFunctionSpeaker;
        this.imgFunctionSwipeCallFacetime = imgFunctionSwipeCallFacetime;
        this.imgMessage = imgMessage;
        this.imgNum0 = imgNum0;
        this.imgNum1 = imgNum1;
        this.imgNum2 = imgNum2;
        this.imgNum3 = imgNum3;
        this.imgNum4 = imgNum4;
        this.imgNum5 = imgNum5;
        this.imgNum6 = imgNum6;
        this.imgNum7 = imgNum7;
        this.imgNum8 = imgNum8;
        this.imgNum9 = imgNum9;
        this.lotteIncomingAccept = lotteIncomingAccept;
        this.lotteIncomingDecline = lotteIncomingDecline;
        // The SlideToActView is stored through the View-typed field, so calling its own methods
        // requires a cast.
        this.imgNumStar = imgNumStar;
        this.txtBtnAccept = txtBtnAccept;
        this.txtBtnDecline = txtBtnDecline;
        this.txtCallNumber = txtCallNumber;
        this.txtCallState = txtCallState;
        this.txtCallTimer = txtCallTimer;
        this.txtCallerName = txtCallerName;
        this.txtDecline = txtDecline;
        this.txtFunctionAddCallMergeCall = txtFunctionAddCallMergeCall;
        // A Chronometer goes into the View-typed imgRemindMe field; start and stop need a cast
        // back to Chronometer.
        this.imgRemindMe = imgRemindMe;
        this.txtFunctionHoldMute = txtFunctionHoldMute;
        this.txtFunctionSwipeCallFacetime = txtFunctionSwipeCallFacetime;
        this.txtHideKeypad = txtHideKeypad;
        this.txtHold = txtHold;
        this.txtHoldCallerName = txtHoldCallerName;
        // Both slide-to-answer fields receive MaterialTextView instances here, one widened to View
        // and one to AppCompatTextView.
        this.slideToAnswerBackground = slideToAnswerBackground;
        this.textSlideToAnswer = textSlideToAnswer;
        this.txtKeypadDial = txtKeypadDial;
        this.videoBackground = videoBackground;
    }

  /**
   * Returns the same ConstraintLayout given to the constructor; because bind attaches nothing,
   * this is the view a caller must place in a window or parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater ignores the layout_ attributes on the layout's root
   * element and nothing is attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is accepted.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false with a non-null parent lets the inflater build LayoutParams for
    // the root from the parent's type while still returning the layout root instead of the parent.
    // bind needs that root, since it searches below the view it is given.
    View root = inflater.inflate(R.layout.activity_call_screen, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs; if bind then throws for a missing view, the root
      // stays attached to parent.
      parent.addView(root);
    }
    // bind performs all the id lookups, so any missing or wrongly typed view surfaces from this
    // call as an exception.
    return bind(root);
  }

  /** Binds activity_call_screen, the CallScreen1Activity layout (the second constructor's shape). */
  @NonNull
  public static ActivityCallScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // for use in the error message.
    int id;
    // Labeled block: any null lookup breaks out to the throw below and skips construction, and the
    // block ends in a return, so it cannot be left by falling through.
    missingId: {
    // Lookups run in the second constructor's parameter order, and the first absent id ends the
    // search, so when several views are missing only the earliest in this sequence is reported.
    // For example, if btnDecline and videoBackground are both absent, the message names
    // btnDecline.
    id = R.id.btnConferenceInfo;
    // ViewBindings.findChildViewById searches the descendants of rootView but not rootView itself,
    // and returns null if rootView is not a ViewGroup. Its generic result is cast to this local's
    // declared type at assignment, so a view of another class under the id throws
    // ClassCastException here instead of counting as missing.
    AppCompatImageView btnConferenceInfo = ViewBindings.findChildViewById(rootView, id);
    // A null result means no descendant carries this id; the break leaves id equal to
    // R.id.btnConferenceInfo for the message.
    if (btnConferenceInfo == null) {
      break missingId;
    }

    id = R.id.btnDecline;
    AppCompatImageView btnDecline = ViewBindings.findChildViewById(rootView, id);
    if (btnDecline == null) {
      break missingId;
    }

    id = R.id.btnIncomingAccept;
    AppCompatImageView btnIncomingAccept = ViewBindings.findChildViewById(rootView, id);
    if (btnIncomingAccept == null) {
      break missingId;
    }

    id = R.id.btnIncomingDecline;
    AppCompatImageView btnIncomingDecline = ViewBindings.findChildViewById(rootView, id);
    if (btnIncomingDecline == null) {
      break missingId;
    }

    id = R.id.btnIncomingDecline2;
    AppCompatImageView btnIncomingDecline2 = ViewBindings.findChildViewById(rootView, id);
    if (btnIncomingDecline2 == null) {
      break missingId;
    }

    id = R.id.btnIncomingDeclineAccept;
    AppCompatImageView btnIncomingDeclineAccept = ViewBindings.findChildViewById(rootView, id);
    if (btnIncomingDeclineAccept == null) {
      break missingId;
    }

    // The seven Group lookups that follow must all succeed as well, even though each Group only
    // references other views by id.
    id = R.id.groupCallDetails;
    Group groupCallDetails = ViewBindings.findChildViewById(rootView, id);
    if (groupCallDetails == null) {
      break missingId;
    }

    id = R.id.groupCallFunctions;
    Group groupCallFunctions = ViewBindings.findChildViewById(rootView, id);
    if (groupCallFunctions == null) {
      break missingId;
    }

    id = R.id.groupHoldDetails;
    Group groupHoldDetails = ViewBindings.findChildViewById(rootView, id);
    if (groupHoldDetails == null) {
      break missingId;
    }

    id = R.id.groupIncomingButtonTwo;
    Group groupIncomingButtonTwo = ViewBindings.findChildViewById(rootView, id);
    if (groupIncomingButtonTwo == null) {
      break missingId;
    }

    id = R.id.groupKeypad;
    Group groupKeypad = ViewBindings.findChildViewById(rootView, id);
    if (groupKeypad == null) {
      break missingId;
    }

    id = R.id.groupRemindMessage;
    Group groupRemindMessage = ViewBindings.findChildViewById(rootView, id);
    if (groupRemindMessage == null) {
      break missingId;
    }

    id = R.id.groupSlideToAnswerLayout;
    Group groupSlideToAnswerLayout = ViewBindings.findChildViewById(rootView, id);
    if (groupSlideToAnswerLayout == null) {
      break missingId;
    }

    // imgNumHash is looked up as a Group, between the group lookups and btnIncomingHoldAccept,
    // which matches its position in the constructor; an image view under this id would fail the
    // cast at this assignment.
    id = R.id.imgNumHash;
    Group imgNumHash = ViewBindings.findChildViewById(rootView, id);
    if (imgNumHash == null) {
      break missingId;
    }

    id = R.id.btnIncomingHoldAccept;
    AppCompatImageView btnIncomingHoldAccept = ViewBindings.findChildViewById(rootView, id);
    if (btnIncomingHoldAccept == null) {
      break missingId;
    }

    id = R.id.imageCallSIM;
    AppCompatImageView imageCallSIM = ViewBindings.findChildViewById(rootView, id);
    if (imageCallSIM == null) {
      break missingId;
    }

    id = R.id.imageViewAcceptAnchor;
    AppCompatImageView imageViewAcceptAnchor = ViewBindings.findChildViewById(rootView, id);
    if (imageViewAcceptAnchor == null) {
      break missingId;
    }

    id = R.id.imgBackground;
    AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
    if (imgBackground == null) {
      break missingId;
    }

    id = R.id.imgContactPicture;
    AppCompatImageView imgContactPicture = ViewBindings.findChildViewById(rootView, id);
    if (imgContactPicture == null) {
      break missingId;
    }

    id = R.id.imgFunctionAddCallMergeCall;
    AppCompatImageView imgFunctionAddCallMergeCall = ViewBindings.findChildViewById(rootView, id);
    if (imgFunctionAddCallMergeCall == null) {
      break missingId;
    }

    id = R.id.imgFunctionBgAddCallMergeCall;
    AppCompatImageView imgFunctionBgAddCallMergeCall = ViewBindings.findChildViewById(rootView, id);
    if (imgFunctionBgAddCallMergeCall == null) {
      break missingId;
    }

    id = R.id.imgFunctionBgContact;
    AppCompatImageView imgFunctionBgContact = ViewBindings.findChildViewById(rootView, id);
    if (imgFunctionBgContact == null) {
      break missingId;
    }

    id = R.id.imgFunctionBgHoldMute;
    AppCompatImageView imgFunctionBgHoldMute = ViewBindings.findChildViewById(rootView, id);
    if (imgFunctionBgHoldMute == null) {
      break missingId;
    }

    id = R.id.imgFunctionBgKeypad;
    AppCompatImageView imgFunctionBgKeypad = ViewBindings.findChildViewById(rootView, id);
    if (imgFunctionBgKeypad == null) {
      break missingId;
    }

    id = R.id.imgFunctionBgSpeaker;
    AppCompatImageView imgFunctionBgSpeaker = ViewBindings.findChildViewById(rootView, id);
    if (imgFunctionBgSpeaker == null) {
      break missingId;
    }

    id = R.id.imgFunctionBgSwipeCallFacetime;
    AppCompatImageView imgFunctionBgSwipeCallFacetime = ViewBindings.findChildViewById(rootView, id);
    if (imgFunctionBgSwipeCallFacetime == null) {
      break missingId;
    }

    id = R.id.imgFunctionHoldMute;
    AppCompatImageView imgFunctionHoldMute = ViewBindings.findChildViewById(rootView, id);
    if (imgFunctionHoldMute == null) {
      break missingId;
    }

    id = R.id.imgFunctionSpeaker;
    AppCompatImageView imgFunctionSpeaker = ViewBindings.findChildViewById(rootView, id);
    if (imgFunctionSpeaker == null) {
      break missingId;
    }

    id = R.id.imgFunctionSwipeCallFacetime;
    AppCompatImageView imgFunctionSwipeCallFacetime = ViewBindings.findChildViewById(rootView, id);
    if (imgFunctionSwipeCallFacetime == null) {
      break missingId;
    }

    id = R.id.imgMessage;
    AppCompatImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
    if (imgMessage == null) {
      break missingId;
    }

    // Digit keys are looked up one by one from 0 to 9; a layout missing any single digit fails the
    // whole bind.
    id = R.id.imgNum0;
    AppCompatImageView imgNum0 = ViewBindings.findChildViewById(rootView, id);
    if (imgNum0 == null) {
      break missingId;
    }

    id = R.id.imgNum1;
    AppCompatImageView imgNum1 = ViewBindings.findChildViewById(rootView, id);
    if (imgNum1 == null) {
      break missingId;
    }

    id = R.id.imgNum2;
    AppCompatImageView imgNum2 = ViewBindings.findChildViewById(rootView, id);
    if (imgNum2 == null) {
      break missingId;
    }

    id = R.id.imgNum3;
    AppCompatImageView imgNum3 = ViewBindings.findChildViewById(rootView, id);
    if (imgNum3 == null) {
      break missingId;
    }

    id = R.id.imgNum4;
    AppCompatImageView imgNum4 = ViewBindings.findChildViewById(rootView, id);
    if (imgNum4 == null) {
      break missingId;
    }

    id = R.id.imgNum5;
    AppCompatImageView imgNum5 = ViewBindings.findChildViewById(rootView, id);
    if (imgNum5 == null) {
      break missingId;
    }

    id = R.id.imgNum6;
    AppCompatImageView imgNum6 = ViewBindings.findChildViewById(rootView, id);
    if (imgNum6 == null) {
      break missingId;
    }

    id = R.id.imgNum7;
    AppCompatImageView imgNum7 = ViewBindings.findChildViewById(rootView, id);
    if (imgNum7 == null) {
      break missingId;
    }

    id = R.id.imgNum8;
    AppCompatImageView imgNum8 = ViewBindings.findChildViewById(rootView, id);
    if (imgNum8 == null) {
      break missingId;
    }

    id = R.id.imgNum9;
    AppCompatImageView imgNum9 = ViewBindings.findChildViewById(rootView, id);
    if (imgNum9 == null) {
      break missingId;
    }

    id = R.id.lotteIncomingAccept;
    LottieAnimationView lotteIncomingAccept = ViewBindings.findChildViewById(rootView, id);
    if (lotteIncomingAccept == null) {
      break missingId;
    }

    id = R.id.lotteIncomingDecline;
    LottieAnimationView lotteIncomingDecline = ViewBindings.findChildViewById(rootView, id);
    if (lotteIncomingDecline == null) {
      break missingId;
    }

    // imgNumStar must be a SlideToActView, or a subclass of it, for this assignment to succeed.
    id = R.id.imgNumStar;
    SlideToActView imgNumStar = ViewBindings.findChildViewById(rootView, id);
    if (imgNumStar == null) {
      break missingId;
    }

    id = R.id.txtBtnAccept;
    MaterialTextView txtBtnAccept = ViewBindings.findChildViewById(rootView, id);
    if (txtBtnAccept == null) {
      break missingId;
    }

    id = R.id.txtBtnDecline;
    MaterialTextView txtBtnDecline = ViewBindings.findChildViewById(rootView, id);
    if (txtBtnDecline == null) {
      break missingId;
    }

    id = R.id.txtCallNumber;
    MaterialTextView txtCallNumber = ViewBindings.findChildViewById(rootView, id);
    if (txtCallNumber == null) {
      break missingId;
    }

    id = R.id.txtCallState;
    MaterialTextView txtCallState = ViewBindings.findChildViewById(rootView, id);
    if (txtCallState == null) {
      break missingId;
    }

    // A Chronometer is required under txtCallTimer; a plain text view with that id fails the cast.
    id = R.id.txtCallTimer;
    Chronometer txtCallTimer = ViewBindings.findChildViewById(rootView, id);
    if (txtCallTimer == null) {
      break missingId;
    }

    id = R.id.txtCallerName;
    MaterialTextView txtCallerName = ViewBindings.findChildViewById(rootView, id);
    if (txtCallerName == null) {
      break missingId;
    }

    id = R.id.txtDecline;
    MaterialTextView txtDecline = ViewBindings.findChildViewById(rootView, id);
    if (txtDecline == null) {
      break missingId;
    }

    id = R.id.txtFunctionAddCallMergeCall;
    MaterialTextView txtFunctionAddCallMergeCall = ViewBindings.findChildViewById(rootView, id);
    if (txtFunctionAddCallMergeCall == null) {
      break missingId;
    }

    // imgRemindMe is read as a Chronometer here, unlike the image view type the first constructor
    // takes for it.
    id = R.id.imgRemindMe;
    Chronometer imgRemindMe = ViewBindings.findChildViewById(rootView, id);
    if (imgRemindMe == null) {
      break missingId;
    }

    id = R.id.txtFunctionHoldMute;
    MaterialTextView txtFunctionHoldMute = ViewBindings.findChildViewById(rootView, id);
    if (txtFunctionHoldMute == null) {
      break missingId;
    }

    id = R.id.txtFunctionSwipeCallFacetime;
    MaterialTextView txtFunctionSwipeCallFacetime = ViewBindings.findChildViewById(rootView, id);
    if (txtFunctionSwipeCallFacetime == null) {
      break missingId;
    }

    id = R.id.txtHideKeypad;
    MaterialTextView txtHideKeypad = ViewBindings.findChildViewById(rootView, id);
    if (txtHideKeypad == null) {
      break missingId;
    }

    id = R.id.txtHold;
    MaterialTextView txtHold = ViewBindings.findChildViewById(rootView, id);
    if (txtHold == null) {
      break missingId;
    }

    id = R.id.txtHoldCallerName;
    MaterialTextView txtHoldCallerName = ViewBindings.findChildViewById(rootView, id);
    if (txtHoldCallerName == null) {
      break missingId;
    }

    // slideToAnswerBackground and textSlideToAnswer are both read as MaterialTextView in this
    // layout.
    id = R.id.slideToAnswerBackground;
    MaterialTextView slideToAnswerBackground = ViewBindings.findChildViewById(rootView, id);
    if (slideToAnswerBackground == null) {
      break missingId;
    }

    id = R.id.textSlideToAnswer;
    MaterialTextView textSlideToAnswer = ViewBindings.findChildViewById(rootView, id);
    if (textSlideToAnswer == null) {
      break missingId;
    }

    id = R.id.txtKeypadDial;
    AutoFitEditText txtKeypadDial = ViewBindings.findChildViewById(rootView, id);
    if (txtKeypadDial == null) {
      break missingId;
    }

    // Last lookup; reaching the return below means every required id was found with the expected
    // class.
    id = R.id.videoBackground;
    VideoView videoBackground = ViewBindings.findChildViewById(rootView, id);
    if (videoBackground == null) {
      break missingId;
    }

      // Arguments must match the second constructor's parameter order exactly. Several
      // neighbouring parameters share a type, such as the run of AppCompatImageView digits, so
      // swapping two of the same type would still compile but store views in the wrong fields. The
      // cast to ConstraintLayout is the last check before the binding exists.
      return new ActivityCallScreenBinding((ConstraintLayout) rootView,
          btnConferenceInfo,
          btnDecline,
          btnIncomingAccept,
          btnIncomingDecline,
          btnIncomingDecline2,
          btnIncomingDeclineAccept,
          groupCallDetails,
          groupCallFunctions,
          groupHoldDetails,
          groupIncomingButtonTwo,
          groupKeypad,
          groupRemindMessage,
          groupSlideToAnswerLayout,
          imgNumHash,
          btnIncomingHoldAccept,
          imageCallSIM,
          imageViewAcceptAnchor,
          imgBackground,
          imgContactPicture,
          imgFunctionAddCallMergeCall,
          imgFunctionBgAddCallMergeCall,
          imgFunctionBgContact,
          imgFunctionBgHoldMute,
          imgFunctionBgKeypad,
          imgFunctionBgSpeaker,
          imgFunctionBgSwipeCallFacetime,
          imgFunctionHoldMute,
          imgFunctionSpeaker,
          imgFunctionSwipeCallFacetime,
          imgMessage,
          imgNum0,
          imgNum1,
          imgNum2,
          imgNum3,
          imgNum4,
          imgNum5,
          imgNum6,
          imgNum7,
          imgNum8,
          imgNum9,
          lotteIncomingAccept,
          lotteIncomingDecline,
          imgNumStar,
          txtBtnAccept,
          txtBtnDecline,
          txtCallNumber,
          txtCallState,
          txtCallTimer,
          txtCallerName,
          txtDecline,
          txtFunctionAddCallMergeCall,
          imgRemindMe,
          txtFunctionHoldMute,
          txtFunctionSwipeCallFacetime,
          txtHideKeypad,
          txtHold,
          txtHoldCallerName,
          slideToAnswerBackground,
          textSlideToAnswer,
          txtKeypadDial,
          videoBackground);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/entry form, so a missing imgNum4 gives a message ending in
    // id/imgNum4.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
