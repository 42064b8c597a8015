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

public class CenopeDereDocPteAutoriz {

/**
 SQL statement to insert all the fields.
*/
	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_DERE_DOC_PTE_AUTORIZ(ID_DOC_PTE_AUTORIZ,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,ID_DERE_DESCARGO,ID_DOCUM,TITULO_DOCUM,IND_AUTORIZADO,FECHA_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

/**
 SQL statement to delete the register with the object's id and optimist lock.
*/
	private final static String SQL_DELETE = "DELETE FROM CENOPE_DERE_DOC_PTE_AUTORIZ WHERE ID_DOC_PTE_AUTORIZ=? AND OPTIMIST_LOCK=?";

/**
 SQL statement to read the table.
*/
	private final static String SQL_READ = "SELECT * FROM CENOPE_DERE_DOC_PTE_AUTORIZ WHERE ID_DOC_PTE_AUTORIZ=?";

/** Data member ID_DOC_PTE_AUTORIZ*/
	private long idDocPteAutoriz;
	private boolean idDocPteAutorizNull = true;
	private boolean idDocPteAutorizModified = false;

/** Data member CREATE_DATE*/
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

/** Data member UPDATE_DATE*/
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

/** Data member UPDATE_PROGRAM*/
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

/** Data member OPTIMIST_LOCK*/
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

/** Data member UPDATE_USER*/
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

/** Data member ID_DERE_DESCARGO*/
	private long idDereDescargo;
	private boolean idDereDescargoNull = true;
	private boolean idDereDescargoModified = false;

/** Data member ID_DOCUM*/
	private long idDocum;
	private boolean idDocumNull = true;
	private boolean idDocumModified = false;

/** Data member TITULO_DOCUM*/
	private String tituloDocum;
	private boolean tituloDocumNull = true;
	private boolean tituloDocumModified = false;

/** Data member IND_AUTORIZADO*/
	private boolean indAutorizado;
	private boolean indAutorizadoNull = true;
	private boolean indAutorizadoModified = false;

/** Data member FECHA_TS*/
	private java.sql.Timestamp fechaTs;
	private boolean fechaTsNull = true;
	private boolean fechaTsModified = false;

/**
 Returns the Data member ID_DOC_PTE_AUTORIZ.
*/

	public long getIdDocPteAutoriz() {
		return idDocPteAutoriz;
	}

/**
 Sets the Data member ID_DOC_PTE_AUTORIZ.
*/

	public void setIdDocPteAutoriz(long _idDocPteAutoriz) {
		idDocPteAutoriz=_idDocPteAutoriz;
		idDocPteAutorizModified=true;
		idDocPteAutorizNull = false;
	}
/**
 Sets Data member ID_DOC_PTE_AUTORIZ to null.
*/

	public void setNullIdDocPteAutoriz() {
		idDocPteAutoriz=0;
		idDocPteAutorizModified=true;
		idDocPteAutorizNull = true;
	}
/**
 Sums the value IdDocPteAutoriz for the registers that comply the where clause
*/
	public static double sumIdDocPteAutoriz(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_DOC_PTE_AUTORIZ");
	}
/**
 Return true if Data member ID_DOC_PTE_AUTORIZ is null.
*/

	public boolean isNullIdDocPteAutoriz() {
		return idDocPteAutorizNull;
	}

/**
 Returns the Data member CREATE_DATE.
*/

	public Date getCreateDate() {
		return createDate;
	}

/**
 * Sets the Data member CREATE_DATE. The hours, minutes and seconds are not
 * needed, so truncated.
*/

	public void setCreateDate(Date _createDate) {
		createDate = _createDate;
		createDate = SQLLanguageHelper.simpleDateWithoutTime(createDate);
		createDateModified=true;
		createDateNull = (createDate == null);
	}
/**
 * Sets the Data member CREATE_DATE to the Date received. The data is received
 * with the hours, minutes and seconds
*/

	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		createDateModified=true;
		createDateNull = (createDate == null);
	}

/**
 Sets Data member CREATE_DATE to null.
*/

	public void setNullCreateDate() {
		createDate=null;
		createDateModified=true;
		createDateNull = true;
	}
/**
 Return true if Data member CREATE_DATE is null.
*/

