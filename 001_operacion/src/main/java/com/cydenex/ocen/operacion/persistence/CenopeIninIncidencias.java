/*
 * Maps one row of CENOPE_ININ_INCIDENCIAS onto an object that holds every column as a value plus
 * two flags. One flag says the value is SQL NULL, and the other says it has been set since the
 * last load or write. Every setter and setNull method raises the modified flag. insert and update
 * build their statement at run time from the modified columns plus OPTIMIST_LOCK, and they bind
 * parameters in that same column order; insertAll and the fixed statements ignore the flags.
 * OPTIMIST_LOCK is written on every insert and update and tested in the WHERE clause of update and
 * delete, so those two succeed only while the row still carries the lock value this instance last
 * read or wrote. Static search, count, sum, min and max helpers append caller-supplied WHERE and
 * ORDER BY text to a SELECT and load rows through loadResultSet, which clears all modified flags;
 * newId fills the key from a named sequence, and SQLIterator streams rows until its caller closes
 * it.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * This class reflects the database table <strong><em>CENOPE_ININ_INCIDENCIAS</em></strong>
 */
public class CenopeIninIncidencias
{
	/**
	 * Fixed statement used only by insertAll, listing all 54 columns with OPTIMIST_LOCK last. The
	 * order of this column list is the order in which insertAll binds its parameters, one by one.
	 * Adding, removing or moving a column therefore means changing this text, its placeholder list
	 * and the binding sequence in insertAll together; otherwise values land in the wrong columns
	 * or the parameter count no longer matches.
	 */
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_ININ_INCIDENCIAS(ID_INCIDENCIA,COD_USUARIO_ACT,FEC_HOR_ACT,COD_ININ_INCIDENCIAS_USU,COD_NODO_ASOCIADO,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,COD_ACT_FISICO,ID_ININ_ESTADO,COD_TIPO,COD_FALLO,COD_ORIGEN,DES_PREL,DES_FINAL,DES_EFECTOS_PREL,DES_EFECTOS_FINAL,DES_PLAN_PREL,DES_PLAN_FINAL,DES_PLAN_NOTES,DES_CAUSA_FINAL,DES_CAUSA_APARENTE,DES_CAUSA_RAIZ,DES_SITUACION_PREVIA,NUM_MIN_NO_INDISPONIBILIDAD,NUM_MIN_INDISPONIBILIDAD,COD_USUARIO_RESPON,FEC_HOR_ALTA_TS,DES_ANTECEDENTES,NUM_ENERG_INDISPONIBLE,POT_AFECTADA,IND_INGE,COD_MODO_FUNCIONAM,COD_PRIORIDAD,IND_PTR,IND_PTR_CODIGO_USU,IND_PTR_DATE,IND_AVISO_MTTO,COD_AVISO_MTTO,FEC_HOR_CIERRE_ADM_TS,FEC_HOR_APERTURA_ADM_TS,COD_NOTIFICACION,GIUST_FALLIMENTO,FEC_BLOQUEO_TS,INTE,FLG_ABIERTA,FLG_CERRADA,COD_TIPO_PE,ESTADO,PROVOCA,SISTEMA,SUBSISTEMA,COMUNICANTE,CODIGO_SAP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Matches on key and lock together, so a row whose OPTIMIST_LOCK has moved on since this
	 * instance read it is left untouched, and delete then sees zero affected rows and raises
	 * GcgcCorruptedRegisterException.
	 */
	private static final String SQL_DELETE="DELETE FROM CENOPE_ININ_INCIDENCIAS WHERE ID_INCIDENCIA=? AND OPTIMIST_LOCK=?";

	/**
	 * Selects every column of the row with the given key. loadResultSet reads the columns by name
	 * rather than by position, so the physical column order of the table does not matter to this
	 * query.
	 */
	private static final String SQL_READ="SELECT * FROM CENOPE_ININ_INCIDENCIAS WHERE ID_INCIDENCIA=?";

	/**
	 * Member variable for storing the value of <strong><em>ID_INCIDENCIA</em></strong>
	 */
	private long idIncidencia;

	/**
	 * Starts true, so a new instance has every column NULL until a setter runs or loadResultSet
	 * fills it. Every column in the class has a pair of flags like this one and the next. insert,
	 * insertAll and update read the Null flag to choose between setNull with a JDBC type and a
	 * typed bind of the value.
	 */
	private boolean idIncidenciaNull = true;

	/**
	 * Raised by the setter and by setNull, cleared by resetModifiedFlags, and raised for all
	 * columns by setModifiedFlags. insert and update put ID_INCIDENCIA into their column lists
	 * only while this flag is true. update binds idIncidencia in its WHERE clause whatever this
	 * flag says, and delete always binds it.
	 */
	private boolean idIncidenciaModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_USUARIO_ACT</em></strong>
	 */
	private String codUsuarioAct;

	/**
	 * For text columns this flag follows the stored reference: the setter makes it true exactly
	 * when given null. Any non-null text, including the four letters null, therefore counts as a
	 * value and is bound with setString, even though the getter shows that text as empty.
	 */
	private boolean codUsuarioActNull = true;

	private boolean codUsuarioActModified = false;

	/**
	 * Member variable for storing the value of <strong><em>FEC_HOR_ACT</em></strong>
	 */
	private Date fecHorAct;

	/**
	 * setFecHorAct computes this flag from the result of the date helper, not from the raw
	 * argument, so the flag always describes what was actually stored in fecHorAct.
	 */
	private boolean fecHorActNull = true;

	private boolean fecHorActModified = false;

	/**
	 * Member variable for storing the value of <strong><em>OPTIMIST_LOCK</em></strong>
	 */
	private long optimistLock;

	/**
	 * Only copy() reads this flag. insert and insertAll always bind 1 for OPTIMIST_LOCK, and
	 * update and delete bind the numeric field directly, so a NULL lock takes part in those
	 * statements as the 0 that setNullOptimistLock leaves in the field.
	 */
	private boolean optimistLockNull = true;

	/**
	 * No statement in this class reads this flag. OPTIMIST_LOCK is appended to every insert and
	 * update column list regardless of it, and resetModifiedFlags clears it together with the
	 * others.
	 */
	private boolean optimistLockModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_ININ_INCIDENCIAS_USU</em></strong>
	 */
	private String codIninIncidenciasUsu;

	private boolean codIninIncidenciasUsuNull = true;

	private boolean codIninIncidenciasUsuModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_NODO_ASOCIADO</em></strong>
	 */
	private String codNodoAsociado;

	private boolean codNodoAsociadoNull = true;

	private boolean codNodoAsociadoModified = false;

	/**
	 * Member variable for storing the value of <strong><em>FEC_HOR_INI_TS</em></strong>
	 */
	private Timestamp fecHorIniTs;

	/**
	 * Timestamp columns keep the full time of day. Unlike FEC_HOR_ACT, their setters store the
	 * argument unchanged, with no helper applied.
	 */
	private boolean fecHorIniTsNull = true;

	private boolean fecHorIniTsModified = false;

	/**
	 * Member variable for storing the value of <strong><em>FEC_HOR_FIN_TS</em></strong>
	 */
	private Timestamp fecHorFinTs;

	private boolean fecHorFinTsNull = true;

	private boolean fecHorFinTsModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_ACT_FISICO</em></strong>
	 */
	private String codActFisico;

	private boolean codActFisicoNull = true;

	private boolean codActFisicoModified = false;

	/**
	 * Member variable for storing the value of <strong><em>ID_ININ_ESTADO</em></strong>
	 */
	private long idIninEstado;

	/**
	 * For primitive columns this flag is the only record of NULL. The value field falls back to 0
	 * in that case, and 0 is also a legal stored number.
	 */
	private boolean idIninEstadoNull = true;

	private boolean idIninEstadoModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_TIPO</em></strong>
	 */
	private String codTipo;

	private boolean codTipoNull = true;

	private boolean codTipoModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_FALLO</em></strong>
	 */
	private String codFallo;

	private boolean codFalloNull = true;

	private boolean codFalloModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_ORIGEN</em></strong>
	 */
	private String codOrigen;

	private boolean codOrigenNull = true;

	private boolean codOrigenModified = false;

	/**
	 * Member variable for storing the value of <strong><em>DES_PREL</em></strong>
	 */
	private String desPrel;

	private boolean desPrelNull = true;

	private boolean desPrelModified = false;

	/**
	 * Member variable for storing the value of <strong><em>DES_FINAL</em></strong>
	 */
	private String desFinal;

	private boolean desFinalNull = true;

	private boolean desFinalModified = false;

	/**
	 * Member variable for storing the value of <strong><em>DES_EFECTOS_PREL</em></strong>
	 */
	private String desEfectosPrel;

	private boolean desEfectosPrelNull = true;

	private boolean desEfectosPrelModified = false;

	/**
	 * Member variable for storing the value of <strong><em>DES_EFECTOS_FINAL</em></strong>
	 */
	private String desEfectosFinal;

	private boolean desEfectosFinalNull = true;

	private boolean desEfectosFinalModified = false;

	/**
	 * Member variable for storing the value of <strong><em>DES_PLAN_PREL</em></strong>
	 */
	private String desPlanPrel;

	private boolean desPlanPrelNull = true;

	private boolean desPlanPrelModified = false;

	/**
	 * Member variable for storing the value of <strong><em>DES_PLAN_FINAL</em></strong>
	 */
	private String desPlanFinal;

	private boolean desPlanFinalNull = true;

	private boolean desPlanFinalModified = false;

	/**
	 * Member variable for storing the value of <strong><em>DES_PLAN_NOTES</em></strong>
	 */
	private String desPlanNotes;

	private boolean desPlanNotesNull = true;

	private boolean desPlanNotesModified = false;

	/**
	 * Member variable for storing the value of <strong><em>DES_CAUSA_FINAL</em></strong>
	 */
	private String desCausaFinal;

	private boolean desCausaFinalNull = true;

	private boolean desCausaFinalModified = false;

	/**
	 * Member variable for storing the value of <strong><em>DES_CAUSA_APARENTE</em></strong>
	 */
	private String desCausaAparente;

	private boolean desCausaAparenteNull = true;

	private boolean desCausaAparenteModified = false;

	/**
	 * Member variable for storing the value of <strong><em>DES_CAUSA_RAIZ</em></strong>
	 */
	private String desCausaRaiz;

	private boolean desCausaRaizNull = true;

	private boolean desCausaRaizModified = false;

	/**
	 * Member variable for storing the value of <strong><em>DES_SITUACION_PREVIA</em></strong>
	 */
	private String desSituacionPrevia;

	private boolean desSituacionPreviaNull = true;

	private boolean desSituacionPreviaModified = false;

	/**
	 * Member variable for storing the value of <strong><em>NUM_MIN_NO_INDISPONIBILIDAD</em></strong>
	 */
	private long numMinNoIndisponibilidad;

	/**
	 * getLong in loadResultSet yields 0 for a SQL NULL, so this flag, set from wasNull, is what
	 * separates a stored 0 from no value at all.
	 */
	private boolean numMinNoIndisponibilidadNull = true;

	private boolean numMinNoIndisponibilidadModified = false;

	/**
	 * Member variable for storing the value of <strong><em>NUM_MIN_INDISPONIBILIDAD</em></strong>
	 */
	private long numMinIndisponibilidad;

	private boolean numMinIndisponibilidadNull = true;

	private boolean numMinIndisponibilidadModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_USUARIO_RESPON</em></strong>
	 */
	private String codUsuarioRespon;

	private boolean codUsuarioResponNull = true;

	private boolean codUsuarioResponModified = false;

	/**
	 * Member variable for storing the value of <strong><em>FEC_HOR_ALTA_TS</em></strong>
	 */
	private Timestamp fecHorAltaTs;

	private boolean fecHorAltaTsNull = true;

	private boolean fecHorAltaTsModified = false;

	/**
	 * Member variable for storing the value of <strong><em>DES_ANTECEDENTES</em></strong>
	 */
	private String desAntecedentes;

	private boolean desAntecedentesNull = true;

	private boolean desAntecedentesModified = false;

	/**
	 * Member variable for storing the value of <strong><em>NUM_ENERG_INDISPONIBLE</em></strong>
	 */
	private double numEnergIndisponible;

	/**
	 * Double columns are bound with setDouble and nulled with Types.DOUBLE. After setNull, the
	 * value field holds 0.0.
	 */
	private boolean numEnergIndisponibleNull = true;

	private boolean numEnergIndisponibleModified = false;

	/**
	 * Member variable for storing the value of <strong><em>POT_AFECTADA</em></strong>
	 */
	private double potAfectada;

	private boolean potAfectadaNull = true;

	private boolean potAfectadaModified = false;

	/**
	 * Member variable for storing the value of <strong><em>IND_INGE</em></strong>
	 */
	private boolean indInge;

	/**
	 * Boolean columns are stored as the numbers 1 or 0. This flag gives a boolean field a third
	 * state, NULL, which getIndInge cannot show on its own because it returns false in that case.
	 */
	private boolean indIngeNull = true;

	private boolean indIngeModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_MODO_FUNCIONAM</em></strong>
	 */
	private String codModoFuncionam;

	private boolean codModoFuncionamNull = true;

	private boolean codModoFuncionamModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_PRIORIDAD</em></strong>
	 */
	private String codPrioridad;

	private boolean codPrioridadNull = true;

	private boolean codPrioridadModified = false;

	/**
	 * Member variable for storing the value of <strong><em>IND_PTR</em></strong>
	 */
	private boolean indPtr;

	private boolean indPtrNull = true;

	private boolean indPtrModified = false;

	/**
	 * Member variable for storing the value of <strong><em>IND_PTR_CODIGO_USU</em></strong>
	 */
	private String indPtrCodigoUsu;

	private boolean indPtrCodigoUsuNull = true;

	private boolean indPtrCodigoUsuModified = false;

	/**
	 * Member variable for storing the value of <strong><em>IND_PTR_DATE</em></strong>
	 */
	private String indPtrDate;

	/**
	 * IND_PTR_DATE is carried as text. It is bound with setString and read with getString, so this
	 * class applies no date conversion or format check to it.
	 */
	private boolean indPtrDateNull = true;

	private boolean indPtrDateModified = false;

	/**
	 * Member variable for storing the value of <strong><em>IND_AVISO_MTTO</em></strong>
	 */
	private boolean indAvisoMtto;

	private boolean indAvisoMttoNull = true;

	private boolean indAvisoMttoModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_AVISO_MTTO</em></strong>
	 */
	private String codAvisoMtto;

	private boolean codAvisoMttoNull = true;

	private boolean codAvisoMttoModified = false;

	/**
	 * Member variable for storing the value of <strong><em>FEC_HOR_CIERRE_ADM_TS</em></strong>
	 */
	private Timestamp fecHorCierreAdmTs;

	private boolean fecHorCierreAdmTsNull = true;

	private boolean fecHorCierreAdmTsModified = false;

	/**
	 * Member variable for storing the value of <strong><em>FEC_HOR_APERTURA_ADM_TS</em></strong>
	 */
	private Timestamp fecHorAperturaAdmTs;

	private boolean fecHorAperturaAdmTsNull = true;

	private boolean fecHorAperturaAdmTsModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_NOTIFICACION</em></strong>
	 */
	private String codNotificacion;

	private boolean codNotificacionNull = true;

	private boolean codNotificacionModified = false;

	/**
	 * Member variable for storing the value of <strong><em>GIUST_FALLIMENTO</em></strong>
	 */
	private boolean giustFallimento;

	private boolean giustFallimentoNull = true;

	private boolean giustFallimentoModified = false;

	/**
	 * Member variable for storing the value of <strong><em>FEC_BLOQUEO_TS</em></strong>
	 */
	private Timestamp fecBloqueoTs;

	private boolean fecBloqueoTsNull = true;

	private boolean fecBloqueoTsModified = false;

	/**
	 * Member variable for storing the value of <strong><em>INTE</em></strong>
	 */
	private boolean inte;

	private boolean inteNull = true;

	private boolean inteModified = false;

	/**
	 * Member variable for storing the value of <strong><em>FLG_ABIERTA</em></strong>
	 */
	private boolean flgAbierta;

	private boolean flgAbiertaNull = true;

	private boolean flgAbiertaModified = false;

	/**
	 * Member variable for storing the value of <strong><em>FLG_CERRADA</em></strong>
	 */
	private boolean flgCerrada;

	private boolean flgCerradaNull = true;

	private boolean flgCerradaModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COD_TIPO_PE</em></strong>
	 */
	private String codTipoPe;

	private boolean codTipoPeNull = true;

	private boolean codTipoPeModified = false;

	/**
	 * Member variable for storing the value of <strong><em>ESTADO</em></strong>
	 */
	private String estado;

	private boolean estadoNull = true;

	private boolean estadoModified = false;

	/**
	 * Member variable for storing the value of <strong><em>PROVOCA</em></strong>
	 */
	private String provoca;

	private boolean provocaNull = true;

	private boolean provocaModified = false;

	/**
	 * Member variable for storing the value of <strong><em>SISTEMA</em></strong>
	 */
	private String sistema;

	private boolean sistemaNull = true;

	private boolean sistemaModified = false;

	/**
	 * Member variable for storing the value of <strong><em>SUBSISTEMA</em></strong>
	 */
	private String subsistema;

	private boolean subsistemaNull = true;

	private boolean subsistemaModified = false;

	/**
	 * Member variable for storing the value of <strong><em>COMUNICANTE</em></strong>
	 */
	private String comunicante;

	private boolean comunicanteNull = true;

	private boolean comunicanteModified = false;

	/**
	 * Member variable for storing the value of <strong><em>CODIGO_SAP</em></strong>
	 */
	private String codigoSap;

	private boolean codigoSapNull = true;

	/**
	 * Last of the data-column flags. In every generated insert and update statement, OPTIMIST_LOCK
	 * follows the column this flag controls.
	 */
	private boolean codigoSapModified = false;

	/**
	 * Getter for <strong><em>ID_INCIDENCIA</em></strong> field
	 */
	public long getIdIncidencia()
	{
		// Returns 0 when the column is NULL; callers tell that apart from a real 0 with
		// isNullIdIncidencia. newId fills this value from a sequence.
		return idIncidencia;

	}

	/**
	 * Setter for <strong><em>ID_INCIDENCIA</em></strong> field
	 */
	public void setIdIncidencia(long _idIncidencia)
	{
		// update binds this field both in its SET list, when modified, and in its WHERE clause.
		// The row an update targets is therefore the one whose key equals the value held here at
		// the time update runs.
		idIncidencia = _idIncidencia;
		idIncidenciaModified = true;
		idIncidenciaNull = false;

	}

	/**
	 * Set null on field <strong><em>ID_INCIDENCIA</em></strong>
	 */
	public void setNullIdIncidencia()
	{
		// Zeroes the value as well as raising both flags. Binds that ignore the Null flag, such as
		// the WHERE clause of update and delete, therefore use 0.
		idIncidencia = 0;
		idIncidenciaModified = true;
		idIncidenciaNull = true;

	}

	/**
	 * Sums the ID_INCIDENCIA according to _where conditions
	 */
	public static double sumIdIncidencia(Connection _connection, String _where) throws SQLException
	{
		// Delegates to sumByCriteria with the column name fixed. _where is inserted into the SQL
		// text as given, and a null or blank _where sums over the whole table.
		return sumByCriteria(_connection, _where, "ID_INCIDENCIA");
	}

	/**
	 * Is field ID_INCIDENCIA null
	 */
	public boolean isNullIdIncidencia()
	{
		return idIncidenciaNull;
	}

	/**
	 * Getter for <strong><em>COD_USUARIO_ACT</em></strong> field
	 */
	public String getCodUsuarioAct()
	{
		// Both a null reference and the literal text null come back as an empty string. This
		// getter therefore cannot tell a NULL column from a stored word null; isNullCodUsuarioAct
		// makes that distinction. Every text getter in this class follows the same mapping.
		if (codUsuarioAct == null)
			return "";
		else if (codUsuarioAct.equals("null"))
			return "";
		else
			return codUsuarioAct;

	}

	/**
	 * Setter for <strong><em>COD_USUARIO_ACT</em></strong> field
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		// Stores the reference as given, with no trimming and without the null-text mapping the
		// getter applies. insert, insertAll and update bind this raw field, not the getter's
		// result.
		codUsuarioAct = _codUsuarioAct;

		codUsuarioActModified = true;
		codUsuarioActNull = codUsuarioAct == null;

	}

	/**
	 * Set null on field <strong><em>COD_USUARIO_ACT</em></strong>
	 */
	public void setNullCodUsuarioAct()
	{
		// Has the same effect as setCodUsuarioAct(null): the field is null, the Null flag is true
		// and the column is marked for the next write, which sends a VARCHAR NULL.
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;

	}

	/**
	 * Is field COD_USUARIO_ACT null
	 */
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	/**
	 * Getter for <strong><em>FEC_HOR_ACT</em></strong> field
	 */
	public Date getFecHorAct()
	{
		// Returns the stored Date object itself, so changing it through the returned reference
		// alters this instance without raising the modified flag. The next insert or update still
		// sends the changed value only if the flag was already raised.
		return fecHorAct;

	}

	/**
	 * Setter for <strong><em>FEC_HOR_ACT</em></strong> field
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		// Passes the argument through SQLLanguageHelper.simpleDateWithoutTime before storing it,
		// and computes the Null flag from that helper's result. setFecHorActExtended stores a Date
		// exactly as given instead.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;

	}

	/**
	 * Setter for <strong><em>FEC_HOR_ACT</em></strong> field
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		// Skips the helper and keeps the argument as is. copy() uses this setter, so the copy
		// holds the same Date value as the original rather than a value passed through the helper
		// a second time.
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = fecHorAct == null;

	}

	/**
	 * Set null on field <strong><em>FEC_HOR_ACT</em></strong>
	 */
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;

	}

