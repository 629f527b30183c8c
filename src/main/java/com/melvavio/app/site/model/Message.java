/*
 * Describes one message with text fields, an int id and an int read status, and derives a boolean
 * read flag from that status.
 */
package com.melvavio.app.site.model;

public class Message {

	public static int status_read = 1;

	public static int status_unread = 0;

	private String content;

	private String contentType;

	private String description;

	private int id;

	/**
	 * Defaults to 0, which equals status_unread, so a message whose status was never set reads as
	 * unread.
	 */
	private int readStatus;

	private String sendTime;

	private String title;

	public String getContent() {
		return content;
	}

	public String getContentType() {
		return contentType;
	}

	public String getDescription() {
		return description;
	}

	public int getId() {
		return id;
	}


	public int getReadStatus() {
		return readStatus;
	}

	public String getSendTime() {
		return sendTime;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Compares with status_read as it stands when called; only a value of 1 gives true, while 0 or
	 * any other value, such as 2, gives false.
	 */
	public boolean isReaded() {
		return readStatus == status_read;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setReadStatus(int readStatus) {
		this.readStatus = readStatus;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
