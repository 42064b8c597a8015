/*
 * Maps one row of table CENOPE_PADI_CONF_MED_DET to a mutable bean and reads, inserts, updates and
 * deletes that row over a JDBC connection supplied by the caller. Each column keeps a value, a
 * null flag and a modified flag. Setters raise the modified flag, insert and update build their
 * SQL from the modified columns, and loading or a successful write clears the flags again.
 * OPTIMIST_LOCK holds a row version: inserts start it at 1, and update and delete match on key
 * plus version. Static helpers run SELECT, COUNT, SUM, MIN and MAX queries with WHERE and ORDER BY
 * text written by the caller, and a nested iterator turns an open result set into beans one row at
 * a time.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * This is the persistence bean for table CENOPE_PADI_CONF_MED_DET.<br> 
 */
public class CenopePadiConfMedDet {
	/**
	 * Each column is held as three fields: the value, a Null flag that stays true until a value is
	 * set or loaded, and a Modified flag that puts the column into the next insert or update. A
	 * primitive value reads 0 while its Null flag is true.
	 */
	private long idConfMedDet;
	private boolean idConfMedDetNull = true;
	private boolean idConfMedDetModified = false;
	private long idConfMed;
	private boolean idConfMedNull = true;
	private boolean idConfMedModified = false;
	private long numOrden;
	private boolean numOrdenNull = true;
	private boolean numOrdenModified = false;
	private long idConfInfDet;
	private boolean idConfInfDetNull = true;
	private boolean idConfInfDetModified = false;
	private String desMedDet;
	private boolean desMedDetNull = true;
	private boolean desMedDetModified = false;
	private long codMedida;
	private boolean codMedidaNull = true;
	private boolean codMedidaModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Last-change date. insert and update fill it with the current time when it has not been set
	 * since the last load or write.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * Row version used for optimistic locking. Inserts write 1, and each update advances it from 1
	 * to 99 and then wraps back to 1.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;
	private String desVariable;
	private boolean desVariableNull = true;
	private boolean desVariableModified = false;

	public long getIdConfMedDet() {
		return idConfMedDet;
	}

	/**
	 * Setting a value clears the null flag and marks the column for the next write, even when the
	 * value is unchanged.
	 */
	public void setIdConfMedDet(long _idConfMedDet) {
		this.idConfMedDet = _idConfMedDet;
		this.idConfMedDetModified = true;
		this.idConfMedDetNull = false;
	}

	/**
	 * Stores 0 but keeps the column marked, so the next insert or update writes SQL NULL for it.
	 */
	public void setNullIdConfMedDet() {
		this.idConfMedDet = 0;
		this.idConfMedDetModified = true;
		this.idConfMedDetNull = true;
	}

	/**
	 * Delegates to sumByCriteria on this column. The result is a double, so very large long sums
	 * can lose precision.
	 */
	public static double sumIdConfMedDet(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CONF_MED_DET");
	}

	public boolean isNullIdConfMedDet() {
		return idConfMedDetNull;
	}

	public long getIdConfMed() {
		return idConfMed;
	}

	public void setIdConfMed(long _idConfMed) {
		this.idConfMed = _idConfMed;
		this.idConfMedModified = true;
		this.idConfMedNull = false;
	}

	public void setNullIdConfMed() {
		this.idConfMed = 0;
		this.idConfMedModified = true;
		this.idConfMedNull = true;
	}

	public static double sumIdConfMed(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CONF_MED");
	}

	public boolean isNullIdConfMed() {
		return idConfMedNull;
	}

	public long getNumOrden() {
		return numOrden;
	}

	public void setNumOrden(long _numOrden) {
		this.numOrden = _numOrden;
		this.numOrdenModified = true;
		this.numOrdenNull = false;
	}

	public void setNullNumOrden() {
		this.numOrden = 0;
		this.numOrdenModified = true;
		this.numOrdenNull = true;
	}

	public static double sumNumOrden(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_ORDEN");
	}

	public boolean isNullNumOrden() {
		return numOrdenNull;
	}

	public long getIdConfInfDet() {
		return idConfInfDet;
	}

	public void setIdConfInfDet(long _idConfInfDet) {
		this.idConfInfDet = _idConfInfDet;
		this.idConfInfDetModified = true;
		this.idConfInfDetNull = false;
	}

	public void setNullIdConfInfDet() {
		this.idConfInfDet = 0;
		this.idConfInfDetModified = true;
		this.idConfInfDetNull = true;
	}

