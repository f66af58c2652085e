// Stand-in for Firebase In-App Messaging's EventType (kinds of campaign events the app logs).
// Keeps nothing in memory.
package com.google.firebase.inappmessaging;

public enum EventType {
    IMPRESSION_EVENT_TYPE,
    CLICK_EVENT_TYPE
}
