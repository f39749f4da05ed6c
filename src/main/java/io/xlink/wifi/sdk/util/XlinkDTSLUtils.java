/*
 * Queues outgoing and incoming UDP payloads for the native xlinkdtsl library, with two daemon
 * threads draining them: one hands each payload to encryptSendData, the other to
 * decryptReciveData. The onReceive methods take results as byte arrays. Ciphertext goes out
 * through PacketWriter, plaintext goes to PacketDecoder, and data for a peer that cannot be sent
 * yet is parked by IP until onEventNotify reports DTLS_CONNECTED. Producers call putEncryptTask or
 * putDecryptTask, which wake the waiting thread. clearQueue stops both threads and empties the
 * queues, and later puts are dropped until startup runs again.
 */
package io.xlink.wifi.sdk.util;

import io.xlink.wifi.sdk.XlinkUdpService;
import io.xlink.wifi.sdk.bean.DtlsCacheBuffer;
import io.xlink.wifi.sdk.buffer.ReadBuffer;
import io.xlink.wifi.sdk.buffer.WriteBuffer;
import io.xlink.wifi.sdk.decoder.PacketDecoder;
import io.xlink.wifi.sdk.decoder.ReciveTask;
import io.xlink.wifi.sdk.encoder.EncodeBuffer;
import io.xlink.wifi.sdk.encoder.Packet;
import io.xlink.wifi.sdk.encoder.SendTask;
import io.xlink.wifi.sdk.global.XlinkProperty;
import io.xlink.wifi.sdk.tcp.PacketWriter;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class XlinkDTSLUtils {

	/**
	 * Fair queues bounded at 500 entries; put blocks its caller while a queue is full.
	 */
	private final BlockingQueue<SendTask> encrypt_queue = new ArrayBlockingQueue<SendTask>(500, true);
	private final BlockingQueue<ReciveTask> decrypt_queue = new ArrayBlockingQueue<ReciveTask>(500, true);

	private SendTask sendTask;
	private ReciveTask reciveTask;

	/**
	 * Each worker loop exits once this field no longer refers to its own thread, which is how
	 * clearQueue and startup retire an old thread.
	 */
	private volatile Thread writerThread;
	private volatile Thread readerThread;
	/**
	 * One stop flag for both threads: each init sets it false, clearQueue sets it true.
	 */
	public volatile Boolean done;

	/**
	 * Shared across instances, keyed by peer IP string; each entry keeps its own port and data in
	 * arrival order.
	 */
	private static HashMap<String, List<DtlsCacheBuffer>> noSendDataList = new HashMap<>();

	private static XlinkDTSLUtils instance;

	private XlinkDTSLUtils() {
		startup();
	}

	/**
	 * Only a missing or dead thread is replaced, and each init resets done to false, so calling
	 * this after clearQueue restarts both loops.
	 */
	public synchronized void startup() {
		if (writerThread == null) {
			initWriteThread();
		} else if (!writerThread.isAlive()) {
			writerThread.interrupt();
			writerThread = null;
			initWriteThread();
		}

		if (readerThread == null) {
			initReadThread();
		} else if (!readerThread.isAlive()) {
			readerThread.interrupt();
			readerThread = null;
			initReadThread();
		}

	}

	private void initWriteThread() {
		writerThread = new Thread() {
			@Override
			public void run() {
				writePackets();
			}
		};
		writerThread.setName("XlinkDTSLUtils Writethread");
		writerThread.setDaemon(true);
		done = false;
		writerThread.start();
	}

	private void initReadThread() {
		readerThread = new Thread() {
			@Override
			public void run() {
				readPackets();
			}
		};
		readerThread.setName("XlinkDTSLUtils Readthread");
		readerThread.setDaemon(true);
		done = false;
		readerThread.start();
	}

	private void writePackets() {
		while (!done && Thread.currentThread() == writerThread) {

			sendTask = _nextWritePacket();
			if (sendTask == null)
				continue;

			// A task with both a listener and a message id is registered in Packet under that id,
			// and its timer starts before encryption.
			if (sendTask.getListener() != null && sendTask.getMeesagid() != null) {
				Packet.put(sendTask.getMeesagid(), sendTask);
				sendTask.startTime();
			}

			if (sendTask.getEncodeBuff() == null)
				continue;
			encryptSendData(sendTask.getEncodeBuff().buff.array(), sendTask.getEncodeBuff().getAddress().toString().replace("/", ""), sendTask.getEncodeBuff().getPort());

		}
	}

	private SendTask _nextWritePacket() {
		SendTask packet = null;
		// Checking isEmpty inside the lock means a put made before the check prevents the wait,
		// and a notify sent after it waits until wait() releases the lock. Interrupts are ignored,
		// and null is returned only when stopped or replaced.
		while (!done && Thread.currentThread() == writerThread && (packet = encrypt_queue.poll()) == null) {
			try {
				synchronized (encrypt_queue) {
					if (!done && encrypt_queue.isEmpty()) {
						encrypt_queue.wait();
					}
				}
			} catch (InterruptedException ie) {
				// Ignore.

			}
		}
		if (packet != null) {
			return packet;
		} else
			return null;
	}

	/**
	 * Mirrors writePackets for the decrypt queue; the address string is built the same way.
	 */
	private void readPackets() {
		while (!done && Thread.currentThread() == readerThread) {
			reciveTask = _nextReadPacket();
			if (reciveTask == null)
				continue;
			decryptReciveData(reciveTask.getData(), reciveTask.getReceivePacket().getAddress().toString().replaceAll("/", ""), reciveTask.getReceivePacket().getPort());
		}
	}

	private ReciveTask _nextReadPacket() {
		ReciveTask packet = null;
		while (!done && Thread.currentThread() == readerThread && (packet = decrypt_queue.poll()) == null) {
			try {
				synchronized (decrypt_queue) {
					if (!done && decrypt_queue.isEmpty()) {
						decrypt_queue.wait();
					}
				}
			} catch (InterruptedException ie) {
				// Ignore.

			}
		}
		if (packet != null) {
			return packet;
		} else
			return null;
	}

	/**
	 * Hands the possibly blocking put to a worker thread so the caller does not stall on a full
	 * queue.
	 */
	public void mainThreadSendPacket(final SendTask packet) {
		XTUtils.postToWorkerThread(new Runnable() {
			@Override
			public void run() {
				putEncryptTask(packet);
			}
		});
	}

	public void putEncryptTask(SendTask packet) {
		// Tasks arriving after clearQueue are dropped without notice.
		if (done) {
			return;
		}
		try {
			encrypt_queue.put(packet);
		} catch (InterruptedException e) {
			e.printStackTrace();
			return;
		}
		// Wakes a thread waiting in _nextWritePacket; the lock must be held to call notifyAll.
		synchronized (encrypt_queue) {
			encrypt_queue.notifyAll();
		}
	}

	public void putDecryptTask(ReciveTask packet) {
		if (done) {
			return;
		}
		try {
			decrypt_queue.put(packet);
		} catch (InterruptedException e) {
			e.printStackTrace();
			return;
		}
		synchronized (decrypt_queue) {
			decrypt_queue.notifyAll();
		}
	}

	/**
	 * The thread fields are cleared first, so woken threads fail their identity check and exit.
	 * Tasks still queued are discarded.
	 */
	public void clearQueue() {
		writerThread = null;
		readerThread = null;
		done = true;
		synchronized (encrypt_queue) {
			encrypt_queue.notifyAll();
			encrypt_queue.clear();
		}
		synchronized (decrypt_queue) {
			decrypt_queue.notifyAll();
			decrypt_queue.clear();
		}
	}

	/**
	 * Created lazily on first call; the constructor starts both worker threads.
	 */
	public static XlinkDTSLUtils getInstance() {
		if (instance == null) {
			instance = new XlinkDTSLUtils();
		}
		return instance;
	}

	static {
		// Runs on class initialization; every native method below depends on this library.
		System.loadLibrary("xlinkdtsl");
	}

	public void OnInit() {

	}

	public  void get(final byte[] key) {

	}

	public native void initDTSL(final byte[] deciceId, final byte[] productId, byte[] appId);

	public native int getState(final String ip, final int port);

	public native void encryptSendData(final byte[] data, final String ip, final int port);

	public native void decryptReciveData(final byte[] data, final String ip, final int port);
	
	public native void clearPeer(final String ip, final int port);

	public native String test();

	/**
	 * ip and port arrive as text bytes decoded with the platform charset, so the bytes of "8080"
	 * give port 8080. A non-numeric port throws NumberFormatException, and an unresolvable host is
	 * only printed, leaving the buffer without an address.
	 */
	public void onReceiveEncryptData(byte[] buffer, byte[] ip, byte[] port) {
		String ipStr = new String(ip);
		String portStr = new String(port);
		WriteBuffer buff = new WriteBuffer(buffer.length);
		buff.writeBytes(buffer);
		EncodeBuffer encodeBuff = new EncodeBuffer(buff);
		try {
			encodeBuff.setAddress(InetAddress.getByName(ipStr));
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		encodeBuff.setPort(Integer.parseInt(portStr));

		final SendTask sendTask = new SendTask(encodeBuff);
		// While the UDP service is stopped, the task is sent directly with sendUdpData on a worker
		// thread; otherwise it goes through PacketWriter.mainThreadSendPacket.
		if (XlinkUdpService.isStopServer) {
			XTUtils.postToWorkerThread(new Runnable() {
				@Override
				public void run() {
					PacketWriter.getInstance().sendUdpData(sendTask);
				}
			});
		} else {
			PacketWriter.getInstance().mainThreadSendPacket(sendTask);
		}
	}

	public void onReceiveDecryptData(byte[] buffer, byte[] ip, byte[] port) {
		String ipStr = new String(ip);
		String portStr = new String(port);
		// The whole buffer is read from offset 0; the same ip and port also build the InetAddress
		// and InetSocketAddress passed along.
		ReadBuffer b = new ReadBuffer(buffer, 0);
		try {
			PacketDecoder.getInstance().dispatchInnerBuff((InetAddress.getByName(ipStr)), b, Integer.parseInt(portStr), new InetSocketAddress(ipStr, Integer.parseInt(portStr)));
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
	}

	public void onReceiveNoSendData(byte[] data, byte[] ip, byte[] port) {
		String ipStr = new String(ip);
		String portStr = new String(port);
		DtlsCacheBuffer cache = new DtlsCacheBuffer();
		cache.setIpAddress(ipStr);
		cache.setPort(Integer.parseInt(portStr));
		cache.setData(data);
		// The first parked entry for an IP creates its list; later entries for that IP are
		// appended.
		List<DtlsCacheBuffer> cacheBuff = noSendDataList.get(ipStr);
		if (cacheBuff != null) {
			cacheBuff.add(cache);
		} else {
			cacheBuff = new ArrayList<DtlsCacheBuffer>();
			cacheBuff.add(cache);
			noSendDataList.put(ipStr, cacheBuff);
		}

	}

	/**
	 * The event bytes become a short, and only DTLS_CONNECTED acts; state and other events are
	 * ignored. Parked entries are re-encrypted in arrival order to their own ports, then the IP's
	 * list is removed.
	 */
	public void onEventNotify(int state, byte[] event, byte[] ip) {
		short type = XTUtils.bytesToShort(event);
		String ipStr = new String(ip);
		if (type == XlinkProperty.DTLS_CONNECTED) {
			List<DtlsCacheBuffer> cacheBuff = noSendDataList.get(ipStr);
			if (cacheBuff != null) {
				for (int i = 0; i < cacheBuff.size(); i++) {
					encryptSendData(cacheBuff.get(i).getData(), cacheBuff.get(i).getIpAddress(), cacheBuff.get(i).getPort());
				}
				noSendDataList.remove(ipStr);
			}
		}
	}
}