	public boolean isNullCreateDate() {
		return createDateNull;
	}

/**
 Returns the Data member UPDATE_DATE.
*/

	public Date getUpdateDate() {
		return updateDate;
	}

/**
 * Sets the Data member UPDATE_DATE. The hours, minutes and seconds are not
 * needed, so truncated.
*/

	public void setUpdateDate(Date _updateDate) {
		updateDate = _updateDate;
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(updateDate);
		updateDateModified=true;
		updateDateNull = (updateDate == null);
	}
/**
 * Sets the Data member UPDATE_DATE to the Date received. The data is received
 * with the hours, minutes and seconds
*/

	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified=true;
		updateDateNull = (updateDate == null);
	}

/**
 Sets Data member UPDATE_DATE to null.
*/

	public void setNullUpdateDate() {
		updateDate=null;
		updateDateModified=true;
		updateDateNull = true;
	}
/**
 Return true if Data member UPDATE_DATE is null.
*/

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

/**
 Returns the Data member UPDATE_PROGRAM.
*/

	public String getUpdateProgram() {
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null"))
			return "";
		return updateProgram;
	}

/**
 Sets the Data member UPDATE_PROGRAM.
*/

	public void setUpdateProgram(String _updateProgram) {
		updateProgram=_updateProgram;
		updateProgramModified=true;
		updateProgramNull = (updateProgram == null);
	}
/**
 Sets Data member UPDATE_PROGRAM to null.
*/

	public void setNullUpdateProgram() {
		updateProgram=null;
		updateProgramModified=true;
		updateProgramNull = true;
	}
/**
 Return true if Data member UPDATE_PROGRAM is null.
*/

	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

/**
 Returns the Data member OPTIMIST_LOCK.
*/

	public long getOptimistLock() {
		return optimistLock;
	}

/**
 Sets the Data member OPTIMIST_LOCK.
*/

	public void setOptimistLock(long _optimistLock) {
		optimistLock=_optimistLock;
		optimistLockModified=true;
		optimistLockNull = false;
	}
/**
 Sets Data member OPTIMIST_LOCK to null.
*/

	public void setNullOptimistLock() {
		optimistLock=0;
		optimistLockModified=true;
		optimistLockNull = true;
	}
/**
 Sums the value OptimistLock for the registers that comply the where clause
*/
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
/**
 Return true if Data member OPTIMIST_LOCK is null.
*/

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

/**
 Returns the Data member UPDATE_USER.
*/

	public String getUpdateUser() {
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return updateUser;
	}

/**
 Sets the Data member UPDATE_USER.
*/

	public void setUpdateUser(String _updateUser) {
		updateUser=_updateUser;
		updateUserModified=true;
		updateUserNull = (updateUser == null);
	}
/**
 Sets Data member UPDATE_USER to null.
*/

	public void setNullUpdateUser() {
		updateUser=null;
		updateUserModified=true;
		updateUserNull = true;
	}
/**
 Return true if Data member UPDATE_USER is null.
*/

	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

/**
 Returns the Data member ID_DERE_DESCARGO.
*/

	public long getIdDereDescargo() {
		return idDereDescargo;
	}

/**
 Sets the Data member ID_DERE_DESCARGO.
*/

	public void setIdDereDescargo(long _idDereDescargo) {
		idDereDescargo=_idDereDescargo;
		idDereDescargoModified=true;
		idDereDescargoNull = false;
	}
/**
 Sets Data member ID_DERE_DESCARGO to null.
*/

	public void setNullIdDereDescargo() {
		idDereDescargo=0;
		idDereDescargoModified=true;
		idDereDescargoNull = true;
	}
/**
 Sums the value IdDereDescargo for the registers that comply the where clause
*/
	public static double sumIdDereDescargo(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_DERE_DESCARGO");
	}
/**
 Return true if Data member ID_DERE_DESCARGO is null.
*/

	public boolean isNullIdDereDescargo() {
		return idDereDescargoNull;
	}

/**
 Returns the Data member ID_DOCUM.
*/

	public long getIdDocum() {
		return idDocum;
	}

/**
 Sets the Data member ID_DOCUM.
*/

	public void setIdDocum(long _idDocum) {
		idDocum=_idDocum;
		idDocumModified=true;
		idDocumNull = false;
	}
