package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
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
import java.util.Vector;

/**
* Understand this class as a row on the table <b>CENOPE_REL_DEIN_DEGE</b>.
*/
public class CenopeRelDeinDege {

// +-----------------------------+
// |       Constant areas        |
// +-----------------------------+

	/**
	 * SQL code to insert a record with all fields.
	 */
	private static final String SQL_INSERT_ALL = 
		"INSERT INTO CENOPE_REL_DEIN_DEGE(ID_DEIN_DESCARGO,ID_DEGE_DESCARGO," + 
		"COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";

	/**
	* SQL code to delete a record from CENOPE_REL_DEIN_DEGE table.
	* <p>Parameters</p>
	* <ul>
	*   <li> ID_DEIN_DESCARGO
	*   <li> ID_DEGE_DESCARGO
	*	<li> OPTIMIST_LOCK
	* </ul>
	*/
	private static final String SQL_DELETE = 
		"DELETE FROM CENOPE_REL_DEIN_DEGE " + 
		"WHERE ID_DEIN_DESCARGO=? AND " + 
		"ID_DEGE_DESCARGO=? AND " + 
		"OPTIMIST_LOCK=?";

	/**
	* SQL code to read a record from CENOPE_REL_DEIN_DEGE table.
	* <p>Parameters</p>
	* <ul>
	*   <li> ID_DEIN_DESCARGO
	*   <li> ID_DEGE_DESCARGO
	* </ul>
	*/
	private static final String SQL_READ = 
		"SELECT * FROM CENOPE_REL_DEIN_DEGE " + 
		"WHERE ID_DEIN_DESCARGO=? AND " + 
		"ID_DEGE_DESCARGO=?";

// +-----------------------------+
// |    Instance variables       |
// +-----------------------------+

/**
* Attribute for <I>ID_DEIN_DESCARGO</I> column.
*/
private long idDeinDescargo;

/**
* Field to determine if the attribute <I>ID_DEIN_DESCARGO</I> is null. 
* By default is true.
*/
private boolean idDeinDescargoNull = true;

/**
* Field to determine if the attribute <I>ID_DEIN_DESCARGO</I> is modified. 
* <p>This field is defined to optimize the SQL statement creation according
* with the table fields</p>
* By default is false.
*/
private boolean idDeinDescargoModified = false;

/**
* Attribute for <I>ID_DEGE_DESCARGO</I> column.
*/
private long idDegeDescargo;

/**
* Field to determine if the attribute <I>ID_DEGE_DESCARGO</I> is null. 
* By default is true.
*/
private boolean idDegeDescargoNull = true;

/**
* Field to determine if the attribute <I>ID_DEGE_DESCARGO</I> is modified. 
* <p>This field is defined to optimize the SQL statement creation according
* with the table fields</p>
* By default is false.
*/
private boolean idDegeDescargoModified = false;

/**
* Attribute for <I>COD_USUARIO_ACT</I> column.
*/
private String codUsuarioAct;

/**
* Field to determine if the attribute <I>COD_USUARIO_ACT</I> is null. 
* By default is true.
*/
private boolean codUsuarioActNull = true;

/**
* Field to determine if the attribute <I>COD_USUARIO_ACT</I> is modified. 
* <p>This field is defined to optimize the SQL statement creation according
* with the table fields</p>
* By default is false.
*/
private boolean codUsuarioActModified = false;

/**
* Attribute for <I>FEC_HOR_ACT</I> column.
*/
private Date fecHorAct;

/**
* Field to determine if the attribute <I>FEC_HOR_ACT</I> is null. 
* By default is true.
*/
private boolean fecHorActNull = true;

/**
* Field to determine if the attribute <I>FEC_HOR_ACT</I> is modified. 
* <p>This field is defined to optimize the SQL statement creation according
* with the table fields</p>
* By default is false.
*/
private boolean fecHorActModified = false;

/**
* Attribute for <I>OPTIMIST_LOCK</I> column.
*/
private long optimistLock;

/**
* Field to determine if the attribute <I>OPTIMIST_LOCK</I> is null. 
* By default is true.
*/
private boolean optimistLockNull = true;

/**
* Field to determine if the attribute <I>OPTIMIST_LOCK</I> is modified. 
* <p>This field is defined to optimize the SQL statement creation according
* with the table fields</p>
* By default is false.
*/
private boolean optimistLockModified = false;


// +-----------------------------+
// |        Get methods          |
// +-----------------------------+

/**
* Retrieves the <I>ID_DEIN_DESCARGO</I> column value.
*/
public long getIdDeinDescargo() {
	return(idDeinDescargo);
}

// --------------------------------
// Method to set ID_DEIN_DESCARGO
// --------------------------------
/**
* Sets new value for <I>ID_DEIN_DESCARGO</I> column.
* @param _idDeinDescargo New value to set.
*/
public void setIdDeinDescargo(long _idDeinDescargo)	{
	idDeinDescargo = _idDeinDescargo;
	idDeinDescargoModified = true;
	idDeinDescargoNull = false;
}

// ------------------------------------------------
// Method to set a null value in ID_DEIN_DESCARGO
// ------------------------------------------------
/**
* Sets a null value for <I>ID_DEIN_DESCARGO</I> column.
*/
public void setNullIdDeinDescargo()	{
	idDeinDescargo = 0;
	idDeinDescargoModified = true;
	idDeinDescargoNull = true;
}

// -------------------------------------------------------------
// Method to sum the values of column ID_DEIN_DESCARGO using SQL Where function
// -------------------------------------------------------------
/**
* Sums the values of column <I>ID_DEIN_DESCARGO</I>.
* @return Sumatory value of column <I>ID_DEIN_DESCARGO</I>.
*/
public static double sumIdDeinDescargo(
	Connection _connection,
	String _where
) throws SQLException {
	return sumByCriteria(_connection, _where, "ID_DEIN_DESCARGO");
}

// --------------------------------
// Method to know if the value is null
// --------------------------------
/**
* Answers if the value of <I>ID_DEIN_DESCARGO</I> column is null.
* @return <b>true</b> if the value of <I>ID_DEIN_DESCARGO</I> column is null; otherwise, <b>false</b>.
*/
public boolean isNullIdDeinDescargo() {
	return idDeinDescargoNull;
}

// --------------------------------
// Method to get ID_DEGE_DESCARGO
// --------------------------------
/**
* Retrieves the <I>ID_DEGE_DESCARGO</I> column value.
*/
public long getIdDegeDescargo() {
	return(idDegeDescargo);
}

// --------------------------------
// Method to set ID_DEGE_DESCARGO
// --------------------------------
/**
* Sets new value for <I>ID_DEGE_DESCARGO</I> column.
* @param _idDegeDescargo New value to set.
*/
public void setIdDegeDescargo(long _idDegeDescargo)	{
	idDegeDescargo = _idDegeDescargo;
	idDegeDescargoModified = true;
	idDegeDescargoNull = false;
}

// ------------------------------------------------
// Method to set a null value in ID_DEGE_DESCARGO
// ------------------------------------------------
/**
* Sets a null value for <I>ID_DEGE_DESCARGO</I> column.
*/
public void setNullIdDegeDescargo()	{
	idDegeDescargo = 0;
	idDegeDescargoModified = true;
	idDegeDescargoNull = true;
}

// -------------------------------------------------------------
// Method to sum the values of column ID_DEGE_DESCARGO using SQL Where function
// -------------------------------------------------------------
/**
* Sums the values of column <I>ID_DEGE_DESCARGO</I>.
* @return Sumatory value of column <I>ID_DEGE_DESCARGO</I>.
*/
public static double sumIdDegeDescargo(
	Connection _connection,
	String _where
) throws SQLException {
	return sumByCriteria(_connection, _where, "ID_DEGE_DESCARGO");
}

// --------------------------------
// Method to know if the value is null
// --------------------------------
/**
* Answers if the value of <I>ID_DEGE_DESCARGO</I> column is null.
* @return <b>true</b> if the value of <I>ID_DEGE_DESCARGO</I> column is null; otherwise, <b>false</b>.
*/
public boolean isNullIdDegeDescargo() {
	return idDegeDescargoNull;
}

// --------------------------------
// Method to get COD_USUARIO_ACT
// --------------------------------
/**
* Retrieves the <I>COD_USUARIO_ACT</I> column value.
*/
public String getCodUsuarioAct() {
	if (codUsuarioAct == null) {
		return("");
	}
	else if (codUsuarioAct.equals("null")) {
		return("");
	}
	else {
		return(codUsuarioAct);
	}
}

// --------------------------------
// Method to set COD_USUARIO_ACT
// --------------------------------
/**
* Sets new value for <I>COD_USUARIO_ACT</I> column.
* @param _codUsuarioAct New value to set.
*/
public void setCodUsuarioAct(String _codUsuarioAct)	{
	codUsuarioAct = _codUsuarioAct;
	codUsuarioActModified = true;
	codUsuarioActNull = (codUsuarioAct == null);
}

// ------------------------------------------------
// Method to set a null value in COD_USUARIO_ACT
// ------------------------------------------------
/**
* Sets a null value for <I>COD_USUARIO_ACT</I> column.
*/
public void setNullCodUsuarioAct()	{
	codUsuarioAct = null;
	codUsuarioActModified = true;
	codUsuarioActNull = true;
}

// --------------------------------
// Method to know if the value is null
// --------------------------------
/**
* Answers if the value of <I>COD_USUARIO_ACT</I> column is null.
* @return <b>true</b> if the value of <I>COD_USUARIO_ACT</I> column is null; otherwise, <b>false</b>.
*/
public boolean isNullCodUsuarioAct() {
	return codUsuarioActNull;
}

// --------------------------------
// Method to get FEC_HOR_ACT
// --------------------------------
/**
* Retrieves the <I>FEC_HOR_ACT</I> column value.
*/
public Date getFecHorAct() {
	return(fecHorAct);
}

// --------------------------------
// Method to set FEC_HOR_ACT
// --------------------------------
/**
* Sets new value for <I>FEC_HOR_ACT</I> column.
* @param _fecHorAct New value to set.
*/
public void setFecHorAct(Date _fecHorAct)	{
	fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
	fecHorActModified = true;
	fecHorActNull = (fecHorAct == null);
}

// -------------------------------------------------------
// Method to set FEC_HOR_ACT including time information
// -------------------------------------------------------
/**
* Sets new value for <I>FEC_HOR_ACT</I> column including
* time information.
* @param _fecHorAct New value to set.
*/
public void setFecHorActExtended(Date _fecHorAct) {
	fecHorAct = _fecHorAct;
	fecHorActModified = true;
	fecHorActNull = (fecHorAct == null);
}

// ------------------------------------------------
// Method to set a null value in FEC_HOR_ACT
// ------------------------------------------------
/**
* Sets a null value for <I>FEC_HOR_ACT</I> column.
*/
public void setNullFecHorAct()	{
	fecHorAct = null;
	fecHorActModified = true;
	fecHorActNull = true;
}

// --------------------------------
// Method to know if the value is null
// --------------------------------
/**
* Answers if the value of <I>FEC_HOR_ACT</I> column is null.
* @return <b>true</b> if the value of <I>FEC_HOR_ACT</I> column is null; otherwise, <b>false</b>.
*/
public boolean isNullFecHorAct() {
	return fecHorActNull;
}

// --------------------------------
// Method to get OPTIMIST_LOCK
// --------------------------------
/**
* Retrieves the <I>OPTIMIST_LOCK</I> column value.
*/
public long getOptimistLock() {
	return(optimistLock);
}

// --------------------------------
// Method to set OPTIMIST_LOCK
// --------------------------------
/**
* Sets new value for <I>OPTIMIST_LOCK</I> column.
* @param _optimistLock New value to set.
*/
public void setOptimistLock(long _optimistLock)	{
	optimistLock = _optimistLock;
	optimistLockModified = true;
	optimistLockNull = false;
}

// ------------------------------------------------
// Method to set a null value in OPTIMIST_LOCK
// ------------------------------------------------
/**
* Sets a null value for <I>OPTIMIST_LOCK</I> column.
*/
public void setNullOptimistLock()	{
	optimistLock = 0;
	optimistLockModified = true;
	optimistLockNull = true;
}

// -------------------------------------------------------------
// Method to sum the values of column OPTIMIST_LOCK using SQL Where function
// -------------------------------------------------------------
/**
* Sums the values of column <I>OPTIMIST_LOCK</I>.
* @return Sumatory value of column <I>OPTIMIST_LOCK</I>.
*/
public static double sumOptimistLock(
	Connection _connection,
	String _where
) throws SQLException {
	return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
}

// --------------------------------
// Method to know if the value is null
// --------------------------------
/**
* Answers if the value of <I>OPTIMIST_LOCK</I> column is null.
* @return <b>true</b> if the value of <I>OPTIMIST_LOCK</I> column is null; otherwise, <b>false</b>.
*/
public boolean isNullOptimistLock() {
	return optimistLockNull;
}

// +-----------------------------+
// |         Copy method          |
// +-----------------------------+
/**
 * Creates a new instance of CenopeRelDeinDege which is exactly
 * the same than this object.
 */
public CenopeRelDeinDege copy() {
	CenopeRelDeinDege newObj = new CenopeRelDeinDege();
	if (idDeinDescargoNull) {
		newObj.setNullIdDeinDescargo();
	}
	else
		newObj.setIdDeinDescargo(getIdDeinDescargo());

	if (idDegeDescargoNull) {
		newObj.setNullIdDegeDescargo();
	}
	else
		newObj.setIdDegeDescargo(getIdDegeDescargo());

	if (codUsuarioActNull) {
		newObj.setNullCodUsuarioAct();
	}
	else
		newObj.setCodUsuarioAct(getCodUsuarioAct());

	if (fecHorActNull) {
		newObj.setNullFecHorAct();
	}
	else
		newObj.setFecHorActExtended(getFecHorAct());

	if (optimistLockNull) {
		newObj.setNullOptimistLock();
	}
	else
		newObj.setOptimistLock(getOptimistLock());

	return(newObj);
}

// +-----------------------------+
// |      Conection methods      |
// +-----------------------------+
// --------------------------------
// Method to insert CenopeRelDeinDege
// --------------------------------
/**
* Inserts the current object into CENOPE_REL_DEIN_DEGE table.
* @param _connection Connection object.
* @return <b>true</b> if the record was inserted; otherwise, <b>false<b>.
*/
public boolean insert(Connection _connection) throws java.sql.SQLException {
	StringBuffer strColumns = new StringBuffer(86);
	StringBuffer strValues = new StringBuffer(15);

	// Analysis of columns to include in the statement
	char cFirstTime = ' ';

	if (idDeinDescargoModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_DEIN_DESCARGO");
		strColumns.append('"');

		strValues.append(cFirstTime);
		strValues.append('?');

		cFirstTime = ',';
	}

	if (idDegeDescargoModified) {
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("ID_DEGE_DESCARGO");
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

	strColumns.append(cFirstTime);
	strColumns.append('"');
	strColumns.append("OPTIMIST_LOCK");
	strColumns.append('"');

	strValues.append(cFirstTime);
	strValues.append('?');

	cFirstTime = ',';

	// Parameters concatenation
	StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
	strSentence.append("INSERT INTO CENOPE_REL_DEIN_DEGE(");
	strSentence.append(strColumns);
	strSentence.append(") VALUES (");
	strSentence.append(strValues);
	strSentence.append(")");

	PreparedStatement ps = null;
	int iIndex = 1;
	try {
		ps = _connection.prepareStatement(strSentence.toString());
		if (idDeinDescargoModified) {
			if (idDeinDescargoNull) {
				ps.setNull(iIndex,  Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idDeinDescargo);
			}
			iIndex++;
		}
		if (idDegeDescargoModified) {
			if (idDegeDescargoNull) {
				ps.setNull(iIndex,  Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idDegeDescargo);
			}
			iIndex++;
		}
		if (codUsuarioActModified) {
			if (codUsuarioActNull) {
				ps.setNull(iIndex,  Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
		}
		if (fecHorActModified) {
			if (fecHorActNull) {
				ps.setNull(iIndex,  Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
		}

		ps.setLong(iIndex, 1);
		setOptimistLock(1);

		ps.executeUpdate();
	}
	finally {
		if (ps != null) {
			ps.close();
		}
	}
	return true;
}

// ------------------------------------
// Method to insert all attributes
// ------------------------------------
/**
* Inserts all the attributes including null ones.
* @param _connection Connection object.
* @return <b>true</b> is the record was inserted; otherwise, <b>false</b>.
*/
public boolean insertAll(Connection _connection) throws java.sql.SQLException {
	PreparedStatement ps = null;
	int iIndex = 1;
	try {
		ps = _connection.prepareStatement(SQL_INSERT_ALL);

		if (idDeinDescargoNull) {
			ps.setNull(iIndex,  Types.NUMERIC);
		}
		else {
			ps.setLong(iIndex, idDeinDescargo);
		}
		iIndex++;

		if (idDegeDescargoNull) {
			ps.setNull(iIndex,  Types.NUMERIC);
		}
		else {
			ps.setLong(iIndex, idDegeDescargo);
		}
		iIndex++;

		if (codUsuarioActNull) {
			ps.setNull(iIndex,  Types.VARCHAR);
		}
		else {
			ps.setString(iIndex, codUsuarioAct);
		}
		iIndex++;

		if (fecHorActNull) {
			ps.setNull(iIndex,  Types.DATE);
		}
		else {
			ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
		}
		iIndex++;

		ps.setLong(iIndex, 1);
		setOptimistLock(1);

		ps.executeUpdate();
	}
	finally {
		if (ps != null) {
			ps.close();
		}
	}
	return true;
}

// --------------------------------
// Method to update CenopeRelDeinDege
// --------------------------------
/**
* Updates the CenopeRelDeinDege table using the current object values.
* @return <b>true</b> if the record was updated; otherwise, <b>false<b>.
*/
public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
	StringBuffer strSet = new StringBuffer(96);

	// Analysis of columns to include in the statement
	long lNextOptimistLock;
	char cFirstTime = ' ';
	boolean hasColumnToUpdate = false;

	lNextOptimistLock = 1;

	if (idDeinDescargoModified) {
		strSet.append(cFirstTime);
		strSet.append("ID_DEIN_DESCARGO");
		strSet.append("=?");

		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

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

	strSet.append(cFirstTime);
	strSet.append("OPTIMIST_LOCK");
	strSet.append("=?");
	cFirstTime = ',';

	if (hasColumnToUpdate) {
		// Parameters concatenation
		StringBuffer strSentence = new StringBuffer(100 + strSet.length());
		strSentence.append("UPDATE CENOPE_REL_DEIN_DEGE SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_DEIN_DESCARGO=? AND ID_DEGE_DESCARGO=? AND OPTIMIST_LOCK=?");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idDeinDescargoModified) {
				if (idDeinDescargoNull) {
					ps.setNull(iIndex,  Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idDeinDescargo);
				}
				iIndex++;
			}

			if (idDegeDescargoModified) {
				if (idDegeDescargoNull) {
					ps.setNull(iIndex,  Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, idDegeDescargo);
				}
				iIndex++;
			}

			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex,  Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}

			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex,  Types.DATE);
				}
				else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}

			if (optimistLock < 99) {
				lNextOptimistLock = optimistLock + 1;
			}
			else {
				lNextOptimistLock = 1;
			}
			ps.setLong(iIndex, lNextOptimistLock);
			iIndex++;

			ps.setLong(iIndex, idDeinDescargo);
			iIndex++;
			ps.setLong(iIndex, idDegeDescargo);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_REL_DEIN_DEGE");
			}
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		setOptimistLock(lNextOptimistLock);
	}
	return true;
}

