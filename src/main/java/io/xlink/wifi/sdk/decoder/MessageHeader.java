/*
 * Decodes the fixed header at the start of a received message. The control byte holds the type in
 * its high four bits, a response flag in bit 3 and a version in its low three bits, and bytes 1 to
 * 4 hold a big-endian payload length. The fields start at sentinel values, so a header built from
 * null or from fewer than five bytes reports invalid through isValid.
 */
package io.xlink.wifi.sdk.decoder;

import io.xlink.wifi.sdk.util.XTUtils;

public class MessageHeader {
	private int type = -1;
	private boolean response = false;
	private int dataLength = -1;
	private byte fix_header_buf;
	private byte[] headerBuf;

	private int version = 0;

	public MessageHeader(byte[] data) {
		headerBuf = data;

		if (data == null || data.length < 5) {
			// too short for control byte plus length field; stays invalid
			return;
		}

		fix_header_buf = data[0]; // control byte
		type = getHeaderType(fix_header_buf);
		response = getHeaderResponse(fix_header_buf);
		version = getHeaderVersion(fix_header_buf);

		dataLength = getFixHeaderRemainLength(data);

	}

	public int getDataLength() {
		return dataLength;
	}

	private int getFixHeaderRemainLength(byte[] buffer) {
		// big-endian 32-bit length in bytes 1..4
		int value = 0;

		value |= buffer[4] & 0xFF;
		value |= (buffer[3] & 0xFF) << 8;
		value |= (buffer[2] & 0xFF) << 16;
		value |= (buffer[1] & 0xFF) << 24;

		return value;

	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public boolean isValid() {
		// Type must be 1 to 15 and the length must be non-negative; length bytes 0x80 00 00 00
		// decode to a negative int and fail here.
		if (type > 0 && type < 16 && dataLength >= 0) {
			return true;
		} else {
			return false;
		}
	}

	public int getType() {
		return type;
	}

	public boolean isResponse() {
		return response;
	}

	@Override
	public String toString() {
		return String.format("Fix message header %s; type: %d; response: %s;",
				XTUtils.getBinString(fix_header_buf), type, (response ? "true"
						: "false"));
	}

	public byte[] getHeaderBuf() {
		return headerBuf;
	}

	public byte getByte() {
		return fix_header_buf;
	}
	
	public byte getResponseByte() {
		// Builds the reply control byte with the same type in the high nibble, bit 3 set and the
		// version bits zero, so type 3 gives 0x38.
		return (byte)(((byte)(type << 4)) | 0x08);
	}

	private boolean getHeaderResponse(byte header_byte) {
		return ((header_byte >> 3) & 0x1) == 0x01 ? true : false;
	}

	private int getHeaderType(byte header_byte) {
		return (header_byte >> 4) & 0xf;
	}
	
	private int getHeaderVersion(byte header_byte) {
		return header_byte & 0x7;
	}
}