/**
 Sets Data member ID_DOCUM to null.
*/

	public void setNullIdDocum() {
		idDocum=0;
		idDocumModified=true;
		idDocumNull = true;
	}
/**
 Sums the value IdDocum for the registers that comply the where clause
*/
	public static double sumIdDocum(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_DOCUM");
	}
/**
 Return true if Data member ID_DOCUM is null.
*/

	public boolean isNullIdDocum() {
		return idDocumNull;
	}

/**
 Returns the Data member TITULO_DOCUM.
*/

	public String getTituloDocum() {
		if (tituloDocum == null)
			return "";
		if (tituloDocum.equals("null"))
			return "";
		return tituloDocum;
	}

/**
 Sets the Data member TITULO_DOCUM.
*/

	public void setTituloDocum(String _tituloDocum) {
		tituloDocum=_tituloDocum;
		tituloDocumModified=true;
		tituloDocumNull = (tituloDocum == null);
	}
/**
 Sets Data member TITULO_DOCUM to null.
*/

	public void setNullTituloDocum() {
		tituloDocum=null;
		tituloDocumModified=true;
		tituloDocumNull = true;
	}
/**
 Return true if Data member TITULO_DOCUM is null.
*/

	public boolean isNullTituloDocum() {
		return tituloDocumNull;
	}

/**
 Returns the Data member IND_AUTORIZADO.
*/

	public boolean getIndAutorizado() {
		return indAutorizado;
	}

/**
 Sets the Data member IND_AUTORIZADO.
*/

	public void setIndAutorizado(boolean _indAutorizado) {
		indAutorizado=_indAutorizado;
		indAutorizadoModified=true;
		indAutorizadoNull = false;
	}
/**
 Sets Data member IND_AUTORIZADO to null.
*/

	public void setNullIndAutorizado() {
		indAutorizado=false;
		indAutorizadoModified=true;
		indAutorizadoNull = true;
	}
/**
 Sums the value IndAutorizado for the registers that comply the where clause
*/
	public static double sumIndAutorizado(Connection _connection,String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"IND_AUTORIZADO");
	}
/**
 Return true if Data member IND_AUTORIZADO is null.
*/

	public boolean isNullIndAutorizado() {
		return indAutorizadoNull;
	}

/**
 Returns the Data member FECHA_TS.
*/

	public java.sql.Timestamp getFechaTs() {
		return fechaTs;
	}

/**
 Sets the Data member FECHA_TS.
*/

	public void setFechaTs(java.sql.Timestamp _fechaTs) {
		fechaTs=_fechaTs;
		fechaTsModified=true;
		fechaTsNull = (fechaTs == null);
	}
/**
 Sets Data member FECHA_TS to null.
*/

	public void setNullFechaTs() {
		fechaTs=null;
		fechaTsModified=true;
		fechaTsNull = true;
	}
/**
 Return true if Data member FECHA_TS is null.
*/

	public boolean isNullFechaTs() {
		return fechaTsNull;
	}


/**
 Creates a new instance of the type and sets all the values of the actual object.
 This new object can be saved without any changes.
 @return Copia del objeto actual.
*/

	public CenopeDereDocPteAutoriz copy() {
		CenopeDereDocPteAutoriz newObj = new CenopeDereDocPteAutoriz();
		if (idDocPteAutorizNull)
			newObj.setNullIdDocPteAutoriz();
		else
			newObj.setIdDocPteAutoriz(this.getIdDocPteAutoriz());
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(this.getCreateDate());
		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(this.getUpdateDate());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());
		if (idDereDescargoNull)
			newObj.setNullIdDereDescargo();
		else
			newObj.setIdDereDescargo(this.getIdDereDescargo());
		if (idDocumNull)
			newObj.setNullIdDocum();
		else
			newObj.setIdDocum(this.getIdDocum());
		if (tituloDocumNull)
			newObj.setNullTituloDocum();
		else
			newObj.setTituloDocum(this.getTituloDocum());
		if (indAutorizadoNull)
			newObj.setNullIndAutorizado();
		else
			newObj.setIndAutorizado(this.getIndAutorizado());
		if (fechaTsNull)
			newObj.setNullFechaTs();
		else
			newObj.setFechaTs(this.getFechaTs());
		return newObj;
	}


