/*
 * Maps one row of table CENOPE_CEI_SER_GEN to an object that keeps, for each column, a value, a
 * null flag and a modified flag, and adds static queries over the same table. Setters mark a
 * column modified. insert and update then build SQL from only the modified columns and clear the
 * flags once the statement runs. OPTIMIST_LOCK carries a version counter: insert writes 1, while
 * update and delete match the value the object holds and throw GcgcCorruptedRegisterException when
 * no row matches. The static search, count, sum, min and max methods paste the caller's where and
 * sort text into the query. newId takes the key from a database sequence.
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

public class CenopeCeiSerGen
{
 	
	
	/**
	 * The column order here must match the order in which insertAll binds its nine parameters.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_SER_GEN(ID_SER_GEN,NOM_SER_GEN,DES_SER_GEN,COD_TIP_GRU,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	/**
	 * The row is matched on both the key and the lock value the object holds, so a row whose lock
	 * has moved on since it was read is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_SER_GEN WHERE ID_SER_GEN=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_SER_GEN WHERE ID_SER_GEN=?";
	
    /**
     * Each column has three fields: the value, a Null flag that is true when the column is SQL
     * NULL, and a Modified flag that is true when the next insert or update must write it. A new
     * object starts with every column null and unmodified.
     */
    private long idSerGen;
    private boolean idSerGenNull=true;
    private boolean idSerGenModified=false;
    private String nomSerGen;
    private boolean nomSerGenNull=true;
    private boolean nomSerGenModified=false;
    private String desSerGen;
    private boolean desSerGenNull=true;
    private boolean desSerGenModified=false;
    private String codTipGru;
    private boolean codTipGruNull=true;
    private boolean codTipGruModified=false;
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull=true;
    private boolean fecHorCreacionModified=false;
    private Date fecHorAct;
    private boolean fecHorActNull=true;
    private boolean fecHorActModified=false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull=true;
    private boolean codUsuarioActModified=false;
    private String programaAct;
    private boolean programaActNull=true;
    private boolean programaActModified=false;
    private long optimistLock;
    private boolean optimistLockNull=true;
    private boolean optimistLockModified=false;
    
    
    public long getIdSerGen()
    {
        return idSerGen;
    }
    
    public void setIdSerGen(long _idSerGen)
    {
       // A primitive long cannot hold null, so setting any value always clears the null flag.
       idSerGen=_idSerGen;	
       idSerGenModified=true;
       idSerGenNull=false;
    }
    
    public void setNullIdSerGen()
    {
       // The stored 0 is only a placeholder, because insert and update consult the null flag and
       // bind SQL NULL.
       idSerGen=0;	
       idSerGenModified=true;
       idSerGenNull=true;
    }
    
     /**
      * Delegates to sumByCriteria with the column name fixed.
      */
     public static double sumIdSerGen(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SER_GEN");
    }

    public boolean isNullIdSerGen()
    {
        return idSerGenNull;
    }
    
    public String getNomSerGen()
    {
       	// Both a Java null and the literal text "null" come back as "", so callers that must tell
       	// these apart from an empty string should use isNullNomSerGen.
       	if (nomSerGen==null)
            return "";
        if (nomSerGen.equals("null"))
            return "";
        return nomSerGen;
    }
    
    public void setNomSerGen(String _nomSerGen)
    {
       nomSerGen=_nomSerGen;
       nomSerGenModified=true;
       // The null flag follows the argument, so setNomSerGen(null) has the same effect as
       // setNullNomSerGen.
       nomSerGenNull=(nomSerGen==null);
    }
    
    public void setNullNomSerGen()
    {
       nomSerGen=null;	
       nomSerGenModified=true;
       nomSerGenNull=true;
    }
    
    public boolean isNullNomSerGen()
    {
        return nomSerGenNull;
    }
    
    public String getDesSerGen()
    {
       	if (desSerGen==null)
            return "";
        if (desSerGen.equals("null"))
            return "";
        return desSerGen;
    }
    
    public void setDesSerGen(String _desSerGen)
    {
       desSerGen=_desSerGen;
       desSerGenModified=true;
       desSerGenNull=(desSerGen==null);
    }
    
    public void setNullDesSerGen()
    {
       desSerGen=null;	
       desSerGenModified=true;
       desSerGenNull=true;
    }
    
    public boolean isNullDesSerGen()
    {
        return desSerGenNull;
    }
    
    public String getCodTipGru()
    {
       	if (codTipGru==null)
            return "";
        if (codTipGru.equals("null"))
            return "";
        return codTipGru;
    }
    
    public void setCodTipGru(String _codTipGru)
    {
       codTipGru=_codTipGru;
       codTipGruModified=true;
       codTipGruNull=(codTipGru==null);
    }
    
    public void setNullCodTipGru()
    {
       codTipGru=null;	
       codTipGruModified=true;
       codTipGruNull=true;
    }
    
    public boolean isNullCodTipGru()
    {
        return codTipGruNull;
    }
    
    /**
     * Returns the stored Date object itself rather than a copy.
     */
    public Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }
    
    public void setFecHorCreacion(Date _fecHorCreacion)
    {
       fecHorCreacion=_fecHorCreacion;
       fecHorCreacionModified=true;
       fecHorCreacionNull=(fecHorCreacion==null);
    }
    
    /**
     * Does the same work as setFecHorCreacion.
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion)
    {
       fecHorCreacion=_fecHorCreacion;	
       fecHorCreacionModified=true;
       fecHorCreacionNull=(fecHorCreacion==null);
    }
    
    public void setNullFecHorCreacion()
    {
       fecHorCreacion=null;	
       fecHorCreacionModified=true;
       fecHorCreacionNull=true;
    }
    
    public boolean isNullFecHorCreacion()
    {
        return fecHorCreacionNull;
    }
    
    public Date getFecHorAct()
    {
        return fecHorAct;
    }
    
    public void setFecHorAct(Date _fecHorAct)
    {
       // The value is stored as returned by SQLLanguageHelper.simpleDateWithoutTime, and the null
       // flag is taken from that result. setFecHorActExtended stores its argument unchanged.
       fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
       
       fecHorActModified=true;
       fecHorActNull=(fecHorAct==null);
    }
    
    public void setFecHorActExtended(Date _fecHorAct)
    {
       fecHorAct=_fecHorAct;	
       fecHorActModified=true;
       fecHorActNull=(fecHorAct==null);
    }
    
    public void setNullFecHorAct()
    {
       fecHorAct=null;	
       fecHorActModified=true;
       fecHorActNull=true;
    }
    
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }
    
    public String getCodUsuarioAct()
    {
       	if (codUsuarioAct==null)
            return "";
        if (codUsuarioAct.equals("null"))
            return "";
        return codUsuarioAct;
    }
    
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
       codUsuarioAct=_codUsuarioAct;
       codUsuarioActModified=true;
       codUsuarioActNull=(codUsuarioAct==null);
    }
    
    public void setNullCodUsuarioAct()
    {
       codUsuarioAct=null;	
       codUsuarioActModified=true;
       codUsuarioActNull=true;
    }
    
    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }
    
    public String getProgramaAct()
    {
       	if (programaAct==null)
            return "";
        if (programaAct.equals("null"))
            return "";
        return programaAct;
    }
    
    public void setProgramaAct(String _programaAct)
    {
       programaAct=_programaAct;
       programaActModified=true;
       programaActNull=(programaAct==null);
    }
    
    public void setNullProgramaAct()
    {
       programaAct=null;	
       programaActModified=true;
       programaActNull=true;
    }
    
    public boolean isNullProgramaAct()
    {
        return programaActNull;
    }
    
    public long getOptimistLock()
    {
        return optimistLock;
    }
    
    public void setOptimistLock(long _optimistLock)
    {
       optimistLock=_optimistLock;	
       optimistLockModified=true;
       optimistLockNull=false;
    }
    
    /**
     * Mirrors setNullIdSerGen: the 0 is ignored on write because the null flag is set.
     */
    public void setNullOptimistLock()
    {
       optimistLock=0;	
       optimistLockModified=true;
       optimistLockNull=true;
    }
    
     public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }
    
    /**
     * Every column is copied through its setter, so every column of the copy ends up modified
     * whatever the source's flags, and an insert of the copy writes all of them. String values
     * pass through the getters, so a stored literal "null" is copied as "" with its null flag
     * false. FEC_HOR_ACT goes through the Extended setter, so its value is kept exactly as it is.
     */
    public CenopeCeiSerGen copy()
    {
      CenopeCeiSerGen newObj = new CenopeCeiSerGen();
      if (idSerGenNull)
        newObj.setNullIdSerGen();
      else
        newObj.setIdSerGen(getIdSerGen());
      if (nomSerGenNull)
        newObj.setNullNomSerGen();
      else
        newObj.setNomSerGen(getNomSerGen());
      if (desSerGenNull)
        newObj.setNullDesSerGen();
      else
        newObj.setDesSerGen(getDesSerGen());
      if (codTipGruNull)
        newObj.setNullCodTipGru();
      else
        newObj.setCodTipGru(getCodTipGru());
      if (fecHorCreacionNull)
        newObj.setNullFecHorCreacion();
      else
        newObj.setFecHorCreacion(getFecHorCreacion());
      if (fecHorActNull)
        newObj.setNullFecHorAct();
      else
        newObj.setFecHorActExtended(getFecHorAct());
      if (codUsuarioActNull)
        newObj.setNullCodUsuarioAct();
      else
        newObj.setCodUsuarioAct(getCodUsuarioAct());
      if (programaActNull)
        newObj.setNullProgramaAct();
      else
        newObj.setProgramaAct(getProgramaAct());
      if (optimistLockNull)
        newObj.setNullOptimistLock();
      else
        newObj.setOptimistLock(getOptimistLock());
      return newObj;
    }
    
    /**
     * Called after a successful insert, insertAll or update, and after loadResultSet, to mark the
     * object as matching the database row.
     */
    protected void resetModifiedFlags()
    {
    	idSerGenModified=false;
    	nomSerGenModified=false;
    	desSerGenModified=false;
    	codTipGruModified=false;
    	fecHorCreacionModified=false;
    	fecHorActModified=false;
    	codUsuarioActModified=false;
    	programaActModified=false;
    	optimistLockModified=false;
    }

    /**
     * Called after delete, so that a later insert of the same object writes every column again.
     */
    protected void setModifiedFlags()
    {
    	idSerGenModified=true;
    	nomSerGenModified=true;
    	desSerGenModified=true;
    	codTipGruModified=true;
    	fecHorCreacionModified=true;
    	fecHorActModified=true;
    	codUsuarioActModified=true;
    	programaActModified=true;
    	optimistLockModified=true;
    }
    
    
    /**
     * Builds the column list and the placeholder list from the modified columns only, then binds
     * values in the same order. For example, with only ID_SER_GEN and NOM_SER_GEN set by the
     * caller, the statement lists ID_SER_GEN, NOM_SER_GEN, FEC_HOR_CREACION (defaulted below) and
     * OPTIMIST_LOCK, with four placeholders.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
		 StringBuffer strColumns=new StringBuffer(137);
		 StringBuffer strValues=new StringBuffer(27);
		 // Starts as a space and becomes a comma after the first column is appended, so the lists
		 // come out as " \"A\",\"B\"" with no leading comma.
		 char cFirstTime=' ';
		 
		    // When the caller has not set the creation time, it defaults to the current time. The
		    // setter marks the column modified, so it joins the column list below.
		    if(!fecHorCreacionModified)
		    	setFecHorCreacion(new Date(System.currentTimeMillis()));
		 
		 
		 
		 
		 if(idSerGenModified)
		 {
		 	strColumns.append(cFirstTime);
		 	// The column names are wrapped in double quotes, which makes them quoted identifiers
		 	// in the SQL. update does not quote them.
		 	strColumns.append('"');
		 	strColumns.append("ID_SER_GEN");
		 	strColumns.append('"');
	 	 	strValues.append(cFirstTime);
		 	strValues.append('?');
	 	 	cFirstTime=',';
		 }
		 if(nomSerGenModified)
		 {
		 	strColumns.append(cFirstTime);
		 	strColumns.append('"');
		 	strColumns.append("NOM_SER_GEN");
		 	strColumns.append('"');
	 	 	strValues.append(cFirstTime);
		 	strValues.append('?');
	 	 	cFirstTime=',';
		 }
		 if(desSerGenModified)
		 {
		 	strColumns.append(cFirstTime);
		 	strColumns.append('"');
		 	strColumns.append("DES_SER_GEN");
		 	strColumns.append('"');
	 	 	strValues.append(cFirstTime);
		 	strValues.append('?');
	 	 	cFirstTime=',';
		 }
		 if(codTipGruModified)
		 {
		 	strColumns.append(cFirstTime);
		 	strColumns.append('"');
		 	strColumns.append("COD_TIP_GRU");
		 	strColumns.append('"');
	 	 	strValues.append(cFirstTime);
		 	strValues.append('?');
	 	 	cFirstTime=',';
		 }
		 if(fecHorCreacionModified)
		 {
		 	strColumns.append(cFirstTime);
		 	strColumns.append('"');
		 	strColumns.append("FEC_HOR_CREACION");
		 	strColumns.append('"');
	 	 	strValues.append(cFirstTime);
		 	strValues.append('?');
	 	 	cFirstTime=',';
		 }
		 if(fecHorActModified)
		 {
		 	strColumns.append(cFirstTime);
		 	strColumns.append('"');
		 	strColumns.append("FEC_HOR_ACT");
		 	strColumns.append('"');
	 	 	strValues.append(cFirstTime);
		 	strValues.append('?');
	 	 	cFirstTime=',';
		 }
		 if(codUsuarioActModified)
		 {
		 	strColumns.append(cFirstTime);
		 	strColumns.append('"');
		 	strColumns.append("COD_USUARIO_ACT");
		 	strColumns.append('"');
	 	 	strValues.append(cFirstTime);
		 	strValues.append('?');
	 	 	cFirstTime=',';
		 }
		 if(programaActModified)
		 {
		 	strColumns.append(cFirstTime);
		 	strColumns.append('"');
		 	strColumns.append("PROGRAMA_ACT");
		 	strColumns.append('"');
	 	 	strValues.append(cFirstTime);
		 	strValues.append('?');
	 	 	cFirstTime=',';
		 }
		 // the optimistic lock column is always written
		 {
		 	strColumns.append(cFirstTime);
		 	strColumns.append('"');
		 	strColumns.append("OPTIMIST_LOCK");
		 	strColumns.append('"');
	 	 	strValues.append(cFirstTime);
		 	strValues.append('?');
	 	 	cFirstTime=',';
		 }
		 
		 // The capacity is only an initial size hint, and StringBuffer grows as needed.
		 StringBuffer strSentence=new StringBuffer(42 + strColumns.length() + strValues.length());
		 strSentence.append("INSERT INTO CENOPE_CEI_SER_GEN(");
		 strSentence.append(strColumns);
		 strSentence.append(") VALUES (");
		 strSentence.append(strValues);
		 strSentence.append(")");		 
		 PreparedStatement ps=null;
		 int iIndex=1;
		 try
		 {
		 	// The binding blocks below must test the same flags in the same order as the column
		 	// blocks above, or values would land in the wrong columns. iIndex advances once for
		 	// each placeholder.
		 	ps=_connection.prepareStatement(strSentence.toString());
		 
		 	if(idSerGenModified)
		 	{
				if(idSerGenNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idSerGen);
				iIndex++;
		 	}
		 
		 	if(nomSerGenModified)
		 	{
				if(nomSerGenNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,nomSerGen);
				iIndex++;
		 	}
		 
		 	if(desSerGenModified)
		 	{
				if(desSerGenNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,desSerGen);
				iIndex++;
		 	}
		 
		 	if(codTipGruModified)
		 	{
				if(codTipGruNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,codTipGru);
				iIndex++;
		 	}
		 
		 	if(fecHorCreacionModified)
		 	{
				// A null date is bound with type DATE, while a set date is bound as a Timestamp
				// built from its milliseconds, so its time of day is sent too.
				if(fecHorCreacionNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
				iIndex++;
		 	}
		 
		 	if(fecHorActModified)
		 	{
				if(fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
				iIndex++;
		 	}
		 
		 	if(codUsuarioActModified)
		 	{
				if(codUsuarioActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,codUsuarioAct);
				iIndex++;
		 	}
		 
		 	if(programaActModified)
		 	{
				if(programaActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,programaAct);
				iIndex++;
		 	}
		 
		 	{
		 		
		 		// A new row's lock starts at 1. The object's own lock is set to match, so a
		 		// following update or delete finds the row.
		 		long lNextOptimistLock=1;
				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// This runs before executeUpdate, so the object's lock is already 1 even if the
				// insert then throws.
				setOptimistLock(lNextOptimistLock);
			}
		 	ps.executeUpdate();
		 
		 }
		 finally 
		 {
		    if(ps!=null)
		 	ps.close();
		 }
		 // Reached only when executeUpdate returns normally. If it throws, the modified flags stay
		 // set and a retry writes the same columns.
		 resetModifiedFlags();
		 return true;
    }
    
    /**
     * Writes all nine columns whatever the modified flags say, binding NULL wherever a null flag
     * is set. Unlike insert, it does not default the creation time.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
		 PreparedStatement ps=null;
		 int iIndex=1;
		 try
		 {
		 	ps=_connection.prepareStatement(SQL_INSERT_ALL);
		 
		 	if(idSerGenNull)
		 	    ps.setNull(iIndex, java.sql.Types.NUMERIC);
		 	else
		 	    ps.setLong(iIndex,idSerGen);
		 	iIndex++;
		 
		 	if(nomSerGenNull)
		 	    ps.setNull(iIndex, java.sql.Types.VARCHAR);
		 	else
		 	    ps.setString(iIndex,nomSerGen);
		 	iIndex++;
		 
		 	if(desSerGenNull)
		 	    ps.setNull(iIndex, java.sql.Types.VARCHAR);
		 	else
		 	    ps.setString(iIndex,desSerGen);
		 	iIndex++;
		 
		 	if(codTipGruNull)
		 	    ps.setNull(iIndex, java.sql.Types.VARCHAR);
		 	else
		 	    ps.setString(iIndex,codTipGru);
		 	iIndex++;
		 
		 	if(fecHorCreacionNull)
		 	    ps.setNull(iIndex, java.sql.Types.DATE);
		 	else
		 	    ps.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
		 	iIndex++;
		 
		 	if(fecHorActNull)
		 	    ps.setNull(iIndex, java.sql.Types.DATE);
		 	else
		 	    ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
		 	iIndex++;
		 
		 	if(codUsuarioActNull)
		 	    ps.setNull(iIndex, java.sql.Types.VARCHAR);
		 	else
		 	    ps.setString(iIndex,codUsuarioAct);
		 	iIndex++;
		 
		 	if(programaActNull)
		 	    ps.setNull(iIndex, java.sql.Types.VARCHAR);
		 	else
		 	    ps.setString(iIndex,programaAct);
		 	iIndex++;
		 
		 	{
		 		
		 		long lNextOptimistLock=1;
		 		ps.setLong(iIndex, lNextOptimistLock);
		 		iIndex++;
				setOptimistLock(lNextOptimistLock);
			}
		 	ps.executeUpdate();
		 
		 }
		 finally 
		 {
		    if(ps!=null)
		 	ps.close();
		 }
		 resetModifiedFlags();
		 return true;
    }
    
    /**
     * Builds a SET list from the modified columns and always appends OPTIMIST_LOCK. When no other
     * column is modified, no SQL runs: the method returns true and leaves the lock and the flags
     * as they were.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
		 StringBuffer strSet=new StringBuffer(155);
		 char cFirstTime=' ';
		 boolean hasColumnToUpdate=false;
		 // This starting value is replaced by the computed next lock before it is bound or stored.
		 long lNextOptimistLock=1;
		 
		 if(idSerGenModified)
		 {
		 	strSet.append(cFirstTime);
		 	strSet.append("ID_SER_GEN");
		 	strSet.append("=?");
		 	cFirstTime=',';
		 	hasColumnToUpdate=true;
		 }
		 if(nomSerGenModified)
		 {
		 	strSet.append(cFirstTime);
		 	strSet.append("NOM_SER_GEN");
		 	strSet.append("=?");
		 	cFirstTime=',';
		 	hasColumnToUpdate=true;
		 }
		 if(desSerGenModified)
		 {
		 	strSet.append(cFirstTime);
		 	strSet.append("DES_SER_GEN");
		 	strSet.append("=?");
		 	cFirstTime=',';
		 	hasColumnToUpdate=true;
		 }
		 if(codTipGruModified)
		 {
		 	strSet.append(cFirstTime);
		 	strSet.append("COD_TIP_GRU");
		 	strSet.append("=?");
		 	cFirstTime=',';
		 	hasColumnToUpdate=true;
		 }
		 if(fecHorCreacionModified)
		 {
		 	strSet.append(cFirstTime);
		 	strSet.append("FEC_HOR_CREACION");
		 	strSet.append("=?");
		 	cFirstTime=',';
		 	hasColumnToUpdate=true;
		 }
		 if(fecHorActModified)
		 {
		 	strSet.append(cFirstTime);
		 	strSet.append("FEC_HOR_ACT");
		 	strSet.append("=?");
		 	cFirstTime=',';
		 	hasColumnToUpdate=true;
		 }
		 if(codUsuarioActModified)
		 {
		 	strSet.append(cFirstTime);
		 	strSet.append("COD_USUARIO_ACT");
		 	strSet.append("=?");
		 	cFirstTime=',';
		 	hasColumnToUpdate=true;
		 }
		 if(programaActModified)
		 {
		 	strSet.append(cFirstTime);
		 	strSet.append("PROGRAMA_ACT");
		 	strSet.append("=?");
		 	cFirstTime=',';
		 	hasColumnToUpdate=true;
		 }
		 // the optimistic lock column is always written, but alone it does not trigger an update
		 {
		 	strSet.append(cFirstTime);
		 	strSet.append("OPTIMIST_LOCK");
		 	strSet.append("=?");
		 }
		 if(hasColumnToUpdate)
		 {
			 // The capacity is only an initial size hint for the buffer.
			 StringBuffer strSentence=new StringBuffer(69+strSet.length());
			 strSentence.append("UPDATE CENOPE_CEI_SER_GEN SET ");
			 strSentence.append(strSet);
			 strSentence.append(" WHERE ID_SER_GEN=? AND OPTIMIST_LOCK=?");		 
			 PreparedStatement psUpdate=null;
			 int iIndex=1;
			 try
			 {
			 	// Binding follows the same flag order as the SET list built above, then comes the
			 	// new lock, then the two WHERE parameters.
			 	psUpdate=_connection.prepareStatement(strSentence.toString());
			 
			 	if(idSerGenModified)
			 	{
			 	    if(idSerGenNull)
			 	      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
					   psUpdate.setLong(iIndex,idSerGen);
				iIndex++;
			 	}
			 
			 	if(nomSerGenModified)
			 	{
			 	    if(nomSerGenNull)
			 	      psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
					   psUpdate.setString(iIndex,nomSerGen);
				iIndex++;
			 	}
			 
			 	if(desSerGenModified)
			 	{
			 	    if(desSerGenNull)
			 	      psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
					   psUpdate.setString(iIndex,desSerGen);
				iIndex++;
			 	}
			 
			 	if(codTipGruModified)
			 	{
			 	    if(codTipGruNull)
			 	      psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
					   psUpdate.setString(iIndex,codTipGru);
				iIndex++;
			 	}
			 
			 	if(fecHorCreacionModified)
			 	{
			 	    if(fecHorCreacionNull)
			 	      psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
					   psUpdate.setTimestamp(iIndex,new Timestamp(fecHorCreacion.getTime()));
				iIndex++;
			 	}
			 
			 	if(fecHorActModified)
			 	{
			 	    if(fecHorActNull)
			 	      psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
					   psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
				iIndex++;
			 	}
			 
			 	if(codUsuarioActModified)
			 	{
			 	    if(codUsuarioActNull)
			 	      psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
					   psUpdate.setString(iIndex,codUsuarioAct);
				iIndex++;
			 	}
			 
			 	if(programaActModified)
			 	{
			 	    if(programaActNull)
			 	      psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
					   psUpdate.setString(iIndex,programaAct);
				iIndex++;
			 	}
			 
			 	{
			 	    // the lock counter wraps back to 1 after 99
			 	    if(optimistLock < 99 )
			 	      lNextOptimistLock = optimistLock + 1;
			 	    else
					  lNextOptimistLock = 1;
					psUpdate.setLong(iIndex, lNextOptimistLock);
					iIndex++;
				}
			 
			 	// The WHERE clause uses the key and the lock held before this update. A concurrent
			 	// writer that has already advanced the lock makes the match fail.
			 	psUpdate.setLong(iIndex,idSerGen);
			 	iIndex++;
			 	psUpdate.setLong(iIndex, optimistLock);
			 
			 	// Zero rows means no row has this key with this lock. The exception leaves the
			 	// object's lock and modified flags unchanged.
			 	if (psUpdate.executeUpdate()==0)
			         throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_SER_GEN");
			 
			 }
			 finally 
			 {
			   if(psUpdate!=null)
			 	psUpdate.close();
			 }
			 // The new lock is stored in memory only after the database accepted it, so the next
			 // update or delete matches the row.
			 setOptimistLock(lNextOptimistLock);
			 resetModifiedFlags();
		 }
		 return true;
    }
    
    /**
     * Ignores the modified flags and matches only the key and the held lock. When zero rows are
     * affected it throws, and setModifiedFlags is not reached.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
	 PreparedStatement ps=null;
	 int iIndex=1;
	 try
	 {
	 	ps=_connection.prepareStatement(SQL_DELETE);
	 
	 	ps.setLong(iIndex,idSerGen);
	 	iIndex++;
	 	ps.setLong(iIndex, optimistLock);
	 
	 	if (ps.executeUpdate()==0)
	         throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_SER_GEN");
	 
	 }
	 finally 
	 {
	    if(ps!=null)
	 	ps.close();
	 }
	 setModifiedFlags();
	 return true;
    }
    
    /**
     * Returns null when no row has the given key, and otherwise an object loaded from the row with
     * no modified flags. The statement is closed before returning.
     */
    public static CenopeCeiSerGen read(Connection _connection, long _idSerGen) throws SQLException
    {
	 CenopeCeiSerGen refCenopeCeiSerGen = new CenopeCeiSerGen();
	 PreparedStatement ps=null;
	 ResultSet rs;
	 int iIndex=1;
	 ps=_connection.prepareStatement(SQL_READ);
	 
	 ps.setLong(iIndex,_idSerGen);
	 iIndex++;
	 rs=ps.executeQuery();
	 if(rs.next())
	    refCenopeCeiSerGen.loadResultSet(rs);
	 else
	    refCenopeCeiSerGen=null;
	 ps.close();
	 return refCenopeCeiSerGen;
    }
    
    /**
     * Reads the current row by column name. wasNull after each getter gives that column's null
     * flag, so every wasNull call must directly follow the read of its own column.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
	 idSerGen=_rs.getLong("ID_SER_GEN");
	 idSerGenNull=_rs.wasNull();
	 nomSerGen=_rs.getString("NOM_SER_GEN");
	 nomSerGenNull=_rs.wasNull();
	 desSerGen=_rs.getString("DES_SER_GEN");
	 desSerGenNull=_rs.wasNull();
	 codTipGru=_rs.getString("COD_TIP_GRU");
	 codTipGruNull=_rs.wasNull();
	 // getDate is called a second time inside the branch. In the null case the else branch runs,
	 // and wasNull below refers to the call in the condition, giving true.
	 if(_rs.getDate("FEC_HOR_CREACION") != null)
		 fecHorCreacion=new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
	else
		fecHorCreacion = null;
	 fecHorCreacionNull=_rs.wasNull();
	 if(_rs.getDate("FEC_HOR_ACT") != null)
		 fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
	else
		fecHorAct = null;
	 fecHorActNull=_rs.wasNull();
	 codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
	 codUsuarioActNull=_rs.wasNull();
	 programaAct=_rs.getString("PROGRAMA_ACT");
	 programaActNull=_rs.wasNull();
	 optimistLock=_rs.getLong("OPTIMIST_LOCK");
	 optimistLockNull=_rs.wasNull();
	 // A freshly loaded object has no modified columns, so an update straight after loading runs
	 // no SQL.
	 resetModifiedFlags();
    }
    
    /**
     * The _where and _sort texts are appended verbatim after WHERE and ORDER BY, and a null or
     * blank value leaves that clause out. Every row is loaded into a Vector of CenopeCeiSerGen,
     * which is empty when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
	String query="SELECT * FROM CENOPE_CEI_SER_GEN ";
	if (_where != null)
	{
	    if (_where.trim().length() > 0)
		    query += "WHERE "+_where+" ";
	}
	if (_sort != null)
	{
	if (_sort.trim().length() > 0)
		    query += " ORDER BY " + _sort + " ";
	}
	Statement myStatement=_connection.createStatement();
	ResultSet ls_rs=myStatement.executeQuery(query);
	Vector myCenopeCeiSerGenes=new Vector();
	CenopeCeiSerGen myCenopeCeiSerGen;
	
	while(ls_rs.next())
	{
	   myCenopeCeiSerGen=new CenopeCeiSerGen();
	   myCenopeCeiSerGen.loadResultSet(ls_rs);
	   myCenopeCeiSerGenes.addElement(myCenopeCeiSerGen);
	}
	ls_rs.close();
	myStatement.close();
	return myCenopeCeiSerGenes;
    }
    
    /**
     * Builds the same query as search but returns rows lazily. The Statement stays open until the
     * caller calls close on the returned iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
	    String query="SELECT * FROM CENOPE_CEI_SER_GEN ";
	    if (_where != null)
	    {
		if (_where.trim().length() > 0)
			query += "WHERE "+_where+" ";
	    }
	    if (_sort != null)
	    {
	    if (_sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
	    }
	    Statement myStatement=_connection.createStatement();
	    ResultSet ls_rs=myStatement.executeQuery(query);
	    ISQLIterator itCenopeCeiSerGenes= new SQLIterator(ls_rs);
	    return itCenopeCeiSerGenes;
	}

	/**
	 * COUNT(*) always yields exactly one row, so a single next() positions the result before it is
	 * read.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
	    String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_SER_GEN ";
	    if (_where != null)
	    {
		if (_where.trim().length() > 0)
			query += "WHERE "+_where+" ";
	    }
	    Statement myStatement=_connection.createStatement();
	    ResultSet ls_rs=myStatement.executeQuery(query);
	    ls_rs.next();
	    long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
	    ls_rs.close();
	    myStatement.close();
	    return ll_recordCount;
	}
    
	/**
	 * _columnName is inserted into the query text. SUM returns one row, and getDouble reads a SQL
	 * NULL sum (no matching rows) as 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
	    String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_SER_GEN ";
	    if (_where != null)
	    {
		if (_where.trim().length() > 0)
			query += "WHERE "+_where+" ";
	    }
	    Statement myStatement=_connection.createStatement();
	    ResultSet ls_rs=myStatement.executeQuery(query);
	    ls_rs.next();
	    double ld_sumatory=ls_rs.getDouble("SUMATORY");
	    ls_rs.close();
	    myStatement.close();
	    return ld_sumatory;
	}

	/**
	 * Applies the named aggregate to the column. BigDecimal results become Double and Timestamp
	 * results become java.sql.Date, while other types are returned as the driver gives them. It
	 * returns null when there is no row or the aggregate is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
	    String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_SER_GEN ";
	    if (_where != null)
	    {
		if (_where.trim().length() > 0)
			query += "WHERE "+_where+" ";
	    }
	    Statement myStatement=_connection.createStatement();
	    ResultSet ls_rs=myStatement.executeQuery(query);
	    Object obj_result=null;
	    if (ls_rs.next())
	    {
		obj_result=ls_rs.getObject("CALCULATION");
		if (obj_result instanceof BigDecimal)
		    obj_result=new Double(((BigDecimal)obj_result).doubleValue());
		else if (obj_result instanceof Timestamp)
		    obj_result=new Date(((Timestamp)obj_result).getTime());
	    }
	    ls_rs.close();
	    myStatement.close();
	    return obj_result;
	}

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Reads the next value of sequence CENOPE_SEQ_CEI_SER_GEN through Oracle's DUAL table and
     * stores it with setIdSerGen, which marks the key modified so that insert writes it. When no
     * row comes back, the key is left as it was.
     */
    public void newId(Connection _connection) throws SQLException
    {
	    ResultSet rs = null;
	    Statement st = null;
	    try
	    {
	        st = _connection.createStatement();
	        rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_SER_GEN.NEXTVAL FROM DUAL");
	
	        if(rs.next())
	            setIdSerGen(rs.getLong(1));
	        rs.close();
	    }
	    finally
	    {
	        // Closing the Statement in finally also releases its ResultSet when the query or
	        // rs.next throws.
	        if(st != null)
	            st.close();
	    }

    }

    /**
     * Borrows a connection from the shared Pool and returns it through freeConnection in finally,
     * so the connection goes back even when the query throws.
     */
    public void newId() throws SQLException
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
	 * Reads one row ahead: ne is true while rs sits on a row that has not yet been returned. The
	 * constructor makes the first move so that hasNext can answer without touching the ResultSet.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
	    ResultSet rs;
	    boolean ne;

	    public SQLIterator(ResultSet _rs) throws SQLException
	    {
		this.rs = _rs;
		this.ne = rs.next();
	    }

	    public boolean hasNext() throws SQLException
	    {
		return ne;
	    }

	    /**
	     * Loads the current row and then advances, so hasNext reflects the following row. Once
	     * past the end it throws NoSuchElementException.
	     */
	    public Object next() throws SQLException
	    {
		if (hasNext())
		{
		    CenopeCeiSerGen myCenopeCeiSerGen=new CenopeCeiSerGen();

		    myCenopeCeiSerGen.loadResultSet(rs);
		    ne = rs.next();
		    return myCenopeCeiSerGen;
		}
		else
		{
		    throw new NoSuchElementException();
		}
	    }

	    public void close() throws SQLException
	    {
		// The Statement is fetched before the ResultSet is closed, because calling methods on a
		// closed ResultSet throws SQLException.
		Statement st = this.rs.getStatement();
		this.rs.close();
		st.close();
	    }
	}
}
