package com.android.autohome.feature.buy.event;

/**
 * Asks the group list to remove one member (uid) from a customer group.
 */
public class DeleteGroupUserEvent {

    private String groupId;
    private String uid;

    public DeleteGroupUserEvent(String groupId, String uid) {
        this.groupId = groupId;
        this.uid = uid;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUid() {
        return uid;
    }
}
