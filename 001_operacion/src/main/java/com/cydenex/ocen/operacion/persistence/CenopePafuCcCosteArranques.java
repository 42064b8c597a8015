/*
 * Maps rows of table CENOPE_PAFU_CC_COSTE_ARRANQUES to objects. Each column has a value field plus
 * a null flag and a modified flag. Setters raise the modified flag. insert and update build their
 * SQL from only the modified columns, bind values in that same order, and clear the flags after
 * success. update and delete match the row on its id and on OPTIMIST_LOCK, so they act only on a
 * row still carrying the lock value this object holds. The static read, search and searchIterator
 * methods fill objects through loadResultSet; the static count, sum, max and min methods run
 * aggregate queries. newId fills the key from a database sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
*	Class that compose the table CENOPE_PAFU_CC_COSTE_ARRANQUES and the rows they can be selected
**/
public class CenopePafuCcCosteArranques
{


//Constants that define the main SQL Sentences for the class

	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CC_COSTE_ARRANQUES(ID_PAFU_CC_COSTE_ARRANQUES,COD_USUARIO_ACT,FEC_HOR_ACT,ID_PAFU_CC_COSTES,ID_PAFU_CC_TIPO_ARRANQUE,DESC_LARGA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Both the id and the lock value must match, so a row whose lock was advanced by another
	 * update since this object read it is left in place.
	 */
	private final static String SQL_DELETE = "DELETE FROM CENOPE_PAFU_CC_COSTE_ARRANQUES WHERE ID_PAFU_CC_COSTE_ARRANQUES=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read with a single bound id; the table's primary key column is the only condition.
	 */
	private final static String SQL_READ = "SELECT * FROM CENOPE_PAFU_CC_COSTE_ARRANQUES WHERE ID_PAFU_CC_COSTE_ARRANQUES=?";

//Class attributes

	private long idPafuCcCosteArranques;
	/**
	 * Null flags start true and modified flags start false, so a freshly built object reads as
	 * all-null and insert writes only OPTIMIST_LOCK until setters are called.
	 */
	private boolean idPafuCcCosteArranquesNull = true;
	private boolean idPafuCcCosteArranquesModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * Row version number checked by update and delete; insert and insertAll set it to 1 and update
	 * advances it after a successful write.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPafuCcCostes;
	private boolean idPafuCcCostesNull = true;
	private boolean idPafuCcCostesModified = false;
	private long idPafuCcTipoArranque;
	private boolean idPafuCcTipoArranqueNull = true;
	private boolean idPafuCcTipoArranqueModified = false;
	private String descLarga;
	private boolean descLargaNull = true;
	private boolean descLargaModified = false;

///Methods that assign values to the properties

	/** idPafuCcCosteArranques Field's Getter **/
	public long getIdPafuCcCosteArranques() {
		return idPafuCcCosteArranques;
	}


	/** idPafuCcCosteArranques Field's Setter **/
	public void setIdPafuCcCosteArranques(long _idPafuCcCosteArranques) {
		this.idPafuCcCosteArranques = _idPafuCcCosteArranques;
		this.idPafuCcCosteArranquesModified = true;
		this.idPafuCcCosteArranquesNull = false;
	}

	/** Sets the idPafuCcCosteArranques in 0 or null value depending on the field type (LONG or VARCHAR) **/
	public void setNullIdPafuCcCosteArranques() {
		// The long field cannot hold null, so 0 is stored and the raised null flag makes insert
		// and update bind SQL NULL instead of 0.
		this.idPafuCcCosteArranques = 0;
		this.idPafuCcCosteArranquesModified = true;
		this.idPafuCcCosteArranquesNull = true;
	}

	/** Getter of the sum of idPafuCcCosteArranques **/
	public static double sumIdPafuCcCosteArranques(Connection _connection, String _where) throws SQLException {
		// Sums the column over the rows matching the where text, which is placed after WHERE as
		// given; an empty or null where sums the whole table.
		return sumByCriteria(_connection, _where, "ID_PAFU_CC_COSTE_ARRANQUES");
	}

	/** idPafuCcCosteArranques Field's isNull **/
	public boolean isNullIdPafuCcCosteArranques() {
		return idPafuCcCosteArranquesNull;
	}

	/** codUsuarioAct Field's Getter **/
	public String getCodUsuarioAct() {
		// Both a Java null and the literal text "null" come back as an empty string, so only
		// isNullCodUsuarioAct tells a real null apart from an empty value.
		if(this.codUsuarioAct == null)
			return "";
		if(this.codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}


	/** codUsuarioAct Field's Setter **/
	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullCodUsuarioAct.
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	/** Sets the codUsuarioAct in 0 or null value depending on the field type (LONG or VARCHAR) **/
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/** codUsuarioAct Field's isNull **/
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/** fecHorAct Field's Getter **/
	public Date getFecHorAct() {
		return fecHorAct;
	}


	/** fecHorAct Field's Setter **/
	public void setFecHorAct(Date _fecHorAct) {
		// The value goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored;
		// setFecHorActExtended stores the argument unchanged.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		// The flag is taken from the stored result rather than from the argument.
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/** fecHorAct Field's Setter  that allows the setting of date and hours*/
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/** Sets the fecHorAct in 0 or null value depending on the field type (LONG or VARCHAR) **/
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/** fecHorAct Field's isNull **/
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/** optimistLock Field's Getter **/
	public long getOptimistLock() {
		return optimistLock;
	}


	/** optimistLock Field's Setter **/
	public void setOptimistLock(long _optimistLock) {
		// Changing this by hand changes which row version update and delete will match in their
		// WHERE clause.
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/** Sets the optimistLock in 0 or null value depending on the field type (LONG or VARCHAR) **/
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/** Getter of the sum of optimistLock **/
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/** optimistLock Field's isNull **/
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/** idPafuCcCostes Field's Getter **/
	public long getIdPafuCcCostes() {
		return idPafuCcCostes;
	}


	/** idPafuCcCostes Field's Setter **/
	public void setIdPafuCcCostes(long _idPafuCcCostes) {
		this.idPafuCcCostes = _idPafuCcCostes;
		this.idPafuCcCostesModified = true;
		this.idPafuCcCostesNull = false;
	}

	/** Sets the idPafuCcCostes in 0 or null value depending on the field type (LONG or VARCHAR) **/
	public void setNullIdPafuCcCostes() {
		this.idPafuCcCostes = 0;
		this.idPafuCcCostesModified = true;
		this.idPafuCcCostesNull = true;
	}

	/** Getter of the sum of idPafuCcCostes **/
	public static double sumIdPafuCcCostes(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_CC_COSTES");
	}

	/** idPafuCcCostes Field's isNull **/
	public boolean isNullIdPafuCcCostes() {
		return idPafuCcCostesNull;
	}

	/** idPafuCcTipoArranque Field's Getter **/
	public long getIdPafuCcTipoArranque() {
		return idPafuCcTipoArranque;
	}


	/** idPafuCcTipoArranque Field's Setter **/
	public void setIdPafuCcTipoArranque(long _idPafuCcTipoArranque) {
		this.idPafuCcTipoArranque = _idPafuCcTipoArranque;
		this.idPafuCcTipoArranqueModified = true;
		this.idPafuCcTipoArranqueNull = false;
	}

	/** Sets the idPafuCcTipoArranque in 0 or null value depending on the field type (LONG or VARCHAR) **/
	public void setNullIdPafuCcTipoArranque() {
		this.idPafuCcTipoArranque = 0;
		this.idPafuCcTipoArranqueModified = true;
		this.idPafuCcTipoArranqueNull = true;
	}

	/** Getter of the sum of idPafuCcTipoArranque **/
	public static double sumIdPafuCcTipoArranque(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PAFU_CC_TIPO_ARRANQUE");
	}

	/** idPafuCcTipoArranque Field's isNull **/
	public boolean isNullIdPafuCcTipoArranque() {
		return idPafuCcTipoArranqueNull;
	}

	/** descLarga Field's Getter **/
	public String getDescLarga() {
		// Same rule as getCodUsuarioAct: null and the text "null" both read as an empty string.
		if(this.descLarga == null)
			return "";
		if(this.descLarga.equals("null"))
			return "";
		return descLarga;
	}


	/** descLarga Field's Setter **/
	public void setDescLarga(String _descLarga) {
		this.descLarga = _descLarga;
		this.descLargaModified = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullDescLarga.
		this.descLargaNull = (this.descLarga == null);
	}

	/** Sets the descLarga in 0 or null value depending on the field type (LONG or VARCHAR) **/
	public void setNullDescLarga() {
		this.descLarga = null;
		this.descLargaModified = true;
		this.descLargaNull = true;
	}

	/** descLarga Field's isNull **/
	public boolean isNullDescLarga() {
		return descLargaNull;
	}

	/** Copies the object and gives back the copy **/
	public CenopePafuCcCosteArranques copy() {
		// Every field of the copy goes through a setter or a setNull method, and all of them raise
		// the modified flag. The copy therefore has every field marked modified, whatever the
		// flags of this object, and insert on it writes all columns.
		CenopePafuCcCosteArranques newObj = new CenopePafuCcCosteArranques();

		if(this.idPafuCcCosteArranquesNull) {
			newObj.setNullIdPafuCcCosteArranques();
		} else {
			newObj.setIdPafuCcCosteArranques(this.getIdPafuCcCosteArranques());
		}
		if(this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			// Copying through the getter turns a stored "null" text into an empty string in the
			// copy.
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if(this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			// The extended setter is used so the copied date keeps its time part.
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if(this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if(this.idPafuCcCostesNull) {
			newObj.setNullIdPafuCcCostes();
		} else {
			newObj.setIdPafuCcCostes(this.getIdPafuCcCostes());
		}
		if(this.idPafuCcTipoArranqueNull) {
			newObj.setNullIdPafuCcTipoArranque();
		} else {
			newObj.setIdPafuCcTipoArranque(this.getIdPafuCcTipoArranque());
		}
		if(this.descLargaNull) {
			newObj.setNullDescLarga();
		} else {
			newObj.setDescLarga(this.getDescLarga());
		}

		return newObj;
	}

	/** When this method is invoked, all the flags that indicate that changes has been done for the current object are disabled **/
	protected void resetModifiedFlags() {
		// Called after a successful insert, insertAll or update and after loadResultSet, so the
		// object then matches the row and a later update sends only newer changes.
		this.idPafuCcCosteArranquesModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
		this.idPafuCcCostesModified = false;
		this.idPafuCcTipoArranqueModified = false;
		this.descLargaModified = false;
	}

	/** Marks all the fields of the current object as modified **/
	protected void setModifiedFlags() {
		// Called after delete, so a later insert on the same object writes every column again.
		this.idPafuCcCosteArranquesModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
		this.idPafuCcCostesModified = true;
		this.idPafuCcTipoArranqueModified = true;
		this.descLargaModified = true;
	}

	/** Inserts a new row with the modified fields of this object, starting the optimistic lock at 1 **/
	public boolean insert(Connection _connection) throws SQLException  {
		// iIndex is reset before binding; here it is only declared.
		int iIndex = 1;
		StringBuffer strColumns = new StringBuffer(137);
		StringBuffer strValues = new StringBuffer(21);
		// Starts as a space and becomes a comma after the first column, so neither list begins
		// with a comma. With only codUsuarioAct and descLarga modified, the columns are
		// "COD_USUARIO_ACT","DESC_LARGA","OPTIMIST_LOCK" and the values are ?,?,?.
		char cFirstTime = 0x20;

		if(this.idPafuCcCosteArranquesModified) {
			strColumns.append(cFirstTime);
			// Char 34 is a double quote, so each column name is written as a quoted identifier.
			strColumns.append((char)34);
			strColumns.append("ID_PAFU_CC_COSTE_ARRANQUES");
			strColumns.append((char)34);
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append((char)34);
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append((char)34);
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append((char)34);
			strColumns.append("FEC_HOR_ACT");
			strColumns.append((char)34);
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.idPafuCcCostesModified) {
			strColumns.append(cFirstTime);
			strColumns.append((char)34);
			strColumns.append("ID_PAFU_CC_COSTES");
			strColumns.append((char)34);
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.idPafuCcTipoArranqueModified) {
			strColumns.append(cFirstTime);
			strColumns.append((char)34);
			strColumns.append("ID_PAFU_CC_TIPO_ARRANQUE");
			strColumns.append((char)34);
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(this.descLargaModified) {
			strColumns.append(cFirstTime);
			strColumns.append((char)34);
			strColumns.append("DESC_LARGA");
			strColumns.append((char)34);
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is added whatever its modified flag, so every insert has at least one
		// column.
		strColumns.append(cFirstTime);
		strColumns.append((char)34);
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append((char)34);
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_CC_COSTE_ARRANQUES(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		// Values are bound in the same flag order that built the column list; the two sequences of
		// checks must stay in step or values land in the wrong columns.
		iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if(this.idPafuCcCosteArranquesModified) {
				if(idPafuCcCosteArranquesNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPafuCcCosteArranques);
				}
				iIndex++;
			}
			if(this.codUsuarioActModified) {
				if(codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if(this.fecHorActModified) {
				if(fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// Bound as a Timestamp, so any time part of the stored date reaches the
					// column.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if(this.idPafuCcCostesModified) {
				if(idPafuCcCostesNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPafuCcCostes);
				}
				iIndex++;
			}
			if(this.idPafuCcTipoArranqueModified) {
				if(idPafuCcTipoArranqueNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPafuCcTipoArranque);
				}
				iIndex++;
			}
			if(this.descLargaModified) {
				if(descLargaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, descLarga);
				}
				iIndex++;
			}
			// The last placeholder is always the lock column and always receives 1.
			ps.setLong(iIndex, 1);
			// The object's lock is set before executeUpdate, so it reads 1 even if the statement
			// then throws. The modified flags are only cleared after success.
			this.setOptimistLock(1);
			ps.executeUpdate();
		}	finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}

	/** Inserts a new row with all the fields of this object, starting the optimistic lock at 1 **/
	public boolean insertAll(Connection _connection) throws SQLException  {
		// Binds all six data columns regardless of modified flags, in the column order of
		// SQL_INSERT_ALL; the null flag of each field picks between setNull and a value.
		int iIndex = 1;
		PreparedStatement ps = null;

		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(idPafuCcCosteArranquesNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuCcCosteArranques);
			}
			iIndex++;
			if(codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if(fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if(idPafuCcCostesNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuCcCostes);
			}
			iIndex++;
			if(idPafuCcTipoArranqueNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuCcTipoArranque);
			}
			iIndex++;
			if(descLargaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, descLarga);
			}
			iIndex++;

			// The seventh placeholder is OPTIMIST_LOCK, started at 1 as in insert.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}	finally {
			if (ps != null) {
				ps.close();
			}
		}
		this.resetModifiedFlags();
		return true;
	}

	/** Updates the modified fields of the row that corresponds to this object, checking and advancing the optimistic lock (1 to 99, then back to 1) **/
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		// The SET list below uses unquoted column names, unlike insert.
		int iIndex;
		StringBuffer strSet = new StringBuffer(151);
		char cFirstTime = 0x20;
		boolean hasColumnToUpdate = false;
		// Holds the version written to the row; it is only copied into the object after the
		// statement updated a row.
		long lNextOptimistLock = 1L;



		if(this.idPafuCcCosteArranquesModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CC_COSTE_ARRANQUES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.idPafuCcCostesModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CC_COSTES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.idPafuCcTipoArranqueModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_CC_TIPO_ARRANQUE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(this.descLargaModified) {
			strSet.append(cFirstTime);
			strSet.append("DESC_LARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always set, but it alone does not make hasColumnToUpdate true.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// With no data column modified, no statement runs, the lock is not advanced and true is
		// still returned.
		if(hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(97 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_CC_COSTE_ARRANQUES SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAFU_CC_COSTE_ARRANQUES=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(idPafuCcCosteArranquesModified) {
					if(idPafuCcCosteArranquesNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPafuCcCosteArranques);
					}
					iIndex++;
				}
				if(codUsuarioActModified) {
					if(codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if(fecHorActModified) {
					if(fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if(idPafuCcCostesModified) {
					if(idPafuCcCostesNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPafuCcCostes);
					}
					iIndex++;
				}
				if(idPafuCcTipoArranqueModified) {
					if(idPafuCcTipoArranqueNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPafuCcTipoArranque);
					}
					iIndex++;
				}
				if(descLargaModified) {
					if(descLargaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, descLarga);
					}
					iIndex++;
				}
				// The version cycles within 1..99: 5 becomes 6, 99 becomes 1, and a null lock held
				// as 0 becomes 1.
				if(optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The WHERE id is the current field value. If the id was modified before this
				// call, the statement looks for the row with the new id.
				psUpdate.setLong(iIndex, idPafuCcCosteArranques);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this id with this lock value. The object then keeps
				// its old lock and modified flags.
				if(psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_COSTE_ARRANQUES");
				}
			}	finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// After success the object carries the same version as the row, so a further update or
			// delete on it will match.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/** Deletes the row that corresponds to this object, checking the optimistic lock **/
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			// Binds the id and then the lock, matching the two placeholders of SQL_DELETE.
			ps.setLong(iIndex, idPafuCcCosteArranques);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// Zero rows means the row is gone or its lock has moved on since this object read it.
			if(ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CC_COSTE_ARRANQUES");
			}
		}	finally {
			if (ps != null) {
				ps.close();
			}
		}
		// The field values are kept and all are marked modified, so the object can be inserted
		// again as a full row.
		this.setModifiedFlags();
		return true;
	}

	/** reads a CenopePafuCcCosteArranques object **/
	public static CenopePafuCcCosteArranques read(Connection _connection, long _idPafuCcCosteArranques) throws SQLException {
		// Returns null when no row has the given id; otherwise a loaded object with all modified
		// flags cleared.
		CenopePafuCcCosteArranques refCenopePafuCcCosteArranques = new CenopePafuCcCosteArranques();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuCcCosteArranques);
		iIndex++;
		// Closing the statement below also releases this result set.
		ResultSet rs = ps.executeQuery();
		if(rs.next()) {
			refCenopePafuCcCosteArranques.loadResultSet(rs);
		} else {
			refCenopePafuCcCosteArranques = null;
		}
		ps.close();
		return refCenopePafuCcCosteArranques;
	}

	/** Fills the object with the data of the database **/
	public void loadResultSet(ResultSet _rs) throws SQLException {

		// Each getX is followed straight away by wasNull, because wasNull reports on the last
		// column read; reordering these pairs would give a field the wrong null flag.
		this.idPafuCcCosteArranques = _rs.getLong("ID_PAFU_CC_COSTE_ARRANQUES");
		this.idPafuCcCosteArranquesNull = _rs.wasNull();
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// When the date is not null it is read a second time, and wasNull below then reports on
		// that second read.
		if(_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idPafuCcCostes = _rs.getLong("ID_PAFU_CC_COSTES");
		this.idPafuCcCostesNull = _rs.wasNull();
		this.idPafuCcTipoArranque = _rs.getLong("ID_PAFU_CC_TIPO_ARRANQUE");
		this.idPafuCcTipoArranqueNull = _rs.wasNull();
		this.descLarga = _rs.getString("DESC_LARGA");
		this.descLargaNull = _rs.wasNull();

		// A freshly loaded object has nothing to write until a setter is called.
		this.resetModifiedFlags();
	}

	/** searches data in the database and returns those in a Vector **/
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		// A null or blank where or sort is skipped. For example, where "ID_PAFU_CC_COSTES=7" and
		// sort "DESC_LARGA" give SELECT * FROM CENOPE_PAFU_CC_COSTE_ARRANQUES WHERE
		// ID_PAFU_CC_COSTES=7 ORDER BY DESC_LARGA.
		String query = "SELECT * FROM CENOPE_PAFU_CC_COSTE_ARRANQUES ";

		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0) {
			query+= " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// All rows are loaded into memory before the result set and statement are closed, so the
		// Vector stays usable without the connection.
		java.util.Vector myCenopePafuCcCosteArranqueses = new java.util.Vector();
		while(ls_rs.next()) {
			CenopePafuCcCosteArranques myCenopePafuCcCosteArranques = new CenopePafuCcCosteArranques();
			myCenopePafuCcCosteArranques.loadResultSet(ls_rs);
			myCenopePafuCcCosteArranqueses.addElement(myCenopePafuCcCosteArranques);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuCcCosteArranqueses;
	}

	/** searches data in the database and returns those in an ISQLIterator **/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		// The query is built as in search, but rows are loaded one at a time by the returned
		// iterator.
		String query = "SELECT * FROM CENOPE_PAFU_CC_COSTE_ARRANQUES ";

		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0) {
			query+= " ORDER BY " + _sort + " ";
		}

		// The statement stays open after return; the caller must call close on the iterator, which
		// closes both the result set and this statement.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuCcCosteArranqueses = new SQLIterator(ls_rs);
		return itCenopePafuCcCosteArranqueses;
	}

	/** counts the rows of the table selected with the condition send **/
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		// COUNT always yields one row, so the single next call below needs no check.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CC_COSTE_ARRANQUES ";
		if(_where != null && _where.trim().length() > 0) {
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
	/** gets the sum of a columna of the table selected with the condition send **/
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		// The column name is joined into the SQL text, so it must be a column of this table.
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PAFU_CC_COSTE_ARRANQUES ";
		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// SUM always yields one row. When no rows match, the SQL NULL result is read by getDouble
		// as 0.
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/** executes a function passed as parameter over the indicated column of the table selected with the condition send **/
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		// The function name and column are joined into the SQL text, producing for example SELECT
		// MAX(OPTIMIST_LOCK) AS CALCULATION FROM the table.
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CC_COSTE_ARRANQUES ";
		if(_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		// Returns null when there is no row or the result is SQL NULL. BigDecimal results become
		// Double and Timestamp results become java.sql.Date; other types are returned as the
		// driver gives them.
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if (obj_result instanceof java.sql.Timestamp) {
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/** returns the maximum value of a column of the table according to a condition **/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/** returns the minimum value of a column of the table according to a condition **/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/** Sets a new id from the sequence CENOPE_SEQ_PAFU_CC_COSTE_ARRAN **/
	public void newId(Connection _connection) throws SQLException  {
		// Uses the Oracle form NEXTVAL FROM DUAL. The setter marks the id as modified, so the next
		// insert includes it.
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_CC_COSTE_ARRAN.NEXTVAL FROM DUAL");
			// If the query returns no row, the id and its flags are left unchanged.
			if(rs.next()){
				this.setIdPafuCcCosteArranques(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	/** Sets a new id from the sequence CENOPE_SEQ_PAFU_CC_COSTE_ARRAN**/
	public void newId() throws SQLException  {
		// Borrows a connection from the shared pool for the sequence query and hands it back in
		// finally, even when the query throws.
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			this.newId(conn);
		}finally {
			if (conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}

/**
*  Implements an Iterator for the results of a select.
*/
protected static class SQLIterator implements ISQLIterator
{
    /**
     * The cursor is shared with the statement left open by searchIterator.
     */
    ResultSet rs;
    /**
     * Read-ahead flag: true while the cursor sits on a row that next has not yet returned.
     */
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException
    {
        rs = _rs;
        // The constructor moves to the first row at once, so hasNext is accurate before the first
        // call to next, and false for an empty result.
        ne = rs.next();
    }

    public boolean hasNext() throws SQLException
    {
        return ne;
    }

    public Object next() throws SQLException
    {
        // Loads the current row into a new object and only then advances, so each row is returned
        // exactly once.
        if (hasNext())
        {
            CenopePafuCcCosteArranques myCenopePafuCcCosteArranques = new CenopePafuCcCosteArranques();
						myCenopePafuCcCosteArranques.loadResultSet(rs);
            ne = rs.next();
            return myCenopePafuCcCosteArranques;
        }
        // Reached when next is called after the last row has been returned.
        throw new NoSuchElementException();
    }

    public void close() throws SQLException
    {
        // The statement is fetched before the result set is closed, because it cannot be reached
        // from a closed result set.
        Statement st = rs.getStatement();
        rs.close();
        st.close();
    }
}


}
