/*
 * Binds the fake call screen layout: inflate inflates R.layout.activity_fake_call_screen,
 * optionally attaches it to a parent, and passes it to bind, which finds each required child by ID
 * with its expected widget type and hands them all to the ConstraintLayout constructor. The fields
 * are declared as View, or Object for btnDecline, so a caller must cast a field back to the type
 * it was built with. A second constructor fills the same fields from a CoordinatorLayout root and
 * widgets of other types. Lookups run in a fixed order, and the first missing ID ends bind with a
 * NullPointerException that names it.
 */
package com.belbezo.callscreen.dialer.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belbezo.callscreen.dialer.R;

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

public final class ActivityFakeCallScreenBinding implements ViewBinding {
    /**
     * Declared as View, so it can hold either constructor's root; bind always supplies a
     * ConstraintLayout.
     */
    @NonNull
    private final View rootView;

  /**
   * Declared as Object: the first constructor stores an AppCompatImageView here and the second a
   * LayoutAdNativeBinding, so it must be cast before use.
   */
  @NonNull
  public final Object btnDecline;

  /**
   * Typed as View like the fields below; bind fills it with an AppCompatImageView, the second
   * constructor with an AppBarLayout.
   */
  @NonNull
  public final View btnIncomingAccept;

  @NonNull
  public final View btnIncomingDecline;

  /**
   * bind stores a ConstraintLayout Group here, a helper that refers to other views by ID; the
   * second constructor stores a RelativeLayout.
   */
  @NonNull
  public final View groupCallFunctions;

  @NonNull
  public final View groupRemindMessage;

  @NonNull
  public final View groupSingleCallDetails;

  @NonNull
  public final View groupSlideToAnswerLayout;

  /**
   * bind stores an AppCompatImageView here; the second constructor a MaterialCardView.
   */
  @NonNull
  public final View imageBackground;

  /**
   * The five imgFunctionBg fields, imgMessage and imgRemindMe all receive AppCompatImageViews from
   * bind, while the second constructor accepts any View for them.
   */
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

  /**
   * bind stores a LottieAnimationView here, as it does for lotteIncomingDecline; the second
   * constructor takes RelativeLayouts for both.
   */
  @NonNull
  public final View lotteIncomingAccept;

  @NonNull
  public final View lotteIncomingDecline;

  /**
   * bind stores a SlideToActView; the second constructor a ConstraintLayout.
   */
  @NonNull
  public final View slideToAnswerView;

  /**
   * The only child field declared with a widget type; both constructors take a MaterialTextView
   * for it, so it needs no cast.
   */
  @NonNull
  public final MaterialTextView textSingleCallState;

  /**
   * Caller name and number are MaterialTextViews from bind; the second constructor passes a
   * RelativeLayout for the name and a SwitchButton for the number.
   */
  @NonNull
  public final View textSingleCallerName;

  @NonNull
  public final View textSingleCallerNumber;

  /**
   * bind stores a Chronometer and the second constructor a Toolbar, so a cast to Chronometer holds
   * only for a binding built by bind.
   */
  @NonNull
  public final View textSingleTimer;

  /**
   * txtBtnAccept, txtBtnDecline and txtDecline hold MaterialTextViews from bind and SwitchButtons
   * from the second constructor.
   */
  @NonNull
  public final View txtBtnAccept;

  @NonNull
  public final View txtBtnDecline;

  @NonNull
  public final View txtDecline;

  /**
   * bind stores a VideoView here; the second constructor accepts any View.
   */
  @NonNull
  public final View videoBackground;