// --------------------------------
// Method to delete CenopeRelDeinDege
// --------------------------------
/**
* Deletes the CenopeRelDeinDege table using the current object values.
* @return <b>true</b> if the record was deleted; otherwise, <b>false<b>.
*/
public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
	PreparedStatement ps = null;
	int iIndex = 1;
	try {
		ps = _connection.prepareStatement(SQL_DELETE);
		ps.setLong(iIndex, idDeinDescargo);
		iIndex++;
		ps.setLong(iIndex, idDegeDescargo);
		iIndex++;
		ps.setLong(iIndex, optimistLock);
		if (ps.executeUpdate() == 0) {
			throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_REL_DEIN_DEGE");
		}
	}
	finally {
		if (ps != null) {
			ps.close();
		}
	}
	return true;
}

// -----------------------------------------
// Method to read CenopeRelDeinDege
// -----------------------------------------
/**
* Retrieves a row from CENOPE_REL_DEIN_DEGE table.
* @param _connection Connection object.
* @param _idDeinDescargo Key for <I>ID_DEIN_DESCARGO</I> column.
* @param _idDegeDescargo Key for <I>ID_DEGE_DESCARGO</I> column.
* @return Object with the read values, or null when no records
* were found.
*/
public static CenopeRelDeinDege read(Connection _connection, long _idDeinDescargo, long _idDegeDescargo) throws java.sql.SQLException {
	CenopeRelDeinDege refCenopeRelDeinDege = new CenopeRelDeinDege();
	PreparedStatement ps = null;
	int iIndex = 1;
	ps = _connection.prepareStatement(SQL_READ);
	ps.setLong(iIndex, _idDeinDescargo);
	iIndex++;
	ps.setLong(iIndex, _idDegeDescargo);
	iIndex++;
	ResultSet rs = ps.executeQuery();
	if (rs.next()) {
		refCenopeRelDeinDege.loadResultSet(rs);
	}
	else {
		refCenopeRelDeinDege = null;
	}
	ps.close();
	return(refCenopeRelDeinDege);
}

