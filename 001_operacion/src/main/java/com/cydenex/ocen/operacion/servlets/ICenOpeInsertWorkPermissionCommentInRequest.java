/*
 * Declares a read-only request for a comment, with a Long permission_id, a date-time, the comment
 * text and a user string, built on ExchangeStructure3 and StructureArrangerNudeImpl2. The root
 * keeps a static Session per thread. Data.getDate reads that Session to convert the raw date
 * through CenBdiTimeZoneHelper, using the id of the session's user. getDate therefore uses
 * whatever session the current thread holds, which is a fresh Session if writeSession was never
 * called on that thread. Every getter has an exists counterpart that returns false when the getter
 * throws InvalidRequest or returns null.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeInsertWorkPermissionCommentInRequest extends Request, IValidable {
	

public Data getData() 
	throws InvalidRequest;
public boolean existsData();


public class __CenOpeInsertWorkPermissionCommentIn__ extends ExchangeStructure3{
private int nInitialComplexDefinition;
/**
 * SESSION is held per thread, so each thread has its own, read by Data.getDate. writeSession
 * replaces it for the calling thread.
 */
static ThreadLocal<Session> SESSION=new InheritableThreadLocal<Session>(){protected Session initialValue(){
	// A thread that reads SESSION before any set gets its own new Session; because this is an
	// InheritableThreadLocal, a thread created later starts with its creator's current Session
	// object.
	return new Session();}};


protected __CenOpeInsertWorkPermissionCommentIn__(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bRepeatable, bMandatory);
	ExchangeStructure[] complexDefinitions = {
		
		new Data()	};
	nInitialComplexDefinition = super.appendComplexDefinitions(complexDefinitions);    
	}


public __CenOpeInsertWorkPermissionCommentIn__() {
	this("CenOpeInsertWorkPermissionCommentIn", false, false);
	writeArranger(new StructureArrangerNudeImpl2(this));
	}

/**
 * Package-private, so only code in this package can replace the thread's session; nothing here
 * removes it, so it stays until the next write.
 */
void writeSession(Session session){
SESSION.set(session);}

Session readSession(){
return SESSION.get();
}
public Data getData() throws InvalidRequest {
	return  (Data)(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(0);
	}


public boolean existsData() {
	try {
		// Returns false both for a missing Data and for an InvalidRequest thrown while reading it.
		return getData() != null;
		} catch (InvalidRequest e) {
		return false;
		}
	}


}


public class Data extends ExchangeStructure3{

	
private int nInitialSimpleDefinition;


protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
	super (strName, bRepeatable, bMandatory);
	ExchangeVariable[] simpleDefinitions = {
		
		new ExchangeVariable_Long("permission_id", "", true),
		
		new ExchangeVariable_DateTime("date", "", true),
		
		new ExchangeVariable_String("comment", "", true),
		
		new ExchangeVariable_String("user", "", true)	};
	nInitialSimpleDefinition = super.appendSimpleDefinitions(simpleDefinitions);    
	}


public Data() {
	this("Data", false, false);
	writeArranger(new StructureArrangerNudeImpl2(this));
	}


public Long getPermissionId () throws InvalidRequest {
	return (Long) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
	}


public boolean existsPermissionId() {
	try {
		return getPermissionId() != null;
		} catch (InvalidRequest e) {
		return false;
		}
	}


public Date getDate () throws InvalidRequest {
	Date __fecha=
	(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);

CenBdiTimeZoneHelper cenBdiTimezone=
CenBdiTimeZoneHelper.getInstance();
// The session user's id is read on every call; only InvalidRequest is declared, so anything else
// thrown along this chain also propagates out of existsDate.
Long lGrupoOrdenador=__CenOpeInsertWorkPermissionCommentIn__.SESSION.get().
getUser().getId();
// The raw value is converted using the id of SESSION's user, so the result depends on which
// session writeSession last set on this thread.
return cenBdiTimezone.convertToServerDate(__fecha,lGrupoOrdenador);
	}


/**
 * Unlike the other exists methods, this one also runs the time zone conversion, so its answer
 * depends on the thread's session.
 */
public boolean existsDate() {
	try {
		return getDate() != null;
		} catch (InvalidRequest e) {
		return false;
		}
	}


public String getComment () throws InvalidRequest {
	return (String) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
	}


public boolean existsComment() {
	try {
		return getComment() != null;
		} catch (InvalidRequest e) {
		return false;
		}
	}


public String getUser () throws InvalidRequest {
	// Offsets 0 to 3 follow the constructor's array order: permission_id, date, comment, user.
	return (String) this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
	}


public boolean existsUser() {
	try {
		return getUser() != null;
		} catch (InvalidRequest e) {
		return false;
		}
	}


}


}
