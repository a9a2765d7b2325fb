/*
 * Binds the sign-up layout to typed fields. inflate builds the layout and passes its root to bind.
 * bind looks up each required view in turn, stops at the first one that cannot be found, and
 * throws with that view's resource name. Only when every lookup succeeds does it call the private
 * constructor, so a returned binding never holds a null field. Callers then read the public final
 * fields directly, and getRoot returns the view to install as content.
 */
package com.ralvovio.demo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPasswordDisplay;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final Button btnSubmit;

  /**
   * This field is looked up by R.id.fb, not by an id matching its name. qqLink, telegramLink and
   * wechatLink are likewise found by qq, tg and wx, so renaming a field does not change the id it
   * needs.
   */
  @NonNull
  public final RadioButton facebookLink;

  /**
   * A ConstraintLayout Group is a helper, not a container: setting its visibility applies to the
   * views it references.
   */
  @NonNull
  public final Group groupContact;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputContact;

  @NonNull
  public final EditText inputInvite;

  @NonNull
  public final EditText inputNickname;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final RadioButton qqLink;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text3;

  @NonNull
  public final RadioButton telegramLink;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton wechatLink;

  /**
   * The constructor is private, so bind is the only path that creates a binding, and it has
   * already null-checked every argument passed here.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPasswordDisplay, @NonNull TextView btnSendCode,
      @NonNull Button btnSubmit, @NonNull RadioButton facebookLink, @NonNull Group groupContact,
      @NonNull ImageView image, @NonNull EditText inputCode, @NonNull EditText inputContact,
      @NonNull EditText inputInvite, @NonNull EditText inputNickname,
      @NonNull EditText inputPassword, @NonNull EditText inputUsername, @NonNull RadioButton qqLink,
      @NonNull RadioGroup radio, @NonNull TextView text1, @NonNull TextView text3,
      @NonNull RadioButton telegramLink, @NonNull Toolbar toolbar,
      @NonNull RadioButton wechatLink) {
    this.rootView = rootView;
    this.btnPasswordDisplay = btnPasswordDisplay;
    this.btnSendCode = btnSendCode;
    this.btnSubmit = btnSubmit;
    this.facebookLink = facebookLink;
    this.groupContact = groupContact;
    this.image = image;
    this.inputCode = inputCode;
    this.inputContact = inputContact;
    this.inputInvite = inputInvite;
    this.inputNickname = inputNickname;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
    this.qqLink = qqLink;
    this.radio = radio;
    this.text1 = text1;
    this.text3 = text3;
    this.telegramLink = telegramLink;
    this.toolbar = toolbar;
    this.wechatLink = wechatLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, so bind receives the
    // layout's own root; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after an early break it holds exactly the id that
    // was not found.
    int id;
    // The label has the same name as the String declared after the block; labels and local
    // variables use separate namespaces, so the two do not clash.
    missingId: {
      // Lookups run in order of id name. If both inputCode and inputPassword are absent, the error
      // names inputCode, because it is checked first and the break skips every later lookup.
      id = R.id.btnPasswordDisplay;
      ImageView btnPasswordDisplay = ViewFinder.findView(rootView, id);
      if (btnPasswordDisplay == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      TextView btnSendCode = ViewFinder.findView(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewFinder.findView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fb;
      RadioButton facebookLink = ViewFinder.findView(rootView, id);
      if (facebookLink == null) {
        break missingId;
      }

      id = R.id.groupContact;
      Group groupContact = ViewFinder.findView(rootView, id);
      if (groupContact == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewFinder.findView(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inputCode;
      EditText inputCode = ViewFinder.findView(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.inputContact;
      EditText inputContact = ViewFinder.findView(rootView, id);
      if (inputContact == null) {
        break missingId;
      }

      id = R.id.inputInvite;
      EditText inputInvite = ViewFinder.findView(rootView, id);
      if (inputInvite == null) {
        break missingId;
      }

      id = R.id.inputNickname;
      EditText inputNickname = ViewFinder.findView(rootView, id);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      EditText inputPassword = ViewFinder.findView(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputUsername;
      EditText inputUsername = ViewFinder.findView(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.qq;
      RadioButton qqLink = ViewFinder.findView(rootView, id);
      if (qqLink == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = ViewFinder.findView(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewFinder.findView(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewFinder.findView(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tg;
      RadioButton telegramLink = ViewFinder.findView(rootView, id);
      if (telegramLink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wx;
      RadioButton wechatLink = ViewFinder.findView(rootView, id);
      if (wechatLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child view was found.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, btnPasswordDisplay, btnSendCode,
          btnSubmit, facebookLink, groupContact, image, inputCode, inputContact, inputInvite,
          inputNickname, inputPassword, inputUsername, qqLink, radio, text1, text3, telegramLink,
          toolbar, wechatLink);
    }
    // getResourceName returns the package:type/entry form. A missing toolbar, for example, gives a
    // message ending in ":id/toolbar", which points straight at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never gets a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