// ------------------------------------------------------
// Method to transfer a row from RS to CenopeRelDeinDege
// ------------------------------------------------------
/**
* Loads an object with values from specific ResultSet.
* @param _rs ResultSet object to take values.
*/
public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
	idDeinDescargo = _rs.getLong("ID_DEIN_DESCARGO");
	idDeinDescargoNull = _rs.wasNull();
	idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO");
	idDegeDescargoNull = _rs.wasNull();
	codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
	codUsuarioActNull = _rs.wasNull();
	if (_rs.getDate("FEC_HOR_ACT") != null) {
		fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
	}
	else {
		fecHorAct = null;
	}
	fecHorActNull = _rs.wasNull();
	optimistLock = _rs.getLong("OPTIMIST_LOCK");
	optimistLockNull = _rs.wasNull();
}

// +-----------------------------+
// |         Find method         |
// +-----------------------------+
// -------------------------------------
// Methods to find a CenopeRelDeinDege
// -------------------------------------
/**
* Finds CENOPE_REL_DEIN_DEGE records using the supplied
* SQL WHERE code.
* @param _connection Connection object.
* @param _where SQL Where code.
* @param _sort SQL Sort code.
* @return Vector with CenopeRelDeinDege objects or empty Vector.
* @exception SQLException when DB access fails.
*/
public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
	String query = "SELECT * FROM CENOPE_REL_DEIN_DEGE ";
	if ((_where != null) && (_where.trim().length() > 0)) {
		query = query + "WHERE " + _where + " ";
	}

	if ((_sort != null) && (_sort.trim().length() > 0)) {
		query = query + " ORDER BY " + _sort + " ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	Vector myCenopeRelDeinDegees = new Vector();

	while(ls_rs.next()) {
		CenopeRelDeinDege myCenopeRelDeinDege = new CenopeRelDeinDege();
		myCenopeRelDeinDege.loadResultSet(ls_rs);
		myCenopeRelDeinDegees.addElement(myCenopeRelDeinDege);
	}
	ls_rs.close();
	myStatement.close();
	return(myCenopeRelDeinDegees);
}

