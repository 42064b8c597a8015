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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class representing CENOPE_COMUN_CAUSA_INGE_DEGE.
 */
public class CenopeComunCausaIngeDege
{
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COMUN_CAUSA_INGE_DEGE(ID_CAUSA,ID_COMUN_MODULOS,DES_CAUSA,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)" + ""; 
    private static final String SQL_DELETE = "DELETE FROM CENOPE_COMUN_CAUSA_INGE_DEGE WHERE ID_CAUSA=? AND OPTIMIST_LOCK=?" + ""; 
    private static final String SQL_READ = "SELECT * FROM CENOPE_COMUN_CAUSA_INGE_DEGE WHERE ID_CAUSA=?" + ""; 
    
    
    private long idCausa; 
    private long idComunModulos; 
    private String desCausa; 
    private Date createDate; 
    private Date updateDate; 
    private String updateUser; 
    private String updateProgram; 
    private long optimistLock; 
    private byte __flagsNul/*Null descriptor*/ = (byte)0xFF; 
    private byte __flagsMod/*Modified descriptor*/ = 0x00; 
    
//Getters and setters 
    

    /** Gets value of idCausa.
     * @return idCausa
     */
    public long getIdCausa() { 
        return idCausa; 
    } 

    /** Sets value of idCausa.
     * @param _idCausa to store in idCausa
     */
    public void setIdCausa(long _idCausa ) { 
        idCausa = _idCausa;
		__flagsMod |= ((long)0x01); 
		__flagsNul &= ((long)0xFE); 
    } 

   /** Sets null value to idCausa.
     */
    public void setNullIdCausa() { 
        idCausa = 0L;
		__flagsMod |= ((long)0x01); 
		__flagsNul |= ((long)0x01); 
    } 

/** Obtains the calculated summatory of idCausa in table CENOPE_COMUN_CAUSA_INGE_DEGE.
@param _connection to use in query
  @param _where to filter the query
 @return sumatory of values
*/ 
     public static double sumIdCausa(Connection _connection, String _where) throws SQLException {    	
    	 return sumByCriteria(_connection,_where,"ID_CAUSA");
    } 


/** Get null value from idCausa.
     */
    public boolean isNullIdCausa() { 
        return (__flagsNul & 0x01) != 0x00; 
    } 
    

    /** Gets value of idComunModulos.
     * @return idComunModulos
     */
    public long getIdComunModulos() { 
        return idComunModulos; 
    } 

    /** Sets value of idComunModulos.
     * @param _idComunModulos to store in idComunModulos
     */
    public void setIdComunModulos(long _idComunModulos ) { 
        idComunModulos = _idComunModulos;
		__flagsMod |= ((long)0x02); 
		__flagsNul &= ((long)0xFD); 
    } 

   /** Sets null value to idComunModulos.
     */
    public void setNullIdComunModulos() { 
        idComunModulos = 0L;
		__flagsMod |= ((long)0x02); 
		__flagsNul |= ((long)0x02); 
    } 

/** Obtains the calculated summatory of idComunModulos in table CENOPE_COMUN_CAUSA_INGE_DEGE.
@param _connection to use in query
  @param _where to filter the query
 @return sumatory of values
*/ 
     public static double sumIdComunModulos(Connection _connection, String _where) throws SQLException {    	
    	 return sumByCriteria(_connection,_where,"ID_COMUN_MODULOS");
    } 


/** Get null value from idComunModulos.
     */
    public boolean isNullIdComunModulos() { 
        return (__flagsNul & 0x02) != 0x00; 
    } 
    

    /** Gets value of desCausa.
     * @return desCausa
     */
    public String getDesCausa() { 
		if (desCausa == null)
			return ""; 
		else if (desCausa.equals("null"))
				return "";
		else
				return desCausa;     
    } 

