package com.cydenex.ocen.operacion.persistence;

import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

/** BD Persistence for CENOPE_PTCC_HCO_INGE_REL
  * @stereotype persistence
  */
public class CenopePtccHcoIngeRel
{
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_HCO_INGE_REL(ID_PTCC_HCO_INGE,COD_USUARIO_ACT,CREATE_DATE_TS,ID_HCO_PERM_TRABAJO,ID_INGE_CAMBIOS_INC,ID_INGE_ESTADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_HCO_INGE_REL WHERE ID_PTCC_HCO_INGE=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_HCO_INGE_REL WHERE ID_PTCC_HCO_INGE=?";

	/** Field definition for long ID_PTCC_HCO_INGE **/
	private long idPtccHcoInge;
	/** Indicates whether ID_PTCC_HCO_INGE is null **/
	private boolean idPtccHcoIngeNull = true;
	/** Indicates whether ID_PTCC_HCO_INGE field is modified **/
	private boolean idPtccHcoIngeModified = false;
	/** Field definition for String COD_USUARIO_ACT **/
	private String codUsuarioAct;
	/** Indicates whether COD_USUARIO_ACT is null **/
	private boolean codUsuarioActNull = true;
	/** Indicates whether COD_USUARIO_ACT field is modified **/
	private boolean codUsuarioActModified = false;
	/** Field definition for Timestamp CREATE_DATE_TS **/
	private Timestamp createDateTs;
	/** Indicates whether CREATE_DATE_TS is null **/
	private boolean createDateTsNull = true;
	/** Indicates whether CREATE_DATE_TS field is modified **/
	private boolean createDateTsModified = false;
	/** Field definition for long OPTIMIST_LOCK **/
	private long optimistLock;
	/** Indicates whether OPTIMIST_LOCK is null **/
	private boolean optimistLockNull = true;
	/** Indicates whether OPTIMIST_LOCK field is modified **/
	private boolean optimistLockModified = false;
	/** Field definition for long ID_HCO_PERM_TRABAJO **/
	private long idHcoPermTrabajo;
	/** Indicates whether ID_HCO_PERM_TRABAJO is null **/
	private boolean idHcoPermTrabajoNull = true;
	/** Indicates whether ID_HCO_PERM_TRABAJO field is modified **/
	private boolean idHcoPermTrabajoModified = false;
	/** Field definition for long ID_INGE_CAMBIOS_INC **/
	private long idIngeCambiosInc;
	/** Indicates whether ID_INGE_CAMBIOS_INC is null **/
	private boolean idIngeCambiosIncNull = true;
	/** Indicates whether ID_INGE_CAMBIOS_INC field is modified **/
	private boolean idIngeCambiosIncModified = false;
	/** Field definition for long ID_INGE_ESTADO **/
	private long idIngeEstado;
	/** Indicates whether ID_INGE_ESTADO is null **/
	private boolean idIngeEstadoNull = true;
	/** Indicates whether ID_INGE_ESTADO field is modified **/
	private boolean idIngeEstadoModified = false;

	/** Getter method for IdPtccHcoInge
	  * @return Returns a long
	  */
	public long getIdPtccHcoInge()
	{
		return idPtccHcoInge;
	}
	/** Setter method for IdPtccHcoInge
	  * @param _idPtccHcoInge contains a param value to assign
	  */
	public void setIdPtccHcoInge(long _idPtccHcoInge)
	{
		this.idPtccHcoInge = _idPtccHcoInge;
		idPtccHcoIngeModified = true;
		idPtccHcoIngeNull = false;
	}
	/** Set to null IdPtccHcoInge
	  */
	public void setNullIdPtccHcoInge()
	{
		idPtccHcoInge = 0;
		idPtccHcoIngeModified = true;
		idPtccHcoIngeNull = true;
	}
	/** Sum over method for IdPtccHcoInge
	  * @param _connection A JDBC Connection
	  * @param _where A String with the <b>where</b> clause
	  * @return A double with the sum applied to _field in the records described by _where
	  * @throws java.sql.SQLException SQL exception
	  */
	public static double sumIdPtccHcoInge(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PTCC_HCO_INGE");
	}
	/** Check if IdPtccHcoInge field is null
	  * @return true if IdPtccHcoInge field was not setted its value
	  */
	public boolean isNullIdPtccHcoInge()
	{
		return idPtccHcoIngeNull;
	}

	/** Getter method for CodUsuarioAct
	  * @return Returns a String
	  */
	public String getCodUsuarioAct()
	{
		if ( codUsuarioAct == null ) {
			return "";
		}
		if ( codUsuarioAct.equals( "null" )) {
			return "";
		}
		return codUsuarioAct;
	}
	/** Setter method for CodUsuarioAct
	  * @param _codUsuarioAct contains a param value to assign
	  */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = codUsuarioAct == null;
	}
	/** Set to null CodUsuarioAct
	  */
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	/** Check if CodUsuarioAct field is null
	  * @return true if CodUsuarioAct field was not setted its value
	  */
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	/** Getter method for CreateDateTs
	  * @return Returns a Timestamp
	  */
	public Timestamp getCreateDateTs()
	{
		return createDateTs;
	}
	/** Setter method for CreateDateTs
	  * @param _createDateTs contains a param value to assign
	  */
	public void setCreateDateTs(Timestamp _createDateTs)
	{
		this.createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = createDateTs == null;
	}
	/** Set to null CreateDateTs
	  */
	public void setNullCreateDateTs()
	{
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}
	/** Check if CreateDateTs field is null
	  * @return true if CreateDateTs field was not setted its value
	  */
	public boolean isNullCreateDateTs()
	{
		return createDateTsNull;
	}

