/*
 * Maps one row of CENOPE_RELA_PARAM_INFO to an object and runs that row's insert, update, delete,
 * read and aggregate queries over a Connection the caller supplies. Two byte masks drive
 * everything. __flagsNul marks which columns hold SQL NULL and starts with every bit set, and
 * __flagsMod marks which columns the setters changed. Bits 1, 2, 4, 8, 16, 32, 64 and 128 stand
 * for ID_RELA_PARAM_INFO, COD_USUARIO_ACT, FEC_HOR_ACT, OPTIMIST_LOCK, NUM_ORDEN, COD_PARAM_INFO,
 * ID_RELA_EV_ACT and IND_DESCRIPCION. insert and update write only flagged columns plus
 * OPTIMIST_LOCK, while update and delete match the row by id and by the lock value last read or
 * written. loadResultSet fills an object from a SELECT * row and clears the modified mask, and
 * searchIterator hands back a lazy iterator whose close releases the statement.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Relacion entre parametros propios de un evento de operacion y parametros de 
 * evento de informacion.
 */
public class CenopeRelaParamInfo {

	/** insert sentence that inserts all columns */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_PARAM_INFO(ID_RELA_PARAM_INFO,COD_USUARIO_ACT,FEC_HOR_ACT,NUM_ORDEN,COD_PARAM_INFO,ID_RELA_EV_ACT,IND_DESCRIPCION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

	/** delete sentence for the primary key */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_PARAM_INFO WHERE ID_RELA_PARAM_INFO=? AND OPTIMIST_LOCK=?";

	/** retrieve sentence for the primary key */
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_PARAM_INFO WHERE ID_RELA_PARAM_INFO=?";

	/** Secuencia de la tabla. */
	private long idRelaParamInfo;

	/** Usuario actualizador del registro */
	private String codUsuarioAct;

	/** Fecha actualizacion del registro */
	private Date fecHorAct;

	/** Bloqueo optimista del registro */
	private long optimistLock;

	/** Numero de orden. */
	private long numOrden;

	/** Codigo del parametro propio del evento de operacion. */
	private String codParamInfo;

	/** Secuencia de la tabla CENOPE_RELA_EV_ACT. */
	private long idRelaEvAct;

	/** Si TRUE indica que el valor a mostrar del parametro de evento de infomacion es el valor descripcion. FALSE valor nominal. */
	private boolean indDescripcion;

	/** Bit mask that indicates which fields are NULL */
	private byte __flagsNul = -1;

	/** Bit mask that indicates which columns have been modified */
	private byte __flagsMod = 0;

	/** Creates a new instance of CenopeRelaParamInfo */
	public CenopeRelaParamInfo() {
	}

	/** Obtains value of field idRelaParamInfo */
	public long getIdRelaParamInfo() {
		return idRelaParamInfo;
	}

	/** Sets value of field idRelaParamInfo */
	public void setIdRelaParamInfo(long _idRelaParamInfo) {
		idRelaParamInfo = _idRelaParamInfo;
		// Setting a value marks bit 1 modified and clears its null bit. The (byte) cast keeps the
		// complement inside the byte mask: ~1 is -2, so -1 & -2 leaves 0xFE.
		__flagsMod |= 1;
		__flagsNul &= (byte)~1;
	}

	/** Sets NULL to field idRelaParamInfo */
	public void setNullIdRelaParamInfo() {
		// A NULL id is held as 0 in the field, and only bit 1 of __flagsNul tells it apart from a
		// real 0. insert and update bind SQL NULL from that bit, not from the field.
		idRelaParamInfo = 0L;
		__flagsMod |= 1;
		__flagsNul |= 1;
	}

	/**  Returns sum of IdRelaParamInfo for specified criteria */
	public static double sumIdRelaParamInfo(Connection _connection, String _where) throws SQLException {
		// Delegates to sumByCriteria with the column name. _where is raw SQL condition text, and a
		// sum over no matching rows comes back as 0.
		return sumByCriteria(_connection, _where, "ID_RELA_PARAM_INFO");
	}

	/** Checks if field idRelaParamInfo is NULL */
	public boolean isNullIdRelaParamInfo() {
		return (__flagsNul&1) != 0L;
	}

	/** Obtains value of field codUsuarioAct */
	public String getCodUsuarioAct() {
		// A null field and the literal text "null" both come back as an empty string, so this
		// getter cannot tell them apart. isNullCodUsuarioAct reports the SQL NULL state.
		if (codUsuarioAct == null)
			return "";

		if (codUsuarioAct.equals("null"))
			return "";

		return codUsuarioAct;
	}

	/** Sets value of field codUsuarioAct */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		__flagsMod |= 2;
		// Passing null acts like setNullCodUsuarioAct: the null bit follows the argument, while
		// the modified bit is set either way.
		__flagsNul = (byte)(codUsuarioAct == null ? __flagsNul|2 : __flagsNul&~2);
	}