	/**
	 * Is field FEC_HOR_ACT null
	 */
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	/**
	 * Getter for <strong><em>OPTIMIST_LOCK</em></strong> field
	 */
	public long getOptimistLock()
	{
		// Holds the lock value last read, inserted or written by a successful update. update and
		// delete compare the row in the database against this number.
		return optimistLock;

	}

	/**
	 * Setter for <strong><em>OPTIMIST_LOCK</em></strong> field
	 */
	public void setOptimistLock(long _optimistLock)
	{
		// Called internally with 1 after insert and insertAll, and with the next cycle value after
		// a successful update. Setting it by hand changes which row version update and delete will
		// accept.
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;

	}

	/**
	 * Set null on field <strong><em>OPTIMIST_LOCK</em></strong>
	 */
	public void setNullOptimistLock()
	{
		// Leaves 0 in the field. update would then test for 0 in its WHERE clause and write 1 as
		// the new lock.
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;

	}

	/**
	 * Sums the OPTIMIST_LOCK according to _where conditions
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		// Delegates to sumByCriteria over the lock column; the result is returned as a double.
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Is field OPTIMIST_LOCK null
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Getter for <strong><em>COD_ININ_INCIDENCIAS_USU</em></strong> field
	 */
	public String getCodIninIncidenciasUsu()
	{
		// Applies the same empty-string mapping as the other text getters; copy() reads through
		// this getter.
		if (codIninIncidenciasUsu == null)
			return "";
		else if (codIninIncidenciasUsu.equals("null"))
			return "";
		else
			return codIninIncidenciasUsu;

	}

	/**
	 * Setter for <strong><em>COD_ININ_INCIDENCIAS_USU</em></strong> field
	 */
	public void setCodIninIncidenciasUsu(String _codIninIncidenciasUsu)
	{
		codIninIncidenciasUsu = _codIninIncidenciasUsu;

		codIninIncidenciasUsuModified = true;
		codIninIncidenciasUsuNull = codIninIncidenciasUsu == null;

	}

	/**
	 * Set null on field <strong><em>COD_ININ_INCIDENCIAS_USU</em></strong>
	 */
	public void setNullCodIninIncidenciasUsu()
	{
		codIninIncidenciasUsu = null;
		codIninIncidenciasUsuModified = true;
		codIninIncidenciasUsuNull = true;

	}

	/**
	 * Is field COD_ININ_INCIDENCIAS_USU null
	 */
	public boolean isNullCodIninIncidenciasUsu()
	{
		return codIninIncidenciasUsuNull;
	}

	/**
	 * Getter for <strong><em>COD_NODO_ASOCIADO</em></strong> field
	 */
	public String getCodNodoAsociado()
	{
		if (codNodoAsociado == null)
			return "";
		else if (codNodoAsociado.equals("null"))
			return "";
		else
			return codNodoAsociado;

	}

	/**
	 * Setter for <strong><em>COD_NODO_ASOCIADO</em></strong> field
	 */
	public void setCodNodoAsociado(String _codNodoAsociado)
	{
		codNodoAsociado = _codNodoAsociado;

		codNodoAsociadoModified = true;
		codNodoAsociadoNull = codNodoAsociado == null;

	}

	/**
	 * Set null on field <strong><em>COD_NODO_ASOCIADO</em></strong>
	 */
	public void setNullCodNodoAsociado()
	{
		codNodoAsociado = null;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = true;

	}

	/**
	 * Is field COD_NODO_ASOCIADO null
	 */
	public boolean isNullCodNodoAsociado()
	{
		return codNodoAsociadoNull;
	}

	/**
	 * Getter for <strong><em>FEC_HOR_INI_TS</em></strong> field
	 */
	public Timestamp getFecHorIniTs()
	{
		// Returns the stored Timestamp reference. insert and update bind this same object, while
		// insertAll binds a new Timestamp rebuilt from its getTime(), which carries only whole
		// milliseconds.
		return fecHorIniTs;

	}

	/**
	 * Setter for <strong><em>FEC_HOR_INI_TS</em></strong> field
	 */
	public void setFecHorIniTs(Timestamp _fecHorIniTs)
	{
		// Unlike setFecHorAct, stores the time of day unchanged.
		fecHorIniTs = _fecHorIniTs;
		fecHorIniTsModified = true;
		fecHorIniTsNull = fecHorIniTs == null;

	}

	/**
	 * Set null on field <strong><em>FEC_HOR_INI_TS</em></strong>
	 */
	public void setNullFecHorIniTs()
	{
		fecHorIniTs = null;
		fecHorIniTsModified = true;
		fecHorIniTsNull = true;

	}

	/**
	 * Is field FEC_HOR_INI_TS null
	 */
	public boolean isNullFecHorIniTs()
	{
		return fecHorIniTsNull;
	}

	/**
	 * Getter for <strong><em>FEC_HOR_FIN_TS</em></strong> field
	 */
	public Timestamp getFecHorFinTs()
	{
		return fecHorFinTs;

	}

	/**
	 * Setter for <strong><em>FEC_HOR_FIN_TS</em></strong> field
	 */
	public void setFecHorFinTs(Timestamp _fecHorFinTs)
	{
		fecHorFinTs = _fecHorFinTs;
		fecHorFinTsModified = true;
		fecHorFinTsNull = fecHorFinTs == null;

	}

	/**
	 * Set null on field <strong><em>FEC_HOR_FIN_TS</em></strong>
	 */
	public void setNullFecHorFinTs()
	{
		fecHorFinTs = null;
		fecHorFinTsModified = true;
		fecHorFinTsNull = true;

	}

	/**
	 * Is field FEC_HOR_FIN_TS null
	 */
	public boolean isNullFecHorFinTs()
	{
		return fecHorFinTsNull;
	}

	/**
	 * Getter for <strong><em>COD_ACT_FISICO</em></strong> field
	 */
	public String getCodActFisico()
	{
		if (codActFisico == null)
			return "";
		else if (codActFisico.equals("null"))
			return "";
		else
			return codActFisico;

	}

	/**
	 * Setter for <strong><em>COD_ACT_FISICO</em></strong> field
	 */
	public void setCodActFisico(String _codActFisico)
	{
		codActFisico = _codActFisico;

		codActFisicoModified = true;
		codActFisicoNull = codActFisico == null;

	}

	/**
	 * Set null on field <strong><em>COD_ACT_FISICO</em></strong>
	 */
	public void setNullCodActFisico()
	{
		codActFisico = null;
		codActFisicoModified = true;
		codActFisicoNull = true;

	}

	/**
	 * Is field COD_ACT_FISICO null
	 */
	public boolean isNullCodActFisico()
	{
		return codActFisicoNull;
	}

	/**
	 * Getter for <strong><em>ID_ININ_ESTADO</em></strong> field
	 */
	public long getIdIninEstado()
	{
		// 0 also stands for NULL here, so isNullIdIninEstado must be checked before treating 0 as
		// a stored number.
		return idIninEstado;

	}

	/**
	 * Setter for <strong><em>ID_ININ_ESTADO</em></strong> field
	 */
	public void setIdIninEstado(long _idIninEstado)
	{
		idIninEstado = _idIninEstado;
		idIninEstadoModified = true;
		idIninEstadoNull = false;

	}

	/**
	 * Set null on field <strong><em>ID_ININ_ESTADO</em></strong>
	 */
	public void setNullIdIninEstado()
	{
		idIninEstado = 0;
		idIninEstadoModified = true;
		idIninEstadoNull = true;

	}

	/**
	 * Sums the ID_ININ_ESTADO according to _where conditions
	 */
	public static double sumIdIninEstado(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_ININ_ESTADO");
	}

	/**
	 * Is field ID_ININ_ESTADO null
	 */
	public boolean isNullIdIninEstado()
	{
		return idIninEstadoNull;
	}

	/**
	 * Getter for <strong><em>COD_TIPO</em></strong> field
	 */
	public String getCodTipo()
	{
		if (codTipo == null)
			return "";
		else if (codTipo.equals("null"))
			return "";
		else
			return codTipo;

	}

	/**
	 * Setter for <strong><em>COD_TIPO</em></strong> field
	 */
	public void setCodTipo(String _codTipo)
	{
		codTipo = _codTipo;

		codTipoModified = true;
		codTipoNull = codTipo == null;

	}

	/**
	 * Set null on field <strong><em>COD_TIPO</em></strong>
	 */
	public void setNullCodTipo()
	{
		codTipo = null;
		codTipoModified = true;
		codTipoNull = true;

	}

	/**
	 * Is field COD_TIPO null
	 */
	public boolean isNullCodTipo()
	{
		return codTipoNull;
	}

	/**
	 * Getter for <strong><em>COD_FALLO</em></strong> field
	 */
	public String getCodFallo()
	{
		if (codFallo == null)
			return "";
		else if (codFallo.equals("null"))
			return "";
		else
			return codFallo;

	}

	/**
	 * Setter for <strong><em>COD_FALLO</em></strong> field
	 */
	public void setCodFallo(String _codFallo)
	{
		codFallo = _codFallo;

		codFalloModified = true;
		codFalloNull = codFallo == null;

	}

	/**
	 * Set null on field <strong><em>COD_FALLO</em></strong>
	 */
	public void setNullCodFallo()
	{
		codFallo = null;
		codFalloModified = true;
		codFalloNull = true;

	}

	/**
	 * Is field COD_FALLO null
	 */
	public boolean isNullCodFallo()
	{
		return codFalloNull;
	}

	/**
	 * Getter for <strong><em>COD_ORIGEN</em></strong> field
	 */
	public String getCodOrigen()
	{
		if (codOrigen == null)
			return "";
		else if (codOrigen.equals("null"))
			return "";
		else
			return codOrigen;

	}

	/**
	 * Setter for <strong><em>COD_ORIGEN</em></strong> field
	 */
	public void setCodOrigen(String _codOrigen)
	{
		codOrigen = _codOrigen;

		codOrigenModified = true;
		codOrigenNull = codOrigen == null;

	}

	/**
	 * Set null on field <strong><em>COD_ORIGEN</em></strong>
	 */
	public void setNullCodOrigen()
	{
		codOrigen = null;
		codOrigenModified = true;
		codOrigenNull = true;

	}

	/**
	 * Is field COD_ORIGEN null
	 */
	public boolean isNullCodOrigen()
	{
		return codOrigenNull;
	}

	/**
	 * Getter for <strong><em>DES_PREL</em></strong> field
	 */
	public String getDesPrel()
	{
		if (desPrel == null)
			return "";
		else if (desPrel.equals("null"))
			return "";
		else
			return desPrel;

	}

	/**
	 * Setter for <strong><em>DES_PREL</em></strong> field
	 */
	public void setDesPrel(String _desPrel)
	{
		desPrel = _desPrel;

		desPrelModified = true;
		desPrelNull = desPrel == null;

	}

	/**
	 * Set null on field <strong><em>DES_PREL</em></strong>
	 */
	public void setNullDesPrel()
	{
		desPrel = null;
		desPrelModified = true;
		desPrelNull = true;

	}

	/**
	 * Is field DES_PREL null
	 */
	public boolean isNullDesPrel()
	{
		return desPrelNull;
	}

	/**
	 * Getter for <strong><em>DES_FINAL</em></strong> field
	 */
	public String getDesFinal()
	{
		if (desFinal == null)
			return "";
		else if (desFinal.equals("null"))
			return "";
		else
			return desFinal;

	}

	/**
	 * Setter for <strong><em>DES_FINAL</em></strong> field
	 */
	public void setDesFinal(String _desFinal)
	{
		desFinal = _desFinal;

		desFinalModified = true;
		desFinalNull = desFinal == null;

	}

	/**
	 * Set null on field <strong><em>DES_FINAL</em></strong>
	 */
	public void setNullDesFinal()
	{
		desFinal = null;
		desFinalModified = true;
		desFinalNull = true;

	}

	/**
	 * Is field DES_FINAL null
	 */
	public boolean isNullDesFinal()
	{
		return desFinalNull;
	}

	/**
	 * Getter for <strong><em>DES_EFECTOS_PREL</em></strong> field
	 */
	public String getDesEfectosPrel()
	{
		if (desEfectosPrel == null)
			return "";
		else if (desEfectosPrel.equals("null"))
			return "";
		else
			return desEfectosPrel;

	}

	/**
	 * Setter for <strong><em>DES_EFECTOS_PREL</em></strong> field
	 */
	public void setDesEfectosPrel(String _desEfectosPrel)
	{
		desEfectosPrel = _desEfectosPrel;

		desEfectosPrelModified = true;
		desEfectosPrelNull = desEfectosPrel == null;

	}

	/**
	 * Set null on field <strong><em>DES_EFECTOS_PREL</em></strong>
	 */
	public void setNullDesEfectosPrel()
	{
		desEfectosPrel = null;
		desEfectosPrelModified = true;
		desEfectosPrelNull = true;

	}

	/**
	 * Is field DES_EFECTOS_PREL null
	 */
	public boolean isNullDesEfectosPrel()
	{
		return desEfectosPrelNull;
	}

