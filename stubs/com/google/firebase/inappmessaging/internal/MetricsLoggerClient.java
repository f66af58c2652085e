// Stand-in for Firebase In-App Messaging's MetricsLoggerClient: builds CampaignAnalytics events for a
// campaign message and hands their bytes to the engagement logger. Not served. Only the members the
// app's merged listeners (ResultDispatcher, QueryCallbackHandler, MultiTargetHandler) use.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.CampaignAnalytics;
import com.google.firebase.inappmessaging.DismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason;
import com.google.firebase.inappmessaging.RenderErrorReason;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.EnumMap;
import java.util.Map;

public class MetricsLoggerClient {
    public static final Map<InAppMessagingDismissType, DismissType> dismissTransform = new EnumMap<>(InAppMessagingDismissType.class);
    public static final Map<InAppMessagingErrorReason, RenderErrorReason> errorTransform = new EnumMap<>(InAppMessagingErrorReason.class);

    static {
        dismissTransform.put(InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE, DismissType.UNKNOWN_DISMISS_TYPE);
        dismissTransform.put(InAppMessagingDismissType.AUTO, DismissType.AUTO);
        dismissTransform.put(InAppMessagingDismissType.CLICK, DismissType.CLICK);
        dismissTransform.put(InAppMessagingDismissType.SWIPE, DismissType.SWIPE);
        errorTransform.put(InAppMessagingErrorReason.UNSPECIFIED_RENDER_ERROR, RenderErrorReason.UNSPECIFIED_RENDER_ERROR);
        errorTransform.put(InAppMessagingErrorReason.IMAGE_FETCH_ERROR, RenderErrorReason.IMAGE_FETCH_ERROR);
        errorTransform.put(InAppMessagingErrorReason.IMAGE_DISPLAY_ERROR, RenderErrorReason.IMAGE_DISPLAY_ERROR);
        errorTransform.put(InAppMessagingErrorReason.IMAGE_UNSUPPORTED_FORMAT, RenderErrorReason.IMAGE_UNSUPPORTED_FORMAT);
    }

    public final EngagementMetricsLoggerInterface engagementMetricsLogger;

    public MetricsLoggerClient(EngagementMetricsLoggerInterface engagementMetricsLogger) {
        this.engagementMetricsLogger = engagementMetricsLogger;
    }

    public CampaignAnalytics.Builder createCampaignAnalyticsBuilder(InAppMessage message, String installationId) {
        return CampaignAnalytics.newBuilder()
                .setCampaignId(message.getCampaignId())
                .setInstallationId(installationId)
                .setClientTimestampMillis(System.currentTimeMillis());
    }
}