/**
 If an object is read from the Database and modified, when modifying
  a Data Member, the class sets a flag on in the variable that controls
  if the Data Member has been updated, so that only the fields that
  need to be modified on the Database are updated, and if the value
  of the field was not changed, it is not updated in the Database.

  This method resets all the Data Members Flags.
*/
	protected void resetModifiedFlags() {
			idDocPteAutorizModified = false;
			createDateModified = false;
			updateDateModified = false;
			updateProgramModified = false;
			optimistLockModified = false;
			updateUserModified = false;
			idDereDescargoModified = false;
			idDocumModified = false;
			tituloDocumModified = false;
			indAutorizadoModified = false;
			fechaTsModified = false;
	}

/**
 This method sets all the Data Members Flags. Its use should be
 limited to when the value of all the Data Memebers must be sent to the
 Data base regardless if they have been or not modified.
*/
	protected void setModifiedFlags() {
			idDocPteAutorizModified = true;
			createDateModified = true;
			updateDateModified = true;
			updateProgramModified = true;
			optimistLockModified = true;
			updateUserModified = true;
			idDereDescargoModified = true;
			idDocumModified = true;
			tituloDocumModified = true;
			indAutorizadoModified = true;
			fechaTsModified = true;
	}

/**
 Save the object to the Database, i.e. execute an INSERT statement. Only the modified fields are inserted,
 and the optimist lock is set to 1.
*/
	public boolean insert(Connection _connection)  throws SQLException{

		StringBuffer strColumns = new StringBuffer(169);
		StringBuffer strValues = new StringBuffer(33); // will contain only interrogation marks and commas
			char cFirstTime = ' ';

		if (idDocPteAutorizModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_DOC_PTE_AUTORIZ");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idDereDescargoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_DERE_DESCARGO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idDocumModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_DOCUM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (tituloDocumModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("TITULO_DOCUM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indAutorizadoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("IND_AUTORIZADO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(
			51+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_DERE_DOC_PTE_AUTORIZ(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			if (idDocPteAutorizModified) {
				if (idDocPteAutorizNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idDocPteAutoriz);
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,updateProgram);
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,updateUser);
				iIndex++;
			}
			if (idDereDescargoModified) {
				if (idDereDescargoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idDereDescargo);
				iIndex++;
			}
			if (idDocumModified) {
				if (idDocumNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idDocum);
				iIndex++;
			}
			if (tituloDocumModified) {
				if (tituloDocumNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,tituloDocum);
				iIndex++;
			}
			if (indAutorizadoModified) {
				if (indAutorizadoNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					if (indAutorizado)
						ps.setInt(iIndex, 1);
					else
						ps.setInt(iIndex, 0);
				iIndex++;
			}
			if (fechaTsModified) {
				if (fechaTsNull)
					ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex,fechaTs);
				iIndex++;
			}
			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}

/**
 Inserts the object with all the fields of the table, using a single prepared statement.
*/

	public boolean insertAll(Connection _connection)  throws SQLException{

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idDocPteAutorizNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idDocPteAutoriz);
			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,updateProgram);
			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,updateUser);
			iIndex++;
			if (idDereDescargoNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idDereDescargo);
			iIndex++;
			if (idDocumNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idDocum);
			iIndex++;
			if (tituloDocumNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,tituloDocum);
			iIndex++;
			if (indAutorizadoNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setInt(iIndex,indAutorizado?1:0);
			iIndex++;
			if (fechaTsNull)
				ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fechaTs.getTime()));
			iIndex++;
			ps.setLong(iIndex,1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}

		resetModifiedFlags();
		return true;
	}

