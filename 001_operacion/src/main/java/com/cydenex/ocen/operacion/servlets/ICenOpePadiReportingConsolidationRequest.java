/*
 * Describes a request with seven named parameters, six Long values and one Date, and gives each
 * one a getter and an exists check. The constructor appends the definitions and keeps the returned
 * offset. Each getter reads the definition at that offset plus its position in the array and casts
 * the result to the declared type. The exists methods wrap the getters so a caller can test for a
 * value without handling InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpePadiReportingConsolidationRequest extends Request, IValidable {

    public class __CenOpePadiReportingConsolidation__ extends ExchangeStructure3 {

	/**
	 * Each instance of this class keeps its own Session. A call to writeSession replaces it for
	 * that instance only.
	 */
	Session SESSION = new Session() {

	    protected Session initialValue() {
		return new Session();
	    }
	};

	void writeSession(Session session) {
	    SESSION = session;
	}

	Session readSession() {
	    return SESSION;
	}

	protected __CenOpePadiReportingConsolidation__(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bRepeatable, bMandatory);

	    // Position in this array fixes each getter's index: id_reporting_mensual is 0,
	    // optimist_lock 1, consolidation 2, enviar 3, consolida_desconsolida 4, fecha 5 and nodo
	    // 6. Changing the order requires updating every getter that reads an entry after the
	    // change.
	    ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_reporting_mensual", "id of Deli", true),
                new ExchangeVariable_Long("optimist_lock", "optimist_lock", true),
		new ExchangeVariable_Long("consolidation", "consolidation", true),
		new ExchangeVariable_Long("enviar", "", true),
                new ExchangeVariable_Long("consolida_desconsolida", "", true),
                new ExchangeVariable_Date("fecha", ""),
                new ExchangeVariable_Long("nodo", "")};
	    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}

	/**
	 * Neither repeatable nor mandatory. The arranger is installed after the protected constructor
	 * has appended all seven definitions.
	 */
	public __CenOpePadiReportingConsolidation__() {
	    this("CenOpePadiReportingConsolidation", false, false);
	    writeArranger(new StructureArrangerNudeImpl2(this));
	}
	/**
	 * Offset of id_reporting_mensual, the first of the seven definitions; each getter adds its
	 * fixed position to it.
	 */
	private int nInitialSimpleDefinition;

	/**
	 * The cast must match the definition's type: a Long cast on the Date entry at index 5 would
	 * throw ClassCastException once a value is present.
	 */
	public Long getIdReportingMensual() throws InvalidRequest {
	    return (Long) readFieldValue(simpleDefinitions[0 + nInitialSimpleDefinition], false);
	}

	/**
	 * Returns false in two cases: the value is null, or reading it throws InvalidRequest. The
	 * exception is swallowed, so a false result does not say which case occurred.
	 */
	public boolean existsIdReportingMensual() {
        try {
            return getIdReportingMensual() != null;
        } catch (InvalidRequest ex) {
            return false;
        }
    }
        
        public Long getOptimistLock() throws InvalidRequest {
	    return (Long) readFieldValue(simpleDefinitions[1 + nInitialSimpleDefinition], false);
	}

	/**
	 * Same pattern as existsIdReportingMensual, applied to optimist_lock at index 1.
	 */
	public boolean existsOptimistLock() {
        try {
            return getOptimistLock() != null;
        } catch (InvalidRequest ex) {
            return false;
        }
    }
        
        public Long getConsolidation() throws InvalidRequest {
	    return (Long) readFieldValue(simpleDefinitions[2 + nInitialSimpleDefinition], false);
	}

	public boolean existsConsolidation() {
        try {
            return getConsolidation() != null;
        } catch (InvalidRequest ex) {
            return false;
        }
    }
        
        public Long getEnviar() throws InvalidRequest {
	    return (Long) readFieldValue(simpleDefinitions[3 + nInitialSimpleDefinition], false);
	}

	/**
	 * Returns false both for a missing enviar value and for a read that fails with InvalidRequest.
	 */
	public boolean existsEnviar() {
        try {
            return getEnviar() != null;
        } catch (InvalidRequest ex) {
            return false;
        }
    }
        
        public Long getConsolidaDesconsolida() throws InvalidRequest {
	    return (Long) readFieldValue(simpleDefinitions[4 + nInitialSimpleDefinition], false);
	}

	public boolean existsConsolidaDesconsolida() {
        try {
            return getConsolidaDesconsolida() != null;
        } catch (InvalidRequest ex) {
            return false;
        }
    }
        
        /**
         * The only getter that casts to Date, reading index 5, which is declared with
         * ExchangeVariable_Date.
         */
        public Date getFecha() throws InvalidRequest {
	    return (Date) readFieldValue(simpleDefinitions[5 + nInitialSimpleDefinition], false);
	}

	public boolean existsFecha() {
        try {
            return getFecha() != null;
        } catch (InvalidRequest ex) {
            return false;
        }
    }
        
        /**
         * Reads index 6, the last definition in the array, so a new field appended to the array
         * would take index 7.
         */
        public Long getNodo() throws InvalidRequest {
	    return (Long) readFieldValue(simpleDefinitions[6 + nInitialSimpleDefinition], false);
	}

	public boolean existsNodo() {
        try {
            return getNodo() != null;
        } catch (InvalidRequest ex) {
            return false;
        }
    }
    }

    /**
     * Implementations expose the same getters and exists checks as the nested structure, one pair
     * per field.
     */
    public Long getIdReportingMensual() throws InvalidRequest;

    public boolean existsIdReportingMensual();
     
    public Long getOptimistLock() throws InvalidRequest;

    public boolean existsOptimistLock();
    
    public Long getConsolidation() throws InvalidRequest;

    public boolean existsConsolidation();
        
    public Long getEnviar() throws InvalidRequest;
    
    public boolean existsEnviar();
    
    public Long getConsolidaDesconsolida() throws InvalidRequest;
    
    public boolean existsConsolidaDesconsolida();
    
    public Date getFecha() throws InvalidRequest;
    
    public boolean existsFecha();
    
    public Long getNodo() throws InvalidRequest;
    
    public boolean existsNodo();
}
