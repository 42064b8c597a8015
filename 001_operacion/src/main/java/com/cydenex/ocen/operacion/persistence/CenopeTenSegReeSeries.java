/*
 * Maps one row of the CENOPE_TEN_SEG_REE_SERIES table, keyed by ID_SERIE, to an object with a null
 * flag and a modified flag per column. It also runs the row's insert, update, delete, read and
 * search through a JDBC Connection supplied by the caller. Setters record the value and mark the
 * column as changed; insert and update build their SQL from those flags and clear them after a
 * successful write, and loadResultSet fills every column from a query row and clears them too.
 * OPTIMIST_LOCK holds a version counter: inserts store 1, each update matches on the current value
 * and writes the next one, and delete matches on it as well. Static helpers run counts, sums,
 * min/max and queries built from SQL text the caller passes in, and newId takes the key from a
 * database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class CenopeTenSegReeSeries {
	
	/**
	 * Fixed statement used by insertAll; its 13 placeholders follow the order in which insertAll
	 * binds values, so adding a column means changing both together.
	 */
	static private final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TEN_SEG_REE_SERIES(ID_SERIE,B1,B2,B3,ID_UPS,AREA,UNIDAD_TENSION,UNIDAD_ENERGIA,UNIDAD_POTENCIA,ID_MENSAJE,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Matches on both key and version, so a row that another writer changed since it was read is
	 * not deleted.
	 */
	static private final String SQL_DELETE = "DELETE FROM CENOPE_TEN_SEG_REE_SERIES WHERE ID_SERIE=? AND OPTIMIST_LOCK=?";

	/**
	 * Used by read; with SELECT * the loader picks columns by name, not by position.
	 */
	static private final String SQL_READ = "SELECT * FROM CENOPE_TEN_SEG_REE_SERIES WHERE ID_SERIE=?";

	/**
	 * Each column is held as three fields: the value, a null flag and a modified flag. Null flags
	 * start true and modified flags start false, so a fresh object reads as all-null, and
	 * inserting it writes only OPTIMIST_LOCK until setters are called.
	 */
	private long idSerie;

	private boolean idSerieNull = true;

	private boolean idSerieModified = false;

	private String b1;

	private boolean b1Null = true;

	private boolean b1Modified = false;

	private String b2;

	private boolean b2Null = true;

	private boolean b2Modified = false;

	private String b3;

	private boolean b3Null = true;

	private boolean b3Modified = false;

	private long idUps;

	private boolean idUpsNull = true;

	private boolean idUpsModified = false;

	private String area;

	private boolean areaNull = true;

	private boolean areaModified = false;

	private String unidadTension;

	private boolean unidadTensionNull = true;

	private boolean unidadTensionModified = false;

	private String unidadEnergia;

	private boolean unidadEnergiaNull = true;

	private boolean unidadEnergiaModified = false;

	private String unidadPotencia;

	private boolean unidadPotenciaNull = true;

	private boolean unidadPotenciaModified = false;

	private long idMensaje;

	private boolean idMensajeNull = true;

	private boolean idMensajeModified = false;

	private String codUsuarioAct;

	private boolean codUsuarioActNull = true;

	private boolean codUsuarioActModified = false;

	private java.sql.Date fecHorAct;

	private boolean fecHorActNull = true;

	private boolean fecHorActModified = false;

	/**
	 * Version counter for optimistic locking. Insert sets it to 1 and update advances it, so it
	 * must hold the value last read or written before update or delete is called.
	 */
	private long optimistLock;

	private boolean optimistLockNull = true;

	private boolean optimistLockModified = false;

	/**
	 * Returns 0 both for a stored zero and for a null column; isNullIdSerie tells the two apart.
	 */
	public long getIdSerie() {
		return this.idSerie;
	}

	/**
	 * Marks the column as changed so the next insert or update includes it.
	 */
	public void setIdSerie(long _idSerie) {
		this.idSerie = _idSerie;
		this.idSerieModified = true;
		this.idSerieNull = false;
	}

	/**
	 * Stores 0 but flags the column as null, so insert and update bind SQL NULL instead of the 0.
	 */
	public void setNullIdSerie() {
		this.idSerie = 0;
		this.idSerieModified = true;
		this.idSerieNull = true;
	}

	/**
	 * Sums ID_SERIE over the rows that match the given WHERE text; see sumByCriteria for the case
	 * where no row matches.
	 */
	public static double sumIdSerie(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_SERIE");
	}

	public boolean isNullIdSerie() {
		return this.idSerieNull;
	}

	/**
	 * Maps both a Java null and the literal text "null" to an empty string, so callers never get
	 * null here; use isNullB1 to learn whether the column is really null.
	 */
	public String getB1() {
		String result = null;
		if (this.b1 == null) {
			result = "";
		}
		else {
			if (this.b1.equals("null")) {
				result = "";
			}
			else {
				result = this.b1;
			}
		}
		return result;
	}

	/**
	 * Passing null has the same effect as setNullB1, because the null flag follows the argument.
	 */
	public void setB1(String _b1) {
		this.b1 = _b1;
		this.b1Modified = true;
		this.b1Null = (this.b1 == null);
	}

	public void setNullB1() {
		this.b1 = null;
		this.b1Modified = true;
		this.b1Null = true;
	}

	public boolean isNullB1() {
		return this.b1Null;
	}

	public String getB2() {
		String result = null;
		if (this.b2 == null) {
			result = "";
		}
		else {
			if (this.b2.equals("null")) {
				result = "";
			}
			else {
				result = this.b2;
			}
		}
		return result;
	}

	public void setB2(String _b2) {
		this.b2 = _b2;
		this.b2Modified = true;
		this.b2Null = (this.b2 == null);
	}

	public void setNullB2() {
		this.b2 = null;
		this.b2Modified = true;
		this.b2Null = true;
	}

	public boolean isNullB2() {
		return this.b2Null;
	}

	public String getB3() {
		String result = null;
		if (this.b3 == null) {
			result = "";
		}
		else {
			if (this.b3.equals("null")) {
				result = "";
			}
			else {
				result = this.b3;
			}
		}
		return result;
	}

	public void setB3(String _b3) {
		this.b3 = _b3;
		this.b3Modified = true;
		this.b3Null = (this.b3 == null);
	}

	public void setNullB3() {
		this.b3 = null;
		this.b3Modified = true;
		this.b3Null = true;
	}

	public boolean isNullB3() {
		return this.b3Null;
	}

	public long getIdUps() {
		return this.idUps;
	}

	public void setIdUps(long _idUps) {
		this.idUps = _idUps;
		this.idUpsModified = true;
		this.idUpsNull = false;
	}

	public void setNullIdUps() {
		this.idUps = 0;
		this.idUpsModified = true;
		this.idUpsNull = true;
	}

	public static double sumIdUps(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_UPS");
	}

	public boolean isNullIdUps() {
		return this.idUpsNull;
	}

	public String getArea() {
		String result = null;
		if (this.area == null) {
			result = "";
		}
		else {
			if (this.area.equals("null")) {
				result = "";
			}
			else {
				result = this.area;
			}
		}
		return result;
	}

	public void setArea(String _area) {
		this.area = _area;
		this.areaModified = true;
		this.areaNull = (this.area == null);
	}

	public void setNullArea() {
		this.area = null;
		this.areaModified = true;
		this.areaNull = true;
	}

	public boolean isNullArea() {
		return this.areaNull;
	}

	public String getUnidadTension() {
		String result = null;
		if (this.unidadTension == null) {
			result = "";
		}
		else {
			if (this.unidadTension.equals("null")) {
				result = "";
			}
			else {
				result = this.unidadTension;
			}
		}
		return result;
	}

	public void setUnidadTension(String _unidadTension) {
		this.unidadTension = _unidadTension;
		this.unidadTensionModified = true;
		this.unidadTensionNull = (this.unidadTension == null);
	}

	public void setNullUnidadTension() {
		this.unidadTension = null;
		this.unidadTensionModified = true;
		this.unidadTensionNull = true;
	}

	public boolean isNullUnidadTension() {
		return this.unidadTensionNull;
	}

	public String getUnidadEnergia() {
		String result = null;
		if (this.unidadEnergia == null) {
			result = "";
		}
		else {
			if (this.unidadEnergia.equals("null")) {
				result = "";
			}
			else {
				result = this.unidadEnergia;
			}
		}
		return result;
	}

	public void setUnidadEnergia(String _unidadEnergia) {
		this.unidadEnergia = _unidadEnergia;
		this.unidadEnergiaModified = true;
		this.unidadEnergiaNull = (this.unidadEnergia == null);
	}

	public void setNullUnidadEnergia() {
		this.unidadEnergia = null;
		this.unidadEnergiaModified = true;
		this.unidadEnergiaNull = true;
	}

	public boolean isNullUnidadEnergia() {
		return this.unidadEnergiaNull;
	}

	public String getUnidadPotencia() {
		String result = null;
		if (this.unidadPotencia == null) {
			result = "";
		}
		else {
			if (this.unidadPotencia.equals("null")) {
				result = "";
			}
			else {
				result = this.unidadPotencia;
			}
		}
		return result;
	}

	public void setUnidadPotencia(String _unidadPotencia) {
		this.unidadPotencia = _unidadPotencia;
		this.unidadPotenciaModified = true;
		this.unidadPotenciaNull = (this.unidadPotencia == null);
	}

	public void setNullUnidadPotencia() {
		this.unidadPotencia = null;
		this.unidadPotenciaModified = true;
		this.unidadPotenciaNull = true;
	}

	public boolean isNullUnidadPotencia() {
		return this.unidadPotenciaNull;
	}

	public long getIdMensaje() {
		return this.idMensaje;
	}

	public void setIdMensaje(long _idMensaje) {
		this.idMensaje = _idMensaje;
		this.idMensajeModified = true;
		this.idMensajeNull = false;
	}

	public void setNullIdMensaje() {
		this.idMensaje = 0;
		this.idMensajeModified = true;
		this.idMensajeNull = true;
	}

	public static double sumIdMensaje(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "ID_MENSAJE");
	}

	public boolean isNullIdMensaje() {
		return this.idMensajeNull;
	}

	public String getCodUsuarioAct() {
		String result = null;
		if (this.codUsuarioAct == null) {
			result = "";
		}
		else {
			if (this.codUsuarioAct.equals("null")) {
				result = "";
			}
			else {
				result = this.codUsuarioAct;
			}
		}
		return result;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}

	/**
	 * Unlike the text getters, this one returns null when the column is null.
	 */
	public java.sql.Date getFecHorAct() {
		return this.fecHorAct;
	}

	/**
	 * The value goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and the
	 * null flag comes from the result of that call, not from the argument.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		this.fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(
			_fecHorAct
		);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	/**
	 * Stores the date exactly as given, with no helper call; copy uses this form so the copy keeps
	 * the source value unchanged.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	public long getOptimistLock() {
		return this.optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Builds a new object through the public setters, so every column of the copy is marked
	 * modified whatever the source flags were, and an insert on the copy writes every column. Text
	 * columns are read back through their getters, so a stored "null" string arrives in the copy
	 * as an empty string.
	 */
	public CenopeTenSegReeSeries copy() {
		CenopeTenSegReeSeries newObj = new CenopeTenSegReeSeries();
		if (this.idSerieNull) {
			newObj.setNullIdSerie();
		}
		else {
			newObj.setIdSerie(this.getIdSerie());
		}		if (this.b1Null) {
			newObj.setNullB1();
		}
		else {
			newObj.setB1(this.getB1());
		}		if (this.b2Null) {
			newObj.setNullB2();
		}
		else {
			newObj.setB2(this.getB2());
		}		if (this.b3Null) {
			newObj.setNullB3();
		}
		else {
			newObj.setB3(this.getB3());
		}		if (this.idUpsNull) {
			newObj.setNullIdUps();
		}
		else {
			newObj.setIdUps(this.getIdUps());
		}		if (this.areaNull) {
			newObj.setNullArea();
		}
		else {
			newObj.setArea(this.getArea());
		}		if (this.unidadTensionNull) {
			newObj.setNullUnidadTension();
		}
		else {
			newObj.setUnidadTension(this.getUnidadTension());
		}		if (this.unidadEnergiaNull) {
			newObj.setNullUnidadEnergia();
		}
		else {
			newObj.setUnidadEnergia(this.getUnidadEnergia());
		}		if (this.unidadPotenciaNull) {
			newObj.setNullUnidadPotencia();
		}
		else {
			newObj.setUnidadPotencia(this.getUnidadPotencia());
		}		if (this.idMensajeNull) {
			newObj.setNullIdMensaje();
		}
		else {
			newObj.setIdMensaje(this.getIdMensaje());
		}		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		}
		else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		}
		else {
			// setFecHorActExtended is used here rather than setFecHorAct, which keeps the stored
			// date as it is.
			newObj.setFecHorActExtended(this.getFecHorAct());
		}		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		}
		else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		return newObj;
	}

	//Marks all columns with no changes
	protected void resetModifiedFlags() {
		// Runs after each successful insert, insertAll and update and after every load, so later
		// writes carry only the columns changed since then.
		this.idSerieModified = false;
		this.b1Modified = false;
		this.b2Modified = false;
		this.b3Modified = false;
		this.idUpsModified = false;
		this.areaModified = false;
		this.unidadTensionModified = false;
		this.unidadEnergiaModified = false;
		this.unidadPotenciaModified = false;
		this.idMensajeModified = false;
		this.codUsuarioActModified = false;
		this.fecHorActModified = false;
		this.optimistLockModified = false;
	}

	//Marks all columns with changes
	protected void setModifiedFlags() {
		// delete calls this, so inserting the same object again after a delete writes every
		// column.
		this.idSerieModified = true;
		this.b1Modified = true;
		this.b2Modified = true;
		this.b3Modified = true;
		this.idUpsModified = true;
		this.areaModified = true;
		this.unidadTensionModified = true;
		this.unidadEnergiaModified = true;
		this.unidadPotenciaModified = true;
		this.idMensajeModified = true;
		this.codUsuarioActModified = true;
		this.fecHorActModified = true;
		this.optimistLockModified = true;
	}

	/**
	 * Builds the INSERT from the modified columns only, so columns never set are not named in the
	 * statement. Example: after setIdSerie and setB1 the SQL is INSERT INTO
	 * CENOPE_TEN_SEG_REE_SERIES( "ID_SERIE","B1","OPTIMIST_LOCK") VALUES ( ?,?,?), and the values
	 * are bound to placeholders 1, 2 and 3 in that order.
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException {
		boolean success = false;
		StringBuffer strColumns = new StringBuffer(155);
		StringBuffer strValues = new StringBuffer(39);
		// Holds a space before the first column and a comma before each later one, so the lists
		// need no cleanup of a trailing separator.
		char cFirstTime = ' ';
		if (this.idSerieModified) {
			// Column names are written in double quotes here, while update writes them without
			// quotes.
			strColumns.append(cFirstTime).append('"').append("ID_SERIE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.b1Modified) {
			strColumns.append(cFirstTime).append('"').append("B1").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.b2Modified) {
			strColumns.append(cFirstTime).append('"').append("B2").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.b3Modified) {
			strColumns.append(cFirstTime).append('"').append("B3").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.idUpsModified) {
			strColumns.append(cFirstTime).append('"').append("ID_UPS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.areaModified) {
			strColumns.append(cFirstTime).append('"').append("AREA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.unidadTensionModified) {
			strColumns.append(cFirstTime).append('"').append("UNIDAD_TENSION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.unidadEnergiaModified) {
			strColumns.append(cFirstTime).append('"').append("UNIDAD_ENERGIA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.unidadPotenciaModified) {
			strColumns.append(cFirstTime).append('"').append("UNIDAD_POTENCIA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.idMensajeModified) {
			strColumns.append(cFirstTime).append('"').append("ID_MENSAJE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is always appended, whatever its flags, because every new row starts at
		// version 1.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		// The 49 covers the fixed text around the two lists; it only sets the starting size of the
		// buffer.
		StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_TEN_SEG_REE_SERIES(").append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps = null;
		// Placeholders are numbered from 1, and iIndex advances only for the columns included
		// above, so the bind order below must match the order in which the columns were appended.
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (this.idSerieModified) {
				if (this.idSerieNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, this.idSerie);
				}
				iIndex++;
			}
			if (this.b1Modified) {
				if (this.b1Null) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.b1);
				}
				iIndex++;
			}
			if (this.b2Modified) {
				if (this.b2Null) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.b2);
				}
				iIndex++;
			}
			if (this.b3Modified) {
				if (this.b3Null) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.b3);
				}
				iIndex++;
			}
			if (this.idUpsModified) {
				if (this.idUpsNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, this.idUps);
				}
				iIndex++;
			}
			if (this.areaModified) {
				if (this.areaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.area);
				}
				iIndex++;
			}
			if (this.unidadTensionModified) {
				if (this.unidadTensionNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.unidadTension);
				}
				iIndex++;
			}
			if (this.unidadEnergiaModified) {
				if (this.unidadEnergiaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.unidadEnergia);
				}
				iIndex++;
			}
			if (this.unidadPotenciaModified) {
				if (this.unidadPotenciaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.unidadPotencia);
				}
				iIndex++;
			}
			if (this.idMensajeModified) {
				if (this.idMensajeNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, this.idMensaje);
				}
				iIndex++;
			}
			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else {
					// The date is bound as a Timestamp built from its milliseconds, so any time
					// part the stored date carries reaches the column.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			// Binds the starting version 1 and also stores it in the object, so a later update or
			// delete matches the inserted row.
			ps.setLong(iIndex, 1);
			iIndex++;
			this.setOptimistLock(1);
			ps.executeUpdate();
			// Any SQLException from prepare, bind or execute skips this line and the flag reset
			// below; the finally block still closes the statement.
			success = true;
		}
		finally {
			if (ps!=null) ps.close();
		}
		// Runs only after a successful insert, so a failed insert keeps the pending changes for a
		// retry.
		this.resetModifiedFlags();
		return success;
	}

	/**
	 * Writes all 13 columns in SQL_INSERT_ALL order regardless of the modified flags. The null
	 * flags choose between SQL NULL and the stored value, so columns that were never set are
	 * written as NULL rather than left out.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException {
		boolean success = false;
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idSerieNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, this.idSerie);
			}
			iIndex++;
			if (this.b1Null) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.b1);
			}
			iIndex++;
			if (this.b2Null) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.b2);
			}
			iIndex++;
			if (this.b3Null) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.b3);
			}
			iIndex++;
			if (this.idUpsNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, this.idUps);
			}
			iIndex++;
			if (this.areaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.area);
			}
			iIndex++;
			if (this.unidadTensionNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.unidadTension);
			}
			iIndex++;
			if (this.unidadEnergiaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.unidadEnergia);
			}
			iIndex++;
			if (this.unidadPotenciaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.unidadPotencia);
			}
			iIndex++;
			if (this.idMensajeNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, this.idMensaje);
			}
			iIndex++;
			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			if (this.fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			// As in insert, the version is fixed at 1 on both the row and the object.
			ps.setLong(iIndex, 1);
			iIndex++;
			this.setOptimistLock(1);
			ps.executeUpdate();
			success = true;
		}
		finally {
			if (ps!=null) ps.close();
		}
		this.resetModifiedFlags();
		return success;
	}

	/**
	 * Builds an UPDATE for the modified columns plus OPTIMIST_LOCK, matching on ID_SERIE and the
	 * current version. It returns true on every path that throws no exception, including when
	 * nothing was modified and no SQL is sent.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(181);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (this.idSerieModified) {
			strSet.append(cFirstTime).append("ID_SERIE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.b1Modified) {
			strSet.append(cFirstTime).append("B1").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.b2Modified) {
			strSet.append(cFirstTime).append("B2").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.b3Modified) {
			strSet.append(cFirstTime).append("B3").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idUpsModified) {
			strSet.append(cFirstTime).append("ID_UPS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.areaModified) {
			strSet.append(cFirstTime).append("AREA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.unidadTensionModified) {
			strSet.append(cFirstTime).append("UNIDAD_TENSION").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.unidadEnergiaModified) {
			strSet.append(cFirstTime).append("UNIDAD_ENERGIA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.unidadPotenciaModified) {
			strSet.append(cFirstTime).append("UNIDAD_POTENCIA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idMensajeModified) {
			strSet.append(cFirstTime).append("ID_MENSAJE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The OPTIMIST_LOCK assignment is always appended, but on its own it does not set
		// hasColumnToUpdate, so an object with no modified columns sends no statement.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(74 + strSet.length());
			strSentence.append("UPDATE CENOPE_TEN_SEG_REE_SERIES SET ").append(strSet).append(" WHERE ID_SERIE=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idSerieModified) {
					if (this.idSerieNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, this.idSerie);
					}
					iIndex++;
				}
				if (this.b1Modified) {
					if (this.b1Null) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, this.b1);
					}
					iIndex++;
				}
				if (this.b2Modified) {
					if (this.b2Null) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, this.b2);
					}
					iIndex++;
				}
				if (this.b3Modified) {
					if (this.b3Null) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, this.b3);
					}
					iIndex++;
				}
				if (this.idUpsModified) {
					if (this.idUpsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, this.idUps);
					}
					iIndex++;
				}
				if (this.areaModified) {
					if (this.areaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, this.area);
					}
					iIndex++;
				}
				if (this.unidadTensionModified) {
					if (this.unidadTensionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, this.unidadTension);
					}
					iIndex++;
				}
				if (this.unidadEnergiaModified) {
					if (this.unidadEnergiaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, this.unidadEnergia);
					}
					iIndex++;
				}
				if (this.unidadPotenciaModified) {
					if (this.unidadPotenciaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, this.unidadPotencia);
					}
					iIndex++;
				}
				if (this.idMensajeModified) {
					if (this.idMensajeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						psUpdate.setLong(iIndex, this.idMensaje);
					}
					iIndex++;
				}
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				// The version wraps after 99: a version of 5 becomes 6 and 99 becomes 1. A version
				// of 0, as on an object never read or inserted, becomes 1.
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				}
				else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE clause binds the idSerie held in memory, which is the new value if
				// setIdSerie was called since the last read.
				psUpdate.setLong(iIndex, this.idSerie);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means the key is gone, or its version no longer equals the one held
				// here because another writer updated or deleted the row first. The exception
				// skips the version bump and the flag reset, so the object stays as it was.
				if (psUpdate.executeUpdate()==0) {
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_REE_SERIES");
				}
			}
			finally {
				if (psUpdate!=null) psUpdate.close();
			}
			// The object takes the version just written, so the next update or delete can match
			// it.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by key and version; a mismatch raises the same exception as update. Afterwards every
	 * column is flagged modified, so an insert on the same object would write all columns.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		boolean success = false;
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idSerie);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate()==0) {
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_REE_SERIES");
			}
			success = true;
		}
		finally {
			if (ps!=null) ps.close();
		}
		this.setModifiedFlags();
		return success;
	}

	/**
	 * Returns null when no row has the key; otherwise returns an object with all columns loaded
	 * and no modified flags.
	 */
	public static CenopeTenSegReeSeries read(Connection _connection, long _idSerie) throws java.sql.SQLException {
		CenopeTenSegReeSeries refCenopeTenSegReeSeries = new CenopeTenSegReeSeries();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idSerie);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		// Only the first row returned is loaded into the object.
		if (rs.next()) {
			refCenopeTenSegReeSeries.loadResultSet(rs);
		}
		else {
			refCenopeTenSegReeSeries = null;
		}
		// Closing the statement also closes its current ResultSet under JDBC rules, which is why
		// rs is not closed here.
		ps.close();
		return refCenopeTenSegReeSeries;
	}

	/**
	 * Reads every column by name from the current row without moving the cursor, so callers must
	 * position it first. Each wasNull call must follow its getter directly, because it reports on
	 * the last column read.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
		this.idSerie = _rs.getLong("ID_SERIE");
		this.idSerieNull = _rs.wasNull();
			this.b1 = _rs.getString("B1");
		this.b1Null = _rs.wasNull();
			this.b2 = _rs.getString("B2");
		this.b2Null = _rs.wasNull();
			this.b3 = _rs.getString("B3");
		this.b3Null = _rs.wasNull();
		this.idUps = _rs.getLong("ID_UPS");
		this.idUpsNull = _rs.wasNull();
			this.area = _rs.getString("AREA");
		this.areaNull = _rs.wasNull();
			this.unidadTension = _rs.getString("UNIDAD_TENSION");
		this.unidadTensionNull = _rs.wasNull();
			this.unidadEnergia = _rs.getString("UNIDAD_ENERGIA");
		this.unidadEnergiaNull = _rs.wasNull();
			this.unidadPotencia = _rs.getString("UNIDAD_POTENCIA");
		this.unidadPotenciaNull = _rs.wasNull();
		this.idMensaje = _rs.getLong("ID_MENSAJE");
		this.idMensajeNull = _rs.wasNull();
			this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();
		// getDate is called twice, and the null flag below comes from wasNull after the second
		// call. A non-null value is wrapped again as a new java.sql.Date built from its
		// milliseconds.
		if (_rs.getDate("FEC_HOR_ACT")!=null) {
			this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		// Clears the modified flags, so a freshly loaded object updates nothing until a setter
		// runs.
		this.optimistLockNull = _rs.wasNull();	this.resetModifiedFlags();
	}

	/**
	 * The WHERE and ORDER BY texts are inserted into the SQL as given, without their keywords. For
	 * example, _where "ID_UPS=3" and _sort "ID_SERIE DESC" give SELECT * FROM
	 * CENOPE_TEN_SEG_REE_SERIES WHERE ID_UPS=3  ORDER BY ID_SERIE DESC. A null or blank text
	 * leaves its clause out, and all matching rows are loaded into the Vector before it is
	 * returned.
	 */
	public static java.util.Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_TEN_SEG_REE_SERIES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		java.util.Vector myCenopeTenSegReeSerieses = new java.util.Vector();
		while (ls_rs.next()) {
			CenopeTenSegReeSeries myCenopeTenSegReeSeries = new CenopeTenSegReeSeries();
			myCenopeTenSegReeSeries.loadResultSet(ls_rs);
			myCenopeTenSegReeSerieses.addElement(myCenopeTenSegReeSeries);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeTenSegReeSerieses;
	}

	/**
	 * Runs the same query as search, but the returned SQLIterator loads rows one at a time and
	 * owns the open statement and result set; the caller must call close on it when done.
	 */
	public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_TEN_SEG_REE_SERIES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		SQLIterator itCenopeTenSegReeSerieses = new SQLIterator(ls_rs);
		return itCenopeTenSegReeSerieses;
	}

	/**
	 * COUNT(*) returns a single row even when nothing matches, so the result of next() is not
	 * checked; an empty match gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_REE_SERIES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Shared by the sumXxx methods, which pass fixed column names. When no row matches, SUM
	 * returns SQL NULL and getDouble returns 0, so an empty match and a real zero sum look the
	 * same.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_SEG_REE_SERIES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies an aggregate such as MAX or MIN to a column and converts the result type: BigDecimal
	 * becomes Double, Timestamp becomes java.sql.Date, and other types pass through unchanged. A
	 * NULL aggregate, as on an empty match, gives null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_SEG_REE_SERIES ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		java.sql.Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal) {
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else {
				if (obj_result instanceof java.sql.Timestamp) {
					obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
				}
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * _columnName, like _where, goes into the SQL as text. For example, maxByCriteria(conn,
	 * "ID_UPS=3", "ID_MENSAJE") returns the largest ID_MENSAJE among matching rows, as a Double
	 * when the driver returns a BigDecimal.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of the CENOPE_SEQ_TEN_SEG_REE_SERIES sequence from DUAL and sets it as
	 * the key, which marks ID_SERIE as modified so the next insert includes it. If the query
	 * returns no row, the key is left unchanged.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_SEG_REE_SERIES"+".NEXTVAL"+" FROM DUAL");
			if (rs.next()) this.setIdSerie(rs.getLong(1));
			rs.close();
		}
		finally {
			if (st!=null) st.close();
		}
	}

	/**
	 * Does the same on a connection taken from the isf.db.Pool singleton, which is returned to the
	 * pool in finally even if the query fails.
	 */
	public void newId() throws java.sql.SQLException {
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn!=null) refPool.freeConnection(conn);
		}
	}

/**
 * Forward-only iterator over an open result set that reads one row ahead: ne records whether a row
 * is waiting, so hasNext needs no database call.
 */
protected static class SQLIterator implements isf.persistence.ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			// Moves to the first row when the iterator is built, so an empty query makes hasNext
			// return false at once.
			ne = rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}

		/**
		 * Builds an object from the waiting row and then moves to the next one; calling it when no
		 * row is left throws NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException {
			if (this.hasNext()) {
				CenopeTenSegReeSeries myCenopeTenSegReeSeries = new CenopeTenSegReeSeries();
				myCenopeTenSegReeSeries.loadResultSet(rs);
				ne = rs.next();
				return myCenopeTenSegReeSeries;
			} else {
				throw new java.util.NoSuchElementException();
			}
		}

		/**
		 * Closes the result set and the Statement that produced it, which searchIterator leaves
		 * open for the iterator to close.
		 */
		public void close() throws java.sql.SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