	/** Getter method for OptimistLock
	  * @return Returns a long
	  */
	public long getOptimistLock()
	{
		return optimistLock;
	}
	/** Setter method for OptimistLock
	  * @param _optimistLock contains a param value to assign
	  */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/** Set to null OptimistLock
	  */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/** Sum over method for OptimistLock
	  * @param _connection A JDBC Connection
	  * @param _where A String with the <b>where</b> clause
	  * @return A double with the sum applied to _field in the records described by _where
	  * @throws java.sql.SQLException SQL exception
	  */
	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	/** Check if OptimistLock field is null
	  * @return true if OptimistLock field was not setted its value
	  */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/** Getter method for IdHcoPermTrabajo
	  * @return Returns a long
	  */
	public long getIdHcoPermTrabajo()
	{
		return idHcoPermTrabajo;
	}
	/** Setter method for IdHcoPermTrabajo
	  * @param _idHcoPermTrabajo contains a param value to assign
	  */
	public void setIdHcoPermTrabajo(long _idHcoPermTrabajo)
	{
		this.idHcoPermTrabajo = _idHcoPermTrabajo;
		idHcoPermTrabajoModified = true;
		idHcoPermTrabajoNull = false;
	}
	/** Set to null IdHcoPermTrabajo
	  */
	public void setNullIdHcoPermTrabajo()
	{
		idHcoPermTrabajo = 0;
		idHcoPermTrabajoModified = true;
		idHcoPermTrabajoNull = true;
	}
	/** Sum over method for IdHcoPermTrabajo
	  * @param _connection A JDBC Connection
	  * @param _where A String with the <b>where</b> clause
	  * @return A double with the sum applied to _field in the records described by _where
	  * @throws java.sql.SQLException SQL exception
	  */
	public static double sumIdHcoPermTrabajo(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_HCO_PERM_TRABAJO");
	}
	/** Check if IdHcoPermTrabajo field is null
	  * @return true if IdHcoPermTrabajo field was not setted its value
	  */
	public boolean isNullIdHcoPermTrabajo()
	{
		return idHcoPermTrabajoNull;
	}

	/** Getter method for IdIngeCambiosInc
	  * @return Returns a long
	  */
	public long getIdIngeCambiosInc()
	{
		return idIngeCambiosInc;
	}
	/** Setter method for IdIngeCambiosInc
	  * @param _idIngeCambiosInc contains a param value to assign
	  */
	public void setIdIngeCambiosInc(long _idIngeCambiosInc)
	{
		this.idIngeCambiosInc = _idIngeCambiosInc;
		idIngeCambiosIncModified = true;
		idIngeCambiosIncNull = false;
	}
	/** Set to null IdIngeCambiosInc
	  */
	public void setNullIdIngeCambiosInc()
	{
		idIngeCambiosInc = 0;
		idIngeCambiosIncModified = true;
		idIngeCambiosIncNull = true;
	}
	/** Sum over method for IdIngeCambiosInc
	  * @param _connection A JDBC Connection
	  * @param _where A String with the <b>where</b> clause
	  * @return A double with the sum applied to _field in the records described by _where
	  * @throws java.sql.SQLException SQL exception
	  */
	public static double sumIdIngeCambiosInc(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INGE_CAMBIOS_INC");
	}
	/** Check if IdIngeCambiosInc field is null
	  * @return true if IdIngeCambiosInc field was not setted its value
	  */
	public boolean isNullIdIngeCambiosInc()
	{
		return idIngeCambiosIncNull;
	}

