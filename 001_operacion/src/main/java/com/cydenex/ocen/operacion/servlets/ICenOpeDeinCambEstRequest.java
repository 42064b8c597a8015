/*
 * Describes a state-change request as nested exchange structures: a root __CenOpeDeinCambEst__
 * holds one DeinCambEstLista, which holds repeatable CambEstReg records of fourteen typed fields.
 * Each structure registers its children or fields in its constructor and keeps the index that the
 * append call returns. Every getter reads by that index plus a fixed offset, so the offsets must
 * follow the order of the definition arrays. Date getters convert values to server time using the
 * user of the session kept in a per-thread slot that __CenOpeDeinCambEst__.writeSession fills, and
 * each exists method turns an InvalidRequest from its getter into false.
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

public interface ICenOpeDeinCambEstRequest extends Request, IValidable {
    public DeinCambEstLista getDeinCambEstLista() throws InvalidRequest;
    public boolean existsDeinCambEstLista();

    /**
     * List structure, made non-repeatable and mandatory by its public constructor; it owns the
     * single CambEstReg definition that every record getter reaches at offset zero.
     */
    public static class DeinCambEstLista extends ExchangeStructure3 {
	/**
	 * Index returned by appendComplexDefinitions for the CambEstReg definition; getters add the
	 * definition's position in the array, here 0, to it.
	 */
	private int nInitialComplexDefinition; 
	
	protected DeinCambEstLista(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bRepeatable, bMandatory);
	    ExchangeStructure axsComplexDefinitions[] = {
		    new CambEstReg()
	    };
	    
	    // The append must happen in the constructor, before any getter, because the stored index
	    // is the base of every later readFinalStructureForRead call.
	    nInitialComplexDefinition = appendComplexDefinitions(axsComplexDefinitions);
	}
	public DeinCambEstLista() {
	    this("DeinCambEstLista", false, true);
	    // Only the public constructor attaches an arranger, after the name and flags are fixed;
	    // the protected constructor attaches none.
	    writeArranger(new StructureArrangerNudeImpl2(this));
	}
	
	public int getCambEstRegCount() throws InvalidRequest {
	    // Counts the CambEstReg instances read into this list; an empty list gives 0, which makes
	    // existsCambEstReg return false.
	    return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
	}
	public CambEstReg getCambEstReg(int n) throws InvalidRequest {
	    // n goes straight to readInstance, so callers should keep it between 0 and
	    // getCambEstRegCount() minus 1.
	    return (CambEstReg) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
	}
	public boolean existsCambEstReg() {
	    try {
		return getCambEstRegCount() > 0;
	    } catch (InvalidRequest ssfe) {
		return false;
	    }
	}
	
	/**
	 * Repeatable, optional record whose getters read fields[nInitialField + position] in array
	 * order; for example getIdDeinDescargo uses offset 7, the eighth entry, id_dein_descargo.
	 */
	public static class CambEstReg extends ExchangeStructure3 {
	    private int nInitialField;
	    
	    protected CambEstReg(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeVariable axvFields[] = {
		     new ExchangeVariable_String("cod_act_fisico", "", true)
		    ,new ExchangeVariable_String("cod_nodo_asociado", "", true)
		    ,new ExchangeVariable_String("cod_usuario", "", true)
		    ,new ExchangeVariable_String("des_comentario", "", true)
		    ,new ExchangeVariable_DateTime("fec_hor_estado_ts", "", true)
		    ,new ExchangeVariable_DateTime("fec_hor_fin_ts", "", true)
		    ,new ExchangeVariable_DateTime("fec_hor_ini_ts", "", true)
		    ,new ExchangeVariable_Long("id_dein_descargo", "", true)
		    ,new ExchangeVariable_Long("id_dein_estado_act", "", true)
		    ,new ExchangeVariable_Long("id_dein_estado_new", "", true)
		    ,new ExchangeVariable_Long("id_dein_tipos_desc", "", true)
		    ,new ExchangeVariable_Long("ind_autorizado", "", true)
		    ,new ExchangeVariable_Long("optimist_lock", "", true)
		    ,new ExchangeVariable_String("password", "", true)
		};
		// Keeps the base index of these fourteen fields; adding, removing or reordering an entry
		// shifts the offsets that the getters below hard-code.
		nInitialField = appendFields(axvFields);
	    }
	    public CambEstReg() {
		this("CambEstReg", true, false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	    
	    public String getCodActFisico() throws InvalidRequest {
		// String fields are read with false as the second argument of readFieldValue, and a null
		// result is treated as absent by the matching exists method.
		return (String) readFieldValue(fields[nInitialField+0], false);
	    }
	    public boolean existsCodActFisico() {
		try {
		    return getCodActFisico() != null;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    public String getCodNodoAsociado() throws InvalidRequest {
		return (String) readFieldValue(fields[nInitialField+1], false);
	    }
	    public boolean existsCodNodoAsociado() {
		try {
		    return getCodNodoAsociado() != null;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    public String getCodUsuario() throws InvalidRequest {
		return (String) readFieldValue(fields[nInitialField+2], false);
	    }
	    public boolean existsCodUsuario() {
		try {
		    return getCodUsuario() != null;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    public String getDesComentario() throws InvalidRequest {
		return (String) readFieldValue(fields[nInitialField+3], false);
	    }
	    public boolean existsDesComentario() {
		try {
		    return getDesComentario() != null;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    public java.util.Date getFecHorEstadoTs() throws InvalidRequest {
		// Converted to server time with the user id of the session stored through writeSession
		// on the current thread. A null result counts as
		// absent in the exists method.
		return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue(fields[nInitialField+4], false), __CenOpeDeinCambEst__.THREAD_SESSION.get().getUser().getId());
	    }
	    public boolean existsFecHorEstadoTs() {
		try {
		    return getFecHorEstadoTs() != null;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    /**
	     * Same conversion as getFecHorEstadoTs, at offset 5; the user id comes from the calling
	     * thread's session, so writeSession must have run on that thread or on the thread that
	     * created it.
	     */
	    public java.util.Date getFecHorFinTs() throws InvalidRequest {
		return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue(fields[nInitialField+5], false), __CenOpeDeinCambEst__.THREAD_SESSION.get().getUser().getId());
	    }
	    public boolean existsFecHorFinTs() {
		try {
		    return getFecHorFinTs() != null;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    public java.util.Date getFecHorIniTs() throws InvalidRequest {
		return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue(fields[nInitialField+6], false), __CenOpeDeinCambEst__.THREAD_SESSION.get().getUser().getId());
	    }
	    public boolean existsFecHorIniTs() {
		try {
		    return getFecHorIniTs() != null;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    public long getIdDeinDescargo() throws InvalidRequest {
		// Long fields are read with true as the second argument and unboxed; the exists methods
		// below count a value as present whenever this call throws no InvalidRequest, with no null
		// check.
		return ((Long)(readFieldValue(fields[nInitialField+7], true))).longValue();
	    }
	    public boolean existsIdDeinDescargo() {
		try {
		    // The value is discarded; only whether the read throws decides the result.
		    getIdDeinDescargo();
    		    return true;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    public long getIdDeinEstadoAct() throws InvalidRequest {
		return ((Long)(readFieldValue(fields[nInitialField+8], true))).longValue();
	    }
	    public boolean existsIdDeinEstadoAct() {
		try {
		    getIdDeinEstadoAct();
    		    return true;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    public long getIdDeinEstadoNew() throws InvalidRequest {
		return ((Long)(readFieldValue(fields[nInitialField+9], true))).longValue();
	    }
	    public boolean existsIdDeinEstadoNew() {
		try {
		    getIdDeinEstadoNew();
    		    return true;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    public long getIdDeinTiposDesc() throws InvalidRequest {
		return ((Long)(readFieldValue(fields[nInitialField+10], true))).longValue();
	    }
	    public boolean existsIdDeinTiposDesc() {
		try {
		    getIdDeinTiposDesc();
    		    return true;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    public long getIndAutorizado() throws InvalidRequest {
		return ((Long)(readFieldValue(fields[nInitialField+11], true))).longValue();
	    }
	    public boolean existsIndAutorizado() {
		try {
		    getIndAutorizado();
    		    return true;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    public long getOptimistLock() throws InvalidRequest {
		// Offset 12 maps to optimist_lock, the last Long field in the array.
		return ((Long)(readFieldValue(fields[nInitialField+12], true))).longValue();
	    }
	    public boolean existsOptimistLock() {
		try {
		    getOptimistLock();
    		    return true;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	    public String getPassword() throws InvalidRequest {
		// Offset 13, the final entry, maps to the password field and is read like the other
		// strings.
		return (String) readFieldValue(fields[nInitialField+13], false);
	    }
	    public boolean existsPassword() {
		try {
		    return getPassword() != null;
		} catch (InvalidRequest ssfe) {
		    return false;
		}
	    }
	}
    }
    
    
    /**
     * Root of the request, made non-repeatable and optional; it holds the one DeinCambEstLista
     * definition and the per-thread session used by the date getters.
     */
    public static class __CenOpeDeinCambEst__ extends ExchangeStructure3 {
	private int nInitialComplexDefinition;
	/**
	 * Session of the current thread, read by readSession and the date getters of CambEstReg.
	 */
	private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
	    // Gives a new Session on the first get in a thread where nothing was set, so a thread that
	    // never called writeSession reads that object rather than null; being inheritable, a new
	    // thread starts with its creator's session.
	    protected Session initialValue() {
		return new Session();
	    }
	};
	
	protected __CenOpeDeinCambEst__(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bRepeatable, bMandatory);
	    ExchangeStructure axsComplexDefinitions[] = {
		    new DeinCambEstLista()
	    };
	    
	    nInitialComplexDefinition = appendComplexDefinitions(axsComplexDefinitions);
	}
	public __CenOpeDeinCambEst__() {
	    this("CenOpeDeinCambEst", false, false);
	    writeArranger(new StructureArrangerNudeImpl2(this));
	}
	
	/**
	 * Package-private; the session stays on the thread until it is replaced and is what later date
	 * getters on that thread convert with.
	 */
	void writeSession(Session sSession) {
	    // Stores the session for the current thread.
	    THREAD_SESSION.set(sSession);
	}
	Session readSession() {
	    return THREAD_SESSION.get();
	}
	
	public DeinCambEstLista getDeinCambEstLista() throws InvalidRequest {
	    // Reads instance 0 only, the single list of this request.
	    return (DeinCambEstLista) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
	}
	public boolean existsDeinCambEstLista() {
	    try {
		return getDeinCambEstLista() != null;
	    } catch (InvalidRequest ssfe) {
		return false;
	    }
	}
    }
}
