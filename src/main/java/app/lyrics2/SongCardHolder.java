/*
 * Shows a card dialog for a detail page, with a cover image, a title, a subtitle and four action
 * views. The constructor stores what to show and an onClick callback. setupViews copies the
 * optional hooks into the base dialog's show and dismiss callbacks. bindData loads the image with
 * Glide, sets the texts and label, and attaches a click handler to each action view. Only the
 * third action's behavior is written out here: it dismisses the dialog and then reports action 3
 * through onClick. The other three actions go to handler objects built with this dialog and a
 * numeric selector.
 */
package app.lyrics2;

import android.graphics.drawable.Drawable;

import app.base.ActionDispatcher2;
import app.callback.ClickHandler;
import app.common.SwitchFunction1;
import app.controller.base.BaseBindingDialog;
import app.detail.BaseDetailActivity;
import app.actions.SwitchLambda;
import app.callback.UiActionHandler;
import app.ui.ViewClicks;
import ui.binding.ProfileBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SongCardHolder extends BaseBindingDialog<ProfileBinding> {
    /**
     * The source is typed as Object because it is handed unchanged to Glide's load, which accepts
     * several source types.
     */
    public final Object imageSource;
    public final String titleText;
    public final String subtitleText;
    public final int placeholderResId;
    public final int labelResId;
    public final Function1<? super Integer, Unit> onClick;

    /**
     * Hooks a detail page may set before show(). onPrimaryClick runs once the card shows and
     * onSecondaryClick when it closes (the playlist page holds its banner back meanwhile and then
     * refreshes it), unless the show/dismiss callbacks are already set; onHideClick and
     * onBatchClick are the folder page's hide and batch hooks. Null means nothing to run.
     */
    public Function0 onPrimaryClick;
    public Function0 onSecondaryClick;
    public Function0 onHideClick;
    public Function0 onBatchClick;

    /**
     * Shorter constructor: it fixes the placeholder and label resources, and the third string
     * argument becomes the image source.
     */
    public SongCardHolder(BaseDetailActivity baseDetailActivity, String str, String str2, String str3, Function1 function1) {
        this(baseDetailActivity, str, str2, str3, 2131232059, 2131951907, function1);
    }

    @Override
    public final void setupViews() {
        // A hook fills a callback only when the callback is still null, so callbacks the base
        // dialog already has take precedence.
        if (onShowCallback == null) {
            onShowCallback = onPrimaryClick;
        }
        if (onDismissCallback == null) {
            onDismissCallback = onSecondaryClick;
        }
    }

    @Override
    public final void bindData() {
        ProfileBinding profileBinding = getBinding();
        // The placeholder resource shows in imageCover until the image source has loaded.
        RequestManager requestManager = Glide.with(this.activity);
        Object source = this.imageSource;
        ((RequestBuilder) requestManager.as(Drawable.class).load(source).placeholder(this.placeholderResId)).into(profileBinding.imageCover);
        profileBinding.textTitle.setText(this.titleText);
        profileBinding.textSubtitle.setText(this.subtitleText);
        ActionDispatcher2 actionDispatcher2 = new ActionDispatcher2(this, 11);
        ViewClicks.setOnClick(profileBinding.actionFirst, actionDispatcher2);
        ClickHandler clickHandler = new ClickHandler(this, 11);
        ViewClicks.setOnClick(profileBinding.actionSecond, clickHandler);
        // The label is read from resources on every bind, using the id chosen at construction.
        profileBinding.labelFirst.setText(getContext().getString(this.labelResId));
        // The dialog is dismissed before onClick runs. A null onClick means the third action only
        // closes the card.
        Function1<Object, Unit> uiActionHandler = view -> { dismiss(); if (onClick != null) onClick.invoke(3); return Unit.INSTANCE; };
        ViewClicks.setOnClick(profileBinding.actionThird, uiActionHandler);
        SwitchLambda switchLambda = new SwitchLambda(this, 12);
        ViewClicks.setOnClick(profileBinding.actionFourth, switchLambda);
    }

    public SongCardHolder(@NotNull BaseDetailActivity baseDetailActivity, Object obj, String str, String str2, int i, int i2, Function1 function1) {
        super(baseDetailActivity, new SwitchFunction1(4), 2132017462);
        this.imageSource = obj;
        this.titleText = str;
        this.subtitleText = str2;
        this.placeholderResId = i;
        this.labelResId = i2;
        this.onClick = function1;
    }
}