  /**
   * Constructor for a ConstraintLayout root. Every field holds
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
        // Each argument goes to the field of the same name, in parameter order; no checks are
        // made, since bind has already rejected missing views.
        this.rootView = rootView;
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
   * Fills the same fields from a CoordinatorLayout root; parameters are not in field order, for
   * example, counting the root as first, imageBackground comes fifth and groupCallFunctions
   * thirteenth, so a caller must match arguments by position, not by the field list.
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
    // Assigns each field by name, so the differing parameter order does not change which field
    // each argument lands in.
    this.rootView = rootView;
    this.btnDecline = btnDecline;
    this.btnIncomingAccept = btnIncomingAccept;
    this.btnIncomingDecline = btnIncomingDecline;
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

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root as a plain View, since either constructor's root type may be stored.
        return rootView;
    }

    @NonNull
    public static ActivityFakeCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFakeCallScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params suit it; attaching is done by the
        // addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fake_call_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only below the given root, so attaching first does not change what it
        // finds.
        return bind(root);
    }

    @NonNull
    public static ActivityFakeCallScreenBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed lookup it still holds the ID that was missing.
        int id;
        // Labeled block: a failed lookup breaks out to the error path, and the return inside runs
        // only when every lookup has succeeded.
        missingId: {
            id = R.id.btn_decline;
            // findChildViewById is generic, so the expected type comes from this local; a child
            // with this ID but another type fails with a ClassCastException here rather than the
            // missing-view error.
            AppCompatImageView btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }
            id = R.id.btn_incoming_accept;
            AppCompatImageView btnIncomingAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnIncomingAccept == null) {
                break missingId;
            }
            id = R.id.btn_incoming_decline;
            AppCompatImageView btnIncomingDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnIncomingDecline == null) {
                break missingId;
            }
            id = R.id.group_call_functions;
            // Groups are found like widgets; bind requires each of the four group IDs to be
            // present.
            Group groupCallFunctions = ViewBindings.findChildViewById(rootView, id);
            if (groupCallFunctions == null) {
                break missingId;
            }
            id = R.id.group_remind_message;
            Group groupRemindMessage = ViewBindings.findChildViewById(rootView, id);
            if (groupRemindMessage == null) {
                break missingId;
            }
            id = R.id.group_single_call_details;
            Group groupSingleCallDetails = ViewBindings.findChildViewById(rootView, id);
            if (groupSingleCallDetails == null) {
                break missingId;
            }
            id = R.id.group_slide_to_answer_layout;
            Group groupSlideToAnswerLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupSlideToAnswerLayout == null) {
                break missingId;
            }
            id = R.id.image_background;
            AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageBackground == null) {
                break missingId;
            }
            id = R.id.img_function_bg_add_call_merge_call;
            AppCompatImageView imgFunctionBgAddCallMergeCall = ViewBindings.findChildViewById(rootView, id);
            if (imgFunctionBgAddCallMergeCall == null) {
                break missingId;
            }
            id = R.id.img_function_bg_hold_mute;
            AppCompatImageView imgFunctionBgHoldMute = ViewBindings.findChildViewById(rootView, id);
            if (imgFunctionBgHoldMute == null) {
                break missingId;
            }
            id = R.id.img_function_bg_keypad;
            AppCompatImageView imgFunctionBgKeypad = ViewBindings.findChildViewById(rootView, id);
            if (imgFunctionBgKeypad == null) {
                break missingId;
            }
            id = R.id.img_function_bg_speaker;
            AppCompatImageView imgFunctionBgSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (imgFunctionBgSpeaker == null) {
                break missingId;
            }
            id = R.id.img_function_bg_swipe_call_facetime;
            AppCompatImageView imgFunctionBgSwipeCallFacetime = ViewBindings.findChildViewById(rootView, id);
            if (imgFunctionBgSwipeCallFacetime == null) {
                break missingId;
            }
            id = R.id.img_message;
            AppCompatImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
            if (imgMessage == null) {
                break missingId;
            }
            id = R.id.img_remind_me;
            AppCompatImageView imgRemindMe = ViewBindings.findChildViewById(rootView, id);
            if (imgRemindMe == null) {
                break missingId;
            }
            id = R.id.lotte_incoming_accept;
            LottieAnimationView lotteIncomingAccept = ViewBindings.findChildViewById(rootView, id);
            if (lotteIncomingAccept == null) {
                break missingId;
            }
            id = R.id.lotte_incoming_decline;
            LottieAnimationView lotteIncomingDecline = ViewBindings.findChildViewById(rootView, id);
            if (lotteIncomingDecline == null) {
                break missingId;
            }
            id = R.id.slide_to_answer_view;
            SlideToActView slideToAnswerView = ViewBindings.findChildViewById(rootView, id);
            if (slideToAnswerView == null) {
                break missingId;
            }
            id = R.id.text_single_call_state;
            MaterialTextView textSingleCallState = ViewBindings.findChildViewById(rootView, id);
            if (textSingleCallState == null) {
                break missingId;
            }
            id = R.id.text_single_caller_name;
            MaterialTextView textSingleCallerName = ViewBindings.findChildViewById(rootView, id);
            if (textSingleCallerName == null) {
                break missingId;
            }
            id = R.id.text_single_caller_number;
            MaterialTextView textSingleCallerNumber = ViewBindings.findChildViewById(rootView, id);
            if (textSingleCallerNumber == null) {
                break missingId;
            }
            id = R.id.text_single_timer;
            // Expected as a Chronometer; a plain TextView with this ID would fail the cast.
            Chronometer textSingleTimer = ViewBindings.findChildViewById(rootView, id);
            if (textSingleTimer == null) {
                break missingId;
            }
            id = R.id.txt_btn_accept;
            MaterialTextView txtBtnAccept = ViewBindings.findChildViewById(rootView, id);
            if (txtBtnAccept == null) {
                break missingId;
            }
            id = R.id.txt_btn_decline;
            MaterialTextView txtBtnDecline = ViewBindings.findChildViewById(rootView, id);
            if (txtBtnDecline == null) {
                break missingId;
            }
            id = R.id.txt_decline;
            MaterialTextView txtDecline = ViewBindings.findChildViewById(rootView, id);
            if (txtDecline == null) {
                break missingId;
            }
            id = R.id.video_background;
            // The last lookup; reaching the return means all required children were found.
            VideoView videoBackground = ViewBindings.findChildViewById(rootView, id);
            if (videoBackground == null) {
                break missingId;
            }
            // Uses the ConstraintLayout constructor, so the layout's top element must be a
            // ConstraintLayout; the arguments follow that constructor's parameter order.
            return new ActivityFakeCallScreenBinding((ConstraintLayout) rootView, btnDecline, btnIncomingAccept, btnIncomingDecline, groupCallFunctions, groupRemindMessage, groupSingleCallDetails, groupSlideToAnswerLayout, imageBackground, imgFunctionBgAddCallMergeCall, imgFunctionBgHoldMute, imgFunctionBgKeypad, imgFunctionBgSpeaker, imgFunctionBgSwipeCallFacetime, imgMessage, imgRemindMe, lotteIncomingAccept, lotteIncomingDecline, slideToAnswerView, textSingleCallState, textSingleCallerName, textSingleCallerNumber, textSingleTimer, txtBtnAccept, txtBtnDecline, txtDecline, videoBackground);
        }
        // getResourceName turns the numeric ID into its full name, so a missing txt_decline, for
        // example, yields a message ending in id/txt_decline.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