	public static double sumIdConfInfDet(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_CONF_INF_DET");
	}

	public boolean isNullIdConfInfDet() {
		return idConfInfDetNull;
	}

	/**
	 * Returns "" both for a null field and for the literal text "null". Only isNullDesMedDet tells
	 * a null column apart from one holding real text.
	 */
	public String getDesMedDet() {
		if (desMedDet == null) {
			return "";
		} else if (desMedDet.equals("null")) {
			return "";
		}
		return desMedDet;
	}

	/**
	 * Passing null here has the same effect as setNullDesMedDet: the null flag follows whether the
	 * argument is null.
	 */
	public void setDesMedDet(String _desMedDet) {
		this.desMedDet = _desMedDet;
		this.desMedDetModified = true;
		this.desMedDetNull = (this.desMedDet==null);
	}

	public void setNullDesMedDet() {
		this.desMedDet=null;
		this.desMedDetModified = true;
		this.desMedDetNull = true;
	}

	public boolean isNullDesMedDet() {
		return desMedDetNull;
	}

	public long getCodMedida() {
		return codMedida;
	}

	public void setCodMedida(long _codMedida) {
		this.codMedida = _codMedida;
		this.codMedidaModified = true;
		this.codMedidaNull = false;
	}

	public void setNullCodMedida() {
		this.codMedida = 0;
		this.codMedidaModified = true;
		this.codMedidaNull = true;
	}

	public static double sumCodMedida(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_MEDIDA");
	}

	public boolean isNullCodMedida() {
		return codMedidaNull;
	}

	/**
	 * Same mapping as getDesMedDet: null and the text "null" both read as "".
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		} else if (codUsuarioAct.equals("null")) {
			return "";
		}
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct==null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct=null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Passing null marks the column null, which insert and update then bind as a DATE null.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		this.fecHorAct =  _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct==null);
	}
	/**
	 * Behaves exactly like setFecHorAct.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct =  _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct==null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct=null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	public long getOptimistLock() {
		return optimistLock;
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

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}

	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		this.idSecuencialElementos = _idSecuencialElementos;
		this.idSecuencialElementosModified = true;
		this.idSecuencialElementosNull = false;
	}

	public void setNullIdSecuencialElementos() {
		this.idSecuencialElementos = 0;
		this.idSecuencialElementosModified = true;
		this.idSecuencialElementosNull = true;
	}

	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}

	public boolean isNullIdSecuencialElementos() {
		return idSecuencialElementosNull;
	}

	/**
	 * Same mapping as getDesMedDet: null and the text "null" both read as "".
	 */
	public String getDesVariable() {
		if (desVariable == null) {
			return "";
		} else if (desVariable.equals("null")) {
			return "";
		}
		return desVariable;
	}

	public void setDesVariable(String _desVariable) {
		this.desVariable = _desVariable;
		this.desVariableModified = true;
		this.desVariableNull = (this.desVariable==null);
	}

	public void setNullDesVariable() {
		this.desVariable=null;
		this.desVariableModified = true;
		this.desVariableNull = true;
	}

	public boolean isNullDesVariable() {
		return desVariableNull;
	}

	/**
	 * This method is useful to reproduce bean instances<br>.
	 * @return A new instance created from this bean
	 */
	public CenopePadiConfMedDet copy() {
		// Every column goes through a setter or a setNull call, so the new bean has all Modified
		// flags true and an insert of it writes every column. String columns are copied through
		// their getters, so any value those getters return as "" arrives as "".
		CenopePadiConfMedDet newObj = new CenopePadiConfMedDet();
		if ( idConfMedDetNull ) {
			newObj.setNullIdConfMedDet();
      } else {
		newObj.setIdConfMedDet( getIdConfMedDet() );
		}
		if ( idConfMedNull ) {
			newObj.setNullIdConfMed();
      } else {
		newObj.setIdConfMed( getIdConfMed() );
		}
		if ( numOrdenNull ) {
			newObj.setNullNumOrden();
      } else {
		newObj.setNumOrden( getNumOrden() );
		}
		if ( idConfInfDetNull ) {
			newObj.setNullIdConfInfDet();
      } else {
		newObj.setIdConfInfDet( getIdConfInfDet() );
		}
		if ( desMedDetNull ) {
			newObj.setNullDesMedDet();
      } else {
		newObj.setDesMedDet( getDesMedDet() );
		}
		if ( codMedidaNull ) {
			newObj.setNullCodMedida();
      } else {
		newObj.setCodMedida( getCodMedida() );
		}
		if ( codUsuarioActNull ) {
			newObj.setNullCodUsuarioAct();
      } else {
		newObj.setCodUsuarioAct( getCodUsuarioAct() );
		}
		if ( fecHorActNull ) {
			newObj.setNullFecHorAct();
      } else {
		newObj.setFecHorAct( getFecHorAct() );
		}
		if ( optimistLockNull ) {
			newObj.setNullOptimistLock();
      } else {
		newObj.setOptimistLock( getOptimistLock() );
		}
		if ( idSecuencialElementosNull ) {
			newObj.setNullIdSecuencialElementos();
      } else {
		newObj.setIdSecuencialElementos( getIdSecuencialElementos() );
		}
		if ( desVariableNull ) {
			newObj.setNullDesVariable();
      } else {
		newObj.setDesVariable( getDesVariable() );
		}
		return newObj;
	}