    /** Sets value of desCausa.
     * @param _desCausa to store in desCausa
     */
    public void setDesCausa(String _desCausa ) { 
        desCausa = _desCausa;
		__flagsMod |= ((long)0x04); 
		__flagsNul = (byte)((desCausa==null)?(__flagsNul |  ((long)0x04)):(__flagsNul & ((long)0xFB))); 
    } 

   /** Sets null value to desCausa.
     */
    public void setNullDesCausa() { 
        desCausa = null;
		__flagsMod |= ((long)0x04); 
		__flagsNul |= ((long)0x04); 
    } 

/** Get null value from desCausa.
     */
    public boolean isNullDesCausa() { 
        return (__flagsNul & 0x04) != 0x00; 
    } 
    

    /** Gets value of createDate.
     * @return createDate
     */
    public Date getCreateDate() { 
        return createDate; 
    } 

    /** Sets value of createDate.
     * @param _createDate to store in createDate
     */
    public void setCreateDate(Date _createDate ) { 
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		__flagsMod |= ((long)0x08); 
		__flagsNul = (byte)((createDate==null)?(__flagsNul |  ((long)0x08)):(__flagsNul & ((long)0xF7))); 
    } 

   /** Sets value of createDate keeping its time part.
     * @param _createDate to store in createDate
     */
    public void setCreateDateExtended(Date _createDate) { 
        createDate = _createDate;
		__flagsMod |= ((long)0x08); 
		__flagsNul = (byte)((createDate==null)?(__flagsNul |  ((long)0x08)):(__flagsNul & ((long)0xF7))); 
    } 

   /** Sets null value to createDate.
     */
    public void setNullCreateDate() { 
        createDate = null;
		__flagsMod |= ((long)0x08); 
		__flagsNul |= ((long)0x08); 
    } 

/** Get null value from createDate.
     */
    public boolean isNullCreateDate() { 
        return (__flagsNul & 0x08) != 0x00; 
    } 
    

    /** Gets value of updateDate.
     * @return updateDate
     */
    public Date getUpdateDate() { 
        return updateDate; 
    } 

    /** Sets value of updateDate.
     * @param _updateDate to store in updateDate
     */
    public void setUpdateDate(Date _updateDate ) { 
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		__flagsMod |= ((long)0x10); 
		__flagsNul = (byte)((updateDate==null)?(__flagsNul |  ((long)0x10)):(__flagsNul & ((long)0xEF))); 
    } 

   /** Sets value of updateDate keeping its time part.
     * @param _updateDate to store in updateDate
     */
    public void setUpdateDateExtended(Date _updateDate) { 
        updateDate = _updateDate;
		__flagsMod |= ((long)0x10); 
		__flagsNul = (byte)((updateDate==null)?(__flagsNul |  ((long)0x10)):(__flagsNul & ((long)0xEF))); 
    } 

   /** Sets null value to updateDate.
     */
    public void setNullUpdateDate() { 
        updateDate = null;
		__flagsMod |= ((long)0x10); 
		__flagsNul |= ((long)0x10); 
    } 

/** Get null value from updateDate.
     */
    public boolean isNullUpdateDate() { 
        return (__flagsNul & 0x10) != 0x00; 
    } 
    

    /** Gets value of updateUser.
     * @return updateUser
     */
    public String getUpdateUser() { 
		if (updateUser == null)
			return ""; 
		else if (updateUser.equals("null"))
				return "";
		else
				return updateUser;     
    } 

    /** Sets value of updateUser.
     * @param _updateUser to store in updateUser
     */
    public void setUpdateUser(String _updateUser ) { 
        updateUser = _updateUser;
		__flagsMod |= ((long)0x20); 
		__flagsNul = (byte)((updateUser==null)?(__flagsNul |  ((long)0x20)):(__flagsNul & ((long)0xDF))); 
    } 

   /** Sets null value to updateUser.
     */
    public void setNullUpdateUser() { 
        updateUser = null;
		__flagsMod |= ((long)0x20); 
		__flagsNul |= ((long)0x20); 
    } 

/** Get null value from updateUser.
     */
    public boolean isNullUpdateUser() { 
        return (__flagsNul & 0x20) != 0x00; 
    } 
    

