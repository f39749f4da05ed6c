/*
 * Stand-in for a hub's side of the pipe (a plain device, not the vendor's firmware), played by XlinkAgent's
 * stand-in hub. It holds the bulbs of the system property "xlink.standin.hub.bulbs",
 * <meshAddress>:<productType>:<mac>:<firmware>[:<name>],... (e.g. 5:5:A4C138000005:V2.4:Lamp), each online,
 * on and at full brightness at first; without the setting it holds none. A SOL (the hub setting with the SOL's
 * product id) lists its own bulb the same way. It answers the pipe frames the programs wait on in the layouts
 * their parsers read, under the request's message id: Wi-Fi configure (0x47), place-upgrade chunks (0x45), its
 * bulbs (0x51) and their status (0x52); a power or brightness command to one (0xD0, 0xD2: done, then its new
 * status, 0xDB); the scenes it makes (0x10, under the lowest free id from 8), a device's
 * action in a scene (0xEE) and running one (0x1E: the scene's bulbs change and each is reported, 0xDB); its
 * groups (0x56), scenes (0x5A) and a scene's devices (0x5D); the schedules it makes (0x92,
 * under the lowest free id from 1), their timers (0x95), edits (0x93) and deletion (0x94), listed (0x90) with
 * their timers (0x91); and versions from the setting "xlink.standin.hub.versions" (<name>:<version>,...): a
 * SOL's seven texts (0xA6: its MAC, then a31, dsp, app, ble, mcu, speaker), a hub's info (0x4B: hub and svn) and
 * versions (0x4E: ble and wifi). Other frames get only the agent's acknowledgement. The groups it makes (0x30,
 * under the lowest free group address from 0x8001) take or drop the bulbs it holds (0xD7), are renamed (0x31),
 * deleted (0x32) and switched or dimmed as a whole (0xD0, 0xD2: each bulb's new status, 0xDB); a group scene is
 * made under the id the program gives (0x12).
 * For Alexa it answers its sign-in state and serial number, its MAC (0xA1), keeps the access and refresh token pages
 * the app sends (0xA2, 0xA3), is signed in by the expiry (0xA4) once it holds both whole, and signed out by 0xA5.
 * It also deletes a bulb (0xE3: the hub stops holding it), deletes (0x1F) and renames (0x11) a scene, deletes a
 * schedule's timer (0x97), and holds a SOL's clock, timer and microphone-light settings (set 0xAC, asked 0xAD).
 * Its search (0x06 with a duration) adds the bulbs in range of the setting "xlink.standin.hub.inrange" (the format
 * of its bulbs), answering how many joined and announcing them (0xFA: address, type, firmware, name); a stop (zeros)
 * is answered with none.
 * The hub's info (0x4B) also gives its MAC and setup code (the access key set on it) when both hub and svn are set,
 * and with "hub.offered:<hub>.<svn>" in the versions setting the hub offers that firmware (0x49) and, once a program
 * starts it (0x4F), reports its progress and then runs it (0x4B gives the new version).
 */
package io.xlink.wifi.sdk;

