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
 * Request contract for updating an IndInst record: one optional IndInst whose getters unwrap
 * values read from the request data. Its date fields come back already converted to server time
 * for the session's user.
 */
public interface ICenOpeGestIndInstUpdateRequest extends Request, IValidable {

    // Retrieval methods
    
    /**
     * Returns the 'indInst' structure if present.
     */
    public IndInst getIndInst() throws InvalidRequest;

    
    /**
     * Returns true if the 'indInst' structure is present.
     */
    public boolean existsIndInst();


    

    /**
     * Complete structure for "CenOpeGestIndInstUpdate".
     * <code>
     * <table><thead><tr><th>Name</th><th>Type</th><th>cardinality</th><th>explanation</th></tr></thead>
     *    <tbody>
     *    <tr><td>indInst</td><td>{@link IndInst IndInst}<td>{@link ExchangeStructure#OPTIONAL OPTIONAL}</td><td></td></tr>
     *  </tbody></table>
     * </code>
     */
    static public class __CenOpeGestIndInstUpdate__ extends ExchangeStructure3 {

	// Private data member which points to the first complex definition corresponding to the structure defined by this class.
	private int nInitialComplexDefinition;

	// Session stored by writeSession for the current thread, read by the IndInst date getters.
	private static final ThreadLocal<Session> CURRENT_SESSION = new InheritableThreadLocal<Session>() {
	protected Session initialValue() {
	    return new Session();
	}
	};

	/**
	 * Constructor taking the structure name and its flags.
	 * @para strName is the name of the structure.
	 * @para bRepeatable is true if the structure is repeatable.
	 * @para bMandatory is true if the structure is mandatory.
	 */
	protected __CenOpeGestIndInstUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
	    // ExchangeStructure3 gets the flags in this constructor's own order, repeatable then
	    // mandatory. The ExchangeStructure subclasses in this package pass them the other way
	    // round.
	    super(strName, bRepeatable, bMandatory);

	    // We add the complex definitions for all the inner structures.
            ExchangeStructure[] aChildren = {
                new IndInst()
            };
	    // Holds the position of IndInst's definition, which getIndInst reads at offset 0. Adding a
	    // child ahead of IndInst in aChildren would move that offset.
	    nInitialComplexDefinition = appendComplexDefinitions(aChildren);
	}

	/**
	 * Default constructor.
	 */
	public __CenOpeGestIndInstUpdate__() {
	    this("CenOpeGestIndInstUpdate", false, false);
	    // The arranger is attached only after this(...) has appended the child definitions,
	    // because Java requires the delegating call to come first.
	    writeArranger(new StructureArrangerNudeImpl2( this ));
	}



	/**
	 * Stores the current session.
	 */
	void writeSession(Session session) {
	    // The IndInst date getters use the copy kept for the current thread, so each request
	    // converts with its own user id.
	    CURRENT_SESSION.set(session);
	}

	/**
	 * Returns the stored session.
	 */
	Session readSession() {
	    return CURRENT_SESSION.get();
	}


        
        // Methods to access the fields
	