  /**
   * Called after a successful load, insert or update, so that only later changes are written next
   * time.
   */
  protected void resetModifiedFlags() {
	idConfMedDetModified = false;
	idConfMedModified = false;
	numOrdenModified = false;
	idConfInfDetModified = false;
	desMedDetModified = false;
	codMedidaModified = false;
	codUsuarioActModified = false;
	fecHorActModified = false;
	optimistLockModified = false;
	idSecuencialElementosModified = false;
	desVariableModified = false;
  }

  /**
   * Marks every column, so the next insert() lists all of them, including the ones that are null.
   */
  protected void setModifiedFlags() {
	idConfMedDetModified = true;
	idConfMedModified = true;
	numOrdenModified = true;
	idConfInfDetModified = true;
	desMedDetModified = true;
	codMedidaModified = true;
	codUsuarioActModified = true;
	fecHorActModified = true;
	optimistLockModified = true;
	idSecuencialElementosModified = true;
	desVariableModified = true;
  }


	/**
	 * Fixed column order used by insertAll. The binding order in insertAll must follow it, with
	 * OPTIMIST_LOCK last.
	 */
	private static final String SQL_INSERT_ALL = 
		"INSERT INTO CENOPE_PADI_CONF_MED_DET(" +
		"ID_CONF_MED_DET," + 
		"ID_CONF_MED," + 
		"NUM_ORDEN," + 
		"ID_CONF_INF_DET," + 
		"DES_MED_DET," + 
		"COD_MEDIDA," + 
		"COD_USUARIO_ACT," + 
		"FEC_HOR_ACT," + 
		"ID_SECUENCIAL_ELEMENTOS," + 
		"DES_VARIABLE," + 
		"OPTIMIST_LOCK) " + 
		"VALUES(" +
		"?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * This is the method to insert the data associated with the bean 
   * in a table that has the same structure of table CENOPE_PADI_CONF_MED_DET.<br> 
   * @param Connection to the database.
   * @return boolean that indicates its execution. 
   *         If it can't execute the operations the method throws an exception.
   * @exception SQLException if error inserting in the database
   */
  public boolean insert(Connection _connection) throws SQLException{
	// Builds the column and placeholder lists in parallel, from the modified columns only. Binding
	// below must visit the columns in the same order, or values land in the wrong placeholders.
	StringBuffer  strColumns    = new StringBuffer(178);
	StringBuffer  strValues     = new StringBuffer(33);
	// Separator written before each entry: a space before the first one, a comma after that. For
	// example, with only ID_CONF_MED set, the lists become '
	// "ID_CONF_MED","FEC_HOR_ACT","OPTIMIST_LOCK"' and ' ?,?,?'.
	char  cFirstTime = ' ';

	// Because of this default, FEC_HOR_ACT is always part of the insert. It holds the current time
	// unless the caller set it or marked it null.
	if (!fecHorActModified) {
		setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
	}
	if (idConfMedDetModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_CONF_MED_DET");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	}
	if (idConfMedModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_CONF_MED");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	}
	if (numOrdenModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("NUM_ORDEN");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	}
	if (idConfInfDetModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_CONF_INF_DET");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	}
	if (desMedDetModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("DES_MED_DET");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	}
	if (codMedidaModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_MEDIDA");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	}
	if (codUsuarioActModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("COD_USUARIO_ACT");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	}
	if (fecHorActModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("FEC_HOR_ACT");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	}
	if (idSecuencialElementosModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_SECUENCIAL_ELEMENTOS");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	}
	if (desVariableModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("DES_VARIABLE");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
	}
	// OPTIMIST_LOCK is appended unconditionally, so the statement always has at least this one
	// column.
	strColumns.append(cFirstTime);
	strColumns.append('"');
	strColumns.append("OPTIMIST_LOCK");
	strColumns.append('"');
	strValues.append(cFirstTime);
	strValues.append('?');
	cFirstTime = ',';
	// The 48 covers the fixed INSERT text around the two lists; the buffer still grows if that is
	// too small.
	StringBuffer  strSentence = new StringBuffer(48+strColumns.length()+strValues.length());
	strSentence.append("INSERT INTO CENOPE_PADI_CONF_MED_DET(");
	strSentence.append(strColumns);
	strSentence.append(") VALUES (");
	strSentence.append(strValues);
    strSentence.append(")");

	PreparedStatement ps =null;
	int iIndex = 1;
	try {
		ps = _connection.prepareStatement(strSentence.toString());
		if (idConfMedDetModified) {
			if (idConfMedDetNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idConfMedDet);
			}
			iIndex++;
		}
		if (idConfMedModified) {
			if (idConfMedNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idConfMed);
			}
			iIndex++;
		}
		if (numOrdenModified) {
			if (numOrdenNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,numOrden);
			}
			iIndex++;
		}
		if (idConfInfDetModified) {
			if (idConfInfDetNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idConfInfDet);
			}
			iIndex++;
		}
		if (desMedDetModified) {
			if (desMedDetNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,desMedDet);
			}
			iIndex++;
		}
		if (codMedidaModified) {
			if (codMedidaNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,codMedida);
			}
			iIndex++;
		}
		if (codUsuarioActModified) {
			if (codUsuarioActNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,codUsuarioAct);
			}
			iIndex++;
		}
		if (fecHorActModified) {
			if (fecHorActNull) {
				ps.setNull(iIndex,java.sql.Types.DATE);
			} else {
				// The Date's full milliseconds are bound as a Timestamp, so the time of day is
				// kept.
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
		}
		if (idSecuencialElementosModified) {
			if (idSecuencialElementosNull) {
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex,idSecuencialElementos);
			}
			iIndex++;
		}
		if (desVariableModified) {
			if (desVariableNull) {
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex,desVariable);
			}
			iIndex++;
		}
		// The version always starts at 1, whatever optimistLock held before. The field is set
		// before executing, so it reads 1 even when the insert then fails.
		ps.setLong(iIndex,1);
		setOptimistLock(1);
		ps.executeUpdate();
	} finally {
		if (ps != null) ps.close();
	}    

	// Reached only when executeUpdate does not throw. After a failure the flags stay set, and a
	// retry writes the same columns.
	resetModifiedFlags();
	return true;
  }

  /**
   * This is the method to insert the data associated with the bean 
   * in a table that has the same structure of table CENOPE_PADI_CONF_MED_DET.<br> 
   * @param Connection to the database.
   * @return boolean that indicates its execution. 
   *         If it can't execute the operations the method throws an exception.
   * @exception SQLException if error inserting in the database
   */
  public boolean insertAll(Connection _connection) throws SQLException{
	// Writes all eleven columns using the null flags alone, ignoring the Modified flags. Unlike
	// insert, it does not fill in FEC_HOR_ACT, so an unset date is stored as NULL.
	PreparedStatement ps=null;
	int iIndex = 1;
	try{
		ps=_connection.prepareStatement(SQL_INSERT_ALL);
		if (idConfMedDetNull) {
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
		} else {
			ps.setLong(iIndex,idConfMedDet);
		}
		iIndex++;
		if (idConfMedNull) {
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
		} else {
			ps.setLong(iIndex,idConfMed);
		}
		iIndex++;
		if (numOrdenNull) {
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
		} else {
			ps.setLong(iIndex,numOrden);
		}
		iIndex++;
		if (idConfInfDetNull) {
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
		} else {
			ps.setLong(iIndex,idConfInfDet);
		}
		iIndex++;
		if (desMedDetNull) {
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
		} else {
			ps.setString(iIndex,desMedDet);
		}
		iIndex++;
		if (codMedidaNull) {
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
		} else {
			ps.setLong(iIndex,codMedida);
		}
		iIndex++;
		if (codUsuarioActNull) {
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
		} else {
			ps.setString(iIndex,codUsuarioAct);
		}
		iIndex++;
		if (fecHorActNull) {
			ps.setNull(iIndex,java.sql.Types.DATE);
		} else {
			ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
		}
		iIndex++;
		if (idSecuencialElementosNull) {
			ps.setNull(iIndex,java.sql.Types.NUMERIC);
		} else {
			ps.setLong(iIndex,idSecuencialElementos);
		}
		iIndex++;
		if (desVariableNull) {
			ps.setNull(iIndex,java.sql.Types.VARCHAR);
		} else {
			ps.setString(iIndex,desVariable);
		}
		iIndex++;
		// Binds the twelfth placeholder, OPTIMIST_LOCK, to 1, matching insert.
		ps.setLong(iIndex,1);
		setOptimistLock(1);
		ps.executeUpdate();
	}finally{
		if(ps!=null) ps.close();
	}    

	resetModifiedFlags();
	return true;
  }

  /**
   * This is the method UPDATE the data associated with the bean 
   * in a table that has the same structure of table CENOPE_PADI_CONF_MED_DET.<br> 
   * @param Connection to the database.
   * @return boolean that indicates its execution. 
   *         If it can't execute the operations the method throws an exception.
   * @exception SQLException if error updating the database
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
	// Builds a SET list from the modified columns, always adds OPTIMIST_LOCK, and matches the row
	// on the current in-memory key and version. A match on zero rows means the row is missing or
	// its version has moved on.
	StringBuffer strSet = new StringBuffer(200);
	char  cFirstTime = ' ';
	boolean hasColumnToUpdate = false;
	// Next version value. It is computed from the in-memory optimistLock just before binding.
	long lNextOptimistLock = 1;

	// This default marks FEC_HOR_ACT, so at least that column, along with OPTIMIST_LOCK, reaches
	// the SET list.
	if (!fecHorActModified) {
		setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
	}
	if (idConfMedDetModified) {
		strSet.append(cFirstTime);
		strSet.append("ID_CONF_MED_DET");
		strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if (idConfMedModified) {
		strSet.append(cFirstTime);
		strSet.append("ID_CONF_MED");
		strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if (numOrdenModified) {
		strSet.append(cFirstTime);
		strSet.append("NUM_ORDEN");
		strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if (idConfInfDetModified) {
		strSet.append(cFirstTime);
		strSet.append("ID_CONF_INF_DET");
		strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if (desMedDetModified) {
		strSet.append(cFirstTime);
		strSet.append("DES_MED_DET");
		strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if (codMedidaModified) {
		strSet.append(cFirstTime);
		strSet.append("COD_MEDIDA");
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
	if (idSecuencialElementosModified) {
		strSet.append(cFirstTime);
		strSet.append("ID_SECUENCIAL_ELEMENTOS");
		strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if (desVariableModified) {
		strSet.append(cFirstTime);
		strSet.append("DES_VARIABLE");
		strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	// The version column is always in the SET list, so every successful update changes the stored
	// version.
	strSet.append(cFirstTime);
	strSet.append("OPTIMIST_LOCK");
	strSet.append("=?");

	if ( hasColumnToUpdate ) {
		StringBuffer  strSentence = new StringBuffer(80+strSet.length());
  		strSentence.append("UPDATE CENOPE_PADI_CONF_MED_DET SET ");
  		strSentence.append(strSet);
  		// The key placeholder is bound to the current idConfMedDet, so the bean's key must still
  		// be that of the stored row when this runs.
  		strSentence.append(" WHERE ID_CONF_MED_DET=? AND OPTIMIST_LOCK=?");
		PreparedStatement psUpdate = null;
		int iIndex = 1;
		try{
  			psUpdate = _connection.prepareStatement(strSentence.toString());
			if (idConfMedDetModified) {
				if (idConfMedDetNull) {
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex,idConfMedDet);
				}
				iIndex++;
			}
			if (idConfMedModified) {
				if (idConfMedNull) {
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex,idConfMed);
				}
				iIndex++;
			}
			if (numOrdenModified) {
				if (numOrdenNull) {
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex,numOrden);
				}
				iIndex++;
			}
			if (idConfInfDetModified) {
				if (idConfInfDetNull) {
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex,idConfInfDet);
				}
				iIndex++;
			}
			if (desMedDetModified) {
				if (desMedDetNull) {
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex,desMedDet);
				}
				iIndex++;
			}
			if (codMedidaModified) {
				if (codMedidaNull) {
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex,codMedida);
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					psUpdate.setNull(iIndex,java.sql.Types.DATE);
				} else {
					psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (idSecuencialElementosModified) {
				if (idSecuencialElementosNull) {
					psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex,idSecuencialElementos);
				}
				iIndex++;
			}
			if (desVariableModified) {
				if (desVariableNull) {
					psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex,desVariable);
				}
				iIndex++;
			}
			// The version wraps within 1..99. For example, 5 becomes 6, 98 becomes 99, and 99 goes
			// back to 1.
			if (optimistLock < 99) {
				lNextOptimistLock = optimistLock + 1;
			} else {
				lNextOptimistLock = 1;
			}
			psUpdate.setLong(iIndex,lNextOptimistLock);
			iIndex++;
			// The last two placeholders belong to the WHERE clause: the key first, then the
			// version the bean was loaded or last written with.
			psUpdate.setLong(iIndex,idConfMedDet);
			iIndex++;
			psUpdate.setLong(iIndex,optimistLock);
			// Zero rows updated means another writer changed the version or deleted the row. The
			// bean is left unchanged, so the caller can re-read it.
			if ( psUpdate.executeUpdate() == 0 ) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_MED_DET");
			}
  
		}finally{
			if( psUpdate != null ) psUpdate.close();
		}

		// The in-memory version advances only after the database accepted the update, which keeps
		// the two in step for the next update or delete.
		setOptimistLock(lNextOptimistLock);
		this.resetModifiedFlags();
	}

	return true;
  } 

  /**
   * Deletes by key and version together, so a row that changed since it was read is not removed.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_CONF_MED_DET WHERE ID_CONF_MED_DET=? AND OPTIMIST_LOCK=?";
 /**
   * This is the method DELETE the data associated with the bean 
   * in a table that has the same structure of table CENOPE_PADI_CONF_MED_DET.<br> 
   * @param Connection to the database.
   * @return boolean that indicates its execution. 
   *         If it can't execute the operations the method throws an exception.
   * @exception SQLException if error deleting from the database
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
  	PreparedStatement psUpdate = null;
	int iIndex = 1;
	try{
  		psUpdate = _connection.prepareStatement(SQL_DELETE);
		psUpdate.setLong(iIndex,idConfMedDet);
		iIndex++;
		psUpdate.setLong(iIndex,optimistLock);
		// As in update, zero affected rows means the key or version no longer matches, and an
		// exception is thrown instead of returning false.
		if ( psUpdate.executeUpdate() == 0 ) {
			throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_MED_DET");
		}
	}finally{
		if( psUpdate != null ) psUpdate.close();
	}
    // After deletion every column is marked, so calling insert() on the same bean would write back
    // all of its values.
    this.setModifiedFlags();
	return true;
  }

	private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_CONF_MED_DET WHERE ID_CONF_MED_DET=?";

	/**
	 * Returns a loaded bean for the key, or null when no row has it. Closing the statement also
	 * closes its result set, as JDBC requires.
	 */
	public static CenopePadiConfMedDet read(Connection _connection,long _idConfMedDet) throws SQLException {
		CenopePadiConfMedDet refCenopePadiConfMedDet = new CenopePadiConfMedDet();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps =_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idConfMedDet);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePadiConfMedDet.loadResultSet(rs);
		} else {
			refCenopePadiConfMedDet = null;
		}
		ps.close();
		return refCenopePadiConfMedDet;
	}

  /**
   * Needs a result set that includes every column of the table by name, as SELECT * provides. Each
   * wasNull call must come straight after its own get, because it refers to the last column read.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException{
	this.idConfMedDet = _rs.getLong("ID_CONF_MED_DET");
	idConfMedDetNull = _rs.wasNull();
	this.idConfMed = _rs.getLong("ID_CONF_MED");
	idConfMedNull = _rs.wasNull();
	this.numOrden = _rs.getLong("NUM_ORDEN");
	numOrdenNull = _rs.wasNull();
	this.idConfInfDet = _rs.getLong("ID_CONF_INF_DET");
	idConfInfDetNull = _rs.wasNull();
	this.desMedDet = _rs.getString("DES_MED_DET");
	desMedDetNull = _rs.wasNull();
	this.codMedida = _rs.getLong("COD_MEDIDA");
	codMedidaNull = _rs.wasNull();
	this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
	codUsuarioActNull = _rs.wasNull();
	// getDate is called twice in the non-null branch. The wasNull below reflects whichever call
	// was last, and both read the same column.
	if (_rs.getDate("FEC_HOR_ACT")!=null){
	this.fecHorAct = new java.sql.Date( _rs.getDate("FEC_HOR_ACT").getTime());
	} else {
	this.fecHorAct = null;
	}
	fecHorActNull = _rs.wasNull();
	this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
	optimistLockNull = _rs.wasNull();
	this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
	idSecuencialElementosNull = _rs.wasNull();
	this.desVariable = _rs.getString("DES_VARIABLE");
	desVariableNull = _rs.wasNull();
	// A freshly loaded bean has no modified columns, so a following update writes only what is set
	// afterwards, plus FEC_HOR_ACT and OPTIMIST_LOCK.
	this.resetModifiedFlags();
  }
 /**
   * This is the static method that provide a default way to construct SQL Sentence.
   * It implements the retrive of a Collection of this type of bean.<br>
   * It is possible overload this method to  modify the behaviour.
   * @param Connection to the database.
   * @param where indicates the sentence will be used by the WHERE instruction
   * @param sort indicates the sentence will be used by the ORDER BY instruction
   * @return A Vector filled with bean instances or a empty Vector 
   * @exception SQLException if can't read database.
   */
  public static Vector search(Connection _connection,String _where, String _sort) throws SQLException{
	  // _where and _sort are pasted into the SQL as given, so they must be valid SQL fragments.
	  // Null or blank values drop the clause.
	  String query = "SELECT * FROM CENOPE_PADI_CONF_MED_DET ";
	  if(_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
	  if(_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+" ";

	  java.sql.Statement myStatement = _connection.createStatement();
	  ResultSet ls_rs = myStatement.executeQuery(query);
	  Vector myCenopePadiConfMedDetes = new Vector();
	  // Reads all rows into memory before returning. When nothing matches, the result is an empty
	  // Vector.
	  while(ls_rs.next()){
		  CenopePadiConfMedDet myCenopePadiConfMedDet = new CenopePadiConfMedDet();
		  myCenopePadiConfMedDet.loadResultSet(ls_rs);
		  myCenopePadiConfMedDetes.addElement(myCenopePadiConfMedDet);
	  }
	  ls_rs.close();
	  myStatement.close();
	  return myCenopePadiConfMedDetes;
  }

 /**
   * This is the static method that provide a default way to construct SQL Sentence.
   * It implements the retrive of a Collection of this type of bean.<br>
   * It is possible overload this method to  modify the behaviour.
   * @param Connection to the database.
   * @param where indicates the sentence will be used by the WHERE instruction
   * @param sort indicates the sentence will be used by the ORDER BY instruction
   * @return A ISQLIterator over bean instances, possibly empty
   * @exception SQLException if error occurs during read.
   */
  public static ISQLIterator searchIterator(Connection _connection,String _where, String _sort) throws SQLException{
    // Builds the same query as search, but the statement and result set stay open inside the
    // iterator, which the caller must close.
    String query = "SELECT * FROM CENOPE_PADI_CONF_MED_DET ";
    if(_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
    if(_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+" ";

    java.sql.Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePadiConfMedDetes = new SQLIterator(ls_rs);
    return itCenopePadiConfMedDetes;
  }

   /**
   * This is the static method to count number objects from table.
   * <br>
   * @param Connection to the database.
   * @param where SQL WHERE to discriminate objects.
   * @return number of objects
   * @exception SQLException if can't read database.
   */
  public static long countByCriteria(Connection _connection,String _where) throws SQLException{
	// COUNT(*) always returns exactly one row, so the unchecked next() below has a row to read.
	String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONF_MED_DET ";
	if(_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";

	java.sql.Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	ls_rs.next();
	long ll_recordCount =  ls_rs.getLong("RECORD_COUNT");
	ls_rs.close();
	myStatement.close();
	return ll_recordCount;
  }
	  /**
   * This is the private static method to create Sums.
   * <br>
   * @param Connection to the database.
   * @param where SQL WHERE to discriminate objects.
   * @return summatory
   * @exception SQLException if error occurs.
   */
  private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
    // _columnName and _where are inserted into the SQL as raw text. SUM over no matching rows
    // yields SQL NULL, and getDouble turns that into 0.
    String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PADI_CONF_MED_DET ";
    if(_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
  
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory =  ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }
  /**
   * Runs any one-argument aggregate named by _function. It returns null when there is no row or
   * the aggregate is SQL NULL.
   */
  private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException{
	String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PADI_CONF_MED_DET ";
	if(_where!=null && _where.trim().length()>0) query+="WHERE "+_where+" ";
  
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	Object obj_result = null;
	if(ls_rs.next()){
		obj_result =  ls_rs.getObject("CALCULATION");
		// Numeric results arrive as Double and timestamps as java.sql.Date. Any other type is
		// returned as the driver gave it.
		if(obj_result instanceof BigDecimal){
			obj_result=new Double(((BigDecimal)obj_result).doubleValue());
		} else if(obj_result instanceof Timestamp){
			obj_result=new Date(((Timestamp)obj_result).getTime());
		}
	}
	ls_rs.close();
	myStatement.close();
	return obj_result;
  }
  /**
   * This is the static method to get max.
   * <br>
   * @param Connection to the database.
   * @param where SQL WHERE to discriminate objects.
   * @return maximum value
   * @exception SQLException if error occurs.
   */
  public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
    // For example, maxByCriteria(conn, "ID_CONF_MED=7", "NUM_ORDEN") returns the largest NUM_ORDEN
    // among those rows as a Double, or null if none match.
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }

  /**
   * This is the static method to get min.
   * <br>
   * @param Connection to the database.
   * @param where SQL WHERE to discriminate objects.
   * @return minimum value
   * @exception SQLException if error occurs.
   */
  public static Object minByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }

  /**
   * This is the method to assign a value to primary key 
   * using Isf Sequence Database Generator.<br>
   * <p>Requirements</p>
   *   <br> Database table CENOPE_PADI_CONF_MED_DET primary key must be numeric
   *   <br> You must create a sequence before usage
   * @param Connection to the database
   * @exception SQLException if error reading the sequence
   */
  public void newId(Connection _connection) throws SQLException{
	  // Takes the next value of sequence CENOPE_SEQ_PADI_CONF_MED_DET and stores it as the key,
	  // which marks it for the next insert.
	  setIdConfMedDet(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_CONF_MED_DET",getClass().getName(),_connection));
  }

  /**
   * This is the method to assign a value to primary key.
   * using Isf Sequence Database Generator.<br>
   * <p>Requirements</p>
   *   <br> Database table CENOPE_PADI_CONF_MED_DET primary key must be numeric
   *   <br> You must create a sequence before usage
   * @exception SQLException if error reading the sequence
   */
  public void newId() throws SQLException{
	// Borrows a connection from the shared pool only for reading the sequence, and hands it back
	// in finally even when that read throws.
	Pool refPool = Pool.getInstance();
	Connection conn = null;
	try {
		conn = refPool.getConnection();
		this.newId(conn);
	} finally {
		if(conn!=null) refPool.freeConnection(conn);
	}
  }

/**
 * Wraps an open result set. Each next() call turns the current row into a bean, then moves the
 * cursor forward.
 */
protected static class SQLIterator implements ISQLIterator{
	ResultSet rs;
	/**
	 * True while the cursor stands on a row that next() has not returned yet.
	 */
	boolean ne;
	public SQLIterator(ResultSet _rs) throws SQLException{
		rs =_rs;
		// The first row is fetched up front, so hasNext is known before the first call to next.
		// For two rows, next() returns row one and row two, then throws NoSuchElementException.
		ne=rs.next();
	}
	public boolean hasNext() throws SQLException{
		return ne;
	}
	public Object next() throws SQLException{
		if(hasNext()){
			CenopePadiConfMedDet myCenopePadiConfMedDet = new CenopePadiConfMedDet();
			myCenopePadiConfMedDet.loadResultSet(rs);
			ne=rs.next();
			return myCenopePadiConfMedDet;
		}
		throw new NoSuchElementException();
	}
	public void close() throws SQLException{
	  	// The owning statement is fetched before the result set is closed, because it cannot be
	  	// asked for afterwards. Closing both releases what searchIterator opened.
	  	Statement st = rs.getStatement();
	  	rs.close();
	  	st.close();
	}
}

}