	/**
	 * Getter for <strong><em>DES_EFECTOS_FINAL</em></strong> field
	 */
	public String getDesEfectosFinal()
	{
		if (desEfectosFinal == null)
			return "";
		else if (desEfectosFinal.equals("null"))
			return "";
		else
			return desEfectosFinal;

	}

	/**
	 * Setter for <strong><em>DES_EFECTOS_FINAL</em></strong> field
	 */
	public void setDesEfectosFinal(String _desEfectosFinal)
	{
		desEfectosFinal = _desEfectosFinal;

		desEfectosFinalModified = true;
		desEfectosFinalNull = desEfectosFinal == null;

	}

	/**
	 * Set null on field <strong><em>DES_EFECTOS_FINAL</em></strong>
	 */
	public void setNullDesEfectosFinal()
	{
		desEfectosFinal = null;
		desEfectosFinalModified = true;
		desEfectosFinalNull = true;

	}

	/**
	 * Is field DES_EFECTOS_FINAL null
	 */
	public boolean isNullDesEfectosFinal()
	{
		return desEfectosFinalNull;
	}

	/**
	 * Getter for <strong><em>DES_PLAN_PREL</em></strong> field
	 */
	public String getDesPlanPrel()
	{
		if (desPlanPrel == null)
			return "";
		else if (desPlanPrel.equals("null"))
			return "";
		else
			return desPlanPrel;

	}

	/**
	 * Setter for <strong><em>DES_PLAN_PREL</em></strong> field
	 */
	public void setDesPlanPrel(String _desPlanPrel)
	{
		desPlanPrel = _desPlanPrel;

		desPlanPrelModified = true;
		desPlanPrelNull = desPlanPrel == null;

	}

	/**
	 * Set null on field <strong><em>DES_PLAN_PREL</em></strong>
	 */
	public void setNullDesPlanPrel()
	{
		desPlanPrel = null;
		desPlanPrelModified = true;
		desPlanPrelNull = true;

	}

	/**
	 * Is field DES_PLAN_PREL null
	 */
	public boolean isNullDesPlanPrel()
	{
		return desPlanPrelNull;
	}

	/**
	 * Getter for <strong><em>DES_PLAN_FINAL</em></strong> field
	 */
	public String getDesPlanFinal()
	{
		if (desPlanFinal == null)
			return "";
		else if (desPlanFinal.equals("null"))
			return "";
		else
			return desPlanFinal;

	}

	/**
	 * Setter for <strong><em>DES_PLAN_FINAL</em></strong> field
	 */
	public void setDesPlanFinal(String _desPlanFinal)
	{
		desPlanFinal = _desPlanFinal;

		desPlanFinalModified = true;
		desPlanFinalNull = desPlanFinal == null;

	}

	/**
	 * Set null on field <strong><em>DES_PLAN_FINAL</em></strong>
	 */
	public void setNullDesPlanFinal()
	{
		desPlanFinal = null;
		desPlanFinalModified = true;
		desPlanFinalNull = true;

	}

	/**
	 * Is field DES_PLAN_FINAL null
	 */
	public boolean isNullDesPlanFinal()
	{
		return desPlanFinalNull;
	}

	/**
	 * Getter for <strong><em>DES_PLAN_NOTES</em></strong> field
	 */
	public String getDesPlanNotes()
	{
		if (desPlanNotes == null)
			return "";
		else if (desPlanNotes.equals("null"))
			return "";
		else
			return desPlanNotes;

	}

	/**
	 * Setter for <strong><em>DES_PLAN_NOTES</em></strong> field
	 */
	public void setDesPlanNotes(String _desPlanNotes)
	{
		desPlanNotes = _desPlanNotes;

		desPlanNotesModified = true;
		desPlanNotesNull = desPlanNotes == null;

	}

	/**
	 * Set null on field <strong><em>DES_PLAN_NOTES</em></strong>
	 */
	public void setNullDesPlanNotes()
	{
		desPlanNotes = null;
		desPlanNotesModified = true;
		desPlanNotesNull = true;

	}

	/**
	 * Is field DES_PLAN_NOTES null
	 */
	public boolean isNullDesPlanNotes()
	{
		return desPlanNotesNull;
	}

	/**
	 * Getter for <strong><em>DES_CAUSA_FINAL</em></strong> field
	 */
	public String getDesCausaFinal()
	{
		if (desCausaFinal == null)
			return "";
		else if (desCausaFinal.equals("null"))
			return "";
		else
			return desCausaFinal;

	}

	/**
	 * Setter for <strong><em>DES_CAUSA_FINAL</em></strong> field
	 */
	public void setDesCausaFinal(String _desCausaFinal)
	{
		desCausaFinal = _desCausaFinal;

		desCausaFinalModified = true;
		desCausaFinalNull = desCausaFinal == null;

	}

	/**
	 * Set null on field <strong><em>DES_CAUSA_FINAL</em></strong>
	 */
	public void setNullDesCausaFinal()
	{
		desCausaFinal = null;
		desCausaFinalModified = true;
		desCausaFinalNull = true;

	}

	/**
	 * Is field DES_CAUSA_FINAL null
	 */
	public boolean isNullDesCausaFinal()
	{
		return desCausaFinalNull;
	}

	/**
	 * Getter for <strong><em>DES_CAUSA_APARENTE</em></strong> field
	 */
	public String getDesCausaAparente()
	{
		if (desCausaAparente == null)
			return "";
		else if (desCausaAparente.equals("null"))
			return "";
		else
			return desCausaAparente;

	}

	/**
	 * Setter for <strong><em>DES_CAUSA_APARENTE</em></strong> field
	 */
	public void setDesCausaAparente(String _desCausaAparente)
	{
		desCausaAparente = _desCausaAparente;

		desCausaAparenteModified = true;
		desCausaAparenteNull = desCausaAparente == null;

	}

	/**
	 * Set null on field <strong><em>DES_CAUSA_APARENTE</em></strong>
	 */
	public void setNullDesCausaAparente()
	{
		desCausaAparente = null;
		desCausaAparenteModified = true;
		desCausaAparenteNull = true;

	}

	/**
	 * Is field DES_CAUSA_APARENTE null
	 */
	public boolean isNullDesCausaAparente()
	{
		return desCausaAparenteNull;
	}

	/**
	 * Getter for <strong><em>DES_CAUSA_RAIZ</em></strong> field
	 */
	public String getDesCausaRaiz()
	{
		if (desCausaRaiz == null)
			return "";
		else if (desCausaRaiz.equals("null"))
			return "";
		else
			return desCausaRaiz;

	}

	/**
	 * Setter for <strong><em>DES_CAUSA_RAIZ</em></strong> field
	 */
	public void setDesCausaRaiz(String _desCausaRaiz)
	{
		desCausaRaiz = _desCausaRaiz;

		desCausaRaizModified = true;
		desCausaRaizNull = desCausaRaiz == null;

	}

	/**
	 * Set null on field <strong><em>DES_CAUSA_RAIZ</em></strong>
	 */
	public void setNullDesCausaRaiz()
	{
		desCausaRaiz = null;
		desCausaRaizModified = true;
		desCausaRaizNull = true;

	}

	/**
	 * Is field DES_CAUSA_RAIZ null
	 */
	public boolean isNullDesCausaRaiz()
	{
		return desCausaRaizNull;
	}

	/**
	 * Getter for <strong><em>DES_SITUACION_PREVIA</em></strong> field
	 */
	public String getDesSituacionPrevia()
	{
		if (desSituacionPrevia == null)
			return "";
		else if (desSituacionPrevia.equals("null"))
			return "";
		else
			return desSituacionPrevia;

	}

	/**
	 * Setter for <strong><em>DES_SITUACION_PREVIA</em></strong> field
	 */
	public void setDesSituacionPrevia(String _desSituacionPrevia)
	{
		desSituacionPrevia = _desSituacionPrevia;

		desSituacionPreviaModified = true;
		desSituacionPreviaNull = desSituacionPrevia == null;

	}

	/**
	 * Set null on field <strong><em>DES_SITUACION_PREVIA</em></strong>
	 */
	public void setNullDesSituacionPrevia()
	{
		desSituacionPrevia = null;
		desSituacionPreviaModified = true;
		desSituacionPreviaNull = true;

	}

	/**
	 * Is field DES_SITUACION_PREVIA null
	 */
	public boolean isNullDesSituacionPrevia()
	{
		return desSituacionPreviaNull;
	}

	/**
	 * Getter for <strong><em>NUM_MIN_NO_INDISPONIBILIDAD</em></strong> field
	 */
	public long getNumMinNoIndisponibilidad()
	{
		// Returns 0 for a NULL column; the Null flag separates that case from a stored 0.
		return numMinNoIndisponibilidad;

	}

	/**
	 * Setter for <strong><em>NUM_MIN_NO_INDISPONIBILIDAD</em></strong> field
	 */
	public void setNumMinNoIndisponibilidad(long _numMinNoIndisponibilidad)
	{
		numMinNoIndisponibilidad = _numMinNoIndisponibilidad;
		numMinNoIndisponibilidadModified = true;
		numMinNoIndisponibilidadNull = false;

	}

	/**
	 * Set null on field <strong><em>NUM_MIN_NO_INDISPONIBILIDAD</em></strong>
	 */
	public void setNullNumMinNoIndisponibilidad()
	{
		numMinNoIndisponibilidad = 0;
		numMinNoIndisponibilidadModified = true;
		numMinNoIndisponibilidadNull = true;

	}

	/**
	 * Sums the NUM_MIN_NO_INDISPONIBILIDAD according to _where conditions
	 */
	public static double sumNumMinNoIndisponibilidad(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_MIN_NO_INDISPONIBILIDAD");
	}

	/**
	 * Is field NUM_MIN_NO_INDISPONIBILIDAD null
	 */
	public boolean isNullNumMinNoIndisponibilidad()
	{
		return numMinNoIndisponibilidadNull;
	}

	/**
	 * Getter for <strong><em>NUM_MIN_INDISPONIBILIDAD</em></strong> field
	 */
	public long getNumMinIndisponibilidad()
	{
		return numMinIndisponibilidad;

	}

	/**
	 * Setter for <strong><em>NUM_MIN_INDISPONIBILIDAD</em></strong> field
	 */
	public void setNumMinIndisponibilidad(long _numMinIndisponibilidad)
	{
		numMinIndisponibilidad = _numMinIndisponibilidad;
		numMinIndisponibilidadModified = true;
		numMinIndisponibilidadNull = false;

	}

	/**
	 * Set null on field <strong><em>NUM_MIN_INDISPONIBILIDAD</em></strong>
	 */
	public void setNullNumMinIndisponibilidad()
	{
		numMinIndisponibilidad = 0;
		numMinIndisponibilidadModified = true;
		numMinIndisponibilidadNull = true;

	}

	/**
	 * Sums the NUM_MIN_INDISPONIBILIDAD according to _where conditions
	 */
	public static double sumNumMinIndisponibilidad(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_MIN_INDISPONIBILIDAD");
	}

	/**
	 * Is field NUM_MIN_INDISPONIBILIDAD null
	 */
	public boolean isNullNumMinIndisponibilidad()
	{
		return numMinIndisponibilidadNull;
	}

	/**
	 * Getter for <strong><em>COD_USUARIO_RESPON</em></strong> field
	 */
	public String getCodUsuarioRespon()
	{
		if (codUsuarioRespon == null)
			return "";
		else if (codUsuarioRespon.equals("null"))
			return "";
		else
			return codUsuarioRespon;

	}

	/**
	 * Setter for <strong><em>COD_USUARIO_RESPON</em></strong> field
	 */
	public void setCodUsuarioRespon(String _codUsuarioRespon)
	{
		codUsuarioRespon = _codUsuarioRespon;

		codUsuarioResponModified = true;
		codUsuarioResponNull = codUsuarioRespon == null;

	}

	/**
	 * Set null on field <strong><em>COD_USUARIO_RESPON</em></strong>
	 */
	public void setNullCodUsuarioRespon()
	{
		codUsuarioRespon = null;
		codUsuarioResponModified = true;
		codUsuarioResponNull = true;

	}

	/**
	 * Is field COD_USUARIO_RESPON null
	 */
	public boolean isNullCodUsuarioRespon()
	{
		return codUsuarioResponNull;
	}

	/**
	 * Getter for <strong><em>FEC_HOR_ALTA_TS</em></strong> field
	 */
	public Timestamp getFecHorAltaTs()
	{
		return fecHorAltaTs;

	}

	/**
	 * Setter for <strong><em>FEC_HOR_ALTA_TS</em></strong> field
	 */
	public void setFecHorAltaTs(Timestamp _fecHorAltaTs)
	{
		fecHorAltaTs = _fecHorAltaTs;
		fecHorAltaTsModified = true;
		fecHorAltaTsNull = fecHorAltaTs == null;

	}

	/**
	 * Set null on field <strong><em>FEC_HOR_ALTA_TS</em></strong>
	 */
	public void setNullFecHorAltaTs()
	{
		fecHorAltaTs = null;
		fecHorAltaTsModified = true;
		fecHorAltaTsNull = true;

	}

	/**
	 * Is field FEC_HOR_ALTA_TS null
	 */
	public boolean isNullFecHorAltaTs()
	{
		return fecHorAltaTsNull;
	}

	/**
	 * Getter for <strong><em>DES_ANTECEDENTES</em></strong> field
	 */
	public String getDesAntecedentes()
	{
		if (desAntecedentes == null)
			return "";
		else if (desAntecedentes.equals("null"))
			return "";
		else
			return desAntecedentes;

	}

	/**
	 * Setter for <strong><em>DES_ANTECEDENTES</em></strong> field
	 */
	public void setDesAntecedentes(String _desAntecedentes)
	{
		desAntecedentes = _desAntecedentes;

		desAntecedentesModified = true;
		desAntecedentesNull = desAntecedentes == null;

	}

	/**
	 * Set null on field <strong><em>DES_ANTECEDENTES</em></strong>
	 */
	public void setNullDesAntecedentes()
	{
		desAntecedentes = null;
		desAntecedentesModified = true;
		desAntecedentesNull = true;

	}

	/**
	 * Is field DES_ANTECEDENTES null
	 */
	public boolean isNullDesAntecedentes()
	{
		return desAntecedentesNull;
	}

	/**
	 * Getter for <strong><em>NUM_ENERG_INDISPONIBLE</em></strong> field
	 */
	public double getNumEnergIndisponible()
	{
		// Returns 0.0 for NULL. sumNumEnergIndisponible totals this column in the database, not in
		// memory.
		return numEnergIndisponible;

	}

	/**
	 * Setter for <strong><em>NUM_ENERG_INDISPONIBLE</em></strong> field
	 */
	public void setNumEnergIndisponible(double _numEnergIndisponible)
	{
		numEnergIndisponible = _numEnergIndisponible;
		numEnergIndisponibleModified = true;
		numEnergIndisponibleNull = false;

	}

	/**
	 * Set null on field <strong><em>NUM_ENERG_INDISPONIBLE</em></strong>
	 */
	public void setNullNumEnergIndisponible()
	{
		numEnergIndisponible = 0;
		numEnergIndisponibleModified = true;
		numEnergIndisponibleNull = true;

	}

	/**
	 * Sums the NUM_ENERG_INDISPONIBLE according to _where conditions
	 */
	public static double sumNumEnergIndisponible(Connection _connection, String _where) throws SQLException
	{
		// Returns the database total as a double. With no matching rows, or only NULL values, the
		// SQL SUM is NULL and the result is 0.0.
		return sumByCriteria(_connection, _where, "NUM_ENERG_INDISPONIBLE");
	}

	/**
	 * Is field NUM_ENERG_INDISPONIBLE null
	 */
	public boolean isNullNumEnergIndisponible()
	{
		return numEnergIndisponibleNull;
	}

	/**
	 * Getter for <strong><em>POT_AFECTADA</em></strong> field
	 */
	public double getPotAfectada()
	{
		return potAfectada;

	}

	/**
	 * Setter for <strong><em>POT_AFECTADA</em></strong> field
	 */
	public void setPotAfectada(double _potAfectada)
	{
		potAfectada = _potAfectada;
		potAfectadaModified = true;
		potAfectadaNull = false;

	}

	/**
	 * Set null on field <strong><em>POT_AFECTADA</em></strong>
	 */
	public void setNullPotAfectada()
	{
		potAfectada = 0;
		potAfectadaModified = true;
		potAfectadaNull = true;

	}

	/**
	 * Sums the POT_AFECTADA according to _where conditions
	 */
	public static double sumPotAfectada(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_AFECTADA");
	}

	/**
	 * Is field POT_AFECTADA null
	 */
	public boolean isNullPotAfectada()
	{
		return potAfectadaNull;
	}

	/**
	 * Getter for <strong><em>IND_INGE</em></strong> field
	 */
	public boolean getIndInge()
	{
		// Reports false both for a stored 0 and for NULL; isNullIndInge separates the two cases.
		return indInge;

	}

	/**
	 * Setter for <strong><em>IND_INGE</em></strong> field
	 */
	public void setIndInge(boolean _indInge)
	{
		// Every insert and update path writes the boolean as the integer 1 or 0, never as a native
		// boolean type.
		indInge = _indInge;
		indIngeModified = true;
		indIngeNull = false;

	}

	/**
	 * Set null on field <strong><em>IND_INGE</em></strong>
	 */
	public void setNullIndInge()
	{
		// Resets the value to false and sends NULL on the next write. A later getIndInge cannot
		// tell this state from a real false.
		indInge = false;
		indIngeModified = true;
		indIngeNull = true;

	}