	/**
	 * Returns the 'indInst' structure if present.
	 */
	public IndInst getIndInst()
	    throws InvalidRequest {
	    // IndInst is the only complex child, so offset 0 and the cast always refer to it. Only
	    // occurrence 0 is read, which matches IndInst being built non-repeatable.
	    return (IndInst) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
	}

	
	/**
	 * Returns true if the 'indInst' structure is present.
	 */
	public boolean existsIndInst() {
	    // Absence can show up as a null instance or as InvalidRequest, and both give false. Any
	    // other exception still propagates.
	    try {
		return getIndInst() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


    }
	     
    /**
     * Complete structure for "IndInst".
     * <code>
     * <table><thead><tr><th>Name</th><th>Type</th><th>cardinality</th><th>explanation</th></tr></thead>
     *    <tbody>
     *    <tr><td>id_ind_inst</td><td>long<td>{@link ExchangeStructure#MANDATORY MANDATORY}</td><td></td></tr>
	*    <tr><td>elem_ind</td><td>long<td>{@link ExchangeStructure#OPTIONAL OPTIONAL}</td><td></td></tr>
	*    <tr><td>cod_modo_funcionam</td><td>String<td>{@link ExchangeStructure#OPTIONAL OPTIONAL}</td><td></td></tr>
	*    <tr><td>elem_intv</td><td>long<td>{@link ExchangeStructure#MANDATORY MANDATORY}</td><td></td></tr>
	*    <tr><td>id_causa</td><td>long<td>{@link ExchangeStructure#MANDATORY MANDATORY}</td><td></td></tr>
	*    <tr><td>fech_ini</td><td>Date<td>{@link ExchangeStructure#OPTIONAL OPTIONAL }</td><td></td></tr>
	*    <tr><td>fech_fin</td><td>Date<td>{@link ExchangeStructure#OPTIONAL OPTIONAL }</td><td></td></tr>
	*    <tr><td>fech_not_ini</td><td>Date<td>{@link ExchangeStructure#OPTIONAL OPTIONAL }</td><td></td></tr>
        *    <tr><td>fech_not_fin</td><td>Date<td>{@link ExchangeStructure#OPTIONAL OPTIONAL }</td><td></td></tr>
	*    <tr><td>descripcion</td><td>String<td>{@link ExchangeStructure#OPTIONAL OPTIONAL}</td><td></td></tr>
	*    <tr><td>optimist_lock</td><td>long<td>{@link ExchangeStructure#MANDATORY MANDATORY}</td><td></td></tr>
	*    <tr><td>cod_repos</td><td>String<td>{@link ExchangeStructure#MANDATORY OPTIONAL}</td><td></td></tr>
	*    <tr><td>num_min_rep_emerg</td><td>long<td>{@link ExchangeStructure#MANDATORY OPTIONAL}</td><td></td></tr>
        *    <tr><td>cod_motivacion</td><td>String<td>{@link ExchangeStructure#MANDATORY OPTIONAL}</td><td></td></tr>
        *    <tr><td>fec_hor_ini_repos</td><td>Date<td>{@link ExchangeStructure#MANDATORY OPTIONAL}</td><td></td></tr>
        *    <tr><td>fec_hor_fin_repos</td><td>Date<td>{@link ExchangeStructure#MANDATORY OPTIONAL}</td><td></td></tr>
        *    <tr><td>nota_ejercicio</td><td>String<td>{@link ExchangeStructure#MANDATORY OPTIONAL}</td><td></td></tr>
        *    <tr><td>fec_nota</td><td>Date<td>{@link ExchangeStructure#MANDATORY OPTIONAL }</td><td></td></tr>
        *    <tr><td>fec_fin_nota</td><td>Date<td>{@link ExchangeStructure#MANDATORY OPTIONAL }</td><td></td></tr>
        *    <tr><td>cod_tipo_interrupcion</td><td>String<td>{@link ExchangeStructure#OPTIONAL OPTIONAL}</td><td></td></tr>
        *    <tr><td>neomante</td><td>String<td>{@link ExchangeStructure#OPTIONAL OPTIONAL}</td><td></td></tr>
   *  </tbody></table>
     * </code>
     */
    static public class IndInst extends ExchangeStructure3 {

	// Private data member which points to the first simple definition corresponding to the structure defined by this class.
	private int nInitialSimpleDefinition;

	/**
	 * Constructor taking the structure name and its flags.
	 * @para strName is the name of the structure.
	 * @para bRepeatable is true if the structure is repeatable.
	 * @para bMandatory is true if the structure is mandatory.
	 */
	protected IndInst(String strName, boolean bRepeatable, boolean bMandatory) {
	    // Entries built with a trailing true (id_ind_inst, elem_intv, id_causa, optimist_lock) are
	    // the ones whose getters pass true to readFieldValue and return a primitive long.
	    super(strName, bRepeatable, bMandatory);

	    // We add the simple definitions for all the fields.
            ExchangeVariable[] aChildren = {
                new ExchangeVariable_Long("id_ind_inst", "Identificador de la indisponibilidad", true),
		new ExchangeVariable_Long("elem_ind", "Elemento de la BDI"),
		new ExchangeVariable_String("cod_modo_funcionam", ""),
		new ExchangeVariable_Long("elem_intv", "Elemento de la BDI", true),
                new ExchangeVariable_Long("id_causa", "Identificador de la causa", true),
                new ExchangeVariable_DateTime("fech_ini", "Fecha inicio de la indisponibilidad"),
                new ExchangeVariable_DateTime("fech_fin", "Fecha fin de la indisponibilidad"),
                new ExchangeVariable_DateTime("fech_not_ini", "Fecha no antes de"),
                new ExchangeVariable_DateTime("fech_not_fin", "Fecha no antes de"),
                new ExchangeVariable_String("descripcion", "Descripcion de la indisponibilidad"),
		new ExchangeVariable_Long("optimist_lock", "OptimistLock de la indisponibilidad", true),
		new ExchangeVariable_String("cod_repos", ""),
		new ExchangeVariable_Long("num_min_rep_emerg", ""),
		new ExchangeVariable_String("cod_motivacion", ""),
                new ExchangeVariable_DateTime("fec_hor_ini_repos", ""),
                new ExchangeVariable_DateTime("fec_hor_fin_repos", ""),
                new ExchangeVariable_String("nota_ejercicio", ""),
                new ExchangeVariable_DateTime("fec_nota", ""),
                new ExchangeVariable_DateTime("fec_fin_nota", ""),
		new ExchangeVariable_String("cod_tipo_interrupcion", "Tipo de Interrupcion"),
		new ExchangeVariable_String("neomante", "Codigo Neomante"),
            };

	    // Each getter addresses its field as nInitialSimpleDefinition plus the field's position in
	    // aChildren, from 0 for id_ind_inst to 20 for neomante. Inserting or reordering an entry
	    // shifts every later index. For example, optimist_lock is +10 only while exactly ten
	    // entries precede it.
	    nInitialSimpleDefinition = appendSimpleDefinitions(aChildren);
	}
	
	/**
	 * Default constructor.
	 */
	public IndInst() {
	    this("IndInst", false, false);
	    // Built neither repeatable nor mandatory, so the whole block may be missing from a
	    // request. existsIndInst reports that case.
	    writeArranger(new StructureArrangerNudeImpl2( this ));
	}
	
	
	// Methods to access the fields

	/**
	 * Returns the 'id_ind_inst' field.
	 */
	public long getIdIndInst()
	    throws InvalidRequest {
	    // The value is unboxed straight to long, so this getter never returns null. A missing
	    // value can only reach the caller as an exception.
	    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
	}
	
	
	/**
	 * Returns true if the 'id_ind_inst' field is present.
	 */
	public boolean existsIdIndInst() {
	    // Presence is judged by the getter not throwing InvalidRequest, and the value itself is
	    // discarded. existsElemIntv, existsIdCausa and existsOptimistLock follow the same rule.
	    try {
		getIdIndInst();
		return true;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


	/**
	 * Returns the 'elem_ind' field.
	 */
	public Long getElemInd()
	    throws InvalidRequest {
	    // Kept boxed rather than unboxed, and existsElemInd treats a null here as absent.
	    // num_min_rep_emerg at index 12 is handled the same way.
	    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
	}
	
	
	/**
	 * Returns true if the 'elem_ind' field is present.
	 */
	public boolean existsElemInd() {
	    try {
		return getElemInd() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}

	
	/**
	 * Returns the 'cod_modo_funcionam' field.
	 */
	public String getCodModoFuncionam()
	    throws InvalidRequest {
	    // Index 2. Strings are returned as read, with no conversion, and the same holds for every
	    // String getter below.
	    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
	}
	
	
	/**
	 * Returns true if the 'cod_modo_funcionam' field is present.
	 */
	public boolean existsCodModoFuncionam() {
	    try {
		return getCodModoFuncionam() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


	/**
	 * Returns the 'elem_intv' field.
	 */
	public long getElemIntv()
	    throws InvalidRequest {
	    // elem_intv at index 3 is mandatory, whereas elem_ind at index 1 is optional and boxed.
	    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
	}
	
	
	/**
	 * Returns true if the 'elem_intv' field is present.
	 */
	public boolean existsElemIntv() {
	    try {
		getElemIntv();
		return true;
	    } catch (InvalidRequest ex) {
		return false;
	    }
        }
        
        
        /**
	 * Returns the 'id_causa' field.
	 */
	public long getIdCausa()
	    throws InvalidRequest {
	    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
	}
	
	
	/**
	 * Returns true if the 'id_causa' field is present.
	 */
	public boolean existsIdCausa() {
	    try {
		getIdCausa();
		return true;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}

	
	/**
	 * Returns the 'fech_ini' field.
	 */
	public Date getFechIni()
	    throws InvalidRequest {
	    // The raw value at index 5 goes through convertToServerDate with the user id of the
	    // session that writeSession stored for the current thread.
	    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false), __CenOpeGestIndInstUpdate__.CURRENT_SESSION.get().getUser().getId());
	}
	
	
	/**
	 * Returns true if the 'fech_ini' field is present.
	 */
	public boolean existsFechIni() {
	    try {
		return getFechIni() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}

	
	/**
	 * Returns the 'fech_fin' field.
	 */
	public Date getFechFin()
	    throws InvalidRequest {
	    // Same server-date conversion as getFechIni, at index 6.
	    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false), __CenOpeGestIndInstUpdate__.CURRENT_SESSION.get().getUser().getId());
	}
	
	
	/**
	 * Returns true if the 'fech_fin' field is present.
	 */
	public boolean existsFechFin() {
	    try {
		return getFechFin() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
        }
        
        
        /**
	 * Returns the 'fech_not_ini' field.
	 */
	public Date getFechNotIni()
	    throws InvalidRequest {
	    // Same server-date conversion, at index 7.
	    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false), __CenOpeGestIndInstUpdate__.CURRENT_SESSION.get().getUser().getId());
	}
	
	
	/**
	 * Returns true if the 'fech_not_ini' field is present.
	 */
	public boolean existsFechNotIni() {
	    try {
		return getFechNotIni() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}
        

        /**
	 * Returns the 'fech_not_fin' field.
	 */
	public Date getFechNotFin()
	    throws InvalidRequest {
	    // Same server-date conversion, at index 8.
	    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false), __CenOpeGestIndInstUpdate__.CURRENT_SESSION.get().getUser().getId());
	}
	
	
	/**
	 * Returns true if the 'fech_not_fin' field is present.
	 */
	public boolean existsFechNotFin() {
	    try {
		return getFechNotFin() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


	/**
	 * Returns the 'descripcion' field.
	 */
	public String getDescripcion()
	    throws InvalidRequest {
	    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
	}
	
	
	/**
	 * Returns true if the 'descripcion' field is present.
	 */
	public boolean existsDescripcion() {
	    try {
		return getDescripcion() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


	/**
	 * Returns the 'optimist_lock' field.
	 */
	public long getOptimistLock()
	    throws InvalidRequest {
	    // Index 10. This mandatory value is one of the two fields the update result sends back,
	    // the other being id_ind_inst.
	    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).longValue();
	}
	
	
	/**
	 * Returns true if the 'optimist_lock' field is present.
	 */
	public boolean existsOptimistLock() {
	    try {
		getOptimistLock();
		return true;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


	/**
	 * Returns the 'cod_repos' field.
	 */
	public String getCodRepos()
	    throws InvalidRequest {
	    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
	}
	
	
	/**
	 * Returns true if the 'cod_repos' field is present.
	 */
	public boolean existsCodRepos() {
	    try {
		return getCodRepos() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


	/**
	 * Returns the 'num_min_rep_emerg' field.
	 */
	public Long getNumMinRepEmerg()
	    throws InvalidRequest {
	    return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
	}
	
	
	/**
	 * Returns true if the 'num_min_rep_emerg' field is present.
	 */
	public boolean existsNumMinRepEmerg() {
	    try {
		return getNumMinRepEmerg() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


	/**
	 * Returns the 'cod_motivacion' field.
	 */
	public String getCodMotivacion()
	    throws InvalidRequest {
	    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
	}
	
	
	/**
	 * Returns true if the 'cod_motivacion' field is present.
	 */
	public boolean existsCodMotivacion() {
	    try {
		return getCodMotivacion() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


	/**
	 * Returns the 'fec_hor_ini_repos' field.
	 */
	public Date getFecHorIniRepos()
	    throws InvalidRequest {
	    // Same server-date conversion, at index 14.
	    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false), __CenOpeGestIndInstUpdate__.CURRENT_SESSION.get().getUser().getId());
	}
	
	
	/**
	 * Returns true if the 'fec_hor_ini_repos' field is present.
	 */
	public boolean existsFecHorIniRepos() {
	    try {
		return getFecHorIniRepos() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


	/**
	 * Returns the 'fec_hor_fin_repos' field.
	 */
	public Date getFecHorFinRepos()
	    throws InvalidRequest {
	    // Same server-date conversion, at index 15.
	    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false), __CenOpeGestIndInstUpdate__.CURRENT_SESSION.get().getUser().getId());
	}
	
	
	/**
	 * Returns true if the 'fec_hor_fin_repos' field is present.
	 */
	public boolean existsFecHorFinRepos() {
	    try {
		return getFecHorFinRepos() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


	/**
	 * Returns the 'nota_ejercicio' field.
	 */
	public String getNotaEjercicio()
	    throws InvalidRequest {
	    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
	}
	
	
	/**
	 * Returns true if the 'nota_ejercicio' field is present.
	 */
	public boolean existsNotaEjercicio() {
	    try {
		return getNotaEjercicio() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


	/**
	 * Returns the 'fec_nota' field.
	 */
	public Date getFecNota()
	    throws InvalidRequest {
	    // Same server-date conversion, at index 17.
	    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false), __CenOpeGestIndInstUpdate__.CURRENT_SESSION.get().getUser().getId());
        }
	
	
	/**
	 * Returns true if the 'fec_nota' field is present.
	 */
	public boolean existsFecNota() {
	    try {
		return getFecNota() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


	/**
	 * Returns the 'fec_fin_nota' field.
	 */
	public Date getFecFinNota()
	    throws InvalidRequest {
	    // Same server-date conversion, at index 18.
	    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false), __CenOpeGestIndInstUpdate__.CURRENT_SESSION.get().getUser().getId());
	}
	
	
	/**
	 * Returns true if the 'fec_fin_nota' field is present.
	 */
	public boolean existsFecFinNota() {
	    try {
		return getFecFinNota() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}
        
        
        
        /**
	 * Returns the 'cod_tipo_interrupcion' field.
	 */
	public String getCodTipoInterrupcion()
	    throws InvalidRequest {
	    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
	}
	
	
	/**
	 * Returns true if the 'cod_tipo_interrupcion' field is present.
	 */
	public boolean existsCodTipoInterrupcion() {
	    try {
		return getCodTipoInterrupcion() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}



        
        /**
	 * Returns the 'neomante' field.
	 */
	public String getNeomante()
	    throws InvalidRequest {
	    // Index 20 is the last of the 21 definitions appended in the constructor.
	    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false);
	}
	
	
	/**
	 * Returns true if the 'neomante' field is present.
	 */
	public boolean existsNeomante() {
	    try {
		return getNeomante() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}


    }


}