/**
* Counts the searched records based on SQL Where code.
* @param _connection Connection object.
* @param _where SQL Where code.
* @return Number of records.
* @exception SQLException when DB access fails.
*/
public static long countByCriteria(Connection _connection, String _where) throws SQLException {
	String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_REL_DEIN_DEGE ";
	if ((_where != null) && (_where.trim().length() > 0)) {
		query = query + "WHERE " + _where + " ";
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
* Determines the sum of specific column of the searched records
* based on SQL Where code.
* @param _connection Connection object.
* @param _where SQL Where code.
* @param _columnName Column to perform sumatory.
* @return Sumatory value.
* @exception SQLException when DB access fails.
*/
private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
	String query = "SELECT SUM(" + _columnName + ")" + " AS SUMATORY FROM CENOPE_REL_DEIN_DEGE ";
	if ((_where != null) && (_where.trim().length() > 0)) {
		query = query + "WHERE " + _where + " ";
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
* Determines a function value on a specific column of the searched
* records based on SQL Where code.
* @param _connection Connection object.
* @param _where SQL code for where condition.
* @param _columnName Column to perform the function.
* @param _function SQL name of the function.
* @return The result of the function; numeric values as Double and
* timestamps as Date.
* @exception SQLException when DB access fails.
*/
private static Object functionByCriteria(Connection _connection, 
	String _where, String _columnName, String _function) 
throws SQLException {
	String query = "SELECT " + _function	+ "(" + _columnName +  
		")" + " AS CALCULATION FROM CENOPE_REL_DEIN_DEGE ";
	if ((_where != null) && (_where.trim().length() > 0)) {
		query = query + "WHERE " + _where + " ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	Object obj_result = null;
	if (ls_rs.next()) {
		obj_result = ls_rs.getObject("CALCULATION");
		if (obj_result instanceof BigDecimal) {
			obj_result = new Double(((BigDecimal) obj_result).doubleValue());
		}
		else if (obj_result instanceof Timestamp) {
			obj_result = new Date(((Timestamp) obj_result).getTime());
		}
	}
	ls_rs.close();
	myStatement.close();
	return obj_result;
}

/**
* Determines the maximum value of specific column from the
* selected records.
* @param cn Connection object.
* @param where SQL Where code.
* @param columnName Column to perform <b>MAX</b>.
* @return Maximum value.
* @exception SQLException when DB access fails.
*/
public static Object maxByCriteria(Connection cn, String where, String columnName) throws SQLException {
	return functionByCriteria(cn, where, columnName, "MAX");
}

/**
* Determines the minimum value of specific column from the
* selected records.
* @param cn Connection object.
* @param where SQL Where code.
* @param columnName Column to perform <b>MIN</b>.
* @return Minimum value.
* @exception SQLException when DB access fails.
*/
public static Object minByCriteria(Connection cn, String where, String columnName) throws SQLException {
	return functionByCriteria(cn, where, columnName, "MIN");
}

// ----------------------------------------
// Methods to generate new identifier 
//----------------------------------------

public void newId(Connection conn) throws SQLException {
	Connection _conn = null;
	ResultSet rs = null;
	Statement st = null;
	try {
		st = conn.createStatement();
		rs = st.executeQuery("SELECT CENOPE_SEQ_REL_DEIN_DEGE.NEXTVAL FROM DUAL");
		if (rs.next()) {
			this.setIdDegeDescargo(rs.getLong(1));
		}
		rs.close();
	} finally {
		if (st != null) {
			st.close();
		}
	}
	
}

public void newId() throws SQLException {
	Pool refPool = Pool.getInstance();
	Connection conn = null;
	try {
		conn = refPool.getConnection();
		this.newId(conn);
	} finally {
		if (conn != null) {
			refPool.freeConnection(conn);
		}
	}
}

} // End of CenopeRelDeinDege class
