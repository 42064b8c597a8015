/*
 * Describes the request that loads work-permit signature configuration. It has the same shape and
 * reading rules as the CyM load request, with id_perm_trabajo in slot 2 instead of the CyM id.
 * Getters read a fixed slot from the appended offset. Each exists method reports false on
 * InvalidRequest, and the string one also reports false on null.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Each getter may throw InvalidRequest; its exists partner turns that into false.
 */
public interface ICenOpePtccFirmasLoadPTRequest extends Request, IValidable {

    long getIdSecuencialElementos() throws InvalidRequest;

    boolean existsIdSecuencialElementos();

    long getSincroniza() throws InvalidRequest;

    boolean existsSincroniza();

    long getIdPermTrabajo() throws InvalidRequest;

    boolean existsIdPermTrabajo();

    String getModoVentana() throws InvalidRequest;

    boolean existsModoVentana();

    /**
     * Slot order is 0 id_secuencial_elementos, 1 sincroniza, 2 id_perm_trabajo, 3 modo_ventana.
     */
    static class __CenOpePtccFirmasLoadPT__ extends ExchangeStructure3 {

	private int nInitialSimpleDefinition;

	/**
	 * SESSION is held per instance. writeSession replaces it for that instance only.
	 */
	Session SESSION = new Session() {

	    @Override
	    protected Session initialValue() {
		return new Session();
	    }
	};

	protected __CenOpePtccFirmasLoadPT__(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bRepeatable, bMandatory);
	    // simple values
	    final ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_secuencial_elementos", "Nodo de conexion del usuario. Devolver\u00c3\u00a1 la configuracion de las centrales por debajo de ese nodo"),
		new ExchangeVariable_Long("sincroniza", "1 para que el servicio devuelva la configuraci\u00c3\u00b3n de firmas de PTs de las centrales anteriores"),
		new ExchangeVariable_Long("id_perm_trabajo", "Identificador del Permiso de Trabajo. Si va relleno este nodo el nodo modo_ventana tiene que venir relleno"),
		new ExchangeVariable_String("modo_ventana", "D - Detalle/Modificaci\u00c3\u00b3n  H - Hist\u00c3\u00b3rico")
	    };
	    // Offset of the first field; the getters add 0 to 3 to it.
	    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

	}

	public __CenOpePtccFirmasLoadPT__() {
	    // Not repeatable and not mandatory; the fields are registered by the delegated constructor
	    // before the arranger is attached.
	    this("CenOpePtccFirmasLoadPT", /* bRepeatable */ false, /* bMandatory */ false);

	    writeArranger(new StructureArrangerNudeImpl2(this));
	}

	void writeSession(Session session) {
	    SESSION = session;
	}

	Session readSession() {
	    return SESSION;
	}

	// id_secuencial_elementos specific methods
	public long getIdSecuencialElementos() throws InvalidRequest {
	    // Unboxes slot 0; an InvalidRequest from the read propagates to the caller.
	    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
	}

	public boolean existsIdSecuencialElementos() {
	    try {
		getIdSecuencialElementos();
		return true;
	    } catch (InvalidRequest e) {
		/* do nothing */ }
	    return false;
	}

	// sincroniza specific methods
	public long getSincroniza() throws InvalidRequest {
	    // Slot 1; sincroniza is read like any other long, with no range check here.
	    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
	}

	public boolean existsSincroniza() {
	    try {
		getSincroniza();
		return true;
	    } catch (InvalidRequest e) {
		/* do nothing */ }
	    return false;
	}

	// id_perm_trabajo specific methods
	public long getIdPermTrabajo() throws InvalidRequest {
	    // Slot 2 holds the work-permit id.
	    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
	}

	/**
	 * Returns true whenever the read succeeds; the value itself, even zero, is not checked.
	 */
	public boolean existsIdPermTrabajo() {
	    try {
		getIdPermTrabajo();
		return true;
	    } catch (InvalidRequest e) {
		/* do nothing */ }
	    return false;
	}

	// modo_ventana specific methods
	public String getModoVentana() throws InvalidRequest {
	    // Slot 3 comes back as a String, possibly null, which is why existsModoVentana compares it
	    // against null.
	    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
	}

	public boolean existsModoVentana() {
	    try {
		return (getModoVentana() != null);
	    } catch (InvalidRequest e) {
		/* do nothing */ }
	    return false;
	}

    }
}
