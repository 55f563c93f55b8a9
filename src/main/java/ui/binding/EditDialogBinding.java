/*
 * Builds a binding for an edit dialog from the dialog_edit layout. inflate creates the view tree,
 * and bind finds six required children under its root and passes them, with the root cast to
 * ShapeLinearLayout, to the constructor. bind stops at the first id it cannot find and throws a
 * NullPointerException that names that id. A layout change that drops or renames one of these
 * views therefore fails at binding time rather than at first use.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.frame.arch.view.shapeview.ShapeEditText;
import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerex.musicplayer.mp3.audio.player.R;

public final class EditDialogBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ShapeEditText inputField;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView hintText;

  public EditDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView confirmButton,
      @NonNull ShapeEditText inputField, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.inputField = inputField;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


  /** Inflates dialog_edit without a parent, as the dialog sets it as its content view. */
  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root element are not turned into
    // LayoutParams.
    return bind(inflater.inflate(R.layout.dialog_edit, null, false));
  }

  @NonNull
  public static EditDialogBinding bind(@NonNull View root) {
    // id is reassigned before each lookup, so when the chain falls through it still holds the id
    // that just returned null. For example, if R.id.shape_text_view is absent, the message names
    // that resource.
    int id = R.id.artist;
    // Local names follow the fields, not the resource ids. The view with id artist becomes
    // cancelButton, and each later lookup maps in the same fixed order to a constructor parameter.
    ShapeTextView cancelButton = ViewBindings.findChildViewById(root, id);
    if (cancelButton != null) {
      id = R.id.shape_text_view;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(root, id);
      if (confirmButton != null) {
        id = R.id.edit_text;
        ShapeEditText inputField = ViewBindings.findChildViewById(root, id);
        if (inputField != null) {
          id = R.id.edit_text_0768;
          AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
          if (titleText != null) {
            id = R.id.edit_text_0769;
            AppCompatTextView messageText = ViewBindings.findChildViewById(root, id);
            if (messageText != null) {
              id = R.id.title_text_07c9;
              AppCompatTextView hintText = ViewBindings.findChildViewById(root, id);
              if (hintText != null) {
                // The cast assumes the layout's root element is a ShapeLinearLayout. Any other
                // root type throws ClassCastException here, after all six children have been
                // found.
                return new EditDialogBinding((ShapeLinearLayout) root, cancelButton, confirmButton,
                    inputField, titleText, messageText, hintText);
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
