package com.belbezo.callscreen.dialer.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.belbezo.callscreen.dialer.views.slider.SlideToActView;
import com.belbezo.callscreen.dialer.views.switch_button.SwitchButton;

/**
 * Fields are typed loosely, as Object or View, so that both constructors below can fill the same
 * fields from unrelated widget types. Callers must cast to the concrete type, and the right type
 * depends on which constructor built the instance.
 */
public final class ActivityFakeCallScreenBinding {
  @NonNull
  public final Object btnDecline;

  @NonNull
  public final View btnIncomingAccept;

  @NonNull
  public final View btnIncomingDecline;

  @NonNull
  public final View groupCallFunctions;

  @NonNull
  public final View groupRemindMessage;

  @NonNull
  public final View groupSingleCallDetails;

  @NonNull
  public final View groupSlideToAnswerLayout;

  @NonNull
  public final View imageBackground;

  @NonNull
  public final View imgFunctionBgAddCallMergeCall;

  @NonNull
  public final View imgFunctionBgHoldMute;

  @NonNull
  public final View imgFunctionBgKeypad;

  @NonNull
  public final View imgFunctionBgSpeaker;

  @NonNull
  public final View imgFunctionBgSwipeCallFacetime;

  @NonNull
  public final View imgMessage;

  @NonNull
  public final View imgRemindMe;

  @NonNull
  public final View lotteIncomingAccept;

  @NonNull
  public final View lotteIncomingDecline;

  @NonNull
  public final View slideToAnswerView;

  /**
   * The only field with a concrete widget type; both constructors pass a MaterialTextView here.
   */
  @NonNull
  public final MaterialTextView textSingleCallState;

  @NonNull
  public final View textSingleCallerName;

  @NonNull
  public final View textSingleCallerNumber;

  @NonNull
  public final View textSingleTimer;

  @NonNull
  public final View txtBtnAccept;

  @NonNull
  public final View txtBtnDecline;

  @NonNull
  public final View txtDecline;

  @NonNull
  public final View videoBackground;

