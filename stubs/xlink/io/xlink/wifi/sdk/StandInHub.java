/*
 * Stand-in for a hub's side of the pipe (a plain device, not the vendor's firmware), played by XlinkAgent's
 * stand-in hub. It holds the bulbs of the system property "xlink.standin.hub.bulbs",
 * <meshAddress>:<productType>:<mac>:<firmware>[:<name>],... (e.g. 5:5:A4C138000005:V2.4:Lamp), each online,
 * on and at full brightness at first; without the setting it holds none. It answers the pipe frames the
 * programs wait on in the layouts their parsers read, under the request's message id.
 */
package io.xlink.wifi.sdk;

import io.xlink.wifi.sdk.util.XTUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class StandInHub {
    /** A bulb the hub holds, as its status record carries it. */
    static final class Bulb {
        final int address;
        final int productType;
        final String mac;
        final String firmware;
        final String name;
        boolean online = true;
        int power = 1;
        int brightness = 100;
        int colourModel;
        int rgb;

        Bulb(int address, int productType, String mac, String firmware, String name) {
            this.address = address;
            this.productType = productType;
            this.mac = mac;
            this.firmware = firmware;
            this.name = name;
        }
    }

    final List<Bulb> bulbs = new ArrayList<>();

    StandInHub(String setting) {
        for (String entry : setting.split(",")) {
            String[] f = entry.trim().split(":");
            if (f.length >= 4) {
                bulbs.add(new Bulb(Integer.parseInt(f[0]), Integer.parseInt(f[1]), f[2], f[3], f.length > 4 ? f[4] : ""));
            }
        }
    }

    /**
     * The frames the hub sends back for a frame the program sent: 0x7E, message id (4 bytes, echoed), flag
     * (0xF9 reply, 0xFA announce), command, body length (2 bytes, little-endian), body, checksum of command,
     * length and body, 0x7E; 0x7E and 0x7D inside are escaped as 7D 5E and 7D 5D.
     */
    List<byte[]> replies(byte[] data) {
        List<byte[]> out = new ArrayList<>();
        byte[] frame = unescape(data);
        if (frame.length < 11 || frame[5] != (byte) 0xF8) {
            return out;
        }
        byte[] id = XTUtils.subBytes(frame, 1, 4);
        byte command = frame[6];
        byte[] body = XTUtils.subBytes(frame, 9, frame.length - 11);
        if (command == 0x47) {
            out.add(frame(id, (byte) 0xF9, command, new byte[0]));
        } else if (command == 0x51) {
            out.add(frame(id, (byte) 0xF9, command, deviceList()));
        } else if (command == 0x52) {
            out.add(frame(id, (byte) 0xF9, command, statusList()));
        } else if (command == 0x45 && body.length >= 10) {
            // ok, total size and packet count as sent, the received index (read at either of the two
            // places the parsers take it from), all received
            int count = (body[4] & 0xFF) | (body[5] & 0xFF) << 8;
            int index = (body[6] & 0xFF) | (body[7] & 0xFF) << 8;
            boolean all = index + 1 >= count;
            byte[] reply = new byte[12];
            reply[0] = 1;
            System.arraycopy(body, 0, reply, 1, 8);
            System.arraycopy(body, 6, reply, 9, 2);
            reply[11] = (byte) (all ? 1 : 0);
            out.add(frame(id, (byte) 0xF9, command, reply));
            if (all) {
                out.add(frame(id, (byte) 0xFA, command, new byte[]{100}));
            }
        }
        return out;
    }

    /** 0x51: total, offset, count (2 bytes each), then 53-byte records: address, type, name, 2 unused, firmware, MAC. */
    private byte[] deviceList() {
        ByteArrayOutputStream out = pageHeader();
        for (Bulb b : bulbs) {
            writeShort(out, b.address);
            out.write(b.productType);
            writeText(out, b.name, 30);
            writeShort(out, 0);
            writeText(out, b.firmware, 12);
            for (int i = 0; i < 6; i++) {
                out.write(Integer.parseInt(b.mac.substring(i * 2, i * 2 + 2), 16));
            }
        }
        return out.toByteArray();
    }

    /** 0x52: total, offset, count, then 24-byte records: address, 1 unused, online, power, brightness, colour model, RGB, 4 unused. */
    private byte[] statusList() {
        ByteArrayOutputStream out = pageHeader();
        for (Bulb b : bulbs) {
            out.write(status(b), 0, 24);
        }
        return out.toByteArray();
    }

    static byte[] status(Bulb b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeShort(out, b.address);
        out.write(0);
        out.write(b.online ? 1 : 0);
        for (int value : new int[]{b.power, b.brightness, b.colourModel, b.rgb, 0}) {
            writeShort(out, value);
            writeShort(out, value >> 16);
        }
        return out.toByteArray();
    }

    private ByteArrayOutputStream pageHeader() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeShort(out, bulbs.size());
        writeShort(out, 0);
        writeShort(out, bulbs.size());
        return out;
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
    }

    private static void writeText(ByteArrayOutputStream out, String text, int size) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, Math.min(bytes.length, size));
        for (int i = bytes.length; i < size; i++) out.write(0);
    }

    static byte[] frame(byte[] id, byte flag, byte command, byte[] body) {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        plain.write(id, 0, 4);
        plain.write(flag);
        plain.write(command);
        plain.write(body.length & 0xFF);
        plain.write(body.length >> 8 & 0xFF);
        plain.write(body, 0, body.length);
        int sum = (command & 0xFF) + (body.length & 0xFF) + (body.length >> 8 & 0xFF);
        for (byte b : body) sum += b & 0xFF;
        plain.write(sum & 0xFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x7E);
        for (byte b : plain.toByteArray()) {
            if (b == 0x7E || b == 0x7D) {
                out.write(0x7D);
                out.write(b == 0x7E ? 0x5E : 0x5D);
            } else {
                out.write(b);
            }
        }
        out.write(0x7E);
        return out.toByteArray();
    }

    private static byte[] unescape(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 0x7D && i + 1 < data.length && (data[i + 1] == 0x5E || data[i + 1] == 0x5D)) {
                out.write(data[++i] == 0x5E ? 0x7E : 0x7D);
            } else {
                out.write(data[i]);
            }
        }
        return out.toByteArray();
    }
}
