/*
 * Maps one row of the CENOPE_DEGE_DESCARGOS table to an object that has one private field per
 * column, plus a Null flag and a Modified flag for each field. Setters store a value and raise
 * both flags. insert and update build their SQL from the Modified flags alone and bind SQL NULL
 * wherever a Null flag is set, while insertAll writes every column. The OPTIMIST_LOCK column is an
 * optimistic-lock counter: inserts start it at 1, update bumps it and wraps after 99, and update
 * and delete only touch a row whose lock still equals the value held in memory, throwing
 * GcgcCorruptedRegisterException when no row matches. read, search and the SQLIterator from
 * searchIterator fill fresh instances through loadResultSet and then clear the Modified flags, so
 * a freshly loaded object writes nothing until a setter runs. Static helpers count, sum and take
 * MIN or MAX over caller-supplied WHERE text, and newId draws the primary key from a named
 * sequence.
 */
package com.cydenex.ocen.operacion.persistence;
import isf.persistence.SQLLanguageHelper;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.PreparedStatement;
import java.sql.Types;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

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
	 * Null flag for the primary key. It starts true, so until setIdDegeDescargo, newId or
	 * loadResultSet runs, insert binds SQL NULL here when the column is marked modified, and
	 * insertAll always does. update and delete bind the long field in their WHERE clause whatever
	 * this flag says.
	 */
	private boolean idDegeDescargoNull = true;
	/**
	 * Each Modified flag starts false and is raised by every setter and setNull method of its
	 * field. insert and update include a column only while its flag is true, and
	 * resetModifiedFlags lowers them all after a successful write or a load. Every column below
	 * repeats this Null and Modified pair.
	 */
	private boolean idDegeDescargoModified = false;

	/**
	 * Perstistence field:	COD_USUARIO_ACT
	 */
	private String codUsuarioAct;
	
	/**
	 * The setters keep this flag equal to codUsuarioAct == null. A stored literal text "null"
	 * leaves the flag false, even though getCodUsuarioAct then reports an empty string.
	 */
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	/**
	 * Perstistence field:	FEC_HOR_ACT
	 */
	private Date fecHorAct;
	
	/**
	 * Unlike the other date columns, this one is a java.sql.Date. It is written as a Timestamp
	 * built from its milliseconds, bound as Types.DATE when null, and read back with getDate in
	 * loadResultSet.
	 */
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	/**
	 * Perstistence field:	OPTIMIST_LOCK
	 */
	private long optimistLock;
	
	/**
	 * update and delete compare the OPTIMIST_LOCK column against the lock field itself. insert and
	 * insertAll bind 1 for the column regardless of this flag or the field, and after a successful
	 * write update replaces the field with the next counter value.
	 */
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Perstistence field:	COD_NODO_ASOCIADO
	 */
	private String codNodoAsociado;
	
	/**
	 * String column: it is bound with setString, or as NULL typed VARCHAR when this flag is set.
	 * loadResultSet sets the flag from wasNull right after reading the column.
	 */
	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;

	/**
	 * Perstistence field:	COD_USU_SOLICITUD
	 */
	private String codUsuSolicitud;
	
	/**
	 * Set to true by setNullCodUsuSolicitud or by passing null to setCodUsuSolicitud. insert and
	 * update then bind VARCHAR NULL; insertAll binds NULL on every call while the flag is true,
	 * because it ignores the Modified flags.
	 */
	private boolean codUsuSolicitudNull = true;
	private boolean codUsuSolicitudModified = false;

	/**
	 * Perstistence field:	FEC_HOR_SOLICITUD_TS
	 */
	private Timestamp fecHorSolicitudTs;
	
	/**
	 * Timestamp column. insert and update bind the held object as it is, insertAll binds a new
	 * Timestamp built from its milliseconds, and a NULL goes out as Types.TIMESTAMP.
	 */
	private boolean fecHorSolicitudTsNull = true;
	private boolean fecHorSolicitudTsModified = false;

	/**
	 * Perstistence field:	IND_MODIFICABLE
	 */
	private boolean indModificable;
	
	/**
	 * Boolean column stored as a number. True is written as 1 and false as 0 through setInt, NULL
	 * goes out as Types.NUMERIC, and loadResultSet reads the value back with getBoolean.
	 */
	private boolean indModificableNull = true;
	private boolean indModificableModified = false;

	/**
	 * Perstistence field:	ID_DEGE_ESTADO
	 */
	private long idDegeEstado;
	
	/**
	 * Numeric id column bound with setLong. While this flag is true the field holds 0 and
	 * getIdDegeEstado returns 0, so only isNullIdDegeEstado tells a NULL apart from a real 0.
	 */
	private boolean idDegeEstadoNull = true;
	private boolean idDegeEstadoModified = false;

	/**
	 * Perstistence field:	ID_INGE_REL_MOTIVO_TIPOGR
	 */
	private long idIngeRelMotivoTipogr;
	
	/**
	 * Another NUMERIC id column handled like ID_DEGE_ESTADO: setLong when a value is present, a
	 * Types.NUMERIC NULL otherwise, and getLong followed by wasNull when loading.
	 */
	private boolean idIngeRelMotivoTipogrNull = true;
	private boolean idIngeRelMotivoTipogrModified = false;

	/**
	 * Perstistence field:	COD_REPOS
	 */
	private String codRepos;
	
	/**
	 * String column. copy passes the getter's result, so a stored literal "null" becomes an empty
	 * string in the copy, and the copy's Null flag for it stays false.
	 */
	private boolean codReposNull = true;
	private boolean codReposModified = false;

	/**
	 * Perstistence field:	FEC_HOR_INI_REPOS_TS
	 */
	private Timestamp fecHorIniReposTs;
	
	/**
	 * Starts true like every Null flag, so a new object carries NULL for this timestamp.
	 * loadResultSet takes it from wasNull after its last getTimestamp call on the column.
	 */
	private boolean fecHorIniReposTsNull = true;
	private boolean fecHorIniReposTsModified = false;

	/**
	 * Perstistence field:	FEC_HOR_FIN_REPOS_TS
	 */
	private Timestamp fecHorFinReposTs;
	
	/**
	 * Timestamp column bound the same way as FEC_HOR_INI_REPOS_TS. Nothing in this class checks
	 * the start and end values against each other.
	 */
	private boolean fecHorFinReposTsNull = true;
	private boolean fecHorFinReposTsModified = false;

	/**
	 * Perstistence field:	NUM_MIN_REP_EMERG
	 */
	private long numMinRepEmerg;
	
	/**
	 * Long column. sumNumMinRepEmerg totals it over the rows chosen by a WHERE fragment, and NULL
	 * rows add nothing to a SQL SUM.
	 */
	private boolean numMinRepEmergNull = true;
	private boolean numMinRepEmergModified = false;

	/**
	 * Perstistence field:	FEC_HOR_INI_TS
	 */
	private Timestamp fecHorIniTs;
	
	/**
	 * Timestamp column. A NULL here is bound as Types.TIMESTAMP, while a held value goes through
	 * setTimestamp.
	 */
	private boolean fecHorIniTsNull = true;
	private boolean fecHorIniTsModified = false;

	/**
	 * Perstistence field:	FEC_HOR_FIN_TS
	 */
	private Timestamp fecHorFinTs;
	
	/**
	 * Timestamp column bound the same way as FEC_HOR_INI_TS. The setter stores the reference it is
	 * given and does not copy it.
	 */
	private boolean fecHorFinTsNull = true;
	private boolean fecHorFinTsModified = false;

	/**
	 * Perstistence field:	FEC_HOR_INI_INT_TS
	 */
	private Timestamp fecHorIniIntTs;
	
	/**
	 * Timestamp column. insertAll writes it with millisecond precision only, while insert and
	 * update pass the object on unchanged.
	 */
	private boolean fecHorIniIntTsNull = true;
	private boolean fecHorIniIntTsModified = false;

	/**
	 * Perstistence field:	FEC_HOR_FIN_INT_TS
	 */
	private Timestamp fecHorFinIntTs;
	
	/**
	 * Timestamp column paired by name with FEC_HOR_INI_INT_TS. The class stores each of the two
	 * independently.
	 */
	private boolean fecHorFinIntTsNull = true;
	private boolean fecHorFinIntTsModified = false;

	/**
	 * Perstistence field:	FEC_HOR_INI_REV_TS
	 */
	private Timestamp fecHorIniRevTs;
	
	/**
	 * Timestamp column. A value read by loadResultSet is the driver's own Timestamp instance,
	 * assigned directly to the field.
	 */
	private boolean fecHorIniRevTsNull = true;
	private boolean fecHorIniRevTsModified = false;

	/**
	 * Perstistence field:	FEC_HOR_FIN_REV_TS
	 */
	private Timestamp fecHorFinRevTs;
	
	/**
	 * Timestamp column. Its Null flag is false only after a non-null value is set or loaded.
	 */
	private boolean fecHorFinRevTsNull = true;
	private boolean fecHorFinRevTsModified = false;

	/**
	 * Perstistence field:	DES_TRABAJO_A_REALIZAR
	 */
	private String desTrabajoARealizar;
	
	/**
	 * Free-text string column. The getter hides both a Java null and the text "null" behind an
	 * empty string; this flag keeps the real distinction.
	 */
	private boolean desTrabajoARealizarNull = true;
	private boolean desTrabajoARealizarModified = false;

	/**
	 * Perstistence field:	ID_CAUSA
	 */
	private long idCausa;
	
	/**
	 * Long id column. sumIdCausa adds these values over the matching rows, and NULL rows do not
	 * contribute.
	 */
	private boolean idCausaNull = true;
	private boolean idCausaModified = false;

	/**
	 * Perstistence field:	COD_MOTIVACION
	 */
	private String codMotivacion;
	
	/**
	 * String code column handled like every other VARCHAR column: setString when present, NULL
	 * typed VARCHAR otherwise.
	 */
	private boolean codMotivacionNull = true;
	private boolean codMotivacionModified = false;

	/**
	 * Perstistence field:	STATUS_GIS
	 */
	private String statusGis;
	
	/**
	 * String column. loadResultSet reads it with getString and sets this flag from wasNull
	 * immediately afterwards.
	 */
	private boolean statusGisNull = true;
	private boolean statusGisModified = false;

	/**
	 * Perstistence field:	DIFERIDO
	 */
	private boolean diferido;
	
	/**
	 * Boolean column stored as 1 or 0. Because a NULL reads back as false, getDiferido alone
	 * cannot tell NULL from false; this flag can.
	 */
	private boolean diferidoNull = true;
	private boolean diferidoModified = false;

	/**
	 * Perstistence field:	ORIGEN
	 */
	private String origen;
	
	/**
	 * String column. Passing null to setOrigen raises this flag in the same way that setNullOrigen
	 * does.
	 */
	private boolean origenNull = true;
	private boolean origenModified = false;

	/**
	 * Perstistence field:	NOTA_EJERCICIO
	 */
	private String notaEjercicio;
	
	/**
	 * String column with the usual empty-string getter for null and for the text "null".
	 */
	private boolean notaEjercicioNull = true;
	private boolean notaEjercicioModified = false;

	/**
	 * Perstistence field:	FEC_NOTA_TS
	 */
	private Timestamp fecNotaTs;
	
	/**
	 * Timestamp column. Its NULL is bound as Types.TIMESTAMP in insert, insertAll and update.
	 */
	private boolean fecNotaTsNull = true;
	private boolean fecNotaTsModified = false;

	/**
	 * Perstistence field:	COMUNICATA_TERNA
	 */
	private boolean comunicataTerna;
	
	/**
	 * Boolean column stored as a number. sumComunicataTerna counts the matching rows that hold 1.
	 */
	private boolean comunicataTernaNull = true;
	private boolean comunicataTernaModified = false;

	/**
	 * Perstistence field:	MOD_INGE
	 */
	private long modInge;
	
	/**
	 * Long column bound with setLong. The held 0 returned while this flag is true is never
	 * written; NULL is written instead.
	 */
	private boolean modIngeNull = true;
	private boolean modIngeModified = false;

	/**
	 * Perstistence field:	COD_CLASE_TRAB
	 */
	private String codClaseTrab;
	
	/**
	 * String code column. When its Modified flag is raised, insert places it after MOD_INGE in the
	 * column list.
	 */
	private boolean codClaseTrabNull = true;
	private boolean codClaseTrabModified = false;

	/**
	 * Perstistence field:	COD_TIPO_TRAB
	 */
	private String codTipoTrab;
	
	/**
	 * String code column handled like COD_CLASE_TRAB.
	 */
	private boolean codTipoTrabNull = true;
	private boolean codTipoTrabModified = false;

	/**
	 * Perstistence field:	RECURSO_EXT
	 */
	private boolean recursoExt;
	
	/**
	 * Boolean column stored as 1 or 0. It reads back through getBoolean, so NULL shows as false
	 * with this flag set.
	 */
	private boolean recursoExtNull = true;
	private boolean recursoExtModified = false;

	/**
	 * Perstistence field:	FEC_FIN_NOTA_TS
	 */
	private Timestamp fecFinNotaTs;
	
	/**
	 * Timestamp column bound the same way as FEC_NOTA_TS.
	 */
	private boolean fecFinNotaTsNull = true;
	private boolean fecFinNotaTsModified = false;

	/**
	 * Perstistence field:	ACUERDO_PLANIFICACION
	 */
	private boolean acuerdoPlanificacion;
	
	/**
	 * Boolean column stored as a number. sumAcuerdoPlanificacion therefore yields the count of
	 * matching rows holding true.
	 */
	private boolean acuerdoPlanificacionNull = true;
	private boolean acuerdoPlanificacionModified = false;

	/**
	 * Perstistence field:	CONSECUENCIA
	 */
	private String consecuencia;
	
	/**
	 * String column with the usual null and "null" to empty-string getter.
	 */
	private boolean consecuenciaNull = true;
	private boolean consecuenciaModified = false;

	/**
	 * Perstistence field:	DURACION
	 */
	private String duracion;
	
	/**
	 * Held as text rather than a number, so the class offers no sum helper for it and writes
	 * whatever string was set.
	 */
	private boolean duracionNull = true;
	private boolean duracionModified = false;

	/**
	 * Perstistence field:	PREAVISO
	 */
	private String preaviso;
	
	/**
	 * Also held as text. No numeric conversion happens anywhere in this class.
	 */
	private boolean preavisoNull = true;
	private boolean preavisoModified = false;

	/**
	 * Perstistence field:	CONDICION_ESP
	 */
	private String condicionEsp;
	
	/**
	 * String column. It is written only when modified in insert and update, and always in
	 * insertAll.
	 */
	private boolean condicionEspNull = true;
	private boolean condicionEspModified = false;

	/**
	 * Perstistence field:	CONDICION_PREV
	 */
	private String condicionPrev;
	
	/**
	 * String column handled like CONDICION_ESP.
	 */
	private boolean condicionPrevNull = true;
	private boolean condicionPrevModified = false;

	/**
	 * Perstistence field:	CONDICION_FIN
	 */
	private String condicionFin;
	
	/**
	 * String column handled like CONDICION_ESP.
	 */
	private boolean condicionFinNull = true;
	private boolean condicionFinModified = false;

	/**
	 * Perstistence field:	NEC_GESTIONABLE
	 */
	private boolean necGestionable;
	
	/**
	 * Boolean column stored as 1 or 0, with a NUMERIC NULL when this flag is set.
	 */
	private boolean necGestionableNull = true;
	private boolean necGestionableModified = false;

	/**
	 * Perstistence field:	NEC_DIURNOS
	 */
	private boolean necDiurnos;
	
	/**
	 * Boolean column handled like NEC_GESTIONABLE.
	 */
	private boolean necDiurnosNull = true;
	private boolean necDiurnosModified = false;

	/**
	 * Perstistence field:	NEC_LABORABLE
	 */
	private boolean necLaborable;
	
	/**
	 * Boolean column handled like NEC_GESTIONABLE.
	 */
	private boolean necLaborableNull = true;
	private boolean necLaborableModified = false;

	/**
	 * Perstistence field:	AFECTA_COMENT
	 */
	private String afectaComent;
	
	/**
	 * String column. Its boolean companion AFECTA_GRUPOS is a separate field with its own flags.
	 */
	private boolean afectaComentNull = true;
	private boolean afectaComentModified = false;

	/**
	 * Perstistence field:	AFECTA_GRUPOS
	 */
	private boolean afectaGrupos;
	
	/**
	 * Boolean column stored as 1 or 0. sumAfectaGrupos counts the rows holding true.
	 */
	private boolean afectaGruposNull = true;
	private boolean afectaGruposModified = false;

	/**
	 * Perstistence field:	COD_NATURALEZA
	 */
	private String codNaturaleza;
	
	/**
	 * String code column bound with setString.
	 */
	private boolean codNaturalezaNull = true;
	private boolean codNaturalezaModified = false;

	/**
	 * Perstistence field:	COD_TIPO_INTERVENCION
	 */
	private String codTipoIntervencion;
	
	/**
	 * String code column bound with setString.
	 */
	private boolean codTipoIntervencionNull = true;
	private boolean codTipoIntervencionModified = false;

	/**
	 * Perstistence field:	COD_CARACTERIZACION
	 */
	private String codCaracterizacion;
	
	/**
	 * String code column bound with setString.
	 */
	private boolean codCaracterizacionNull = true;
	private boolean codCaracterizacionModified = false;

	/**
	 * Perstistence field:	EQUIPO_PRINCIPAL
	 */
	private long equipoPrincipal;
	
	/**
	 * Long column. Like every long field, it returns 0 from its getter while NULL.
	 */
	private boolean equipoPrincipalNull = true;
	private boolean equipoPrincipalModified = false;

	/**
	 * Perstistence field:	ONS
	 */
	private boolean ons;
	
	/**
	 * Boolean column stored as 1 or 0, read back with getBoolean.
	 */
	private boolean onsNull = true;
	private boolean onsModified = false;

	/**
	 * Perstistence field:	CARGAR_CENTRAL
	 */
	private boolean cargarCentral;
	
	/**
	 * Boolean column stored as 1 or 0. sumCargarCentral counts the rows holding true.
	 */
	private boolean cargarCentralNull = true;
	private boolean cargarCentralModified = false;

	/**
	 * Perstistence field:	COD_REPOS_EMERG
	 */
	private String codReposEmerg;
	
	/**
	 * String code column. It is bound after CARGAR_CENTRAL in every write.
	 */
	private boolean codReposEmergNull = true;
	private boolean codReposEmergModified = false;

	/**
	 * Perstistence field:	RESPONSABLE
	 */
	private String responsable;
	
	/**
	 * String column with the usual empty-string getter.
	 */
	private boolean responsableNull = true;
	private boolean responsableModified = false;

	/**
	 * Perstistence field:	TELEFONO
	 */
	private String telefono;
	
	/**
	 * Kept as a String, so its text is written exactly as set.
	 */
	private boolean telefonoNull = true;
	private boolean telefonoModified = false;

	/**
	 * Perstistence field:	RELEVANTE
	 */
	private boolean relevante;
	
	/**
	 * Boolean column stored as 1 or 0. sumRelevante counts the rows holding true.
	 */
	private boolean relevanteNull = true;
	private boolean relevanteModified = false;

	/**
	 * Perstistence field:	NEOMANTE
	 */
	private String neomante;
	
	/**
	 * String column bound with setString.
	 */
	private boolean neomanteNull = true;
	private boolean neomanteModified = false;

	/**
	 * Perstistence field:	COD_INTERNO
	 */
	private String codInterno;
	
	/**
	 * String column bound with setString.
	 */
	private boolean codInternoNull = true;
	private boolean codInternoModified = false;

	/**
	 * Perstistence field:	COD_CLASIFICACION_XM
	 */
	private String codClasificacionXm;
	
	/**
	 * Last data column in the field order. In insert, insertAll and update, the lock parameter
	 * takes the index right after this column's.
	 */
	private boolean codClasificacionXmNull = true;
	private boolean codClasificacionXmModified = false;
    
    /**
     * CenopeDegeDescargos table's field idDegeDescargo getter method.
     * DB_COLUMN_NAME: ID_DEGE_DESCARGO
     * @return long value of a CenopeDegeDescargos attribute.
     */
    public long getIdDegeDescargo() {
        // Returns 0 when the key is NULL; call isNullIdDegeDescargo to tell the two cases apart.
        return idDegeDescargo;
    }

    /**
     * CenopeDegeDescargos table's field idDegeDescargo setter method.
     * DB_COLUMN_NAME: ID_DEGE_DESCARGO
     * @param _idDegeDescargo long parameter for CenopeDegeDescargos table
     * idDegeDescargo attribute set.
     */
    public void setIdDegeDescargo(long _idDegeDescargo) {
        // Raising the Modified flag makes the next insert or update include ID_DEGE_DESCARGO, and
        // clearing the Null flag makes the long be bound instead of SQL NULL. newId also stores
        // its generated key through this setter.
        idDegeDescargo = _idDegeDescargo;
        idDegeDescargoModified = true;
        idDegeDescargoNull = false;
    }

    /**
     * CenopeDegeDescargos table's field idDegeDescargo setter method.
     * DB_COLUMN_NAME: ID_DEGE_DESCARGO
     */
    public void setNullIdDegeDescargo() {
        // Resets the value to 0 while still marking the column modified, so the next insert or
        // update writes SQL NULL into it rather than leaving it out.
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
    	// Passes the column name to sumByCriteria, which runs SELECT SUM over the rows matching
    	// the caller's WHERE text. For a key column this just adds the id values together.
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
        // Both a Java null and the four-character text "null" come back as an empty string. The
        // stored field is left untouched, so isNullCodUsuarioAct and the write methods still see
        // the real value.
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
        // The Null flag follows the argument, so passing null here has the same effect on the
        // written row as setNullCodUsuarioAct.
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * CenopeDegeDescargos table's field codUsuarioAct setter method.
     * DB_COLUMN_NAME: COD_USUARIO_ACT
     */
    public void setNullCodUsuarioAct() {
        // Marks the column modified with no value, so insert or update binds VARCHAR NULL for it.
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
        return codUsuarioActNull;
    }

    /**
     * CenopeDegeDescargos table's field fecHorAct getter method.
     * DB_COLUMN_NAME: FEC_HOR_ACT
     * @return Date value of a CenopeDegeDescargos attribute.
     */
    public Date getFecHorAct() {
        // Returns the held Date object itself, so changing it through setTime also changes what
        // this object will write.
        return fecHorAct;
    }

    /**
     * CenopeDegeDescargos table's field fecHorAct setter method.
     * DB_COLUMN_NAME: FEC_HOR_ACT
     * @param _fecHorAct Date parameter for CenopeDegeDescargos table
     * fecHorAct attribute set.
     */
    public void setFecHorAct(Date _fecHorAct) {
        // Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it.
        // The Null flag is computed from what the helper returns, not from the argument.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorAct setter method that keeps the given value as is.
     * DB_COLUMN_NAME: FEC_HOR_ACT
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        // Stores the argument unchanged, bypassing the helper used by setFecHorAct. copy relies on
        // this so that the duplicate holds the same Date value.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    /**
     * CenopeDegeDescargos table's field fecHorAct setter method.
     * DB_COLUMN_NAME: FEC_HOR_ACT
     */
    public void setNullFecHorAct() {
        // After this call, insert and update bind a Types.DATE NULL for FEC_HOR_ACT.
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
        // Returns the optimistic-lock counter. After insert or insertAll it is 1, and after each
        // successful update it is the value just written.
        return optimistLock;
    }

    /**
     * CenopeDegeDescargos table's field optimistLock setter method.
     * DB_COLUMN_NAME: OPTIMIST_LOCK
     * @param _optimistLock long parameter for CenopeDegeDescargos table
     * optimistLock attribute set.
     */
    public void setOptimistLock(long _optimistLock) {
        // update and delete put this value in their WHERE clause, so setting it by hand decides
        // which lock value the row must still hold for those calls to succeed.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * CenopeDegeDescargos table's field optimistLock setter method.
     * DB_COLUMN_NAME: OPTIMIST_LOCK
     */
    public void setNullOptimistLock() {
        // Sets the counter to 0. update and delete bind the field, not this flag, so they would
        // then match only a row whose OPTIMIST_LOCK is 0, and update would write 1 next.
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
    	// Sums the lock counters over the matching rows. Because the counter cycles from 1 to 99,
    	// this total does not tell how many updates happened.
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
        // Same empty-string rule as getCodUsuarioAct: null and the text "null" both read as empty.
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
        // Stores the reference as given and derives the Null flag from it. The next insert or
        // update writes this column.
        codNodoAsociado = _codNodoAsociado;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = (codNodoAsociado == null);
    }

    /**
     * CenopeDegeDescargos table's field codNodoAsociado setter method.
     * DB_COLUMN_NAME: COD_NODO_ASOCIADO
     */
    public void setNullCodNodoAsociado() {
        // Marks COD_NODO_ASOCIADO for a NULL write on the next insert or update.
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
        // Returns an empty string for a Java null and for the text "null", and otherwise returns
        // the stored value.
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
        // Marks the column modified. A null argument also raises the Null flag, so NULL gets
        // written.
        codUsuSolicitud = _codUsuSolicitud;
        codUsuSolicitudModified = true;
        codUsuSolicitudNull = (codUsuSolicitud == null);
    }

    /**
     * CenopeDegeDescargos table's field codUsuSolicitud setter method.
     * DB_COLUMN_NAME: COD_USU_SOLICITUD
     */
    public void setNullCodUsuSolicitud() {
        // Clears the value and marks it for a VARCHAR NULL write.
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
        // Returns the held Timestamp itself, not a copy, so mutating it changes what insert or
        // update will bind.
        return fecHorSolicitudTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorSolicitudTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_SOLICITUD_TS
     * @param _fecHorSolicitudTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorSolicitudTs attribute set.
     */
    public void setFecHorSolicitudTs(Timestamp _fecHorSolicitudTs) {
        // The argument is kept as it is, including its nanoseconds. insert and update bind this
        // same object, while insertAll rebuilds it from milliseconds.
        fecHorSolicitudTs = _fecHorSolicitudTs;
        fecHorSolicitudTsModified = true;
        fecHorSolicitudTsNull = (fecHorSolicitudTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorSolicitudTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_SOLICITUD_TS
     */
    public void setNullFecHorSolicitudTs() {
        // Marks FEC_HOR_SOLICITUD_TS for a Types.TIMESTAMP NULL write.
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
        // Returns false both for a stored false and for NULL; isNullIndModificable separates the
        // two.
        return indModificable;
    }

    /**
     * CenopeDegeDescargos table's field indModificable setter method.
     * DB_COLUMN_NAME: IND_MODIFICABLE
     * @param _indModificable boolean parameter for CenopeDegeDescargos table
     * indModificable attribute set.
     */
    public void setIndModificable(boolean _indModificable) {
        // Once set, insert and update write 1 for true and 0 for false into IND_MODIFICABLE.
        indModificable = _indModificable;
        indModificableModified = true;
        indModificableNull = false;
    }

    /**
     * CenopeDegeDescargos table's field indModificable setter method.
     * DB_COLUMN_NAME: IND_MODIFICABLE
     */
    public void setNullIndModificable() {
        // Resets the value to false but records NULL, so the column is written as a NUMERIC NULL
        // and not as 0.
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
    	// Each true is stored as 1 and each false as 0, so the sum counts matching rows holding
    	// true. For example, three rows holding 1, 0 and 1 give 2.0, and NULL rows add nothing.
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
        return idDegeEstado;
    }

    /**
     * CenopeDegeDescargos table's field idDegeEstado setter method.
     * DB_COLUMN_NAME: ID_DEGE_ESTADO
     * @param _idDegeEstado long parameter for CenopeDegeDescargos table
     * idDegeEstado attribute set.
     */
    public void setIdDegeEstado(long _idDegeEstado) {
        // Marks ID_DEGE_ESTADO modified and non-null, so the long is bound on the next write.
        idDegeEstado = _idDegeEstado;
        idDegeEstadoModified = true;
        idDegeEstadoNull = false;
    }

    /**
     * CenopeDegeDescargos table's field idDegeEstado setter method.
     * DB_COLUMN_NAME: ID_DEGE_ESTADO
     */
    public void setNullIdDegeEstado() {
        // The held value drops to 0, but a NULL, not 0, is what the next insert or update writes.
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
    	// Adds the ID_DEGE_ESTADO values of the matching rows; this is a sum of identifiers, not a
    	// count.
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
        return idIngeRelMotivoTipogr;
    }

    /**
     * CenopeDegeDescargos table's field idIngeRelMotivoTipogr setter method.
     * DB_COLUMN_NAME: ID_INGE_REL_MOTIVO_TIPOGR
     * @param _idIngeRelMotivoTipogr long parameter for CenopeDegeDescargos table
     * idIngeRelMotivoTipogr attribute set.
     */
    public void setIdIngeRelMotivoTipogr(long _idIngeRelMotivoTipogr) {
        // Marks the column modified and non-null for the next insert or update.
        idIngeRelMotivoTipogr = _idIngeRelMotivoTipogr;
        idIngeRelMotivoTipogrModified = true;
        idIngeRelMotivoTipogrNull = false;
    }

    /**
     * CenopeDegeDescargos table's field idIngeRelMotivoTipogr setter method.
     * DB_COLUMN_NAME: ID_INGE_REL_MOTIVO_TIPOGR
     */
    public void setNullIdIngeRelMotivoTipogr() {
        // Records a NULL for ID_INGE_REL_MOTIVO_TIPOGR while leaving 0 in the field.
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
    	// Delegates to sumByCriteria with the column name fixed to ID_INGE_REL_MOTIVO_TIPOGR.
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
        // Same empty-string rule as the other string getters.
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
        // A null argument raises the Null flag, so the next write stores NULL.
        codRepos = _codRepos;
        codReposModified = true;
        codReposNull = (codRepos == null);
    }

    /**
     * CenopeDegeDescargos table's field codRepos setter method.
     * DB_COLUMN_NAME: COD_REPOS
     */
    public void setNullCodRepos() {
        // Marks COD_REPOS for a VARCHAR NULL write.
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
        // Returns the shared Timestamp reference, or null when the column is NULL.
        return fecHorIniReposTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniReposTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_REPOS_TS
     * @param _fecHorIniReposTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorIniReposTs attribute set.
     */
    public void setFecHorIniReposTs(Timestamp _fecHorIniReposTs) {
        // Keeps the caller's Timestamp object. Later changes to that object by the caller reach
        // what gets written.
        fecHorIniReposTs = _fecHorIniReposTs;
        fecHorIniReposTsModified = true;
        fecHorIniReposTsNull = (fecHorIniReposTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniReposTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_REPOS_TS
     */
    public void setNullFecHorIniReposTs() {
        // Records a NULL for FEC_HOR_INI_REPOS_TS on the next write.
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
        // Returns the held reference or null.
        return fecHorFinReposTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinReposTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_REPOS_TS
     * @param _fecHorFinReposTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorFinReposTs attribute set.
     */
    public void setFecHorFinReposTs(Timestamp _fecHorFinReposTs) {
        // Stores the reference and derives the Null flag from it.
        fecHorFinReposTs = _fecHorFinReposTs;
        fecHorFinReposTsModified = true;
        fecHorFinReposTsNull = (fecHorFinReposTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinReposTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_REPOS_TS
     */
    public void setNullFecHorFinReposTs() {
        // Marks the column for a Types.TIMESTAMP NULL write.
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
        // Returns 0 while the column is NULL.
        return numMinRepEmerg;
    }

    /**
     * CenopeDegeDescargos table's field numMinRepEmerg setter method.
     * DB_COLUMN_NAME: NUM_MIN_REP_EMERG
     * @param _numMinRepEmerg long parameter for CenopeDegeDescargos table
     * numMinRepEmerg attribute set.
     */
    public void setNumMinRepEmerg(long _numMinRepEmerg) {
        // Any long, including negatives, is accepted and bound as it is; the class checks no
        // range.
        numMinRepEmerg = _numMinRepEmerg;
        numMinRepEmergModified = true;
        numMinRepEmergNull = false;
    }

    /**
     * CenopeDegeDescargos table's field numMinRepEmerg setter method.
     * DB_COLUMN_NAME: NUM_MIN_REP_EMERG
     */
    public void setNullNumMinRepEmerg() {
        // Marks NUM_MIN_REP_EMERG for a NUMERIC NULL write.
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
    	// Totals NUM_MIN_REP_EMERG over the matching rows. For example, rows holding 10, NULL and
    	// 25 give 35.0.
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
        // Returns the held reference or null.
        return fecHorIniTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_TS
     * @param _fecHorIniTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorIniTs attribute set.
     */
    public void setFecHorIniTs(Timestamp _fecHorIniTs) {
        // Stores the given Timestamp without copying it and marks FEC_HOR_INI_TS modified.
        fecHorIniTs = _fecHorIniTs;
        fecHorIniTsModified = true;
        fecHorIniTsNull = (fecHorIniTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_TS
     */
    public void setNullFecHorIniTs() {
        // Marks FEC_HOR_INI_TS for a NULL write.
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
        // Returns the held reference or null.
        return fecHorFinTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_TS
     * @param _fecHorFinTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorFinTs attribute set.
     */
    public void setFecHorFinTs(Timestamp _fecHorFinTs) {
        // Stores the given Timestamp without copying it and marks FEC_HOR_FIN_TS modified.
        fecHorFinTs = _fecHorFinTs;
        fecHorFinTsModified = true;
        fecHorFinTsNull = (fecHorFinTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_TS
     */
    public void setNullFecHorFinTs() {
        // Marks FEC_HOR_FIN_TS for a NULL write.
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
        // Returns the held reference or null.
        return fecHorIniIntTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniIntTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_INT_TS
     * @param _fecHorIniIntTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorIniIntTs attribute set.
     */
    public void setFecHorIniIntTs(Timestamp _fecHorIniIntTs) {
        // Stores the reference and raises the Modified flag, so insert and update include
        // FEC_HOR_INI_INT_TS.
        fecHorIniIntTs = _fecHorIniIntTs;
        fecHorIniIntTsModified = true;
        fecHorIniIntTsNull = (fecHorIniIntTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniIntTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_INT_TS
     */
    public void setNullFecHorIniIntTs() {
        // Marks FEC_HOR_INI_INT_TS for a NULL write.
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
        // Returns the held reference or null.
        return fecHorFinIntTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinIntTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_INT_TS
     * @param _fecHorFinIntTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorFinIntTs attribute set.
     */
    public void setFecHorFinIntTs(Timestamp _fecHorFinIntTs) {
        // Stores the reference and raises the Modified flag for FEC_HOR_FIN_INT_TS.
        fecHorFinIntTs = _fecHorFinIntTs;
        fecHorFinIntTsModified = true;
        fecHorFinIntTsNull = (fecHorFinIntTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinIntTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_INT_TS
     */
    public void setNullFecHorFinIntTs() {
        // Marks FEC_HOR_FIN_INT_TS for a NULL write.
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
        // Returns the held reference or null.
        return fecHorIniRevTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniRevTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_REV_TS
     * @param _fecHorIniRevTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorIniRevTs attribute set.
     */
    public void setFecHorIniRevTs(Timestamp _fecHorIniRevTs) {
        // Stores the reference and raises the Modified flag for FEC_HOR_INI_REV_TS.
        fecHorIniRevTs = _fecHorIniRevTs;
        fecHorIniRevTsModified = true;
        fecHorIniRevTsNull = (fecHorIniRevTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorIniRevTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_INI_REV_TS
     */
    public void setNullFecHorIniRevTs() {
        // Marks FEC_HOR_INI_REV_TS for a NULL write.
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
        // Returns the held reference or null.
        return fecHorFinRevTs;
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinRevTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_REV_TS
     * @param _fecHorFinRevTs Timestamp parameter for CenopeDegeDescargos table
     * fecHorFinRevTs attribute set.
     */
    public void setFecHorFinRevTs(Timestamp _fecHorFinRevTs) {
        // Stores the reference and raises the Modified flag for FEC_HOR_FIN_REV_TS.
        fecHorFinRevTs = _fecHorFinRevTs;
        fecHorFinRevTsModified = true;
        fecHorFinRevTsNull = (fecHorFinRevTs == null);
    }

    /**
     * CenopeDegeDescargos table's field fecHorFinRevTs setter method.
     * DB_COLUMN_NAME: FEC_HOR_FIN_REV_TS
     */
    public void setNullFecHorFinRevTs() {
        // Marks FEC_HOR_FIN_REV_TS for a NULL write.
        fecHorFinRevTs = null;
        fecHorFinRevTsModified = true;
        fecHorFinRevTsNull = true;
    }

    public boolean isNullFecHorFinRevTs() {
        return fecHorFinRevTsNull;
    }

    /**
     * Applies the same rule as the other string getters: a null or the text "null" returns an
     * empty string, and anything else returns as stored.
     */
    public String getDesTrabajoARealizar() {
        if (desTrabajoARealizar == null) {
            return "";
        }
        if (desTrabajoARealizar.equals("null")) {
            return "";
        }
        return desTrabajoARealizar;
    }

    /**
     * Stores the text as given; a null argument makes the next write store NULL.
     */
    public void setDesTrabajoARealizar(String _desTrabajoARealizar) {
        desTrabajoARealizar = _desTrabajoARealizar;
        desTrabajoARealizarModified = true;
        desTrabajoARealizarNull = desTrabajoARealizar == null;
    }

    /**
     * Marks DES_TRABAJO_A_REALIZAR for a VARCHAR NULL write.
     */
    public void setNullDesTrabajoARealizar() {
        desTrabajoARealizar = null;
        desTrabajoARealizarModified = true;
        desTrabajoARealizarNull = true;
    }

    public boolean isNullDesTrabajoARealizar() {
        return desTrabajoARealizarNull;
    }

    /**
     * Returns 0 when ID_CAUSA is NULL.
     */
    public long getIdCausa() {
        return idCausa;
    }

    /**
     * Marks ID_CAUSA modified and non-null.
     */
    public void setIdCausa(long _idCausa) {
        idCausa = _idCausa;
        idCausaModified = true;
        idCausaNull = false;
    }

    /**
     * Records a NULL for ID_CAUSA, leaving 0 in the field.
     */
    public void setNullIdCausa() {
        idCausa = 0;
        idCausaModified = true;
        idCausaNull = true;
    }

    /**
     * Sums ID_CAUSA over the rows matched by the WHERE text.
     */
    public static double sumIdCausa(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CAUSA");
    }

    public boolean isNullIdCausa() {
        return idCausaNull;
    }

    /**
     * Empty string for a null or the text "null"; otherwise the stored code.
     */
    public String getCodMotivacion() {
        if (codMotivacion == null) {
            return "";
        }
        if (codMotivacion.equals("null")) {
            return "";
        }
        return codMotivacion;
    }

    /**
     * Stores the code and derives the Null flag from the argument.
     */
    public void setCodMotivacion(String _codMotivacion) {
        codMotivacion = _codMotivacion;
        codMotivacionModified = true;
        codMotivacionNull = codMotivacion == null;
    }

    /**
     * Marks COD_MOTIVACION for a NULL write.
     */
    public void setNullCodMotivacion() {
        codMotivacion = null;
        codMotivacionModified = true;
        codMotivacionNull = true;
    }

    public boolean isNullCodMotivacion() {
        return codMotivacionNull;
    }

    /**
     * Empty string for a null or the text "null"; otherwise the stored value.
     */
    public String getStatusGis() {
        if (statusGis == null) {
            return "";
        }
        if (statusGis.equals("null")) {
            return "";
        }
        return statusGis;
    }

    /**
     * Stores the value; the next insert or update writes STATUS_GIS.
     */
    public void setStatusGis(String _statusGis) {
        statusGis = _statusGis;
        statusGisModified = true;
        statusGisNull = statusGis == null;
    }

    /**
     * Marks STATUS_GIS for a NULL write.
     */
    public void setNullStatusGis() {
        statusGis = null;
        statusGisModified = true;
        statusGisNull = true;
    }

    public boolean isNullStatusGis() {
        return statusGisNull;
    }

    /**
     * Returns false for both NULL and a stored false.
     */
    public boolean getDiferido() {
        return diferido;
    }

    /**
     * Sets the value and clears the Null flag, so 1 or 0 is written next time.
     */
    public void setDiferido(boolean _diferido) {
        diferido = _diferido;
        diferidoModified = true;
        diferidoNull = false;
    }

    /**
     * Records a NULL; the boolean field drops to false.
     */
    public void setNullDiferido() {
        diferido = false;
        diferidoModified = true;
        diferidoNull = true;
    }

    /**
     * Counts the matching rows whose DIFERIDO holds 1, since true is stored as 1 and false as 0.
     */
    public static double sumDiferido(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DIFERIDO");
    }

    public boolean isNullDiferido() {
        return diferidoNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getOrigen() {
        if (origen == null) {
            return "";
        }
        if (origen.equals("null")) {
            return "";
        }
        return origen;
    }

    /**
     * Stores the value and marks ORIGEN modified.
     */
    public void setOrigen(String _origen) {
        origen = _origen;
        origenModified = true;
        origenNull = origen == null;
    }

    /**
     * Marks ORIGEN for a NULL write.
     */
    public void setNullOrigen() {
        origen = null;
        origenModified = true;
        origenNull = true;
    }

    public boolean isNullOrigen() {
        return origenNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getNotaEjercicio() {
        if (notaEjercicio == null) {
            return "";
        }
        if (notaEjercicio.equals("null")) {
            return "";
        }
        return notaEjercicio;
    }

    /**
     * Stores the text and marks NOTA_EJERCICIO modified.
     */
    public void setNotaEjercicio(String _notaEjercicio) {
        notaEjercicio = _notaEjercicio;
        notaEjercicioModified = true;
        notaEjercicioNull = notaEjercicio == null;
    }

    /**
     * Marks NOTA_EJERCICIO for a NULL write.
     */
    public void setNullNotaEjercicio() {
        notaEjercicio = null;
        notaEjercicioModified = true;
        notaEjercicioNull = true;
    }

    public boolean isNullNotaEjercicio() {
        return notaEjercicioNull;
    }

    /**
     * Returns the held Timestamp reference or null.
     */
    public Timestamp getFecNotaTs() {
        return fecNotaTs;
    }

    /**
     * Keeps the caller's object; the Null flag follows whether it is null.
     */
    public void setFecNotaTs(Timestamp _fecNotaTs) {
        fecNotaTs = _fecNotaTs;
        fecNotaTsModified = true;
        fecNotaTsNull = fecNotaTs == null;
    }

    /**
     * Marks FEC_NOTA_TS for a NULL write.
     */
    public void setNullFecNotaTs() {
        fecNotaTs = null;
        fecNotaTsModified = true;
        fecNotaTsNull = true;
    }

    public boolean isNullFecNotaTs() {
        return fecNotaTsNull;
    }

    /**
     * Returns false for NULL as well as for a stored false.
     */
    public boolean getComunicataTerna() {
        return comunicataTerna;
    }

    /**
     * Sets the flag value and clears the Null flag.
     */
    public void setComunicataTerna(boolean _comunicataTerna) {
        comunicataTerna = _comunicataTerna;
        comunicataTernaModified = true;
        comunicataTernaNull = false;
    }

    /**
     * Records NULL for COMUNICATA_TERNA.
     */
    public void setNullComunicataTerna() {
        comunicataTerna = false;
        comunicataTernaModified = true;
        comunicataTernaNull = true;
    }

    /**
     * Counts the matching rows holding 1 in COMUNICATA_TERNA.
     */
    public static double sumComunicataTerna(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COMUNICATA_TERNA");
    }

    public boolean isNullComunicataTerna() {
        return comunicataTernaNull;
    }

    /**
     * Returns 0 while MOD_INGE is NULL.
     */
    public long getModInge() {
        return modInge;
    }

    /**
     * Marks MOD_INGE modified and non-null.
     */
    public void setModInge(long _modInge) {
        modInge = _modInge;
        modIngeModified = true;
        modIngeNull = false;
    }

    /**
     * Records a NULL for MOD_INGE.
     */
    public void setNullModInge() {
        modInge = 0;
        modIngeModified = true;
        modIngeNull = true;
    }

    /**
     * Sums MOD_INGE over the matching rows.
     */
    public static double sumModInge(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MOD_INGE");
    }

    public boolean isNullModInge() {
        return modIngeNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getCodClaseTrab() {
        if (codClaseTrab == null) {
            return "";
        }
        if (codClaseTrab.equals("null")) {
            return "";
        }
        return codClaseTrab;
    }

    /**
     * Stores the code and marks COD_CLASE_TRAB modified.
     */
    public void setCodClaseTrab(String _codClaseTrab) {
        codClaseTrab = _codClaseTrab;
        codClaseTrabModified = true;
        codClaseTrabNull = codClaseTrab == null;
    }

    /**
     * Marks COD_CLASE_TRAB for a NULL write.
     */
    public void setNullCodClaseTrab() {
        codClaseTrab = null;
        codClaseTrabModified = true;
        codClaseTrabNull = true;
    }

    public boolean isNullCodClaseTrab() {
        return codClaseTrabNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getCodTipoTrab() {
        if (codTipoTrab == null) {
            return "";
        }
        if (codTipoTrab.equals("null")) {
            return "";
        }
        return codTipoTrab;
    }

    /**
     * Stores the code and marks COD_TIPO_TRAB modified.
     */
    public void setCodTipoTrab(String _codTipoTrab) {
        codTipoTrab = _codTipoTrab;
        codTipoTrabModified = true;
        codTipoTrabNull = codTipoTrab == null;
    }

    /**
     * Marks COD_TIPO_TRAB for a NULL write.
     */
    public void setNullCodTipoTrab() {
        codTipoTrab = null;
        codTipoTrabModified = true;
        codTipoTrabNull = true;
    }

    public boolean isNullCodTipoTrab() {
        return codTipoTrabNull;
    }

    /**
     * Returns false for NULL as well as for a stored false.
     */
    public boolean getRecursoExt() {
        return recursoExt;
    }

    /**
     * Sets the value; it is written as 1 or 0.
     */
    public void setRecursoExt(boolean _recursoExt) {
        recursoExt = _recursoExt;
        recursoExtModified = true;
        recursoExtNull = false;
    }

    /**
     * Records NULL for RECURSO_EXT.
     */
    public void setNullRecursoExt() {
        recursoExt = false;
        recursoExtModified = true;
        recursoExtNull = true;
    }

    /**
     * Counts the matching rows holding 1 in RECURSO_EXT.
     */
    public static double sumRecursoExt(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "RECURSO_EXT");
    }

    public boolean isNullRecursoExt() {
        return recursoExtNull;
    }

    /**
     * Returns the held reference or null.
     */
    public Timestamp getFecFinNotaTs() {
        return fecFinNotaTs;
    }

    /**
     * Keeps the caller's Timestamp and marks FEC_FIN_NOTA_TS modified.
     */
    public void setFecFinNotaTs(Timestamp _fecFinNotaTs) {
        fecFinNotaTs = _fecFinNotaTs;
        fecFinNotaTsModified = true;
        fecFinNotaTsNull = fecFinNotaTs == null;
    }

    /**
     * Marks FEC_FIN_NOTA_TS for a NULL write.
     */
    public void setNullFecFinNotaTs() {
        fecFinNotaTs = null;
        fecFinNotaTsModified = true;
        fecFinNotaTsNull = true;
    }

    public boolean isNullFecFinNotaTs() {
        return fecFinNotaTsNull;
    }

    /**
     * Returns false for NULL as well as for a stored false.
     */
    public boolean getAcuerdoPlanificacion() {
        return acuerdoPlanificacion;
    }

    /**
     * Sets the value; it is written as 1 or 0.
     */
    public void setAcuerdoPlanificacion(boolean _acuerdoPlanificacion) {
        acuerdoPlanificacion = _acuerdoPlanificacion;
        acuerdoPlanificacionModified = true;
        acuerdoPlanificacionNull = false;
    }

    /**
     * Records NULL for ACUERDO_PLANIFICACION.
     */
    public void setNullAcuerdoPlanificacion() {
        acuerdoPlanificacion = false;
        acuerdoPlanificacionModified = true;
        acuerdoPlanificacionNull = true;
    }

    /**
     * Counts the matching rows holding 1 in ACUERDO_PLANIFICACION.
     */
    public static double sumAcuerdoPlanificacion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ACUERDO_PLANIFICACION");
    }

    public boolean isNullAcuerdoPlanificacion() {
        return acuerdoPlanificacionNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getConsecuencia() {
        if (consecuencia == null) {
            return "";
        }
        if (consecuencia.equals("null")) {
            return "";
        }
        return consecuencia;
    }

    /**
     * Stores the text and marks CONSECUENCIA modified.
     */
    public void setConsecuencia(String _consecuencia) {
        consecuencia = _consecuencia;
        consecuenciaModified = true;
        consecuenciaNull = consecuencia == null;
    }

    /**
     * Marks CONSECUENCIA for a NULL write.
     */
    public void setNullConsecuencia() {
        consecuencia = null;
        consecuenciaModified = true;
        consecuenciaNull = true;
    }

    public boolean isNullConsecuencia() {
        return consecuenciaNull;
    }

    /**
     * Empty string for a null or the text "null"; the value stays text and is never parsed.
     */
    public String getDuracion() {
        if (duracion == null) {
            return "";
        }
        if (duracion.equals("null")) {
            return "";
        }
        return duracion;
    }

    /**
     * Stores the text and marks DURACION modified.
     */
    public void setDuracion(String _duracion) {
        duracion = _duracion;
        duracionModified = true;
        duracionNull = duracion == null;
    }

    /**
     * Marks DURACION for a NULL write.
     */
    public void setNullDuracion() {
        duracion = null;
        duracionModified = true;
        duracionNull = true;
    }

    public boolean isNullDuracion() {
        return duracionNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getPreaviso() {
        if (preaviso == null) {
            return "";
        }
        if (preaviso.equals("null")) {
            return "";
        }
        return preaviso;
    }

    /**
     * Stores the text and marks PREAVISO modified.
     */
    public void setPreaviso(String _preaviso) {
        preaviso = _preaviso;
        preavisoModified = true;
        preavisoNull = preaviso == null;
    }

    /**
     * Marks PREAVISO for a NULL write.
     */
    public void setNullPreaviso() {
        preaviso = null;
        preavisoModified = true;
        preavisoNull = true;
    }

    public boolean isNullPreaviso() {
        return preavisoNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getCondicionEsp() {
        if (condicionEsp == null) {
            return "";
        }
        if (condicionEsp.equals("null")) {
            return "";
        }
        return condicionEsp;
    }

    /**
     * Stores the text and marks CONDICION_ESP modified.
     */
    public void setCondicionEsp(String _condicionEsp) {
        condicionEsp = _condicionEsp;
        condicionEspModified = true;
        condicionEspNull = condicionEsp == null;
    }

    /**
     * Marks CONDICION_ESP for a NULL write.
     */
    public void setNullCondicionEsp() {
        condicionEsp = null;
        condicionEspModified = true;
        condicionEspNull = true;
    }

    public boolean isNullCondicionEsp() {
        return condicionEspNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getCondicionPrev() {
        if (condicionPrev == null) {
            return "";
        }
        if (condicionPrev.equals("null")) {
            return "";
        }
        return condicionPrev;
    }

    /**
     * Stores the text and marks CONDICION_PREV modified.
     */
    public void setCondicionPrev(String _condicionPrev) {
        condicionPrev = _condicionPrev;
        condicionPrevModified = true;
        condicionPrevNull = condicionPrev == null;
    }

    /**
     * Marks CONDICION_PREV for a NULL write.
     */
    public void setNullCondicionPrev() {
        condicionPrev = null;
        condicionPrevModified = true;
        condicionPrevNull = true;
    }

    public boolean isNullCondicionPrev() {
        return condicionPrevNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getCondicionFin() {
        if (condicionFin == null) {
            return "";
        }
        if (condicionFin.equals("null")) {
            return "";
        }
        return condicionFin;
    }

    /**
     * Stores the text and marks CONDICION_FIN modified.
     */
    public void setCondicionFin(String _condicionFin) {
        condicionFin = _condicionFin;
        condicionFinModified = true;
        condicionFinNull = condicionFin == null;
    }

    /**
     * Marks CONDICION_FIN for a NULL write.
     */
    public void setNullCondicionFin() {
        condicionFin = null;
        condicionFinModified = true;
        condicionFinNull = true;
    }

    public boolean isNullCondicionFin() {
        return condicionFinNull;
    }

    /**
     * Returns false for NULL as well as for a stored false.
     */
    public boolean getNecGestionable() {
        return necGestionable;
    }

    /**
     * Sets the value; it is written as 1 or 0.
     */
    public void setNecGestionable(boolean _necGestionable) {
        necGestionable = _necGestionable;
        necGestionableModified = true;
        necGestionableNull = false;
    }

    /**
     * Records NULL for NEC_GESTIONABLE.
     */
    public void setNullNecGestionable() {
        necGestionable = false;
        necGestionableModified = true;
        necGestionableNull = true;
    }

    /**
     * Counts the matching rows holding 1 in NEC_GESTIONABLE.
     */
    public static double sumNecGestionable(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NEC_GESTIONABLE");
    }

    public boolean isNullNecGestionable() {
        return necGestionableNull;
    }

    /**
     * Returns false for NULL as well as for a stored false.
     */
    public boolean getNecDiurnos() {
        return necDiurnos;
    }

    /**
     * Sets the value; it is written as 1 or 0.
     */
    public void setNecDiurnos(boolean _necDiurnos) {
        necDiurnos = _necDiurnos;
        necDiurnosModified = true;
        necDiurnosNull = false;
    }

    /**
     * Records NULL for NEC_DIURNOS.
     */
    public void setNullNecDiurnos() {
        necDiurnos = false;
        necDiurnosModified = true;
        necDiurnosNull = true;
    }

    /**
     * Counts the matching rows holding 1 in NEC_DIURNOS.
     */
    public static double sumNecDiurnos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NEC_DIURNOS");
    }

    public boolean isNullNecDiurnos() {
        return necDiurnosNull;
    }

    /**
     * Returns false for NULL as well as for a stored false.
     */
    public boolean getNecLaborable() {
        return necLaborable;
    }

    /**
     * Sets the value; it is written as 1 or 0.
     */
    public void setNecLaborable(boolean _necLaborable) {
        necLaborable = _necLaborable;
        necLaborableModified = true;
        necLaborableNull = false;
    }

    /**
     * Records NULL for NEC_LABORABLE.
     */
    public void setNullNecLaborable() {
        necLaborable = false;
        necLaborableModified = true;
        necLaborableNull = true;
    }

    /**
     * Counts the matching rows holding 1 in NEC_LABORABLE.
     */
    public static double sumNecLaborable(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NEC_LABORABLE");
    }

    public boolean isNullNecLaborable() {
        return necLaborableNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getAfectaComent() {
        if (afectaComent == null) {
            return "";
        }
        if (afectaComent.equals("null")) {
            return "";
        }
        return afectaComent;
    }

    /**
     * Stores the text and marks AFECTA_COMENT modified.
     */
    public void setAfectaComent(String _afectaComent) {
        afectaComent = _afectaComent;
        afectaComentModified = true;
        afectaComentNull = afectaComent == null;
    }

    /**
     * Marks AFECTA_COMENT for a NULL write.
     */
    public void setNullAfectaComent() {
        afectaComent = null;
        afectaComentModified = true;
        afectaComentNull = true;
    }

    public boolean isNullAfectaComent() {
        return afectaComentNull;
    }

    /**
     * Returns false for NULL as well as for a stored false.
     */
    public boolean getAfectaGrupos() {
        return afectaGrupos;
    }

    /**
     * Sets the value; it is written as 1 or 0.
     */
    public void setAfectaGrupos(boolean _afectaGrupos) {
        afectaGrupos = _afectaGrupos;
        afectaGruposModified = true;
        afectaGruposNull = false;
    }

    /**
     * Records NULL for AFECTA_GRUPOS.
     */
    public void setNullAfectaGrupos() {
        afectaGrupos = false;
        afectaGruposModified = true;
        afectaGruposNull = true;
    }

    /**
     * Counts the matching rows holding 1 in AFECTA_GRUPOS.
     */
    public static double sumAfectaGrupos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "AFECTA_GRUPOS");
    }

    public boolean isNullAfectaGrupos() {
        return afectaGruposNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getCodNaturaleza() {
        if (codNaturaleza == null) {
            return "";
        }
        if (codNaturaleza.equals("null")) {
            return "";
        }
        return codNaturaleza;
    }

    /**
     * Stores the code and marks COD_NATURALEZA modified.
     */
    public void setCodNaturaleza(String _codNaturaleza) {
        codNaturaleza = _codNaturaleza;
        codNaturalezaModified = true;
        codNaturalezaNull = codNaturaleza == null;
    }

    /**
     * Marks COD_NATURALEZA for a NULL write.
     */
    public void setNullCodNaturaleza() {
        codNaturaleza = null;
        codNaturalezaModified = true;
        codNaturalezaNull = true;
    }

    public boolean isNullCodNaturaleza() {
        return codNaturalezaNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getCodTipoIntervencion() {
        if (codTipoIntervencion == null) {
            return "";
        }
        if (codTipoIntervencion.equals("null")) {
            return "";
        }
        return codTipoIntervencion;
    }

    /**
     * Stores the code and marks COD_TIPO_INTERVENCION modified.
     */
    public void setCodTipoIntervencion(String _codTipoIntervencion) {
        codTipoIntervencion = _codTipoIntervencion;
        codTipoIntervencionModified = true;
        codTipoIntervencionNull = codTipoIntervencion == null;
    }

    /**
     * Marks COD_TIPO_INTERVENCION for a NULL write.
     */
    public void setNullCodTipoIntervencion() {
        codTipoIntervencion = null;
        codTipoIntervencionModified = true;
        codTipoIntervencionNull = true;
    }

    public boolean isNullCodTipoIntervencion() {
        return codTipoIntervencionNull;
    }

    /**
     * Empty string for a null or the text "null".
     */
    public String getCodCaracterizacion() {
        if (codCaracterizacion == null) {
            return "";
        }
        if (codCaracterizacion.equals("null")) {
            return "";
        }
        return codCaracterizacion;
    }

    /**
     * Stores the code and marks COD_CARACTERIZACION modified.
     */
    public void setCodCaracterizacion(String _codCaracterizacion) {
        codCaracterizacion = _codCaracterizacion;
        codCaracterizacionModified = true;
        codCaracterizacionNull = codCaracterizacion == null;
    }

    /**
     * Marks COD_CARACTERIZACION for a NULL write.
     */
    public void setNullCodCaracterizacion() {
        codCaracterizacion = null;
        codCaracterizacionModified = true;
        codCaracterizacionNull = true;
    }

    public boolean isNullCodCaracterizacion() {
        return codCaracterizacionNull;
    }

    /**
     * Returns 0 while EQUIPO_PRINCIPAL is NULL.
     */
    public long getEquipoPrincipal() {
        return equipoPrincipal;
    }

    /**
     * Marks EQUIPO_PRINCIPAL modified and non-null.
     */
    public void setEquipoPrincipal(long _equipoPrincipal) {
        equipoPrincipal = _equipoPrincipal;
        equipoPrincipalModified = true;
        equipoPrincipalNull = false;
    }

    /**
     * Records a NULL for EQUIPO_PRINCIPAL.
     */
    public void setNullEquipoPrincipal() {
        equipoPrincipal = 0;
        equipoPrincipalModified = true;
        equipoPrincipalNull = true;
    }

    /**
     * Sums EQUIPO_PRINCIPAL over the matching rows.
     */
    public static double sumEquipoPrincipal(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "EQUIPO_PRINCIPAL");
    }

    public boolean isNullEquipoPrincipal() {
        return equipoPrincipalNull;
    }

    /**
     * Returns false for NULL as well as for a stored false.
     */
    public boolean getOns() {
        return ons;
    }

    /**
     * Sets the value; it is written as 1 or 0.
     */
    public void setOns(boolean _ons) {
        ons = _ons;
        onsModified = true;
        onsNull = false;
    }

    /**
     * Records NULL for ONS.
     */
    public void setNullOns() {
        ons = false;
        onsModified = true;
        onsNull = true;
    }

    /**
     * Counts the matching rows holding 1 in ONS.
     */
    public static double sumOns(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ONS");
    }

    public boolean isNullOns() {
        return onsNull;
    }

    /**
     * Returns false for NULL as well as for a stored false.
     */
    public boolean getCargarCentral() {
        return cargarCentral;
    }

    /**
     * Sets the value; it is written as 1 or 0.
     */
    public void setCargarCentral(boolean _cargarCentral) {
        cargarCentral = _cargarCentral;
        cargarCentralModified = true;
        cargarCentralNull = false;
    }

    /**
     * Records NULL for CARGAR_CENTRAL.
     */
    public void setNullCargarCentral() {
        cargarCentral = false;
        cargarCentralModified = true;
        cargarCentralNull = true;
    }


	// Getters and Setters

	public static double sumCargarCentral(Connection _connection, String _where) throws SQLException{
		// Counts the matching rows holding 1 in CARGAR_CENTRAL; with no matching rows the result
		// is 0.0.
		double res = sumByCriteria( _connection, _where,"CARGAR_CENTRAL" );
		return res;
	}

	public boolean isNullCargarCentral() {
		return cargarCentralNull;
	}

	/**
	 * Empty string for a null or the text "null".
	 */
	public String getCodReposEmerg() {
		if (codReposEmerg == null) {
			return "";
		} else if (codReposEmerg.equals("null")) {
			return "";
		} else {
			return codReposEmerg;
		}
	}

	/**
	 * Stores the code and marks COD_REPOS_EMERG modified.
	 */
	public void setCodReposEmerg(String _codReposEmerg) {
		this.codReposEmerg = _codReposEmerg;
		codReposEmergModified = true;
		codReposEmergNull = (codReposEmerg == null);		
	}

	/**
	 * Marks COD_REPOS_EMERG for a NULL write.
	 */
	public void setNullCodReposEmerg() {
		this.codReposEmerg = null;
		codReposEmergModified = true;
		codReposEmergNull = true;
	}

	public boolean isNullCodReposEmerg() {
		return codReposEmergNull;
	}

	/**
	 * Empty string for a null or the text "null".
	 */
	public String getResponsable() {
		if (responsable == null) {
			return "";
		} else if (responsable.equals("null")) {
			return "";
		} else {
			return responsable;
		}
	}

	/**
	 * Stores the text and marks RESPONSABLE modified.
	 */
	public void setResponsable(String _responsable) {
		this.responsable = _responsable;
		responsableModified = true;
		responsableNull = (responsable == null);		
	}

	/**
	 * Marks RESPONSABLE for a NULL write.
	 */
	public void setNullResponsable() {
		this.responsable = null;
		responsableModified = true;
		responsableNull = true;
	}

	public boolean isNullResponsable() {
		return responsableNull;
	}

	/**
	 * Empty string for a null or the text "null"; otherwise the stored text, exactly as set.
	 */
	public String getTelefono() {
		if (telefono == null) {
			return "";
		} else if (telefono.equals("null")) {
			return "";
		} else {
			return telefono;
		}
	}

	/**
	 * Stores the text and marks TELEFONO modified.
	 */
	public void setTelefono(String _telefono) {
		this.telefono = _telefono;
		telefonoModified = true;
		telefonoNull = (telefono == null);		
	}

	/**
	 * Marks TELEFONO for a NULL write.
	 */
	public void setNullTelefono() {
		this.telefono = null;
		telefonoModified = true;
		telefonoNull = true;
	}

	public boolean isNullTelefono() {
		return telefonoNull;
	}

	/**
	 * Returns false for NULL as well as for a stored false.
	 */
	public boolean getRelevante() {
		return relevante;
	}

	/**
	 * Sets the value; it is written as 1 or 0.
	 */
	public void setRelevante(boolean _relevante) {
		this.relevante = _relevante;
		relevanteModified = true;
		relevanteNull = false;
	}

	/**
	 * Records NULL for RELEVANTE.
	 */
	public void setNullRelevante() {
		this.relevante = false;
		relevanteModified = true;
		relevanteNull = true;
	}

	public static double sumRelevante(Connection _connection, String _where) throws SQLException{
		// Counts the matching rows holding 1 in RELEVANTE.
		double res = sumByCriteria( _connection, _where,"RELEVANTE" );
		return res;
	}

	public boolean isNullRelevante() {
		return relevanteNull;
	}

	/**
	 * Empty string for a null or the text "null".
	 */
	public String getNeomante() {
		if (neomante == null) {
			return "";
		} else if (neomante.equals("null")) {
			return "";
		} else {
			return neomante;
		}
	}

	/**
	 * Stores the text and marks NEOMANTE modified.
	 */
	public void setNeomante(String _neomante) {
		this.neomante = _neomante;
		neomanteModified = true;
		neomanteNull = (neomante == null);		
	}

	/**
	 * Marks NEOMANTE for a NULL write.
	 */
	public void setNullNeomante() {
		this.neomante = null;
		neomanteModified = true;
		neomanteNull = true;
	}

	public boolean isNullNeomante() {
		return neomanteNull;
	}

	/**
	 * Empty string for a null or the text "null".
	 */
	public String getCodInterno() {
		if (codInterno == null) {
			return "";
		} else if (codInterno.equals("null")) {
			return "";
		} else {
			return codInterno;
		}
	}

	/**
	 * Stores the code and marks COD_INTERNO modified.
	 */
	public void setCodInterno(String _codInterno) {
		this.codInterno = _codInterno;
		codInternoModified = true;
		codInternoNull = (codInterno == null);		
	}

	/**
	 * Marks COD_INTERNO for a NULL write.
	 */
	public void setNullCodInterno() {
		this.codInterno = null;
		codInternoModified = true;
		codInternoNull = true;
	}

	public boolean isNullCodInterno() {
		return codInternoNull;
	}

	/**
	 * Empty string for a null or the text "null".
	 */
	public String getCodClasificacionXm() {
		if (codClasificacionXm == null) {
			return "";
		} else if (codClasificacionXm.equals("null")) {
			return "";
		} else {
			return codClasificacionXm;
		}
	}

	/**
	 * Stores the code and marks COD_CLASIFICACION_XM modified.
	 */
	public void setCodClasificacionXm(String _codClasificacionXm) {
		this.codClasificacionXm = _codClasificacionXm;
		codClasificacionXmModified = true;
		codClasificacionXmNull = (codClasificacionXm == null);		
	}

	/**
	 * Marks COD_CLASIFICACION_XM for a NULL write.
	 */
	public void setNullCodClasificacionXm() {
		this.codClasificacionXm = null;
		codClasificacionXmModified = true;
		codClasificacionXmNull = true;
	}

	public boolean isNullCodClasificacionXm() {
		return codClasificacionXmNull;
	}


	/**
	* Generate a copy of this object, it will have the same values and null flags
	*/
	public CenopeDegeDescargos copy() {
		// Builds the copy field by field through the public setters, so every column of the new
		// object ends up marked modified, and a later insert on the copy writes all of them.
		CenopeDegeDescargos newObj = new CenopeDegeDescargos();
		// Each branch keeps the null state: a NULL field is reproduced with its setNull method,
		// and any other field with the getter's value.
		if (idDegeDescargoNull) {
			newObj.setNullIdDegeDescargo();
		} else {
			newObj.setIdDegeDescargo( getIdDegeDescargo() );
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			// String values pass through the getter, so a source holding the text "null" yields an
			// empty string in the copy, with its Null flag false.
			newObj.setCodUsuarioAct( getCodUsuarioAct() );
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			// The extended setter keeps the Date as it is; going through setFecHorAct would pass
			// it through SQLLanguageHelper.simpleDateWithoutTime again.
			newObj.setFecHorActExtended( getFecHorAct() );
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			// The lock value is copied too, so update or delete on the copy checks the same
			// OPTIMIST_LOCK value as the source.
			newObj.setOptimistLock( getOptimistLock() );
		}
		if (codNodoAsociadoNull) {
			newObj.setNullCodNodoAsociado();
		} else {
			newObj.setCodNodoAsociado( getCodNodoAsociado() );
		}
		if (codUsuSolicitudNull) {
			newObj.setNullCodUsuSolicitud();
		} else {
			newObj.setCodUsuSolicitud( getCodUsuSolicitud() );
		}
		if (fecHorSolicitudTsNull) {
			newObj.setNullFecHorSolicitudTs();
		} else {
			// Timestamp setters keep the reference, so after this call the source and the copy
			// share the same Timestamp object.
			newObj.setFecHorSolicitudTs( getFecHorSolicitudTs() );
		}
		if (indModificableNull) {
			newObj.setNullIndModificable();
		} else {
			// Booleans are copied through the getter only after the Null check, so a NULL never
			// turns into a stored false.
			newObj.setIndModificable( getIndModificable() );
		}
		if (idDegeEstadoNull) {
			newObj.setNullIdDegeEstado();
		} else {
			newObj.setIdDegeEstado( getIdDegeEstado() );
		}
		if (idIngeRelMotivoTipogrNull) {
			newObj.setNullIdIngeRelMotivoTipogr();
		} else {
			newObj.setIdIngeRelMotivoTipogr( getIdIngeRelMotivoTipogr() );
		}
		if (codReposNull) {
			newObj.setNullCodRepos();
		} else {
			newObj.setCodRepos( getCodRepos() );
		}
		if (fecHorIniReposTsNull) {
			newObj.setNullFecHorIniReposTs();
		} else {
			newObj.setFecHorIniReposTs( getFecHorIniReposTs() );
		}
		if (fecHorFinReposTsNull) {
			newObj.setNullFecHorFinReposTs();
		} else {
			newObj.setFecHorFinReposTs( getFecHorFinReposTs() );
		}
		if (numMinRepEmergNull) {
			newObj.setNullNumMinRepEmerg();
		} else {
			newObj.setNumMinRepEmerg( getNumMinRepEmerg() );
		}
		if (fecHorIniTsNull) {
			newObj.setNullFecHorIniTs();
		} else {
			newObj.setFecHorIniTs( getFecHorIniTs() );
		}
		if (fecHorFinTsNull) {
			newObj.setNullFecHorFinTs();
		} else {
			newObj.setFecHorFinTs( getFecHorFinTs() );
		}
		if (fecHorIniIntTsNull) {
			newObj.setNullFecHorIniIntTs();
		} else {
			newObj.setFecHorIniIntTs( getFecHorIniIntTs() );
		}
		if (fecHorFinIntTsNull) {
			newObj.setNullFecHorFinIntTs();
		} else {
			newObj.setFecHorFinIntTs( getFecHorFinIntTs() );
		}
		if (fecHorIniRevTsNull) {
			newObj.setNullFecHorIniRevTs();
		} else {
			newObj.setFecHorIniRevTs( getFecHorIniRevTs() );
		}
		if (fecHorFinRevTsNull) {
			newObj.setNullFecHorFinRevTs();
		} else {
			newObj.setFecHorFinRevTs( getFecHorFinRevTs() );
		}
		if (desTrabajoARealizarNull) {
			newObj.setNullDesTrabajoARealizar();
		} else {
			newObj.setDesTrabajoARealizar( getDesTrabajoARealizar() );
		}
		if (idCausaNull) {
			newObj.setNullIdCausa();
		} else {
			newObj.setIdCausa( getIdCausa() );
		}
		if (codMotivacionNull) {
			newObj.setNullCodMotivacion();
		} else {
			newObj.setCodMotivacion( getCodMotivacion() );
		}
		if (statusGisNull) {
			newObj.setNullStatusGis();
		} else {
			newObj.setStatusGis( getStatusGis() );
		}
		if (diferidoNull) {
			newObj.setNullDiferido();
		} else {
			newObj.setDiferido( getDiferido() );
		}
		if (origenNull) {
			newObj.setNullOrigen();
		} else {
			newObj.setOrigen( getOrigen() );
		}
		if (notaEjercicioNull) {
			newObj.setNullNotaEjercicio();
		} else {
			newObj.setNotaEjercicio( getNotaEjercicio() );
		}
		if (fecNotaTsNull) {
			newObj.setNullFecNotaTs();
		} else {
			newObj.setFecNotaTs( getFecNotaTs() );
		}
		if (comunicataTernaNull) {
			newObj.setNullComunicataTerna();
		} else {
			newObj.setComunicataTerna( getComunicataTerna() );
		}
		if (modIngeNull) {
			newObj.setNullModInge();
		} else {
			newObj.setModInge( getModInge() );
		}
		if (codClaseTrabNull) {
			newObj.setNullCodClaseTrab();
		} else {
			newObj.setCodClaseTrab( getCodClaseTrab() );
		}
		if (codTipoTrabNull) {
			newObj.setNullCodTipoTrab();
		} else {
			newObj.setCodTipoTrab( getCodTipoTrab() );
		}
		if (recursoExtNull) {
			newObj.setNullRecursoExt();
		} else {
			newObj.setRecursoExt( getRecursoExt() );
		}
		if (fecFinNotaTsNull) {
			newObj.setNullFecFinNotaTs();
		} else {
			newObj.setFecFinNotaTs( getFecFinNotaTs() );
		}
		if (acuerdoPlanificacionNull) {
			newObj.setNullAcuerdoPlanificacion();
		} else {
			newObj.setAcuerdoPlanificacion( getAcuerdoPlanificacion() );
		}
		if (consecuenciaNull) {
			newObj.setNullConsecuencia();
		} else {
			newObj.setConsecuencia( getConsecuencia() );
		}
		if (duracionNull) {
			newObj.setNullDuracion();
		} else {
			newObj.setDuracion( getDuracion() );
		}
		if (preavisoNull) {
			newObj.setNullPreaviso();
		} else {
			newObj.setPreaviso( getPreaviso() );
		}
		if (condicionEspNull) {
			newObj.setNullCondicionEsp();
		} else {
			newObj.setCondicionEsp( getCondicionEsp() );
		}
		if (condicionPrevNull) {
			newObj.setNullCondicionPrev();
		} else {
			newObj.setCondicionPrev( getCondicionPrev() );
		}
		if (condicionFinNull) {
			newObj.setNullCondicionFin();
		} else {
			newObj.setCondicionFin( getCondicionFin() );
		}
		if (necGestionableNull) {
			newObj.setNullNecGestionable();
		} else {
			newObj.setNecGestionable( getNecGestionable() );
		}
		if (necDiurnosNull) {
			newObj.setNullNecDiurnos();
		} else {
			newObj.setNecDiurnos( getNecDiurnos() );
		}
		if (necLaborableNull) {
			newObj.setNullNecLaborable();
		} else {
			newObj.setNecLaborable( getNecLaborable() );
		}
		if (afectaComentNull) {
			newObj.setNullAfectaComent();
		} else {
			newObj.setAfectaComent( getAfectaComent() );
		}
		if (afectaGruposNull) {
			newObj.setNullAfectaGrupos();
		} else {
			newObj.setAfectaGrupos( getAfectaGrupos() );
		}
		if (codNaturalezaNull) {
			newObj.setNullCodNaturaleza();
		} else {
			newObj.setCodNaturaleza( getCodNaturaleza() );
		}
		if (codTipoIntervencionNull) {
			newObj.setNullCodTipoIntervencion();
		} else {
			newObj.setCodTipoIntervencion( getCodTipoIntervencion() );
		}
		if (codCaracterizacionNull) {
			newObj.setNullCodCaracterizacion();
		} else {
			newObj.setCodCaracterizacion( getCodCaracterizacion() );
		}
		if (equipoPrincipalNull) {
			newObj.setNullEquipoPrincipal();
		} else {
			newObj.setEquipoPrincipal( getEquipoPrincipal() );
		}
		if (onsNull) {
			newObj.setNullOns();
		} else {
			newObj.setOns( getOns() );
		}
		if (cargarCentralNull) {
			newObj.setNullCargarCentral();
		} else {
			newObj.setCargarCentral( getCargarCentral() );
		}

		if (codReposEmergNull) {
			newObj.setNullCodReposEmerg();
		} else {
			newObj.setCodReposEmerg( getCodReposEmerg() );
		}

		if (responsableNull) {
			newObj.setNullResponsable();
		} else {
			newObj.setResponsable( getResponsable() );
		}

		if (telefonoNull) {
			newObj.setNullTelefono();
		} else {
			newObj.setTelefono( getTelefono() );
		}

		if (relevanteNull) {
			newObj.setNullRelevante();
		} else {
			newObj.setRelevante( getRelevante() );
		}

		if (neomanteNull) {
			newObj.setNullNeomante();
		} else {
			newObj.setNeomante( getNeomante() );
		}

		if (codInternoNull) {
			newObj.setNullCodInterno();
		} else {
			newObj.setCodInterno( getCodInterno() );
		}

		if (codClasificacionXmNull) {
			newObj.setNullCodClasificacionXm();
		} else {
			newObj.setCodClasificacionXm( getCodClasificacionXm() );
		}

		// The result is detached from the database; copy itself runs no SQL.
		return newObj;
	}

	/**
	 * Called after each successful insert, insertAll and update, and at the end of loadResultSet,
	 * so only later setter calls make update write anything. The optimistLock flag is cleared
	 * along with the rest.
	 */
	protected void resetModifiedFlags() {
		idDegeDescargoModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		codNodoAsociadoModified = false;
		codUsuSolicitudModified = false;
		fecHorSolicitudTsModified = false;
		indModificableModified = false;
		idDegeEstadoModified = false;
		idIngeRelMotivoTipogrModified = false;
		codReposModified = false;
		fecHorIniReposTsModified = false;
		fecHorFinReposTsModified = false;
		numMinRepEmergModified = false;
		fecHorIniTsModified = false;
		fecHorFinTsModified = false;
		fecHorIniIntTsModified = false;
		fecHorFinIntTsModified = false;
		fecHorIniRevTsModified = false;
		fecHorFinRevTsModified = false;
		desTrabajoARealizarModified = false;
		idCausaModified = false;
		codMotivacionModified = false;
		statusGisModified = false;
		diferidoModified = false;
		origenModified = false;
		notaEjercicioModified = false;
		fecNotaTsModified = false;
		comunicataTernaModified = false;
		modIngeModified = false;
		codClaseTrabModified = false;
		codTipoTrabModified = false;
		recursoExtModified = false;
		fecFinNotaTsModified = false;
		acuerdoPlanificacionModified = false;
		consecuenciaModified = false;
		duracionModified = false;
		preavisoModified = false;
		condicionEspModified = false;
		condicionPrevModified = false;
		condicionFinModified = false;
		necGestionableModified = false;
		necDiurnosModified = false;
		necLaborableModified = false;
		afectaComentModified = false;
		afectaGruposModified = false;
		codNaturalezaModified = false;
		codTipoIntervencionModified = false;
		codCaracterizacionModified = false;
		equipoPrincipalModified = false;
		onsModified = false;
		cargarCentralModified = false;
		codReposEmergModified = false;
		responsableModified = false;
		telefonoModified = false;
		relevanteModified = false;
		neomanteModified = false;
		codInternoModified = false;
		codClasificacionXmModified = false;
	}

	/**
	 * Marks every column modified. delete calls it after removing the row, so a following insert
	 * on the same object writes every column again, with NULL wherever a Null flag is set.
	 */
	protected void setModifiedFlags() {
		idDegeDescargoModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		codNodoAsociadoModified = true;
		codUsuSolicitudModified = true;
		fecHorSolicitudTsModified = true;
		indModificableModified = true;
		idDegeEstadoModified = true;
		idIngeRelMotivoTipogrModified = true;
		codReposModified = true;
		fecHorIniReposTsModified = true;
		fecHorFinReposTsModified = true;
		numMinRepEmergModified = true;
		fecHorIniTsModified = true;
		fecHorFinTsModified = true;
		fecHorIniIntTsModified = true;
		fecHorFinIntTsModified = true;
		fecHorIniRevTsModified = true;
		fecHorFinRevTsModified = true;
		desTrabajoARealizarModified = true;
		idCausaModified = true;
		codMotivacionModified = true;
		statusGisModified = true;
		diferidoModified = true;
		origenModified = true;
		notaEjercicioModified = true;
		fecNotaTsModified = true;
		comunicataTernaModified = true;
		modIngeModified = true;
		codClaseTrabModified = true;
		codTipoTrabModified = true;
		recursoExtModified = true;
		fecFinNotaTsModified = true;
		acuerdoPlanificacionModified = true;
		consecuenciaModified = true;
		duracionModified = true;
		preavisoModified = true;
		condicionEspModified = true;
		condicionPrevModified = true;
		condicionFinModified = true;
		necGestionableModified = true;
		necDiurnosModified = true;
		necLaborableModified = true;
		afectaComentModified = true;
		afectaGruposModified = true;
		codNaturalezaModified = true;
		codTipoIntervencionModified = true;
		codCaracterizacionModified = true;
		equipoPrincipalModified = true;
		onsModified = true;
		cargarCentralModified = true;
		codReposEmergModified = true;
		responsableModified = true;
		telefonoModified = true;
		relevanteModified = true;
		neomanteModified = true;
		codInternoModified = true;
		codClasificacionXmModified = true;
	}
    /** 
	 * Inserta el registro en la base de datos
	 * @param _connection La conexión a la base de datos
	 * @return <True> si la operación es exitosa
	 * */
    public boolean insert(Connection _connection) throws java.sql.SQLException {
        // Builds the column list and the matching list of question marks from the Modified flags.
        // The buffer sizes given here are only initial capacities and grow as needed.
        StringBuffer strColumns = new StringBuffer(999);
        StringBuffer strValues = new StringBuffer(177);
        /* En este momento se concatena el nombre de los campos y los valores con "?" */
        char cFirstTime = ' ';
        // cFirstTime holds a space before the first appended column and a comma after that, so the
        // lists come out as ' "A","B"' and ' ?,?'. These blocks must stay in the same order as the
        // binding blocks below, because parameters are bound by position.
        if (idDegeDescargoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_DEGE_DESCARGO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codNodoAsociadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuSolicitudModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USU_SOLICITUD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorSolicitudTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_SOLICITUD_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (indModificableModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("IND_MODIFICABLE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idDegeEstadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_DEGE_ESTADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idIngeRelMotivoTipogrModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_INGE_REL_MOTIVO_TIPOGR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codReposModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_REPOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorIniReposTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_INI_REPOS_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorFinReposTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_FIN_REPOS_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (numMinRepEmergModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_MIN_REP_EMERG");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorIniTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_INI_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorFinTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_FIN_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorIniIntTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_INI_INT_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorFinIntTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_FIN_INT_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorIniRevTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_INI_REV_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorFinRevTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_FIN_REV_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desTrabajoARealizarModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DES_TRABAJO_A_REALIZAR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idCausaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_CAUSA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codMotivacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_MOTIVACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (statusGisModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("STATUS_GIS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (diferidoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DIFERIDO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (origenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ORIGEN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (notaEjercicioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NOTA_EJERCICIO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecNotaTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_NOTA_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (comunicataTernaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COMUNICATA_TERNA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (modIngeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("MOD_INGE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codClaseTrabModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_CLASE_TRAB");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoTrabModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_TIPO_TRAB");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (recursoExtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("RECURSO_EXT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecFinNotaTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_FIN_NOTA_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (acuerdoPlanificacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ACUERDO_PLANIFICACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (consecuenciaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CONSECUENCIA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (duracionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DURACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (preavisoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PREAVISO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (condicionEspModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CONDICION_ESP");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (condicionPrevModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CONDICION_PREV");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (condicionFinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CONDICION_FIN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (necGestionableModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NEC_GESTIONABLE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (necDiurnosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NEC_DIURNOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (necLaborableModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NEC_LABORABLE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (afectaComentModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("AFECTA_COMENT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (afectaGruposModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("AFECTA_GRUPOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codNaturalezaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_NATURALEZA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codTipoIntervencionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_TIPO_INTERVENCION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codCaracterizacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_CARACTERIZACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (equipoPrincipalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("EQUIPO_PRINCIPAL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (onsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ONS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (cargarCentralModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CARGAR_CENTRAL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codReposEmergModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_REPOS_EMERG");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (responsableModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("RESPONSABLE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (telefonoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("TELEFONO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (relevanteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("RELEVANTE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (neomanteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NEOMANTE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codInternoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_INTERNO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codClasificacionXmModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_CLASIFICACION_XM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended last and unconditionally. With no modified column the
        // statement is INSERT INTO CENOPE_DEGE_DESCARGOS( "OPTIMIST_LOCK") VALUES ( ?).
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The 45 extra characters cover the fixed text around the two lists; like the buffers
        // above, this is only an initial capacity.
        StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO ");
        strSentence.append("CENOPE_DEGE_DESCARGOS");
        strSentence.append('(');
        strSentence.append(strColumns);
        strSentence.append(')');
        strSentence.append(" VALUES ");
        strSentence.append('(');
        strSentence.append(strValues);
        strSentence.append(')');
        /* Colocar en el mágico objeto PreparedStatement el 
		   string de insert con los valores enumerados */
        PreparedStatement ps = null;
        // iIndex counts bound parameters and advances only inside modified blocks, mirroring how
        // the column list was built. For example, with only ID_DEGE_DESCARGO and COD_REPOS
        // modified, those two bind at 1 and 2 and the lock binds at 3.
        int iIndex = 1;
        try {
            // The statement text is complete at this point; the values are all bound as
            // parameters.
            ps = _connection.prepareStatement(strSentence.toString());
            // Each block binds either the value or a typed NULL, and in both cases moves the index
            // forward, because the placeholder exists whenever the column was listed.
            if (idDegeDescargoModified) {
                if (idDegeDescargoNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idDegeDescargo);
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }
            // The java.sql.Date is sent as a Timestamp carrying the same milliseconds, while a
            // NULL is typed as Types.DATE.
            if (fecHorActModified) {
                if (fecHorActNull)
                    ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if (codNodoAsociadoModified) {
                if (codNodoAsociadoNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codNodoAsociado);
                iIndex++;
            }
            if (codUsuSolicitudModified) {
                if (codUsuSolicitudNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codUsuSolicitud);
                iIndex++;
            }
            // Timestamps are bound as held, keeping any nanosecond part.
            if (fecHorSolicitudTsModified) {
                if (fecHorSolicitudTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorSolicitudTs);
                iIndex++;
            }
            // Booleans are written as 1 or 0 through setInt; every boolean column below uses the
            // same mapping.
            if (indModificableModified) {
                if (indModificableNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (indModificable) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (idDegeEstadoModified) {
                if (idDegeEstadoNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idDegeEstado);
                iIndex++;
            }
            if (idIngeRelMotivoTipogrModified) {
                if (idIngeRelMotivoTipogrNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idIngeRelMotivoTipogr);
                iIndex++;
            }
            if (codReposModified) {
                if (codReposNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codRepos);
                iIndex++;
            }
            if (fecHorIniReposTsModified) {
                if (fecHorIniReposTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorIniReposTs);
                iIndex++;
            }
            if (fecHorFinReposTsModified) {
                if (fecHorFinReposTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorFinReposTs);
                iIndex++;
            }
            if (numMinRepEmergModified) {
                if (numMinRepEmergNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, numMinRepEmerg);
                iIndex++;
            }
            if (fecHorIniTsModified) {
                if (fecHorIniTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorIniTs);
                iIndex++;
            }
            if (fecHorFinTsModified) {
                if (fecHorFinTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorFinTs);
                iIndex++;
            }
            if (fecHorIniIntTsModified) {
                if (fecHorIniIntTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorIniIntTs);
                iIndex++;
            }
            if (fecHorFinIntTsModified) {
                if (fecHorFinIntTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorFinIntTs);
                iIndex++;
            }
            if (fecHorIniRevTsModified) {
                if (fecHorIniRevTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorIniRevTs);
                iIndex++;
            }
            if (fecHorFinRevTsModified) {
                if (fecHorFinRevTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecHorFinRevTs);
                iIndex++;
            }
            if (desTrabajoARealizarModified) {
                if (desTrabajoARealizarNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, desTrabajoARealizar);
                iIndex++;
            }
            if (idCausaModified) {
                if (idCausaNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, idCausa);
                iIndex++;
            }
            if (codMotivacionModified) {
                if (codMotivacionNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codMotivacion);
                iIndex++;
            }
            if (statusGisModified) {
                if (statusGisNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, statusGis);
                iIndex++;
            }
            if (diferidoModified) {
                if (diferidoNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (diferido) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (origenModified) {
                if (origenNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, origen);
                iIndex++;
            }
            if (notaEjercicioModified) {
                if (notaEjercicioNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, notaEjercicio);
                iIndex++;
            }
            if (fecNotaTsModified) {
                if (fecNotaTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecNotaTs);
                iIndex++;
            }
            if (comunicataTernaModified) {
                if (comunicataTernaNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (comunicataTerna) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (modIngeModified) {
                if (modIngeNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, modInge);
                iIndex++;
            }
            if (codClaseTrabModified) {
                if (codClaseTrabNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codClaseTrab);
                iIndex++;
            }
            if (codTipoTrabModified) {
                if (codTipoTrabNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codTipoTrab);
                iIndex++;
            }
            if (recursoExtModified) {
                if (recursoExtNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (recursoExt) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (fecFinNotaTsModified) {
                if (fecFinNotaTsNull)
                    ps.setNull(iIndex, Types.TIMESTAMP); else ps.setTimestamp(iIndex, fecFinNotaTs);
                iIndex++;
            }
            if (acuerdoPlanificacionModified) {
                if (acuerdoPlanificacionNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (acuerdoPlanificacion) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (consecuenciaModified) {
                if (consecuenciaNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, consecuencia);
                iIndex++;
            }
            if (duracionModified) {
                if (duracionNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, duracion);
                iIndex++;
            }
            if (preavisoModified) {
                if (preavisoNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, preaviso);
                iIndex++;
            }
            if (condicionEspModified) {
                if (condicionEspNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, condicionEsp);
                iIndex++;
            }
            if (condicionPrevModified) {
                if (condicionPrevNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, condicionPrev);
                iIndex++;
            }
            if (condicionFinModified) {
                if (condicionFinNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, condicionFin);
                iIndex++;
            }
            if (necGestionableModified) {
                if (necGestionableNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (necGestionable) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (necDiurnosModified) {
                if (necDiurnosNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (necDiurnos) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (necLaborableModified) {
                if (necLaborableNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (necLaborable) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (afectaComentModified) {
                if (afectaComentNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, afectaComent);
                iIndex++;
            }
            if (afectaGruposModified) {
                if (afectaGruposNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (afectaGrupos) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (codNaturalezaModified) {
                if (codNaturalezaNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codNaturaleza);
                iIndex++;
            }
            if (codTipoIntervencionModified) {
                if (codTipoIntervencionNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codTipoIntervencion);
                iIndex++;
            }
            if (codCaracterizacionModified) {
                if (codCaracterizacionNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codCaracterizacion);
                iIndex++;
            }
            if (equipoPrincipalModified) {
                if (equipoPrincipalNull)
                    ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, equipoPrincipal);
                iIndex++;
            }
            if (onsModified) {
                if (onsNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (ons) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (cargarCentralModified) {
                if (cargarCentralNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (cargarCentral) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (codReposEmergModified) {
                if (codReposEmergNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codReposEmerg);
                iIndex++;
            }
            if (responsableModified) {
                if (responsableNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, responsable);
                iIndex++;
            }
            if (telefonoModified) {
                if (telefonoNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, telefono);
                iIndex++;
            }
            if (relevanteModified) {
                if (relevanteNull)
                    ps.setNull(iIndex, Types.NUMERIC); else if (relevante) ps.setInt(iIndex, 1); else ps.setInt(iIndex, 0);
                iIndex++;
            }
            if (neomanteModified) {
                if (neomanteNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, neomante);
                iIndex++;
            }
            if (codInternoModified) {
                if (codInternoNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codInterno);
                iIndex++;
            }
            if (codClasificacionXmModified) {
                if (codClasificacionXmNull)
                    ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, codClasificacionXm);
                iIndex++;
            }
            // The lock parameter always takes the index after the last modified column, and a new
            // row always starts with the value 1.
            ps.setLong(iIndex, 1);
            // The field is set to 1 before executeUpdate runs, so it already reads 1 if the
            // statement then fails. The Modified flags are cleared only after success.
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Clearing the flags means an immediate update call sends nothing until a setter runs
        // again.
        resetModifiedFlags();
        // Always true; failures surface as SQLException instead.
        return true;
    }

    /**
     * Inserts every column of this row, starting the optimistic lock at 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // The column list is fixed, so every field is bound whatever its Modified flag says.
            // Fields never set still have their Null flag true from construction and go in as
            // NULL.
            ps = _connection.prepareStatement("INSERT INTO CENOPE_DEGE_DESCARGOS(ID_DEGE_DESCARGO,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_USU_SOLICITUD,FEC_HOR_SOLICITUD_TS,IND_MODIFICABLE,ID_DEGE_ESTADO,ID_INGE_REL_MOTIVO_TIPOGR,COD_REPOS,FEC_HOR_INI_REPOS_TS,FEC_HOR_FIN_REPOS_TS,NUM_MIN_REP_EMERG,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,FEC_HOR_INI_INT_TS,FEC_HOR_FIN_INT_TS,FEC_HOR_INI_REV_TS,FEC_HOR_FIN_REV_TS,DES_TRABAJO_A_REALIZAR,ID_CAUSA,COD_MOTIVACION,STATUS_GIS,DIFERIDO,ORIGEN,NOTA_EJERCICIO,FEC_NOTA_TS,COMUNICATA_TERNA,MOD_INGE,COD_CLASE_TRAB,COD_TIPO_TRAB,RECURSO_EXT,FEC_FIN_NOTA_TS,ACUERDO_PLANIFICACION,CONSECUENCIA,DURACION,PREAVISO,CONDICION_ESP,CONDICION_PREV,CONDICION_FIN,NEC_GESTIONABLE,NEC_DIURNOS,NEC_LABORABLE,AFECTA_COMENT,AFECTA_GRUPOS,COD_NATURALEZA,COD_TIPO_INTERVENCION,COD_CARACTERIZACION,EQUIPO_PRINCIPAL,ONS,CARGAR_CENTRAL,COD_REPOS_EMERG,RESPONSABLE,TELEFONO,RELEVANTE,NEOMANTE,COD_INTERNO,COD_CLASIFICACION_XM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            if (idDegeDescargoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idDegeDescargo);
            }
            iIndex++;
            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            // FEC_HOR_ACT is written as a Timestamp from the Date's milliseconds, with a
            // Types.DATE NULL when absent, the same as in insert.
            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (codNodoAsociadoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codNodoAsociado);
            }
            iIndex++;
            if (codUsuSolicitudNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuSolicitud);
            }
            iIndex++;
            if (fecHorSolicitudTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                // Unlike insert, the timestamps here are rebuilt with new Timestamp(getTime()),
                // which keeps only milliseconds, so any nanosecond part of the held value is not
                // written.
                ps.setTimestamp(iIndex, new Timestamp(fecHorSolicitudTs.getTime()));
            }
            iIndex++;
            if (indModificableNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                // True becomes 1 and false becomes 0; the same expression is used for every
                // boolean column in this method.
                ps.setInt(iIndex, (indModificable) ? 1 : 0);
            }
            iIndex++;
            if (idDegeEstadoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idDegeEstado);
            }
            iIndex++;
            if (idIngeRelMotivoTipogrNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idIngeRelMotivoTipogr);
            }
            iIndex++;
            if (codReposNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codRepos);
            }
            iIndex++;
            if (fecHorIniReposTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorIniReposTs.getTime()));
            }
            iIndex++;
            if (fecHorFinReposTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorFinReposTs.getTime()));
            }
            iIndex++;
            if (numMinRepEmergNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, numMinRepEmerg);
            }
            iIndex++;
            if (fecHorIniTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorIniTs.getTime()));
            }
            iIndex++;
            if (fecHorFinTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorFinTs.getTime()));
            }
            iIndex++;
            if (fecHorIniIntTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorIniIntTs.getTime()));
            }
            iIndex++;
            if (fecHorFinIntTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorFinIntTs.getTime()));
            }
            iIndex++;
            if (fecHorIniRevTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorIniRevTs.getTime()));
            }
            iIndex++;
            if (fecHorFinRevTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorFinRevTs.getTime()));
            }
            iIndex++;
            if (desTrabajoARealizarNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, desTrabajoARealizar);
            }
            iIndex++;
            if (idCausaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idCausa);
            }
            iIndex++;
            if (codMotivacionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codMotivacion);
            }
            iIndex++;
            if (statusGisNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, statusGis);
            }
            iIndex++;
            if (diferidoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (diferido) ? 1 : 0);
            }
            iIndex++;
            if (origenNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, origen);
            }
            iIndex++;
            if (notaEjercicioNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, notaEjercicio);
            }
            iIndex++;
            if (fecNotaTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecNotaTs.getTime()));
            }
            iIndex++;
            if (comunicataTernaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (comunicataTerna) ? 1 : 0);
            }
            iIndex++;
            if (modIngeNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, modInge);
            }
            iIndex++;
            if (codClaseTrabNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codClaseTrab);
            }
            iIndex++;
            if (codTipoTrabNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codTipoTrab);
            }
            iIndex++;
            if (recursoExtNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (recursoExt) ? 1 : 0);
            }
            iIndex++;
            if (fecFinNotaTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecFinNotaTs.getTime()));
            }
            iIndex++;
            if (acuerdoPlanificacionNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (acuerdoPlanificacion) ? 1 : 0);
            }
            iIndex++;
            if (consecuenciaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, consecuencia);
            }
            iIndex++;
            if (duracionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, duracion);
            }
            iIndex++;
            if (preavisoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, preaviso);
            }
            iIndex++;
            if (condicionEspNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, condicionEsp);
            }
            iIndex++;
            if (condicionPrevNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, condicionPrev);
            }
            iIndex++;
            if (condicionFinNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, condicionFin);
            }
            iIndex++;
            if (necGestionableNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (necGestionable) ? 1 : 0);
            }
            iIndex++;
            if (necDiurnosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (necDiurnos) ? 1 : 0);
            }
            iIndex++;
            if (necLaborableNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (necLaborable) ? 1 : 0);
            }
            iIndex++;
            if (afectaComentNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, afectaComent);
            }
            iIndex++;
            if (afectaGruposNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (afectaGrupos) ? 1 : 0);
            }
            iIndex++;
            if (codNaturalezaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codNaturaleza);
            }
            iIndex++;
            if (codTipoIntervencionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codTipoIntervencion);
            }
            iIndex++;
            if (codCaracterizacionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codCaracterizacion);
            }
            iIndex++;
            if (equipoPrincipalNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, equipoPrincipal);
            }
            iIndex++;
            if (onsNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (ons) ? 1 : 0);
            }
            iIndex++;
            if (cargarCentralNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (cargarCentral) ? 1 : 0);
            }
            iIndex++;
            if (codReposEmergNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codReposEmerg);
            }
            iIndex++;
            if (responsableNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, responsable);
            }
            iIndex++;
            if (telefonoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, telefono);
            }
            iIndex++;
            if (relevanteNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, (relevante) ? 1 : 0);
            }
            iIndex++;
            if (neomanteNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, neomante);
            }
            iIndex++;
            if (codInternoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codInterno);
            }
            iIndex++;
            if (codClasificacionXmNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codClasificacionXm);
            }
            iIndex++;
            // After the 58 data columns, iIndex is 59, matching OPTIMIST_LOCK's place as the 59th
            // column of the list. A new row always starts at 1.
            ps.setLong(iIndex, 1);
            // As in insert, the in-memory lock becomes 1 before the statement runs.
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // After success, no column is pending, so update sends nothing until a setter is called.
        resetModifiedFlags();
        return true;
    }

    /**
     * Updates all changed persistent attributes of CenopeDegeDescargos class into CENOPE_DEGE_DESCARGOS table.
     *
     * @param connection The JDBC connection to be used when updating the persistent object.
     * @return Always true.
     * @throws SQLException
     * if the execution of the preparedStatement operation generates any SQLException.
     * @exception GcgcCorruptedRegisterException
     * if no rows are updated, that means, another process modified the register previously to this update.
     */

    public boolean update(Connection connection) throws SQLException, GcgcCorruptedRegisterException {
		// Collects "COLUMN=?" pairs for each modified column. The buffer size is only an initial
		// capacity.
		StringBuffer strSet = new StringBuffer(1117);
		char cFirstTime = ' ';
		// Records whether any data column changed; OPTIMIST_LOCK on its own is never a reason to
		// run the statement.
		boolean hasColumnToUpdate = false;
		// Starts at 1 and is recomputed before binding. It becomes the field's value only after a
		// successful update.
		long lNextOptimistLock = 1L;

		// The pairs are appended in the same fixed order as the binding blocks further down, which
		// set parameters by position.
		if (idDegeDescargoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ID_DEGE_DESCARGO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codUsuarioActModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_USUARIO_ACT");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorActModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_ACT");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codNodoAsociadoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_NODO_ASOCIADO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codUsuSolicitudModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_USU_SOLICITUD");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorSolicitudTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_SOLICITUD_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (indModificableModified) {
		    strSet.append(cFirstTime);
		    strSet.append("IND_MODIFICABLE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (idDegeEstadoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ID_DEGE_ESTADO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (idIngeRelMotivoTipogrModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ID_INGE_REL_MOTIVO_TIPOGR");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codReposModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_REPOS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorIniReposTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_INI_REPOS_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorFinReposTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_FIN_REPOS_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (numMinRepEmergModified) {
		    strSet.append(cFirstTime);
		    strSet.append("NUM_MIN_REP_EMERG");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorIniTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_INI_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorFinTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_FIN_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorIniIntTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_INI_INT_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorFinIntTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_FIN_INT_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorIniRevTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_INI_REV_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecHorFinRevTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_HOR_FIN_REV_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (desTrabajoARealizarModified) {
		    strSet.append(cFirstTime);
		    strSet.append("DES_TRABAJO_A_REALIZAR");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (idCausaModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ID_CAUSA");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codMotivacionModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_MOTIVACION");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (statusGisModified) {
		    strSet.append(cFirstTime);
		    strSet.append("STATUS_GIS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (diferidoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("DIFERIDO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (origenModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ORIGEN");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (notaEjercicioModified) {
		    strSet.append(cFirstTime);
		    strSet.append("NOTA_EJERCICIO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecNotaTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_NOTA_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (comunicataTernaModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COMUNICATA_TERNA");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (modIngeModified) {
		    strSet.append(cFirstTime);
		    strSet.append("MOD_INGE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codClaseTrabModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_CLASE_TRAB");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codTipoTrabModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_TIPO_TRAB");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (recursoExtModified) {
		    strSet.append(cFirstTime);
		    strSet.append("RECURSO_EXT");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (fecFinNotaTsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("FEC_FIN_NOTA_TS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (acuerdoPlanificacionModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ACUERDO_PLANIFICACION");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (consecuenciaModified) {
		    strSet.append(cFirstTime);
		    strSet.append("CONSECUENCIA");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (duracionModified) {
		    strSet.append(cFirstTime);
		    strSet.append("DURACION");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (preavisoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("PREAVISO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (condicionEspModified) {
		    strSet.append(cFirstTime);
		    strSet.append("CONDICION_ESP");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (condicionPrevModified) {
		    strSet.append(cFirstTime);
		    strSet.append("CONDICION_PREV");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (condicionFinModified) {
		    strSet.append(cFirstTime);
		    strSet.append("CONDICION_FIN");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (necGestionableModified) {
		    strSet.append(cFirstTime);
		    strSet.append("NEC_GESTIONABLE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (necDiurnosModified) {
		    strSet.append(cFirstTime);
		    strSet.append("NEC_DIURNOS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (necLaborableModified) {
		    strSet.append(cFirstTime);
		    strSet.append("NEC_LABORABLE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (afectaComentModified) {
		    strSet.append(cFirstTime);
		    strSet.append("AFECTA_COMENT");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (afectaGruposModified) {
		    strSet.append(cFirstTime);
		    strSet.append("AFECTA_GRUPOS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codNaturalezaModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_NATURALEZA");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codTipoIntervencionModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_TIPO_INTERVENCION");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codCaracterizacionModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_CARACTERIZACION");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (equipoPrincipalModified) {
		    strSet.append(cFirstTime);
		    strSet.append("EQUIPO_PRINCIPAL");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (onsModified) {
		    strSet.append(cFirstTime);
		    strSet.append("ONS");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (cargarCentralModified) {
		    strSet.append(cFirstTime);
		    strSet.append("CARGAR_CENTRAL");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codReposEmergModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_REPOS_EMERG");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (responsableModified) {
		    strSet.append(cFirstTime);
		    strSet.append("RESPONSABLE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (telefonoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("TELEFONO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (relevanteModified) {
		    strSet.append(cFirstTime);
		    strSet.append("RELEVANTE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (neomanteModified) {
		    strSet.append(cFirstTime);
		    strSet.append("NEOMANTE");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codInternoModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_INTERNO");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		if (codClasificacionXmModified) {
		    strSet.append(cFirstTime);
		    strSet.append("COD_CLASIFICACION_XM");
		    strSet.append("=?");
		    cFirstTime = ',';
		    hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK=? is always the last SET pair, so every update that runs writes a new
		// counter value.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// With nothing modified, no SQL is sent, the lock is left as it was, and the method still
		// returns true. A freshly loaded object is in this state.
		if (hasColumnToUpdate) {
		    StringBuffer strSentence = new StringBuffer(78 + strSet.length());
		    strSentence.append("UPDATE CENOPE_DEGE_DESCARGOS SET ");
		    strSentence.append(strSet);
		    // The row is found by the id held in memory, which is the same value any SET
		    // ID_DEGE_DESCARGO received, together with the lock value this object last read or
		    // wrote. If another write moved the lock in between, the match fails.
		    strSentence.append(" WHERE ID_DEGE_DESCARGO=? AND OPTIMIST_LOCK=?");
		    PreparedStatement psUpdate = null;
		    int iIndex = 1;

		    try {
				psUpdate = connection.prepareStatement(strSentence.toString());
				// Binding mirrors the SET list: each modified column takes the next index, whether
				// it is bound to a value or to NULL.
				if (idDegeDescargoModified) {
				    if (idDegeDescargoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, idDegeDescargo);
				    }
				    iIndex++;
				}
				if (codUsuarioActModified) {
				    if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codUsuarioAct);
				    }
				    iIndex++;
				}
				// FEC_HOR_ACT goes out as a Timestamp from the Date's milliseconds, with a
				// Types.DATE NULL, matching insert.
				if (fecHorActModified) {
				    if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				    }
				    iIndex++;
				}
				if (codNodoAsociadoModified) {
				    if (codNodoAsociadoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codNodoAsociado);
				    }
				    iIndex++;
				}
				if (codUsuSolicitudModified) {
				    if (codUsuSolicitudNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codUsuSolicitud);
				    }
				    iIndex++;
				}
				if (fecHorSolicitudTsModified) {
				    if (fecHorSolicitudTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        // Timestamps are bound as held here, keeping any nanoseconds, unlike
				        // insertAll.
				        psUpdate.setTimestamp(iIndex, fecHorSolicitudTs);
				    }
				    iIndex++;
				}
				if (indModificableModified) {
				    if (indModificableNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        // Booleans become 1 or 0, matching insert and insertAll, so loadResultSet
				        // reads them back with the same meaning.
				        psUpdate.setInt(iIndex, indModificable ? 1 : 0);
				    }
				    iIndex++;
				}
				if (idDegeEstadoModified) {
				    if (idDegeEstadoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, idDegeEstado);
				    }
				    iIndex++;
				}
				if (idIngeRelMotivoTipogrModified) {
				    if (idIngeRelMotivoTipogrNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, idIngeRelMotivoTipogr);
				    }
				    iIndex++;
				}
				if (codReposModified) {
				    if (codReposNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codRepos);
				    }
				    iIndex++;
				}
				if (fecHorIniReposTsModified) {
				    if (fecHorIniReposTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorIniReposTs);
				    }
				    iIndex++;
				}
				if (fecHorFinReposTsModified) {
				    if (fecHorFinReposTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorFinReposTs);
				    }
				    iIndex++;
				}
				if (numMinRepEmergModified) {
				    if (numMinRepEmergNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, numMinRepEmerg);
				    }
				    iIndex++;
				}
				if (fecHorIniTsModified) {
				    if (fecHorIniTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorIniTs);
				    }
				    iIndex++;
				}
				if (fecHorFinTsModified) {
				    if (fecHorFinTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorFinTs);
				    }
				    iIndex++;
				}
				if (fecHorIniIntTsModified) {
				    if (fecHorIniIntTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorIniIntTs);
				    }
				    iIndex++;
				}
				if (fecHorFinIntTsModified) {
				    if (fecHorFinIntTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorFinIntTs);
				    }
				    iIndex++;
				}
				if (fecHorIniRevTsModified) {
				    if (fecHorIniRevTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorIniRevTs);
				    }
				    iIndex++;
				}
				if (fecHorFinRevTsModified) {
				    if (fecHorFinRevTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecHorFinRevTs);
				    }
				    iIndex++;
				}
				if (desTrabajoARealizarModified) {
				    if (desTrabajoARealizarNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, desTrabajoARealizar);
				    }
				    iIndex++;
				}
				if (idCausaModified) {
				    if (idCausaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, idCausa);
				    }
				    iIndex++;
				}
				if (codMotivacionModified) {
				    if (codMotivacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codMotivacion);
				    }
				    iIndex++;
				}
				if (statusGisModified) {
				    if (statusGisNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, statusGis);
				    }
				    iIndex++;
				}
				if (diferidoModified) {
				    if (diferidoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, diferido ? 1 : 0);
				    }
				    iIndex++;
				}
				if (origenModified) {
				    if (origenNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, origen);
				    }
				    iIndex++;
				}
				if (notaEjercicioModified) {
				    if (notaEjercicioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, notaEjercicio);
				    }
				    iIndex++;
				}
				if (fecNotaTsModified) {
				    if (fecNotaTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecNotaTs);
				    }
				    iIndex++;
				}
				if (comunicataTernaModified) {
				    if (comunicataTernaNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, comunicataTerna ? 1 : 0);
				    }
				    iIndex++;
				}
				if (modIngeModified) {
				    if (modIngeNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, modInge);
				    }
				    iIndex++;
				}
				if (codClaseTrabModified) {
				    if (codClaseTrabNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codClaseTrab);
				    }
				    iIndex++;
				}
				if (codTipoTrabModified) {
				    if (codTipoTrabNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codTipoTrab);
				    }
				    iIndex++;
				}
				if (recursoExtModified) {
				    if (recursoExtNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, recursoExt ? 1 : 0);
				    }
				    iIndex++;
				}
				if (fecFinNotaTsModified) {
				    if (fecFinNotaTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
				    }
				    else {
				        psUpdate.setTimestamp(iIndex, fecFinNotaTs);
				    }
				    iIndex++;
				}
				if (acuerdoPlanificacionModified) {
				    if (acuerdoPlanificacionNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, acuerdoPlanificacion ? 1 : 0);
				    }
				    iIndex++;
				}
				if (consecuenciaModified) {
				    if (consecuenciaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, consecuencia);
				    }
				    iIndex++;
				}
				if (duracionModified) {
				    if (duracionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, duracion);
				    }
				    iIndex++;
				}
				if (preavisoModified) {
				    if (preavisoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, preaviso);
				    }
				    iIndex++;
				}
				if (condicionEspModified) {
				    if (condicionEspNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, condicionEsp);
				    }
				    iIndex++;
				}
				if (condicionPrevModified) {
				    if (condicionPrevNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, condicionPrev);
				    }
				    iIndex++;
				}
				if (condicionFinModified) {
				    if (condicionFinNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, condicionFin);
				    }
				    iIndex++;
				}
				if (necGestionableModified) {
				    if (necGestionableNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, necGestionable ? 1 : 0);
				    }
				    iIndex++;
				}
				if (necDiurnosModified) {
				    if (necDiurnosNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, necDiurnos ? 1 : 0);
				    }
				    iIndex++;
				}
				if (necLaborableModified) {
				    if (necLaborableNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, necLaborable ? 1 : 0);
				    }
				    iIndex++;
				}
				if (afectaComentModified) {
				    if (afectaComentNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, afectaComent);
				    }
				    iIndex++;
				}
				if (afectaGruposModified) {
				    if (afectaGruposNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, afectaGrupos ? 1 : 0);
				    }
				    iIndex++;
				}
				if (codNaturalezaModified) {
				    if (codNaturalezaNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codNaturaleza);
				    }
				    iIndex++;
				}
				if (codTipoIntervencionModified) {
				    if (codTipoIntervencionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codTipoIntervencion);
				    }
				    iIndex++;
				}
				if (codCaracterizacionModified) {
				    if (codCaracterizacionNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codCaracterizacion);
				    }
				    iIndex++;
				}
				if (equipoPrincipalModified) {
				    if (equipoPrincipalNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setLong(iIndex, equipoPrincipal);
				    }
				    iIndex++;
				}
				if (onsModified) {
				    if (onsNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, ons ? 1 : 0);
				    }
				    iIndex++;
				}
				if (cargarCentralModified) {
				    if (cargarCentralNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, cargarCentral ? 1 : 0);
				    }
				    iIndex++;
				}
				if (codReposEmergModified) {
				    if (codReposEmergNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codReposEmerg);
				    }
				    iIndex++;
				}
				if (responsableModified) {
				    if (responsableNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, responsable);
				    }
				    iIndex++;
				}
				if (telefonoModified) {
				    if (telefonoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, telefono);
				    }
				    iIndex++;
				}
				if (relevanteModified) {
				    if (relevanteNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
				    }
				    else {
				        psUpdate.setInt(iIndex, relevante ? 1 : 0);
				    }
				    iIndex++;
				}
				if (neomanteModified) {
				    if (neomanteNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, neomante);
				    }
				    iIndex++;
				}
				if (codInternoModified) {
				    if (codInternoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codInterno);
				    }
				    iIndex++;
				}
				if (codClasificacionXmModified) {
				    if (codClasificacionXmNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
				    }
				    else {
				        psUpdate.setString(iIndex, codClasificacionXm);
				    }
				    iIndex++;
				}

				// The lock counter wraps back to 1 after 99
				if (optimistLock < 99L) {
				    // Worked values: a held lock of 5 writes 6, 98 writes 99, and 99 wraps to 1. A
				    // held 0, left by setNullOptimistLock, writes 1.
				    lNextOptimistLock = optimistLock + 1L;
				}
				else {
				    lNextOptimistLock = 1L;
				}

				// The new counter binds right after the last modified column, and then the id and
				// the old counter fill the two WHERE placeholders. For example, with only
				// COD_REPOS modified and a lock of 5, the binds are codRepos, 6, id, 5.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The long field is bound even while its Null flag is set, in which case the held
				// 0 is used.
				psUpdate.setLong(iIndex, idDegeDescargo);
				iIndex++;

				// The old counter is what must still be in the row; it is not replaced until the
				// statement has succeeded.
				psUpdate.setLong(iIndex, optimistLock);
				// Zero affected rows means no row has this id with this lock value, either because
				// another write changed the counter or because the row is gone. The in-memory lock
				// and the flags are then left untouched.
				if (psUpdate.executeUpdate() == 0) {
				    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_DESCARGOS");
				}
			}
			finally {
				// The statement is closed on both paths, including when the exception above is
				// thrown.
				if (psUpdate!=null) psUpdate.close();
			}
		    // Taking on the written counter keeps the next update's or delete's WHERE in step with
		    // the row.
		    setOptimistLock(lNextOptimistLock);
		    // Only after a successful statement are the pending changes cleared.
		    resetModifiedFlags();
		}
	    // Always true, whether or not a statement ran; a conflict is reported by exception
	    // instead.
	    return true;
    }

	/**
	* Deletes the current record from CENOPE_DEGE_DESCARGOS using the primary key as condition
	* @param _connection Current connection to be used to fetch and refresh data in persistence
	* @return boolean value
	* @throws GcgcCorruptedRegisterException when it cannot delete the current register in persistence
	* @throws SQLException from database connection
	*/
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{

		java.sql.PreparedStatement ps = null;
		//Index to assign values to the query prepared statement
		int iIndex = 1;

		try
		{
			// Matches on both the key and the lock, so a delete fails once another write has moved
			// OPTIMIST_LOCK on from the value held here.
			ps = _connection.prepareStatement("DELETE FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO=? AND OPTIMIST_LOCK=?");

			// Binds the field values even when their Null flags are set, in which case the held 0
			// is used.
			ps.setLong(iIndex, this.idDegeDescargo);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			// If no row was deleted, GcgcCorruptedRegisterException is raised; the statement is
			// still closed in the finally block.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_DESCARGOS");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Marking every column modified lets this same object be inserted again with all of its
		// values.
		this.setModifiedFlags();
		// Always true; a missing or changed row is reported by exception instead.
		return true;
	}

	/**
	* It recovers the persistence register and laods the data into a new instance of this class
	* @param _connection Current connection to be used to fetch data in persistence
	* @param _idDegeDescargo Identificador del registro [PK]
	* @return The recovered object
	* @throws SQLException from database connection
	*/
	public static CenopeDegeDescargos read(Connection _connection, long _idDegeDescargo) throws SQLException
	{

		// A fresh instance is filled from the first matching row; the parameter is documented as
		// the primary key, so at most one row is expected.
		CenopeDegeDescargos refCenopeDegeDescargos = new CenopeDegeDescargos();

		java.sql.PreparedStatement ps = null;
		ResultSet rs;
		//Index to assign values to the query prepared statement
		int iIndex = 1;

		// The id is bound as a parameter rather than pasted into the text.
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO=?");

		ps.setLong(iIndex, _idDegeDescargo);
		iIndex++;
		rs = ps.executeQuery();
		// Returns null, rather than throwing, when no row has this id.
		if (rs.next())
			refCenopeDegeDescargos.loadResultSet(rs);
		else
			refCenopeDegeDescargos = null;
		// The result set is not read again after this point, and the method hands back only the
		// loaded object.
		ps.close();

		// A returned object has no Modified flags set, because loadResultSet clears them.
		return refCenopeDegeDescargos;
	}

	/**
	* It loads the data from the specified ResultSet in the methods arguments into the fields in this instance.
	* @param _rs: Current resultset located in the very register
	* @throws SQLException from database connection
	*/
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Reads every column by name from the current row and sets each Null flag from wasNull
		// immediately after the read, because wasNull reports only on the last getter called.
		this.idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO");
		this.idDegeDescargoNull = _rs.wasNull();

		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();

		// The date is fetched once to test for null and again to copy. The wasNull call below
		// reports on the last of those calls, which agrees with the test.
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			// A new java.sql.Date is built from the driver value's milliseconds, so the field does
			// not hold the driver's instance.
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();

		// The lock is loaded so that update and delete compare against the value this row had when
		// it was read.
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		this.codNodoAsociadoNull = _rs.wasNull();

		this.codUsuSolicitud = _rs.getString("COD_USU_SOLICITUD");
		this.codUsuSolicitudNull = _rs.wasNull();

		// Unlike FEC_HOR_ACT, timestamp columns keep the driver's instance directly, including its
		// nanoseconds.
		if (_rs.getTimestamp("FEC_HOR_SOLICITUD_TS") != null)
		{
			this.fecHorSolicitudTs = _rs.getTimestamp("FEC_HOR_SOLICITUD_TS");
		}
		else
		{
			this.fecHorSolicitudTs = null;
		}
		this.fecHorSolicitudTsNull = _rs.wasNull();

		// Boolean columns are read with getBoolean: values that this class writes as 1 and 0 read
		// back as true and false, and NULL reads as false with the Null flag set.
		this.indModificable = _rs.getBoolean("IND_MODIFICABLE");
		this.indModificableNull = _rs.wasNull();

		this.idDegeEstado = _rs.getLong("ID_DEGE_ESTADO");
		this.idDegeEstadoNull = _rs.wasNull();

		this.idIngeRelMotivoTipogr = _rs.getLong("ID_INGE_REL_MOTIVO_TIPOGR");
		this.idIngeRelMotivoTipogrNull = _rs.wasNull();

		this.codRepos = _rs.getString("COD_REPOS");
		this.codReposNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_INI_REPOS_TS") != null)
		{
			this.fecHorIniReposTs = _rs.getTimestamp("FEC_HOR_INI_REPOS_TS");
		}
		else
		{
			this.fecHorIniReposTs = null;
		}
		this.fecHorIniReposTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_FIN_REPOS_TS") != null)
		{
			this.fecHorFinReposTs = _rs.getTimestamp("FEC_HOR_FIN_REPOS_TS");
		}
		else
		{
			this.fecHorFinReposTs = null;
		}
		this.fecHorFinReposTsNull = _rs.wasNull();

		this.numMinRepEmerg = _rs.getLong("NUM_MIN_REP_EMERG");
		this.numMinRepEmergNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_INI_TS") != null)
		{
			this.fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
		}
		else
		{
			this.fecHorIniTs = null;
		}
		this.fecHorIniTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null)
		{
			this.fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
		}
		else
		{
			this.fecHorFinTs = null;
		}
		this.fecHorFinTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_INI_INT_TS") != null)
		{
			this.fecHorIniIntTs = _rs.getTimestamp("FEC_HOR_INI_INT_TS");
		}
		else
		{
			this.fecHorIniIntTs = null;
		}
		this.fecHorIniIntTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_FIN_INT_TS") != null)
		{
			this.fecHorFinIntTs = _rs.getTimestamp("FEC_HOR_FIN_INT_TS");
		}
		else
		{
			this.fecHorFinIntTs = null;
		}
		this.fecHorFinIntTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_INI_REV_TS") != null)
		{
			this.fecHorIniRevTs = _rs.getTimestamp("FEC_HOR_INI_REV_TS");
		}
		else
		{
			this.fecHorIniRevTs = null;
		}
		this.fecHorIniRevTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_FIN_REV_TS") != null)
		{
			this.fecHorFinRevTs = _rs.getTimestamp("FEC_HOR_FIN_REV_TS");
		}
		else
		{
			this.fecHorFinRevTs = null;
		}
		this.fecHorFinRevTsNull = _rs.wasNull();

		this.desTrabajoARealizar = _rs.getString("DES_TRABAJO_A_REALIZAR");
		this.desTrabajoARealizarNull = _rs.wasNull();

		this.idCausa = _rs.getLong("ID_CAUSA");
		this.idCausaNull = _rs.wasNull();

		this.codMotivacion = _rs.getString("COD_MOTIVACION");
		this.codMotivacionNull = _rs.wasNull();

		this.statusGis = _rs.getString("STATUS_GIS");
		this.statusGisNull = _rs.wasNull();

		this.diferido = _rs.getBoolean("DIFERIDO");
		this.diferidoNull = _rs.wasNull();

		this.origen = _rs.getString("ORIGEN");
		this.origenNull = _rs.wasNull();

		this.notaEjercicio = _rs.getString("NOTA_EJERCICIO");
		this.notaEjercicioNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_NOTA_TS") != null)
		{
			this.fecNotaTs = _rs.getTimestamp("FEC_NOTA_TS");
		}
		else
		{
			this.fecNotaTs = null;
		}
		this.fecNotaTsNull = _rs.wasNull();

		this.comunicataTerna = _rs.getBoolean("COMUNICATA_TERNA");
		this.comunicataTernaNull = _rs.wasNull();

		this.modInge = _rs.getLong("MOD_INGE");
		this.modIngeNull = _rs.wasNull();

		this.codClaseTrab = _rs.getString("COD_CLASE_TRAB");
		this.codClaseTrabNull = _rs.wasNull();

		this.codTipoTrab = _rs.getString("COD_TIPO_TRAB");
		this.codTipoTrabNull = _rs.wasNull();

		this.recursoExt = _rs.getBoolean("RECURSO_EXT");
		this.recursoExtNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_FIN_NOTA_TS") != null)
		{
			this.fecFinNotaTs = _rs.getTimestamp("FEC_FIN_NOTA_TS");
		}
		else
		{
			this.fecFinNotaTs = null;
		}
		this.fecFinNotaTsNull = _rs.wasNull();

		this.acuerdoPlanificacion = _rs.getBoolean("ACUERDO_PLANIFICACION");
		this.acuerdoPlanificacionNull = _rs.wasNull();

		this.consecuencia = _rs.getString("CONSECUENCIA");
		this.consecuenciaNull = _rs.wasNull();

		this.duracion = _rs.getString("DURACION");
		this.duracionNull = _rs.wasNull();

		this.preaviso = _rs.getString("PREAVISO");
		this.preavisoNull = _rs.wasNull();

		this.condicionEsp = _rs.getString("CONDICION_ESP");
		this.condicionEspNull = _rs.wasNull();

		this.condicionPrev = _rs.getString("CONDICION_PREV");
		this.condicionPrevNull = _rs.wasNull();

		this.condicionFin = _rs.getString("CONDICION_FIN");
		this.condicionFinNull = _rs.wasNull();

		this.necGestionable = _rs.getBoolean("NEC_GESTIONABLE");
		this.necGestionableNull = _rs.wasNull();

		this.necDiurnos = _rs.getBoolean("NEC_DIURNOS");
		this.necDiurnosNull = _rs.wasNull();

		this.necLaborable = _rs.getBoolean("NEC_LABORABLE");
		this.necLaborableNull = _rs.wasNull();

		this.afectaComent = _rs.getString("AFECTA_COMENT");
		this.afectaComentNull = _rs.wasNull();

		this.afectaGrupos = _rs.getBoolean("AFECTA_GRUPOS");
		this.afectaGruposNull = _rs.wasNull();

		this.codNaturaleza = _rs.getString("COD_NATURALEZA");
		this.codNaturalezaNull = _rs.wasNull();

		this.codTipoIntervencion = _rs.getString("COD_TIPO_INTERVENCION");
		this.codTipoIntervencionNull = _rs.wasNull();

		this.codCaracterizacion = _rs.getString("COD_CARACTERIZACION");
		this.codCaracterizacionNull = _rs.wasNull();

		this.equipoPrincipal = _rs.getLong("EQUIPO_PRINCIPAL");
		this.equipoPrincipalNull = _rs.wasNull();

		this.ons = _rs.getBoolean("ONS");
		this.onsNull = _rs.wasNull();

		this.cargarCentral = _rs.getBoolean("CARGAR_CENTRAL");
		this.cargarCentralNull = _rs.wasNull();

		this.codReposEmerg = _rs.getString("COD_REPOS_EMERG");
		this.codReposEmergNull = _rs.wasNull();

		this.responsable = _rs.getString("RESPONSABLE");
		this.responsableNull = _rs.wasNull();

		this.telefono = _rs.getString("TELEFONO");
		this.telefonoNull = _rs.wasNull();

		this.relevante = _rs.getBoolean("RELEVANTE");
		this.relevanteNull = _rs.wasNull();

		this.neomante = _rs.getString("NEOMANTE");
		this.neomanteNull = _rs.wasNull();

		this.codInterno = _rs.getString("COD_INTERNO");
		this.codInternoNull = _rs.wasNull();

		this.codClasificacionXm = _rs.getString("COD_CLASIFICACION_XM");
		this.codClasificacionXmNull = _rs.wasNull();

		// Clearing the flags last means a loaded object reports no pending changes, so update
		// sends nothing until a setter runs.
		resetModifiedFlags();
	}

	/**
	* Searches for all the CenopeDegeDescargos registers which match with the specified criteria
	* @param _connection Current connection to be used to fetch data in persistence
	* @return myCenopeDegeDescargoses A vector with the CenopeDegeDescargos objects who has been found
	* @throws SQLException from database connection
	*/
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{

		// The WHERE and ORDER BY texts are pasted into the SQL unchanged, so callers must pass
		// complete SQL fragments without the keywords. Blank or null strings are left out.
		String query = "SELECT * FROM CENOPE_DEGE_DESCARGOS ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		// With both fragments present, the query reads SELECT * FROM CENOPE_DEGE_DESCARGOS WHERE
		// <where>  ORDER BY <sort>.
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		// A plain Statement is used because the query text is already complete and there are no
		// parameters to bind.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDegeDescargoses = new Vector();

		// Each row becomes a new instance through loadResultSet, so every element starts with no
		// Modified flags set. An empty result gives an empty Vector, not null.
		while (ls_rs.next())
		{
			CenopeDegeDescargos myCenopeDegeDescargos = new CenopeDegeDescargos();
			myCenopeDegeDescargos.loadResultSet(ls_rs);
			myCenopeDegeDescargoses.addElement(myCenopeDegeDescargos);
		}

		// All rows are materialized before the result set and statement are closed, so the Vector
		// stays usable afterwards.
		ls_rs.close();
		myStatement.close();

		// The Vector is untyped; its elements are CenopeDegeDescargos instances.
		return myCenopeDegeDescargoses;
	}

	/**
	* Searches for all the CenopeDegeDescargos registers which match with the specified criteria
	* @param _connection Current connection to be used to fetch data in persistence
	* @return it A ISQLIterator of CenopeDegeDescargos
	* @throws SQLException from database connection
	*/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{

		// The query is built exactly as in search, from the same optional WHERE and ORDER BY
		// fragments.
		String query = "SELECT * FROM CENOPE_DEGE_DESCARGOS ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		// Unlike search, the Statement and ResultSet stay open here. They belong to the returned
		// iterator and are released only by its close method.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// The iterator positions itself on the first row as soon as it is constructed.
		ISQLIterator itCenopeDegeDescargoses = new SQLIterator(ls_rs);

		// The caller owns the returned iterator and must close it when done.
		return itCenopeDegeDescargoses;

	}

	/**
	* Obtains the number of the CenopeDegeDescargos registers which match with the specified criteria
	* @param _connection Current connection to be used to fetch data in persistence
	* @return ll_recordCount A long value with the number of objects who has been found
	* @throws SQLException from database connection
	*/
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{

		// COUNT(*) always yields exactly one row, even when nothing matches, so the single next()
		// below always lands on a row, and the count is 0 in that case.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_DESCARGOS ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// Read by the RECORD_COUNT alias given in the query.
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	* Sumatory of the specified column who is included in the results of the query criteria
	* This value of the <_where> query criteria will be filtered for every register
	* (including the NULL values), only when the aggregation SQL-function is applied over
	* the specified column
	* @param _connection Current connection to be used to fetch data in persistence
	* @param _where Query criteria, without the 'WHERE' word itself
	* @param _columnName Column name to create an aggregation to
	* @return ld_sumatory A double with the column aggregation
	* @throws SQLException from database connection
	*/

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// The column name and the WHERE text are concatenated into the query. The only callers
		// shown are the sum methods of this class, each passing a fixed column name.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_DESCARGOS ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// SUM without GROUP BY returns one row, so this single next() always finds it.
		ls_rs.next();
		// SUM over no rows, or over only NULL values, is SQL NULL, which getDouble turns into 0.0.
		// For example, three matching rows holding 2, NULL and 5 give 7.0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	* Aggregation function of the specified column who is included in the results of
	* the query criteria.  This value of the <_where> query criteria will be filtered
	* for every register (including the NULL values), The aggregation SQL-function will
	* be applied over the specified column following the parameter of the _function
	* @param _connection Current connection to be used to fetch data in persistence
	* @param _where Query criteria, without the 'WHERE' word itself
	* @param _columnName Column name to create an aggregation to
	* @param _function Aggregation function (MAX, SUM, MIN, AVG, etc)
	* @see java.lang.Object
	* @return obj_result A java.lang.Object with the column aggregation in its correct instance maping
	* @throws SQLException from database connection
	*/

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		// The aggregate name is inserted as text, so _function must be a SQL aggregate such as MAX
		// or MIN; maxByCriteria and minByCriteria are the callers shown.
		String query = "SELECT " + _function +
				"(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_DESCARGOS ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()) // must be executed  in order to get results of Max function
		{
			// getObject returns the column's natural Java type, and the lines below then map two
			// of those types.
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results arriving as BigDecimal become a Double, and Timestamp results become
			// a java.sql.Date with the same milliseconds; any other type is returned as the driver
			// gave it.
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		// The result is null when the aggregate is NULL, for example MAX over no matching rows.
		return obj_result;
	}

	/**
	* Max function of the specified column who is included in the results of
	* the query criteria.  This value of the <_where> query criteria will be filtered
	* for every register (including the NULL values)
	* @param _connection Current connection to be used to fetch data in persistence
	* @param _where Query criteria, without the 'WHERE' word itself
	* @param _columnName Column name to create an aggregation to
	* @see java.lang.Object
	* @return obj_result A java.lang.Object with the column aggregation in its correct instance maping
	* @throws SQLException from database connection
	*/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Delegates with MAX. _columnName is pasted into the query as it is, so it must name a
		// column of this table.
		return CenopeDegeDescargos.functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	* Min function of the specified column who is included in the results of
	* the query criteria.  This value of the <_where> query criteria will be filtered
	* for every register (including the NULL values)
	* @param _connection Current connection to be used to fetch data in persistence
	* @param _where Query criteria, without the 'WHERE' word itself
	* @param _columnName Column name to create an aggregation to
	* @see java.lang.Object
	* @return obj_result A java.lang.Object with the column aggregation in its correct instance maping
	* @throws SQLException from database connection
	*/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Delegates with MIN, with the same result mapping as maxByCriteria: numbers as Double,
		// timestamps as java.sql.Date.
		return CenopeDegeDescargos.functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	* Generates a new identifier taking as sequence name <i>CENOPE_SEQ_DEGE_DESCARGOS</i>
	* @param _connection Current connection to generate the id
	* @throws SQLException from database connection
	*/
	public void newId(Connection _connection) throws SQLException
	{
		// Asks the default sequence generator for the next value of CENOPE_SEQ_DEGE_DESCARGOS,
		// passing this class's name as well. The value is stored through setIdDegeDescargo, so the
		// key is marked modified and non-null for the next insert.
		this.setIdDegeDescargo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_DEGE_DESCARGOS", this.getClass().getName(), _connection ));
	}

	/**
	* Generates a new identifier taking as sequence name <i>CENOPE_SEQ_DEGE_DESCARGOS</i>
	* @throws SQLException from database connection
	*/
	public void newId() throws SQLException
	{
		// Borrows a connection from the shared Pool only for the duration of the sequence call.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			// The borrowed connection is used only by newId(Connection) and is not kept by this
			// object.
			conn = refPool.getConnection();
			this.newId(conn);
		}
		finally
		{
			// The connection goes back to the pool even when the sequence call throws.
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	* Iterator that loads one CenopeDegeDescargos per row of the given ResultSet
	*/
	protected static class SQLIterator implements ISQLIterator
	{

		/**
		 * The open ResultSet this iterator walks; its Statement is reached through it when
		 * closing.
		 */
		ResultSet rs;
		/**
		 * Lookahead flag: true while rs is positioned on a row that has not yet been returned.
		 */
		boolean ne;

		/**
		 * Takes ownership of a result set that has just been executed.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			this.rs = _rs;
			// The constructor advances to the first row at once, so hasNext can answer without
			// touching the cursor; an empty result makes hasNext false from the start.
			ne = this.rs.next();
		}

		/**
		 * Only reports the lookahead flag and never moves the cursor, so repeated calls give the
		 * same answer.
		 */
		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row into a new instance, then moves the cursor forward and records
		 * whether another row exists. Past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (this.hasNext())
			{
				CenopeDegeDescargos myCenopeDegeDescargos =
					new CenopeDegeDescargos();
				// loadResultSet reads the row the cursor is on, which next() has not yet advanced
				// past.
				myCenopeDegeDescargos.loadResultSet(this.rs);
				// Advancing after the load keeps the invariant that rs sits on the next unreturned
				// row whenever ne is true.
				ne = this.rs.next();
				return myCenopeDegeDescargos;
			}
			else
				throw new NoSuchElementException();
		}

		/**
		 * Closes both the ResultSet and the Statement that searchIterator created. Callers must
		 * call this when done, because nothing else releases them.
		 */
		public void close() throws SQLException
		{
			// The Statement is fetched before the ResultSet is closed, since a closed ResultSet
			// can no longer be asked for it.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
