/*
 * Describes the request that creates or modifies work-permit signatures: a root with the permit
 * id, an optional tablet string and one list_firmas, which holds repeatable firma entries of seven
 * fields. Reading goes from the root to getListFirmas, then to getFirmaCount and getFirma by
 * index, then to each Firma getter by fixed slot offset. Unlike the load requests, the session
 * lives in a static per-thread holder, and Firma.getFechaFirma reads the user from it to convert
 * the sent date to server time. Every exists method maps InvalidRequest to false; those returning
 * objects also map null to false, and existsFirma requires a count above zero.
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

/**
 * Contract the servlet reads; getters throw InvalidRequest when a field cannot be read, and exists
 * methods catch that instead.
 */
public interface ICenOpePtccFirmasPTAltaModRequest extends Request, IValidable {

    ListFirmas getListFirmas() throws InvalidRequest;

    boolean existsListFirmas();

    long getIdPermTrabajo() throws InvalidRequest;

    boolean existsIdPermTrabajo();

    String getTablet() throws InvalidRequest;

    boolean existsTablet();

    /**
     * Root structure: simple slots 0 id_perm_trabajo and 1 tablet, plus complex slot 0
     * list_firmas.
     */
    static class __CenOpePtccFirmasPTAltaMod__ extends ExchangeStructure3 {

	/**
	 * Simple and complex definitions are appended by separate calls, so each getter adds its index
	 * to the offset of its own kind.
	 */
	private int nInitialSimpleDefinition;
	private int nInitialComplexDefinition;

	/**
	 * SESSION is static but held per thread. Firma.getFechaFirma reads its user, so
	 * writeSession must run before any signature date is read.
	 */
	static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {

	    // A thread that never called writeSession gets a fresh Session on first get; threads
	    // started after writeSession inherit the parent's Session at creation.
	    @Override
	    protected Session initialValue() {
		return new Session();
	    }
	};

