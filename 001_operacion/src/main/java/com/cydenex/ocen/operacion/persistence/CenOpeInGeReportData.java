/*
 * Collects what is needed to mail a report from one request: report, subject, body, sender address
 * and id, and the receivers. Mail addresses and ids are stored in two vectors that are filled in
 * the same index order. The no-arg constructor is private, so outside code must build instances
 * from a request.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInGeSendReportInRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

public class CenOpeInGeReportData {

	/**
	 * Entry i here and entry i in _IdReceivers come from the same receiver.
	 */
	private Vector _receivers;
	private String _report;
	private Vector _IdReceivers;
	private String _senderMail;
	private long _senderIdMail;
	private String _subject;
	private String _body;
	
	private CenOpeInGeReportData() {
	}
	
	public CenOpeInGeReportData(ICenOpeInGeSendReportInRequest.ReportData request) throws InvalidRequest
	{ 
		setReport(request.getReport());
		setSenderMail(request.getSender().getEmail().toString());
		// The Long is unboxed back to a long by setIdSenderMail.
		setIdSenderMail(new Long(request.getSender().getIdEmail()));
		setSubject(request.getSubject());
		setBody(request.getBody());
		_receivers = new Vector();
		// With zero receivers, both vectors are created empty rather than left null.
		for(int i = 0; i<request.getReceivers().getReceiverCount();i++){
			_receivers.add(request.getReceivers().getReceiver(i).getMail());
		}
		
		_IdReceivers = new Vector();
		for(int i = 0; i<request.getReceivers().getReceiverCount();i++){
			_IdReceivers.add(request.getReceivers().getReceiver(i).getIdEmail());
		}
		
	}

	public Vector getReceivers() {
		return _receivers;
	}


	public String getReport() {
		return _report;
	}


	public Vector getIdReceivers() {
		return _IdReceivers;
	}


	public String getSenderMail() {
		return _senderMail;
	}


	public long getIdSenderMail() {
		return _senderIdMail;
	}


	public String getSubject() {
		return _subject;
	}


	public String getBody() {
		return _body;
	}

	/**
	 * Replacing one receiver vector without the other can break the index pairing with
	 * _IdReceivers.
	 */
	public void setReceivers(Vector receivers) {
		_receivers = receivers;
	}


	public void setReport(String report) {
		_report = report;
	}


	public void setIdReceivers(Vector idReceivers) {
		_IdReceivers = idReceivers;
	}


	public void setSenderMail(String senderMail) {
		_senderMail = senderMail;
	}


	public void setIdSenderMail(long senderIdMail) {
		_senderIdMail = senderIdMail;
	}


	public void setSubject(String subject) {
		_subject = subject;
	}


	public void setBody(String body) {
		_body = body;
	}
	
}
