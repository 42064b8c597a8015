/*
 * Maps rows of table CENOPE_CEI_EVO_DAT to objects and back, with ID_EVO_DAT as the key of each
 * row. Each column is held as a value, a null flag and a modified flag. Setters record a value and
 * mark its column modified, and loadResultSet clears every modified flag. insert and update build
 * their SQL only from the modified columns and always add OPTIMIST_LOCK. update and delete match
 * both the id and the lock value the object holds, and throw when no row matches, so the object
 * must first be read, loaded or inserted. Static helpers run caller-written WHERE and ORDER BY
 * text for lists, iterators, counts, sums, maxima and minima, and newId takes a key from a
 * database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
 * A new instance starts with every column null and unmodified. Its fields change only through the
 * setters, loadResultSet, copy, the insert and update paths, and delete.
 */
public class CenopeCeiEvoDat {

	/**
	 * Lists all fifteen columns with fifteen placeholders in one fixed order, and insertAll binds
	 * its parameters in exactly that order, so adding or moving a column means changing both
	 * places together.
	 */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_CEI_EVO_DAT(ID_EVO_DAT,ID_SECUENCIAL_ELEMENTOS,ID_PAR_TIP_1,ID_PAR_1,FLG_COS_1,ID_PAR_TIP_2,ID_PAR_2,FLG_COS_2,FEC_INI_REP_TS,FEC_FIN_REP_TS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Matches both the key and the lock value, so a row whose OPTIMIST_LOCK has moved on since
	 * this object last saw it is left in place and delete reports zero rows. Parameters are bound
	 * as id first, then lock.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_CEI_EVO_DAT WHERE ID_EVO_DAT=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column, and loadResultSet reads them by name, so the column order in the table
	 * does not matter here.
	 */
	private static final String SQL_READ =
		"SELECT * FROM CENOPE_CEI_EVO_DAT WHERE ID_EVO_DAT=?";

	/**
	 * Each column is kept as a triple of value, null flag and modified flag. A new object
	 * therefore reports every column as null, and insert or update would write none of them until
	 * a setter runs.
	 */
	private long idEvoDat;
	private boolean idEvoDatNull = true;
	private boolean idEvoDatModified = false;

	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;

	private long idParTip1;
	private boolean idParTip1Null = true;
	private boolean idParTip1Modified = false;

	private long idPar1;
	private boolean idPar1Null = true;
	private boolean idPar1Modified = false;

	/**
	 * For String columns the null flag follows the reference. A stored text "null" is not null
	 * here, although the getter hides it as an empty string.
	 */
	private String flgCos1;
	private boolean flgCos1Null = true;
	private boolean flgCos1Modified = false;

	private long idParTip2;
	private boolean idParTip2Null = true;
	private boolean idParTip2Modified = false;

	private long idPar2;
	private boolean idPar2Null = true;
	private boolean idPar2Modified = false;

	private String flgCos2;
	private boolean flgCos2Null = true;
	private boolean flgCos2Modified = false;

	/**
	 * The two timestamp columns keep the exact Timestamp reference they were given or loaded, and
	 * are bound with setTimestamp.
	 */
	private Timestamp fecIniRepTs;
	private boolean fecIniRepTsNull = true;
	private boolean fecIniRepTsModified = false;

	private Timestamp fecFinRepTs;
	private boolean fecFinRepTsNull = true;
	private boolean fecFinRepTsModified = false;

	/**
	 * The creation and update dates are held as java.sql.Date, but every write binds them as a
	 * Timestamp built from their millisecond value, so any time part they carry is sent to the
	 * database.
	 */
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	/**
	 * Set to 1 by insert and insertAll, advanced by update, and compared in the WHERE clause of
	 * update and delete.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public long getIdEvoDat() {
		return idEvoDat;
	}

	/**
	 * Marks the key as modified, so insert includes it and update puts it in the SET list.
	 * update's WHERE clause also uses this field, so changing the id on a loaded object makes
	 * update look for the row under the new id.
	 */
	public void setIdEvoDat(long _idEvoDat) {
		idEvoDat = _idEvoDat;
		idEvoDatModified = true;
		idEvoDatNull = false;
	}

	/**
	 * Leaves the value at 0, so getIdEvoDat cannot tell null from zero and callers must ask
	 * isNullIdEvoDat. insert and update bind SQL NULL for a null column in their SET or column
	 * list, but the WHERE clauses of update and delete bind the raw field, which is then 0.
	 */
	public void setNullIdEvoDat() {
		idEvoDat = 0;
		idEvoDatModified = true;
		idEvoDatNull = true;
	}

	/**
	 * Like the other sum methods, this passes a fixed column name to sumByCriteria. _where is raw
	 * SQL text without the WHERE keyword, and a blank or null value sums the whole table.
	 */
	public static double sumIdEvoDat(
		Connection _connection,
		String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "ID_EVO_DAT");
	}

