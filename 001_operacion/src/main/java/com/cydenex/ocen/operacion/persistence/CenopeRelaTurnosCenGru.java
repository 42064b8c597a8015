/*
 * Maps one row of table CENOPE_RELA_TURNOS_CEN_GRU to an object and runs the JDBC statements that
 * insert, read, update and delete that row, plus static queries over the table. Each column is
 * held as a value with a Null flag and a Modified flag: setters raise both, loadResultSet fills
 * values and clears the Modified flags, and insert and update build their column lists from the
 * Modified flags alone. OPTIMIST_LOCK is a version counter: inserts write 1, and update and delete
 * match on both id and lock. The update then advances the lock through 1 to 99. newId fills the id
 * from a database sequence before an insert.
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
 * Mutable row object, not synchronized; one instance is meant to be driven by one caller through
 * read or newId, setters, then insert, update or delete.
 */
public class CenopeRelaTurnosCenGru
{
      
	/* Constants */
	
	
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_TURNOS_CEN_GRU(COD_USUARIO_ACT,FEC_HOR_ACT,ID_RELA_TURNOS_CEN_GRU,ID_GRUPO,ID_CENTRAL,OPTIMIST_LOCK)"+ 
		                                                " VALUES(?,?,?,?,?,?)";
    /**
     * Matching on the lock as well as the id means a row whose lock has moved on since it was read
     * is not deleted, and delete then throws.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_TURNOS_CEN_GRU WHERE ID_RELA_TURNOS_CEN_GRU=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_TURNOS_CEN_GRU WHERE ID_RELA_TURNOS_CEN_GRU=?";
        
    
	/* Attributes */
	
	
    /* Table Columns */
    private String codUsuarioAct;
    /**
     * Every column follows the same pattern: the Null flag stays true until a non-null value is
     * set or loaded, and only columns whose Modified flag is true are sent by insert and update.
     */
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Primitive long, so the null state lives only in idRelaTurnosCenGruNull;
     * setNullIdRelaTurnosCenGru stores 0 here.
     */
    private long idRelaTurnosCenGru;
    private boolean idRelaTurnosCenGruNull = true;
    private boolean idRelaTurnosCenGruModified = false;
    /**
     * Version counter compared in the WHERE of update and delete; insert and insertAll set it to
     * 1, update advances it.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String idGrupo;
    private boolean idGrupoNull = true;
    private boolean idGrupoModified = false;
    private String idCentral;
    private boolean idCentralNull = true;
    private boolean idCentralModified = false;
    

	/* Getters and setters */

	
    public String getCodUsuarioAct()
    {
    
           // Both a Java null and the literal text "null" come back as "", so callers must use
           // isNullCodUsuarioAct to tell a null column from an empty one.
           if(this.codUsuarioAct == null)
              return "";
           else if (this.codUsuarioAct.equals("null") )
              return "";
           else 
              return this.codUsuarioAct;
                                          
    }
    
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        // Passing null here has the same effect as setNullCodUsuarioAct: the column is still
        // marked modified and is written as SQL NULL.
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;                                              
        this.codUsuarioActNull = (this.codUsuarioAct == null);
    }
        
    public void setNullCodUsuarioAct()
    {
    	this.codUsuarioAct = null;
        this.codUsuarioActModified = true;                                              
        this.codUsuarioActNull = true;
                            
    }
        
    public boolean isNullCodUsuarioAct()
    {
    	return this.codUsuarioActNull;               
    }
            
    

    	
    public Date getFecHorAct()
    {
        // The stored Date reference itself is returned.
        return this.fecHorAct;
        
    }
    
    public void setFecHorAct(Date _fecHorAct)
    {

        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;                                              
        this.fecHorActNull = (this.fecHorAct == null);
                            
    }
        
    /**
     * Performs the same three assignments as setFecHorAct.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct = _fecHorAct;
	 	this.fecHorActModified = true;                                              
        this.fecHorActNull = (this.fecHorAct == null);
    }
    
    public void setNullFecHorAct()
    {
    	this.fecHorAct = null;
        this.fecHorActModified = true;                                              
        this.fecHorActNull = true;
                            
    }
        
    public boolean isNullFecHorAct()
    {
    	return this.fecHorActNull;               
    }
            
    

 
 
    
    
    public long getIdRelaTurnosCenGru()
    {

        return this.idRelaTurnosCenGru;
    }
    
    public void setIdRelaTurnosCenGru(long _idRelaTurnosCenGru) 
    {
        // Any value, including 0, counts as non-null once set here.
        this.idRelaTurnosCenGru = _idRelaTurnosCenGru;
        this.idRelaTurnosCenGruModified = true;                                         
        this.idRelaTurnosCenGruNull = false;                                            
                
    }    
    
    public void setNullIdRelaTurnosCenGru() 
    {
        this.idRelaTurnosCenGru = 0;
        this.idRelaTurnosCenGruModified = true;                                         
        this.idRelaTurnosCenGruNull = true;                                            
                
    }
    
    
	
	/**
	 * Sums the id column over rows matching _where through sumByCriteria; no matching rows gives
	 * 0.
	 */
	public static double sumIdRelaTurnosCenGru(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RELA_TURNOS_CEN_GRU");
	}
		    
    
    public boolean isNullIdRelaTurnosCenGru() {
    	return this.idRelaTurnosCenGruNull;                    	  	
    }
            
          
    
    
    
    public long getOptimistLock()
    {

        return this.optimistLock;
    }
    
    public void setOptimistLock(long _optimistLock) 
    {
        // Also called by insert, insertAll and update to record the version just written.
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;                                         
        this.optimistLockNull = false;                                            
                
    }    
    
    public void setNullOptimistLock() 
    {
        this.optimistLock = 0;
        this.optimistLockModified = true;                                         
        this.optimistLockNull = true;                                            
                
    }
    
    
	
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
		    
    
    public boolean isNullOptimistLock() {
    	return this.optimistLockNull;                    	  	
    }
            
          
    
        
    public String getIdGrupo()
    {
    
           // Same rule as getCodUsuarioAct: null and the text "null" both read as "".
           if(this.idGrupo == null)
              return "";
           else if (this.idGrupo.equals("null") )
              return "";
           else 
              return this.idGrupo;
                                          
    }
    
    public void setIdGrupo(String _idGrupo)
    {
        // A null argument marks the column modified and null, so it is written as SQL NULL.
        this.idGrupo = _idGrupo;
        this.idGrupoModified = true;                                              
        this.idGrupoNull = (this.idGrupo == null);
    }
        
    public void setNullIdGrupo()
    {
    	this.idGrupo = null;
        this.idGrupoModified = true;                                              
        this.idGrupoNull = true;
                            
    }
        
    public boolean isNullIdGrupo()
    {
    	return this.idGrupoNull;               
    }
            
    

        
    public String getIdCentral()
    {
    
           // Same rule as getCodUsuarioAct: null and the text "null" both read as "".
           if(this.idCentral == null)
              return "";
           else if (this.idCentral.equals("null") )
              return "";
           else 
              return this.idCentral;
                                          
    }
    
    public void setIdCentral(String _idCentral)
    {
        this.idCentral = _idCentral;
        this.idCentralModified = true;                                              
        this.idCentralNull = (this.idCentral == null);
    }
        
    public void setNullIdCentral()
    {
    	this.idCentral = null;
        this.idCentralModified = true;                                              
        this.idCentralNull = true;
                            
    }
        
    public boolean isNullIdCentral()
    {
    	return this.idCentralNull;               
    }
            
    
    
	/* Methods */

    
	
    public CenopeRelaTurnosCenGru copy()
    {
	    // Starts with all Null flags true and Modified flags false; every branch below calls a
	    // setter, so every column of the copy ends up marked modified and an insert of the copy
	    // writes all columns.
	    CenopeRelaTurnosCenGru newObj = new CenopeRelaTurnosCenGru();
		    
		// Values go through the getters, so a string column holding the text "null" is copied as
		// "".
		if (this.codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
        	newObj.setCodUsuarioAct(this.getCodUsuarioAct());

		if (this.fecHorActNull)
			newObj.setNullFecHorAct();
		else
        	newObj.setFecHorAct(this.getFecHorAct());

		if (this.idRelaTurnosCenGruNull)
			newObj.setNullIdRelaTurnosCenGru();
		else
        	newObj.setIdRelaTurnosCenGru(this.getIdRelaTurnosCenGru());

		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
        	newObj.setOptimistLock(this.getOptimistLock());

		if (this.idGrupoNull)
			newObj.setNullIdGrupo();
		else
        	newObj.setIdGrupo(this.getIdGrupo());

		if (this.idCentralNull)
			newObj.setNullIdCentral();
		else
        	newObj.setIdCentral(this.getIdCentral());

        
        return newObj;
    }
    
    
    
	/**
	 * Called after each successful write or load so that the next update sends only columns
	 * changed after that point.
	 */
	protected void resetModifiedFlags()
	{
	    this.codUsuarioActModified = false;    
		this.fecHorActModified = false;    
		this.idRelaTurnosCenGruModified = false;    
		this.optimistLockModified = false;    
		this.idGrupoModified = false;    
		this.idCentralModified = false;    
		    
	}
	
	/**
	 * Used after delete so that inserting the same object again writes every column rather than
	 * only later changes.
	 */
	protected void setModifiedFlags()
	{
	    this.codUsuarioActModified = true;    
		this.fecHorActModified = true;    
		this.idRelaTurnosCenGruModified = true;    
		this.optimistLockModified = true;    
		this.idGrupoModified = true;    
		this.idCentralModified = true;    
		    
	}
	
    
	
	/**
	 * Builds an INSERT naming only modified columns plus OPTIMIST_LOCK, binds the values in the
	 * same order, and writes the lock as 1.
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
	
	    StringBuffer strSentence;
	    // The capacities given to these buffers are only initial sizes; StringBuffer grows as
	    // needed.
	    StringBuffer strColumns = new StringBuffer(97);
	    StringBuffer strValues = new StringBuffer(18);
	    PreparedStatement ps = null;
	    int iIndex = 1;
	    // Separator that is a space before the first column and a comma afterwards, e.g. columns
	    // end up as ` "FEC_HOR_ACT","ID_RELA_TURNOS_CEN_GRU","OPTIMIST_LOCK"` with values `
	    // ?,?,?`.
	    char cFirstTime = ' ';
	   
	    // init fields
	    if (!(this.fecHorActModified))
            this.setFecHorAct(new Date(System.currentTimeMillis()));    

	    
			if (this.codUsuarioActModified)
			{
				// Column names are written as double-quoted identifiers in this statement.
				strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
			}

			// Because fecHorAct was defaulted to the current time just above when not set,
			// FEC_HOR_ACT is always part of the insert.
			if (this.fecHorActModified)
			{
				strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
			}

			if (this.idRelaTurnosCenGruModified)
			{
				strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_RELA_TURNOS_CEN_GRU");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
			}

			if (this.idGrupoModified)
			{
				strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_GRUPO");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
			}

			if (this.idCentralModified)
			{
				strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_CENTRAL");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
			}

		// OPTIMIST_LOCK is appended whatever its Modified flag says, so it is always the last
		// column and last placeholder.
		strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');strValues.append(cFirstTime);strValues.append('?');cFirstTime = ',';
	    // The 50 extra characters cover the fixed INSERT text around the two lists.
	    strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());

	    strSentence.append("INSERT INTO CENOPE_RELA_TURNOS_CEN_GRU(");
	    strSentence.append(strColumns);
	    strSentence.append(") VALUES (");
	    strSentence.append(strValues);
	    strSentence.append(")");
	   
	    try
	    {
	        ps = _connection.prepareStatement(strSentence.toString());
	        
	    
			// Bindings must follow exactly the order the columns were appended above; iIndex
			// counts placeholders, e.g. with FEC_HOR_ACT, ID_RELA_TURNOS_CEN_GRU and ID_GRUPO
			// modified they take indexes 1 to 3 and the lock takes 4.
			if (this.codUsuarioActModified)
			{
	 			if (this.codUsuarioActNull)
	 				ps.setNull(iIndex, java.sql.Types.VARCHAR);
	 			else
	 	        	ps.setString(iIndex, this.codUsuarioAct);
	 			iIndex++;
			}

			if (this.fecHorActModified)
			{
	 			// A null date is bound with type DATE, but a present one goes in as a Timestamp,
	 			// keeping the time of day.
	 			if (this.fecHorActNull)
	 				ps.setNull(iIndex, java.sql.Types.DATE);
	 			else
	 	        	ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
	 			iIndex++;
			}

			if (this.idRelaTurnosCenGruModified)
			{
	 			if (this.idRelaTurnosCenGruNull)
	 				ps.setNull(iIndex, java.sql.Types.NUMERIC);
	 			else
	 	        	ps.setLong(iIndex, this.idRelaTurnosCenGru);
	 			iIndex++;
			}

			if (this.idGrupoModified)
			{
	 			if (this.idGrupoNull)
	 				ps.setNull(iIndex, java.sql.Types.VARCHAR);
	 			else
	 	        	ps.setString(iIndex, this.idGrupo);
	 			iIndex++;
			}

			if (this.idCentralModified)
			{
	 			if (this.idCentralNull)
	 				ps.setNull(iIndex, java.sql.Types.VARCHAR);
	 			else
	 	        	ps.setString(iIndex, this.idCentral);
	 			iIndex++;
			}

			// The lock column is always written as 1 and the field is set to match; the Modified
			// flag raised by setOptimistLock is cleared by resetModifiedFlags after the write.
			ps.setLong(iIndex, 1);
	 		setOptimistLock(1);
	 		
	 		// The affected row count is not checked; failures arrive only as SQLException, in
	 		// which case the Modified flags stay set, while the in-memory lock has already been
	 		// set to 1.
	 		ps.executeUpdate();
	    }
	    finally
	    {
	        if (ps != null)
	            ps.close();
	    }
	    // sync
	    this.resetModifiedFlags();
	    // Always true; an unsuccessful insert is reported only by an exception.
	    return true;
	}

	/**
	 * Writes all six columns with the fixed SQL_INSERT_ALL statement regardless of Modified flags;
	 * unlike insert it does not default fecHorAct, so an unset date is written as NULL.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{
	    PreparedStatement ps = null;
	    int iIndex = 1;
	   
	    try
	    {
	        ps = _connection.prepareStatement(SQL_INSERT_ALL);
	        
	 		// Binding order follows the column list in SQL_INSERT_ALL: user, date, id, group,
	 		// central, then lock.
	 		if (this.codUsuarioActNull)
 				ps.setNull(iIndex, java.sql.Types.VARCHAR);
 			else
 	        	ps.setString(iIndex, this.codUsuarioAct);
 			iIndex++;

 			if (this.fecHorActNull)
 				ps.setNull(iIndex, java.sql.Types.DATE);
 			else
 	        	ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
 			iIndex++;

 			if (this.idRelaTurnosCenGruNull)
 				ps.setNull(iIndex, java.sql.Types.NUMERIC);
 			else
 	        	ps.setLong(iIndex, this.idRelaTurnosCenGru);
 			iIndex++;

 			if (this.idGrupoNull)
 				ps.setNull(iIndex, java.sql.Types.VARCHAR);
 			else
 	        	ps.setString(iIndex, this.idGrupo);
 			iIndex++;

 			if (this.idCentralNull)
 				ps.setNull(iIndex, java.sql.Types.VARCHAR);
 			else
 	        	ps.setString(iIndex, this.idCentral);
 			iIndex++;

 			// Lock is written as 1 at the sixth placeholder, matching insert.
 			ps.setLong(iIndex, 1);
	 		setOptimistLock(1);
	 		
	 		
	 		ps.executeUpdate();
	    }
	    finally
	    {
	        if (ps != null)
	            ps.close();
	    }
	    // sync
	    this.resetModifiedFlags();
	    return true;
	}

	
	/**
	 * Builds an UPDATE of the modified columns plus OPTIMIST_LOCK, guarded by id and current lock,
	 * and throws if no row matched.
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSentence;
		PreparedStatement psUpdate = null;
	    StringBuffer strSet = new StringBuffer(109);
		char cFirstTime = ' ';
		int iIndex = 1;
		boolean hasColumnToUpdate = false;
		// Default for the next lock value, used when the current lock is 99 or more.
		long lNextOptimistLock = 1;

	    // init fields
	    if (!(this.fecHorActModified))
            this.setFecHorAct(new Date(System.currentTimeMillis()));     

		    	
			// Same separator technique as insert: the first SET entry is preceded by a space,
			// later ones by a comma.
			if (this.codUsuarioActModified)
			{
				strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?"); cFirstTime=',';
				hasColumnToUpdate = true;
			}

			if (this.fecHorActModified)
			{
				strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?"); cFirstTime=',';
				hasColumnToUpdate = true;
			}

			if (this.idRelaTurnosCenGruModified)
			{
				// The SET value and the WHERE key both come from the same idRelaTurnosCenGru
				// field, so this can only rewrite the id with its present value.
				strSet.append(cFirstTime); strSet.append("ID_RELA_TURNOS_CEN_GRU"); strSet.append("=?"); cFirstTime=',';
				hasColumnToUpdate = true;
			}

			if (this.idGrupoModified)
			{
				strSet.append(cFirstTime); strSet.append("ID_GRUPO"); strSet.append("=?"); cFirstTime=',';
				hasColumnToUpdate = true;
			}

			if (this.idCentralModified)
			{
				strSet.append(cFirstTime); strSet.append("ID_CENTRAL"); strSet.append("=?"); cFirstTime=',';
				hasColumnToUpdate = true;
			}

		// Because fecHorAct was defaulted above, fecHorActModified is true on every call, so
		// hasColumnToUpdate is always true and the statement always runs.
		strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?"); 
		if (hasColumnToUpdate)
		{
		    // The 89 extra characters cover the fixed UPDATE and WHERE text.
		    strSentence = new StringBuffer(89 + strSet.length());
		    
		    strSentence.append("UPDATE CENOPE_RELA_TURNOS_CEN_GRU SET ");
		    strSentence.append(strSet);
		    // Matching the lock makes the update touch the row only if nobody has changed it since
		    // this object last read or wrote it.
		    strSentence.append(" WHERE ID_RELA_TURNOS_CEN_GRU=? AND OPTIMIST_LOCK=?");
		    
    
		    try
		    {		
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// Bindings must follow the SET order built above, then the new lock, then the two
				// WHERE values.
				if (this.codUsuarioActModified)
				{
		 			if (this.codUsuarioActNull)
		 				psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
		 			else
		 	        	psUpdate.setString(iIndex, this.codUsuarioAct);
		 			iIndex++;
				}

				if (this.fecHorActModified)
				{
		 			if (this.fecHorActNull)
		 				psUpdate.setNull(iIndex, java.sql.Types.DATE);
		 			else
		 	        	psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
		 			iIndex++;
				}

				if (this.idRelaTurnosCenGruModified)
				{
		 			if (this.idRelaTurnosCenGruNull)
		 				psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
		 			else
		 	        	psUpdate.setLong(iIndex, this.idRelaTurnosCenGru);
		 			iIndex++;
				}

				if (this.idGrupoModified)
				{
		 			if (this.idGrupoNull)
		 				psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
		 			else
		 	        	psUpdate.setString(iIndex, this.idGrupo);
		 			iIndex++;
				}

				if (this.idCentralModified)
				{
		 			if (this.idCentralNull)
		 				psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
		 			else
		 	        	psUpdate.setString(iIndex, this.idCentral);
		 			iIndex++;
				}

				
		 			
				// the lock counter wraps back to 1 after 99
				if ((this.optimistLock)<99)
					lNextOptimistLock = this.optimistLock + 1;
				else
					lNextOptimistLock = 1;
			
 				// New lock in SET, e.g. current lock 5 binds 6, current lock 99 binds 1, and a
 				// null lock (held as 0) binds 1.
 				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
			
			
				// WHERE id uses the current field value.
				psUpdate.setLong(iIndex, this.idRelaTurnosCenGru);
				iIndex++;
								
  				// WHERE lock binds the old value, not lNextOptimistLock, so a stale object matches
  				// no row.
  				psUpdate.setLong(iIndex, this.optimistLock);
  				
  				      		
		        // Zero rows means the id is absent or the lock has moved on; the exception leaves
		        // the in-memory lock and Modified flags untouched.
		        if (psUpdate.executeUpdate() == 0)
		            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_TURNOS_CEN_GRU");					    			
		    }
		    finally
		    {
		        if (psUpdate != null)
		            psUpdate.close();
		    }
		       			    
		   	//sync
			this.setOptimistLock(lNextOptimistLock);
	 	    // Cleared after the lock is stored, so the Modified flag raised by setOptimistLock is
	 	    // cleared too.
	 	    this.resetModifiedFlags();
	    }
	    
	    // Always true; failures are reported by exceptions.
	    return true;
	}
			         
	
	/**
	 * Deletes the row matching both id and current lock, throwing when no row matched.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
	    
	    PreparedStatement ps = null;
	    int iIndex = 1;
	   
	    try
	    {
	        ps = _connection.prepareStatement(SQL_DELETE);
	        ps.setLong(iIndex, this.idRelaTurnosCenGru);
			iIndex++;
			
			ps.setLong(iIndex, this.optimistLock);
			
	        // Zero rows means the row is absent or its lock differs from this object's.
	        if (ps.executeUpdate() == 0)
	            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_TURNOS_CEN_GRU");					    			
	    }
	    finally
	    {
	        if (ps != null)
	            ps.close();
	    }
	    
	    // Values stay in the object and all columns are marked modified, so a later insert writes
	    // the full row again.
	    this.setModifiedFlags();    			    
	    return true;
		
	}
	             
	
	/**
	 * Loads the row with the given id, or returns null when no row matches.
	 */
	public static CenopeRelaTurnosCenGru read(Connection _connection, long _idRelaTurnosCenGru)
		throws SQLException
	{
		ResultSet rs;
	    PreparedStatement ps;
	    int iIndex = 1;
	    
		CenopeRelaTurnosCenGru refCenopeRelaTurnosCenGru = new CenopeRelaTurnosCenGru();
	    ps = null;
	    ps =  _connection.prepareStatement(SQL_READ);
	    ps.setLong(iIndex, _idRelaTurnosCenGru);
		iIndex++;
		
	    rs = ps.executeQuery();	   
	    // Only the first returned row is loaded.
	    if (rs.next())
	        refCenopeRelaTurnosCenGru.loadResultSet(rs);		            
	    else
	    	refCenopeRelaTurnosCenGru = null;
	    // Closing the statement also closes its ResultSet under JDBC rules.
	    ps.close();
	    
	    return refCenopeRelaTurnosCenGru;	        
		
	}
	       
		     	
	/**
	 * Fills every field from the current row of _rs by column name; the cursor must already be on
	 * a row, and each wasNull call must come directly after the get it refers to.
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{	    
	    this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
	    this.codUsuarioActNull = _rs.wasNull();
	    // The date is read with getDate while writes bind a Timestamp.
	    if (_rs.getDate("FEC_HOR_ACT") != null)
	        this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
	    else
	        this.fecHorAct = null;
	    this.fecHorActNull = _rs.wasNull();
	    this.idRelaTurnosCenGru = _rs.getLong("ID_RELA_TURNOS_CEN_GRU");
	    this.idRelaTurnosCenGruNull = _rs.wasNull();
	    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
	    this.optimistLockNull = _rs.wasNull();
	    this.idGrupo = _rs.getString("ID_GRUPO");
	    this.idGrupoNull = _rs.wasNull();
	    this.idCentral = _rs.getString("ID_CENTRAL");
	    this.idCentralNull = _rs.wasNull();

	    // After a load nothing is marked modified, so an update with no changes still writes
	    // FEC_HOR_ACT as the current time and advances the lock.
	    this.resetModifiedFlags();
		    
	}
	
	/**
	 * Returns every row matching _where, ordered by _sort, as a Vector of loaded objects; both
	 * strings are inserted verbatim as SQL text, and a null or blank one omits its clause.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
	
	    Statement myStatement;
	    ResultSet ls_rs;
	    // E.g. _where "ID_GRUPO='A'" and _sort "ID_CENTRAL" give "SELECT * FROM
	    // CENOPE_RELA_TURNOS_CEN_GRU WHERE ID_GRUPO='A'  ORDER BY ID_CENTRAL ".
	    String query = "SELECT * FROM CENOPE_RELA_TURNOS_CEN_GRU ";
	
	    //create the where clause and also the complete query with it and the sort clause
	    if ((_where != null) && (_where.trim().length () > 0))
	        query += "WHERE " + _where + " ";                    
	        
	    if ((_sort != null) && (_sort.trim().length() > 0))
	        query += " ORDER BY " + _sort + " ";                
	        
	    myStatement = _connection.createStatement();
	    ls_rs = myStatement.executeQuery(query);
	
	    CenopeRelaTurnosCenGru myCenopeRelaTurnosCenGru = null;
	    Vector myCenopeRelaTurnosCenGrues = new Vector();

	    // All matching rows are loaded into memory before returning; use searchIterator for large
	    // results.
	    while (ls_rs.next())
	    {

	        myCenopeRelaTurnosCenGru = new CenopeRelaTurnosCenGru();
	        myCenopeRelaTurnosCenGru.loadResultSet(ls_rs);
	        myCenopeRelaTurnosCenGrues.addElement(myCenopeRelaTurnosCenGru);
	        
	    }
	    
	    ls_rs.close();
	    myStatement.close();
	    
	    return myCenopeRelaTurnosCenGrues;
	  
	}
	
	/**
	 * Same query as search but returns an iterator over the open result set; the statement and
	 * ResultSet stay open until the caller calls close on the iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
	    Statement myStatement;
	    ResultSet ls_rs;
	    String query = "SELECT * FROM CENOPE_RELA_TURNOS_CEN_GRU ";

	    //create the where clause and also the complete query with it and the sort clause
	    if ((_where != null) && (_where.trim().length () > 0))
	        query += "WHERE " + _where + " ";                    
	    
	    if ((_sort != null) && (_sort.trim().length() > 0))
	        query += " ORDER BY " +  _sort + " ";                
	        
	    myStatement = _connection.createStatement();
	    ls_rs = myStatement.executeQuery(query);

	    ISQLIterator itCenopeRelaTurnosCenGrues = new SQLIterator(ls_rs);	    
	    return itCenopeRelaTurnosCenGrues;
	  
	}	
	
	
	/**
	 * Counts rows matching _where, inserted verbatim; a null or blank filter counts the whole
	 * table.
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
	    Statement myStatement;
	    ResultSet ls_rs;
	    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_TURNOS_CEN_GRU ";

	    //create the where clause and also the complete query with it
	    if ((_where != null) && (_where.trim().length () > 0))
	        query += "WHERE " + _where + " ";                    
	        
	    myStatement = _connection.createStatement();
	    ls_rs = myStatement.executeQuery(query);
	    // COUNT(*) always returns one row, so next() is not checked.
	    ls_rs.next();
	    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
	    ls_rs.close();
	    myStatement.close();
	    
		return ll_recordCount;
	    
	}
	
	
	/**
	 * Sums _columnName over rows matching _where; both are inserted verbatim into the SQL.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
	    Statement myStatement;
	    ResultSet ls_rs;
	    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_TURNOS_CEN_GRU ";

	    //create the where clause and also the complete query with it
	    if ((_where != null) && (_where.trim().length () > 0))
	        query += "WHERE " + _where + " ";                    
	        
	    myStatement = _connection.createStatement();
	    ls_rs = myStatement.executeQuery(query);
	    ls_rs.next();
	    // SUM over no rows is SQL NULL, which getDouble returns as 0.
	    double ld_sumatory = ls_rs.getDouble("SUMATORY");
	    ls_rs.close();
	    myStatement.close();
	    
		return ld_sumatory;
	    
	}
	
	
	/**
	 * Applies an aggregate named by _function to _columnName, all inserted verbatim; returns null
	 * for no row or an SQL NULL result.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
		throws SQLException
	{
	    Statement myStatement;
	    ResultSet ls_rs;
	    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_TURNOS_CEN_GRU ";

	    //create the where clause and also the complete query with it
	    if ((_where != null) && (_where.trim().length () > 0))
	        query += "WHERE " + _where + " ";                    
	        
	    myStatement = _connection.createStatement();
	    ls_rs = myStatement.executeQuery(query);
	    Object obj_result = null;
	    if (ls_rs.next())
	    {
	    	obj_result = ls_rs.getObject("CALCULATION");
	    	// BigDecimal results become Double and Timestamp results become java.sql.Date; other
	    	// types are returned as the driver gives them.
	    	if (obj_result instanceof BigDecimal)
	    		obj_result = new Double(((BigDecimal)obj_result).doubleValue());	
	    	else if (obj_result instanceof Timestamp)
	    		obj_result = new Date(((Timestamp)obj_result).getTime());	
	    }
	    	
	    ls_rs.close();
	    myStatement.close();
	    
		return obj_result;
	    
	}
	
	
	/**
	 * Largest value of the column among matching rows, with the type rules of functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Smallest value of the column among matching rows, with the type rules of functionByCriteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	 * Takes the next value of sequence CENOPE_SEQ_RELA_TURNOS_CEN_GRU on the given connection; the
	 * setter marks the id modified so a following insert includes it.
	 */
	public void newId(Connection _connection)
		throws SQLException
	{
		this.setIdRelaTurnosCenGru(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_TURNOS_CEN_GRU", this.getClass().getName(), _connection));
	}
			            		
	/**
	 * Borrows a connection from the pool for the sequence call and always returns it, even when
	 * the call throws.
	 */
	public void newId()
		throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}
			            	
    
    /**
     * Read-ahead iterator: the cursor is kept on the next row to hand out, and ne records whether
     * such a row exists.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;
        
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            // Advancing once here positions the cursor on the first row, so hasNext needs no
            // database call.
            this.ne = rs.next();
        }
            
        @Override
        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        /**
         * Loads the current row first and only then advances, since loadResultSet reads the row
         * under the cursor.
         */
        public Object next() throws SQLException {
            if(hasNext()) {
            	CenopeRelaTurnosCenGru myCenopeRelaTurnosCenGru = new CenopeRelaTurnosCenGru();
            	myCenopeRelaTurnosCenGru.loadResultSet(this.rs);
                this.ne = rs.next();
                return myCenopeRelaTurnosCenGru;
             } else {
                 // Raised once the rows are exhausted, matching the Iterator convention.
                 throw new NoSuchElementException();
             }
         }
            
        @Override
        public void close() throws SQLException {
            // The statement is fetched before closing the ResultSet because a closed ResultSet may
            // throw when asked for it; both are then closed.
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
         }            
        
    }
    
}