    /** Gets value of updateProgram.
     * @return updateProgram
     */
    public String getUpdateProgram() { 
		if (updateProgram == null)
			return ""; 
		else if (updateProgram.equals("null"))
				return "";
		else
				return updateProgram;     
    } 

    /** Sets value of updateProgram.
     * @param _updateProgram to store in updateProgram
     */
    public void setUpdateProgram(String _updateProgram ) { 
        updateProgram = _updateProgram;
		__flagsMod |= ((long)0x40); 
		__flagsNul = (byte)((updateProgram==null)?(__flagsNul |  ((long)0x40)):(__flagsNul & ((long)0xBF))); 
    } 

   /** Sets null value to updateProgram.
     */
    public void setNullUpdateProgram() { 
        updateProgram = null;
		__flagsMod |= ((long)0x40); 
		__flagsNul |= ((long)0x40); 
    } 

/** Get null value from updateProgram.
     */
    public boolean isNullUpdateProgram() { 
        return (__flagsNul & 0x40) != 0x00; 
    } 
    

    /** Gets value of optimistLock.
     * @return optimistLock
     */
    public long getOptimistLock() { 
        return optimistLock; 
    } 

    /** Sets value of optimistLock.
     * @param _optimistLock to store in optimistLock
     */
    public void setOptimistLock(long _optimistLock ) { 
        optimistLock = _optimistLock;
		__flagsMod |= ((long)0x80); 
		__flagsNul &= ((long)0x7F); 
    } 

