/*
 * Holds one received UDP datagram and its sender address. getData returns only the first
 * getLength() bytes, since the packet's buffer can be larger than what arrived, and it needs
 * setReceivePacket called first.
 */
package io.xlink.wifi.sdk.decoder;

import io.xlink.wifi.sdk.util.XTUtils;

import java.net.DatagramPacket;
import java.net.SocketAddress;

public class ReciveTask {
	private DatagramPacket receivePacket;
	private SocketAddress remoteSocket;
	
	public DatagramPacket getReceivePacket() {
		return receivePacket;
	}
	public void setReceivePacket(DatagramPacket receivePacket) {
		this.receivePacket = receivePacket;
	}
	public SocketAddress getRemoteSocket() {
		return remoteSocket;
	}
	public void setRemoteSocket(SocketAddress remoteSocket) {
		this.remoteSocket = remoteSocket;
	}
	public byte[] getData()
	{
		return XTUtils.subBytes(receivePacket.getData(), 0, receivePacket.getLength());
	}
}
