package com.cydenex.ocen.sap.helper;

import com.cydenex.ocen.sap.persistence.CensapSismiConfigFile;
import com.cydenex.ocen.sap.persistence.CensapSismiEvents;

import isf.util.log.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Sismi parser for HTML web sites.
 * 
 * Uses the SAX parser; rows are stored as events, and parsing of data stops
 * once an error is detected.
 */
public class CenSapSismiParserSaxHtml extends DefaultHandler{

	private List resultsList = null;
	private CensapSismiConfigFile config = null;
	/**
	 * Shared status flag: only element 0 is read. While it is 0 new rows are collected; once it is
	 * 2, all further processing in endElement stops.
	 */
	private int[] returnFlagObject = null;
	private Map eventsData = null;
	private transient StringBuffer bufferContent = null;
	private transient boolean bValidCodEvent = false;
	private CensapSismiEvents sismiEvents = null;
	private transient SimpleDateFormat dateFormater = null;
	private transient DecimalFormat numberformatter = null;
	/**
	 * Row and column counters are 1-based. The first tr makes actualRow 1, and every tr resets
	 * actualCol to 1.
	 */
	private transient int actualRow = 0;
	private transient int actualCol = 0;
	/**
	 * Whichever of the DATE or HOUR cells arrives first in a row waits here until the other one
	 * completes the DAHO value.
	 */
	private transient String dateValue = null;
	private transient String hourValue = null;
	
	private final static String labelHeader = "th";
	private final static String labelRow = "tr";
	private final static String labelColumn = "td";
	
	/**
	 * Load the SAX parser with the list where to put the data and with the
	 * configuration values
	 * @param resultListParam -> List where to put the data
	 * @param eventsDataParam -> Lists of the values used to validate
	 * @param configParam -> Config file to load the date and values format
	 * @param returnFlagObjectParam -> Status flag; set to 2 when an error is detected
	 */
	public CenSapSismiParserSaxHtml(List resultListParam, Map eventsDataParam,
			CensapSismiConfigFile configParam, int[] returnFlagObjectParam) {
		super();
		
		this.resultsList = resultListParam;
		this.config = configParam;
		this.returnFlagObject = returnFlagObjectParam;
		this.eventsData = eventsDataParam;
		
		this.dateFormater = new SimpleDateFormat(CenSapSismiDataHelper.getDateFormat(true));
		// Grouping is off and up to 19 fraction digits are allowed. With "COM" the decimal point
		// is a comma, so three and a half reads as 3,5; any other setting uses a dot.
		this.numberformatter = new DecimalFormat("#0.###################");
		this.numberformatter.setGroupingUsed(false);
		DecimalFormatSymbols simbols = this.numberformatter.getDecimalFormatSymbols();
		String decSep = config.getDecimalSeparator();
		
		if (decSep.equals("COM")) {
			simbols.setDecimalSeparator(',');
		} else {
			simbols.setDecimalSeparator('.');
		}
		
		this.numberformatter.setDecimalFormatSymbols(simbols);
	}

	/**
	 * All characters are stored in the buffer, then, in the endElements are evaluated
	 * (it's the only way to handle Enter and Tabulation)
	 */
	public void characters(char[] buf, int offset, int len) throws SAXException {
       this.bufferContent.append(buf, offset, len);
    }
	
	/**
	 * Starts a new element, so it initializes the buffer to
	 * append new data
	 */
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		bufferContent = new StringBuffer();
		
		// Matches on localName, which SAX fills in only when namespace processing is on.
		if (localName.equals(labelRow)) {
			actualRow++;
			actualCol = 1;
			dateValue = null;
			hourValue = null;
			
			// A row begun after the flag has left 0 gets no event and is never added.
			if (this.returnFlagObject[0] == 0) {
				bValidCodEvent = true;
				sismiEvents = new CensapSismiEvents();
			} else {
				bValidCodEvent = false;
			}
		}
	}
	
	/**
	 * Ends an element saving the data in the events list.
	 * 
	 * Notice: for performance control, the endElements stop
	 *         if it's already detected an error
	 */
	public void endElement(String uri, String localName, String qName) {
		String content = null;
		String colCode = null;
		
		boolean checkDataNok = false;
		boolean checkLabelHeaderNok = false;
		
		if (bufferContent == null) {
			content = "";
		} else {
			content = bufferContent.toString().trim();
		}
		
		// Checked before any other work, so once the flag is 2 every later element is ignored.
		if (this.returnFlagObject[0] == 2) {
			return;
		}
		
		if (localName.equals(labelRow)) {
			//If is a row with valid code event. save it in the list
			if (bValidCodEvent && !sismiEvents.isNullCodeSismi()) {
				resultsList.add(sismiEvents);
				bValidCodEvent = false;
			}
		} else if (localName.equals(labelHeader)) {
			//Only read the header if the config file requires
			if (config.getIncludeHeader()) {
				checkLabelHeaderNok = CenSapSismiDataHelper.checkLabelNOK(actualCol, content, eventsData);
				
				if (checkLabelHeaderNok) {
					Log.getInstance().trace("Error in header:" + actualCol + "-" + content);
					this.returnFlagObject[0] = 2;
				}
			}
			
			// th cells advance the column even when headers are not checked, keeping td positions
			// aligned.
			actualCol++;
		} else if (localName.equals(labelColumn)) {
			content = content.trim();
			
			// With headers enabled, the td cells of the first row are validated as labels instead
			// of being stored as data.
			if (actualRow == 1 && config.getIncludeHeader()) {
				checkLabelHeaderNok = CenSapSismiDataHelper.checkLabelNOK(actualCol, content, eventsData);
				
				if (checkLabelHeaderNok) {
					this.returnFlagObject[0] = 2;
				}
			} else if (content.length() > 0) {
				colCode = CenSapSismiDataHelper.getCodeLabel(actualCol, eventsData);
				
				if (colCode != null) {
					// DATE and HOUR may come in either order. The second one stores "date hour"
					// under DAHO: a date d followed by an hour h gives "d h".
					if (colCode.equals("DATE")) {
						if (hourValue == null) {
							dateValue = content;
						} else {
							checkDataNok = CenSapSismiDataHelper.storeDataColum("DAHO", content + " " + hourValue,
					                                                  this.sismiEvents, this.dateFormater,
					                                                  this.numberformatter, this.config);
						}
					} else if (colCode.equals("HOUR")) {
						if (dateValue == null) {
							hourValue = content;
						} else {
							checkDataNok = CenSapSismiDataHelper.storeDataColum("DAHO", dateValue + " " + content,
					                                                  this.sismiEvents, this.dateFormater,
					                                                  this.numberformatter, this.config);
						}
					} else {
						checkDataNok = CenSapSismiDataHelper.storeDataColum(colCode, content,
							                                        this.sismiEvents, this.dateFormater,
							                                        this.numberformatter, this.config);
					}
					
					if (checkDataNok) {
						this.returnFlagObject[0] = 2;
					}
				}
			}

			actualCol++;
		}
	}
}
