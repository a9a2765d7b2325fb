/*
 * Gives typed access to the child views of a layout whose root is a NestedScrollView. bind() looks
 * up each required child by resource id in a fixed order and stops at the first lookup that
 * returns null. It then throws a NullPointerException carrying that id's resource name. When every
 * lookup succeeds, bind() passes all the views and the cast root to the private constructor, which
 * only stores them. getRoot() later hands back that root.
 */
package com.ralvovio.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * points to after bind() returns it.
 */
public final class FragmentMainMineBinding implements ViewBinding {
    /**
     * Holds the view given to bind(), the same view every child lookup searched under. It stays
     * private and is reached only through getRoot().
     */
    @NonNull
    private final NestedScrollView rootView;
    /**
     * Each public field's declared type must match the class the layout inflates for its id.
     * bind() casts each lookup result to that type, and a mismatch throws ClassCastException
     * instead of the missing-view error.
     */
    @NonNull
    public final RelativeLayout btnCheckin;
    @NonNull
    public final RelativeLayout btnEmail;
    @NonNull
    public final TextView btnExcharge;
    @NonNull
    public final RelativeLayout btnOrder;
    @NonNull
    public final RelativeLayout btnPrivacy;
    @NonNull
    public final RelativeLayout btnRate;
    @NonNull
    public final RelativeLayout btnShare;
    /**
     * Typed as plain View, like itemInfo and itemTraffic, so bind() does no cast for it and
     * accepts any view class under that id.
     */
    @NonNull
    public final View btnSign;
    @NonNull
    public final ImageView btnSignOut;
    @NonNull
    public final RelativeLayout btnTelegram;
    @NonNull
    public final TextView btnTrafficReset;
    @NonNull
    public final RelativeLayout btnUsage;
    @NonNull
    public final RelativeLayout btnWebsite;
    @NonNull
    public final ImageView image;
    @NonNull
    public final View itemInfo;
    @NonNull
    public final View itemTraffic;
    @NonNull
    public final RelativeLayout layoutBal;
    @NonNull
    public final ConstraintLayout layoutContact;
    @NonNull
    public final ConstraintLayout layoutContent;
    /**
     * layoutInfo is the only LinearLayout field. If the layout changes that view's class, the
     * field, the parameter and the cast in bind() must all change together.
     */
    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    public final RelativeLayout layoutInvite;
    @NonNull
    public final RelativeLayout layoutPassword;
    @NonNull
    public final RelativeLayout layoutTicket;
    @NonNull
    public final ConstraintLayout layoutTraffic;
    @NonNull
    public final RelativeLayout layoutVip;
    @NonNull
    public final RelativeLayout layoutVipExpire;
    @NonNull
    public final ProgressBar progressTraffic;
    /**
     * text01 through textVipExpireDate all share the TextView type, so the compiler cannot catch
     * two of them being swapped when they are passed to the constructor.
     */
    @NonNull
    public final TextView text01;
    @NonNull
    public final TextView text02;
    @NonNull
    public final TextView text03;
    @NonNull
    public final TextView text15;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @NonNull
    public final TextView text7;
    @NonNull
    public final TextView textEmail;
    @NonNull
    public final TextView textMoney;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textTrafficProgress;
    @NonNull
    public final TextView textTrafficToday;
    @NonNull
    public final TextView textTrafficTotal;
    @NonNull
    public final TextView textTrafficUsed;
    @NonNull
    public final TextView textVip;
    @NonNull
    public final TextView textVipExpireDate;

