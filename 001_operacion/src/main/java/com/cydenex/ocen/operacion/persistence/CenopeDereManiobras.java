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
 * Class CenopeDereManiobras <p><table><tr><td><b>Description:</b></td><td>persistence class for CENOPE_DERE_MANIOBRAS table</td></tr></table></p> 
 */ 
public class CenopeDereManiobras {

/** 
 * CENOPE_DERE_MANIOBRAS insert sql sentence
 */
 private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DERE_MANIOBRAS(ID_DERE_MANIOBRAS,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_DERE_DESCARGO,ORDEN,ELEMENTO,DESCRIPCION,ESTADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";


/** 
 * CENOPE_DERE_MANIOBRAS delete sql sentence
 */
 private static final String SQL_DELETE = "DELETE FROM CENOPE_DERE_MANIOBRAS WHERE ID_DERE_MANIOBRAS=? AND OPTIMIST_LOCK=?";


/** 
 * CENOPE_DERE_MANIOBRAS read sql sentence
 */
 private static final String SQL_READ = "SELECT * FROM CENOPE_DERE_MANIOBRAS WHERE ID_DERE_MANIOBRAS=?";


 private long idDereManiobras;

 private boolean idDereManiobrasNull = true;

 private boolean idDereManiobrasModified = false;

 private String updateProgram;

 private boolean updateProgramNull = true;

 private boolean updateProgramModified = false;

 private String updateUser;

 private boolean updateUserNull = true;

 private boolean updateUserModified = false;

 private Date createDate;

 private boolean createDateNull = true;

 private boolean createDateModified = false;

 private Date updateDate;

 private boolean updateDateNull = true;

 private boolean updateDateModified = false;

 private long optimistLock;

 private boolean optimistLockNull = true;

 private boolean optimistLockModified = false;

 private long idDereDescargo;

 private boolean idDereDescargoNull = true;

 private boolean idDereDescargoModified = false;

 private long orden;

 private boolean ordenNull = true;

 private boolean ordenModified = false;

 private String elemento;

 private boolean elementoNull = true;

 private boolean elementoModified = false;

 private String descripcion;

 private boolean descripcionNull = true;

 private boolean descripcionModified = false;

 private String estado;

 private boolean estadoNull = true;

 private boolean estadoModified = false;


/** 
 * Get field property
 * @return idDereManiobras
 */ 
 public long getIdDereManiobras() {
 	return idDereManiobras;
 }


/** 
 * Set field property
 * @param _idDereManiobras new idDereManiobras value
 */ 
 public void setIdDereManiobras ( long _idDereManiobras ) {
 	idDereManiobras = _idDereManiobras;
 	idDereManiobrasModified = true;
 	idDereManiobrasNull = false;
 }


/** 
 * Set field property to null
 */ 
 public void setNullIdDereManiobras() {
 	idDereManiobras = (long)0;
 	idDereManiobrasModified = true;
 	idDereManiobrasNull = true;
 }


/** 
 * Add all values of IdDereManiobras column in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @param _where database optional condition or null to include all records
 * @return IdDereManiobras values sumatory
 * @exception SQLException database SQL exception
 */ 
 public static double sumIdDereManiobras(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_DERE_MANIOBRAS");
 }


/** 
 * Get IdDereManiobras column null property in CENOPE_DERE_MANIOBRAS table
 * @return true if the column is null
 */ 
 public boolean isNullIdDereManiobras() {
 	return idDereManiobrasNull;
 }


/** 
 * Get field property
 * @return updateProgram
 */ 
 public String getUpdateProgram() {
 	if (updateProgram == null) {
 		return "";
 	}
 	if (updateProgram.equals("null")) {
 		return "";
 	}
 	return updateProgram;
 }


/** 
 * Set field property
 * @param _updateProgram new updateProgram value
 */ 
 public void setUpdateProgram ( String _updateProgram ) {
 	updateProgram = _updateProgram;
 	updateProgramModified = true;
 	updateProgramNull = (updateProgram == null);
 }


/** 
 * Set field property to null
 */ 
 public void setNullUpdateProgram() {
 	updateProgram = null;
 	updateProgramModified = true;
 	updateProgramNull = true;
 }


/** 
 * Get UpdateProgram column null property in CENOPE_DERE_MANIOBRAS table
 * @return true if the column is null
 */ 
 public boolean isNullUpdateProgram() {
 	return updateProgramNull;
 }


/** 
 * Get field property
 * @return updateUser
 */ 
 public String getUpdateUser() {
 	if (updateUser == null) {
 		return "";
 	}
 	if (updateUser.equals("null")) {
 		return "";
 	}
 	return updateUser;
 }


/** 
 * Set field property
 * @param _updateUser new updateUser value
 */ 
 public void setUpdateUser ( String _updateUser ) {
 	updateUser = _updateUser;
 	updateUserModified = true;
 	updateUserNull = (updateUser == null);
 }


/** 
 * Set field property to null
 */ 
 public void setNullUpdateUser() {
 	updateUser = null;
 	updateUserModified = true;
 	updateUserNull = true;
 }


/** 
 * Get UpdateUser column null property in CENOPE_DERE_MANIOBRAS table
 * @return true if the column is null
 */ 
 public boolean isNullUpdateUser() {
 	return updateUserNull;
 }


/** 
 * Get field property
 * @return createDate
 */ 
 public Date getCreateDate() {
 	return createDate;
 }


/** 
 * Set field property
 * @param _createDate new createDate value
 */ 
 public void setCreateDate ( Date _createDate ) {
 	createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
 	createDateModified = true;
 	createDateNull = (createDate == null);
 }


/** 
 * Set field property with time
 * @param _createDate new createDate value
 */ 
 public void setCreateDateExtended ( Date _createDate ) {
 	createDate = _createDate;
 	createDateModified = true;
 	createDateNull = (createDate == null);
 }


/** 
 * Set field property to null
 */ 
 public void setNullCreateDate() {
 	createDate = null;
 	createDateModified = true;
 	createDateNull = true;
 }


/** 
 * Get CreateDate column null property in CENOPE_DERE_MANIOBRAS table
 * @return true if the column is null
 */ 
 public boolean isNullCreateDate() {
 	return createDateNull;
 }


/** 
 * Get field property
 * @return updateDate
 */ 
 public Date getUpdateDate() {
 	return updateDate;
 }


/** 
 * Set field property
 * @param _updateDate new updateDate value
 */ 
 public void setUpdateDate ( Date _updateDate ) {
 	updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
 	updateDateModified = true;
 	updateDateNull = (updateDate == null);
 }


/** 
 * Set field property with time
 * @param _updateDate new updateDate value
 */ 
 public void setUpdateDateExtended ( Date _updateDate ) {
 	updateDate = _updateDate;
 	updateDateModified = true;
 	updateDateNull = (updateDate == null);
 }


/** 
 * Set field property to null
 */ 
 public void setNullUpdateDate() {
 	updateDate = null;
 	updateDateModified = true;
 	updateDateNull = true;
 }


/** 
 * Get UpdateDate column null property in CENOPE_DERE_MANIOBRAS table
 * @return true if the column is null
 */ 
 public boolean isNullUpdateDate() {
 	return updateDateNull;
 }


/** 
 * Get field property
 * @return optimistLock
 */ 
 public long getOptimistLock() {
 	return optimistLock;
 }


/** 
 * Set field property
 * @param _optimistLock new optimistLock value
 */ 
 public void setOptimistLock ( long _optimistLock ) {
 	optimistLock = _optimistLock;
 	optimistLockModified = true;
 	optimistLockNull = false;
 }


/** 
 * Set field property to null
 */ 
 public void setNullOptimistLock() {
 	optimistLock = (long)0;
 	optimistLockModified = true;
 	optimistLockNull = true;
 }


/** 
 * Add all values of OptimistLock column in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @param _where database optional condition or null to include all records
 * @return OptimistLock values sumatory
 * @exception SQLException database SQL exception
 */ 
 public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
 }


/** 
 * Get OptimistLock column null property in CENOPE_DERE_MANIOBRAS table
 * @return true if the column is null
 */ 
 public boolean isNullOptimistLock() {
 	return optimistLockNull;
 }


/** 
 * Get field property
 * @return idDereDescargo
 */ 
 public long getIdDereDescargo() {
 	return idDereDescargo;
 }


/** 
 * Set field property
 * @param _idDereDescargo new idDereDescargo value
 */ 
 public void setIdDereDescargo ( long _idDereDescargo ) {
 	idDereDescargo = _idDereDescargo;
 	idDereDescargoModified = true;
 	idDereDescargoNull = false;
 }


/** 
 * Set field property to null
 */ 
 public void setNullIdDereDescargo() {
 	idDereDescargo = (long)0;
 	idDereDescargoModified = true;
 	idDereDescargoNull = true;
 }


/** 
 * Add all values of IdDereDescargo column in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @param _where database optional condition or null to include all records
 * @return IdDereDescargo values sumatory
 * @exception SQLException database SQL exception
 */ 
 public static double sumIdDereDescargo(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_DERE_DESCARGO");
 }


/** 
 * Get IdDereDescargo column null property in CENOPE_DERE_MANIOBRAS table
 * @return true if the column is null
 */ 
 public boolean isNullIdDereDescargo() {
 	return idDereDescargoNull;
 }


/** 
 * Get field property
 * @return orden
 */ 
 public long getOrden() {
 	return orden;
 }


/** 
 * Set field property
 * @param _orden new orden value
 */ 
 public void setOrden ( long _orden ) {
 	orden = _orden;
 	ordenModified = true;
 	ordenNull = false;
 }


/** 
 * Set field property to null
 */ 
 public void setNullOrden() {
 	orden = (long)0;
 	ordenModified = true;
 	ordenNull = true;
 }


/** 
 * Add all values of Orden column in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @param _where database optional condition or null to include all records
 * @return Orden values sumatory
 * @exception SQLException database SQL exception
 */ 
 public static double sumOrden(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ORDEN");
 }


/** 
 * Get Orden column null property in CENOPE_DERE_MANIOBRAS table
 * @return true if the column is null
 */ 
 public boolean isNullOrden() {
 	return ordenNull;
 }


/** 
 * Get field property
 * @return elemento
 */ 
 public String getElemento() {
 	if (elemento == null) {
 		return "";
 	}
 	if (elemento.equals("null")) {
 		return "";
 	}
 	return elemento;
 }


/** 
 * Set field property
 * @param _elemento new elemento value
 */ 
 public void setElemento ( String _elemento ) {
 	elemento = _elemento;
 	elementoModified = true;
 	elementoNull = (elemento == null);
 }


/** 
 * Set field property to null
 */ 
 public void setNullElemento() {
 	elemento = null;
 	elementoModified = true;
 	elementoNull = true;
 }


/** 
 * Get Elemento column null property in CENOPE_DERE_MANIOBRAS table
 * @return true if the column is null
 */ 
 public boolean isNullElemento() {
 	return elementoNull;
 }


/** 
 * Get field property
 * @return descripcion
 */ 
 public String getDescripcion() {
 	if (descripcion == null) {
 		return "";
 	}
 	if (descripcion.equals("null")) {
 		return "";
 	}
 	return descripcion;
 }


/** 
 * Set field property
 * @param _descripcion new descripcion value
 */ 
 public void setDescripcion ( String _descripcion ) {
 	descripcion = _descripcion;
 	descripcionModified = true;
 	descripcionNull = (descripcion == null);
 }


/** 
 * Set field property to null
 */ 
 public void setNullDescripcion() {
 	descripcion = null;
 	descripcionModified = true;
 	descripcionNull = true;
 }


/** 
 * Get Descripcion column null property in CENOPE_DERE_MANIOBRAS table
 * @return true if the column is null
 */ 
 public boolean isNullDescripcion() {
 	return descripcionNull;
 }


/** 
 * Get field property
 * @return estado
 */ 
 public String getEstado() {
 	if (estado == null) {
 		return "";
 	}
 	if (estado.equals("null")) {
 		return "";
 	}
 	return estado;
 }


/** 
 * Set field property
 * @param _estado new estado value
 */ 
 public void setEstado ( String _estado ) {
 	estado = _estado;
 	estadoModified = true;
 	estadoNull = (estado == null);
 }


/** 
 * Set field property to null
 */ 
 public void setNullEstado() {
 	estado = null;
 	estadoModified = true;
 	estadoNull = true;
 }


/** 
 * Get Estado column null property in CENOPE_DERE_MANIOBRAS table
 * @return true if the column is null
 */ 
 public boolean isNullEstado() {
 	return estadoNull;
 }


/** 
 * Create a copy of CENOPE_DERE_MANIOBRAS with all properties updated
 * @return an identical CENOPE_DERE_MANIOBRAS
 */ 
 public CenopeDereManiobras copy() {
 	CenopeDereManiobras newObj = new CenopeDereManiobras();

	if (idDereManiobrasNull) {
		newObj.setNullIdDereManiobras();
	}
	else {
 		newObj.setIdDereManiobras(getIdDereManiobras());
	}
	if (updateProgramNull) {
		newObj.setNullUpdateProgram();
	}
	else {
 		newObj.setUpdateProgram(getUpdateProgram());
	}
	if (updateUserNull) {
		newObj.setNullUpdateUser();
	}
	else {
 		newObj.setUpdateUser(getUpdateUser());
	}
	if (createDateNull) {
		newObj.setNullCreateDate();
	}
	else {
 		newObj.setCreateDateExtended(getCreateDate());
	}
	if (updateDateNull) {
		newObj.setNullUpdateDate();
	}
	else {
 		newObj.setUpdateDateExtended(getUpdateDate());
	}
	if (optimistLockNull) {
		newObj.setNullOptimistLock();
	}
	else {
 		newObj.setOptimistLock(getOptimistLock());
	}
	if (idDereDescargoNull) {
		newObj.setNullIdDereDescargo();
	}
	else {
 		newObj.setIdDereDescargo(getIdDereDescargo());
	}
	if (ordenNull) {
		newObj.setNullOrden();
	}
	else {
 		newObj.setOrden(getOrden());
	}
	if (elementoNull) {
		newObj.setNullElemento();
	}
	else {
 		newObj.setElemento(getElemento());
	}
	if (descripcionNull) {
		newObj.setNullDescripcion();
	}
	else {
 		newObj.setDescripcion(getDescripcion());
	}
	if (estadoNull) {
		newObj.setNullEstado();
	}
	else {
 		newObj.setEstado(getEstado());
	}

 	return newObj;
 }


/** 
 * Clear the modified flag of every field
 */ 
 protected void resetModifiedFlags() {
 	idDereManiobrasModified = false;
 	updateProgramModified = false;
 	updateUserModified = false;
 	createDateModified = false;
 	updateDateModified = false;
 	optimistLockModified = false;
 	idDereDescargoModified = false;
 	ordenModified = false;
 	elementoModified = false;
 	descripcionModified = false;
 	estadoModified = false;
 }


/** 
 * Mark every field as modified
 */ 
 protected void setModifiedFlags() {
 	idDereManiobrasModified = true;
 	updateProgramModified = true;
 	updateUserModified = true;
 	createDateModified = true;
 	updateDateModified = true;
 	optimistLockModified = true;
 	idDereDescargoModified = true;
 	ordenModified = true;
 	elementoModified = true;
 	descripcionModified = true;
 	estadoModified = true;
 }


/** 
 * Add current CENOPE_DERE_MANIOBRAS in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @return true if the operation was success
 * @exception SQLException database SQL exception
 */ 
 public boolean insert(Connection _connection) throws SQLException {
 	StringBuffer strColumns = new StringBuffer(156);
 	StringBuffer strValues = new StringBuffer(33);
 	char cFirstTime = ' ';
 	PreparedStatement ps = null;
 	int iIndex = 1;

	   if (idDereManiobrasModified) {
		  strColumns.append(cFirstTime);
		  strColumns.append('\"');
		  strColumns.append("ID_DERE_MANIOBRAS");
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
	   if (idDereDescargoModified) {
		  strColumns.append(cFirstTime);
		  strColumns.append('\"');
		  strColumns.append("ID_DERE_DESCARGO");
		  strColumns.append('\"');
		  strValues.append(cFirstTime);
		  strValues.append('?');
		  cFirstTime = ',';
	   }
	   if (ordenModified) {
		  strColumns.append(cFirstTime);
		  strColumns.append('\"');
		  strColumns.append("ORDEN");
		  strColumns.append('\"');
		  strValues.append(cFirstTime);
		  strValues.append('?');
		  cFirstTime = ',';
	   }
	   if (elementoModified) {
		  strColumns.append(cFirstTime);
		  strColumns.append('\"');
		  strColumns.append("ELEMENTO");
		  strColumns.append('\"');
		  strValues.append(cFirstTime);
		  strValues.append('?');
		  cFirstTime = ',';
	   }
	   if (descripcionModified) {
		  strColumns.append(cFirstTime);
		  strColumns.append('\"');
		  strColumns.append("DESCRIPCION");
		  strColumns.append('\"');
		  strValues.append(cFirstTime);
		  strValues.append('?');
		  cFirstTime = ',';
	   }
	   if (estadoModified) {
		  strColumns.append(cFirstTime);
		  strColumns.append('\"');
		  strColumns.append("ESTADO");
		  strColumns.append('\"');
		  strValues.append(cFirstTime);
		  strValues.append('?');
		  cFirstTime = ',';
	   }
	// Optimist lock column
	strColumns.append(cFirstTime);
	strColumns.append('\"');
	strColumns.append("OPTIMIST_LOCK");
	strColumns.append('\"');
	strValues.append(cFirstTime);
	strValues.append('?');
	cFirstTime = ',';
 	
 	StringBuffer strSentence = new StringBuffer(45+strColumns.length()+strValues.length());
 	strSentence.append("INSERT INTO CENOPE_DERE_MANIOBRAS(");
 	strSentence.append(strColumns);
 	strSentence.append(") VALUES (");
 	strSentence.append(strValues);
 	strSentence.append(")");

 	try {
 		ps = _connection.prepareStatement(strSentence.toString());
 		if (idDereManiobrasModified) {
 			if (idDereManiobrasNull) {
 				ps.setNull(iIndex,Types.NUMERIC);
 			}
 			else {
 				ps.setLong(iIndex,idDereManiobras);
 			}
 			iIndex++;
 		}
 		if (updateProgramModified) {
 			if (updateProgramNull) {
 				ps.setNull(iIndex,Types.VARCHAR);
 			}
 			else {
 				ps.setString(iIndex,updateProgram);
 			}
 			iIndex++;
 		}
 		if (updateUserModified) {
 			if (updateUserNull) {
 				ps.setNull(iIndex,Types.VARCHAR);
 			}
 			else {
 				ps.setString(iIndex,updateUser);
 			}
 			iIndex++;
 		}
 		if (createDateModified) {
 			if (createDateNull) {
 				ps.setNull(iIndex,Types.DATE);
 			}
 			else {
 				ps.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
 			}
 			iIndex++;
 		}
 		if (updateDateModified) {
 			if (updateDateNull) {
 				ps.setNull(iIndex,Types.DATE);
 			}
 			else {
 				ps.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
 			}
 			iIndex++;
 		}
 		if (idDereDescargoModified) {
 			if (idDereDescargoNull) {
 				ps.setNull(iIndex,Types.NUMERIC);
 			}
 			else {
 				ps.setLong(iIndex,idDereDescargo);
 			}
 			iIndex++;
 		}
 		if (ordenModified) {
 			if (ordenNull) {
 				ps.setNull(iIndex,Types.NUMERIC);
 			}
 			else {
 				ps.setLong(iIndex,orden);
 			}
 			iIndex++;
 		}
 		if (elementoModified) {
 			if (elementoNull) {
 				ps.setNull(iIndex,Types.VARCHAR);
 			}
 			else {
 				ps.setString(iIndex,elemento);
 			}
 			iIndex++;
 		}
 		if (descripcionModified) {
 			if (descripcionNull) {
 				ps.setNull(iIndex,Types.VARCHAR);
 			}
 			else {
 				ps.setString(iIndex,descripcion);
 			}
 			iIndex++;
 		}
 		if (estadoModified) {
 			if (estadoNull) {
 				ps.setNull(iIndex,Types.VARCHAR);
 			}
 			else {
 				ps.setString(iIndex,estado);
 			}
 			iIndex++;
 		}

		// Optimist lock field
		ps.setLong(iIndex,1);
		setOptimistLock(1);
 		ps.executeUpdate();
 	}
 	finally {
 		if (ps != null) {
 			ps.close();
 		}
 	}

	// Reset modified flags
	resetModifiedFlags();

 	return true;
 }


/** 
 * Add current CENOPE_DERE_MANIOBRAS in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @return true if the operation was success
 * @exception SQLException database SQL exception
 */ 
 public boolean insertAll(Connection _connection) throws SQLException {
 	PreparedStatement ps = null;
 	int iIndex = 1;

 	try {
 		ps = _connection.prepareStatement(SQL_INSERT_ALL);
 		if (idDereManiobrasNull) {
 			ps.setNull(iIndex,Types.NUMERIC);
 		}
 		else {
 			ps.setLong(iIndex,idDereManiobras);
 		}
 		iIndex++;
 		if (updateProgramNull) {
 			ps.setNull(iIndex,Types.VARCHAR);
 		}
 		else {
 			ps.setString(iIndex,updateProgram);
 		}
 		iIndex++;
 		if (updateUserNull) {
 			ps.setNull(iIndex,Types.VARCHAR);
 		}
 		else {
 			ps.setString(iIndex,updateUser);
 		}
 		iIndex++;
 		if (createDateNull) {
 			ps.setNull(iIndex,Types.DATE);
 		}
 		else {
 			ps.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
 		}
 		iIndex++;
 		if (updateDateNull) {
 			ps.setNull(iIndex,Types.DATE);
 		}
 		else {
 			ps.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
 		}
 		iIndex++;
 		if (idDereDescargoNull) {
 			ps.setNull(iIndex,Types.NUMERIC);
 		}
 		else {
 			ps.setLong(iIndex,idDereDescargo);
 		}
 		iIndex++;
 		if (ordenNull) {
 			ps.setNull(iIndex,Types.NUMERIC);
 		}
 		else {
 			ps.setLong(iIndex,orden);
 		}
 		iIndex++;
 		if (elementoNull) {
 			ps.setNull(iIndex,Types.VARCHAR);
 		}
 		else {
 			ps.setString(iIndex,elemento);
 		}
 		iIndex++;
 		if (descripcionNull) {
 			ps.setNull(iIndex,Types.VARCHAR);
 		}
 		else {
 			ps.setString(iIndex,descripcion);
 		}
 		iIndex++;
 		if (estadoNull) {
 			ps.setNull(iIndex,Types.VARCHAR);
 		}
 		else {
 			ps.setString(iIndex,estado);
 		}
 		iIndex++;

		// Optimist lock field
		ps.setLong(iIndex,1);
		setOptimistLock(1);
 		ps.executeUpdate();
 	}
 	finally {
 		if (ps != null) {
 			ps.close();
 		}
 	}

	// Reset modified flags
	resetModifiedFlags();

 	return true;
 }


/** 
 * Update current CENOPE_DERE_MANIOBRAS in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @return true if the operation was success
 * @exception SQLException database SQL exception
 * @exception GcgcCorruptedRegisterException the current object has been modified before this update
 */ 
 public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
 	StringBuffer strSet = new StringBuffer(178);
 	char cFirstTime = ' ';
 	boolean hasColumnToUpdate = false;
 	PreparedStatement psUpdate = null;
 	int iIndex = 1;
 	long lNextOptimistLock = 1;

	if (idDereManiobrasModified) {
		strSet.append(cFirstTime);
		strSet.append("ID_DERE_MANIOBRAS");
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
	if (idDereDescargoModified) {
		strSet.append(cFirstTime);
		strSet.append("ID_DERE_DESCARGO");
		strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if (ordenModified) {
		strSet.append(cFirstTime);
		strSet.append("ORDEN");
		strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if (elementoModified) {
		strSet.append(cFirstTime);
		strSet.append("ELEMENTO");
		strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if (descripcionModified) {
		strSet.append(cFirstTime);
		strSet.append("DESCRIPCION");
		strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	if (estadoModified) {
		strSet.append(cFirstTime);
		strSet.append("ESTADO");
		strSet.append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}
	// Optimist lock column
	strSet.append(cFirstTime);
	strSet.append("OPTIMIST_LOCK");
	strSet.append("=?");

	// Make the sentence
	if (hasColumnToUpdate) {
		StringBuffer strSentence = new StringBuffer(79+strSet.length());
		strSentence.append("UPDATE CENOPE_DERE_MANIOBRAS SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_DERE_MANIOBRAS=? AND OPTIMIST_LOCK=?");

		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());
			if (idDereManiobrasModified) {
				if (idDereManiobrasNull) {
					psUpdate.setNull(iIndex,Types.NUMERIC);
				}
				else {
					psUpdate.setLong(iIndex,idDereManiobras);
				}
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					psUpdate.setNull(iIndex,Types.VARCHAR);
				}
				else {
					psUpdate.setString(iIndex,updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					psUpdate.setNull(iIndex,Types.VARCHAR);
				}
				else {
					psUpdate.setString(iIndex,updateUser);
				}
				iIndex++;
			}
			if (createDateModified) {
				if (createDateNull) {
					psUpdate.setNull(iIndex,Types.DATE);
				}
				else {
					psUpdate.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if (updateDateModified) {
				if (updateDateNull) {
					psUpdate.setNull(iIndex,Types.DATE);
				}
				else {
					psUpdate.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			if (idDereDescargoModified) {
				if (idDereDescargoNull) {
					psUpdate.setNull(iIndex,Types.NUMERIC);
				}
				else {
					psUpdate.setLong(iIndex,idDereDescargo);
				}
				iIndex++;
			}
			if (ordenModified) {
				if (ordenNull) {
					psUpdate.setNull(iIndex,Types.NUMERIC);
				}
				else {
					psUpdate.setLong(iIndex,orden);
				}
				iIndex++;
			}
			if (elementoModified) {
				if (elementoNull) {
					psUpdate.setNull(iIndex,Types.VARCHAR);
				}
				else {
					psUpdate.setString(iIndex,elemento);
				}
				iIndex++;
			}
			if (descripcionModified) {
				if (descripcionNull) {
					psUpdate.setNull(iIndex,Types.VARCHAR);
				}
				else {
					psUpdate.setString(iIndex,descripcion);
				}
				iIndex++;
			}
			if (estadoModified) {
				if (estadoNull) {
					psUpdate.setNull(iIndex,Types.VARCHAR);
				}
				else {
					psUpdate.setString(iIndex,estado);
				}
				iIndex++;
			}
			// Optimist lock field
			if (optimistLock < 99) {
				lNextOptimistLock = optimistLock + 1;
			}
			else {
				lNextOptimistLock = 1;
			}
			psUpdate.setLong(iIndex,lNextOptimistLock);
			iIndex++;
			// Primary keys conditions
			psUpdate.setLong(iIndex,idDereManiobras);
			iIndex++;
			// Optimist lock condition
			psUpdate.setLong(iIndex,optimistLock);
			if (psUpdate.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_MANIOBRAS");
			}
		}
		finally {
			if (psUpdate != null) {
				psUpdate.close();
			}
		}
		setOptimistLock(lNextOptimistLock);
		// Reset modified flags
		resetModifiedFlags();
	}

 	return true;
 }


/** 
 * Delete current CENOPE_DERE_MANIOBRAS in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @return true if the delete was success
 * @exception SQLException database SQL exception
 * @exception GcgcCorruptedRegisterException the current object has been modified before this delete
 */ 
 public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
 	PreparedStatement ps = null;
 	int iIndex = 1;

 	try {
 		ps = _connection.prepareStatement(SQL_DELETE);
 		ps.setLong(iIndex,idDereManiobras);
 		iIndex++;
 		ps.setLong(iIndex,optimistLock);
 		if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_MANIOBRAS");
 		}
 	}
 	finally {
 		if (ps != null) {
 			ps.close();
 		}
 	}

	// Mark all fields as modified
	setModifiedFlags();

 	return true;
 }


/** 
 * Read registry in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @param _idDereManiobras column key to identify a register
 * @return CenopeDereManiobras object or null if not found
 * @exception SQLException database SQL exception
 */ 
 public static CenopeDereManiobras read(Connection _connection,long _idDereManiobras) throws SQLException {
 	CenopeDereManiobras refCenopeDereManiobras = new CenopeDereManiobras();
 	PreparedStatement ps = null;
 	int iIndex = 1;

	ps = _connection.prepareStatement(SQL_READ);
 	ps.setLong(iIndex,_idDereManiobras);
 	iIndex++;
 	ResultSet rs = ps.executeQuery();

 	if (rs.next()) {
 		refCenopeDereManiobras.loadResultSet(rs);
 	}
 	else {
 		refCenopeDereManiobras = null;
 	}
 	ps.close();

 	return refCenopeDereManiobras;
 }


/** 
 * Load ResultSet into CENOPE_DERE_MANIOBRAS object
 * @param _rs ResultSet positioned on the row to load
 * @exception SQLException database SQL exception
 */ 
 public void loadResultSet(ResultSet _rs) throws SQLException {
	idDereManiobras = _rs.getLong("ID_DERE_MANIOBRAS");
	idDereManiobrasNull = _rs.wasNull();
	updateProgram = _rs.getString("UPDATE_PROGRAM");
	updateProgramNull = _rs.wasNull();
	updateUser = _rs.getString("UPDATE_USER");
	updateUserNull = _rs.wasNull();
	if (_rs.getTimestamp("CREATE_DATE") != null) {
		createDate = new Date(_rs.getTimestamp("CREATE_DATE").getTime());
	}
	else {
		this.createDate = null;
	}
	createDateNull = _rs.wasNull();
	if (_rs.getTimestamp("UPDATE_DATE") != null) {
		updateDate = new Date(_rs.getTimestamp("UPDATE_DATE").getTime());
	}
	else {
		this.updateDate = null;
	}
	updateDateNull = _rs.wasNull();
	optimistLock = _rs.getLong("OPTIMIST_LOCK");
	optimistLockNull = _rs.wasNull();
	idDereDescargo = _rs.getLong("ID_DERE_DESCARGO");
	idDereDescargoNull = _rs.wasNull();
	orden = _rs.getLong("ORDEN");
	ordenNull = _rs.wasNull();
	elemento = _rs.getString("ELEMENTO");
	elementoNull = _rs.wasNull();
	descripcion = _rs.getString("DESCRIPCION");
	descripcionNull = _rs.wasNull();
	estado = _rs.getString("ESTADO");
	estadoNull = _rs.wasNull();

	// Reset modified flags
	resetModifiedFlags();
 }


/** 
 * Search for all CENOPE_DERE_MANIOBRAS records
 * @param _connection database connection
 * @param _where database query condition or null to all records
 * @param _sort query sort list separated by ',' or null to not include a sort order
 * @return Vector of CENOPE_DERE_MANIOBRAS records or an empty Vector if not founded
 * @exception SQLException database SQL exception
 */ 
 public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
	String query = "SELECT * FROM CENOPE_DERE_MANIOBRAS ";
	if ((_where != null) && (_where.trim().length() > 0)) {
		query = query + "WHERE " + _where + " ";
	}
	if ((_sort != null) && (_sort.trim().length() > 0)) {
		query = query + " ORDER BY "+_sort+" ";
	}

	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	Vector myCenopeDereManiobrases = new Vector();
	while (ls_rs.next()) {
		CenopeDereManiobras myCenopeDereManiobras = new CenopeDereManiobras();
		myCenopeDereManiobras.loadResultSet(ls_rs);
		myCenopeDereManiobrases.addElement(myCenopeDereManiobras);
	}
	ls_rs.close();
	myStatement.close();
 	return myCenopeDereManiobrases;
 }


/** 
 * Search for all CENOPE_DERE_MANIOBRAS records with sequential iterator
 * @param _connection database connection
 * @param _where database query condition or null to all records
 * @param _sort query sort list separated by ',' or null to not include a sort order
 * @return ISQLIterator of CENOPE_DERE_MANIOBRAS records
 * @exception SQLException database SQL exception
 */ 
 public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException {
	String query = "SELECT * FROM CENOPE_DERE_MANIOBRAS ";
	if ((_where != null) && (_where.trim().length() > 0)) {
		query = query + "WHERE " + _where + " ";
	}
	if ((_sort != null) && (_sort.trim().length() > 0)) {
		query = query + " ORDER BY "+_sort+" ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	ISQLIterator itCenopeDereManiobrases = new SQLIterator(ls_rs);
 	return itCenopeDereManiobrases;
 }


/** 
 * Count for CENOPE_DERE_MANIOBRAS records for a criteria
 * @param _connection database connection
 * @param _where database query condition or null to count all records
 * @return CENOPE_DERE_MANIOBRAS records count for the criteria
 * @exception SQLException database SQL exception
 */ 
 public static long countByCriteria(Connection _connection,String _where) throws SQLException {
	String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DERE_MANIOBRAS ";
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
 * Sum all values of a column in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @param _where database optional condition or null to include all records
 * @param _columnName column name to be included in sum calculation operation
 * @return column values sumatory
 * @exception SQLException database SQL exception
 */ 
 private static double sumByCriteria(Connection _connection,String _where,String _columnName) throws SQLException {
	String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_DERE_MANIOBRAS ";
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
 * Apply an aggregate function to a column in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @param _where database optional condition or null to include all records
 * @param _columnName column name to be included in function calculation operation
 * @param _function name of the function to apply
 * @return function result, or null if there is no row
 * @exception SQLException database SQL exception
 */ 
 private static Object functionByCriteria(Connection _connection,String _where, 
		String _columnName,String _function) throws SQLException {

	String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_DERE_MANIOBRAS ";
	if ((_where != null) && (_where.trim().length() > 0)) {
		query = query + "WHERE " + _where + " ";
	}
	Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	Object obj_result = null;
	if (ls_rs.next()) {
		obj_result = ls_rs.getObject("CALCULATION");
		if (obj_result instanceof BigDecimal) {
			obj_result = new Double(((BigDecimal)obj_result).doubleValue());
		}
		else if (obj_result instanceof Timestamp) {
			obj_result = new Date(((Timestamp)obj_result).getTime());
		}
	}
	ls_rs.close();
	myStatement.close();
 	return obj_result;
 }


/** 
 * Max value of a column in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @param _where database optional condition or null to include all records
 * @param _columnName column name to be included in function calculation operation
 * @return column maximum value
 * @exception SQLException database SQL exception
 */ 
 public static Object maxByCriteria(Connection _connection,String _where, 
		String _columnName) throws SQLException {

	return functionByCriteria(_connection,_where,_columnName,"MAX");
 }


/** 
 * Min value of a column in CENOPE_DERE_MANIOBRAS table
 * @param _connection database connection
 * @param _where database optional condition or null to include all records
 * @param _columnName column name to be included in function calculation operation
 * @return column minimum value
 * @exception SQLException database SQL exception
 */ 
 public static Object minByCriteria(Connection _connection,String _where, 
		String _columnName) throws SQLException {

	return functionByCriteria(_connection,_where,_columnName,"MIN");
 }


/** 
 *  Attach new sequence to the primary key.
 * @param _connection database connection
 * @exception SQLException database SQL exception
 */ 
 public void newId(Connection _connection) throws SQLException {
	setIdDereManiobras(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
		"CENOPE_SEQ_DERE_MANIOBRAS",this.getClass().getName(), _connection));
}


/** 
 *  Attach new sequence to the primary key.
<br><br>It looks for the sequence using a connection taken from the pool<br><br>
 * @exception SQLException database SQL exception
 */ 
 public void newId() throws SQLException {
	Pool refPool = Pool.getInstance();
	Connection conn = null;
	try {
		conn = refPool.getConnection();
		newId(conn);
	}
	finally {
		if (conn != null) {
			refPool.freeConnection(conn);
		}
	}
}


 protected static class SQLIterator implements ISQLIterator {
  ResultSet rs;
  boolean ne;

  public SQLIterator(ResultSet _rs) throws SQLException {
    rs = _rs;
    ne = rs.next();
  }

  @Override
  public boolean hasNext() throws SQLException {
    return ne;
  }

  public Object next() throws SQLException {
    if (hasNext()) {
      CenopeDereManiobras myCenopeDereManiobras = new CenopeDereManiobras();
      myCenopeDereManiobras.loadResultSet(rs);
      ne = rs.next();
      return myCenopeDereManiobras;
    }
    throw new NoSuchElementException();
  }

  @Override
  public void close() throws SQLException {
    Statement st = rs.getStatement();
    rs.close();
    st.close();
  }
}

}