  /**
   * Constructor for a ConstraintLayout root. The root itself is not stored, and every field holds
   * the widget type its name suggests, such as a Chronometer for textSingleTimer and a VideoView
   * for videoBackground.
   */
  public ActivityFakeCallScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDecline, @NonNull AppCompatImageView btnIncomingAccept,
      @NonNull AppCompatImageView btnIncomingDecline, @NonNull Group groupCallFunctions,
      @NonNull Group groupRemindMessage, @NonNull Group groupSingleCallDetails,
      @NonNull Group groupSlideToAnswerLayout, @NonNull AppCompatImageView imageBackground,
      @NonNull AppCompatImageView imgFunctionBgAddCallMergeCall,
      @NonNull AppCompatImageView imgFunctionBgHoldMute,
      @NonNull AppCompatImageView imgFunctionBgKeypad,
      @NonNull AppCompatImageView imgFunctionBgSpeaker,
      @NonNull AppCompatImageView imgFunctionBgSwipeCallFacetime,
      @NonNull AppCompatImageView imgMessage, @NonNull AppCompatImageView imgRemindMe,
      @NonNull LottieAnimationView lotteIncomingAccept, @NonNull LottieAnimationView lotteIncomingDecline,
      @NonNull SlideToActView slideToAnswerView, @NonNull MaterialTextView textSingleCallState,
      @NonNull MaterialTextView textSingleCallerName, @NonNull MaterialTextView textSingleCallerNumber,
      @NonNull Chronometer textSingleTimer, @NonNull MaterialTextView txtBtnAccept,
      @NonNull MaterialTextView txtBtnDecline, @NonNull MaterialTextView txtDecline,
      @NonNull VideoView videoBackground) {
    // Every final field is assigned exactly once here. Adding a field means assigning it in both
    // constructors, or the class will not compile.
    this.btnDecline = btnDecline;
    this.btnIncomingAccept = btnIncomingAccept;
    this.btnIncomingDecline = btnIncomingDecline;
    this.groupCallFunctions = groupCallFunctions;
    this.groupRemindMessage = groupRemindMessage;
    this.groupSingleCallDetails = groupSingleCallDetails;
    this.groupSlideToAnswerLayout = groupSlideToAnswerLayout;
    this.imageBackground = imageBackground;
    this.imgFunctionBgAddCallMergeCall = imgFunctionBgAddCallMergeCall;
    this.imgFunctionBgHoldMute = imgFunctionBgHoldMute;
    this.imgFunctionBgKeypad = imgFunctionBgKeypad;
    this.imgFunctionBgSpeaker = imgFunctionBgSpeaker;
    this.imgFunctionBgSwipeCallFacetime = imgFunctionBgSwipeCallFacetime;
    this.imgMessage = imgMessage;
    this.imgRemindMe = imgRemindMe;
    this.lotteIncomingAccept = lotteIncomingAccept;
    this.lotteIncomingDecline = lotteIncomingDecline;
    this.slideToAnswerView = slideToAnswerView;
    this.textSingleCallState = textSingleCallState;
    this.textSingleCallerName = textSingleCallerName;
    this.textSingleCallerNumber = textSingleCallerNumber;
    this.textSingleTimer = textSingleTimer;
    this.txtBtnAccept = txtBtnAccept;
    this.txtBtnDecline = txtBtnDecline;
    this.txtDecline = txtDecline;
    this.videoBackground = videoBackground;
  }

  /**
   * Constructor for a CoordinatorLayout root. Here most fields receive different widget types than
   * in the first constructor, for example a Toolbar in textSingleTimer and SwitchButtons in the
   * txt* fields, so code reading these fields must know which constructor built the instance.
   */
  public ActivityFakeCallScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAdNativeBinding btnDecline, @NonNull AppBarLayout btnIncomingAccept,
      @NonNull RelativeLayout btnIncomingDecline, @NonNull MaterialCardView imageBackground,
      @NonNull View imgFunctionBgAddCallMergeCall, @NonNull View imgFunctionBgHoldMute,
      @NonNull View imgFunctionBgKeypad, @NonNull View imgFunctionBgSpeaker,
      @NonNull View imgFunctionBgSwipeCallFacetime, @NonNull View imgMessage,
      @NonNull View imgRemindMe, @NonNull RelativeLayout groupCallFunctions,
      @NonNull RelativeLayout groupRemindMessage, @NonNull RelativeLayout groupSingleCallDetails,
      @NonNull RelativeLayout groupSlideToAnswerLayout, @NonNull RelativeLayout lotteIncomingAccept,
      @NonNull RelativeLayout lotteIncomingDecline, @NonNull ConstraintLayout slideToAnswerView,
      @NonNull RelativeLayout textSingleCallerName, @NonNull SwitchButton textSingleCallerNumber,
      @NonNull SwitchButton txtBtnAccept, @NonNull SwitchButton txtBtnDecline,
      @NonNull SwitchButton txtDecline, @NonNull Toolbar textSingleTimer,
      @NonNull MaterialTextView textSingleCallState, @NonNull View videoBackground) {
    // Assignment order differs from the parameter order above. Since every field is a separate
    // final value, the order has no effect on the result.
    this.btnDecline = btnDecline;
    this.btnIncomingAccept = btnIncomingAccept;
    this.btnIncomingDecline = btnIncomingDecline;
    // This constructor has no AppCompatImageView parameter; imageBackground receives a
    // MaterialCardView.
    this.imageBackground = imageBackground;
    this.imgFunctionBgAddCallMergeCall = imgFunctionBgAddCallMergeCall;
    this.imgFunctionBgHoldMute = imgFunctionBgHoldMute;
    this.imgFunctionBgKeypad = imgFunctionBgKeypad;
    this.imgFunctionBgSpeaker = imgFunctionBgSpeaker;
    this.imgFunctionBgSwipeCallFacetime = imgFunctionBgSwipeCallFacetime;
    this.imgMessage = imgMessage;
    this.imgRemindMe = imgRemindMe;
    this.groupCallFunctions = groupCallFunctions;
    this.groupRemindMessage = groupRemindMessage;
    this.groupSingleCallDetails = groupSingleCallDetails;
    this.groupSlideToAnswerLayout = groupSlideToAnswerLayout;
    this.lotteIncomingAccept = lotteIncomingAccept;
    this.lotteIncomingDecline = lotteIncomingDecline;
    this.slideToAnswerView = slideToAnswerView;
    this.textSingleCallerName = textSingleCallerName;
    this.textSingleCallerNumber = textSingleCallerNumber;
    this.txtBtnAccept = txtBtnAccept;
    this.txtBtnDecline = txtBtnDecline;
    this.txtDecline = txtDecline;
    this.textSingleTimer = textSingleTimer;
    this.textSingleCallState = textSingleCallState;
    this.videoBackground = videoBackground;
  }
}