/**
 Updates the object in the Database by executing an UPDATE statement, checking the optimist lock.

 Only the fields with have been modified are updated in the database.
*/

	public boolean update(Connection _connection)  throws SQLException, GcgcCorruptedRegisterException {

		StringBuffer strSet = new StringBuffer(191);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		long lNextOptimistLock = 1;

		if (idDocPteAutorizModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DOC_PTE_AUTORIZ");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idDereDescargoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DERE_DESCARGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idDocumModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DOCUM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tituloDocumModified) {
			strSet.append(cFirstTime);
			strSet.append("TITULO_DOCUM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indAutorizadoModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_AUTORIZADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(86+strSet.length());
			strSentence.append("UPDATE CENOPE_DERE_DOC_PTE_AUTORIZ SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_DOC_PTE_AUTORIZ=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idDocPteAutorizModified) {
					if (idDocPteAutorizNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idDocPteAutoriz);
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,updateProgram);
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,updateUser);
					iIndex++;
				}
				if (idDereDescargoModified) {
					if (idDereDescargoNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idDereDescargo);
					iIndex++;
				}
				if (idDocumModified) {
					if (idDocumNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idDocum);
					iIndex++;
				}
				if (tituloDocumModified) {
					if (tituloDocumNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,tituloDocum);
					iIndex++;
				}
				if (indAutorizadoModified) {
					if (indAutorizadoNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						if (indAutorizado)
							psUpdate.setInt(iIndex, 1);
						else
							psUpdate.setInt(iIndex, 0);
					iIndex++;
				}
				if (fechaTsModified) {
					if (fechaTsNull)
						psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex,fechaTs);
					iIndex++;
				}

				// the optimist lock cycles from 1 to 99
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex,idDocPteAutoriz);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				if (psUpdate.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_DOC_PTE_AUTORIZ");
			} finally {
				if (psUpdate != null) psUpdate.close();
			}
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

/**
 Deletes the register of the database with the object's id and optimist lock.
*/
	public boolean delete(Connection _connection)  throws SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idDocPteAutoriz);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_DOC_PTE_AUTORIZ");
		} finally {
			if (ps != null) ps.close();
		}

		setModifiedFlags();
		return true;
	}

/**
 Reads the values of a register from the table.
 @param _idDocPteAutoriz Identificador
 @return Referencia al objeto leído, o null si no existe.
*/

	public static CenopeDereDocPteAutoriz read(Connection _connection,long _idDocPteAutoriz) throws SQLException {
		CenopeDereDocPteAutoriz refCenopeDereDocPteAutoriz = new CenopeDereDocPteAutoriz();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idDocPteAutoriz);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopeDereDocPteAutoriz.loadResultSet(rs);
		else
			refCenopeDereDocPteAutoriz = null;
		ps.close();
		return refCenopeDereDocPteAutoriz;
	}

/**
 Carga todas las propiedades del objeto, leyéndolas del ResultSet parámetro. Este debe contener todos los campos, y con
 los nombres con los que se llama a los campos dentro de la base de datos. Usado para cargar el contenido de un objeto
 leido de la base de datos.
 Después de leer el ResultSet se llama a resetModifiedFlags(), que pone a false todos los flags de los campos
 modificados.
 @param _rs ResultSet necesario para leer el contenido del objeto.
*/

	public void loadResultSet(ResultSet _rs) throws SQLException {
		idDocPteAutoriz = _rs.getLong("ID_DOC_PTE_AUTORIZ");
		idDocPteAutorizNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;
		updateDateNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		idDereDescargo = _rs.getLong("ID_DERE_DESCARGO");
		idDereDescargoNull = _rs.wasNull();
		idDocum = _rs.getLong("ID_DOCUM");
		idDocumNull = _rs.wasNull();
		tituloDocum = _rs.getString("TITULO_DOCUM");
		tituloDocumNull = _rs.wasNull();
		indAutorizado = _rs.getBoolean("IND_AUTORIZADO");
		indAutorizadoNull = _rs.wasNull();
		if (_rs.getTimestamp("FECHA_TS") != null)
			fechaTs = _rs.getTimestamp("FECHA_TS");
		else
			fechaTs = null;
		fechaTsNull = _rs.wasNull();
		resetModifiedFlags();
	}

