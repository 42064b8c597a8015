/*
 * Defines the request for adding a comment to a trabMant record, read as four simple fields in one
 * flat structure: the id, a date, the comment text and an operator number. Unlike the ups request,
 * the structure also holds a Session, which writeSession replaces and getFecha uses to find the
 * current user. The value of the date therefore depends on which session is in place when it is
 * read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeTrabMantComentariosRequest extends Request,IValidable {

	long getIdTrabMant() throws InvalidRequest;

	boolean existsIdTrabMant();

	Date getFecha() throws InvalidRequest;

	boolean existsFecha();

	String getComentario() throws InvalidRequest;

	boolean existsComentario();

	int getOperador() throws InvalidRequest;

	boolean existsOperador();

public class __CenOpeTrabMantComentarios__ extends ExchangeStructure3  {
	
	private int nInitialSimpleDefinition ;	
	/**
	 * Per instance, so each instance of this class keeps its own session, and writeSession
	 * replaces it for that instance only.
	 */
	Session SESSION = new Session() {
		protected Session initialValue() {
			return new Session();
		}
	};

	
	protected __CenOpeTrabMantComentarios__ (String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// Offsets follow this order: idTrabMant at +0, fecha at +1, comentario at +2 and operador
		// at +3. All four are built with the extra true argument.
		ExchangeVariable[] simpleDefinitions = {
			    new ExchangeVariable_Long("idTrabMant", "", true),
				new ExchangeVariable_DateTime("fecha", "", true),
				new ExchangeVariable_String("comentario", "", true),
				new ExchangeVariable_Int("operador", "", true)
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
	
	public __CenOpeTrabMantComentarios__ () {
		this("CenOpeTrabMantComentarios",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}

	/**
	 * Package-private, so only code in this package can swap the session; getFecha uses the new
	 * session from then on.
	 */
	void writeSession(Session session) {

		SESSION = session;
	}

	Session readSession() {
		return SESSION;
	}
	public  long getIdTrabMant() throws InvalidRequest{
		return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).longValue();
	}
	public boolean existsIdTrabMant () {
		boolean bExists = true;
		try {
    		getIdTrabMant();
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}
	// The received date is converted to server time using the session user's time zone
	public  Date getFecha() throws InvalidRequest{
		// The user id is taken from SESSION on every call, so the result follows whichever session
		// writeSession last stored.
		return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false), SESSION.getUser().getId());
	}
	/**
	 * Only InvalidRequest is caught, so an exception raised during the time zone conversion is not
	 * turned into false.
	 */
	public boolean existsFecha () {
		boolean bExists = true;
		try {
			if (getFecha() == null)
				bExists = false;
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}
	public  String getComentario() throws InvalidRequest{
		return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
	}
	public boolean existsComentario () {
		boolean bExists = true;
		try {
			if (getComentario() == null)
				bExists = false;
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}
	public  int getOperador() throws InvalidRequest{
		// operador is defined as an Int field, so the value is cast to Integer rather than Long.
		return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],true)).intValue();
	}
	public boolean existsOperador () {
		boolean bExists = true;
		try {
    		getOperador();
    	} catch (InvalidRequest ific) {
    		bExists = false;
    	}
    	return bExists;
	}

	
}
	
}
