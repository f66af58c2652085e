// Stand-in for Firebase In-App Messaging's DismissType (how a campaign message was dismissed, as
// logged in CampaignAnalytics). Not served.
package com.google.firebase.inappmessaging;

public enum DismissType {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
}
