// Stand-in for Firebase In-App Messaging's CampaignAnalytics record (one metrics event about a
// campaign: impression, click, dismiss or render error). Not served. toByteArray gives a plain
// UTF-8 "key=value" text instead of the protobuf encoding.
package com.google.firebase.inappmessaging;

import java.nio.charset.StandardCharsets;

/**
 * There are no getters, so a built record can be read back only through toByteArray's text, unlike
 * the protobuf message.
 */
public final class CampaignAnalytics {
    private final String campaignId;
    private final String installationId;
    private final long clientTimestampMillis;
    private final EventType eventType;
    private final DismissType dismissType;
    private final RenderErrorReason renderErrorReason;

    private CampaignAnalytics(Builder b) {
        this.campaignId = b.campaignId;
        this.installationId = b.installationId;
        this.clientTimestampMillis = b.clientTimestampMillis;
        this.eventType = b.eventType;
        this.dismissType = b.dismissType;
        this.renderErrorReason = b.renderErrorReason;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public byte[] toByteArray() {
        StringBuilder sb = new StringBuilder();
        sb.append("campaign_id=").append(campaignId)
                .append(";installation_id=").append(installationId)
                .append(";client_timestamp_millis=").append(clientTimestampMillis);
        if (eventType != null) sb.append(";event_type=").append(eventType);
        if (dismissType != null) sb.append(";dismiss_type=").append(dismissType);
        if (renderErrorReason != null) sb.append(";render_error_reason=").append(renderErrorReason);
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * These setters accept null, and an unset field prints as the text null; the protobuf
     * builder's setters reject null.
     */
    public static final class Builder {
        private String campaignId;
        private String installationId;
        private long clientTimestampMillis;
        private EventType eventType;
        private DismissType dismissType;
        private RenderErrorReason renderErrorReason;

        private Builder() {
        }

        public Builder setCampaignId(String value) {
            campaignId = value;
            return this;
        }

        public Builder setInstallationId(String value) {
            installationId = value;
            return this;
        }

        public Builder setClientTimestampMillis(long value) {
            clientTimestampMillis = value;
            return this;
        }

        public Builder setEventType(EventType value) {
            eventType = value;
            return this;
        }

        public Builder setDismissType(DismissType value) {
            dismissType = value;
            return this;
        }

        public Builder setRenderErrorReason(RenderErrorReason value) {
            renderErrorReason = value;
            return this;
        }

        public CampaignAnalytics build() {
            return new CampaignAnalytics(this);
        }
    }
}
