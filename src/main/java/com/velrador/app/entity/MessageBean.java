/*
 * Holds one reply as nested page and item classes, filled by deserialising the reply by field
 * name. Only isRead can change after parsing, so a list can mark an item read without fetching the
 * page again.
 */
package com.velrador.app.entity;

import java.util.List;

/**
 * Reply of the message list: one page of the technician's messages.
 */
public class MessageBean {

    /**
     * Null if the reply has no page object, and the inner list may be null too.
     */
    private MessageMiddleDomainPageListBean messageMiddleDomainPageList;

    public MessageMiddleDomainPageListBean getMessageMiddleDomainPageList() {
        return messageMiddleDomainPageList;
    }

    public static class MessageMiddleDomainPageListBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One message; createTime is in epoch milliseconds, isRead is 1 once read.
         */
        public static class ListBean {
            private int id;
            private String title;
            private String content;
            private long createTime;
            private int isRead;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getIsRead() {
                return isRead;
            }

            /**
             * The only setter, so a caller can flip a message to 1 locally, for example right
             * after opening it.
             */
            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }
        }
    }
}