    private FragmentMainMineBinding(@NonNull NestedScrollView rootView, @NonNull RelativeLayout btnCheckin,
            @NonNull RelativeLayout btnEmail, @NonNull TextView btnExcharge, @NonNull RelativeLayout btnOrder,
            @NonNull RelativeLayout btnPrivacy, @NonNull RelativeLayout btnRate, @NonNull RelativeLayout btnShare,
            @NonNull View btnSign, @NonNull ImageView btnSignOut, @NonNull RelativeLayout btnTelegram,
            @NonNull TextView btnTrafficReset, @NonNull RelativeLayout btnUsage, @NonNull RelativeLayout btnWebsite,
            @NonNull ImageView image, @NonNull View itemInfo, @NonNull View itemTraffic,
            @NonNull RelativeLayout layoutBal, @NonNull ConstraintLayout layoutContact,
            @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutInfo,
            @NonNull RelativeLayout layoutInvite, @NonNull RelativeLayout layoutPassword,
            @NonNull RelativeLayout layoutTicket, @NonNull ConstraintLayout layoutTraffic,
            @NonNull RelativeLayout layoutVip, @NonNull RelativeLayout layoutVipExpire,
            @NonNull ProgressBar progressTraffic, @NonNull TextView text01, @NonNull TextView text02,
            @NonNull TextView text03, @NonNull TextView text15, @NonNull TextView text3, @NonNull TextView text4,
            @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView textEmail,
            @NonNull TextView textMoney, @NonNull TextView textName, @NonNull TextView textTrafficProgress,
            @NonNull TextView textTrafficToday, @NonNull TextView textTrafficTotal,
            @NonNull TextView textTrafficUsed, @NonNull TextView textVip, @NonNull TextView textVipExpireDate) {
        // These are plain stores with no null checks of their own; all checking happens earlier in
        // bind().
        this.rootView = rootView;
        this.btnCheckin = btnCheckin;
        this.btnEmail = btnEmail;
        this.btnExcharge = btnExcharge;
        this.btnOrder = btnOrder;
        this.btnPrivacy = btnPrivacy;
        this.btnRate = btnRate;
        this.btnShare = btnShare;
        this.btnSign = btnSign;
        this.btnSignOut = btnSignOut;
        this.btnTelegram = btnTelegram;
        this.btnTrafficReset = btnTrafficReset;
        this.btnUsage = btnUsage;
        this.btnWebsite = btnWebsite;
        this.image = image;
        this.itemInfo = itemInfo;
        this.itemTraffic = itemTraffic;
        this.layoutBal = layoutBal;
        this.layoutContact = layoutContact;
        this.layoutContent = layoutContent;
        this.layoutInfo = layoutInfo;
        this.layoutInvite = layoutInvite;
        this.layoutPassword = layoutPassword;
        this.layoutTicket = layoutTicket;
        this.layoutTraffic = layoutTraffic;
        this.layoutVip = layoutVip;
        this.layoutVipExpire = layoutVipExpire;
        this.progressTraffic = progressTraffic;
        this.text01 = text01;
        this.text02 = text02;
        this.text03 = text03;
        this.text15 = text15;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.textEmail = textEmail;
        this.textMoney = textMoney;
        this.textName = textName;
        this.textTrafficProgress = textTrafficProgress;
        this.textTrafficToday = textTrafficToday;
        this.textTrafficTotal = textTrafficTotal;
        this.textTrafficUsed = textTrafficUsed;
        this.textVip = textVip;
        this.textVipExpireDate = textVipExpireDate;
    }