/**
 The search method. The optional parameters can be null and are only considered if they are non-null.
 @param _where optional WHERE clause that will be used for the search
 @param _sort optional SORT clause that established the sort order
 @return a Vector with all the records found.
*/

	public static java.util.Vector search(Connection _connection,String _where,String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_DERE_DOC_PTE_AUTORIZ ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDereDocPteAutorizes = new Vector();
		while (ls_rs.next()){
			CenopeDereDocPteAutoriz myCenopeDereDocPteAutoriz = new CenopeDereDocPteAutoriz();
			myCenopeDereDocPteAutoriz.loadResultSet(ls_rs);
			myCenopeDereDocPteAutorizes.addElement(myCenopeDereDocPteAutoriz);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDereDocPteAutorizes;
	}

/**
 The search method. The optional parameters can be null and are only considered if they are non-null.
 @param _where optional WHERE clause that will be used for the search
 @param _sort optional SORT clause that established the sort order
 @return a ISQLIterator that will allow to sequentially retrieve each register matching the SQL Search.
*/

	public static ISQLIterator searchIterator(Connection _connection,
		String _where,String _sort) throws SQLException{
		String query = "SELECT * FROM CENOPE_DERE_DOC_PTE_AUTORIZ ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeDereDocPteAutorizes = new SQLIterator(ls_rs);
		return itCenopeDereDocPteAutorizes;
	}

/**
 Counts the registers that comply the optional where clause.
 @param _where optional WHERE clause that will be used for the count
 @return the number of registers found.
*/

	public static long countByCriteria(Connection _connection,String _where) throws SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DERE_DOC_PTE_AUTORIZ ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

/**
	Suma los valores de la columna para todos los registros que cumplen el criterio especificado. Debe devolver un solo
	registro. Se usa para los campos numericos, especialmente para los id.
	@param _where optional WHERE clause that will be used for the search
	@return a double with the sum of all the registers
*/

	private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException{
		String query = "SELECT SUM(" + _columnName +") AS SUMATORY FROM CENOPE_DERE_DOC_PTE_AUTORIZ ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " "; // Adds the where criteria only if criteria not null
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

/**
	 Funcion que aplica una funcion sobre la columna dada para los registros
	 que cumplen el criterio especificado. Debe devolver un solo registro.
	 @param _where optional WHERE clause that will be used for the search
	 @param _columnName nombre de la columna sobre la que aplicar la funcion.
*/

	private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName +") AS CALCULATION FROM CENOPE_DERE_DOC_PTE_AUTORIZ ";

		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " "; // Adds the where criteria only if criteria not null
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result=ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			else
			if (obj_result instanceof Timestamp)
				obj_result = new Date((((Timestamp) obj_result).getTime()));
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

/**
	Calcula el valor máximo del campo especificado de todos los registros que cumplan el criterio
	especificado. Puede utilizarse con cualquier tipo de dato. Debe devolver un solo registro.
	@param _where optional WHERE clause that will be used for the search
	@param _columnName nombre de la columna sobre la que aplicar la funcion.
	@return Un objeto del mismo tipo que la columna que se usa como primer parametro.
*/

	public static Object maxByCriteria(Connection _connection,String _where,
		String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

/**
	Calcula el valor mínimo del campo especificado de todos los registros que cumplan el criterio
	especificado. Puede utilizarse con cualquier tipo de dato. Debe devolver un solo registro.
	@param _where optional WHERE clause that will be used for the search
	@param _columnName nombre de la columna sobre la que aplicar la funcion.
	@return Un objeto del mismo tipo que la columna que se usa como primer parametro.
*/

	public static Object minByCriteria(Connection _connection,String _where,
		String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

/**
 Rellena un nuevo id para el objeto leyendo un id de la secuencia definida en la base. Debe ser llamado explicitamente,
  normalmente antes de insertar el objeto.
*/

	public void newId(Connection _connection) throws SQLException{
		this.setIdDocPteAutoriz(SequenceGeneratorManager.getInstance().
			getDefaultGenerator().
			getSequence("CENOPE_SEQ_DERE_DOC_PTE_AUTO", this.getClass().getName(),_connection));
	}

/**
 Rellena un nuevo id para el objeto leyendo un id de la secuencia definida en la base. Obtiene una conexion del Pool
 y la libera al terminar.
*/

	public void newId() throws SQLException{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}
/**
 The ResultSet iterator object that allows to iterate through the rows obtained from the search method.
 In its construction the first register is read.
*/
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne =rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (this.hasNext()){
				CenopeDereDocPteAutoriz myCenopeDereDocPteAutoriz = new CenopeDereDocPteAutoriz();
				myCenopeDereDocPteAutoriz.loadResultSet(this.rs);
				ne = rs.next();
				return myCenopeDereDocPteAutoriz;
			}
			throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
