package com.fh.baselib.entity;

import java.io.Serializable;

/**
 * 视频房间人数
 */
public class TxVideoRoomNum implements Serializable {
}
