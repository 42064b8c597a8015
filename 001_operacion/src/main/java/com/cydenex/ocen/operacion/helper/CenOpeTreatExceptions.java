/*
 * Converts the checked and runtime exceptions raised during an operation into a
 * CenBusinessRuleException that always carries the business code -100. Each overload picks a fixed
 * message key, reads its text from the caller's ResourceBundle and, for some keys, passes one or
 * two arguments to String_helper.format. Most overloads hand the original exception to
 * Exception_helper.convertToCenBusinessRuleException along with the key and message. The
 * ParseException, NumberFormatException, timeout, BusinessRuleException and String overloads build
 * the result directly from the code, key and message instead.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ResourceBundle;

public class CenOpeTreatExceptions {
	
	/**
	 * Bundle key shared by the request and result overloads; the _XML_INPUT or _XML_OUTPUT
	 * argument tells the two cases apart in the message.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";

	/**
	 * Format argument marking the request side (0), used for request, missing-field and
	 * value-format errors; _XML_OUTPUT (1) marks the result side.
	 */
	private static final int _XML_INPUT = 0;
	
	private static final int _XML_OUTPUT = 1;
	
	private static final String _CORRUPTED_REGISTER = "RegisterWasModified";

	private static final String _SQL_EXCEPTION = "ErrorOperarBBDD";

	/**
	 * Business code placed on every exception this class builds.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	
	/**
	 * Key whose text is formatted with the operation name and then the table name, in that order.
	 */
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	
		
	private static final String _ERROR_QUERY_SYSTEM = "ErrorCallingQuerySystem";

	private static final String _MISSING_MANDATORY = "MissingMandatoryFieldInRequestXML";

	private static final String _INVALID_VALUE_FORMAT = "InvalidValueFormat";
	
	private static final String _INVALID_VALUE_DATE_FORMAT = "ErrorDateFormat";

	private static final String _MAX_QUERY_TIME_EXCEEDED = "MaximumTimeExceeded";

	/**
	 * Delegates to ObjectAnalyzer; the class declares only static constants, so no instance state
	 * reaches the output.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * A missing key makes ResourceBundle.getString throw MissingResourceException instead of
	 * returning a conversion.
	 */
	public static CenBusinessRuleException getBusinessRuleException (
			InvalidRequest e, ResourceBundle errorBundle) {
		String finalStrKey = _INVALID_XML_FORMAT;
		String finalMessage = String_helper.format(
				errorBundle.getString(finalStrKey), 
				new Integer(_XML_INPUT));
		return Exception_helper.convertToCenBusinessRuleException(e, 
				_ERROR_BUSSINES_CODE, finalStrKey, finalMessage);
	}

	/**
	 * Same key as the request overload, but it passes _XML_OUTPUT so the message points at the
	 * result.
	 */
	public static CenBusinessRuleException getBusinessRuleException (
			InvalidResult e, ResourceBundle errorBundle) {
		String finalStrKey = _INVALID_XML_FORMAT;
		String finalMessage = String_helper.format(
				errorBundle.getString(finalStrKey), 
				new Integer(_XML_OUTPUT));
		return Exception_helper.convertToCenBusinessRuleException(e, 
				_ERROR_BUSSINES_CODE, finalStrKey, finalMessage);
	}

	public static CenBusinessRuleException getBusinessRuleException (
			GcgcCorruptedRegisterException e, ResourceBundle errorBundle) {
		String finalStrKey = _CORRUPTED_REGISTER;
		String finalMessage = errorBundle.getString(finalStrKey);
		return Exception_helper.convertToCenBusinessRuleException(e, 
				_ERROR_BUSSINES_CODE, finalStrKey, finalMessage);
	}

	/**
	 * Unlike the two-argument overload, this one reports which operation failed on which table
	 * rather than the generic register-modified text.
	 */
	public static CenBusinessRuleException getBusinessRuleException (
			GcgcCorruptedRegisterException e, ResourceBundle errorBundle,
			String strOperation, String strTableName) {
		String finalStrKey = _CANT_MAKE_ACTION_IN_TABLE;
		String finalMessage = String_helper.format(
				errorBundle.getString(finalStrKey), strOperation, strTableName);
		return Exception_helper.convertToCenBusinessRuleException(e, 
				_ERROR_BUSSINES_CODE, finalStrKey, finalMessage);
	}
	
	/**
	 * Same key and arguments as the corrupted-register overload with table context, so SQL and
	 * register failures on a table read the same to the user.
	 */
	public static CenBusinessRuleException getBusinessRuleException (
			SQLException e, ResourceBundle errorBundle,
			String strOperation, String strTableName) {
		String finalStrKey = _CANT_MAKE_ACTION_IN_TABLE;
		String finalMessage = String_helper.format(
				errorBundle.getString(finalStrKey), strOperation, strTableName);
		return Exception_helper.convertToCenBusinessRuleException(e, 
				_ERROR_BUSSINES_CODE, finalStrKey, finalMessage);
	}

	/**
	 * Without table context, SQL failures fall back to the generic database-error key.
	 */
	public static CenBusinessRuleException getBusinessRuleException (
			SQLException e, ResourceBundle errorBundle) {
		String finalStrKey = _SQL_EXCEPTION;
		String finalMessage = errorBundle.getString(finalStrKey);
		return Exception_helper.convertToCenBusinessRuleException(e, 
				_ERROR_BUSSINES_CODE, finalStrKey, finalMessage);
	}

	public static CenBusinessRuleException getBusinessRuleException (
			GcqsQuerySystemException e, ResourceBundle errorBundle) {
		String finalStrKey = _ERROR_QUERY_SYSTEM;
		String finalMessage = errorBundle.getString(finalStrKey);
		return Exception_helper.convertToCenBusinessRuleException(e, 
				_ERROR_BUSSINES_CODE, finalStrKey, finalMessage);
	}

	/**
	 * No bundle lookup: the error description is already final text and is used as both key and
	 * message.
	 */
	public static CenBusinessRuleException getBusinessRuleException (
			BusinessRuleException e) {
		return new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
				e.getErrorDescription(), e.getErrorDescription());
	}

	public static CenBusinessRuleException getBusinessRuleException (
			MissingMandatoryFieldException e, ResourceBundle errorBundle) {
		String finalStrKey = _MISSING_MANDATORY;
		String finalMessage = String_helper.format(
				errorBundle.getString(finalStrKey), 
				new Integer(_XML_INPUT));
		return Exception_helper.convertToCenBusinessRuleException(e, 
				_ERROR_BUSSINES_CODE, finalStrKey, finalMessage);
	}

	public static CenBusinessRuleException getBusinessRuleException (
			InvalidValueFormatException e, ResourceBundle errorBundle) {
		String finalStrKey = _INVALID_VALUE_FORMAT;
		String finalMessage = String_helper.format(
				errorBundle.getString(finalStrKey), 
				new Integer(_XML_INPUT));
		return Exception_helper.convertToCenBusinessRuleException(e, 
				_ERROR_BUSSINES_CODE, finalStrKey, finalMessage);
	}

	/**
	 * The ParseException is not passed on, so the result keeps only the key and message.
	 */
	public static CenBusinessRuleException getBusinessRuleException (
			ParseException e, ResourceBundle bundle) {
		String message = bundle.getString(_INVALID_VALUE_DATE_FORMAT);
		return new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
				_INVALID_VALUE_DATE_FORMAT, message);
	}
	
	public static CenBusinessRuleException getBusinessRuleException (
			NumberFormatException e, ResourceBundle bundle) {
		String message = bundle.getString(_INVALID_VALUE_FORMAT);
		return new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
				_INVALID_VALUE_FORMAT, message);
	}
	
	public static CenBusinessRuleException getBusinessRuleException (
			CenDynamicQueryTimeOutException e, ResourceBundle bundle) {
		String message = bundle.getString(_MAX_QUERY_TIME_EXCEEDED);
		return new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
				_MAX_QUERY_TIME_EXCEEDED, message);
	}

	/**
	 * The free text serves as both key and message, so it is shown as given and never looked up in
	 * a bundle.
	 */
	public static CenBusinessRuleException getBusinessRuleException (String strMessage) {
		return new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
				strMessage, strMessage);
	}
}
