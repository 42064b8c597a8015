package com.cydenex.ocen.operacion.persistence;
import isf.persistence.SQLLanguageHelper;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Table CenopeDegeDescargos data access.
 * This class contains CenopeDegeDescargos table's fields metadata and access methods
 */
public class CenopeDegeDescargos {

    /* PRE-PERSISTENCE SQL BLOCK */
    // Sql to insert a row
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_DESCARGOS(" 
			+ "ID_DEGE_DESCARGO,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_USU_SOLICITUD,FEC_HOR_SOLICITUD_TS,"
			+ "IND_MODIFICABLE,ID_DEGE_ESTADO,ID_INGE_REL_MOTIVO_TIPOGR,COD_REPOS,FEC_HOR_INI_REPOS_TS,FEC_HOR_FIN_REPOS_TS,"
			+ "NUM_MIN_REP_EMERG,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,FEC_HOR_INI_INT_TS,FEC_HOR_FIN_INT_TS,FEC_HOR_INI_REV_TS,"
			+ "FEC_HOR_FIN_REV_TS,DES_TRABAJO_A_REALIZAR,ID_CAUSA,COD_MOTIVACION,STATUS_GIS,DIFERIDO,"
			+ "ORIGEN,NOTA_EJERCICIO,FEC_NOTA_TS,COMUNICATA_TERNA,MOD_INGE,COD_CLASE_TRAB,"
			+ "COD_TIPO_TRAB,RECURSO_EXT,FEC_FIN_NOTA_TS,ACUERDO_PLANIFICACION,CONSECUENCIA,DURACION,"
			+ "PREAVISO,CONDICION_ESP,CONDICION_PREV,CONDICION_FIN,NEC_GESTIONABLE,NEC_DIURNOS,"
			+ "NEC_LABORABLE,AFECTA_COMENT,AFECTA_GRUPOS,COD_NATURALEZA,COD_TIPO_INTERVENCION,COD_CARACTERIZACION,"
			+ "EQUIPO_PRINCIPAL,ONS,CARGAR_CENTRAL,COD_REPOS_EMERG,RESPONSABLE,TELEFONO,"
			+ "RELEVANTE,NEOMANTE,COD_INTERNO,COD_CLASIFICACION_XM,OPTIMIST_LOCK) "
			+ "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
	// Sql to delete a row
	private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO=? AND OPTIMIST_LOCK=?";
	

	/* END OF PRE-PERSISTENCE SQL BLOCK */

	private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO=?";


	/* CENOPE_DEGE_DESCARGOS TABLE FIELDS */
	/**
	 * Perstistence field:	ID_DEGE_DESCARGO
	 */
	private long idDegeDescargo;
	
	/**
	 * Each column carries two flags. The Null flag starts true, so a new object reads as all-NULL
	 * until a setter runs. The Modified flag starts false, so untouched columns can be told apart
	 * from ones set on purpose.
	 */
	private boolean idDegeDescargoNull = true;
	/**
	 * No shown code clears a Modified flag. Once any setter or setNull method runs for the column,
	 * the flag stays true for the life of the object.
	 */
	private boolean idDegeDescargoModified = false;

	/**
	 * Perstistence field:	COD_USUARIO_ACT
	 */
	private String codUsuarioAct;
	
	/**
	 * For String columns the Null flag tracks only a real null reference. A stored literal "null"
	 * leaves it false, even though the getter hides that value as "".
	 */
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/**
	 * Perstistence field:	FEC_HOR_ACT
	 */
	private Date fecHorAct;
	
	/**
	 * Whether this stays true after setFecHorAct depends on what
	 * SQLLanguageHelper.simpleDateWithoutTime returns for the argument.
	 */
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/**
	 * Perstistence field:	OPTIMIST_LOCK
	 */
	private long optimistLock;
	
	/**
	 * SQL_DELETE matches on both ID_DEGE_DESCARGO and OPTIMIST_LOCK. A row is removed only when
	 * the lock value bound there equals the one in the table, and a stale value matches no row.
	 */
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Perstistence field:	COD_NODO_ASOCIADO
	 */
	private String codNodoAsociado;
	
	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;

	/**
	 * Perstistence field:	COD_USU_SOLICITUD
	 */
	private String codUsuSolicitud;
	
	private boolean codUsuSolicitudNull = true;
	private boolean codUsuSolicitudModified = false;

	/**
	 * Perstistence field:	FEC_HOR_SOLICITUD_TS
	 */
	private Timestamp fecHorSolicitudTs;
	
	private boolean fecHorSolicitudTsNull = true;
	private boolean fecHorSolicitudTsModified = false;

	/**
	 * Perstistence field:	IND_MODIFICABLE
	 */
	private boolean indModificable;
	
	/**
	 * A primitive boolean cannot hold null, so this flag is the only way to tell a NULL column
	 * from one set to false.
	 */
	private boolean indModificableNull = true;
	private boolean indModificableModified = false;

	/**
	 * Perstistence field:	ID_DEGE_ESTADO
	 */
	private long idDegeEstado;
	
	private boolean idDegeEstadoNull = true;
	private boolean idDegeEstadoModified = false;

	/**
	 * Perstistence field:	ID_INGE_REL_MOTIVO_TIPOGR
	 */
	private long idIngeRelMotivoTipogr;
	
	private boolean idIngeRelMotivoTipogrNull = true;
	private boolean idIngeRelMotivoTipogrModified = false;

	/**
	 * Perstistence field:	COD_REPOS
	 */
	private String codRepos;
	
	private boolean codReposNull = true;
	private boolean codReposModified = false;

	/**
	 * Perstistence field:	FEC_HOR_INI_REPOS_TS
	 */
	private Timestamp fecHorIniReposTs;
	
	private boolean fecHorIniReposTsNull = true;
	private boolean fecHorIniReposTsModified = false;

	/**
	 * Perstistence field:	FEC_HOR_FIN_REPOS_TS
	 */
	private Timestamp fecHorFinReposTs;
	
	private boolean fecHorFinReposTsNull = true;
	private boolean fecHorFinReposTsModified = false;

	/**
	 * Perstistence field:	NUM_MIN_REP_EMERG
	 */
	private long numMinRepEmerg;
	
	private boolean numMinRepEmergNull = true;
	private boolean numMinRepEmergModified = false;

	/**
	 * Perstistence field:	FEC_HOR_INI_TS
	 */
	private Timestamp fecHorIniTs;
	
	private boolean fecHorIniTsNull = true;
	private boolean fecHorIniTsModified = false;

	/**
	 * Perstistence field:	FEC_HOR_FIN_TS
	 */
	private Timestamp fecHorFinTs;
	
	private boolean fecHorFinTsNull = true;
	private boolean fecHorFinTsModified = false;

	/**
	 * Perstistence field:	FEC_HOR_INI_INT_TS
	 */
	private Timestamp fecHorIniIntTs;
	
	private boolean fecHorIniIntTsNull = true;
	private boolean fecHorIniIntTsModified = false;

	/**
	 * Perstistence field:	FEC_HOR_FIN_INT_TS
	 */
	private Timestamp fecHorFinIntTs;
	
	private boolean fecHorFinIntTsNull = true;
	private boolean fecHorFinIntTsModified = false;

	/**
	 * Perstistence field:	FEC_HOR_INI_REV_TS
	 */
	private Timestamp fecHorIniRevTs;
	
	private boolean fecHorIniRevTsNull = true;
	private boolean fecHorIniRevTsModified = false;

	/**
	 * Perstistence field:	FEC_HOR_FIN_REV_TS
	 */
	private Timestamp fecHorFinRevTs;
	
	private boolean fecHorFinRevTsNull = true;
	private boolean fecHorFinRevTsModified = false;

	/**
	 * Perstistence field:	DES_TRABAJO_A_REALIZAR
	 */
	private String desTrabajoARealizar;
	
	private boolean desTrabajoARealizarNull = true;
	private boolean desTrabajoARealizarModified = false;

	/**
	 * Perstistence field:	ID_CAUSA
	 */
	private long idCausa;
	
	private boolean idCausaNull = true;
	private boolean idCausaModified = false;

	/**
	 * Perstistence field:	COD_MOTIVACION
	 */
	private String codMotivacion;
	
	private boolean codMotivacionNull = true;
	private boolean codMotivacionModified = false;

	/**
	 * Perstistence field:	STATUS_GIS
	 */
	private String statusGis;
	
	private boolean statusGisNull = true;
	private boolean statusGisModified = false;

	/**
	 * Perstistence field:	DIFERIDO
	 */
	private boolean diferido;
	
	private boolean diferidoNull = true;
	private boolean diferidoModified = false;

	/**
	 * Perstistence field:	ORIGEN
	 */
	private String origen;
	
	private boolean origenNull = true;
	private boolean origenModified = false;

	/**
	 * Perstistence field:	NOTA_EJERCICIO
	 */
	private String notaEjercicio;
	
	private boolean notaEjercicioNull = true;
	private boolean notaEjercicioModified = false;

	/**
	 * Perstistence field:	FEC_NOTA_TS
	 */
	private Timestamp fecNotaTs;
	
	private boolean fecNotaTsNull = true;
	private boolean fecNotaTsModified = false;

	/**
	 * Perstistence field:	COMUNICATA_TERNA
	 */
	private boolean comunicataTerna;
	
	private boolean comunicataTernaNull = true;
	private boolean comunicataTernaModified = false;

	/**
	 * Perstistence field:	MOD_INGE
	 */
	private long modInge;
	
	private boolean modIngeNull = true;
	private boolean modIngeModified = false;

	/**
	 * Perstistence field:	COD_CLASE_TRAB
	 */
	private String codClaseTrab;
	
	private boolean codClaseTrabNull = true;
	private boolean codClaseTrabModified = false;

	/**
	 * Perstistence field:	COD_TIPO_TRAB
	 */
	private String codTipoTrab;
	
	private boolean codTipoTrabNull = true;
	private boolean codTipoTrabModified = false;

	/**
	 * Perstistence field:	RECURSO_EXT
	 */
	private boolean recursoExt;
	
	private boolean recursoExtNull = true;
	private boolean recursoExtModified = false;

	/**
	 * Perstistence field:	FEC_FIN_NOTA_TS
	 */
	private Timestamp fecFinNotaTs;
	
	private boolean fecFinNotaTsNull = true;
	private boolean fecFinNotaTsModified = false;

	/**
	 * Perstistence field:	ACUERDO_PLANIFICACION
	 */
	private boolean acuerdoPlanificacion;
	
	private boolean acuerdoPlanificacionNull = true;
	private boolean acuerdoPlanificacionModified = false;

	/**
	 * Perstistence field:	CONSECUENCIA
	 */
	private String consecuencia;
	
	private boolean consecuenciaNull = true;
	private boolean consecuenciaModified = false;

	/**
	 * Perstistence field:	DURACION
	 */
	private String duracion;
	
	private boolean duracionNull = true;
	private boolean duracionModified = false;

	/**
	 * Perstistence field:	PREAVISO
	 */
	private String preaviso;
	
	private boolean preavisoNull = true;
	private boolean preavisoModified = false;

	/**
	 * Perstistence field:	CONDICION_ESP
	 */
	private String condicionEsp;
	
	private boolean condicionEspNull = true;
	private boolean condicionEspModified = false;

	/**
	 * Perstistence field:	CONDICION_PREV
	 */
	private String condicionPrev;
	
	private boolean condicionPrevNull = true;
	private boolean condicionPrevModified = false;

	/**
	 * Perstistence field:	CONDICION_FIN
	 */
	private String condicionFin;
	
	private boolean condicionFinNull = true;
	private boolean condicionFinModified = false;

	/**
	 * Perstistence field:	NEC_GESTIONABLE
	 */
	private boolean necGestionable;
	
	private boolean necGestionableNull = true;
	private boolean necGestionableModified = false;

	/**
	 * Perstistence field:	NEC_DIURNOS
	 */
	private boolean necDiurnos;
	
	private boolean necDiurnosNull = true;
	private boolean necDiurnosModified = false;

	/**
	 * Perstistence field:	NEC_LABORABLE
	 */
	private boolean necLaborable;
	
	private boolean necLaborableNull = true;
	private boolean necLaborableModified = false;

	/**
	 * Perstistence field:	AFECTA_COMENT
	 */
	private String afectaComent;
	
	private boolean afectaComentNull = true;
	private boolean afectaComentModified = false;

	/**
	 * Perstistence field:	AFECTA_GRUPOS
	 */
	private boolean afectaGrupos;
	
	private boolean afectaGruposNull = true;
	private boolean afectaGruposModified = false;

	/**
	 * Perstistence field:	COD_NATURALEZA
	 */
	private String codNaturaleza;
	
	private boolean codNaturalezaNull = true;
	private boolean codNaturalezaModified = false;

	/**
	 * Perstistence field:	COD_TIPO_INTERVENCION
	 */
	private String codTipoIntervencion;
	
	private boolean codTipoIntervencionNull = true;
	private boolean codTipoIntervencionModified = false;

	/**
	 * Perstistence field:	COD_CARACTERIZACION
	 */
	private String codCaracterizacion;
	
	private boolean codCaracterizacionNull = true;
	private boolean codCaracterizacionModified = false;

	/**
	 * Perstistence field:	EQUIPO_PRINCIPAL
	 */
	private long equipoPrincipal;
	
	private boolean equipoPrincipalNull = true;
	private boolean equipoPrincipalModified = false;

	/**
	 * Perstistence field:	ONS
	 */
	private boolean ons;
	
	private boolean onsNull = true;
	private boolean onsModified = false;

	/**
	 * Perstistence field:	CARGAR_CENTRAL
	 */
	private boolean cargarCentral;
	
	private boolean cargarCentralNull = true;
	private boolean cargarCentralModified = false;

	/**
	 * Perstistence field:	COD_REPOS_EMERG
	 */
	private String codReposEmerg;
	
	private boolean codReposEmergNull = true;
	private boolean codReposEmergModified = false;

	/**
	 * Perstistence field:	RESPONSABLE
	 */
	private String responsable;
	
	private boolean responsableNull = true;
	private boolean responsableModified = false;

	/**
	 * Perstistence field:	TELEFONO
	 */
	private String telefono;
	
	private boolean telefonoNull = true;
	private boolean telefonoModified = false;

	/**
	 * Perstistence field:	RELEVANTE
	 */
	private boolean relevante;
	
	private boolean relevanteNull = true;
	private boolean relevanteModified = false;

	/**
	 * Perstistence field:	NEOMANTE
	 */
	private String neomante;
	
	private boolean neomanteNull = true;
	private boolean neomanteModified = false;

	/**
	 * Perstistence field:	COD_INTERNO
	 */
	private String codInterno;
	
	private boolean codInternoNull = true;
	private boolean codInternoModified = false;

	/**
	 * Perstistence field:	COD_CLASIFICACION_XM
	 */
	private String codClasificacionXm;
	
	private boolean codClasificacionXmNull = true;
	private boolean codClasificacionXmModified = false;
    
    /**
     * CenopeDegeDescargos table's field idDegeDescargo getter method.
     * DB_COLUMN_NAME: ID_DEGE_DESCARGO
     * @return long value of a CenopeDegeDescargos attribute.
     */
    public long getIdDegeDescargo() {
        // This returns 0 both for a stored 0 and for a NULL column. Check isNullIdDegeDescargo to
        // tell them apart.
        return idDegeDescargo;
    }

    /**
     * CenopeDegeDescargos table's field idDegeDescargo setter method.
     * DB_COLUMN_NAME: ID_DEGE_DESCARGO
     * @param _idDegeDescargo long parameter for CenopeDegeDescargos table
     * idDegeDescargo attribute set.
     */
    public void setIdDegeDescargo(long _idDegeDescargo) {
        // The column is marked modified even when the new value equals the old one.
        idDegeDescargo = _idDegeDescargo;
        idDegeDescargoModified = true;
        // A long argument can never be null, so this setter always clears the Null flag. Use
        // setNullIdDegeDescargo to store NULL.
        idDegeDescargoNull = false;
    }

    /**
     * CenopeDegeDescargos table's field idDegeDescargo setter method.
     * DB_COLUMN_NAME: ID_DEGE_DESCARGO
     */
    public void setNullIdDegeDescargo() {
        // The value is reset to 0 so the getter has a defined result. The Null flag, not this 0,
        // is what marks the column as NULL.
        idDegeDescargo = 0L;
        idDegeDescargoModified = true;
        idDegeDescargoNull = true;
    }
    
    /**
     * CenopeDegeDescargos table's field idDegeDescargo collection sum method.
     * DB_COLUMN_NAME: ID_DEGE_DESCARGO
     * @param _connection A SQL Connection
     * @param _where A SQL where clause
     * @throws SQLException
     * @return double CenopeDegeDescargos table's idDegeDescargo attribute sum value. If the sum is 0, returns 0.0
     */
    public static double sumIdDegeDescargo(final Connection _connection, final String _where) throws SQLException {
    	// The column name is a fixed literal. _where is handed to sumByCriteria unchanged, so its
    	// content and syntax are the caller's to get right.
    	return sumByCriteria(_connection, _where ,"ID_DEGE_DESCARGO");    	
    }

    /**
     * CenopeDegeDescargos table's field idDegeDescargo NULL checking.
     * DB_COLUMN_NAME: ID_DEGE_DESCARGO
     * @return boolean value.
     */
    public boolean isNullIdDegeDescargo() {
        return idDegeDescargoNull;
    }
    /**
     * CenopeDegeDescargos table's field codUsuarioAct getter method.
     * DB_COLUMN_NAME: COD_USUARIO_ACT
     * @return String value of a CenopeDegeDescargos attribute.
     */
    public String getCodUsuarioAct() {
        // Both a null reference and the four-character text "null" come back as "", so callers
        // never get null from this getter. For example, after setCodUsuarioAct("null"),
        // getCodUsuarioAct() returns "" while isNullCodUsuarioAct() returns false.
        if (codUsuarioAct == null) {
            return "";
        }
        else if (codUsuarioAct.equals("null")) {
            return "";
        }
        else {
            return codUsuarioAct;
        }
    }

    /**
     * CenopeDegeDescargos table's field codUsuarioAct setter method.
     * DB_COLUMN_NAME: COD_USUARIO_ACT
     * @param _codUsuarioAct String parameter for CenopeDegeDescargos table
     * codUsuarioAct attribute set.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        // The argument is stored exactly as given. The mapping of null and "null" to "" happens
        // only in the getter, never here.
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        // Passing null here gives the same end state as setNullCodUsuarioAct: the value is null,
        // the Null flag is true and the Modified flag is true.
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * CenopeDegeDescargos table's field codUsuarioAct setter method.
     * DB_COLUMN_NAME: COD_USUARIO_ACT
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }
    

    /**
     * CenopeDegeDescargos table's field codUsuarioAct NULL checking.
     * DB_COLUMN_NAME: COD_USUARIO_ACT
     * @return boolean value.
     */
    public boolean isNullCodUsuarioAct() {
        // This reflects only the stored reference. An empty string or the text "null" both report
        // false here, even though getCodUsuarioAct returns "" for each of them.
        return codUsuarioActNull;
    }

    /**
     * CenopeDegeDescargos table's field fecHorAct getter method.
     * DB_COLUMN_NAME: FEC_HOR_ACT
     * @return Date value of a CenopeDegeDescargos attribute.
     */
    public Date getFecHorAct() {
        // Unlike the String getters, this returns null when the column is NULL, so callers must
        // handle null.
        return fecHorAct;
    }

    /**
     * CenopeDegeDescargos table's field fecHorAct setter method.
     * DB_COLUMN_NAME: FEC_HOR_ACT
     * @param _fecHorAct Date parameter for CenopeDegeDescargos table
     * fecHorAct attribute set.
     */
    public void setFecHorAct(Date _fecHorAct) {
        // The value passes through SQLLanguageHelper.simpleDateWithoutTime, so what is stored can
        // differ from the argument. setFecHorActExtended stores the argument untouched, so pick
        // the setter that keeps the precision the caller needs.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        // This is computed from the helper's result, not from the argument, so the Null flag
        // follows whatever was actually stored.
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorAct setter method that keeps the given value as is.
     * DB_COLUMN_NAME: FEC_HOR_ACT
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        // There is no helper call here. The same Date object passed in is kept, so later changes
        // to that object alter this field without touching the Modified flag.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    /**
     * CenopeDegeDescargos table's field fecHorAct setter method.
     * DB_COLUMN_NAME: FEC_HOR_ACT
     */
    public void setNullFecHorAct() {
        // Clearing the field and setting both flags here matches what setFecHorActExtended(null)
        // leaves behind.
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * CenopeDegeDescargos table's field fecHorAct NULL checking.
     * DB_COLUMN_NAME: FEC_HOR_ACT
     * @return boolean value.
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * CenopeDegeDescargos table's field optimistLock getter method.
     * DB_COLUMN_NAME: OPTIMIST_LOCK
     * @return long value of a CenopeDegeDescargos attribute.
     */
    public long getOptimistLock() {
        // This returns 0 for a NULL lock as well as for a real 0. isNullOptimistLock separates the
        // two.
        return optimistLock;
    }

    /**
     * CenopeDegeDescargos table's field optimistLock setter method.
     * DB_COLUMN_NAME: OPTIMIST_LOCK
     * @param _optimistLock long parameter for CenopeDegeDescargos table
     * optimistLock attribute set.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * CenopeDegeDescargos table's field optimistLock setter method.
     * DB_COLUMN_NAME: OPTIMIST_LOCK
     */
    public void setNullOptimistLock() {
        // 0 is only a placeholder. If this value is later bound into SQL_DELETE, it compares
        // against a lock of 0 rather than against NULL.
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    
    /**
     * CenopeDegeDescargos table's field optimistLock collection sum method.
     * DB_COLUMN_NAME: OPTIMIST_LOCK
     * @param _connection A SQL Connection
     * @param _where A SQL where clause
     * @throws SQLException
     * @return double CenopeDegeDescargos table's optimistLock attribute sum value. If the sum is 0, returns 0.0
     */
    public static double sumOptimistLock(final Connection _connection, final String _where) throws SQLException {
    	// This sums the lock column over the rows selected by _where. The column name is fixed and
    	// _where is passed on unchanged.
    	return sumByCriteria(_connection, _where ,"OPTIMIST_LOCK");    	
    }

    /**
     * CenopeDegeDescargos table's field optimistLock NULL checking.
     * DB_COLUMN_NAME: OPTIMIST_LOCK
     * @return boolean value.
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
    /**
     * CenopeDegeDescargos table's field codNodoAsociado getter method.
     * DB_COLUMN_NAME: COD_NODO_ASOCIADO
     * @return String value of a CenopeDegeDescargos attribute.
     */
    public String getCodNodoAsociado() {
        // This uses the same mapping as getCodUsuarioAct, so an empty result does not by itself
        // mean the column is NULL. Use isNullCodNodoAsociado for that.
        if (codNodoAsociado == null) {
            return "";
        }
        else if (codNodoAsociado.equals("null")) {
            return "";
        }
        else {
            return codNodoAsociado;
        }
    }

    /**
     * CenopeDegeDescargos table's field codNodoAsociado setter method.
     * DB_COLUMN_NAME: COD_NODO_ASOCIADO
     * @param _codNodoAsociado String parameter for CenopeDegeDescargos table
     * codNodoAsociado attribute set.
     */
    public void setCodNodoAsociado(String _codNodoAsociado) {
        codNodoAsociado = _codNodoAsociado;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = (codNodoAsociado == null);
    }

    /**
     * CenopeDegeDescargos table's field codNodoAsociado setter method.
     * DB_COLUMN_NAME: COD_NODO_ASOCIADO
     */
    public void setNullCodNodoAsociado() {
        codNodoAsociado = null;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = true;
    }
    

    /**
     * CenopeDegeDescargos table's field codNodoAsociado NULL checking.
     * DB_COLUMN_NAME: COD_NODO_ASOCIADO
     * @return boolean value.
     */
    public boolean isNullCodNodoAsociado() {
        return codNodoAsociadoNull;
    }

    /**
     * CenopeDegeDescargos table's field codUsuSolicitud getter method.
     * DB_COLUMN_NAME: COD_USU_SOLICITUD
     * @return String value of a CenopeDegeDescargos attribute.
     */
    public String getCodUsuSolicitud() {
        // null and the text "null" both read as "". Only isNullCodUsuSolicitud tells a real NULL
        // apart from a stored "null".
        if (codUsuSolicitud == null) {
            return "";
        }
        else if (codUsuSolicitud.equals("null")) {
            return "";
        }
        else {
            return codUsuSolicitud;
        }
    }

    /**
     * CenopeDegeDescargos table's field codUsuSolicitud setter method.
     * DB_COLUMN_NAME: COD_USU_SOLICITUD
     * @param _codUsuSolicitud String parameter for CenopeDegeDescargos table
     * codUsuSolicitud attribute set.
     */
    public void setCodUsuSolicitud(String _codUsuSolicitud) {
        codUsuSolicitud = _codUsuSolicitud;
        codUsuSolicitudModified = true;
        codUsuSolicitudNull = (codUsuSolicitud == null);
    }

    /**
     * CenopeDegeDescargos table's field codUsuSolicitud setter method.
     * DB_COLUMN_NAME: COD_USU_SOLICITUD
     */
    public void setNullCodUsuSolicitud() {
        codUsuSolicitud = null;
        codUsuSolicitudModified = true;
        codUsuSolicitudNull = true;
    }
    

    /**
     * CenopeDegeDescargos table's field codUsuSolicitud NULL checking.
     * DB_COLUMN_NAME: COD_USU_SOLICITUD
     * @return boolean value.
     */
    public boolean isNullCodUsuSolicitud() {
        return codUsuSolicitudNull;
    }

    /**
     * CenopeDegeDescargos table's field fecHorSolicitudTs getter method.
     * DB_COLUMN_NAME: FEC_HOR_SOLICITUD_TS
     * @return Timestamp value of a CenopeDegeDescargos attribute.
     */
    public Timestamp getFecHorSolicitudTs() {
        // This returns the stored Timestamp object itself. Timestamp is mutable, so changes made
        // through the returned object alter this field without setting the Modified flag.
        return fecHorSolicitudTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorSolicitudTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_SOLICITUD_TS
     * @param _fecHorSolicitudTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorSolicitudTs attribute set.
     */
    public void setFecHorSolicitudTs(Timestamp _fecHorSolicitudTs) {
        // The caller's Timestamp object is kept, not a copy, so later changes the caller makes to
        // it show up here unmarked.
        fecHorSolicitudTs = _fecHorSolicitudTs;
        fecHorSolicitudTsModified = true;
        fecHorSolicitudTsNull = (fecHorSolicitudTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorSolicitudTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_SOLICITUD_TS
     */
    public void setNullFecHorSolicitudTs() {
        fecHorSolicitudTs = null;
        fecHorSolicitudTsModified = true;
        fecHorSolicitudTsNull = true;
    }
    

    /**
     * CenopeDegeDescargos table's field fecHorSolicitudTs NULL checking.
     * DB_COLUMN_NAME: FEC_HOR_SOLICITUD_TS
     * @return boolean value.
     */
    public boolean isNullFecHorSolicitudTs() {
        return fecHorSolicitudTsNull;
    }

    /**
     * CenopeDegeDescargos table's field indModificable getter method.
     * DB_COLUMN_NAME: IND_MODIFICABLE
     * @return boolean value of a CenopeDegeDescargos attribute.
     */
    public boolean getIndModificable() {
        // A NULL column and a stored false both return false. isNullIndModificable separates them.
        return indModificable;
    }

    /**
     * CenopeDegeDescargos table's field indModificable setter method.
     * DB_COLUMN_NAME: IND_MODIFICABLE
     * @param _indModificable boolean parameter for CenopeDegeDescargos table
     * indModificable attribute set.
     */
    public void setIndModificable(boolean _indModificable) {
        indModificable = _indModificable;
        indModificableModified = true;
        // A boolean argument cannot be null, so this always clears the Null flag. Only
        // setNullIndModificable stores NULL.
        indModificableNull = false;
    }

    /**
     * CenopeDegeDescargos table's field indModificable setter method.
     * DB_COLUMN_NAME: IND_MODIFICABLE
     */
    public void setNullIndModificable() {
        // false is only a placeholder so the getter has a defined result. The Null flag carries
        // the NULL.
        indModificable = false;
        indModificableModified = true;
        indModificableNull = true;
    }
    
    /**
     * CenopeDegeDescargos table's field indModificable collection sum method.
     * DB_COLUMN_NAME: IND_MODIFICABLE
     * @param _connection A SQL Connection
     * @param _where A SQL where clause
     * @throws SQLException
     * @return double CenopeDegeDescargos table's indModificable attribute sum value. If the sum is 0, returns 0.0
     */
    public static double sumIndModificable(final Connection _connection, final String _where) throws SQLException {
    	return sumByCriteria(_connection, _where ,"IND_MODIFICABLE");    	
    }

    /**
     * CenopeDegeDescargos table's field indModificable NULL checking.
     * DB_COLUMN_NAME: IND_MODIFICABLE
     * @return boolean value.
     */
    public boolean isNullIndModificable() {
        return indModificableNull;
    }

        
    /**
     * CenopeDegeDescargos table's field idDegeEstado getter method.
     * DB_COLUMN_NAME: ID_DEGE_ESTADO
     * @return long value of a CenopeDegeDescargos attribute.
     */
    public long getIdDegeEstado() {
        // This returns 0 for a NULL state as well as for a stored 0. Check isNullIdDegeEstado
        // before treating 0 as a real value.
        return idDegeEstado;
    }

    /**
     * CenopeDegeDescargos table's field idDegeEstado setter method.
     * DB_COLUMN_NAME: ID_DEGE_ESTADO
     * @param _idDegeEstado long parameter for CenopeDegeDescargos table
     * idDegeEstado attribute set.
     */
    public void setIdDegeEstado(long _idDegeEstado) {
        idDegeEstado = _idDegeEstado;
        idDegeEstadoModified = true;
        idDegeEstadoNull = false;
    }

    /**
     * CenopeDegeDescargos table's field idDegeEstado setter method.
     * DB_COLUMN_NAME: ID_DEGE_ESTADO
     */
    public void setNullIdDegeEstado() {
        // The 0 written here is a placeholder, not a value meant to be persisted. The Null flag
        // marks the column as NULL.
        idDegeEstado = 0L;
        idDegeEstadoModified = true;
        idDegeEstadoNull = true;
    }
    
    /**
     * CenopeDegeDescargos table's field idDegeEstado collection sum method.
     * DB_COLUMN_NAME: ID_DEGE_ESTADO
     * @param _connection A SQL Connection
     * @param _where A SQL where clause
     * @throws SQLException
     * @return double CenopeDegeDescargos table's idDegeEstado attribute sum value. If the sum is 0, returns 0.0
     */
    public static double sumIdDegeEstado(final Connection _connection, final String _where) throws SQLException {
    	return sumByCriteria(_connection, _where ,"ID_DEGE_ESTADO");    	
    }

    /**
     * CenopeDegeDescargos table's field idDegeEstado NULL checking.
     * DB_COLUMN_NAME: ID_DEGE_ESTADO
     * @return boolean value.
     */
    public boolean isNullIdDegeEstado() {
        return idDegeEstadoNull;
    }
        
    /**
     * CenopeDegeDescargos table's field idIngeRelMotivoTipogr getter method.
     * DB_COLUMN_NAME: ID_INGE_REL_MOTIVO_TIPOGR
     * @return long value of a CenopeDegeDescargos attribute.
     */
    public long getIdIngeRelMotivoTipogr() {
        // A NULL column reads as 0 here, so check isNullIdIngeRelMotivoTipogr first.
        return idIngeRelMotivoTipogr;
    }

    /**
     * CenopeDegeDescargos table's field idIngeRelMotivoTipogr setter method.
     * DB_COLUMN_NAME: ID_INGE_REL_MOTIVO_TIPOGR
     * @param _idIngeRelMotivoTipogr long parameter for CenopeDegeDescargos table
     * idIngeRelMotivoTipogr attribute set.
     */
    public void setIdIngeRelMotivoTipogr(long _idIngeRelMotivoTipogr) {
        idIngeRelMotivoTipogr = _idIngeRelMotivoTipogr;
        idIngeRelMotivoTipogrModified = true;
        idIngeRelMotivoTipogrNull = false;
    }

    /**
     * CenopeDegeDescargos table's field idIngeRelMotivoTipogr setter method.
     * DB_COLUMN_NAME: ID_INGE_REL_MOTIVO_TIPOGR
     */
    public void setNullIdIngeRelMotivoTipogr() {
        idIngeRelMotivoTipogr = 0L;
        idIngeRelMotivoTipogrModified = true;
        idIngeRelMotivoTipogrNull = true;
    }
    
    /**
     * CenopeDegeDescargos table's field idIngeRelMotivoTipogr collection sum method.
     * DB_COLUMN_NAME: ID_INGE_REL_MOTIVO_TIPOGR
     * @param _connection A SQL Connection
     * @param _where A SQL where clause
     * @throws SQLException
     * @return double CenopeDegeDescargos table's idIngeRelMotivoTipogr attribute sum value. If the sum is 0, returns 0.0
     */
    public static double sumIdIngeRelMotivoTipogr(final Connection _connection, final String _where) throws SQLException {
    	return sumByCriteria(_connection, _where ,"ID_INGE_REL_MOTIVO_TIPOGR");    	
    }

    /**
     * CenopeDegeDescargos table's field idIngeRelMotivoTipogr NULL checking.
     * DB_COLUMN_NAME: ID_INGE_REL_MOTIVO_TIPOGR
     * @return boolean value.
     */
    public boolean isNullIdIngeRelMotivoTipogr() {
        return idIngeRelMotivoTipogrNull;
    }
    /**
     * CenopeDegeDescargos table's field codRepos getter method.
     * DB_COLUMN_NAME: COD_REPOS
     * @return String value of a CenopeDegeDescargos attribute.
     */
    public String getCodRepos() {
        // null and "null" both come back as "". isNullCodRepos is the only check for a real NULL.
        if (codRepos == null) {
            return "";
        }
        else if (codRepos.equals("null")) {
            return "";
        }
        else {
            return codRepos;
        }
    }

    /**
     * CenopeDegeDescargos table's field codRepos setter method.
     * DB_COLUMN_NAME: COD_REPOS
     * @param _codRepos String parameter for CenopeDegeDescargos table
     * codRepos attribute set.
     */
    public void setCodRepos(String _codRepos) {
        codRepos = _codRepos;
        codReposModified = true;
        codReposNull = (codRepos == null);
    }

    /**
     * CenopeDegeDescargos table's field codRepos setter method.
     * DB_COLUMN_NAME: COD_REPOS
     */
    public void setNullCodRepos() {
        codRepos = null;
        codReposModified = true;
        codReposNull = true;
    }
    

    /**
     * CenopeDegeDescargos table's field codRepos NULL checking.
     * DB_COLUMN_NAME: COD_REPOS
     * @return boolean value.
     */
    public boolean isNullCodRepos() {
        return codReposNull;
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniReposTs getter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_REPOS_TS
     * @return Timestamp value of a CenopeDegeDescargos attribute.
     */
    public Timestamp getFecHorIniReposTs() {
        // The stored Timestamp object is returned directly. Mutating it changes this field without
        // marking it modified.
        return fecHorIniReposTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniReposTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_REPOS_TS
     * @param _fecHorIniReposTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorIniReposTs attribute set.
     */
    public void setFecHorIniReposTs(Timestamp _fecHorIniReposTs) {
        // The caller's object is stored by reference, and no check is made against
        // FEC_HOR_FIN_REPOS_TS.
        fecHorIniReposTs = _fecHorIniReposTs;
        fecHorIniReposTsModified = true;
        fecHorIniReposTsNull = (fecHorIniReposTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniReposTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_REPOS_TS
     */
    public void setNullFecHorIniReposTs() {
        fecHorIniReposTs = null;
        fecHorIniReposTsModified = true;
        fecHorIniReposTsNull = true;
    }
    

    /**
     * CenopeDegeDescargos table's field fecHorIniReposTs NULL checking.
     * DB_COLUMN_NAME: FEC_HOR_INI_REPOS_TS
     * @return boolean value.
     */
    public boolean isNullFecHorIniReposTs() {
        return fecHorIniReposTsNull;
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinReposTs getter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_REPOS_TS
     * @return Timestamp value of a CenopeDegeDescargos attribute.
     */
    public Timestamp getFecHorFinReposTs() {
        return fecHorFinReposTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinReposTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_REPOS_TS
     * @param _fecHorFinReposTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorFinReposTs attribute set.
     */
    public void setFecHorFinReposTs(Timestamp _fecHorFinReposTs) {
        // No ordering against fecHorIniReposTs is enforced here. The end value can be earlier than
        // the start value, or set while the start is NULL.
        fecHorFinReposTs = _fecHorFinReposTs;
        fecHorFinReposTsModified = true;
        fecHorFinReposTsNull = (fecHorFinReposTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinReposTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_REPOS_TS
     */
    public void setNullFecHorFinReposTs() {
        fecHorFinReposTs = null;
        fecHorFinReposTsModified = true;
        fecHorFinReposTsNull = true;
    }
    

    /**
     * CenopeDegeDescargos table's field fecHorFinReposTs NULL checking.
     * DB_COLUMN_NAME: FEC_HOR_FIN_REPOS_TS
     * @return boolean value.
     */
    public boolean isNullFecHorFinReposTs() {
        return fecHorFinReposTsNull;
    }

    /**
     * CenopeDegeDescargos table's field numMinRepEmerg getter method.
     * DB_COLUMN_NAME: NUM_MIN_REP_EMERG
     * @return long value of a CenopeDegeDescargos attribute.
     */
    public long getNumMinRepEmerg() {
        // A NULL column and a stored 0 both read as 0, so isNullNumMinRepEmerg decides which one
        // it is.
        return numMinRepEmerg;
    }

    /**
     * CenopeDegeDescargos table's field numMinRepEmerg setter method.
     * DB_COLUMN_NAME: NUM_MIN_REP_EMERG
     * @param _numMinRepEmerg long parameter for CenopeDegeDescargos table
     * numMinRepEmerg attribute set.
     */
    public void setNumMinRepEmerg(long _numMinRepEmerg) {
        // There is no range check, so negative values and Long.MAX_VALUE are stored as given.
        numMinRepEmerg = _numMinRepEmerg;
        numMinRepEmergModified = true;
        numMinRepEmergNull = false;
    }

    /**
     * CenopeDegeDescargos table's field numMinRepEmerg setter method.
     * DB_COLUMN_NAME: NUM_MIN_REP_EMERG
     */
    public void setNullNumMinRepEmerg() {
        numMinRepEmerg = 0L;
        numMinRepEmergModified = true;
        numMinRepEmergNull = true;
    }
    
    /**
     * CenopeDegeDescargos table's field numMinRepEmerg collection sum method.
     * DB_COLUMN_NAME: NUM_MIN_REP_EMERG
     * @param _connection A SQL Connection
     * @param _where A SQL where clause
     * @throws SQLException
     * @return double CenopeDegeDescargos table's numMinRepEmerg attribute sum value. If the sum is 0, returns 0.0
     */
    public static double sumNumMinRepEmerg(final Connection _connection, final String _where) throws SQLException {
    	// The column name is fixed and _where is passed on unchanged. The result comes back as a
    	// double from sumByCriteria.
    	return sumByCriteria(_connection, _where ,"NUM_MIN_REP_EMERG");    	
    }

    /**
     * CenopeDegeDescargos table's field numMinRepEmerg NULL checking.
     * DB_COLUMN_NAME: NUM_MIN_REP_EMERG
     * @return boolean value.
     */
    public boolean isNullNumMinRepEmerg() {
        return numMinRepEmergNull;
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniTs getter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_TS
     * @return Timestamp value of a CenopeDegeDescargos attribute.
     */
    public Timestamp getFecHorIniTs() {
        return fecHorIniTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_TS
     * @param _fecHorIniTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorIniTs attribute set.
     */
    public void setFecHorIniTs(Timestamp _fecHorIniTs) {
        // The Timestamp is kept by reference, and no ordering against fecHorFinTs is checked.
        fecHorIniTs = _fecHorIniTs;
        fecHorIniTsModified = true;
        fecHorIniTsNull = (fecHorIniTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_TS
     */
    public void setNullFecHorIniTs() {
        fecHorIniTs = null;
        fecHorIniTsModified = true;
        fecHorIniTsNull = true;
    }
    

    /**
     * CenopeDegeDescargos table's field fecHorIniTs NULL checking.
     * DB_COLUMN_NAME: FEC_HOR_INI_TS
     * @return boolean value.
     */
    public boolean isNullFecHorIniTs() {
        return fecHorIniTsNull;
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinTs getter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_TS
     * @return Timestamp value of a CenopeDegeDescargos attribute.
     */
    public Timestamp getFecHorFinTs() {
        return fecHorFinTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_TS
     * @param _fecHorFinTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorFinTs attribute set.
     */
    public void setFecHorFinTs(Timestamp _fecHorFinTs) {
        // An end value earlier than fecHorIniTs is accepted here. Any ordering rule has to be
        // enforced by the caller.
        fecHorFinTs = _fecHorFinTs;
        fecHorFinTsModified = true;
        fecHorFinTsNull = (fecHorFinTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_TS
     */
    public void setNullFecHorFinTs() {
        fecHorFinTs = null;
        fecHorFinTsModified = true;
        fecHorFinTsNull = true;
    }
    

    /**
     * CenopeDegeDescargos table's field fecHorFinTs NULL checking.
     * DB_COLUMN_NAME: FEC_HOR_FIN_TS
     * @return boolean value.
     */
    public boolean isNullFecHorFinTs() {
        return fecHorFinTsNull;
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniIntTs getter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_INT_TS
     * @return Timestamp value of a CenopeDegeDescargos attribute.
     */
    public Timestamp getFecHorIniIntTs() {
        return fecHorIniIntTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniIntTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_INT_TS
     * @param _fecHorIniIntTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorIniIntTs attribute set.
     */
    public void setFecHorIniIntTs(Timestamp _fecHorIniIntTs) {
        // The object is stored by reference, so later caller changes to it bypass the Modified
        // flag.
        fecHorIniIntTs = _fecHorIniIntTs;
        fecHorIniIntTsModified = true;
        fecHorIniIntTsNull = (fecHorIniIntTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniIntTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_INT_TS
     */
    public void setNullFecHorIniIntTs() {
        fecHorIniIntTs = null;
        fecHorIniIntTsModified = true;
        fecHorIniIntTsNull = true;
    }
    

    /**
     * CenopeDegeDescargos table's field fecHorIniIntTs NULL checking.
     * DB_COLUMN_NAME: FEC_HOR_INI_INT_TS
     * @return boolean value.
     */
    public boolean isNullFecHorIniIntTs() {
        return fecHorIniIntTsNull;
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinIntTs getter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_INT_TS
     * @return Timestamp value of a CenopeDegeDescargos attribute.
     */
    public Timestamp getFecHorFinIntTs() {
        return fecHorFinIntTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinIntTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_INT_TS
     * @param _fecHorFinIntTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorFinIntTs attribute set.
     */
    public void setFecHorFinIntTs(Timestamp _fecHorFinIntTs) {
        // No check against fecHorIniIntTs is made, so start and end can be set in any order and to
        // any values.
        fecHorFinIntTs = _fecHorFinIntTs;
        fecHorFinIntTsModified = true;
        fecHorFinIntTsNull = (fecHorFinIntTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinIntTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_INT_TS
     */
    public void setNullFecHorFinIntTs() {
        fecHorFinIntTs = null;
        fecHorFinIntTsModified = true;
        fecHorFinIntTsNull = true;
    }
    

    /**
     * CenopeDegeDescargos table's field fecHorFinIntTs NULL checking.
     * DB_COLUMN_NAME: FEC_HOR_FIN_INT_TS
     * @return boolean value.
     */
    public boolean isNullFecHorFinIntTs() {
        return fecHorFinIntTsNull;
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniRevTs getter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_REV_TS
     * @return Timestamp value of a CenopeDegeDescargos attribute.
     */
    public Timestamp getFecHorIniRevTs() {
        return fecHorIniRevTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniRevTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_REV_TS
     * @param _fecHorIniRevTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorIniRevTs attribute set.
     */
    public void setFecHorIniRevTs(Timestamp _fecHorIniRevTs) {
        // The caller's Timestamp is stored as is, so the same object is shared with the caller.
        fecHorIniRevTs = _fecHorIniRevTs;
        fecHorIniRevTsModified = true;
        fecHorIniRevTsNull = (fecHorIniRevTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniRevTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_REV_TS
     */
    public void setNullFecHorIniRevTs() {
        fecHorIniRevTs = null;
        fecHorIniRevTsModified = true;
        fecHorIniRevTsNull = true;
    }
    

    /**
     * CenopeDegeDescargos table's field fecHorIniRevTs NULL checking.
     * DB_COLUMN_NAME: FEC_HOR_INI_REV_TS
     * @return boolean value.
     */
    public boolean isNullFecHorIniRevTs() {
        return fecHorIniRevTsNull;
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinRevTs getter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_REV_TS
     * @return Timestamp value of a CenopeDegeDescargos attribute.
     */
    public Timestamp getFecHorFinRevTs() {
        return fecHorFinRevTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinRevTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_REV_TS
     * @param _fecHorFinRevTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorFinRevTs attribute set.
     */
    public void setFecHorFinRevTs(Timestamp _fecHorFinRevTs) {
        // No ordering against fecHorIniRevTs is enforced, and either bound may stay NULL while the
        // other is set.
        fecHorFinRevTs = _fecHorFinRevTs;
        fecHorFinRevTsModified = true;
        fecHorFinRevTsNull = (fecHorFinRevTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinRevTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_REV_TS
     */
    public void setNullFecHorFinRevTs() {
        // Clearing to null and setting both flags gives the same state as setFecHorFinRevTs(null).
        fecHorFinRevTs = null;
        fecHorFinRevTsModified = true;
        fecHorFinRevTsNull = true;
    }

}
