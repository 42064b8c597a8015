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

public class CenopeCeiParInpTipConAdq{
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_INP_TIP_CON_ADQ(ID_PAR_INP_TIP_CON_ADQ,COD_ELE_CLA,ID_PAR_TIP,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) " +
		"VALUES(?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ WHERE ID_PAR_INP_TIP_CON_ADQ=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ WHERE ID_PAR_INP_TIP_CON_ADQ=?";

		private long idParInpTipConAdq;
		private boolean idParInpTipConAdqNull = true;
		private boolean idParInpTipConAdqModified = false;
		private String codEleCla;
		private boolean codEleClaNull = true;
		private boolean codEleClaModified = false;
		private long idParTip;
		private boolean idParTipNull = true;
		private boolean idParTipModified = false;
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
		private long optimistLock;
		private boolean optimistLockNull = true;
		private boolean optimistLockModified = false;


	public long getIdParInpTipConAdq () {
		return idParInpTipConAdq;
	}
	public void setIdParInpTipConAdq (long _idParInpTipConAdq) {
		this.idParInpTipConAdq = _idParInpTipConAdq;
		this.idParInpTipConAdqModified = true;
		this.idParInpTipConAdqNull = false;
	}
	public void setNullIdParInpTipConAdq () {
			idParInpTipConAdq = 0;
		
		idParInpTipConAdqModified = true;
			idParInpTipConAdqNull = true;
	}
	public static double sumIdParInpTipConAdq(Connection _connection,String _where) throws SQLException
    {
		return sumByCriteria(_connection,_where,"ID_PAR_INP_TIP_CON_ADQ");
    }
	public boolean isNullIdParInpTipConAdq () {
		return idParInpTipConAdqNull;
	}
	public String getCodEleCla () {
		if (codEleCla == null)
			return "";
		if (codEleCla.equals("null"))
			return "";
		return codEleCla;
	}
	public void setCodEleCla (String _codEleCla) {
	
		this.codEleCla = _codEleCla;
		this.codEleClaModified = true;
		this.codEleClaNull = (this.codEleCla == null);
	}
	public void setNullCodEleCla () {
			codEleCla = null;
		
		codEleClaModified = true;
			codEleClaNull = true;
	}
	public boolean isNullCodEleCla () {
		return codEleClaNull;
	}
	public long getIdParTip () {
		return idParTip;
	}
	public void setIdParTip (long _idParTip) {
		this.idParTip = _idParTip;
		this.idParTipModified = true;
		this.idParTipNull = false;
	}
	public void setNullIdParTip () {
			idParTip = 0;
		
		idParTipModified = true;
			idParTipNull = true;
	}
	public static double sumIdParTip(Connection _connection,String _where) throws SQLException
    {
		return sumByCriteria(_connection,_where,"ID_PAR_TIP");
    }
	public boolean isNullIdParTip () {
		return idParTipNull;
	}
	public Date getFecHorCreacion () {
		return fecHorCreacion;
	}
	public void setFecHorCreacion (Date _dtFecHorCreacion) {
	
		this.fecHorCreacion = _dtFecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}
	public void setFecHorCreacionExtended (Date _dtFecHorCreacion) {
	
		this.fecHorCreacion = _dtFecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = (this.fecHorCreacion == null);
	}
	public void setNullFecHorCreacion () {
			fecHorCreacion = null;
		
		fecHorCreacionModified = true;
			fecHorCreacionNull = true;
	}
	public boolean isNullFecHorCreacion () {
		return fecHorCreacionNull;
	}
	public Date getFecHorAct () {
		return fecHorAct;
	}
	public void setFecHorAct (Date _dtFecHorAct) {
	
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_dtFecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}
	public void setFecHorActExtended (Date _dtFecHorAct) {
	
		this.fecHorAct = _dtFecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = (this.fecHorAct == null);
	}
	public void setNullFecHorAct () {
			fecHorAct = null;
		
		fecHorActModified = true;
			fecHorActNull = true;
	}
	public boolean isNullFecHorAct () {
		return fecHorActNull;
	}
	public String getCodUsuarioAct () {
		if (codUsuarioAct == null)
			return "";
		if (codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}
	public void setCodUsuarioAct (String _codUsuarioAct) {
	
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = (this.codUsuarioAct == null);
	}
	public void setNullCodUsuarioAct () {
			codUsuarioAct = null;
		
		codUsuarioActModified = true;
			codUsuarioActNull = true;
	}
	public boolean isNullCodUsuarioAct () {
		return codUsuarioActNull;
	}
	public String getProgramaAct () {
		if (programaAct == null)
			return "";
		if (programaAct.equals("null"))
			return "";
		return programaAct;
	}
	public void setProgramaAct (String _programaAct) {
	
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = (this.programaAct == null);
	}
	public void setNullProgramaAct () {
			programaAct = null;
		
		programaActModified = true;
			programaActNull = true;
	}
	public boolean isNullProgramaAct () {
		return programaActNull;
	}
	public long getOptimistLock () {
		return optimistLock;
	}
	public void setOptimistLock (long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}
	public void setNullOptimistLock () {
			optimistLock = 0;
		
		optimistLockModified = true;
			optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException
    {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }
	public boolean isNullOptimistLock () {
		return optimistLockNull;
	}
	/**
	 * This class is the application representation of a CENOPE_CEI_PAR_INP_TIP_CON_ADQ row.
	 */
	// No-argument constructor not needed because there are no other constructors in this class
	/**
	 * Creates a new CenopeCeiParInpTipConAdq with fields from this object
	 * @return a instance of CenopeCeiParInpTipConAdq
	 */
	public CenopeCeiParInpTipConAdq copy() {
		
		CenopeCeiParInpTipConAdq newObj = new CenopeCeiParInpTipConAdq();
		if (idParInpTipConAdqNull)
			newObj.setNullIdParInpTipConAdq();
		else
			newObj.setIdParInpTipConAdq(this.getIdParInpTipConAdq());
		if (codEleClaNull)
			newObj.setNullCodEleCla();
		else
			newObj.setCodEleCla(this.getCodEleCla());
		if (idParTipNull)
			newObj.setNullIdParTip();
		else
			newObj.setIdParTip(this.getIdParTip());
		if (fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacion(this.getFecHorCreacion());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if (programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(this.getProgramaAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		return newObj;
	}
	/**
	 * Sets all modified flags to false.
	 * Call this method after object was saved.
	 */
	protected void resetModifiedFlags() {
	
		idParInpTipConAdqModified = false;
	
		codEleClaModified = false;
	
		idParTipModified = false;
	
		fecHorCreacionModified = false;
	
		fecHorActModified = false;
	
		codUsuarioActModified = false;
	
		programaActModified = false;
	
		optimistLockModified = false;
	}
	/**
	 * All modified flags are set to true
	 */
	protected void setModifiedFlags()
	{
	
		idParInpTipConAdqModified = true;
	
		codEleClaModified = true;
	
		idParTipModified = true;
	
		fecHorCreacionModified = true;
	
		fecHorActModified = true;
	
		codUsuarioActModified = true;
	
		programaActModified = true;
	
		optimistLockModified = true;
	}
	/**
	When a record is created for the first time its OPTIMIST_LOCK
	column is set initially to 1 (one). Every updating causes an
	increasing of such column numeric value.
	* <br>This method performs an insert operation over the current object attributes.
	 */
	public boolean insert(Connection _connection) throws SQLException
	   {//Start insert
		
			StringBuffer strColumns = new StringBuffer(134);
			StringBuffer strValues = new StringBuffer(24);

			char cFirstTime = ' '; // will be ' ' if no columns have been included yet, ',' later.

				if (!this.fecHorCreacionModified)
					    this.setFecHorCreacion(new Date(System.currentTimeMillis()));
			
		//Start to verify the primary keys college columns just referent to keys that have been changed.
         					if (this.idParInpTipConAdqModified){
				         		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_PAR_INP_TIP_CON_ADQ");strColumns.append('"');
					         	strValues.append(cFirstTime);strValues.append('?');
					         	cFirstTime = ',';
					         }
			//End if
		
			//End primary key's fields.	
		
         					if (this.codEleClaModified){
				         		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_ELE_CLA");strColumns.append('"');
					         	strValues.append(cFirstTime);strValues.append('?');
					         	cFirstTime = ',';
					         }
			//End if
         					if (this.idParTipModified){
				         		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_PAR_TIP");strColumns.append('"');
					         	strValues.append(cFirstTime);strValues.append('?');
					         	cFirstTime = ',';
					         }
			//End if
         					if (this.fecHorCreacionModified){
				         		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_CREACION");strColumns.append('"');
					         	strValues.append(cFirstTime);strValues.append('?');
					         	cFirstTime = ',';
					         }
			//End if
         					if (this.fecHorActModified){
				         		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
					         	strValues.append(cFirstTime);strValues.append('?');
					         	cFirstTime = ',';
					         }
			//End if
         					if (this.codUsuarioActModified){
				         		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');
					         	strValues.append(cFirstTime);strValues.append('?');
					         	cFirstTime = ',';
					         }
			//End if
         					if (this.programaActModified){
				         		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("PROGRAMA_ACT");strColumns.append('"');
					         	strValues.append(cFirstTime);strValues.append('?');
					         	cFirstTime = ',';
					         }
			//End if
         						strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
			 			strValues.append(cFirstTime);strValues.append('?');
				         	cFirstTime = ',';

         			StringBuffer strSentence = new StringBuffer(54 +
					    		            strColumns.length() +
					    		            strValues.length());

			strSentence.append("INSERT INTO CENOPE_CEI_PAR_INP_TIP_CON_ADQ(");
			strSentence.append(strColumns);
			strSentence.append(") VALUES (");
			strSentence.append(strValues);
			strSentence.append(")");

			//Now will be build the Prepared Statement variables needed for the insert operation.
			PreparedStatement ps = null;
			int iIndex = 1; //Parameter count starts in 1.
			try
			{
			ps = _connection.prepareStatement(strSentence.toString());
		
		//Will be verified if each field of the object has been modified and passed as parameter.
			//primary Key's columns are searched in a particular order.
		if (idParInpTipConAdqModified)
			{
				if (idParInpTipConAdqNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,this.idParInpTipConAdq);
				iIndex ++;
			}

		if (codEleClaModified)
			{
				if (codEleClaNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,this.codEleCla);
				iIndex ++;
			}

		if (idParTipModified)
			{
				if (idParTipNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,this.idParTip);
				iIndex ++;
			}

		if (fecHorCreacionModified)
			{
				if (fecHorCreacionNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(this.fecHorCreacion.getTime()));
				iIndex ++;
			}

		if (fecHorActModified)
			{
				if (fecHorActNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(this.fecHorAct.getTime()));
				iIndex ++;
			}

		if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,this.codUsuarioAct);
				iIndex ++;
			}

		if (programaActModified)
			{
				if (programaActNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,this.programaAct);
				iIndex ++;
			}

		ps.setLong(iIndex,1);
		this.setOptimistLock(1);
		
			ps.executeUpdate();
			}finally{
	           			if (ps != null)
					ps.close();
			}     
       //The modified flags of the attributes are set initially to false
		this.resetModifiedFlags();
		return true;
			}//End insert		
		 	
  	/**
  	When inserting inconditionally without testing its condition, then OPTIMIST_LOCK is set directly
  	to a value of one (1). This is the initial value of such column for all new records.
  	* <br>This method performs an insert operation over the current object attributes.
  	 * <br>The modified flags of the attributes are set initially to false
  	  */
		 	public boolean insertAll(Connection _connection) throws SQLException
			{
			    PreparedStatement ps = null;
				int iIndex = 1; //Parameter count starts in 1.
				try {
				    ps = _connection.prepareStatement(SQL_INSERT_ALL);
		
		//Will be verified if each field of the object has been passed as parameter.
	
				if (idParInpTipConAdqNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idParInpTipConAdq);
				iIndex ++;

				if (codEleClaNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,codEleCla);
				iIndex ++;

				if (idParTipNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idParTip);
				iIndex ++;

				if (fecHorCreacionNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
				iIndex ++;

				if (fecHorActNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
				iIndex ++;

				if (codUsuarioActNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,codUsuarioAct);
				iIndex ++;

				if (programaActNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,programaAct);
				iIndex ++;

				ps.setLong(iIndex,1);
				this.setOptimistLock(1);

				ps.executeUpdate();
				
				}finally{
		   			if (ps != null)
					ps.close();
				}
				//The modified flags of the attributes are set initially to false
				this.resetModifiedFlags();
				return true;
			}//End insertAll		  	
		  	/**
		  	When updating a record which is obtained with a SELECT-instruction, OPTIMIST_LOCK
		  	field value is then checked against its current value in the database though a 
		  	WHERE-clause condition. If the record has been modified after obtaining it before
		  	updating it, OPTIMIST_LOCK value will have already been increased. In this case 
		  	the WHERE-clause condition is not satisfied and the UPDATE operation does not
		  	execute.
		  	
		  	If the record has not been modified previously by other user, then the UPDATE
		  	operation is going to execute its WHERE-clause condition is true. In this case
		  	one is added to the current value of OPTIMIST_LOCK and this latter value is 
		  	sent to the database and inserted in its respective column. For further UPDATE
		  	executions a WHERE-clause condition which checks against newest numeric value
		  	obtained for OPTIMIST_LOCK is used.
		  	* <br>This method performs an update operation over the current object attributes.
		  	  */
			public boolean update(Connection _connection)  throws SQLException, GcgcCorruptedRegisterException {
			
				StringBuffer strSet = new StringBuffer(150);
			
				char cFirstTime = ' '; // will be ' ' if no columns have been included yet, ',' later.
			
				boolean hasColumnToUpdate = false; // checks if there will be some modified values to update.

				long lNextOptimistLock = 1;
			
			 		if (this.idParInpTipConAdqModified)
				{
					strSet.append(cFirstTime);
					strSet.append("ID_PAR_INP_TIP_CON_ADQ");
					strSet.append("=?");
					cFirstTime = ',';
					hasColumnToUpdate = true;
				}
			 		if (this.codEleClaModified)
				{
					strSet.append(cFirstTime);
					strSet.append("COD_ELE_CLA");
					strSet.append("=?");
					cFirstTime = ',';
					hasColumnToUpdate = true;
				}
			 		if (this.idParTipModified)
				{
					strSet.append(cFirstTime);
					strSet.append("ID_PAR_TIP");
					strSet.append("=?");
					cFirstTime = ',';
					hasColumnToUpdate = true;
				}
			 		if (this.fecHorCreacionModified)
				{
					strSet.append(cFirstTime);
					strSet.append("FEC_HOR_CREACION");
					strSet.append("=?");
					cFirstTime = ',';
					hasColumnToUpdate = true;
				}
			 		if (this.fecHorActModified)
				{
					strSet.append(cFirstTime);
					strSet.append("FEC_HOR_ACT");
					strSet.append("=?");
					cFirstTime = ',';
					hasColumnToUpdate = true;
				}
			 		if (this.codUsuarioActModified)
				{
					strSet.append(cFirstTime);
					strSet.append("COD_USUARIO_ACT");
					strSet.append("=?");
					cFirstTime = ',';
					hasColumnToUpdate = true;
				}
			 		if (this.programaActModified)
				{
					strSet.append(cFirstTime);
					strSet.append("PROGRAMA_ACT");
					strSet.append("=?");
					cFirstTime = ',';
					hasColumnToUpdate = true;
				}
					strSet.append(cFirstTime);
					strSet.append("OPTIMIST_LOCK");
					strSet.append("=?");
			
			if (hasColumnToUpdate){
				StringBuffer strSentence = new StringBuffer(93 + strSet.length());
				strSentence.append("UPDATE CENOPE_CEI_PAR_INP_TIP_CON_ADQ SET ");
				strSentence.append(strSet);
				strSentence.append(" WHERE ID_PAR_INP_TIP_CON_ADQ=? AND OPTIMIST_LOCK=?");
			
		
				PreparedStatement psUpdate = null;
				int iIndex = 1; //Parameter count starts in 1.
				try {
				
				psUpdate = _connection.prepareStatement(strSentence.toString());
			 		if (this.idParInpTipConAdqModified)
				{
					 			if (this.idParInpTipConAdqNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,this.idParInpTipConAdq);
					iIndex++;
				}
			 		if (this.codEleClaModified)
				{
					 			if (this.codEleClaNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex,this.codEleCla);
					iIndex++;
				}
			 		if (this.idParTipModified)
				{
					 			if (this.idParTipNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,this.idParTip);
					iIndex++;
				}
			 		if (this.fecHorCreacionModified)
				{
					 			if (this.fecHorCreacionNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new Timestamp(this.fecHorCreacion.getTime()));
					iIndex++;
				}
			 		if (this.fecHorActModified)
				{
					 			if (this.fecHorActNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new Timestamp(this.fecHorAct.getTime()));
					iIndex++;
				}
			 		if (this.codUsuarioActModified)
				{
					 			if (this.codUsuarioActNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex,this.codUsuarioAct);
					iIndex++;
				}
			 		if (this.programaActModified)
				{
					 			if (this.programaActNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
						psUpdate.setString(iIndex,this.programaAct);
					iIndex++;
				}
					if (this.optimistLock < 99)
						lNextOptimistLock = this.optimistLock + 1;
					else
						lNextOptimistLock = 1;
					psUpdate.setLong(iIndex, lNextOptimistLock);
					iIndex++;			
					psUpdate.setLong(iIndex, this.idParInpTipConAdq);
			iIndex++;
			psUpdate.setLong(iIndex, this.optimistLock);
	
				if (psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_INP_TIP_CON_ADQ");
				} finally{
					if (psUpdate != null)
						psUpdate.close();
				}
				this.setOptimistLock(lNextOptimistLock);
				this.resetModifiedFlags();
			}
				return true;	
			}//end update
			  	/**
			  	OPTIMIST_LOCK field is used not only for UPDATE operations. DELETE operations
			  	also make use of the WHERE-clause condition in order to avoid deleting records 
			  	previously modified by other user or even this could be the same user by mere 
			  	coincidence.
			  	* <br>This method performs a delete operation.
			  	* after deleting is performed its modified flags are all put to true.
			  	  */
				public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
				{
				
					PreparedStatement ps = null;
					int iIndex = 1; //Parameter count starts in 1.
					try {
						ps = _connection.prepareStatement(SQL_DELETE);
					ps.setLong(iIndex, idParInpTipConAdq);
					iIndex++;			

					ps.setLong(iIndex, optimistLock);
					    if (ps.executeUpdate() == 0)
					    	throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_INP_TIP_CON_ADQ");
				  	}finally{		
						if (ps != null)
							ps.close();
					}
					this.setModifiedFlags(); //All modified flags are set to true; since the record has been erased.
					return true;
				}// end delete. 		  	
		  	
			/**
			 * <br><B>This method creates a CenopeCeiParInpTipConAdq object object from the retrieve tuple of data.</B>
			 * @param _connection The connection for retrieving data from the database
			 * @param _idParInpTipConAdq The id of the object to retrieve.
			 * @return The CenopeCeiParInpTipConAdq instance read from the data base or null if not found
			 * @exception SQLException If any SQLException occurs
			 */
			public static CenopeCeiParInpTipConAdq read(Connection _connection,long _idParInpTipConAdq) throws SQLException {
			
				CenopeCeiParInpTipConAdq refCenopeCeiParInpTipConAdq = new CenopeCeiParInpTipConAdq();
			
				PreparedStatement ps = null;
				int iIndex = 1; //Parameter index for preparedStatement. 
				ps = _connection.prepareStatement(SQL_READ);
				ps.setLong(iIndex, _idParInpTipConAdq);
				iIndex++;			
							ResultSet rs = ps.executeQuery();
				if (rs.next())
				{
					refCenopeCeiParInpTipConAdq.loadResultSet(rs);
				}
				else
				{
					//The object is not found in db.
					refCenopeCeiParInpTipConAdq = null;
				}
				ps.close();
				return refCenopeCeiParInpTipConAdq; //Return the object. Null if was not found
			}
			
			/**
			 *
			 * <br><B>This method loads the CenopeCeiParInpTipConAdq from the data base resultset passed as parameter</B>
			 */
			public void loadResultSet(ResultSet _rs) throws SQLException {
			
					 				this.idParInpTipConAdq = _rs.getLong("ID_PAR_INP_TIP_CON_ADQ");
				idParInpTipConAdqNull = _rs.wasNull();
					 				this.codEleCla = _rs.getString("COD_ELE_CLA");
				codEleClaNull = _rs.wasNull();
					 				this.idParTip = _rs.getLong("ID_PAR_TIP");
				idParTipNull = _rs.wasNull();
					 	if(_rs.getDate("FEC_HOR_CREACION") != null) {
					 		this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
					 	}
					 	else {
					 		this.fecHorCreacion = null;
					 	}
				fecHorCreacionNull = _rs.wasNull();
					 	if(_rs.getDate("FEC_HOR_ACT") != null) {
					 		this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
					 	}
					 	else {
					 		this.fecHorAct = null;
					 	}
				fecHorActNull = _rs.wasNull();
					 				this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
				codUsuarioActNull = _rs.wasNull();
					 				this.programaAct = _rs.getString("PROGRAMA_ACT");
				programaActNull = _rs.wasNull();
					 				this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
				optimistLockNull = _rs.wasNull();
					this.resetModifiedFlags(); //Since we are reading objects from database all the fields are being initializated
				}
			
		 	//Find method
			/**         
			*This method returns a vector with all the CENOPE_CEI_PAR_INP_TIP_CON_ADQ objects
			*resulting from a search in the database using the criteria which is supplied as 
			*an argument This method returns the objects fully loaded.
			*/          
			public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{
				
				//sentence
				String query = "SELECT * FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ ";
			    if(_where != null && _where.trim().length()>0){
			    	query += "WHERE " + _where + " ";
					}	
					
				if (_sort !=null && _sort.trim().length() > 0)
					query = query + " ORDER BY " + _sort + " ";
					
					//SQLExecution.
					Statement myStatement = _connection.createStatement();
					ResultSet ls_rs = myStatement.executeQuery(query);
					
					//create the vector with all the CENOPE_CEI_PAR_INP_TIP_CON_ADQ objects
					//fully loaded
					Vector myCenopeCeiParInpTipConAdqes = new Vector();
					while(ls_rs.next()){
					
						//new object
						CenopeCeiParInpTipConAdq myCenopeCeiParInpTipConAdq = new CenopeCeiParInpTipConAdq();
						myCenopeCeiParInpTipConAdq.loadResultSet(ls_rs);
					
						//add the object
						myCenopeCeiParInpTipConAdqes.addElement(myCenopeCeiParInpTipConAdq);
					}
					
					//close the resources
					ls_rs.close();
					myStatement.close();
					
					return myCenopeCeiParInpTipConAdqes;
			}// end search

			//Find Iterator method
			/**         
			*This method returns a Iterator with all the CENOPE_CEI_PAR_INP_TIP_CON_ADQ objects
			*resulting from a search in the database using the criteria which is supplied as 
			*an argument. The objects are loaded as the iterator is traversed.
			*/          
			public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
				
				//sentence
				String query = "SELECT * FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ ";
			    if(_where != null && _where.trim().length()>0){
			    	query += "WHERE " + _where + " ";
					}	
					
				if (_sort !=null && _sort.trim().length() > 0)
					query = query + " ORDER BY " + _sort + " ";
					
					//SQLExecution.
					Statement myStatement = _connection.createStatement();
					ResultSet ls_rs = myStatement.executeQuery(query);
					
					ISQLIterator itCenopeCeiParInpTipConAdqes = new SQLIterator(ls_rs);
					
					return itCenopeCeiParInpTipConAdqes;
			}// end
			
			protected static class SQLIterator implements ISQLIterator {
				ResultSet rs;
				boolean ne;
					
				public SQLIterator(ResultSet _rs) throws SQLException{
					this.rs = _rs;
					ne = rs.next();
				}
					
				public boolean hasNext() throws SQLException{
					 return ne;
				}
					
				public Object next() throws SQLException{
					if(hasNext()){
						CenopeCeiParInpTipConAdq myCenopeCeiParInpTipConAdq = new CenopeCeiParInpTipConAdq();
						myCenopeCeiParInpTipConAdq.loadResultSet(rs);
						ne = rs.next();
						return myCenopeCeiParInpTipConAdq;
					}
					else{
						throw new NoSuchElementException();
					}
				}
					
				public void close() throws SQLException{
					Statement st = rs.getStatement();
					rs.close();
					st.close();
				}
			}
		
	   
		//CountByCriteria method
		/**         
		*This method returns the number of CENOPE_CEI_PAR_INP_TIP_CON_ADQ rows
		*matching the where clause which is supplied as an argument.
		*/          
		public static long countByCriteria(Connection _connection, String _where) throws SQLException{
			//sentence
			String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ ";
				if(_where != null && _where.trim().length()>0){
					query += "WHERE " + _where + " ";
				}	
				
			//SQLExecution.
			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			ls_rs.next();
			long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
			//close the resources
			ls_rs.close();
			myStatement.close();
			return ll_recordCount;
		}// end countByCriteria
		
		//sumByCriteria method
		/**         
		*This method returns the addition of the numeric columns resulting of searched
		*with the criteria which is supplied as an argument
		*/          
		private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
          {//start sumByCriteria
               
               //sentence
               String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ ";
          if (_where != null && _where.trim().length()>0) 
          {
               query += "WHERE " + _where + " ";
          }      
               
          //SQLExecution.
          Statement myStatement = _connection.createStatement();
          ResultSet ls_rs = myStatement.executeQuery(query);
          ls_rs.next();
          double ld_sumatory = ls_rs.getDouble("SUMATORY");
          //close the resources
          ls_rs.close();
          myStatement.close();
          return ld_sumatory;
          } // end sumByCriteria
		
		//functionByCriteria method
		/**         
		*This method returns an Object asked in the _function parameter resulting from
		*searched with the criteria which is supplied as an argument.
		*/        
	  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	    {//start functionByCriteria              
	        //sentence
	        String query = "SELECT " + _function + "(" + _columnName + ") " +
	                       "AS CALCULATION FROM CENOPE_CEI_PAR_INP_TIP_CON_ADQ ";
	    if (_where != null && _where.trim().length()>0) 
	    {
	        query += "WHERE " + _where + " ";
	    }
	  
	      //SQLExecution.
	      Statement myStatement = _connection.createStatement();
	      ResultSet ls_rs = myStatement.executeQuery(query);
	      Object obj_result = null;
	      if (ls_rs.next())
	      {
             obj_result = ls_rs.getObject("CALCULATION");
	        if(obj_result instanceof BigDecimal)
	        {
	           obj_result = new Double(((BigDecimal)obj_result).doubleValue());
	        }
	        else if(obj_result instanceof Timestamp)
	        {
	           obj_result = new Date(((Timestamp)obj_result).getTime());
	        }
	      }
	      //close the resources
	      ls_rs.close();
	      myStatement.close();
	      return obj_result;
	      }//end functionByCriteria
	    
	  //maxByCriteria method
		/**         
		*This method returns the maximum value of the numeric columns resulting of 
		*search with the criteria which is supplied as an argument
		*/          
		public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
              {//start maxByCriteria              
                   return functionByCriteria(_connection,_where,_columnName,"MAX");
              } //end maxByCriteria
	
	  //minByCriteria method
		/**         
		*This method returns the minimum value of the numeric columns resulting of 
		*searched with the criteria which is supplied as an argument
		*/          
		public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
		      {//start minByCriteria
		         return functionByCriteria(_connection,_where,_columnName,"MIN");
		      } //end minByCriteria
		
	  	
	   	  	
/**
* This method gets a new id before insert the object.
* The method is optional, and only needed 
* when nextval of sequence is needed.
*/
public void newId(Connection _connection) throws SQLException
{//start newId
	//local variables
	ResultSet rs = null;
    Statement st = null;

	try {
		//get next value for id.
	    st = _connection.createStatement();
	    rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_INP_TIP_CON_ADQ.NEXTVAL FROM DUAL");
		if (rs.next())
			setIdParInpTipConAdq(rs.getLong(1));
		rs.close();
	}
	finally{
			if (st != null)
	    		st.close();
	}

}// end newId

//also a variation to pass no argument (open/close connection
//in this method )
public void newId() throws SQLException {

	 Pool refPool = Pool.getInstance();
	 Connection conn = null;
	
	 try {
		conn = refPool.getConnection();
		newId(conn);
	 } finally {
	        if(conn != null)
	            refPool.freeConnection(conn);
	 }
} // end newId


}//end CenopeCeiParInpTipConAdq