import io.xlink.wifi.sdk.util.XTUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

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
        } else if (command == 0x06 && body.length >= 2) {
            // a search: how many bulbs joined the hub, then those announced (none when it is stopped)
            List<Bulb> found = search(body);
            out.add(frame(id, (byte) 0xF9, command, new byte[]{(byte) found.size()}));
            if (!found.isEmpty()) {
                out.add(frame(id, (byte) 0xFA, command, searchReport(found)));
            }
        } else if (command == 0x51) {
            out.add(frame(id, (byte) 0xF9, command, deviceList()));
        } else if (command == 0x52) {
            out.add(frame(id, (byte) 0xF9, command, statusList()));
        } else if (command == (byte) 0xA1) {
            out.add(frame(id, (byte) 0xF9, command, avsState()));
        } else if ((command == (byte) 0xA2 || command == (byte) 0xA3) && body.length >= 10) {
            out.add(frame(id, (byte) 0xF9, command, avsTokenPage(command == (byte) 0xA2 ? 0 : 1, body)));
        } else if (command == (byte) 0xA4 && body.length >= 34) {
            out.add(frame(id, (byte) 0xF9, command, new byte[]{avsSignIn(body)}));
        } else if (command == (byte) 0xA5) {
            avsSignedIn = false;
            avsTokens[0].reset();
            avsTokens[1].reset();
            out.add(frame(id, (byte) 0xF9, command, avsState()));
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
        } else if (command == 0x10) {
            out.add(frame(id, (byte) 0xF9, command, createScene(body)));
        } else if (command == (byte) 0xEE && body.length >= 12) {
            out.add(frame(id, (byte) 0xF9, command, new byte[]{sceneAction(body)}));
        } else if (command == 0x1E && body.length >= 2) {
            for (Bulb b : runScene(readShort(body, 0))) {
                out.add(frame(id, (byte) 0xFA, (byte) 0xDB, deviceStatus(b)));
            }
        } else if (command == 0x56) {
            out.add(frame(id, (byte) 0xF9, command, groupList()));
        } else if (command == 0x30) {
            out.add(frame(id, (byte) 0xF9, command, createGroup(body)));
        } else if (command == (byte) 0xD7 && body.length >= 13) {
            out.add(frame(id, (byte) 0xF9, command, new byte[]{groupDevice(body)}));
        } else if (command == 0x31 && body.length >= 32) {
            Group group = groups.get(readShort(body, 0));
            if (group != null) {
                group.name = text(body, 2, 30);
            }
            out.add(frame(id, (byte) 0xF9, command, new byte[]{(byte) (group != null ? 0 : 1)}));
        } else if (command == 0x32 && body.length >= 2) {
            out.add(frame(id, (byte) 0xF9, command, new byte[]{(byte) (groups.remove(readShort(body, 0)) != null ? 0 : 1)}));
        } else if (command == 0x12 && body.length >= 32) {
            // a group scene, under the id the program gives
            scenes.put(readShort(body, 0), new Scene(text(body, 2, 30)));
            out.add(frame(id, (byte) 0xF9, command, new byte[]{0}));
        } else if ((command == (byte) 0xD0 || command == (byte) 0xD2) && body.length >= 11 && groups.containsKey(readShort(body, 5))) {
            // power or brightness of a group: its bulbs change; done, then each one's new status (0xDB)
            out.add(frame(id, (byte) 0xF9, command, new byte[]{0}));
            for (int address : groups.get(readShort(body, 5)).members) {
                Bulb b = bulb(address);
                if (b == null) {
                    continue;
                }
                if (command == (byte) 0xD0) {
                    b.power = body[10];
                } else {
                    b.brightness = body[10] & 0xFF;
                }
                out.add(frame(id, (byte) 0xFA, (byte) 0xDB, deviceStatus(b)));
            }
        } else if (command == 0x5A) {
            out.add(frame(id, (byte) 0xF9, command, sceneList()));
        } else if (command == 0x5D && body.length >= 2) {
            out.add(frame(id, (byte) 0xF9, command, sceneDevices(readShort(body, 0))));
        } else if (command == (byte) 0x90) {
            out.add(frame(id, (byte) 0xF9, command, scheduleList()));
        } else if (command == (byte) 0x91 && body.length >= 2) {
            out.add(frame(id, (byte) 0xF9, command, scheduleDetail(readShort(body, 0))));
        } else if (command == (byte) 0x92 && body.length >= 34) {
            out.add(frame(id, (byte) 0xF9, command, createSchedule(body)));
        } else if (command == (byte) 0x93 && body.length >= 36) {
            out.add(frame(id, (byte) 0xF9, command, new byte[]{editSchedule(body)}));
        } else if (command == (byte) 0x94 && body.length >= 2) {
            out.add(frame(id, (byte) 0xF9, command, new byte[]{(byte) (schedules.remove(readShort(body, 0)) != null ? 0 : 1)}));
        } else if (command == (byte) 0x95 && body.length >= 11) {
            out.add(frame(id, (byte) 0xF9, command, new byte[]{scheduleAction(body)}));
        } else if (command == (byte) 0xE3 && body.length >= 7) {
            out.add(frame(id, (byte) 0xF9, command, new byte[]{(byte) (bulbs.remove(bulb(body)) ? 0 : 1)}));
        } else if (command == 0x1F && body.length >= 2) {
            out.add(frame(id, (byte) 0xF9, command, new byte[]{(byte) (scenes.remove(readShort(body, 0)) != null ? 0 : 1)}));
        } else if (command == 0x11 && body.length >= 32) {
            out.add(frame(id, (byte) 0xF9, command, new byte[]{renameScene(body)}));
        } else if (command == (byte) 0x97 && body.length >= 4) {
            out.add(frame(id, (byte) 0xF9, command, new byte[]{deleteTimer(body)}));
        } else if (command == (byte) 0xAC && body.length >= 3) {
            solSettings = XTUtils.subBytes(body, 0, 3);
            out.add(frame(id, (byte) 0xF9, command, new byte[]{0}));
        } else if (command == (byte) 0xAD) {
            out.add(frame(id, (byte) 0xF9, command, solSettings));
        } else if (command == (byte) 0xA6) {
            out.add(frame(id, (byte) 0xF9, command, systemVersions()));
        } else if (command == 0x4B) {
            // its version's two parts, then (from a hub that has both) its MAC and setup code
            String[] hub = System.getProperty("xlink.standin.hub", "").split(",");
            byte[] info = texts(16, hubVersion()[0], hubVersion()[1]);
            if (!hubVersion()[0].isEmpty() && !hubVersion()[1].isEmpty()) {
                info = concat(info, texts(16, hub.length > 1 ? hub[1].trim() : "", accessKey == -1 ? "" : String.valueOf(accessKey)));
            }
            out.add(frame(id, (byte) 0xF9, command, info));
        } else if (command == 0x4E) {
            out.add(frame(id, (byte) 0xF9, command, concat(new byte[4], texts(16, version("ble"), version("wifi")))));
        } else if (command == 0x49 && !version("hub.offered").isEmpty()) {
            out.add(frame(id, (byte) 0xF9, command, updateList()));
        } else if (command == 0x4F && body.length >= 3) {
            // confirm (0) for the hub itself (0, 0) while it offers a newer firmware: started (0), then
            // its progress, after which it runs the new firmware; anything else: not started (1)
            boolean start = body[0] == 0 && body[1] == 0 && body[2] == 0 && offersUpdate();
            out.add(frame(id, (byte) 0xF9, command, new byte[]{(byte) (start ? 0 : 1)}));
            if (start) {
                String from = currentVersion();
                installed = version("hub.offered");
                for (int progress : new int[]{50, 100}) {
                    out.add(frame(id, (byte) 0xFA, command, updateStatus(progress, from)));
                }
            }
        } else if ((command == (byte) 0xD0 || command == (byte) 0xD2) && body.length >= 11 && bulb(body) != null) {
            // power (0xD0) or brightness (0xD2) of the bulb at the address: done (0), then the bulb's
            // new status as the hub reports a change on its own (0xDB)
            Bulb b = bulb(body);
            if (command == (byte) 0xD0) {
                b.power = body[10];
            } else {
                b.brightness = body[10] & 0xFF;
            }
            out.add(frame(id, (byte) 0xF9, command, new byte[]{0}));
            out.add(frame(id, (byte) 0xFA, (byte) 0xDB, deviceStatus(b)));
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

    /** Bulbs in range of the hub but not yet added, from the setting "xlink.standin.hub.inrange" (the format of its bulbs). */
    final List<Bulb> inRange = new ArrayList<>();

    StandInHub(String setting, String inRangeSetting) {
        this(setting);
        inRange.addAll(new StandInHub(inRangeSetting).bulbs);
    }

    /** 0x06: duration, remaining (2 bytes each); with a duration the bulbs in range join the hub, which holds them from then on. */
    private List<Bulb> search(byte[] body) {
        List<Bulb> found = new ArrayList<>();
        if (readShort(body, 0) > 0) {
            found.addAll(inRange);
            bulbs.addAll(inRange);
            inRange.clear();
        }
        return found;
    }

    /** 0x06 announce of the bulbs that joined: count, then 43-byte records: address, type, firmware 10, name 30. */
    private static byte[] searchReport(List<Bulb> found) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(found.size());
        for (Bulb b : found) {
            writeShort(out, b.address);
            out.write(b.productType);
            writeText(out, b.firmware, 10);
            writeText(out, b.name, 30);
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

    /** A scene the hub holds: its name and, by device address, what running it sets (on, brightness, temperature, BR30, fade, SOL CCT). */
    static final class Scene {
        String name;
        final Map<Integer, int[]> actions = new LinkedHashMap<>();

        Scene(String name) {
            this.name = name;
        }
    }

    /** A schedule the hub holds: name, on or off, trigger type (0 scenes, 1 groups) and its timers by id (week days, time, scene). */
    static final class Schedule {
        String name;
        boolean enabled;
        int type;
        final Map<Integer, int[]> timers = new LinkedHashMap<>();
    }

    final Map<Integer, Scene> scenes = new TreeMap<>();
    final Map<Integer, Schedule> schedules = new TreeMap<>();

    /** 0x10: the scene of this name (30 bytes) is made under the lowest free id from 8 (1 to 7 are the programs' own); ok and the id. */
    private byte[] createScene(byte[] body) {
        for (int sceneId = 8; sceneId < 256; sceneId++) {
            if (!scenes.containsKey(sceneId)) {
                scenes.put(sceneId, new Scene(text(body, 0, 30)));
                return new byte[]{0, (byte) sceneId, (byte) (sceneId >> 8)};
            }
        }
        return new byte[]{1, 0, 0};
    }

    /**
     * 0xEE: sequence 3, source 2, device address 2, cluster 1, vendor 2, action (1 add, 0 remove), scene id 1, on,
     * brightness, temperature, 3 unused, BR30, fade, SOL CCT; the scene takes or drops the device's action. Ok.
     */
    private byte sceneAction(byte[] body) {
        int address = readShort(body, 5);
        Scene scene = scenes.computeIfAbsent(body[11] & 0xFF, k -> new Scene(""));
        if (body[10] == 1 && body.length >= 21) {
            scene.actions.put(address, new int[]{body[12] & 0xFF, body[13] & 0xFF, body[14] & 0xFF,
                    body[18] & 0xFF, body[19] & 0xFF, body[20] & 0xFF});
        } else {
            scene.actions.remove(address);
        }
        return 0;
    }

    /** 0x1E: the scene's bulbs take its action (off, or on at its brightness and temperature); returns the bulbs changed. */
    private List<Bulb> runScene(int sceneId) {
        List<Bulb> changed = new ArrayList<>();
        Scene scene = scenes.get(sceneId);
        if (scene == null) {
            return changed;
        }
        for (Map.Entry<Integer, int[]> action : scene.actions.entrySet()) {
            Bulb b = bulb(action.getKey());
            if (b != null) {
                b.power = action.getValue()[0] != 0 ? 1 : 0;
                if (b.power == 1) {
                    b.brightness = action.getValue()[1];
                    b.colourModel = action.getValue()[2];
                }
                changed.add(b);
            }
        }
        return changed;
    }

    /** The bulb at the address of a device command (3 and 2 bytes, then the address), or null. */
    private Bulb bulb(byte[] body) {
        return bulb(readShort(body, 5));
    }

    /** The bulb at this mesh address, or null. */
    private Bulb bulb(int address) {
        for (Bulb b : bulbs) {
            if (b.address == address) return b;
        }
        return null;
    }

    /** 0xDB, a bulb's status: 3 unused, address, 5 unused, online, power, brightness, colour model/temperature, RGB, 1 unused. */
    static byte[] deviceStatus(Bulb b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[3], 0, 3);
        writeShort(out, b.address);
        out.write(new byte[5], 0, 5);
        out.write(b.online ? 1 : 0);
        out.write(b.power);
        out.write(b.brightness);
        out.write(b.colourModel);
        writeShort(out, b.rgb);
        writeShort(out, b.rgb >> 16);
        out.write(0);
        return out.toByteArray();
    }

    /** 0x56: total, offset, count, then records: id, name 30, 20 unused, member count, then members: address, 1 unused. */
    private byte[] groupList() {
        ByteArrayOutputStream out = pageHeader(groups.size());
        for (Map.Entry<Integer, Group> group : groups.entrySet()) {
            writeShort(out, group.getKey());
            writeText(out, group.getValue().name, 30);
            out.write(new byte[20], 0, 20);
            writeShort(out, group.getValue().members.size());
            for (int address : group.getValue().members) {
                writeShort(out, address);
                out.write(0);
            }
        }
        return out.toByteArray();
    }

    /** A group the hub holds: its name and its bulbs' addresses. */
    static final class Group {
        String name;
        final Set<Integer> members = new LinkedHashSet<>();

        Group(String name) {
            this.name = name;
        }
    }

    final Map<Integer, Group> groups = new TreeMap<>();

    /** 0x30: the group of this name (30 bytes) is made under the lowest free group address from 0x8001; ok and the id. */
    private byte[] createGroup(byte[] body) {
        for (int groupId = 0x8001; groupId < 0x80FF; groupId++) {
            if (!groups.containsKey(groupId)) {
                groups.put(groupId, new Group(text(body, 0, 30)));
                return new byte[]{0, (byte) groupId, (byte) (groupId >> 8)};
            }
        }
        return new byte[]{1, 0, 0};
    }

    /** 0xD7: sequence 3, source 2, device address 2, cluster 1, vendor 2, action (1 add, 0 remove), group id; ok when the hub holds both. */
    private byte groupDevice(byte[] body) {
        Group group = groups.get(readShort(body, 11));
        int address = readShort(body, 5);
        if (group == null || bulb(address) == null) {
            return 1;
        }
        if (body[10] == 1) {
            group.members.add(address);
        } else {
            group.members.remove(address);
        }
        return 0;
    }

    /** 0x5A: total, offset, count, then 52-byte records: id, name 30, 20 unused. */
    private byte[] sceneList() {
        ByteArrayOutputStream out = pageHeader(scenes.size());
        for (Map.Entry<Integer, Scene> scene : scenes.entrySet()) {
            writeShort(out, scene.getKey());
            writeText(out, scene.getValue().name, 30);
            out.write(new byte[20], 0, 20);
        }
        return out.toByteArray();
    }

    /**
     * 0x5D for the scene id asked: name 30, 20 unused, count, then 19-byte records: address, 1 unused, on and
     * brightness (4 bytes each), temperature 2, BR30, fade, 3 unused, SOL CCT. A scene the hub doesn't hold has none.
     */
    private byte[] sceneDevices(int sceneId) {
        Scene scene = scenes.get(sceneId);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeText(out, scene == null ? "" : scene.name, 30);
        out.write(new byte[20], 0, 20);
        writeShort(out, scene == null ? 0 : scene.actions.size());
        if (scene != null) {
            for (Map.Entry<Integer, int[]> action : scene.actions.entrySet()) {
                int[] a = action.getValue();
                writeShort(out, action.getKey());
                out.write(0);
                writeShort(out, a[0]);
                writeShort(out, 0);
                writeShort(out, a[1]);
                writeShort(out, 0);
                writeShort(out, a[2]);
                out.write(a[3]);
                out.write(a[4]);
                out.write(new byte[3], 0, 3);
                out.write(a[5]);
            }
        }
        return out.toByteArray();
    }

    /** A SOL's own settings (0xAC sets them, 0xAD answers them): clock, timer and microphone light, each 1 for on. */
    private byte[] solSettings = new byte[3];

    /** 0x11: scene id, name 30; ok when the hub holds the scene, which takes the name. */
    private byte renameScene(byte[] body) {
        Scene scene = scenes.get(readShort(body, 0));
        if (scene == null) {
            return 1;
        }
        scene.name = text(body, 2, 30);
        return 0;
    }

    /** 0x97: schedule id, timer id, scene id; the schedule drops the timer. Ok when the hub held it. */
    private byte deleteTimer(byte[] body) {
        Schedule schedule = schedules.get(readShort(body, 0));
        return (byte) (schedule != null && schedule.timers.remove(readShort(body, 2)) != null ? 0 : 1);
    }

    /** 0x90: total, offset, count, then 52-byte records: id, name 30, 2 unused, enabled, trigger type, 16 unused. */
    private byte[] scheduleList() {
        ByteArrayOutputStream out = pageHeader(schedules.size());
        for (Map.Entry<Integer, Schedule> entry : schedules.entrySet()) {
            writeShort(out, entry.getKey());
            scheduleRecord(out, entry.getValue());
        }
        return out.toByteArray();
    }

    /** 0x91 for the schedule id asked: name 30, 2 unused, enabled, type, 16 unused, count, then timers: id, week days, time 4, scene. */
    private byte[] scheduleDetail(int scheduleId) {
        Schedule schedule = schedules.get(scheduleId);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scheduleRecord(out, schedule == null ? new Schedule() : schedule);
        writeShort(out, schedule == null ? 0 : schedule.timers.size());
        if (schedule != null) {
            for (Map.Entry<Integer, int[]> timer : schedule.timers.entrySet()) {
                writeShort(out, timer.getKey());
                out.write(timer.getValue()[0]);
                writeShort(out, timer.getValue()[1]);
                writeShort(out, timer.getValue()[1] >> 16);
                writeShort(out, timer.getValue()[2]);
            }
        }
        return out.toByteArray();
    }

    private static void scheduleRecord(ByteArrayOutputStream out, Schedule schedule) {
        writeText(out, schedule.name == null ? "" : schedule.name, 30);
        writeShort(out, 0);
        out.write(schedule.enabled ? 1 : 0);
        out.write(schedule.type);
        out.write(new byte[16], 0, 16);
    }

    /** 0x92: name 30, 2 unused, enabled, type; made under the lowest free id from 1 to 50, as the programs count them. Ok and the id. */
    private byte[] createSchedule(byte[] body) {
        for (int scheduleId = 1; scheduleId <= 50; scheduleId++) {
            if (!schedules.containsKey(scheduleId)) {
                Schedule schedule = new Schedule();
                schedule.name = text(body, 0, 30);
                schedule.enabled = body[32] == 1;
                schedule.type = body[33];
                schedules.put(scheduleId, schedule);
                return new byte[]{0, (byte) scheduleId, 0};
            }
        }
        return new byte[]{1, 0, 0};
    }

    /** 0x93: id, name 30, 2 unused, enabled, type; ok when the hub holds it. */
    private byte editSchedule(byte[] body) {
        Schedule schedule = schedules.get(readShort(body, 0));
        if (schedule == null) {
            return 1;
        }
        schedule.name = text(body, 2, 30);
        schedule.enabled = body[34] == 1;
        schedule.type = body[35];
        return 0;
    }

    /** 0x95: schedule id, timer id, week days, time (seconds, 4 bytes), scene id; ok when the hub holds the schedule. */
    private byte scheduleAction(byte[] body) {
        Schedule schedule = schedules.get(readShort(body, 0));
        if (schedule == null) {
            return 1;
        }
        schedule.timers.put(readShort(body, 2), new int[]{body[4] & 0xFF, readShort(body, 5) | readShort(body, 7) << 16, readShort(body, 9)});
        return 0;
    }

    /** The access key set on the hub (its setup code; -1 none yet), as the agent holds it. */
    int accessKey = -1;
    /** The firmware the hub runs once an offered update is installed; null: the versions of the setting. */
    private String installed;

    /** The hub firmware's two parts (0x4B): hub and svn of the setting, or the installed version split at its last dot. */
    private String[] hubVersion() {
        if (installed == null) {
            return new String[]{version("hub"), version("svn")};
        }
        int dot = installed.lastIndexOf('.');
        return dot < 0 ? new String[]{installed, ""} : new String[]{installed.substring(0, dot), installed.substring(dot + 1)};
    }

    private String currentVersion() {
        return hubVersion()[0] + "." + hubVersion()[1];
    }

    /** Whether the setting's hub.offered is a firmware the hub doesn't run yet. */
    private boolean offersUpdate() {
        return !version("hub.offered").isEmpty() && !version("hub.offered").equals(currentVersion());
    }

    /**
     * 0x49: sequence 2, CRC 2, record count 2, status (0 checked), mode, count of updates, then 27-byte records:
     * type, device code (0: the hub itself), current and new version (10 each), size 4. A hub offering a newer
     * firmware lists its two parts: its firmware (type 0) and its BLE module (type 1, which has none newer).
     */
    private byte[] updateList() {
        boolean offers = offersUpdate();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, offers ? 2 : 0);
        out.write(0);
        out.write(0);
        out.write(offers ? 1 : 0);
        if (offers) {
            updateRecord(out, 0, currentVersion(), version("hub.offered"));
            updateRecord(out, 1, version("ble"), version("ble"));
        }
        return out.toByteArray();
    }

    private static void updateRecord(ByteArrayOutputStream out, int type, String current, String next) {
        out.write(type);
        writeShort(out, 0);
        writeText(out, current, 10);
        writeText(out, next, 10);
        out.write(new byte[4], 0, 4);
    }

    /** 0x4F report: state (3 upgrading), mode, progress, count, device code (the hub, 0), current and new version (10 each), 4 unused. */
    private byte[] updateStatus(int progress, String from) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(3);
        out.write(0);
        out.write(progress);
        out.write(1);
        writeShort(out, 0);
        writeText(out, from, 10);
        writeText(out, installed, 10);
        out.write(new byte[4], 0, 4);
        return out.toByteArray();
    }

    /** 0xA6 (a SOL): seven texts of 32 bytes: its MAC, then the A31, DSP, app, BLE, MCU and speaker versions. */
    private static byte[] systemVersions() {
        String[] hub = System.getProperty("xlink.standin.hub", "").split(",");
        return texts(32, hub.length > 1 ? hub[1].trim() : "", version("a31"), version("dsp"), version("app"),
                version("ble"), version("mcu"), version("speaker"));
    }

    /** Alexa on a SOL: signed in or not, and what the app gave it: the access and refresh tokens (their sizes as sent, pages taken), token type and expiry. */
    boolean avsSignedIn;
    final ByteArrayOutputStream[] avsTokens = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};
    final int[] avsSizes = new int[2];
    final int[] avsPages = new int[2];
    String avsTokenType = "";
    int avsExpiry;

    /** 0xA1, and the answer to signing out (0xA5): signed in, then the serial number (64 bytes): the SOL's MAC, as the setting "xlink.standin.hub" gives it. */
    private byte[] avsState() {
        String[] hub = System.getProperty("xlink.standin.hub", "").split(",");
        return concat(new byte[]{(byte) (avsSignedIn ? 1 : 0)}, texts(64, hub.length > 1 ? hub[1].trim() : ""));
    }

    /**
     * 0xA2 (access token) or 0xA3 (refresh token) page: total size 4, page count 2, index 2, length 2, the page.
     * Index 0 starts the token afresh; a page is taken in order. State (1 taken), then total, count and index as sent.
     */
    private byte[] avsTokenPage(int token, byte[] body) {
        int index = readShort(body, 6);
        int length = readShort(body, 8);
        if (index == 0) {
            avsTokens[token].reset();
            avsPages[token] = 0;
            avsSizes[token] = readShort(body, 0) | readShort(body, 2) << 16;
        }
        boolean taken = index == avsPages[token] && body.length >= 10 + length;
        if (taken) {
            avsTokens[token].write(body, 10, length);
            avsPages[token]++;
        }
        byte[] reply = new byte[9];
        reply[0] = (byte) (taken ? 1 : 0);
        System.arraycopy(body, 0, reply, 1, 8);
        return reply;
    }

    /** 0xA4: token type 30, expiry in seconds 4; the SOL signs in when it holds both tokens whole. Status 0 signed in, 1 not. */
    private byte avsSignIn(byte[] body) {
        avsTokenType = text(body, 0, 30);
        avsExpiry = readShort(body, 30) | readShort(body, 32) << 16;
        avsSignedIn = avsTokens[0].size() > 0 && avsTokens[0].size() == avsSizes[0]
                && avsTokens[1].size() > 0 && avsTokens[1].size() == avsSizes[1];
        return (byte) (avsSignedIn ? 0 : 1);
    }

    /** A version from the setting "xlink.standin.hub.versions", <name>:<version>,... (e.g. hub:1.2,svn:345,ble:7.8); blank when not listed. */
    private static String version(String name) {
        for (String entry : System.getProperty("xlink.standin.hub.versions", "").split(",")) {
            String[] f = entry.trim().split(":", 2);
            if (f.length == 2 && f[0].equals(name)) {
                return f[1];
            }
        }
        return "";
    }

    private static byte[] texts(int size, String... texts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String text : texts) {
            writeText(out, text, size);
        }
        return out.toByteArray();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private ByteArrayOutputStream pageHeader(int count) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeShort(out, count);
        writeShort(out, 0);
        writeShort(out, count);
        return out;
    }

    private static int readShort(byte[] data, int at) {
        return (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8;
    }

    /** The text of a fixed-size field, up to its first zero byte. */
    private static String text(byte[] data, int at, int size) {
        int end = at;
        while (end < Math.min(data.length, at + size) && data[end] != 0) end++;
        return new String(data, at, end - at, StandardCharsets.UTF_8);
    }
}