	/** Getter method for IdIngeEstado
	  * @return Returns a long
	  */
	public long getIdIngeEstado()
	{
		return idIngeEstado;
	}
	/** Setter method for IdIngeEstado
	  * @param _idIngeEstado contains a param value to assign
	  */
	public void setIdIngeEstado(long _idIngeEstado)
	{
		this.idIngeEstado = _idIngeEstado;
		idIngeEstadoModified = true;
		idIngeEstadoNull = false;
	}
	/** Set to null IdIngeEstado
	  */
	public void setNullIdIngeEstado()
	{
		idIngeEstado = 0;
		idIngeEstadoModified = true;
		idIngeEstadoNull = true;
	}
	/** Sum over method for IdIngeEstado
	  * @param _connection A JDBC Connection
	  * @param _where A String with the <b>where</b> clause
	  * @return A double with the sum applied to _field in the records described by _where
	  * @throws java.sql.SQLException SQL exception
	  */
	public static double sumIdIngeEstado(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INGE_ESTADO");
	}
	/** Check if IdIngeEstado field is null
	  * @return true if IdIngeEstado field was not setted its value
	  */
	public boolean isNullIdIngeEstado()
	{
		return idIngeEstadoNull;
	}

	/** Creates a copy
	  * @return A copy of this object
	  */
	public CenopePtccHcoIngeRel copy()
	{
		CenopePtccHcoIngeRel newObj = new CenopePtccHcoIngeRel();
		if(idPtccHcoIngeNull)
		newObj.setNullIdPtccHcoInge();
		else
		newObj.setIdPtccHcoInge( this.getIdPtccHcoInge() );
		if(codUsuarioActNull)
		newObj.setNullCodUsuarioAct();
		else
		newObj.setCodUsuarioAct( this.getCodUsuarioAct() );
		if(createDateTsNull)
		newObj.setNullCreateDateTs();
		else
		newObj.setCreateDateTs( this.getCreateDateTs() );
		if(optimistLockNull)
		newObj.setNullOptimistLock();
		else
		newObj.setOptimistLock( this.getOptimistLock() );
		if(idHcoPermTrabajoNull)
		newObj.setNullIdHcoPermTrabajo();
		else
		newObj.setIdHcoPermTrabajo( this.getIdHcoPermTrabajo() );
		if(idIngeCambiosIncNull)
		newObj.setNullIdIngeCambiosInc();
		else
		newObj.setIdIngeCambiosInc( this.getIdIngeCambiosInc() );
		if(idIngeEstadoNull)
		newObj.setNullIdIngeEstado();
		else
		newObj.setIdIngeEstado( this.getIdIngeEstado() );
		return newObj;
	}
	/** Reset all modified flags
	  */
	protected void resetModifiedFlags()
	{
		idPtccHcoIngeModified = false;
		codUsuarioActModified = false;
		createDateTsModified = false;
		optimistLockModified = false;
		idHcoPermTrabajoModified = false;
		idIngeCambiosIncModified = false;
		idIngeEstadoModified = false;
	}
	/** Set as modified all the fields
	  */
	protected void setModifiedFlags()
	{
		idPtccHcoIngeModified = true;
		codUsuarioActModified = true;
		createDateTsModified = true;
		optimistLockModified = true;
		idHcoPermTrabajoModified = true;
		idIngeCambiosIncModified = true;
		idIngeEstadoModified = true;
	}
	/** Inserts this object
	  * @param _connection An available connection to insert this object
	  * @return True if the operation is successful
	  * @throws java.sql.SQLException SQL exception
	  */
	public boolean insert(Connection _connection) throws java.sql.SQLException
	{
		int iIndex;
		StringBuffer strColumns = new StringBuffer(131);
		StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' ';
		if(idPtccHcoIngeModified){
			strColumns.append(cFirstTime).append('\"').append("ID_PTCC_HCO_INGE").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(codUsuarioActModified){
			strColumns.append(cFirstTime).append('\"').append("COD_USUARIO_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(createDateTsModified){
			strColumns.append(cFirstTime).append('\"').append("CREATE_DATE_TS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(idHcoPermTrabajoModified){
			strColumns.append(cFirstTime).append('\"').append("ID_HCO_PERM_TRABAJO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(idIngeCambiosIncModified){
			strColumns.append(cFirstTime).append('\"').append("ID_INGE_CAMBIOS_INC").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if(idIngeEstadoModified){
			strColumns.append(cFirstTime).append('\"').append("ID_INGE_ESTADO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_HCO_INGE_REL(").append(strColumns).append(") VALUES (").append(strValues).append(")");

		PreparedStatement ps = null;
		iIndex = 1;
		try{
			ps = _connection.prepareStatement( strSentence.toString() );
			if(idPtccHcoIngeModified){
				if(idPtccHcoIngeNull)
				ps.setNull(iIndex, Types.NUMERIC);
				else
				ps.setLong(iIndex, idPtccHcoInge);
				iIndex++;
			}
			if(codUsuarioActModified){
				if(codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
				else
				ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if(createDateTsModified){
				if(createDateTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
				else
				ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if(idHcoPermTrabajoModified){
				if(idHcoPermTrabajoNull)
				ps.setNull(iIndex, Types.NUMERIC);
				else
				ps.setLong(iIndex, idHcoPermTrabajo);
				iIndex++;
			}
			if(idIngeCambiosIncModified){
				if(idIngeCambiosIncNull)
				ps.setNull(iIndex, Types.NUMERIC);
				else
				ps.setLong(iIndex, idIngeCambiosInc);
				iIndex++;
			}
			if(idIngeEstadoModified){
				if(idIngeEstadoNull)
				ps.setNull(iIndex, Types.NUMERIC);
				else
				ps.setLong(iIndex, idIngeEstado);
				iIndex++;
			}

			ps.setLong(iIndex, 1);
			setOptimistLock( 1 );

			ps.executeUpdate();
		}
		finally{
			if ( ps != null ) ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/** Inserts all the attributes of the object as fields of the record. This method has the same behaviour as insert() if all the
	  * fields value were assigned by user (non null)
	  * @param _connection An available connection to insert this object
	  * @return True if the operation is successful
	  * @throws java.sql.SQLException SQL exception
	  */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if(idPtccHcoIngeNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idPtccHcoInge);
			iIndex++;

			if(codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;

			if(createDateTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			iIndex++;

			if(idHcoPermTrabajoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idHcoPermTrabajo);
			iIndex++;

			if(idIngeCambiosIncNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idIngeCambiosInc);
			iIndex++;

			if(idIngeEstadoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idIngeEstado);
			iIndex++;

			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally{
			if ( ps != null ) ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/** Update this object
	  * @param _connection An available connection to insert this object
	  * @return True if the operation is successful
	  * @throws java.sql.SQLException SQL exception
	  * @throws isf.persistence.GcgcCorruptedRegisterException if occurs an optimistic lock violation
	  */
	public boolean update(Connection _connection) throws java.sql.SQLException,isf.persistence.GcgcCorruptedRegisterException
	{
		long lNextOptimistLock;
		StringBuffer strSet = new StringBuffer(145);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		lNextOptimistLock = 1;

		if(idPtccHcoIngeModified){
			strSet.append(cFirstTime).append("ID_PTCC_HCO_INGE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codUsuarioActModified){
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(createDateTsModified){
			strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idHcoPermTrabajoModified){
			strSet.append(cFirstTime).append("ID_HCO_PERM_TRABAJO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idIngeCambiosIncModified){
			strSet.append(cFirstTime).append("ID_INGE_CAMBIOS_INC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idIngeEstadoModified){
			strSet.append(cFirstTime).append("ID_INGE_ESTADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if(hasColumnToUpdate){
			StringBuffer strSentence = new StringBuffer(81 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_HCO_INGE_REL").append(" SET ").append(strSet).append(" WHERE ID_PTCC_HCO_INGE=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try{
				psUpdate = _connection.prepareStatement( strSentence.toString() );

				if(idPtccHcoIngeModified){
					if(idPtccHcoIngeNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
					else
					psUpdate.setLong(iIndex, idPtccHcoInge);
					iIndex++;
				}
				if(codUsuarioActModified){
					if(codUsuarioActNull)
					psUpdate.setNull(iIndex, Types.VARCHAR);
					else
					psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				if(createDateTsModified){
					if(createDateTsNull)
					psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
					psUpdate.setTimestamp(iIndex, createDateTs);
					iIndex++;
				}
				if(idHcoPermTrabajoModified){
					if(idHcoPermTrabajoNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
					else
					psUpdate.setLong(iIndex, idHcoPermTrabajo);
					iIndex++;
				}
				if(idIngeCambiosIncModified){
					if(idIngeCambiosIncNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
					else
					psUpdate.setLong(iIndex, idIngeCambiosInc);
					iIndex++;
				}
				if(idIngeEstadoModified){
					if(idIngeEstadoNull)
					psUpdate.setNull(iIndex, Types.NUMERIC);
					else
					psUpdate.setLong(iIndex, idIngeEstado);
					iIndex++;
				}

				// The lock counter wraps back to 1 after 99
				if(optimistLock < 99L)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex, idPtccHcoInge);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				if( psUpdate.executeUpdate() == 0) 
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_INGE_REL");
			}
			finally{
				if ( psUpdate != null ) psUpdate.close();
			}
			setOptimistLock( lNextOptimistLock );
			resetModifiedFlags();
		}
		return true;
	}
	/** Deletes this object
	  * @param _connection An available connection to delete this object
	  * @return True if the operation is successful
	  * @throws java.sql.SQLException SQL exception
	  * @throws isf.persistence.GcgcCorruptedRegisterException if occurs an optimistic lock violation
	  */
	public boolean delete(Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idPtccHcoInge);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if( ps.executeUpdate() == 0) 
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_INGE_REL");
		}
		finally{
			if ( ps != null ) ps.close();
		}
		setModifiedFlags();
		return true;
	}
	/** Reads the record with the given id.
	  * @param _connection An available connection to read records
	  * @param _idPtccHcoInge The id of the CenopePtccHcoIngeRel record to read
	  * @return CenopePtccHcoIngeRel object instance or null if it does not exist.
	  * @throws java.sql.SQLException SQL exception
	  */
	public static CenopePtccHcoIngeRel read(Connection _connection, long _idPtccHcoInge) throws java.sql.SQLException
	{
		CenopePtccHcoIngeRel refCenopePtccHcoIngeRel = new CenopePtccHcoIngeRel();
		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPtccHcoInge);
		iIndex++;
		rs = ps.executeQuery();
		if(rs.next())
			refCenopePtccHcoIngeRel.loadResultSet(rs);
		else
			refCenopePtccHcoIngeRel = null;
		ps.close();

		return refCenopePtccHcoIngeRel;
	}
	/** Loads this object fields with the values of the results of the ResultSet passed as argument
	  * @param _rs A ResultSet from which takes values for this object
	  * @throws java.sql.SQLException SQL exception
	  */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
	{
		idPtccHcoInge = _rs.getLong("ID_PTCC_HCO_INGE");
		idPtccHcoIngeNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		if(_rs.getTimestamp("CREATE_DATE_TS") != null)
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		else
			createDateTs = null;
		createDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idHcoPermTrabajo = _rs.getLong("ID_HCO_PERM_TRABAJO");
		idHcoPermTrabajoNull = _rs.wasNull();
		idIngeCambiosInc = _rs.getLong("ID_INGE_CAMBIOS_INC");
		idIngeCambiosIncNull = _rs.wasNull();
		idIngeEstado = _rs.getLong("ID_INGE_ESTADO");
		idIngeEstadoNull = _rs.wasNull();

		resetModifiedFlags();
	}
	/** Returns a Vector of CenopePtccHcoIngeRel containing all the records described by _where clause and sorted by _sort clause
	  * @param _connection An available connection to perform the search
	  * @param _where A String with the <b>where</b> clause
	  * @param _sort A String with the <b>sort</b> clause (i.e. name asc)
	  * @return A Vector of CenopePtccHcoIngeRel with the records that satisfies the where and the sort clauses
	  * @throws java.sql.SQLException SQL exception
	  */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_HCO_INGE_REL ";
		if((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";
		if((_sort != null) && (_sort.trim().length() > 0))
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccHcoIngeReles = new Vector();
		while(ls_rs.next()){
			CenopePtccHcoIngeRel myCenopePtccHcoIngeRel = new CenopePtccHcoIngeRel();
			myCenopePtccHcoIngeRel.loadResultSet(ls_rs);
			myCenopePtccHcoIngeReles.addElement(myCenopePtccHcoIngeRel);
		}
		ls_rs.close();
		myStatement.close();
		return 	myCenopePtccHcoIngeReles;
	}
	/** Returns an iterator over all the records described by _where clause and sorted by _sort clause
	  * @param _connection An available connection to perform the search
	  * @param _where A String with the <b>where</b> clause
	  * @param _sort A String with the <b>sort</b> clause (i.e. name asc)
	  * @return An iterator over the records that satisfies the where and the sort clauses
	  * @throws java.sql.SQLException SQL exception
	  */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_HCO_INGE_REL ";
		if((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";
		if((_sort != null) && (_sort.trim().length() > 0))
			query = query + " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccHcoIngeReles = new SQLIterator(ls_rs);
		return 	itCenopePtccHcoIngeReles;
	}
	/** Returns the number of records which satisfies _where clause
	  * @param _connection An available connection to perform the count
	  * @param _where A String with the <b>where</b> clause
	  * @return A long with the number of records described by _where
	  * @throws java.sql.SQLException SQL exception
	  */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_HCO_INGE_REL ";
		if((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/** Returns sum the _colum over all the records which satisfies _where clause
	  * @param _connection An available connection to perform the sum
	  * @param _where A String with the <b>where</b> clause
	  * @return A double with the result of sum _column over the records described by _where
	  * @throws java.sql.SQLException SQL exception
	  */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_HCO_INGE_REL ";
		if((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/** Returns the specified function over all the records which satisfies _where clause
	  * @param _connection An available connection to perform the calculation
	  * @param _where A String with the <b>where</b> clause
	  * @param _columnName A String with the column where apply the function
	  * @param _function A String with the name of the function to be applied
	  * @return An object with the result of the function over the records described by _where, or null if there is none
	  * @throws java.sql.SQLException SQL exception
	  */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_HCO_INGE_REL ";
		if((_where != null) && (_where.trim().length() > 0))
			query = query + "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/** Returns the maximum of _columnName over all the records which satisfies _where clause
	  * @param _connection An available connection to perform the calculation
	  * @param _where A String with the <b>where</b> clause
	  * @param _columnName A String with the column where apply the function
	  * @return A object with the maximum of the column over the records described by _where
	  * @throws java.sql.SQLException SQL exception
	  */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/** Returns the minimum of _columnName over all the records which satisfies _where clause
	  * @param _connection An available connection to perform the calculation
	  * @param _where A String with the <b>where</b> clause
	  * @param _columnName A String with the column where apply the function
	  * @return A object with the minimum of the column over the records described by _where
	  * @throws java.sql.SQLException SQL exception
	  */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/** Gets a new Id field value from the sequence CENOPE_SEQ_PTCC_HCO_INGE_REL for this object
	  * @param _connection An available connection to get a new id
	  * @throws java.sql.SQLException SQL exception
	  */
	public void newId(Connection _connection) throws java.sql.SQLException
	{
		setIdPtccHcoInge( isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_HCO_INGE_REL", this.getClass().getName(), _connection) );
	}
	/** Gets a new Id field value from the sequence CENOPE_SEQ_PTCC_HCO_INGE_REL for this object using a free connection if it is available
	  * @throws java.sql.SQLException SQL exception
	  */
	public void newId() throws java.sql.SQLException
	{
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally{
			if ( conn != null ) refPool.freeConnection( conn );
		}
	}
	/** Default iterator for SQL queries
	  * @see isf.persistence.ISQLIterator
	  */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		/**
		 * Wraps the result set and moves to its first row.
		 * @param _rs The result set to iterate over
		 * @throws java.sql.SQLException SQL exception
		 */
		public SQLIterator(ResultSet _rs) throws java.sql.SQLException
		{
			rs = _rs;
			ne = rs.next();
		}
		/**
		 * @see isf.persistence.ISQLIterator#hasNext()
		 */
		@Override
		public boolean hasNext() throws java.sql.SQLException
		{
			return ne;
		}
		/**
		 * @see isf.persistence.ISQLIterator#next()
		 */
		public Object next() throws java.sql.SQLException
		{
			if(hasNext()){
				CenopePtccHcoIngeRel myCenopePtccHcoIngeRel = new CenopePtccHcoIngeRel();
				myCenopePtccHcoIngeRel.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccHcoIngeRel;
			}
			else throw new java.util.NoSuchElementException();
		}
		@Override
		public void close() throws java.sql.SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