    /**
     * Returns the root already narrowed to NestedScrollView, so callers can attach or return the
     * whole layout without another cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Wraps an already inflated root and does not inflate anything itself. The first lookup that
     * comes back null ends the search, so later views are never looked up. For example, if
     * btnCheckin and textVip were both absent, the error names btnCheckin because it is checked
     * first. Reordering the blocks changes which id gets reported.
     */
    @NonNull
    public static FragmentMainMineBinding bind(@NonNull View rootView) {
        // id always holds the last looked-up view id, so the error can name the missing view.
        int id;
        // A labelled block used as a forward jump: any break missingId skips the remaining lookups
        // and the return and lands on the error code after the block. The only normal exit is the
        // return at its end.
        missingId:
        {
            id = R.id.btnCheckin;
            // The cast comes before the null check. That is harmless for an absent view, since
            // casting null yields null, but a view of an unrelated class under this id throws
            // ClassCastException right here.
            RelativeLayout btnCheckin = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            // A null result counts as missing. Every block below repeats this same three-step
            // pattern, so a new view is added by copying one block and placing it where its
            // position in the check order is wanted.
            if (btnCheckin == null) {
                break missingId;
            }

            id = R.id.btnEmail;
            RelativeLayout btnEmail = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (btnEmail == null) {
                break missingId;
            }

            id = R.id.btnExcharge;
            TextView btnExcharge = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (btnExcharge == null) {
                break missingId;
            }

            id = R.id.btnOrder;
            RelativeLayout btnOrder = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (btnOrder == null) {
                break missingId;
            }

            id = R.id.btnPrivacy;
            RelativeLayout btnPrivacy = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (btnPrivacy == null) {
                break missingId;
            }

            id = R.id.btnRate;
            RelativeLayout btnRate = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btnShare;
            RelativeLayout btnShare = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnSign;
            // There is no cast here because the field is a plain View, so only a missing view can
            // fail this step.
            View btnSign = ViewLookup.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }

            id = R.id.btnSignOut;
            ImageView btnSignOut = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (btnSignOut == null) {
                break missingId;
            }

            id = R.id.btnTelegram;
            RelativeLayout btnTelegram = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (btnTelegram == null) {
                break missingId;
            }

            id = R.id.btnTrafficReset;
            TextView btnTrafficReset = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (btnTrafficReset == null) {
                break missingId;
            }

            id = R.id.btnUsage;
            RelativeLayout btnUsage = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (btnUsage == null) {
                break missingId;
            }

            id = R.id.btnWebsite;
            RelativeLayout btnWebsite = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (btnWebsite == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.itemInfo;
            View itemInfo = ViewLookup.findChildViewById(rootView, id);
            if (itemInfo == null) {
                break missingId;
            }

            id = R.id.itemTraffic;
            View itemTraffic = ViewLookup.findChildViewById(rootView, id);
            if (itemTraffic == null) {
                break missingId;
            }

            id = R.id.layoutBal;
            RelativeLayout layoutBal = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (layoutBal == null) {
                break missingId;
            }

            id = R.id.layoutContact;
            // A cast to ConstraintLayout also accepts any subclass the layout uses, so a more
            // specific container under this id still binds.
            ConstraintLayout layoutContact = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
            if (layoutContact == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            ConstraintLayout layoutContent = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutInfo;
            LinearLayout layoutInfo = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.layoutInvite;
            RelativeLayout layoutInvite = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (layoutInvite == null) {
                break missingId;
            }

            id = R.id.layoutPassword;
            RelativeLayout layoutPassword = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (layoutPassword == null) {
                break missingId;
            }

            id = R.id.layoutTicket;
            RelativeLayout layoutTicket = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (layoutTicket == null) {
                break missingId;
            }

            id = R.id.layoutTraffic;
            ConstraintLayout layoutTraffic = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
            if (layoutTraffic == null) {
                break missingId;
            }

            id = R.id.layoutVip;
            RelativeLayout layoutVip = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (layoutVip == null) {
                break missingId;
            }

            id = R.id.layoutVipExpire;
            RelativeLayout layoutVipExpire = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
            if (layoutVipExpire == null) {
                break missingId;
            }

            id = R.id.progressTraffic;
            // A ProgressBar subclass under this id passes the cast too; any other class throws
            // ClassCastException before the null test.
            ProgressBar progressTraffic = (ProgressBar) ViewLookup.findChildViewById(rootView, id);
            if (progressTraffic == null) {
                break missingId;
            }

            // The numbered text views are checked as listed: text01, text02, text03, text15, then
            // text3 to text7. That order decides which one an error names when several are
            // missing.
            id = R.id.text01;
            TextView text01 = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (text01 == null) {
                break missingId;
            }

            id = R.id.text02;
            TextView text02 = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (text02 == null) {
                break missingId;
            }

            id = R.id.text03;
            TextView text03 = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (text03 == null) {
                break missingId;
            }

            id = R.id.text15;
            TextView text15 = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (text15 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text5;
            TextView text5 = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.text6;
            TextView text6 = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            id = R.id.text7;
            TextView text7 = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = R.id.textEmail;
            TextView textEmail = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (textEmail == null) {
                break missingId;
            }

            id = R.id.textMoney;
            TextView textMoney = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (textMoney == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textTrafficProgress;
            TextView textTrafficProgress = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (textTrafficProgress == null) {
                break missingId;
            }

            id = R.id.textTrafficToday;
            TextView textTrafficToday = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (textTrafficToday == null) {
                break missingId;
            }

            id = R.id.textTrafficTotal;
            TextView textTrafficTotal = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (textTrafficTotal == null) {
                break missingId;
            }

            id = R.id.textTrafficUsed;
            TextView textTrafficUsed = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (textTrafficUsed == null) {
                break missingId;
            }

            id = R.id.textVip;
            TextView textVip = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (textVip == null) {
                break missingId;
            }

            id = R.id.textVipExpireDate;
            // This is the final lookup; getting past its null test means every required child
            // resolved.
            TextView textVipExpireDate = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (textVipExpireDate == null) {
                break missingId;
            }

            // The root is cast only here, after all children were found. A root that is not a
            // NestedScrollView therefore fails with ClassCastException only when every child is
            // present; otherwise the missing-view NullPointerException comes first.
            return new FragmentMainMineBinding((NestedScrollView) rootView, btnCheckin, btnEmail, btnExcharge,
                    btnOrder, btnPrivacy, btnRate, btnShare, btnSign, btnSignOut, btnTelegram, btnTrafficReset,
                    btnUsage, btnWebsite, image, itemInfo, itemTraffic, layoutBal, layoutContact, layoutContent,
                    layoutInfo, layoutInvite, layoutPassword, layoutTicket, layoutTraffic, layoutVip, layoutVipExpire,
                    progressTraffic, text01, text02, text03, text15, text3, text4, text5, text6, text7, textEmail,
                    textMoney, textName, textTrafficProgress, textTrafficToday, textTrafficTotal, textTrafficUsed,
                    textVip, textVipExpireDate);
        }
        // Reached only through a break. It turns the numeric id into its resource name through the
        // root's Resources so the message is readable; an id with no resource name makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means a caller never receives a half-filled binding.
        // Code that wants to tolerate an absent view has to catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