	/**
	 * Sums the IND_INGE according to _where conditions
	 */
	public static double sumIndInge(Connection _connection, String _where) throws SQLException
	{
		// True is stored as 1 and false as 0, so for rows written by this class the sum counts the
		// matching rows where the flag is true. For example, rows holding 1, 0, 1 and NULL sum to
		// 2.0, because SQL SUM skips NULLs.
		return sumByCriteria(_connection, _where, "IND_INGE");
	}

	/**
	 * Is field IND_INGE null
	 */
	public boolean isNullIndInge()
	{
		return indIngeNull;
	}

	/**
	 * Getter for <strong><em>COD_MODO_FUNCIONAM</em></strong> field
	 */
	public String getCodModoFuncionam()
	{
		if (codModoFuncionam == null)
			return "";
		else if (codModoFuncionam.equals("null"))
			return "";
		else
			return codModoFuncionam;

	}

	/**
	 * Setter for <strong><em>COD_MODO_FUNCIONAM</em></strong> field
	 */
	public void setCodModoFuncionam(String _codModoFuncionam)
	{
		codModoFuncionam = _codModoFuncionam;

		codModoFuncionamModified = true;
		codModoFuncionamNull = codModoFuncionam == null;

	}

	/**
	 * Set null on field <strong><em>COD_MODO_FUNCIONAM</em></strong>
	 */
	public void setNullCodModoFuncionam()
	{
		codModoFuncionam = null;
		codModoFuncionamModified = true;
		codModoFuncionamNull = true;

	}

	/**
	 * Is field COD_MODO_FUNCIONAM null
	 */
	public boolean isNullCodModoFuncionam()
	{
		return codModoFuncionamNull;
	}

	/**
	 * Getter for <strong><em>COD_PRIORIDAD</em></strong> field
	 */
	public String getCodPrioridad()
	{
		if (codPrioridad == null)
			return "";
		else if (codPrioridad.equals("null"))
			return "";
		else
			return codPrioridad;

	}

	/**
	 * Setter for <strong><em>COD_PRIORIDAD</em></strong> field
	 */
	public void setCodPrioridad(String _codPrioridad)
	{
		codPrioridad = _codPrioridad;

		codPrioridadModified = true;
		codPrioridadNull = codPrioridad == null;

	}

	/**
	 * Set null on field <strong><em>COD_PRIORIDAD</em></strong>
	 */
	public void setNullCodPrioridad()
	{
		codPrioridad = null;
		codPrioridadModified = true;
		codPrioridadNull = true;

	}

	/**
	 * Is field COD_PRIORIDAD null
	 */
	public boolean isNullCodPrioridad()
	{
		return codPrioridadNull;
	}

	/**
	 * Getter for <strong><em>IND_PTR</em></strong> field
	 */
	public boolean getIndPtr()
	{
		return indPtr;

	}

	/**
	 * Setter for <strong><em>IND_PTR</em></strong> field
	 */
	public void setIndPtr(boolean _indPtr)
	{
		indPtr = _indPtr;
		indPtrModified = true;
		indPtrNull = false;

	}

	/**
	 * Set null on field <strong><em>IND_PTR</em></strong>
	 */
	public void setNullIndPtr()
	{
		indPtr = false;
		indPtrModified = true;
		indPtrNull = true;

	}

	/**
	 * Sums the IND_PTR according to _where conditions
	 */
	public static double sumIndPtr(Connection _connection, String _where) throws SQLException
	{
		// The same 1 or 0 counting as sumIndInge applies to this column.
		return sumByCriteria(_connection, _where, "IND_PTR");
	}

	/**
	 * Is field IND_PTR null
	 */
	public boolean isNullIndPtr()
	{
		return indPtrNull;
	}

	/**
	 * Getter for <strong><em>IND_PTR_CODIGO_USU</em></strong> field
	 */
	public String getIndPtrCodigoUsu()
	{
		if (indPtrCodigoUsu == null)
			return "";
		else if (indPtrCodigoUsu.equals("null"))
			return "";
		else
			return indPtrCodigoUsu;

	}

	/**
	 * Setter for <strong><em>IND_PTR_CODIGO_USU</em></strong> field
	 */
	public void setIndPtrCodigoUsu(String _indPtrCodigoUsu)
	{
		indPtrCodigoUsu = _indPtrCodigoUsu;

		indPtrCodigoUsuModified = true;
		indPtrCodigoUsuNull = indPtrCodigoUsu == null;

	}

	/**
	 * Set null on field <strong><em>IND_PTR_CODIGO_USU</em></strong>
	 */
	public void setNullIndPtrCodigoUsu()
	{
		indPtrCodigoUsu = null;
		indPtrCodigoUsuModified = true;
		indPtrCodigoUsuNull = true;

	}

	/**
	 * Is field IND_PTR_CODIGO_USU null
	 */
	public boolean isNullIndPtrCodigoUsu()
	{
		return indPtrCodigoUsuNull;
	}

	/**
	 * Getter for <strong><em>IND_PTR_DATE</em></strong> field
	 */
	public String getIndPtrDate()
	{
		// This column is plain text in this class. It goes through the same empty-string mapping
		// as the other text getters, so no date object is ever produced.
		if (indPtrDate == null)
			return "";
		else if (indPtrDate.equals("null"))
			return "";
		else
			return indPtrDate;

	}

	/**
	 * Setter for <strong><em>IND_PTR_DATE</em></strong> field
	 */
	public void setIndPtrDate(String _indPtrDate)
	{
		// No parsing or format check is applied; whatever string is passed is bound later with
		// setString.
		indPtrDate = _indPtrDate;

		indPtrDateModified = true;
		indPtrDateNull = indPtrDate == null;

	}

	/**
	 * Set null on field <strong><em>IND_PTR_DATE</em></strong>
	 */
	public void setNullIndPtrDate()
	{
		indPtrDate = null;
		indPtrDateModified = true;
		indPtrDateNull = true;

	}

	/**
	 * Is field IND_PTR_DATE null
	 */
	public boolean isNullIndPtrDate()
	{
		return indPtrDateNull;
	}

	/**
	 * Getter for <strong><em>IND_AVISO_MTTO</em></strong> field
	 */
	public boolean getIndAvisoMtto()
	{
		return indAvisoMtto;

	}

	/**
	 * Setter for <strong><em>IND_AVISO_MTTO</em></strong> field
	 */
	public void setIndAvisoMtto(boolean _indAvisoMtto)
	{
		indAvisoMtto = _indAvisoMtto;
		indAvisoMttoModified = true;
		indAvisoMttoNull = false;

	}

	/**
	 * Set null on field <strong><em>IND_AVISO_MTTO</em></strong>
	 */
	public void setNullIndAvisoMtto()
	{
		indAvisoMtto = false;
		indAvisoMttoModified = true;
		indAvisoMttoNull = true;

	}

	/**
	 * Sums the IND_AVISO_MTTO according to _where conditions
	 */
	public static double sumIndAvisoMtto(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_AVISO_MTTO");
	}

	/**
	 * Is field IND_AVISO_MTTO null
	 */
	public boolean isNullIndAvisoMtto()
	{
		return indAvisoMttoNull;
	}

	/**
	 * Getter for <strong><em>COD_AVISO_MTTO</em></strong> field
	 */
	public String getCodAvisoMtto()
	{
		if (codAvisoMtto == null)
			return "";
		else if (codAvisoMtto.equals("null"))
			return "";
		else
			return codAvisoMtto;

	}

	/**
	 * Setter for <strong><em>COD_AVISO_MTTO</em></strong> field
	 */
	public void setCodAvisoMtto(String _codAvisoMtto)
	{
		codAvisoMtto = _codAvisoMtto;

		codAvisoMttoModified = true;
		codAvisoMttoNull = codAvisoMtto == null;

	}

	/**
	 * Set null on field <strong><em>COD_AVISO_MTTO</em></strong>
	 */
	public void setNullCodAvisoMtto()
	{
		codAvisoMtto = null;
		codAvisoMttoModified = true;
		codAvisoMttoNull = true;

	}

	/**
	 * Is field COD_AVISO_MTTO null
	 */
	public boolean isNullCodAvisoMtto()
	{
		return codAvisoMttoNull;
	}

	/**
	 * Getter for <strong><em>FEC_HOR_CIERRE_ADM_TS</em></strong> field
	 */
	public Timestamp getFecHorCierreAdmTs()
	{
		return fecHorCierreAdmTs;

	}

	/**
	 * Setter for <strong><em>FEC_HOR_CIERRE_ADM_TS</em></strong> field
	 */
	public void setFecHorCierreAdmTs(Timestamp _fecHorCierreAdmTs)
	{
		fecHorCierreAdmTs = _fecHorCierreAdmTs;
		fecHorCierreAdmTsModified = true;
		fecHorCierreAdmTsNull = fecHorCierreAdmTs == null;

	}

	/**
	 * Set null on field <strong><em>FEC_HOR_CIERRE_ADM_TS</em></strong>
	 */
	public void setNullFecHorCierreAdmTs()
	{
		fecHorCierreAdmTs = null;
		fecHorCierreAdmTsModified = true;
		fecHorCierreAdmTsNull = true;

	}

	/**
	 * Is field FEC_HOR_CIERRE_ADM_TS null
	 */
	public boolean isNullFecHorCierreAdmTs()
	{
		return fecHorCierreAdmTsNull;
	}

	/**
	 * Getter for <strong><em>FEC_HOR_APERTURA_ADM_TS</em></strong> field
	 */
	public Timestamp getFecHorAperturaAdmTs()
	{
		return fecHorAperturaAdmTs;

	}

	/**
	 * Setter for <strong><em>FEC_HOR_APERTURA_ADM_TS</em></strong> field
	 */
	public void setFecHorAperturaAdmTs(Timestamp _fecHorAperturaAdmTs)
	{
		fecHorAperturaAdmTs = _fecHorAperturaAdmTs;
		fecHorAperturaAdmTsModified = true;
		fecHorAperturaAdmTsNull = fecHorAperturaAdmTs == null;

	}

	/**
	 * Set null on field <strong><em>FEC_HOR_APERTURA_ADM_TS</em></strong>
	 */
	public void setNullFecHorAperturaAdmTs()
	{
		fecHorAperturaAdmTs = null;
		fecHorAperturaAdmTsModified = true;
		fecHorAperturaAdmTsNull = true;

	}

	/**
	 * Is field FEC_HOR_APERTURA_ADM_TS null
	 */
	public boolean isNullFecHorAperturaAdmTs()
	{
		return fecHorAperturaAdmTsNull;
	}

	/**
	 * Getter for <strong><em>COD_NOTIFICACION</em></strong> field
	 */
	public String getCodNotificacion()
	{
		if (codNotificacion == null)
			return "";
		else if (codNotificacion.equals("null"))
			return "";
		else
			return codNotificacion;

	}

	/**
	 * Setter for <strong><em>COD_NOTIFICACION</em></strong> field
	 */
	public void setCodNotificacion(String _codNotificacion)
	{
		codNotificacion = _codNotificacion;

		codNotificacionModified = true;
		codNotificacionNull = codNotificacion == null;

	}

	/**
	 * Set null on field <strong><em>COD_NOTIFICACION</em></strong>
	 */
	public void setNullCodNotificacion()
	{
		codNotificacion = null;
		codNotificacionModified = true;
		codNotificacionNull = true;

	}

	/**
	 * Is field COD_NOTIFICACION null
	 */
	public boolean isNullCodNotificacion()
	{
		return codNotificacionNull;
	}

	/**
	 * Getter for <strong><em>GIUST_FALLIMENTO</em></strong> field
	 */
	public boolean getGiustFallimento()
	{
		return giustFallimento;

	}

	/**
	 * Setter for <strong><em>GIUST_FALLIMENTO</em></strong> field
	 */
	public void setGiustFallimento(boolean _giustFallimento)
	{
		giustFallimento = _giustFallimento;
		giustFallimentoModified = true;
		giustFallimentoNull = false;

	}

	/**
	 * Set null on field <strong><em>GIUST_FALLIMENTO</em></strong>
	 */
	public void setNullGiustFallimento()
	{
		giustFallimento = false;
		giustFallimentoModified = true;
		giustFallimentoNull = true;

	}

