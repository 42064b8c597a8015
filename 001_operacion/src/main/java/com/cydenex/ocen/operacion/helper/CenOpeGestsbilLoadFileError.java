/*
 * Collects error messages for one date and code pair, keyed by Long id and kept sorted by that id,
 * plus a separately set discard count.
 */
package com.cydenex.ocen.operacion.helper;

import java.util.SortedMap;
import java.util.TreeMap;

public class CenOpeGestsbilLoadFileError {
	private String stDate;
	private String stCodUp;
	private SortedMap lstErrors = new TreeMap();
	private int numDiscard;

	public String getStDate() {
		return stDate;
	}

	public void setStDate(String stDate) {
		this.stDate = stDate;
	}

	public String getStCodUp() {
		return stCodUp;
	}

	public void setStCodUp(String stCodUp) {
		this.stCodUp = stCodUp;
	}

	public SortedMap getLstErrors() {
		return lstErrors;
	}

	/**
	 * Adding an error under an existing id replaces the earlier message. A null id makes
	 * TreeMap.put throw NullPointerException.
	 */
	public void addLstErrors(Long idQuarter, String stError) {
		this.lstErrors.put(idQuarter, stError);
	}

	public int getNumDiscard() {
		return numDiscard;
	}

	public void setNumDiscard(int numDiscard) {
		this.numDiscard = numDiscard;
	}
}
