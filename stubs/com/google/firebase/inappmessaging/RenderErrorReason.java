// Stand-in for Firebase In-App Messaging's RenderErrorReason (why a campaign message could not be
// shown, as logged in CampaignAnalytics). Not served.
package com.google.firebase.inappmessaging;

public enum RenderErrorReason {
    UNSPECIFIED_RENDER_ERROR,
    IMAGE_FETCH_ERROR,
    IMAGE_DISPLAY_ERROR,
    IMAGE_UNSUPPORTED_FORMAT
}
