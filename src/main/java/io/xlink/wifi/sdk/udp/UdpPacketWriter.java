/*
 * Queues encoded UDP buffers and sends them over a shared DatagramSocket from one daemon thread.
 * sendPacket registers listened-for tasks in Packet, enqueues the buffer and wakes the writer. The
 * writer loop pulls buffers in _nextPacket, waiting on the queue's monitor while it is empty, and
 * turns each into a DatagramPacket addressed from the buffer. The constructor only creates the
 * thread; startup must be called before anything is sent. shutdown or an IOException sets done,
 * which ends the loop and discards queued buffers.
 */
package io.xlink.wifi.sdk.udp;

import android.util.Log;

import io.xlink.wifi.sdk.XlinkUdpService;
import io.xlink.wifi.sdk.encoder.EncodeBuffer;
import io.xlink.wifi.sdk.encoder.Packet;
import io.xlink.wifi.sdk.encoder.SendTask;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * UDP数据发送类
 */
@Deprecated
public class UdpPacketWriter {

    String TAG_LOG = "PacketWriter";
    // 表示是否处于长连接状态
    private boolean isKeepAlive = false;

    private XlinkUdpService service;

    private final BlockingQueue<EncodeBuffer> queue;

    public UdpPacketWriter(XlinkUdpService service,DatagramSocket socket){
        // Bounded to 500 buffers with fair ordering, so put blocks callers once 500 are waiting.
        this.queue = new ArrayBlockingQueue<EncodeBuffer>(500, true);
        this.service = service;
        this.socket = socket;
        init();
    }


    /**
     * Initializes the writer in order to be used. It is called by the
     * constructor.
     */
    protected void init() {
        done = false;

        // The thread passes itself so writePackets can stop if writerThread is ever replaced.
        writerThread = new Thread() {
            @Override
            public void run() {
                UdpPacketWriter.this.writePackets(this);
            }
        };
        writerThread.setName("XtService UDP Packet Writer");
        // Daemon, so this thread alone does not keep the process alive.
        writerThread.setDaemon(true);
    }


    public void sendPacket(SendTask task) {
        // After shutdown, tasks are dropped silently and no listener is registered.
        if ( done ) {
            return;
        }
        // Only tasks that have both a listener and a message id are tracked in Packet and have
        // their timer started. This happens before enqueuing, so the entry exists once the packet
        // can go out.
        if(task.getListener() != null && task.getMeesagid() != null){
            Packet.put(task.getMeesagid(), task);
            task.startTime();
        }
        try {
            // If interrupted while blocked on a full queue, the buffer is dropped, but a task
            // registered above stays in Packet.
            queue.put(task.getEncodeBuff());
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        // notifyAll must hold the queue's monitor. It wakes a writer waiting in _nextPacket.
        synchronized (queue) {
            queue.notifyAll();
        }
    }

    private Thread writerThread;// 数据发送线程，当其它地方调用sendPacket方法后会由发送线程将要发送的数据写入Socket中
    private boolean done;// 如果当前调用了shutdown方法，此项值为true

    DatagramSocket socket;

    /**
     * Starts the packet writer thread.
     */
    public void startup() {
        // A Thread can be started only once, so a second call throws IllegalThreadStateException.
        writerThread.start();
        Log("writerThread to start");
    }


    public void Log(String msg){
        Log.e(TAG_LOG,msg);
    }


    /**
     * Shuts the packet write down.
     */
    public void shutdown() {
        // done is set before the wake-up, so the woken writer leaves its loop; clear discards
        // buffers not yet sent.
        done = true;
        synchronized (queue) {
            queue.notifyAll();
            queue.clear();
        }
    }

    /**
     * 如果队列中有数据进行特定方式的数据包组合，返回可以直接进行发送的DatagramPacket了
     * @return
     */
    private DatagramPacket _nextPacket(){
        DatagramPacket packet = null;
        EncodeBuffer nextElement = null;

        while (!done) {
            // 如果队列中无数据，则发送线程进行等待
            nextElement = queue.poll();
            if (nextElement != null) {
                break;
            }
            try {
                synchronized (queue) {
                    // Re-checking emptiness under the same lock that sendPacket notifies under
                    // means a buffer added after poll is never slept through.
                    if (queue.isEmpty()) {
                        queue.wait();
                    }
                }
            }catch (InterruptedException ie) {
            }
        }
        // nextElement stays null only when done ended the loop, so callers get null after
        // shutdown.
        if(nextElement != null){
            // The entire backing array is sent, regardless of the ByteBuffer's position or limit.
            packet = new DatagramPacket(nextElement.buff.array(), nextElement.buff.array().length);
            packet.setAddress(nextElement.getAddress());
            packet.setPort(nextElement.getPort());
        }
        return packet;
    }

    // =============当队列中没有内容时，当前方法会一直进行等待，使用wait和notifyAll的机制
    private void writePackets(Thread thisThread) {
        try {
            // Write out packets from the queue.
            while (!done && (writerThread == thisThread)) {
                DatagramPacket packet = _nextPacket();

                if (packet != null) {
                    socket.send(packet);
                    Log("发送成功:"+packet.getLength()+"  "+packet.getAddress());
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // On a socket error the writer marks itself done, drops everything queued and shuts
            // the service down with (true, -1).
            if (!done) {
                done = true;
            }
            queue.clear();
            Log.e("PacketWriter", "IO异常");
            service.shutdown(true,-1);
        }
    }

    public boolean isKeepAlive() {
        return isKeepAlive;
    }

    public void stopKeepAlive() {
        isKeepAlive = false;
    }
}
