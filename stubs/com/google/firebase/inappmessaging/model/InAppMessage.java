// Stand-in for Firebase In-App Messaging's InAppMessage model: only the campaign id the metrics
// logger records. Not served.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
    private final String campaignId;

    public InAppMessage(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignId() {
        return campaignId;
    }
}
