/*
 * Pairs an int roomId with a selfId string.
 */
package com.fh.baselib.event;

// 操作的直播间roomId 和当前用户的心跳id
public class RoomNumEvent {
    /**
     * Unlike most events here, both fields are package-private and can be changed through setters
     * after the event is built.
     */
    int roomId;
    String selfId;

    public RoomNumEvent(int roomId, String selfId) {
        this.roomId = roomId;
        this.selfId = selfId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getSelfId() {
        return selfId;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

}