	/** Sets NULL to field codUsuarioAct */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		__flagsMod |= 2;
		__flagsNul |= 2;
	}

	/** Checks if field codUsuarioAct is NULL */
	public boolean isNullCodUsuarioAct() {
		return (__flagsNul&2) != 0L;
	}

	/** Obtains value of field fecHorAct */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/** Sets value of field fecHorAct */
	public void setFecHorAct(Date _fecHorAct) {
		// Routes the date through SQLLanguageHelper.simpleDateWithoutTime and takes the null bit
		// from the stored result. setFecHorActExtended below stores the date as given, and copy
		// relies on it.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= 4;
		__flagsNul = (byte)(fecHorAct == null ? __flagsNul|4 : __flagsNul&~4);
	}

	/** Sets value of field fecHorAct including time data */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		__flagsMod |= 4;
		__flagsNul = (byte)(fecHorAct == null ? __flagsNul|4 : __flagsNul&~4);
	}

	/** Sets NULL to field fecHorAct */
	public void setNullFecHorAct() {
		fecHorAct = null;
		__flagsMod |= 4;
		__flagsNul |= 4;
	}

	/** Checks if field fecHorAct is NULL */
	public boolean isNullFecHorAct() {
		return (__flagsNul&4) != 0L;
	}

	/** Obtains value of field optimistLock */
	public long getOptimistLock() {
		return optimistLock;
	}

	/** Sets value of field optimistLock */
	public void setOptimistLock(long _optimistLock) {
		// The lock is normally set by insert, insertAll and update rather than by callers. update
		// and delete bind this value in their WHERE clause, so changing it by hand makes them
		// match a different row or none.
		optimistLock = _optimistLock;
		__flagsMod |= 8;
		__flagsNul &= (byte)~8;
	}

	/** Sets NULL to field optimistLock */
	public void setNullOptimistLock() {
		// The field resets to 0 and only bit 8 records the NULL; insert and update still write a
		// lock value of their own.
		optimistLock = 0L;
		__flagsMod |= 8;
		__flagsNul |= 8;
	}

	/**  Returns sum of OptimistLock for specified criteria */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/** Checks if field optimistLock is NULL */
	public boolean isNullOptimistLock() {
		return (__flagsNul&8) != 0L;
	}

	/** Obtains value of field numOrden */
	public long getNumOrden() {
		return numOrden;
	}

	/** Sets value of field numOrden */
	public void setNumOrden(long _numOrden) {
		numOrden = _numOrden;
		__flagsMod |= 16;
		__flagsNul &= (byte)~16;
	}

	/** Sets NULL to field numOrden */
	public void setNullNumOrden() {
		numOrden = 0L;
		__flagsMod |= 16;
		__flagsNul |= 16;
	}

	/**  Returns sum of NumOrden for specified criteria */
	public static double sumNumOrden(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_ORDEN");
	}

	/** Checks if field numOrden is NULL */
	public boolean isNullNumOrden() {
		return (__flagsNul&16) != 0L;
	}

	/** Obtains value of field codParamInfo */
	public String getCodParamInfo() {
		// Same rule as getCodUsuarioAct: null or the text "null" reads as empty.
		if (codParamInfo == null)
			return "";

		if (codParamInfo.equals("null"))
			return "";

		return codParamInfo;
	}

	/** Sets value of field codParamInfo */
	public void setCodParamInfo(String _codParamInfo) {
		codParamInfo = _codParamInfo;
		__flagsMod |= 32;
		__flagsNul = (byte)(codParamInfo == null ? __flagsNul|32 : __flagsNul&~32);
	}

	/** Sets NULL to field codParamInfo */
	public void setNullCodParamInfo() {
		codParamInfo = null;
		__flagsMod |= 32;
		__flagsNul |= 32;
	}

	/** Checks if field codParamInfo is NULL */
	public boolean isNullCodParamInfo() {
		return (__flagsNul&32) != 0L;
	}

	/** Obtains value of field idRelaEvAct */
	public long getIdRelaEvAct() {
		return idRelaEvAct;
	}

	/** Sets value of field idRelaEvAct */
	public void setIdRelaEvAct(long _idRelaEvAct) {
		idRelaEvAct = _idRelaEvAct;
		__flagsMod |= 64;
		__flagsNul &= (byte)~64;
	}

	/** Sets NULL to field idRelaEvAct */
	public void setNullIdRelaEvAct() {
		idRelaEvAct = 0L;
		__flagsMod |= 64;
		__flagsNul |= 64;
	}

	/**  Returns sum of IdRelaEvAct for specified criteria */
	public static double sumIdRelaEvAct(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_EV_ACT");
	}

	/** Checks if field idRelaEvAct is NULL */
	public boolean isNullIdRelaEvAct() {
		return (__flagsNul&64) != 0L;
	}

	/** Obtains value of field indDescripcion */
	public boolean getIndDescripcion() {
		return indDescripcion;
	}

	/** Sets value of field indDescripcion */
	public void setIndDescripcion(boolean _indDescripcion) {
		indDescripcion = _indDescripcion;
		// Stored in the database as 1 or 0. Bit 128 is the sign bit of both byte masks, and the
		// tests in this class still detect it after int promotion: (byte)-128 & 128 is 128.
		__flagsMod |= 128;
		__flagsNul &= (byte)~128;
	}

	/** Sets NULL to field indDescripcion */
	public void setNullIndDescripcion() {
		indDescripcion = false;
		__flagsMod |= 128;
		__flagsNul |= 128;
	}

	/**  Returns sum of IndDescripcion for specified criteria */
	public static double sumIndDescripcion(Connection _connection, String _where) throws SQLException {
		// IND_DESCRIPCION is written as 1 or 0, so this sum counts the matching rows whose flag is
		// true. Three true and two false rows give 3.0.
		return sumByCriteria(_connection, _where, "IND_DESCRIPCION");
	}

	/** Checks if field indDescripcion is NULL */
	public boolean isNullIndDescripcion() {
		return (__flagsNul&128) != 0L;
	}

	/** Clonates the object */
	public CenopeRelaParamInfo copy() {
		// Each column goes through its setter, so the copy has the same null mask and every
		// modified bit set. Inserting the copy therefore writes every column.
		CenopeRelaParamInfo newObj = new CenopeRelaParamInfo();

		if ((__flagsNul & 1L) != 0L)
			newObj.setNullIdRelaParamInfo();
		else
			newObj.setIdRelaParamInfo(getIdRelaParamInfo());

		// Strings are copied through their getters, so a stored "null" text becomes an empty
		// string in the copy, not NULL.
		if ((__flagsNul & 2L) != 0L)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());

		// setFecHorActExtended keeps any time part; setFecHorAct would route the date through
		// simpleDateWithoutTime first.
		if ((__flagsNul & 4L) != 0L)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());

		if ((__flagsNul & 8L) != 0L)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		if ((__flagsNul & 16L) != 0L)
			newObj.setNullNumOrden();
		else
			newObj.setNumOrden(getNumOrden());

		if ((__flagsNul & 32L) != 0L)
			newObj.setNullCodParamInfo();
		else
			newObj.setCodParamInfo(getCodParamInfo());

		if ((__flagsNul & 64L) != 0L)
			newObj.setNullIdRelaEvAct();
		else
			newObj.setIdRelaEvAct(getIdRelaEvAct());

		if ((__flagsNul & 128L) != 0L)
			newObj.setNullIndDescripcion();
		else
			newObj.setIndDescripcion(getIndDescripcion());

		return newObj;
	}

	/** Resets modified flags */
	protected void resetModifiedFlags() {
		// Clearing the eight bits one by one leaves __flagsMod at 0. This runs after a successful
		// insert, insertAll or update, and after loadResultSet.
		__flagsMod &= (byte)~1;
		__flagsMod &= (byte)~2;
		__flagsMod &= (byte)~4;
		__flagsMod &= (byte)~8;
		__flagsMod &= (byte)~16;
		__flagsMod &= (byte)~32;
		__flagsMod &= (byte)~64;
		__flagsMod &= (byte)~128;
	}

	/** Sets modified flags */
	protected void setModifiedFlags() {
		// Called after delete, so a later insert of the same object writes all of its columns
		// again.
		__flagsMod |= 1;
		__flagsMod |= 2;
		__flagsMod |= 4;
		__flagsMod |= 8;
		__flagsMod |= 16;
		__flagsMod |= 32;
		__flagsMod |= 64;
		__flagsMod |= 128;
	}

	/** Inserts object into database */
	public boolean insert(Connection _connection) throws SQLException {
		// Column and placeholder lists come from the modified mask only. Columns never set are
		// left out of the statement and take whatever the database gives an omitted column.
		StringBuffer strColumns = new StringBuffer(133);
		StringBuffer strValues = new StringBuffer(24);
		// cFirstTime starts as a space and becomes a comma after the first column, so no trailing
		// separator needs trimming. With only bits 1 and 32 modified, the columns read '
		// "ID_RELA_PARAM_INFO","COD_PARAM_INFO","OPTIMIST_LOCK"' and the values ' ?,?,?'.
		char cFirstTime = ' ';

		if ((__flagsMod & 1L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_PARAM_INFO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & 2L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & 4L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & 16L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_ORDEN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & 32L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_PARAM_INFO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & 64L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_EV_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if ((__flagsMod & 128L) != 0L) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_DESCRIPCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is added whatever bit 8 says, because the lock is always inserted as 1.
		// Bit 8 is never consulted in this method, so a lock set by the caller is not written.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_RELA_PARAM_INFO(");
		strSentence.append(strColumns).append(") VALUES (");
		strSentence.append(strValues).append(")");

		PreparedStatement ps = null;
		// iIndex walks the placeholders in the same order and under the same mask tests as the
		// column list above. The two blocks must stay in step, or values land in the wrong
		// columns.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if ((__flagsMod & 1L) != 0L) {
				if ((__flagsNul & 1L) != 0L)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaParamInfo);

				iIndex++;
			}

			if ((__flagsMod & 2L) != 0L) {
				if ((__flagsNul & 2L) != 0L)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);

				iIndex++;
			}

			if ((__flagsMod & 4L) != 0L) {
				// The date is bound as a Timestamp, so any time part kept by setFecHorActExtended
				// reaches the column.
				if ((__flagsNul & 4L) != 0L)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));

				iIndex++;
			}

			if ((__flagsMod & 16L) != 0L) {
				if ((__flagsNul & 16L) != 0L)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, numOrden);

				iIndex++;
			}

			if ((__flagsMod & 32L) != 0L) {
				if ((__flagsNul & 32L) != 0L)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codParamInfo);

				iIndex++;
			}

			if ((__flagsMod & 64L) != 0L) {
				if ((__flagsNul & 64L) != 0L)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaEvAct);

				iIndex++;
			}

			if ((__flagsMod & 128L) != 0L) {
				// The boolean is written as NUMERIC 1 or 0, and NULL when bit 128 is set.
				if ((__flagsNul & 128L) != 0L)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					if (indDescripcion) 
						ps.setInt(iIndex, 1);
					else 
						ps.setInt(iIndex, 0);

				iIndex++;
			}

			// The last placeholder is always OPTIMIST_LOCK. The object's lock is set to 1 before
			// execution so it matches the stored row; setOptimistLock also sets bit 8, which
			// resetModifiedFlags clears afterwards.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null)
				ps.close();
		}

		// Reached only when executeUpdate did not throw. On an SQLException the modified flags
		// stay set, though optimistLock already reads 1; the statement is closed in finally either
		// way.
		resetModifiedFlags();
		return true;
	}

	/** Inserts all record into database */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			// Binds every column in the fixed order of SQL_INSERT_ALL and ignores the modified
			// mask. A column never set is written as NULL, because its null bit is still set from
			// construction.
			if ((__flagsNul & 1L) != 0L)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaParamInfo);

			iIndex++;

			if ((__flagsNul & 2L) != 0L)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);

			iIndex++;

			if ((__flagsNul & 4L) != 0L)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));

			iIndex++;

			if ((__flagsNul & 16L) != 0L)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, numOrden);

			iIndex++;

			if ((__flagsNul & 32L) != 0L)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codParamInfo);

			iIndex++;

			if ((__flagsNul & 64L) != 0L)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaEvAct);

			iIndex++;

			if ((__flagsNul & 128L) != 0L)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex, indDescripcion?1:0);

			iIndex++;

			// As in insert, the lock placeholder comes last and is always stored as 1.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null)
				ps.close();
		}

		resetModifiedFlags();
		return true;
	}

	/** Updates object in the database */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Builds the SET list from the modified mask, like insert. hasColumnToUpdate skips the
		// statement entirely when no data column changed, in which case nothing is sent and the
		// lock stays as it is.
		StringBuffer strSet = new StringBuffer(149);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if ((__flagsMod & 1L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_PARAM_INFO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 2L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 4L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 16L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("NUM_ORDEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 32L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("COD_PARAM_INFO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 64L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_EV_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if ((__flagsMod & 128L) != 0L) {
			strSet.append(cFirstTime);
			strSet.append("IND_DESCRIPCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK is always in the SET list, so a successful update both writes the data and
		// moves the lock on.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(81 + strSet.length());
			strSentence.append("UPDATE CENOPE_RELA_PARAM_INFO SET ");
			strSentence.append(strSet);
			// The row is matched by id and by the lock value this object last read or wrote. If
			// another writer has moved the lock since then, no row matches.
			strSentence.append(" WHERE ID_RELA_PARAM_INFO=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if ((__flagsMod & 1L) != 0L) {
					if ((__flagsNul & 1L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idRelaParamInfo);

					iIndex++;
				}

				if ((__flagsMod & 2L) != 0L) {
					if ((__flagsNul & 2L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);

					iIndex++;
				}

				if ((__flagsMod & 4L) != 0L) {
					if ((__flagsNul & 4L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));

					iIndex++;
				}

				if ((__flagsMod & 16L) != 0L) {
					if ((__flagsNul & 16L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, numOrden);

					iIndex++;
				}

				if ((__flagsMod & 32L) != 0L) {
					if ((__flagsNul & 32L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codParamInfo);

					iIndex++;
				}

				if ((__flagsMod & 64L) != 0L) {
					if ((__flagsNul & 64L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idRelaEvAct);

					iIndex++;
				}

				if ((__flagsMod & 128L) != 0L) {
					if ((__flagsNul & 128L) != 0L)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						if (indDescripcion) 
							psUpdate.setInt(iIndex, 1);
						else 
							psUpdate.setInt(iIndex, 0);

					iIndex++;
				}

				// The lock cycles through 1..99: 5 becomes 6, 98 becomes 99 and 99 wraps to 1. A
				// lock of 0, as on an object never read or inserted, becomes 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE id is bound from idRelaParamInfo as it is now. When bit 1 is modified,
				// the same value goes to both SET and WHERE.
				psUpdate.setLong(iIndex, idRelaParamInfo);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means the id is absent or the lock no longer matches, reported as
				// GcgcCorruptedRegisterException. The object's lock and flags are then left
				// unchanged.
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_PARAM_INFO");
			}
			finally {
				if (psUpdate != null)
					psUpdate.close();
			}

			// Only after a successful update does the object take the new lock, so the next update
			// or delete matches the row just written. setOptimistLock sets bit 8, and
			// resetModifiedFlags clears it right after.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	/** Deletes object from database */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// Deletes by id and current lock. An object whose lock another update has moved affects no
		// row and throws GcgcCorruptedRegisterException.
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idRelaParamInfo);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_PARAM_INFO");
		}
		finally {
			if (ps != null)
				ps.close();
		}

		// Marks every column modified once the row is gone, so calling insert on this object
		// writes all of its current values again.
		setModifiedFlags();
		return true;
	}

	/** Retrieves object from database */
	public static CenopeRelaParamInfo read(Connection _connection, long _idRelaParamInfo) throws SQLException {
		// Returns null when no row has the given id. Otherwise the object comes back with its
		// modified mask cleared by loadResultSet.
		CenopeRelaParamInfo refCenopeRelaParamInfo = new CenopeRelaParamInfo();

		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idRelaParamInfo);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeRelaParamInfo.loadResultSet(rs);
		}
		else
			refCenopeRelaParamInfo = null;

		// The ResultSet is not closed directly; under JDBC, closing its PreparedStatement closes
		// it too.
		ps.close();
		return refCenopeRelaParamInfo;
	}

	/** Given a valid ResultSet from any query, retrieves an object */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		// Each read is followed by wasNull, which sets or clears that column's null bit. The field
		// value alone cannot tell NULL from 0 or false.
		idRelaParamInfo = _rs.getLong("ID_RELA_PARAM_INFO");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul|1 : __flagsNul&~1);

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul|2 : __flagsNul&~2);

		// getDate is called twice, and the second call supplies the value. wasNull below refers to
		// that last read of FEC_HOR_ACT, and the value is rebuilt as a java.sql.Date from its
		// milliseconds.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul|4 : __flagsNul&~4);

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul|8 : __flagsNul&~8);

		numOrden = _rs.getLong("NUM_ORDEN");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul|16 : __flagsNul&~16);

		codParamInfo = _rs.getString("COD_PARAM_INFO");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul|32 : __flagsNul&~32);

		idRelaEvAct = _rs.getLong("ID_RELA_EV_ACT");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul|64 : __flagsNul&~64);

		// A NULL IND_DESCRIPCION reads as false, with bit 128 set.
		indDescripcion = _rs.getBoolean("IND_DESCRIPCION");
		__flagsNul = (byte)(_rs.wasNull() ? __flagsNul|128 : __flagsNul&~128);

		// With the modified mask cleared, the loaded object looks unchanged. A following update
		// writes only the columns touched by later setters.
		resetModifiedFlags();
	}

	/** Search using a criteria in SQL */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// The where and sort fragments are appended as SQL text rather than bound, so callers pass
		// complete expressions; a null or blank fragment is left out.
		String query = "SELECT * FROM CENOPE_RELA_PARAM_INFO ";
		if (_where!=null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		// A where of "NUM_ORDEN > 2" with sort "NUM_ORDEN" yields SELECT * FROM
		// CENOPE_RELA_PARAM_INFO WHERE NUM_ORDEN > 2  ORDER BY NUM_ORDEN.
		if (_sort!=null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		CenopeRelaParamInfo myCenopeRelaParamInfo;
		// Every row is loaded before the method returns. With no matches, the Vector is empty, not
		// null.
		Vector myCenopeRelaParamInfoes = new Vector();
		while (ls_rs.next()) {
			myCenopeRelaParamInfo = new CenopeRelaParamInfo();
			myCenopeRelaParamInfo.loadResultSet(ls_rs);
			myCenopeRelaParamInfoes.addElement(myCenopeRelaParamInfo);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeRelaParamInfoes;
	}

	/** Retrieves an iterator using a criteria in SQL */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_RELA_PARAM_INFO ";
		if (_where!=null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		if (_sort!=null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		// The Statement and ResultSet stay open after return. The iterator owns them and its close
		// releases both, so callers must close it.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeRelaParamInfoes = new SQLIterator(ls_rs);
		return itCenopeRelaParamInfoes;
	}

	/** Returns number of rows for a query */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_PARAM_INFO ";
		if (_where!=null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields one row, so the result of next is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/** Performs a SUM function on specified column */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// _columnName is placed inside SUM(...) as text. SQL SUM over no rows gives NULL, which
		// getDouble turns into 0.0.
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_PARAM_INFO ";
		if (_where!=null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/** Performs a SQL function on specified column */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// _function and _columnName form the select expression: MAX and NUM_ORDEN give SELECT
		// MAX(NUM_ORDEN) AS CALCULATION FROM CENOPE_RELA_PARAM_INFO.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_PARAM_INFO ";
		if (_where!=null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			// A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date; any
			// other type is returned as the driver gave it. An aggregate over no rows returns
			// null.
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else
				if (obj_result instanceof Timestamp)
					obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/** Performs a MAX function on specified column */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/** Performs a MIN function on specified column */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/** Sets the next id to object attribute */
	public void newId(Connection _connection) throws SQLException {
		// Draws the next value of sequence CENOPE_SEQ_RELA_PARAM_INFO from the default generator,
		// passing the class name. setIdRelaParamInfo also sets bit 1, so a following insert
		// includes the new id.
		setIdRelaParamInfo( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_PARAM_INFO", getClass().getName(), _connection));
	}

	/** Generates a new id and sets to object the new value */
	public void newId() throws SQLException {
		// Borrows a pooled connection for the sequence call and hands it back in finally, even if
		// the call throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn!=null)
				refPool.freeConnection(conn);
		}
	}	

	/** Iterator to read this kind of objects */
	protected static class SQLIterator implements ISQLIterator {
		/**
		 * rs stays positioned on the row that next() will return, and ne records whether such a
		 * row exists.
		 */
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// The constructor moves to the first row at once, so hasNext can answer from ne
			// without touching the ResultSet.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			// Calling next past the end throws NoSuchElementException instead of reading from an
			// exhausted ResultSet.
			if (hasNext()) {
				CenopeRelaParamInfo myCenopeRelaParamInfo = new CenopeRelaParamInfo();
				myCenopeRelaParamInfo.loadResultSet(rs);
				// The row is loaded before the cursor advances, and the result of that advance
				// becomes the next hasNext answer.
				ne = rs.next();
				return myCenopeRelaParamInfo;
			}
			else
				throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed, because a closed ResultSet
			// can no longer supply it. Both are closed here since searchIterator leaves them open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