   /** Sets null value to optimistLock.
     */
    public void setNullOptimistLock() { 
        optimistLock = 0L;
		__flagsMod |= ((long)0x80); 
		__flagsNul |= ((long)0x80); 
    } 

/** Obtains the calculated summatory of optimistLock in table CENOPE_COMUN_CAUSA_INGE_DEGE.
@param _connection to use in query
  @param _where to filter the query
 @return sumatory of values
*/ 
     public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {    	
    	 return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    } 


/** Get null value from optimistLock.
     */
    public boolean isNullOptimistLock() { 
        return (__flagsNul & 0x80) != 0x00; 
    } 


// Business methods  

    
/** Makes a new copy of the current object.
@return A copy of the current object
*/ 
    public CenopeComunCausaIngeDege copy() { 
        CenopeComunCausaIngeDege newObj = new CenopeComunCausaIngeDege();
		if ((__flagsNul & 0x01) != 0x00)
		    newObj.setNullIdCausa();
		else
            newObj.setIdCausa(getIdCausa());
		if ((__flagsNul & 0x02) != 0x00)
		    newObj.setNullIdComunModulos();
		else
            newObj.setIdComunModulos(getIdComunModulos());
		if ((__flagsNul & 0x04) != 0x00)
		    newObj.setNullDesCausa();
		else
            newObj.setDesCausa(getDesCausa());
		if ((__flagsNul & 0x08) != 0x00)
		    newObj.setNullCreateDate();
		else
            newObj.setCreateDateExtended(getCreateDate());
		if ((__flagsNul & 0x10) != 0x00)
		    newObj.setNullUpdateDate();
		else
            newObj.setUpdateDateExtended(getUpdateDate());
		if ((__flagsNul & 0x20) != 0x00)
		    newObj.setNullUpdateUser();
		else
            newObj.setUpdateUser(getUpdateUser());
		if ((__flagsNul & 0x40) != 0x00)
		    newObj.setNullUpdateProgram();
		else
            newObj.setUpdateProgram(getUpdateProgram());
		if ((__flagsNul & 0x80) != 0x00)
		    newObj.setNullOptimistLock();
		else
            newObj.setOptimistLock(getOptimistLock());
        return newObj;
    } 

    
/** Resets modified flags.
*/ 
    protected void resetModifiedFlags() { 
		__flagsMod &= 0xFE; 
		__flagsMod &= 0xFD; 
		__flagsMod &= 0xFB; 
		__flagsMod &= 0xF7; 
		__flagsMod &= 0xEF; 
		__flagsMod &= 0xDF; 
		__flagsMod &= 0xBF; 
		__flagsMod &= 0x7F; 
    } 

    
/** Sets modified flags to true.
 */ 
    protected void setModifiedFlags() { 
			__flagsMod |= 0x01; 
			__flagsMod |= 0x02; 
			__flagsMod |= 0x04; 
			__flagsMod |= 0x08; 
			__flagsMod |= 0x10; 
			__flagsMod |= 0x20; 
			__flagsMod |= 0x40; 
			__flagsMod |= 0x80; 
    } 

    
/** Inserts any modified field in the DB.
@param _connection to use in sentence
 @return true if was correctly inserted
@throws SQLException if problems
 */ 
    public boolean insert(Connection _connection) throws SQLException { 
        StringBuffer strColumns = new StringBuffer(117);
        StringBuffer strValues = new StringBuffer(24);
        char cFirstTime = ' ';
		if ((__flagsMod & 0x01) != 0x00)
        {
		    strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CAUSA");
			strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
		    cFirstTime = ',';
		}
		if ((__flagsMod & 0x02) != 0x00)
        {
		    strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_COMUN_MODULOS");
			strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
		    cFirstTime = ',';
		}
		if ((__flagsMod & 0x04) != 0x00)
        {
		    strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_CAUSA");
			strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
		    cFirstTime = ',';
		}
		if ((__flagsMod & 0x08) != 0x00)
        {
		    strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
		    cFirstTime = ',';
		}
		if ((__flagsMod & 0x10) != 0x00)
        {
		    strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
		    cFirstTime = ',';
		}
		if ((__flagsMod & 0x20) != 0x00)
        {
		    strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
		    cFirstTime = ',';
		}
		if ((__flagsMod & 0x40) != 0x00)
        {
		    strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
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
        StringBuffer strSentence = new StringBuffer(52+strColumns.length()+strValues.length()); 
        strSentence.append("INSERT INTO CENOPE_COMUN_CAUSA_INGE_DEGE(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
			
        PreparedStatement ps = null; 
        int iIndex = 1; 
        try  
        { 
        ps = _connection.prepareStatement(strSentence.toString()); 
		if ((__flagsMod & 0x01) != 0x00)
        {
		    if ((__flagsNul & 0x01) != 0x00)
				ps.setNull(iIndex, Types.NUMERIC);
    		else
		        ps.setLong(iIndex, idCausa);
			iIndex++;
		}
		if ((__flagsMod & 0x02) != 0x00)
        {
		    if ((__flagsNul & 0x02) != 0x00)
				ps.setNull(iIndex, Types.NUMERIC);
    		else
		        ps.setLong(iIndex, idComunModulos);
			iIndex++;
		}
		if ((__flagsMod & 0x04) != 0x00)
        {
		    if ((__flagsNul & 0x04) != 0x00)
				ps.setNull(iIndex, Types.VARCHAR);
    		else
		        ps.setString(iIndex, desCausa);
			iIndex++;
		}
		if ((__flagsMod & 0x08) != 0x00)
        {
		    if ((__flagsNul & 0x08) != 0x00)
				ps.setNull(iIndex, Types.DATE);
    		else
		        ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			iIndex++;
		}
		if ((__flagsMod & 0x10) != 0x00)
        {
		    if ((__flagsNul & 0x10) != 0x00)
				ps.setNull(iIndex, Types.DATE);
    		else
		        ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;
		}
		if ((__flagsMod & 0x20) != 0x00)
        {
		    if ((__flagsNul & 0x20) != 0x00)
				ps.setNull(iIndex, Types.VARCHAR);
    		else
		        ps.setString(iIndex, updateUser);
			iIndex++;
		}
		if ((__flagsMod & 0x40) != 0x00)
        {
		    if ((__flagsNul & 0x40) != 0x00)
				ps.setNull(iIndex, Types.VARCHAR);
    		else
		        ps.setString(iIndex, updateProgram);
			iIndex++;
		}
   		            ps.setLong(iIndex, 1L); 
   		            setOptimistLock(1L); 
   		ps.executeUpdate(); 

    
        } 
        finally 
        { 
         if (ps != null) 
           ps.close(); 
        } 
        resetModifiedFlags();
        return true; 
    } 

    
/** Inserts all the fields.
@param _connection to use in sentence
 @return true if correctly inserted
@throws SQLException if problems
 */ 
    public boolean insertAll(Connection _connection) throws SQLException { 
        PreparedStatement ps = null; 
        int iIndex = 1; 
        try  
        { 
        ps = _connection.prepareStatement(SQL_INSERT_ALL); 
		if ((__flagsNul & 0x01) != 0x00)
			ps.setNull(iIndex, Types.NUMERIC);
		else
    		ps.setLong(iIndex, idCausa);
		iIndex++; 
		if ((__flagsNul & 0x02) != 0x00)
			ps.setNull(iIndex, Types.NUMERIC);
		else
    		ps.setLong(iIndex, idComunModulos);
		iIndex++; 
		if ((__flagsNul & 0x04) != 0x00)
			ps.setNull(iIndex, Types.VARCHAR);
		else
    		ps.setString(iIndex, desCausa);
		iIndex++; 
		if ((__flagsNul & 0x08) != 0x00)
			ps.setNull(iIndex, Types.DATE);
		else
    		ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
		iIndex++; 
		if ((__flagsNul & 0x10) != 0x00)
			ps.setNull(iIndex, Types.DATE);
		else
    		ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
		iIndex++; 
		if ((__flagsNul & 0x20) != 0x00)
			ps.setNull(iIndex, Types.VARCHAR);
		else
    		ps.setString(iIndex, updateUser);
		iIndex++; 
		if ((__flagsNul & 0x40) != 0x00)
			ps.setNull(iIndex, Types.VARCHAR);
		else
    		ps.setString(iIndex, updateProgram);
		iIndex++; 
		   		 	    ps.setLong(iIndex, 1L); 
		   		setOptimistLock(1L); 
		   		ps.executeUpdate(); 

        } 
        finally 
        { 
         if (ps != null) 
           ps.close(); 
        } 
        resetModifiedFlags();
        return true; 
    } 

    
/** Updates the modified fields in the DB.
@param _connection to use in sentence
 @return true if correctly updated
@throws SQLException if problems
@throws GcgcCorruptedRegisterException if OptimistLock fails
 */ 
    public boolean update(Connection _connection)
	    throws SQLException, GcgcCorruptedRegisterException { 
        StringBuffer strSet = new StringBuffer(133);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
		if ((__flagsMod & 0x01) != 0x00)
        {
		    strSet.append(cFirstTime);
			strSet.append("ID_CAUSA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x02) != 0x00)
        {
		    strSet.append(cFirstTime);
			strSet.append("ID_COMUN_MODULOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x04) != 0x00)
        {
		    strSet.append(cFirstTime);
			strSet.append("DES_CAUSA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x08) != 0x00)
        {
		    strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x10) != 0x00)
        {
		    strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x20) != 0x00)
        {
		    strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x40) != 0x00)
        {
		    strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		        strSet.append(cFirstTime);
	        strSet.append("OPTIMIST_LOCK");
	        strSet.append("="); 
	        strSet.append("?");
	    if (hasColumnToUpdate)
	    { 	 
	        StringBuffer strSentence = new StringBuffer(77+strSet.length()); 
	        strSentence.append("UPDATE CENOPE_COMUN_CAUSA_INGE_DEGE ");
	        strSentence.append("SET ");
	        strSentence.append(strSet);
	        strSentence.append(" WHERE ID_CAUSA=? AND OPTIMIST_LOCK=?");
			
	        PreparedStatement psUpdate = null; 
	        int iIndex = 1; 
	        try  
	        { 
		        psUpdate = _connection.prepareStatement(strSentence.toString()); 
				if ((__flagsMod & 0x01) != 0x00)
		        {
				    if ((__flagsNul & 0x01) != 0x00)
						psUpdate.setNull(iIndex, Types.NUMERIC);
		    		else
				        psUpdate.setLong(iIndex, idCausa);
					iIndex++;
				}
				if ((__flagsMod & 0x02) != 0x00)
		        {
				    if ((__flagsNul & 0x02) != 0x00)
						psUpdate.setNull(iIndex, Types.NUMERIC);
		    		else
				        psUpdate.setLong(iIndex, idComunModulos);
					iIndex++;
				}
				if ((__flagsMod & 0x04) != 0x00)
		        {
				    if ((__flagsNul & 0x04) != 0x00)
						psUpdate.setNull(iIndex, Types.VARCHAR);
		    		else
				        psUpdate.setString(iIndex, desCausa);
					iIndex++;
				}
				if ((__flagsMod & 0x08) != 0x00)
		        {
				    if ((__flagsNul & 0x08) != 0x00)
						psUpdate.setNull(iIndex, Types.DATE);
		    		else
				        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}
				if ((__flagsMod & 0x10) != 0x00)
		        {
				    if ((__flagsNul & 0x10) != 0x00)
						psUpdate.setNull(iIndex, Types.DATE);
		    		else
				        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if ((__flagsMod & 0x20) != 0x00)
		        {
				    if ((__flagsNul & 0x20) != 0x00)
						psUpdate.setNull(iIndex, Types.VARCHAR);
		    		else
				        psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if ((__flagsMod & 0x40) != 0x00)
		        {
				    if ((__flagsNul & 0x40) != 0x00)
						psUpdate.setNull(iIndex, Types.VARCHAR);
		    		else
				        psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
			    if (optimistLock < 99L)
			        lNextOptimistLock = optimistLock + 1L;
				else
				    lNextOptimistLock = 1L;
			    psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
		    	   		psUpdate.setLong(iIndex, idCausa); 
		    	    	iIndex++; 
				   		psUpdate.setLong(iIndex, optimistLock); 
				    
					        	if (psUpdate.executeUpdate() == 0) 
		        	throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_CAUSA_INGE_DEGE");
    
	        } 
	        finally 
	        { 
	         if (psUpdate != null) 
	           psUpdate.close(); 
	        } 
	        setOptimistLock(lNextOptimistLock);
	        resetModifiedFlags();
    	}
        return true; 
    } 

    
/** Deletes current record in the DB.
@param _connection to use in sentence
 @return true if correctly deleted
@throws SQLException if problems
@throws GcgcCorruptedRegisterException if OptimistLock fails
 */ 
    public boolean delete(Connection _connection)
	    throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null; 
        int iIndex = 1; 
        try  
        { 
        ps = _connection.prepareStatement(SQL_DELETE); 
		        ps.setLong(iIndex, idCausa); 
		        iIndex++; 
		       ps.setLong(iIndex, optimistLock); 
		       if (ps.executeUpdate() == 0) 
		         {
		        	 throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_CAUSA_INGE_DEGE");     
		         }
	    
        } 
        finally 
        { 
         if (ps != null) 
           ps.close(); 
        } 
        setModifiedFlags();
        return true; 
    } 

// Static method to read a record from key

/** Reads a CenopeComunCausaIngeDege by primary key.
@param _connection to use in sentence
@param _idCausa for primary key
 @return a new CenopeComunCausaIngeDege with data
@throws SQLException if problems
 */ 
    public static CenopeComunCausaIngeDege read(Connection _connection, long _idCausa) throws SQLException {
        CenopeComunCausaIngeDege refCenopeComunCausaIngeDege = new CenopeComunCausaIngeDege();
        PreparedStatement ps = null;
        ResultSet result_ps = null;
        int iIndex = 1; 
        ps = _connection.prepareStatement(SQL_READ);
		       ps.setLong(iIndex, _idCausa); 
		       iIndex++; 
        result_ps = ps.executeQuery();
        if (result_ps.next()) 
        { 
        	refCenopeComunCausaIngeDege.loadResultSet(result_ps);
        }
        else {
        	refCenopeComunCausaIngeDege = null;
        }
        ps.close();
        return refCenopeComunCausaIngeDege; 
    } 


    
/** Loads the object with data from DB.
@param _rs to load the object
@throws SQLException if problems
*/ 
    public void loadResultSet(ResultSet _rs) throws SQLException { 
        idCausa = _rs.getLong("ID_CAUSA");
         __flagsNul = _rs.wasNull() ?  (byte)(__flagsNul | ((byte)0x01)) : (byte)(__flagsNul & 0xFE); 
        idComunModulos = _rs.getLong("ID_COMUN_MODULOS");
         __flagsNul = _rs.wasNull() ?  (byte)(__flagsNul | ((byte)0x02)) : (byte)(__flagsNul & 0xFD); 
        desCausa = _rs.getString("DES_CAUSA");
         __flagsNul = _rs.wasNull() ?  (byte)(__flagsNul | ((byte)0x04)) : (byte)(__flagsNul & 0xFB); 
        if (_rs.getDate("CREATE_DATE")!=null)
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        else
            createDate = null;
         __flagsNul = _rs.wasNull() ?  (byte)(__flagsNul | ((byte)0x08)) : (byte)(__flagsNul & 0xF7); 
        if (_rs.getDate("UPDATE_DATE")!=null)
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        else
            updateDate = null;
         __flagsNul = _rs.wasNull() ?  (byte)(__flagsNul | ((byte)0x10)) : (byte)(__flagsNul & 0xEF); 
        updateUser = _rs.getString("UPDATE_USER");
         __flagsNul = _rs.wasNull() ?  (byte)(__flagsNul | ((byte)0x20)) : (byte)(__flagsNul & 0xDF); 
        updateProgram = _rs.getString("UPDATE_PROGRAM");
         __flagsNul = _rs.wasNull() ?  (byte)(__flagsNul | ((byte)0x40)) : (byte)(__flagsNul & 0xBF); 
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
         __flagsNul = _rs.wasNull() ?  (byte)(__flagsNul | ((byte)0x80)) : (byte)(__flagsNul & 0x7F); 

    resetModifiedFlags(); 
    } 

//Method to search

 /** Returns a free search (from table CENOPE_COMUN_CAUSA_INGE_DEGE) as a Vector of CenopeComunCausaIngeDege.
 @param _connection to use in sentence
 @param _where to filter the query
 @param _sort for the returned objects
 @return Vector with the objects
 @throws SQLException if problems
*/ 

    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {        
        String query = "SELECT * FROM CENOPE_COMUN_CAUSA_INGE_DEGE ";
        if (_where != null && _where.trim().length() > 0) {
        	query += "WHERE " + _where + " "; 
        }
        
        if (_sort != null && _sort.trim().length() > 0) {
        	query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);    
        
        Vector myCenopeComunCausaIngeDegees = new Vector();
        
        while(ls_rs.next()) {
        	CenopeComunCausaIngeDege myCenopeComunCausaIngeDege = new CenopeComunCausaIngeDege();
        	myCenopeComunCausaIngeDege.loadResultSet(ls_rs);
        	myCenopeComunCausaIngeDegees.addElement(myCenopeComunCausaIngeDege);
        }
        
        ls_rs.close();
        myStatement.close();
        return myCenopeComunCausaIngeDegees;
    }

 /** Returns a free search (from table CENOPE_COMUN_CAUSA_INGE_DEGE) as a CenopeComunCausaIngeDege iterator.
@param _connection to use in sentence
@param _where to filter table
@param _sort to define ordering
@return Iterator with CenopeComunCausaIngeDege instances.
@throws SQLException if problems
*/ 

    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {        
        String query = "SELECT * FROM CENOPE_COMUN_CAUSA_INGE_DEGE ";
        if (_where != null && _where.trim().length() > 0) {
        	query += "WHERE " + _where + " "; 
        }
        
        if (_sort != null && _sort.trim().length() > 0) {
        	query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);    
        
        ISQLIterator itCenopeComunCausaIngeDegees = new SQLIterator(ls_rs);
        return itCenopeComunCausaIngeDegees;
    }

/** Obtains the number of elements that fulfill a where clause from table CENOPE_COMUN_CAUSA_INGE_DEGE in the Data Base.
@param _connection to use in sentence
@param _where to filter the query
@return the number of elements fulfilling the where clause
@throws SQLException if problems
*/ 
 public static long countByCriteria(Connection _connection, String _where) throws SQLException {        
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_CAUSA_INGE_DEGE ";
        if (_where != null && _where.trim().length() > 0) {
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
    
 private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {        
     String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_COMUN_CAUSA_INGE_DEGE ";
     if (_where != null && _where.trim().length() > 0) {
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

   
 private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {        
     String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_COMUN_CAUSA_INGE_DEGE ";
     if (_where != null && _where.trim().length() > 0) {
     	query += "WHERE " + _where + " "; 
     }
             
     Statement myStatement = _connection.createStatement();
     ResultSet ls_rs = myStatement.executeQuery(query);  
     Object obj_result = null;
     
     if (ls_rs.next()){
     	obj_result = ls_rs.getObject("CALCULATION"); 
	     if(obj_result instanceof BigDecimal)
	    	 obj_result = new Double(((BigDecimal)obj_result).doubleValue());
	     else if(obj_result instanceof java.sql.Timestamp) 
	     	 obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
     }
     
     ls_rs.close();
     myStatement.close();
     return obj_result;
 }   
 
/** Obtains the calculated maximum of a column in table CENOPE_COMUN_CAUSA_INGE_DEGE.
 @param _connection to use in sentence
 @param _where to filter the query
 @param _columnName to obtain the total
 @return Object maximum of values
@throws SQLException if problems
*/ 
public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {    	
 	 return functionByCriteria(_connection,_where,_columnName, "MAX");
 }  
   
/** Obtains the calculated minimum of a column in table CENOPE_COMUN_CAUSA_INGE_DEGE.
 @param _connection to use in sentence
 @param _where to filter the query
 @param _columnName to obtain the total
 @return Object minimum of values
@throws SQLException if problems
*/ 
public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {    	
 	 return functionByCriteria(_connection,_where,_columnName, "MIN");
 }  
   
    
/** Sets a newly obtained sequence number in the primary key.
 @param _connection to use in sentence
@throws SQLException if problems
 */ 
    public void newId(Connection _connection) throws SQLException {  
        setIdCausa(SequenceGeneratorManager.getInstance().getDefaultGenerator()
                        .getSequence("CENOPE_SEQ_COMUN_CAUSA_I_D",
                        getClass().getName(), _connection));
    } 

/** Sets a newly obtained sequence number in the primary key.
 @throws SQLException if problems
 */ 
   public void newId() throws SQLException {
        // The sequence is obtained with a connection taken from the pool
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {            
        	if (conn != null) {
        		refPool.freeConnection(conn);
        	}
        }
   }
    
/** Protected class defined as an ISQLIterator and used in the static method searchIterator.
 */
	protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs; 
            ne = rs.next();
        }
        public boolean hasNext() throws SQLException   { return ne; }
        
        public Object next() throws SQLException {
            if (hasNext() ) {
            	CenopeComunCausaIngeDege myCenopeComunCausaIngeDege = new CenopeComunCausaIngeDege();            	
            	myCenopeComunCausaIngeDege.loadResultSet(rs);
            	ne = rs.next();
            	return myCenopeComunCausaIngeDege;
            }
            else {
            	throw new NoSuchElementException();
            }
            
        }

        public void close() throws SQLException {
        	Statement st = rs.getStatement();
        	rs.close();
        	st.close();
        }

	}


}