	public boolean isNullIdEvoDat() {
		return idEvoDatNull;
	}

	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = false;
	}

	public void setNullIdSecuencialElementos() {
		idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
		idSecuencialElementosNull = true;
	}

	public static double sumIdSecuencialElementos(
		Connection _connection,
		String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}

	public long getIdParTip1() {
		return idParTip1;
	}

	public void setIdParTip1(long _idParTip1) {
		idParTip1 = _idParTip1;
		idParTip1Modified = true;
		idParTip1Null = false;
	}

	public void setNullIdParTip1() {
		idParTip1 = 0;
		idParTip1Modified = true;
		idParTip1Null = true;
	}

	public static double sumIdParTip1(
		Connection _connection,
		String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAR_TIP_1");
	}

	public boolean isNullIdParTip1() {
		return idParTip1Null;
	}

	public long getIdPar1() {
		return idPar1;
	}

	public void setIdPar1(long _idPar1) {
		idPar1 = _idPar1;
		idPar1Modified = true;
		idPar1Null = false;
	}

	public void setNullIdPar1() {
		idPar1 = 0;
		idPar1Modified = true;
		idPar1Null = true;
	}

	public static double sumIdPar1(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAR_1");
	}

	public boolean isNullIdPar1() {
		return idPar1Null;
	}

	/**
	 * Never returns null: both a null reference and the literal text "null" come back as "". Only
	 * isNullFlgCos1 tells them apart. After loading SQL NULL it returns "" with isNull true, while
	 * a stored "null" text returns "" with isNull false.
	 */
	public String getFlgCos1() {
		if (flgCos1 == null)
			return "";
		if (flgCos1.equals("null"))
			return "";
		return flgCos1;
	}

	/**
	 * Passing null has the same effect as setNullFlgCos1. An empty string is not null and is
	 * written as an empty string by insert and update.
	 */
	public void setFlgCos1(String _flgCos1) {
		flgCos1 = _flgCos1;
		flgCos1Modified = true;
		flgCos1Null = (flgCos1 == null);
	}

	public void setNullFlgCos1() {
		flgCos1 = null;
		flgCos1Modified = true;
		flgCos1Null = true;
	}

	public boolean isNullFlgCos1() {
		return flgCos1Null;
	}

	public long getIdParTip2() {
		return idParTip2;
	}

	public void setIdParTip2(long _idParTip2) {
		idParTip2 = _idParTip2;
		idParTip2Modified = true;
		idParTip2Null = false;
	}

	public void setNullIdParTip2() {
		idParTip2 = 0;
		idParTip2Modified = true;
		idParTip2Null = true;
	}

	public static double sumIdParTip2(
		Connection _connection,
		String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAR_TIP_2");
	}

	public boolean isNullIdParTip2() {
		return idParTip2Null;
	}

	public long getIdPar2() {
		return idPar2;
	}

	public void setIdPar2(long _idPar2) {
		idPar2 = _idPar2;
		idPar2Modified = true;
		idPar2Null = false;
	}

	public void setNullIdPar2() {
		idPar2 = 0;
		idPar2Modified = true;
		idPar2Null = true;
	}

	public static double sumIdPar2(Connection _connection, String _where)
			throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAR_2");
	}

	public boolean isNullIdPar2() {
		return idPar2Null;
	}

	/**
	 * Follows the same rules as getFlgCos1: null or the literal text "null" gives "", and
	 * isNullFlgCos2 is the only way to tell them apart.
	 */
	public String getFlgCos2() {
		if (flgCos2 == null)
			return "";
		if (flgCos2.equals("null"))
			return "";
		return flgCos2;
	}

	public void setFlgCos2(String _flgCos2) {
		flgCos2 = _flgCos2;
		flgCos2Modified = true;
		flgCos2Null = (flgCos2 == null);
	}

	public void setNullFlgCos2() {
		flgCos2 = null;
		flgCos2Modified = true;
		flgCos2Null = true;
	}

	public boolean isNullFlgCos2() {
		return flgCos2Null;
	}

	/**
	 * Returns the stored Timestamp object itself. Changing it in place alters what a later write
	 * sends, but it does not set the modified flag.
	 */
	public Timestamp getFecIniRepTs() {
		return fecIniRepTs;
	}

	/**
	 * Stores the given reference, and the null flag is derived from it, so passing null is the
	 * same as setNullFecIniRepTs.
	 */
	public void setFecIniRepTs(Timestamp _fecIniRepTs) {
		fecIniRepTs = _fecIniRepTs;
		fecIniRepTsModified = true;
		fecIniRepTsNull = (fecIniRepTs == null);
	}

	public void setNullFecIniRepTs() {
		fecIniRepTs = null;
		fecIniRepTsModified = true;
		fecIniRepTsNull = true;
	}

	public boolean isNullFecIniRepTs() {
		return fecIniRepTsNull;
	}

	public Timestamp getFecFinRepTs() {
		return fecFinRepTs;
	}

	public void setFecFinRepTs(Timestamp _fecFinRepTs) {
		fecFinRepTs = _fecFinRepTs;
		fecFinRepTsModified = true;
		fecFinRepTsNull = (fecFinRepTs == null);
	}

	public void setNullFecFinRepTs() {
		fecFinRepTs = null;
		fecFinRepTsModified = true;
		fecFinRepTsNull = true;
	}

	public boolean isNullFecFinRepTs() {
		return fecFinRepTsNull;
	}

	public Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	/**
	 * Stores the given Date unchanged. setFecHorCreacionExtended does exactly the same, so the two
	 * are interchangeable.
	 */
	public void setFecHorCreacion(Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
		fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (fecHorCreacion == null);
	}

	public void setNullFecHorCreacion() {
		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns rather than the argument
	 * itself, and computes the null flag from that stored result. setFecHorActExtended skips the
	 * helper.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Stores the Date exactly as given. copy uses this variant, so a value already held is not
	 * passed through the helper a second time.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * Returns "" for both a null reference and the literal text "null". isNullCodUsuarioAct is the
	 * only way to tell a real NULL apart.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/**
	 * Returns "" for both a null reference and the literal text "null". isNullProgramaAct is the
	 * only way to tell a real NULL apart.
	 */
	public String getProgramaAct() {
		if (programaAct == null)
			return "";
		if (programaAct.equals("null"))
			return "";
		return programaAct;
	}

	public void setProgramaAct(String _programaAct) {
		programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (programaAct == null);
	}

	public void setNullProgramaAct() {
		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	public boolean isNullProgramaAct() {
		return programaActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * insert and update put OPTIMIST_LOCK in their SQL whatever this flag says. The value set here
	 * is what update and delete compare against the row in their WHERE clause.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(
		Connection _connection,
		String _where)
		throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Each null column is copied through its setNull method and every other column through its
	 * setter, so every column in the copy ends up marked modified. String values pass through the
	 * getters, so a stored "null" text arrives in the copy as "". Timestamp and Date objects are
	 * shared with the original, not duplicated.
	 */
	public CenopeCeiEvoDat copy() {
		CenopeCeiEvoDat newObj = new CenopeCeiEvoDat();
		if( idEvoDatNull )
			newObj.setNullIdEvoDat();
		else
			newObj.setIdEvoDat( getIdEvoDat() );
		if( idSecuencialElementosNull )
			newObj.setNullIdSecuencialElementos();
		else
			newObj.setIdSecuencialElementos( getIdSecuencialElementos() );
		if( idParTip1Null )
			newObj.setNullIdParTip1();
		else
			newObj.setIdParTip1( getIdParTip1() );
		if( idPar1Null )
			newObj.setNullIdPar1();
		else
			newObj.setIdPar1( getIdPar1() );
		if( flgCos1Null )
			newObj.setNullFlgCos1();
		else
			newObj.setFlgCos1( getFlgCos1() );
		if( idParTip2Null )
			newObj.setNullIdParTip2();
		else
			newObj.setIdParTip2( getIdParTip2() );
		if( idPar2Null )
			newObj.setNullIdPar2();
		else
			newObj.setIdPar2( getIdPar2() );
		if( flgCos2Null )
			newObj.setNullFlgCos2();
		else
			newObj.setFlgCos2( getFlgCos2() );
		if( fecIniRepTsNull )
			newObj.setNullFecIniRepTs();
		else
			newObj.setFecIniRepTs( getFecIniRepTs() );
		if( fecFinRepTsNull )
			newObj.setNullFecFinRepTs();
		else
			newObj.setFecFinRepTs( getFecFinRepTs() );
		if( fecHorCreacionNull )
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacion( getFecHorCreacion() );
		if( fecHorActNull )
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended( getFecHorAct() );
		if( codUsuarioActNull )
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct( getCodUsuarioAct() );
		if( programaActNull )
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct( getProgramaAct() );
		if( optimistLockNull )
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock( getOptimistLock() );
		return newObj;
	}

	/**
	 * Runs after a successful insert, insertAll or update and at the end of loadResultSet, so the
	 * next update writes only the columns changed after that point.
	 */
	protected void resetModifiedFlags() {
		idEvoDatModified = false;
		idSecuencialElementosModified = false;
		idParTip1Modified = false;
		idPar1Modified = false;
		flgCos1Modified = false;
		idParTip2Modified = false;
		idPar2Modified = false;
		flgCos2Modified = false;
		fecIniRepTsModified = false;
		fecFinRepTsModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}

	/**
	 * Runs after a successful delete, so the object, whose values are kept, can be passed to
	 * insert again and every column, nulls included, is written.
	 */
	protected void setModifiedFlags() {
		idEvoDatModified = true;
		idSecuencialElementosModified = true;
		idParTip1Modified = true;
		idPar1Modified = true;
		flgCos1Modified = true;
		idParTip2Modified = true;
		idPar2Modified = true;
		flgCos2Modified = true;
		fecIniRepTsModified = true;
		fecFinRepTsModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

	/**
	 * Builds the column and placeholder lists from the modified flags. For example, with only the
	 * id and ID_PAR_1 set, it writes the columns ID_EVO_DAT, ID_PAR_1, FEC_HOR_CREACION and
	 * OPTIMIST_LOCK, bound as parameters 1 to 4.
	 */
	public boolean insert(Connection _connection)
		throws SQLException {
		StringBuffer strColumns = new StringBuffer(231);
		StringBuffer strValues = new StringBuffer(45);
		int iIndex;
		char cFirstTime = ' ';
		PreparedStatement ps = null;

		// The creation date defaults to the current time only while its column is unmodified. An
		// explicit setNullFecHorCreacion marks it modified, so NULL is inserted instead.
		if( !fecHorCreacionModified )
			setFecHorCreacion( new Date( System.currentTimeMillis() ) );

		// cFirstTime puts a space before the first item and commas before the later ones. It
		// changes to ',' after the first appended column, so placeholders line up one-to-one with
		// column names.
		if (idEvoDatModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_EVO_DAT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idSecuencialElementosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idParTip1Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAR_TIP_1");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPar1Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAR_1");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (flgCos1Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FLG_COS_1");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idParTip2Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAR_TIP_2");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idPar2Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_PAR_2");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (flgCos2Modified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FLG_COS_2");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecIniRepTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_INI_REP_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecFinRepTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_FIN_REP_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_CREACION");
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
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PROGRAMA_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended last, outside the flag checks, so it is always inserted and is
		// bound to 1 at the end of the parameter list.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// 42 is the length of the fixed text: "INSERT INTO CENOPE_CEI_EVO_DAT(" has 31 characters,
		// ") VALUES (" has 10, and ")" has 1.
		StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length() );
		strSentence.append("INSERT INTO CENOPE_CEI_EVO_DAT(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		try {
			iIndex = 1;
			// The binding below must walk the columns in the same order as the lists above. iIndex
			// advances only for modified columns, so it stays in step with the placeholders.
			ps = _connection.prepareStatement(strSentence.toString());
			if (idEvoDatModified) {
				if (idEvoDatNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idEvoDat);
				}
				iIndex = iIndex + 1;
			}
			if (idSecuencialElementosModified) {
				if (idSecuencialElementosNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idSecuencialElementos);
				}
				iIndex = iIndex + 1;
			}
			if (idParTip1Modified) {
				if (idParTip1Null) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idParTip1);
				}
				iIndex = iIndex + 1;
			}
			if (idPar1Modified) {
				if (idPar1Null) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPar1);
				}
				iIndex = iIndex + 1;
			}
			if (flgCos1Modified) {
				if (flgCos1Null) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, flgCos1);
				}
				iIndex = iIndex + 1;
			}
			if (idParTip2Modified) {
				if (idParTip2Null) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idParTip2);
				}
				iIndex = iIndex + 1;
			}
			if (idPar2Modified) {
				if (idPar2Null) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPar2);
				}
				iIndex = iIndex + 1;
			}
			if (flgCos2Modified) {
				if (flgCos2Null) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, flgCos2);
				}
				iIndex = iIndex + 1;
			}
			if (fecIniRepTsModified) {
				if (fecIniRepTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecIniRepTs);
				}
				iIndex = iIndex + 1;
			}
			if (fecFinRepTsModified) {
				if (fecFinRepTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecFinRepTs);
				}
				iIndex = iIndex + 1;
			}
			if (fecHorCreacionModified) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					// The Date is converted to a Timestamp of the same millisecond value, so its
					// full instant is bound and not just a date.
					ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
				}
				iIndex = iIndex + 1;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex = iIndex + 1;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex = iIndex + 1;
			}
			if (programaActModified) {
				if (programaActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, programaAct);
				}
				iIndex = iIndex + 1;
			}
			ps.setLong(iIndex, 1);
			// The object's lock becomes 1 before executeUpdate runs. If the insert fails, the
			// object still holds 1 and its modified flags are left set.
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		// Flags are cleared only after executeUpdate succeeds. On an exception they stay set, so a
		// retry writes the same columns again.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Binds all fifteen columns whatever the modified flags say. Unlike insert, it does not
	 * default the creation date, so a null creation date is inserted as NULL.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException {
		int iIndex;
		PreparedStatement ps = null;

		try {
			iIndex = 1;
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idEvoDatNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idEvoDat);
			}
			iIndex = iIndex + 1;
			if (idSecuencialElementosNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idSecuencialElementos);
			}
			iIndex = iIndex + 1;
			if (idParTip1Null) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idParTip1);
			}
			iIndex = iIndex + 1;
			if (idPar1Null) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPar1);
			}
			iIndex = iIndex + 1;
			if (flgCos1Null) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, flgCos1);
			}
			iIndex = iIndex + 1;
			if (idParTip2Null) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idParTip2);
			}
			iIndex = iIndex + 1;
			if (idPar2Null) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPar2);
			}
			iIndex = iIndex + 1;
			if (flgCos2Null) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, flgCos2);
			}
			iIndex = iIndex + 1;
			if (fecIniRepTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				// Here the timestamps are wrapped in new Timestamp objects of the same millisecond
				// value, while insert binds the stored objects directly.
				ps.setTimestamp(iIndex, new Timestamp(fecIniRepTs.getTime()));
			}
			iIndex = iIndex + 1;
			if (fecFinRepTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecFinRepTs.getTime()));
			}
			iIndex = iIndex + 1;
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
			}
			iIndex = iIndex + 1;
			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex = iIndex + 1;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex = iIndex + 1;
			if (programaActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, programaAct);
			}
			iIndex = iIndex + 1;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null)
				ps.close();
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes only the modified columns plus the next lock value. If no data column is modified,
	 * nothing is executed, the lock stays as it is, and true is still returned.
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(261);
		char cFirstTime = ' ';
		int iIndex;
		PreparedStatement psUpdate;
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idEvoDatModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_EVO_DAT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSecuencialElementosModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idParTip1Modified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_TIP_1");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPar1Modified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_1");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flgCos1Modified) {
			strSet.append(cFirstTime);
			strSet.append("FLG_COS_1");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idParTip2Modified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_TIP_2");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPar2Modified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_2");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (flgCos2Modified) {
			strSet.append(cFirstTime);
			strSet.append("FLG_COS_2");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecIniRepTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_INI_REP_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecFinRepTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_FIN_REP_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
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
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK always ends the SET list. It does not count toward hasColumnToUpdate, so a
		// change to the lock alone never triggers a write.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			// 69 is the length of the fixed text: "UPDATE CENOPE_CEI_EVO_DAT SET " has 30
			// characters and the WHERE clause has 39.
			StringBuffer strSentence = new StringBuffer(69 + strSet.length() );
			strSentence.append("UPDATE CENOPE_CEI_EVO_DAT SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_EVO_DAT=? AND OPTIMIST_LOCK=?");

			psUpdate = null;
			try {
				iIndex = 1;
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idEvoDatModified) {
					if (idEvoDatNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idEvoDat);
					}
					iIndex = iIndex + 1;
				}
				if (idSecuencialElementosModified) {
					if (idSecuencialElementosNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idSecuencialElementos);
					}
					iIndex = iIndex + 1;
				}
				if (idParTip1Modified) {
					if (idParTip1Null) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idParTip1);
					}
					iIndex = iIndex + 1;
				}
				if (idPar1Modified) {
					if (idPar1Null) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPar1);
					}
					iIndex = iIndex + 1;
				}
				if (flgCos1Modified) {
					if (flgCos1Null) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, flgCos1);
					}
					iIndex = iIndex + 1;
				}
				if (idParTip2Modified) {
					if (idParTip2Null) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idParTip2);
					}
					iIndex = iIndex + 1;
				}
				if (idPar2Modified) {
					if (idPar2Null) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPar2);
					}
					iIndex = iIndex + 1;
				}
				if (flgCos2Modified) {
					if (flgCos2Null) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, flgCos2);
					}
					iIndex = iIndex + 1;
				}
				if (fecIniRepTsModified) {
					if (fecIniRepTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecIniRepTs);
					}
					iIndex = iIndex + 1;
				}
				if (fecFinRepTsModified) {
					if (fecFinRepTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecFinRepTs);
					}
					iIndex = iIndex + 1;
				}
				if (fecHorCreacionModified) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(
							iIndex,
							new Timestamp(fecHorCreacion.getTime()));
					}
					iIndex = iIndex + 1;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(
							iIndex,
							new Timestamp(fecHorAct.getTime()));
					}
					iIndex = iIndex + 1;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex = iIndex + 1;
				}
				if (programaActModified) {
					if (programaActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, programaAct);
					}
					iIndex = iIndex + 1;
				}
				// The lock counter wraps back to 1 after 99
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				// The new lock fills the SET placeholder, then the id and the old lock fill the
				// WHERE clause. For example, an object loaded with lock 7 sends SET
				// OPTIMIST_LOCK=8 and WHERE OPTIMIST_LOCK=7, and one holding 99 sends 1.
				psUpdate.setLong(iIndex, lNextOptimistLock );
				iIndex = iIndex + 1;
				psUpdate.setLong(iIndex, idEvoDat);
				iIndex = iIndex + 1;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means the id no longer exists or the row's lock differs from the one
				// held here. The exception is thrown before the lock and flags change, so the
				// caller can reload the row with read and apply the change again.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_EVO_DAT");
				}
			} finally {
				if (psUpdate != null)
					psUpdate.close();
			}

			// The object takes the new lock only after the row was written, so a later update or
			// delete matches the value now stored in the table.
			setOptimistLock( lNextOptimistLock );
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Binds the current idEvoDat and optimistLock fields directly, ignoring their null flags, so a
	 * null id is sent as 0.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException {
		int iIndex;
		PreparedStatement ps = null;

		try {
			iIndex = 1;
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idEvoDat);
			iIndex = iIndex + 1;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_EVO_DAT");
			}
		} finally {
			if (ps != null)
				ps.close();
		}

		// The object keeps its values after the row is gone, and every column is marked modified.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns null when no row has the given id, otherwise a fully loaded object whose flags are
	 * clean. Only the first row is read. Closing the statement also closes its result set.
	 */
	public static CenopeCeiEvoDat read(Connection _connection, long _idEvoDat)
		throws SQLException {
		CenopeCeiEvoDat refCenopeCeiEvoDat = new CenopeCeiEvoDat();
		PreparedStatement ps = null;
		int iIndex;
		ResultSet rs = null;

		iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idEvoDat);
		iIndex = iIndex + 1;
		rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeCeiEvoDat.loadResultSet(rs);
		} else {
			refCenopeCeiEvoDat = null;
		}
		ps.close();

		return refCenopeCeiEvoDat;
	}

	/**
	 * Copies the row under the cursor, read by column name, so the caller must already have moved
	 * the cursor onto a row. Each wasNull call checks the get that ran just before it.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {

		idEvoDat = _rs.getLong("ID_EVO_DAT");
		idEvoDatNull = _rs.wasNull();
		idSecuencialElementos =
			_rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		idParTip1 = _rs.getLong("ID_PAR_TIP_1");
		idParTip1Null = _rs.wasNull();
		idPar1 = _rs.getLong("ID_PAR_1");
		idPar1Null = _rs.wasNull();
		flgCos1 = _rs.getString("FLG_COS_1");
		flgCos1Null = _rs.wasNull();
		idParTip2 = _rs.getLong("ID_PAR_TIP_2");
		idParTip2Null = _rs.wasNull();
		idPar2 = _rs.getLong("ID_PAR_2");
		idPar2Null = _rs.wasNull();
		flgCos2 = _rs.getString("FLG_COS_2");
		flgCos2Null = _rs.wasNull();
		// The timestamp is fetched twice when present. The second fetch reads the same column, so
		// the wasNull call that follows still reports on FEC_INI_REP_TS.
		if (_rs.getTimestamp("FEC_INI_REP_TS") != null) {
			fecIniRepTs = _rs.getTimestamp("FEC_INI_REP_TS");
		} else {
			fecIniRepTs = null;
		}
		fecIniRepTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_FIN_REP_TS") != null) {
			fecFinRepTs = _rs.getTimestamp("FEC_FIN_REP_TS");
		} else {
			fecFinRepTs = null;
		}
		fecFinRepTsNull = _rs.wasNull();
		// The stored value is a new Date built from the millisecond value that getDate returns.
		if (_rs.getDate("FEC_HOR_CREACION") != null) {
			fecHorCreacion =
				new Date(
					_rs.getDate("FEC_HOR_CREACION").getTime());
		} else {
			fecHorCreacion = null;
		}
		fecHorCreacionNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct =
				new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		// Clearing the flags makes a freshly loaded object count as unchanged. The null flags and
		// lock come from the database, ready for the WHERE clause of a later update or delete.
		resetModifiedFlags();
		return;
	}

	/**
	 * Returns a Vector of loaded objects, or an empty Vector when nothing matches. _where and
	 * _sort are SQL text without their keywords.
	 */
	public static Vector search(
		Connection _connection,
		String _where,
		String _sort)
		throws SQLException {

		CenopeCeiEvoDat myCenopeCeiEvoDat;
		Vector myCenopeCeiEvoDates;
		String query = "SELECT * FROM CENOPE_CEI_EVO_DAT ";
		// Blank or null texts are skipped, and the others are inserted verbatim. For example,
		// _where "ID_PAR_1 = 5" and _sort "FEC_INI_REP_TS DESC" give SELECT * FROM
		// CENOPE_CEI_EVO_DAT WHERE ID_PAR_1 = 5 ORDER BY FEC_INI_REP_TS DESC.
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		myCenopeCeiEvoDates = new Vector();
		// Every matching row is loaded into memory before the method returns, so the result set
		// and statement can be closed right away.
		while (ls_rs.next()) {
			myCenopeCeiEvoDat = new CenopeCeiEvoDat();
			myCenopeCeiEvoDat.loadResultSet(ls_rs);
			myCenopeCeiEvoDates.addElement(myCenopeCeiEvoDat);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeCeiEvoDates;
	}

	/**
	 * Builds the same query as search but loads rows one at a time through SQLIterator. The
	 * statement and result set stay open until the caller calls close on the returned iterator.
	 */
	public static ISQLIterator searchIterator(
		Connection _connection,
		String _where,
		String _sort)
		throws SQLException {

		String query = "SELECT * FROM CENOPE_CEI_EVO_DAT ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeCeiEvoDates = new SQLIterator(ls_rs);
		return itCenopeCeiEvoDates;
	}

	/**
	 * COUNT(*) always returns exactly one row, even when nothing matches, so the first next()
	 * lands on it.
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_EVO_DAT ";
		if ((_where != null) && (_where.trim().length() > 0)) {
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
	 * Backs the public sum methods, each of which passes one fixed column name. SUM over zero
	 * matching rows is SQL NULL, and getDouble turns that into 0.
	 */
	private static double sumByCriteria(
		Connection _connection,
		String _where,
		String _columnName)
		throws SQLException {
		String query =
			"SELECT SUM("
				+ _columnName
				+ ") AS SUMATORY FROM CENOPE_CEI_EVO_DAT ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Places the function name and the column name straight into the SELECT. Only maxByCriteria
	 * and minByCriteria call it, passing MAX and MIN.
	 */
	private static Object functionByCriteria(
		Connection _connection,
		String _where,
		String _columnName,
		String _function)
		throws SQLException {
		String query =
			"SELECT "
				+ _function
				+ "("
				+ _columnName
				+ ") AS CALCULATION FROM CENOPE_CEI_EVO_DAT ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// The result stays null when no row comes back or the aggregate is SQL NULL, because null
		// matches neither instanceof check.
		if( ls_rs.next() ) {
			obj_result = ls_rs.getObject("CALCULATION");
			// A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date of the
			// same millisecond value. Any other type is returned as the driver gave it.
			if( obj_result instanceof BigDecimal )
				obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
			else
				if( obj_result instanceof Timestamp )
					obj_result = new Date( ((Timestamp)obj_result).getTime() );
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * The column name comes from the caller, and the type of the result depends on that column, as
	 * converted by functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Draws the next value from the sequence CENOPE_SEQ_CEI_EVO_DAT and stores it through
	 * setIdEvoDat, which marks the id modified. No row is written. If the query returns no row,
	 * the id is left unchanged.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_EVO_DAT.NEXTVAL FROM DUAL");
			if (rs.next())
				setIdEvoDat( rs.getLong( 1 ) );
			rs.close();
		} finally {
			if( st != null )
				st.close();
		}
	}

	/**
	 * Borrows a connection from the Pool singleton for the sequence query and gives it back in the
	 * finally block, even when newId throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if( conn != null )
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Keeps a one-row lookahead in ne, so hasNext can answer without moving the cursor, and next
	 * both loads the current row and advances.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		/**
		 * Moves to the first row straight away, so ne is already false for an empty result.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		// ISQLIterator interface

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the row under the cursor before advancing it. Once the rows run out, it throws
		 * NoSuchElementException instead of returning null.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeCeiEvoDat myCenopeCeiEvoDat = new CenopeCeiEvoDat();
				myCenopeCeiEvoDat.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCeiEvoDat;
			} else {
				throw new NoSuchElementException();
			}
		}

		/**
		 * The statement is fetched before the result set is closed, because getStatement cannot be
		 * called on a closed result set. Closing it releases what searchIterator left open.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
