/*
 * Keeps a static list of sent pipe commands, each holding its decoded bytes, command byte, serial
 * number and retry count. addArrayCache decodes the bytes with
 * DataReceiverManager.decodeTranslationBytes before storing them. Three lookups scan the list in
 * insertion order and return the first match, or null when the list was never created or nothing
 * matches. Only the byte[] lookup removes the entry it finds. getCacheArrayBySerial2 hands back
 * the live entry, which is how OverTimeManage reads and raises retry counts.
 */
package com.ge.daldemex.manage;

import com.ge.daldemex.utils.XlinkUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 管道数据序列号缓存区间
 */
public class PipeDataCommCache {
    /**
     * The list stays null until the first add. Every lookup checks for that and returns null.
     */
    private static ArrayList<ArrayCaches> arrayCaches;

    /**
     * The entry is appended even when its serial already exists, and lookups then return the
     * earliest of the matches.
     */
    public static void addArrayCache(byte[] bytes,byte cmd,int serialNumber){
        if (arrayCaches==null){
            arrayCaches=new ArrayList<>();
        }
        byte[] decodeBytes=DataReceiverManager.decodeTranslationBytes(bytes);
        arrayCaches.add(new ArrayCaches(decodeBytes,cmd,serialNumber));
    }
    /**
     * Converts the serial bytes with XlinkUtils.bytesToInt, then returns the data of the first
     * match and removes that entry.
     */
    public static byte[] getCacheArrayBySerial(byte[] bytes){
        int serialNumber= XlinkUtils.bytesToInt(bytes);
        if (arrayCaches!=null){
            Iterator<ArrayCaches> iterator=arrayCaches.iterator();
            while (iterator.hasNext()){
                ArrayCaches bean=iterator.next();
                if (bean.getSerialNumber()==serialNumber){
                    byte[] datas=bean.getDataField();
                    // The list is changed outside the iterator, but the method returns at once, so
                    // the iterator is never advanced again.
                    arrayCaches.remove(bean);
                    return datas;
                }
            }
            return null;
        }else {
            return null;
        }
    }
    /**
     * 根据传输id去拿到指令
     * @param serialNumber
     * @return
     */
    public static byte[] getCacheArrayBySerial(int serialNumber){
        // Unlike the byte[] overload, this leaves the entry in the list, so repeated lookups keep
        // finding it.
        if (arrayCaches!=null){
            Iterator<ArrayCaches> iterator=arrayCaches.iterator();
            while (iterator.hasNext()){
                ArrayCaches bean=iterator.next();
                if (bean.getSerialNumber()==serialNumber){
                    byte[] datas=bean.getDataField();
                    return datas;
                }
            }
            return null;
        }else {
            return null;
        }
    }
    /**
     * Returns the entry object itself, so a change to its retry count is seen by every later
     * lookup.
     */
    public static ArrayCaches getCacheArrayBySerial2(int serialNumber){
        if (arrayCaches!=null){
            Iterator<ArrayCaches> iterator=arrayCaches.iterator();
            while (iterator.hasNext()){
                ArrayCaches bean=iterator.next();
                if (bean.getSerialNumber()==serialNumber){
                    return bean;
                }
            }
            return null;
        }else {
            return null;
        }
    }
    public static class ArrayCaches{
        private byte[] dataField;
        private int serialNumber;
        /**
         * Starts at 0 because the constructor does not set it. Only OverTimeManage raises it.
         */
        private int retryCount;
        private byte cmd;
        public ArrayCaches(byte[] dataField,byte cmd,int serialNumber) {
            this.dataField = dataField;
            this.serialNumber=serialNumber;
            this.cmd=cmd;
        }
        public int getRetryCount() {
            return retryCount;
        }
        public void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }
        public byte getCmd() {
            return cmd;
        }

        public void setCmd(byte cmd) {
            this.cmd = cmd;
        }

        public byte[] getDataField() {
            return dataField;
        }

        public void setDataField(byte[] dataField) {
            this.dataField = dataField;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