	/**
	 * Sums the GIUST_FALLIMENTO according to _where conditions
	 */
	public static double sumGiustFallimento(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "GIUST_FALLIMENTO");
	}

	/**
	 * Is field GIUST_FALLIMENTO null
	 */
	public boolean isNullGiustFallimento()
	{
		return giustFallimentoNull;
	}

	/**
	 * Getter for <strong><em>FEC_BLOQUEO_TS</em></strong> field
	 */
	public Timestamp getFecBloqueoTs()
	{
		return fecBloqueoTs;

	}

	/**
	 * Setter for <strong><em>FEC_BLOQUEO_TS</em></strong> field
	 */
	public void setFecBloqueoTs(Timestamp _fecBloqueoTs)
	{
		fecBloqueoTs = _fecBloqueoTs;
		fecBloqueoTsModified = true;
		fecBloqueoTsNull = fecBloqueoTs == null;

	}

	/**
	 * Set null on field <strong><em>FEC_BLOQUEO_TS</em></strong>
	 */
	public void setNullFecBloqueoTs()
	{
		fecBloqueoTs = null;
		fecBloqueoTsModified = true;
		fecBloqueoTsNull = true;

	}

	/**
	 * Is field FEC_BLOQUEO_TS null
	 */
	public boolean isNullFecBloqueoTs()
	{
		return fecBloqueoTsNull;
	}

	/**
	 * Getter for <strong><em>INTE</em></strong> field
	 */
	public boolean getInte()
	{
		return inte;

	}

	/**
	 * Setter for <strong><em>INTE</em></strong> field
	 */
	public void setInte(boolean _inte)
	{
		inte = _inte;
		inteModified = true;
		inteNull = false;

	}

	/**
	 * Set null on field <strong><em>INTE</em></strong>
	 */
	public void setNullInte()
	{
		inte = false;
		inteModified = true;
		inteNull = true;

	}

	/**
	 * Sums the INTE according to _where conditions
	 */
	public static double sumInte(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "INTE");
	}

	/**
	 * Is field INTE null
	 */
	public boolean isNullInte()
	{
		return inteNull;
	}

	/**
	 * Getter for <strong><em>FLG_ABIERTA</em></strong> field
	 */
	public boolean getFlgAbierta()
	{
		return flgAbierta;

	}

	/**
	 * Setter for <strong><em>FLG_ABIERTA</em></strong> field
	 */
	public void setFlgAbierta(boolean _flgAbierta)
	{
		flgAbierta = _flgAbierta;
		flgAbiertaModified = true;
		flgAbiertaNull = false;

	}

	/**
	 * Set null on field <strong><em>FLG_ABIERTA</em></strong>
	 */
	public void setNullFlgAbierta()
	{
		flgAbierta = false;
		flgAbiertaModified = true;
		flgAbiertaNull = true;

	}

	/**
	 * Sums the FLG_ABIERTA according to _where conditions
	 */
	public static double sumFlgAbierta(Connection _connection, String _where) throws SQLException
	{
		// Counts the rows flagged true under the 1 or 0 encoding. With _where null or blank, it
		// covers the whole table.
		return sumByCriteria(_connection, _where, "FLG_ABIERTA");
	}

	/**
	 * Is field FLG_ABIERTA null
	 */
	public boolean isNullFlgAbierta()
	{
		return flgAbiertaNull;
	}

	/**
	 * Getter for <strong><em>FLG_CERRADA</em></strong> field
	 */
	public boolean getFlgCerrada()
	{
		return flgCerrada;

	}

	/**
	 * Setter for <strong><em>FLG_CERRADA</em></strong> field
	 */
	public void setFlgCerrada(boolean _flgCerrada)
	{
		flgCerrada = _flgCerrada;
		flgCerradaModified = true;
		flgCerradaNull = false;

	}

	/**
	 * Set null on field <strong><em>FLG_CERRADA</em></strong>
	 */
	public void setNullFlgCerrada()
	{
		flgCerrada = false;
		flgCerradaModified = true;
		flgCerradaNull = true;

	}

	/**
	 * Sums the FLG_CERRADA according to _where conditions
	 */
	public static double sumFlgCerrada(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "FLG_CERRADA");
	}

	/**
	 * Is field FLG_CERRADA null
	 */
	public boolean isNullFlgCerrada()
	{
		return flgCerradaNull;
	}

	/**
	 * Getter for <strong><em>COD_TIPO_PE</em></strong> field
	 */
	public String getCodTipoPe()
	{
		if (codTipoPe == null)
			return "";
		else if (codTipoPe.equals("null"))
			return "";
		else
			return codTipoPe;

	}

	/**
	 * Setter for <strong><em>COD_TIPO_PE</em></strong> field
	 */
	public void setCodTipoPe(String _codTipoPe)
	{
		codTipoPe = _codTipoPe;

		codTipoPeModified = true;
		codTipoPeNull = codTipoPe == null;

	}

	/**
	 * Set null on field <strong><em>COD_TIPO_PE</em></strong>
	 */
	public void setNullCodTipoPe()
	{
		codTipoPe = null;
		codTipoPeModified = true;
		codTipoPeNull = true;

	}

	/**
	 * Is field COD_TIPO_PE null
	 */
	public boolean isNullCodTipoPe()
	{
		return codTipoPeNull;
	}

	/**
	 * Getter for <strong><em>ESTADO</em></strong> field
	 */
	public String getEstado()
	{
		if (estado == null)
			return "";
		else if (estado.equals("null"))
			return "";
		else
			return estado;

	}

	/**
	 * Setter for <strong><em>ESTADO</em></strong> field
	 */
	public void setEstado(String _estado)
	{
		estado = _estado;

		estadoModified = true;
		estadoNull = estado == null;

	}

	/**
	 * Set null on field <strong><em>ESTADO</em></strong>
	 */
	public void setNullEstado()
	{
		estado = null;
		estadoModified = true;
		estadoNull = true;

	}

	/**
	 * Is field ESTADO null
	 */
	public boolean isNullEstado()
	{
		return estadoNull;
	}

	/**
	 * Getter for <strong><em>PROVOCA</em></strong> field
	 */
	public String getProvoca()
	{
		if (provoca == null)
			return "";
		else if (provoca.equals("null"))
			return "";
		else
			return provoca;

	}

	/**
	 * Setter for <strong><em>PROVOCA</em></strong> field
	 */
	public void setProvoca(String _provoca)
	{
		provoca = _provoca;

		provocaModified = true;
		provocaNull = provoca == null;

	}

	/**
	 * Set null on field <strong><em>PROVOCA</em></strong>
	 */
	public void setNullProvoca()
	{
		provoca = null;
		provocaModified = true;
		provocaNull = true;

	}

	/**
	 * Is field PROVOCA null
	 */
	public boolean isNullProvoca()
	{
		return provocaNull;
	}

	/**
	 * Getter for <strong><em>SISTEMA</em></strong> field
	 */
	public String getSistema()
	{
		if (sistema == null)
			return "";
		else if (sistema.equals("null"))
			return "";
		else
			return sistema;

	}

	/**
	 * Setter for <strong><em>SISTEMA</em></strong> field
	 */
	public void setSistema(String _sistema)
	{
		sistema = _sistema;

		sistemaModified = true;
		sistemaNull = sistema == null;

	}

	/**
	 * Set null on field <strong><em>SISTEMA</em></strong>
	 */
	public void setNullSistema()
	{
		sistema = null;
		sistemaModified = true;
		sistemaNull = true;

	}

	/**
	 * Is field SISTEMA null
	 */
	public boolean isNullSistema()
	{
		return sistemaNull;
	}

	/**
	 * Getter for <strong><em>SUBSISTEMA</em></strong> field
	 */
	public String getSubsistema()
	{
		if (subsistema == null)
			return "";
		else if (subsistema.equals("null"))
			return "";
		else
			return subsistema;

	}

	/**
	 * Setter for <strong><em>SUBSISTEMA</em></strong> field
	 */
	public void setSubsistema(String _subsistema)
	{
		subsistema = _subsistema;

		subsistemaModified = true;
		subsistemaNull = subsistema == null;

	}

	/**
	 * Set null on field <strong><em>SUBSISTEMA</em></strong>
	 */
	public void setNullSubsistema()
	{
		subsistema = null;
		subsistemaModified = true;
		subsistemaNull = true;

	}

	/**
	 * Is field SUBSISTEMA null
	 */
	public boolean isNullSubsistema()
	{
		return subsistemaNull;
	}

	/**
	 * Getter for <strong><em>COMUNICANTE</em></strong> field
	 */
	public String getComunicante()
	{
		if (comunicante == null)
			return "";
		else if (comunicante.equals("null"))
			return "";
		else
			return comunicante;

	}

	/**
	 * Setter for <strong><em>COMUNICANTE</em></strong> field
	 */
	public void setComunicante(String _comunicante)
	{
		comunicante = _comunicante;

		comunicanteModified = true;
		comunicanteNull = comunicante == null;

	}

	/**
	 * Set null on field <strong><em>COMUNICANTE</em></strong>
	 */
	public void setNullComunicante()
	{
		comunicante = null;
		comunicanteModified = true;
		comunicanteNull = true;

	}

	/**
	 * Is field COMUNICANTE null
	 */
	public boolean isNullComunicante()
	{
		return comunicanteNull;
	}

	/**
	 * Getter for <strong><em>CODIGO_SAP</em></strong> field
	 */
	public String getCodigoSap()
	{
		if (codigoSap == null)
			return "";
		else if (codigoSap.equals("null"))
			return "";
		else
			return codigoSap;

	}

	/**
	 * Setter for <strong><em>CODIGO_SAP</em></strong> field
	 */
	public void setCodigoSap(String _codigoSap)
	{
		codigoSap = _codigoSap;

		codigoSapModified = true;
		codigoSapNull = codigoSap == null;

	}

	/**
	 * Set null on field <strong><em>CODIGO_SAP</em></strong>
	 */
	public void setNullCodigoSap()
	{
		codigoSap = null;
		codigoSapModified = true;
		codigoSapNull = true;

	}

	/**
	 * Is field CODIGO_SAP null
	 */
	public boolean isNullCodigoSap()
	{
		return codigoSapNull;

	}

	/**
	 * Return a copy instance of this class.
	 * 
	 * @return A copy instance of this class.
	 */
	public CenopeIninIncidencias copy()
	{
		// Builds the copy through the public setters, never by direct field assignment, so every
		// column of the new instance ends up marked modified. insert on the copy therefore writes
		// every column. update on it writes every column and locates the row by the original's key
		// and lock, since both are copied.
		CenopeIninIncidencias newObj = new CenopeIninIncidencias();
		// Null state is carried over by branching on this instance's flag. The setters of
		// primitive columns always clear the Null flag, so calling them alone would turn a NULL
		// column into a stored 0 or false.
		if (idIncidenciaNull)
			newObj.setNullIdIncidencia();
		else
			newObj.setIdIncidencia(getIdIncidencia());

		// Text values are read through getCodUsuarioAct, which maps the literal text null to an
		// empty string, so the copy holds the mapped text with its Null flag false.
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		// end if

		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		// end if

		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		// end if

		if (codIninIncidenciasUsuNull)
			newObj.setNullCodIninIncidenciasUsu();
		else
			newObj.setCodIninIncidenciasUsu(getCodIninIncidenciasUsu());
		// end if

		if (codNodoAsociadoNull)
			newObj.setNullCodNodoAsociado();
		else
			newObj.setCodNodoAsociado(getCodNodoAsociado());
		// end if

		if (fecHorIniTsNull)
			newObj.setNullFecHorIniTs();
		else
			newObj.setFecHorIniTs(getFecHorIniTs());
		// end if

		if (fecHorFinTsNull)
			newObj.setNullFecHorFinTs();
		else
			newObj.setFecHorFinTs(getFecHorFinTs());
		// end if

		if (codActFisicoNull)
			newObj.setNullCodActFisico();
		else
			newObj.setCodActFisico(getCodActFisico());
		// end if

		if (idIninEstadoNull)
			newObj.setNullIdIninEstado();
		else
			newObj.setIdIninEstado(getIdIninEstado());

		// From here on the same branch repeats for each column in declaration order. A column
		// added to the class needs its own branch here; without one, the copy leaves that column
		// at its defaults, NULL and unmodified.
		if (codTipoNull)
			newObj.setNullCodTipo();
		else
			newObj.setCodTipo(getCodTipo());
		// end if

		if (codFalloNull)
			newObj.setNullCodFallo();
		else
			newObj.setCodFallo(getCodFallo());
		// end if

		if (codOrigenNull)
			newObj.setNullCodOrigen();
		else
			newObj.setCodOrigen(getCodOrigen());
		// end if

		if (desPrelNull)
			newObj.setNullDesPrel();
		else
			newObj.setDesPrel(getDesPrel());
		// end if

		if (desFinalNull)
			newObj.setNullDesFinal();
		else
			newObj.setDesFinal(getDesFinal());
		// end if

		if (desEfectosPrelNull)
			newObj.setNullDesEfectosPrel();
		else
			newObj.setDesEfectosPrel(getDesEfectosPrel());
		// end if

		if (desEfectosFinalNull)
			newObj.setNullDesEfectosFinal();
		else
			newObj.setDesEfectosFinal(getDesEfectosFinal());
		// end if

		if (desPlanPrelNull)
			newObj.setNullDesPlanPrel();
		else
			newObj.setDesPlanPrel(getDesPlanPrel());
		// end if

		if (desPlanFinalNull)
			newObj.setNullDesPlanFinal();
		else
			newObj.setDesPlanFinal(getDesPlanFinal());
		// end if

		if (desPlanNotesNull)
			newObj.setNullDesPlanNotes();
		else
			newObj.setDesPlanNotes(getDesPlanNotes());
		// end if

		if (desCausaFinalNull)
			newObj.setNullDesCausaFinal();
		else
			newObj.setDesCausaFinal(getDesCausaFinal());
		// end if

		if (desCausaAparenteNull)
			newObj.setNullDesCausaAparente();
		else
			newObj.setDesCausaAparente(getDesCausaAparente());
		// end if

		if (desCausaRaizNull)
			newObj.setNullDesCausaRaiz();
		else
			newObj.setDesCausaRaiz(getDesCausaRaiz());
		// end if

		if (desSituacionPreviaNull)
			newObj.setNullDesSituacionPrevia();
		else
			newObj.setDesSituacionPrevia(getDesSituacionPrevia());
		// end if

		if (numMinNoIndisponibilidadNull)
			newObj.setNullNumMinNoIndisponibilidad();
		else
			newObj.setNumMinNoIndisponibilidad(getNumMinNoIndisponibilidad());

		// Numeric columns copy their primitive value directly, with no mapping.
		if (numMinIndisponibilidadNull)
			newObj.setNullNumMinIndisponibilidad();
		else
			newObj.setNumMinIndisponibilidad(getNumMinIndisponibilidad());

		if (codUsuarioResponNull)
			newObj.setNullCodUsuarioRespon();
		else
			newObj.setCodUsuarioRespon(getCodUsuarioRespon());
		// end if

		if (fecHorAltaTsNull)
			newObj.setNullFecHorAltaTs();
		else
			newObj.setFecHorAltaTs(getFecHorAltaTs());
		// end if

		if (desAntecedentesNull)
			newObj.setNullDesAntecedentes();
		else
			newObj.setDesAntecedentes(getDesAntecedentes());
		// end if

		if (numEnergIndisponibleNull)
			newObj.setNullNumEnergIndisponible();
		else
			newObj.setNumEnergIndisponible(getNumEnergIndisponible());

		if (potAfectadaNull)
			newObj.setNullPotAfectada();
		else
			newObj.setPotAfectada(getPotAfectada());

		// Boolean columns are copied by value. A NULL one stays NULL because of the branch on the
		// flag, not because false was copied.
		if (indIngeNull)
			newObj.setNullIndInge();
		else
			newObj.setIndInge(getIndInge());

		if (codModoFuncionamNull)
			newObj.setNullCodModoFuncionam();
		else
			newObj.setCodModoFuncionam(getCodModoFuncionam());
		// end if

		if (codPrioridadNull)
			newObj.setNullCodPrioridad();
		else
			newObj.setCodPrioridad(getCodPrioridad());
		// end if

		if (indPtrNull)
			newObj.setNullIndPtr();
		else
			newObj.setIndPtr(getIndPtr());

		if (indPtrCodigoUsuNull)
			newObj.setNullIndPtrCodigoUsu();
		else
			newObj.setIndPtrCodigoUsu(getIndPtrCodigoUsu());
		// end if

		if (indPtrDateNull)
			newObj.setNullIndPtrDate();
		else
			newObj.setIndPtrDate(getIndPtrDate());
		// end if

		if (indAvisoMttoNull)
			newObj.setNullIndAvisoMtto();
		else
			newObj.setIndAvisoMtto(getIndAvisoMtto());

		if (codAvisoMttoNull)
			newObj.setNullCodAvisoMtto();
		else
			newObj.setCodAvisoMtto(getCodAvisoMtto());
		// end if

		if (fecHorCierreAdmTsNull)
			newObj.setNullFecHorCierreAdmTs();
		else
			newObj.setFecHorCierreAdmTs(getFecHorCierreAdmTs());
		// end if

		if (fecHorAperturaAdmTsNull)
			newObj.setNullFecHorAperturaAdmTs();
		else
			newObj.setFecHorAperturaAdmTs(getFecHorAperturaAdmTs());
		// end if

		if (codNotificacionNull)
			newObj.setNullCodNotificacion();
		else
			newObj.setCodNotificacion(getCodNotificacion());
		// end if

		if (giustFallimentoNull)
			newObj.setNullGiustFallimento();
		else
			newObj.setGiustFallimento(getGiustFallimento());

		// The Timestamp reference is handed to the copy's setter, so the original and the copy
		// share the same Timestamp object.
		if (fecBloqueoTsNull)
			newObj.setNullFecBloqueoTs();
		else
			newObj.setFecBloqueoTs(getFecBloqueoTs());
		// end if

		if (inteNull)
			newObj.setNullInte();
		else
			newObj.setInte(getInte());

		if (flgAbiertaNull)
			newObj.setNullFlgAbierta();
		else
			newObj.setFlgAbierta(getFlgAbierta());

		if (flgCerradaNull)
			newObj.setNullFlgCerrada();
		else
			newObj.setFlgCerrada(getFlgCerrada());

		if (codTipoPeNull)
			newObj.setNullCodTipoPe();
		else
			newObj.setCodTipoPe(getCodTipoPe());
		// end if

		if (estadoNull)
			newObj.setNullEstado();
		else
			newObj.setEstado(getEstado());
		// end if

		if (provocaNull)
			newObj.setNullProvoca();
		else
			newObj.setProvoca(getProvoca());
		// end if

		if (sistemaNull)
			newObj.setNullSistema();
		else
			newObj.setSistema(getSistema());
		// end if

		if (subsistemaNull)
			newObj.setNullSubsistema();
		else
			newObj.setSubsistema(getSubsistema());
		// end if

		if (comunicanteNull)
			newObj.setNullComunicante();
		else
			newObj.setComunicante(getComunicante());
		// end if

		if (codigoSapNull)
			newObj.setNullCodigoSap();
		else
			newObj.setCodigoSap(getCodigoSap());
		// end if

		return newObj;
	}

	/**
	 * Reset modified flags to unmodified.
	 */
	protected void resetModifiedFlags()
	{
		// Called at the end of insert, insertAll, a successful update and loadResultSet.
		// Afterwards update finds no column to write until some setter is called again.
		idIncidenciaModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		codIninIncidenciasUsuModified = false;
		codNodoAsociadoModified = false;
		fecHorIniTsModified = false;
		fecHorFinTsModified = false;
		codActFisicoModified = false;
		idIninEstadoModified = false;
		codTipoModified = false;
		codFalloModified = false;
		codOrigenModified = false;
		desPrelModified = false;
		desFinalModified = false;
		desEfectosPrelModified = false;
		desEfectosFinalModified = false;
		desPlanPrelModified = false;
		desPlanFinalModified = false;
		desPlanNotesModified = false;
		desCausaFinalModified = false;
		desCausaAparenteModified = false;
		desCausaRaizModified = false;
		desSituacionPreviaModified = false;
		numMinNoIndisponibilidadModified = false;
		numMinIndisponibilidadModified = false;
		codUsuarioResponModified = false;
		fecHorAltaTsModified = false;
		desAntecedentesModified = false;
		numEnergIndisponibleModified = false;
		potAfectadaModified = false;
		indIngeModified = false;
		codModoFuncionamModified = false;
		codPrioridadModified = false;
		indPtrModified = false;
		indPtrCodigoUsuModified = false;
		indPtrDateModified = false;
		indAvisoMttoModified = false;
		codAvisoMttoModified = false;
		fecHorCierreAdmTsModified = false;
		fecHorAperturaAdmTsModified = false;
		codNotificacionModified = false;
		giustFallimentoModified = false;
		fecBloqueoTsModified = false;
		inteModified = false;
		flgAbiertaModified = false;
		flgCerradaModified = false;
		codTipoPeModified = false;
		estadoModified = false;
		provocaModified = false;
		sistemaModified = false;
		subsistemaModified = false;
		comunicanteModified = false;
		codigoSapModified = false;

	}

	/**
	 * Set modified flags to modified.
	 */
	protected void setModifiedFlags()
	{
		// In this class, only delete calls this. After it runs, insert lists every column and
		// update sets every column, using the values still held in the fields.
		idIncidenciaModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		codIninIncidenciasUsuModified = true;
		codNodoAsociadoModified = true;
		fecHorIniTsModified = true;
		fecHorFinTsModified = true;
		codActFisicoModified = true;
		idIninEstadoModified = true;
		codTipoModified = true;
		codFalloModified = true;
		codOrigenModified = true;
		desPrelModified = true;
		desFinalModified = true;
		desEfectosPrelModified = true;
		desEfectosFinalModified = true;
		desPlanPrelModified = true;
		desPlanFinalModified = true;
		desPlanNotesModified = true;
		desCausaFinalModified = true;
		desCausaAparenteModified = true;
		desCausaRaizModified = true;
		desSituacionPreviaModified = true;
		numMinNoIndisponibilidadModified = true;
		numMinIndisponibilidadModified = true;
		codUsuarioResponModified = true;
		fecHorAltaTsModified = true;
		desAntecedentesModified = true;
		numEnergIndisponibleModified = true;
		potAfectadaModified = true;
		indIngeModified = true;
		codModoFuncionamModified = true;
		codPrioridadModified = true;
		indPtrModified = true;
		indPtrCodigoUsuModified = true;
		indPtrDateModified = true;
		indAvisoMttoModified = true;
		codAvisoMttoModified = true;
		fecHorCierreAdmTsModified = true;
		fecHorAperturaAdmTsModified = true;
		codNotificacionModified = true;
		giustFallimentoModified = true;
		fecBloqueoTsModified = true;
		inteModified = true;
		flgAbiertaModified = true;
		flgCerradaModified = true;
		codTipoPeModified = true;
		estadoModified = true;
		provocaModified = true;
		sistemaModified = true;
		subsistemaModified = true;
		comunicanteModified = true;
		codigoSapModified = true;

	}

	/**
	 * Insert an instance of this class into database.
	 * 
	 * @param _connection The connection to use.
	 * 
	 * @return <code>true</code> if the insert was ok.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// Two parallel buffers are built: one with the quoted column names and one with a ? for
		// each column. Their starting sizes are only capacity hints.
		StringBuffer strColumns = new StringBuffer(912);
		StringBuffer strValues = new StringBuffer(162);
		// cFirstTime is the separator. It starts as a space and becomes a comma after the first
		// column, so neither list needs trailing-comma cleanup. For example, with only
		// ID_INCIDENCIA and COD_TIPO modified, the columns read
		// "ID_INCIDENCIA","COD_TIPO","OPTIMIST_LOCK" and the values read ?,?,?.
		char cFirstTime = ' ';
		// Each column is listed only if it is modified. The binding block inside the try must test
		// the same flags in the same order, so that parameter positions line up with the listed
		// columns.
		if (idIncidenciaModified)
		{
			strColumns.append(cFirstTime);
			// Column names are wrapped in double quotes. That makes them delimited identifiers,
			// which the database matches exactly as written, in upper case.
			strColumns.append('"');
			strColumns.append("ID_INCIDENCIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codIninIncidenciasUsuModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_ININ_INCIDENCIAS_USU");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codNodoAsociadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_NODO_ASOCIADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorIniTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorFinTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codActFisicoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_ACT_FISICO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIninEstadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_ININ_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codTipoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codFalloModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_FALLO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codOrigenModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_ORIGEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desPrelModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_PREL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desFinalModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_FINAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desEfectosPrelModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_EFECTOS_PREL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desEfectosFinalModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_EFECTOS_FINAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desPlanPrelModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_PLAN_PREL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desPlanFinalModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_PLAN_FINAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desPlanNotesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_PLAN_NOTES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desCausaFinalModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_CAUSA_FINAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desCausaAparenteModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_CAUSA_APARENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desCausaRaizModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_CAUSA_RAIZ");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desSituacionPreviaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_SITUACION_PREVIA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numMinNoIndisponibilidadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_MIN_NO_INDISPONIBILIDAD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numMinIndisponibilidadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_MIN_INDISPONIBILIDAD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioResponModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_RESPON");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorAltaTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ALTA_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desAntecedentesModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_ANTECEDENTES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (numEnergIndisponibleModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_ENERG_INDISPONIBLE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (potAfectadaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_AFECTADA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indIngeModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_INGE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codModoFuncionamModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MODO_FUNCIONAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codPrioridadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_PRIORIDAD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indPtrModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_PTR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indPtrCodigoUsuModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_PTR_CODIGO_USU");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indPtrDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_PTR_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indAvisoMttoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_AVISO_MTTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codAvisoMttoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_AVISO_MTTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCierreAdmTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CIERRE_ADM_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorAperturaAdmTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_APERTURA_ADM_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codNotificacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_NOTIFICACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (giustFallimentoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("GIUST_FALLIMENTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecBloqueoTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_BLOQUEO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (inteModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("INTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (flgAbiertaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLG_ABIERTA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (flgCerradaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FLG_CERRADA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codTipoPeModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO_PE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (estadoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (provocaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROVOCA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (sistemaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SISTEMA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (subsistemaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SUBSISTEMA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (comunicanteModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COMUNICANTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codigoSapModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CODIGO_SAP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, after all data columns, and is bound last
		// with the value 1. Even an instance with no modified column therefore produces a valid
		// single-column insert.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// 47 is the combined length of the fixed text appended below: 36 for the INSERT prefix, 10
		// for the VALUES separator and 1 for the closing parenthesis. The buffer therefore never
		// has to grow.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_ININ_INCIDENCIAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		// iIndex is the 1-based JDBC parameter position. Each bound column advances it by one,
		// whether the bind was setNull or a value.
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// NULL columns are bound with setNull and a SQL type that matches the column kind:
			// NUMERIC for long and boolean columns, VARCHAR for text, DATE for FEC_HOR_ACT,
			// TIMESTAMP for the other dates and DOUBLE for floating point.
			if (idIncidenciaModified)
			{
				if (idIncidenciaNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
					iIndex++;
				}
				else
				{
					ps.setLong(iIndex, idIncidencia);
					iIndex++;
				}
			}
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
			}
			if (fecHorActModified)
			{
				if (fecHorActNull)
				{
					ps.setNull(iIndex, Types.DATE);
					iIndex++;
				}
				else
				{
					// FEC_HOR_ACT is held as a java.sql.Date but bound as a Timestamp built from
					// its milliseconds, so any time part left in the Date reaches the database.
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
			}
			if (codIninIncidenciasUsuModified)
			{
				if (codIninIncidenciasUsuNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codIninIncidenciasUsu);
					iIndex++;
				}
			}
			if (codNodoAsociadoModified)
			{
				if (codNodoAsociadoNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codNodoAsociado);
					iIndex++;
				}
			}
			if (fecHorIniTsModified)
			{
				if (fecHorIniTsNull)
				{
					ps.setNull(iIndex, Types.TIMESTAMP);
					iIndex++;
				}
				else
				{
					// Timestamp columns are bound with the stored object itself here, whereas
					// insertAll rebuilds the object from getTime().
					ps.setTimestamp(iIndex, fecHorIniTs);
					iIndex++;
				}
			}
			if (fecHorFinTsModified)
			{
				if (fecHorFinTsNull)
				{
					ps.setNull(iIndex, Types.TIMESTAMP);
					iIndex++;
				}
				else
				{
					ps.setTimestamp(iIndex, fecHorFinTs);
					iIndex++;
				}
			}
			if (codActFisicoModified)
			{
				if (codActFisicoNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codActFisico);
					iIndex++;
				}
			}
			if (idIninEstadoModified)
			{
				if (idIninEstadoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
					iIndex++;
				}
				else
				{
					ps.setLong(iIndex, idIninEstado);
					iIndex++;
				}
			}
			if (codTipoModified)
			{
				if (codTipoNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codTipo);
					iIndex++;
				}
			}
			if (codFalloModified)
			{
				if (codFalloNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codFallo);
					iIndex++;
				}
			}
			if (codOrigenModified)
			{
				if (codOrigenNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codOrigen);
					iIndex++;
				}
			}
			if (desPrelModified)
			{
				if (desPrelNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, desPrel);
					iIndex++;
				}
			}
			if (desFinalModified)
			{
				if (desFinalNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, desFinal);
					iIndex++;
				}
			}
			if (desEfectosPrelModified)
			{
				if (desEfectosPrelNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, desEfectosPrel);
					iIndex++;
				}
			}
			if (desEfectosFinalModified)
			{
				if (desEfectosFinalNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, desEfectosFinal);
					iIndex++;
				}
			}
			if (desPlanPrelModified)
			{
				if (desPlanPrelNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, desPlanPrel);
					iIndex++;
				}
			}
			if (desPlanFinalModified)
			{
				if (desPlanFinalNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, desPlanFinal);
					iIndex++;
				}
			}
			if (desPlanNotesModified)
			{
				if (desPlanNotesNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, desPlanNotes);
					iIndex++;
				}
			}
			if (desCausaFinalModified)
			{
				if (desCausaFinalNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, desCausaFinal);
					iIndex++;
				}
			}
			if (desCausaAparenteModified)
			{
				if (desCausaAparenteNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, desCausaAparente);
					iIndex++;
				}
			}
			if (desCausaRaizModified)
			{
				if (desCausaRaizNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, desCausaRaiz);
					iIndex++;
				}
			}
			if (desSituacionPreviaModified)
			{
				if (desSituacionPreviaNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, desSituacionPrevia);
					iIndex++;
				}
			}
			if (numMinNoIndisponibilidadModified)
			{
				if (numMinNoIndisponibilidadNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
					iIndex++;
				}
				else
				{
					ps.setLong(iIndex, numMinNoIndisponibilidad);
					iIndex++;
				}
			}
			if (numMinIndisponibilidadModified)
			{
				if (numMinIndisponibilidadNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
					iIndex++;
				}
				else
				{
					ps.setLong(iIndex, numMinIndisponibilidad);
					iIndex++;
				}
			}
			if (codUsuarioResponModified)
			{
				if (codUsuarioResponNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codUsuarioRespon);
					iIndex++;
				}
			}
			if (fecHorAltaTsModified)
			{
				if (fecHorAltaTsNull)
				{
					ps.setNull(iIndex, Types.TIMESTAMP);
					iIndex++;
				}
				else
				{
					ps.setTimestamp(iIndex, fecHorAltaTs);
					iIndex++;
				}
			}
			if (desAntecedentesModified)
			{
				if (desAntecedentesNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, desAntecedentes);
					iIndex++;
				}
			}
			if (numEnergIndisponibleModified)
			{
				if (numEnergIndisponibleNull)
				{
					ps.setNull(iIndex, Types.DOUBLE);
					iIndex++;
				}
				else
				{
					ps.setDouble(iIndex, numEnergIndisponible);
					iIndex++;
				}
			}
			if (potAfectadaModified)
			{
				if (potAfectadaNull)
				{
					ps.setNull(iIndex, Types.DOUBLE);
					iIndex++;
				}
				else
				{
					ps.setDouble(iIndex, potAfectada);
					iIndex++;
				}
			}
			if (indIngeModified)
			{
				if (indIngeNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
					iIndex++;
				}
				else
				{
					// Booleans become the integers 1 and 0, the same encoding that loadResultSet
					// reads back through getBoolean.
					if (indInge)
					{
						ps.setInt(iIndex, 1);
						iIndex++;
					}
					else
					{
						ps.setInt(iIndex, 0);
						iIndex++;
					}
				}
			}
			if (codModoFuncionamModified)
			{
				if (codModoFuncionamNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codModoFuncionam);
					iIndex++;
				}
			}
			if (codPrioridadModified)
			{
				if (codPrioridadNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codPrioridad);
					iIndex++;
				}
			}
			if (indPtrModified)
			{
				if (indPtrNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
					iIndex++;
				}
				else
				{
					if (indPtr)
					{
						ps.setInt(iIndex, 1);
						iIndex++;
					}
					else
					{
						ps.setInt(iIndex, 0);
						iIndex++;
					}
				}
			}
			if (indPtrCodigoUsuModified)
			{
				if (indPtrCodigoUsuNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, indPtrCodigoUsu);
					iIndex++;
				}
			}
			if (indPtrDateModified)
			{
				if (indPtrDateNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, indPtrDate);
					iIndex++;
				}
			}
			if (indAvisoMttoModified)
			{
				if (indAvisoMttoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
					iIndex++;
				}
				else
				{
					if (indAvisoMtto)
					{
						ps.setInt(iIndex, 1);
						iIndex++;
					}
					else
					{
						ps.setInt(iIndex, 0);
						iIndex++;
					}
				}
			}
			if (codAvisoMttoModified)
			{
				if (codAvisoMttoNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codAvisoMtto);
					iIndex++;
				}
			}
			if (fecHorCierreAdmTsModified)
			{
				if (fecHorCierreAdmTsNull)
				{
					ps.setNull(iIndex, Types.TIMESTAMP);
					iIndex++;
				}
				else
				{
					ps.setTimestamp(iIndex, fecHorCierreAdmTs);
					iIndex++;
				}
			}
			if (fecHorAperturaAdmTsModified)
			{
				if (fecHorAperturaAdmTsNull)
				{
					ps.setNull(iIndex, Types.TIMESTAMP);
					iIndex++;
				}
				else
				{
					ps.setTimestamp(iIndex, fecHorAperturaAdmTs);
					iIndex++;
				}
			}
			if (codNotificacionModified)
			{
				if (codNotificacionNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codNotificacion);
					iIndex++;
				}
			}
			if (giustFallimentoModified)
			{
				if (giustFallimentoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
					iIndex++;
				}
				else
				{
					if (giustFallimento)
					{
						ps.setInt(iIndex, 1);
						iIndex++;
					}
					else
					{
						ps.setInt(iIndex, 0);
						iIndex++;
					}
				}
			}
			if (fecBloqueoTsModified)
			{
				if (fecBloqueoTsNull)
				{
					ps.setNull(iIndex, Types.TIMESTAMP);
					iIndex++;
				}
				else
				{
					ps.setTimestamp(iIndex, fecBloqueoTs);
					iIndex++;
				}
			}
			if (inteModified)
			{
				if (inteNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
					iIndex++;
				}
				else
				{
					if (inte)
					{
						ps.setInt(iIndex, 1);
						iIndex++;
					}
					else
					{
						ps.setInt(iIndex, 0);
						iIndex++;
					}
				}
			}
			if (flgAbiertaModified)
			{
				if (flgAbiertaNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
					iIndex++;
				}
				else
				{
					if (flgAbierta)
					{
						ps.setInt(iIndex, 1);
						iIndex++;
					}
					else
					{
						ps.setInt(iIndex, 0);
						iIndex++;
					}
				}
			}
			if (flgCerradaModified)
			{
				if (flgCerradaNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
					iIndex++;
				}
				else
				{
					if (flgCerrada)
					{
						ps.setInt(iIndex, 1);
						iIndex++;
					}
					else
					{
						ps.setInt(iIndex, 0);
						iIndex++;
					}
				}
			}
			if (codTipoPeModified)
			{
				if (codTipoPeNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codTipoPe);
					iIndex++;
				}
			}
			if (estadoModified)
			{
				if (estadoNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, estado);
					iIndex++;
				}
			}
			if (provocaModified)
			{
				if (provocaNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, provoca);
					iIndex++;
				}
			}
			if (sistemaModified)
			{
				if (sistemaNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, sistema);
					iIndex++;
				}
			}
			if (subsistemaModified)
			{
				if (subsistemaNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, subsistema);
					iIndex++;
				}
			}
			if (comunicanteModified)
			{
				if (comunicanteNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, comunicante);
					iIndex++;
				}
			}
			if (codigoSapModified)
			{
				if (codigoSapNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
					iIndex++;
				}
				else
				{
					ps.setString(iIndex, codigoSap);
					iIndex++;
				}
			}
			// The lock column of a new row always starts at 1, and the in-memory lock is set to
			// match before the statement runs.
			ps.setLong(iIndex, 1);
			// This runs before executeUpdate, so a failing insert still leaves optimistLock at 1.
			// The modified flags stay raised in that case, because resetModifiedFlags is reached
			// only after a successful execution.
			setOptimistLock(1);

			// Constraint violations, such as a duplicate key, surface as SQLException from here,
			// and the finally block still closes the statement.
			ps.executeUpdate();

		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Reached only when executeUpdate returned normally. The method returns true whenever it
		// returns at all; failures are reported only by exception.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Insert an instance of this class into the database. Insert all columns.
	 * 
	 * @param _connection The connection to use.
	 * 
	 * @return <code>true</code> if the insert was ok.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		// Writes every column regardless of the modified flags, using the fixed SQL_INSERT_ALL
		// text. Columns never set therefore go in as NULL, because their Null flags start true.
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Bindings follow the SQL_INSERT_ALL column order one for one. This order is the only
			// link between placeholders and columns, so the statement text and this sequence must
			// change together.
			if (idIncidenciaNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
				iIndex++;
			}
			else
			{
				ps.setLong(iIndex, idIncidencia);
				iIndex++;
			}
			if (codUsuarioActNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if (fecHorActNull)
			{
				ps.setNull(iIndex, Types.DATE);
				iIndex++;
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if (codIninIncidenciasUsuNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codIninIncidenciasUsu);
				iIndex++;
			}
			if (codNodoAsociadoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codNodoAsociado);
				iIndex++;
			}
			if (fecHorIniTsNull)
			{
				ps.setNull(iIndex, Types.TIMESTAMP);
				iIndex++;
			}
			else
			{
				// Timestamps are rebuilt from getTime(), which carries whole milliseconds only.
				// insert and update bind the stored object instead.
				ps.setTimestamp(iIndex, new Timestamp(fecHorIniTs.getTime()));
				iIndex++;
			}
			if (fecHorFinTsNull)
			{
				ps.setNull(iIndex, Types.TIMESTAMP);
				iIndex++;
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorFinTs.getTime()));
				iIndex++;
			}
			if (codActFisicoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codActFisico);
				iIndex++;
			}
			if (idIninEstadoNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
				iIndex++;
			}
			else
			{
				ps.setLong(iIndex, idIninEstado);
				iIndex++;
			}
			if (codTipoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codTipo);
				iIndex++;
			}
			if (codFalloNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codFallo);
				iIndex++;
			}
			if (codOrigenNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codOrigen);
				iIndex++;
			}
			if (desPrelNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, desPrel);
				iIndex++;
			}
			if (desFinalNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, desFinal);
				iIndex++;
			}
			if (desEfectosPrelNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, desEfectosPrel);
				iIndex++;
			}
			if (desEfectosFinalNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, desEfectosFinal);
				iIndex++;
			}
			if (desPlanPrelNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, desPlanPrel);
				iIndex++;
			}
			if (desPlanFinalNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, desPlanFinal);
				iIndex++;
			}
			if (desPlanNotesNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, desPlanNotes);
				iIndex++;
			}
			if (desCausaFinalNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, desCausaFinal);
				iIndex++;
			}
			if (desCausaAparenteNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, desCausaAparente);
				iIndex++;
			}
			if (desCausaRaizNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, desCausaRaiz);
				iIndex++;
			}
			if (desSituacionPreviaNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, desSituacionPrevia);
				iIndex++;
			}
			if (numMinNoIndisponibilidadNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
				iIndex++;
			}
			else
			{
				ps.setLong(iIndex, numMinNoIndisponibilidad);
				iIndex++;
			}
			if (numMinIndisponibilidadNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
				iIndex++;
			}
			else
			{
				ps.setLong(iIndex, numMinIndisponibilidad);
				iIndex++;
			}
			if (codUsuarioResponNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codUsuarioRespon);
				iIndex++;
			}
			if (fecHorAltaTsNull)
			{
				ps.setNull(iIndex, Types.TIMESTAMP);
				iIndex++;
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorAltaTs.getTime()));
				iIndex++;
			}
			if (desAntecedentesNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, desAntecedentes);
				iIndex++;
			}
			if (numEnergIndisponibleNull)
			{
				ps.setNull(iIndex, Types.DOUBLE);
				iIndex++;
			}
			else
			{
				ps.setDouble(iIndex, numEnergIndisponible);
				iIndex++;
			}
			if (potAfectadaNull)
			{
				ps.setNull(iIndex, Types.DOUBLE);
				iIndex++;
			}
			else
			{
				ps.setDouble(iIndex, potAfectada);
				iIndex++;
			}
			if (indIngeNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
				iIndex++;
			}
			else
			{
				// Uses the same 1 or 0 encoding as insert, written here as a conditional
				// expression.
				ps.setInt(iIndex, indInge ? 1 : 0);
				iIndex++;
			}
			if (codModoFuncionamNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codModoFuncionam);
				iIndex++;
			}
			if (codPrioridadNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codPrioridad);
				iIndex++;
			}
			if (indPtrNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
				iIndex++;
			}
			else
			{
				ps.setInt(iIndex, indPtr ? 1 : 0);
				iIndex++;
			}
			if (indPtrCodigoUsuNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, indPtrCodigoUsu);
				iIndex++;
			}
			if (indPtrDateNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, indPtrDate);
				iIndex++;
			}
			if (indAvisoMttoNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
				iIndex++;
			}
			else
			{
				ps.setInt(iIndex, indAvisoMtto ? 1 : 0);
				iIndex++;
			}
			if (codAvisoMttoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codAvisoMtto);
				iIndex++;
			}
			if (fecHorCierreAdmTsNull)
			{
				ps.setNull(iIndex, Types.TIMESTAMP);
				iIndex++;
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorCierreAdmTs.getTime()));
				iIndex++;
			}
			if (fecHorAperturaAdmTsNull)
			{
				ps.setNull(iIndex, Types.TIMESTAMP);
				iIndex++;
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecHorAperturaAdmTs.getTime()));
				iIndex++;
			}
			if (codNotificacionNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codNotificacion);
				iIndex++;
			}
			if (giustFallimentoNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
				iIndex++;
			}
			else
			{
				ps.setInt(iIndex, giustFallimento ? 1 : 0);
				iIndex++;
			}
			if (fecBloqueoTsNull)
			{
				ps.setNull(iIndex, Types.TIMESTAMP);
				iIndex++;
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecBloqueoTs.getTime()));
				iIndex++;
			}
			if (inteNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
				iIndex++;
			}
			else
			{
				ps.setInt(iIndex, inte ? 1 : 0);
				iIndex++;
			}
			if (flgAbiertaNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
				iIndex++;
			}
			else
			{
				ps.setInt(iIndex, flgAbierta ? 1 : 0);
				iIndex++;
			}
			if (flgCerradaNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
				iIndex++;
			}
			else
			{
				ps.setInt(iIndex, flgCerrada ? 1 : 0);
				iIndex++;
			}
			if (codTipoPeNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codTipoPe);
				iIndex++;
			}
			if (estadoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, estado);
				iIndex++;
			}
			if (provocaNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, provoca);
				iIndex++;
			}
			if (sistemaNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, sistema);
				iIndex++;
			}
			if (subsistemaNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, subsistema);
				iIndex++;
			}
			if (comunicanteNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, comunicante);
				iIndex++;
			}
			if (codigoSapNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
				iIndex++;
			}
			else
			{
				ps.setString(iIndex, codigoSap);
				iIndex++;
			}
			// After 53 data columns, iIndex is 54 here. OPTIMIST_LOCK takes that last placeholder
			// and always receives 1.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();

		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Clears the modified flags, leaving the instance in the same state as one freshly loaded,
		// with lock 1.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Update a persistent instance of this class.
	 * 
	 * @param _connection The connection to use.
	 * 
	 * @return <code>true</code> if the update was ok.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Builds the SET list from the modified flags only. When nothing is modified, no SQL is
		// sent at all; the lock and the flags are left alone, and the method still returns true.
		StringBuffer strSet = new StringBuffer(1020);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Starting value for the new lock; both branches of the cycle test below overwrite it
		// before it is bound.
		long lNextOptimistLock = 1;
		if (idIncidenciaModified)
		{
			strSet.append(cFirstTime);
			// Column names in SET are unquoted, unlike the quoted names insert uses.
			strSet.append("ID_INCIDENCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codIninIncidenciasUsuModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_ININ_INCIDENCIAS_USU");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codNodoAsociadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_NODO_ASOCIADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorIniTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorFinTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codActFisicoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_ACT_FISICO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIninEstadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_ININ_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codFalloModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_FALLO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codOrigenModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_ORIGEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desPrelModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_PREL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desFinalModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_FINAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desEfectosPrelModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_EFECTOS_PREL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desEfectosFinalModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_EFECTOS_FINAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desPlanPrelModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_PLAN_PREL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desPlanFinalModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_PLAN_FINAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desPlanNotesModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_PLAN_NOTES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desCausaFinalModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_CAUSA_FINAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desCausaAparenteModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_CAUSA_APARENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desCausaRaizModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_CAUSA_RAIZ");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desSituacionPreviaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_SITUACION_PREVIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numMinNoIndisponibilidadModified)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_MIN_NO_INDISPONIBILIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numMinIndisponibilidadModified)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_MIN_INDISPONIBILIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioResponModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_RESPON");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorAltaTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ALTA_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desAntecedentesModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_ANTECEDENTES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numEnergIndisponibleModified)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_ENERG_INDISPONIBLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (potAfectadaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("POT_AFECTADA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indIngeModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_INGE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codModoFuncionamModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_MODO_FUNCIONAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codPrioridadModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_PRIORIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indPtrModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_PTR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indPtrCodigoUsuModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_PTR_CODIGO_USU");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indPtrDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_PTR_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indAvisoMttoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_AVISO_MTTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codAvisoMttoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_AVISO_MTTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCierreAdmTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CIERRE_ADM_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorAperturaAdmTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_APERTURA_ADM_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codNotificacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_NOTIFICACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (giustFallimentoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("GIUST_FALLIMENTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecBloqueoTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_BLOQUEO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (inteModified)
		{
			strSet.append(cFirstTime);
			strSet.append("INTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flgAbiertaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FLG_ABIERTA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flgCerradaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FLG_CERRADA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipoPeModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO_PE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (estadoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (provocaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PROVOCA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (sistemaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("SISTEMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (subsistemaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("SUBSISTEMA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (comunicanteModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COMUNICANTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codigoSapModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CODIGO_SAP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK=? is always appended to the SET list, but it does not count toward
		// hasColumnToUpdate, so a call with no modified data column never runs a statement.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// hasColumnToUpdate stays false after loadResultSet or a completed write until some setter
		// is called.
		if (hasColumnToUpdate)
		{
			// 77 is the length of the fixed prefix, 35 characters, plus the WHERE suffix, 42
			// characters, both appended below.
			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence.append("UPDATE CENOPE_ININ_INCIDENCIAS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INCIDENCIA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// Values are bound in the same order and under the same flags as the SET list
				// above. The three positions after them hold the new lock, the key and the old
				// lock, in that order.
				if (idIncidenciaModified)
				{
					if (idIncidenciaNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
						iIndex++;
					}
					else
					{
						psUpdate.setLong(iIndex, idIncidencia);
						iIndex++;
					}
				}
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codUsuarioAct);
						iIndex++;
					}
				}
				if (fecHorActModified)
				{
					if (fecHorActNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
						iIndex++;
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
						iIndex++;
					}
				}
				if (codIninIncidenciasUsuModified)
				{
					if (codIninIncidenciasUsuNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codIninIncidenciasUsu);
						iIndex++;
					}
				}
				if (codNodoAsociadoModified)
				{
					if (codNodoAsociadoNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codNodoAsociado);
						iIndex++;
					}
				}
				if (fecHorIniTsModified)
				{
					if (fecHorIniTsNull)
					{
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
						iIndex++;
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fecHorIniTs);
						iIndex++;
					}
				}
				if (fecHorFinTsModified)
				{
					if (fecHorFinTsNull)
					{
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
						iIndex++;
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fecHorFinTs);
						iIndex++;
					}
				}
				if (codActFisicoModified)
				{
					if (codActFisicoNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codActFisico);
						iIndex++;
					}
				}
				if (idIninEstadoModified)
				{
					if (idIninEstadoNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
						iIndex++;
					}
					else
					{
						psUpdate.setLong(iIndex, idIninEstado);
						iIndex++;
					}
				}
				if (codTipoModified)
				{
					if (codTipoNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codTipo);
						iIndex++;
					}
				}
				if (codFalloModified)
				{
					if (codFalloNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codFallo);
						iIndex++;
					}
				}
				if (codOrigenModified)
				{
					if (codOrigenNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codOrigen);
						iIndex++;
					}
				}
				if (desPrelModified)
				{
					if (desPrelNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, desPrel);
						iIndex++;
					}
				}
				if (desFinalModified)
				{
					if (desFinalNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, desFinal);
						iIndex++;
					}
				}
				if (desEfectosPrelModified)
				{
					if (desEfectosPrelNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, desEfectosPrel);
						iIndex++;
					}
				}
				if (desEfectosFinalModified)
				{
					if (desEfectosFinalNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, desEfectosFinal);
						iIndex++;
					}
				}
				if (desPlanPrelModified)
				{
					if (desPlanPrelNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, desPlanPrel);
						iIndex++;
					}
				}
				if (desPlanFinalModified)
				{
					if (desPlanFinalNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, desPlanFinal);
						iIndex++;
					}
				}
				if (desPlanNotesModified)
				{
					if (desPlanNotesNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, desPlanNotes);
						iIndex++;
					}
				}
				if (desCausaFinalModified)
				{
					if (desCausaFinalNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, desCausaFinal);
						iIndex++;
					}
				}
				if (desCausaAparenteModified)
				{
					if (desCausaAparenteNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, desCausaAparente);
						iIndex++;
					}
				}
				if (desCausaRaizModified)
				{
					if (desCausaRaizNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, desCausaRaiz);
						iIndex++;
					}
				}
				if (desSituacionPreviaModified)
				{
					if (desSituacionPreviaNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, desSituacionPrevia);
						iIndex++;
					}
				}
				if (numMinNoIndisponibilidadModified)
				{
					if (numMinNoIndisponibilidadNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
						iIndex++;
					}
					else
					{
						psUpdate.setLong(iIndex, numMinNoIndisponibilidad);
						iIndex++;
					}
				}
				if (numMinIndisponibilidadModified)
				{
					if (numMinIndisponibilidadNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
						iIndex++;
					}
					else
					{
						psUpdate.setLong(iIndex, numMinIndisponibilidad);
						iIndex++;
					}
				}
				if (codUsuarioResponModified)
				{
					if (codUsuarioResponNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codUsuarioRespon);
						iIndex++;
					}
				}
				if (fecHorAltaTsModified)
				{
					if (fecHorAltaTsNull)
					{
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
						iIndex++;
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fecHorAltaTs);
						iIndex++;
					}
				}
				if (desAntecedentesModified)
				{
					if (desAntecedentesNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, desAntecedentes);
						iIndex++;
					}
				}
				if (numEnergIndisponibleModified)
				{
					if (numEnergIndisponibleNull)
					{
						psUpdate.setNull(iIndex, Types.DOUBLE);
						iIndex++;
					}
					else
					{
						psUpdate.setDouble(iIndex, numEnergIndisponible);
						iIndex++;
					}
				}
				if (potAfectadaModified)
				{
					if (potAfectadaNull)
					{
						psUpdate.setNull(iIndex, Types.DOUBLE);
						iIndex++;
					}
					else
					{
						psUpdate.setDouble(iIndex, potAfectada);
						iIndex++;
					}
				}
				if (indIngeModified)
				{
					if (indIngeNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
						iIndex++;
					}
					else
					{
						if (indInge)
						{
							psUpdate.setInt(iIndex, 1);
							iIndex++;
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
							iIndex++;
						}
					}
				}
				if (codModoFuncionamModified)
				{
					if (codModoFuncionamNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codModoFuncionam);
						iIndex++;
					}
				}
				if (codPrioridadModified)
				{
					if (codPrioridadNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codPrioridad);
						iIndex++;
					}
				}
				if (indPtrModified)
				{
					if (indPtrNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
						iIndex++;
					}
					else
					{
						if (indPtr)
						{
							psUpdate.setInt(iIndex, 1);
							iIndex++;
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
							iIndex++;
						}
					}
				}
				if (indPtrCodigoUsuModified)
				{
					if (indPtrCodigoUsuNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, indPtrCodigoUsu);
						iIndex++;
					}
				}
				if (indPtrDateModified)
				{
					if (indPtrDateNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, indPtrDate);
						iIndex++;
					}
				}
				if (indAvisoMttoModified)
				{
					if (indAvisoMttoNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
						iIndex++;
					}
					else
					{
						if (indAvisoMtto)
						{
							psUpdate.setInt(iIndex, 1);
							iIndex++;
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
							iIndex++;
						}
					}
				}
				if (codAvisoMttoModified)
				{
					if (codAvisoMttoNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codAvisoMtto);
						iIndex++;
					}
				}
				if (fecHorCierreAdmTsModified)
				{
					if (fecHorCierreAdmTsNull)
					{
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
						iIndex++;
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fecHorCierreAdmTs);
						iIndex++;
					}
				}
				if (fecHorAperturaAdmTsModified)
				{
					if (fecHorAperturaAdmTsNull)
					{
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
						iIndex++;
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fecHorAperturaAdmTs);
						iIndex++;
					}
				}
				if (codNotificacionModified)
				{
					if (codNotificacionNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codNotificacion);
						iIndex++;
					}
				}
				if (giustFallimentoModified)
				{
					if (giustFallimentoNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
						iIndex++;
					}
					else
					{
						if (giustFallimento)
						{
							psUpdate.setInt(iIndex, 1);
							iIndex++;
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
							iIndex++;
						}
					}
				}
				if (fecBloqueoTsModified)
				{
					if (fecBloqueoTsNull)
					{
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
						iIndex++;
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fecBloqueoTs);
						iIndex++;
					}
				}
				if (inteModified)
				{
					if (inteNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
						iIndex++;
					}
					else
					{
						if (inte)
						{
							psUpdate.setInt(iIndex, 1);
							iIndex++;
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
							iIndex++;
						}
					}
				}
				if (flgAbiertaModified)
				{
					if (flgAbiertaNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
						iIndex++;
					}
					else
					{
						if (flgAbierta)
						{
							psUpdate.setInt(iIndex, 1);
							iIndex++;
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
							iIndex++;
						}
					}
				}
				if (flgCerradaModified)
				{
					if (flgCerradaNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
						iIndex++;
					}
					else
					{
						if (flgCerrada)
						{
							psUpdate.setInt(iIndex, 1);
							iIndex++;
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
							iIndex++;
						}
					}
				}
				if (codTipoPeModified)
				{
					if (codTipoPeNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codTipoPe);
						iIndex++;
					}
				}
				if (estadoModified)
				{
					if (estadoNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, estado);
						iIndex++;
					}
				}
				if (provocaModified)
				{
					if (provocaNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, provoca);
						iIndex++;
					}
				}
				if (sistemaModified)
				{
					if (sistemaNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, sistema);
						iIndex++;
					}
				}
				if (subsistemaModified)
				{
					if (subsistemaNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, subsistema);
						iIndex++;
					}
				}
				if (comunicanteModified)
				{
					if (comunicanteNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, comunicante);
						iIndex++;
					}
				}
				if (codigoSapModified)
				{
					if (codigoSapNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
						iIndex++;
					}
					else
					{
						psUpdate.setString(iIndex, codigoSap);
						iIndex++;
					}
				}
				// The lock cycles through 1 to 99: a value below 99 is incremented, and anything
				// else wraps to 1. For example, 5 becomes 6, 99 becomes 1, and a NULL lock held as
				// 0 becomes 1.
				if (optimistLock < 99)
				{
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				// The new lock fills the OPTIMIST_LOCK=? at the end of SET; the key and the old
				// lock then fill the two WHERE placeholders.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE clause uses the key currently held in memory, which is the same value
				// any SET of ID_INCIDENCIA writes in this statement.
				psUpdate.setLong(iIndex, idIncidencia);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key together with this lock, either because the
				// row is gone or because another write advanced its lock after this instance read
				// it. That case raises GcgcCorruptedRegisterException, and the in-memory lock and
				// flags stay unchanged.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_INCIDENCIAS");
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}
			// The instance adopts the new lock only after a successful update, so the next update
			// or delete matches the row just written. setOptimistLock raises optimistLockModified,
			// and the reset on the next line clears it again.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		// Returns true whether or not a statement was executed.
		return true;
	}

	/**
	 * Delete this instance of this class from database.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			// The row is matched on the key and the lock held here. A NULL key or lock is bound as
			// 0, because the primitive fields hold 0 in that case.
			ps.setLong(iIndex, idIncidencia);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// Zero affected rows raises GcgcCorruptedRegisterException, meaning the row is gone or
			// its lock has moved on. The modified flags are then left as they were.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_INCIDENCIAS");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Marks every column modified, so an insert of this same instance afterwards writes every
		// column back. The field values themselves are kept.
		setModifiedFlags();
		return true;
	}

	/**
	 * Read an instance of the class from the database identified by values of the
	 * primary key.
	 * 
	 * @param _connection The connection to use.
	 * @param _idIncidencia incoming primary key value.
	 * 
	 * @return CenopeIninIncidencias instance found, or <code>null</code> if none.
	 */
	public static CenopeIninIncidencias read(Connection _connection, long _idIncidencia) throws SQLException
	{
		// Returns null when no row has the key. Otherwise it returns a fully loaded instance with
		// every modified flag cleared.
		CenopeIninIncidencias refCenopeIninIncidencias = new CenopeIninIncidencias();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIncidencia);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// Only the first row of the result is loaded.
		if (rs.next())
		{
			refCenopeIninIncidencias.loadResultSet(rs);
		}
		else
		{
			refCenopeIninIncidencias = null;
		}
		// Under JDBC rules, closing the statement also closes its ResultSet, which has no separate
		// close call here.
		ps.close();
		return refCenopeIninIncidencias;
	}

	/**
	 * Load this instance from the specified result set.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Each column read is followed at once by wasNull, which reports on the most recent read.
		// Reordering these pairs, or putting another read between a getter and its wasNull, would
		// attach the wrong null state to a field.
		idIncidencia = _rs.getLong("ID_INCIDENCIA");
		idIncidenciaNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		// When the value is present, getDate runs twice, and wasNull still reflects FEC_HOR_ACT
		// because the second call is the latest read. The value is copied into a new Date built
		// from its milliseconds.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		// The lock is loaded like any other column, and it becomes the value that update and
		// delete test against.
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		codIninIncidenciasUsu = _rs.getString("COD_ININ_INCIDENCIAS_USU");
		codIninIncidenciasUsuNull = _rs.wasNull();
		codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		codNodoAsociadoNull = _rs.wasNull();
		// Unlike FEC_HOR_ACT, timestamps keep the object returned by the driver rather than a
		// rebuilt copy. The else branch makes the null assignment explicit.
		if (_rs.getTimestamp("FEC_HOR_INI_TS") != null)
			fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
		else
			fecHorIniTs = null;
		fecHorIniTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null)
			fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
		else
			fecHorFinTs = null;
		fecHorFinTsNull = _rs.wasNull();
		codActFisico = _rs.getString("COD_ACT_FISICO");
		codActFisicoNull = _rs.wasNull();
		idIninEstado = _rs.getLong("ID_ININ_ESTADO");
		idIninEstadoNull = _rs.wasNull();
		codTipo = _rs.getString("COD_TIPO");
		codTipoNull = _rs.wasNull();
		codFallo = _rs.getString("COD_FALLO");
		codFalloNull = _rs.wasNull();
		codOrigen = _rs.getString("COD_ORIGEN");
		codOrigenNull = _rs.wasNull();
		desPrel = _rs.getString("DES_PREL");
		desPrelNull = _rs.wasNull();
		desFinal = _rs.getString("DES_FINAL");
		desFinalNull = _rs.wasNull();
		desEfectosPrel = _rs.getString("DES_EFECTOS_PREL");
		desEfectosPrelNull = _rs.wasNull();
		desEfectosFinal = _rs.getString("DES_EFECTOS_FINAL");
		desEfectosFinalNull = _rs.wasNull();
		desPlanPrel = _rs.getString("DES_PLAN_PREL");
		desPlanPrelNull = _rs.wasNull();
		desPlanFinal = _rs.getString("DES_PLAN_FINAL");
		desPlanFinalNull = _rs.wasNull();
		desPlanNotes = _rs.getString("DES_PLAN_NOTES");
		desPlanNotesNull = _rs.wasNull();
		desCausaFinal = _rs.getString("DES_CAUSA_FINAL");
		desCausaFinalNull = _rs.wasNull();
		desCausaAparente = _rs.getString("DES_CAUSA_APARENTE");
		desCausaAparenteNull = _rs.wasNull();
		desCausaRaiz = _rs.getString("DES_CAUSA_RAIZ");
		desCausaRaizNull = _rs.wasNull();
		desSituacionPrevia = _rs.getString("DES_SITUACION_PREVIA");
		desSituacionPreviaNull = _rs.wasNull();
		// getLong returns 0 for SQL NULL, so the flag from wasNull is what separates a stored 0
		// from NULL.
		numMinNoIndisponibilidad = _rs.getLong("NUM_MIN_NO_INDISPONIBILIDAD");
		numMinNoIndisponibilidadNull = _rs.wasNull();
		numMinIndisponibilidad = _rs.getLong("NUM_MIN_INDISPONIBILIDAD");
		numMinIndisponibilidadNull = _rs.wasNull();
		codUsuarioRespon = _rs.getString("COD_USUARIO_RESPON");
		codUsuarioResponNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_ALTA_TS") != null)
			fecHorAltaTs = _rs.getTimestamp("FEC_HOR_ALTA_TS");
		else
			fecHorAltaTs = null;
		fecHorAltaTsNull = _rs.wasNull();
		desAntecedentes = _rs.getString("DES_ANTECEDENTES");
		desAntecedentesNull = _rs.wasNull();
		numEnergIndisponible = _rs.getDouble("NUM_ENERG_INDISPONIBLE");
		numEnergIndisponibleNull = _rs.wasNull();
		potAfectada = _rs.getDouble("POT_AFECTADA");
		potAfectadaNull = _rs.wasNull();
		// getBoolean maps a stored 0 to false and a stored 1 to true, reading back what the insert
		// and update paths write for boolean columns.
		indInge = _rs.getBoolean("IND_INGE");
		indIngeNull = _rs.wasNull();
		codModoFuncionam = _rs.getString("COD_MODO_FUNCIONAM");
		codModoFuncionamNull = _rs.wasNull();
		codPrioridad = _rs.getString("COD_PRIORIDAD");
		codPrioridadNull = _rs.wasNull();
		indPtr = _rs.getBoolean("IND_PTR");
		indPtrNull = _rs.wasNull();
		indPtrCodigoUsu = _rs.getString("IND_PTR_CODIGO_USU");
		indPtrCodigoUsuNull = _rs.wasNull();
		indPtrDate = _rs.getString("IND_PTR_DATE");
		indPtrDateNull = _rs.wasNull();
		indAvisoMtto = _rs.getBoolean("IND_AVISO_MTTO");
		indAvisoMttoNull = _rs.wasNull();
		codAvisoMtto = _rs.getString("COD_AVISO_MTTO");
		codAvisoMttoNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_CIERRE_ADM_TS") != null)
			fecHorCierreAdmTs = _rs.getTimestamp("FEC_HOR_CIERRE_ADM_TS");
		else
			fecHorCierreAdmTs = null;
		fecHorCierreAdmTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_APERTURA_ADM_TS") != null)
			fecHorAperturaAdmTs = _rs.getTimestamp("FEC_HOR_APERTURA_ADM_TS");
		else
			fecHorAperturaAdmTs = null;
		fecHorAperturaAdmTsNull = _rs.wasNull();
		codNotificacion = _rs.getString("COD_NOTIFICACION");
		codNotificacionNull = _rs.wasNull();
		giustFallimento = _rs.getBoolean("GIUST_FALLIMENTO");
		giustFallimentoNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_BLOQUEO_TS") != null)
			fecBloqueoTs = _rs.getTimestamp("FEC_BLOQUEO_TS");
		else
			fecBloqueoTs = null;
		fecBloqueoTsNull = _rs.wasNull();
		inte = _rs.getBoolean("INTE");
		inteNull = _rs.wasNull();
		flgAbierta = _rs.getBoolean("FLG_ABIERTA");
		flgAbiertaNull = _rs.wasNull();
		flgCerrada = _rs.getBoolean("FLG_CERRADA");
		flgCerradaNull = _rs.wasNull();
		codTipoPe = _rs.getString("COD_TIPO_PE");
		codTipoPeNull = _rs.wasNull();
		estado = _rs.getString("ESTADO");
		estadoNull = _rs.wasNull();
		provoca = _rs.getString("PROVOCA");
		provocaNull = _rs.wasNull();
		sistema = _rs.getString("SISTEMA");
		sistemaNull = _rs.wasNull();
		subsistema = _rs.getString("SUBSISTEMA");
		subsistemaNull = _rs.wasNull();
		comunicante = _rs.getString("COMUNICANTE");
		comunicanteNull = _rs.wasNull();
		codigoSap = _rs.getString("CODIGO_SAP");
		codigoSapNull = _rs.wasNull();
		// The flags are cleared last, so a loaded instance counts as unchanged, and update on it
		// sends nothing until a setter runs.
		resetModifiedFlags();
	}

	/**
	 * Search in the CENOPE_ININ_INCIDENCIAS table for instances of CenopeIninIncidencias
	 * matching _where criteria and sorting by _sort criteria. Load the results into a
	 * Vector and return it
	 * 
	 * @param _connection The connection to use.
	 * @param _where SQL where clause.
	 * @param _sort Order by concatenated column names separated by commas (,) with <em>ASC</em> or <em>DESC</em>
	 * keywords.
	 * 
	 * @return Vector with CenopeIninIncidencias instances.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		// The trailing space lets WHERE or ORDER BY follow directly. _where and _sort are spliced
		// into the statement as SQL text, so each must be a complete, valid SQL fragment; a null
		// or blank value leaves its clause out.
		String query = "SELECT * FROM CENOPE_ININ_INCIDENCIAS ";
		if (_where != null && _where.trim().length() > 0)
		{ // Has WHERE dinamic conditions
			query += "WHERE " + _where + " ";
		}
		// A null or whitespace-only _sort omits ORDER BY and leaves row order to the database. The
		// extra space before ORDER BY has no effect on the SQL.
		if (_sort != null && _sort.trim().length() > 0)
		{ // Has ORDER BY columns to sort.
			query += " ORDER BY " + _sort + " ";
		}
		// A plain Statement is used because the SQL is assembled at run time and has no
		// parameters.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeIninIncidenciases = new Vector();
		// Each row becomes a new instance through loadResultSet, so every returned element starts
		// with its modified flags cleared and its lock set from the row.
		while (ls_rs.next())
		{
			CenopeIninIncidencias myCenopeIninIncidencias = new CenopeIninIncidencias();
			myCenopeIninIncidencias.loadResultSet(ls_rs);
			myCenopeIninIncidenciases.addElement(myCenopeIninIncidencias);
		}
		// The result set and the statement are closed before returning, so the Vector holds
		// objects that need no further database cleanup.
		ls_rs.close();
		myStatement.close();
		// Returns an empty Vector, not null, when nothing matches.
		return myCenopeIninIncidenciases;
	}

	/**
	 * Search in the CENOPE_ININ_INCIDENCIAS table for instances of CenopeIninIncidencias
	 * matching _where criteria and sorting by _sort criteria. Load the results into a
	 * Iterator and return it
	 * 
	 * @param _connection The connection to use.
	 * @param _where SQL where clause.
	 * @param _sort Order by concatenated column names separated by commas (,) with <em>ASC</em> or <em>DESC</em>
	 * keywords.
	 * 
	 * @return Iterator of CenopeIninIncidencias instances.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		// Builds the query the same way as search, but hands the open ResultSet to SQLIterator
		// instead of reading all rows into memory.
		String query = "SELECT * FROM CENOPE_ININ_INCIDENCIAS ";
		if (_where != null && _where.trim().length() > 0)
		{ // Has WHERE dinamic conditions
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{ // Has ORDER BY columns to sort.
			query += " ORDER BY " + _sort + " ";
		}
		// The Statement is not closed here. It stays open until the caller closes the returned
		// iterator, which closes both the ResultSet and this Statement.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Constructing the iterator already moves to the first row, so an empty result is known
		// before the first hasNext call.
		ISQLIterator itCenopeIninIncidenciases = new SQLIterator(ls_rs);
		return itCenopeIninIncidenciases;
	}

	/**
	 * Counts in the CENOPE_ININ_INCIDENCIAS table for all instances of CenopeIninIncidencias
	 * matching _where criteria.
	 * 
	 * @param _connection The connection to use.
	 * @param _where SQL where clause.
	 * 
	 * @return long record count.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		// COUNT(*) always yields exactly one row, even with no matches, so next() is called
		// without checking its result. No matching rows gives 0.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_INCIDENCIAS ";
		if (_where != null && _where.trim().length() > 0)
		{ // Has WHERE dinamic conditions
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Get the <em>SUM</em> function over a column, using optional filtering conditions.
	 * 
	 * @param _connection The connection to use.
	 * @param _where SQL where clause.
	 * @param _columnName Name of the column.
	 * 
	 * @return double numeric result of the <em>sum</em> function.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		// _columnName is spliced into SUM(...) as text. Every caller in this class passes a fixed
		// column name from one of the sum methods above.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_INCIDENCIAS ";
		if (_where != null && _where.trim().length() > 0)
		{ // Has WHERE dinamic conditions
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// SUM returns one row even with no matches, and its value is then SQL NULL, which
		// getDouble turns into 0.0. For example, POT_AFECTADA values 10.5, 4 and NULL sum to 14.5,
		// because SUM skips NULLs, while no matching rows give 0.0.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Get a function over a column, using optional filtering conditions.
	 * 
	 * @param _connection The connection to use.
	 * @param _where SQL where clause.
	 * @param _columnName Name of the column.
	 * @param _function Name of the function.
	 * 
	 * @return Object numeric result of the function.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
		String _function) throws SQLException
	{
		// Builds SELECT f(column) AS CALCULATION with both the function and the column spliced in
		// as text. maxByCriteria and minByCriteria are the only callers, and they pass MAX or MIN.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION "
			+ "FROM CENOPE_ININ_INCIDENCIAS ";
		if (_where != null && _where.trim().length() > 0)
		{ // Has WHERE dinamic conditions
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// If there is no row, or the aggregate is SQL NULL because nothing matched, the result
		// stays null.
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			// Numeric results delivered as BigDecimal become Double, so a MAX of 42 comes back as
			// 42.0. Timestamps become a java.sql.Date with the same milliseconds. Any other type
			// is returned as the driver supplied it.
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Get the <em>MAX</em> function over a column, using optional filtering conditions.
	 * 
	 * @param _connection The connection to use.
	 * @param _where SQL where clause.
	 * @param _columnName Name of the column.
	 * 
	 * @return Object numeric result of the function.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		// _columnName passes through to the SQL as text. The result type depends on that column,
		// after the conversions in functionByCriteria, and is null when no row matches.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Get the <em>MIN</em> function over a column, using optional filtering conditions.
	 * 
	 * @param _connection The connection to use.
	 * @param _where SQL where clause.
	 * @param _columnName Name of the column.
	 * 
	 * @return Object numeric result of the function.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		// Applies the same text splicing and result conversions as maxByCriteria, with MIN as the
		// function.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Generate the primary key of this entity using the given connection.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		// Replaces the key with the value that the default sequence generator returns for
		// CENOPE_SEQ_ININ_INCIDENCIAS, passing this class's name along. Going through
		// setIdIncidencia marks the key non-null and modified, so the next insert includes it.
		setIdIncidencia(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
			"CENOPE_SEQ_ININ_INCIDENCIAS", getClass().getName(), _connection));

	}

	/**
	 * Generate the primary key of this entity.
	 */
	public void newId() throws SQLException
	{
		// Borrows a pooled connection for the sequence call and returns it in finally, so the
		// connection goes back to the pool even if generating the key throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			// conn stays null when getConnection itself throws, and in that case there is nothing
			// to free.
			if (conn != null)
				refPool.freeConnection(conn);
		}

	}

	/** 
	* Iterator wrapper for a result set of CenopeIninIncidencias instances.
	* 
	*/
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * The ResultSet being walked. It belongs to the iterator from construction until close.
		 */
		ResultSet rs;
		/**
		 * Look-ahead flag, true while rs is positioned on a row that has not yet been handed out.
		 */
		boolean ne;

		/**
		 * Moves to the first row immediately, so hasNext is a plain field read that never moves
		 * the cursor.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * Gives the same answer however often it is called between calls to next.
		 */
		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row into a new instance and then advances, so the flag always
		 * describes the row the following call will return.
		 */
		public Object next() throws SQLException
		{
			// Past the last row this throws NoSuchElementException rather than returning null.
			if (hasNext())
			{
				CenopeIninIncidencias myCenopeIninIncidencias = new CenopeIninIncidencias();
				myCenopeIninIncidencias.loadResultSet(rs);
				// The advance comes after loading, because loadResultSet reads the columns of the
				// row the cursor is on.
				ne = rs.next();
				return myCenopeIninIncidencias;
			}
			else
				throw new NoSuchElementException();
		}

		/**
		 * Closes both the ResultSet and the Statement that produced it, which searchIterator left
		 * open.
		 */
		@Override
		public void close() throws SQLException
		{
			// The Statement is fetched first, because under JDBC rules calls on a closed ResultSet
			// raise SQLException.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