	protected __CenOpePtccFirmasPTAltaMod__(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bRepeatable, bMandatory);
	    // simple values
	    final ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_perm_trabajo", "identificador del permiso de trabajo",
		true),
		new ExchangeVariable_String(
		"tablet",
		"Este nodo vendrá relleno cuando nos llamen desde la tablet. Si no viene el nodo se guarda un nulo.")
	    };
	    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

	    // complex structures
	    final ExchangeStructure[] complexDefinitions = {
		new ListFirmas()
	    };
	    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

	}

	public __CenOpePtccFirmasPTAltaMod__() {
	    this("CenOpePtccFirmasPTAltaMod", /* bRepeatable */ false, /* bMandatory */ false);

	    writeArranger(new StructureArrangerNudeImpl2(this));
	}

	/**
	 * Sets the value for the current thread only; because SESSION is static, every instance on
	 * that thread then sees it, including Firma entries belonging to another request object.
	 */
	void writeSession(Session session) {
	    SESSION.set(session);
	}

	Session readSession() {
	    return SESSION.get();
	}

	// listFirmas specific methods
	public ListFirmas getListFirmas() throws InvalidRequest {
	    // list_firmas is declared not repeatable, so instance 0 is the one to read.
	    return (ListFirmas) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
	}

	public boolean existsListFirmas() {
	    try {
		return (getListFirmas() != null);
	    } catch (InvalidRequest e) {
		/* do nothing */ }
	    return false;
	}

	// id_perm_trabajo specific methods
	public long getIdPermTrabajo() throws InvalidRequest {
	    return ((Long) readFieldValue(
	    simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
	}

	public boolean existsIdPermTrabajo() {
	    try {
		getIdPermTrabajo();
		return true;
	    } catch (InvalidRequest e) {
		/* do nothing */ }
	    return false;
	}

	// tablet specific methods
	public String getTablet() throws InvalidRequest {
	    // Returned as a String that may be null; existsTablet treats null as absent.
	    return (String) readFieldValue(
	    simpleDefinitions[nInitialSimpleDefinition + 1], false);
	}

	public boolean existsTablet() {
	    try {
		return (getTablet() != null);
	    } catch (InvalidRequest e) {
		/* do nothing */ }
	    return false;
	}

    }

    /**
     * List of signatures; it only exposes reading, by count and by index.
     */
    static class ListFirmas extends ExchangeStructure3 {

	private int nInitialComplexDefinition;

	protected ListFirmas(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bRepeatable, bMandatory);
	    // complex structures
	    final ExchangeStructure[] complexDefinitions = {
		new Firma()
	    };
	    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

	}

	public ListFirmas() {
	    this("list_firmas", /* bRepeatable */ false, /* bMandatory */ false);

	    writeArranger(new StructureArrangerNudeImpl2(this));
	}

	// firma specific methods
	public int getFirmaCount() throws InvalidRequest {
	    // Number of firma instances received; with two entries this is 2, and getFirma takes 0 and
	    // 1.
	    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	}

	public Firma getFirma(int nInstance) throws InvalidRequest {
	    return (Firma) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
	}

	public boolean existsFirma() {
	    try {
		// An empty list, with count 0, reports false just as an unreadable one does.
		return (getFirmaCount() > 0);
	    } catch (InvalidRequest e) {
		/* do nothing */ }
	    return false;
	}

	/**
	 * One signature row; slots are 0 modo, 1 id_firmas_config, 2 id_firmas_usuario, 3 fecha_firma,
	 * 4 observaciones, 5 optimist_lock, 6 id_firmas.
	 */
	public static class Firma extends ExchangeStructure3 {

	    private int nInitialSimpleDefinition;

	    protected Firma(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// simple values
		final ExchangeVariable[] simpleDefinitions = {
		    new ExchangeVariable_String("modo", "A - Alta  M - Modificación",
		    true),
		    new ExchangeVariable_Long("id_firmas_config", "Necesario para el modo A"),
		    new ExchangeVariable_Long("id_firmas_usuario", "Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."),
		    new ExchangeVariable_DateTime("fecha_firma", "Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."),
		    new ExchangeVariable_String("observaciones", "Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."),
		    new ExchangeVariable_Long("optimist_lock", "Vendrá relleno cuando sea una M"),
		    new ExchangeVariable_Long("id_firmas", "Este nodo vendrá relleno cuando el modo sea M")
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

	    }

	    public Firma() {
		this("firma", /* bRepeatable */ true, /* bMandatory */ false);

		writeArranger(new StructureArrangerNudeImpl2(this));
	    }

	    // modo specific methods
	    public String getModo() throws InvalidRequest {
		// Slot 0, read as a String; the descriptions name A and M as its values, but no check on
		// them is made here.
		return (String) readFieldValue(
		simpleDefinitions[nInitialSimpleDefinition + 0], false);
	    }

	    public boolean existsModo() {
		try {
		    return (getModo() != null);
		} catch (InvalidRequest e) {
		    /* do nothing */ }
		return false;
	    }

	    // id_firmas_config specific methods
	    public long getIdFirmasConfig() throws InvalidRequest {
		// Slot 1; the description ties it to mode A, but the getter reads it in either mode.
		return ((Long) readFieldValue(
		simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
	    }

	    public boolean existsIdFirmasConfig() {
		try {
		    getIdFirmasConfig();
		    return true;
		} catch (InvalidRequest e) {
		    /* do nothing */ }
		return false;
	    }

	    // id_firmas_usuario specific methods
	    public long getIdFirmasUsuario() throws InvalidRequest {
		return ((Long) readFieldValue(
		simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
	    }

	    public boolean existsIdFirmasUsuario() {
		try {
		    getIdFirmasUsuario();
		    return true;
		} catch (InvalidRequest e) {
		    /* do nothing */ }
		return false;
	    }

	    // fecha_firma specific methods
	    public Date getFechaFirma() throws InvalidRequest {
		// The sent date is converted to server time using the user id of the outer request's
		// per-thread SESSION, not anything held by this Firma. That session's user must be set before
		// this call.
		return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
		(Date) readFieldValue(
		simpleDefinitions[nInitialSimpleDefinition + 3], false),
		__CenOpePtccFirmasPTAltaMod__.SESSION.get().getUser().getId());
	    }

	    /**
	     * Because this calls getFechaFirma, it also needs the thread's session user; only
	     * InvalidRequest becomes false, so anything else thrown by the lookup or the conversion
	     * reaches the caller.
	     */
	    public boolean existsFechaFirma() {
		try {
		    return (getFechaFirma() != null);
		} catch (InvalidRequest e) {
		    /* do nothing */ }
		return false;
	    }

	    // observaciones specific methods
	    public String getObservaciones() throws InvalidRequest {
		return (String) readFieldValue(
		simpleDefinitions[nInitialSimpleDefinition + 4], false);
	    }

	    public boolean existsObservaciones() {
		try {
		    return (getObservaciones() != null);
		} catch (InvalidRequest e) {
		    /* do nothing */ }
		return false;
	    }

	    // optimist_lock specific methods
	    public long getOptimistLock() throws InvalidRequest {
		// Reads offset + 5; with an offset of 0 this is the sixth definition, optimist_lock.
		return ((Long) readFieldValue(
		simpleDefinitions[nInitialSimpleDefinition + 5], true)).longValue();
	    }

	    public boolean existsOptimistLock() {
		try {
		    getOptimistLock();
		    return true;
		} catch (InvalidRequest e) {
		    /* do nothing */ }
		return false;
	    }

	    // id_firmas specific methods
	    public long getIdFirmas() throws InvalidRequest {
		// Slot 6, the last; the description expects it only in mode M.
		return ((Long) readFieldValue(
		simpleDefinitions[nInitialSimpleDefinition + 6], true)).longValue();
	    }

	    /**
	     * Returns true for any readable value, including 0, and does not look at the mode.
	     */
	    public boolean existsIdFirmas() {
		try {
		    getIdFirmas();
		    return true;
		} catch (InvalidRequest e) {
		    /* do nothing */ }
		return false;
	    }

	}
    }
}
