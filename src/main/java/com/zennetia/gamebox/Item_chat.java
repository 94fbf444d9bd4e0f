package com.zennetia.gamebox;

/**
 * One chat message (ChatPage). isMe marks the messages sent from this account's gmail, which are
 * shown on the other side of the list.
 */
public class Item_chat {
    private boolean isMe;
    private String user, avatar, message;

    public Item_chat(boolean isMe, String user, String avatar, String message) {
        this.isMe = isMe;
        this.user = user;
        this.avatar = avatar;
        this.message = message;
    }

    public boolean getisMe() {
        return isMe;
    }

    public String getuser() {
        return user;
    }

    public String getavatar() {
        return avatar;
    }

    public String getmessage() {
        return message;
    }
}
