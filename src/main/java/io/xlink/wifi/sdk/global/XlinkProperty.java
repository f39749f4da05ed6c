package io.xlink.wifi.sdk.global;

/**
 * desc : configuring Address, port, and timeout,
 * 配置Address，端口，超时
 */
public class XlinkProperty
{

	/**
	 * XSCOUDP：DTLS port of the device
	 * XSCOUDP：设备的DTLS端口
	 */
	public static int DEVICE_PORT = 5987;

	/**
	 * XSTAN：client DLTS port
	 */
	public static int APP_PORT = 0;

	/**
	 * XVIEW：tcp port
	 * XVIEW：tcp端口
	 */
	public static int TCP_PORT = 23778;
	/**
	 * SSL_tcp port
	 *
	 */
	public static int TCP_SSL_PORT = 23779;

	/**
	 * HTTP_tcp port
	 *
	 */
	public static int TCP_HTTP_PORT = 80;

	/**
	 * Address：domain name or ip
	 * Address:tên miền hay ip
	 */
	public static String ADDRESS = "cloud.example";


	/**
	 * Server sending timeout setting, uint: second
	 * Cài đặt hẹn giờ gửi của server, đơn vị: giây
	 */
	public static int CLOUD_TIMEOUT = 7;

	/**
	 * The device returns a timeout setting, uint: second
	 * Device trả ra cài đặt hẹn giờ, đơn vị: giây
	 */
	public static int LOCA_TIMEOUT = 5;

	/**
	 * Devices keep alive time, uint: second
	 * Thời gian duy trì của device, đơn vị: giây
	 */
	public static int KEEPALIVE_DEVICE_TIMEOUT = 100;

	/**
	 * Server keep alive time, uint: second
	 * Thời gian duy trì server, đơn vị: giây
	 */
	public static int KEEPALIVE_SERVER_TIMEOUT = 180;

	//是否重连
	/**
	 * Whether to reconnect
	 * Có nên reconnect hay không
	 */
	public static boolean RECONNECT = false;

	/**
	 * Final, unlike the mutable settings above.
	 */
	public static final int VERSION = 3;
	
	/**
	 * 1 = AUTO
	 * 2 = normal
	 * 3 = HTTP
	 * 4 = SSL
	 */
	public static final int TCP_TYPE_AUTO = 1;
	public static final int TCP_TYPE_NORMAL = 2;
	public static final int TCP_TYPE_HTTP = 3;
	public static final int TCP_TYPE_SSL = 4;
	/**
	 * Holds one of the four TCP_TYPE_ codes above; normal unless changed.
	 */
	public static int TCP_TYPE = TCP_TYPE_NORMAL;


	/**
	 * The timeout setting of the TCP connection
	 * Cài đặt timeout của kết nối TCP
	 */
	public static int TCP_CONNECT_TIMEOUT = 10000;

	public static int DTLS_CONNECTED = 478;
	
	/**
	 * Builds an HTTP CONNECT request, reading ADDRESS at call time. Port 80 is fixed in the string
	 * and does not follow TCP_HTTP_PORT. The empty line from the final \r\n\r\n ends the headers.
	 */
	public static final String getHttpHead(){
		return "CONNECT "+ADDRESS+":80 HTTP/1.1\r\nHost: "+ADDRESS+":80\r\n\r\n";
	}

}
