/*
 * Holds the integer codes for a device protocol: packet type numbers for the local (LAN) and outer
 * (server) families, fixed lengths per packet type, socket event codes, server return codes and
 * the UDP/TCP packet kinds. The local and outer families reuse the same numbers, for example 1 is
 * both TYPE_LOCAL_SCAN and TYPE_OUTER_LOGIN. A type code is therefore meaningful only together
 * with the family it was read under.
 */
package io.xlink.wifi.sdk.global;

/**
 * 常量
 */
public final class SdkConstants {

    /**
     * APP_ID属性名
     */
    public static final String APP_ID = "APP_ID";

    /**
     * APP_KEY属性名
     */
    public static final String APP_KEY = "APP_KEY";

    /**
     * The private constructor, together with the final class, stops instantiation, so the
     * constants are reached only through the class name.
     */
    private SdkConstants() {
    }

    /**
     * 局域网搜索设备
     */
    public static final int TYPE_LOCAL_SCAN = 1;

    /**
     * 局域网设备握手
     */
    public static final int TYPE_LOCAL_HANDSHAKE = 2;

    /**
     * 局域网设备探测
     */
    public static final int TYPE_LOCAL_PROBE = 3;

    /**
     * 局域网命令
     */
    public static final int TYPE_LOCAL_SET = 4;

    /**
     * 局域网同步
     */
    public static final int TYPE_LOCAL_SYNC = 5;

    /**
     * 局域网透传
     */
    public static final int TYPE_LOCAL_PIPE = 8;

    /**
     * 局域网设置设备账号密码
     */
    public static final int TYPE_LOCAL_SPW = 9;

    /**
     * 局域网设置设备账号密码ack
     */
    public static final int TYPE_LOCAL_SETACK = 11;

    /**
     * 局域网获取子密钥
     */
    public static final int TYPE_LOCAL_GETSUBKEY = 7;

    /**
     * 局域网心跳
     */
    public static final int TYPE_LOCAL_PING = 13;

    /**
     * 登录
     */
    public static final int TYPE_OUTER_LOGIN = 1;

    /**
     * 服务器订阅
     */
    public static final int TYPE_OUTER_SUBSCRIPTION = 9;

    /**
     * 服务器透传
     */
    public static final int TYPE_OUTER_PIPE = 7;
    /**
     * The outer probe code is 10, while the local probe code is 3, so the two families cannot
     * share one probe constant.
     */
    public static final int TYPE_OUTER_PROBE = 10;

    /**
     * The outer ping code is 13, the same value as TYPE_LOCAL_PING.
     */
    public static final int TYPE_OUTER_PING = 13;

    /**
     * 断开连接
     */
    public static final int TYPE_LOCAL_BYEBYE = 14;
    /**
     * The outer disconnect code is 14, the same value as TYPE_LOCAL_BYEBYE.
     */
    public static final int TYPE_OUTER_DISCONNECT = 14;
    /**
     * 服务器同步透传
     */
    public static final int TYPE_OUTER_PIPE_SYNC = 8;
    /**
     * The outer set and sync codes are 3 and 4, while the local set and sync codes are 4 and 5.
     * Swapping a local constant for an outer one therefore changes the value sent.
     */
    public static final int TYPE_OUTER_SET = 3;
    public static final int TYPE_OUTER_SYNC = 4;

    /**
     * 设置设备云密码
     */
    public static final int TYPE_OUTER_SETPWD = 5;
    /**
     * 设备事件
     */
    public static final int TYPE_OUTER_EVENT = 12;
    /**
     * HTTP任务消息ID
     */
    public static final int HTTP_TASK_MSGID = 999;

    /**
     * 扫描返回包裹扫描类型.MAC
     */
    public static final int SCNA_MAC = 1;

    /**
     * 扫描返回包裹扫描类型.产品
     */
    public static final int SCNA_PRODUCT = 2;

    /**
     * Socket event codes: 1 to 3 cover UDP events and 4 to 6 cover TCP events, and no two of them
     * share a value.
     */
    public static final int UDP_BIND_SUCCEED = 1;
    public static final int UDP_BIND_FAIL = 2;
    public static final int UDP_DISCONNECT = 3;
    public static final int TCP_CONNECT_SUCCEED = 4;
    public static final int TCP_CONNECT_FAIL = 5;
    public static final int TCP_DISCONNECT = 6;
    /**
     * header length
     */
    public static final int LENGTH_HEADER = 5;
    /**
     * Some lengths are written as sums and evaluate as follows: 1 + 4 + 5 = 10 here, 1 + 1 + 5 = 7
     * for probe, pipe sync and set, and 1 + 1 + 2 = 4 for scan. The final 5 in the first three
     * sums equals LENGTH_HEADER.
     */
    public static final int LENGTH_OUTER_LOGIN = 1 + 4 + 5;
    public static final int LENGTH_OUTER_SUBSCRIPTION = 53;
    public static final int LENGTH_OUTER_PIPE = 7;
    public static final int LENGTH_OUTER_PIPE_RESPONSE = 7;
    public static final int LENGTH_LOCAL_PING = 2;
    /**
     * 1 + 1 + 5 = 7, the same value as LENGTH_OUTER_PIPE.
     */
    public static final int LENGTH_OUTER_PROBE = 1 + 1 + 5;
    public static final int LENGTH_OUTER_DISCONNECT = 1;
    public static final int LENGTH_OUTER_PIPE_SYNC = 1 + 1 + 5;
    public static final int LENGTH_LOCAL_PROBE = 3;
    public static final int LENGTH_LOCAL_PIPE = 5;
    public static final int LENGTH_LOCAL_PIPE_RESPONSE = 7;
    public static final int LENGTH_LOCAL_SET = 5;
    public static final int LENGTH_OUTER_SET = 1 + 1 + 5;
    public static final int LENGTH_OUTER_SETPWD = 39;
    public static final int LENGTH_LOCAL_SETPWD = 37;
    public static final int LENGTH_LOCAL_SETACK = 9;
    public static final int LENGTH_LOCAL_GETSUBKEY = 20;
    public static final int LENGTH_LOCAL_HANDSHAKE = 22;
    public static final int LENGTH_LOCAL_response_PIPE = 3;
    public static final int LENGTH_LOCAL_BYEBYE = 2;
    public static final int LENGTH_LOCAL_SCAN = 1 + 1 + 2;
    /**
     * 服务器返回码.成功
     */
    public static final int SERVER_CODE_SUCCEED = 0;

    /**
     * 参数无效
     */
    public static final int SERVER_CODE_INVALID_PARAM = 1;

    /**
     * Key无效
     */
    public static final int SERVER_CODE_INVALID_KEY = 2;

    /**
     * ID无效
     */
    public static final int SERVER_CODE_UNAVAILABLE_ID = 3;

    /**
     * 服务器错误
     */
    public static final int SERVER_CODE_SERVER_ERROR = 4;

    /**
     * 包类型.UDP
     */
    public static final int PACKET_TYPE_UDP = 1;

    /**
     * 包类型.TCP
     */
    public static final int PACKET_TYPE_TCP = 2;

}
