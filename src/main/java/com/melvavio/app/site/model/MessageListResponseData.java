/*
 * Holds a list of messages plus totalCount, which is set separately and is not derived from the
 * list size, so nothing here keeps the two in step.
 */
package com.melvavio.app.site.model;

import java.util.List;

public class MessageListResponseData {

	private List<Message> messageList;
	
	private int totalCount;
	
	public List<Message> getMessageList() {
		return messageList;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setMessageList(List<Message> messageList) {
		this.messageList = messageList;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

}
